/*
 * Holds the outcome of a classifier test as a three-by-three table of counts, true class against
 * assigned class, plus separate positive and negative totals. All values are fixed at
 * construction. toString prints the nine table cells in one line and leaves the two totals out.
 */
package ru.mivonix.opineval;

public class TeacherTestResult {

	/**
	 * Totals are kept as passed in, and nothing checks them against the table. For example,
	 * positive need not equal the sum of the three positive-row cells.
	 */
	private int positive = 0;
	private int negative = 0;
	private int positiveClassifiedAsPositive = 0;
	private int positiveClassifiedAsNeutral = 0;
	private int positiveClassifiedAsNegative = 0;
	private int neutralClassifiedAsPositive = 0;
	private int neutralClassifiedAsNeutral = 0;
	private int neutralClassifiedAsNegative = 0;
	private int negativeClassifiedAsPositive = 0;
	private int negativeClassifiedAsNeutral = 0;
	private int negativeClassifiedAsNegative = 0;

	/**
	 * Arguments run in field order: the two totals, then the positive, neutral and negative rows,
	 * each with columns positive, neutral, negative. Swapped ints still compile, so callers must
	 * keep this order.
	 */
	public TeacherTestResult(int _positive, int _negative,
			int _positiveClassifiedAsPositive, int _positiveClassifiedAsNeutral,
			int _positiveClassifiedAsNegative, int _neutralClassifiedAsPositive,
			int _neutralClassifiedAsNeutral, int _neutralClassifiedAsNegative,
			int _negativeClassifiedAsPositive, int _negativeClassifiedAsNeutral,
			int _negativeClassifiedAsNegative) {
		positive = _positive;
		negative = _negative;
		positiveClassifiedAsPositive = _positiveClassifiedAsPositive;
		positiveClassifiedAsNeutral = _positiveClassifiedAsNeutral;
		positiveClassifiedAsNegative = _positiveClassifiedAsNegative;
		neutralClassifiedAsPositive = _neutralClassifiedAsPositive;
		neutralClassifiedAsNeutral = _neutralClassifiedAsNeutral;
		neutralClassifiedAsNegative = _neutralClassifiedAsNegative;
		negativeClassifiedAsPositive = _negativeClassifiedAsPositive;
		negativeClassifiedAsNeutral = _negativeClassifiedAsNeutral;
		negativeClassifiedAsNegative = _negativeClassifiedAsNegative;
	}

	public int getPositive() {
		return positive;
	}

	public int getNegative() {
		return negative;
	}

	public int getPositiveClassifiedAsPositive() {
		return positiveClassifiedAsPositive;
	}

	public int getPositiveClassifiedAsNeutral() {
		return positiveClassifiedAsNeutral;
	}

	public int getPositiveClassifiedAsNegative() {
		return positiveClassifiedAsNegative;
	}

	public int getNeutralClassifiedAsPositive() {
		return neutralClassifiedAsPositive;
	}

	public int getNeutralClassifiedAsNeutral() {
		return neutralClassifiedAsNeutral;
	}

	public int getNeutralClassifiedAsNegative() {
		return neutralClassifiedAsNegative;
	}

	public int getNegativeClassifiedAsPositive() {
		return negativeClassifiedAsPositive;
	}

	public int getNegativeClassifiedAsNeutral() {
		return negativeClassifiedAsNeutral;
	}

	public int getNegativeClassifiedAsNegative() {
		return negativeClassifiedAsNegative;
	}

	public String toString() {
		// For cells 5, 1, 0 in the first row, the output starts "positive classified as positive:
		// 5; positive classified as neutral: 1; positive classified as negative: 0; " and ends
		// with a trailing "; ".
		StringBuffer result = new StringBuffer();
		result.append("positive classified as positive: " + 
				getPositiveClassifiedAsPositive() + "; ");
		result.append("positive classified as neutral: " + 
				getPositiveClassifiedAsNeutral() + "; ");
		result.append("positive classified as negative: " + 
				getPositiveClassifiedAsNegative() + "; ");
		result.append("neutral classified as positive: " + 
				getNeutralClassifiedAsPositive() + "; ");
		result.append("neutral classified as neutral: " + 
				getNeutralClassifiedAsNeutral() + "; ");
		result.append("neutral classified as negative: " + 
				getNeutralClassifiedAsNegative() + "; ");
		result.append("negative classified as positive: " + 
				getNegativeClassifiedAsPositive() + "; ");
		result.append("negative classified as neutral: " + 
				getNegativeClassifiedAsNeutral() + "; ");
		result.append("negative classified as negative: " + 
				getNegativeClassifiedAsNegative() + "; ");
		return result.toString();
	}

	public static void main(String[] args) {

	}

}
