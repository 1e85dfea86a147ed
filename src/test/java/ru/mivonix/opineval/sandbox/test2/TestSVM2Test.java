/*
 * Runs TestSVM2.main with System.out captured in a UTF-8 buffer, and passes only if the trimmed
 * output ends with "result: 1.0". The original stream is restored in finally even when main
 * throws.
 */
package ru.mivonix.opineval.sandbox.test2;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class TestSVM2Test {

	@Test
	public void polynomialModelPredictsTheLabelOfTheQueriedTrainingRow() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			TestSVM2.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString("UTF-8").trim().endsWith("result: 1.0"));
	}

}
