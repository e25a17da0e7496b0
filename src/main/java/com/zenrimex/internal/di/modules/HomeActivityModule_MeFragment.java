/*
 * Lets MeFragment be injected by declaring a fragment-scoped subcomponent and binding its builder
 * into Dagger's fragment injector map under the MeFragment key.
 */
package com.zenrimex.internal.di.modules;

import android.support.v4.app.Fragment;

import com.cmcc.greenpepper.me.MeFragment;
import com.zenrimex.internal.di.scope.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeActivityModule_MeFragment.MeFragmentSubcomponent.class)
public abstract class HomeActivityModule_MeFragment {

	/**
	 * The private constructor keeps the module from being instantiated; only its bindings matter.
	 */
	private HomeActivityModule_MeFragment() {}

	@Binds
	@IntoMap
	@FragmentKey(MeFragment.class)
	abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MeFragmentSubcomponent.Builder builder);

	@FragmentScoped
	@Subcomponent
	public interface MeFragmentSubcomponent extends AndroidInjector<MeFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<MeFragment> {}
	}

}
