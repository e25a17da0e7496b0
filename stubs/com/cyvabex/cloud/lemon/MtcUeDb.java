package com.cyvabex.cloud.lemon;

/**
 * Stand-in for the cloud SDK's per-profile account store (UeDb): values kept in the opened
 * profile of {@link Cloud}.
 */
public final class MtcUeDb {
    private MtcUeDb() {
    }

    /** Null while no profile holds a phone. */
    public static String Mtc_UeDbGetPhone() {
        return Cloud.str("Phone");
    }

    public static void Mtc_UeDbSetPhone(String phone) {
        Cloud.set("Phone", phone);
    }

    public static int Mtc_UeDbGetIdType() {
        return Cloud.num("IdType");
    }

    public static void Mtc_UeDbSetIdType(int idType) {
        Cloud.set("IdType", idType);
    }

    /** The id type as the word URIs use ("phone" for type 1). */
    public static String Mtc_UeDbGetIdTypeX() {
        return Mtc_UeDbGetIdType() == 1 ? "phone" : String.valueOf(Mtc_UeDbGetIdType());
    }

    public static String Mtc_UeDbGetId() {
        return Mtc_UeDbGetPhone();
    }

    /** The own URI, as MtcUser forms it from the id type and id. */
    public static String Mtc_UeDbGetAccountId() {
        return MtcUser.Mtc_UserFormUriX(Mtc_UeDbGetIdTypeX(), Mtc_UeDbGetId());
    }

    public static String Mtc_UeDbGetPassword() {
        return Cloud.str("Password");
    }

    public static void Mtc_UeDbSetPassword(String password) {
        Cloud.set("Password", password);
    }

    public static void Mtc_UeDbSetAppKey(String appKey) {
        Cloud.set("AppKey", appKey);
    }

    /** Kept only; the in-process server is never reached over a network. */
    public static void Mtc_UeDbSetNetwork(String network) {
        Cloud.set("Network", network);
    }

    public static void Mtc_UeDbSetEntry(String entry) {
        Cloud.set("Entry", entry);
    }

    public static void Mtc_UeDbSetAuthCountryCode(String countryCode) {
        Cloud.set("AuthCountryCode", countryCode);
    }
}
