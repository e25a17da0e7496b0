package com.cyvabex.cloud.lemon;

/**
 * Stand-in for the cloud SDK's media device manager: there is no camera to set up in process.
 */
public final class MtcMdm {
    private MtcMdm() {
    }

    public static void Mtc_MdmAnSetResolution(int width, int height) {
    }
}
