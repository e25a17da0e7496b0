/*
 * Realm row of one chat entry: the peer or group key, URI, last update time, last message text,
 * unread count, and the notify, stick and show-name flags. Getters and setters forward to the
 * realmGet$/realmSet$ accessors of the Realm proxy interface. On a managed instance they read and
 * write the stored row, and the setters need an open write transaction. The group flag is stored
 * but is reachable only through the raw accessors.
 */
package com.zenrimex.model;

import io.realm.RealmConversationsRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model of one chat in the older chat screens, keyed by the peer uid or group id.
 */
public class RealmConversations extends RealmObject implements RealmConversationsRealmProxyInterface {

    /**
     * Primary key, so there is one row per peer uid or group id, and insertOrUpdate with the same
     * key replaces that row.
     */
    @PrimaryKey
    private String uid;
    private String uri;
    /**
     * Set only by the caller; nothing here updates it when lastMessage changes, so both must be
     * written together to stay in step.
     */
    private long updateTime;
    private String lastMessage;
    private boolean isNotify;
    private boolean isStick;
    private boolean isShowName;
    /**
     * A plain int with no bounds check: the setter stores any value, including negatives, so
     * callers must keep it at zero or above.
     */
    private int unReadCount;
    private boolean isGroup;

    public String getUid() {
        return realmGet$uid();
    }

    public String getUri() {
        return realmGet$uri();
    }

    public void setUri(String uri) {
        realmSet$uri(uri);
    }

    public boolean isStick() {
        return realmGet$isStick();
    }

    public void setStick(boolean stick) {
        realmSet$isStick(stick);
    }

    public boolean isNotify() {
        return realmGet$isNotify();
    }

    public void setNotify(boolean notify) {
        realmSet$isNotify(notify);
    }

    public boolean isShowName() {
        return realmGet$isShowName();
    }

    public void setShowName(boolean showName) {
        realmSet$isShowName(showName);
    }

    public int getUnReadCount() {
        return realmGet$unReadCount();
    }

    /**
     * Replaces the count. To add one, read getUnReadCount and write the sum inside the same write
     * transaction.
     */
    public void setUnReadCount(int unReadCount) {
        realmSet$unReadCount(unReadCount);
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

    @Override
    public boolean realmGet$isGroup() {
        return isGroup;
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
    public String realmGet$uri() {
        return uri;
    }

    @Override
    public void realmSet$isGroup(boolean value) {
        isGroup = value;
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

    @Override
    public void realmSet$uri(String value) {
        uri = value;
    }

}
