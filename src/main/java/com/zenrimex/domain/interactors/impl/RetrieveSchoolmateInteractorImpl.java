/*
 * Fetches the schoolmates of the target phone and mirrors them into the buddy repository under
 * source 0. generateUrl builds a GET URL ending in the phone, and startRun reads the JSON reply,
 * turns each "data" entry into a BuddyInfo, reconciles storage and then posts the list. A server
 * code other than 1 clears all source-0 buddies before the failure is posted; network or parse
 * errors post a failure without touching storage. Callbacks are delivered on the main thread.
 */
package com.zenrimex.domain.interactors.impl;

import com.zenrimex.domain.excutor.Executor;
import com.zenrimex.domain.excutor.MainThread;
import com.zenrimex.domain.interactors.RetrieveSchoolmateInteractor;
import com.zenrimex.domain.interactors.base.AbstractHttpInteractor;
import com.zenrimex.domain.repository.BuddyInfoRepository;
import com.zenrimex.model.BuddyInfo;
import com.zenrimex.utils.ServerAddress;
import com.zenrimex.utils.StringUtils;
import com.zenrimex.utils.StudentInfoUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class RetrieveSchoolmateInteractorImpl extends AbstractHttpInteractor<RetrieveSchoolmateInteractor.RequestModel, RetrieveSchoolmateInteractor.Callback> implements RetrieveSchoolmateInteractor {

    static final String BUSINESS_SEGMENTS = "miyou/api/student/schoolmate/";

    private String mPhone;
    private BuddyInfoRepository mBuddyInfoRepository;

    /**
     * A null requestModel posts code 1 and leaves mPhone null; generateUrl then checks the phone
     * again.
     */
    public RetrieveSchoolmateInteractorImpl(Executor threadExecutor, MainThread mainThread, RequestModel requestModel, Callback callback, BuddyInfoRepository buddyInfoRepository) {
        super(threadExecutor, mainThread, null, callback);
        mBuddyInfoRepository = buddyInfoRepository;
        if (requestModel == null) {
            postSchoolmateRetrieveFailed(1, null);
        } else {
            mPhone = requestModel.onGetTargetPhone();
        }
    }

    @Override
    protected void generateUrl() {
        // An empty phone reports code 1 and returns without assigning mUrl.
        if (StringUtils.isEmpty(mPhone)) {
            postSchoolmateRetrieveFailed(1, null);
            return;
        }
        // The phone becomes the final path segment; phone P gives a URL ending in schoolmate/P.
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
        if (StringUtils.isEmpty(mUrl)) {
            postSchoolmateRetrieveFailed(1, null);
            return;
        }

        try {
            OkHttpClient httpClient = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(mUrl)
                    .build();
            Response response = httpClient.newCall(request).execute();
            if (response == null) {
                // These two early failures carry the fixed text "Unknown reason." instead of null.
                postSchoolmateRetrieveFailed(2, "Unknown reason.");
                return;
            }

            ResponseBody body = response.body();
            if (body == null) {
                postSchoolmateRetrieveFailed(2, "Unknown reason.");
                return;
            }

            JSONTokener jsonTokener = new JSONTokener(body.string());
            JSONObject responseObj = new JSONObject(jsonTokener);
            log("response: " + responseObj);

            // The default 0 makes a reply without a code a failure.
            int result = responseObj.optInt("code", 0);
            if (result == 1) {
                List<BuddyInfo> buddyInfos = new ArrayList<>();
                JSONArray array = responseObj.optJSONArray("data");
                // Null entries, and entries that jsonToStudentInfo turns into null, are skipped,
                // and the kept ones are tagged source 0; data [A, null, B] yields two buddies. A
                // missing or empty array leaves the list empty, which updateStorage treats like a
                // failure and clears all source-0 entries.
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObj = array.optJSONObject(i);
                        if (jsonObj != null) {
                            BuddyInfo buddyInfo = StudentInfoUtils.jsonToStudentInfo(jsonObj);
                            if (buddyInfo != null) {
                                buddyInfo.setSource(0);
                                buddyInfos.add(buddyInfo);
                            }
                        }
                    }
                }
                // Storage is reconciled on this thread before the callback is posted.
                updateStorage(buddyInfos);
                postSchoolmateRetrieved(buddyInfos);
            } else {
                updateStorage(null);
                // optString with a default returns "Unknown reason." when the reply has no error
                // field.
                postSchoolmateRetrieveFailed(2, responseObj.optString("error", "Unknown reason."));
            }

        } catch (IOException | JSONException e) {
            e.printStackTrace();
            // JSON errors map to code 5 and I/O errors to code 3.
            postSchoolmateRetrieveFailed((e instanceof JSONException) ? 5 : 3, null);
        }

    }

    /**
     * Bracketed by start and stop. A null or empty list removes every source-0 buddy; otherwise
     * stored source-0 entries whose phone is missing from the new list are removed, and the new
     * list is inserted or updated. Stored [X, Y] and fetched [Y, Z] removes X and writes Y and Z.
     */
    private void updateStorage(List<BuddyInfo> buddyInfos) {
        if (mBuddyInfoRepository != null) {
            mBuddyInfoRepository.start();
            if (buddyInfos != null && !buddyInfos.isEmpty()) {
                List<BuddyInfo> existInfos = mBuddyInfoRepository.getBuddyInfosBySource(0);
                for (BuddyInfo buddyInfo : existInfos) {
                    boolean removed = true;
                    for (BuddyInfo newInfo : buddyInfos) {
                        if (StringUtils.equals(newInfo.getPhone(), buddyInfo.getPhone())) {
                            removed = false;
                            break;
                        }
                    }
                    if (removed) {
                        mBuddyInfoRepository.removeBuddyInfo(buddyInfo);
                    }
                }
                mBuddyInfoRepository.insertOrUpdateBuddyInfos(buddyInfos);
            } else {
                mBuddyInfoRepository.removeAllBuddyInfosBySource(0);
            }
            mBuddyInfoRepository.stop();
        }
    }

    /**
     * Posts only when a callback exists; the list is delivered on the main thread.
     */
    private void postSchoolmateRetrieved(final List<BuddyInfo> buddyInfos) {
        final Callback callback = getCallback();
        if (callback != null) {
            mMainThread.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSchoolmateRetrieved(buddyInfos);
                }
            });
        }
    }

    /**
     * Same hand-off as postSchoolmateRetrieved; reason is null for the constructor, phone, URL and
     * exception failures.
     */
    private void postSchoolmateRetrieveFailed(final int errorCode, final String reason) {
        final Callback callback = getCallback();
        if (callback != null) {
            mMainThread.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSchoolmateRetrieveFailed(errorCode, reason);
                }
            });
        }
    }

}
