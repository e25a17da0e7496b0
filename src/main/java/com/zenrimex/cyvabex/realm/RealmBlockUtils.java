package com.zenrimex.cyvabex.realm;

/**
 * Meant to bring the RealmBlockFriend table that RealmHelper declares up to date at sign in. Nothing
 * in the app blocks a friend or reads that table, so there is nothing to update.
 */
public class RealmBlockUtils {

    public static void tryUpdateBlock() {
    }
}
