/*
 * Lists users matching a search key, narrowed by one of three filter types. Params is built only
 * through its three static methods, each fixing the type, and buildUseCaseObservable passes key
 * and type straight to the user repository, which interprets them.
 */
package com.zenrimex.domain.interactor;

import com.fernandocejas.arrow.checks.Preconditions;
import com.zenrimex.domain.entity.User;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.UserRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class UserGetAllWithFilter extends UseCase<List<User>, UserGetAllWithFilter.Params> {

  private final UserRepository userRepository;

  @Inject
  UserGetAllWithFilter(UserRepository userRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.userRepository = userRepository;
  }

  @Override
  Observable<List<User>> buildUseCaseObservable(Params params) {
    // A null Params fails here, when the observable is built, rather than later inside the
    // repository; the search key itself is not checked and may be null.
    Preconditions.checkNotNull(params);
    return userRepository.allUserWithFilter(params.searchKey, params.type);
  }

  public static final class Params {

    /**
     * These values reach allUserWithFilter unchanged as the type argument; forSearchKey uses 0,
     * forNotFreeContact 1 and forCertifiedUser 2.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_NOT_FREE_CONTACT = 1;
    public static final int TYPE_CERTIFIED = 2;

    private final int type;
    private final String searchKey;

    /**
     * The constructor is private, so type can only be one of the three constants above.
     */
    private Params(int type, String searchKey) {
      this.type = type;
      this.searchKey = searchKey;
    }

    public static Params forSearchKey(String searchKey) {
      return new Params(TYPE_ALL, searchKey);
    }

    public static Params forCertifiedUser(String searchKey) {
      return new Params(TYPE_CERTIFIED, searchKey);
    }

    public static Params forNotFreeContact(String searchKey) {
      return new Params(TYPE_NOT_FREE_CONTACT, searchKey);
    }
  }
}
