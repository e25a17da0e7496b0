package com.zenrimex.cyvabex.group;

import android.util.Log;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.zenrimex.model.ContactLog;
import com.zenrimex.model.GroupMember;
import com.zenrimex.model.RealmGroupInfo;
import com.zenrimex.model.ServerGroup;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ServerGroup rows of the older group store. Every call takes the Realm to use; each write is
 * one transaction on it. A group's status is "uploaded" once the server has it, or names the change
 * still to upload ("update_failed", "remove_failed"; "removing" while a removal runs). The group
 * list's update time is kept in the RealmGroupInfo row, a group's member update time in the group.
 */
class ServerGroupStorage {

    private static final String STATUS_UPLOADED = "uploaded";
    private static final String STATUS_ADD_FAILED = "add_failed";
    private static final String STATUS_UPDATE_FAILED = "update_failed";
    private static final String STATUS_REMOVE_FAILED = "remove_failed";
    private static final String STATUS_REMOVING = "removing";

    /**
     * @return the groups waiting for upload, keyed by their status; null when there are none.
     */
    static Map<String, List<ServerGroup>> getPendingData(Realm realm) {
        Map<String, List<ServerGroup>> data = new HashMap<>();
        for (String status : new String[]{STATUS_ADD_FAILED, STATUS_UPDATE_FAILED, STATUS_REMOVE_FAILED}) {
            List<ServerGroup> groups = realm.where(ServerGroup.class).equalTo("status", status).findAll();
            if (!groups.isEmpty()) {
                data.put(status, groups);
            }
        }
        return data.isEmpty() ? null : data;
    }

    static ServerGroup getGroupByUid(Realm realm, String groupId) {
        return realm.where(ServerGroup.class).equalTo("groupId", groupId).findFirst();
    }

    static List<ServerGroup> getAllGroups(Realm realm) {
        return realm.where(ServerGroup.class).findAll();
    }

    static boolean isSelfGroupOwner(Realm realm, String groupId) {
        ServerGroup group = getGroupByUid(realm, groupId);
        return group != null && group.isSelfGroupOwner();
    }

    /**
     * @return the update time of the group list, 0 before the first refresh.
     */
    static long getUpdateTime(Realm realm) {
        RealmGroupInfo info = realm.where(RealmGroupInfo.class).findFirst();
        return info == null ? 0 : info.getUpdateTime();
    }

    /**
     * @return the update time of the group's members, 0 for an unknown group.
     */
    static long getUpdateTime(Realm realm, String groupId) {
        ServerGroup group = getGroupByUid(realm, groupId);
        return group == null ? 0 : group.getUpdateTime();
    }

    /**
     * The name in toneless pinyin without separators, the key groups sort by.
     */
    static String calculateSortKey(String name) {
        try {
            return PinyinHelper.convertToPinyinString(name, "", PinyinFormat.WITHOUT_TONE);
        } catch (PinyinException e) {
            return name;
        }
    }

    /**
     * A full group list: groups not in it are removed, the others stored as given.
     */
    static void clearAndSave(Realm realm, long updateTime, List<ServerGroup> groups) {
        realm.executeTransaction(r -> {
            List<String> ids = new ArrayList<>();
            for (ServerGroup group : groups) {
                ids.add(group.getGroupId());
            }
            for (ServerGroup stored : r.where(ServerGroup.class).findAll()) {
                if (!ids.contains(stored.getGroupId())) {
                    stored.deleteFromRealm();
                }
            }
            r.insertOrUpdate(groups);
            setListUpdateTime(r, updateTime);
        });
    }

    /**
     * Changes to the group list since the last refresh.
     */
    static void save(Realm realm, long updateTime, List<ServerGroup> added, List<ServerGroup> changed,
                     List<String> removed) {
        realm.executeTransaction(r -> {
            r.insertOrUpdate(added);
            r.insertOrUpdate(changed);
            for (String groupId : removed) {
                ServerGroup group = getGroupByUid(r, groupId);
                if (group != null) {
                    group.deleteFromRealm();
                }
            }
            setListUpdateTime(r, updateTime);
        });
    }

    /**
     * A full member list of a stored group; an unknown group is left alone.
     */
    static void clearAndSave(Realm realm, String groupId, long updateTime, List<GroupMember> members) {
        realm.executeTransaction(r -> {
            ServerGroup group = getGroupByUid(r, groupId);
            if (group != null) {
                group.realmGet$groupMembers().clear();
                group.realmGet$groupMembers().addAll(members);
                group.setUpdateTime(updateTime);
            }
        });
    }

    /**
     * Member changes since the last refresh; added and changed members replace a member with the
     * same uid.
     */
    static void save(Realm realm, String groupId, long updateTime, List<GroupMember> added,
                     List<GroupMember> changed, List<String> removed) {
        realm.executeTransaction(r -> {
            ServerGroup group = getGroupByUid(r, groupId);
            if (group == null) {
                return;
            }
            RealmList<GroupMember> members = group.realmGet$groupMembers();
            List<GroupMember> updates = new ArrayList<>(added);
            updates.addAll(changed);
            for (GroupMember member : updates) {
                GroupMember stored = members.where().equalTo("uid", member.getUid()).findFirst();
                if (stored == null) {
                    members.add(member);
                } else {
                    members.set(members.indexOf(stored), member);
                }
            }
            for (String uid : removed) {
                members.where().equalTo("uid", uid).findAll().deleteAllFromRealm();
            }
            group.setUpdateTime(updateTime);
        });
    }

    /**
     * Stores a group the server has created.
     *
     * @return the stored group, or null when a group with its id is stored already.
     */
    static ServerGroup addGroup(Realm realm, ServerGroup group) {
        group.setSortKey(calculateSortKey(group.getName()));
        group.setStatus(STATUS_UPLOADED);
        ServerGroup[] stored = {null};
        try {
            realm.executeTransaction(r -> stored[0] = r.copyToRealm(group));
        } catch (IllegalArgumentException e) {
            Log.w("ServerGroupStorage", "addGroup: " + e.getMessage());
        }
        return stored[0];
    }

    /**
     * @return the group, or null when there is none.
     */
    static ServerGroup updateGroup(Realm realm, ServerGroup group, String name) {
        if (group == null) {
            return null;
        }
        realm.executeTransaction(r -> {
            group.setName(name);
            group.setSortKey(calculateSortKey(name));
        });
        return group;
    }

    /**
     * @return the group, or null when there is no group or no such member in it.
     */
    static ServerGroup updateMember(Realm realm, ServerGroup group, String uid, String displayName) {
        GroupMember member = group == null ? null : group.realmGet$groupMembers().where().equalTo("uid", uid).findFirst();
        if (member == null) {
            return null;
        }
        realm.executeTransaction(r -> member.setDisplayName(displayName));
        return group;
    }

    static void updateLastLog(Realm realm, ServerGroup group, ContactLog contactLog) {
        realm.executeTransaction(r -> {
            group.setLastLog(r.copyToRealmOrUpdate(contactLog));
            group.setLastLogTime(contactLog.getTime());
        });
    }

    static void setGroupUploadUpdateFailed(Realm realm, ServerGroup group) {
        setStatus(realm, group, STATUS_UPDATE_FAILED);
    }

    static void setGroupUploadSucceeded(Realm realm, ServerGroup group) {
        setStatus(realm, group, STATUS_UPLOADED);
    }

    /**
     * @return the group marked as being removed, or null when there is none.
     */
    static ServerGroup setGroupRemoving(Realm realm, String groupId) {
        ServerGroup group = getGroupByUid(realm, groupId);
        if (group != null) {
            setStatus(realm, group, STATUS_REMOVING);
        }
        return group;
    }

    static void setGroupRemoveFailed(Realm realm, ServerGroup group) {
        setStatus(realm, group, STATUS_REMOVE_FAILED);
    }

    static void removeGroup(Realm realm, ServerGroup group) {
        realm.executeTransaction(r -> {
            if (group.isValid()) {
                group.deleteFromRealm();
            }
        });
    }

    private static void setStatus(Realm realm, ServerGroup group, String status) {
        realm.executeTransaction(r -> group.setStatus(status));
    }

    private static void setListUpdateTime(Realm realm, long updateTime) {
        RealmGroupInfo info = realm.where(RealmGroupInfo.class).findFirst();
        if (info == null) {
            info = realm.copyToRealm(new RealmGroupInfo());
        }
        info.setUpdateTime(updateTime);
    }
}
