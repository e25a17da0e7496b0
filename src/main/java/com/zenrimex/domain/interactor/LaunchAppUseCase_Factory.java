/*
 * Supplies LaunchAppUseCase instances for Dagger. The factory keeps one Provider per constructor
 * argument, and on each get call it pulls a value from every provider and passes them to the
 * package-private constructor in the declared order. The static create method wraps five providers
 * in a new factory. newLaunchAppUseCase skips providers entirely and builds an instance from
 * values that are already resolved.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.AccountRepository;
import com.zenrimex.domain.repository.ClientRepository;
import com.zenrimex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchAppUseCase_Factory implements Factory<LaunchAppUseCase> {
    /**
     * Each Provider is kept instead of its value so that every get call asks again; whether that
     * yields a new object or a shared one is up to the provider.
     */
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<ClientRepository> clientRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public LaunchAppUseCase_Factory(Provider<AccountRepository> accountRepositoryProvider,
                                    Provider<ClientRepository> clientRepositoryProvider,
                                    Provider<UserRepository> userRepositoryProvider,
                                    Provider<ThreadExecutor> threadExecutorProvider,
                                    Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.clientRepositoryProvider = clientRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public LaunchAppUseCase get() {
        // Argument order follows the LaunchAppUseCase constructor: the account, client and user
        // repositories first, then the thread executor and the post-execution thread.
        return new LaunchAppUseCase(accountRepositoryProvider.get(),
                clientRepositoryProvider.get(),
                userRepositoryProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
    }

    /**
     * Returns the factory under the Factory interface type, so callers depend only on its get
     * method.
     */
    public static Factory<LaunchAppUseCase> create(Provider<AccountRepository> accountRepositoryProvider,
                                                   Provider<ClientRepository> clientRepositoryProvider,
                                                   Provider<UserRepository> userRepositoryProvider,
                                                   Provider<ThreadExecutor> threadExecutorProvider,
                                                   Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new LaunchAppUseCase_Factory(accountRepositoryProvider, clientRepositoryProvider,
                userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Builds a use case directly from dependencies the caller already holds, with no providers
     * involved and no factory instance created.
     */
    public static LaunchAppUseCase newLaunchAppUseCase(AccountRepository accountRepository,
                                                       ClientRepository clientRepository,
                                                       UserRepository userRepository,
                                                       ThreadExecutor threadExecutor,
                                                       PostExecutionThread postExecutionThread) {
        return new LaunchAppUseCase(accountRepository, clientRepository,
                userRepository, threadExecutor, postExecutionThread);
    }
}
