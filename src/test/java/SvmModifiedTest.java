/*
 * Runs the libsvm command-line tools for training and prediction end to end on files in a
 * temporary folder. DATA holds ten rows: five labelled 1 with both features near 1, and five
 * labelled -1 with both near 0. The first test trains a model, predicts plain labels, then
 * predicts again with -b 1 and checks the header and probability columns. The second trains with
 * probability switched off and expects -b 1 to stop before any result file is written.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import libsvm.svm;
import libsvm.svm_parameter;
import libsvm.svm_problem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.mivonix.opineval.FileHelper;

public class SvmModifiedTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Rows labelled 1 come first, and libsvm orders a model's labels by first appearance, which is
	 * why the header is expected as "labels 1 -1".
	 */
	private static final String DATA = "1 1:1 2:0.9\n1 1:0.9 2:1\n1 1:1 2:1\n1 1:0.8 2:1\n1 1:1 2:0.8\n"
			+ "-1 1:0 2:0.1\n-1 1:0.1 2:0\n-1 1:0 2:0\n-1 1:0.2 2:0\n-1 1:0 2:0.2\n";

	private String file(String name) {
		return new File(folder.getRoot(), name).getPath();
	}

	@Test
	public void trainsAndPredictsPlainLabelsAndWithB1Probabilities() throws Exception {
		FileHelper.write(file("train"), DATA);
		FileHelper.write(file("test"), "1 1:0.95 2:0.9\n-1 1:0.05 2:0.1\n");
		svm_train_modified.main(new String[] { file("train"), file("model") });
		svm_predict_modified.main(new String[] { file("test"), file("model"), file("result") });
		assertEquals(Arrays.asList("1.0", "-1.0"), FileHelper.read(file("result")));

		svm_predict_modified.main(new String[] { "-b", "1", file("test"), file("model"), file("probabilities") });
		List<String> result = FileHelper.read(file("probabilities"));
		assertEquals("labels 1 -1", result.get(0));
		String[] first = result.get(1).split(" ");
		assertEquals("1.0", first[0]);
		// The columns after the predicted label follow the header order, so first[1] is the
		// estimate for 1 and first[2] the estimate for -1; the positive row must favour 1.
		assertTrue(Double.parseDouble(first[1]) > Double.parseDouble(first[2]));
		assertTrue(result.get(2).startsWith("-1.0 "));
		// The header plus one line per test row: two rows give three lines.
		assertEquals(3, result.size());
	}

	@Test
	public void refusesB1OnAModelWithoutProbabilities() throws Exception {
		FileHelper.write(file("test"), "1 1:0.95 2:0.9\n-1 1:0.05 2:0.1\n");
		FileHelper.write(file("train"), DATA);
		svm_problem problem = svm_train_modified.readProblem(file("train"));
		svm_parameter parameter = svm_train_modified.defaultParameter(problem);
		// This is the only change from defaultParameter, so svm_check_probability_model returns 0
		// for this model.
		parameter.probability = 0;
		svm.svm_save_model(file("model"), svm.svm_train(problem, parameter));

		svm_predict_modified.main(new String[] { "-b", "1", file("test"), file("model"), file("result") });
		// main prints its message and returns before FileHelper.write, so the result file never
		// exists.
		assertFalse(new File(file("result")).exists());
	}

}
