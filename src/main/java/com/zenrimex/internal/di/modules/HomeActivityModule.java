/*
 * Home screen activity bindings: one HomePresenter per activity-scoped component serves every
 * HomeContract.Presenter request. Each of four fragment types gets its own fragment-scoped
 * injector through ContributesAndroidInjector.
 */
package com.zenrimex.internal.di.modules;

import com.cmcc.greenpepper.addressbook.AddressBookFragment;
import com.cmcc.greenpepper.chat.ConversationListFragment;
import com.cmcc.greenpepper.home2.HomeContract;
import com.cmcc.greenpepper.home2.HomePresenter;
import com.cmcc.greenpepper.me.MeFragment;
import com.cmcc.greenpepper.seearound.SeeAroundFragment;
import com.zenrimex.internal.di.scope.ActivityScoped;
import com.zenrimex.internal.di.scope.FragmentScoped;

import dagger.Binds;
import dagger.android.ContributesAndroidInjector;

@dagger.Module
abstract class HomeActivityModule {

	@ActivityScoped
	@Binds
	abstract HomeContract.Presenter homePresenter(HomePresenter presenter);

	@FragmentScoped
	@ContributesAndroidInjector
	abstract ConversationListFragment conversationListFragment();

	/**
	 * The injector is keyed by the returned AddressBookFragment type, not by the method name.
	 */
	@FragmentScoped
	@ContributesAndroidInjector
	abstract AddressBookFragment buddiesFragment();

	@FragmentScoped
	@ContributesAndroidInjector
	abstract SeeAroundFragment seeAroundFragment();

	@FragmentScoped
	@ContributesAndroidInjector
	abstract MeFragment meFragment();

}
