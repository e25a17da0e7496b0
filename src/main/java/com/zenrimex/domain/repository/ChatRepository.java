package com.zenrimex.domain.repository;

import com.zenrimex.domain.entity.Chat;
import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.entity.Conversation;
import com.zenrimex.domain.entity.Message;
import com.zenrimex.domain.entity.User;

import io.reactivex.Observable;

import java.util.List;

/**
 * Chat operations as RxJava Observables. The listen methods return streams of incoming messages
 * rather than single results.
 */
public interface ChatRepository{
    /**
     * Get a instance of the Chat
     * @param userId
     * @return
     */
    Observable<Chat> chatInstance(String userId);

    Observable<List<Conversation>> conversationList();

    /**
     * Get messages for a Chat
     * @param userId
     * @return
     */
    Observable<List<Message>> messageList(String userId);

    /**
     * Send a text message
     * @param content
     * @param bubbleId
     * @param quotedMessageId
     * @param to
     * @return
     */
    Observable<CloudResult> sendTextMessage(String content, String bubbleId, String quotedMessageId, User to);


    /**
     * Receive message
     * @return
     */
    Observable<Message> listenMessageEvent();

    /**
     * Init File Message
     * @param fileId
     * @param path
     * @param bubbleId
     * @param fileType
     * @param to
     * @return
     */
    Observable<String> initializeFileMessage(String fileId, String path, String bubbleId, int fileType, User to);

    /**
     * File-message counterpart of listenMessageEvent, emitting Message items.
     */
    Observable<Message> listenFileMessageEvent();


    /**
     * The count is keyed by bubbleId, the same id passed when sending text or file messages.
     */
    Observable<Integer> unReadMessageCount(String bubbleId);
}
