/*
 * Supplies UserCloudDataStore to the Dagger graph. It keeps five providers: a RetrofitInstance,
 * the cloud API, the user cache, the thread executor and the post-execution thread. Every get()
 * resolves all five and passes them positionally to a new store. create() builds the factory from
 * providers, and newUserCloudDataStore() builds a store directly from values.
 */
package com.zenrimex.data.repository.datasource;

import com.zenrimex.data.cache.UserCache;
import com.zenrimex.data.mtc.CloudApi;
import com.zenrimex.data.web.RetrofitInstance;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCloudDataStore_Factory implements Factory<UserCloudDataStore> {
  private final Provider<RetrofitInstance> retrofitInstanceProvider;

  private final Provider<CloudApi> cloudApiProvider;

  private final Provider<UserCache> userCacheProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UserCloudDataStore_Factory(
      Provider<RetrofitInstance> retrofitInstanceProvider,
      Provider<CloudApi> cloudApiProvider,
      Provider<UserCache> userCacheProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.retrofitInstanceProvider = retrofitInstanceProvider;
    this.cloudApiProvider = cloudApiProvider;
    this.userCacheProvider = userCacheProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * The order is fixed by the UserCloudDataStore constructor, with retrofitInstance first and
   * postExecutionThread last. A new store is returned on every call.
   */
  @Override
  public UserCloudDataStore get() {
    return new UserCloudDataStore(
        retrofitInstanceProvider.get(),
        cloudApiProvider.get(),
        userCacheProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Returns the factory through its Factory interface and resolves none of the providers until
   * get().
   */
  public static Factory<UserCloudDataStore> create(
      Provider<RetrofitInstance> retrofitInstanceProvider,
      Provider<CloudApi> cloudApiProvider,
      Provider<UserCache> userCacheProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UserCloudDataStore_Factory(
        retrofitInstanceProvider,
        cloudApiProvider,
        userCacheProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * Takes resolved dependencies in the same order as get(), for callers that already hold them.
   */
  public static UserCloudDataStore newUserCloudDataStore(
      RetrofitInstance retrofitInstance,
      CloudApi cloudApi,
      UserCache userCache,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new UserCloudDataStore(
        retrofitInstance, cloudApi, userCache, threadExecutor, postExecutionThread);
  }
}
