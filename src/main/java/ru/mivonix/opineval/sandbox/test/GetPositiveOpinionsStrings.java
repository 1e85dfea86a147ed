/*
 * Fetches one opinions page and splits it at each "Достоинства:" label. Each review's pros text
 * and, when present, its cons text go into two lists, which are then printed.
 */
package ru.mivonix.opineval.sandbox.test;

import java.util.ArrayList;
import java.util.List;

import ru.mivonix.opineval.OpenLink;

public class GetPositiveOpinionsStrings {

	public static void main(String[] args) throws Exception {

		String content = OpenLink.getContent("http://market.yandex.ru/model-opinions.xml?modelid=7075455&hid=6427100");
		String[] parts = content.split("Достоинства:");
		List<String> positiveStrings = new ArrayList<String>();
		List<String> negativeStrings = new ArrayList<String>();
		// Starting at 1 skips the page text before the first label.
		for (int i=1; i<parts.length; i++) {
			// A chunk without "Недостатки:" gives pros only. Both texts are cut at "Комментарий:".
			String[] parts2 = parts[i].split("Недостатки:");
			positiveStrings.add(parts2[0].split("Комментарий:")[0]);
			if (parts2.length > 1) {
				negativeStrings.add(parts2[1].split("Комментарий:")[0]);
			}
		}
		System.out.println("Positive:");
		for (String s : positiveStrings) {
			System.out.println(s);
		}
		System.out.println("Negative:");
		for (String s : negativeStrings) {
			System.out.println(s);
		}
		
	}

}
