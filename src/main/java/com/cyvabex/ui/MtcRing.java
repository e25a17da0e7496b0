package com.cyvabex.ui;

import android.content.Context;

/**
 * Rings for incoming calls. Without the SDK's call service no call comes in, so there is nothing
 * to prepare.
 */
public class MtcRing {

    public static void init(Context context) {
    }
}
