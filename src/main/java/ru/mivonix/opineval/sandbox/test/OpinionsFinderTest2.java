/*
 * Extracts opinion strings from one review page with OpinionsFinder, times the extraction in
 * nanoseconds and prints each string with its id.
 */
package ru.mivonix.opineval.sandbox.test;

import java.io.IOException;
import java.util.List;

import org.apache.log4j.BasicConfigurator;

import ru.mivonix.opineval.OpinionsFinder;
import ru.mivonix.opineval.StringWithAdditions;

public class OpinionsFinderTest2 {

	public static void main(String[] args) throws IOException {

		// Adds a console appender to the root logger so log output is shown.
		BasicConfigurator.configure();

		String url1 = "http://irecommend.ru/content/apple-apple-iphone-4-32gb";
		OpinionsFinder.setMinimumWordsNumber(4);
		long startTime = System.nanoTime();
		List<StringWithAdditions> opinions = OpinionsFinder.getStringsWithAdditionsFromUrlJsoup(url1);
		// The measured time covers only the extraction call, not the printing below.
		long time = System.nanoTime() - startTime;
		for (StringWithAdditions s : opinions) {
			System.out.println(s.getMainString() + " id=" + s.getId());
		}
		System.out.println("time: " + time);
	
	}

}
