/*
 * Builds the observable that asks AccountRepository for an auth code. A Params holds one int that
 * records the purpose, and its three factory methods are the only way to set it.
 * buildUseCaseObservable turns that int into the two booleans requestAuthCode takes.
 */
package com.zenrimex.domain.interactor;

import com.fernandocejas.arrow.checks.Preconditions;
import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.AccountRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 根据不同的情况，获取验证码
 *  1、注册：注册界面。
 *      输入手机号、验证码与登录密码，设置用户昵称。
 *      如果需要重新获取验证码，使用REQUEST_CODE_AGAIN值。
 *  2、找回密码：重置密码界面，设置新的登录密码
 *      输入验证码、登录密码，如果需要重新获取验证码，使用REQUEST_CODE_AGAIN值。
 *
 */

public class AccountRequestAuthCode extends UseCase<CloudResult, AccountRequestAuthCode.Params> {

    private final AccountRepository accountRepository;

    @Inject
    AccountRequestAuthCode(AccountRepository accountRepository,
                           ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.accountRepository = accountRepository;
    }

    @Override
    Observable<CloudResult> buildUseCaseObservable(Params params) {
        // Rejects a null params before authCodeFor is read.
        Preconditions.checkNotNull(params);
        // Maps the int to (again, reset): forSignUp gives 0, which yields (false, false);
        // forResetPassword gives 1, which yields (false, true); forRequestAgain gives -1, which
        // yields (true, false). Both flags are never true together.
        return this.accountRepository.requestAuthCode(params.authCodeFor == AccountRequestAuthCode.Params.REQUEST_CODE_AGAIN,
                                                      params.authCodeFor == AccountRequestAuthCode.Params.REQUEST_CODE_FOR_RESET_PASSWORD);
    }

    public static final class Params {
        /**
         * Always one of the three constants below, because the constructor is private and only the
         * factory methods call it.
         */
        private final int authCodeFor;

        private static final int REQUEST_CODE_FOR_SIGN_UP = 0;
        private static final int REQUEST_CODE_FOR_RESET_PASSWORD = 1;
        private static final int REQUEST_CODE_AGAIN = -1;

        private Params(int authCodeFor) {
            this.authCodeFor = authCodeFor;
        }

        public static Params forSignUp() {
            return new Params(REQUEST_CODE_FOR_SIGN_UP);
        }

        public static Params forResetPassword() {
            return new Params(REQUEST_CODE_FOR_RESET_PASSWORD);
        }

        public static Params forRequestAgain() {
            return new Params(REQUEST_CODE_AGAIN);
        }
    }
}
