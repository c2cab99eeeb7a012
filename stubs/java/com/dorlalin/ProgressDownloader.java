/*
 * Saves the first URL's response body to the target file in the background, setting downloading
 * meanwhile and recording saveName as done on success.
 */
package com.dorlalin;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;

/**
 * Stand-in for the SDK's background downloader: saves the URL's body into the target file, or
 * into the app's file named saveName when no target is given.
 */
final class ProgressDownloader extends AsyncTask<String, Void, File> {
	static boolean downloading;
	static boolean paused;
	static Map<String, Boolean> downloadStates = new HashMap<String, Boolean>();

	private final Context context;
	private final File target;
	private final String saveName;

	ProgressDownloader(Context context, File target, String note, String packageName, String saveName,
			String title) {
		this.context = context;
		this.target = target != null ? target : context.getFileStreamPath(saveName);
		this.saveName = saveName;
	}

	@Override
	protected File doInBackground(String... urls) {
		downloading = true;
		try {
			HttpResponse response = (HttpResponse) new DownloadManager(context).fetch(urls[0], null, null)[0];
			OutputStream out = new FileOutputStream(target);
			try {
				response.getEntity().writeTo(out);
			} finally {
				out.close();
			}
			downloadStates.put(saveName, true);
			return target;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			downloading = false;
		}
	}
}
