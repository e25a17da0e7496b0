/*
 * Posts a notice for a pastime: the pastime id, title and content held in a Param are passed in
 * that order to PastimeRepository.postNotice, and its PastimeResult observable is returned.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.entity.PastimeResult;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.PastimeRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Pastime send a notice use case.
 */
public class PastimePostNotice extends UseCase<PastimeResult, PastimePostNotice.Param> {

    private final PastimeRepository pastimeRepository;

    @Inject
    PastimePostNotice(PastimeRepository pastimeRepository, ThreadExecutor threadExecutor,
                      PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.pastimeRepository = pastimeRepository;
    }

    @Override
    Observable<PastimeResult> buildUseCaseObservable(Param param) {
        // Nothing is checked here, so a null Param fails while the observable is built, and null
        // or empty title and content strings go to the repository unchanged.
        return this.pastimeRepository.postNotice(param.pastimeId, param.noteTitle, param.noteContent);
    }

    public static final class Param {
        private final int pastimeId;

        private final String noteTitle;

        private final String noteContent;

        private Param(int pastimeId, String noteTitle, String noteContent) {
            this.pastimeId = pastimeId;
            this.noteTitle = noteTitle;
            this.noteContent = noteContent;
        }

        /**
         * Only public way to build a Param; all three of its values are final.
         */
        public static Param forNotice(int pastimeId, String noteTitle, String noteContent) {
            return new Param(pastimeId, noteTitle, noteContent);
        }
    }
}
