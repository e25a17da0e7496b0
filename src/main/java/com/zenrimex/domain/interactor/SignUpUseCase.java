/*
 * Completes a sign-up by checking an auth code and then logging the client in. The account
 * repository verifies the code; only a successful result leads on to the client repository's
 * logIn, and a failed one is passed on unchanged. When the result that comes out is a success,
 * three follow-up calls start, each with its own subscription: nickname setup, a fetch of the
 * logged-in account's own user, and ordering free products. Their results never reach the caller,
 * and their errors are only printed.
 */
package com.zenrimex.domain.interactor;

import com.fernandocejas.arrow.checks.Preconditions;
import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.entity.User;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.AccountRepository;
import com.zenrimex.domain.repository.ClientRepository;
import com.zenrimex.domain.repository.UserRepository;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import javax.inject.Inject;

/**
 * Use case 完成注册：验证账号并登录
 */
public class SignUpUseCase extends UseCase<CloudResult, SignUpUseCase.Params> {

    private final AccountRepository accountRepository;
    private final ClientRepository clientRepository;
    private final UserRepository userRepository;

    @Inject
    SignUpUseCase(AccountRepository accountRepository, ClientRepository clientRepository,
                  UserRepository userRepository,
                  ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.accountRepository = accountRepository;
        this.clientRepository = clientRepository;
        this.userRepository = userRepository;
    }

    @Override
    Observable<CloudResult> buildUseCaseObservable(Params params) {
        // This check runs when the stream is built, so null params fail at once rather than at
        // subscription.
        Preconditions.checkNotNull(params);
        return accountRepository.verifyAuthCode(params.authCode)
                .flatMap(new Function<CloudResult, Observable<CloudResult>>() {
                    @Override
                    public Observable<CloudResult> apply(@NonNull CloudResult cloudResult)
                            throws Exception {
                        // On success the login stream takes over, so the caller sees the login
                        // result; on failure the verify result itself goes through and logIn is
                        // never called.
                        return cloudResult.success ? clientRepository.logIn() : Observable.just(cloudResult);
                    }
                })
                .doOnNext(new Consumer<CloudResult>() {
                    @Override
                    public void accept(@NonNull CloudResult cloudResult) throws Exception {
                        // Tests the result that leaves flatMap, so the follow-ups start only after
                        // a successful login and never after a failed verify.
                        if (cloudResult.success) {
                            // Each follow-up is subscribed separately and is not linked to the
                            // outer stream. Disposing the caller's subscription does not stop
                            // them, and their failures do not fail the sign-up.
                            accountRepository.initializeNickname().subscribe(new Consumer<CloudResult>() {
                                @Override
                                public void accept(@NonNull CloudResult result) throws Exception {
                                    // Nothing.
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(@NonNull Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                }
                            });
                            // Resolves the account that is now logged in and fetches its own user,
                            // with the boolean argument set to true.
                            accountRepository.loginedAccount().flatMap(new Function<String, Observable<User>>() {
                                @Override
                                public Observable<User> apply(@NonNull String account) throws Exception {
                                    return userRepository.ownUser(account, true);
                                }
                            }).subscribe(new Consumer<User>() {
                                @Override
                                public void accept(@NonNull User user) throws Exception {
                                    // Nothing.
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(@NonNull Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                }
                            });
                            accountRepository.orderFreeProducts().subscribe(new Consumer<CloudResult>() {
                                @Override
                                public void accept(@NonNull CloudResult result) throws Exception {
                                    // Nothing.
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(@NonNull Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Holds the code to verify; instances come only from the two static factory methods.
     */
    public static final class Params {

        private final String authCode;

        private Params(String authCode) {
            this.authCode = authCode;
        }

        public static Params verify(String authCode) {
            return new Params(authCode);
        }

        public static Params cancelVerify() {
            // Leaves the code null. buildUseCaseObservable still hands it to verifyAuthCode,
            // because only params itself is null-checked.
            return new Params(null);
        }
    }
}
