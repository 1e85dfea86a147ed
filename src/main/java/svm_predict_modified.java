import java.io.IOException;

import libsvm.svm;
import libsvm.svm_model;
import libsvm.svm_node;
import ru.mivonix.opineval.FileHelper;

/**
 * Predicts every line of a file in libsvm's sparse text format with a saved model, writes one
 * prediction a line and prints the accuracy. Arguments: [-b 0|1] test file, model file, result file.
 * With -b 1 the result starts with the model's labels and each line gives the probability of
 * each class after the predicted label.
 */
public class svm_predict_modified {

	public static void main(String[] args) throws IOException {
		int i = 0;
		int predictProbability = 0;
		// "-b" is looked for only in args[0], so an empty argument list throws here.
		if (args[i].equals("-b")) {
			predictProbability = Integer.parseInt(args[i + 1]);
			i += 2;
		}
		svm_model model = svm.svm_load_model(args[i + 1]);
		// Returns before the result file is written, so no file is created; SvmModifiedTest relies
		// on this.
		if (predictProbability == 1 && svm.svm_check_probability_model(model) == 0) {
			System.out.println("Model does not support probability estimates");
			return;
		}

		int[] labels = new int[svm.svm_get_nr_class(model)];
		svm.svm_get_labels(model, labels);
		StringBuilder result = new StringBuilder();
		if (predictProbability == 1) {
			result.append("labels");
			for (int label : labels) {
				result.append(" " + label);
			}
			result.append("\n");
		}

		int correct = 0;
		int total = 0;
		for (String line : FileHelper.read(args[i])) {
			if (line.trim().length() == 0) {
				continue;
			}
			String[] parts = line.trim().split("\\s+");
			svm_node[] nodes = svm_train_modified.readNodes(parts);
			double predicted;
			if (predictProbability == 1) {
				// One estimate per class, in the order of labels, which is the order of the
				// "labels" header.
				double[] estimates = new double[labels.length];
				predicted = svm.svm_predict_probability(model, nodes, estimates);
				result.append(predicted);
				for (double estimate : estimates) {
					result.append(" " + estimate);
				}
				result.append("\n");
			} else {
				predicted = svm.svm_predict(model, nodes);
				result.append(predicted + "\n");
			}
			// The label is parsed as a double, so "1" and the prediction 1.0 match.
			if (predicted == Double.parseDouble(parts[0])) {
				correct++;
			}
			total++;
		}
		FileHelper.write(args[i + 2], result.toString());
		// With no non-blank test lines, total is 0 and the percentage prints as NaN.
		System.out.println("Accuracy = " + (100.0 * correct / total) + "% (" + correct + "/" + total + ")");
	}

}
