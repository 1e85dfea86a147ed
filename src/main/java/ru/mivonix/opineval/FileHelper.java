/*
 * Reads and writes text files with the platform default charset, and gathers the texts of all
 * regular files in a folder, one string per file.
 */
package ru.mivonix.opineval;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileHelper {

	public static List<String> read(String fileName) throws IOException {

		FileReader fr = new FileReader(fileName);
		BufferedReader br = new BufferedReader(fr);

		String s = null;
		List<String> result = new ArrayList<String>();
		while ((s = br.readLine()) != null) {

			result.add(s);

		}
		br.close();

		return result;
	}

	public static void write(String fileName, String content)
			throws IOException {
		// FileWriter without an append flag replaces any existing content.
		FileWriter fw = new FileWriter(fileName);
		fw.append(content);
		fw.flush();
		fw.close();
	}
	
	public static List<String> getFilesContents(String folderPath) throws IOException {

		List<String> result = new ArrayList<String>();
		File folder = new File(folderPath);
		// listFiles returns null for a path that is not a readable directory, which throws
		// NullPointerException here; the order of its entries is unspecified.
		for (final File f : folder.listFiles()) {
			if (f.isFile()) {
				StringBuilder sb = new StringBuilder();
				boolean isFirst = true;
				for (String s : FileHelper.read(f.getAbsolutePath())) {
					if (isFirst){
						sb.append(s);
						isFirst = false;
					} else {
						// Lines are rejoined with the platform separator and no trailing one, so
						// the original line endings and any final newline are not kept.
						sb.append(System.getProperty("line.separator") + s);
					}
				}
				result.add(sb.toString());
			}
		}
		return result;
	}
	
	
	

}
