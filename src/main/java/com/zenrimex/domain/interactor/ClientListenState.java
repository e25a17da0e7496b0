/*
 * Exposes ClientRepository's client-state stream as a use case with no input. The constructor
 * passes both executors to UseCase and keeps the repository, and buildUseCaseObservable returns
 * listenClientState() as is.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.entity.ClientState;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.ClientRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ClientListenState extends UseCase<ClientState, Void> {

    private final ClientRepository clientRepository;


    @Inject
    ClientListenState(ClientRepository clientRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.clientRepository = clientRepository;
    }

    @Override
    Observable<ClientState>buildUseCaseObservable(Void params) {
        return clientRepository.listenClientState();
    }
}
