/*
 * Any file entry, made from a path or rebuilt from a parcel.
 */
package com.lorvitro.filepicker.filepicker.filter.entity;

import android.os.Parcel;

/**
 * Stand-in for the file-picker library: any file on the device.
 */
public class NormalFile extends BaseFile {
    public static final Creator<NormalFile> CREATOR = new Creator<NormalFile>() {
        @Override
        public NormalFile createFromParcel(Parcel in) {
            return new NormalFile(in);
        }

        @Override
        public NormalFile[] newArray(int size) {
            return new NormalFile[size];
        }
    };

    public NormalFile(String path) {
        super(path);
    }

    private NormalFile(Parcel in) {
        super(in);
    }
}
