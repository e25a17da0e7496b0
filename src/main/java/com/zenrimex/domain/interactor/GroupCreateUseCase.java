/*
 * Creates a group through GroupRepository. Callers wrap a name and a member list in Params via
 * forGroup. buildUseCaseObservable passes both fields to createGroup and returns its Group stream.
 * The constructor also takes a ChatRepository and both executors, and hands the executors to
 * UseCase.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.entity.Group;
import com.zenrimex.domain.entity.GroupMember;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.ChatRepository;
import com.zenrimex.domain.repository.GroupRepository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GroupCreateUseCase extends UseCase<Group, GroupCreateUseCase.Params> {
    private final GroupRepository groupRepository;
    private final com.zenrimex.domain.repository.ChatRepository chatRepository;

    @Inject
    GroupCreateUseCase(GroupRepository groupRepository, com.zenrimex.domain.repository.ChatRepository chatRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.groupRepository = groupRepository;
        this.chatRepository = chatRepository;
    }

    @Override
    Observable<Group> buildUseCaseObservable(Params params) {
        return this.groupRepository.createGroup(params.groupName, params.groupMemberList);
    }


    public static final class Params {
        private final String groupName;
        private final List<GroupMember> groupMemberList;

        /**
         * Copies the members into a new ArrayList, so later changes to the caller's list do not
         * alter this Params. A null list throws NullPointerException from addAll.
         */
        private Params(String groupName, List<GroupMember> groupMemberList) {
            this.groupName = groupName;
            this.groupMemberList = new ArrayList<>();
            this.groupMemberList.addAll(groupMemberList);
        }

        /**
         * The only way to build Params, since the constructor is private.
         */
        public static Params forGroup(String groupName, List<GroupMember> groupMemberList) {
            return new Params(groupName, groupMemberList);
        }
    }

}
