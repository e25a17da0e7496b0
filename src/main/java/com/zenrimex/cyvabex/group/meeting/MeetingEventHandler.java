/*
 * Supplies participant display info for the multi-call of one group. The first request for a user
 * returns a new entry with an empty name and caches it. It also starts an asynchronous uid lookup.
 * When the lookup succeeds, the callback writes the group member's display name into whatever
 * entry is cached for that user and marks the user as queried. Only then are later requests served
 * from the cache.
 */
package com.zenrimex.cyvabex.group.meeting;

import com.zenrimex.jccomponent.multicall.JCMultiCallManager;
import com.zenrimex.jccomponent.multicall.model.JCParticipantExtraInfo;
import com.zenrimex.cyvabex.group.ServerGroupManager;
import com.zenrimex.model.GroupMember;
import com.zenrimex.model.ServerGroup;
import com.zenrimex.mtc.UidManager;
import com.cyvabex.view.AvatarHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Meeting 事件处理
 */

public class MeetingEventHandler implements JCMultiCallManager.JCMultiCallEventHandler {

    /**
     * Cached info per userId. The object handed back to the caller is renamed in place by the
     * lookup callback, not replaced.
     */
    private final HashMap<String, JCParticipantExtraInfo> map = new HashMap<>();
    /**
     * Users whose uid lookup has succeeded. Until a user is in here, every request starts a new
     * lookup and stores a fresh empty-named entry.
     */
    private final HashSet<String> queried = new HashSet<>();
    private final String groupId;

    public MeetingEventHandler(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void onRequestAddParticipant() {

    }

    @Override
    public JCParticipantExtraInfo onRequestParticipantInfo(String userId) {
        JCParticipantExtraInfo partpInfo;
        if (queried.contains(userId)) {
            partpInfo = map.get(userId);
        } else {
            queryUidToFindName(userId);
            partpInfo = new JCParticipantExtraInfo();
            setPartpName(partpInfo, "");
            map.put(userId, partpInfo);
        }
        return partpInfo;
    }

    private void setPartpName(JCParticipantExtraInfo partpInfo, String displayName) {
        AvatarHelper.setName(partpInfo, displayName);
    }

    private void queryUidToFindName(final String userId) {
        UidManager.findUid(userId, new UidManager.UidFindListener() {

            @Override
            public void onFindUidSucceeded(Map<String, String> uriUidMap) {
                String uid = uriUidMap.get(userId);
                // Renames the currently cached entry. The name is "" when the group is missing
                // locally or no member has this uid.
                setPartpName(map.get(userId), findNameFromGroup(uid));
                queried.add(userId);
            }

            // A failed lookup leaves the user out of queried, so the next request for that user
            // tries again.
            @Override
            public void onFindUidFailed(int errCode, Map<String, String> uriUidMap) {
            }
        });
    }

    /**
     * Looks up the group by groupId through getGroupByUid, then finds the first member whose uid
     * matches, falling back to "" at either miss.
     */
    private String findNameFromGroup(String uid) {
        ServerGroup group = ServerGroupManager.getGroupByUid(groupId);
        if (group == null) {
            return "";
        }
        GroupMember groupMember = group.realmGet$groupMembers()
                .where()
                .equalTo("uid", uid)
                .findFirst();
        return groupMember == null ? "" : groupMember.getDisplayName();
    }
}
