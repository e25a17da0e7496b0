/*
 * Dagger factory for UserGetOrganizeMemberList that keeps one Provider per constructor argument.
 * On each get() it asks every provider for a value and builds a new use case from them. create
 * wraps the providers in a factory, while newUserGetOrganizeMemberList takes ready instances and
 * skips the providers entirely. Being in the same package lets it reach the use case's
 * package-private constructor.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.AccountRepository;
import com.zenrimex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserGetOrganizeMemberList_Factory implements Factory<UserGetOrganizeMemberList> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UserGetOrganizeMemberList_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {  
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UserGetOrganizeMemberList get() {  
    // A new use case is built on every call. Whether the repositories and executors are shared
    // between calls depends only on how the supplied providers are scoped.
    return new UserGetOrganizeMemberList(accountRepositoryProvider.get(), userRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Factory<UserGetOrganizeMemberList> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new UserGetOrganizeMemberList_Factory(accountRepositoryProvider, userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

    /**
     * Builds the use case straight from instances, with no Provider involved.
     */
    public static UserGetOrganizeMemberList newUserGetOrganizeMemberList(
            AccountRepository accountRepository,
            UserRepository userRepository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        return new UserGetOrganizeMemberList(
                accountRepository, userRepository, threadExecutor, postExecutionThread);
    }
  }
