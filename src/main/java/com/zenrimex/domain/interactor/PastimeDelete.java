/*
 * Deletes a pastime by its integer id: the id wrapped in a Param goes to
 * PastimeRepository.deletePastime, whose PastimeResult observable is returned unchanged.
 */
package com.zenrimex.domain.interactor;

import com.fernandocejas.arrow.checks.Preconditions;
import com.zenrimex.domain.entity.PastimeResult;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.PastimeRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Pastime delete use case.
 */
public class PastimeDelete extends UseCase<PastimeResult, PastimeDelete.Param> {

    private final PastimeRepository pastimeRepository;

    @Inject
    PastimeDelete(PastimeRepository pastimeRepository, ThreadExecutor threadExecutor,
                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.pastimeRepository = pastimeRepository;
    }

    @Override
    Observable<PastimeResult> buildUseCaseObservable(Param param) {
        // Only the Param itself is checked; the id is a primitive int, so it cannot be null, and
        // any value, including zero or a negative number, is passed on to the repository as is.
        Preconditions.checkNotNull(param);
        return pastimeRepository.deletePastime(param.pastimeId);
    }

    public static final class Param {
        private final int pastimeId;

        private Param(int pastimeId) {
            this.pastimeId = pastimeId;
        }

        /**
         * Sole way to build a Param, since the constructor is private.
         */
        public static Param forPastime(int pastimeId) {
            return new Param(pastimeId);
        }
    }
}
