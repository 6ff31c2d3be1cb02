/*
 * Downloads each database file on a background thread and reports one boolean to the manager's
 * current listener on the UI thread. Each file is fetched into a sibling .downloading file and
 * checked with SQLite's integrity check. Only after passing that check is it moved over the real
 * file, so a download that fails the check leaves the existing file in place. The first failure
 * stops the loop and reports false; cancellation also reports false.
 */
package be.solririx.voetbal.engine;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadTask extends AsyncTask {

	final DownloadManager manager;

	DownloadTask(DownloadManager manager) {
		this.manager = manager;
	}

	/** Delivers the result from doInBackground() to the listener. */
	protected void handleResult(Boolean result) {
		notifyListener(result);
	}

	/**
	 * Reads the listener at delivery time, so a listener swapped in by setListener gets the
	 * result; an exception thrown by the listener is printed and swallowed.
	 */
	private void notifyListener(boolean r) {
		try {
			if (manager.listener != null) {
				manager.listener.onResult(r);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	protected Boolean downloadAll(DatabaseInfo... databases) {
		for (DatabaseInfo info : manager.infos) {
			InputStream is = null;
			FileOutputStream output = null;

			try {
				// A leftover temporary from an earlier attempt is removed before writing starts.
				File file = new File(info.getFile().getAbsolutePath() + ".downloading");
				if (file.exists()) {
					file.delete();
				}
				output = new FileOutputStream(file);

				URL url = new URL(info.getUrl());
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setReadTimeout(10000 /* milliseconds */);
				conn.setConnectTimeout(15000 /* milliseconds */);
				conn.setRequestMethod("GET");
				conn.setDoInput(true);
				// Starts the query
				conn.connect();
				// The status is only logged; an error status makes getInputStream throw, which
				// lands in the catch and reports false.
				int response = conn.getResponseCode();
				Log.d("Download", "The response is: " + response);
				is = conn.getInputStream();

				byte[] buff = new byte[8192];
				int len = 0;
				while ((len = is.read(buff)) >= 0) {
					output.write(buff, 0, len);
				}
				output.flush();
				output.close();
				output = null;
				is.close();
				is = null;

				// The check runs on the temporary file, so the real database is deleted and
				// replaced only after the new copy passes.
				boolean ok = VoetbalDatabase.checkIntegrity(file);
				if (!ok) {
					return false;
				}
				if (info.getFile().exists()) {
					info.getFile().delete();
				}
				file.renameTo(info.getFile());

			} catch (Exception e) {
				if (output != null) {
					try {
						output.flush();
						output.close();
					} catch (IOException e1) {
						e.printStackTrace();
					}
					output = null;
				}
				return false;
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (output != null) {
					try {
						output.flush();
						output.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return true;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return downloadAll((DatabaseInfo[]) params);
	}

	@Override
	protected void onCancelled() {
		notifyListener(false);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((Boolean) result);
	}

}
