/*
 * Writes the 500 positive and 500 negative opinions as a sparse ARFF file. There is one numeric
 * 0/1 attribute per distinct lowercased Russian word, plus a class attribute. Word indices follow
 * the iteration order of a HashSet copied into a list, so they may differ between runs.
 */
package ru.mivonix.opineval.sandbox.test;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.mivonix.opineval.FileHelper;
import ru.mivonix.opineval.WordsFinder;

public class CreateArffFile {

	public static void main(String[] args) throws IOException {
		
		List<Set<String>> positiveToLearn = new ArrayList<Set<String>>();
		List<Set<String>> negativeToLearn = new ArrayList<Set<String>>();
		for (int i=0; i<500; i++) {
			StringBuilder sbP = new StringBuilder();
			for (String s : FileHelper.read("C:/opinions/positive/"+i+".txt")){sbP.append(s);}
			Set<String> setP = new HashSet<String>();
			// Lowercasing before word extraction makes words differing only in case share one
			// attribute.
			setP.addAll(WordsFinder.getRussianWords(sbP.toString().toLowerCase()));
			positiveToLearn.add(setP);
			StringBuilder sbN = new StringBuilder();
			for (String s : FileHelper.read("C:/opinions/negative/"+i+".txt")){sbN.append(s);}
			Set<String> setN = new HashSet<String>();
			setN.addAll(WordsFinder.getRussianWords(sbN.toString().toLowerCase()));
			negativeToLearn.add(setN);
		}
		
		// The list fixes one index per word, and the header and every data row must use the same
		// list.
		List<String> uniqueWords = new ArrayList<String>();
		Set<String> allWords = new HashSet<String>();
		for (Set<String> s : positiveToLearn) {
			allWords.addAll(s);
		}
		for (Set<String> s : negativeToLearn) {
			allWords.addAll(s);
		}
		uniqueWords.addAll(allWords);
		
		FileWriter fw = new FileWriter("C:/temp/a1.arff");
		fw.write("@RELATION r\r\n");
		// Words become att0 up to att(n-1), so the class is attribute n, which is why each row
		// ends with index n.
		for (int i=0; i<uniqueWords.size(); i++) {
			fw.write("@ATTRIBUTE att" + i + " numeric\r\n");
		}
		fw.write("@ATTRIBUTE class {positive, negative}\r\n");
		fw.write("@DATA\r\n");
		for (Set<String> ss : positiveToLearn) {
			fw.write("{");
			for (int i=0; i<uniqueWords.size(); i++) {
				if (ss.contains(uniqueWords.get(i))) {
					// Sparse rows list only the words present, in rising index order, and absent
					// attributes count as 0. A set holding words 3 and 7 out of 10 gives {3 1, 7
					// 1, 10 positive}.
					fw.write(i + " 1, ");
				}
			}
			fw.write(uniqueWords.size() + " positive}\r\n");
		}
		for (Set<String> ss : negativeToLearn) {
			fw.write("{");
			for (int i=0; i<uniqueWords.size(); i++) {
				if (ss.contains(uniqueWords.get(i))) {
					fw.write(i + " 1, ");
				}
			}
			fw.write(uniqueWords.size() + " negative}\r\n");
		}
		fw.flush();
		fw.close();
	}

}
