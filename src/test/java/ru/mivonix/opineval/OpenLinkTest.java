/*
 * Serves one page on loopback and checks what OpenLink.getContent returns in both modes. The
 * expected strings show each line break turned into a space. With onlyBody on, only the text
 * between "<body" and "</body>" is returned.
 */
package ru.mivonix.opineval;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class OpenLinkTest {

	private HttpServer server;

	@After
	public void stop() {
		server.stop(0);
	}

	@Test
	public void givesBodyAloneUnlessOnlyBodyIsOff() throws Exception {
		server = PageServer.start(Collections.singletonMap("/page",
				"<html>\n<head><title>Заголовок</title></head>\n<body class=\"main\">\n<p>Текст отзыва</p>\n</body>\n</html>\n"));
		String url = PageServer.url(server, "/page");
		assertEquals(" class=\"main\"> <p>Текст отзыва</p> ", OpenLink.getContent(url));
		// onlyBody is static, so its earlier value is saved here and restored in finally, and
		// other tests see it unchanged.
		boolean onlyBody = OpenLink.isOnlyBody();
		OpenLink.setOnlyBody(false);
		try {
			assertEquals("<html> <head><title>Заголовок</title></head> <body class=\"main\"> <p>Текст отзыва</p> </body> </html> ",
					OpenLink.getContent(url));
		} finally {
			OpenLink.setOnlyBody(onlyBody);
		}
	}

}
