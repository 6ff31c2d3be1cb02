package be.solririx.voetbal.engine;

import android.content.Context;

import java.io.File;

/**
 * The file is "<code>.db" in the database directory; name holds the download URL built from the
 * same code.
 */
public class DatabaseInfo {

	private File file;

	public DatabaseInfo() {

	}

	public DatabaseInfo(Context context, String code) {
		this.file = AppUtils.getDatabaseFile(context, code + ".db");
		this.name = AppUtils.buildDownloadUrl(context, code);
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public void setName(String name) {
		this.name = name;
	}

	private String name;

	public String getName() {
		return name;
	}

}
