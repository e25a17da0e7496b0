package com.cyvabex.ui;

import com.cyvabex.cloud.lemon.MtcAcv;

import java.io.File;

/**
 * User feedback for the diagnostics service: the note is kept in the crash folder with the crash
 * logs, and the folder is committed to the cloud's archive; the reply is
 * MtcAcvCommitOkNotification or MtcAcvCommitDidFailNotification with the cookie.
 */
public class MtcDiag {

    public static void feedback(int cookie, String note) {
        FileUtils.stringToFile(MtcDelegate.getCrashDir() + File.separator + "feedback_" + System.currentTimeMillis() + ".txt", note);
        MtcAcv.Mtc_AcvCommit(cookie, MtcDelegate.getCrashDir());
    }
}
