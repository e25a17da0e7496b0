package com.zenrimex.cyvabex.profile;

/**
 * A language of the profile, as a locale tag such as "zh-CN".
 */
public class LanguageBean {
    private final String mTag;

    public LanguageBean(String tag) {
        mTag = tag;
    }

    @Override
    public String toString() {
        return mTag;
    }
}
