/*
 * Empty entry point whose main takes no action.
 */
package ru.mivonix.opineval.sandbox.test2;

public class TestSVM3 {

	public static void main(String[] args) {
	}

}
