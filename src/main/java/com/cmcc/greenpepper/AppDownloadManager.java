/*
 * Keeps one shared, lazily created instance holding a single download listener, which
 * AppDownloadService reads each time it handles an intent.
 */
package com.cmcc.greenpepper;

public class AppDownloadManager {
    private static AppDownloadManager mInstance;
    private AppDownLoadListener mDownLoadListener;

    public static AppDownloadManager getInstance() {
        if(mInstance== null){
            mInstance = new AppDownloadManager();
        }
        return  mInstance;
    }

    /**
     * Replaces any earlier listener. Passing null is allowed: the service checks for null before
     * each callback.
     */
    public void setDownLoadListener(AppDownLoadListener listener){
        mDownLoadListener = listener;
    }

    public AppDownLoadListener getDownLoadListener() {
        return mDownLoadListener;
    }
}
