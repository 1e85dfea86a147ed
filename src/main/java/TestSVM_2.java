/*
 * Builds a two-point training problem in memory and prints it, then trains a one-class SVM with a
 * polynomial kernel. It writes the model to a file, reads it back and prints the prediction for
 * the point (1, 1).
 */
import java.io.IOException;

import libsvm.svm;
import libsvm.svm_model;
import libsvm.svm_node;
import libsvm.svm_parameter;
import libsvm.svm_problem;

public class TestSVM_2 {

	public static void main(String[] args) throws IOException{
		System.out.println("Start");
		svm_parameter rbfParameter = new svm_parameter();
		rbfParameter.svm_type = svm_parameter.C_SVC;
		rbfParameter.kernel_type = svm_parameter.RBF;
		rbfParameter.degree = 3;
		rbfParameter.gamma = 0;
		rbfParameter.coef0 = 0;
		rbfParameter.nu = 0.5;
		rbfParameter.cache_size = 40;
		rbfParameter.C = 1;
		rbfParameter.eps = 1e-3;
		rbfParameter.p = 0.1;
		rbfParameter.shrinking = 1;
		rbfParameter.probability = 0;
		rbfParameter.nr_weight = 0;
		rbfParameter.weight_label = new int[0];
		rbfParameter.weight = new double[0];
		svm_parameter param = new svm_parameter();
		param.svm_type = svm_parameter.ONE_CLASS;
		// With POLY the kernel is (gamma*u·v + coef0)^degree, so (1, 1) against itself gives
		// (0.5*2 + 0)^3 = 1.
		param.kernel_type = svm_parameter.POLY;
		param.degree = 3;
		param.gamma = 0.5;
		param.coef0 = 0;
		param.nu = 0.5;
		param.cache_size = 100;
		param.C = 1;
		param.eps = 1e-3;
		param.p = 0.1;
		param.shrinking = 1;
		param.probability = 0;
		param.nr_weight = 0;
		param.weight_label = new int[0];
		param.weight = new double[0];
		svm_problem problem = new svm_problem();
		problem.l = 2;
		// Each row is a sparse vector of index/value nodes with ascending indices from 1: row 0 is
		// (1, 1) labelled 1, and row 1 is (0, 0) labelled -1.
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
		problem.y[0] = 1;
		problem.y[1] = -1;
		
		System.out.println(my_libsvm_help.convertProblemToString(problem));

		svm_model model = svm.svm_train(problem, param);

		String inputFileName = "/home/user/Programming/libsvm-3.14/badModel";
		svm.svm_save_model(inputFileName, model);
		svm_node[] node = new svm_node[2];
		node[0] = new svm_node();
		node[0].index = 1;
		node[0].value = 1.0;
		node[1] = new svm_node();
		node[1].index = 2;
		node[1].value = 1.0;
		
		// The prediction uses the model read back from the file, so it goes through the save and
		// load round trip rather than the in-memory model.
		svm_model model2 = svm.svm_load_model(inputFileName);
		System.out.println("Predicting: " + my_libsvm_help.convertNodeArrayToString(node));
		double result = svm.svm_predict(model2, node);
		System.out.println("result: " + result);
	}
	
}
