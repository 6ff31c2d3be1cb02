package be.solririx.voetbal.engine;

import android.content.Context;

import java.io.File;

/**
 * The file is "<code>.db" in the database directory; url holds the download URL built from the
 * same code.
 */
public class DatabaseInfo {

	private File file;

	public DatabaseInfo() {

	}

	public DatabaseInfo(Context context, String code) {
		this.file = AppUtils.getDatabaseFile(context, code + ".db");
		this.url = AppUtils.buildDownloadUrl(context, code);
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	private String url;

	public String getUrl() {
		return url;
	}

}
