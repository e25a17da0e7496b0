package com.zenrimex.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model of one call in the call log, keyed by id; groupId 0 marks calls outside a group.
 */
public class CallLog extends RealmObject {

    @PrimaryKey
    private int id;
    private String callId;
    private long timestamp;
    private long startTime;
    private long endTime;
    private String accountType;
    private String accountId;
    private boolean incoming;
    private int state;
    private int type;
    private int reason;
    private String name;
    private boolean read;
    private int groupId;

    public String getAccountType() {
        return accountType;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getName() {
        return name;
    }
}
