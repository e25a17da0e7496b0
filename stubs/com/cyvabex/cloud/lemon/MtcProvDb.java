package com.cyvabex.cloud.lemon;

/**
 * Stand-in for the cloud SDK's per-profile provisioning store (ProvDb), kept in {@link Cloud}'s
 * opened profile.
 */
public final class MtcProvDb {
    private MtcProvDb() {
    }

    public static boolean Mtc_ProvDbGetArcTcpMode() {
        return Cloud.bool("ArcTcpMode");
    }

    public static void Mtc_ProvDbSetArcTcpMode(boolean on) {
        Cloud.set("ArcTcpMode", on);
    }

    public static void Mtc_ProvDbSetTempDir(String dir) {
        Cloud.set("TempDir", dir);
    }
}
