/*
 * Exposes the repository's opened-account stream as a use case with no input. The constructor
 * hands both executors to UseCase and keeps the AccountRepository, and buildUseCaseObservable
 * returns accountRepository.openedAccount() without changing it.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.AccountRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ClientGetOpenedAccount extends UseCase<String, Void> {
    private final AccountRepository accountRepository;




    @Inject
    ClientGetOpenedAccount(AccountRepository accountRepository,
                           ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.accountRepository = accountRepository;
    }

    /**
     * Void params means callers pass nothing, and the String items come straight from the
     * repository.
     */
    @Override
    Observable<String> buildUseCaseObservable(Void params) {
        return accountRepository.openedAccount();
    }
}
