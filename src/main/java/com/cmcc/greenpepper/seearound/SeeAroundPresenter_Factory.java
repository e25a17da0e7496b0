/*
 * Builds SeeAroundPresenter instances for Dagger from three providers, one per constructor
 * argument, in the order list interactor, filter-source interactor, mapper. get draws fresh values
 * from the providers on each call. The static helpers either wrap providers in a new factory or
 * build the presenter directly from ready objects.
 */
package com.cmcc.greenpepper.seearound;

import com.zenrimex.domain.interactor.PastimeGetFilterSource;
import com.zenrimex.domain.interactor.PastimeGetPastimeList;
import com.zenrimex.mapper.PastimeModelDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeeAroundPresenter_Factory implements Factory<SeeAroundPresenter> {
	private final Provider<PastimeGetPastimeList> pastimeGetPastimeListProvider;
	private final Provider<PastimeGetFilterSource> pastimeGetFilterSourceProvider;
	private final Provider<PastimeModelDataMapper> pastimeModelDataMapperProvider;

	public SeeAroundPresenter_Factory(Provider<PastimeGetPastimeList> pastimeGetPastimeListProvider,
	                                  Provider<PastimeGetFilterSource> pastimeGetFilterSourceProvider,
	                                  Provider<PastimeModelDataMapper> pastimeModelDataMapperProvider) {
		this.pastimeGetPastimeListProvider = pastimeGetPastimeListProvider;
		this.pastimeGetFilterSourceProvider = pastimeGetFilterSourceProvider;
		this.pastimeModelDataMapperProvider = pastimeModelDataMapperProvider;
	}

	@Override
	public SeeAroundPresenter get() {
		// Each call creates a new presenter, and no instance is cached here.
		return new SeeAroundPresenter(pastimeGetPastimeListProvider.get(),
				pastimeGetFilterSourceProvider.get(),
				pastimeModelDataMapperProvider.get());
	}

	public static Factory<SeeAroundPresenter> create(Provider<PastimeGetPastimeList> pastimeGetPastimeListProvider,
	                                                 Provider<PastimeGetFilterSource> pastimeGetFilterSourceProvider,
	                                                 Provider<PastimeModelDataMapper> pastimeModelDataMapperProvider) {
		return new SeeAroundPresenter_Factory(pastimeGetPastimeListProvider,
				pastimeGetFilterSourceProvider, pastimeModelDataMapperProvider);
	}

	/**
	 * Skips providers entirely and passes the given objects straight to the package-private
	 * constructor.
	 */
	public static SeeAroundPresenter newSeeAroundPresenter(PastimeGetPastimeList pastimeGetPastimeList,
	                                                       PastimeGetFilterSource pastimeGetFilterSource,
	                                                       PastimeModelDataMapper pastimeModelDataMapper) {
		return new SeeAroundPresenter(pastimeGetPastimeList,
				pastimeGetFilterSource, pastimeModelDataMapper);
	}
}
