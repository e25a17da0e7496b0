package com.cyvabex.ui;

import android.content.Context;

import com.zenrimex.cyvabex.profile.LanguageBean;

import java.util.Locale;

/**
 * The language the app shows, which is the device's.
 */
public class LanguageUtil {

    public static Locale getCurrentLocale(Context context) {
        return context.getResources().getConfiguration().locale;
    }

    public static LanguageBean getCurrentLanguage(Context context) {
        return new LanguageBean(getCurrentLocale(context).toLanguageTag());
    }

    /**
     * The language's name in itself, e.g. "français".
     */
    public static CharSequence getUserLanguage(Context context) {
        Locale locale = getCurrentLocale(context);
        return locale.getDisplayLanguage(locale);
    }
}
