package com.zenrimex.domain.interactor;

import com.fernandocejas.arrow.checks.Preconditions;
import com.zenrimex.domain.entity.Chat;
import com.zenrimex.domain.entity.GroupMember;
import com.zenrimex.domain.entity.User;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.AccountRepository;
import com.zenrimex.domain.repository.ChatRepository;
import com.zenrimex.domain.repository.GroupRepository;
import com.zenrimex.domain.repository.UserRepository;
import com.zenrimex.domain.utils.StringUtils;
import com.zenrimex.utils.PhoneNumberUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Opens the chat with a user or a group: its messages, its title, the peer, and every participant
 * whose messages are shown, the own user included. Emits again whenever one of them changes.
 */
public class ChatGetInstance extends UseCase<Chat, ChatGetInstance.Params> {

    private final ChatRepository chatRepository;
    private final UserRepository userRepository;
    private final GroupRepository groupRepository;
    private final AccountRepository accountRepository;

    @Inject
    ChatGetInstance(ChatRepository chatRepository,
                    UserRepository userRepository,
                    GroupRepository groupRepository,
                    AccountRepository accountRepository,
                    ThreadExecutor threadExecutor,
                    PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.chatRepository = chatRepository;
        this.userRepository = userRepository;
        this.groupRepository = groupRepository;
        this.accountRepository = accountRepository;
    }

    @Override
    Observable<Chat> buildUseCaseObservable(Params params) {
        Preconditions.checkNotNull(params);
        Observable<User> ownUser = accountRepository.loginedAccount()
                .flatMap(account -> userRepository.ownUser(account, false));
        Observable<Chat> chat = chatRepository.chatInstance(params.targetUid);
        if (params.peerPhone == null) {
            return Observable.combineLatest(ownUser, groupRepository.group(params.targetUid), chat,
                    (own, group, groupChat) -> {
                        groupChat.setChatTitle(group.getGroupName());
                        for (GroupMember member : group.getGroupMemberList()) {
                            User user = new User(member.getPhone());
                            user.setUid(member.getUid());
                            user.setCertifiedName(member.getDisplayName());
                            groupChat.addParticipant(user);
                        }
                        return withOwnUser(groupChat, own, params.targetUid);
                    });
        }
        Observable<User> peerUser = StringUtils.isEmpty(params.peerPhone)
                ? userRepository.userByUid(params.targetUid)
                : userRepository.userByPhone(params.peerPhone);
        return Observable.combineLatest(ownUser, peerUser, chat, (own, user, userChat) -> {
            // A peer not stored yet comes as a blank user until the cloud lookup stores it; it is
            // keyed by its phone without the country code, as the stored users and the message
            // mapper key participants.
            User peer = StringUtils.isEmpty(user.getPhone())
                    ? new User(PhoneNumberUtils.removePhoneCountryCode(params.peerPhone)) : user;
            peer.setUid(params.targetUid);
            userChat.setChatTitle(peer.getName());
            userChat.setPeerUser(peer);
            userChat.addParticipant(peer);
            return withOwnUser(userChat, own, params.targetUid);
        });
    }

    private static Chat withOwnUser(Chat chat, User own, String targetUid) {
        chat.setTargetUid(targetUid);
        chat.addParticipant(own);
        return chat;
    }

    public static final class Params {

        private final String targetUid;
        /** null for a group. */
        private final String peerPhone;

        private Params(String targetUid, String peerPhone) {
            this.targetUid = targetUid;
            this.peerPhone = peerPhone;
        }

        public static Params forGroup(String groupId) {
            return new Params(groupId, null);
        }

        /**
         * @param phone may be empty when only the uid is known.
         */
        public static Params forUser(String uid, String phone) {
            return new Params(uid, phone == null ? "" : phone);
        }
    }
}
