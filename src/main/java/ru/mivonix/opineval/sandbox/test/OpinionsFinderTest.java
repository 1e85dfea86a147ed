/*
 * An entry point with an empty body, so running it does nothing.
 */
package ru.mivonix.opineval.sandbox.test;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class OpinionsFinderTest {

	public static void main(String[] args) throws UnsupportedEncodingException, IOException {
		
	}

}
