package com.cyvabex.view;

import com.zenrimex.jccomponent.multicall.model.JCParticipantExtraInfo;

/**
 * Fills what the call screens show of a participant.
 */
public class AvatarHelper {

    public static void setName(JCParticipantExtraInfo info, String name) {
        info.setName(name);
    }
}
