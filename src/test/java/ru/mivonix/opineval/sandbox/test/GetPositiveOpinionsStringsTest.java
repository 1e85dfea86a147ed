/*
 * Runs GetPositiveOpinionsStrings.main against a page served on loopback and checks its printed
 * output. The page holds two reviews. The expected output lists both pros under Positive and the
 * single cons under Negative, and the text after Комментарий is never printed.
 */
package ru.mivonix.opineval.sandbox.test;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.Properties;

import org.junit.Test;

import ru.mivonix.opineval.PageServer;

import com.sun.net.httpserver.HttpServer;

public class GetPositiveOpinionsStringsTest {

	@Test
	public void printsProsOfAReviewWithoutCons() throws Exception {
		HttpServer server = PageServer.start(Collections.singletonMap("/model-opinions.xml",
				"<html><body>Достоинства: яркий экран Недостатки: слабая батарея Комментарий: доволен"
				+ " Достоинства: громкий звук Комментарий: без недостатков</body></html>"));
		// the fixed address is reached through the proxy settings, as with the stand-in site
		Properties properties = (Properties) System.getProperties().clone();
		// PageServer matches only the path, so the request has to be for /model-opinions.xml; the
		// properties cloned above are put back in finally so that later tests connect directly.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			GetPositiveOpinionsStrings.main(new String[0]);
		} finally {
			System.setOut(out);
			System.setProperties(properties);
			server.stop(0);
		}
		assertEquals("Positive:\n яркий экран \n громкий звук \nNegative:\n слабая батарея \n", printed.toString("UTF-8"));
	}

}
