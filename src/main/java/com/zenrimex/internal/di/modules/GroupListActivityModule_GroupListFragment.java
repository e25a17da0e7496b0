/*
 * Lets GroupListFragment be injected by binding this fragment-scoped subcomponent's builder into
 * Dagger's map of fragment injector factories, keyed by GroupListFragment. Each injection builds a
 * new subcomponent from that builder.
 */
package com.zenrimex.internal.di.modules;

import android.support.v4.app.Fragment;

import com.cmcc.greenpepper.addressbook.group.GroupListFragment;
import com.zenrimex.internal.di.scope.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GroupListActivityModule_GroupListFragment.GroupListFragmentSubcomponent.class)
public abstract class GroupListActivityModule_GroupListFragment {

	/**
	 * The private constructor keeps the module from being instantiated; Dagger reads only its
	 * abstract bindings.
	 */
	private GroupListActivityModule_GroupListFragment() {}

	@Binds
	@IntoMap
	@FragmentKey(GroupListFragment.class)
	abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(GroupListFragmentSubcomponent.Builder builder);

	@FragmentScoped
	@Subcomponent
	public interface GroupListFragmentSubcomponent extends AndroidInjector<GroupListFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<GroupListFragment> {}
	}

}
