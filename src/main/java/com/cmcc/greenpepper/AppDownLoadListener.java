/*
 * Callbacks for one download: progress in bytes, the path of the finished file, or the reason it
 * failed.
 */
package com.cmcc.greenpepper;

public interface AppDownLoadListener {
    public void onDownloading(long totalSize, long downLoadedSize);

    public void onDownloadOk(String filePath);

    public void onDownloadFailed(int reason);
}
