package com.dorlalin;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;

/**
 * Stand-in for the SDK's file helper: writes a text file under external storage.
 */
final class SDKUtils {
	SDKUtils(Context context) {
	}

	void saveDataToLocal(String data, String fileName, String dir, boolean append) throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), dir);
		folder.mkdirs();
		FileWriter writer = new FileWriter(new File(folder, fileName), append);
		try {
			writer.write(data);
		} finally {
			writer.close();
		}
	}
}
