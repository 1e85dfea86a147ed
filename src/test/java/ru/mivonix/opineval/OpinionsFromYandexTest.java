/*
 * Runs the links-to-folders command against pages served on loopback. The links file lists one URL
 * per line, and reviews are written as numbered files into a positive and a negative folder.
 * Review b has no Недостатки part, and the expected counts show it yields no file in either
 * folder: three reviews give two files each. The second test checks that with only two arguments
 * the usage message is printed and nothing is written.
 */
package ru.mivonix.opineval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

public class OpinionsFromYandexTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesPairedProsAndConsOfAllLinks() throws Exception {
		Map<String, String> pages = new HashMap<String, String>();
		pages.put("/1", "<html><body><h1>Отзывы</h1>"
				+ "<div id=\"a\">Достоинства: яркий экран Недостатки: слабая батарея Комментарий: доволен</div>"
				+ "<div id=\"b\">Достоинства: громкий звук Комментарий: без недостатков</div></body></html>");
		pages.put("/2", "<html><body><div id=\"c\">Достоинства: низкая цена Недостатки: плохая камера</div></body></html>");
		HttpServer server = PageServer.start(pages);
		try {
			File links = folder.newFile("links.txt");
			FileHelper.write(links.getPath(), PageServer.url(server, "/1") + "\n" + PageServer.url(server, "/2") + "\n");
			File pos = folder.newFolder("positive");
			File neg = folder.newFolder("negative");
			OpinionsFromYandex.main(new String[] { links.getPath(), pos.getPath(), neg.getPath() });

			assertEquals(2, pos.list().length);
			assertEquals(2, neg.list().length);
			// Each part runs from just after its label to the next label, and the spaces around it
			// in the page are kept.
			assertEquals(" яркий экран ", FileHelper.read(pos + "/0.txt").get(0));
			assertEquals(" слабая батарея ", FileHelper.read(neg + "/0.txt").get(0));
			assertEquals(" низкая цена ", FileHelper.read(pos + "/1.txt").get(0));
			// No label follows the cons of the last review, so its text keeps the trailing </div>.
			assertEquals(" плохая камера</div>", FileHelper.read(neg + "/1.txt").get(0));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void printsUsageAndWritesNothingWithoutThreeArguments() throws Exception {
		File links = folder.newFile("links.txt");
		File pos = folder.newFolder("positive");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped for a UTF-8 buffer so the message can be read back, and the
		// original stream is restored in finally.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			OpinionsFromYandex.main(new String[] { links.getPath(), pos.getPath() });
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString("UTF-8").startsWith("Please supply file name"));
		assertEquals(0, pos.list().length);
	}

}
