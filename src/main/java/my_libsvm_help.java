/*
 * Formats libsvm problems and node arrays as one-line text for printing, with each node as
 * "index#value" and each entry followed by a space; the nodes (1, 1.0) and (2, 1.0) give
 * "n[0]=1#1.0 n[1]=2#1.0 ".
 */
import libsvm.svm_node;
import libsvm.svm_problem;

public class my_libsvm_help {
	
	public static String convertProblemToString(svm_problem problem){
		StringBuffer sb = new StringBuffer();
		sb.append("l=" + problem.l + " ");
		// Walks x.length and y.length rather than l, so every row present is printed.
		for (int i=0; i<problem.x.length;i++){
			for (int j=0;j<problem.x[i].length;j++)
				sb.append("x[" + i + "][" + j + "]=" + convertNodeToString(problem.x[i][j]) + " ");
		}
		for (int i=0; i<problem.y.length;i++){
				sb.append("y[" + i + "]=" +  problem.y[i] + " ");
		}
		return sb.toString();
	}

	
	public static String convertNodeToString(svm_node node){
		return node.index + "#" + node.value;
	}
	
	public static String convertNodeArrayToString(svm_node[] nodeArray){
		StringBuffer result = new StringBuffer();
		for (int i=0; i<nodeArray.length; i++){
			result.append("n[" + i + "]=" + convertNodeToString(nodeArray[i]) + " ");
		}
		return result.toString();
	}
	
	public static void main(String[] args) {
	}

}
