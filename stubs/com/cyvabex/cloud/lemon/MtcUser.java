package com.cyvabex.cloud.lemon;

/**
 * Stand-in for the cloud SDK's user URI helpers. A URI is "type:id", e.g. "phone:+8613912345678".
 */
public final class MtcUser {
    private MtcUser() {
    }

    public static String Mtc_UserFormUriX(String type, String id) {
        return type + ":" + id;
    }

    public static String Mtc_UserFormUri(int type, String id) {
        return Mtc_UserFormUriX(type == 1 ? "phone" : String.valueOf(type), id);
    }

    /** The id part of a URI; text that is no URI (a group id) comes back unchanged. */
    public static String Mtc_UserGetId(String uri) {
        return uri == null || uri.indexOf(':') < 0 ? uri : uri.substring(uri.indexOf(':') + 1);
    }

    public static int Mtc_UserGetIdType(String uri) {
        return uri == null || uri.indexOf(':') < 0 ? 0 : Mtc_UserTypeS2t(uri.substring(0, uri.indexOf(':')));
    }

    /** 1 for "phone", else 0. */
    public static int Mtc_UserTypeS2t(String type) {
        return "phone".equals(type) ? 1 : 0;
    }
}
