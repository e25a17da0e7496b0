/*
 * Builds the observable for account initialization by passing a phone, password, nickname and
 * existence flag to AccountRepository.initializeAccount. Callers can only build Params through
 * forSignUp and forResetPassword, which fix the flag and fill the fields each case uses.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.AccountRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 根据不同的情况，初始化账户
 *
 *  1、注册：注册界面。
 *      输入手机号与登录密码，设置用户昵称
 *  2、找回密码：重置密码界面，设置新的登录密码
 *      输入新的密码
 *
 */

public class AccountInitialize extends UseCase<CloudResult, AccountInitialize.Params> {

    private final AccountRepository accountRepository;

    @Inject
    AccountInitialize(AccountRepository accountRepository,
                      ThreadExecutor threadExecutor,
                      PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.accountRepository = accountRepository;
    }

    @Override
    Observable<CloudResult> buildUseCaseObservable(Params params) {
        // Params fields are read directly, so a null params throws NullPointerException here; the
        // repository's observable is returned as is, with no extra operators.
        return this.accountRepository.initializeAccount(params.phone,
                params.password,
                params.nickname,
                params.expectedExistence);
    }

    public static final class Params {
        private final String phone;
        private final String password;
        private final String nickname;
        /**
         * False for forSignUp and true for forResetPassword; no other value can be set, because
         * the constructor is private.
         */
        private final boolean expectedExistence;

        private Params(String phone, String password, String nickname, boolean expectedExistence) {
            this.phone = phone;
            this.password = password;
            this.nickname = nickname;
            this.expectedExistence = expectedExistence;
        }

        public static Params forSignUp(String phone, String password, String nickname) {
            return new Params(phone, password, nickname, false);
        }

        public static Params forResetPassword(String phone) {
            // A reset supplies only the phone: the password is empty, the nickname is null and
            // expectedExistence is true.
            return new Params(phone, "", null, true);
        }
    }
}
