/*
 * Declares a use case with no input and no repositories; its constructor only hands the thread
 * executor and the post-execution thread to the UseCase base class.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;

import io.reactivex.Observable;

import javax.inject.Inject;

public class LaunchHomeUseCase extends UseCase<CloudResult, Void> {

    @Inject
    LaunchHomeUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    Observable<CloudResult> buildUseCaseObservable(Void v) {
        return null;
    }
}
