/*
 * Signs a user in with phone and password. The account repository first initializes the account
 * from those credentials; on success the client repository logs in and its result is emitted, and
 * otherwise the failed result passes straight through. After each emitted result, the logged-in
 * account's id is used to request the own user record in a separate subscription whose output is
 * discarded.
 */
package com.zenrimex.domain.interactor;

import com.fernandocejas.arrow.checks.Preconditions;
import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.AccountRepository;
import com.zenrimex.domain.repository.ClientRepository;
import com.zenrimex.domain.repository.UserRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Sign in use case.
 */
public class SignInUseCase extends UseCase<CloudResult, SignInUseCase.Params> {

    private final AccountRepository accountRepository;
    private final ClientRepository clientRepository;
    private final UserRepository userRepository;

    @Inject
    SignInUseCase(AccountRepository localAccountRepository,
                  ClientRepository clientRepository,
                  UserRepository userRepository,
                  ThreadExecutor threadExecutor,
                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.accountRepository = localAccountRepository;
        this.clientRepository = clientRepository;
        this.userRepository = userRepository;
    }

    @Override
    Observable<CloudResult> buildUseCaseObservable(Params params) {
        Preconditions.checkNotNull(params);
        return accountRepository.initializeAccount(params.phone, params.password, null, true)
                .flatMap(result -> {
                    if (result.success) {
                        return clientRepository.logIn();
                    }
                    // The failed result is wrapped in a new observable so that both branches of
                    // the flatMap emit CloudResult values.
                    return Observable.just(result);
                })
                .doOnNext(ignore -> {
                    // This runs for every result, success or failure. Its inner subscription is
                    // separate from the returned stream, so disposing the sign-in observable does
                    // not stop it, and any error it raises goes only to the empty handler.
                    accountRepository.loginedAccount().flatMap(userId -> {
                        return userRepository.ownUser(userId, true);
                    }).subscribe(user -> { }, error -> { });
                });
    }

    /**
     * Sign in params object.
     */
    public static final class Params {
        private final String phone;
        private final String password;

        private Params(String phone, String password) {
            this.phone = phone;
            this.password = password;
        }

        public static Params forAccount(String phone, String password) {
            return new Params(phone, password);
        }
    }
}
