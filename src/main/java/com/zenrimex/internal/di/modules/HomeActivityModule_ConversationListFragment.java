/*
 * Lets ConversationListFragment be injected by declaring a fragment-scoped subcomponent and
 * binding its builder into Dagger's fragment injector map under the ConversationListFragment key.
 */
package com.zenrimex.internal.di.modules;

import android.support.v4.app.Fragment;

import com.cmcc.greenpepper.chat.ConversationListFragment;
import com.zenrimex.internal.di.scope.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeActivityModule_ConversationListFragment.ConversationListFragmentSubcomponent.class)
public abstract class HomeActivityModule_ConversationListFragment {

	private HomeActivityModule_ConversationListFragment() {}

	@Binds
	@IntoMap
	@FragmentKey(ConversationListFragment.class)
	abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ConversationListFragmentSubcomponent.Builder builder);

	/**
	 * Each create call on the builder yields a new subcomponent, so FragmentScoped bindings are
	 * not shared between separate injections.
	 */
	@FragmentScoped
	@Subcomponent
	public interface ConversationListFragmentSubcomponent extends AndroidInjector<ConversationListFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<ConversationListFragment> {}
	}

}
