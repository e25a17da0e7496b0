/*
 * Loads one pastime for a given person: the Param's person id and pastime id go to
 * PastimeRepository.pastime, and the Pastime observable it returns is handed back unchanged.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.entity.Pastime;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.PastimeRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Pastime detail use case.
 */
public class PastimeGetDetails extends UseCase<Pastime, PastimeGetDetails.Param> {

    private final PastimeRepository pastimeRepository;

    @Inject
    PastimeGetDetails(PastimeRepository pastimeRepository, ThreadExecutor threadExecutor,
                      PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.pastimeRepository = pastimeRepository;
    }

    @Override
    Observable<Pastime> buildUseCaseObservable(Param param) {
        // The repository takes the person id first; a null Param is not checked and fails here
        // while the observable is built.
        return this.pastimeRepository.pastime(param.personId, param.pastimeId);
    }

    public static final class Param {
        private final int pastimeId;
        private final String personId;

        private Param(String personId, int pastimeId) {
            this.pastimeId = pastimeId;
            this.personId = personId;
        }

        /**
         * The factory takes the pastime id first, but the constructor and the repository take the
         * person id first, so the swap happens in this call.
         */
        public static Param forPastime(int pastimeId, String personId) {
            return new Param(personId, pastimeId);
        }
    }
}
