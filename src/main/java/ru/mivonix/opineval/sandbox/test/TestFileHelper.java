/*
 * Prints each string FileHelper.getFilesContents returns for one folder.
 */
package ru.mivonix.opineval.sandbox.test;

import java.io.IOException;

import ru.mivonix.opineval.FileHelper;

public class TestFileHelper {

	public static void main(String[] args) throws IOException {

		for (String s : FileHelper.getFilesContents("C:/temp2/folder")) {
			System.out.println(s);
		}
		
	}

}
