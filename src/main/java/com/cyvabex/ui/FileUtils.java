package com.cyvabex.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * File helpers of the chat's file messages, keeping their files in MtcDelegate's folders; the work
 * is done by com.zenrimex.utils.FileUtils.
 */
public class FileUtils {
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_AUDIO = 4;

    public static void stringToFile(String path, String content) {
        bytesToFile(content.getBytes(StandardCharsets.UTF_8), path);
    }

    public static void bytesToFile(byte[] bytes, String path) {
        com.zenrimex.utils.FileUtils.bytesToFile(bytes, path);
    }

    /**
     * The file path behind a file:// or a media content:// uri; null when it has none.
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Whether the app may record audio.
     */
    public static boolean isHasPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public static int getMediaDuring(String path) {
        return com.zenrimex.utils.FileUtils.getMediaDuring(path);
    }

    public static String createThumbnailOfVideo(String uuid, String videoPath) {
        return com.zenrimex.utils.FileUtils.createThumbnailOfVideo(MtcDelegate.getThumbDir(), uuid, videoPath);
    }

    public static String getThumb(String imagePath, String uuid) {
        return com.zenrimex.utils.FileUtils.getThumb(MtcDelegate.getThumbDir(), imagePath, uuid);
    }

    public static String getFileMD5(File file) {
        return com.zenrimex.utils.FileUtils.getFileMD5(file);
    }

    public static String GetImageStr(String path) {
        return com.zenrimex.utils.FileUtils.GetImageStr(path);
    }

    public static String getThumbName(String uuid) {
        return com.zenrimex.utils.FileUtils.getThumbName(uuid);
    }

    /**
     * The local name of a received file: uuid.mp4 for a video, uuid.jpg for an image.
     */
    public static String getFileName(String uuid, int type) {
        return uuid + (type == TYPE_VIDEO ? ".mp4" : ".jpg");
    }

    /**
     * The message type of a file link, by its extension: video, audio, else image.
     */
    public static int getMessageType(String url) {
        String lower = url.toLowerCase();
        if (lower.endsWith("mp4")) {
            return TYPE_VIDEO;
        }
        if (lower.endsWith("amr") || lower.endsWith("wav")) {
            return TYPE_AUDIO;
        }
        return TYPE_IMAGE;
    }
}
