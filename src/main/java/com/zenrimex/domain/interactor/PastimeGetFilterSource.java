/*
 * Fetches the pastime filter source from PastimeRepository, passing a single force-update flag
 * taken from an optional Param.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.entity.PastimeFilterSource;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.PastimeRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Pastime list filter source query use case.
 */
public class PastimeGetFilterSource extends UseCase<PastimeFilterSource, PastimeGetFilterSource.Param> {

    private final PastimeRepository pastimeRepository;

    @Inject
    PastimeGetFilterSource(PastimeRepository pastimeRepository, ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.pastimeRepository = pastimeRepository;
    }

    @Override
    Observable<PastimeFilterSource> buildUseCaseObservable(Param param) {
        // The expression is true only when a Param is given and its flag is set. A null Param
        // gives false, Param.forceUpdate(false) gives false and Param.forceUpdate(true) gives
        // true, so callers may pass null to get the default.
        final boolean forceUpdate = !(param == null || !param.forceUpdate);
        return this.pastimeRepository.pastimeFilterSource(forceUpdate);
    }

    public static final class Param {

        private final boolean forceUpdate;

        private Param(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        /**
         * Static factory that shares the field's name; it is the only way to build a Param.
         */
        public static Param forceUpdate(boolean forceUpdate) {
            return new Param(forceUpdate);
        }
    }
}
