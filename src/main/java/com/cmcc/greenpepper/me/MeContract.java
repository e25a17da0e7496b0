/*
 * Declares the view and presenter pair for the "me" screen. The presenter pushes avatar, welfare,
 * name, verification and school updates into the view. Presenter adds nothing beyond
 * BasePresenter.
 */
package com.cmcc.greenpepper.me;

import android.content.Context;

import com.cmcc.greenpepper.base.BasePresenter;
import com.cmcc.greenpepper.base.BaseView;

public class MeContract {
    /**
     * The presenter supplies each value and the view only renders it; the view exposes getContext
     * so the presenter can reach Android services.
     */
    public interface View extends BaseView<Presenter> {
        Context getContext();

        void onSetAvatar(String thumbnailUrl);

        void onWelfareEnabled(boolean enabled);

        void onThumbUpdated(String thumbnail);

        void onSetWelfareCount(int count);

        void onDisplayNameUpdated(String displayName);

        void onVerifyStateUpdated(boolean verified);

        void onSchoolInfoUpdated(String schoolName, String schoolClazz);
    }

    public interface Presenter extends BasePresenter {
    }
}
