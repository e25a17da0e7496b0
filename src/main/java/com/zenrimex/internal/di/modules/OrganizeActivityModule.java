/*
 * Binds OrganizeContact.Presenter to OrganizePresenter, shared as one instance within each
 * activity-scoped component that includes this module.
 */
package com.zenrimex.internal.di.modules;

import com.cmcc.greenpepper.addressbook.organize.OrganizeContact;
import com.cmcc.greenpepper.addressbook.organize.OrganizePresenter;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;

@dagger.Module
public abstract class OrganizeActivityModule {

    @ActivityScoped
    @Binds
    abstract OrganizeContact.Presenter organizePresenter(OrganizePresenter presenter);

}
