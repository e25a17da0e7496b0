/*
 * Builds the application's object graph and injects Android components from it. Builder takes the
 * Application; the constructor then runs initialize, which creates one provider per binding in
 * dependency order and wraps most shared objects (repositories, caches, executor, UI thread,
 * Navigator) in DoubleCheck so one instance serves the whole process. inject hands the application
 * five dispatching injectors whose maps key each activity and service class to a provider of a
 * fresh subcomponent builder. When a screen or service is injected, its subcomponent sets the
 * screen's fields: mostly the shared Navigator plus a presenter or use cases built new from the
 * shared singletons. The home and group-list screens also carry fragment maps, so their fragments
 * are injected the same way one level down.
 */
package com.zenrimex.internal.di.components;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.cmcc.greenpepper.AppDownloadService;
import com.cmcc.greenpepper.GreenPepperService;
import com.cmcc.greenpepper.GreenPepperService_MembersInjector;
import com.cmcc.greenpepper.addressbook.AddressBookFragment;
import com.cmcc.greenpepper.addressbook.AddressBookFragment_Factory;
import com.cmcc.greenpepper.addressbook.AddressBookFragment_MembersInjector;
import com.cmcc.greenpepper.addressbook.AddressBookPresenter;
import com.cmcc.greenpepper.addressbook.AddressBookPresenter_Factory;
import com.cmcc.greenpepper.addressbook.buddyinfo.BuddyInfoActivity;
import com.cmcc.greenpepper.addressbook.buddyinfo.BuddyInfoActivity_MembersInjector;
import com.cmcc.greenpepper.addressbook.friends.FriendsActivity;
import com.cmcc.greenpepper.addressbook.group.CreateGroupActivity;
import com.cmcc.greenpepper.addressbook.group.GroupListActivity;
import com.cmcc.greenpepper.addressbook.group.GroupListFragment;
import com.cmcc.greenpepper.addressbook.group.GroupListFragment_MembersInjector;
import com.cmcc.greenpepper.addressbook.group.GroupListPresenter_Factory;
import com.cmcc.greenpepper.addressbook.organize.OrganizeActivity;
import com.cmcc.greenpepper.addressbook.organize.OrganizeActivity_MembersInjector;
import com.cmcc.greenpepper.addressbook.organize.OrganizePresenter_Factory;
import com.cmcc.greenpepper.base.BaseActionBarActivity_MembersInjector;
import com.cmcc.greenpepper.chat.ChatActivity;
import com.cmcc.greenpepper.chat.ChatActivity_MembersInjector;
import com.cmcc.greenpepper.chat.ChatPresenter_Factory;
import com.cmcc.greenpepper.chat.ConversationListFragment;
import com.cmcc.greenpepper.chat.ConversationListFragment_Factory;
import com.cmcc.greenpepper.chat.ConversationListFragment_MembersInjector;
import com.cmcc.greenpepper.chat.ConversationListPresenter;
import com.cmcc.greenpepper.chat.ConversationListPresenter_Factory;
import com.cmcc.greenpepper.home2.HomeActivity;
import com.cmcc.greenpepper.home2.HomeActivity_MembersInjector;
import com.cmcc.greenpepper.home2.HomePresenter_Factory;
import com.cmcc.greenpepper.login.LaunchActivity;
import com.cmcc.greenpepper.login.SignInActivity;
import com.cmcc.greenpepper.login.SignInActivity_MembersInjector;
import com.cmcc.greenpepper.login.SignInPresenter_Factory;
import com.cmcc.greenpepper.login.SignUpActivity;
import com.cmcc.greenpepper.login.SignUpActivity_MembersInjector;
import com.cmcc.greenpepper.login.SignUpPresenter_Factory;
import com.cmcc.greenpepper.login.VerifyActivity;
import com.cmcc.greenpepper.login.VerifyActivity_MembersInjector;
import com.cmcc.greenpepper.login.VerifyPresenter_Factory;
import com.cmcc.greenpepper.me.AboutActivity;
import com.cmcc.greenpepper.me.CommonActivity;
import com.cmcc.greenpepper.me.FeedbackActivity;
import com.cmcc.greenpepper.me.MeDetailsActivity;
import com.cmcc.greenpepper.me.MeFragment;
import com.cmcc.greenpepper.me.MeFragment_Factory;
import com.cmcc.greenpepper.me.MeFragment_MembersInjector;
import com.cmcc.greenpepper.me.MyActiveActivity;
import com.cmcc.greenpepper.me.MyNoticeActivity;
import com.cmcc.greenpepper.me.QRActivity;
import com.cmcc.greenpepper.me.Welfare1Activity;
import com.cmcc.greenpepper.me.WelfareActivity;
import com.cmcc.greenpepper.me.WelfareFeedbackActivity;
import com.cmcc.greenpepper.me.detail.ChangeThumbActivity;
import com.cmcc.greenpepper.me.detail.ChangeThumbActivity_MembersInjector;
import com.cmcc.greenpepper.me.detail.MeDetailActivity;
import com.cmcc.greenpepper.me.detail.MeDetailActivity_MembersInjector;
import com.cmcc.greenpepper.me.detail.MeDetailPresenter_Factory;
import com.cmcc.greenpepper.seearound.AddGroupNoticeActivity;
import com.cmcc.greenpepper.seearound.CityListActivity;
import com.cmcc.greenpepper.seearound.CityListActivity_MembersInjector;
import com.cmcc.greenpepper.seearound.EditContactActivity;
import com.cmcc.greenpepper.seearound.PastimeCreateActivity;
import com.cmcc.greenpepper.seearound.PastimeCreateActivity_MembersInjector;
import com.cmcc.greenpepper.seearound.PastimeDetailActivity;
import com.cmcc.greenpepper.seearound.PastimeDetailActivity_MembersInjector;
import com.cmcc.greenpepper.seearound.SeeAroundFragment;
import com.cmcc.greenpepper.seearound.SeeAroundFragment_Factory;
import com.cmcc.greenpepper.seearound.SeeAroundFragment_MembersInjector;
import com.cmcc.greenpepper.seearound.view.AddGroupVoteActivity;
import com.cmcc.greenpepper.talk.ChatSettingActivity;
import com.cmcc.greenpepper.talk.CreateNoticeActivity;
import com.cmcc.greenpepper.talk.JoinGroupActivity;
import com.cmcc.greenpepper.talk.SearchActivity;
import com.cmcc.greenpepper.userinfo.UserInfoActivity;
import com.cmcc.greenpepper.userinfo.UserInfoActivity_MembersInjector;
import com.cmcc.greenpepper.userinfo.UserInfoModelDataMapper;
import com.cmcc.greenpepper.userinfo.UserInfoModelDataMapper_Factory;
import com.cmcc.greenpepper.userinfo.UserInfoPresenter_Factory;
import com.cmcc.greenpepper.userpicker.AddFreeContactActivity;
import com.cmcc.greenpepper.userpicker.AddFreeContactActivity_MembersInjector;
import com.cmcc.greenpepper.userpicker.UserPickerActivity;
import com.cmcc.greenpepper.userpicker.UserPickerActivity_MembersInjector;
import com.cmcc.greenpepper.userpicker.UserPickerPresenter_Factory;
import com.zenrimex.common.AppInfoDataStoreImpl;
import com.zenrimex.common.AppInfoDataStoreImpl_Factory;
import com.zenrimex.common.BaseFragment_MembersInjector;
import com.zenrimex.common.DBThread;
import com.zenrimex.common.DBThread_Factory;
import com.zenrimex.common.UIThread;
import com.zenrimex.common.UIThread_Factory;
import com.zenrimex.data.cache.AccountCache;
import com.zenrimex.data.cache.AccountCacheImpl;
import com.zenrimex.data.cache.AccountCacheImpl_Factory;
import com.zenrimex.data.cache.FileManager;
import com.zenrimex.data.cache.FileManager_Factory;
import com.zenrimex.data.cache.GroupCacheImpl;
import com.zenrimex.data.cache.GroupCacheImpl_Factory;
import com.zenrimex.data.cache.PastimeCacheImpl;
import com.zenrimex.data.cache.PastimeCacheImpl_Factory;
import com.zenrimex.data.cache.UserCacheImpl;
import com.zenrimex.data.cache.UserCacheImpl_Factory;
import com.zenrimex.data.entity.mapper.ChatEntityDataMapper;
import com.zenrimex.data.entity.mapper.ChatEntityDataMapper_Factory;
import com.zenrimex.data.entity.mapper.CloudEntityJsonMapper;
import com.zenrimex.data.entity.mapper.CloudEntityJsonMapper_Factory;
import com.zenrimex.data.entity.mapper.CloudResultCodeMapper;
import com.zenrimex.data.entity.mapper.CloudResultCodeMapper_Factory;
import com.zenrimex.data.entity.mapper.FileEntityDataMapper;
import com.zenrimex.data.entity.mapper.FileEntityDataMapper_Factory;
import com.zenrimex.data.entity.mapper.GroupEntityDataMapper;
import com.zenrimex.data.entity.mapper.GroupEntityDataMapper_Factory;
import com.zenrimex.data.entity.mapper.GroupJsonEntityMapper;
import com.zenrimex.data.entity.mapper.GroupJsonEntityMapper_Factory;
import com.zenrimex.data.entity.mapper.PastimeEntityDataMapper;
import com.zenrimex.data.entity.mapper.PastimeEntityDataMapper_Factory;
import com.zenrimex.data.entity.mapper.PhoneAccountFormatter;
import com.zenrimex.data.entity.mapper.PhoneAccountFormatter_Factory;
import com.zenrimex.data.entity.mapper.UserEntityDataMapper;
import com.zenrimex.data.entity.mapper.UserEntityDataMapper_Factory;
import com.zenrimex.data.entity.serializer.FileSerializer;
import com.zenrimex.data.entity.serializer.FileSerializer_Factory;
import com.zenrimex.data.entity.serializer.Serializer;
import com.zenrimex.data.entity.serializer.Serializer_Factory;
import com.zenrimex.data.executor.JobExecutor;
import com.zenrimex.data.executor.JobExecutor_Factory;
import com.zenrimex.data.mtc.CloudApiImpl;
import com.zenrimex.data.mtc.CloudApiImpl_Factory;
import com.zenrimex.data.repository.AccountDataRepository;
import com.zenrimex.data.repository.AccountDataRepository_Factory;
import com.zenrimex.data.repository.ChatDataRepository;
import com.zenrimex.data.repository.ChatDataRepository_Factory;
import com.zenrimex.data.repository.ClientDataRepository;
import com.zenrimex.data.repository.ClientDataRepository_Factory;
import com.zenrimex.data.repository.FileServiceDataRepository;
import com.zenrimex.data.repository.FileServiceDataRepository_Factory;
import com.zenrimex.data.repository.GroupDataRepository;
import com.zenrimex.data.repository.GroupDataRepository_Factory;
import com.zenrimex.data.repository.PastimeDataRepository;
import com.zenrimex.data.repository.PastimeDataRepository_Factory;
import com.zenrimex.data.repository.UserDataRepository;
import com.zenrimex.data.repository.UserDataRepository_Factory;
import com.zenrimex.data.repository.datasource.AppInfoDataStore;
import com.zenrimex.data.repository.datasource.ChatCloudDataSource;
import com.zenrimex.data.repository.datasource.ChatCloudDataSource_Factory;
import com.zenrimex.data.repository.datasource.ChatLocalDataStore;
import com.zenrimex.data.repository.datasource.ChatLocalDataStore_Factory;
import com.zenrimex.data.repository.datasource.FileCloudDataStore;
import com.zenrimex.data.repository.datasource.FileCloudDataStore_Factory;
import com.zenrimex.data.repository.datasource.GroupCloudDataStore;
import com.zenrimex.data.repository.datasource.GroupCloudDataStore_Factory;
import com.zenrimex.data.repository.datasource.GroupLocalDataStore;
import com.zenrimex.data.repository.datasource.GroupLocalDataStore_Factory;
import com.zenrimex.data.repository.datasource.UserCloudDataStore;
import com.zenrimex.data.repository.datasource.UserCloudDataStore_Factory;
import com.zenrimex.data.repository.datasource.UserLocalDataStore;
import com.zenrimex.data.repository.datasource.UserLocalDataStore_Factory;
import com.zenrimex.data.web.RetrofitInstance;
import com.zenrimex.data.web.RetrofitInstance_Factory;
import com.zenrimex.domain.interactor.AccountInitialize_Factory;
import com.zenrimex.domain.interactor.AccountRequestAuthCode_Factory;
import com.zenrimex.domain.interactor.ChatGetConversationList;
import com.zenrimex.domain.interactor.ChatGetConversationList_Factory;
import com.zenrimex.domain.interactor.ChatGetInstance_Factory;
import com.zenrimex.domain.interactor.ChatGetUnReadMessageCount_Factory;
import com.zenrimex.domain.interactor.ChatListenMessageEvent_Factory;
import com.zenrimex.domain.interactor.ChatReceiveFile_Factory;
import com.zenrimex.domain.interactor.ChatSendFile_Factory;
import com.zenrimex.domain.interactor.ChatSendMessage_Factory;
import com.zenrimex.domain.interactor.ClientGetOpenedAccount_Factory;
import com.zenrimex.domain.interactor.ClientListenState_Factory;
import com.zenrimex.domain.interactor.GroupCreateUseCase_Factory;
import com.zenrimex.domain.interactor.GroupGetGroupList_Factory;
import com.zenrimex.domain.interactor.GroupGetGroupsCount;
import com.zenrimex.domain.interactor.GroupGetGroupsCount_Factory;
import com.zenrimex.domain.interactor.GroupListenChangeEvent_Factory;
import com.zenrimex.domain.interactor.LaunchAppUseCase_Factory;
import com.zenrimex.domain.interactor.PastimeCreate_Factory;
import com.zenrimex.domain.interactor.PastimeGetDetails_Factory;
import com.zenrimex.domain.interactor.PastimeGetFilterSource_Factory;
import com.zenrimex.domain.interactor.PastimeMarkFavorite_Factory;
import com.zenrimex.domain.interactor.SignInUseCase_Factory;
import com.zenrimex.domain.interactor.SignOutUseCase_Factory;
import com.zenrimex.domain.interactor.SignUpUseCase_Factory;
import com.zenrimex.domain.interactor.ToolCountDown_Factory;
import com.zenrimex.domain.interactor.UserChangeFreeAccount;
import com.zenrimex.domain.interactor.UserChangeFreeAccount_Factory;
import com.zenrimex.domain.interactor.UserChangeProfile_Factory;
import com.zenrimex.domain.interactor.UserGetAllWithFilter_Factory;
import com.zenrimex.domain.interactor.UserGetContactList_Factory;
import com.zenrimex.domain.interactor.UserGetFreeContactList;
import com.zenrimex.domain.interactor.UserGetFreeContactList_Factory;
import com.zenrimex.domain.interactor.UserGetInfo_Factory;
import com.zenrimex.domain.interactor.UserGetOrganizeMemberList;
import com.zenrimex.domain.interactor.UserGetOrganizeMemberList_Factory;
import com.zenrimex.domain.interactor.UserGetOwn;
import com.zenrimex.domain.interactor.UserGetOwn_Factory;
import com.zenrimex.domain.repository.AccountRepository;
import com.zenrimex.domain.repository.GroupRepository;
import com.zenrimex.domain.repository.UserRepository;
import com.zenrimex.internal.di.modules.BindingActivityModule_AboutActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_AddFreeContactActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_AddGroupNoticeActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_AddGroupVoteActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_BuddyInfoActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_ChangeThumbActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_ChatActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_ChatSettingActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_CityListActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_CommonActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_CreateGroupActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_CreateNoticeActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_EditContactActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_FeedbackActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_FriendsActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_GroupListActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_HomeActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_JoinGroupActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_LaunchActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_LoginActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_MeChangeThumbActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_MeDetailActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_MeDetailsActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_MyActiveActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_MyNoticeActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_OrganizeActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_PastimeCreateActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_PastimeDetailActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_QRActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_SearchActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_SignUpActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_UserChooserActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_UserInfoActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_VerifyActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_Welfare1Activity;
import com.zenrimex.internal.di.modules.BindingActivityModule_WelfareActivity;
import com.zenrimex.internal.di.modules.BindingActivityModule_WelfareFeedbackActivity;
import com.zenrimex.internal.di.modules.BindingServiceModule_DownLoadService;
import com.zenrimex.internal.di.modules.BindingServiceModule_GreenPepperService;
import com.zenrimex.internal.di.modules.GroupListActivityModule_GroupListFragment;
import com.zenrimex.internal.di.modules.HomeActivityModule_BuddiesFragment;
import com.zenrimex.internal.di.modules.HomeActivityModule_ConversationListFragment;
import com.zenrimex.internal.di.modules.HomeActivityModule_MeFragment;
import com.zenrimex.internal.di.modules.HomeActivityModule_SeeAroundFragment;
import com.zenrimex.mapper.ChatModelDataMapper_Factory;
import com.zenrimex.mapper.ChooseUserModelDataMapper;
import com.zenrimex.mapper.ChooseUserModelDataMapper_Factory;
import com.zenrimex.mapper.PastimeModelDataMapper_Factory;
import com.zenrimex.presentation.mapper.UseCaseReasonMapper;
import com.zenrimex.presentation.mapper.UseCaseReasonMapper_Factory;
import com.zenrimex.presentation.mapper.UserInputChecker;
import com.zenrimex.presentation.mapper.UserInputChecker_Factory;
import com.zenrimex.presentation.navigation.Navigator;
import com.zenrimex.presentation.navigation.Navigator_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements ApplicationComponent with a private constructor, so instances come only from
 * builder(). Every subcomponent class below is a non-static inner class: each reads this
 * instance's provider fields directly, and all screens share the singletons made in initialize.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Supplies the Application itself, typed as Context. It is memoized over applicationProvider, so
   * every consumer receives the very object given to Builder.application.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * Wraps the exact Application passed to the builder; InstanceFactory returns that one object on
   * every get and never builds anything.
   */
  private Provider<Application> applicationProvider;

  /**
   * Memoized reason mapper built from the application Context. The sign-in, sign-up and verify
   * presenters all receive this same instance.
   */
  private Provider<UseCaseReasonMapper> useCaseReasonMapperProvider;

  /**
   * One Navigator for the whole process. Each activity whose inject sets members, and the
   * conversation-list, me, address-book and group-list fragments, receive this same instance.
   */
  private Provider<Navigator> navigatorProvider;

  /**
   * The account cache as its consumers see it: a memoized wrapper around accountCacheImplProvider,
   * so the cloud API and the account repository hold the same cache object.
   */
  private Provider<AccountCache> provideClientCacheProvider;

  /**
   * Unscoped factory: each get would build a new AccountCacheImpl, which is why the graph reaches
   * it only through provideClientCacheProvider.
   */
  private Provider<AccountCacheImpl> accountCacheImplProvider;

  /**
   * Single FileManager shared by the account, user and group caches, the file serializer, the
   * cloud API and the change-thumb screen.
   */
  private Provider<FileManager> fileManagerProvider;

  /**
   * Memoized view of appInfoDataStoreImplProvider typed as the AppInfoDataStore interface; only
   * the cloud API takes it.
   */
  private Provider<AppInfoDataStore> provideAppInfoProvider;

  /**
   * Unscoped; read only through the memoized provideAppInfoProvider, so one AppInfoDataStoreImpl
   * exists in practice.
   */
  private Provider<AppInfoDataStoreImpl> appInfoDataStoreImplProvider;

  /**
   * The single cloud API object, built from the context, account cache, app info store, file
   * manager, phone formatter, result-code mapper and JSON mapper. The account and client
   * repositories and the user, chat, group and file cloud stores all take it.
   */
  private Provider<CloudApiImpl> cloudApiImplProvider;

  /**
   * Memoized formatter shared by the cloud API, the chat entity mapper and each chat presenter.
   */
  private Provider<PhoneAccountFormatter> phoneAccountFormatterProvider;

  /**
   * Memoized result-code mapper; the cloud API is its only consumer.
   */
  private Provider<CloudResultCodeMapper> cloudResultCodeMapperProvider;

  /**
   * Single Serializer shared by the cloud JSON mapper and the group JSON mapper.
   */
  private Provider<Serializer> serializerProvider;

  /**
   * Unscoped: each get builds a new mapper around the one shared Serializer. Only the memoized
   * cloud API asks for it.
   */
  private Provider<CloudEntityJsonMapper> cloudEntityJsonMapperProvider;

  /**
   * Single Retrofit holder used by the account repository, the user cloud store and the pastime
   * repository.
   */
  private Provider<RetrofitInstance> retrofitInstanceProvider;

  /**
   * Single JobExecutor handed to the repositories, the data stores and each use case built in this
   * component.
   */
  private Provider<JobExecutor> jobExecutorProvider;

  /**
   * Single UIThread object; each use-case factory call in this component takes it right after the
   * JobExecutor.
   */
  private Provider<UIThread> uIThreadProvider;

  /**
   * Unscoped; reached only through provideAccountRepositoryProvider, which turns it into one
   * shared repository.
   */
  private Provider<AccountDataRepository> accountDataRepositoryProvider;

  /**
   * The account repository each account-aware use case receives: one memoized
   * AccountDataRepository typed as the domain interface.
   */
  private Provider<AccountRepository> provideAccountRepositoryProvider;

  /**
   * Memoized client repository built on the cloud API. The launch, sign-in, sign-up, sign-out and
   * client-state use cases read it.
   */
  private Provider<ClientDataRepository> clientDataRepositoryProvider;

  /**
   * Single DBThread shared by the user, chat and group local stores.
   */
  private Provider<DBThread> dBThreadProvider;

  /**
   * Memoized local user store built on the application Context and DBThread.
   */
  private Provider<UserLocalDataStore> userLocalDataStoreProvider;

  /**
   * Memoized user cache; the user cloud store and the user repository receive this same object.
   */
  private Provider<UserCacheImpl> userCacheImplProvider;

  /**
   * Memoized cloud side of users, built on Retrofit, the cloud API, the shared user cache, the
   * executor and the UI thread.
   */
  private Provider<UserCloudDataStore> userCloudDataStoreProvider;

  /**
   * Memoized user entity mapper; only the user repository takes it.
   */
  private Provider<UserEntityDataMapper> userEntityDataMapperProvider;

  /**
   * Unscoped; wrapped by provideUserRepositoryProvider so only one UserDataRepository is ever
   * handed out.
   */
  private Provider<UserDataRepository> userDataRepositoryProvider;

  /**
   * Shared user repository typed as the domain interface; most use cases in this component take
   * it.
   */
  private Provider<UserRepository> provideUserRepositoryProvider;

  /**
   * Single FileSerializer built on the FileManager. The chat local store, chat mapper, chat cloud
   * source, file mapper, file cloud store and change-thumb screen share it.
   */
  private Provider<FileSerializer> fileSerializerProvider;

  /**
   * Memoized local chat store on DBThread, FileSerializer and JobExecutor.
   */
  private Provider<ChatLocalDataStore> chatLocalDataStoreProvider;

  /**
   * Memoized chat entity mapper; the chat cloud source and the chat repository share this one
   * instance.
   */
  private Provider<ChatEntityDataMapper> chatEntityDataMapperProvider;

  /**
   * Memoized cloud side of chat, using the cloud API, the shared chat mapper, the file serializer,
   * the executor and the UI thread.
   */
  private Provider<ChatCloudDataSource> chatCloudDataSourceProvider;

  /**
   * One chat repository combining the local store, cloud source and mapper. The conversation-list,
   * unread-count, chat-instance, send, receive, group-creation and message-listening use cases all
   * read it.
   */
  private Provider<ChatDataRepository> chatDataRepositoryProvider;

  /**
   * Memoized group cache on the Context and FileManager; the group cloud store is its only
   * consumer.
   */
  private Provider<GroupCacheImpl> groupCacheImplProvider;

  /**
   * Memoized group entity mapper shared by the group cloud store and the group repository.
   */
  private Provider<GroupEntityDataMapper> groupEntityDataMapperProvider;

  /**
   * Memoized group JSON mapper built on the shared Serializer.
   */
  private Provider<GroupJsonEntityMapper> groupJsonEntityMapperProvider;

  /**
   * Memoized cloud side of groups, built on the cloud API, group cache, both group mappers, the
   * executor and the UI thread.
   */
  private Provider<GroupCloudDataStore> groupCloudDataStoreProvider;

  /**
   * Memoized local group store on DBThread and JobExecutor.
   */
  private Provider<GroupLocalDataStore> groupLocalDataStoreProvider;

  /**
   * Unscoped; reached through provideGroupRepositoryProvider, which makes it a single instance.
   */
  private Provider<GroupDataRepository> groupDataRepositoryProvider;

  /**
   * Shared group repository typed as the domain interface. Group list, group count, group
   * creation, group-change listening, conversation list and chat-instance use cases read it.
   */
  private Provider<GroupRepository> provideGroupRepositoryProvider;

  /**
   * Memoized input checker; the sign-in and sign-up presenters receive the same instance.
   */
  private Provider<UserInputChecker> userInputCheckerProvider;

  /**
   * Memoized file entity mapper shared by the file cloud store and the file service repository.
   */
  private Provider<FileEntityDataMapper> fileEntityDataMapperProvider;

  /**
   * Memoized cloud side of the file service.
   */
  private Provider<FileCloudDataStore> fileCloudDataStoreProvider;

  /**
   * Memoized file service repository used by profile changes and by the chat send-file and
   * receive-file use cases.
   */
  private Provider<FileServiceDataRepository> fileServiceDataRepositoryProvider;

  /**
   * Memoized; the user-picker presenter and the add-free-contact screen receive the same mapper.
   */
  private Provider<ChooseUserModelDataMapper> chooseUserModelDataMapperProvider;

  /**
   * Memoized; the user-info and buddy-info presenters share this mapper.
   */
  private Provider<UserInfoModelDataMapper> userInfoModelDataMapperProvider;

  /**
   * Memoized pastime cache with no dependencies.
   */
  private Provider<PastimeCacheImpl> pastimeCacheImplProvider;

  /**
   * Memoized pastime entity mapper with no dependencies.
   */
  private Provider<PastimeEntityDataMapper> pastimeEntityDataMapperProvider;

  /**
   * Memoized pastime repository; the city-list, pastime-create and pastime-detail screens' use
   * cases all take this one instance.
   */
  private Provider<PastimeDataRepository> pastimeDataRepositoryProvider;

  /**
   * Activity builder providers: each get returns a brand-new builder, so every injection of an
   * activity builds its own subcomponent. The dispatching activity injector maps each activity
   * class to one of these fields.
   */
  private Provider<BindingActivityModule_MyActiveActivity.MyActiveActivitySubcomponent.Builder>
      myActiveActivitySubcomponentBuilderProvider;

  private Provider<BindingActivityModule_MyNoticeActivity.MyNoticeActivitySubcomponent.Builder>
      myNoticeActivitySubcomponentBuilderProvider;

  private Provider<BindingActivityModule_WelfareActivity.WelfareActivitySubcomponent.Builder>
      welfareActivitySubcomponentBuilderProvider;

  /**
   * Leads to the only activity subcomponent that sets up its own fragment injectors and fragment
   * providers.
   */
  private Provider<BindingActivityModule_HomeActivity.HomeActivitySubcomponent.Builder>
      homeActivitySubcomponentBuilderProvider;

  private Provider<BindingActivityModule_LaunchActivity.LaunchActivitySubcomponent.Builder>
      launchActivitySubcomponentBuilderProvider;

  /**
   * Keyed in the activity map by SignInActivity; the module type's name differs from the
   * activity's.
   */
  private Provider<BindingActivityModule_LoginActivity.SignInActivitySubcomponent.Builder>
      signInActivitySubcomponentBuilderProvider;

  private Provider<BindingActivityModule_SignUpActivity.SignUpActivitySubcomponent.Builder>
      signUpActivitySubcomponentBuilderProvider;

  private Provider<BindingActivityModule_VerifyActivity.VerifyActivitySubcomponent.Builder>
      verifyActivitySubcomponentBuilderProvider;

  private Provider<BindingActivityModule_MeDetailActivity.MeDetailActivitySubcomponent.Builder>
      meDetailActivitySubcomponentBuilderProvider;

  private Provider<BindingActivityModule_OrganizeActivity.OrganizeActivitySubcomponent.Builder>
      organizeActivitySubcomponentBuilderProvider;

  private Provider<BindingActivityModule_ChatActivity.ChatActivitySubcomponent.Builder>
      chatActivitySubcomponentBuilderProvider;

  private Provider<BindingActivityModule_AboutActivity.AboutActivitySubcomponent.Builder>
      aboutActivitySubcomponentBuilderProvider;

  /**
   * Leads to a subcomponent whose support fragment injector maps only GroupListFragment.
   */
  private Provider<BindingActivityModule_GroupListActivity.GroupListActivitySubcomponent.Builder>
      groupListActivitySubcomponentBuilderProvider;

  private Provider<BindingActivityModule_CreateGroupActivity.CreateGroupActivitySubcomponent.Builder>
      createGroupActivitySubcomponentBuilderProvider;

  /**
   * Keyed in the activity map by UserPickerActivity, whatever the module type is named.
   */
  private Provider<BindingActivityModule_UserChooserActivity.UserPickerActivitySubcomponent.Builder>
      userPickerActivitySubcomponentBuilderProvider;

  private Provider<BindingActivityModule_UserInfoActivity.UserInfoActivitySubcomponent.Builder>
      userInfoActivitySubcomponentBuilderProvider;

  /**
   * For ChangeThumbActivity from the me.detail package; the field below serves the same-named
   * class from the me package.
   */
  private Provider<BindingActivityModule_ChangeThumbActivity.ChangeThumbActivitySubcomponent.Builder>
      changeThumbActivitySubcomponentBuilderProvider;

  private Provider<BindingActivityModule_AddFreeContactActivity.AddFreeContactActivitySubcomponent.Builder>
      addFreeContactActivitySubcomponentBuilderProvider;

  private Provider<BindingActivityModule_Welfare1Activity.Welfare1ActivitySubcomponent.Builder>
      welfare1ActivitySubcomponentBuilderProvider;

  private Provider<BindingActivityModule_WelfareFeedbackActivity.WelfareFeedbackActivitySubcomponent.Builder>
      welfareFeedbackActivitySubcomponentBuilderProvider;

  private Provider<BindingActivityModule_BuddyInfoActivity.BuddyInfoActivitySubcomponent.Builder>
      buddyInfoActivitySubcomponentBuilderProvider;

  private Provider<BindingActivityModule_FriendsActivity.FriendsActivitySubcomponent.Builder>
      friendsActivitySubcomponentBuilderProvider;

  /**
   * For com.cmcc.greenpepper.me.ChangeThumbActivity, a different class from the one above despite
   * the shared simple name; each has its own map key.
   */
  private Provider<BindingActivityModule_MeChangeThumbActivity.ChangeThumbActivitySubcomponent.Builder>
      meChangeThumbActivitySubcomponentBuilderProvider;

  private Provider<BindingActivityModule_CommonActivity.CommonActivitySubcomponent.Builder>
      commonActivitySubcomponentBuilderProvider;

  private Provider<BindingActivityModule_FeedbackActivity.FeedbackActivitySubcomponent.Builder>
      feedbackActivitySubcomponentBuilderProvider;

  private Provider<BindingActivityModule_MeDetailsActivity.MeDetailsActivitySubcomponent.Builder>
      meDetailsActivitySubcomponentBuilderProvider;

  private Provider<BindingActivityModule_QRActivity.QRActivitySubcomponent.Builder>
      qRActivitySubcomponentBuilderProvider;

  private Provider<BindingActivityModule_AddGroupNoticeActivity.AddGroupNoticeActivitySubcomponent.Builder>
      addGroupNoticeActivitySubcomponentBuilderProvider;

  private Provider<BindingActivityModule_CityListActivity.CityListActivitySubcomponent.Builder>
      cityListActivitySubcomponentBuilderProvider;

  private Provider<BindingActivityModule_EditContactActivity.EditContactActivitySubcomponent.Builder>
      editContactActivitySubcomponentBuilderProvider;

  private Provider<BindingActivityModule_PastimeCreateActivity.PastimeCreateActivitySubcomponent.Builder>
      pastimeCreateActivitySubcomponentBuilderProvider;

  private Provider<BindingActivityModule_PastimeDetailActivity.PastimeDetailActivitySubcomponent.Builder>
      pastimeDetailActivitySubcomponentBuilderProvider;

  private Provider<BindingActivityModule_AddGroupVoteActivity.AddGroupVoteActivitySubcomponent.Builder>
      addGroupVoteActivitySubcomponentBuilderProvider;

  private Provider<BindingActivityModule_ChatSettingActivity.ChatSettingActivitySubcomponent.Builder>
      chatSettingActivitySubcomponentBuilderProvider;

  private Provider<BindingActivityModule_CreateNoticeActivity.CreateNoticeActivitySubcomponent.Builder>
      createNoticeActivitySubcomponentBuilderProvider;

  private Provider<BindingActivityModule_JoinGroupActivity.JoinGroupActivitySubcomponent.Builder>
      joinGroupActivitySubcomponentBuilderProvider;

  private Provider<BindingActivityModule_SearchActivity.SearchActivitySubcomponent.Builder>
      searchActivitySubcomponentBuilderProvider;

  /**
   * Service builder providers; these two fields are the only entries in the service map built
   * during application injection.
   */
  private Provider<BindingServiceModule_GreenPepperService.GreenPepperServiceSubcomponent.Builder>
      greenPepperServiceSubcomponentBuilderProvider;

  private Provider<BindingServiceModule_DownLoadService.AppDownloadServiceSubcomponent.Builder>
      appDownloadServiceSubcomponentBuilderProvider;

  /**
   * Private: callers reach it only through builder(). All provider wiring happens in initialize
   * before the object is returned, so no provider field is null once construction ends.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh, empty Builder; Builder.application must be called on it before build.
   */
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field. Order matters for the data bindings: each create call receives
   * the current value of the fields passed to it, so a field must be assigned before any line that
   * passes it; moving fileManagerProvider below accountCacheImplProvider, for example, would pass
   * null to the cache factory. The builder providers at the top read no fields when created, so
   * their position is free. The raw Provider casts let a provider of an implementation stand where
   * a provider of an interface is expected, which the unchecked suppression covers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Anonymous provider whose get constructs a new builder each call; nothing is cached, so two
    // injections of the same activity never share a subcomponent.
    this.myActiveActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_MyActiveActivity.MyActiveActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_MyActiveActivity.MyActiveActivitySubcomponent.Builder get() {
            return new MyActiveActivitySubcomponentBuilder();
          }
        };
    this.myNoticeActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_MyNoticeActivity.MyNoticeActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_MyNoticeActivity.MyNoticeActivitySubcomponent.Builder get() {
            return new MyNoticeActivitySubcomponentBuilder();
          }
        };
    this.welfareActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_WelfareActivity.WelfareActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_WelfareActivity.WelfareActivitySubcomponent.Builder get() {
            return new WelfareActivitySubcomponentBuilder();
          }
        };
    // The home builder provider; the subcomponent it leads to builds its own fragment providers on
    // construction, so each home injection pays that setup again.
    this.homeActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_HomeActivity.HomeActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_HomeActivity.HomeActivitySubcomponent.Builder get() {
            return new HomeActivitySubcomponentBuilder();
          }
        };
    this.launchActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_LaunchActivity.LaunchActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_LaunchActivity.LaunchActivitySubcomponent.Builder get() {
            return new LaunchActivitySubcomponentBuilder();
          }
        };
    this.signInActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_LoginActivity.SignInActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_LoginActivity.SignInActivitySubcomponent.Builder get() {
            return new SignInActivitySubcomponentBuilder();
          }
        };
    this.signUpActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_SignUpActivity.SignUpActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_SignUpActivity.SignUpActivitySubcomponent.Builder get() {
            return new SignUpActivitySubcomponentBuilder();
          }
        };
    this.verifyActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_VerifyActivity.VerifyActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_VerifyActivity.VerifyActivitySubcomponent.Builder get() {
            return new VerifyActivitySubcomponentBuilder();
          }
        };
    this.meDetailActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_MeDetailActivity.MeDetailActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_MeDetailActivity.MeDetailActivitySubcomponent.Builder get() {
            return new MeDetailActivitySubcomponentBuilder();
          }
        };
    this.organizeActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_OrganizeActivity.OrganizeActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_OrganizeActivity.OrganizeActivitySubcomponent.Builder get() {
            return new OrganizeActivitySubcomponentBuilder();
          }
        };
    this.chatActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_ChatActivity.ChatActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_ChatActivity.ChatActivitySubcomponent.Builder get() {
            return new ChatActivitySubcomponentBuilder();
          }
        };
    this.aboutActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_AboutActivity.AboutActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_AboutActivity.AboutActivitySubcomponent.Builder get() {
            return new AboutActivitySubcomponentBuilder();
          }
        };
    // Group list subcomponents create their fragment builder provider during construction, one per
    // injected activity.
    this.groupListActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_GroupListActivity.GroupListActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_GroupListActivity.GroupListActivitySubcomponent.Builder get() {
            return new GroupListActivitySubcomponentBuilder();
          }
        };
    this.createGroupActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_CreateGroupActivity.CreateGroupActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_CreateGroupActivity.CreateGroupActivitySubcomponent.Builder
              get() {
            return new CreateGroupActivitySubcomponentBuilder();
          }
        };
    this.userPickerActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_UserChooserActivity.UserPickerActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_UserChooserActivity.UserPickerActivitySubcomponent.Builder
              get() {
            return new UserPickerActivitySubcomponentBuilder();
          }
        };
    this.userInfoActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_UserInfoActivity.UserInfoActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_UserInfoActivity.UserInfoActivitySubcomponent.Builder get() {
            return new UserInfoActivitySubcomponentBuilder();
          }
        };
    // Serves the me.detail ChangeThumbActivity, the variant that receives file, serializer and
    // profile collaborators.
    this.changeThumbActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_ChangeThumbActivity.ChangeThumbActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_ChangeThumbActivity.ChangeThumbActivitySubcomponent.Builder
              get() {
            return new ChangeThumbActivitySubcomponentBuilder();
          }
        };
    this.addFreeContactActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_AddFreeContactActivity.AddFreeContactActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_AddFreeContactActivity.AddFreeContactActivitySubcomponent
                  .Builder
              get() {
            return new AddFreeContactActivitySubcomponentBuilder();
          }
        };
    this.welfare1ActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_Welfare1Activity.Welfare1ActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_Welfare1Activity.Welfare1ActivitySubcomponent.Builder get() {
            return new Welfare1ActivitySubcomponentBuilder();
          }
        };
    this.welfareFeedbackActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_WelfareFeedbackActivity.WelfareFeedbackActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_WelfareFeedbackActivity.WelfareFeedbackActivitySubcomponent
                  .Builder
              get() {
            return new WelfareFeedbackActivitySubcomponentBuilder();
          }
        };
    this.buddyInfoActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_BuddyInfoActivity.BuddyInfoActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_BuddyInfoActivity.BuddyInfoActivitySubcomponent.Builder get() {
            return new BuddyInfoActivitySubcomponentBuilder();
          }
        };
    this.friendsActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_FriendsActivity.FriendsActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_FriendsActivity.FriendsActivitySubcomponent.Builder get() {
            return new FriendsActivitySubcomponentBuilder();
          }
        };
    // Serves the me-package ChangeThumbActivity, whose subcomponent sets only the fragment
    // injectors and Navigator.
    this.meChangeThumbActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_MeChangeThumbActivity.ChangeThumbActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_MeChangeThumbActivity.ChangeThumbActivitySubcomponent.Builder get() {
            return new MeChangeThumbActivitySubcomponentBuilder();
          }
        };
    this.commonActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_CommonActivity.CommonActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_CommonActivity.CommonActivitySubcomponent.Builder get() {
            return new CommonActivitySubcomponentBuilder();
          }
        };
    this.feedbackActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_FeedbackActivity.FeedbackActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_FeedbackActivity.FeedbackActivitySubcomponent.Builder get() {
            return new FeedbackActivitySubcomponentBuilder();
          }
        };
    this.meDetailsActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_MeDetailsActivity.MeDetailsActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_MeDetailsActivity.MeDetailsActivitySubcomponent.Builder get() {
            return new MeDetailsActivitySubcomponentBuilder();
          }
        };
    this.qRActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_QRActivity.QRActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_QRActivity.QRActivitySubcomponent.Builder get() {
            return new QRActivitySubcomponentBuilder();
          }
        };
    this.addGroupNoticeActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_AddGroupNoticeActivity.AddGroupNoticeActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_AddGroupNoticeActivity.AddGroupNoticeActivitySubcomponent.Builder get() {
            return new AddGroupNoticeActivitySubcomponentBuilder();
          }
        };
    this.cityListActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_CityListActivity.CityListActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_CityListActivity.CityListActivitySubcomponent.Builder get() {
            return new CityListActivitySubcomponentBuilder();
          }
        };
    this.editContactActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_EditContactActivity.EditContactActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_EditContactActivity.EditContactActivitySubcomponent.Builder get() {
            return new EditContactActivitySubcomponentBuilder();
          }
        };
    this.pastimeCreateActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_PastimeCreateActivity.PastimeCreateActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_PastimeCreateActivity.PastimeCreateActivitySubcomponent.Builder get() {
            return new PastimeCreateActivitySubcomponentBuilder();
          }
        };
    this.pastimeDetailActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_PastimeDetailActivity.PastimeDetailActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_PastimeDetailActivity.PastimeDetailActivitySubcomponent.Builder get() {
            return new PastimeDetailActivitySubcomponentBuilder();
          }
        };
    this.addGroupVoteActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_AddGroupVoteActivity.AddGroupVoteActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_AddGroupVoteActivity.AddGroupVoteActivitySubcomponent.Builder get() {
            return new AddGroupVoteActivitySubcomponentBuilder();
          }
        };
    this.chatSettingActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_ChatSettingActivity.ChatSettingActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_ChatSettingActivity.ChatSettingActivitySubcomponent.Builder get() {
            return new ChatSettingActivitySubcomponentBuilder();
          }
        };
    this.createNoticeActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_CreateNoticeActivity.CreateNoticeActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_CreateNoticeActivity.CreateNoticeActivitySubcomponent.Builder get() {
            return new CreateNoticeActivitySubcomponentBuilder();
          }
        };
    this.joinGroupActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_JoinGroupActivity.JoinGroupActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_JoinGroupActivity.JoinGroupActivitySubcomponent.Builder get() {
            return new JoinGroupActivitySubcomponentBuilder();
          }
        };
    this.searchActivitySubcomponentBuilderProvider =
        new Provider<BindingActivityModule_SearchActivity.SearchActivitySubcomponent.Builder>() {
          @Override
          public BindingActivityModule_SearchActivity.SearchActivitySubcomponent.Builder get() {
            return new SearchActivitySubcomponentBuilder();
          }
        };
    // Service builders follow the same pattern as the activity ones: one new builder per get.
    this.greenPepperServiceSubcomponentBuilderProvider =
        new Provider<BindingServiceModule_GreenPepperService.GreenPepperServiceSubcomponent.Builder>() {
          @Override
          public BindingServiceModule_GreenPepperService.GreenPepperServiceSubcomponent.Builder
              get() {
            return new GreenPepperServiceSubcomponentBuilder();
          }
        };
    this.appDownloadServiceSubcomponentBuilderProvider =
        new Provider<BindingServiceModule_DownLoadService.AppDownloadServiceSubcomponent.Builder>() {
          @Override
          public BindingServiceModule_DownLoadService.AppDownloadServiceSubcomponent.Builder get() {
            return new AppDownloadServiceSubcomponentBuilder();
          }
        };
    // Navigator has no dependencies; DoubleCheck makes its first get create the only instance.
    this.navigatorProvider = DoubleCheck.provider(Navigator_Factory.create());
    // InstanceFactory rejects a null instance, but Builder.build has already refused to run
    // without an application.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // The Context binding is the Application itself: the raw cast reuses applicationProvider as a
    // Context provider, and DoubleCheck over an instance factory still yields that one object.
    this.provideApplicationContextProvider =
        DoubleCheck.provider((Provider) applicationProvider);
    // Must be assigned before the account, user and group caches, the cloud API and the file
    // serializer, which all take this provider.
    this.fileManagerProvider = DoubleCheck.provider(FileManager_Factory.create());
    // Left unscoped here; the next assignment makes the cache a single instance.
    this.accountCacheImplProvider =
        AccountCacheImpl_Factory.create(provideApplicationContextProvider, fileManagerProvider);
    // Memoizes the cache so the cloud API and the account repository, which both take this
    // provider rather than accountCacheImplProvider, hold the same object.
    this.provideClientCacheProvider =
        DoubleCheck.provider((Provider) accountCacheImplProvider);
    // Built from the application Context; unscoped until wrapped on the next line.
    this.appInfoDataStoreImplProvider =
        AppInfoDataStoreImpl_Factory.create(provideApplicationContextProvider);
    // Memoized and typed as the interface; the cloud API is the only consumer.
    this.provideAppInfoProvider =
        DoubleCheck.provider(
            (Provider) appInfoDataStoreImplProvider);
    this.phoneAccountFormatterProvider =
        DoubleCheck.provider(PhoneAccountFormatter_Factory.create());
    // Memoized; the raw cast adapts the factory's type parameter to the field's.
    this.cloudResultCodeMapperProvider =
        DoubleCheck.provider(
            (Provider) CloudResultCodeMapper_Factory.create());
    this.serializerProvider = DoubleCheck.provider(Serializer_Factory.create());
    // Not wrapped in DoubleCheck: a new CloudEntityJsonMapper per get, each around the one
    // Serializer assigned just above.
    this.cloudEntityJsonMapperProvider =
        CloudEntityJsonMapper_Factory.create(serializerProvider);
    // Needs seven providers, so each of them must be assigned above this line. The account cache
    // and app-info store are passed as their memoized wrappers, so the cloud API shares them with
    // the rest of the graph.
    this.cloudApiImplProvider =
        DoubleCheck.provider(
            (Provider) CloudApiImpl_Factory.create(
                provideApplicationContextProvider,
                (Provider) provideClientCacheProvider,
                (Provider) provideAppInfoProvider,
                fileManagerProvider,
                phoneAccountFormatterProvider,
                (Provider) cloudResultCodeMapperProvider,
                (Provider) cloudEntityJsonMapperProvider));
    // These three have no dependencies and must exist before the repositories and stores below
    // that take them.
    this.retrofitInstanceProvider = DoubleCheck.provider(RetrofitInstance_Factory.create());
    this.jobExecutorProvider = DoubleCheck.provider(JobExecutor_Factory.create());
    this.uIThreadProvider = DoubleCheck.provider(UIThread_Factory.create());
    // Unscoped repository factory over the cloud API, Retrofit, account cache, executor and UI
    // thread; wrapped on the next line.
    this.accountDataRepositoryProvider =
        AccountDataRepository_Factory.create(
            (Provider) cloudApiImplProvider,
            retrofitInstanceProvider,
            (Provider) provideClientCacheProvider,
            (Provider) jobExecutorProvider,
            (Provider) uIThreadProvider);
    // Memoizes the account repository and exposes it as the domain interface that use cases take.
    this.provideAccountRepositoryProvider =
        DoubleCheck.provider((Provider) accountDataRepositoryProvider);
    // The client repository is memoized directly, with no separate interface binding in between.
    this.clientDataRepositoryProvider =
        DoubleCheck.provider(
            ClientDataRepository_Factory.create(
                (Provider) cloudApiImplProvider,
                (Provider) jobExecutorProvider,
                (Provider) uIThreadProvider));
    // DBThread must precede the user, chat and group local stores.
    this.dBThreadProvider = DoubleCheck.provider(DBThread_Factory.create());
    // Memoized local user store on the Context and DBThread.
    this.userLocalDataStoreProvider =
        DoubleCheck.provider(
            UserLocalDataStore_Factory.create(
                provideApplicationContextProvider, (Provider) dBThreadProvider));
    // Must be assigned before the user cloud store and the user repository, which both take it.
    this.userCacheImplProvider =
        DoubleCheck.provider(
            UserCacheImpl_Factory.create(provideApplicationContextProvider, fileManagerProvider));
    // Memoized user cloud store; it receives the same memoized user cache that the repository
    // receives below.
    this.userCloudDataStoreProvider =
        DoubleCheck.provider(
            UserCloudDataStore_Factory.create(
                retrofitInstanceProvider,
                (Provider) cloudApiImplProvider,
                (Provider) userCacheImplProvider,
                (Provider) jobExecutorProvider,
                (Provider) uIThreadProvider));
    // Memoized; the raw cast adapts the factory type to the field's provider type.
    this.userEntityDataMapperProvider =
        DoubleCheck.provider(
            (Provider) UserEntityDataMapper_Factory.create());
    // Takes the local store first, then the cloud store, cache, mapper and executor; unscoped
    // until the next line wraps it.
    this.userDataRepositoryProvider =
        UserDataRepository_Factory.create(
            userLocalDataStoreProvider,
            (Provider) userCloudDataStoreProvider,
            (Provider) userCacheImplProvider,
            userEntityDataMapperProvider,
            (Provider) jobExecutorProvider);
    // Memoizes the user repository so every use case shares one instance.
    this.provideUserRepositoryProvider = DoubleCheck.provider((Provider) userDataRepositoryProvider);
    // Built on fileManagerProvider; must be ready before the chat local store, chat mapper, chat
    // cloud source and file mapper below.
    this.fileSerializerProvider =
        DoubleCheck.provider(
            (Provider) FileSerializer_Factory.create(fileManagerProvider));
    // Memoized local chat store on DBThread, FileSerializer and JobExecutor.
    this.chatLocalDataStoreProvider =
        DoubleCheck.provider(
            ChatLocalDataStore_Factory.create(
                (Provider) dBThreadProvider,
                (Provider) fileSerializerProvider,
                (Provider) jobExecutorProvider));
    // Chat mapper from the phone formatter and file serializer; must precede the chat cloud source
    // and repository, which both take it.
    this.chatEntityDataMapperProvider =
        DoubleCheck.provider(
            ChatEntityDataMapper_Factory.create(
                phoneAccountFormatterProvider,
                (Provider) fileSerializerProvider));
    // Memoized chat cloud source; shares the chat mapper with the repository assigned next.
    this.chatCloudDataSourceProvider =
        DoubleCheck.provider(
            ChatCloudDataSource_Factory.create(
                (Provider) cloudApiImplProvider,
                chatEntityDataMapperProvider,
                (Provider) fileSerializerProvider,
                (Provider) jobExecutorProvider,
                (Provider) uIThreadProvider));
    // Memoized chat repository assembled from the local store, cloud source and shared mapper.
    this.chatDataRepositoryProvider =
        DoubleCheck.provider(
            ChatDataRepository_Factory.create(
                chatLocalDataStoreProvider,
                (Provider) chatCloudDataSourceProvider,
                chatEntityDataMapperProvider));
    // Group cache on the Context and FileManager; must precede the group cloud store.
    this.groupCacheImplProvider =
        DoubleCheck.provider(
            GroupCacheImpl_Factory.create(provideApplicationContextProvider, fileManagerProvider));
    // Memoized group entity mapper; both the cloud store and the repository below take this field.
    this.groupEntityDataMapperProvider =
        DoubleCheck.provider(
            (Provider) GroupEntityDataMapper_Factory.create());
    // Group JSON mapper around the shared Serializer.
    this.groupJsonEntityMapperProvider =
        DoubleCheck.provider(
            (Provider) GroupJsonEntityMapper_Factory.create(serializerProvider));
    // Memoized group cloud store from the cloud API, group cache, both group mappers, executor and
    // UI thread.
    this.groupCloudDataStoreProvider =
        DoubleCheck.provider(
            GroupCloudDataStore_Factory.create(
                (Provider) cloudApiImplProvider,
                (Provider) groupCacheImplProvider,
                groupEntityDataMapperProvider,
                groupJsonEntityMapperProvider,
                (Provider) jobExecutorProvider,
                (Provider) uIThreadProvider));
    // Memoized local group store on DBThread and JobExecutor.
    this.groupLocalDataStoreProvider =
        DoubleCheck.provider(
            GroupLocalDataStore_Factory.create(
                (Provider) dBThreadProvider, (Provider) jobExecutorProvider));
    // Unscoped group repository over the cloud store, local store and entity mapper, in that
    // argument order.
    this.groupDataRepositoryProvider =
        GroupDataRepository_Factory.create(
            groupCloudDataStoreProvider, groupLocalDataStoreProvider, groupEntityDataMapperProvider);
    // Memoizes the group repository behind the domain interface.
    this.provideGroupRepositoryProvider = DoubleCheck.provider((Provider) groupDataRepositoryProvider);
    // Memoized input checker with no dependencies.
    this.userInputCheckerProvider = DoubleCheck.provider(UserInputChecker_Factory.create());
    // Memoized reason mapper built from the application Context.
    this.useCaseReasonMapperProvider =
        DoubleCheck.provider(
            UseCaseReasonMapper_Factory.create(provideApplicationContextProvider));
    // File mapper built on the shared FileSerializer; must precede the file cloud store and the
    // file service repository.
    this.fileEntityDataMapperProvider =
        DoubleCheck.provider(
            FileEntityDataMapper_Factory.create(fileSerializerProvider));
    // Memoized file cloud store from the cloud API, file mapper, serializer, executor and UI
    // thread.
    this.fileCloudDataStoreProvider =
        DoubleCheck.provider(
            FileCloudDataStore_Factory.create(
                (Provider) cloudApiImplProvider,
                fileEntityDataMapperProvider,
                fileSerializerProvider,
                (Provider) jobExecutorProvider,
                (Provider) uIThreadProvider));
    // Memoized file service repository over the file cloud store and mapper.
    this.fileServiceDataRepositoryProvider =
        DoubleCheck.provider(
            FileServiceDataRepository_Factory.create(
                fileCloudDataStoreProvider, fileEntityDataMapperProvider));
    // Memoized mapper with no dependencies, used by the picker and add-contact screens.
    this.chooseUserModelDataMapperProvider =
        DoubleCheck.provider(ChooseUserModelDataMapper_Factory.create());
    // Memoized mapper with no dependencies, used by the user-info and buddy-info presenters.
    this.userInfoModelDataMapperProvider =
        DoubleCheck.provider(UserInfoModelDataMapper_Factory.create());
    // The pastime screens' use cases read one repository, which keeps the filter source in its
    // cache and maps the web entities through one mapper.
    this.pastimeCacheImplProvider = DoubleCheck.provider(PastimeCacheImpl_Factory.create());
    // Memoized pastime entity mapper; must precede the pastime repository.
    this.pastimeEntityDataMapperProvider =
        DoubleCheck.provider(PastimeEntityDataMapper_Factory.create());
    // Memoized pastime repository from Retrofit, the pastime cache and mapper; assigned last
    // because nothing else in initialize takes it.
    this.pastimeDataRepositoryProvider =
        DoubleCheck.provider(
            PastimeDataRepository_Factory.create(
                retrofitInstanceProvider,
                (Provider) pastimeCacheImplProvider,
                pastimeEntityDataMapperProvider));
  }

  /**
   * Entry point for the application object; all work happens in injectDaggerApplication.
   */
  @Override
  public void inject(DaggerApplication application) {
    injectDaggerApplication(application);
  }

  /**
   * Sets the application's five dispatching injectors in turn, each built from a fixed map, then
   * marks the instance injected and returns the same object.
   */
  private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
    // The dispatching injector looks up the exact runtime class of the activity being injected. An
    // activity missing from this map, including a subclass of one that is listed, makes injection
    // throw instead of silently skipping. The 37 passed to newMapBuilder is the expected entry
    // count and matches the thirty-seven puts below. A new activity needs both a put here and its
    // own builder provider field.
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance,
        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
            MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
                newMapBuilder(37)
                    .put(
                        MyActiveActivity.class,
                        (Provider) myActiveActivitySubcomponentBuilderProvider)
                    .put(
                        MyNoticeActivity.class,
                        (Provider) myNoticeActivitySubcomponentBuilderProvider)
                    .put(
                        WelfareActivity.class,
                        (Provider) welfareActivitySubcomponentBuilderProvider)
                    .put(HomeActivity.class, (Provider) homeActivitySubcomponentBuilderProvider)
                    .put(
                        LaunchActivity.class, (Provider) launchActivitySubcomponentBuilderProvider)
                    .put(
                        SignInActivity.class, (Provider) signInActivitySubcomponentBuilderProvider)
                    .put(
                        SignUpActivity.class, (Provider) signUpActivitySubcomponentBuilderProvider)
                    .put(
                        VerifyActivity.class, (Provider) verifyActivitySubcomponentBuilderProvider)
                    .put(
                        MeDetailActivity.class,
                        (Provider) meDetailActivitySubcomponentBuilderProvider)
                    .put(
                        OrganizeActivity.class,
                        (Provider) organizeActivitySubcomponentBuilderProvider)
                    .put(ChatActivity.class, (Provider) chatActivitySubcomponentBuilderProvider)
                    .put(AboutActivity.class, (Provider) aboutActivitySubcomponentBuilderProvider)
                    .put(
                        GroupListActivity.class,
                        (Provider) groupListActivitySubcomponentBuilderProvider)
                    .put(
                        CreateGroupActivity.class,
                        (Provider) createGroupActivitySubcomponentBuilderProvider)
                    .put(
                        UserPickerActivity.class,
                        (Provider) userPickerActivitySubcomponentBuilderProvider)
                    .put(
                        UserInfoActivity.class,
                        (Provider) userInfoActivitySubcomponentBuilderProvider)
                    .put(
                        ChangeThumbActivity.class,
                        (Provider) changeThumbActivitySubcomponentBuilderProvider)
                    .put(
                        AddFreeContactActivity.class,
                        (Provider) addFreeContactActivitySubcomponentBuilderProvider)
                    .put(
                        Welfare1Activity.class,
                        (Provider) welfare1ActivitySubcomponentBuilderProvider)
                    .put(
                        WelfareFeedbackActivity.class,
                        (Provider) welfareFeedbackActivitySubcomponentBuilderProvider)
                    .put(
                        BuddyInfoActivity.class,
                        (Provider) buddyInfoActivitySubcomponentBuilderProvider)
                    .put(
                        FriendsActivity.class,
                        (Provider) friendsActivitySubcomponentBuilderProvider)
                    .put(
                        com.cmcc.greenpepper.me.ChangeThumbActivity.class,
                        (Provider) meChangeThumbActivitySubcomponentBuilderProvider)
                    .put(
                        CommonActivity.class,
                        (Provider) commonActivitySubcomponentBuilderProvider)
                    .put(
                        FeedbackActivity.class,
                        (Provider) feedbackActivitySubcomponentBuilderProvider)
                    .put(
                        MeDetailsActivity.class,
                        (Provider) meDetailsActivitySubcomponentBuilderProvider)
                    .put(
                        QRActivity.class,
                        (Provider) qRActivitySubcomponentBuilderProvider)
                    .put(
                        AddGroupNoticeActivity.class,
                        (Provider) addGroupNoticeActivitySubcomponentBuilderProvider)
                    .put(
                        CityListActivity.class,
                        (Provider) cityListActivitySubcomponentBuilderProvider)
                    .put(
                        EditContactActivity.class,
                        (Provider) editContactActivitySubcomponentBuilderProvider)
                    .put(
                        PastimeCreateActivity.class,
                        (Provider) pastimeCreateActivitySubcomponentBuilderProvider)
                    .put(
                        PastimeDetailActivity.class,
                        (Provider) pastimeDetailActivitySubcomponentBuilderProvider)
                    .put(
                        AddGroupVoteActivity.class,
                        (Provider) addGroupVoteActivitySubcomponentBuilderProvider)
                    .put(
                        ChatSettingActivity.class,
                        (Provider) chatSettingActivitySubcomponentBuilderProvider)
                    .put(
                        CreateNoticeActivity.class,
                        (Provider) createNoticeActivitySubcomponentBuilderProvider)
                    .put(
                        JoinGroupActivity.class,
                        (Provider) joinGroupActivitySubcomponentBuilderProvider)
                    .put(
                        SearchActivity.class,
                        (Provider) searchActivitySubcomponentBuilderProvider)
                    .build()));
    // No broadcast receiver is mapped, so asking this injector to inject any receiver throws.
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance,
        DispatchingAndroidInjector_Factory.<BroadcastReceiver>newDispatchingAndroidInjector(
            Collections.<Class<? extends BroadcastReceiver>,
                Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
                    emptyMap()));
    // Framework fragments are never mapped at application level either; injecting one here throws.
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance,
        DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
            Collections.<Class<? extends android.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                    emptyMap()));
    // Two service entries; newMapBuilder(2) sizes the map for exactly these two puts. A new
    // service needs a put here plus its own builder provider field.
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance,
        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
            MapBuilder
                .<Class<? extends Service>,
                    Provider<AndroidInjector.Factory<? extends Service>>>
                        newMapBuilder(2)
                    .put(
                        GreenPepperService.class,
                        (Provider)
                            greenPepperServiceSubcomponentBuilderProvider)
                    .put(
                        AppDownloadService.class,
                        (Provider) appDownloadServiceSubcomponentBuilderProvider)
                    .build()));
    // No content provider is mapped; an injection request for one fails the same way.
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance,
        DispatchingAndroidInjector_Factory.<ContentProvider>newDispatchingAndroidInjector(
            Collections.<Class<? extends ContentProvider>,
                Provider<AndroidInjector.Factory<? extends ContentProvider>>>
                    emptyMap()));
    // Runs only after every injector field has been set on the instance.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  /**
   * Collects the one required input; build refuses to run without it.
   */
  private static final class Builder implements ApplicationComponent.Builder {
    /**
     * Stays null until application is called; build checks it.
     */
    private Application application;

    /**
     * Throws IllegalStateException naming the Application class when application was never called;
     * otherwise constructs and fully initializes a new component each call.
     */
    @Override
    public ApplicationComponent build() {
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null never reaches
     * build's check; returns this so the calls can be chained.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Builder the dispatcher gets from myActiveActivitySubcomponentBuilderProvider:
   * AndroidInjector.Builder.create calls seedInstance with the activity and then build.
   */
  private final class MyActiveActivitySubcomponentBuilder
      extends BindingActivityModule_MyActiveActivity.MyActiveActivitySubcomponent.Builder {
    private MyActiveActivity seedInstance;

    @Override
    public BindingActivityModule_MyActiveActivity.MyActiveActivitySubcomponent build() {
      // A build without a seeded activity fails with an IllegalStateException naming the activity
      // class.
      if (seedInstance == null) {
        throw new IllegalStateException(MyActiveActivity.class.getCanonicalName() + " must be set");
      }
      return new MyActiveActivitySubcomponentImpl(this);
    }

    /**
     * Rejects null with a NullPointerException before the seed is stored.
     */
    @Override
    public void seedInstance(MyActiveActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The constructor ignores its builder, so the seeded activity is only checked for presence and
   * never read after build.
   */
  private final class MyActiveActivitySubcomponentImpl
      implements BindingActivityModule_MyActiveActivity.MyActiveActivitySubcomponent {
    private MyActiveActivitySubcomponentImpl(MyActiveActivitySubcomponentBuilder builder) {}

    /**
     * Sets no members; the map entry still matters because an unmapped activity class makes the
     * dispatcher throw, while this entry turns injection into a no-op.
     */
    @Override
    public void inject(MyActiveActivity activity) {}
  }

  /**
   * Builder for MyNoticeActivity; seedInstance must run before build.
   */
  private final class MyNoticeActivitySubcomponentBuilder
      extends BindingActivityModule_MyNoticeActivity.MyNoticeActivitySubcomponent.Builder {
    private MyNoticeActivity seedInstance;

    @Override
    public BindingActivityModule_MyNoticeActivity.MyNoticeActivitySubcomponent build() {
      // Missing seed means build throws rather than return a subcomponent.
      if (seedInstance == null) {
        throw new IllegalStateException(MyNoticeActivity.class.getCanonicalName() + " must be set");
      }
      return new MyNoticeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyNoticeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent that gives MyNoticeActivity its fragment injectors and the shared Navigator.
   */
  private final class MyNoticeActivitySubcomponentImpl
      implements BindingActivityModule_MyNoticeActivity.MyNoticeActivitySubcomponent {
    private MyNoticeActivitySubcomponentImpl(MyNoticeActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(MyNoticeActivity activity) {
      injectMyNoticeActivity(activity);
    }

    /**
     * Gives the activity empty support and framework fragment injectors, so any fragment that asks
     * this activity to inject it causes a throw, and then sets the shared Navigator.
     */
    private MyNoticeActivity injectMyNoticeActivity(MyNoticeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      // mNavigator is set through BaseActionBarActivity's members injector, the same field each
      // activity here with members receives.
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      return instance;
    }
  }

  /**
   * Builder for WelfareActivity; same seed-then-build contract as the others.
   */
  private final class WelfareActivitySubcomponentBuilder
      extends BindingActivityModule_WelfareActivity.WelfareActivitySubcomponent.Builder {
    private WelfareActivity seedInstance;

    @Override
    public BindingActivityModule_WelfareActivity.WelfareActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WelfareActivity.class.getCanonicalName() + " must be set");
      }
      return new WelfareActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WelfareActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Like the my-active subcomponent, it exists so the activity map lookup succeeds.
   */
  private final class WelfareActivitySubcomponentImpl
      implements BindingActivityModule_WelfareActivity.WelfareActivitySubcomponent {
    private WelfareActivitySubcomponentImpl(WelfareActivitySubcomponentBuilder builder) {}

    /**
     * Sets no members on WelfareActivity.
     */
    @Override
    public void inject(WelfareActivity activity) {}
  }

  /**
   * Builder for HomeActivity; a new one, and so a new subcomponent with its own fragment
   * providers, per home injection.
   */
  private final class HomeActivitySubcomponentBuilder
      extends BindingActivityModule_HomeActivity.HomeActivitySubcomponent.Builder {
    private HomeActivity seedInstance;

    @Override
    public BindingActivityModule_HomeActivity.HomeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The home subcomponent owns the fragment layer: builder providers for four fragment
   * subcomponents, a fragment map, use-case and presenter providers, and constructor-based
   * providers for the four fragments it hands out lazily.
   */
  private final class HomeActivitySubcomponentImpl
      implements BindingActivityModule_HomeActivity.HomeActivitySubcomponent {
    /**
     * Unscoped use-case provider shared by the address-book presenter, the me fragment and the
     * see-around fragment providers; each get makes a new UserGetOwn.
     */
    private Provider<UserGetOwn> userGetOwnProvider;

    private Provider<ChatGetConversationList> chatGetConversationListProvider;

    private Provider<ConversationListPresenter> conversationListPresenterProvider;

    private Provider<UserGetFreeContactList> userGetFreeContactListProvider;

    private Provider<UserGetOrganizeMemberList> userGetOrganizeMemberListProvider;

    private Provider<UserChangeFreeAccount> userChangeFreeAccountProvider;

    private Provider<GroupGetGroupsCount> groupGetGroupsCountProvider;

    /**
     * Unscoped; each get builds a new AddressBookPresenter from five new use cases.
     */
    private Provider<AddressBookPresenter> addressBookPresenterProvider;

    /**
     * Fragment providers below build fragments through their constructors; each get makes a new
     * fragment.
     */
    private Provider<MeFragment> meFragmentProvider;

    private Provider<ConversationListFragment> conversationListFragmentProvider;

    private Provider<AddressBookFragment> addressBookFragmentProvider;

    private Provider<SeeAroundFragment> seeAroundFragmentProvider;

    private Provider<
            HomeActivityModule_ConversationListFragment.ConversationListFragmentSubcomponent.Builder>
        conversationListFragmentSubcomponentBuilderProvider;

    private Provider<HomeActivityModule_MeFragment.MeFragmentSubcomponent.Builder>
        meFragmentSubcomponentBuilderProvider;

    private Provider<HomeActivityModule_BuddiesFragment.AddressBookFragmentSubcomponent.Builder>
        addressBookFragmentSubcomponentBuilderProvider;

    private Provider<
            HomeActivityModule_SeeAroundFragment.SeeAroundFragmentSubcomponent.Builder>
        seeAroundFragmentSubcomponentBuilderProvider;

    /**
     * Provider of the four-entry fragment map, used by dispatchingAndroidInjectorProvider for the
     * constructor-built fragments.
     */
    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
        fragmentMapProvider;

    /**
     * Unscoped: each get yields a new DispatchingAndroidInjector over the fragment map.
     */
    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    /**
     * Runs the fragment wiring during construction, so all fields are ready before inject is
     * called.
     */
    private HomeActivitySubcomponentImpl(HomeActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Order again matters: the fragment map needs the four builder providers, the injector needs
     * the map, presenters need their use cases, and fragments need the injector, Navigator and
     * presenters.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final HomeActivitySubcomponentBuilder builder) {
      // Each get returns a new fragment subcomponent builder, mirroring the activity-level
      // pattern.
      this.conversationListFragmentSubcomponentBuilderProvider =
          new Provider<HomeActivityModule_ConversationListFragment
              .ConversationListFragmentSubcomponent.Builder>() {
            @Override
            public HomeActivityModule_ConversationListFragment.ConversationListFragmentSubcomponent
                    .Builder
                get() {
              return new ConversationListFragmentSubcomponentBuilder();
            }
          };
      this.meFragmentSubcomponentBuilderProvider =
          new Provider<HomeActivityModule_MeFragment.MeFragmentSubcomponent.Builder>() {
            @Override
            public HomeActivityModule_MeFragment.MeFragmentSubcomponent.Builder get() {
              return new MeFragmentSubcomponentBuilder();
            }
          };
      this.addressBookFragmentSubcomponentBuilderProvider =
          new Provider<HomeActivityModule_BuddiesFragment.AddressBookFragmentSubcomponent.Builder>() {
            @Override
            public HomeActivityModule_BuddiesFragment.AddressBookFragmentSubcomponent.Builder get() {
              return new AddressBookFragmentSubcomponentBuilder();
            }
          };
      this.seeAroundFragmentSubcomponentBuilderProvider =
          new Provider<HomeActivityModule_SeeAroundFragment.SeeAroundFragmentSubcomponent.Builder>() {
            @Override
            public HomeActivityModule_SeeAroundFragment.SeeAroundFragmentSubcomponent.Builder get() {
              return new SeeAroundFragmentSubcomponentBuilder();
            }
          };
      // Same four fragment classes as the map built in injectHomeActivity, but held as a Provider
      // of the map; builder(4) is the expected entry count.
      this.fragmentMapProvider =
          MapProviderFactory
              .<Class<? extends Fragment>,
                      AndroidInjector.Factory<? extends Fragment>>
                  builder(4)
              .put(ConversationListFragment.class, (Provider) conversationListFragmentSubcomponentBuilderProvider)
              .put(MeFragment.class, (Provider) meFragmentSubcomponentBuilderProvider)
              .put(AddressBookFragment.class, (Provider) addressBookFragmentSubcomponentBuilderProvider)
              .put(SeeAroundFragment.class, (Provider) seeAroundFragmentSubcomponentBuilderProvider)
              .build();
      // Feeds the constructor-built fragments' fragment injector.
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(fragmentMapProvider);
      // The outer component's memoized repositories, executor and UI thread are passed in, so
      // every use case made here shares them.
      this.userGetOwnProvider =
          UserGetOwn_Factory.create(
              provideAccountRepositoryProvider,
              provideUserRepositoryProvider,
              (Provider) jobExecutorProvider,
              (Provider) uIThreadProvider);
      // Conversation-list use case over the chat, user and group repositories.
      this.chatGetConversationListProvider =
          ChatGetConversationList_Factory.create(
              (Provider) chatDataRepositoryProvider,
              provideUserRepositoryProvider,
              provideGroupRepositoryProvider,
              (Provider) jobExecutorProvider,
              (Provider) uIThreadProvider);
      // Each get makes a new presenter around a new conversation-list use case.
      this.conversationListPresenterProvider =
          ConversationListPresenter_Factory.create(chatGetConversationListProvider);
      this.userGetFreeContactListProvider =
          UserGetFreeContactList_Factory.create(
              provideAccountRepositoryProvider,
              provideUserRepositoryProvider,
              (Provider) jobExecutorProvider,
              (Provider) uIThreadProvider);
      this.userGetOrganizeMemberListProvider =
          UserGetOrganizeMemberList_Factory.create(
              provideAccountRepositoryProvider,
              provideUserRepositoryProvider,
              (Provider) jobExecutorProvider,
              (Provider) uIThreadProvider);
      this.userChangeFreeAccountProvider =
          UserChangeFreeAccount_Factory.create(
              provideAccountRepositoryProvider,
              provideUserRepositoryProvider,
              (Provider) jobExecutorProvider,
              (Provider) uIThreadProvider);
      // Group count needs only the group repository besides the executor and UI thread.
      this.groupGetGroupsCountProvider =
          GroupGetGroupsCount_Factory.create(
              provideGroupRepositoryProvider, (Provider) jobExecutorProvider, (Provider) uIThreadProvider);
      // Address-book presenter from five use-case providers: own user, free contacts, organize
      // members, free-account change and group count.
      this.addressBookPresenterProvider =
          AddressBookPresenter_Factory.create(
              userGetOwnProvider,
              userGetFreeContactListProvider,
              userGetOrganizeMemberListProvider,
              userChangeFreeAccountProvider,
              groupGetGroupsCountProvider);
      // MeFragment's constructor takes the fragment injector, the Navigator and a UserGetOwn
      // provider.
      this.meFragmentProvider =
          MeFragment_Factory.create(
              dispatchingAndroidInjectorProvider, navigatorProvider, userGetOwnProvider);
      // ConversationListFragment's constructor takes the fragment injector, Navigator and a
      // presenter provider.
      this.conversationListFragmentProvider =
          ConversationListFragment_Factory.create(
              dispatchingAndroidInjectorProvider,
              navigatorProvider,
              conversationListPresenterProvider);
      // AddressBookFragment's constructor takes the fragment injector, Navigator and a presenter
      // provider.
      this.addressBookFragmentProvider =
          AddressBookFragment_Factory.create(
              dispatchingAndroidInjectorProvider, navigatorProvider, addressBookPresenterProvider);
      // SeeAroundFragment's constructor takes only a UserGetOwn provider, with no injector or
      // Navigator.
      this.seeAroundFragmentProvider = SeeAroundFragment_Factory.create(userGetOwnProvider);
    }

    /**
     * Called by the dispatcher once the subcomponent is built for this activity.
     */
    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    /**
     * Sets, in order, the support fragment injector, the framework fragment injector, the
     * Navigator, the home presenter and four lazy fragments.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      // A four-entry map, so support fragments of these four classes can be injected through this
      // activity; any other support fragment class throws.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              MapBuilder
                  .<Class<? extends Fragment>,
                      Provider<AndroidInjector.Factory<? extends Fragment>>>
                          newMapBuilder(4)
                  .put(
                      ConversationListFragment.class,
                      (Provider) conversationListFragmentSubcomponentBuilderProvider)
                  .put(MeFragment.class, (Provider) meFragmentSubcomponentBuilderProvider)
                  .put(
                      AddressBookFragment.class,
                      (Provider) addressBookFragmentSubcomponentBuilderProvider)
                  .put(
                      SeeAroundFragment.class,
                      (Provider) seeAroundFragmentSubcomponentBuilderProvider)
                  .build()));
      // Framework fragments are never mapped here; asking for one throws.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      // The home presenter is built now from four new use cases: app launch, own user, client
      // state listening and unread message count.
      HomeActivity_MembersInjector.injectMHomePresenter(
          instance,
          HomePresenter_Factory.newHomePresenter(
              LaunchAppUseCase_Factory.newLaunchAppUseCase(
                  provideAccountRepositoryProvider.get(),
                  clientDataRepositoryProvider.get(),
                  provideUserRepositoryProvider.get(),
                  jobExecutorProvider.get(),
                  uIThreadProvider.get()),
              UserGetOwn_Factory.newUserGetOwn(
                  provideAccountRepositoryProvider.get(),
                  provideUserRepositoryProvider.get(),
                  jobExecutorProvider.get(),
                  uIThreadProvider.get()),
              ClientListenState_Factory.newClientListenState(
                  clientDataRepositoryProvider.get(),
                  jobExecutorProvider.get(),
                  uIThreadProvider.get()),
              ChatGetUnReadMessageCount_Factory.newChatGetUnReadMessageCount(
                  chatDataRepositoryProvider.get(),
                  jobExecutorProvider.get(),
                  uIThreadProvider.get())));
      // DoubleCheck.lazy delays construction: no fragment is built until HomeActivity calls get,
      // and that Lazy then returns the same fragment for this activity instance.
      HomeActivity_MembersInjector.injectMLazyBuddiesFragment(
          instance, DoubleCheck.lazy(addressBookFragmentProvider));
      HomeActivity_MembersInjector.injectMLazySeeAroundFragment(
          instance, DoubleCheck.lazy(seeAroundFragmentProvider));
      HomeActivity_MembersInjector.injectMLazyMeFragment(
          instance, DoubleCheck.lazy(meFragmentProvider));
      HomeActivity_MembersInjector.injectMLazyConversationListFragment(
          instance, DoubleCheck.lazy(conversationListFragmentProvider));
      return instance;
    }

    /**
     * Fragment builders live inside the home subcomponent so their subcomponents can reach its
     * builder providers as well as the outer singletons.
     */
    private final class ConversationListFragmentSubcomponentBuilder
        extends HomeActivityModule_ConversationListFragment.ConversationListFragmentSubcomponent
            .Builder {
      private ConversationListFragment seedInstance;

      @Override
      public HomeActivityModule_ConversationListFragment.ConversationListFragmentSubcomponent
          build() {
        // An unseeded build throws with the fragment class name.
        if (seedInstance == null) {
          throw new IllegalStateException(
              ConversationListFragment.class.getCanonicalName() + " must be set");
        }
        return new ConversationListFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ConversationListFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Builder for MeFragment; same seed-then-build contract.
     */
    private final class MeFragmentSubcomponentBuilder
        extends HomeActivityModule_MeFragment.MeFragmentSubcomponent.Builder {
      private MeFragment seedInstance;

      @Override
      public HomeActivityModule_MeFragment.MeFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MeFragment.class.getCanonicalName() + " must be set");
        }
        return new MeFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MeFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Builder for AddressBookFragment; keyed in the maps by AddressBookFragment.
     */
    private final class AddressBookFragmentSubcomponentBuilder
        extends HomeActivityModule_BuddiesFragment.AddressBookFragmentSubcomponent.Builder {
      private AddressBookFragment seedInstance;

      @Override
      public HomeActivityModule_BuddiesFragment.AddressBookFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              AddressBookFragment.class.getCanonicalName() + " must be set");
        }
        return new AddressBookFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AddressBookFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Builder for SeeAroundFragment.
     */
    private final class SeeAroundFragmentSubcomponentBuilder
        extends HomeActivityModule_SeeAroundFragment.SeeAroundFragmentSubcomponent.Builder {
      private SeeAroundFragment seedInstance;

      @Override
      public HomeActivityModule_SeeAroundFragment.SeeAroundFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              SeeAroundFragment.class.getCanonicalName() + " must be set");
        }
        return new SeeAroundFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SeeAroundFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Members injection for a ConversationListFragment the framework asks to inject.
     */
    private final class ConversationListFragmentSubcomponentImpl
        implements HomeActivityModule_ConversationListFragment.ConversationListFragmentSubcomponent {
      private ConversationListFragmentSubcomponentImpl(
          ConversationListFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(ConversationListFragment fragment) {
        injectConversationListFragment(fragment);
      }

      /**
       * Sets the child fragment injector, the Navigator and a new presenter, in that order.
       */
      private ConversationListFragment injectConversationListFragment(
          ConversationListFragment instance) {
        // The child map repeats the home activity's four entries through
        // HomeActivitySubcomponentImpl.this, so a nested fragment of one of those four classes can
        // be injected through this fragment.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance,
            DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
                MapBuilder
                    .<Class<? extends Fragment>,
                        Provider<AndroidInjector.Factory<? extends Fragment>>>
                            newMapBuilder(4)
                    .put(
                        ConversationListFragment.class,
                        (Provider) HomeActivitySubcomponentImpl.this
                            .conversationListFragmentSubcomponentBuilderProvider)
                    .put(
                        MeFragment.class,
                        (Provider) HomeActivitySubcomponentImpl.this.meFragmentSubcomponentBuilderProvider)
                    .put(
                        AddressBookFragment.class,
                        (Provider) HomeActivitySubcomponentImpl.this
                            .addressBookFragmentSubcomponentBuilderProvider)
                    .put(
                        SeeAroundFragment.class,
                        (Provider) HomeActivitySubcomponentImpl.this
                            .seeAroundFragmentSubcomponentBuilderProvider)
                    .build()));
        // mNavigator comes from the base fragment's members injector and is the shared Navigator.
        BaseFragment_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
        // A new presenter over a new conversation-list use case per injection; nothing is reused
        // from the home subcomponent's presenter provider.
        ConversationListFragment_MembersInjector.injectMPresenter(
            instance,
            ConversationListPresenter_Factory.newConversationListPresenter(
                ChatGetConversationList_Factory.newChatGetConversationList(
                    chatDataRepositoryProvider.get(),
                    provideUserRepositoryProvider.get(),
                    provideGroupRepositoryProvider.get(),
                    jobExecutorProvider.get(),
                    uIThreadProvider.get())));
        return instance;
      }
    }

    /**
     * Members injection for MeFragment.
     */
    private final class MeFragmentSubcomponentImpl
        implements HomeActivityModule_MeFragment.MeFragmentSubcomponent {
      private MeFragmentSubcomponentImpl(MeFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(MeFragment fragment) {
        injectMeFragment(fragment);
      }

      private MeFragment injectMeFragment(MeFragment instance) {
        // Same four-entry child map as the other home fragments.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance,
            DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
                MapBuilder
                    .<Class<? extends Fragment>,
                        Provider<AndroidInjector.Factory<? extends Fragment>>>
                            newMapBuilder(4)
                    .put(
                        ConversationListFragment.class,
                        (Provider) HomeActivitySubcomponentImpl.this
                            .conversationListFragmentSubcomponentBuilderProvider)
                    .put(
                        MeFragment.class,
                        (Provider) HomeActivitySubcomponentImpl.this.meFragmentSubcomponentBuilderProvider)
                    .put(
                        AddressBookFragment.class,
                        (Provider) HomeActivitySubcomponentImpl.this
                            .addressBookFragmentSubcomponentBuilderProvider)
                    .put(
                        SeeAroundFragment.class,
                        (Provider) HomeActivitySubcomponentImpl.this
                            .seeAroundFragmentSubcomponentBuilderProvider)
                    .build()));
        BaseFragment_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
        // A new UserGetOwn built directly from the outer singletons.
        MeFragment_MembersInjector.injectMUserGetOwn(
            instance,
            UserGetOwn_Factory.newUserGetOwn(
                provideAccountRepositoryProvider.get(),
                provideUserRepositoryProvider.get(),
                jobExecutorProvider.get(),
                uIThreadProvider.get()));
        return instance;
      }
    }

    /**
     * Members injection for AddressBookFragment.
     */
    private final class AddressBookFragmentSubcomponentImpl
        implements HomeActivityModule_BuddiesFragment.AddressBookFragmentSubcomponent {
      private AddressBookFragmentSubcomponentImpl(AddressBookFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(AddressBookFragment fragment) {
        injectAddressBookFragment(fragment);
      }

      private AddressBookFragment injectAddressBookFragment(AddressBookFragment instance) {
        // Same four-entry child map, reaching the home subcomponent's builder providers.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance,
            DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
                MapBuilder
                    .<Class<? extends Fragment>,
                        Provider<AndroidInjector.Factory<? extends Fragment>>>
                            newMapBuilder(4)
                    .put(
                        ConversationListFragment.class,
                        (Provider) HomeActivitySubcomponentImpl.this
                            .conversationListFragmentSubcomponentBuilderProvider)
                    .put(
                        MeFragment.class,
                        (Provider) HomeActivitySubcomponentImpl.this.meFragmentSubcomponentBuilderProvider)
                    .put(
                        AddressBookFragment.class,
                        (Provider) HomeActivitySubcomponentImpl.this
                            .addressBookFragmentSubcomponentBuilderProvider)
                    .put(
                        SeeAroundFragment.class,
                        (Provider) HomeActivitySubcomponentImpl.this
                            .seeAroundFragmentSubcomponentBuilderProvider)
                    .build()));
        BaseFragment_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
        // The presenter is created with its constructor directly, from five new use cases built
        // from the outer singletons.
        AddressBookFragment_MembersInjector.injectMPresenter(
            instance,
            new AddressBookPresenter(
                UserGetOwn_Factory.newUserGetOwn(
                    provideAccountRepositoryProvider.get(),
                    provideUserRepositoryProvider.get(),
                    jobExecutorProvider.get(),
                    uIThreadProvider.get()),
                UserGetFreeContactList_Factory.newUserGetFreeContactList(
                    provideAccountRepositoryProvider.get(),
                    provideUserRepositoryProvider.get(),
                    jobExecutorProvider.get(),
                    uIThreadProvider.get()),
                UserGetOrganizeMemberList_Factory.newUserGetOrganizeMemberList(
                    provideAccountRepositoryProvider.get(),
                    provideUserRepositoryProvider.get(),
                    jobExecutorProvider.get(),
                    uIThreadProvider.get()),
                UserChangeFreeAccount_Factory.newUserChangeFreeAccount(
                    provideAccountRepositoryProvider.get(),
                    provideUserRepositoryProvider.get(),
                    jobExecutorProvider.get(),
                    uIThreadProvider.get()),
                GroupGetGroupsCount_Factory.newGroupGetGroupsCount(
                    provideGroupRepositoryProvider.get(),
                    jobExecutorProvider.get(),
                    uIThreadProvider.get())));
        return instance;
      }
    }

    /**
     * Members injection for SeeAroundFragment.
     */
    private final class SeeAroundFragmentSubcomponentImpl
        implements HomeActivityModule_SeeAroundFragment.SeeAroundFragmentSubcomponent {
      private SeeAroundFragmentSubcomponentImpl(SeeAroundFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SeeAroundFragment fragment) {
        injectSeeAroundFragment(fragment);
      }

      /**
       * Sets only mUserGetOwn: unlike the other three home fragments it gets no child fragment
       * injector and no Navigator here.
       */
      private SeeAroundFragment injectSeeAroundFragment(SeeAroundFragment instance) {
        SeeAroundFragment_MembersInjector.injectMUserGetOwn(
            instance,
            UserGetOwn_Factory.newUserGetOwn(
                provideAccountRepositoryProvider.get(),
                provideUserRepositoryProvider.get(),
                jobExecutorProvider.get(),
                uIThreadProvider.get()));
        return instance;
      }
    }
  }

  /**
   * Builder for LaunchActivity.
   */
  private final class LaunchActivitySubcomponentBuilder
      extends BindingActivityModule_LaunchActivity.LaunchActivitySubcomponent.Builder {
    private LaunchActivity seedInstance;

    @Override
    public BindingActivityModule_LaunchActivity.LaunchActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LaunchActivity.class.getCanonicalName() + " must be set");
      }
      return new LaunchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LaunchActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent that gives LaunchActivity nothing beyond the fragment injectors and Navigator.
   */
  private final class LaunchActivitySubcomponentImpl
      implements BindingActivityModule_LaunchActivity.LaunchActivitySubcomponent {
    private LaunchActivitySubcomponentImpl(LaunchActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(LaunchActivity activity) {
      injectLaunchActivity(activity);
    }

    /**
     * Empty support and framework fragment maps, then the shared Navigator.
     */
    private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      return instance;
    }
  }

  /**
   * Builder for SignInActivity; keyed by that class in the activity map.
   */
  private final class SignInActivitySubcomponentBuilder
      extends BindingActivityModule_LoginActivity.SignInActivitySubcomponent.Builder {
    private SignInActivity seedInstance;

    @Override
    public BindingActivityModule_LoginActivity.SignInActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SignInActivity.class.getCanonicalName() + " must be set");
      }
      return new SignInActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignInActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Sign-in subcomponent; its presenter is new per injection.
   */
  private final class SignInActivitySubcomponentImpl
      implements BindingActivityModule_LoginActivity.SignInActivitySubcomponent {
    private SignInActivitySubcomponentImpl(SignInActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(SignInActivity activity) {
      injectSignInActivity(activity);
    }

    /**
     * Sets fragment injectors, Navigator and then the sign-in presenter.
     */
    private SignInActivity injectSignInActivity(SignInActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      // Presenter from the shared input checker, new sign-in, account-initialize and auth-code use
      // cases, and the shared reason mapper; the sign-in use case reads the account, client and
      // user repositories.
      SignInActivity_MembersInjector.injectMSignInPresenter(
          instance,
          SignInPresenter_Factory.newSignInPresenter(
              userInputCheckerProvider.get(),
              SignInUseCase_Factory.newSignInUseCase(
                  provideAccountRepositoryProvider.get(),
                  clientDataRepositoryProvider.get(),
                  provideUserRepositoryProvider.get(),
                  jobExecutorProvider.get(),
                  uIThreadProvider.get()),
              AccountInitialize_Factory.newAccountInitialize(
                  provideAccountRepositoryProvider.get(),
                  jobExecutorProvider.get(),
                  uIThreadProvider.get()),
              AccountRequestAuthCode_Factory.newAccountRequestAuthCode(
                  provideAccountRepositoryProvider.get(),
                  jobExecutorProvider.get(),
                  uIThreadProvider.get()),
              useCaseReasonMapperProvider.get()));
      return instance;
    }
  }

  /**
   * Builder for SignUpActivity.
   */
  private final class SignUpActivitySubcomponentBuilder
      extends BindingActivityModule_SignUpActivity.SignUpActivitySubcomponent.Builder {
    private SignUpActivity seedInstance;

    @Override
    public BindingActivityModule_SignUpActivity.SignUpActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SignUpActivity.class.getCanonicalName() + " must be set");
      }
      return new SignUpActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignUpActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Sign-up subcomponent.
   */
  private final class SignUpActivitySubcomponentImpl
      implements BindingActivityModule_SignUpActivity.SignUpActivitySubcomponent {
    private SignUpActivitySubcomponentImpl(SignUpActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(SignUpActivity activity) {
      injectSignUpActivity(activity);
    }

    /**
     * Same order as sign-in: fragment injectors, Navigator, presenter.
     */
    private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      // Built from the same five collaborators as the sign-in presenter, including a new
      // SignInUseCase, not the sign-up use case.
      SignUpActivity_MembersInjector.injectMSignUpPresenter(
          instance,
          SignUpPresenter_Factory.newSignUpPresenter(
              userInputCheckerProvider.get(),
              SignInUseCase_Factory.newSignInUseCase(
                  provideAccountRepositoryProvider.get(),
                  clientDataRepositoryProvider.get(),
                  provideUserRepositoryProvider.get(),
                  jobExecutorProvider.get(),
                  uIThreadProvider.get()),
              AccountInitialize_Factory.newAccountInitialize(
                  provideAccountRepositoryProvider.get(),
                  jobExecutorProvider.get(),
                  uIThreadProvider.get()),
              AccountRequestAuthCode_Factory.newAccountRequestAuthCode(
                  provideAccountRepositoryProvider.get(),
                  jobExecutorProvider.get(),
                  uIThreadProvider.get()),
              useCaseReasonMapperProvider.get()));
      return instance;
    }
  }

  /**
   * Builder for VerifyActivity.
   */
  private final class VerifyActivitySubcomponentBuilder
      extends BindingActivityModule_VerifyActivity.VerifyActivitySubcomponent.Builder {
    private VerifyActivity seedInstance;

    @Override
    public BindingActivityModule_VerifyActivity.VerifyActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(VerifyActivity.class.getCanonicalName() + " must be set");
      }
      return new VerifyActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VerifyActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Verify subcomponent.
   */
  private final class VerifyActivitySubcomponentImpl
      implements BindingActivityModule_VerifyActivity.VerifyActivitySubcomponent {
    private VerifyActivitySubcomponentImpl(VerifyActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(VerifyActivity activity) {
      injectVerifyActivity(activity);
    }

    /**
     * Fragment injectors, Navigator, then the verify presenter.
     */
    private VerifyActivity injectVerifyActivity(VerifyActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      // Presenter from an opened-account lookup, the sign-up use case, a countdown, the auth-code
      // request and the shared reason mapper; the countdown takes only the executor and UI thread.
      VerifyActivity_MembersInjector.injectMVerifyPresenter(
          instance,
          VerifyPresenter_Factory.newVerifyPresenter(
              ClientGetOpenedAccount_Factory.newClientGetOpenedAccount(
                  provideAccountRepositoryProvider.get(),
                  jobExecutorProvider.get(),
                  uIThreadProvider.get()),
              SignUpUseCase_Factory.newSignUpUseCase(
                  provideAccountRepositoryProvider.get(),
                  clientDataRepositoryProvider.get(),
                  provideUserRepositoryProvider.get(),
                  jobExecutorProvider.get(),
                  uIThreadProvider.get()),
              ToolCountDown_Factory.newToolCountDown(
                  jobExecutorProvider.get(), uIThreadProvider.get()),
              AccountRequestAuthCode_Factory.newAccountRequestAuthCode(
                  provideAccountRepositoryProvider.get(),
                  jobExecutorProvider.get(),
                  uIThreadProvider.get()),
              useCaseReasonMapperProvider.get()));
      return instance;
    }
  }

  /**
   * Builder for MeDetailActivity.
   */
  private final class MeDetailActivitySubcomponentBuilder
      extends BindingActivityModule_MeDetailActivity.MeDetailActivitySubcomponent.Builder {
    private MeDetailActivity seedInstance;

    @Override
    public BindingActivityModule_MeDetailActivity.MeDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MeDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new MeDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MeDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Me-detail subcomponent.
   */
  private final class MeDetailActivitySubcomponentImpl
      implements BindingActivityModule_MeDetailActivity.MeDetailActivitySubcomponent {
    private MeDetailActivitySubcomponentImpl(MeDetailActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(MeDetailActivity activity) {
      injectMeDetailActivity(activity);
    }

    /**
     * Fragment injectors, Navigator, then the me-detail presenter.
     */
    private MeDetailActivity injectMeDetailActivity(MeDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      // Presenter from sign-out, profile change and own-user use cases; sign-out reads only the
      // client repository, while profile change also needs the file service repository.
      MeDetailActivity_MembersInjector.injectMMeDetailPresenter(
          instance,
          MeDetailPresenter_Factory.newMeDetailPresenter(
              SignOutUseCase_Factory.newSignOutUseCase(
                  clientDataRepositoryProvider.get(),
                  jobExecutorProvider.get(),
                  uIThreadProvider.get()),
              UserChangeProfile_Factory.newUserChangeProfile(
                  fileServiceDataRepositoryProvider.get(),
                  provideAccountRepositoryProvider.get(),
                  provideUserRepositoryProvider.get(),
                  jobExecutorProvider.get(),
                  uIThreadProvider.get()),
              UserGetOwn_Factory.newUserGetOwn(
                  provideAccountRepositoryProvider.get(),
                  provideUserRepositoryProvider.get(),
                  jobExecutorProvider.get(),
                  uIThreadProvider.get())));
      return instance;
    }
  }

  /**
   * Builder for OrganizeActivity.
   */
  private final class OrganizeActivitySubcomponentBuilder
      extends BindingActivityModule_OrganizeActivity.OrganizeActivitySubcomponent.Builder {
    private OrganizeActivity seedInstance;

    @Override
    public BindingActivityModule_OrganizeActivity.OrganizeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OrganizeActivity.class.getCanonicalName() + " must be set");
      }
      return new OrganizeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OrganizeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Organize subcomponent.
   */
  private final class OrganizeActivitySubcomponentImpl
      implements BindingActivityModule_OrganizeActivity.OrganizeActivitySubcomponent {
    private OrganizeActivitySubcomponentImpl(OrganizeActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(OrganizeActivity activity) {
      injectOrganizeActivity(activity);
    }

    /**
     * Fragment injectors, Navigator, then the organize presenter.
     */
    private OrganizeActivity injectOrganizeActivity(OrganizeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      // Presenter from two new use cases: own user and organize member list, both over the account
      // and user repositories.
      OrganizeActivity_MembersInjector.injectMOrganizePresenter(
          instance,
          OrganizePresenter_Factory.newOrganizePresenter(
              UserGetOwn_Factory.newUserGetOwn(
                  provideAccountRepositoryProvider.get(),
                  provideUserRepositoryProvider.get(),
                  jobExecutorProvider.get(),
                  uIThreadProvider.get()),
              UserGetOrganizeMemberList_Factory.newUserGetOrganizeMemberList(
                  provideAccountRepositoryProvider.get(),
                  provideUserRepositoryProvider.get(),
                  jobExecutorProvider.get(),
                  uIThreadProvider.get())));
      return instance;
    }
  }

  /**
   * Builder for ChatActivity.
   */
  private final class ChatActivitySubcomponentBuilder
      extends BindingActivityModule_ChatActivity.ChatActivitySubcomponent.Builder {
    private ChatActivity seedInstance;

    @Override
    public BindingActivityModule_ChatActivity.ChatActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ChatActivity.class.getCanonicalName() + " must be set");
      }
      return new ChatActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChatActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Chat subcomponent; the heaviest presenter in the graph.
   */
  private final class ChatActivitySubcomponentImpl
      implements BindingActivityModule_ChatActivity.ChatActivitySubcomponent {
    private ChatActivitySubcomponentImpl(ChatActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ChatActivity activity) {
      injectChatActivity(activity);
    }

    /**
     * Fragment injectors, Navigator, then the chat presenter.
     */
    private ChatActivity injectChatActivity(ChatActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      // Presenter from four new use cases (chat instance, send message, send file, receive file),
      // the shared phone formatter and a new chat model mapper; the file use cases also take the
      // file service repository.
      ChatActivity_MembersInjector.injectMChatPresenter(
          instance,
          ChatPresenter_Factory.newChatPresenter(
              ChatGetInstance_Factory.newChatGetInstance(
                  chatDataRepositoryProvider.get(),
                  provideUserRepositoryProvider.get(),
                  provideGroupRepositoryProvider.get(),
                  provideAccountRepositoryProvider.get(),
                  jobExecutorProvider.get(),
                  uIThreadProvider.get()),
              ChatSendMessage_Factory.newChatSendMessage(
                  chatDataRepositoryProvider.get(),
                  provideAccountRepositoryProvider.get(),
                  provideUserRepositoryProvider.get(),
                  jobExecutorProvider.get(),
                  uIThreadProvider.get()),
              ChatSendFile_Factory.newChatSendFile(
                  fileServiceDataRepositoryProvider.get(),
                  chatDataRepositoryProvider.get(),
                  provideAccountRepositoryProvider.get(),
                  provideUserRepositoryProvider.get(),
                  jobExecutorProvider.get(),
                  uIThreadProvider.get()),
              ChatReceiveFile_Factory.newChatReceiveFile(
                  chatDataRepositoryProvider.get(),
                  fileServiceDataRepositoryProvider.get(),
                  jobExecutorProvider.get(),
                  uIThreadProvider.get()),
              phoneAccountFormatterProvider.get(),
              ChatModelDataMapper_Factory.newChatModelDataMapper()));
      return instance;
    }
  }

  /**
   * Builder for AboutActivity.
   */
  private final class AboutActivitySubcomponentBuilder
      extends BindingActivityModule_AboutActivity.AboutActivitySubcomponent.Builder {
    private AboutActivity seedInstance;

    @Override
    public BindingActivityModule_AboutActivity.AboutActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AboutActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AboutActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * About subcomponent: fragment injectors and Navigator only.
   */
  private final class AboutActivitySubcomponentImpl
      implements BindingActivityModule_AboutActivity.AboutActivitySubcomponent {
    private AboutActivitySubcomponentImpl(AboutActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(AboutActivity activity) {
      injectAboutActivity(activity);
    }

    /**
     * Empty fragment maps, then the shared Navigator.
     */
    private AboutActivity injectAboutActivity(AboutActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      return instance;
    }
  }

  /**
   * Builder for GroupListActivity.
   */
  private final class GroupListActivitySubcomponentBuilder
      extends BindingActivityModule_GroupListActivity.GroupListActivitySubcomponent.Builder {
    private GroupListActivity seedInstance;

    @Override
    public BindingActivityModule_GroupListActivity.GroupListActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(GroupListActivity.class.getCanonicalName() + " must be set");
      }
      return new GroupListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GroupListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Group list subcomponent; it holds one fragment builder provider so GroupListFragment can be
   * injected through the activity.
   */
  private final class GroupListActivitySubcomponentImpl
      implements BindingActivityModule_GroupListActivity.GroupListActivitySubcomponent {
    /**
     * Each get returns a new GroupListFragment subcomponent builder.
     */
    private Provider<
            GroupListActivityModule_GroupListFragment.GroupListFragmentSubcomponent.Builder>
        groupListFragmentSubcomponentBuilderProvider;

    /**
     * Runs initialize so the fragment builder provider exists before inject builds the fragment
     * map.
     */
    private GroupListActivitySubcomponentImpl(GroupListActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Only one provider to assign; nothing else in this subcomponent is prepared ahead of time.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final GroupListActivitySubcomponentBuilder builder) {
      this.groupListFragmentSubcomponentBuilderProvider =
          new Provider<GroupListActivityModule_GroupListFragment.GroupListFragmentSubcomponent
              .Builder>() {
            @Override
            public GroupListActivityModule_GroupListFragment.GroupListFragmentSubcomponent.Builder
                get() {
              return new GroupListFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(GroupListActivity activity) {
      injectGroupListActivity(activity);
    }

    /**
     * Fragment injectors then Navigator; no presenter is set on the activity itself.
     */
    private GroupListActivity injectGroupListActivity(GroupListActivity instance) {
      // singletonMap: only GroupListFragment may be injected through this activity; any other
      // support fragment class throws.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      singletonMap(
                          GroupListFragment.class,
                          (Provider) groupListFragmentSubcomponentBuilderProvider)));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      return instance;
    }

    /**
     * Builder for GroupListFragment, nested so its subcomponent can read the activity
     * subcomponent's builder provider.
     */
    private final class GroupListFragmentSubcomponentBuilder
        extends GroupListActivityModule_GroupListFragment.GroupListFragmentSubcomponent.Builder {
      private GroupListFragment seedInstance;

      @Override
      public GroupListActivityModule_GroupListFragment.GroupListFragmentSubcomponent build() {
        // An unseeded build throws with the fragment class name.
        if (seedInstance == null) {
          throw new IllegalStateException(GroupListFragment.class.getCanonicalName() + " must be set");
        }
        return new GroupListFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(GroupListFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Members injection for GroupListFragment.
     */
    private final class GroupListFragmentSubcomponentImpl
        implements GroupListActivityModule_GroupListFragment.GroupListFragmentSubcomponent {
      private GroupListFragmentSubcomponentImpl(GroupListFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(GroupListFragment fragment) {
        injectGroupListFragment(fragment);
      }

      /**
       * Child fragment injector, Navigator, then a new group list presenter.
       */
      private GroupListFragment injectGroupListFragment(GroupListFragment instance) {
        // The child map again maps only GroupListFragment, so a nested GroupListFragment can be
        // injected through its parent fragment.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance,
            DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
                Collections.<Class<? extends Fragment>,
                    Provider<AndroidInjector.Factory<? extends Fragment>>>
                        singletonMap(
                            GroupListFragment.class,
                            (Provider) GroupListActivitySubcomponentImpl.this
                                .groupListFragmentSubcomponentBuilderProvider)));
        BaseFragment_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
        // New presenter over a new group-list use case that reads the group repository.
        GroupListFragment_MembersInjector.injectMGroupListPresenter(
            instance,
            GroupListPresenter_Factory.newGroupListPresenter(
                GroupGetGroupList_Factory.newGroupGetGroupList(
                    provideGroupRepositoryProvider.get(),
                    jobExecutorProvider.get(),
                    uIThreadProvider.get())));
        return instance;
      }
    }
  }

  /**
   * Builder for CreateGroupActivity.
   */
  private final class CreateGroupActivitySubcomponentBuilder
      extends BindingActivityModule_CreateGroupActivity.CreateGroupActivitySubcomponent.Builder {
    private CreateGroupActivity seedInstance;

    @Override
    public BindingActivityModule_CreateGroupActivity.CreateGroupActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CreateGroupActivity.class.getCanonicalName() + " must be set");
      }
      return new CreateGroupActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CreateGroupActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Create-group subcomponent: fragment injectors and Navigator only.
   */
  private final class CreateGroupActivitySubcomponentImpl
      implements BindingActivityModule_CreateGroupActivity.CreateGroupActivitySubcomponent {
    private CreateGroupActivitySubcomponentImpl(CreateGroupActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(CreateGroupActivity activity) {
      injectCreateGroupActivity(activity);
    }

    /**
     * Empty fragment maps, then the shared Navigator.
     */
    private CreateGroupActivity injectCreateGroupActivity(CreateGroupActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      return instance;
    }
  }

  /**
   * Builder for UserPickerActivity.
   */
  private final class UserPickerActivitySubcomponentBuilder
      extends BindingActivityModule_UserChooserActivity.UserPickerActivitySubcomponent.Builder {
    private UserPickerActivity seedInstance;

    @Override
    public BindingActivityModule_UserChooserActivity.UserPickerActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UserPickerActivity.class.getCanonicalName() + " must be set");
      }
      return new UserPickerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserPickerActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * User picker subcomponent.
   */
  private final class UserPickerActivitySubcomponentImpl
      implements BindingActivityModule_UserChooserActivity.UserPickerActivitySubcomponent {
    private UserPickerActivitySubcomponentImpl(UserPickerActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(UserPickerActivity activity) {
      injectUserPickerActivity(activity);
    }

    /**
     * Fragment injectors, Navigator, then the picker presenter.
     */
    private UserPickerActivity injectUserPickerActivity(UserPickerActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      // Presenter from filtered user search, own user, group creation and user info use cases plus
      // the shared choose-user mapper; group creation reads both the group and chat repositories.
      UserPickerActivity_MembersInjector.injectMPresenter(
          instance,
          UserPickerPresenter_Factory.newUserPickerPresenter(
              UserGetAllWithFilter_Factory.newUserGetAllWithFilter(
                  provideUserRepositoryProvider.get(),
                  jobExecutorProvider.get(),
                  uIThreadProvider.get()),
              UserGetOwn_Factory.newUserGetOwn(
                  provideAccountRepositoryProvider.get(),
                  provideUserRepositoryProvider.get(),
                  jobExecutorProvider.get(),
                  uIThreadProvider.get()),
              GroupCreateUseCase_Factory.newGroupCreateUseCase(
                  provideGroupRepositoryProvider.get(),
                  chatDataRepositoryProvider.get(),
                  jobExecutorProvider.get(),
                  uIThreadProvider.get()),
              UserGetInfo_Factory.newUserGetInfo(
                  provideUserRepositoryProvider.get(),
                  jobExecutorProvider.get(),
                  uIThreadProvider.get()),
              chooseUserModelDataMapperProvider.get()));
      return instance;
    }
  }

  /**
   * Builder for UserInfoActivity.
   */
  private final class UserInfoActivitySubcomponentBuilder
      extends BindingActivityModule_UserInfoActivity.UserInfoActivitySubcomponent.Builder {
    private UserInfoActivity seedInstance;

    @Override
    public BindingActivityModule_UserInfoActivity.UserInfoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UserInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new UserInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * User info subcomponent.
   */
  private final class UserInfoActivitySubcomponentImpl
      implements BindingActivityModule_UserInfoActivity.UserInfoActivitySubcomponent {
    private UserInfoActivitySubcomponentImpl(UserInfoActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(UserInfoActivity activity) {
      injectUserInfoActivity(activity);
    }

    /**
     * Fragment injectors, Navigator, then the user info presenter.
     */
    private UserInfoActivity injectUserInfoActivity(UserInfoActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      // Presenter from new user-info and own-user use cases plus the shared user-info mapper; the
      // buddy-info screen builds its presenter the same way.
      UserInfoActivity_MembersInjector.injectMPresenter(
          instance,
          UserInfoPresenter_Factory.newUserInfoPresenter(
              UserGetInfo_Factory.newUserGetInfo(
                  provideUserRepositoryProvider.get(),
                  jobExecutorProvider.get(),
                  uIThreadProvider.get()),
              UserGetOwn_Factory.newUserGetOwn(
                  provideAccountRepositoryProvider.get(),
                  provideUserRepositoryProvider.get(),
                  jobExecutorProvider.get(),
                  uIThreadProvider.get()),
              userInfoModelDataMapperProvider.get()));
      return instance;
    }
  }

  /**
   * Builder for the me.detail ChangeThumbActivity.
   */
  private final class ChangeThumbActivitySubcomponentBuilder
      extends BindingActivityModule_ChangeThumbActivity.ChangeThumbActivitySubcomponent.Builder {
    private ChangeThumbActivity seedInstance;

    @Override
    public BindingActivityModule_ChangeThumbActivity.ChangeThumbActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ChangeThumbActivity.class.getCanonicalName() + " must be set");
      }
      return new ChangeThumbActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChangeThumbActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for the me.detail ChangeThumbActivity; the only screen given the FileManager and
   * FileSerializer directly.
   */
  private final class ChangeThumbActivitySubcomponentImpl
      implements BindingActivityModule_ChangeThumbActivity.ChangeThumbActivitySubcomponent {
    private ChangeThumbActivitySubcomponentImpl(ChangeThumbActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ChangeThumbActivity activity) {
      injectChangeThumbActivity(activity);
    }

    /**
     * Sets fragment injectors, Navigator, file manager, file serializer and two use cases, in that
     * order.
     */
    private ChangeThumbActivity injectChangeThumbActivity(ChangeThumbActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      // The same FileManager instance the caches and cloud API use.
      ChangeThumbActivity_MembersInjector.injectMFileManager(instance, fileManagerProvider.get());
      // The same FileSerializer the chat and file layers use.
      ChangeThumbActivity_MembersInjector.injectMFileSerializer(
          instance, fileSerializerProvider.get());
      // New own-user use case over the account and user repositories.
      ChangeThumbActivity_MembersInjector.injectMUserGetOwn(
          instance,
          UserGetOwn_Factory.newUserGetOwn(
              provideAccountRepositoryProvider.get(),
              provideUserRepositoryProvider.get(),
              jobExecutorProvider.get(),
              uIThreadProvider.get()));
      // New profile-change use case; it also reads the file service repository.
      ChangeThumbActivity_MembersInjector.injectMUserChangeProfile(
          instance,
          UserChangeProfile_Factory.newUserChangeProfile(
              fileServiceDataRepositoryProvider.get(),
              provideAccountRepositoryProvider.get(),
              provideUserRepositoryProvider.get(),
              jobExecutorProvider.get(),
              uIThreadProvider.get()));
      return instance;
    }
  }

  /**
   * Builder for AddFreeContactActivity.
   */
  private final class AddFreeContactActivitySubcomponentBuilder
      extends BindingActivityModule_AddFreeContactActivity.AddFreeContactActivitySubcomponent.Builder {
    private AddFreeContactActivity seedInstance;

    @Override
    public BindingActivityModule_AddFreeContactActivity.AddFreeContactActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AddFreeContactActivity.class.getCanonicalName() + " must be set");
      }
      return new AddFreeContactActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddFreeContactActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Add-free-contact subcomponent; this screen receives use cases directly rather than a
   * presenter.
   */
  private final class AddFreeContactActivitySubcomponentImpl
      implements BindingActivityModule_AddFreeContactActivity.AddFreeContactActivitySubcomponent {
    private AddFreeContactActivitySubcomponentImpl(
        AddFreeContactActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(AddFreeContactActivity activity) {
      injectAddFreeContactActivity(activity);
    }

    /**
     * Fragment injectors, Navigator, three new use cases and the shared choose-user mapper.
     */
    private AddFreeContactActivity injectAddFreeContactActivity(AddFreeContactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      // Free-account change over the account and user repositories.
      AddFreeContactActivity_MembersInjector.injectMUserChangeFreeAccount(
          instance,
          UserChangeFreeAccount_Factory.newUserChangeFreeAccount(
              provideAccountRepositoryProvider.get(),
              provideUserRepositoryProvider.get(),
              jobExecutorProvider.get(),
              uIThreadProvider.get()));
      // Contact list reads only the user repository.
      AddFreeContactActivity_MembersInjector.injectMUserGetContactList(
          instance,
          UserGetContactList_Factory.newUserGetContactList(
              provideUserRepositoryProvider.get(),
              jobExecutorProvider.get(),
              uIThreadProvider.get()));
      // Free contact list over the account and user repositories.
      AddFreeContactActivity_MembersInjector.injectMUserGetFreeContactList(
          instance,
          UserGetFreeContactList_Factory.newUserGetFreeContactList(
              provideAccountRepositoryProvider.get(),
              provideUserRepositoryProvider.get(),
              jobExecutorProvider.get(),
              uIThreadProvider.get()));
      // The same mapper instance the user picker presenter receives.
      AddFreeContactActivity_MembersInjector.injectMChooseUserModelDataMapper(
          instance, chooseUserModelDataMapperProvider.get());
      return instance;
    }
  }

  /**
   * Builder for Welfare1Activity.
   */
  private final class Welfare1ActivitySubcomponentBuilder
      extends BindingActivityModule_Welfare1Activity.Welfare1ActivitySubcomponent.Builder {
    private Welfare1Activity seedInstance;

    @Override
    public BindingActivityModule_Welfare1Activity.Welfare1ActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(Welfare1Activity.class.getCanonicalName() + " must be set");
      }
      return new Welfare1ActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(Welfare1Activity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Welfare1 subcomponent: fragment injectors and Navigator only.
   */
  private final class Welfare1ActivitySubcomponentImpl
      implements BindingActivityModule_Welfare1Activity.Welfare1ActivitySubcomponent {
    private Welfare1ActivitySubcomponentImpl(Welfare1ActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(Welfare1Activity activity) {
      injectWelfare1Activity(activity);
    }

    /**
     * Empty fragment maps, then the shared Navigator.
     */
    private Welfare1Activity injectWelfare1Activity(Welfare1Activity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      return instance;
    }
  }

  /**
   * Builder for WelfareFeedbackActivity.
   */
  private final class WelfareFeedbackActivitySubcomponentBuilder
      extends BindingActivityModule_WelfareFeedbackActivity.WelfareFeedbackActivitySubcomponent
          .Builder {
    private WelfareFeedbackActivity seedInstance;

    @Override
    public BindingActivityModule_WelfareFeedbackActivity.WelfareFeedbackActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            WelfareFeedbackActivity.class.getCanonicalName() + " must be set");
      }
      return new WelfareFeedbackActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WelfareFeedbackActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Welfare-feedback subcomponent: fragment injectors and Navigator only.
   */
  private final class WelfareFeedbackActivitySubcomponentImpl
      implements BindingActivityModule_WelfareFeedbackActivity.WelfareFeedbackActivitySubcomponent {
    private WelfareFeedbackActivitySubcomponentImpl(
        WelfareFeedbackActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(WelfareFeedbackActivity activity) {
      injectWelfareFeedbackActivity(activity);
    }

    /**
     * Empty fragment maps, then the shared Navigator.
     */
    private WelfareFeedbackActivity injectWelfareFeedbackActivity(
        WelfareFeedbackActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      return instance;
    }
  }

  /**
   * Builder for GreenPepperService, keyed in the service map.
   */
  private final class GreenPepperServiceSubcomponentBuilder
      extends BindingServiceModule_GreenPepperService.GreenPepperServiceSubcomponent.Builder {
    private GreenPepperService seedInstance;

    @Override
    public BindingServiceModule_GreenPepperService.GreenPepperServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            GreenPepperService.class.getCanonicalName() + " must be set");
      }
      return new GreenPepperServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GreenPepperService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Service subcomponent; services get no fragment injectors and no Navigator.
   */
  private final class GreenPepperServiceSubcomponentImpl
      implements BindingServiceModule_GreenPepperService.GreenPepperServiceSubcomponent {
    private GreenPepperServiceSubcomponentImpl(GreenPepperServiceSubcomponentBuilder builder) {}

    @Override
    public void inject(GreenPepperService service) {
      injectGreenPepperService(service);
    }

    /**
     * Sets three new use cases: app launch, chat message listening and group change listening.
     */
    private GreenPepperService injectGreenPepperService(GreenPepperService instance) {
      // The same launch use case shape the home presenter receives, over the account, client and
      // user repositories.
      GreenPepperService_MembersInjector.injectMLaunchAppUseCase(
          instance,
          LaunchAppUseCase_Factory.newLaunchAppUseCase(
              provideAccountRepositoryProvider.get(),
              clientDataRepositoryProvider.get(),
              provideUserRepositoryProvider.get(),
              jobExecutorProvider.get(),
              uIThreadProvider.get()));
      // Listens through the shared chat repository.
      GreenPepperService_MembersInjector.injectMChatListenMessageEvent(
          instance,
          ChatListenMessageEvent_Factory.newChatListenMessageEvent(
              chatDataRepositoryProvider.get(),
              jobExecutorProvider.get(),
              uIThreadProvider.get()));
      // Listens through the shared group repository.
      GreenPepperService_MembersInjector.injectMGroupListenChangeEvent(
          instance,
          GroupListenChangeEvent_Factory.newGroupListenChangeEvent(
              provideGroupRepositoryProvider.get(),
              jobExecutorProvider.get(),
              uIThreadProvider.get()));
      return instance;
    }
  }

  /**
   * Builder for AppDownloadService, the second service map entry.
   */
  private final class AppDownloadServiceSubcomponentBuilder
      extends BindingServiceModule_DownLoadService.AppDownloadServiceSubcomponent.Builder {
    private AppDownloadService seedInstance;

    @Override
    public BindingServiceModule_DownLoadService.AppDownloadServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AppDownloadService.class.getCanonicalName() + " must be set");
      }
      return new AppDownloadServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AppDownloadService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Exists so the service map lookup for AppDownloadService succeeds.
   */
  private final class AppDownloadServiceSubcomponentImpl
      implements BindingServiceModule_DownLoadService.AppDownloadServiceSubcomponent {
    private AppDownloadServiceSubcomponentImpl(AppDownloadServiceSubcomponentBuilder builder) {}

    /**
     * Sets no members on the service.
     */
    @Override
    public void inject(AppDownloadService service) {}
  }

  /**
   * Builder for BuddyInfoActivity.
   */
  private final class BuddyInfoActivitySubcomponentBuilder
      extends BindingActivityModule_BuddyInfoActivity.BuddyInfoActivitySubcomponent.Builder {
    private BuddyInfoActivity seedInstance;

    @Override
    public BindingActivityModule_BuddyInfoActivity.BuddyInfoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BuddyInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new BuddyInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BuddyInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Buddy-info subcomponent.
   */
  private final class BuddyInfoActivitySubcomponentImpl
      implements BindingActivityModule_BuddyInfoActivity.BuddyInfoActivitySubcomponent {
    private BuddyInfoActivitySubcomponentImpl(BuddyInfoActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(BuddyInfoActivity activity) {
      injectBuddyInfoActivity(activity);
    }

    /**
     * Fragment injectors, Navigator, then a presenter of the user info presenter type.
     */
    private BuddyInfoActivity injectBuddyInfoActivity(BuddyInfoActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      // The user info screen's presenter, built as for UserInfoActivity.
      BuddyInfoActivity_MembersInjector.injectMPresenter(
          instance,
          UserInfoPresenter_Factory.newUserInfoPresenter(
              UserGetInfo_Factory.newUserGetInfo(
                  provideUserRepositoryProvider.get(),
                  jobExecutorProvider.get(),
                  uIThreadProvider.get()),
              UserGetOwn_Factory.newUserGetOwn(
                  provideAccountRepositoryProvider.get(),
                  provideUserRepositoryProvider.get(),
                  jobExecutorProvider.get(),
                  uIThreadProvider.get()),
              userInfoModelDataMapperProvider.get()));
      return instance;
    }
  }

  /**
   * Builder for FriendsActivity.
   */
  private final class FriendsActivitySubcomponentBuilder
      extends BindingActivityModule_FriendsActivity.FriendsActivitySubcomponent.Builder {
    private FriendsActivity seedInstance;

    @Override
    public BindingActivityModule_FriendsActivity.FriendsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FriendsActivity.class.getCanonicalName() + " must be set");
      }
      return new FriendsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FriendsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Friends subcomponent: fragment injectors and Navigator only.
   */
  private final class FriendsActivitySubcomponentImpl
      implements BindingActivityModule_FriendsActivity.FriendsActivitySubcomponent {
    private FriendsActivitySubcomponentImpl(FriendsActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(FriendsActivity activity) {
      injectFriendsActivity(activity);
    }

    /**
     * Empty fragment maps, then the shared Navigator.
     */
    private FriendsActivity injectFriendsActivity(FriendsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the me-package ChangeThumbActivity; the fully qualified name separates it from the
   * imported me.detail class.
   */
  private final class MeChangeThumbActivitySubcomponentBuilder
      extends BindingActivityModule_MeChangeThumbActivity.ChangeThumbActivitySubcomponent.Builder {
    private com.cmcc.greenpepper.me.ChangeThumbActivity seedInstance;

    @Override
    public BindingActivityModule_MeChangeThumbActivity.ChangeThumbActivitySubcomponent build() {
      if (seedInstance == null) {
        // Throws with the me-package class's canonical name when no activity was seeded.
        throw new IllegalStateException(com.cmcc.greenpepper.me.ChangeThumbActivity.class.getCanonicalName() + " must be set");
      }
      return new MeChangeThumbActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(com.cmcc.greenpepper.me.ChangeThumbActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for the me-package ChangeThumbActivity.
   */
  private final class MeChangeThumbActivitySubcomponentImpl
      implements BindingActivityModule_MeChangeThumbActivity.ChangeThumbActivitySubcomponent {
    private MeChangeThumbActivitySubcomponentImpl(MeChangeThumbActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(com.cmcc.greenpepper.me.ChangeThumbActivity activity) {
      injectMeChangeThumbActivity(activity);
    }

    /**
     * Only fragment injectors and Navigator, unlike the me.detail variant that also receives file
     * and profile collaborators.
     */
    private com.cmcc.greenpepper.me.ChangeThumbActivity injectMeChangeThumbActivity(com.cmcc.greenpepper.me.ChangeThumbActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      return instance;
    }
  }

  /**
   * Builder for CommonActivity.
   */
  private final class CommonActivitySubcomponentBuilder
      extends BindingActivityModule_CommonActivity.CommonActivitySubcomponent.Builder {
    private CommonActivity seedInstance;

    @Override
    public BindingActivityModule_CommonActivity.CommonActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CommonActivity.class.getCanonicalName() + " must be set");
      }
      return new CommonActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CommonActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Common subcomponent: fragment injectors and Navigator only.
   */
  private final class CommonActivitySubcomponentImpl
      implements BindingActivityModule_CommonActivity.CommonActivitySubcomponent {
    private CommonActivitySubcomponentImpl(CommonActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(CommonActivity activity) {
      injectCommonActivity(activity);
    }

    /**
     * Empty fragment maps, then the shared Navigator.
     */
    private CommonActivity injectCommonActivity(CommonActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      return instance;
    }
  }

  /**
   * Builder for FeedbackActivity.
   */
  private final class FeedbackActivitySubcomponentBuilder
      extends BindingActivityModule_FeedbackActivity.FeedbackActivitySubcomponent.Builder {
    private FeedbackActivity seedInstance;

    @Override
    public BindingActivityModule_FeedbackActivity.FeedbackActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FeedbackActivity.class.getCanonicalName() + " must be set");
      }
      return new FeedbackActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FeedbackActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Feedback subcomponent: fragment injectors and Navigator only.
   */
  private final class FeedbackActivitySubcomponentImpl
      implements BindingActivityModule_FeedbackActivity.FeedbackActivitySubcomponent {
    private FeedbackActivitySubcomponentImpl(FeedbackActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(FeedbackActivity activity) {
      injectFeedbackActivity(activity);
    }

    /**
     * Empty fragment maps, then the shared Navigator.
     */
    private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      return instance;
    }
  }

  /**
   * Builder for MeDetailsActivity, a separate class from MeDetailActivity with its own map entry.
   */
  private final class MeDetailsActivitySubcomponentBuilder
      extends BindingActivityModule_MeDetailsActivity.MeDetailsActivitySubcomponent.Builder {
    private MeDetailsActivity seedInstance;

    @Override
    public BindingActivityModule_MeDetailsActivity.MeDetailsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MeDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new MeDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MeDetailsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Me-details subcomponent: fragment injectors and Navigator only.
   */
  private final class MeDetailsActivitySubcomponentImpl
      implements BindingActivityModule_MeDetailsActivity.MeDetailsActivitySubcomponent {
    private MeDetailsActivitySubcomponentImpl(MeDetailsActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(MeDetailsActivity activity) {
      injectMeDetailsActivity(activity);
    }

    /**
     * Empty fragment maps, then the shared Navigator.
     */
    private MeDetailsActivity injectMeDetailsActivity(MeDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      return instance;
    }
  }

  /**
   * Builder for QRActivity.
   */
  private final class QRActivitySubcomponentBuilder
      extends BindingActivityModule_QRActivity.QRActivitySubcomponent.Builder {
    private QRActivity seedInstance;

    @Override
    public BindingActivityModule_QRActivity.QRActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(QRActivity.class.getCanonicalName() + " must be set");
      }
      return new QRActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QRActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * QR subcomponent: fragment injectors and Navigator only.
   */
  private final class QRActivitySubcomponentImpl
      implements BindingActivityModule_QRActivity.QRActivitySubcomponent {
    private QRActivitySubcomponentImpl(QRActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(QRActivity activity) {
      injectQRActivity(activity);
    }

    /**
     * Empty fragment maps, then the shared Navigator.
     */
    private QRActivity injectQRActivity(QRActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      return instance;
    }
  }

  /**
   * Builder for AddGroupNoticeActivity.
   */
  private final class AddGroupNoticeActivitySubcomponentBuilder
      extends BindingActivityModule_AddGroupNoticeActivity.AddGroupNoticeActivitySubcomponent.Builder {
    private AddGroupNoticeActivity seedInstance;

    @Override
    public BindingActivityModule_AddGroupNoticeActivity.AddGroupNoticeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AddGroupNoticeActivity.class.getCanonicalName() + " must be set");
      }
      return new AddGroupNoticeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddGroupNoticeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Add-group-notice subcomponent: fragment injectors and Navigator only.
   */
  private final class AddGroupNoticeActivitySubcomponentImpl
      implements BindingActivityModule_AddGroupNoticeActivity.AddGroupNoticeActivitySubcomponent {
    private AddGroupNoticeActivitySubcomponentImpl(AddGroupNoticeActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(AddGroupNoticeActivity activity) {
      injectAddGroupNoticeActivity(activity);
    }

    /**
     * Empty fragment maps, then the shared Navigator.
     */
    private AddGroupNoticeActivity injectAddGroupNoticeActivity(AddGroupNoticeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      return instance;
    }
  }

  /**
   * Builder for CityListActivity.
   */
  private final class CityListActivitySubcomponentBuilder
      extends BindingActivityModule_CityListActivity.CityListActivitySubcomponent.Builder {
    private CityListActivity seedInstance;

    @Override
    public BindingActivityModule_CityListActivity.CityListActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CityListActivity.class.getCanonicalName() + " must be set");
      }
      return new CityListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CityListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * City-list subcomponent; the first of three screens reading the pastime repository.
   */
  private final class CityListActivitySubcomponentImpl
      implements BindingActivityModule_CityListActivity.CityListActivitySubcomponent {
    private CityListActivitySubcomponentImpl(CityListActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(CityListActivity activity) {
      injectCityListActivity(activity);
    }

    /**
     * Fragment injectors, Navigator, then a filter-source use case and a pastime model mapper.
     */
    private CityListActivity injectCityListActivity(CityListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      // New filter-source use case over the shared pastime repository.
      CityListActivity_MembersInjector.injectPastimeGetFilterSource(
          instance,
          PastimeGetFilterSource_Factory.newPastimeGetFilterSource(
              pastimeDataRepositoryProvider.get(),
              jobExecutorProvider.get(),
              uIThreadProvider.get()));
      // A new mapper per injection; the pastime model mapper is not memoized anywhere in this
      // component.
      CityListActivity_MembersInjector.injectPastimeModelDataMapper(
          instance, PastimeModelDataMapper_Factory.newPastimeModelDataMapper());
      return instance;
    }
  }

  /**
   * Builder for EditContactActivity.
   */
  private final class EditContactActivitySubcomponentBuilder
      extends BindingActivityModule_EditContactActivity.EditContactActivitySubcomponent.Builder {
    private EditContactActivity seedInstance;

    @Override
    public BindingActivityModule_EditContactActivity.EditContactActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EditContactActivity.class.getCanonicalName() + " must be set");
      }
      return new EditContactActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditContactActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Edit-contact subcomponent: fragment injectors and Navigator only.
   */
  private final class EditContactActivitySubcomponentImpl
      implements BindingActivityModule_EditContactActivity.EditContactActivitySubcomponent {
    private EditContactActivitySubcomponentImpl(EditContactActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(EditContactActivity activity) {
      injectEditContactActivity(activity);
    }

    /**
     * Empty fragment maps, then the shared Navigator.
     */
    private EditContactActivity injectEditContactActivity(EditContactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      return instance;
    }
  }

  /**
   * Builder for PastimeCreateActivity.
   */
  private final class PastimeCreateActivitySubcomponentBuilder
      extends BindingActivityModule_PastimeCreateActivity.PastimeCreateActivitySubcomponent.Builder {
    private PastimeCreateActivity seedInstance;

    @Override
    public BindingActivityModule_PastimeCreateActivity.PastimeCreateActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PastimeCreateActivity.class.getCanonicalName() + " must be set");
      }
      return new PastimeCreateActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PastimeCreateActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Pastime-create subcomponent.
   */
  private final class PastimeCreateActivitySubcomponentImpl
      implements BindingActivityModule_PastimeCreateActivity.PastimeCreateActivitySubcomponent {
    private PastimeCreateActivitySubcomponentImpl(PastimeCreateActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(PastimeCreateActivity activity) {
      injectPastimeCreateActivity(activity);
    }

    /**
     * Fragment injectors, Navigator, then create and filter-source use cases.
     */
    private PastimeCreateActivity injectPastimeCreateActivity(PastimeCreateActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      // New create use case over the shared pastime repository.
      PastimeCreateActivity_MembersInjector.injectPastimeCreate(
          instance,
          PastimeCreate_Factory.newPastimeCreate(
              pastimeDataRepositoryProvider.get(),
              jobExecutorProvider.get(),
              uIThreadProvider.get()));
      // New filter-source use case, separate from the one any city-list screen holds but over the
      // same repository.
      PastimeCreateActivity_MembersInjector.injectPastimeGetFilterSource(
          instance,
          PastimeGetFilterSource_Factory.newPastimeGetFilterSource(
              pastimeDataRepositoryProvider.get(),
              jobExecutorProvider.get(),
              uIThreadProvider.get()));
      return instance;
    }
  }

  /**
   * Builder for PastimeDetailActivity.
   */
  private final class PastimeDetailActivitySubcomponentBuilder
      extends BindingActivityModule_PastimeDetailActivity.PastimeDetailActivitySubcomponent.Builder {
    private PastimeDetailActivity seedInstance;

    @Override
    public BindingActivityModule_PastimeDetailActivity.PastimeDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PastimeDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new PastimeDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PastimeDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Pastime-detail subcomponent.
   */
  private final class PastimeDetailActivitySubcomponentImpl
      implements BindingActivityModule_PastimeDetailActivity.PastimeDetailActivitySubcomponent {
    private PastimeDetailActivitySubcomponentImpl(PastimeDetailActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(PastimeDetailActivity activity) {
      injectPastimeDetailActivity(activity);
    }

    /**
     * Fragment injectors, Navigator, then details, a mapper and mark-favorite, in that order.
     */
    private PastimeDetailActivity injectPastimeDetailActivity(PastimeDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      // New details use case over the shared pastime repository.
      PastimeDetailActivity_MembersInjector.injectPastimeGetDetails(
          instance,
          PastimeGetDetails_Factory.newPastimeGetDetails(
              pastimeDataRepositoryProvider.get(),
              jobExecutorProvider.get(),
              uIThreadProvider.get()));
      // A new pastime model mapper, as for the city-list screen.
      PastimeDetailActivity_MembersInjector.injectPastimeModelDataMapper(
          instance, PastimeModelDataMapper_Factory.newPastimeModelDataMapper());
      // New mark-favorite use case over the same repository.
      PastimeDetailActivity_MembersInjector.injectPastimeMarkFavorite(
          instance,
          PastimeMarkFavorite_Factory.newPastimeMarkFavorite(
              pastimeDataRepositoryProvider.get(),
              jobExecutorProvider.get(),
              uIThreadProvider.get()));
      return instance;
    }
  }

  /**
   * Builder for AddGroupVoteActivity.
   */
  private final class AddGroupVoteActivitySubcomponentBuilder
      extends BindingActivityModule_AddGroupVoteActivity.AddGroupVoteActivitySubcomponent.Builder {
    private AddGroupVoteActivity seedInstance;

    @Override
    public BindingActivityModule_AddGroupVoteActivity.AddGroupVoteActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AddGroupVoteActivity.class.getCanonicalName() + " must be set");
      }
      return new AddGroupVoteActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddGroupVoteActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Add-group-vote subcomponent: fragment injectors and Navigator only.
   */
  private final class AddGroupVoteActivitySubcomponentImpl
      implements BindingActivityModule_AddGroupVoteActivity.AddGroupVoteActivitySubcomponent {
    private AddGroupVoteActivitySubcomponentImpl(AddGroupVoteActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(AddGroupVoteActivity activity) {
      injectAddGroupVoteActivity(activity);
    }

    /**
     * Empty fragment maps, then the shared Navigator.
     */
    private AddGroupVoteActivity injectAddGroupVoteActivity(AddGroupVoteActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ChatSettingActivity.
   */
  private final class ChatSettingActivitySubcomponentBuilder
      extends BindingActivityModule_ChatSettingActivity.ChatSettingActivitySubcomponent.Builder {
    private ChatSettingActivity seedInstance;

    @Override
    public BindingActivityModule_ChatSettingActivity.ChatSettingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ChatSettingActivity.class.getCanonicalName() + " must be set");
      }
      return new ChatSettingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChatSettingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Chat-setting subcomponent: fragment injectors and Navigator only.
   */
  private final class ChatSettingActivitySubcomponentImpl
      implements BindingActivityModule_ChatSettingActivity.ChatSettingActivitySubcomponent {
    private ChatSettingActivitySubcomponentImpl(ChatSettingActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ChatSettingActivity activity) {
      injectChatSettingActivity(activity);
    }

    /**
     * Empty fragment maps, then the shared Navigator.
     */
    private ChatSettingActivity injectChatSettingActivity(ChatSettingActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      return instance;
    }
  }

  /**
   * Builder for CreateNoticeActivity.
   */
  private final class CreateNoticeActivitySubcomponentBuilder
      extends BindingActivityModule_CreateNoticeActivity.CreateNoticeActivitySubcomponent.Builder {
    private CreateNoticeActivity seedInstance;

    @Override
    public BindingActivityModule_CreateNoticeActivity.CreateNoticeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CreateNoticeActivity.class.getCanonicalName() + " must be set");
      }
      return new CreateNoticeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CreateNoticeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Create-notice subcomponent: fragment injectors and Navigator only.
   */
  private final class CreateNoticeActivitySubcomponentImpl
      implements BindingActivityModule_CreateNoticeActivity.CreateNoticeActivitySubcomponent {
    private CreateNoticeActivitySubcomponentImpl(CreateNoticeActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(CreateNoticeActivity activity) {
      injectCreateNoticeActivity(activity);
    }

    /**
     * Empty fragment maps, then the shared Navigator.
     */
    private CreateNoticeActivity injectCreateNoticeActivity(CreateNoticeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      return instance;
    }
  }

  /**
   * Builder for JoinGroupActivity.
   */
  private final class JoinGroupActivitySubcomponentBuilder
      extends BindingActivityModule_JoinGroupActivity.JoinGroupActivitySubcomponent.Builder {
    private JoinGroupActivity seedInstance;

    @Override
    public BindingActivityModule_JoinGroupActivity.JoinGroupActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(JoinGroupActivity.class.getCanonicalName() + " must be set");
      }
      return new JoinGroupActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(JoinGroupActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Join-group subcomponent: fragment injectors and Navigator only.
   */
  private final class JoinGroupActivitySubcomponentImpl
      implements BindingActivityModule_JoinGroupActivity.JoinGroupActivitySubcomponent {
    private JoinGroupActivitySubcomponentImpl(JoinGroupActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(JoinGroupActivity activity) {
      injectJoinGroupActivity(activity);
    }

    /**
     * Empty fragment maps, then the shared Navigator.
     */
    private JoinGroupActivity injectJoinGroupActivity(JoinGroupActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      return instance;
    }
  }

  /**
   * Builder for SearchActivity, the last entry put into the activity map.
   */
  private final class SearchActivitySubcomponentBuilder
      extends BindingActivityModule_SearchActivity.SearchActivitySubcomponent.Builder {
    private SearchActivity seedInstance;

    @Override
    public BindingActivityModule_SearchActivity.SearchActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SearchActivity.class.getCanonicalName() + " must be set");
      }
      return new SearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Search subcomponent: fragment injectors and Navigator only.
   */
  private final class SearchActivitySubcomponentImpl
      implements BindingActivityModule_SearchActivity.SearchActivitySubcomponent {
    private SearchActivitySubcomponentImpl(SearchActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    /**
     * Empty fragment maps, then the shared Navigator.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
                      emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
              Collections.<Class<? extends android.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                      emptyMap()));
      BaseActionBarActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
      return instance;
    }
  }
}
