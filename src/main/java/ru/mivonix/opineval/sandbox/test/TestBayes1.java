/*
 * Trains a BayesClassifier on two tiny hand-made positive and two negative word sets. It then
 * prints the positive prior and every stored conditional probability.
 */
package ru.mivonix.opineval.sandbox.test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.mivonix.opineval.BayesClassifier;

public class TestBayes1 {

	public static void main(String[] args) {
		
		BayesClassifier bc = new BayesClassifier();
		// Two texts a class are below the default threshold, so every word is let through.
		bc.setFeatureThreshhold(0);

		Set<String> pos1 = new HashSet<String>();
		pos1.add("good");
		Set<String> pos2 = new HashSet<String>();
		pos2.add("great");
		// "good" appears in both classes, so the output shows how a shared word is scored.
		pos2.add("good");
		List<Set<String>> positive = new ArrayList<Set<String>>();
		positive.add(pos1);
		positive.add(pos2);
		Set<String> neg1 = new HashSet<String>();
		neg1.add("bad");
		neg1.add("good");
		Set<String> neg2 = new HashSet<String>();
		neg2.add("poor");
		List<Set<String>> negative = new ArrayList<Set<String>>();
		negative.add(neg1);
		negative.add(neg2);
		
		// Only two classes are learned, and neutral is passed as null.
		bc.learn(positive, negative, null);
		
		System.out.println(bc.getProbabilityPositive());
		for (Map.Entry<String, Double> e : bc.getConditionalProbabilities().entrySet()) {
			System.out.println(e.getKey() + " " + e.getValue());
		}
		
	}

}
