/*
 * Loads each supported font from the app's assets on first request and reuses that Typeface
 * afterwards, keyed by enum constant in a static EnumMap.
 */
package com.zenrimex.cyvabex.model;

import android.graphics.Typeface;

import com.cyvabex.ui.MtcDelegate;

import java.util.EnumMap;

/**
 * The app's font faces, loaded once from assets/fonts.
 */
public class TypefaceManager {
    private static final EnumMap<SupportedTypeface, Typeface> sTypefaces = new EnumMap<>(SupportedTypeface.class);

    public static Typeface getTypeface(SupportedTypeface type) {
        Typeface typeface = sTypefaces.get(type);
        // The first call for a face reads the asset through MtcDelegate.sApplicationContext, which
        // must be set by then.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(MtcDelegate.sApplicationContext.getAssets(), type.mPath);
            sTypefaces.put(type, typeface);
        }
        return typeface;
    }

    public enum SupportedTypeface {
        TYPEFACE_ROBOTO_THIN("fonts/Roboto-Thin.ttf"),
        TYPEFACE_ROBOTO_LIGHT("fonts/Roboto-Light.ttf"),
        TYPEFACE_ROBOTO_REGULAR("fonts/Roboto-Regular.ttf"),
        TYPEFACE_ROBOTO_BOLD("fonts/Roboto-Bold.ttf");

        /**
         * Path relative to the root of the app's assets.
         */
        private final String mPath;

        SupportedTypeface(String path) {
            mPath = path;
        }
    }
}
