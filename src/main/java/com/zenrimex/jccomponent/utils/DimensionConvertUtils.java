/*
 * Converts dp to pixels using the screen's density.
 */
package com.zenrimex.jccomponent.utils;

import android.content.Context;

/**
 * Converts between dp and pixels.
 */
public class DimensionConvertUtils {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 gives (int)(4.5 + 0.5) = 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
