package com.cyvabex.cloud.lemon;

/**
 * Stand-in for the cloud SDK's account (Ue) requests: account query, SMS auth codes, creation,
 * password fetch and own properties, answered by the in-process server ({@link Cloud}).
 */
public final class MtcUe {
    private MtcUe() {
    }

    /** Ok with MtcUeReasonKey 0 when the account exists, 1 when not. */
    public static int Mtc_UeQueryAccount(long cookie, int idType, String account) {
        return Cloud.reply(cookie, "MtcUeQueryAccount", true,
                Cloud.json("MtcUeReasonKey", Cloud.exists(account) ? 0 : 1));
    }

    /** Issues a new random code for the account and writes it to the log, as the SMS would bring it. */
    public static int Mtc_UeRequestAuthCode(int flag, long cookie, int idType, String account,
                                            int timeout, int retryCount, String channel,
                                            String template) {
        Cloud.issueCode(account, template);
        return Cloud.reply(cookie, "MtcUeRequestAuthCode", true, Cloud.json());
    }

    /** Reason 2 for a wrong code, 1 when the account already exists. */
    public static int Mtc_UeCreateWithAuthCode(long cookie, String authCode, int idType,
                                               String account, String password) {
        int reason = Cloud.exists(account) ? 1 : Cloud.takeCode(account, authCode) ? 0 : 2;
        if (reason == 0) {
            Cloud.create(account, password);
        }
        return Cloud.reply(cookie, "MtcUeCreate", reason == 0, Cloud.json("MtcUeReasonKey", reason));
    }

    /** With the right code the account's password is written into the opened profile. */
    public static int Mtc_UeFetchPassword(long cookie, String authCode, int idType, String account) {
        Cloud.Account found = Cloud.account(account);
        int reason = found == null ? 1 : Cloud.takeCode(account, authCode) ? 0 : 2;
        if (reason == 0) {
            Cloud.set("Password", found.password);
        }
        return Cloud.reply(cookie, "MtcUeFetchPassword", reason == 0, Cloud.json("MtcUeReasonKey", reason));
    }

    /** Merges a JSON object value (e.g. the nickname of Public.Info) into the stored property. */
    public static int Mtc_UeSetProperty(long cookie, String name, String value) {
        return Cloud.reply(cookie, "MtcUeSetProperty", Cloud.setProperty(name, value, true), Cloud.json());
    }

    /** Replaces each property of [{MtcUePropertyNameKey, MtcUePropertyValueKey}...]. */
    public static int Mtc_UeSetProperties(long cookie, String properties) {
        boolean ok = true;
        try {
            org.json.JSONArray array = new org.json.JSONArray(properties);
            for (int i = 0; i < array.length(); i++) {
                ok &= Cloud.setProperty(array.getJSONObject(i).getString("MtcUePropertyNameKey"),
                        array.getJSONObject(i).getString("MtcUePropertyValueKey"), false);
            }
        } catch (org.json.JSONException e) {
            ok = false;
        }
        return Cloud.reply(cookie, "MtcUeSetProperties", ok, Cloud.json());
    }

    /** Null while no account is logged in. */
    public static String Mtc_UeGetUid() {
        Cloud.Account account = Cloud.logined();
        return account == null ? null : account.uid;
    }

    public static String Mtc_UeGetUri() {
        Cloud.Account account = Cloud.logined();
        return account == null ? null : account.uri();
    }

    public static String Mtc_UeGetId() {
        Cloud.Account account = Cloud.logined();
        return account == null ? null : account.phone;
    }
}
