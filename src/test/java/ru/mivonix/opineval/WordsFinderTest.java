/*
 * Checks that only Cyrillic runs, ё and Ё included, are returned in order with repeats, and that
 * the set form keeps case, so лучше and Лучше stay distinct.
 */
package ru.mivonix.opineval;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class WordsFinderTest {

	@Test
	public void findsRussianWordsAmongLatinAndDigits() {
		String text = "Ёлка и ёж: Nokia 3310 лучше,чем iPhone5s! Лучше ёж.";
		assertEquals(Arrays.asList("Ёлка", "и", "ёж", "лучше", "чем", "Лучше", "ёж"),
				WordsFinder.getRussianWords(text));
		assertEquals(new HashSet<String>(Arrays.asList("Ёлка", "и", "ёж", "лучше", "чем", "Лучше")),
				WordsFinder.getRussianWordsAsSet(text));
	}

}
