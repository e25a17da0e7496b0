/*
 * Supplies UserGetContactList instances to dependency injection from a user repository provider, a
 * thread executor provider and a post-execution thread provider. The providers are stored at
 * construction and read on every get(), and the static methods give a Factory-typed entry point
 * and a provider-free constructor path.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserGetContactList_Factory implements Factory<UserGetContactList> {
	private final Provider<UserRepository> userRepositoryProvider;

	private final Provider<ThreadExecutor> threadExecutorProvider;

	private final Provider<PostExecutionThread> postExecutionThreadProvider;

	/**
	 * Stores the providers without calling them, so resolving dependencies waits until get().
	 */
	public UserGetContactList_Factory(
			Provider<UserRepository> userRepositoryProvider,
			Provider<ThreadExecutor> threadExecutorProvider,
			Provider<PostExecutionThread> postExecutionThreadProvider) {
		this.userRepositoryProvider = userRepositoryProvider;
		this.threadExecutorProvider = threadExecutorProvider;
		this.postExecutionThreadProvider = postExecutionThreadProvider;
	}

	@Override
	public UserGetContactList get() {
		// A new UserGetContactList is built on every call, with arguments in constructor order:
		// repository, thread executor, post-execution thread.
		return new UserGetContactList(
				userRepositoryProvider.get(),
				threadExecutorProvider.get(),
				postExecutionThreadProvider.get());
	}

	/**
	 * Exposes a new factory only through the Factory interface.
	 */
	public static Factory<UserGetContactList> create(
			Provider<UserRepository> userRepositoryProvider,
			Provider<ThreadExecutor> threadExecutorProvider,
			Provider<PostExecutionThread> postExecutionThreadProvider) {
		return new UserGetContactList_Factory(
				userRepositoryProvider,
				threadExecutorProvider,
				postExecutionThreadProvider);
	}

	/**
	 * Lets callers holding concrete dependencies build the use case directly.
	 */
	public static UserGetContactList newUserGetContactList(
			UserRepository userRepository,
			ThreadExecutor threadExecutor,
			PostExecutionThread postExecutionThread) {
		return new UserGetContactList(
				userRepository,
				threadExecutor,
				postExecutionThread);
	}
}
