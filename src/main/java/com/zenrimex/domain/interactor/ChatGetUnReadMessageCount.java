package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.ChatRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Emits the number of unread messages of all chats, again whenever it changes.
 */
public class ChatGetUnReadMessageCount extends UseCase<Integer, Void> {

    private final ChatRepository chatRepository;

    @Inject
    ChatGetUnReadMessageCount(ChatRepository chatRepository, ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.chatRepository = chatRepository;
    }

    @Override
    Observable<Integer> buildUseCaseObservable(Void params) {
        // No chat id: the count of every chat.
        return this.chatRepository.unReadMessageCount(null);
    }
}
