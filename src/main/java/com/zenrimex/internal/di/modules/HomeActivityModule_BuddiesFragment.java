/*
 * Lets AddressBookFragment be injected by declaring a fragment-scoped subcomponent and binding its
 * builder as the injector factory stored under the AddressBookFragment key in Dagger's fragment
 * injector map.
 */
package com.zenrimex.internal.di.modules;

import android.support.v4.app.Fragment;

import com.cmcc.greenpepper.addressbook.AddressBookFragment;
import com.zenrimex.internal.di.scope.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeActivityModule_BuddiesFragment.AddressBookFragmentSubcomponent.class)
public abstract class HomeActivityModule_BuddiesFragment {

	private HomeActivityModule_BuddiesFragment() {
	}

	/**
	 * Binding the builder works because AndroidInjector.Builder implements
	 * AndroidInjector.Factory.
	 */
	@Binds
	@IntoMap
	@FragmentKey(AddressBookFragment.class)
	abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AddressBookFragmentSubcomponent.Builder builder);

	@FragmentScoped
	@Subcomponent
	public interface AddressBookFragmentSubcomponent extends AndroidInjector<AddressBookFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<AddressBookFragment> {}
	}

}
