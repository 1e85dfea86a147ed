/*
 * Checks BayesClassifier on hand-built word sets, where bags splits each text on single spaces
 * into a set, so a word repeated in one text counts once. One test expects a word seen in a single
 * training text to be dropped from the conditional probabilities and classified as neutral. The
 * other expects a word found in both classes to stay neutral until the threshold falls below its
 * score ratio.
 */
package ru.mivonix.opineval;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class BayesClassifierTest {

	private static List<Set<String>> bags(String... texts) {
		List<Set<String>> result = new ArrayList<Set<String>>();
		for (String text : texts) {
			result.add(new HashSet<String>(Arrays.asList(text.split(" "))));
		}
		return result;
	}

	private static Set<String> bag(String text) {
		return bags(text).get(0);
	}

	@Test
	public void wordUnderFeatureThresholdIsIgnored() {
		BayesClassifier bc = new BayesClassifier();
		bc.learn(bags("хорошо редко", "хорошо", "хорошо"), bags("плохо", "плохо", "плохо"), null);
		assertEquals(new HashSet<String>(Arrays.asList("хорошо", "плохо")), bc.getConditionalProbabilities().keySet());
		assertEquals(Classifier.NEUTRAL, bc.classify(bag("редко")));
	}

	@Test
	public void scoreRatioWithinThresholdIsNeutral() {
		BayesClassifier bc = new BayesClassifier();
		// норм is in all three positive texts and in two of the three negative ones, so it leans
		// positive without being decisive.
		bc.learn(bags("хорошо норм", "хорошо норм", "хорошо норм"), bags("плохо норм", "плохо норм", "плохо"), null);
		assertEquals(Classifier.POSITIVE, bc.classify(bag("хорошо")));
		assertEquals(Classifier.NEGATIVE, bc.classify(bag("плохо")));
		// 0.5 * 0.6 against 0.5 * 0.4: a ratio of 1.5, under the threshold 2
		assertEquals(Classifier.NEUTRAL, bc.classify(bag("норм")));
		// 1.4 is below the 1.5 ratio, so the same bag now tips to positive.
		bc.setClassificationThreashold(1.4);
		assertEquals(Classifier.POSITIVE, bc.classify(bag("норм")));
	}

}
