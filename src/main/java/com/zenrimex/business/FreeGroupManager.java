/*
 * Decides at each load whether to order a free group automatically or fetch one ordered earlier.
 * Two profile extension parameters hold the state: one marks the order as done and one marks the
 * account as not eligible. load clears mHasFreeGroup and, unless the account is marked ineligible,
 * either fetches the group at once or runs an asynchronous create whose success callback sets the
 * flag, saves the marker and then fetches. Both interactors get the user's phone with its country
 * code removed, run on ThreadExecutor and report back through the main-thread handle.
 */
package com.zenrimex.business;

import com.zenrimex.domain.excutor.Executor;
import com.zenrimex.domain.excutor.MainThread;
import com.zenrimex.domain.excutor.impl.ThreadExecutor;
import com.zenrimex.domain.interactors.FreeGroupCreateInteractor;
import com.zenrimex.domain.interactors.FreeGroupRetrieveInteractor;
import com.zenrimex.domain.interactors.impl.FreeGroupCreateInteractorImpl;
import com.zenrimex.domain.interactors.impl.FreeGroupRetrieveInteractorImpl;
import com.zenrimex.domain.threading.MainThreadImpl;
import com.zenrimex.storage.BuddyInfoStorage;
import com.zenrimex.utils.PhoneNumberUtils;
import com.zenrimex.utils.StringUtils;
import com.cyvabex.cloud.lemon.MtcProfDb;
import com.cyvabex.cloud.lemon.MtcUeDb;

public class FreeGroupManager {

    /**
     * Holds "true" only after a create succeeds; hasCreated treats any other value as not yet
     * ordered.
     */
    private static final String FREE_GROUP_ODER_KEY = "free_group_oder_key";
    private static final String PARMS_FALSE = "false";
    private static final String PARMS_TRUE = "true";
    private static final String FREE_GROUP_NOT_AVAILABLE = "free_group_not_available";

    /**
     * False after each load until a stored order marker or a successful create sets it; the create
     * callback writes it later, so it can change after load returns.
     */
    private boolean mHasFreeGroup;

    public static FreeGroupManager getInstance() {
        return FreeGroupManagerHolder.INSTANCE;
    }

    private static final class FreeGroupManagerHolder {
        private static final FreeGroupManager INSTANCE = new FreeGroupManager();
    }

    private FreeGroupManager() {

    }

    public void load() {
        mHasFreeGroup = false;
        if (isGzMobile()) {
            if (hasCreated()) {
                // 一旦设置了自动订购成功的值，就表示本地已经有了该群组数据，直接重新拉取即可
                mHasFreeGroup = true;
                retrieveFreeGroup();
            } else {
                // 尝试自动订购群组
                createFreeGroup();
            }
        }
    }

    public boolean hasFreeGroup() {
        return mHasFreeGroup;
    }

    public boolean isGzMobile() {
        // Eligibility is assumed for any stored value other than exactly "true", so an account
        // counts as eligible until onNotGZMobile writes the flag.
        String value = MtcProfDb.Mtc_ProfDbGetExtParm(FREE_GROUP_NOT_AVAILABLE);
        return !StringUtils.equals(value, PARMS_TRUE);
    }

    private void createFreeGroup() {
        final String phone = PhoneNumberUtils.removePhoneCountryCode(MtcUeDb.Mtc_UeDbGetPhone());
        Executor threadExecutor = ThreadExecutor.getInstance();
        MainThread mainThread = MainThreadImpl.getInstance();
        FreeGroupCreateInteractor.RequestModel requestModel = () -> phone;
        FreeGroupCreateInteractor.Callback callback = new FreeGroupCreateInteractor.Callback() {
            @Override
            public void onFreeGroupCreated() {
                mHasFreeGroup = true;
                // 标记已自动创建，下次加载时直接拉取
                setCreated(true);
                retrieveFreeGroup();
            }

            // Leaves the order marker unset, so the next load tries to create again.
            @Override
            public void onFreeGroupCreateFailed(int errorCode, String reasonIfExist) {

            }

            @Override
            public void onNotGZMobile() {
                // Once this is stored, every later load skips both creating and fetching.
                MtcProfDb.Mtc_ProfDbSetExtParm(FREE_GROUP_NOT_AVAILABLE, PARMS_TRUE);
            }
        };
        new FreeGroupCreateInteractorImpl(threadExecutor, mainThread, requestModel, callback).execute();
    }


    private boolean hasCreated() {
        return StringUtils.equals(MtcProfDb.Mtc_ProfDbGetExtParm(FREE_GROUP_ODER_KEY), PARMS_TRUE);
    }

    private void setCreated(boolean value) {
        MtcProfDb.Mtc_ProfDbSetExtParm(FREE_GROUP_ODER_KEY, value ? PARMS_TRUE : PARMS_FALSE);
    }

    private void retrieveFreeGroup() {
        final String phone = PhoneNumberUtils.removePhoneCountryCode(MtcUeDb.Mtc_UeDbGetPhone());

        Executor threadExecutor = ThreadExecutor.getInstance();
        MainThread mainThread = MainThreadImpl.getInstance();
        FreeGroupRetrieveInteractor.RequestModel requestModel = () -> phone;
        // No callback is given, so this class is not told the result; a fresh BuddyInfoStorage
        // goes to the interactor along with the request.
        FreeGroupRetrieveInteractor.Callback callback = null;
        new FreeGroupRetrieveInteractorImpl(threadExecutor, mainThread, requestModel, callback, BuddyInfoStorage.newInstance()).execute();
    }

}
