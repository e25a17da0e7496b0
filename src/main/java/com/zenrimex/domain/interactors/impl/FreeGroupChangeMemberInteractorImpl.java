/*
 * Adds or removes one member phone in a group by POSTing a form to the business endpoint, then
 * mirrors the change in the buddy repository. The constructor copies the target phone, the member
 * phone and the add flag out of the request model. The base run() calls generateUrl() and then
 * startRun(), which checks the fields, sends the request and reads the JSON reply. Outcomes reach
 * the callback through mMainThread. The repository is updated on the worker thread before the
 * success callback is posted.
 */
package com.zenrimex.domain.interactors.impl;

import com.zenrimex.domain.excutor.Executor;
import com.zenrimex.domain.excutor.MainThread;
import com.zenrimex.domain.interactors.FreeGroupChangeMemberInteractor;
import com.zenrimex.domain.interactors.base.AbstractHttpInteractor;
import com.zenrimex.domain.repository.BuddyInfoRepository;
import com.zenrimex.model.BuddyInfo;
import com.zenrimex.utils.PhoneNumberUtils;
import com.zenrimex.utils.ServerAddress;
import com.zenrimex.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class FreeGroupChangeMemberInteractorImpl extends AbstractHttpInteractor<FreeGroupChangeMemberInteractor
        .RequestModel, FreeGroupChangeMemberInteractor.Callback> implements
        FreeGroupChangeMemberInteractor {
    final static String BUSINESS_SEGMENTS = "miyou/api/student/eaop/";
    /**
     * Hides the inherited mUrl: generateUrl() and startRun() in this class use this field, while
     * the base run() tests the inherited one before calling generateUrl().
     */
    private String mUrl;
    private String mPhone;
    private String mMemberPhone;
    private boolean mIsAdd;
    private BuddyInfoRepository mBuddyInfoRepository;

    @SuppressWarnings("SameParameterValue")
    public FreeGroupChangeMemberInteractorImpl(Executor threadExecutor, MainThread mainThread,
                                               FreeGroupChangeMemberInteractor.RequestModel requestModel, FreeGroupChangeMemberInteractor.Callback callback,
                                               BuddyInfoRepository buddyInfoRepository) {
        // super gets a null model, so getRequestModel() returns null here and the needed values
        // are copied into fields instead. A null model posts ERROR_DATA_INVALID at once and leaves
        // the phones null, so a later run posts the same error again.
        super(threadExecutor, mainThread, null, callback);
        if (requestModel == null) {
            postFreeGroupChangeFailed(Callback.ERROR_DATA_INVALID, null);
        } else {
            // Both phones pass through removePhoneCountryCode before they are sent in the form or
            // stored in the repository.
            mPhone = PhoneNumberUtils.removePhoneCountryCode(requestModel.onGetTargetPhone());
            mMemberPhone = PhoneNumberUtils.removePhoneCountryCode(requestModel.onGetMemberPhone());
            mIsAdd = requestModel.onGetIsAddPhone();
            mBuddyInfoRepository = buddyInfoRepository;
        }
    }

    @Override
    protected void generateUrl() {
        HttpUrl httpUrl = new HttpUrl.Builder()
                .scheme(HTTP)
                .host(DEFAULT_HOST)
                .port(DEFAULT_PORT)
                .addPathSegments(BUSINESS_SEGMENTS)
                .build();
        mUrl = ServerAddress.of(httpUrl.toString());
    }

    @Override
    protected void startRun() {
        // An empty phone or URL fails with ERROR_DATA_INVALID before any network call.
        if (StringUtils.isEmpty(mPhone) || StringUtils.isEmpty(mUrl) || StringUtils.isEmpty
                (mMemberPhone)) {
            postFreeGroupChangeFailed(Callback.ERROR_DATA_INVALID, null);
            return;
        }
        // chgtype is "1" to add the member and "2" to remove it. operationReq and mainprod are
        // fixed for this operation.
        RequestBody body = new FormBody.Builder()
                .add("operationReq", "chgrichmanmember")
                .add("serverPhone", mPhone)
                .add("mainprod", "85817")
                .add("chgtype", mIsAdd ? "1" : "2")
                .add("memberPhone", mMemberPhone)
                .build();
        OkHttpClient httpClient = new OkHttpClient();
        Request request = new Request.Builder().url(mUrl).post(body).build();
        try {
            Response response = httpClient.newCall(request).execute();
            if (response == null) {
                postFreeGroupChangeFailed(Callback.ERROR_SERVER, null);
                return;
            }
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                postFreeGroupChangeFailed(Callback.ERROR_SERVER, null);
                return;
            }
            JSONObject responseObj = new JSONObject(new JSONTokener(responseBody.string()));
            log("response: " + responseObj);
            // optInt gives 0 for a missing or non-numeric code, so such a reply fails too, with
            // the error field as the reason. Any other code goes on to read the data object.
            if (responseObj.optInt(KEY_CODE) == RESULT_FAIL) {
                postFreeGroupChangeFailed(Callback.ERROR_SERVER, responseObj.optString
                        (KEY_ERROR));
                return;
            }
            // getJSONObject throws when data is absent, and the catch reports that as ERROR_JASON.
            JSONObject retInfoObj = responseObj.getJSONObject(KEY_DATA);
            String retType = retInfoObj.optString("rettype");
            if (StringUtils.equals(retType, "0")) {
                postFreeGroupChangeSucceeded();
            } else if (StringUtils.equals(retType, "600") && (StringUtils.equals(retInfoObj
                    .optString("retcode"), "5") && mIsAdd || StringUtils.equals(retInfoObj
                    .optString("retcode"), "9") && !mIsAdd)) {
                // rettype "600" counts as success only when retcode matches the direction: "5"
                // when adding, "9" when removing. For example, rettype 600 with retcode 9 succeeds
                // for a removal but fails for an add, which reports retmsg.
                postFreeGroupChangeSucceeded();
            } else {
                postFreeGroupChangeFailed(Callback.ERROR_SERVER, retInfoObj.optString
                        ("retmsg"));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            // A JSONException maps to ERROR_JASON. An IOException from the call or from reading
            // the body maps to ERROR_INTERNAL.
            postFreeGroupChangeFailed(e instanceof JSONException ? Callback.ERROR_JASON :
                    Callback.ERROR_INTERNAL, null);
        }
    }

    /**
     * The repository is updated before posting, so it already reflects the change when
     * onFreeGroupChangeMemberSucceeded runs.
     */
    private void postFreeGroupChangeSucceeded() {
        updateBuddyInfoRepositoryIfNeed();
        final FreeGroupChangeMemberInteractor.Callback callback = getCallback();
        if (callback != null) {
            mMainThread.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFreeGroupChangeMemberSucceeded(mMemberPhone);
                }
            });
        }
    }

    private void postFreeGroupChangeFailed(final int errorCode, final String reasonIfExist) {
        final FreeGroupChangeMemberInteractor.Callback callback = getCallback();
        if (callback != null) {
            mMainThread.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFreeGroupChangeMemberFailed(mMemberPhone, errorCode, reasonIfExist);
                }
            });
        }
    }

    /**
     * Wraps the write in start() and stop(). An add inserts or updates one BuddyInfo with source 1
     * and the member phone; a removal deletes by phone. Skipped when no repository was given.
     */
    private void updateBuddyInfoRepositoryIfNeed() {
        if (mBuddyInfoRepository != null) {
            mBuddyInfoRepository.start();
            if (mIsAdd) {
                BuddyInfo info = new BuddyInfo();
                info.setSource(1);
                info.setPhone(mMemberPhone);
                List<BuddyInfo> infos = new ArrayList<>();
                infos.add(info);
                mBuddyInfoRepository.insertOrUpdateBuddyInfos(infos);
            } else {
                mBuddyInfoRepository.removeBuddyInfoByPhone(mMemberPhone);
            }
            mBuddyInfoRepository.stop();
        }
    }

}
