/*
 * Creates a group for the target phone by POSTing a fixed form to the business endpoint. It
 * reports one of three outcomes to the callback: created, failed with an error code and an
 * optional reason, or onNotGZMobile. The constructor keeps only the phone. The base run() calls
 * generateUrl() and then startRun(), which checks the inputs, sends a blocking request and
 * branches on the reply's code and data. Each outcome is logged and posted through mMainThread.
 */
package com.zenrimex.domain.interactors.impl;

import com.zenrimex.domain.excutor.Executor;
import com.zenrimex.domain.excutor.MainThread;
import com.zenrimex.domain.interactors.FreeGroupCreateInteractor;
import com.zenrimex.domain.interactors.base.AbstractHttpInteractor;
import com.zenrimex.utils.ServerAddress;
import com.zenrimex.utils.StringUtils;

import java.io.IOException;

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

/**
 * This class is an implementation of {@link FreeGroupCreateInteractor}.
 */

public class FreeGroupCreateInteractorImpl extends AbstractHttpInteractor<FreeGroupCreateInteractor.RequestModel, FreeGroupCreateInteractor.Callback> implements
        FreeGroupCreateInteractor {
    final static String BUSINESS_SEGMENTS = "miyou/api/student/eaop/";
    /**
     * Kept as the request model returned it, with no country-code removal, unlike the member
     * change.
     */
    private String mPhone;

    @SuppressWarnings("SameParameterValue")
    public FreeGroupCreateInteractorImpl(Executor threadExecutor, MainThread mainThread, RequestModel requestModel,
                                         Callback callback) {
        // super gets a null model, so the phone is copied here. A null model posts
        // ERROR_DATA_INVALID at once and leaves mPhone null, so a later run fails the same way.
        super(threadExecutor, mainThread, null, callback);
        if (requestModel == null) {
            postCreateFreeGroupFailed(Callback.ERROR_DATA_INVALID, null);
        } else {
            mPhone = requestModel.onGetTargetPhone();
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
        // Fails with ERROR_DATA_INVALID, without sending anything, when the URL or phone is empty.
        if (StringUtils.isEmpty(mUrl) || StringUtils.isEmpty(mPhone)) {
            postCreateFreeGroupFailed(Callback.ERROR_DATA_INVALID, null);
            return;
        }
        try {
            RequestBody body = new FormBody.Builder()
                    .add("operationReq", "createrichman")
                    .add("serverPhone", mPhone)
                    .add("mainprod", "85817")
                    .build();
            OkHttpClient httpClient = new OkHttpClient();
            Request request = new Request.Builder().url(mUrl).post(body).build();
            Response response = httpClient.newCall(request).execute();
            if (response == null) {
                postCreateFreeGroupFailed(Callback.ERROR_SERVER, null);
                return;
            }
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                postCreateFreeGroupFailed(Callback.ERROR_SERVER, null);
                return;
            }
            JSONObject responseObj = new JSONObject(new JSONTokener(responseBody.string()));
            log("response: " + responseObj);
            // The code is tested in order. RESULT_FAIL, which is also what optInt gives for a
            // missing code, fails without a reason. RESULT_FAIL_NOT_GZMOBILE (-2) posts
            // onNotGZMobile. Any other value goes on to read data. For example, {"code":-2} posts
            // onNotGZMobile without touching data.
            if (responseObj.optInt(KEY_CODE) == RESULT_FAIL) {
                postCreateFreeGroupFailed(Callback.ERROR_SERVER, null);
            } else if (responseObj.optInt(KEY_CODE) == RESULT_FAIL_NOT_GZMOBILE) {
                postNotGZMobile();
            } else {
                // A missing data object throws JSONException and is reported as ERROR_JASON.
                JSONObject retInfoObj = responseObj.getJSONObject(KEY_DATA);
                String retType = retInfoObj.optString("rettype");
                if (StringUtils.equals(retType, "0")) {
                    postCreateFreeGroupSucceeded();
                } else if (StringUtils.equals(retType, "600") && StringUtils.equals(retInfoObj
                        .optString("retcode"), "5")) {
                    // rettype "600" with retcode "5" also counts as created. Any other combination
                    // fails, with retmsg as the reason.
                    postCreateFreeGroupSucceeded();
                } else {
                    postCreateFreeGroupFailed(Callback.ERROR_SERVER, retInfoObj.optString
                            ("retmsg"));
                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            // A JSONException maps to ERROR_JASON and an IOException to ERROR_INTERNAL.
            postCreateFreeGroupFailed(e instanceof JSONException ? Callback.ERROR_JASON :
                    Callback.ERROR_INTERNAL, null);
        }
    }

    private void postCreateFreeGroupSucceeded() {
        log("create success");
        final Callback callback = getCallback();
        if (callback != null) {
            mMainThread.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFreeGroupCreated();
                }
            });
        }
    }

    private void postCreateFreeGroupFailed(final int errorCode, final String reasonIfExist) {
        log("create failed");
        final Callback callback = getCallback();
        if (callback != null) {
            mMainThread.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFreeGroupCreateFailed(errorCode, reasonIfExist);
                }
            });
        }
    }

    /**
     * Posts onNotGZMobile, which carries no error code, only when a callback exists.
     */
    private void postNotGZMobile() {
        log("not guangzhou mobile");
        final Callback callback = getCallback();
        if (callback != null) {
            mMainThread.post(new Runnable() {
                @Override
                public void run() {
                    callback.onNotGZMobile();
                }
            });
        }
    }

}
