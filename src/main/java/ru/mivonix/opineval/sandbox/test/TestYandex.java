/*
 * Calls OpinionsFromYandex.main with a fixed argument array: a links file path, then positive and
 * negative folder paths.
 */
package ru.mivonix.opineval.sandbox.test;

import java.io.IOException;

import ru.mivonix.opineval.OpinionsFromYandex;

public class TestYandex {
	public static void main(String args[]) throws IOException {
		String args1[] = { "C:/opinions/links.txt", "C:/opinions/positive",
				"C:/opinions/negative" };
		OpinionsFromYandex.main(args1);
	}
}
