/*
 * Creates a pastime by passing the Pastime held in a Param to PastimeRepository.createPastime and
 * returning that repository's PastimeResult observable unchanged. Callers build the Param through
 * forPastime.
 */
package com.zenrimex.domain.interactor;

import com.fernandocejas.arrow.checks.Preconditions;
import com.zenrimex.domain.entity.Pastime;
import com.zenrimex.domain.entity.PastimeResult;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.PastimeRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Pastime create use Case.
 */
public class PastimeCreate extends UseCase<PastimeResult, PastimeCreate.Param> {

    private final PastimeRepository pastimeRepository;

    @Inject
    PastimeCreate(PastimeRepository pastimeRepository, ThreadExecutor threadExecutor,
                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.pastimeRepository = pastimeRepository;
    }

    @Override
    Observable<PastimeResult> buildUseCaseObservable(Param param) {
        // Both checks run when the observable is built, so a null Param, or a Param built from a
        // null Pastime, fails before the repository is reached.
        Preconditions.checkNotNull(param);
        Preconditions.checkNotNull(param.pastime);
        return pastimeRepository.createPastime(param.pastime);
    }

    /**
     * Immutable holder for the pastime to create; its private constructor leaves forPastime as the
     * only way to build one.
     */
    public static final class Param {
        private final Pastime pastime;

        private Param(Pastime pastime) {
            this.pastime = pastime;
        }

        public static Param forPastime(Pastime pastime) {
            return new Param(pastime);
        }
    }
}
