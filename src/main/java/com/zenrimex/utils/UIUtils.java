package com.zenrimex.utils;

import android.content.Context;

/**
 * Screen measures.
 */
public class UIUtils {

    /**
     * @return the number of pixels that dp density-independent pixels take on this screen.
     */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
