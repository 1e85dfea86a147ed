/*
 * Trains a model from a training file through svm_train_modified, giving it the training and model
 * file names, then loads that model file and prints the prediction for the point (1, 1); the load
 * needs the file that training wrote.
 */
import java.io.IOException;

import libsvm.svm;
import libsvm.svm_model;
import libsvm.svm_node;

public class TestSVM_3 {

	public static void main(String[] args) throws IOException{
		String inputFileName = "/home/user/Programming/libsvm-3.14/myTrainFile";
		String modelFileName = "/home/user/Programming/libsvm-3.14/badModel";
		String resultFileName = "/home/user/Programming/libsvm-3.14/resultFile"; 
		svm_train_modified.main(new String[]{
			inputFileName,
			modelFileName
		});
		svm_model model = svm.svm_load_model(modelFileName);
		svm_node[] node = new svm_node[2];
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
