/*
 * Tracks and drives the cloud client's login state. Both state readers turn a state of zero or
 * below into a ClientStateInvalidException error. listenClientState follows the ongoing state
 * stream and closes the account whenever it sees state 19, while state reads the current value.
 * logIn and refreshLogIn first check the current state and fail with ClientStateConflictException
 * when it does not allow the action. logIn and logOut subscribe on the post-execution scheduler
 * and deliver results on the thread executor.
 */
package com.zenrimex.data.repository;

import com.zenrimex.data.exception.AccountKickException;
import com.zenrimex.data.exception.ClientStateConflictException;
import com.zenrimex.data.exception.ClientStateInvalidException;
import com.zenrimex.data.mtc.CloudApi;
import com.zenrimex.domain.entity.ClientState;
import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.ClientRepository;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * @see ClientRepository
 */
@Singleton
public class ClientDataRepository implements ClientRepository {
    private final CloudApi cloudApi;
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;

    @Inject
    ClientDataRepository(CloudApi cloudApi,
                         ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread) {
        this.cloudApi = cloudApi;
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    @Override
    public Observable<ClientState> listenClientState() {
        return cloudApi.stateBehavior()
                .flatMap(clientState -> {
                    // Example: state 3 is emitted, while state 0 or -1 ends the stream with
                    // ClientStateInvalidException carrying that value, so later states are never
                    // seen.
                    if (clientState.state > 0) {
                        return Observable.just(clientState);
                    }
                    return Observable.error(new ClientStateInvalidException(clientState.state));
                })
                .doOnNext(clientState -> {
                    // Runs after validation, so only positive states reach it; on 19 the account
                    // is closed as a side effect and the state is still emitted.
                    if (clientState.state == 19) {
                        cloudApi.closeAccount();
                    }
                });
    }

    @Override
    public Observable<ClientState> state() {
        return cloudApi.state()
                .flatMap(state -> {
                    if (state > 0) {
                        return Observable.just(ClientState.newState(state));
                    }
                    return Observable.error(new ClientStateInvalidException(state));
                });
    }

    @Override
    public Observable<CloudResult> logIn() {
        // The chain checks the state, then calls cloudApi.logIn(1), and closes the account on any
        // error from either step before the error reaches the subscriber.
        return cloudApi.state()
                .flatMap(state -> {
                    // Login is allowed only from state 2 or 3; for example, state 1 gives
                    // ClientStateConflictException and cloudApi.logIn is never called.
                    if (state == 2 || state == 3) {
                        return Observable.just(state);
                    }
                    return Observable.error(new ClientStateConflictException());
                })
                .flatMap(state -> cloudApi.logIn(1))
                .doOnError(throwable -> cloudApi.closeAccount())
                .subscribeOn(postExecutionThread.getScheduler())
                .observeOn(Schedulers.from(threadExecutor));
    }

    @Override
    public Observable<CloudResult> logOut() {
        // Uses the same scheduler pairing as logIn, with no state check and no account closing on
        // error.
        return cloudApi.logOut()
                .subscribeOn(postExecutionThread.getScheduler())
                .observeOn(Schedulers.from(threadExecutor));
    }

    @Override
    public Observable<CloudResult> refreshLogIn(String phone) {
        // Goes on only when the current state is exactly 1; any other value errors before
        // refreshLogIn(phone) is called, and this method applies no schedulers.
        return checkState(1)
                .flatMap(ret -> cloudApi.refreshLogIn(phone))
                .doOnError(throwable -> {
                    // The kick check has an empty body, so every error, an AccountKickException
                    // included, passes through unchanged.
                    if (throwable instanceof AccountKickException) {
                        // kicked accounts get no extra handling here
                    }
                });
    }

    /**
     * Emits the current state when it equals the expected value and otherwise errors with
     * ClientStateConflictException; for example, checkState(1) errors when the current state is 2.
     */
    private Observable<Integer> checkState(int state) {
        return cloudApi.state()
                .flatMap(currentState -> (currentState == state)
                        ? Observable.just(currentState)
                        : Observable.error(new ClientStateConflictException()));
    }
}
