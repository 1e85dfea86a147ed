/*
 * Trains a two-step, three-class SVM classifier, saves it to a file, and loads it back into a
 * fresh instance. The loaded copy is then tested, so the printed result checks the save/load round
 * trip as well as the training. A static ResourceNodeCreator is also built when the class
 * initializes, before main runs.
 */
package ru.mivonix.opineval.sandbox.test;

import java.io.IOException;

import org.apache.log4j.Logger;

import ru.mivonix.opineval.Classifier;
import ru.mivonix.opineval.MyFirstTeacher;
import ru.mivonix.opineval.ResourceNodeCreator;
import ru.mivonix.opineval.SVMClassifier2Steps3Classes;
import ru.mivonix.opineval.TeacherTestResult;

/**
 * Both training and test calls below pass positive, neutral, negative.
 */
public class TestSVM2 {

	/**
	 * Must stay declared above creator: static fields initialize in text order, and
	 * createClassifier logs through this logger.
	 */
	private static Logger logger = Logger.getLogger(TestSVM2.class);
	
	private static final int numberOfThreads = 10;

	/**
	 * Logs and prints any load failure and then returns null instead of throwing.
	 */
	private static Classifier createClassifier() {
		try {
			return new SVMClassifier2Steps3Classes()
					.load("kjh");
		} catch (ClassNotFoundException e) {
			logger.error("error creating classifier " + e);
			e.printStackTrace();
		} catch (IOException e) {
			logger.error("error creating classifier " + e);
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Built during class initialization, so the load runs before main, and a failed load leaves
	 * the creator holding null.
	 */
	private static final ResourceNodeCreator creator = new ResourceNodeCreator(
			createClassifier(), numberOfThreads);

	public static void main(String[] args) throws IOException,
			ClassNotFoundException {
		SVMClassifier2Steps3Classes bc = new SVMClassifier2Steps3Classes();
		String classifierPath = "/home/user/opinions/classifiers/2.classifier";
		MyFirstTeacher.teach(bc, "/home/user/opinions/2/pos1/", "/home/user/opinions/2/neu1/",
				"/home/user/opinions/2/neg1/");
		bc.save(classifierPath);
		SVMClassifier2Steps3Classes bc2 = new SVMClassifier2Steps3Classes();
		// Tests the reloaded classifier rather than bc, so a fault in save or load shows in the
		// result.
		Classifier cl = bc2.load(classifierPath);
		TeacherTestResult ttr = MyFirstTeacher.test(cl,
				"/home/user/opinions/2/pos2/", "/home/user/opinions/2/neu2/", "/home/user/opinions/2/neg2/");
		System.out.println(ttr);
		
	}
}
