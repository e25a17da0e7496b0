package com.zenrimex.cyvabex.im;

/**
 * How a message's sender is shown in a group chat: name and avatar link.
 */
public class GroupMemberInfo {
    private String mShowName;
    private String mIcon;

    public String getShowName() {
        return mShowName;
    }

    public void setShowName(String showName) {
        mShowName = showName;
    }

    public String getIcon() {
        return mIcon;
    }

    public void setIcon(String icon) {
        mIcon = icon;
    }
}
