/*
 * The Modify button's work, on a thread of its own: reads the session of the selected monitor
 * port from the CLI, then (on the event thread) opens the session's SpanPage.
 */
package unnamed;

class ModifyTask implements Runnable {
	private final SpanTask task;

	ModifyTask(SpanTask task) {
		this.task = task;
	}

	public void run() {
		SpanTask.refreshSessionInfo(task);
	}
}
