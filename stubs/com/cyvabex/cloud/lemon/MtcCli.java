package com.cyvabex.cloud.lemon;

/**
 * Stand-in for the cloud SDK's client engine: opening a profile, device id and info, login and
 * logout against the in-process server ({@link Cloud}), and the Java notify target.
 */
public final class MtcCli {
    private MtcCli() {
    }

    public static int Mtc_CliInit(String profileDir, String options) {
        return MtcConstants.ZOK;
    }

    public static void Mtc_CliSetJavaNotify(String className, String method) {
        Cloud.setNotify(className, method);
    }

    /** Opens (creating when new) the store of the profile "+cc)number"; any login ends. */
    public static int Mtc_CliOpen(String profile) {
        return Cloud.open(profile);
    }

    public static String Mtc_CliGetDevId() {
        return Cloud.DEV_ID;
    }

    public static void Mtc_CliApplyDevId(String devId) {
        Cloud.set("DevId", devId);
    }

    public static void Mtc_CliSetDevInfo(String key, String value) {
        Cloud.set(key, value);
    }

    public static int Mtc_CliStart() {
        return MtcConstants.ZOK;
    }

    /** Logs the opened profile's phone and password in; the outcome is pushed with cookie 0. */
    public static int Mtc_CliLogin(int option, String address) {
        return Cloud.login();
    }

    public static int Mtc_CliLogout() {
        return Cloud.logout(true);
    }

    public static void Mtc_CliStop() {
        Cloud.logout(false);
    }

    public static void Mtc_CliWakeup(boolean wakeup) {
    }
}
