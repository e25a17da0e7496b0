/*
 * Declares a use case with no input that is typed to emit String values. It is built only from the
 * two executors, which it passes to UseCase, and it holds no repository.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ClientGetVersion extends UseCase<String, Void> {
    @Inject
    ClientGetVersion(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    Observable<String> buildUseCaseObservable(Void params) {
        return null;
    }



}
