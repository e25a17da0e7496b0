package com.cyvabex.cloud.zmf;

import android.content.Context;

/**
 * Stand-in for the SDK's audio device engine: there are no audio devices in process, so starts
 * succeed and nothing plays or records.
 */
public final class ZmfAudio {
    private ZmfAudio() {
    }

    public static void initialize(Context context) {
    }

    public static int outputStart(String output, int sampleRate, int options) {
        return 0;
    }

    public static int inputStart(String input, int sampleRate, int options, int aec, int agc) {
        return 0;
    }

    public static void inputStopAll() {
    }

    public static void outputStopAll() {
    }
}
