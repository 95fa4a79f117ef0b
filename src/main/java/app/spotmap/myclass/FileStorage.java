/*
 * Maps relative names onto paths under the device's external storage root and creates, checks or
 * deletes files and directories there.
 */
package app.spotmap.myclass;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public final class FileStorage {
	
	private String rootPath = Environment.getExternalStorageDirectory() + "/";

	/**
	 * Parent directories must already exist, or createNewFile throws IOException; if the file
	 * already exists it is left unchanged and still returned.
	 */
	public final File createFile(String name) throws IOException {
		File file = new File(rootPath + name);
		file.createNewFile();
		return file;
	}

	public final String getRootPath() {
		return rootPath;
	}

	public final boolean deleteFile(String name) {
		File file = new File(this.rootPath + name);
		if (file.exists() && !file.isDirectory()) {
			file.delete();
			return true;
		}

		return false;
	}

	public final File createDirectory(String name) {
		File file = new File(rootPath + name);
		file.mkdirs();
		return file;
	}

	public final boolean fileExists(String name) {
		return new File(rootPath + name).exists();
	}
}
