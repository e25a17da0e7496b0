package com.lorvitro.filepicker.filepicker.filter.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the file-picker library: a group of the files found.
 */
public class Directory<T extends BaseFile> {
    private final List<T> mFiles = new ArrayList<>();

    public List<T> getFiles() {
        return mFiles;
    }
}
