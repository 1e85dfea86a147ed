/*
 * Loads a Bayes classifier from a saved file, hands it to a ResourceNodeCreator, and runs it on
 * one web page with the keyword "nokia" and the ALL mode. It then prints the positive and negative
 * counts of the returned node and the full text of each opinion. The minimum word count and the
 * link timeout are set as statics before the creator runs.
 */
package ru.mivonix.opineval.sandbox.test;

import java.io.IOException;

import ru.mivonix.model.OpNode;
import ru.mivonix.model.ResourceNode;
import ru.mivonix.opineval.BayesClassifier;
import ru.mivonix.opineval.Classifier;
import ru.mivonix.opineval.OpenLink;
import ru.mivonix.opineval.OpinionsFinder;
import ru.mivonix.opineval.ResourceNodeCreator;

public class TestResourceNodeCreator {
	public static void main(String args[]) throws ClassNotFoundException,
			IOException {
		OpinionsFinder.setMinimumWordsNumber(6);
		Classifier cl = new BayesClassifier();
		// load returns the classifier to use, and it replaces the empty instance, which only
		// serves to make the call.
		cl = cl.load("1.classifier");
		OpenLink.setTimeout(10000);
		ResourceNodeCreator rnc = new ResourceNodeCreator(cl, 3);
		ResourceNode rn = rnc
				.create(
						"http://market.yandex.ru/model-opinions.xml?modelid=7752795&hid=91491",
						"nokia", ResourceNodeCreator.ALL);
		System.out.println("pos: " + rn.getPos() + " neg: " + rn.getNeg());
		for (OpNode n : rn.getOpNodes()) {
			System.out.println(n.getFullText());
		}
	}
}
