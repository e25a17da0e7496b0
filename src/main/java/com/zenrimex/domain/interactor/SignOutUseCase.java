/*
 * Signs the client out. The use case takes no parameters, returns the CloudResult stream from the
 * client repository's logOut call, and passes its executor and post-execution thread on to the
 * UseCase base class.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.ClientRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SignOutUseCase extends UseCase<CloudResult, Void> {

    private final ClientRepository clientRepository;

    @Inject
    SignOutUseCase(ClientRepository clientRepository, ThreadExecutor threadExecutor,
                   PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.clientRepository = clientRepository;
    }

    @Override
    Observable<CloudResult> buildUseCaseObservable(Void aVoid) {
        // The Void argument is never read, so callers can pass null.
        return clientRepository.logOut();
    }
}
