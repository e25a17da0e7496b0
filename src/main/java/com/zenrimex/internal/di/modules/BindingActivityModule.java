package com.zenrimex.internal.di.modules;

import com.cmcc.greenpepper.addressbook.group.CreateGroupActivity;
import com.cmcc.greenpepper.addressbook.group.GroupListActivity;
import com.cmcc.greenpepper.addressbook.organize.OrganizeActivity;
import com.cmcc.greenpepper.chat.ChatActivity;
import com.cmcc.greenpepper.home2.HomeActivity;
import com.cmcc.greenpepper.login.LaunchActivity;
import com.cmcc.greenpepper.login.SignInActivity;
import com.cmcc.greenpepper.login.SignUpActivity;
import com.cmcc.greenpepper.login.VerifyActivity;
import com.cmcc.greenpepper.me.AboutActivity;
import com.cmcc.greenpepper.me.MyActiveActivity;
import com.cmcc.greenpepper.me.MyNoticeActivity;
import com.cmcc.greenpepper.me.Welfare1Activity;
import com.cmcc.greenpepper.me.WelfareActivity;
import com.cmcc.greenpepper.me.WelfareFeedbackActivity;
import com.cmcc.greenpepper.me.detail.ChangeThumbActivity;
import com.cmcc.greenpepper.me.detail.MeDetailActivity;
import com.cmcc.greenpepper.userinfo.UserInfoActivity;
import com.cmcc.greenpepper.userpicker.AddFreeContactActivity;
import com.cmcc.greenpepper.userpicker.UserPickerActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class BindingActivityModule {

    /**
     * Activities with no bindings of their own share BlankActivityModule, while the others get a
     * dedicated module.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = MeDetailActivityModule.class)
    abstract MeDetailActivity meDetailActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract ChangeThumbActivity changeThumbActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract AboutActivity aboutActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract MyActiveActivity myActiveActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract MyNoticeActivity myNoticeActivity();

    /**
     * Welfare1Activity and WelfareActivity are separate types, so each needs its own entry.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract Welfare1Activity welfare1Activity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract WelfareFeedbackActivity welfareFeedbackActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract WelfareActivity welfareActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract LaunchActivity launchActivity();


    @ActivityScoped
    @ContributesAndroidInjector(modules = HomeActivityModule.class)
    abstract HomeActivity homeActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = UserInfoActivityModule.class)
    abstract UserInfoActivity userInfoActivity();

    /**
     * The method name differs from the activity type. Dagger keys the binding on the return type
     * only.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract SignInActivity loginActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = ChatActivityModule.class)
    abstract ChatActivity chatActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract UserPickerActivity userChooserActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = GroupListActivityModule.class)
    abstract GroupListActivity groupListActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract CreateGroupActivity createGroupActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = OrganizeActivityModule.class)
    abstract OrganizeActivity organizeActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract AddFreeContactActivity addFreeContactActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract VerifyActivity verifyActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract SignUpActivity signUpActivity();
}
