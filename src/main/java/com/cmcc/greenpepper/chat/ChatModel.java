/*
 * Holds the state of one chat: its title, target id, peer user, display-name flag and message
 * list. Group or one-to-one is not stored but worked out from the target id on each call.
 */
package com.cmcc.greenpepper.chat;

import com.zenrimex.domain.entity.Group;
import com.zenrimex.domain.entity.User;

import java.util.ArrayList;
import java.util.List;

public class ChatModel {
    private String chatTitle;

    /**
     * Final and created once. The getter returns this same list, so add and clear change what a
     * holder of the list, such as the view, sees.
     */
    private final List<MessageModel> messageModelList = new ArrayList<>();

    private User peerUser;

    private String targetUid;

    private boolean isShowDisplayName;

    public String getChatTitle() {
        return chatTitle;
    }

    public void setChatTitle(String chatTitle) {
        this.chatTitle = chatTitle;
    }

    public List<MessageModel> getMessageModelList() {
        return messageModelList;
    }

    public void clearMessageList() {
        messageModelList.clear();
    }

    public void addMessage(MessageModel messageModel) {
        messageModelList.add(messageModel);
    }

    public User getPeerUser() {
        return peerUser;
    }

    public void setPeerUser(User peerUser) {
        this.peerUser = peerUser;
    }

    /**
     * Derived from targetUid on every call, so setTargetUid changes the answer.
     */
    public boolean isGroupChat() {
        return Group.isGroupId(targetUid);
    }

    public String getTargetUid() {
        return targetUid;
    }

    public void setTargetUid(String targetUid) {
        this.targetUid = targetUid;
    }

    public boolean isShowDisplayName() {
        return isShowDisplayName;
    }

    public void setShowDisplayName(boolean showDisplayName) {
        isShowDisplayName = showDisplayName;
    }
}
