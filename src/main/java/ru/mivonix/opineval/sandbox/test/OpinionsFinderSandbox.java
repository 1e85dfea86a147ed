/*
 * Tries a regex that captures the phrase with up to four characters on each side. Here find starts
 * at the earliest fitting position and the greedy ends print "sdg nokia lumia dfh".
 */
package ru.mivonix.opineval.sandbox.test;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OpinionsFinderSandbox {

	public static void main(String[] args) {
		
		String word = "nokia lumia";
		int nearSymbolsNumber = 4;
		Pattern p = Pattern.compile(".{0,"+nearSymbolsNumber+"}"+word+".{0,"+nearSymbolsNumber+"}");
		Matcher m = p.matcher(">sggs>sdgsd<>sdg sgsd sdgsd sdg nokia lumia dfhh hdfh  < sdg< >< s");
		m.find();
		System.out.println(m.group());
		
	}

}
