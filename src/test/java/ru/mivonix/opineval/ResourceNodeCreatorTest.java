/*
 * Checks that ResourceNodeCreator fetches a page, classifies each opinion it finds, and counts the
 * positive and negative ones. Before each test a BayesClassifier learns from three copies of
 * "отличный телефон" as positive and three of "ужасный телефон" as negative, and two pages are
 * served on loopback. After each test the server is stopped. describe prints the counts line
 * followed by "type fullText" for each opinion.
 */
package ru.mivonix.opineval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import ru.mivonix.model.OpNode;
import ru.mivonix.model.ResourceNode;

import com.sun.net.httpserver.HttpServer;

public class ResourceNodeCreatorTest {

	private HttpServer server;
	private BayesClassifier classifier = new BayesClassifier();

	@Before
	public void start() throws Exception {
		List<Set<String>> positive = new ArrayList<Set<String>>();
		List<Set<String>> negative = new ArrayList<Set<String>>();
		for (int i = 0; i < 3; i++) {
			positive.add(WordsFinder.getRussianWordsAsSet("отличный телефон"));
			negative.add(WordsFinder.getRussianWordsAsSet("ужасный телефон"));
		}
		classifier.learn(positive, negative, null);

		Map<String, String> pages = new HashMap<String, String>();
		pages.put("/one", "<html><body><div id=\"o1\"><p>Мой nokia отличный телефон</p></div>"
				+ "<div id=\"o2\"><p>Этот nokia ужасный телефон</p></div><p>Про nokia тут ничего</p></body></html>");
		pages.put("/two", "<html><body><p>Совсем ужасный телефон nokia</p><p>Снова ужасный телефон nokia</p></body></html>");
		server = PageServer.start(pages);
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private static String describe(ResourceNode node) {
		StringBuilder sb = new StringBuilder("pos " + node.getPos() + " neg " + node.getNeg() + "\n");
		for (OpNode n : node.getOpNodes()) {
			sb.append(n.getType() + " " + n.getFullText() + "\n");
		}
		return sb.toString();
	}

	@Test
	public void sortsOpinionsOfPageInBothModes() throws Exception {
		String url = PageServer.url(server, "/one");
		// ALL mode with a null word: texts keep their case, and the opinion the classifier calls
		// neutral is left out while addNeutral is off.
		ResourceNodeCreator creator = new ResourceNodeCreator(classifier, 1);
		assertEquals("pos 1 neg 1\ngood Мой nokia отличный телефон\nbad Этот nokia ужасный телефон\n",
				describe(creator.create(url, null, ResourceNodeCreator.ALL)));
		creator.setAddNeutral(true);
		// With addNeutral on and NEAR_WORD, the neutral paragraph is listed with type null and the
		// counts do not change; the texts come back lower-cased, as the near-word search returns
		// them.
		assertEquals("pos 1 neg 1\ngood мой nokia отличный телефон\nbad этот nokia ужасный телефон\n"
				+ "null про nokia тут ничего\n", describe(creator.create(url, "Nokia", ResourceNodeCreator.NEAR_WORD)));
	}

	@Test(expected = RuntimeException.class)
	public void unknownModeThrows() throws Exception {
		// 3 is expected to be an unknown mode and to end in a RuntimeException.
		new ResourceNodeCreator(classifier, 1).create(PageServer.url(server, "/one"), "nokia", 3);
	}

	@Test
	public void severalThreadsKeepOrderOfUrls() throws Exception {
		ResourceNodeCreator creator = new ResourceNodeCreator(classifier, 3);
		// Results are indexed like the input URLs whichever thread finishes first, and the URL
		// answered with 404 gives null at its index rather than failing the whole call.
		ResourceNode[] nodes = creator.createInSeveralThreads(new String[] { PageServer.url(server, "/two"),
				PageServer.url(server, "/missing"), PageServer.url(server, "/one") }, "nokia", ResourceNodeCreator.ALL);
		// Both /two paragraphs contain ужасный, so both count as negative.
		assertEquals("pos 0 neg 2", describe(nodes[0]).split("\n")[0]);
		assertNull(nodes[1]);
		assertEquals("pos 1 neg 1", describe(nodes[2]).split("\n")[0]);
	}

}
