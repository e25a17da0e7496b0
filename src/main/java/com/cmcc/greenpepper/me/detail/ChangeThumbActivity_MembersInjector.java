/*
 * Fills ChangeThumbActivity's injected fields from seven Dagger providers. create and the
 * constructor only store the providers. injectMembers takes one instance from each provider and
 * sets the fields in order: first the two fragment injectors and the navigator through the parent
 * classes' injectors, then this activity's four fields. The static inject methods each set a
 * single field directly, for callers that inject one dependency at a time.
 */
package com.cmcc.greenpepper.me.detail;

import android.support.v4.app.Fragment;

import com.cmcc.greenpepper.base.BaseActionBarActivity_MembersInjector;
import com.zenrimex.data.cache.FileManager;
import com.zenrimex.data.entity.serializer.FileSerializer;
import com.zenrimex.domain.interactor.UserChangeProfile;
import com.zenrimex.domain.interactor.UserGetOwn;
import com.zenrimex.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Each provider is read only when injectMembers runs, so every injection gets whatever instance
 * the provider returns at that time.
 */
public final class ChangeThumbActivity_MembersInjector implements MembersInjector<ChangeThumbActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<FileManager> mFileManagerProvider;

  private final Provider<FileSerializer> mFileSerializerProvider;

  private final Provider<UserGetOwn> mUserGetOwnProvider;

  private final Provider<UserChangeProfile> mUserChangeProfileProvider;

  /**
   * Only keeps references to the providers; no dependency is created until injection.
   */
  public ChangeThumbActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<FileManager> mFileManagerProvider,
      Provider<FileSerializer> mFileSerializerProvider,
      Provider<UserGetOwn> mUserGetOwnProvider,
      Provider<UserChangeProfile> mUserChangeProfileProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mFileManagerProvider = mFileManagerProvider;
    this.mFileSerializerProvider = mFileSerializerProvider;
    this.mUserGetOwnProvider = mUserGetOwnProvider;
    this.mUserChangeProfileProvider = mUserChangeProfileProvider;
  }

  public static MembersInjector<ChangeThumbActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<FileManager> mFileManagerProvider,
      Provider<FileSerializer> mFileSerializerProvider,
      Provider<UserGetOwn> mUserGetOwnProvider,
      Provider<UserChangeProfile> mUserChangeProfileProvider) {
    // Factory method with the same arguments and order as the constructor.
    return new ChangeThumbActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        mNavigatorProvider,
        mFileManagerProvider,
        mFileSerializerProvider,
        mUserGetOwnProvider,
        mUserChangeProfileProvider);
  }

  @Override
  public void injectMembers(ChangeThumbActivity instance) {
    // Fields declared in superclasses are set through their own injectors, base first, before this
    // activity's own fields.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActionBarActivity_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
    // These fields are package-visible in the activity, which lets this class, in the same
    // package, assign them directly.
    instance.mFileManager = mFileManagerProvider.get();
    instance.mFileSerializer = mFileSerializerProvider.get();
    instance.mUserGetOwn = mUserGetOwnProvider.get();
    instance.mUserChangeProfile = mUserChangeProfileProvider.get();
  }

  /**
   * Sets the file manager only, without touching the other fields.
   */
  public static void injectMFileManager(ChangeThumbActivity instance,
      FileManager mFileManager) {
    instance.mFileManager = mFileManager;
  }

  public static void injectMFileSerializer(ChangeThumbActivity instance,
      FileSerializer mFileSerializer) {
    instance.mFileSerializer = mFileSerializer;
  }

  public static void injectMUserGetOwn(ChangeThumbActivity instance, UserGetOwn mUserGetOwn) {
    instance.mUserGetOwn = mUserGetOwn;
  }

  public static void injectMUserChangeProfile(ChangeThumbActivity instance,
      UserChangeProfile mUserChangeProfile) {
    instance.mUserChangeProfile = mUserChangeProfile;
  }
}
