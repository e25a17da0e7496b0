/*
 * Adds a phone number to, or removes it from, the logged-in account's free contacts. The account
 * repository first supplies the logged-in account. For each account it emits, the params decide
 * whether the user repository's add call or remove call runs, and that call's CloudResult stream
 * becomes the output.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.AccountRepository;
import com.zenrimex.domain.repository.UserRepository;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

/**
 * Use case 增减免费账号
 */
public class UserChangeFreeAccount extends UseCase<CloudResult, UserChangeFreeAccount.Params> {

    private final UserRepository userRepository;
    private final AccountRepository accountRepository;

    @Inject
    UserChangeFreeAccount(AccountRepository accountRepository, UserRepository userRepository,
                          ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.accountRepository = accountRepository;
        this.userRepository = userRepository;
    }

    @Override
    Observable<CloudResult> buildUseCaseObservable(final UserChangeFreeAccount.Params params) {
        return accountRepository.loginedAccount().flatMap(new Function<String, Observable<CloudResult>>() {
            @Override
            public Observable<CloudResult> apply(@NonNull String account) throws Exception {
                // Any changeType other than CHANGE_TYPE_ADD leads to removal; the two factory
                // methods only ever produce 0 or 1. params is read here inside flatMap, so a null
                // params fails when an account is emitted, not when the stream is built.
                return params.changeType == Params.CHANGE_TYPE_ADD
                        ? userRepository.addFreeContact(account, params.phone)
                        : userRepository.removeFreeContact(account, params.phone);
            }
        });
    }

    /**
     * Built only through forAddContact and forRemoveAccount, each of which fixes the change type
     * to match its name.
     */
    public static final class Params {

        public static final int CHANGE_TYPE_ADD = 0;
        public static final int CHANGE_TYPE_REMOVE = 1;

        private final String phone;
        private final int changeType;

        private Params(String phone, int changeType) {
            this.phone = phone;
            this.changeType = changeType;
        }

        public static Params forAddContact(String phone) {
            return new Params(phone, CHANGE_TYPE_ADD);
        }

        public static Params forRemoveAccount(String phone) {
            return new Params(phone, CHANGE_TYPE_REMOVE);
        }
    }
}
