/*
 * Binds the group repository and group cache interfaces to GroupDataRepository and GroupCacheImpl
 * as singletons, so every request within one singleton component receives the same instance.
 */
package com.zenrimex.internal.di.modules;

import com.zenrimex.data.cache.GroupCache;
import com.zenrimex.data.cache.GroupCacheImpl;
import com.zenrimex.data.repository.GroupDataRepository;
import com.zenrimex.domain.repository.GroupRepository;

import dagger.Binds;

import javax.inject.Singleton;

@dagger.Module
public abstract class GroupRepositoryModule {

	@Singleton
	@Binds
	abstract GroupRepository provideGroupRepository(GroupDataRepository repository);

	@Singleton
	@Binds
	abstract GroupCache provideGroupCache(GroupCacheImpl cache);

}
