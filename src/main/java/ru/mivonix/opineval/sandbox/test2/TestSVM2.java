/*
 * Trains a nu-SVC with a cubic polynomial kernel on two points with two features each, labelled +1
 * and -1. It then asks the model for the label of a point equal to the positive training point and
 * prints it.
 */
package ru.mivonix.opineval.sandbox.test2;

import libsvm.svm;
import libsvm.svm_model;
import libsvm.svm_node;
import libsvm.svm_parameter;
import libsvm.svm_problem;

public class TestSVM2 {
	public static void main(String args[]){
		System.out.println("Start");
		svm_parameter svmParam = new svm_parameter();
		svmParam.svm_type = svm_parameter.NU_SVC;
		svmParam.kernel_type = svm_parameter.POLY;
		svmParam.degree = 3;
		// gamma = 1/number of features, as in the other SVM code.
		svmParam.gamma = 0.5;
		// The kernel is (gamma·u·v + coef0)^degree, so the all-ones point gives (0.5·2 + 0)^3 = 1
		// with itself, and the all-zero point gives 0 with anything.
		svmParam.coef0 = 0;
		svmParam.nu = 0.5;
		svmParam.cache_size = 40;
		// Under libsvm, C applies to C-SVC and p to epsilon-SVR, so nu-SVC does not use either
		// here.
		svmParam.C = 1;
		svmParam.eps = 1e-3;
		svmParam.p = 0.1;
		svmParam.shrinking = 1;
		svmParam.probability = 0;
		// Zero weights and empty arrays leave both classes with equal weight.
		svmParam.nr_weight = 0;
		svmParam.weight_label = new int[0];
		svmParam.weight = new double[0];
		
		// l must match the number of rows in x and the length of y. Each row is a sparse list of
		// nodes with indexes starting at 1 and rising.
		svm_problem problem = new svm_problem();
		problem.l = 2;
		problem.x = new svm_node[2][];
		problem.x[0] = new svm_node[2];
		problem.x[0][0] = new svm_node();
		problem.x[0][0].index = 1;
		problem.x[0][0].value = 1.0;
		problem.x[0][1] = new svm_node();
		problem.x[0][1].index = 2;
		problem.x[0][1].value = 1.0;
		problem.x[1] = new svm_node[2];
		problem.x[1][0] = new svm_node();
		problem.x[1][0].index = 1;
		problem.x[1][0].value = 0.0;
		problem.x[1][1] = new svm_node();
		problem.x[1][1].index = 2;
		problem.x[1][1].value = 0.0;
		problem.y = new double[2];
		problem.y[0] = 1.0;
		problem.y[1] = -1.0;
		svm_model model = svm.svm_train(problem, svmParam);
		// The query vector uses the same indexes and values as row 0, the row labelled 1.0.
		svm_node node[] = new svm_node[2];
		node[0] = new svm_node();
		node[0].index = 1;
		node[0].value = 1.0;
		node[1] = new svm_node();
		node[1].index = 2;
		node[1].value = 1.0;
		double result = svm.svm_predict(model, node);
		System.out.println("result: " + result);
	}
}
