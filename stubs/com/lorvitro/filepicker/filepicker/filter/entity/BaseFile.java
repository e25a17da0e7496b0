package com.lorvitro.filepicker.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the file-picker library: a file on the device, by path, and whether it is picked.
 * Two files are equal when their paths are.
 */
public abstract class BaseFile implements Parcelable {
    private String mPath;
    private boolean mSelected;

    BaseFile(String path) {
        mPath = path;
    }

    BaseFile(Parcel in) {
        mPath = in.readString();
        mSelected = in.readByte() != 0;
    }

    public String getPath() {
        return mPath;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPath);
        dest.writeByte((byte) (mSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BaseFile && o.getClass() == getClass() && mPath.equals(((BaseFile) o).mPath);
    }

    @Override
    public int hashCode() {
        return mPath.hashCode();
    }
}
