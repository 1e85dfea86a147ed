/*
 * Teaches classifiers from folders of one-text files and checks their verdicts, both directly and
 * after a save and load round trip. Words such as телефон, экран, звук, аппарат and выбор occur in
 * more than one class, so only the class-specific adjectives can decide. write creates a folder of
 * files named 0.txt, 1.txt and so on, and its path is passed to MyFirstTeacher.teach or test. The
 * last test trains two two-step SVM classifiers, one given an explicit parameter, and expects both
 * to give the same answer.
 */
package ru.mivonix.opineval;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import libsvm.svm_parameter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MyFirstTeacherTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static final String[] POSITIVE = { "отличный телефон, очень доволен", "прекрасный экран, отличный звук",
			"отличный и прекрасный аппарат", "очень доволен, прекрасный выбор" };
	private static final String[] NEUTRAL = { "обычный телефон, средний экран", "средний звук, обычный корпус",
			"обычный аппарат за свои деньги", "средний выбор, обычный" };
	private static final String[] NEGATIVE = { "ужасный телефон, сломался сразу", "плохой экран, ужасный звук",
			"ужасный и плохой аппарат", "сломался, плохой выбор" };

	/**
	 * TemporaryFolder.newFolder fails on a name that already exists, so each test calls write at
	 * most once per folder name.
	 */
	private String write(String name, String[] texts) throws IOException {
		File dir = folder.newFolder(name);
		for (int i = 0; i < texts.length; i++) {
			FileHelper.write(new File(dir, i + ".txt").getPath(), texts[i]);
		}
		return dir.getPath();
	}

	/**
	 * Builds the same kind of bag the program uses: Cyrillic runs only, with Latin letters, digits
	 * and punctuation dropped, and case kept.
	 */
	private static Set<String> words(String text) {
		return WordsFinder.getRussianWordsAsSet(text);
	}

	/**
	 * Saves to one fixed file in the temporary root and returns whatever load reads back from it;
	 * a second call in the same test overwrites that file.
	 */
	private Classifier reload(Classifier classifier) throws Exception {
		String path = new File(folder.getRoot(), "saved.classifier").getPath();
		classifier.save(path);
		return classifier.load(path);
	}

	@Test
	public void bayesTaughtAndTestedWithoutNeutralFolder() throws Exception {
		String pos = write("pos", POSITIVE);
		String neg = write("neg", NEGATIVE);
		BayesClassifier bc = new BayesClassifier();
		// A null neutral folder: the assertions below expect no neutral texts to be counted, while
		// all eight others are classified correctly.
		MyFirstTeacher.teach(bc, pos, null, neg);
		TeacherTestResult ttr = MyFirstTeacher.test(bc, pos, null, neg);
		assertEquals(4, ttr.getPositive());
		assertEquals(4, ttr.getNegative());
		assertEquals(4, ttr.getPositiveClassifiedAsPositive());
		assertEquals(4, ttr.getNegativeClassifiedAsNegative());
		assertEquals(0, ttr.getPositiveClassifiedAsNegative() + ttr.getNegativeClassifiedAsPositive());
		assertEquals(0, ttr.getNeutralClassifiedAsPositive() + ttr.getNeutralClassifiedAsNeutral()
				+ ttr.getNeutralClassifiedAsNegative());

		// The probes are new combinations of the class adjectives, none of them a training text,
		// so they check the stored model rather than memorised inputs.
		Classifier loaded = reload(bc);
		assertEquals(Classifier.POSITIVE, loaded.classify(words("прекрасный и отличный")));
		assertEquals(Classifier.NEGATIVE, loaded.classify(words("плохой и ужасный")));
	}

	/**
	 * Shared by both SVM variants; the neutral and negative probes are checked again after reload
	 * to show that the saved model still keeps those two classes apart.
	 */
	private void checkThreeClasses(Classifier classifier) throws Exception {
		MyFirstTeacher.teach(classifier, write("pos", POSITIVE), write("neu", NEUTRAL), write("neg", NEGATIVE));
		Set<String> neutral = words("обычный средний корпус");
		Set<String> negative = words("ужасный плохой звук");
		assertEquals(Classifier.NEUTRAL, classifier.classify(neutral));
		assertEquals(Classifier.NEGATIVE, classifier.classify(negative));
		assertEquals(Classifier.POSITIVE, classifier.classify(words("отличный прекрасный звук")));

		Classifier loaded = reload(classifier);
		assertEquals(Classifier.NEUTRAL, loaded.classify(neutral));
		assertEquals(Classifier.NEGATIVE, loaded.classify(negative));
	}

	@Test
	public void svmClassifierKeepsNeutralAndNegativeApart() throws Exception {
		checkThreeClasses(new SVMClassifier());
	}

	@Test
	public void svmTwoStepsKeepsNeutralAndNegativeApart() throws Exception {
		checkThreeClasses(new SVMClassifier2Steps3Classes());
	}

	@Test
	public void svmTwoStepsWithTheDefaultParameterGivenClassifiesAsWithout() throws Exception {
		// gamma is never set here, so it keeps the field default 0; plain gets no parameter at
		// all, and the two must still agree on the mixed bag.
		svm_parameter parameter = new svm_parameter();
		parameter.svm_type = svm_parameter.NU_SVC;
		parameter.kernel_type = svm_parameter.RBF;
		parameter.nu = 0.5;
		parameter.cache_size = 40;
		parameter.C = 1;
		parameter.eps = 1e-3;
		parameter.shrinking = 1;
		SVMClassifier2Steps3Classes given = new SVMClassifier2Steps3Classes();
		given.setSVMParameter(parameter);
		SVMClassifier2Steps3Classes plain = new SVMClassifier2Steps3Classes();
		String pos = write("pos", POSITIVE);
		String neu = write("neu", NEUTRAL);
		String neg = write("neg", NEGATIVE);
		MyFirstTeacher.teach(given, pos, neu, neg);
		MyFirstTeacher.teach(plain, pos, neu, neg);
		// step2's learn must not change the gamma that step1's model predicts with
		Set<String> mixed = words("обычный и плохой");
		assertEquals(plain.classify(mixed), given.classify(mixed));
	}

}
