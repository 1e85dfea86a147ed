/*
 * Submits three identical tasks to a three-thread pool, and each task builds a running product and
 * prints every step. The main thread then collects the three results through their Futures and
 * prints them on one line.
 */
package ru.mivonix.opineval.sandbox.test2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TestFuture {
	public static class ECallable implements Callable<Double> {

		private String name;

		public ECallable(String _name) {
			name = _name;
		}

		@Override
		public Double call() throws Exception {
			double f = 1;
			// Multiplies 1 through 19, so f ends at 19!, printed as 1.21645100408832E17. The three
			// tasks' printed lines interleave because they run at once.
			for (int i = 1; i < 20; i++) {
				f *= i;
				System.out.println(name + " " + f);
			}
			return f;
		}

	}

	public static void main(String args[]) throws InterruptedException,
			ExecutionException {
		ECallable e1 = new ECallable("e1");
		ECallable e2 = new ECallable("e2");
		ECallable e3 = new ECallable("e3");

		ExecutorService es = Executors.newFixedThreadPool(3);
		Future f1 = es.submit(e1);
		Future f2 = es.submit(e2);
		Future f3 = es.submit(e3);
		// Each get blocks until its task ends; the pool is then shut down so the JVM can exit.
		System.out.println("e1: " + f1.get() + "; e2: " + f2.get() + "; e3: "
				+ f3.get());
		es.shutdown();
	}
}
