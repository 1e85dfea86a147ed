/*
 * Runs three tasks on a three-thread pool, and each task prints its worker thread's id and returns
 * that id as a Double. main waits on a latch that the tasks count down, then reads the futures in
 * submission order into an array and prints each value.
 */
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class Sandbox1 {

	

	public static void main(String[] args) {
		int length = 3;
		 
		// The count equals the number of tasks, so await returns only after every task has called
		// countDown.
		final CountDownLatch doneSignal = new CountDownLatch(length);
		
		ExecutorService eService = Executors.newFixedThreadPool(3);
		Double[] result = new Double[length];
		List<Future<Double>> futures = new ArrayList<Future<Double>>();
		for (int i = 0; i < length; i++) {
			class RNCCallable implements Callable<Double> {

				
				private String url;
				private String word;
				private int mode;
				
				public RNCCallable(final String _url, final String _word, final int _mode) {
					url = _url;
					word = _word;
					mode = _mode;
				}
				
				@Override
				public Double call()  throws Exception{
					System.out.println("thread " + " " + Thread.currentThread().getId() + " started");
					Double result = Thread.currentThread().getId()*1.0;
					doneSignal.countDown();
					return result;
				}
			}
			futures.add(eService.submit(new RNCCallable("", "", 4)));
		}
		try {
			doneSignal.await();
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		for (int i = 0; i < length; i++) {
			try {
				// countDown runs before call returns, so get still blocks until that value is
				// ready; if get throws, the slot stays null and prints as "d: null".
				result[i] = futures.get(i).get();
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (ExecutionException e) {
				e.printStackTrace();
			}
		}
		eService.shutdown();
		for (Double d : result) {
			System.out.println("d: " + d);
		}
		
		
	
	}

}
