package com.cyvabex.cloud.lemon;

/**
 * Stand-in for the cloud SDK's per-profile settings store (ProfDb), kept in {@link Cloud}'s
 * opened profile.
 */
public final class MtcProfDb {
    private MtcProfDb() {
    }

    public static String Mtc_ProfDbGetCountryCode() {
        return Cloud.str("CountryCode");
    }

    public static void Mtc_ProfDbSetCountryCode(String countryCode) {
        Cloud.set("CountryCode", countryCode);
    }

    public static String Mtc_ProfDbGetAppVer() {
        return Cloud.str("AppVer");
    }

    public static void Mtc_ProfDbSetAppVer(String version) {
        Cloud.set("AppVer", version);
    }

    /** Null for a key never set. */
    public static String Mtc_ProfDbGetExtParm(String key) {
        return Cloud.str("Ext." + key);
    }

    public static void Mtc_ProfDbSetExtParm(String key, String value) {
        Cloud.set("Ext." + key, value);
    }
}
