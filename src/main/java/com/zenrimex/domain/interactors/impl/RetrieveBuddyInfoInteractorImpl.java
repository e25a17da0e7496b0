/*
 * Fetches one student's profile by phone and hands it to the caller. generateUrl puts the phone in
 * the last path segment, and startRun issues a GET and, on code 1, converts "data" with
 * StudentInfoUtils. When the stored personal info has the same phone, it is passed the result, or
 * null after a server-side failure. Results and failures are posted to the main thread, and
 * failures also carry the phone that was looked up.
 */
package com.zenrimex.domain.interactors.impl;

import com.zenrimex.domain.excutor.Executor;
import com.zenrimex.domain.excutor.MainThread;
import com.zenrimex.domain.interactors.RetrieveBuddyInfoInteractor;
import com.zenrimex.domain.interactors.base.AbstractHttpInteractor;
import com.zenrimex.domain.repository.PersonalInfoRepository;
import com.zenrimex.model.BuddyInfo;
import com.zenrimex.model.PersonalInfo;
import com.zenrimex.utils.ServerAddress;
import com.zenrimex.utils.StringUtils;
import com.zenrimex.utils.StudentInfoUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class RetrieveBuddyInfoInteractorImpl extends AbstractHttpInteractor<RetrieveBuddyInfoInteractor.RequestModel, RetrieveBuddyInfoInteractor.Callback> implements RetrieveBuddyInfoInteractor {

    static final String BUSINESS_SEGMENTS = "miyou/api/student/info/";

    private String mPhone;
    private PersonalInfoRepository mPersonalInfoRepository;

    /**
     * A null requestModel posts code 1 at once and leaves mPhone null.
     */
    public RetrieveBuddyInfoInteractorImpl(Executor threadExecutor, MainThread mainThread, RequestModel requestModel, Callback callback, PersonalInfoRepository personalInfoRepository) {
        super(threadExecutor, mainThread, null, callback);
        mPersonalInfoRepository = personalInfoRepository;
        if (requestModel == null) {
            postRetrieveFailed(1, null);
        } else {
            mPhone = requestModel.onGetTargetPhone();
        }
    }

    @Override
    protected void generateUrl() {
        // The phone becomes its own path segment, which HttpUrl percent-encodes; phone P gives a
        // URL ending in info/P.
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder()
                .scheme("http")
                .host("203.0.113.10")
                .port(28811)
                .addPathSegments(BUSINESS_SEGMENTS)
                .addPathSegment(mPhone);
        HttpUrl httpUrl = urlBuilder.build();
        mUrl = ServerAddress.of(httpUrl.toString());
    }

    @Override
    protected void startRun() {
        // Only the URL is checked here, since the phone was already used to build it.
        if (StringUtils.isEmpty(mUrl)) {
            postRetrieveFailed(1, null);
            return;
        }

        try {
            Request request = new Request.Builder()
                    .url(mUrl)
                    .build();
            OkHttpClient httpClient = new OkHttpClient();

            Response response = httpClient.newCall(request).execute();
            if (response == null) {
                postRetrieveFailed(2, null);
                return;
            }

            ResponseBody body = response.body();
            if (body == null) {
                postRetrieveFailed(2, null);
                return;
            }

            JSONTokener jsonTokener = new JSONTokener(body.string());
            JSONObject responseObj = new JSONObject(jsonTokener);
            log("response: " + responseObj);

            // The explicit default 0 makes a reply without a code a failure; only 1 counts as
            // success.
            int result = responseObj.optInt("code", 0);
            if (result == 1) {
                // A missing "data" object makes optJSONObject return null, which is passed
                // straight to jsonToStudentInfo.
                BuddyInfo buddyInfo = StudentInfoUtils.jsonToStudentInfo(responseObj.optJSONObject("data"));
                updateSelfInfoIfNeed(buddyInfo);
                postRetrieveSuccess(buddyInfo);
                return;
            } else {
                // After a server-side failure the personal info is still updated, with null, when
                // it belongs to the looked-up phone.
                updateSelfInfoIfNeed(null);
                postRetrieveFailed(2, responseObj.optString("error"));
                return;
            }

        } catch (IOException | JSONException e) {
            e.printStackTrace();
            // JSON errors map to code 5 and I/O errors to code 3; the repository is not touched on
            // this path.
            postRetrieveFailed((e instanceof JSONException) ? 5 : 3, null);
            return;
        }

    }

    private void postRetrieveSuccess(final BuddyInfo buddyInfo) {
        final Callback callback = getCallback();
        if (callback != null) {
            mMainThread.post(new Runnable() {
                @Override
                public void run() {
                    callback.onBuddyInfoRetrieved(buddyInfo);
                }
            });
        }
    }

    /**
     * mPhone is read when the runnable runs on the main thread, not when it is posted.
     */
    private void postRetrieveFailed(final int errorCode, final String reasonIfExist) {
        final Callback callback = getCallback();
        if (callback != null) {
            mMainThread.post(new Runnable() {
                @Override
                public void run() {
                    callback.onBuddyInfoRetrieveFail(mPhone, errorCode, reasonIfExist);
                }
            });
        }
    }

    /**
     * Runs between repository start and stop; updatePersonalInfo is called only when a stored
     * personal record exists and its phone equals mPhone, so lookups of other students leave it
     * unchanged.
     */
    private void updateSelfInfoIfNeed(BuddyInfo buddyInfo) {
        if (mPersonalInfoRepository != null) {
            mPersonalInfoRepository.start();
            PersonalInfo personalInfo = mPersonalInfoRepository.getPersonalInfo();
            if (personalInfo != null && StringUtils.equals(personalInfo.getPhone(), mPhone)) {
                mPersonalInfoRepository.updatePersonalInfo(buddyInfo);
            }
            mPersonalInfoRepository.stop();
        }
    }
}
