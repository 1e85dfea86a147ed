/*
 * Contract for a three-way word-set classifier: learn from labelled word sets, classify one set as
 * POSITIVE (1), NEGATIVE (2) or NEUTRAL (3), and save to or load from a file path.
 */
package ru.mivonix.opineval;

import java.io.IOException;
import java.util.List;
import java.util.Set;

public interface Classifier {
	
	public static final int POSITIVE = 1;
	
	public static final int NEGATIVE = 2;
	
	public static final int NEUTRAL = 3;
	
	public void learn(final List<Set<String>> positive, final List<Set<String>> negative, final List<Set<String>>neutral);
	
	public void save(final String path) throws IOException;
	
	public Classifier load(final String path) throws IOException, ClassNotFoundException;
	
	public int classify(final Set<String> words);
	
}
