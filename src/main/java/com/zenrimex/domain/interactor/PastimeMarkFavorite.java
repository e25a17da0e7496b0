/*
 * Records a favourite choice for a pastime: the Param's pastime id, user and like flag go to
 * PastimeRepository.markFavorite, whose PastimeResult observable is returned unchanged.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.entity.PastimeResult;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.PastimeRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Pastime favor use case.
 */
public class PastimeMarkFavorite extends UseCase<PastimeResult, PastimeMarkFavorite.Param> {

    private final PastimeRepository pastimeRepository;

    @Inject
    PastimeMarkFavorite(PastimeRepository pastimeRepository, ThreadExecutor threadExecutor,
                        PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.pastimeRepository = pastimeRepository;
    }

    @Override
    Observable<PastimeResult> buildUseCaseObservable(Param param) {
        // The repository takes id, user, flag, while the Param constructor takes id, flag, user;
        // keep both orders in mind when editing. A null Param is not checked and fails here.
        return this.pastimeRepository.markFavorite(param.pastimeId, param.favorUser, param.isLike);
    }

    public static final class Param {
        private final int pastimeId;

        private final boolean isLike;

        private final String favorUser;

        private Param(int pastimeId, boolean isLike, String favorUser) {
            this.pastimeId = pastimeId;
            this.isLike = isLike;
            this.favorUser = favorUser;
        }

        /**
         * Only way to build a Param; the like argument is stored as isLike and the user argument
         * as favorUser.
         */
        public static Param likePastime(int pastimeId, boolean like, String user) {
            return new Param(pastimeId, like, user);
        }

    }
}
