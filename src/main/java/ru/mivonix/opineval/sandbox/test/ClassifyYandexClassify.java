/*
 * Builds the same 250 positive and 250 negative test sets as ClassifyYandex. Instead of learning,
 * it classifies them with a classifier read from a saved file, then prints the four counts and the
 * accuracy.
 */
package ru.mivonix.opineval.sandbox.test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.mivonix.opineval.BayesClassifier;
import ru.mivonix.opineval.Classifier;
import ru.mivonix.opineval.FileHelper;
import ru.mivonix.opineval.WordsFinder;

/**
 * Load classifier
 * Then classify using loaded classifier
 */
public class ClassifyYandexClassify {

	public static void main(String[] args) throws IOException, ClassNotFoundException {

		//first 250: test
		List<Set<String>> positiveToTest = new ArrayList<Set<String>>();
		List<Set<String>> negativeToTest = new ArrayList<Set<String>>();
		for (int i=0; i<250; i++) {
			StringBuilder sbP = new StringBuilder();
			for (String s : FileHelper.read("C:/opinions/positive/"+i+".txt")){sbP.append(s);}
			Set<String> setP = new HashSet<String>();
			setP.addAll(WordsFinder.getRussianWords(sbP.toString()));
			positiveToTest.add(setP);
			StringBuilder sbN = new StringBuilder();
			for (String s : FileHelper.read("C:/opinions/negative/"+i+".txt")){sbN.append(s);}
			Set<String> setN = new HashSet<String>();
			setN.addAll(WordsFinder.getRussianWords(sbN.toString()));
			negativeToTest.add(setN);
		}
		
		// load is an instance method, so a throwaway BayesClassifier is needed to call it. The
		// returned object replaces it and can be any Classifier type stored in the file.
		Classifier cl = new BayesClassifier();
		cl = cl.load("C:/opinions/1/1.classifier");

		int pcp = 0;
		int pcn = 0;
		int ncp = 0;
		int ncn = 0;
		
		for (Set<String> pos : positiveToTest) {
			int result = cl.classify(pos);
			if (result==Classifier.POSITIVE) {
				pcp++;
			} else if (result==Classifier.NEGATIVE) {
				pcn++;
			}
		}

		// Negative texts fill the second row, where ncp counts wrong answers and ncn right ones.
		for (Set<String> neg : negativeToTest) {
			int result = cl.classify(neg);
			if (result==Classifier.POSITIVE) {
				ncp++;
			} else if (result==Classifier.NEGATIVE) {
				ncn++;
			}
		}
		
		System.out.println("pcp: " + pcp + "pcn: " + pcn + "ncp: " + ncp + "ncn: " + ncn);
		// Same accuracy as in ClassifyYandex: correct over counted, NaN when no result is positive or negative.
		System.out.println("res: " + ((pcp+ncn+0.0)/(pcn+ncp+pcp+ncn+0.0)));
		
		
	}

}
