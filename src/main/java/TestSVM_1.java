/*
 * Calls svm_predict_modified.main with the flag "-b" "1", then the input, model and result file
 * names, which is the argument order of libsvm's svm-predict tool.
 */
import java.io.IOException;

public class TestSVM_1 {

	public static void main(String[] args) throws IOException{
		String inputFileName = "/home/user/Programming/libsvm-3.14/myTrainFile";
		String modelFileName = "/home/user/Programming/libsvm-3.14/badModel";
		String resultFileName = "/home/user/Programming/libsvm-3.14/resultFile"; 
		svm_predict_modified.main(new String[]{
				"-b", 
				"1",
				inputFileName,
				modelFileName,
				resultFileName
		});

	}
	
}
