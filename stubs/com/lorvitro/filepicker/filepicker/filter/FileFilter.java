package com.lorvitro.filepicker.filepicker.filter;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;

import com.lorvitro.filepicker.filepicker.filter.callback.FilterResultCallback;
import com.lorvitro.filepicker.filepicker.filter.entity.Directory;
import com.lorvitro.filepicker.filepicker.filter.entity.ImageFile;
import com.lorvitro.filepicker.filepicker.filter.entity.NormalFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the file-picker library: finds files in the device's media store, newest first, and
 * hands them on as one group.
 */
public class FileFilter {

    public static void getImages(FragmentActivity activity, FilterResultCallback<ImageFile> callback) {
        Directory<ImageFile> directory = new Directory<>();
        for (String path : query(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
            directory.getFiles().add(new ImageFile(path));
        }
        callback.onResult(Collections.singletonList(directory));
    }

    /**
     * Only files whose name ends with one of the suffixes, or all files when suffixes is null.
     */
    public static void getFiles(FragmentActivity activity, FilterResultCallback<NormalFile> callback, String[] suffixes) {
        Directory<NormalFile> directory = new Directory<>();
        for (String path : query(activity, MediaStore.Files.getContentUri("external"))) {
            if (new File(path).isDirectory()) {
                continue;
            }
            boolean match = suffixes == null;
            for (int i = 0; !match && i < suffixes.length; i++) {
                match = path.toLowerCase(Locale.ENGLISH).endsWith(suffixes[i].toLowerCase(Locale.ENGLISH));
            }
            if (match) {
                directory.getFiles().add(new NormalFile(path));
            }
        }
        callback.onResult(Collections.singletonList(directory));
    }

    private static List<String> query(FragmentActivity activity, Uri uri) {
        List<String> paths = new ArrayList<>();
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                if (cursor.getString(0) != null) {
                    paths.add(cursor.getString(0));
                }
            }
            cursor.close();
        }
        return paths;
    }
}
