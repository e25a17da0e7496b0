package com.cyvabex.cloud.zmf;

import android.content.Context;

/**
 * Stand-in for the SDK's video device engine: the host has no camera.
 */
public final class ZmfVideo {
    private ZmfVideo() {
    }

    public static void initialize(Context context) {
    }

    public static String CaptureFront() {
        return "front";
    }

    public static String CaptureBack() {
        return "back";
    }

    public static int cameraGetCount() {
        return 0;
    }

    public static void cameraGetName(int index, String[] result) {
    }

    public static int captureGetIndex(String capture) {
        return -1;
    }
}
