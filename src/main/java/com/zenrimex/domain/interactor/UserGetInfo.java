/*
 * Loads one user's information by phone from the user repository, with an option to force a
 * refresh. Params comes only from its two static methods, which differ just in the refresh flag,
 * and buildUseCaseObservable forwards phone and flag unchanged to cloudUser.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.entity.User;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.UserRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class UserGetInfo extends UseCase<User, UserGetInfo.Params> {

  private final UserRepository userRepository;

  @Inject
  UserGetInfo(UserRepository userRepository,
              ThreadExecutor threadExecutor,
              PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.userRepository = userRepository;
  }

  @Override
  Observable<User> buildUseCaseObservable(Params params) {
    // Params is read without a null check, so a null argument fails with a NullPointerException
    // when the observable is built.
    return userRepository.cloudUser(params.phone, params.isForceRefresh);
  }

  public static final class Params {

    private final String phone;

    private final boolean isForceRefresh;

    private Params(String phone, boolean isForceRefresh) {
      this.phone = phone;
      this.isForceRefresh = isForceRefresh;
    }

    /**
     * Passes false as the refresh flag.
     */
    public static Params forPhone(String phone) {
      return new Params(phone, false);
    }

    /**
     * Same phone lookup as forPhone but passes true as the refresh flag.
     */
    public static Params forForceRefresh(String phone) {
      return new Params(phone, true);
    }
  }
}
