package com.zenrimex.jccomponent.multicall.model;

/**
 * What the app tells the multi-party call screen about a participant: the name shown on its tile.
 */
public class JCParticipantExtraInfo {
    private String mName;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }
}
