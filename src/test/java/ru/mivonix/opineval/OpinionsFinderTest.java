/*
 * Checks three ways OpinionsFinder pulls opinion strings out of html. join turns the results into
 * "text #id" lines, so a single assertEquals covers texts, ids and order. The expected outputs
 * show that the two string-based methods lower-case their text, while the jsoup one keeps case and
 * flattens inner tags.
 */
package ru.mivonix.opineval;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class OpinionsFinderTest {

	private static String join(List<StringWithAdditions> found) {
		StringBuilder sb = new StringBuilder();
		for (StringWithAdditions s : found) {
			sb.append(s.getMainString() + " #" + s.getId() + "\n");
		}
		return sb.toString();
	}

	@Test
	public void findsWordWithLowercasedContext() {
		// The word is matched regardless of case: the second paragraph lacks it and is dropped,
		// the third has NOKIA and is kept. The id stays null even though the first paragraph
		// carries id="x".
		List<StringWithAdditions> found = OpinionsFinder.getNearestStringsWithAdditions(
				"<p id=\"x\">Мой Nokia Lumia Хорош</p><p>Без модели</p><p>Ещё NOKIA тут</p>", "Nokia");
		assertEquals("мой nokia lumia хорош #null\nещё nokia тут #null\n", join(found));
	}

	@Test
	public void findsRussianSentencesWithLastIdBefore() {
		List<StringWithAdditions> found = OpinionsFinder.getStringsWithAdditions(
				"<div id=\"a1\"><p>Очень хороший телефон</p><p>Два слова</p><p>very good phone</p></div>"
				+ "<div id='b2'><span>Плохой экран и звук</span></div>");
		// The two-word and the Latin-only paragraphs are left out; each kept string takes the last
		// id seen before it, whether the id is in double or single quotes.
		assertEquals("очень хороший телефон #a1\nплохой экран и звук #b2\n", join(found));
	}

	@Test
	public void findsOwnTextsWithNearestIdByJsoup() throws Exception {
		HttpServer server = PageServer.start(Collections.singletonMap("/page",
				"<html><body><p>Текст до всех id здесь</p><div id=\"r1\"><p>Очень хороший <b>жирный</b> телефон</p></div>"
				+ "<p>Второй абзац без id</p><p>very good phone here</p><p>Два слова</p>"
				+ "<p id=\"r2\">Ужасный экран и звук</p></body></html>"));
		try {
			List<StringWithAdditions> found = OpinionsFinder.getStringsWithAdditionsFromUrlJsoup(PageServer.url(server, "/page"));
			// Text before any id gets null, and a paragraph after the r1 div still gets r1, the
			// nearest id above it; the <b> tag's text is merged into its sentence.
			assertEquals("Текст до всех id здесь #null\nОчень хороший телефон #r1\nВторой абзац без id #r1\n"
					+ "Ужасный экран и звук #r2\n", join(found));
		} finally {
			server.stop(0);
		}
	}

}
