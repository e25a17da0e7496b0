/*
 * Sends a text message from the logged-in user to a user or a group. buildUseCaseObservable
 * resolves the own user from the logged-in account. It passes that user, with the target fields
 * and text from Params, to the chat repository, and returns the repository's CloudResult stream as
 * is.
 */
package com.zenrimex.domain.interactor;

import com.fernandocejas.arrow.checks.Preconditions;
import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.entity.User;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.AccountRepository;
import com.zenrimex.domain.repository.ChatRepository;
import com.zenrimex.domain.repository.UserRepository;
import com.zenrimex.domain.utils.StringUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 发送文字消息
 */
public class ChatSendMessage extends UseCase<CloudResult, ChatSendMessage.Params> {

    private final ChatRepository chatRepository;
    private final AccountRepository accountRepository;
    private final UserRepository userRepository;

    @Inject
    ChatSendMessage(ChatRepository chatRepository,
                    AccountRepository accountRepository,
                    UserRepository userRepository,
                    ThreadExecutor threadExecutor,
                    PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.chatRepository = chatRepository;
        this.accountRepository = accountRepository;
        this.userRepository = userRepository;
    }

    @Override
    Observable<CloudResult> buildUseCaseObservable(Params params) {
        // A null params fails at build time with a NullPointerException rather than inside the
        // chain.
        Preconditions.checkNotNull(params);
        // Own users with an empty uid are skipped, and only the first one with a uid is used, so
        // the text is sent at most once per subscription. With no such user, the result completes
        // without emitting.
        return accountRepository.loginedAccount()
                .flatMap(account -> userRepository.ownUser(account, false))
                .filter(u -> !StringUtils.isEmpty(u.getUid()))
                .firstElement()
                .toObservable()
                .flatMap(u -> chatRepository
                        .sendTextMessage(
                                params.targetUidOrGroupId,
                                params.targetPhone,
                                params.message,
                                u
                        )
                )
                ;
    }

    /**
     * textToUser copies the target's uid and phone. textToGroup puts the group id in both fields,
     * so the repository receives the same value twice for a group.
     */
    public static final class Params {

        private final String targetUidOrGroupId;
        private final String targetPhone;
        private final String message;

        private Params(String targetUidOrGroupId, String targetPhone, String message) {
            this.targetUidOrGroupId = targetUidOrGroupId;
            this.targetPhone = targetPhone;
            this.message = message;
        }

        public static Params textToUser(User targetUser, String message) {
            return new Params(targetUser.getUid(), targetUser.getPhone(), message);
        }

        public static Params textToGroup(String groupId, String message) {
            return new Params(groupId, groupId, message);
        }
    }
}
