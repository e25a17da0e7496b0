/*
 * Fetches the newest package info with one GET and hands the reply's JSON text to the callback.
 * The base run() sets mUrl through generateUrl(), then startRun() makes a blocking OkHttp call,
 * checks that there is a body, parses the body as a JSON object and reports success with its
 * serialized text. Every failure, including network errors and bodies that are not JSON objects,
 * is reported as ERROR_SERVER with a null reason.
 */
package com.zenrimex.domain.interactors.impl;

import android.util.Log;

import com.zenrimex.domain.excutor.Executor;
import com.zenrimex.domain.excutor.MainThread;
import com.zenrimex.domain.interactors.AppDownloadInteractor;
import com.zenrimex.domain.interactors.base.AbstractHttpInteractor;
import com.zenrimex.utils.ServerAddress;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * This class is an implementation of {@link AppDownloadInteractor} .
 */

public class AppDownloadInteractorImpl extends AbstractHttpInteractor<AppDownloadInteractor
        .RequestModel, AppDownloadInteractor.Callback> {
    private static final String APP_URL = "http://203.0.113.1:28811/miyou/api/getNewestPackage?appType=1";

    public AppDownloadInteractorImpl(Executor threadExecutor, MainThread mainThread, AppDownloadInteractor.RequestModel requestModel,
                                     AppDownloadInteractor.Callback callback) {
        super(threadExecutor, mainThread, requestModel, callback);
    }

    @Override
    protected void generateUrl() {
        // The URL is whatever ServerAddress.of returns for APP_URL, and startRun requests exactly
        // that.
        mUrl = ServerAddress.of(APP_URL);
    }

    @Override
    protected void startRun() {
        Log.e("yidao", "onGetDataSuccess: " + APP_URL);
        OkHttpClient httpClient = new OkHttpClient();
        Request request = new Request.Builder().url(mUrl).build();
        try {
            // execute() blocks this worker thread until the response arrives. An IOException goes
            // to the outer catch.
            Response response = httpClient.newCall(request).execute();
            if (response == null) {
                postRequestDataFailed(AppDownloadInteractor.Callback.ERROR_SERVER, null);
                return;
            }
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                postRequestDataFailed(AppDownloadInteractor.Callback.ERROR_SERVER, null);
                return;
            }
            try {
                // The body must be a JSON object. A top-level array such as [1,2] yields a
                // JSONArray, the cast throws, and the inner catch reports ERROR_SERVER.
                JSONObject responseObj = (JSONObject) new JSONTokener(responseBody.string())
                        .nextValue();
                postRequestDataSucceed(responseObj.toString());
                Log.e("yidao", "onGetDataSuccess22: " + responseObj.toString());
            } catch (Exception e) {
                e.printStackTrace();
                postRequestDataFailed(AppDownloadInteractor.Callback.ERROR_SERVER, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            postRequestDataFailed(AppDownloadInteractor.Callback.ERROR_SERVER, null);
        }
    }

    /**
     * Posts onGetDataFail through mMainThread when a callback exists. o is cast to String, and
     * every call in this class passes null.
     */
    private void postRequestDataFailed(int error, Object o) {
        final AppDownloadInteractor.Callback callback = getCallback();
        if (callback != null) {
            mMainThread.post(new Runnable() {
                @Override
                public void run() {
                    callback.onGetDataFail(error, (String) o);
                }
            });
        }
    }

    /**
     * Posts onGetDataSuccess with the JSON text through mMainThread. Nothing is posted when no
     * callback was given.
     */
    private void postRequestDataSucceed(Object o) {
        final AppDownloadInteractor.Callback callback = getCallback();
        Log.e("yidao", "callback3: " + callback);
        if (callback != null) {
            mMainThread.post(new Runnable() {
                @Override
                public void run() {
                    callback.onGetDataSuccess((String) o);
                }
            });
        }
    }
}
