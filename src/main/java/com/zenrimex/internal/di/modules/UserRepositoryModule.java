/*
 * Binds the user repository and user cache interfaces to UserDataRepository and UserCacheImpl as
 * singletons, giving one shared instance per singleton component.
 */
package com.zenrimex.internal.di.modules;

import com.zenrimex.data.cache.UserCache;
import com.zenrimex.data.cache.UserCacheImpl;
import com.zenrimex.data.repository.UserDataRepository;
import com.zenrimex.domain.repository.UserRepository;

import dagger.Binds;

import javax.inject.Singleton;

@dagger.Module
public abstract class UserRepositoryModule {

	@Singleton
	@Binds
	abstract UserRepository provideUserRepository(UserDataRepository repository);

	@Singleton
	@Binds
	abstract UserCache provideUserCache(UserCacheImpl cache);

}
