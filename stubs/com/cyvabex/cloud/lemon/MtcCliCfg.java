package com.cyvabex.cloud.lemon;

import android.content.Context;

/**
 * Stand-in for the cloud SDK's engine configuration (log folder, context, app version): nothing
 * to configure in process.
 */
public final class MtcCliCfg {
    private MtcCliCfg() {
    }

    public static void Mtc_CliCfgSetLogDir(String dir) {
    }

    public static void Mtc_CliCfgSetContext(Context context) {
    }

    public static void Mtc_CliCfgSetAppVer(String version) {
    }
}
