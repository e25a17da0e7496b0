/*
 * Turns each conversation list from ChatRepository into a list with display names filled in. A
 * group conversation takes its name from GroupRepository, and any other conversation takes the
 * certified name of the user found by phone in UserRepository. The resolved conversations go into
 * one shared list, and that list is emitted once it holds as many entries as the latest batch.
 * Each call to buildUseCaseObservable creates its own list and counter, which are shared by every
 * batch of that observable.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.entity.Conversation;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.ChatRepository;
import com.zenrimex.domain.repository.GroupRepository;
import com.zenrimex.domain.repository.UserRepository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 获取当前用户的会话列表数据
 */

public class ChatGetConversationList extends UseCase<List<Conversation>, Void> {

    private final ChatRepository chatRepository;
    private final UserRepository userRepository;
    private final GroupRepository groupRepository;

    @Inject
    ChatGetConversationList(ChatRepository chatRepository,
                            UserRepository userRepository,
                            GroupRepository groupRepository,
                            ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.chatRepository = chatRepository;
        this.userRepository = userRepository;
        this.groupRepository = groupRepository;
    }

    @Override
    Observable<List<Conversation>> buildUseCaseObservable(Void unused) {
        // The same list instance is cleared and emitted for every batch, so a subscriber that
        // keeps a reference sees later batches overwrite it.
        final List<Conversation> conversationList = new ArrayList<>();
        // A one-element array, so the lambdas can update the latest batch size while the local
        // variable itself stays effectively final.
        final int[] size = {0};
        return this.chatRepository.conversationList()
                .doOnNext(conversations -> {
                    // Records the new batch size and empties the list before any lookup for this
                    // batch adds to it.
                    size[0] = conversations.size();
                    conversationList.clear();
                })
                .flatMap(conversations -> conversations.isEmpty() ? Observable.just(conversationList)
                        : Observable.fromIterable(conversations)
                        .flatMap(conversation -> conversation.isGroup() ?
                                groupRepository.group(conversation.getPeerUid())
                                        .doOnNext(group -> conversation.setDisplayName(group.getGroupName()))
                                        .flatMap(group -> Observable.just(conversation)) :
                                userRepository.userByPhone(conversation.getPeerPhone())
                                        .doOnNext(user -> conversation.setDisplayName(user.getCertifiedName()))
                                        .flatMap(contact -> Observable.just(conversation)))
                        .doOnNext(conversation -> {
                            // Skips conversations already in the list, as judged by
                            // Conversation.equals; inner flatMap lookups may finish in any order,
                            // so the order of the list follows the order in which they complete.
                            if (!conversationList.contains(conversation)) {
                                conversationList.add(conversation);
                            }
                        })
                        // Emit the list once every conversation of the current batch has been
                        // resolved
                        .filter(conversation -> conversationList.size() == size[0])
                        .flatMap(conversation -> Observable.just(conversationList)));
    }
}
