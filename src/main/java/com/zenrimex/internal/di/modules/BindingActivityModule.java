/*
 * Declares, per screen class, an activity subcomponent with its own module and @ActivityScoped
 * lifetime, in the form shown by the BindingActivityModule_ classes in this package. Each
 * @ContributesAndroidInjector method puts an injector factory into the map keyed by activity class
 * that ApplicationComponent holds, and that map is consulted when an activity asks to be injected.
 * Most screens use BlankActivityModule, so whatever they inject must come from the application
 * graph; six take a screen-specific module. Only the return type decides which activity is bound;
 * method names just need to be unique.
 */
package com.zenrimex.internal.di.modules;

import com.cmcc.greenpepper.addressbook.buddyinfo.BuddyInfoActivity;
import com.cmcc.greenpepper.addressbook.friends.FriendsActivity;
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
import com.cmcc.greenpepper.me.CommonActivity;
import com.cmcc.greenpepper.me.FeedbackActivity;
import com.cmcc.greenpepper.me.MeDetailsActivity;
import com.cmcc.greenpepper.me.MyActiveActivity;
import com.cmcc.greenpepper.me.MyNoticeActivity;
import com.cmcc.greenpepper.me.QRActivity;
import com.cmcc.greenpepper.me.Welfare1Activity;
import com.cmcc.greenpepper.me.WelfareActivity;
import com.cmcc.greenpepper.me.WelfareFeedbackActivity;
import com.cmcc.greenpepper.me.detail.ChangeThumbActivity;
import com.cmcc.greenpepper.me.detail.MeDetailActivity;
import com.cmcc.greenpepper.seearound.AddGroupNoticeActivity;
import com.cmcc.greenpepper.seearound.CityListActivity;
import com.cmcc.greenpepper.seearound.EditContactActivity;
import com.cmcc.greenpepper.seearound.PastimeCreateActivity;
import com.cmcc.greenpepper.seearound.PastimeDetailActivity;
import com.cmcc.greenpepper.seearound.view.AddGroupVoteActivity;
import com.cmcc.greenpepper.talk.ChatSettingActivity;
import com.cmcc.greenpepper.talk.CreateNoticeActivity;
import com.cmcc.greenpepper.talk.JoinGroupActivity;
import com.cmcc.greenpepper.talk.SearchActivity;
import com.cmcc.greenpepper.userinfo.UserInfoActivity;
import com.cmcc.greenpepper.userpicker.AddFreeContactActivity;
import com.cmcc.greenpepper.userpicker.UserPickerActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class BindingActivityModule {

    /**
     * MeDetailActivity gets its own MeDetailActivityModule, whose bindings are visible only inside
     * this screen's subcomponent.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = MeDetailActivityModule.class)
    abstract MeDetailActivity meDetailActivity();

    /**
     * This is the me.detail ChangeThumbActivity from the imports; the same-named class in the me
     * package is bound separately under meChangeThumbActivity.
     */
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
     * Welfare1Activity, WelfareFeedbackActivity and WelfareActivity are distinct classes, each
     * needing its own entry; an activity with no entry has no factory in the map to inject it.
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


    /**
     * HomeActivity, UserInfoActivity, ChatActivity, GroupListActivity and OrganizeActivity, like
     * MeDetailActivity, use screen-specific modules; every other entry here uses
     * BlankActivityModule.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = HomeActivityModule.class)
    abstract HomeActivity homeActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = UserInfoActivityModule.class)
    abstract UserInfoActivity userInfoActivity();

    /**
     * The method is named loginActivity but binds SignInActivity; renaming the method changes
     * nothing about which activity is injected.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract SignInActivity loginActivity();

    /**
     * Installs ChatActivityModule in this screen's subcomponent, as
     * BindingActivityModule_ChatActivity in this package also shows.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = ChatActivityModule.class)
    abstract ChatActivity chatActivity();

    /**
     * Named userChooserActivity but bound to UserPickerActivity; the return type is what selects
     * the activity.
     */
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

    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract BuddyInfoActivity buddyInfoActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract FriendsActivity friendsActivity();

    /**
     * The older layer's avatar screen, beside the one in me.detail: the method name tells the two
     * generated modules apart.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract com.cmcc.greenpepper.me.ChangeThumbActivity meChangeThumbActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract CommonActivity commonActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract FeedbackActivity feedbackActivity();

    /**
     * MeDetailsActivity in the me package is a separate class from MeDetailActivity in me.detail,
     * so both need their own entries.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract MeDetailsActivity meDetailsActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract QRActivity qRActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract AddGroupNoticeActivity addGroupNoticeActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract CityListActivity cityListActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract EditContactActivity editContactActivity();

    /**
     * Both pastime screens use the blank module, so any pastime repository they inject comes from
     * PastimeRepositoryModule in the application component.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract PastimeCreateActivity pastimeCreateActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract PastimeDetailActivity pastimeDetailActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract AddGroupVoteActivity addGroupVoteActivity();

    /**
     * ChatSettingActivity is a separate subcomponent from ChatActivity and uses the blank module,
     * so ChatActivityModule's bindings are not visible to it.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract ChatSettingActivity chatSettingActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract CreateNoticeActivity createNoticeActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract JoinGroupActivity joinGroupActivity();

    /**
     * Adding a screen means adding one more method of this form with its activity as the return
     * type.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = BlankActivityModule.class)
    abstract SearchActivity searchActivity();
}
