package com.cyvabex.cloud.lemon;

/**
 * Stand-in for the cloud SDK's profile handling: the opened profile of {@link Cloud}, whose
 * values are kept as soon as they are set.
 */
public final class MtcProf {
    private MtcProf() {
    }

    public static int Mtc_ProfSaveProvision() {
        return MtcConstants.ZOK;
    }

    public static void Mtc_ProfResetProvision() {
        Cloud.resetProfile();
    }

    /** The opened profile's name "+cc)number", or null. */
    public static String Mtc_ProfGetCurUser() {
        return Cloud.profileName();
    }
}
