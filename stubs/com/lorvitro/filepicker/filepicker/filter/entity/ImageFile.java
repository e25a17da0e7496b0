/*
 * An image entry, made from a path or rebuilt from a parcel.
 */
package com.lorvitro.filepicker.filepicker.filter.entity;

import android.os.Parcel;

/**
 * Stand-in for the file-picker library: an image on the device.
 */
public class ImageFile extends BaseFile {
    public static final Creator<ImageFile> CREATOR = new Creator<ImageFile>() {
        @Override
        public ImageFile createFromParcel(Parcel in) {
            return new ImageFile(in);
        }

        @Override
        public ImageFile[] newArray(int size) {
            return new ImageFile[size];
        }
    };

    public ImageFile(String path) {
        super(path);
    }

    private ImageFile(Parcel in) {
        super(in);
    }
}
