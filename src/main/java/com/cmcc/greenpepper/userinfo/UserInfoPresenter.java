/*
 * Loads the profile for a given phone and the current user's own profile, then tells the view
 * whether they are the same person. setPhone starts the lookup, whose result is stored in mUser
 * and then triggers a lookup of the own user. That second result fills mOwnUser and pushes both to
 * the view. Pushes happen only while resumed and once both users are known, so resume replays the
 * latest data.
 */
package com.cmcc.greenpepper.userinfo;

import com.zenrimex.domain.entity.User;
import com.zenrimex.domain.interactor.DefaultObserver;
import com.zenrimex.domain.interactor.UserGetInfo;
import com.zenrimex.domain.interactor.UserGetOwn;
import com.zenrimex.domain.utils.StringUtils;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class UserInfoPresenter implements UserInfoContract.Presenter {

    private final UserGetInfo mUserGetInfo;

    private final UserGetOwn mUserGetOwn;

    private final UserInfoModelDataMapper mUserInfoModelDataMapper;

    private UserInfoContract.View mView;

    private User mUser;

    private User mOwnUser;

    /**
     * Set by resume and cleared by pause; it gates every onInfoUpdated call.
     */
    private boolean mIsResumed;

    @Inject
    UserInfoPresenter(UserGetInfo getInfo, UserGetOwn getOwn, UserInfoModelDataMapper dataMapper) {
        mUserGetInfo = getInfo;
        mUserGetOwn = getOwn;
        mUserInfoModelDataMapper = dataMapper;
    }

    @Override
    public void setView(UserInfoContract.View view) {
        mView = view;
    }

    @Override
    public void resume() {
        mIsResumed = true;
        userUpdated(mUser);
    }

    @Override
    public void pause() {
        mIsResumed = false;
    }

    @Override
    public void destroy() {
        mUserGetInfo.dispose();
        mUserGetOwn.dispose();
        mView = null;
        mUser = null;
    }

    @Override
    public void setPhone(String phone) {
        // Results arrive in UserObserver; the view must already be set, because errors go straight
        // to it.
        mUserGetInfo.execute(new UserObserver(), UserGetInfo.Params.forForceRefresh(phone));
    }

    @Override
    public void clickPositiveButton() {
        // A click before the lookup returns, or after destroy, reports an error instead of acting.
        if (mUser == null) {
            mView.onErrorOccurred("");
            return;
        }
        if (mUser.isCloudUser()) {
            mView.onOpenChat(mUser.getUid());
        } else {
            mView.onShowInvite();
        }
    }

    private void userUpdated(User user) {
        mUser = user;
        if (mIsResumed && user != null && mOwnUser != null) {
            // Sameness is decided by comparing phone numbers, e.g. equal phones give isSelf true,
            // which hides the action button.
            mView.onInfoUpdated(mUserInfoModelDataMapper.transformUser(user),
                StringUtils.equals(mOwnUser.getPhone(), user.getPhone()));
        }
    }

    private final class UserObserver extends DefaultObserver<User> {

        @Override
        public void onError(@NonNull Throwable exception) {
            mView.onErrorOccurred(exception.toString());
        }

        @Override
        public void onNext(@NonNull User user) {
            mUser = user;
            // Each received user starts another own-user lookup, so mOwnUser is refreshed along
            // with mUser.
            mUserGetOwn.execute(new OwnUserObserver(), null);
        }
    }

    private final class OwnUserObserver extends DefaultObserver<User> {

        @Override
        public void onError(@NonNull Throwable exception) {
            mView.onErrorOccurred(exception.toString());
        }

        @Override
        public void onNext(@NonNull User user) {
            mOwnUser = user;
            userUpdated(mUser);
        }
    }
}
