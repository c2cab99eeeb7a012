/*
 * Wraps a non-cancelable spinner dialog built on demand from the stored context. The dialog field
 * is public so callers such as DelayedCheckTask can dismiss it later.
 */
package com.fentalix.util;

import android.app.ProgressDialog;
import android.content.Context;

public final class LoadingDialog {
	private Context context;
	public ProgressDialog progressDialog;

	public LoadingDialog(Context context) {
		this.context = context;
	}

	/**
	 * Each call creates a new dialog and overwrites the field, so only the latest one remains
	 * reachable.
	 */
	public final void show(String message) {
		progressDialog = new ProgressDialog(this.context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(message);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
}
