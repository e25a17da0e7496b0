/*
 * Lets SeeAroundFragment be injected by declaring a fragment-scoped subcomponent and binding its
 * builder into Dagger's fragment injector map under the SeeAroundFragment key.
 */
package com.zenrimex.internal.di.modules;

import android.support.v4.app.Fragment;

import com.cmcc.greenpepper.seearound.SeeAroundFragment;
import com.zenrimex.internal.di.scope.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeActivityModule_SeeAroundFragment.SeeAroundFragmentSubcomponent.class)
public abstract class HomeActivityModule_SeeAroundFragment {

	private HomeActivityModule_SeeAroundFragment() {}

	/**
	 * The builder can serve as the factory because AndroidInjector.Builder implements
	 * AndroidInjector.Factory.
	 */
	@Binds
	@IntoMap
	@FragmentKey(SeeAroundFragment.class)
	abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SeeAroundFragmentSubcomponent.Builder builder);

	@FragmentScoped
	@Subcomponent
	public interface SeeAroundFragmentSubcomponent extends AndroidInjector<SeeAroundFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<SeeAroundFragment> {}
	}

}
