/*
 * Teaches a BayesClassifier on the pos1 and neg1 folders and tests it on pos2 and neg2, so
 * training and test texts differ. It then prints the resulting table of counts.
 */
package ru.mivonix.opineval.sandbox.test;

import java.io.IOException;

import ru.mivonix.opineval.BayesClassifier;
import ru.mivonix.opineval.MyFirstTeacher;
import ru.mivonix.opineval.TeacherTestResult;

public class TestMyTeacher2 {

	public static void main(String[] args) throws IOException {
		
		BayesClassifier bc = new BayesClassifier();
		MyFirstTeacher.teach(bc, "C:/opinions/1/pos1/", null, "C:/opinions/1/neg1/");
		// null skips the neutral folder, as in teach.
		TeacherTestResult ttr = MyFirstTeacher.test(bc, "C:/opinions/1/pos2/", null, "C:/opinions/1/neg2/");
		System.out.println(ttr);
		
	}

}
