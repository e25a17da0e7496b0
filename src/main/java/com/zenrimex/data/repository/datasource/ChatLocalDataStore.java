/*
 * Reads chat messages, conversations and unread counts from Realm as streams, and stores outgoing
 * file messages. The three reads share query, which opens a Realm on the database thread, lets the
 * caller build an asynchronous Realm query on it and hands the results to the job executor.
 * insertFileMessage instead opens and closes its own Realm on the job executor and writes through
 * ChatStorage.
 */
package com.zenrimex.data.repository.datasource;

import com.zenrimex.data.entity.serializer.FileSerializer;
import com.zenrimex.data.storage.ChatStorage;
import com.zenrimex.data.storage.realm.RealmConversation;
import com.zenrimex.data.storage.realm.RealmMessage;
import com.zenrimex.domain.entity.User;
import com.zenrimex.domain.executor.DatabaseExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.utils.StringUtils;
import com.zenrimex.realm.RealmHelper;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The stored messages and conversations. Each query is live: it runs on the database thread with
 * its own Realm, emits again after every change, and closes the Realm when disposed.
 */
@Singleton
public class ChatLocalDataStore {
    /**
     * Each query's Realm is opened and closed on this scheduler, since a Realm instance may only
     * be used on the thread that opened it.
     */
    private final DatabaseExecutionThread databaseExecutionThread;
    private final FileSerializer fileSerializer;
    /**
     * Background pool that receives query results and runs file inserts.
     */
    private final ThreadExecutor threadExecutor;

    @Inject
    ChatLocalDataStore(DatabaseExecutionThread databaseExecutionThread,
                       FileSerializer fileSerializer,
                       ThreadExecutor threadExecutor) {
        this.databaseExecutionThread = databaseExecutionThread;
        this.fileSerializer = fileSerializer;
        this.threadExecutor = threadExecutor;
    }

    /**
     * @return the messages of one chat, oldest first.
     */
    public Observable<List<RealmMessage>> getMessageList(String peerUid) {
        // The asynchronous query first emits results that are not loaded yet; the isLoaded filter
        // drops that emission, and copyFromRealm detaches the list so it stays readable on the job
        // threads after observeOn.
        return query(realm -> realm.where(RealmMessage.class)
                .equalTo("uid", peerUid)
                .findAllSortedAsync("timeStamp")
                .asFlowable()
                .filter(RealmResults::isLoaded)
                .map(realm::copyFromRealm));
    }

    /**
     * @return every conversation, the latest first.
     */
    public Observable<List<RealmConversation>> getConversationList() {
        // Sorting runs on the detached copy; comparing b to a puts the larger updateTime first, so
        // conversations updated at 100 and 200 come out as 200, 100.
        return query(realm -> realm.where(RealmConversation.class)
                .findAllAsync()
                .asFlowable()
                .filter(RealmResults::isLoaded)
                .map(realm::copyFromRealm)
                .doOnNext(list -> list.sort((a, b) -> Long.compare(b.getUpdateTime(), a.getUpdateTime()))));
    }

    /**
     * @param peerUidOrGroupId the chat, or null/empty for all chats.
     * @return the number of messages not read yet.
     */
    public Observable<Integer> getUnReadMessageCount(String peerUidOrGroupId) {
        return query(realm -> {
            // Only the size leaves the database thread, so no detached copy is needed here.
            RealmQuery<RealmMessage> unread = realm.where(RealmMessage.class).equalTo("isRead", false);
            if (!StringUtils.isEmpty(peerUidOrGroupId)) {
                unread = unread.equalTo("uid", peerUidOrGroupId);
            }
            return unread.findAllAsync()
                    .asFlowable()
                    .filter(RealmResults::isLoaded)
                    .map(RealmResults::size);
        });
    }

    /**
     * Stores an own file message (type 2 image, 3 video, 4 audio, 5 file) in state 1 (sending),
     * with its thumbnail and duration, before the file is uploaded.
     *
     * @return the message's imdnId, empty when it was not stored.
     */
    public Observable<String> insertFileMessage(String peerUid, String peerPhone, String filePath,
                                                int fileType, User owner) {
        return Observable.<String>fromCallable(() -> {
            // The message is fully built before any Realm is opened; its file name, thumbnail and,
            // for some types, duration are read from the file itself.
            RealmMessage realmMessage = new RealmMessage();
            realmMessage.setUid(peerUid);
            realmMessage.setPeerPhone(peerPhone);
            realmMessage.setType(fileType);
            realmMessage.setSenderPhone(owner.getPhone());
            realmMessage.setSenderUid(owner.getUid());
            realmMessage.setState(1);
            realmMessage.setTimeStamp(System.currentTimeMillis());
            realmMessage.setDisplayName(owner.getDisplayName());
            realmMessage.setFilePath(filePath);
            realmMessage.setFileName(fileSerializer.getFileName(filePath));
            realmMessage.setFileThumbPath(fileSerializer.getThumbnail(filePath, fileType));
            // Only video (3) and audio (4) carry a duration.
            if (fileType == 3 || fileType == 4) {
                realmMessage.setFileDuration(fileSerializer.getDuration(filePath));
            }
            // Closed in finally so the Realm is released even when the insert throws.
            Realm realm = RealmHelper.getInstance();
            try {
                return new ChatStorage(realm).insertMessage(realmMessage);
            } finally {
                realm.close();
            }
        }).subscribeOn(Schedulers.from(threadExecutor));
    }

    /**
     * defer opens a separate Realm for each subscriber at subscribe time; doFinally closes it on
     * completion, error or disposal, and unsubscribeOn keeps that close on the database thread as
     * well.
     */
    private <T> Observable<T> query(Function<Realm, Flowable<T>> query) {
        return Observable.defer(() -> {
            Realm realm = RealmHelper.getInstance();
            return query.apply(realm).toObservable().doFinally(realm::close);
        })
                .subscribeOn(databaseExecutionThread.getScheduler())
                .unsubscribeOn(databaseExecutionThread.getScheduler())
                .observeOn(Schedulers.from(threadExecutor));
    }
}
