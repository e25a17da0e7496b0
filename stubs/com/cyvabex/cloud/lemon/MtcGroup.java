package com.cyvabex.cloud.lemon;

/**
 * Stand-in for the cloud SDK's groups, kept by the in-process server ({@link Cloud}): each group
 * has properties and member relations, each account a group list; members are told of changes by
 * MtcGroupChangedNotification.
 */
public final class MtcGroup {
    private MtcGroup() {
    }

    /** The full relation list of a group, or of the own group list when groupId is null. */
    public static int Mtc_GroupRefresh(long cookie, String groupId, long updateTime) {
        return Cloud.refreshGroup(cookie, groupId);
    }

    public static int Mtc_GroupCreate(long cookie, int type, String name, String properties, String relations) {
        return Cloud.createGroup(cookie, name, properties, relations);
    }

    public static int Mtc_GroupGetProperties(long cookie, String groupId) {
        return Cloud.groupProperties(cookie, groupId, null);
    }

    public static int Mtc_GroupSetProperties(long cookie, String groupId, String properties) {
        return Cloud.groupProperties(cookie, groupId, properties);
    }

    public static int Mtc_GroupUpdateRelation(long cookie, String groupId, int relationType, String uid,
                                              String displayName, String tag) {
        return Cloud.setRelations(cookie, "MtcGroupUpdateRelation", groupId, Cloud.json("ListToUpdate",
                new org.json.JSONArray().put(relation(uid, relationType, displayName, tag))));
    }

    public static int Mtc_GroupAddRelation(long cookie, String groupId, int relationType, String uri,
                                           String displayName, String tag) {
        return Cloud.setRelations(cookie, "MtcGroupAddRelation", groupId, Cloud.json("ListToAdd",
                new org.json.JSONArray().put(relation(uri, relationType, displayName, tag))));
    }

    /** {"ListToAdd":[...],"ListToRemove":[rid...],"ListToUpdate":[...]}. */
    public static int Mtc_GroupSetRelations(long cookie, String groupId, String changes) {
        return Cloud.setRelations(cookie, "MtcGroupSetRelations", groupId, Cloud.parse(changes));
    }

    public static int Mtc_GroupRemove(long cookie, String groupId) {
        return Cloud.removeGroup(cookie, groupId);
    }

    private static org.json.JSONObject relation(String user, int relationType, String displayName, String tag) {
        return Cloud.json("UserUri", user, "RelationType", relationType, "DisplayName", displayName, "Tag", tag);
    }
}
