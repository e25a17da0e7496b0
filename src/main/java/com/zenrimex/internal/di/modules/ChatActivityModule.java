/*
 * Supplies ChatPresenter wherever ChatContact.Presenter is requested inside the installing
 * subcomponent.
 */
package com.zenrimex.internal.di.modules;

import com.cmcc.greenpepper.chat.ChatContact;
import com.cmcc.greenpepper.chat.ChatPresenter;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ChatActivityModule {
    /**
     * ActivityScoped means one presenter per activity subcomponent, reused at every injection
     * point in it.
     */
    @ActivityScoped
    @Binds
    abstract ChatContact.Presenter chatPresenter(ChatPresenter chatPresenter);
}
