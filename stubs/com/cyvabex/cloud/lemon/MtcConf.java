package com.cyvabex.cloud.lemon;

/**
 * Stand-in for the cloud SDK's conferences: meetings are not modelled, so a room query always
 * finds no one in it.
 */
public final class MtcConf {
    private MtcConf() {
    }

    public static int Mtc_ConfQueryRoom(int type, String groupId, long cookie) {
        return Cloud.reply(cookie, "MtcConfQuery", true, Cloud.json("MtcConfClientCountKey", 0));
    }
}
