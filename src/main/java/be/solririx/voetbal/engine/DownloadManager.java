/*
 * Starts one DownloadTask over a set of database descriptions. It holds the listener that the task
 * reads when it finishes, so setListener can redirect the result to a newer receiver.
 */
package be.solririx.voetbal.engine;

public class DownloadManager {

	DatabaseInfo[] infos;
	DownloadListener listener;

	private DownloadManager() {
	}

	public static DownloadManager start(DatabaseInfo[] infos, DownloadListener listener) {
		DownloadManager manager = new DownloadManager();
		manager.infos = infos;
		manager.listener = listener;
		manager.execute();
		return manager;
	}

	private void execute() {
		DownloadTask task = new DownloadTask(this);
		task.execute(infos);
	}

	public void setListener(DownloadListener listener) {
		this.listener = listener;
	}

}
