/*
 * Keeps the profile screen in step with the stored PersonalInfo record. start opens a Realm, runs
 * an async query over all PersonalInfo rows, and pushes the first row to the view whenever the
 * results change. stop removes the listeners and closes that Realm, so start must come before
 * stop. updateView turns one record into the display name, school info, certification flag,
 * welfare count, welfare availability and avatar.
 */
package com.cmcc.greenpepper.me;

import android.support.annotation.NonNull;

import com.zenrimex.model.PersonalInfo;
import com.zenrimex.realm.RealmHelper;
import com.zenrimex.utils.StringUtils;
import com.cyvabex.cloud.lemon.MtcUeDb;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

class MePresenter implements MeContract.Presenter {

    private RealmResults<PersonalInfo> mPersonalInfo;

    private MeContract.View mView;

    private Realm mRealm;

    MePresenter(MeContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mRealm = RealmHelper.getInstance();
        // The query is asynchronous, so results arrive through the change listener rather than
        // being read here.
        mPersonalInfo = mRealm.where(PersonalInfo.class).findAllAsync();

        mPersonalInfo.addChangeListener(new RealmChangeListener<RealmResults<PersonalInfo>>() {
            @Override
            public void onChange(@NonNull RealmResults<PersonalInfo> personalInfos) {
                // Empty results are skipped, so the view keeps whatever it last showed.
                if (personalInfos.size() > 0) {
                    updateView(personalInfos.get(0));
                }
            }
        });
    }

    @Override
    public void stop() {
        // mRealm stays null until start runs, so calling stop alone does nothing.
        if (mRealm != null) {
            mPersonalInfo.removeAllChangeListeners();
            mRealm.close();
        }
    }

    private void updateView(PersonalInfo info) {
        String name = null;
        boolean isAuthStudent = false;
        String university = null, clazz = null;
        int welfareCount = 0;

        if (info != null) {
            name = info.getNickname();
            // The name falls back from nickname to name, then to Mtc_UeDbGetPhone below. For
            // example, an empty nickname and an empty name show the phone number.
            if (StringUtils.isEmpty(name)) {
                name = info.getName();
            }
            isAuthStudent = info.isCertificationStudent();
            // University and class stay null for an uncertified user, so the view gets nulls
            // rather than school text.
            if (isAuthStudent) {
                university = info.getUniversity();
                clazz = info.getClazz();
            }

            welfareCount = info.getWelfareCount();
            mView.onWelfareEnabled(info.isGzMobile());
            mView.onSetAvatar(info.getAvatarThumbnailUrl());
        }

        if (StringUtils.isEmpty(name)) {
            name = MtcUeDb.Mtc_UeDbGetPhone();
        }

        mView.onDisplayNameUpdated(name);
        mView.onSchoolInfoUpdated(university, clazz);
        mView.onVerifyStateUpdated(isAuthStudent);
        mView.onSetWelfareCount(welfareCount);
    }
}
