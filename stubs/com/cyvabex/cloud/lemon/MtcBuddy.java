package com.cyvabex.cloud.lemon;

import org.json.JSONArray;

/**
 * Stand-in for the cloud SDK's buddy queries (user id by URI, another user's property), answered
 * by the in-process server ({@link Cloud}).
 */
public final class MtcBuddy {
    private MtcBuddy() {
    }

    /** Ok with [[uri, uid]], or [] for a number that has no account. */
    public static int Mtc_BuddyQueryUserId(long cookie, String uri) {
        Cloud.Account account = Cloud.resolve(uri);
        JSONArray pairs = new JSONArray();
        if (account != null) {
            pairs.put(new JSONArray().put(uri).put(account.uid));
        }
        return Cloud.reply(cookie, "MtcBuddyQueryUserId", true, pairs);
    }

    public static int Mtc_BuddyQueryProperty(long cookie, String uri, String name) {
        Cloud.Account account = Cloud.resolve(uri);
        return Cloud.reply(cookie, "MtcBuddyQueryProperty", account != null, account == null ? Cloud.json()
                : Cloud.json("MtcBuddyPropertyNameKey", name,
                "MtcBuddyPropertyValueKey", account.props.containsKey(name) ? account.props.get(name) : "{}"));
    }
}
