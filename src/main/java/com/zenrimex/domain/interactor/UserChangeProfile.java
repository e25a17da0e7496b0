/*
 * Changes the logged-in user's avatar and/or nickname and emits the CloudResult of the update. The
 * chain reads the logged-in account, loads that account's own user, applies the non-empty fields
 * from Params to it, then sends avatar URL, thumbnail URL and nickname to the repository together.
 * Params is built through one of its two static constructors, one per kind of change.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.entity.User;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.AccountRepository;
import com.zenrimex.domain.repository.FileServiceRepository;
import com.zenrimex.domain.repository.UserRepository;
import com.zenrimex.domain.utils.StringUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

public class UserChangeProfile extends UseCase<CloudResult, UserChangeProfile.Params> {

  private final FileServiceRepository fileServiceRepository;
  private final UserRepository userRepository;
  private final AccountRepository accountRepository;

  @Inject
  UserChangeProfile(FileServiceRepository fileServiceRepository,
                    AccountRepository accountRepository,
                    UserRepository userRepository,
                    ThreadExecutor threadExecutor,
                    PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.fileServiceRepository = fileServiceRepository;
    this.accountRepository = accountRepository;
    this.userRepository = userRepository;
  }

  @Override
  Observable<CloudResult> buildUseCaseObservable(Params params) {
    // firstElement keeps only the first user emitted, so later emissions from the account or user
    // stream never trigger another update, and an empty stream completes without calling
    // updateProperty. All three properties are always sent, so untouched ones carry the user's
    // current values.
    return accountRepository.loginedAccount()
        .flatMap(account -> userRepository.ownUser(account, false))
        .firstElement()
        .toObservable()
        .map(user -> params.getNewUser(user))
        .flatMap(user -> userRepository.updateProperty(user.getAvatarUrl(), user.getAvatarThumbnailUrl(), user.getNickname()));
  }

  public static final class Params {

    private final String image;
    private final String thumb;
    private final String nickname;

    private Params(String image,
                   String thumb,
                   String nickname) {
      this.image = image;
      this.thumb = thumb;
      this.nickname = nickname;
    }

    /**
     * The fileName argument becomes the thumbnail URL and the nickname stays null, so getNewUser
     * leaves the nickname alone.
     */
    public static Params newThumb(String image, String fileName) {
      return new Params(image, fileName, null);
    }

    /**
     * Image and thumb stay null, so only the nickname changes.
     */
    public static Params newNickname(String nickname) {
      return new Params(null, null, nickname);
    }

    /**
     * Changes the passed user in place and returns that same object, skipping each field
     * StringUtils.isEmpty rejects. For example, newNickname("Ann") leaves both avatar URLs as
     * loaded and sets the nickname to Ann.
     */
    private User getNewUser(User user) {
      if (!StringUtils.isEmpty(image)) {
        user.setAvatarUrl(image);
      }
      if (!StringUtils.isEmpty(thumb)) {
        user.setAvatarThumbnailUrl(thumb);
      }
      if (!StringUtils.isEmpty(nickname)) {
        user.setNickname(nickname);
      }
      return user;
    }
  }
}
