/*
 * Emits the free contact list of the logged-in account, taking no parameters. For each account the
 * account repository emits, it asks the user repository for that account's free contacts.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.entity.User;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.AccountRepository;
import com.zenrimex.domain.repository.UserRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class UserGetFreeContactList extends UseCase<List<User>, Void> {

  private final UserRepository userRepository;
  private final AccountRepository accountRepository;

  @Inject
  UserGetFreeContactList(AccountRepository accountRepository,
                         UserRepository userRepository,
                         ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.accountRepository = accountRepository;
    this.userRepository = userRepository;
  }

  @Override
  Observable<List<User>> buildUseCaseObservable(Void unused) {
    // concatMap subscribes to one account's contact stream at a time, in order, so lists for a
    // later account arrive only after the earlier inner stream completes; true is always passed as
    // the second argument.
    return accountRepository.loginedAccount()
        .concatMap(phone -> userRepository.freeContactList(phone, true));
  }
}
