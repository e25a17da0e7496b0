package com.zenrimex.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model of one IM log entry (a group notice or message), keyed by its imdnId; a group links its
 * latest entry as lastLog.
 */
public class ContactLog extends RealmObject {

    @PrimaryKey
    private String imdnId;
    private String msgId;
    private String senderUid;
    private String uid;
    private int type;
    private String content;
    private long time;
    private int state;
    private boolean isRead;
    private boolean incoming;
    private int orgType;

    public String getImdnId() {
        return imdnId;
    }

    public String getSenderUid() {
        return senderUid;
    }

    public String getUid() {
        return uid;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public void setRead(boolean read) {
        this.isRead = read;
    }
}
