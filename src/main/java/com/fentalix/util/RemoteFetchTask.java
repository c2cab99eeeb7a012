/*
 * Fetches a URL's body off the main thread and hands it to a StreamCallback as an in-memory
 * stream. doInBackground expects the URL as the first string argument and runs an HTTP GET.
 * onPostExecute then delivers the result, which is null if the fetch or parse threw.
 */
package com.fentalix.util;

import android.os.AsyncTask;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URI;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

import com.fentalix.net.StreamCallback;

public final class RemoteFetchTask extends AsyncTask {
	private StreamCallback callback;

	public RemoteFetchTask(StreamCallback callback) {
		this.callback = callback;
	}

	/**
	 * BasicResponseHandler throws on non-success status codes, and that exception is caught here,
	 * so the caller receives null rather than an exception.
	 */
	private static InputStream fetchStream(String s) {
		ByteArrayInputStream result = null;
		try {
			URI uri = new URI(s);
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpGet httpGet = new HttpGet(uri);
			BasicResponseHandler responseHandler = new BasicResponseHandler();

			String responseBody = httpClient.execute(httpGet, responseHandler);
			// Removes every "amp;" from the body, so "&amp;" becomes "&" before the stream is
			// read.
			responseBody = responseBody.replace("amp;", "");

			// Re-encodes the body as UTF-8 and then reads it back with the platform default
			// charset before wrapping the bytes. The stream therefore carries default-charset
			// bytes.
			String tempRes = new String(responseBody.getBytes("UTF-8"));
			result = new ByteArrayInputStream(tempRes.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	@Override
	protected final Object doInBackground(Object[] objects) {
		// Only the first argument is used, and the array is cast to String[], so callers must pass
		// strings.
		String[] strings = (String[]) objects;
		return fetchStream(strings[0]);
	}

	@Override
	protected final void onPostExecute(Object object) {
		// Runs on the main thread and passes the result on without a null check. Callbacks must
		// handle a null stream.
		callback.onStreamFetched((InputStream) object);
	}
}
