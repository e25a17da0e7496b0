package com.lorvitro.filepicker.filepicker.filter.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the file-picker library: the picked-from files of one folder.
 */
public class Directory<T extends BaseFile> {
    private final String mPath;
    private final List<T> mFiles = new ArrayList<>();

    public Directory(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    public List<T> getFiles() {
        return mFiles;
    }
}
