package com.cyvabex.cloud.lemon;

/**
 * Stand-in for the cloud SDK's instant messages: the in-process server ({@link Cloud}) hands each
 * message to the peer account (a uid or phone URI) or to every other member of a group; pushes
 * for an account not logged in wait for its Mtc_ImRefresh.
 */
public final class MtcIm {
    private MtcIm() {
    }

    public static int Mtc_ImSendText(long cookie, String to, String text, String info) {
        return Cloud.sendIm(cookie, "MtcImSendText", "MtcImTextDidReceiveNotification", to,
                Cloud.json("MtcImTextKey", text), info);
    }

    public static int Mtc_ImSendInfo(long cookie, String to, String infoType, String content, String info) {
        return Cloud.sendIm(cookie, "MtcImSendInfo", "MtcImInfoDidReceiveNotification", to,
                Cloud.json("MtcImInfoTypeKey", infoType, "MtcImInfoContentKey", content), info);
    }

    /** Delivers the pushes queued for the logged-in account. */
    public static void Mtc_ImRefresh(long cookie) {
        Cloud.refresh();
    }
}
