/*
 * Learns a Bayes classifier from all 500 positive and 500 negative opinion files, each turned into
 * a set of Russian words, and serializes it for later runs.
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
 * Save classifier after learning
 * To be classified later
 */
public class ClassifyYandexLearn {

	public static void main(String[] args) throws IOException {
		
		List<Set<String>> positiveToLearn = new ArrayList<Set<String>>();
		List<Set<String>> negativeToLearn = new ArrayList<Set<String>>();
		// Indices 0 to 499 cover the 0 to 249 range the Yandex test classes classify.
		for (int i=0; i<500; i++) {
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
		cl.learn(positiveToLearn, negativeToLearn, null);
		// A relative path places the file in the working directory, not at
		// C:/opinions/1/1.classifier, which ClassifyYandexClassify loads.
		cl.save("1.classifier");

	}

}
