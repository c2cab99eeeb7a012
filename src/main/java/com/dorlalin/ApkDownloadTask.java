/*
 * Probes a download URL in the background, then on the UI thread decides how to fetch the APK it
 * points to. doInBackground reads the "pkg=" query value and fetches the URL through a new
 * DownloadManager. That fetch gives the response's content length and a string that replaces url.
 * onPostExecute compares that length with any finished or ".tmp" file, then offers install or
 * re-download in a dialog, hands a partial file to ProgressDownloader, or restarts through the
 * owning DownloadManager. A negative length triggers one retry, tracked through owner.ready,
 * before a failure toast is shown.
 */
package com.dorlalin;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

import org.apache.http.HttpResponse;

final class ApkDownloadTask extends AsyncTask 
{
    String    url             ;
    /**
     * Stays empty unless the URL carries "pkg="; it is passed on to startDownload and
     * ProgressDownloader.
     */
    String    packageName     = "";
    Context   context         ;
    String    fileName        ;
    /**
     * Stays 0 if the fetch throws; HttpEntity reports -1 when the length is unknown.
     */
    int       contentLength   = 0;
    final DownloadManager owner;
    ApkDownloadTask(DownloadManager downloadManager, Context context, String url, String fileName)
    {
      	this.owner = downloadManager;
        this.context = context;
        this.url = url;
        this.fileName = fileName; 
    }

    private Boolean download() 
    {
        try
        {        	
            // Example: "...?pkg=com.a.b&x=1" yields "com.a.b"; without a later "&" the rest of the
            // URL is kept.
            if (url.contains("pkg="))
            {
				packageName = url.substring(url.indexOf("pkg=") + 4);
				
				if (packageName.contains("&")) 
				{ 
					packageName = packageName.substring(0, packageName.indexOf("&"));
				}				
            }
            DownloadManager apkFileDownloader = new DownloadManager(context);
            Object[] fetched = apkFileDownloader.fetch(url, null, null);
            HttpResponse response = (HttpResponse) fetched[0];
            contentLength = (int)response.getEntity().getContentLength();
            // The second element of the fetch result replaces url, so the retry and every later
            // download use it.
            url = (String) fetched[1];
        }
        catch (Exception ex) 
        {
            ex.printStackTrace();
        }
        // The result is always false; onPostExecute ignores it and reads the fields set above
        // instead.
        return false;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return download();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        try 
        { 
          	// Loads the message table lazily so the toast and dialog lookups below have strings to
          	// read.
          	if(DownloadManager.messages == null || DownloadManager.messages.size() == 0)
          	{
          		DownloadManager.messages = AppConnect.loadMessages(context);
          	}
            // On the first unknown length (owner.ready true) a new task retries with the updated
            // url and clears ready. A second failure shows the toast and sets ready again for the
            // next attempt.
            if (contentLength < 0)
            {
            	if(owner.ready)
            	{            	
            		new ApkDownloadTask(owner, context, url, fileName).execute();

                	owner.ready = false;
            	}
               	else
                {
                    CharSequence str = (CharSequence) DownloadManager.messages.get("failed_to_download");
                	Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                	
                	owner.ready = true;
                }
                
            }
            else
            {
                owner.ready = true;
             	owner.saveName = fileName + ".apk";
             	owner.saveDir = "/sdcard/download/";
              	// The partial download sits beside the target with an extra suffix, e.g. fileName
              	// "game" gives "game.apk.tmp".
              	File file = new  File(owner.saveDir, owner.saveName  + ".tmp");            	
            
        	
                boolean isSdCard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
                if(isSdCard)
	            {      
                	File filepath = new File(owner.saveDir, owner.saveName);
                	owner.targetFile =  filepath;
                     
                     // Example: a 2048-byte target and a contentLength of 2048 mean the APK is
                     // complete, so the user chooses install or download again.
                     if((owner.targetFile != null) && (contentLength != 0) && (owner.targetFile.length() == contentLength))
                     {                  
                    	 owner.dialog = new AlertDialog.Builder(context)
	                       .setTitle((CharSequence) DownloadManager.messages.get("reminder"))
	                       .setIcon(android.R.drawable.star_big_on)
	                       .setMessage((CharSequence) DownloadManager.messages.get("app_already_exists"))
	                       .setPositiveButton((CharSequence) DownloadManager.messages.get("install"), new InstallClickListener(this))
	                       .setNeutralButton((CharSequence) DownloadManager.messages.get("download_again"), new DownloadAgainListener(this)).create();                                
	                	owner.dialog .show();
                     }
                     else if(file.length() < contentLength && file.length() != 0)
                     {      	
		             	// While another download runs, this one is marked inactive. A record
		             	// "name;bytesSoFar;total;url;time;" is saved to a ".txt" named after the
		             	// APK without its extension, and a ProgressDownloader is started for the
		             	// url.
		             	if(ProgressDownloader.downloading)
		             	{   		
		                    CharSequence str = (CharSequence) DownloadManager.messages.get("waitting_for_download");
		             		Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
			            	ProgressDownloader.downloadStates.put(owner.saveName, false);
			            	ProgressDownloader.paused = false;
			            	Thread.sleep(500); 	
			            	String record = owner.saveName + ";" + (float) file.length() + ";" + contentLength + ";" + url + ";" + (int) System.currentTimeMillis() + ";";
			            	new SDKUtils(context).saveDataToLocal(record, owner.saveName.substring(0, owner.saveName.lastIndexOf(".")) + ".txt", "/Android/data/cache/downloadCache", false);
		
			             	new ProgressDownloader(context, null, "", packageName, owner.saveName, owner.saveName).execute(url);
		             	}
		             	else
		             	{
		             		// With no download running, the partial file is discarded and a fresh
		             		// download starts.
		             		file.delete();
			            	owner.startDownload(url, packageName, fileName);
		             	}
                     }
                     else
                     {
						// Covers a missing or empty .tmp, or one at least as long as expected:
						// both files are removed and the download restarts.
						if (file.exists())
						{
							file.delete();
						}
						
						if (owner.targetFile.exists())
						{
							owner.targetFile.delete();
						}
                		owner.startDownload(url, packageName, fileName);
                     }           
	            }
                else //非SD card
                {	  
                	// Without mounted external storage, the APK goes to app-private storage
                	// through getFileStreamPath.
                	owner.targetFile = context.getFileStreamPath(owner.saveName);
                	
                	// Unlike the external branch, a complete file here is deleted and downloaded
                	// again rather than offered for install.
                	if((owner.targetFile != null) && (owner.targetFile.length() == contentLength))
                     {                
                		owner.targetFile.delete();
                		owner.startDownload(url, packageName, fileName);
                 
                     }
               	 	else if(owner.targetFile != null && owner.targetFile.length() != 0)
               	 	{                   
               	 		CharSequence str = (CharSequence) DownloadManager.messages.get("waitting_for_download");
               	 		Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
		            	ProgressDownloader.downloadStates.put(owner.saveName, false);
		            	ProgressDownloader.paused = false;
               	 		
               			if (owner.targetFile.exists())
						{
               	 			owner.targetFile.delete();
						}
               			
               			owner.startDownload(url, packageName, fileName);
               	 	}
               	 	else if(owner.targetFile != null && owner.targetFile.length() == 0)
               	 	{               	 		
               	 		owner.startDownload(url, packageName, fileName);
               	 	}
                }
            }
        } 
        catch (Exception ex) 
        {
          ex.printStackTrace();
        }
    }
}
