/*
 * Exposes GroupRepository's group-notification stream as a use case with no input. The constructor
 * gives both executors to UseCase and keeps the repository, and buildUseCaseObservable returns
 * listenGroupNotify() as is.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.entity.GroupNotify;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.GroupRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GroupListenChangeEvent extends UseCase<GroupNotify, Void> {

    private final GroupRepository groupRepository;

    @Inject
    GroupListenChangeEvent(GroupRepository groupRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.groupRepository = groupRepository;
    }

    @Override
    Observable<GroupNotify> buildUseCaseObservable(Void params) {
        return this.groupRepository.listenGroupNotify();
    }
}
