/*
 * Runs the activity's stale-database deletion as a task for a background thread.
 */
package be.solririx.voetbal.engine;

class CleanupRunnable implements Runnable {

	final DatabaseActivity activity;

	CleanupRunnable(DatabaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.deleteStaleDatabases();
	}
}
