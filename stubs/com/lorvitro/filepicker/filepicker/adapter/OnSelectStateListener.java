package com.lorvitro.filepicker.filepicker.adapter;

/**
 * Stand-in for the file-picker library: hears a file being picked (true) or unpicked (false).
 */
public interface OnSelectStateListener<T> {
    void OnSelectStateChanged(boolean state, T file);
}
