package com.cyvabex.ui;

import java.io.File;

/**
 * User feedback for the diagnostics service. That service can't be had here: the note is kept in
 * the crash folder with the crash logs, and no commit reply comes back.
 */
public class MtcDiag {

    public static void feedback(int cookie, String note) {
        FileUtils.stringToFile(MtcDelegate.getCrashDir() + File.separator + "feedback_" + System.currentTimeMillis() + ".txt", note);
    }
}
