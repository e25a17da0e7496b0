package com.zenrimex.cyvabex.group.meeting;

/**
 * EventBus events of group calls.
 */
public class MeetingEvents {

    /**
     * The group call of a group has ended.
     */
    public static class MeetingEndedEvent {
        private final String mGroupId;

        public MeetingEndedEvent(String groupId) {
            mGroupId = groupId;
        }

        public String getGroupId() {
            return mGroupId;
        }
    }
}
