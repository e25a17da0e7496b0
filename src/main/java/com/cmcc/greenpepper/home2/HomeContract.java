package com.cmcc.greenpepper.home2;

import com.zenrimex.common.BasePresenter;
import com.zenrimex.common.BaseView;

/**
 * Contract between the home screen and HomePresenter. The visibility arguments are View.VISIBLE or
 * View.INVISIBLE.
 */
public interface HomeContract {

    interface View extends BaseView {

        void onChatsFragmentVisibilityChanged(int visibility);

        void onBuddiesFragmentVisibilityChanged(int visibility);

        void onSeeAroundFragmentVisibilityChanged(int visibility);

        void onMeFragmentVisibilityChanged(int visibility);

        void onShowWelfare();

        void onShowNewMessageCount(int count);

        void onShowClientInvalid(int state);

        void onShowAccountKicked();

        void onShowAccountNotFound();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Shows tab 0 chats, 1 buddies, 2 see around or 3 me.
         */
        void navigateTab(int tab);

        /**
         * Marks this start as the first one after signing in, for the welfare prompt.
         */
        void firstSignIn();
    }
}
