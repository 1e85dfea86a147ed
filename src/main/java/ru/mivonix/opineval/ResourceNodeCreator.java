/*
 * Turns a web page into a ResourceNode of classified opinions. create fetches candidate strings
 * through OpinionsFinder, either near a word or all Russian-looking sentences depending on the
 * mode, classifies each one's word set with the shared Classifier and counts positives and
 * negatives. createInSeveralThreads submits one create per URL to the pool made in the
 * constructor, waits on a latch for up to timeout milliseconds, then collects each future with a
 * short per-get wait, leaving null for failures.
 */
package ru.mivonix.opineval;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.log4j.Logger;

import ru.mivonix.model.OpNode;
import ru.mivonix.model.ResourceNode;

public class ResourceNodeCreator {
	private Classifier classifier;
	/**
	 * Fixed pool of _numberOfThreads threads shared by every createInSeveralThreads call; tasks
	 * from several calls queue in the same pool.
	 */
	ExecutorService eService = null;
	/**
	 * determines whether add neutral opinions to the list.
	 */
	private boolean addNeutral = false;
	
	private static Logger logger = Logger.getLogger(ResourceNodeCreator.class);
	
	/**
	 * Mode values compared in create; any other value makes create throw a RuntimeException.
	 */
	public static int NEAR_WORD = 1;
	public static int ALL = 2;
	
	/**
	 * Total milliseconds createInSeveralThreads waits on the latch; the two-argument constructor
	 * uses 10000.
	 */
	private final long timeout;
	
	/**
	 * Milliseconds each Future.get waits after the latch wait; a task still running by then yields
	 * null.
	 */
	private final long perGetTimeout = 10;
	
	
	public ResourceNodeCreator(Classifier _classifier, int _numberOfThreads) {
		this.classifier = _classifier;
		eService = Executors.newFixedThreadPool(_numberOfThreads);
		this.timeout = 10000;
	}
	
	public ResourceNodeCreator(Classifier _classifier, int _numberOfThreads, long _timeout) {
		this.classifier = _classifier;
		eService = Executors.newFixedThreadPool(_numberOfThreads);
		this.timeout = _timeout;
	}
	
	
	/**
	 * Creates node.
	 */
	public ResourceNode create(String url, String word, int mode) throws IOException {
		
		List<StringWithAdditions> opinions = null;
		if (mode == NEAR_WORD) {
			opinions = OpinionsFinder.getNearestStringsWithAdditionsFromUrl(url, word);
		} else if (mode == ALL) {
			// In ALL mode word is ignored, and opinions come with the id of the enclosing or
			// preceding tag.
			opinions = OpinionsFinder.getStringsWithAdditionsFromUrlJsoup(url);
		} else 
			throw new RuntimeException("Unknown ResourceNodeCreator mode");
		
		List<OpNode> opNodes = new ArrayList<OpNode>();
		
		ResourceNode resourceNode = new ResourceNode();
		resourceNode.setUrl(url);
		int positiveCount = 0;
		int negativeCount = 0;

		for (StringWithAdditions opinion : opinions) {
			OpNode opNode = new OpNode();
			boolean toAdd = true;
			
			// The same main string fills short, long and full text; only its Russian words are
			// passed to the classifier.
			Set<String> words = WordsFinder.getRussianWordsAsSet(opinion.getMainString());
			opNode.setShortText(opinion.getMainString());
			opNode.setLongText(opinion.getMainString());
			opNode.setFullText(opinion.getMainString());
			opNode.setUri(url);
			opNode.setId(opinion.getId());
			
			int classificationResult = classifier.classify(words);
			
			// anything but positive or negative is neutral
			if (classificationResult == Classifier.POSITIVE) {
				positiveCount++;
				opNode.setType("good");
			} else if (classificationResult == Classifier.NEGATIVE) {
				negativeCount++;
				opNode.setType("bad");
			} else if (! addNeutral) {
				// Neutral results count toward neither total; with addNeutral on they are kept
				// with no type set.
				toAdd = false;
			}
			if (toAdd)
				opNodes.add(opNode);
		}
		
		resourceNode.setOpNodes(opNodes);
		resourceNode.setPos(positiveCount);
		resourceNode.setNeg(negativeCount);
		
		
		System.out.println("thread  " + Thread.currentThread().getId() + " nearly ended");
		return resourceNode;
	}
	
	
	/**
	 * Создает несколько RN в нескольких потоках
	 * @param urls
	 * @param word
	 * @param mode
	 * @return nodes in the order of urls, null for failed or timed out ones
	 */
	public ResourceNode[] createInSeveralThreads(final String[] urls, final String word, final int mode) {
		
		// One count per URL; each task counts down in finally, so failed tasks also release the
		// latch and await can return before the timeout.
		final CountDownLatch doneSignal = new CountDownLatch(urls.length);

		class RNCCallable implements Callable<ResourceNode> {
			private String url;
			private String word;
			private int mode;

			public RNCCallable(String _url, String _word, int _mode) {
				this.url = _url;
				this.word = _word;
				this.mode = _mode;
			}
			
			@Override
			public ResourceNode call() throws Exception {
				ResourceNode result = null;
				try { 
					System.out.println("thread  " + Thread.currentThread().getId() + " started");
					// Called on the outer instance, so all tasks share its classifier and
					// addNeutral setting.
					result = ResourceNodeCreator.this.create(url, word, mode);
				} finally {
					doneSignal.countDown();
				}
				return result;
			}
		}
		
		 ResourceNode[] result = new ResourceNode[urls.length];
		 
		 List<Future<ResourceNode>> futures = new ArrayList<Future<ResourceNode>>();

		for (int i = 0; i < urls.length; i++) {
			futures.add(eService.submit(new RNCCallable(urls[i], word, mode)));
		}

		
		//sleep till all done
		try {
			// The boolean result of await is not checked; the per-get timeout below decides what
			// is late. Worst case for 5 URLs and 10000 ms is about 10000 + 5 × 10 = 10050 ms.
			doneSignal.await(timeout, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e1) {
			logger.error("Error waiting " + e1);
		}
		
		
		for (int i = 0; i < urls.length; i++) {
			try {
				// A task that times out is not cancelled and keeps running in the pool; only its
				// slot here is null.
				result[i] = futures.get(i).get(perGetTimeout, TimeUnit.MILLISECONDS);
			} catch (InterruptedException e) {
				logger.error("Error executing createInSeveralThreads " + e);
				result[i] = null;
			} catch (ExecutionException e) {
				logger.error("Error executing createInSeveralThreads " + e);
				result[i] = null;
			} catch (TimeoutException e) {
				logger.error("Error executing createInSeveralThreads " + e);
				result[i] = null;
			}
		}
		
		
		return result;
	}
	
	public boolean isAddNeutral() {
		return addNeutral;
	}

	/**
	 * determines whether add neutral opinions to the list.
	 */
	public void setAddNeutral(boolean addNeutral) {
		this.addNeutral = addNeutral;
	}
	

	/**
	 * Demo that loads a serialized classifier, keeps neutral opinions and prints counts and texts
	 * for one page in ALL mode.
	 */
	public static void main(String[] args) throws ClassNotFoundException, IOException {
		
		
		Classifier cl = new BayesClassifier();
		cl = cl.load("1.classifier");
		ResourceNodeCreator rnc = new ResourceNodeCreator(cl, 3);
		rnc.setAddNeutral(true);
		ResourceNode rn = rnc.create("http://market.yandex.ru/model-opinions.xml?CMD=-RR=9,0,0,0-PF=1801946~EQ~sel~1870655-PF=2142398356~EQ~sel~337230231-PF=1801946~EQ~sel~1870655-PF=2142398356~EQ~sel~337230231-VIS=470-CAT_ID=432460-EXC=1-PG=10&modelid=7071301&hid=91013", "asus", ALL);
		
		System.out.println("pos: " + rn.getPos() + " neg: " + rn.getNeg());
		for (OpNode n : rn.getOpNodes()) {
			System.out.println(n.getFullText());
		}
		
	}
	
	
}
