/*
 * Binds MeDetailContract.Presenter to MeDetailPresenter once per activity-scoped component, so all
 * requesters inside it share one presenter.
 */
package com.zenrimex.internal.di.modules;

import com.cmcc.greenpepper.me.detail.MeDetailContract;
import com.cmcc.greenpepper.me.detail.MeDetailPresenter;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;

@dagger.Module
public abstract class MeDetailActivityModule {

    @ActivityScoped
    @Binds
    abstract MeDetailContract.Presenter meDetailPresenter(MeDetailPresenter presenter);

}
