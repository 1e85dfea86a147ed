/*
 * Teaches a BayesClassifier from the pos1 and neg1 folders with no neutral folder. It saves the
 * classifier to the file ClassifyYandexClassify loads.
 */
package ru.mivonix.opineval.sandbox.test;

import java.io.IOException;

import ru.mivonix.opineval.BayesClassifier;
import ru.mivonix.opineval.MyFirstTeacher;

public class TestMyFirstTeacher {

	public static void main(String[] args) throws IOException {
		

		BayesClassifier bc = new BayesClassifier();
		MyFirstTeacher.teach(bc, "C:/opinions/1/pos1/", null, "C:/opinions/1/neg1/");
		bc.save("C:/opinions/1/1.classifier");
		
	}

}
