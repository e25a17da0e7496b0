/*
 * Serves chat data to the domain layer by combining a local store with a cloud source. Reads of
 * message lists, conversations and unread counts come from the local store, and lists are mapped
 * to domain entities by the mapper. Text sends and message events go through the cloud source,
 * while starting a file message writes to the local store. The only state held across emissions is
 * the Chat object each chatInstance call captures.
 */
package com.zenrimex.data.repository;

import android.util.Log;

import com.zenrimex.data.entity.mapper.ChatEntityDataMapper;
import com.zenrimex.data.repository.datasource.ChatCloudDataSource;
import com.zenrimex.data.repository.datasource.ChatLocalDataStore;
import com.zenrimex.domain.entity.Chat;
import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.entity.Conversation;
import com.zenrimex.domain.entity.Message;
import com.zenrimex.domain.entity.User;
import com.zenrimex.domain.repository.ChatRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * @see ChatRepository
 */
@Singleton
public class ChatDataRepository implements ChatRepository {
    /**
     * The tag takes ChatRepository's simple name, not this class's, so log lines appear under the
     * interface's name.
     */
    private final String TAG = ChatRepository.class.getSimpleName();

    private final ChatEntityDataMapper chatEntityDataMapper;
    private final ChatLocalDataStore localDataStore;
    private final ChatCloudDataSource cloudDataSource;

    @Inject
    ChatDataRepository(ChatLocalDataStore localDataStore,
                       ChatCloudDataSource cloudDataSource,
                       ChatEntityDataMapper chatEntityDataMapper) {
        this.localDataStore = localDataStore;
        this.cloudDataSource = cloudDataSource;
        this.chatEntityDataMapper = chatEntityDataMapper;
    }

    @Override
    public Observable<Chat> chatInstance(String peerUid) {
        // One Chat is created per call and returned on every emission; each new message list
        // overwrites the list on that same object, so a subscriber keeping an earlier emission
        // sees it change.
        Chat chat = new Chat();
        return localDataStore
                .getMessageList(peerUid)
                .map(chatEntityDataMapper::transformRealmMessage)
                .map(messageList -> {
                            chat.setMessageList(messageList);
                            return chat;
                        }
                );
    }

    @Override
    public Observable<List<Conversation>> conversationList() {
        return localDataStore
                .getConversationList()
                .map(chatEntityDataMapper::transformRealmConversation);
    }

    @Override
    public Observable<List<Message>> messageList(String peerUid) {
        return localDataStore
                .getMessageList(peerUid)
                .map(chatEntityDataMapper::transformRealmMessage);
    }

    @Override
    public Observable<Integer> unReadMessageCount(String peerUidOrGroupId) {
        // The count is passed through from the local store without mapping.
        return localDataStore.getUnReadMessageCount(peerUidOrGroupId);
    }

    @Override
    public Observable<CloudResult> sendTextMessage(String peerUid, String peerPhone, String content, User owner) {
        // Sending goes straight to the cloud source; no local record is written in this method.
        return cloudDataSource.sendTextMessage(peerUid, peerPhone, content, owner);
    }

    @Override
    public Observable<String> initializeFileMessage(String peerUid, String peerPhone, String filePath, int fileType, User owner) {
        // Only inserts the file message into the local store and relays the string it emits;
        // nothing is sent to the cloud source here.
        return localDataStore.insertFileMessage(peerUid, peerPhone, filePath, fileType, owner);
    }

    @Override
    public Observable<Message> listenMessageEvent() {
        // Merges received messages and file-message events into one stream and replaces every item
        // with an empty new Message, so subscribers learn only that an event happened; an error
        // from either source ends the merged stream.
        return Observable
                .merge(cloudDataSource.receiveMessage(), cloudDataSource.handleFileMessageEvent())
                .map(ret -> new Message());
    }

    @Override
    public Observable<Message> listenFileMessageEvent() {
        // Uses the same empty-Message signal as listenMessageEvent, limited to file events.
        return cloudDataSource.handleFileMessageEvent().map(ret -> new Message());
    }

    /**
     * Adds the current thread's name so the log shows which scheduler ran a step.
     */
    private void log(String message) {
        Log.d(TAG, "Thread:" + Thread.currentThread().getName() + " message:" + message);
    }
}
