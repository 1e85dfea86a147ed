/*
 * Sorts word sets into positive, negative or neutral with two binary SVM steps. The first step
 * learns positive and negative texts together against neutral ones, and the second learns positive
 * against negative. learn must run before classify, because both steps stay null until learn
 * builds them. setSVMParameter and setNeutralWeight only affect the next learn. save and load
 * write and read the whole object with Java serialization, trained steps included.
 */
package ru.mivonix.opineval;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import libsvm.svm_parameter;

public class SVMClassifier2Steps3Classes implements Classifier, Serializable {

	private static final long serialVersionUID = -4290401790410685077L;

	private SVMClassifier2Classes step1 = null;
	private SVMClassifier2Classes step2 = null;
	private svm_parameter parameter = null;
	/**
	 * Number of copies of the neutral list in step1's training data. With the default 4, ten
	 * neutral sets become forty, which weighs neutral against positive and negative combined.
	 */
	private int neutralWeight = 4;

	public void learn(List<Set<String>> positive, List<Set<String>> negative, List<Set<String>> neutral) {
		List<Set<String>> posneg = new ArrayList<Set<String>>();
		posneg.addAll(positive);
		posneg.addAll(negative);
		List<Set<String>> newNeutral = new ArrayList<Set<String>>();
		for (int i = 0; i < neutralWeight; i++) {
			newNeutral.addAll(neutral);
		}
		step1 = new SVMClassifier2Classes();
		step2 = new SVMClassifier2Classes();
		// Without a parameter both steps keep the setting they were built with. Each step gets its
		// own copy, since learn sets gamma in it and the trained model keeps it.
		if (parameter != null) {
			step1.setSVMParameter((svm_parameter) parameter.clone());
			step2.setSVMParameter((svm_parameter) parameter.clone());
		}
		// posneg is passed first, and classify reads step1's CLASS_1 as not neutral.
		step1.learn(posneg, newNeutral);
		step2.learn(positive, negative);
	}

	/**
	 * Returns POSITIVE or NEGATIVE by step2 only when step1 answers CLASS_1, otherwise NEUTRAL.
	 */
	public int classify(Set<String> s) {
		if (step1.classify(s)==SVMClassifier2Classes.CLASS_1) {
			if (step2.classify(s)==SVMClassifier2Classes.CLASS_1) {
				return POSITIVE;
			} else {
				return NEGATIVE;
			}
		} else {
			return NEUTRAL;
		}
	}

	public void setSVMParameter(svm_parameter parameter) {
		this.parameter = parameter;
	}

	public void setNeutralWeight(int neutralWeight) {
		this.neutralWeight = neutralWeight;
	}

	public void save(String path) throws IOException {
		FileOutputStream fos= new FileOutputStream(path);
		try {
			ObjectOutputStream oos= new ObjectOutputStream(fos);
			oos.writeObject(this);
			oos.close();
		} finally {
			fos.close();
		}
	}

	/**
	 * Returns a newly read object and leaves this one untouched, so callers must use the result.
	 */
	public Classifier load(String path) throws IOException, ClassNotFoundException {
		Classifier result = null;
		FileInputStream fis = new FileInputStream(path);
		try {
			ObjectInputStream ois = new ObjectInputStream(fis);
			result=(Classifier)ois.readObject();
			ois.close();
		} finally {
			fis.close();
		}
		return result;
	}

	public static void main(String[] args) {

	}

}
