package com.zenrimex.jccomponent.multicall.model;

import android.graphics.drawable.Drawable;

/**
 * The room to join and how the multi-party call screen looks: title, whether members can be added,
 * whether video is on, and the theme with its app bar background.
 */
public class JCMultiCallInfo {
    private final String mRoomId;
    private String mTitle;
    private String mDisplayName;
    private boolean mAddMemberEnabled;
    private boolean mVideoEnabled;
    private int mTheme;
    private Drawable mThemeDrawable;

    public JCMultiCallInfo(String roomId) {
        mRoomId = roomId;
    }

    public String getRoomId() {
        return mRoomId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
    }

    public boolean isAddMemberEnabled() {
        return mAddMemberEnabled;
    }

    public void setAddMemberEnabled(boolean addMemberEnabled) {
        mAddMemberEnabled = addMemberEnabled;
    }

    public boolean isVideoEnabled() {
        return mVideoEnabled;
    }

    public void setVideoEnabled(boolean videoEnabled) {
        mVideoEnabled = videoEnabled;
    }

    public int getTheme() {
        return mTheme;
    }

    public void setTheme(int theme) {
        mTheme = theme;
    }

    public Drawable getThemeDrawable() {
        return mThemeDrawable;
    }

    public void setThemeDrawable(Drawable themeDrawable) {
        mThemeDrawable = themeDrawable;
    }
}
