/*
 * Each call setting is read and written through Cloud's opened profile under the key "Call." plus
 * the setting's name, so a value set here is what the matching getter later returns. SrtpAuthRtp,
 * SrtpEncryptRtp, AecEnable and AgcEnable have setters but no getters here.
 */
package com.cyvabex.cloud.lemon;

/**
 * Stand-in for the cloud SDK's per-profile call settings store (CallDb), kept in {@link Cloud}'s
 * opened profile; calls themselves are not modelled.
 */
public final class MtcCallDb {
    private MtcCallDb() {
    }

    public static boolean Mtc_CallDbGetArcRudpMode() {
        return Cloud.bool("Call.ArcRudpMode");
    }

    public static boolean Mtc_CallDbGetSdpComp() {
        return Cloud.bool("Call.SdpComp");
    }

    public static boolean Mtc_CallDbGetSrtpEncryptRtcp() {
        return Cloud.bool("Call.SrtpEncryptRtcp");
    }

    public static boolean Mtc_CallDbGetMdmEnable() {
        return Cloud.bool("Call.MdmEnable");
    }

    public static boolean Mtc_CallDbGetResolutionControl() {
        return Cloud.bool("Call.ResolutionControl");
    }

    public static boolean Mtc_CallDbGetVideoNackEnable() {
        return Cloud.bool("Call.VideoNackEnable");
    }

    public static boolean Mtc_CallDbGetAudioNackEnable() {
        return Cloud.bool("Call.AudioNackEnable");
    }

    public static boolean Mtc_CallDbGetAudioRed() {
        return Cloud.bool("Call.AudioRed");
    }

    public static void Mtc_CallDbSetArcRudpMode(boolean on) {
        Cloud.set("Call.ArcRudpMode", on);
    }

    public static void Mtc_CallDbSetSdpComp(boolean on) {
        Cloud.set("Call.SdpComp", on);
    }

    public static void Mtc_CallDbSetSrtpEncryptRtcp(boolean on) {
        Cloud.set("Call.SrtpEncryptRtcp", on);
    }

    public static void Mtc_CallDbSetMdmEnable(boolean on) {
        Cloud.set("Call.MdmEnable", on);
    }

    public static void Mtc_CallDbSetResolutionControl(boolean on) {
        Cloud.set("Call.ResolutionControl", on);
    }

    public static void Mtc_CallDbSetVideoNackEnable(boolean on) {
        Cloud.set("Call.VideoNackEnable", on);
    }

    public static void Mtc_CallDbSetAudioNackEnable(boolean on) {
        Cloud.set("Call.AudioNackEnable", on);
    }

    public static void Mtc_CallDbSetAudioRed(boolean on) {
        Cloud.set("Call.AudioRed", on);
    }

    public static void Mtc_CallDbSetSrtpAuthRtp(boolean on) {
        Cloud.set("Call.SrtpAuthRtp", on);
    }

    public static void Mtc_CallDbSetSrtpEncryptRtp(boolean on) {
        Cloud.set("Call.SrtpEncryptRtp", on);
    }

    public static int Mtc_CallDbGetSrtpCryptoType() {
        return Cloud.num("Call.SrtpCryptoType");
    }

    public static void Mtc_CallDbSetSrtpCryptoType(int value) {
        Cloud.set("Call.SrtpCryptoType", value);
    }

    public static int Mtc_CallDbGetVideoArsFixBitrate() {
        return Cloud.num("Call.VideoArsFixBitrate");
    }

    public static void Mtc_CallDbSetVideoArsFixBitrate(int value) {
        Cloud.set("Call.VideoArsFixBitrate", value);
    }

    public static void Mtc_CallDbSetAecEnable(boolean on) {
        Cloud.set("Call.AecEnable", on);
    }

    public static void Mtc_CallDbSetAgcEnable(boolean on) {
        Cloud.set("Call.AgcEnable", on);
    }
}
