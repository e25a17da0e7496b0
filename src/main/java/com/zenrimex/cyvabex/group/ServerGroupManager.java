/*
 * Keeps a local Realm copy of server-side contact groups and their members in step with the
 * MtcGroup service, and pushes local edits back to it. Every read and write goes through
 * ServerGroupStorage on one shared static Realm, which init must open before other calls.
 * onLoginOk registers the group IM listener, then either re-uploads pending edits or pulls the
 * group list and each group's members. Edits call an MtcGroup function with a callback, then on
 * the reply update the row's upload state, tell a GroupListener and send a GroupIm notice;
 * onReceiveGroupIm turns such notices into a full or per-group refresh.
 */
package com.zenrimex.cyvabex.group;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.fernandocejas.arrow.checks.Preconditions;
import com.zenrimex.cyvabex.calllog.ContactLogManager;
import com.zenrimex.cyvabex.profile.ProfileBean;
import com.zenrimex.cyvabex.profile.ProfileManager;
import com.zenrimex.model.ContactLog;
import com.zenrimex.model.GroupMember;
import com.zenrimex.model.ServerGroup;
import com.zenrimex.mtc.MtcLog;
import com.zenrimex.mtc.MtcNotify;
import com.zenrimex.realm.RealmHelper;
import com.zenrimex.utils.StringUtils;
import com.cyvabex.cloud.lemon.Mtc;
import com.cyvabex.cloud.lemon.MtcConstants;
import com.cyvabex.cloud.lemon.MtcGroup;
import com.cyvabex.cloud.lemon.MtcUe;
import com.cyvabex.cloud.lemon.MtcUeDb;
import com.cyvabex.ui.MtcDelegate;
import com.cyvabex.ui.MtcDiag;
import com.cyvabex.ui.MtcImDelegate;
import com.cyvabex.ui.MtcImResult;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * “联系人组”类，对标底层 “关系” 类对象，Group中基本信息存放于数据库中
 * 本manager类，封装 Mtc_Group 基本组功能函数调用，所有操作调用，在manger中有函数封装调用，
 * 具体执行操作内容，详见 GroupContract 中内容
 */
public class ServerGroupManager {
    /**
     * Key inside every member Tag JSON: createMemberTag and addSelfToGroup write the member uri
     * under it, and jsonToServerGroupMember reads it back, so all three must keep the same key.
     */
    private static final String KEY_URI = "Uri";

    // 错误码描述：要删除的组在服务器端不存在
    private final static String GROUP_REASON_SERVER_REMOVE_NOT_EXISTS = "params-error:remove_not_exist";
    // 错误码描述：调用者不属于该组
    private static final String GROUP_REASON_INVOKER_NOT_BELONG_TO_ORG = "permission-denied:invoker_not_belong_to_org";

    /**
     * Shared Realm behind every static method and callback here. init opens it, and
     * getGroupByUid(String) reopens it if closed. A Realm instance is bound to the thread that
     * opened it, so calls that use this field must come from that thread.
     */
    private static Realm sRealm;

    /**
     * Closes any earlier instance before replacing it, so calling init again does not leave a
     * second Realm open. Must run before hasGroups and the refresh and edit methods, which use
     * sRealm without a null check.
     */
    public static void init() {
        log("ServerGroupManager.init");
        if (sRealm != null) {
            sRealm.close();
        }
        sRealm = RealmHelper.getInstance();
    }

    public static void onLoginOk() {
        log("ServerGroupManager.onLoginOk");

        // A -2 network state, which the upload methods below report as
        // FAIL_REASON_NETWORK_UNAVAILABLE, ends login handling before the IM listener is
        // registered, so no group notices are handled until this runs again.
        if (MtcDelegate.getNet() == -2) {
            return;
        }

        // The same static listener object is removed in onLogoutOk, so add and remove refer to one
        // instance.
        GroupIm.addReceiveListener(sReceiveListener);  // 只要登录，就添加 IM listener

        // 离线同步信息： 上次未同步成功的信息
        Map<String, List<ServerGroup>> data = ServerGroupStorage.getPendingData(sRealm);
        // A null map means storage holds no failed uploads. The group list is then pulled from the
        // stored update time, and only after that succeeds is each stored group's member list
        // refreshed.
        if (data == null) {  // 无待同步的修改，则重新拉取
            refreshAll(new RefreshListener() {
                @Override
                public void onRefreshOk() {
                    // 逐个刷新各组成员信息
                    RealmResults<ServerGroup> groups = sRealm.where(ServerGroup.class).findAll();
                    // Each refreshGroup call is asynchronous and also refetches that group's name,
                    // so the loop fires one name request and one member request per group without
                    // waiting for either.
                    for (int i = 0; i < groups.size(); i++) {
                        String uid = groups.get(i).getGroupId();
                        refreshGroup(uid);
                    }
                }

                @Override
                public void onRefreshFailed() {

                }
            });
        } else {  // 存在未上传成功的 groups，重新上传
            // The three failed lists go out in one request. On success uploadBatchGroups starts
            // refreshAll itself, so no refresh is needed here. A key missing from the map gives a
            // null list, and that list is then left out of the request.
            uploadBatchGroups(
                    data.get("add_failed"),
                    data.get("update_failed"),
                    data.get("remove_failed"));
        }
    }

    /**
     * Only the IM listener is dropped; the local group rows and sRealm stay as they are.
     */
    public static void onLogoutOk() {
        log("ServerGroupManager.onLogoutOk");

        // 退出时，移除IM listener
        GroupIm.removeReceiveListener(sReceiveListener);
    }

    /**
     * Runs a query on sRealm directly, so init must have run and the Realm must still be open.
     */
    public static boolean hasGroups() {
        return sRealm.where(ServerGroup.class).findFirst() != null;
    }

    public static int getGroupCount() {
        // Returns 0 before init or after the Realm is closed instead of throwing; the long count
        // is narrowed to int.
        return sRealm == null || sRealm.isClosed() ? 0 : (int) sRealm.where(ServerGroup.class).count();
    }

    /**
     * Reopens the shared Realm when it has been closed, so this overload keeps working after a
     * close, while the other methods here use sRealm as they find it.
     */
    public static ServerGroup getGroupByUid(String uid) {
        if (sRealm.isClosed()) {
            sRealm = RealmHelper.getInstance();
        }
        return ServerGroupStorage.getGroupByUid(sRealm, uid);
    }

    /**
     * Takes the caller's Realm, so the lookup can run against an instance other than the shared
     * one.
     */
    public static ServerGroup getGroupByUid(Realm realm, String uid) {
        return ServerGroupStorage.getGroupByUid(realm, uid);
    }

    /**
     * Passes the group's own stored update time, so the server can answer with only the member
     * changes since then; no listener is told of the result.
     */
    public static void refreshGroup(@NonNull String groupId) {
        refreshGroup(groupId, ServerGroupStorage.getUpdateTime(sRealm, groupId), null);
    }

    public static void refreshGroup(@NonNull String groupId, RefreshListener refreshListener) {
        refreshGroup(groupId, ServerGroupStorage.getUpdateTime(sRealm, groupId), refreshListener);
    }

    /**
     * 获取单一组信息，同步远端组成员信息至本地
     * @param groupId 组ID
     * @param updateTime 上次更新时间
     * @param refreshListener listener
     */
    public static void refreshGroup(@NonNull String groupId, long updateTime, RefreshListener refreshListener) {
        // Both checks throw before any request is made; the long update time is boxed for the
        // second check.
        Preconditions.checkNotNull(groupId);
        Preconditions.checkNotNull(updateTime);
        log("refreshGroup groupId:" + groupId + " updateTime:" + updateTime);

        // 获取组信息时，先获取名称
        refreshGroupName(groupId);

        // The reply is either a full member list or a delta. A non-empty RelationList replaces the
        // group's stored members through clearAndSave. Otherwise the added, changed and removed
        // arrays are applied through save. Example: empty RelationList, two entries in
        // AddedRelationList and one id in RemovedRelationList give save two added members, no
        // changed members and one removed uid.
        GroupContract.GroupRefreshListener l = new GroupContract.GroupRefreshListener() {
            @Override
            public void onRefreshOk(long updateTime, String ridType, String rid, JSONArray relationArray, JSONArray addedArray, JSONArray changedArray, JSONArray removedArray) {
                try {
                    // An empty or missing RelationList falls through to the delta branch rather
                    // than clearing members.
                    if (relationArray != null && relationArray.length() > 0) {
                        ArrayList<GroupMember> list = new ArrayList<>();
                        for (int i = 0; i < relationArray.length(); i++) {
                            JSONObject jsonGroupContact = relationArray.getJSONObject(i);
                            list.add(jsonToServerGroupMember(jsonGroupContact));
                        }
                        // Rows are keyed by the rid in the reply, not by the groupId that was
                        // asked for, and updateTime is stored as the base for the next incremental
                        // call.
                        ServerGroupStorage.clearAndSave(sRealm, rid, updateTime, list);
                        if (refreshListener != null) {
                            refreshListener.onRefreshOk();
                        }
                    } else {
                        ArrayList<GroupMember> addedList = new ArrayList<>();
                        if (addedArray != null && addedArray.length() > 0) {
                            for (int i = 0; i < addedArray.length(); i++) {
                                JSONObject jsonGroupContact = addedArray.getJSONObject(i);
                                addedList.add(jsonToServerGroupMember(jsonGroupContact));
                            }
                        }

                        ArrayList<GroupMember> changedList = new ArrayList<>();
                        if (changedArray != null && changedArray.length() > 0) {
                            for (int i = 0; i < changedArray.length(); i++) {
                                JSONObject jsonGroupContact = changedArray.getJSONObject(i);
                                changedList.add(jsonToServerGroupMember(jsonGroupContact));
                            }
                        }

                        ArrayList<String> removedList = new ArrayList<>();
                        if (removedArray != null && removedArray.length() > 0) {
                            for (int i = 0; i < removedArray.length(); i++) {
                                // Removed entries are plain id strings, not member objects.
                                removedList.add(removedArray.getString(i));
                            }
                        }
                        ServerGroupStorage.save(sRealm, rid, updateTime, addedList, changedList, removedList);
                        if (refreshListener != null) {
                            refreshListener.onRefreshOk();
                        }
                    }
                } catch (JSONException e) {
                    if (refreshListener != null) {
                        refreshListener.onRefreshFailed();
                    }
                }
            }

            @Override
            public void onRefreshFailed(int ridType, String rid, int reasonCode, String reasonDetail) {
                if (refreshListener != null) {
                    refreshListener.onRefreshFailed();
                }
            }
        };
        // The update time decides the reply's scope; addSelfToGroup passes 0 to get the whole
        // member list of a group just joined.
        MtcGroup.Mtc_GroupRefresh(l.newCallback(), groupId, updateTime);
    }

    public static void refreshAll() {
        refreshAll(ServerGroupStorage.getUpdateTime(sRealm), null);  // 第一次从底层要全部组数据，之后每次均添加 updateTime，获取局部更新，该updateTime 存储于本地
    }

    public static void refreshAll(RefreshListener listener) {
        refreshAll(ServerGroupStorage.getUpdateTime(sRealm), listener);
    }

    /**
     * Registers a notify callback and passes its cookie to Mtc_GroupRefresh. The callback removes
     * itself on the first notification it handles, whatever its name.
     */
    public static void refreshAll(final long lastUpdateTime, final RefreshListener listener) {
        log("ServerGroupManager.refreshAll: updateTime=" + lastUpdateTime);
        int cookie = MtcNotify.addCallback(new MtcNotify.Callback() {
            @Override
            public void mtcNotified(String name, int cookie, String info) {
                log("ServerGroupManager.Mtc_GroupRefresh.mtcNotified: " + name);

                // 数据同步成功信号，可能会返回全部数据，也会返回部分数据
                if ("MtcGroupRefreshOkNotification".equals(name)) {
                    try {
                        JSONObject jsonObject = new JSONObject(info);
                        // optLong gives 0 when UpdateTime is absent, and that 0 is then stored as
                        // the list's update time.
                        long updateTime = jsonObject.optLong("UpdateTime");
                        JSONArray allArray = jsonObject.optJSONArray("RelationList");
                        // A non-empty full list replaces every stored group through clearAndSave.
                        // jsonToServerGroup copies each group's existing members into its entry,
                        // so this replacement keeps the member lists.
                        if (allArray != null && allArray.length() > 0) {
                            ArrayList<ServerGroup> allList = new ArrayList<>();
                            for (int i = 0; i < allArray.length(); i++) {
                                JSONObject jsonGroup = allArray.getJSONObject(i);
                                allList.add(jsonToServerGroup(jsonGroup));
                            }
                            ServerGroupStorage.clearAndSave(sRealm, updateTime, allList);
                            if (listener != null) {
                                listener.onRefreshOk();
                            }
                            return;
                        }

                        JSONArray addedArray = jsonObject.optJSONArray("AddedRelationList");
                        ArrayList<ServerGroup> addedList = new ArrayList<>();
                        if (addedArray != null && addedArray.length() > 0) {
                            for (int i = 0; i < addedArray.length(); i++) {
                                JSONObject jsonGroup = addedArray.getJSONObject(i);
                                addedList.add(jsonToServerGroup(jsonGroup));
                            }
                        }

                        JSONArray changedArray = jsonObject.optJSONArray("ChangedRelationList");
                        ArrayList<ServerGroup> changedList = new ArrayList<>();
                        if (changedArray != null && changedArray.length() > 0) {
                            for (int i = 0; i < changedArray.length(); i++) {
                                JSONObject jsonGroup = changedArray.getJSONObject(i);
                                changedList.add(jsonToServerGroup(jsonGroup));
                            }
                        }

                        JSONArray removedArray = jsonObject.optJSONArray("RemovedRelationList");
                        ArrayList<String> removedList = new ArrayList<>();
                        if (removedArray != null && removedArray.length() > 0) {
                            for (int i = 0; i < removedArray.length(); i++) {
                                String rid = removedArray.getString(i);
                                removedList.add(rid);
                            }
                        }
                        // Applies the delta in one call. Example: one entry in AddedRelationList,
                        // none changed and two ids in RemovedRelationList give save one new group,
                        // no changed groups and two ids to delete.
                        ServerGroupStorage.save(sRealm, updateTime, addedList, changedList, removedList);
                        if (listener != null) {
                            listener.onRefreshOk();
                        }
                    } catch (JSONException e) {
                        if (listener != null) {
                            listener.onRefreshFailed();
                        }
                    }
                } else if ("MtcGroupRefreshDidFailNotification".equals(name)) {
                    try {
                        JSONObject jsonObject = new JSONObject(info);
                        int reasonCode = jsonObject.optInt("ReasonCode");
                        // The retry registers a fresh callback with its own cookie and reuses the
                        // same listener, so the caller learns the outcome of the full pull instead
                        // of this failure.
                        if (reasonCode == 2003) { // 时间戳无效时，重新全量拉取
                            ServerGroupManager.refreshAll(0L, listener);
                        }
                    } catch (JSONException e) {
                        if (listener != null) {
                            listener.onRefreshFailed();
                        }
                    }
                }
                // Removing this cookie does not touch the retry above, which is registered under
                // another cookie.
                MtcNotify.removeCallback(cookie, this);
            }
        });
        // A null group id, with the callback parsing group entries, makes this the refresh of the
        // group list rather than of one group's members. The return value is only logged.
        int r = MtcGroup.Mtc_GroupRefresh(cookie, null, lastUpdateTime);
        log("ServerGroupManager.refreshAll: done, r=" + r);
    }

    // 创建组，服务器创建成功后保存至本地数据库
    public static void createGroup(@NonNull String groupName, @NonNull List<GroupMember> friendlyMembers, @Nullable GroupListener listener) {
        // Throws on a null name before anything is logged or sent.
        Preconditions.checkNotNull(groupName);

        log("CreateGroup groupName:" + groupName);

        // When isNameValid rejects the name, an empty name fails at once, a name over 64
        // characters is cut to its first 64 and creation goes on, and any other rejected name is
        // sent unchanged. Example: a 70-character name is created with its first 64 characters.
        if (!ServerGroup.isNameValid(groupName)) {
            if (groupName == null || groupName.length() <= 0) {
                notifyAddGroupFailed(listener, GroupListener.FAIL_REASON_DATA_INVALID); // 错误码
                return;
            }
            if (groupName.length() > 64) {
                groupName = groupName.substring(0, 64); // 名称最大字符不能超过64个
            }
        }

        // Anonymous classes need effectively final captures, and groupName may have been
        // reassigned by the truncation above.
        String finalGroupName = groupName;  // groupName 可能已被截断，供回调中使用
        GroupContract.GroupCreateListener l = new GroupContract.GroupCreateListener() {
            @Override
            public void onCreateOk(String ridType, String rid, String properties) {  // 创建成功
                // Builds an unmanaged group with the server's rid, the final name and the members
                // passed in; addGroup stores it and returns the stored object, or null when saving
                // fails.
                ServerGroup serverGroup = new ServerGroup();
                serverGroup.setGroupId(rid);
                serverGroup.setName(finalGroupName);
                serverGroup.realmGet$groupMembers().addAll(friendlyMembers);
                final ServerGroup group = ServerGroupStorage.addGroup(sRealm, serverGroup);  // 保存至本地数据库中

                if (group != null) {
                    if (listener != null) {
                        listener.onCreateGroupOk(group);
                    }
                    // The type 1 notice goes out only after the local save succeeds. Receivers
                    // answer type 1 with a full refresh, then a refresh of this group, then a
                    // posted notification.
                    GroupIm.sendInfo(rid, 1, serverGroup.realmGet$groupMembers()); // 通知组成员：创建组
                } else {
                    notifyAddGroupFailed(listener, GroupListener.FAIL_REASON_SAVE_FAILED);
                }
            }

            @Override
            public void onCreateFailed(int ridType, String rid, int reasonCode, String reasonDetail) {
                notifyAddGroupFailed(listener, GroupListener.FAIL_REASON_SERVER);
            }
        };

        // create 组 参数
        JSONArray jRelation = new JSONArray();
        // Each member carries its uri, relation type, display name and a Tag JSON holding the uri,
        // which jsonToServerGroupMember later reads back as the member uri.
        JSONObject jProperties = new JSONObject();
        try {
            for (GroupMember member : friendlyMembers) {
                JSONObject j = new JSONObject();
                j.put("UserUri", member.getUri());
                j.put("RelationType", member.getRelationType());
                j.put("DisplayName", member.getDisplayName());
                j.put("Tag", createMemberTag(member));
                jRelation.put(j);
            }
            // Permission is fixed at 2 for every group created here.
            jProperties.put("Permission", 2);
        } catch (JSONException e) {
            notifyAddGroupFailed(listener, GroupListener.FAIL_REASON_JSON);
            return;
        }

        // The possibly truncated name is sent. A non-ZOK return is reported at once as
        // FAIL_REASON_INTERNAL.
        int result = MtcGroup.Mtc_GroupCreate(l.newCallback(), 0, groupName, jProperties.toString(), jRelation.toString());
        if (result != MtcConstants.ZOK) {
            notifyAddGroupFailed(listener, GroupListener.FAIL_REASON_INTERNAL);
        }
    }

    // 从服务器获取组名称，并更新本地数据库
    static void refreshGroupName(@NonNull String groupId) {
        // Called from every refreshGroup call. A failed properties request is ignored, so the
        // stored name simply stays as it was.
        Preconditions.checkNotNull(groupId);
        log("setGroupName groupId:" + groupId);
        GroupContract.GroupGetPropertiesListener l = new GroupContract.GroupGetPropertiesListener() {
            @Override
            public void onGetPropertiesOk(String ridType, String rid, String name) {
                // The row is looked up by the groupId that was asked for, not by the rid in the
                // reply.
                ServerGroup group = ServerGroupStorage.getGroupByUid(sRealm, groupId);
                ServerGroupStorage.updateGroup(sRealm, group, name);
            }

            @Override
            public void onGetPropertiesFailed(int ridType, String rid, int reasonCode, String reasonDetail) {}
        };
        MtcGroup.Mtc_GroupGetProperties(l.newCallback(), groupId);
    }

    // 设置组 名称，先更新本地数据库，再上传至服务器
    public static void setGroupName(@NonNull String groupId, @NonNull String groupName, @Nullable GroupListener listener) {
        // Unlike createGroup, an invalid name is rejected outright rather than truncated. The name
        // is written locally first and uploaded afterwards.
        Preconditions.checkNotNull(groupId);
        Preconditions.checkNotNull(groupName);
        log("setGroupName groupId:" + groupId + " groupName:" + groupName);

        if (!ServerGroup.isNameValid(groupName)) {
            notifyUpdateGroupFailed(listener, GroupListener.FAIL_REASON_DATA_INVALID); // 错误码
            return;
        }

        ServerGroup group = ServerGroupStorage.getGroupByUid(sRealm, groupId);  // 数据库中拿取已有group对象
        // updateGroup stores the name and returns the stored group. A null result, for example
        // when no row with this id exists, ends the call with FAIL_REASON_NO_GROUP before anything
        // is sent.
        group = ServerGroupStorage.updateGroup(sRealm, group, groupName);  // 获取数据库中 group对象  (updateGroup 有保存至数据库)
        if (group == null) {  // 本地数据库更新失败
            notifyUpdateGroupFailed(listener, GroupListener.FAIL_REASON_NO_GROUP);
            return;
        }

        // Gets the managed group, so the upload callbacks can change its upload state.
        updateGroupNameToServer(group, groupName, listener);  // 上传至服务器
    }

    /**
     * Returns an empty string rather than null for an unknown group.
     */
    public static String getGroupName(@NonNull String groupId) {
        ServerGroup group = ServerGroupStorage.getGroupByUid(sRealm, groupId);
        return group != null ? group.getName() : "";
    }

    /**
     * Queries the group's own member list on the uid field; an empty string comes back when either
     * the group or the member is missing.
     */
    public static String getMemberName(String groupId, String uid) {
        ServerGroup group = ServerGroupStorage.getGroupByUid(sRealm, groupId);
        if (group != null) {
            GroupMember member = group.realmGet$groupMembers().where().equalTo("uid", uid).findFirst();
            if (member != null) {
                return member.getDisplayName();
            }
        }
        return "";
    }

    /**
     * Goes through getGroupByUid(String), which reopens the shared Realm when it has been closed.
     */
    public static void updateLastLog(String groupId, ContactLog contactLog) {
        ServerGroup group = ServerGroupManager.getGroupByUid(groupId);
        if (group != null) {
            ServerGroupStorage.updateLastLog(sRealm, group, contactLog);
        }
    }

    /**
     * Builds an unmanaged member for the current user. The cached profile nickname is used when it
     * is non-empty, otherwise the phone number from the UE database. Relation type 257 is the same
     * value leaveGroup assigns to a new owner.
     */
    public static GroupMember getSelfAsOwner() {
        ProfileBean profile = ProfileManager.getInstance().getCachedProfile();
        String displayName;
        if (profile != null && !TextUtils.isEmpty(profile.getNickname())) {
            displayName = profile.getNickname();
        } else {
            displayName = MtcUeDb.Mtc_UeDbGetPhone();
        }

        final GroupMember selfGroupMember = new GroupMember();
        selfGroupMember.setUid(MtcUe.Mtc_UeGetUid());
        selfGroupMember.setUri(MtcUe.Mtc_UeGetUri());
        selfGroupMember.setRelationType(257);
        selfGroupMember.setDisplayName(displayName);
        return selfGroupMember;
    }

    /**
     * 获取自己呢称 逻辑：服务器返回的组成员列表中 呢称
     */
    public static String getOwnName(ServerGroup group) {
        // Matches each member's uid against the current user's uid; an empty string comes back for
        // a null group or when the user is not listed.
        if (group != null) {
            for (int i = 0; i < group.realmGet$groupMembers().size(); i++) {
                GroupMember friend = group.realmGet$groupMembers().get(i);
                if (TextUtils.equals(friend.getUid(), MtcUe.Mtc_UeGetUid())) {
                    return friend.getDisplayName();
                }
            }
        }
        return "";
    }

    public static String getLastMemo(ServerGroup group) {
        // Memo lookup is left entirely to GroupMemoHelper.
        return GroupMemoHelper.getLastMemo(group);
    }

    // 修改组属性，上传至服务器 (本地数据库已修改成功)
    private static void updateGroupNameToServer(ServerGroup group, String groupName, @Nullable GroupListener listener) {
        // With no network the local rename is kept, the row is marked as a failed update and the
        // caller gets FAIL_REASON_NETWORK_UNAVAILABLE.
        if (MtcDelegate.getNet() == -2) {
            ServerGroupStorage.setGroupUploadUpdateFailed(sRealm, group);
            notifyUpdateGroupFailed(listener, GroupListener.FAIL_REASON_NETWORK_UNAVAILABLE);
            return;
        }

        // Only the Name field is set, so other group properties are left as they are on the
        // server.
        JSONObject info = new JSONObject();  // 设置组 属性，需要传入 field（字段）
        try {
            info.put("Name", groupName);
        } catch (JSONException e) {
            notifyUpdateGroupFailed(listener, GroupListener.FAIL_REASON_JSON);
            return;
        }

        GroupContract.GroupSetPropertiesListener l = new GroupContract.GroupSetPropertiesListener() {
            @Override
            public void onSetPropertiesOk(String ridType, String rid) {
                // On success the row is marked uploaded and the listener receives the same managed
                // group. The type 2 notice then makes receivers run a full refresh followed by a
                // refresh of this group.
                ServerGroupStorage.setGroupUploadSucceeded(sRealm, group);
                if (listener != null) {
                    listener.onUpdateGroupOk(group);
                }

                GroupIm.sendInfo(group.getGroupId(), 2);  // 通知其他成员刷新
            }

            @Override
            public void onSetPropertiesFailed(int ridType, String rid, int reasonCode, String reasonDetail) {
                ServerGroupStorage.setGroupUploadUpdateFailed(sRealm, group);
                // Server failures mark the row failed and, for reason code 2002 only, also send a
                // diagnostics report.
                uploadLogIfServerError(reasonCode, reasonDetail);
                notifyUpdateGroupFailed(listener, GroupListener.FAIL_REASON_SERVER);
            }
        };
        // In each failure path, whether offline, server-side or a non-ZOK return, the local rename
        // stays but the row is flagged as a failed update.
        int r = MtcGroup.Mtc_GroupSetProperties(l.newCallback(), group.getGroupId(), info.toString());
        if (r != MtcConstants.ZOK) {
            ServerGroupStorage.setGroupUploadUpdateFailed(sRealm, group);
            notifyUpdateGroupFailed(listener, GroupListener.FAIL_REASON_INTERNAL);
        }
    }

    // 组内修改自己昵称
    public static void setGroupNickname(@NonNull String groupId, @NonNull String nickName, @Nullable GroupListener listener) {
        Preconditions.checkNotNull(groupId);
        Preconditions.checkNotNull(nickName);
        // The current user's uid is the key for both the local member update and the server
        // relation update.
        String uriOrUid = MtcUe.Mtc_UeGetUid();
        log("setGroupNickname groupId:" + groupId + " uriOrUid:" + uriOrUid + " displayName:" + nickName);

        if (!GroupMember.isNameValid(nickName)) {
            notifyUpdateGroupFailed(listener, GroupListener.FAIL_REASON_DATA_INVALID); // 错误码
            return;
        }

        ServerGroup group = ServerGroupStorage.getGroupByUid(sRealm, groupId);  // 数据库中拿取已有group对象
        // updateMember writes the new nickname locally and returns the group; null means no stored
        // group and ends the call before any upload.
        group = ServerGroupStorage.updateMember(sRealm, group, uriOrUid, nickName);  // 更新数据库中自己的昵称
        if (group == null) {  // 本地数据库更新失败
            notifyUpdateGroupFailed(listener, GroupListener.FAIL_REASON_NO_GROUP);
            return;
        }

        updateGroupNicknameToServer(group, nickName, listener);  // 上传至服务器
    }

    // 上传至服务器，修改组中自己的昵称
    private static void updateGroupNicknameToServer(ServerGroup group, String nickName, @Nullable GroupListener listener) {
        if (MtcDelegate.getNet() == -2) {
            ServerGroupStorage.setGroupUploadUpdateFailed(sRealm, group);
            notifyUpdateGroupFailed(listener, GroupListener.FAIL_REASON_NETWORK_UNAVAILABLE);
            return;
        }

        GroupContract.GroupUpdateMemberListener l = new GroupContract.GroupUpdateMemberListener() {
            @Override
            public void onUpdateMemberOk(long updateTime) {
                ServerGroupStorage.setGroupUploadSucceeded(sRealm, group);
                if (listener != null) {
                    listener.onUpdateGroupOk(group);
                }
                // The type 6 notice lists only the current user's uid. Receivers whose own uid is
                // in that list run a full refresh; all others refresh just this group.
                GroupIm.sendInfo(group.getGroupId(), 6, Collections.singletonList(MtcUe.Mtc_UeGetUid()), null);  // 组成员修改消息，成员为自己 Uid
            }

            @Override
            public void onUpdateMemberFailed(int reasonCode, String reasonDetail) {
                ServerGroupStorage.setGroupUploadUpdateFailed(sRealm, group);
                uploadLogIfServerError(reasonCode, reasonDetail);
                notifyUpdateGroupFailed(listener, GroupListener.FAIL_REASON_SERVER);
            }
        };
        // Sends the user's current relation type from the group, so only the display name changes;
        // the tag argument is null.
        int r = MtcGroup.Mtc_GroupUpdateRelation(l.newCallback(), group.getGroupId(), group.getSelfRelationType(), MtcUe.Mtc_UeGetUid(), nickName, null);
        if (r != MtcConstants.ZOK) {
            ServerGroupStorage.setGroupUploadUpdateFailed(sRealm, group);
            notifyUpdateGroupFailed(listener, GroupListener.FAIL_REASON_INTERNAL);
        }
    }

    // 删除组群
    public static void removeGroup(@NonNull String groupId, @Nullable GroupListener listener) {
        Preconditions.checkNotNull(groupId);
        log("RemoveGroup groupId:" + groupId);

        // setGroupRemoving marks the stored row and returns it, or returns null when no such group
        // is stored.
        ServerGroup group = ServerGroupStorage.setGroupRemoving(sRealm, groupId);
        if (group == null) {
            notifyRemoveGroupFailed(listener, GroupListener.FAIL_REASON_NO_GROUP);
            return;
        }

        removeGroupFromServer(group, listener);
    }

    // 从服务器删除组，成功后从本地数据库移除
    private static void removeGroupFromServer(final ServerGroup group, @Nullable GroupListener listener) {
        log("ServerGroupManager.removeGroupFromServer");
        // The group must be a managed Realm object, because every outcome below changes or deletes
        // its stored row.
        if (!group.isManaged()) {
            throw new IllegalArgumentException("should use manged ServerGroup object");
        }

        // Offline removal leaves the row in place and flags it as a failed removal.
        if (MtcDelegate.getNet() == -2) {  // 网络不可用
            ServerGroupStorage.setGroupRemoveFailed(sRealm, group);
            notifyRemoveGroupFailed(listener, GroupListener.FAIL_REASON_NETWORK_UNAVAILABLE);
            return;
        }

        GroupContract.GroupRemoveListener l = new GroupContract.GroupRemoveListener() {
            @Override
            public void onRemoveOk(String ridType, String rid) {
                // The row is deleted before the listener is told. The type 3 notice makes
                // receivers refresh the whole group list.
                ServerGroupStorage.removeGroup(sRealm, group);  // 直接从数据库中移除
                if (listener != null) {
                    listener.onRemoveGroupOk();
                }

                GroupIm.sendInfo(rid, 3);   // 通知消息（解散组）
            }

            @Override
            public void onRemoveFailed(int ridType, String rid, int reasonCode, String reasonDetail) {
                // A server reply of remove_not_exist counts as success: the row is deleted and
                // onRemoveGroupOk fires, but no type 3 notice is sent.
                if (GROUP_REASON_SERVER_REMOVE_NOT_EXISTS.equals(reasonDetail)) { // 服务器端，该删除的组 不存在，直接本地移除
                    ServerGroupStorage.removeGroup(sRealm, group);  // 直接移除
                    if (listener != null) {
                        listener.onRemoveGroupOk();
                    }
                } else {  // 服务器端删除失败
                    ServerGroupStorage.setGroupRemoveFailed(sRealm, group);
                    uploadLogIfServerError(reasonCode, reasonDetail);
                    notifyRemoveGroupFailed(listener, GroupListener.FAIL_REASON_SERVER);
                }
            }
        };
        int r = MtcGroup.Mtc_GroupRemove(l.newCallback(), group.getGroupId());
        // A non-ZOK return is reported at once, and the row is flagged as a failed removal.
        if (r != Mtc.ZOK) {
            ServerGroupStorage.setGroupRemoveFailed(sRealm, group);
            notifyRemoveGroupFailed(listener, GroupListener.FAIL_REASON_INTERNAL);
        }
        log("ServerGroupManager.removeGroupFromServer done, r = " + r);
    }

    // 批量groups 更新
    private static void uploadBatchGroups(List<ServerGroup> toAddList, List<ServerGroup> toUpdateList, List<ServerGroup> toRemoveList) {
        // Sends group-level adds, updates and removes in one Mtc_GroupSetRelations request with a
        // null group id. On success the group list is pulled again; a failure only removes the
        // callback.
        log("ServerGroupManager.uploadBatchGroups");
        int cookie = MtcNotify.addCallback(new MtcNotify.Callback() {  // 通知回调
            @Override
            public void mtcNotified(String name, int cookie, String info) {
                log("ServerGroupManager.Mtc_GroupSetContacts.mtcNotified: " + name + "," + info);
                if ("MtcGroupSetRelationsOkNotification".equals(name)) {  // 上传ok
                    ServerGroupManager.refreshAll();
                } else if ("MtcGroupSetRelationsDidFailNotification".equals(name)) {
                }
                MtcNotify.removeCallback(cookie, this);
            }
        });

        JSONObject listToChanges = new JSONObject();
        try {
            // A null list becomes a null array, and org.json's put with a null value removes the
            // key, so that list is left out of the request.
            listToChanges.put("ListToAdd", listToJson(toAddList));
            listToChanges.put("ListToRemove", listToRemoveJson(toRemoveList));
            listToChanges.put("ListToUpdate", listToJson(toUpdateList));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        int r = MtcGroup.Mtc_GroupSetRelations(cookie, null, listToChanges.toString());
        log("ServerGroupManager.uploadBatchGroups: done, result=" + r);
    }

    // 主动退群之前，先发送IM 主动退群通知，发送完成后才退群
    public static void leaveGroup(String groupId, @Nullable GroupListener listener) {
        // The type 5 notice is sent first, and the leave proceeds in its result callback whatever
        // the ok flag says. A non-owner just removes itself. An owner alone in the group deletes
        // the group. An owner with company hands ownership to the first other member in list
        // order. Example: owner A with members [A, B, C] makes B owner with type 257 and removes A
        // in one request.
        GroupIm.sendInfo(groupId, 5, new GroupIm.SendListener() {
            @Override
            public void onSendResult(boolean ok) {

                // Only the uid is set, because groupMemberListToRemoveJson sends nothing but uids.
                GroupMember member = new GroupMember();              // 要移除的组成员（自己）
                member.setUid(MtcUe.Mtc_UeGetUid());
                List<GroupMember> updateList = new ArrayList<>();
                ServerGroup group = ServerGroupManager.getGroupByUid(sRealm, groupId);
                if (group.isSelfGroupOwner()) {  // 判断自己是否是 群主
                    // 只有自己时直接删除组，否则把群主权限交给第一个其他群成员
                    if (group.realmGet$groupMembers().size() <= 1) {
                        // The group is gone after this path, so success reaches the caller as
                        // onUpdateGroupOk(null), and a removal failure as onUpdateGroupFailed with
                        // the same reason code.
                        removeGroup(groupId, new GroupListener() {
                            @Override
                            public void onRemoveGroupOk() {
                                if (listener != null) {
                                    listener.onUpdateGroupOk(null);
                                }
                            }

                            @Override
                            public void onLeaveGroupFailed(int reason) {
                                if (listener != null) {
                                    listener.onUpdateGroupFailed(reason);
                                }
                            }
                        });
                        return;
                    }
                    // The loop stops at the first member whose uid differs from the current
                    // user's, so exactly one member is promoted.
                    for (GroupMember other : group.realmGet$groupMembers()) {  // 移交群主权限
                        if (!TextUtils.equals(other.getUid(), MtcUe.Mtc_UeGetUid())) {
                            GroupMember newOwner = new GroupMember();
                            newOwner.setUid(other.getUid());
                            newOwner.setUri(other.getUri());
                            newOwner.setDisplayName(other.getDisplayName());
                            newOwner.setRelationType(257);  // 普通联系人 --》 群主
                            updateList.add(newOwner);
                            break;
                        }
                    }
                }

                // The removal list holds the current user, so setGroupMembers takes its
                // self-removal path: a full refresh and deletion of the local row, with no member
                // notices.
                setGroupMembers(groupId, null, updateList, Collections.singletonList(member), listener);
            }
        });


    }

    // 加入组
    public static void addSelfToGroup(final String groupId, final List<GroupMember> toAddList, final Context context, String groupName) {
        groupMemberListToJson(toAddList).toString();

        // Only when exactly one member is given is its uri put in the tag and the add request
        // sent; with any other list size member stays null and no request goes out.
        GroupMember member = null;
        JSONObject jsonObject = new JSONObject();  // tag 参数
        if (toAddList.size() == 1) {
            member = toAddList.get(0);
            try {
                jsonObject.put(KEY_URI, member.getUri());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        long cookie = MtcNotify.addCallback(new MtcNotify.Callback() {
            @Override
            public void mtcNotified(String name, int cookie, String info) {
                if ("MtcGroupAddRelationOkNotification".equals(name)) {
                    // On success a local group row is created, then its whole member list fetched
                    // and the main screen opened with "group_id"; the other members are told
                    // through a type 4 notice.
                    // 保存至本地数据库
                    sRealm.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Runs on a background Realm passed in by executeTransactionAsync, not
                            // on sRealm. The group id is the primary key, so an existing row with
                            // that id makes the transaction throw and OnSuccess is skipped.
                            ServerGroup group = realm.createObject(ServerGroup.class, groupId);
                            group.setName(groupName);
                            group.setSortKey(ServerGroupStorage.calculateSortKey(groupName));
                            // The update time comes from the device clock, not from the server.
                            group.setUpdateTime(System.currentTimeMillis());
                        }
                    }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            // Starts only after the commit, with update time 0, so the first
                            // member fetch returns the whole list for the new row.
                            ServerGroupManager.refreshGroup(groupId, 0, null);
                            Intent intent = MtcImDelegate.sNavigateManager.getMainIntent(context);
                            intent.putExtra("group_id", groupId);
                            context.startActivity(intent);
                        }
                    });
                    // The callback is removed after either the ok or the failure notification;
                    // notifications with other names leave it registered.
                    MtcNotify.removeCallback(cookie, this);

                    // 发送 加入组成功 的通知
                    GroupIm.sendInfo(groupId, 4, toAddList);
                } else if ("MtcGroupAddRelationDidFailNotification".equals(name)) {
                    Toast.makeText(context, "加入失败", Toast.LENGTH_SHORT).show();
                    MtcNotify.removeCallback(cookie, this);
                }
            }
        });
        if (member != null) {
            // Joins with relation type 259, and the tag carries the member uri in the same shape
            // createMemberTag builds.
            MtcGroup.Mtc_GroupAddRelation(cookie, groupId, 259, member.getUri(), member.getDisplayName(), jsonObject.toString());
        }
    }

    // 设置组内联系人
    public static void setGroupMembers(final String groupId, final List<GroupMember> toAddList, final List<GroupMember> toUpdateList, final List<GroupMember> toRemoveList, @Nullable GroupListener listener) {
        // Sends one change set for a single group. Null lists are left out of the request, since
        // org.json's put with a null value removes the key.
        log("ServerGroupManager.setGroupMembers");

        JSONObject listToChanges = new JSONObject();
        try {
            listToChanges.put("ListToAdd", groupMemberListToJson(toAddList));  // 新联系人对象
            listToChanges.put("ListToRemove", groupMemberListToRemoveJson(toRemoveList));  // 移除成员的uid
            listToChanges.put("ListToUpdate", groupMemberListToJson(toUpdateList));  // 更新的成员
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Whether the current user is among the removed members decides how success is handled:
        // leaving the group or editing other members.
        boolean hasSelf = false;
        if (toRemoveList != null) {
            for (GroupMember member : toRemoveList) {
                if (StringUtils.equals(member.getUid(), MtcUe.Mtc_UeGetUid())) {  // 移除人中存在自己
                    hasSelf = true;
                    break;
                }
            }
        }
        final boolean finalHasSelf = hasSelf;

        // Looked up once before the request; the callback uses this same object for deletion and
        // for the listener.
        final ServerGroup group = ServerGroupManager.getGroupByUid(sRealm, groupId);

        int cookie = MtcNotify.addCallback(new MtcNotify.Callback() {
            @Override
            public void mtcNotified(String name, int cookie, final String info) {
                log("ServerGroupManager.Mtc_GroupSetContacts.mtcNotified: " + name + "," + info);

                if ("MtcGroupSetRelationsOkNotification".equals(name)) {  // 联系人上传ok
                    // When the user left, the group list is pulled again and the local row
                    // deleted, and no member notices are sent.
                    if (finalHasSelf) {
                        ServerGroupManager.refreshAll();  // 从服务器中全部更新group
                        ServerGroupStorage.removeGroup(sRealm, group);
                    } else {
                        // Otherwise the member list is refreshed and one notice is sent per
                        // non-empty list: 4 for added, 6 for updated, 5 for removed. Example: two
                        // added and one removed member send notices 4 and 5 only.
                        ServerGroupManager.refreshGroup(groupId);

                        if (toAddList != null && !toAddList.isEmpty()) {
                            GroupIm.sendInfo(groupId, 4, toAddList);
                        }
                        if (toUpdateList != null && !toUpdateList.isEmpty()) {
                            GroupIm.sendInfo(groupId, 6, toUpdateList);
                        }
                        if (toRemoveList != null && !toRemoveList.isEmpty()) {
                            GroupIm.sendInfo(groupId, 5, toRemoveList);
                        }
                    }

                    if (listener != null) {
                        listener.onUpdateGroupOk(group);
                    }
                } else if ("MtcGroupSetRelationsDidFailNotification".equals(name)) {

                    try {
                        JSONObject tmp = new JSONObject(info);
                        tmp.optInt("ReasonCode");
                        String detail = tmp.optString("ReasonDetail");

                        // invoker_not_belong_to_org means the user is no longer in the group: the
                        // local row is deleted and the call is reported as a success.
                        if (GROUP_REASON_INVOKER_NOT_BELONG_TO_ORG.equals(detail)) { // 自己已不属于该组，本地数据库移除
                            ServerGroupStorage.removeGroup(sRealm, group);

                            if (listener != null) {
                                listener.onUpdateGroupOk(group);
                            }
                            MtcNotify.removeCallback(cookie, this);
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Any other failure, including failure info that cannot be parsed, reaches the
                    // listener as FAIL_REASON_INTERNAL.
                    notifyUpdateGroupFailed(listener, GroupListener.FAIL_REASON_INTERNAL);
                }
                MtcNotify.removeCallback(cookie, this);
            }
        });

        // The group id scopes this request to one group's members, unlike the null id in
        // uploadBatchGroups. The return value is only logged.
        int r = MtcGroup.Mtc_GroupSetRelations(cookie, groupId, listToChanges.toString());
        log("ServerGroupManager.setGroupMembers: done, result=" + r);
    }

    /**
     * The answer comes only from the stored member data for this group.
     */
    public static boolean isSelfGroupOwner(String groupId) {
        return ServerGroupStorage.isSelfGroupOwner(sRealm, groupId);
    }

    /**
     * Every stored group is sent as a removal. The local rows are not touched here; the refreshAll
     * that follows a successful upload brings the stored list in line with the server.
     */
    public static void deleteAllGroups() {  // 清空所有组
        List<ServerGroup> list = ServerGroupStorage.getAllGroups(sRealm);
        uploadBatchGroups(null, null, list);
    }

    /**
     * Like the next two helpers, this logs the reason and skips a null listener.
     */
    private static void notifyAddGroupFailed(GroupListener listener, int reason) {
        log("ServerGroupManager.onCreateGroupFailed: " + reason);
        if (listener != null) {
            listener.onCreateGroupFailed(reason);
        }
    }

    private static void notifyUpdateGroupFailed(GroupListener listener, int reason) {
        log("ServerGroupManager.onUpdateGroupFailed: " + reason);
        if (listener != null) {
            listener.onUpdateGroupFailed(reason);
        }
    }

    /**
     * Removal failures go through onLeaveGroupFailed, which leaveGroup's removal path overrides.
     */
    private static void notifyRemoveGroupFailed(GroupListener listener, int reason) {
        log("ServerGroupManager.onLeaveGroupFailed: " + reason);
        if (listener != null) {
            listener.onLeaveGroupFailed(reason);
        }
    }

    /**
     * Only reason code 2002 sends a diagnostics report. Any exception from it is caught, so the
     * caller's failure handling still runs.
     */
    private static void uploadLogIfServerError(int reasonCode, String reasonDetail) {
        if (reasonCode == 2002) {  // 服务器异常
            try {
                log("ServerGroupManager: auto upload server error: " + reasonDetail);
                MtcDiag.feedback(0, "friend: " + reasonDetail);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Every callback has an empty default body, so callers override only the outcomes they care
     * about. The FAIL_REASON codes double as indexes into FAIL_REASON_STRINGS.
     */
    public static abstract class GroupListener {
        public static final int FAIL_REASON_NO_GROUP = 1;
        public static final int FAIL_REASON_SAVE_FAILED = 2;
        public static final int FAIL_REASON_INTERNAL = 3;
        public static final int FAIL_REASON_UID_INVALID = 4;
        public static final int FAIL_REASON_DATA_INVALID = 5;
        public static final int FAIL_REASON_ALREADY_EXISTS = 6;
        public static final int FAIL_REASON_SERVER = 7;
        public static final int FAIL_REASON_NETWORK_UNAVAILABLE = 8;
        public static final int FAIL_REASON_JSON = 9;

        public void onCreateGroupOk(ServerGroup serverGroup) {}
        public void onCreateGroupFailed(int reason) {}

        public void onRemoveGroupOk() {}
        public void onLeaveGroupFailed(int reason) {}

        public void onUpdateGroupOk(ServerGroup serverGroup) {}
        public void onUpdateGroupFailed(int reason) {}

        /**
         * Index 0 is "unknown" and codes 1 to 9 follow in order, so a new code must be added at
         * the index equal to its value.
         */
        private static final String[] FAIL_REASON_STRINGS = new String[] {
                "unknown",
                "no_group",
                "save_failed",
                "internal",
                "uid_invalid",
                "data_invalid",
                "already_exists",
                "server",
                "network_unavailable",
                "json",
        };

        public static String getReasonString(int reason) {
            // Example: reason 7 gives "server", while reason 0, any negative value or any value
            // from 10 up gives "unknown".
            return reason < 0 || reason >= FAIL_REASON_STRINGS.length ? "unknown" : FAIL_REASON_STRINGS[reason];
        }
    }

    /**
     * Both callbacks are required here, so each caller must supply them, even empty.
     */
    public interface RefreshListener {
        void onRefreshOk();
        void onRefreshFailed();
    }

    /**
     * Builds an unmanaged group from Rid and DisplayName, with optString giving "" for absent
     * fields. It is marked "uploaded", and any stored members for that id are copied in so saving
     * the entry keeps them.
     */
    private static ServerGroup jsonToServerGroup(JSONObject jsonObject) {
        String uid = jsonObject.optString("Rid");
        String name = jsonObject.optString("DisplayName");
        ServerGroup serverGroup = new ServerGroup();
        serverGroup.setGroupId(uid);
        serverGroup.setName(name);
        serverGroup.setSortKey(ServerGroupStorage.calculateSortKey(name));
        serverGroup.setStatus("uploaded");

        ServerGroup existing = ServerGroupStorage.getGroupByUid(sRealm, uid);
        if (existing != null) {
            serverGroup.realmGet$groupMembers().addAll(existing.realmGet$groupMembers());
        }
        return serverGroup;
    }

    /**
     * The uri comes from the Tag JSON, not from a top-level field. A missing Tag becomes "", which
     * fails to parse, so uri stays null; a Tag that parses but lacks Uri gives "".
     */
    private static GroupMember jsonToServerGroupMember(JSONObject jsonObject) {
        String uid = jsonObject.optString("Rid");
        String memberTag = jsonObject.optString("Tag");
        String displayName = jsonObject.optString("DisplayName");
        int relationType = jsonObject.optInt("RelationType");
        String uri = null;
        try {
            uri = new JSONObject(memberTag).optString(KEY_URI);
        } catch (JSONException ignored) {
        }

        GroupMember member = new GroupMember();
        member.setUid(uid);
        member.setUri(uri);
        member.setDisplayName(displayName);
        member.setRelationType(relationType);
        return member;
    }

    /**
     * A null list gives a null array. Every entry uses relation type 4097, and a JSON error stops
     * the loop, leaving a partial array.
     */
    private static JSONArray listToJson(List<ServerGroup> list) {
        JSONArray listJson = null;
        if (list != null) {  // 组信息每一项打包成json
            listJson = new JSONArray();
            try {
                for (ServerGroup group : list) {
                    JSONObject groupJson = new JSONObject();
                    groupJson.put("Rid", group.getGroupId());  // 组Uid
                    groupJson.put("RelationType", 4097);  // 关系类型
                    groupJson.put("DisplayName", group.getName());  // 名称
                    listJson.put(groupJson);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return listJson;
    }

    /**
     * Removal entries are just group ids, so no JSON error can occur here.
     */
    private static JSONArray listToRemoveJson(List<ServerGroup> list) {
        JSONArray listJson = null;
        if (list != null) {
            listJson = new JSONArray();
            for (ServerGroup group : list) {
                listJson.put(group.getGroupId());  // 直接放入组id
            }
        }
        return listJson;
    }

    /**
     * Builds the same member shape createGroup sends, so added and updated members are described
     * to the server the same way.
     */
    private static JSONArray groupMemberListToJson(List<GroupMember> list) {
        JSONArray listJson = null;
        if (list != null) {
            listJson = new JSONArray();
            try {
                for (GroupMember member : list) {
                    JSONObject memberJson = new JSONObject();
                    memberJson.put("UserUri", member.getUri());
                    memberJson.put("RelationType", member.getRelationType());
                    memberJson.put("DisplayName", member.getDisplayName());
                    memberJson.put("Tag", createMemberTag(member));  // tag 中保存成员 Uri
                    listJson.put(memberJson);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return listJson;
    }

    /**
     * Returns null when the put fails, and that null then goes out as the member's Tag.
     */
    private static String createMemberTag(GroupMember member) {
        String tag = null;
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_URI, member.getUri());
            tag = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tag;
    }

    /**
     * Removal entries are member uids only; uri and name are not sent.
     */
    private static JSONArray groupMemberListToRemoveJson(List<GroupMember> list) {
        JSONArray listJson = null;
        if (list != null) {
            listJson = new JSONArray();
            for (GroupMember member : list) {
                listJson.put(member.getUid());  // 移除人对应uid
            }
        }
        return listJson;
    }

    /**
     * Stored once, so onLoginOk and onLogoutOk add and remove the very same object.
     */
    private static GroupIm.ReceiveListener sReceiveListener = ServerGroupManager::onReceiveGroupIm;

    /**
     * Types 1 to 3 always start a full refresh, while types 4 to 6 start one only when the current
     * user's uid is among the notice's member uids. The per-group step runs after a successful
     * full refresh, or at once when none is needed. Example: a type 5 notice naming another member
     * skips the full refresh and schedules the delayed group refresh.
     */
    static void onReceiveGroupIm(final MtcImResult result) {
        String content = result.infoContent;
        final GroupIm.Info info = GroupIm.Info.parseJSONString(content);
        boolean needRefreshAll = false;

        boolean self = false;
        if (info.getMemberUids() != null) {
            self = info.getMemberUids().contains(MtcUe.Mtc_UeGetUid());  // 通知消息的组员中是否含有自己Id
        }
        switch (info.getUpdateType()) {
            case 1:
            case 2:
            case 3:
                needRefreshAll = true;
                break;
            case 4:
            case 5:
            case 6:
                needRefreshAll = self;
                break;
            default:
                break;
        }

        if (needRefreshAll) {  // 刷新全部组数据表
            refreshAll(new RefreshListener() {
                @Override
                public void onRefreshOk() {
                    refreshGroupIfNeed(info.getUpdateType(), info.getGroupId(), result.imdnId);
                }

                @Override
                public void onRefreshFailed() {}
            });
        } else {
            refreshGroupIfNeed(info.getUpdateType(), info.getGroupId(), result.imdnId);
        }
    }

    /**
     * Type 1 refreshes the group and then posts the notification for the log entry matching
     * imdnId. Type 5 refreshes after 3000 ms. Types 2, 4 and 6 refresh at once, and type 3 and
     * unknown types do nothing.
     */
    private static void refreshGroupIfNeed(int updateType, String groupId, String imdnId) {
        switch (updateType) {
            case 1:
                refreshGroup(groupId, new RefreshListener() {
                    @Override
                    public void onRefreshOk() {
                        // 组信息刷新后再发出通知
                        ContactLog log = ContactLogManager.getLog(imdnId);
                        GroupIm.postNotification(log);
                    }

                    @Override
                    public void onRefreshFailed() {

                    }
                });
                break;
            case 5:
                // The handler is bound to the main looper, so the delayed refresh runs on the main
                // thread whatever thread delivered the notice.
                final Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.postDelayed(() -> refreshGroup(groupId), 3000L);
                break;
            case 2:
            case 4:
            case 6:
                refreshGroup(groupId);
                break;
            default:
                break;
        }
    }

    private static void log(String msg) {
        // Every message here is written under the "ServerGroupManager" tag.
        MtcLog.log("ServerGroupManager", msg);
    }
}
