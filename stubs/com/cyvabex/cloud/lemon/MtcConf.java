package com.cyvabex.cloud.lemon;

import com.zenrimex.jccomponent.JCEngineManager;

/**
 * Stand-in for the cloud SDK's conferences: a room query counts the users in the room of the
 * multi-party call engine stand-in (JCEngineManager), which holds the rooms of this process.
 */
public final class MtcConf {
    private MtcConf() {
    }

    public static int Mtc_ConfQueryRoom(int type, String groupId, long cookie) {
        JCEngineManager.JCEngine engine = JCEngineManager.getInstance().getJCEngine();
        int count = groupId != null && groupId.equals(engine.getRoomId()) ? engine.getParticipants().size() : 0;
        return Cloud.reply(cookie, "MtcConfQuery", true, Cloud.json("MtcConfClientCountKey", count));
    }
}
