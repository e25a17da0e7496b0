/*
 * Gives the GroupListActivity subcomponent a child injector for GroupListFragment, nested under
 * the activity's graph.
 */
package com.zenrimex.internal.di.modules;

import com.cmcc.greenpepper.addressbook.group.GroupListFragment;
import com.zenrimex.internal.di.scope.FragmentScoped;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class GroupListActivityModule {

    /**
     * FragmentScoped bindings exist once per injected fragment and can also use ActivityScoped
     * ones from the parent.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract GroupListFragment groupListFragment();
}
