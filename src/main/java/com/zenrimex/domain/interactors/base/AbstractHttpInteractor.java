/*
 * Base for interactors that make one HTTP call: run() calls the subclass's generateUrl() only
 * while mUrl is still empty, then calls startRun() to send the request and report to the callback.
 * Subclasses share the default host and port, the scheme names, the reply's JSON keys and the code
 * values they compare against.
 */
package com.zenrimex.domain.interactors.base;

import android.util.Log;

import com.zenrimex.domain.excutor.Executor;
import com.zenrimex.domain.excutor.MainThread;
import com.zenrimex.utils.StringUtils;

public abstract class AbstractHttpInteractor<R extends Interactor.BaseRequestModel,
        T extends HttpCallback>
        extends AbstractInteractor<R, T> {
    protected static final String DEFAULT_HOST = "203.0.113.1";
    protected static final int DEFAULT_PORT = 28811;
    protected static final String HTTP = "http";
    protected static final String HTTPS = "https";
    protected static final String KEY_CODE = "code";
    protected static final String KEY_DATA = "data";
    protected static final String KEY_ERROR = "error";
    /**
     * Matched against the KEY_CODE value. optInt yields 0 for a missing code, so a reply without a
     * code counts as a failure.
     */
    protected static final int RESULT_FAIL = 0;
    protected static final int RESULT_SUCCESS = 1;
    protected static final int RESULT_FAIL_NOT_GZMOBILE = -2;
    protected String mUrl;

    @SuppressWarnings("SameParameterValue")
    public AbstractHttpInteractor(Executor threadExecutor, MainThread mainThread, R requestModel,
                                  T callback) {
        super(threadExecutor, mainThread, requestModel, callback);
    }

    protected abstract void generateUrl();
    protected abstract void startRun();

    @Override
    public void run() {
        Log.e("yidao", "run: "+mUrl);
        if (StringUtils.isEmpty(mUrl)) {
            generateUrl();
        }
        startRun();
    }

    /**
     * Package-private hook that presets mUrl so that run() skips generateUrl().
     */
    void setTestUrl(String url) {
        mUrl = url;
    }
}
