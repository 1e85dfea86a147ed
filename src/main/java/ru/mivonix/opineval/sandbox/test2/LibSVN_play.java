/*
 * Prints "start" and exits without touching any SVM library.
 */
package ru.mivonix.opineval.sandbox.test2;

public class LibSVN_play {

	public static void main(String[] args) {
		System.out.println("start");
	}
}
