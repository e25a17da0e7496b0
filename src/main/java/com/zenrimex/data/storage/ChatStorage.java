package com.zenrimex.data.storage;

import android.util.Log;

import com.zenrimex.data.storage.realm.RealmConversation;
import com.zenrimex.data.storage.realm.RealmMessage;
import com.zenrimex.utils.StringUtils;

import io.realm.Realm;

import java.util.UUID;

/**
 * Writes and reads chat messages in the given Realm; each write is one transaction. A message's
 * RealmConversation (keyed by the message uid) follows its latest message and counts the unread
 * ones. Message states: 1 sending, 2 sent, 3 failed, 4 received file not downloaded yet, 6 received.
 */
public class ChatStorage {

    private final Realm realm;

    public ChatStorage(Realm realm) {
        this.realm = realm;
    }

    /**
     * A message without imdnId gets a new one.
     *
     * @return the imdnId, or "" when a message with that imdnId was already stored (nothing is
     * written then).
     */
    public String insertMessage(RealmMessage realmMessage) {
        log("ChatStorage.insertMessage");
        if (StringUtils.isEmpty(realmMessage.getImdnId())) {
            realmMessage.setImdnId(UUID.randomUUID().toString());
        }
        String imdnId = realmMessage.getImdnId();
        boolean[] stored = {false};
        realm.executeTransaction(r -> {
            if (findManaged(r, imdnId) != null) {
                return;
            }
            r.insert(realmMessage);
            RealmConversation conversation = r.where(RealmConversation.class).equalTo("uid", realmMessage.getUid()).findFirst();
            if (conversation == null) {
                conversation = r.createObject(RealmConversation.class, realmMessage.getUid());
                conversation.setPeerPhone(realmMessage.getPeerPhone());
            }
            conversation.setUpdateTime(realmMessage.getTimeStamp());
            conversation.setLastMessage(realmMessage.getContent());
            if (!realmMessage.isRead()) {
                conversation.setUnReadCount(conversation.getUnReadCount() + 1);
            }
            stored[0] = true;
        });
        return stored[0] ? imdnId : "";
    }

    public void messageSendOk(String imdnId, int messageId) {
        realm.executeTransaction(r -> {
            RealmMessage message = findManaged(r, imdnId);
            if (message != null) {
                message.setMessageId(messageId);
                message.setState(2);
            }
        });
    }

    public void updateMessageState(String imdnId, int state) {
        realm.executeTransaction(r -> {
            RealmMessage message = findManaged(r, imdnId);
            if (message != null) {
                message.setState(state);
            }
        });
    }

    /**
     * Stores the download URL and the progress of a progress event (the ending or failing event
     * carries none, so the last progress stays). An ended upload marks the message sent (2), a
     * failed one failed (3); an ended download marks it received (6), a failed one stays to be
     * downloaded (4).
     */
    public void updateFileState(String imdnId, boolean failed, boolean isUpload, String fileDownloadUrl,
                                int progress, boolean isEnd) {
        realm.executeTransaction(r -> {
            RealmMessage message = findManaged(r, imdnId);
            if (message == null) {
                return;
            }
            if (!StringUtils.isEmpty(fileDownloadUrl)) {
                message.setFileDownloadUrl(fileDownloadUrl);
            }
            if (!failed && !isEnd) {
                message.setProgress(progress);
            }
            if (failed) {
                if (isUpload) {
                    message.setState(3);
                }
            } else if (isEnd) {
                message.setState(isUpload ? 2 : 6);
            }
        });
    }

    /**
     * @return a detached copy, readable after the Realm is closed; null when not stored.
     */
    public RealmMessage findMessage(String imdnId) {
        RealmMessage message = findManaged(realm, imdnId);
        return message == null ? null : realm.copyFromRealm(message);
    }

    private static RealmMessage findManaged(Realm realm, String imdnId) {
        return realm.where(RealmMessage.class).equalTo("imdnId", imdnId).findFirst();
    }

    private void log(String message) {
        Log.d("ChatRepository", "Thread:" + Thread.currentThread().getName() + " message:" + message);
    }
}
