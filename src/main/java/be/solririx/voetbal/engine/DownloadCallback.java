/*
 * Relays a download result to the activity: clears the shared manager and downloading flag, then
 * calls the success or failure handler.
 */
package be.solririx.voetbal.engine;

class DownloadCallback implements DownloadListener {

	final DatabaseActivity activity;

	DownloadCallback(DatabaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(boolean result) {
		DatabaseActivity.downloader = null;
		activity.downloading = false;
		if (result) {
			activity.onDownloadSucceeded();
		} else {
			activity.onDownloadFailed();
		}
	}

}
