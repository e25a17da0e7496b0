package com.zenrimex.domain.interactors.impl;

import android.text.TextUtils;

import com.zenrimex.domain.excutor.Executor;
import com.zenrimex.domain.excutor.MainThread;
import com.zenrimex.domain.interactors.WelfareInteractor;
import com.zenrimex.domain.interactors.base.AbstractHttpInteractor;
import com.zenrimex.utils.ServerAddress;
import com.zenrimex.utils.StringUtils;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The generic parameters tie the base HTTP interactor to WelfareInteractor's request model and
 * callback types, which the post helpers below rely on.
 */
public class WelfareInteractorImpl extends AbstractHttpInteractor<WelfareInteractor.RequestModel,WelfareInteractor.Callback> {

    /**
     * Fixed endpoint that generateUrl passes through ServerAddress.of; the result is what startRun
     * posts to.
     */
    private static final String WELFARE_URL = "http://203.0.113.1:28811/miyou/api/h5/eaopPro";

    /**
     * Form field names for the POST body; the two *_KEY constants are the fixed values sent under
     * the product id and product name fields.
     */
    private static final String WELFARE_PHONE = "phone";
    private static final String WELFARE_PRO_ID = "welfareProId";
    private static final String WELFARE_PRO_NAME = "welfareProName";
    private static final String WELFARE_PRO_ID_KEY = "SNLLB0";
    private static final String WELFARE_PRO_NAME_KEY ="prod.10086000009222";
    /**
     * Field name for an id whose value startRun sets to the literal "2" on every request.
     */
    private static final String WELFARE_ID= "id";

    /**
     * Target phone from the request model; stays null if the model was null, and startRun rewrites
     * it in place when it drops a +86 prefix.
     */
    private String mPhone;


    public WelfareInteractorImpl(Executor threadExecutor, MainThread mainThread, WelfareInteractor.RequestModel requestModel, WelfareInteractor.Callback callback) {

        super(threadExecutor, mainThread, requestModel, callback);

        // A null model is reported at once as failure 1; mPhone then stays null, which startRun's
        // empty check catches before any network work.
        if (requestModel == null) {
            postRequestWelfareFailed(1, null);
        } else {
            mPhone = requestModel.onGetTargetPhone();
        }

    }

    /**
     * Hands a failure to the callback on mMainThread; nothing is posted when getCallback returns
     * null. The message is cast to String inside run, so callers pass null or a String.
     */
    private void postRequestWelfareFailed(final int errorDataInvalid, final Object message) {
        final WelfareInteractor.Callback callback = getCallback();
        if (callback != null) {
            mMainThread.post(new Runnable() {

                @Override
                public void run() {
                    callback.onGetWelfareFailed(errorDataInvalid, (String)message);
                }
            });
        }
    }


    /**
     * Same hand-off as the failure path, but calls onGetWelfareSuccess with the server's numeric
     * code and its error text.
     */
    private void  postRequestWelfareSucceed(final int stateCode, final Object message){

        final WelfareInteractor.Callback callback = getCallback();
        if (callback != null) {
            mMainThread.post(new Runnable() {

                @Override
                public void run() {
                    callback.onGetWelfareSuccess(stateCode, (String)message);
                }
            });
        }

    }

    /**
     * Sets mUrl from the fixed endpoint; startRun reads it and reports failure 1 if it is still
     * empty.
     */
    @Override
    protected void generateUrl() {

        mUrl = ServerAddress.of(WELFARE_URL);
    }

    @Override
    protected void startRun() {

        // Either value empty ends the run with failure 1 before any form is built or request sent.
        if (StringUtils.isEmpty(mUrl) || StringUtils.isEmpty(mPhone)) {
            postRequestWelfareFailed(1, null);
            return;
        }

        // Drops the three-character prefix, e.g. "+86123" becomes "123"; numbers without the
        // prefix are sent unchanged.
        if (!TextUtils.isEmpty(mPhone) && mPhone.startsWith("+86")) {
            mPhone = mPhone.substring(3, mPhone.length());
        }


        // The phone is the only caller-supplied value; the product id, product name and id fields
        // are constants.
        RequestBody requestBody =  new FormBody.Builder()
                .add(WELFARE_PHONE,mPhone)
                .add(WELFARE_PRO_ID,WELFARE_PRO_ID_KEY)
                .add(WELFARE_PRO_NAME,WELFARE_PRO_NAME_KEY)
                .add(WELFARE_ID,"2")
                .build();

        // A new client is built per run, so no connection pool or settings carry over between
        // runs.
        OkHttpClient httpClient = new OkHttpClient();
        Request request = new Request.Builder().url(mUrl).post(requestBody).build();

        try {
            // execute() blocks until the reply arrives, so this must run off the main thread.
            // Error code 2 means there was no response or no usable body.
            Response response = httpClient.newCall(request).execute();

            if (response == null) {
                postRequestWelfareFailed(2, null);
            } else {
                ResponseBody responseBody = response.body();
                if (responseBody == null) {
                    postRequestWelfareFailed(2, null);
                } else {
                    try {
                        // The body is read once as text and its first JSON value is cast to
                        // JSONObject; a reply that is an array or a bare value throws
                        // ClassCastException and lands in the catch below as failure 2.
                        JSONObject responseObj = (JSONObject) new JSONTokener(responseBody.string()).nextValue();
                        // optString gives "" for a missing key, so a reply without "code" makes
                        // parseInt throw and also ends as failure 2; {"code":0,"error":"ok"}
                        // instead yields success with 0 and "ok".
                        String stateCode = responseObj.optString("code");
                        String error = responseObj.optString("error");

                        // 执行到这已经认为执行成功
                        postRequestWelfareSucceed(Integer.parseInt(stateCode),error);

                    } catch (Exception e) {
                        e.printStackTrace();
                        postRequestWelfareFailed(2, null);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            postRequestWelfareFailed(2, null);
        }
    }
}
