/*
 * Emits the user record of the logged-in account. The account repository supplies the account,
 * then the user repository loads that account's own user and is told whether to refresh.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.entity.User;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.AccountRepository;
import com.zenrimex.domain.repository.UserRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class UserGetOwn extends UseCase<User, UserGetOwn.Params>{
    private final AccountRepository accountRepository;
    private final UserRepository userRepository;

    @Inject UserGetOwn(AccountRepository accountRepository,
                       UserRepository userRepository,
                       ThreadExecutor threadExecutor,
                       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.accountRepository = accountRepository;
        this.userRepository = userRepository;
    }

    @Override
    Observable<User> buildUseCaseObservable(Params params) {
        return accountRepository.loginedAccount()
                .flatMap(account -> userRepository.ownUser(account, params != null));
    }

    public static final class Params {
        private final boolean forceRefresh;
        private Params(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
        }

        /**
         * This is the only way to build Params, so a plain load is requested by passing null.
         */
        public static Params forceRefresh() {
            return new Params(true);
        }
    }
}
