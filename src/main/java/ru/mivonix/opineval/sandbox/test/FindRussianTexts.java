/*
 * Prints one page's content twice through OpenLink, first as OpenLink is set up and then after
 * setOnlyBody(false), so the two outputs can be compared.
 */
package ru.mivonix.opineval.sandbox.test;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import ru.mivonix.opineval.OpenLink;

public class FindRussianTexts {

	public static void main(String[] args) throws UnsupportedEncodingException, IOException {

		String text = OpenLink.getContent("http://market.yandex.ru/model.xml?modelid=8218563&hid=91491");
		System.out.println(text);
		OpenLink.setOnlyBody(false);
		text = OpenLink.getContent("http://market.yandex.ru/model.xml?modelid=8218563&hid=91491");
		System.out.println(text);
		
	}

}
