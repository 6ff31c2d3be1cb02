/*
 * Receives a download's outcome: true on success, false on failure or cancellation.
 */
package be.solririx.voetbal.engine;

public interface DownloadListener {

	void onResult(boolean result);

}
