/*
 * Turns folders of text files into labelled word sets, one set per file, through
 * WordsFinder.getRussianWordsAsSet. teach passes the three lists to Classifier.learn. test
 * classifies every document and counts, for each true class, how many came out positive, neutral
 * or negative, then returns those nine counts in a TeacherTestResult. A null folder yields an
 * empty list, so a class can be left out of either step.
 */
package ru.mivonix.opineval;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MyFirstTeacher {

	public static void teach(final Classifier classifier, final String positiveFolder, final String neutralFolder, final String negativeFolder)  throws IOException {
		List<Set<String>> positive = new ArrayList<Set<String>>();
		for (String s : contents(positiveFolder)) {
			positive.add(WordsFinder.getRussianWordsAsSet(s));
		}

		List<Set<String>> neutral = new ArrayList<Set<String>>();
		for (String s : contents(neutralFolder)) {
			neutral.add(WordsFinder.getRussianWordsAsSet(s));
		}

		List<Set<String>> negative = new ArrayList<Set<String>>();
		for (String s : contents(negativeFolder)) {
			negative.add(WordsFinder.getRussianWordsAsSet(s));
		}
		// learn takes its lists in the order positive, negative, neutral, which differs from the
		// order of this method's folder parameters.
		classifier.learn(positive, negative, neutral);
	}


	public static TeacherTestResult test(final Classifier classifier, final String positiveFolder, final String neutralFolder, final String negativeFolder)  throws IOException {
		List<Set<String>> positive = new ArrayList<Set<String>>();
		for (String s : contents(positiveFolder)) {
			positive.add(WordsFinder.getRussianWordsAsSet(s));
		}

		List<Set<String>> neutral = new ArrayList<Set<String>>();
		for (String s : contents(neutralFolder)) {
			neutral.add(WordsFinder.getRussianWordsAsSet(s));
		}

		List<Set<String>> negative = new ArrayList<Set<String>>();
		for (String s : contents(negativeFolder)) {
			negative.add(WordsFinder.getRussianWordsAsSet(s));
		}
		

		int positiveClassifiedAsPositive = 0;
		int positiveClassifiedAsNeutral = 0;
		int positiveClassifiedAsNegative = 0;

		int neutralClassifiedAsPositive = 0;
		int neutralClassifiedAsNeutral = 0;
		int neutralClassifiedAsNegative = 0;

		int negativeClassifiedAsPositive = 0;
		int negativeClassifiedAsNeutral = 0;
		int negativeClassifiedAsNegative = 0;

		for (Set<String> s : positive){
			// A result other than the three constants is not counted, so a row's counts can sum to
			// less than its list size.
			int result = classifier.classify(s);
			if (result == Classifier.POSITIVE){
				positiveClassifiedAsPositive++;
			} else if (result == Classifier.NEUTRAL){
				positiveClassifiedAsNeutral++;
			} else if (result == Classifier.NEGATIVE){
				positiveClassifiedAsNegative++;
			}
		}

		for (Set<String> s : negative){
			int result = classifier.classify(s);
			if (result == Classifier.POSITIVE){
				negativeClassifiedAsPositive++;
			} else if (result == Classifier.NEUTRAL){
				negativeClassifiedAsNeutral++;
			} else if (result == Classifier.NEGATIVE){
				negativeClassifiedAsNegative++;
			}
		}

		for (Set<String> s : neutral){
			int result = classifier.classify(s);
			if (result == Classifier.POSITIVE){
				neutralClassifiedAsPositive++;
			} else if (result == Classifier.NEUTRAL){
				neutralClassifiedAsNeutral++;
			} else if (result == Classifier.NEGATIVE){
				neutralClassifiedAsNegative++;
			}
		}
		
		// Takes the positive and negative list sizes, then the nine counts row by row in the order
		// positive, neutral, negative; 10 positive files read as 7 positive, 2 neutral and 1
		// negative give 7, 2, 1 as the first three counts.
		return new TeacherTestResult(positive.size(), negative.size(), 
				positiveClassifiedAsPositive,
				positiveClassifiedAsNeutral,
				positiveClassifiedAsNegative,
				neutralClassifiedAsPositive,
				neutralClassifiedAsNeutral,
				neutralClassifiedAsNegative,
				negativeClassifiedAsPositive,
				negativeClassifiedAsNeutral,
				negativeClassifiedAsNegative);
	}
	
	/**
	 * The texts of the folder's files; a null folder gives none.
	 */
	private static List<String> contents(final String folder) throws IOException {
		return folder == null ? new ArrayList<String>() : FileHelper.getFilesContents(folder);
	}

	public static void main(String[] args) {
		
	}
}
