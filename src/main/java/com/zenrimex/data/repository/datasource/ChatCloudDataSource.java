/*
 * Bridges the cloud messaging API and the local Realm chat store. Incoming messages are mapped and
 * saved, and outgoing text is saved first with state 1 and then sent. File transfer events update
 * the stored file progress and, once an upload finishes, send the file's info message. Each Realm
 * access opens an instance through RealmHelper, wraps it in a ChatStorage and closes it before
 * returning. The imdnId that ChatStorage returns on insert is the key used for every later state
 * or file update.
 */
package com.zenrimex.data.repository.datasource;

import android.util.Log;

import com.zenrimex.data.entity.CloudImExtraInfoEntity;
import com.zenrimex.data.entity.CloudImInfoContentEntity;
import com.zenrimex.data.entity.mapper.ChatEntityDataMapper;
import com.zenrimex.data.entity.serializer.FileSerializer;
import com.zenrimex.data.mtc.CloudApi;
import com.zenrimex.data.storage.ChatStorage;
import com.zenrimex.data.storage.realm.RealmMessage;
import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.entity.User;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.ChatRepository;
import com.zenrimex.domain.utils.StringUtils;
import com.zenrimex.realm.RealmHelper;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChatCloudDataSource {
    private final CloudApi cloudApi;
    private final ChatEntityDataMapper chatEntityDataMapper;
    private final FileSerializer fileSerializer;
    /**
     * Wrapped with Schedulers.from so that mapping, Realm writes and state updates run on its
     * threads rather than the caller's.
     */
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;

    @Inject
    ChatCloudDataSource(CloudApi cloudApi, ChatEntityDataMapper chatEntityDataMapper,
            FileSerializer fileSerializer, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        this.cloudApi = cloudApi;
        this.chatEntityDataMapper = chatEntityDataMapper;
        this.fileSerializer = fileSerializer;
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * Each message from messageBehavior is moved to the executor thread, mapped to a RealmMessage
     * and inserted. Subscribers receive each mapped RealmMessage after it has been inserted.
     */
    public Observable<RealmMessage> receiveMessage() {
        return cloudApi.messageBehavior()
                .observeOn(Schedulers.from(threadExecutor))
                // Infos the mapper does not store (null) are skipped; the stream goes on.
                .flatMapMaybe(x -> Maybe.fromCallable(() -> chatEntityDataMapper.transformRealmMessage(x)))
                .doOnNext(x -> {
                    if (x != null) {
                        insertMessage(x);
                    }
                });
    }

    public Observable<CloudResult> sendTextMessage(String peerUidOrGroupId, String peerPhone,
            String content, User ownUser) {
        // The message is built and inserted synchronously on the subscribing thread before any
        // network call, so it is stored locally in state 1 while the send is pending.
        return Observable.<String>create(e -> {
            RealmMessage realmMessage = new RealmMessage();
            realmMessage.setUid(peerUidOrGroupId);
            realmMessage.setPeerPhone(peerPhone);
            // type 1: text message
            realmMessage.setType(1);
            realmMessage.setSenderPhone(ownUser.getPhone());
            realmMessage.setSenderUid(ownUser.getUid());
            realmMessage.setContent(content);
            // state 1: sending
            realmMessage.setState(1);
            realmMessage.setTimeStamp(System.currentTimeMillis());
            realmMessage.setDisplayName(ownUser.getDisplayName());

            // The imdnId generated by storage becomes the message's key for the network send and
            // for the later state update.
            String imdnId = insertMessage(realmMessage);
            e.onNext(imdnId);
            e.onComplete();
        })
                .observeOn(postExecutionThread.getScheduler())
                .flatMap(x -> {
                    // An empty imdnId skips the network send and reports success, leaving the
                    // stored row in state 1.
                    if (StringUtils.isEmpty(x)) {
                        return CloudResult.successObservable();
                    } else {
                        return cloudApi.sendTextMessage(peerUidOrGroupId,
                                content, x, ownUser.getDisplayName())
                                .observeOn(Schedulers.from(threadExecutor))
                                .doAfterNext(y -> {
                                    // state 2: sent, state 3: failed
                                    int state = 3;
                                    if (y.success) {
                                        state = 2;
                                    }
                                    // Runs after the result has been passed on to the flatMap
                                    // below. For example, y.success false stores state 3, and the
                                    // subscriber gets failObserable(0).
                                    messageStateUpdated(x, state);
                                })
                                .flatMap(y -> {
                                    if (y.success) {
                                        return CloudResult.successObservable();
                                    } else {
                                        return CloudResult.failObserable(0);
                                    }
                                });
                    }
                });
    }

    public Observable<CloudResult> sendThumbnailFile(String peerUidOrGroupId, String peerPhone,
            String filePath, User ownUser) {
        return null;
    }

    /**
     * Only events carrying an imdnId are processed. Each one yields a single true after its
     * progress, URL and failure flags are written to the stored message.
     */
    public Observable<Boolean> handleFileMessageEvent() {
        return cloudApi.fileBehavior()
                .observeOn(Schedulers.from(threadExecutor))
                .filter(x -> !StringUtils.isEmpty(x.imdnId))
                .doAfterNext(x -> {
                    if (x.isUpload && x.isEnd) {
                        log("ChatCloudDataSource.handleFileMessageEvent upload ok");

                        // doAfterNext runs after the flatMap below has subscribed its synchronous
                        // inner Observable, so the file state is already saved when fileUploadOk
                        // reads the message.
                        fileUploadOk(x.imdnId);
                    }
                })
                .flatMap(x -> {
                    return Observable.<Boolean>create(e -> {
                        log("ChatCloudDataSource.handleFileMessageEvent update realm " +
                                x.toString());
                        Realm realm = RealmHelper.getInstance();
                        ChatStorage chatStorage = new ChatStorage(realm);
                        chatStorage.updateFileState(x.imdnId, x.failed, x.isUpload,
                                x.fileDownloadUrl, x.progress, x.isEnd);
                        realm.close();

                        e.onNext(true);
                        e.onComplete();
                    });
                });
    }

    /**
     * Returns the id chosen by ChatStorage, and sendTextMessage treats an empty one as nothing to
     * send.
     */
    private String insertMessage(RealmMessage realmMessage) {
        log("insertMessage");
        String imdnId;
        Realm realm = RealmHelper.getInstance();
        ChatStorage chatStorage = new ChatStorage(realm);
        imdnId = chatStorage.insertMessage(realmMessage);
        realm.close();

        return imdnId;
    }

    private void messageSendOk(String imdnId, int messageId) {
        log("messageSendOk");
        Realm realm = RealmHelper.getInstance();
        ChatStorage chatStorage = new ChatStorage(realm);
        chatStorage.messageSendOk(imdnId, messageId);
        realm.close();
    }

    /**
     * Shared by the text send result and the failure paths of the file info send, which set state
     * 2 or 3.
     */
    private void messageStateUpdated(String imdnId, int state) {
        log("messageStateUpdated state:" + state);
        Realm realm = RealmHelper.getInstance();
        ChatStorage chatStorage = new ChatStorage(realm);
        chatStorage.updateMessageState(imdnId, state);
        realm.close();
    }

    /**
     * After an upload ends, builds and sends the file's info message from the stored row. Nothing
     * is sent when the message is missing or has no local file path.
     */
    private void fileUploadOk(String imdnId) {
        Realm realm = RealmHelper.getInstance();
        ChatStorage chatStorage = new ChatStorage(realm);
        RealmMessage realmMessage = chatStorage.findMessage(imdnId);
        realm.close();

        if (realmMessage != null) {
            String filePath = realmMessage.getFilePath();
            if (!StringUtils.isEmpty(filePath)) {
                // type 2: image, 3: video, 4: audio
                int type = realmMessage.getType();
                String thumbnail = null;

                // For example, a video (3) gets both a Base64 thumbnail and a duration, an image
                // (2) gets a thumbnail with duration 0, and an audio (4) gets a duration and a
                // null thumbnail.
                if (type == 3 || type == 2) {
                    thumbnail = fileSerializer.getBase64(realmMessage.getFileThumbPath());
                }

                int duration = 0;
                if (type == 4 || type == 3) {
                    duration = fileSerializer.getDuration(filePath);
                }

                // Types other than 2, 3 and 4 keep this default tag and get neither a thumbnail
                // nor a duration, so the duration string sent is "0".
                String tag = "MessageTypeFile";
                switch (type) {
                    case 2:
                        tag = "Image";
                        break;
                    case 3:
                        tag = "Video";
                        break;
                    case 4:
                        tag = "Audio";
                        break;
                }

                String fileName = realmMessage.getFileName();
                String displayName = realmMessage.getDisplayName();
                String fileDownloadUrl = realmMessage.getFileDownloadUrl();

                // The MD5 of the local file goes into the extra info together with the imdnId,
                // display name, file name and download URL.
                String mD5Key = fileSerializer.getFileMd5(filePath);
                // The send is fire-and-forget: success is only logged, a failed result or an error
                // (printed) marks the message failed (3), and the subscription is not kept.
                cloudApi.sendFileInfo(realmMessage.getUid(), tag,
                        CloudImInfoContentEntity.forFile(fileDownloadUrl, thumbnail,
                                String.valueOf(duration)),
                        CloudImExtraInfoEntity.forImFile(displayName,
                                fileName, fileDownloadUrl, mD5Key, imdnId))
                        .subscribe(y -> {
                            log("ChatCloudDataSource.handleFileMessageEvent send info");
                            if (!y.success) {
                                messageStateUpdated(imdnId, 3);
                            }
                        }, y -> {
                            y.printStackTrace();
                            messageStateUpdated(imdnId, 3);
                        });
            }
        }
    }

    private void log(String s) {
        // Tags each entry with the ChatRepository name and prefixes the current thread name, which
        // shows which scheduler ran each step.
        Log.d(ChatRepository.class.getSimpleName(),
                "Thread:" + Thread.currentThread().getName() + " message:" + s);
    }
}
