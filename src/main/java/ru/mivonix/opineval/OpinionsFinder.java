package ru.mivonix.opineval;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Static, process-wide settings drive every search method here, so changing one through a setter
 * affects all later calls from any thread.
 */
public class OpinionsFinder {
	/**
	 * Количество символов, по которым можно определить, относится ли отзыв к обсуждаемому товару или нет.
	 */
	private static int nearSymbolsNumber = 200;

	/**
	 * Если установлен в true, то при поиске строки, по которой можно опознать, к какому товару относится
	 * отзыв, эта строка не будет находиться в тэге.
	 * если установлен в false, то при поиске строки, по которой можно опознать, к какому товару относится
	 * отзыв, эта строка может находиться в тэге.
	 */
	private static boolean endOnTag = true;

	/**
	 * Минимальное количество слов в отзыве, независимо от количества слов по-русски.
	 * Используется для отфильтровывания коротких отзывов, которым нельзя доверить
	 * выявление тональности.
	 */
	private static int minimumWordsNumber = 3;

	private static Logger logger = Logger.getLogger(OpinionsFinder.class);
	
	
	private static int timeOut = 3000;
	

	/**
	 * This function returns as list of StringWithAdditions with strings containing searched
	 * word and additional text, descibed by class constants. 
	 * The purpose of this search is to find posibly opinions, which belongs to searched word
	 * product. I.e. you can search model name. 
	 * @param text source to operate on.
	 * @param word product name or other word we are trying to find.
	 * @return All string with this word somewhere near.
	 */
	public static List<StringWithAdditions> getNearestStringsWithAdditions(String text, String word) {
		List<StringWithAdditions> result = new ArrayList<StringWithAdditions>();
		// Both text and word are lowercased so matching is case-insensitive; returned strings are
		// therefore lowercase too.
		word = word.toLowerCase();
		text = text.toLowerCase();
		Pattern p = null;
		// Pattern.quote keeps regex metacharacters in the product name (e.g. "a+b") from being
		// read as syntax.
		if (endOnTag)
			p = Pattern.compile("[^<>=]{0," + nearSymbolsNumber + "}" + Pattern.quote(word) + "[^<>=]{0," + nearSymbolsNumber + "}");
		else
			p = Pattern.compile(".{0," + nearSymbolsNumber + "}" + Pattern.quote(word) + ".{0," + nearSymbolsNumber + "}");
		Matcher m = p.matcher(text);
		// Matches do not overlap: an occurrence of the word inside an earlier match's trailing
		// context is not reported again.
		while (m.find()) {
			// No id is attached in this mode; callers get null from getId.
			result.add(new StringWithAdditions(m.group(), null));
		}
		return result;
	}
	
	/**
	 * This function returns as list of StringWithAdditions with strings containing searched
	 * word from page with specified address.
	 * The purpose of this search is to find posibly opinions, which belongs to searched word
	 * product. I.e. you can search model name. 
	 * @param url address of the page to operate on.
	 * @param word product name or other word we are trying to find.
	 * @return All string with this word somewhere near.
	 * @throws IOException 
	 */
	public static List<StringWithAdditions> getNearestStringsWithAdditionsFromUrl(String url, String word) throws IOException {
		return getNearestStringsWithAdditions(OpenLink.getContent(url), word);
	}
	
	/**
	 * This function returns as list of StringWithAdditions with strings which looks like
	 * sentences in Russians words.
	 * @param text source to operate on.
	 * @return found strings with the id of the nearest preceding tag id, if any.
	 */
	public static List<StringWithAdditions> getStringsWithAdditions(String text) {
		List<StringWithAdditions> result = new ArrayList<StringWithAdditions>();

		text = text.toLowerCase();

		// Shape of a candidate: starts with a letter or digit, then letters and punctuation, then
		// at least minimumWordsNumber - 1 whitespace-terminated groups, then ends with letters.
		// '<' and '>' are subtracted so a candidate never crosses a tag.
		String pattern = "(?m)" +
			"[а-яА-Яa-zA-ZёЁ0-9&&[^><]]" +
			"[а-яА-Яa-zA-ZёЁ!$\\t\\s.,\\-\\)\\(&&[^><]]*";
		
		// With minimumWordsNumber = 3 this appends two groups each ending in whitespace, so at
		// least three words are needed; with 1 or less no group is appended.
		for (int i = 1; i < minimumWordsNumber; i++) {
			pattern += "[а-яА-Яa-zA-ZёЁ0-9!$\\t\\s.,\\-\\)\\(&&[^><]]*\\s";
		}
		pattern += "[а-яА-Яa-zA-ZёЁ&&[^><]]+";
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(text);
		
		while (m.find()) {
			String id = null;
			try {
				
				// Substring from the start of the text for every match makes the id lookup
				// quadratic in page length on pages with many candidates.
				String prev = text.substring(0, m.start());
				if (prev.contains("id=")) {
					// The last piece after " id=" begins with the most recent id attribute value;
					// an id preceded by a tab or newline instead of a space is not split on.
					String[] idParts = prev.split(" id=");
					String startedWithLastId = idParts[idParts.length - 1];
					// the first character is the quote that encloses the id value
					String[] arrayWithResult = startedWithLastId.split("" + startedWithLastId.charAt(0));
					if (arrayWithResult.length > 1) {
						id = arrayWithResult[1];
					}
				}
			} catch (Exception e) {
				logger.warn("Exception while finding id: ", e);
			}
			
			String candidate = m.group();
			//we must have Russian word in candidates
			Pattern p1 = Pattern.compile("[а-яА-ЯёЁ]+");
			Matcher m1 = p1.matcher(candidate);
			if (m1.find()) {
				result.add(new StringWithAdditions(candidate, id));
			}
			
		}
	
		return result;
	}
	
	/**
	 * This function returns as list of StringWithAdditions with strings which looks like
	 * sentences in Russians words.
	 * @param url address of the page to operate on.
	 * @return found strings with the id of the nearest preceding tag id, if any.
	 * @throws IOException 
	 */
	public static List<StringWithAdditions> getStringsWithAdditionsFromUrl(String url) throws IOException {
		return getStringsWithAdditions(OpenLink.getContent(url));
	}
	
	
	
	/**
	 * This function returns as list of StringWithAdditions with strings which looks like
	 * sentences in Russians words.
	 * @param url address of the page to operate on.
	 * @return found strings with the id of the nearest enclosing or preceding tag id, if any.
	 * @throws IOException 
	 */
	public static List<StringWithAdditions> getStringsWithAdditionsFromUrlJsoup(String url) throws IOException {
		URL parsedUrl = new URL(url);
		// Jsoup fetches and parses the page itself, bounded by timeOut milliseconds.
		Document htmlDom = Jsoup.parse(parsedUrl, timeOut);
		Element bodyDom = htmlDom.body();
		
		
		List<StringWithAdditions> result = new ArrayList<StringWithAdditions>();
		
		
		String pattern = "(?m)" +
				"[а-яА-Яa-zA-ZёЁ0-9&&[^><]]" +
				"[а-яА-Яa-zA-ZёЁ!$\\t\\s.,\\-\\)\\(&&[^><]]*";
			
			for (int i = 1; i < minimumWordsNumber; i++) {
				pattern += "[а-яА-Яa-zA-ZёЁ0-9!$\\t\\s.,\\-\\)\\(&&[^><]]*\\s";
			}
			pattern += "[а-яА-Яa-zA-ZёЁ&&[^><]]+";
		// Only elements whose own text (not descendants' text) matches the same candidate pattern
		// are kept.
		Elements targetElements = bodyDom.getElementsMatchingOwnText(pattern);
		Map<Element, String> lastIdMap = new HashMap<Element, String>();
		
		// Must run before the loop: the map supplies the id for each target element.
		fillLastIdMap(bodyDom, lastIdMap, new StringBuffer());
		
		for (Element elem : targetElements) {
			// hasText also counts descendants' text, so an element with empty own text can still
			// pass; the Cyrillic check below then rejects it.
			if (elem.hasText()) {
				String id = null;
				String candidate = elem.ownText();
				//we must have Russian word in candidates
				Pattern p1 = Pattern.compile("[а-яА-ЯёЁ]+");
				Matcher m1 = p1.matcher(candidate);
				if (m1.find()) {
					// Every element under body is in the map, so a missing entry only means no id
					// was seen yet and yields null.
					id = lastIdMap.get(elem);
					result.add(new StringWithAdditions(candidate, id));
				}
			}
		}
		
		return result;
	}

	/**
	 * Returns NearSymbolsNumber parameter, (Количество символов, по которым
	 * можно определить, относится ли отзыв к обсуждаемому товару или нет)
	 * @return
	 */
	public static int getNearSymbolsNumber() {
		return nearSymbolsNumber;
	}
	
	/**
	 * (Количество символов, по которым можно определить, относится ли отзыв к обсуждаемому товару или нет).
	 * @param nearSymbolsNumber
	 */
	public static void setNearSymbolsNumber(int nearSymbolsNumber) {
		OpinionsFinder.nearSymbolsNumber = nearSymbolsNumber;
	}

	/**
	 * Returns endOnTag parameter, Если установлен в true, то при поиске строки, по которой можно опознать, к какому товару относится
	 * отзыв, эта строка не будет находиться в тэге.
	 * если установлен в false, то при поиске строки, по которой можно опознать, к какому товару относится
	 * отзыв, эта строка может находиться в тэге.
	 * @return
	 */
	public static boolean isEndOnTag() {
		return endOnTag;
	}
	
	/**
	 * Если установлен в true, то при поиске строки, по которой можно опознать, к какому товару относится
	 * отзыв, эта строка не будет находиться в тэге.
	 * если установлен в false, то при поиске строки, по которой можно опознать, к какому товару относится
	 * отзыв, эта строка может находиться в тэге.
	 * @param endOnTag
	 */
	public static void setEndOnTag(boolean endOnTag) {
		OpinionsFinder.endOnTag = endOnTag;
	}

	/**
	 * Возвращает minimumWordsNumber параметер. Минимальное количество слов в отзыве,
	 * независимо от количества слов по-русски.
	 * Используется для отфильтровывания коротких отзывов, которым нельзя доверить
	 * выявление тональности.
	 * @return
	 */
	public static int getMinimumWordsNumber() {
		return minimumWordsNumber;
	}

	/**
	 * Устанавливает minimumWordsNumber параметер. Минимальное количество слов в отзыве,
	 * независимо от количества слов по-русски.
	 * Используется для отфильтровывания коротких отзывов, которым нельзя доверить
	 * выявление тональности.
	 * @param minimumWordsNumber
	 */
	public static void setMinimumWordsNumber(int minimumWordsNumber) {
		OpinionsFinder.minimumWordsNumber = minimumWordsNumber;
	}
	
	//Map construction to create the linkage between made opinions and ID of tag:
	//every element gets the last id met in document order
	private static void fillLastIdMap(Element element, Map<Element, String> lastIdMap, StringBuffer lastId) {
		if (element.id() != null && element.id().trim().length() != 0) {
			// Clears the buffer; 999999 just exceeds any plausible id length, and delete clamps
			// the end to the current length.
			lastId.delete(0, 999999); 
			lastId.append(element.id());
		}
		if (lastId.length() > 0) {
			lastIdMap.put(element, lastId.toString());
		} else {
			lastIdMap.put(element, null);
		}
		
		for (Element el : element.children()) {
			fillLastIdMap(el, lastIdMap, lastId);
		}
	}

}
