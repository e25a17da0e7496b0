package com.zenrimex.cyvabex.group;

/**
 * EventBus events of the group screens.
 */
public class GroupEvents {

    /**
     * The user asked to create a group.
     */
    public static class StartCreateEvent {
    }

    /**
     * A group was created.
     */
    public static class CreateEvent {
    }

    /**
     * The user left a group.
     */
    public static class LeaveEvent {
        private final String mGroupId;

        public LeaveEvent(String groupId) {
            mGroupId = groupId;
        }

        public String getGroupId() {
            return mGroupId;
        }
    }

    /**
     * A member row was checked or unchecked.
     */
    public static class MemberItemClick {
        private final String mUid;

        public MemberItemClick(String uid) {
            mUid = uid;
        }

        public String getUid() {
            return mUid;
        }
    }
}
