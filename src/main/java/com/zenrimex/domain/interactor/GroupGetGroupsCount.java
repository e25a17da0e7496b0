/*
 * Counts groups by reusing GroupRepository.groups(false), the non-forced load, and mapping each
 * emitted list to its size.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.GroupRepository;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

public class GroupGetGroupsCount extends UseCase<Integer, Void> {

    private final GroupRepository groupRepository;

    @Inject
    GroupGetGroupsCount(GroupRepository groupRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.groupRepository = groupRepository;
    }

    @Override
    Observable<Integer> buildUseCaseObservable(Void params) {
        return this.groupRepository.groups(false)
                .map(new Function() {
                    @Override
                    public Object apply(Object o) {
                        return ((List) o).size();
                    }
                });
    }


}
