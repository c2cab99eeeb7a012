package com.dorlalin;

import android.app.AlertDialog;
import android.content.Context;

import java.io.File;
import java.net.URI;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Stand-in for the SDK's offer-wall download part, which ApkDownloadTask works for: it fetches over
 * HTTP and saves a download into targetFile.
 */
public final class DownloadManager {
	static Map<String, String> messages;

	final Context context;
	boolean ready = true;
	String saveName;
	String saveDir;
	File targetFile;
	AlertDialog dialog;

	public DownloadManager(Context context) {
		this.context = context;
	}

	/**
	 * GETs the URL, or POSTs the body when there is one; gives the response and the URL it came
	 * from after redirects.
	 */
	Object[] fetch(String url, List headers, ByteArrayEntity body) throws Exception {
		HttpUriRequest request;
		if (body == null) {
			request = new HttpGet(url);
		} else {
			HttpPost post = new HttpPost(url);
			post.setEntity(body);
			request = post;
		}
		if (headers != null) {
			for (Object header : headers) {
				request.addHeader((Header) header);
			}
		}
		HttpClientContext httpContext = HttpClientContext.create();
		HttpResponse response = new DefaultHttpClient().execute(request, httpContext);
		List<URI> redirects = httpContext.getRedirectLocations();
		String finalUrl = redirects == null || redirects.isEmpty() ? url
				: redirects.get(redirects.size() - 1).toString();
		return new Object[] { response, finalUrl };
	}

	void startDownload(String url, String packageName, String fileName) {
		new ProgressDownloader(context, targetFile, "", packageName, saveName, fileName).execute(url);
	}
}
