/*
 * Loads the current user and turns it into a DetailModel for the view, runs sign-out, and changes
 * the nickname. setView starts a UserGetOwn fetch. editNickName runs UserChangeProfile and, when
 * it returns a result, refetches with a forced refresh, so the view is updated through the same
 * OwnUserObserver. logOut shows a progress dialog that SignOutObserver dismisses on both a result
 * and an error. Every callback goes through mView, which destroy sets to null after disposing the
 * use cases.
 */
package com.cmcc.greenpepper.me.detail;

import com.cmcc.fun.R;
import com.zenrimex.data.exception.ClientInternalErrorException;
import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.entity.User;
import com.zenrimex.domain.interactor.DefaultObserver;
import com.zenrimex.domain.interactor.SignOutUseCase;
import com.zenrimex.domain.interactor.UserChangeProfile;
import com.zenrimex.domain.interactor.UserGetOwn;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class MeDetailPresenter implements MeDetailContract.Presenter {

    private final SignOutUseCase mSignOutUseCase;

    /**
     * Set in setView and cleared in destroy; the observers call it directly, so callbacks are
     * expected only between those two calls.
     */
    private MeDetailContract.View mView;

    private final UserGetOwn mUserGetOwn;

    private final UserChangeProfile mUserChangeProfile;

    @Inject
    MeDetailPresenter(SignOutUseCase signOutUseCase, UserChangeProfile userChangeProfile, UserGetOwn userGetOwn) {
        mSignOutUseCase = signOutUseCase;
        mUserGetOwn = userGetOwn;
        mUserChangeProfile = userChangeProfile;
    }

    @Override
    public void setView(MeDetailContract.View view) {

        // Starts the load with null params; the user is delivered to OwnUserObserver, which builds
        // the DetailModel.
        mUserGetOwn.execute(new OwnUserObserver(), null);

        mView = view;

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        mSignOutUseCase.dispose();
        mUserGetOwn.dispose();
        mUserChangeProfile.dispose();
        mView = null;
    }

    @Override
    public void logOut() {
        mView.onShowProgressDialog(R.string.Logging_out);
        mSignOutUseCase.execute(new SignOutObserver(),
                null);
    }

    @Override
    public void editNickName(String nickname) {
        mUserChangeProfile.execute(new DefaultObserver<CloudResult>() {
            @Override
            public void onNext(@NonNull CloudResult cloudResult) {
                // The user is reloaded with forceRefresh only after a result, so the view ends up
                // showing the stored nickname rather than the one typed. An error changes nothing
                // here.
                mUserGetOwn.execute(new OwnUserObserver(), UserGetOwn.Params.forceRefresh());
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }
        }, UserChangeProfile.Params.newNickname(nickname));
    }

    private final class SignOutObserver extends DefaultObserver<CloudResult> {

        @Override
        public void onNext(@NonNull CloudResult cloudResult) {
            mView.onDismissProgressDialog();
            // A result with success false only closes the dialog, and the user stays on this
            // screen.
            if (cloudResult.success) {
                mView.onShowLogOutSuccess();
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            mView.onDismissProgressDialog();
            // A ClientInternalErrorException is still treated as logged out and leads home; any
            // other error only closes the dialog.
            if (e instanceof ClientInternalErrorException) {
                mView.onShowLogOutSuccess();
            }
        }
    }

    private final class OwnUserObserver extends DefaultObserver<User> {

        @Override
        public void onNext(@NonNull User user) {
            // Only the nickname, avatar thumbnail URL, gender and phone are copied; no other User
            // field reaches the view.
            DetailModel detailModel = new DetailModel();
            detailModel.setNickname(user.getNickname());
            detailModel.setAvatarUrl(user.getAvatarThumbnailUrl());
            detailModel.setGender(user.getGender());
            detailModel.setPhone(user.getPhone());
            mView.onSetDetails(detailModel);
        }

        @Override
        public void onError(@NonNull Throwable e) {

        }
    }
}
