/*
 * Drives the home screen: it switches which of four tab fragments is visible and starts use cases
 * whose results it forwards to the attached view. setView must come first, because it stores the
 * view that navigateTab and every observer reach through mView, and it starts the launch, own-user
 * and unread-count streams. The client-state listener starts only after the launch stream emits a
 * result. A flag set by firstSignIn makes the first own-user result show the welfare screen once,
 * and destroy disposes all four use cases.
 */
package com.cmcc.greenpepper.home2;

import android.view.View;

import com.zenrimex.data.exception.AccountKickException;
import com.zenrimex.data.exception.AccountNotFoundException;
import com.zenrimex.data.exception.ClientStateInvalidException;
import com.zenrimex.domain.entity.ClientState;
import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.entity.User;
import com.zenrimex.domain.interactor.ChatGetUnReadMessageCount;
import com.zenrimex.domain.interactor.ClientListenState;
import com.zenrimex.domain.interactor.DefaultObserver;
import com.zenrimex.domain.interactor.LaunchAppUseCase;
import com.zenrimex.domain.interactor.UserGetOwn;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class HomePresenter implements HomeContract.Presenter {

    private final LaunchAppUseCase mLaunchAppUseCase;
    private final ClientListenState mClientListenState;
    private final UserGetOwn mUserGetOwn;
    private final ChatGetUnReadMessageCount mChatGetUnReadMessageCount;

    private HomeContract.View mView;
    /**
     * Set by firstSignIn and cleared by the first own-user result; firstSignIn must run before
     * that result arrives, or the welfare screen is not shown.
     */
    private boolean mFirstSignIn;

    @Inject
    HomePresenter(LaunchAppUseCase launchAppUseCase, UserGetOwn userGetOwn, ClientListenState clientListenState,
              ChatGetUnReadMessageCount chatGetUnReadMessageCount) {
        mLaunchAppUseCase = launchAppUseCase;
        mClientListenState = clientListenState;
        mUserGetOwn = userGetOwn;
        mChatGetUnReadMessageCount = chatGetUnReadMessageCount;
    }

    @Override
    public void setView(HomeContract.View view) {
        mView = view;
        // Shows tab 0 before any data arrives, so the screen starts on that fragment.
        navigateTab(0);
        mLaunchAppUseCase.execute(new LaunchAppObserver(), null);
        mUserGetOwn.execute(new DefaultObserver<User>() {
            @Override
            public void onNext(@NonNull User user) {
                // Only the first emission after firstSignIn is considered; the flag is cleared
                // before the check, so a later refresh of the same user shows nothing even when
                // isGzMobile is true.
                if (mFirstSignIn) {
                    mFirstSignIn = false;
                    if (user.isGzMobile()) {
                        mView.onShowWelfare();
                    }
                }
            }
        }, UserGetOwn.Params.forceRefresh());
        mChatGetUnReadMessageCount.execute(new CounterObserver(), null);
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        mLaunchAppUseCase.dispose();
        mClientListenState.dispose();
        mUserGetOwn.dispose();
        mChatGetUnReadMessageCount.dispose();
    }

    // Tabs: 0 chats, 1 buddies, 2 see around, 3 me
    @Override
    public void navigateTab(int tab) {
        // Each pane compares against its own index, so exactly one pane is visible for 0 to 3; any
        // other value, such as -1 or 4, makes all four INVISIBLE.
        mView.onChatsFragmentVisibilityChanged(tab == 0 ? View.VISIBLE : View.INVISIBLE);
        mView.onBuddiesFragmentVisibilityChanged(tab == 1 ? View.VISIBLE : View.INVISIBLE);
        mView.onSeeAroundFragmentVisibilityChanged(tab == 2 ? View.VISIBLE : View.INVISIBLE);
        mView.onMeFragmentVisibilityChanged(tab == 3 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void firstSignIn() {
        mFirstSignIn = true;
    }

    private final class CounterObserver extends DefaultObserver<Integer> {

        /**
         * An error from the unread-count stream leaves the view unchanged.
         */
        @Override
        public void onError(@NonNull Throwable e) {
        }

        @Override
        public void onNext(@NonNull Integer count) {
            mView.onShowNewMessageCount(count);
        }
    }

    private final class ClientStateObserver extends DefaultObserver<ClientState> {

        @Override
        public void onError(@NonNull Throwable e) {
            // Only these two exception types reach the view; any other error ends the stream with
            // no visible change.
            if (e instanceof ClientStateInvalidException) {
                mView.onShowClientInvalid(((ClientStateInvalidException) e).getInvalidState());
            } else if (e instanceof AccountKickException) {
                mView.onShowAccountKicked();
            }
        }

        @Override
        public void onNext(@NonNull ClientState state) {
            // 19: account kicked by the server
            if (state.state == 19) {
                mView.onShowAccountKicked();
            }
        }
    }

    private final class LaunchAppObserver extends DefaultObserver<CloudResult> {

        @Override
        public void onError(@NonNull Throwable e) {
            if (e instanceof AccountNotFoundException) {
                mView.onShowAccountNotFound();
            } else if (e instanceof AccountKickException) {
                mView.onShowAccountKicked();
            }
        }

        @Override
        public void onNext(@NonNull CloudResult loginResult) {
            // Listening to client state begins only once the launch use case has produced a
            // result, so a failed launch never reaches ClientStateObserver.
            mClientListenState.execute(new ClientStateObserver(), null);
        }
    }
}
