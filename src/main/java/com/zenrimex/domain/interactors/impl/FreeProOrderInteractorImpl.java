/*
 * Asks the server to order a free product for the target phone and reports a single boolean
 * outcome. The constructor keeps the phone, generateUrl fills mUrl, and startRun posts the phone
 * as a form field, then maps the JSON reply onto onOrderFreeProResult on the main thread. The
 * result is true with code 0 only when data.rettype is "0"; otherwise it is false with a numeric
 * code and, where the server gives one, a message.
 */
package com.zenrimex.domain.interactors.impl;

import com.zenrimex.domain.excutor.Executor;
import com.zenrimex.domain.excutor.MainThread;
import com.zenrimex.domain.interactors.FreeProOrderInteractor;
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

public class FreeProOrderInteractorImpl extends AbstractHttpInteractor<FreeProOrderInteractor.RequestModel, FreeProOrderInteractor.Callback> implements FreeProOrderInteractor {

    static final String BUSINESS_SEGMENTS = "miyou/api/student/eaopFreePro/";

    private String mPhone;

    /**
     * A null requestModel posts failure code 1 immediately and leaves mPhone null.
     */
    public FreeProOrderInteractorImpl(Executor threadExecutor, MainThread mainThread, RequestModel requestModel, Callback callback) {
        super(threadExecutor, mainThread, null, callback);
        if (requestModel == null) {
            postResult(false, 1, null);
        } else {
            mPhone = requestModel.onGetTargetPhone();
        }
    }

    @Override
    protected void generateUrl() {
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder()
                .scheme("http")
                .host("203.0.113.10")
                .port(28811)
                .addPathSegments(BUSINESS_SEGMENTS);
        HttpUrl httpUrl = urlBuilder.build();
        mUrl = ServerAddress.of(httpUrl.toString());
    }

    @Override
    protected void startRun() {
        // A missing URL or phone both report code 1 before any request is built.
        if (StringUtils.isEmpty(mUrl)) {
            postResult(false, 1, null);
            return;
        }

        if (StringUtils.isEmpty(mPhone)) {
            postResult(false, 1, null);
            return;
        }

        RequestBody body = new FormBody.Builder()
                .add("phone", mPhone)
                .build();

        OkHttpClient httpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(mUrl)
                .post(body)
                .build();

        try {
            // execute() is synchronous and blocks the current thread until the reply arrives or an
            // I/O error is thrown.
            Response response = httpClient.newCall(request).execute();
            if (response == null) {
                postResult(false, 2, null);
                return;
            }

            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                postResult(false, 2, null);
                return;
            }

            JSONTokener jsonTokener = new JSONTokener(responseBody.string());
            // nextValue parses only the first JSON value, so a reply whose top level is an array,
            // string or number is reported as code 5 instead of throwing.
            Object responseValue = jsonTokener.nextValue();
            if (!(responseValue instanceof JSONObject)) {
                postResult(false, 5, null);
                return;
            }
            JSONObject responseObj = (JSONObject) responseValue;
            log("response: " + responseObj);

            // optInt yields 0 for a missing or non-numeric code, so those replies also fail with
            // code 2, while -2 gets code 4; both pass the server's "error" text, or an empty
            // string if it is absent.
            if (responseObj.optInt("code") == 0) {
                postResult(false, 2, responseObj.optString("error"));
                return;
            }

            if (responseObj.optInt("code") == -2) {
                postResult(false, 4, responseObj.optString("error"));
                return;
            }

            JSONObject retInfoObj = responseObj.optJSONObject("data");
            if (retInfoObj == null) {
                postResult(false, 5, null);
                return;
            }

            // Once the code checks pass and data is present, rettype "0" is the only success path;
            // any other value fails with code 2 and retmsg.
            if (StringUtils.equals(retInfoObj.optString("rettype"), "0")) {
                postResult(true, 0, null);
                return;
            }

            postResult(false, 2, retInfoObj.optString("retmsg"));

        } catch (IOException | JSONException e) {
            e.printStackTrace();
            // JSON errors map to code 5 and I/O errors to code 3.
            postResult(false, (e instanceof JSONException) ? 5 : 3, null);
        }

    }

    /**
     * Posts to the main thread only when a callback is present; otherwise the outcome is dropped.
     */
    private void postResult(final boolean result, final int errorCode, final String reason) {
        final Callback callback = getCallback();
        if (callback != null) {
            mMainThread.post(new Runnable() {
                @Override
                public void run() {
                    callback.onOrderFreeProResult(result, errorCode, reason);
                }
            });
        }
    }

}
