/*
 * Trains an SVMClassifier through MyFirstTeacher on three folders of texts, tests it on three
 * other folders, and prints the TeacherTestResult. The trained model is kept only in memory and is
 * never saved.
 */
package ru.mivonix.opineval.sandbox.test;

import java.io.IOException;

import ru.mivonix.opineval.MyFirstTeacher;
import ru.mivonix.opineval.SVMClassifier;
import ru.mivonix.opineval.TeacherTestResult;

public class TestSVM {

	public static void main(String[] args) throws IOException {
		SVMClassifier bc = new SVMClassifier();
		// Folder order is positive, neutral, negative, for teach and test alike.
		MyFirstTeacher.teach(bc, "/home/user/opinions/1/pos1/", "/home/user/opinions/1/neu1/", "/home/user/opinions/1/neg1/");
		TeacherTestResult ttr = MyFirstTeacher.test(bc,
				"/home/user/opinions/1/pos2/", "/home/user/opinions/1/neu2/", "/home/user/opinions/1/neg2/");
		System.out.println(ttr);
	}
}
