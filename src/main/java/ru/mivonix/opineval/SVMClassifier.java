/*
 * Three-class sentiment classifier over libsvm. learn gives each distinct training word an index
 * from 1, encodes every opinion as a dense 0/1 vector over those words, labels positives 0,
 * neutral 1 and negatives 2, and trains a nu-SVC model. classify encodes a word set with the same
 * featuresMap and maps the predicted label back to a Classifier constant, so it needs learn or
 * load first. save and load serialize the whole object, carrying the feature map and model
 * together.
 */
package ru.mivonix.opineval;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import libsvm.svm;
import libsvm.svm_model;
import libsvm.svm_node;
import libsvm.svm_parameter;
import libsvm.svm_problem;

import org.apache.log4j.Logger;

/**
 * The classifier based on Support Vector Machine Supervised classification algorithm.
 */
public class SVMClassifier implements Classifier, Serializable {

	/**
	 * Default parameters
	 */
	public SVMClassifier() {
		// nu-SVC with a cubic polynomial kernel; gamma 0 is replaced in learn by 1 divided by the
		// feature count, and nr_weight 0 means no per-class weights.
		parameter.svm_type = svm_parameter.NU_SVC;
		parameter.kernel_type = svm_parameter.POLY;
		parameter.degree = 3;
		parameter.gamma = 0;	// 1/num_features
		parameter.coef0 = 0;
		parameter.nu = 0.5;
		parameter.cache_size = 40;
		parameter.C = 1;
		parameter.eps = 1e-3;
		parameter.p = 0.1;
		parameter.shrinking = 1;
		parameter.probability = 0;
		parameter.nr_weight = 0;
		parameter.weight_label = new int[0];
		parameter.weight = new double[0];
	}
	
	private static final long serialVersionUID = 3461875062837434741L;

	private static Logger logger = Logger.getLogger(SVMClassifier.class);
	
	
	/**
	 * Feature index to word; indices follow HashSet iteration order, so they only have meaning
	 * together with this map and the trained model.
	 */
	private Map<Integer, String> featuresMap = new HashMap<Integer, String>();
	
	
	private svm_parameter parameter = new svm_parameter();

	private svm_model model = null;
	
	@Override
	public void learn(List<Set<String>> positive, List<Set<String>> negative,
			List<Set<String>> neutral) {
		Set<String> allTrainingWords = new HashSet<String>();
		
		for (Set<String> s : positive) {
			allTrainingWords.addAll(s);
		}
		for (Set<String> s : neutral) {
			allTrainingWords.addAll(s);
		}
		for (Set<String> s : negative) {
			allTrainingWords.addAll(s);
		}
		
		// Indices start at 1 as libsvm node indices do; words {хорошо, плохо} get 1 and 2 in set
		// order.
		int i = 1;
		for (String word : allTrainingWords) {
			featuresMap.put(i, word);
			i++;
		}
		
		
		// 2 = NEGATIVE
		// 0 = POSITIVE
		// 1 = NEUTRAL
		
		
		svm_problem problem = new svm_problem();
		// One row per training opinion; every row holds all features, zeros included.
		problem.l = positive.size() + negative.size() + neutral.size();
		problem.y = new double[problem.l];
		problem.x = new svm_node[problem.l][];
		int j = 0;
		for (Set<String> opinion : positive) {
			// For features {1: хорошо, 2: плохо} and opinion {плохо} this builds [(1, 0.0), (2,
			// 1.0)].
			svm_node[] nodes = new svm_node[featuresMap.size()];
			for (i = 0; i < featuresMap.size(); i++) {
				nodes[i] = new svm_node();
				nodes[i].index = i + 1;
				if (opinion.contains(featuresMap.get(i + 1)))
					nodes[i].value = 1.0d;
				else
					nodes[i].value = 0.0d;
			}
			problem.x[j] = nodes;
			problem.y[j] = 0d;
			j++;
		}
		
		for (Set<String> opinion : neutral) {
			svm_node[] nodes = new svm_node[featuresMap.size()];
			for (i = 0; i < featuresMap.size(); i++) {
				nodes[i] = new svm_node();
				nodes[i].index = i + 1;
				if (opinion.contains(featuresMap.get(i + 1)))
					nodes[i].value = 1.0d;
				else
					nodes[i].value = 0.0d;
			}
			problem.x[j] = nodes;
			problem.y[j] = 1d;
			j++;
		}

		for (Set<String> opinion : negative) {
			svm_node[] nodes = new svm_node[featuresMap.size()];
			for (i = 0; i < featuresMap.size(); i++) {
				nodes[i] = new svm_node();
				nodes[i].index = i + 1;
				if (opinion.contains(featuresMap.get(i + 1)))
					nodes[i].value = 1.0d;
				else
					nodes[i].value = 0.0d;
			}
			problem.x[j] = nodes;
			problem.y[j] = 2d;
			j++;
		}

		if (featuresMap.size() > 0) {
			// With 400 distinct words gamma becomes 0.0025; this also overrides any gamma passed
			// through setSVMParameter.
			parameter.gamma = 1.0 / featuresMap.size();
			model = svm.svm_train(problem, parameter);
		} else {
			throw new RuntimeException("Error in SVMClassifier: featuresMap.size() <= 0");
		}
		
	}

	@Override
	public void save(String path) throws IOException {
		FileOutputStream fos = new FileOutputStream(path);
		// The finally closes the file stream even when writing fails.
		try {
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(this);
			oos.close();
		} finally {
			fos.close();
		}
	}

	/**
	 * Returns a new object read from path; this instance's state is not used.
	 */
	@Override
	public Classifier load(String path) throws IOException,
			ClassNotFoundException {
		Classifier result = null;
		FileInputStream fis = new FileInputStream(path);
		try {
			ObjectInputStream ois = new ObjectInputStream(fis);
			result = (Classifier)ois.readObject();
			ois.close();
		} finally {
			fis.close();
		}
		return result;
	}

	@Override
	public int classify(Set<String> words) {

		// Words absent from featuresMap are ignored, so the vector has the same length and layout
		// as in training.
		svm_node[] nodes = new svm_node[featuresMap.size()];

		for (int i = 0; i < featuresMap.size(); i++) {
			nodes[i] = new svm_node();
			nodes[i].index = i + 1;
			if (words.contains(featuresMap.get(i + 1)))
				nodes[i].value = 1.0d;
			else
				nodes[i].value = 0.0d;
		}
		
		
		double result = svm.svm_predict(model, nodes);
		// Prediction returns a training label: below 0.5 is label 0 (POSITIVE), above 1.5 is label
		// 2 (NEGATIVE), otherwise label 1 (NEUTRAL).
		if (result < 0.5) return POSITIVE;
		if (result > 1.5) return NEGATIVE;
		return NEUTRAL;

	}
	
	/**
	 * Установки параметров этого классификатора.
	 * @param parameter
	 */
	public void setSVMParameter(svm_parameter parameter) {
		// Replaces the whole parameter object; it must be set before learn to affect training, and
		// learn still overwrites its gamma.
		this.parameter = parameter; 
	}
	
	public static void main(String[] args) {
		
	}

}
