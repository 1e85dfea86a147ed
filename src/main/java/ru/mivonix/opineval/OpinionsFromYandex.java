/*
 * Downloads review pages and cuts their text into pros and cons pieces using the Russian labels
 * for advantages, disadvantages and comment, then stores each piece as its own numbered text file.
 * getOpinions takes the text after each advantages label up to the disadvantages label as
 * positive, and the text after that up to the comment label as negative. main reads a list of
 * links from a file, collects the pieces from every page and writes them into two folders.
 */
package ru.mivonix.opineval;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class OpinionsFromYandex {
	/**
	 * (fills the given lists with opinions from given page)
	 * @param url
	 * @param positive (cleared before filling)
	 * @param negative (cleared before filling)
	 * @throws UnsupportedEncodingException
	 * @throws IOException
	 */
	public static void getOpinions(String url, List<String> positive, List<String> negative) throws UnsupportedEncodingException, IOException {
		String content = OpenLink.getContent(url);
		
		// parts[0] is the text before the first label, so the loop starts at 1; for example "x
		// Достоинства: a Недостатки: b Комментарий: c" yields positive " a " and negative " b ".
		String[] parts = content.split("Достоинства:");
		positive.clear();
		negative.clear();
		for (int i = 1; i < parts.length; i++) {
			try {
				// Without a disadvantages label subParts has one element, and subParts[1] throws;
				// the catch then drops the whole section.
				String[] subParts = parts[i].split("Недостатки:");
				
				String pos = subParts[0];
				String neg = subParts[1].split("Комментарий:")[0];
				
				// Both pieces are added only after both are cut, so the two lists stay equal in
				// length and index i in each comes from the same section.
				positive.add(pos);
				negative.add(neg);
			} catch (Exception e) {
				// malformed opinion is skipped
			}
			
		}
	}
	
	
	
	public static void main(String[] args) throws IOException {
		
		if (args.length < 3) {
			System.out.println("Please supply file name as first argument, folder for positive opinions as second and for negative as third");
			return;
		}

		List<String> links = FileHelper.read(args[0]);
		String positiveFolder = args[1];
		String negativeFolder = args[2];

		
		List<String> allPositive = new ArrayList<String>();
		List<String> allNegative = new ArrayList<String>();


		for (String link : links) {
			List<String> positive = new ArrayList<String>();
			List<String> negative = new ArrayList<String>();
					
			getOpinions(link, positive, negative);
			allPositive.addAll(positive);
			allNegative.addAll(negative);
		}
		
		// File names are positions in the combined lists across all links, so positive i.txt and
		// negative i.txt belong to the same section.
		for (int i = 0; i < allPositive.size(); i++) {
			FileHelper.write(positiveFolder + "/" + i + ".txt", allPositive.get(i));
		}
		
		for (int i = 0; i < allNegative.size(); i++) {
			FileHelper.write(negativeFolder + "/" + i + ".txt", allNegative.get(i));
		}
		
	}
	
	
}
