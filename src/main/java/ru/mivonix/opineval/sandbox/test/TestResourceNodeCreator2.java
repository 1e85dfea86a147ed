/*
 * Runs the same single-link flow as the other creator test on another site with a Cyrillic
 * keyword. The minimum word count and the link timeout are left at their current static values,
 * and the pos/neg counts and each opinion's text are printed.
 */
package ru.mivonix.opineval.sandbox.test;

import java.io.IOException;

import ru.mivonix.model.OpNode;
import ru.mivonix.model.ResourceNode;
import ru.mivonix.opineval.BayesClassifier;
import ru.mivonix.opineval.Classifier;
import ru.mivonix.opineval.ResourceNodeCreator;

public class TestResourceNodeCreator2 {
	public static void main(String args[]) throws ClassNotFoundException,
			IOException {
		Classifier cl = new BayesClassifier();
		cl = cl.load("1.classifier");
		ResourceNodeCreator rnc = new ResourceNodeCreator(cl, 3);
		ResourceNode rn = rnc
				.create(
						"http://protiv-putina.ru/",
						"путин",
						ResourceNodeCreator.ALL);
		System.out.println("pos: " + rn.getPos() + " neg: " + rn.getNeg());
		for (OpNode n : rn.getOpNodes()) {
			System.out.println(n.getFullText());
		}
	}
}
