/*
 * Holds the client-side state of one conversation: its title, its messages, its participants, the
 * peer user, and display, pin and do-not-disturb flags. The message list and the participant map
 * are final and belong to the chat. Callers change them through the setter and add methods, or
 * through the live collections the getters return.
 */
package com.zenrimex.domain.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Chat {

    private String chatTitle;
    /**
     * Final, so setMessageList swaps the contents, not the reference. A list obtained earlier from
     * getMessageList therefore keeps showing the current messages.
     */
    private final List<Message> messageList = new ArrayList<>();

    /**
     * Keyed by each user's phone, not by userId. Two users with the same phone share one entry.
     */
    private final Map<String, User> chatParticipantMap = new HashMap<>();

    private User peerUser;
    // 对端用户的userId
    private String targetUid;
    // 是否可显示备注名
    private String isShowDisplayName;
    private boolean isTopped;
    private boolean isUnDisturb;

    public String getChatTitle() {
        return chatTitle;
    }

    public void setChatTitle(final String chatTitle) {
        this.chatTitle = chatTitle;
    }

    public List<Message> getMessageList() {
        return messageList;
    }

    public void setMessageList(final List<Message> messageList) {
        // Clears first and then copies the elements in, so the chat keeps its own list object
        // rather than adopting the caller's.
        this.messageList.clear();
        this.messageList.addAll(messageList);
    }

    public Map<String, User> getChatParticipantMap() {
        return chatParticipantMap;
    }

    /**
     * put replaces any earlier user with the same phone, so adding a duplicate updates the entry
     * instead of adding a second one.
     */
    public void addParticipant(User user) {
        chatParticipantMap.put(user.getPhone(), user);
    }

    public void addParticipants(List<User> userList) {
        userList.forEach(this::addParticipant);
    }

    public User getPeerUser() {
        return peerUser;
    }

    public void setPeerUser(User peerUser) {
        this.peerUser = peerUser;
    }

    public String getTargetUid() {
        return targetUid;
    }

    public void setTargetUid(String targetUid) {
        this.targetUid = targetUid;
    }

    public String getIsShowDisplayName() {
        return isShowDisplayName;
    }

    public void setIsShowDisplayName(String isShowDisplayName) {
        this.isShowDisplayName = isShowDisplayName;
    }

    public boolean isTopped() {
        return isTopped;
    }

    public void setTopped(boolean topped) {
        isTopped = topped;
    }

    public boolean isUnDisturb() {
        return isUnDisturb;
    }

    public void setUnDisturb(boolean unDisturb) {
        isUnDisturb = unDisturb;
    }
}
