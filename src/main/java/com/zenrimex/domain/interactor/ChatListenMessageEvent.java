/*
 * Turns the repository's message-event stream into a use case. UseCase.execute() subscribes to it
 * on the thread executor and delivers each Message on the post-execution thread until dispose() is
 * called.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.entity.Message;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.ChatRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Listens for received messages and file events; the repository stores each one as it arrives.
 */
public class ChatListenMessageEvent extends UseCase<Message, Void> {

    private final ChatRepository chatRepository;

    /**
     * The constructor is package-private, so code outside the package gets instances only through
     * injection or ChatListenMessageEvent_Factory.
     */
    @Inject
    ChatListenMessageEvent(ChatRepository chatRepository, ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.chatRepository = chatRepository;
    }

    @Override
    Observable<Message> buildUseCaseObservable(Void params) {
        // The Void params are ignored, and this method runs once for each execute() call.
        return this.chatRepository.listenMessageEvent();
    }
}
