package ru.mivonix.opineval;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds Russian words in a text: a word is a maximal run of Cyrillic letters, case kept.
 */
public class WordsFinder {

	/**
	 * ё and Ё lie outside the ranges а-я and А-Я, so they are listed on their own; Latin letters
	 * and digits end a word.
	 */
	private static final Pattern RUSSIAN_WORD = Pattern.compile("[а-яА-ЯёЁ]+");

	/**
	 * @return the Russian words of the text in order, repeats kept.
	 */
	public static List<String> getRussianWords(String text) {
		List<String> result = new ArrayList<String>();
		Matcher m = RUSSIAN_WORD.matcher(text);
		while (m.find()) {
			result.add(m.group());
		}
		return result;
	}

	public static Set<String> getRussianWordsAsSet(String text) {
		// Case is kept, so "Лучше" and "лучше" stay two entries.
		return new HashSet<String>(getRussianWords(text));
	}

}
