/*
 * Binds UserInfoContract.Presenter to UserInfoPresenter once per activity-scoped component, so all
 * requesters inside it share one presenter.
 */
package com.zenrimex.internal.di.modules;

import com.cmcc.greenpepper.userinfo.UserInfoContract;
import com.cmcc.greenpepper.userinfo.UserInfoPresenter;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;

@dagger.Module
public abstract class UserInfoActivityModule {

    @ActivityScoped
    @Binds
    abstract UserInfoContract.Presenter userInfoPresenter(UserInfoPresenter presenter);

}
