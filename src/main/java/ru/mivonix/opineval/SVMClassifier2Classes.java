/*
 * Two-class variant of the libsvm word classifier, outside the Classifier interface and without
 * save or load. learn builds the same 1-based word index and dense 0/1 vectors, labels the first
 * list CLASS_1 (0) and the second CLASS_2 (1), and trains a nu-SVC with an RBF kernel. classify
 * must come after learn and splits the predicted label at BORDER.
 */
package ru.mivonix.opineval;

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

public class SVMClassifier2Classes implements Serializable {
	
	
	/**
	 * Default parameters
	 */
	public SVMClassifier2Classes() {
		parameter.svm_type = svm_parameter.NU_SVC;
		// RBF kernel exp(-gamma·|u−v|²); gamma is set in learn from the feature count.
		parameter.kernel_type = svm_parameter.RBF;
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
	
	private Map<Integer, String> featuresMap = new HashMap<Integer, String>();
	
	
	private svm_parameter parameter = new svm_parameter();

	private svm_model model = null;
	
	/**
	 * These constants double as the training labels given to libsvm.
	 */
	public static final int CLASS_1 = 0;
	public static final int CLASS_2 = 1;
	
	/**
	 * Midpoint between labels 0 and 1, used to turn the predicted label back into a class.
	 */
	private static final double BORDER = 0.5;
	
	public void learn(List<Set<String>> class1, List<Set<String>> class2) {
		Set<String> allTrainingWords = new HashSet<String>();
		
		for (Set<String> s : class1) {
			allTrainingWords.addAll(s);
		}
		for (Set<String> s : class2) {
			allTrainingWords.addAll(s);
		}

		// Indices start at 1; two distinct words across both lists get 1 and 2 in HashSet order.
		int i = 1;
		for (String word : allTrainingWords) {
			featuresMap.put(i, word);
			i++;
		}
		
		
		// 0 = CLASS_1
		// 1 = CLASS_2
		
		
		svm_problem problem = new svm_problem();
		problem.l = class1.size() + class2.size();
		problem.y = new double[problem.l];
		problem.x = new svm_node[problem.l][];
		int j = 0;
		for (Set<String> opinion : class1) {
			// For features {1: хорошо, 2: плохо} and opinion {хорошо} this builds [(1, 1.0), (2,
			// 0.0)].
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
			problem.y[j] = CLASS_1;
			j++;
		}
		
		for (Set<String> opinion : class2) {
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
			problem.y[j] = CLASS_2;
			j++;
		}

		if (featuresMap.size() > 0) {
			// With 250 distinct words gamma becomes 0.004, overriding any gamma set through
			// setSVMParameter.
			parameter.gamma = 1.0 / featuresMap.size();
			model = svm.svm_train(problem, parameter);
		} else {
			throw new RuntimeException("Error in SVMClassifier: featuresMap.size() <= 0");
		}
		
	}


	public int classify(Set<String> words) {

		// Unknown words are dropped, so the vector matches the training layout.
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
		// A predicted 0.0 gives CLASS_1 and 1.0 gives CLASS_2.
		if (result <= BORDER) return CLASS_1;
		return CLASS_2;

	}
	
	/**
	 * Установки параметров этого классификатора.
	 * @param parameter
	 */
	public void setSVMParameter(svm_parameter parameter) {
		// Takes effect only for a later learn call, which still replaces gamma.
		this.parameter = parameter; 
	}
	
	public static void main(String[] args) {
		
	}
}
