/*
 * Stores one chat's summary row: the peer phone, the time and text of its latest message, an
 * unread count and three display flags. The public getters and setters go through the realmGet$
 * and realmSet$ methods rather than the fields, because Realm replaces those methods for a stored
 * object so that reads and writes reach the database; on an unstored object they just use the
 * fields.
 */
package com.zenrimex.data.storage.realm;

import com.zenrimex.domain.entity.Group;

import io.realm.RealmConversationRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model of one chat (ChatStorage), keyed by the peer uid or group id; ChatStorage keeps it in
 * step with the chat's messages.
 */
public class RealmConversation extends RealmObject implements RealmConversationRealmProxyInterface {

    /**
     * Primary key, so there is at most one conversation per uid; ChatStorage supplies it through
     * createObject, and no public setter exists to change it.
     */
    @PrimaryKey
    private String uid;
    private String peerPhone;
    /**
     * Set from each newly inserted message's timeStamp; getConversationList sorts on it, newest
     * first.
     */
    private long updateTime;
    /**
     * Holds the content of the latest inserted message.
     */
    private String lastMessage;
    /**
     * These three flags have public getters only; they change only through their realmSet$
     * methods.
     */
    private boolean isNotify;
    private boolean isStick;
    private boolean isShowName;
    /**
     * Raised by one for each unread message ChatStorage inserts into this chat.
     */
    private int unReadCount;

    public String getUid() {
        return realmGet$uid();
    }

    public String getPeerPhone() {
        return realmGet$peerPhone();
    }

    public void setPeerPhone(String peerPhone) {
        realmSet$peerPhone(peerPhone);
    }

    public long getUpdateTime() {
        return realmGet$updateTime();
    }

    public void setUpdateTime(long updateTime) {
        realmSet$updateTime(updateTime);
    }

    public String getLastMessage() {
        return realmGet$lastMessage();
    }

    public void setLastMessage(String lastMessage) {
        realmSet$lastMessage(lastMessage);
    }

    public boolean isNotify() {
        return realmGet$isNotify();
    }

    public boolean isStick() {
        return realmGet$isStick();
    }

    public boolean isShowName() {
        return realmGet$isShowName();
    }

    public int getUnReadCount() {
        return realmGet$unReadCount();
    }

    public void setUnReadCount(int unReadCount) {
        realmSet$unReadCount(unReadCount);
    }

    /**
     * Decided by Group.isGroupId on the uid, because group chats and one-to-one chats share this
     * key.
     */
    public boolean isGroup() {
        return Group.isGroupId(realmGet$uid());
    }

    @Override
    public boolean realmGet$isNotify() {
        return isNotify;
    }

    @Override
    public boolean realmGet$isShowName() {
        return isShowName;
    }

    @Override
    public boolean realmGet$isStick() {
        return isStick;
    }

    @Override
    public String realmGet$lastMessage() {
        return lastMessage;
    }

    @Override
    public String realmGet$peerPhone() {
        return peerPhone;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public int realmGet$unReadCount() {
        return unReadCount;
    }

    @Override
    public long realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public void realmSet$isNotify(boolean value) {
        isNotify = value;
    }

    @Override
    public void realmSet$isShowName(boolean value) {
        isShowName = value;
    }

    @Override
    public void realmSet$isStick(boolean value) {
        isStick = value;
    }

    @Override
    public void realmSet$lastMessage(String value) {
        lastMessage = value;
    }

    @Override
    public void realmSet$peerPhone(String value) {
        peerPhone = value;
    }

    @Override
    public void realmSet$uid(String value) {
        uid = value;
    }

    @Override
    public void realmSet$unReadCount(int value) {
        unReadCount = value;
    }

    @Override
    public void realmSet$updateTime(long value) {
        updateTime = value;
    }

}
