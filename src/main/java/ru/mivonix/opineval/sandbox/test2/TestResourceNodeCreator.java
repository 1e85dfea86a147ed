/*
 * Runs the creator over three opinion pages at once through createInSeveralThreads, using a Bayes
 * classifier loaded from file. It then prints every opinion's text from each returned node,
 * followed by the live thread count.
 */
package ru.mivonix.opineval.sandbox.test2;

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
		cl = cl.load("1.classifier");
		OpenLink.setTimeout(10000);
		// Same as the single-link test plus a wait of ten seconds, in milliseconds.
		ResourceNodeCreator rnc = new ResourceNodeCreator(cl, 3, 10000L);
		String links[] = new String[3];
		links[0] = "http://market.yandex.ru/model-opinions.xml?modelid=7752795&hid=91491";
		links[1] = "http://market.yandex.ru/model-opinions.xml?modelid=7683545&hid=91491";
		links[2] = "http://market.yandex.ru/model-opinions.xml?modelid=7752791&hid=91491";
		ResourceNode[] rn = rnc.createInSeveralThreads(links, "nokia",
				ResourceNodeCreator.ALL);
		// Goes through each returned node in array order and prints the full text of every opinion
		// it holds.
		for (ResourceNode resourceNode : rn) {
			for (OpNode n : resourceNode.getOpNodes()) {
				System.out.println(n.getFullText());
			}
		}
		// activeCount counts live threads in the current thread group, main included, so a value
		// above one means other threads are still alive after the creator returns.
		System.out.println("Thread.activeCount() = " + Thread.activeCount());
	}
}
