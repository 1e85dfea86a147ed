import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import libsvm.svm;
import libsvm.svm_node;
import libsvm.svm_parameter;
import libsvm.svm_problem;
import ru.mivonix.opineval.FileHelper;

/**
 * Trains a model on a file in libsvm's sparse text format, a line being
 * "label index:value index:value ...", and saves it. Arguments: training file, model file.
 */
public class svm_train_modified {

	public static void main(String[] args) throws IOException {
		svm_problem problem = readProblem(args[0]);
		// defaultParameter sets probability to 1, so the saved model accepts svm_predict_modified
		// -b 1.
		svm.svm_save_model(args[1], svm.svm_train(problem, defaultParameter(problem)));
	}

	/**
	 * The labelled rows of a file in the sparse text format; blank lines are skipped.
	 */
	static svm_problem readProblem(String path) throws IOException {
		List<Double> labels = new ArrayList<Double>();
		List<svm_node[]> rows = new ArrayList<svm_node[]>();
		for (String line : FileHelper.read(path)) {
			if (line.trim().length() == 0) {
				continue;
			}
			String[] parts = line.trim().split("\\s+");
			// Labels become doubles, so "-1" is stored as -1.0 and predictions print as "1.0" and
			// "-1.0".
			labels.add(Double.parseDouble(parts[0]));
			rows.add(readNodes(parts));
		}

		svm_problem problem = new svm_problem();
		// problem.l counts only non-blank lines; y[i] is the label of x[i], both in file order.
		problem.l = rows.size();
		problem.x = rows.toArray(new svm_node[problem.l][]);
		problem.y = new double[problem.l];
		for (int i = 0; i < problem.l; i++) {
			problem.y[i] = labels.get(i);
		}
		return problem;
	}

	/**
	 * libsvm's usual defaults: C-SVC with an RBF kernel, gamma = 1/the highest feature index;
	 * probability estimates are trained too, so that svm_predict_modified -b 1 can use the model.
	 */
	static svm_parameter defaultParameter(svm_problem problem) {
		// Scans every row, e.g. rows using indices 1 and 2 give maxIndex 2 and gamma 0.5.
		int maxIndex = 0;
		for (svm_node[] nodes : problem.x) {
			for (svm_node node : nodes) {
				maxIndex = Math.max(maxIndex, node.index);
			}
		}
		svm_parameter parameter = new svm_parameter();
		parameter.svm_type = svm_parameter.C_SVC;
		parameter.kernel_type = svm_parameter.RBF;
		parameter.degree = 3;
		// Rows without any index:value pair leave maxIndex 0, so gamma is 0 rather than a division
		// by zero.
		parameter.gamma = maxIndex > 0 ? 1.0 / maxIndex : 0;
		parameter.coef0 = 0;
		parameter.nu = 0.5;
		parameter.cache_size = 100;
		parameter.C = 1;
		parameter.eps = 1e-3;
		parameter.p = 0.1;
		parameter.shrinking = 1;
		parameter.probability = 1;
		parameter.nr_weight = 0;
		parameter.weight_label = new int[0];
		parameter.weight = new double[0];
		return parameter;
	}

	/**
	 * The nodes of one split line; parts[0], the label, is skipped.
	 */
	static svm_node[] readNodes(String[] parts) {
		// Pairs keep the order of the line and are not sorted; libsvm's kernels expect ascending
		// indices.
		svm_node[] nodes = new svm_node[parts.length - 1];
		for (int i = 1; i < parts.length; i++) {
			// A part with no ":" makes pair[1] throw ArrayIndexOutOfBoundsException.
			String[] pair = parts[i].split(":");
			nodes[i - 1] = new svm_node();
			nodes[i - 1].index = Integer.parseInt(pair[0]);
			nodes[i - 1].value = Double.parseDouble(pair[1]);
		}
		return nodes;
	}

}
