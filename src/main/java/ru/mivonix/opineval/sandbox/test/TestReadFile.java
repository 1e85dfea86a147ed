/*
 * Placeholder entry point whose main does nothing and returns at once.
 */
package ru.mivonix.opineval.sandbox.test;

import java.io.IOException;

public class TestReadFile {
	public static void main(String args[]) throws IOException {
	}
}
