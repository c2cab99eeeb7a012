package com.dorlalin;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the SDK's install button: opens the package installer's view of the download.
 */
final class InstallClickListener implements DialogInterface.OnClickListener {
	private final ApkDownloadTask task;

	InstallClickListener(ApkDownloadTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(task.owner.targetFile), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		task.context.startActivity(intent);
	}
}
