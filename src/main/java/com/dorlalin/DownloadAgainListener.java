/*
 * Handles the dialog's "download again" button: deletes the complete APK and starts a new download
 * with the task's url, package name and file name.
 */
package com.dorlalin;

import android.content.DialogInterface;

final class DownloadAgainListener implements DialogInterface.OnClickListener
{
	final ApkDownloadTask task;

	DownloadAgainListener( ApkDownloadTask apkdownloadtask )
	{
		task = apkdownloadtask;
	}

	@Override
	public final void onClick( DialogInterface dialog, int which )
	{
		task.owner.targetFile.delete();
		task.owner.startDownload( task.url, task.packageName, task.fileName );
	}
}
