/*
 * Naive-Bayes-style classifier over sets of words. learn estimates the share of positive
 * documents, and for each word found in more than featureThreshhold positive or negative documents
 * it estimates the chance that a document containing that word is positive. classify multiplies
 * these values over the known words and compares the positive and negative products by ratio. save
 * and load serialize the whole object, so the learned map travels with all the settings. classify
 * needs learn or load first, because the map is null until then.
 */
package ru.mivonix.opineval;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class BayesClassifier implements Classifier, Serializable{

	private static Logger logger = Logger.getLogger(BayesClassifier.class);
	
	private static final long serialVersionUID = 5055526358332582669L;

	private Map<String, Double> conditionalProbabilities;
	
	private double probabilityPositive;
	
	private int featureThreshhold = 2;
	
	private double pseudocountConstant = 0.0001;
	
	private double classificationThreashold = 2;
	
	@Override
	public void learn(List<Set<String>> positive, List<Set<String>> negative,
			List<Set<String>> neutral) {
		
		
		// The pseudocount keeps the divisor above zero when both lists are empty; 30 positive and
		// 10 negative documents give 30/40.0001, about 0.75.
		probabilityPositive = positive.size()/((positive.size()*1.0)+(negative.size()*1.0)+pseudocountConstant);
		
		Set<String> allWords = new HashSet<String>();
		for (Set<String> bow : positive){
			allWords.addAll(bow);
		}
		for (Set<String> bow : negative){
			allWords.addAll(bow);
		}
		
		conditionalProbabilities = new HashMap<String, Double>();
		
		for (String word : allWords){
			// feature weight
			double inPositive = 0.0;
			for (Set<String> bow : positive){
				if (bow.contains(word)){
					inPositive += 1.0;
				}
			}
			double inNegative = 0.0;
			for (Set<String> bow : negative){
				if (bow.contains(word)){
					inNegative += 1.0;
				}
			}
			
			// Counts are per document because each bag is a set; with the default threshold of 2,
			// a word must occur in at least 3 documents of one class.
			if ((inPositive > featureThreshhold) || (inNegative > featureThreshhold)){
				// conditional probability
				conditionalProbabilities.put(word, (inPositive/(inPositive+inNegative+pseudocountConstant))+pseudocountConstant);
			}
		}
	}

	@Override
	public int classify(Set<String> words) {
		
		double pos = probabilityPositive;
		double neg = (1-probabilityPositive);
		
		for (String word : words){
			if (conditionalProbabilities.get(word) != null){
				pos *= conditionalProbabilities.get(word);
				neg *= (1-conditionalProbabilities.get(word));
			}	
		}
		logger.info("classifying: " + words+ " positive votes: " + pos + " negative votes: " + neg);
		// Adding the pseudocount to both sides avoids division by zero. With pos 0.06, neg 0.02
		// and threshold 2, the ratio is 0.0601/0.0201, about 2.99, so the result is POSITIVE; when
		// neither ratio passes the threshold, the result is NEUTRAL.
		if ((pos+pseudocountConstant)/(neg+pseudocountConstant) > classificationThreashold){
			logger.info(words + " classified positive");
			return POSITIVE;
		} else if ((neg+pseudocountConstant)/(pos+pseudocountConstant) > classificationThreashold){
			logger.info(words + " classified negative");
			return NEGATIVE;
		}
		logger.info(words + " classified neutral");
		return NEUTRAL;
	}
	
	@Override
	public void save(final String path) throws IOException {
		FileOutputStream fos = new FileOutputStream(path);
		try {
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(this);
			oos.close();
		} finally {
			fos.close();
		}
	}
	
	@Override
	public Classifier load(final String path) throws IOException, ClassNotFoundException{
		Classifier result = null;
		FileInputStream fis = new FileInputStream(path);
		try {
			ObjectInputStream ois = new ObjectInputStream(fis);
			// The object read from the file is returned and this instance is left unchanged, so
			// callers must use the return value.
			result = (Classifier)ois.readObject();
			ois.close();
		} finally {
			fis.close();
		}
		return result;
	}

	public Map<String, Double> getConditionalProbabilities() {
		return conditionalProbabilities;
	}

	public double getProbabilityPositive() {
		return probabilityPositive;
	}

	public int getFeatureThreshhold() {
		return featureThreshhold;
	}

	public void setFeatureThreshhold(int featureThreshhold) {
		this.featureThreshhold = featureThreshhold;
	}

	public double getClassificationThreashold() {
		return classificationThreashold;
	}

	public void setClassificationThreashold(double classificationThreashold) {
		this.classificationThreashold = classificationThreashold;
	}

	public double getPseudocountConstant() {
		return pseudocountConstant;
	}

	public void setPseudocountConstant(double pseudocountConstant) {
		this.pseudocountConstant = pseudocountConstant;
	}


}
