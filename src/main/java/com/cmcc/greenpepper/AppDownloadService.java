/*
 * Downloads a file from the intent's "url" extra through the system DownloadManager, on the intent
 * service's worker thread. It then polls that download's row until it succeeds or fails. Progress,
 * the local file name and the failure reason go to whichever listener AppDownloadManager holds
 * when handling starts. The listener is read once per intent, so a listener set mid-download is
 * only seen by the next intent.
 */
package com.cmcc.greenpepper;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import dagger.android.DaggerIntentService;

public class AppDownloadService extends DaggerIntentService{
    public static final String BROADCAST_ACTION = "com.example.android.threadsample.BROADCAST";
    public static final String EXTENDED_DATA_STATUS = "com.example.android.threadsample.STATUS";

    private LocalBroadcastManager mLocalBroadcastManager;

    private AppDownLoadListener mListener;

    private String TAG = "AppDownloadService";

    public AppDownloadService() {
        super("");
    }



    @Override
    protected void onHandleIntent(Intent intent) {
        mListener = AppDownloadManager.getInstance().getDownLoadListener();
        String URL = intent.getStringExtra("url");
        Log.e("yidao",URL);
        DownloadManager dManager = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(
              Uri.parse(URL));

        // Saves into this app's external-files Downloads directory under one fixed file name for
        // every download.
        request.setDestinationInExternalFilesDir(this,
              Environment.DIRECTORY_DOWNLOADS, "流量短号.apk");
        // Only Wi-Fi is allowed, and roaming is also disallowed below, so on other networks the
        // download waits instead of running.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle("下载");
        request.setDescription("应用正在下载");
        request.setAllowedOverRoaming(false);
        // get download service and enqueue file
        long downID = dManager.enqueue(request);

        Intent localIntent = new Intent(BROADCAST_ACTION);
        // Puts the download id into the Intent
        localIntent.putExtra(EXTENDED_DATA_STATUS, downID);
        // Filtering by the id returned from enqueue limits the cursor to this one download's row.
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downID);
        boolean isGoging = true;
        // Polls back to back with no delay between queries. The loop ends only on success, on
        // failure, or on any exception while querying.
        while(isGoging){
            try{
                Cursor cursor = dManager.query(query);  //执行查询
                // An empty or null cursor skips the switch and leaves isGoging true, so the next
                // pass simply queries again.
                if(cursor != null && cursor.moveToFirst()){
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    String localFile =cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                    long soFar = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    // The total size can be -1 until the download has started and the size is
                    // known, so listeners see -1 as the total in early progress calls.
                    long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    // STATUS_PENDING and STATUS_PAUSED match no case, so they send no callback and
                    // polling continues.
                    switch(status){
                        case DownloadManager.STATUS_RUNNING:
                            if(mListener!= null){
                                // Fires on every poll while running, so the listener gets many
                                // calls, often with unchanged byte counts, on the worker thread
                                // rather than the main thread.
                                mListener.onDownloading(total,soFar);
                            }
                            break;
                        case DownloadManager.STATUS_SUCCESSFUL:
                            isGoging = false;

                            if(mListener!= null){
                                mListener.onDownloadOk(localFile);
                            }

                            break;
                        case DownloadManager.STATUS_FAILED:
                            isGoging = false;

                            if(mListener!= null){
                                // Passes DownloadManager's COLUMN_REASON value unchanged as the
                                // failure code.
                                mListener.onDownloadFailed(cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON)));
                            }

                            break;

                    }
                }
                // Closed on every pass so the repeated queries do not leave cursors open.
                if(cursor != null){
                    cursor.close();
                }
            }catch(Exception e){
                e.printStackTrace();
                // Any exception stops polling without calling onDownloadFailed, so the listener
                // hears nothing more for this download.
                break;
            }

        }
    }
}
