/*
 * Runs submitted tasks on a few background threads of its own, so several members are asked at
 * once.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskQueue {

	private final ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
		Thread t = new Thread(r, "TaskQueue");
		t.setDaemon(true);
		return t;
	});

	public void submit(Runnable task) {
		executor.execute(task);
	}
}
