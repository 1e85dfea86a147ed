/*
 * Learns a Bayes classifier on opinion files 250 to 499 of each class and tests it on files 0 to
 * 249. It then prints the four counts of true against assigned class and the accuracy. Each file's
 * lines are joined, reduced by WordsFinder to Russian words and kept as a set, so word order and
 * repeats are lost.
 */
package ru.mivonix.opineval.sandbox.test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.PropertyConfigurator;

import ru.mivonix.opineval.BayesClassifier;
import ru.mivonix.opineval.Classifier;
import ru.mivonix.opineval.FileHelper;
import ru.mivonix.opineval.WordsFinder;

/**
 * Learn classifier on the second half of the opinions
 * Then classify the first half
 */
public class ClassifyYandex {

	public static void main(String[] args) throws IOException {
		
		// Reads log4j settings from log4j.properties, resolved against the working directory.
		PropertyConfigurator.configure("log4j.properties");

		//first 250: test
		List<Set<String>> positiveToTest = new ArrayList<Set<String>>();
		List<Set<String>> negativeToTest = new ArrayList<Set<String>>();
		// One pass reads positive/i.txt and negative/i.txt together, so both lists end with 250
		// sets each.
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

		List<Set<String>> positiveToLearn = new ArrayList<Set<String>>();
		List<Set<String>> negativeToLearn = new ArrayList<Set<String>>();
		for (int i=250; i<500; i++) {
			StringBuilder sbP = new StringBuilder();
			for (String s : FileHelper.read("C:/opinions/positive/"+i+".txt")){sbP.append(s);}
			Set<String> setP = new HashSet<String>();
			setP.addAll(WordsFinder.getRussianWords(sbP.toString()));
			positiveToLearn.add(setP);
			StringBuilder sbN = new StringBuilder();
			for (String s : FileHelper.read("C:/opinions/negative/"+i+".txt")){sbN.append(s);}
			Set<String> setN = new HashSet<String>();
			setN.addAll(WordsFinder.getRussianWords(sbN.toString()));
			negativeToLearn.add(setN);
		}
		
		Classifier cl = new BayesClassifier();
		// Only positive and negative are learned, and neutral is passed as null.
		cl.learn(positiveToLearn, negativeToLearn, null);

		int pcp = 0;
		int pcn = 0;
		int ncp = 0;
		int ncn = 0;
		
		for (Set<String> pos : positiveToTest) {
			int result = cl.classify(pos);
			// Any result but positive or negative goes into neither count and is left out of the
			// accuracy.
			if (result==Classifier.POSITIVE) {
				pcp++;
			} else if (result==Classifier.NEGATIVE) {
				pcn++;
			}
		}

		for (Set<String> neg : negativeToTest) {
			int result = cl.classify(neg);
			if (result==Classifier.POSITIVE) {
				ncp++;
			} else if (result==Classifier.NEGATIVE) {
				ncn++;
			}
		}
		
		// The labels are printed without separators, so the counts run into the next label.
		System.out.println("pcp: " + pcp + "pcn: " + pcn + "ncp: " + ncp + "ncn: " + ncn);
		// Accuracy counts only results that came out positive or negative. With pcp 200, pcn 40,
		// ncp 30 and ncn 220 it is 420/490, about 0.857. Adding 0.0 makes the division floating
		// point instead of integer.
		System.out.println("res: " + ((pcp+ncn+0.0)/(pcn+ncp+pcp+ncn+0.0)));

	}

}
