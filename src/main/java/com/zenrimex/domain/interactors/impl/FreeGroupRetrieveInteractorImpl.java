/*
 * Queries a membership service for the groups the target phone belongs to, picks the group with a
 * fixed product id in which that phone is the main member, and mirrors that group's other members
 * into the buddy repository under source 1. The constructor keeps the phone, generateUrl fills
 * mUrl, and startRun posts a form request, walks the nested JSON reply and then either reports the
 * members or clears source 1 and reports an empty list. Each result is posted to the Callback on
 * the main thread; failures carry a numeric code and sometimes the server's message.
 */
package com.zenrimex.domain.interactors.impl;

import com.zenrimex.domain.excutor.Executor;
import com.zenrimex.domain.excutor.MainThread;
import com.zenrimex.domain.interactors.FreeGroupRetrieveInteractor;
import com.zenrimex.domain.interactors.base.AbstractHttpInteractor;
import com.zenrimex.domain.repository.BuddyInfoRepository;
import com.zenrimex.model.BuddyInfo;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class FreeGroupRetrieveInteractorImpl extends AbstractHttpInteractor<FreeGroupRetrieveInteractor.RequestModel, FreeGroupRetrieveInteractor.Callback> implements FreeGroupRetrieveInteractor {

    /**
     * Path added after the fixed scheme, host and port in generateUrl; the trailing slash makes
     * the built URL end with a slash.
     */
    static final String BUSINESS_SEGMENTS = "miyou/api/student/eaopQuery/";

    private String mPhone;
    private BuddyInfoRepository mBuddyInfoRepository;

    /**
     * Null is passed up as the request model and only the phone is kept; a null requestModel posts
     * failure code 1 at once and leaves mPhone null.
     */
    public FreeGroupRetrieveInteractorImpl(Executor threadExecutor, MainThread mainThread, RequestModel requestModel, Callback callback, BuddyInfoRepository buddyInfoRepository) {
        super(threadExecutor, mainThread, null, callback);
        mBuddyInfoRepository = buddyInfoRepository;
        if (requestModel == null) {
            postFreeGroupRetrieveFailed(1, null);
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
        // The built URL string goes through ServerAddress.of before it is stored; startRun uses
        // mUrl as it is.
        mUrl = ServerAddress.of(httpUrl.toString());
    }

    @Override
    protected void startRun() {
        log("start run.");

        // Both guards report code 1, the same code the constructor uses for a missing request
        // model.
        if (StringUtils.isEmpty(mUrl)) {
            postFreeGroupRetrieveFailed(1, null);
            return;
        }

        if (StringUtils.isEmpty(mPhone)) {
            postFreeGroupRetrieveFailed(1, null);
            return;
        }

        try {
            // Sends a form-encoded POST with a fixed operation name and the target phone as
            // serverPhone.
            RequestBody body = new FormBody.Builder()
                    .add("operationReq", "richmanmemberquey")
                    .add("serverPhone", mPhone)
                    .build();
            OkHttpClient httpClient = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(mUrl)
                    .post(body)
                    .build();

            // execute() is synchronous, so this blocks the current thread until the reply arrives
            // or an IOException is thrown.
            Response response = httpClient.newCall(request).execute();
            if (response == null) {
                return;
            }

            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                return;
            }

            JSONTokener jsonTokener = new JSONTokener(responseBody.string());
            JSONObject responseObj = new JSONObject(jsonTokener);
            log("response: " + responseObj);

            // optInt returns 0 when "code" is missing or not numeric, so such replies also take
            // the code 2 branch below.
            int rspCode = responseObj.optInt("code");

            if (rspCode == 0) {
                postFreeGroupRetrieveFailed(2, null);
                return;
            }

            // Each level is looked up behind a null guard, so a missing data, response, header or
            // retinfo object at any depth ends in code 5 instead of an exception.
            JSONObject dataObj = responseObj.optJSONObject("data");
            JSONObject respObj = dataObj == null ? null : dataObj.optJSONObject("richmanmemberqueyresp");
            JSONObject headerObj = respObj == null ? null : respObj.optJSONObject("msgheader");
            JSONObject retInfoObj = headerObj == null ? null : headerObj.optJSONObject("retinfo");
            if (retInfoObj == null) {
                postFreeGroupRetrieveFailed(5, null);
                return;
            }
            // Any rettype other than "0" is reported as code 2, with retmsg as the reason.
            if (!StringUtils.equals(retInfoObj.optString("rettype"), "0")) {
                postFreeGroupRetrieveFailed(2, retInfoObj.optString("retmsg"));
                return;
            }

            // find free group
            JSONObject bodyObj = respObj.optJSONObject("msgbody");
            // grouplist may be an array of groups or a single object; optJSONArray returns null
            // for the object form, which then takes the else branch, as does an empty array.
            JSONArray groupArray = bodyObj == null ? null : bodyObj.optJSONArray("grouplist");
            if (groupArray != null && groupArray.length() != 0) {
                for (int i = 0; i < groupArray.length(); i++) {
                    JSONObject groupItemObj = groupArray.optJSONObject(i);
                    // Groups with any other product id are skipped; for grouplist [{prodid "1"},
                    // {prodid "85817", memberlist [...]}] only the second group's members are
                    // checked.
                    if (!StringUtils.equals(groupItemObj.optString("prodid"), "85817")) {
                        continue;
                    }
                    // A true result means checkMemberList has already stored and posted the
                    // members, so the method ends here.
                    if (checkMemberList(groupItemObj.optJSONArray("memberlist"))) {
                        return;
                    }
                }
                // No matching group has the phone as main member: all source-1 buddies are cleared
                // and an empty list is reported.
                updateRepository(null);
                postFreeGroupRetrieved(new ArrayList<BuddyInfo>());
            } else {
                // handle single group
                JSONObject groupListObj = bodyObj == null ? null : bodyObj.optJSONObject("grouplist");
                // Single-group form: grouplist is an object holding one group under the "group"
                // key.
                JSONObject jsonGroup = groupListObj == null ? null : groupListObj.optJSONObject("group");
                if (jsonGroup == null) {
                    updateRepository(null);
                    postFreeGroupRetrieved(new ArrayList<BuddyInfo>());
                    return;
                }

                // The || short-circuits, so checkMemberList runs only for the matching product id;
                // when it succeeds it has already reported, and nothing more happens here.
                if (!StringUtils.equals(jsonGroup.optString("prodid"), "85817")
                        || !checkMemberList(jsonGroup.optJSONArray("memberlist"))) {
                    updateRepository(null);
                    postFreeGroupRetrieved(new ArrayList<BuddyInfo>());
                }
            }

        } catch (IOException | JSONException e) {
            e.printStackTrace();
            // JSON errors map to code 5 and I/O errors to code 3, with no reason text.
            postFreeGroupRetrieveFailed((e instanceof JSONException) ? 5 : 3, null);
        }
    }

    /**
     * Called on the worker thread; the list is handed to the callback on the main thread, and is
     * dropped if getCallback returns null.
     */
    private void postFreeGroupRetrieved(final List<BuddyInfo> infos) {
        log("retrieve free group success");
        final Callback callback = getCallback();
        if (callback != null) {
            mMainThread.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFreeGroupRetrieved(infos);
                }
            });
        }
    }

    /**
     * Same main-thread hand-off as postFreeGroupRetrieved; reason may be null.
     */
    private void postFreeGroupRetrieveFailed(final int errorCode, final String reason) {
        log("retrieve free group failed");
        final Callback callback = getCallback();
        if (callback != null) {
            mMainThread.post(new Runnable() {
                @Override
                public void run() {
                    callback.onRetrieveFreeGroupFailed(errorCode, reason);
                }
            });
        }
    }

    /**
     * Accepts a member list only if one entry has mainflag "1" and servnumber equal to mPhone;
     * that entry is left out and every other phone is collected with source 1. For [{servnumber
     * mPhone, mainflag "1"}, {servnumber B}, {servnumber C}] it stores and posts [B, C] and
     * returns true; without such a main entry it returns false and writes nothing. A null or empty
     * array also returns false.
     */
    private boolean checkMemberList(JSONArray memberArray) {
        if (memberArray != null && memberArray.length() > 0) {
            boolean isThisArray = false;
            List<BuddyInfo> infos = new ArrayList<>();
            for (int j = 0; j < memberArray.length(); j++) {
                JSONObject memberObj = memberArray.optJSONObject(j);
                BuddyInfo buddyInfo = new BuddyInfo();
                buddyInfo.setPhone(memberObj.optString("servnumber"));
                buddyInfo.setSource(1);
                // An entry with the target phone but a different mainflag fails both tests, so it
                // is dropped as well.
                if (StringUtils.equals(memberObj.optString("mainflag"), "1") && StringUtils.equals(buddyInfo.getPhone(), mPhone)) {
                    isThisArray = true;
                } else if (!StringUtils.equals(buddyInfo.getPhone(), mPhone)) {
                    infos.add(buddyInfo);
                }
            }
            if (isThisArray) {
                updateRepository(infos);
                postFreeGroupRetrieved(infos);
                return true;
            }
        }
        return false;
    }

    /**
     * Repository work is bracketed by start and stop. A null list removes every source-1 buddy;
     * otherwise stored source-1 entries whose phone is absent from the new list are removed, then
     * the new list is inserted or updated. Stored [X, Y] with new [Y, Z] removes X and writes Y
     * and Z; an empty list removes every stored one and passes an empty list on.
     */
    private void updateRepository(List<BuddyInfo> buddyInfos) {
        if (mBuddyInfoRepository != null) {
            mBuddyInfoRepository.start();
            if (buddyInfos != null) {
                List<BuddyInfo> existFreeMembers = mBuddyInfoRepository.getBuddyInfosBySource(1);
                // Nested scan compares phones, costing stored times new comparisons.
                for (BuddyInfo info : existFreeMembers) {
                    boolean removed = true;
                    for (BuddyInfo newBuddy : buddyInfos) {
                        if (StringUtils.equals(info.getPhone(), newBuddy.getPhone())) {
                            removed = false;
                            break;
                        }
                    }
                    if (removed) {
                        mBuddyInfoRepository.removeBuddyInfo(info);
                    }
                }
                mBuddyInfoRepository.insertOrUpdateBuddyInfos(buddyInfos);
            } else {
                mBuddyInfoRepository.removeAllBuddyInfosBySource(1);
            }
            mBuddyInfoRepository.stop();
        }
    }

}
