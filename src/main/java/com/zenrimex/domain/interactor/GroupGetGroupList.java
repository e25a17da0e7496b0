/*
 * Fetches the group list from GroupRepository as a use case that takes a refresh choice. Callers
 * pick Params.forceRefresh() or Params.defaultRefresh(), which set the single flag to true or
 * false. buildUseCaseObservable rejects null params, forwards the flag to groups() and returns its
 * List<Group> stream unchanged.
 */
package com.zenrimex.domain.interactor;

import com.fernandocejas.arrow.checks.Preconditions;
import com.zenrimex.domain.entity.Group;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.GroupRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GroupGetGroupList extends UseCase<List<Group>, GroupGetGroupList.Params>{

    private final GroupRepository groupRepository;

    @Inject
    GroupGetGroupList(GroupRepository groupRepository, ThreadExecutor threadExecutor,
                      PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.groupRepository = groupRepository;
    }

    @Override
    Observable<List<Group>> buildUseCaseObservable(Params params) {
        // Throws before touching the repository if no Params was given.
        Preconditions.checkNotNull(params);
        return this.groupRepository.groups(params.forceRefresh);
    }

    /**
     * The two factories are the only way to get a Params, and their flag is the only input the
     * repository sees.
     */
    public static final class Params {
        private final boolean forceRefresh;

        private Params(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
        }

        public static Params forceRefresh() {
            return new Params(true);
        }
        public static Params defaultRefresh() {
            return new Params(false);
        }
    }
}
