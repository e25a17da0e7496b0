package com.cyvabex.cloud.lemon;

import java.io.File;

/**
 * Stand-in for the cloud SDK's archive (diagnostics) service, where a client commits its logs and
 * its user's feedback: answered by the in-process server ({@link Cloud}).
 */
public final class MtcAcv {
    private MtcAcv() {
    }

    /** Commits the files of the folder for the logged-in account; fails when none is or the folder is empty. */
    public static int Mtc_AcvCommit(long cookie, String dir) {
        return Cloud.archive(cookie, new File(dir));
    }
}
