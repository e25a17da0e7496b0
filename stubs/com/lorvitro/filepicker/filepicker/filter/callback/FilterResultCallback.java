package com.lorvitro.filepicker.filepicker.filter.callback;

import com.lorvitro.filepicker.filepicker.filter.entity.BaseFile;
import com.lorvitro.filepicker.filepicker.filter.entity.Directory;

import java.util.List;

/**
 * Stand-in for the file-picker library: receives the files found, folder by folder.
 */
public interface FilterResultCallback<T extends BaseFile> {
    void onResult(List<Directory<T>> directories);
}
