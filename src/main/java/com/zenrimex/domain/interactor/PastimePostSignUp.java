/*
 * Declares a sign-up use case for a pastime that takes the pastime id and the person's contact
 * string in a Param. It receives PastimeRepository and the two threading objects through its
 * injected constructor.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.entity.PastimeResult;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.PastimeRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Pastime send a sign up request use case.
 */
public class PastimePostSignUp extends UseCase<PastimeResult, PastimePostSignUp.Param> {

    private final PastimeRepository pastimeRepository;

    @Inject
    PastimePostSignUp(PastimeRepository pastimeRepository, ThreadExecutor threadExecutor,
                      PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.pastimeRepository = pastimeRepository;
    }

    @Override
    protected Observable<PastimeResult> buildUseCaseObservable(Param param) {
        return null;
    }

    /**
     * Immutable pair of pastime id and contact string, created only through forPastime because the
     * constructor is private.
     */
    public static final class Param {
        private final int pastimeId;

        private final String personContacts;

        private Param(int pastimeId, String personContacts) {
            this.pastimeId = pastimeId;
            this.personContacts = personContacts;
        }

        /**
         * The contacts argument is stored as personContacts without any check.
         */
        public static Param forPastime(int pastimeId, String contacts) {
            return new Param(pastimeId, contacts);
        }
    }
}
