/*
 * Exposes methods to JavaScript in a WebView. Through them a page can read the current group or
 * the signed-in user, list the stored group ids, pick a group, send a card message into a group
 * chat, or close its host activity. Each bridge method builds an H5Model or a parsed message and
 * posts it to mHandler. The handler either calls a page function through loadUrl or sends the card
 * through ChatSessionManager. The host must call a setContext overload first, and set the group,
 * self name and user before the page asks for them, because the handler reads mWebView, mGroupId,
 * mSelfName and mUserJsonString when the message is delivered.
 */
package com.cmcc.greenpepper.webbean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.cmcc.greenpepper.addressbook.group.GroupListActivity;
import com.cmcc.greenpepper.me.MyActiveActivity;
import com.cmcc.greenpepper.seearound.SeeAroundFragment;
import com.cmcc.greenpepper.talk.CreateActiveActivity;
import com.cmcc.greenpepper.talk.LoadWebActivity;
import com.zenrimex.data.storage.realm.RealmUser;
import com.zenrimex.domain.entity.User;
import com.zenrimex.cyvabex.im.ChatSession;
import com.zenrimex.cyvabex.im.ChatSessionManager;
import com.zenrimex.cyvabex.realm.CardInfo;
import com.zenrimex.model.PersonalInfo;
import com.zenrimex.model.RealmImMessage;
import com.zenrimex.model.ServerGroup;
import com.zenrimex.realm.RealmHelper;
import com.cyvabex.cloud.lemon.MtcUe;

import io.realm.Realm;
import io.realm.RealmResults;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseWebBean {

    /**
     * Handler code for callbacks whose H5Model already carries the JSON argument;
     * getGroupInfoFuncName and getAllGroupsFuncName both post it.
     */
    public static final int METHOD_GROUP = 0;
    /**
     * 公告
     */
    public static final int TYPE_NOTICE = 1;
    /**
     * 投票
     */
    public static final int TYPE_VOTE = 2;
    /**
     * 活动
     */
    public static final int TYPE_ACTIVE = 3;
    /**
     * Handler code for the user callback; it shares the value 3 with TYPE_ACTIVE, but
     * handleMessage compares it against msg.what while jsonToMessage compares TYPE_ACTIVE against
     * the page's card type.
     */
    public static final int METHOD_USER = 3;
    private Context mContext;
    /**
     * Set only by the Activity overload of setContext; while it is null, dismissWebView does
     * nothing and only the fragment branch of the group picker can launch.
     */
    private Activity mActivity;
    private Fragment mFragment;
    private WebView mWebView;
    /**
     * The group fields name the chat that card messages go to and answer group-info requests;
     * mSelfName, when non-empty, is passed on when the chat session is created.
     */
    private String mGroupId, mGroupName, mSelfName;
    /**
     * Built once by selfToJson in setUser and inserted unquoted as the user callback's second
     * argument; until setUser runs it is null, which string concatenation turns into the text
     * null.
     */
    private String mUserJsonString;
    private int mType;
    /**
     * When true, getGroupInfoFuncName clears the group after answering once.
     */
    private boolean mIsSeeAround = false;

    public BaseWebBean() {
    }

    /**
     * Each overload sets only its own host field, so the other host field keeps any earlier value.
     */
    public void setContext(Context context, Activity activity, WebView webView) {
        mContext = context;
        mActivity = activity;
        mWebView = webView;
    }

    public void setContext(Context context, Fragment fragment, WebView webView) {
        mContext = context;
        mFragment = fragment;
        mWebView = webView;
    }

    public void setGroup(String groupId, String groupName) {
        mGroupId = groupId;
        mGroupName = groupName;
    }

    public void setSdlfName(String sdlfName) {
        mSelfName = sdlfName;
    }

    public void setType(int type) {
        mType = type;
    }

    /**
     * Same effect as setGroup; both replace the group that later card messages are sent to.
     */
    public void shareGroup(String gid, String gName) {
        mGroupId = gid;
        mGroupName = gName;
    }

    public void setUserInfo() {
        // The signed-in user's own record, as SeeAroundFragment gives its bean the own user; none
        // before the app has stored it.
        Realm realm = RealmHelper.getInstance();
        RealmUser own = realm.where(RealmUser.class).equalTo(RealmUser.FIELD_UID, MtcUe.Mtc_UeGetUid()).findFirst();
        if (own != null) {
            User user = new User(own.getPhone());
            user.setUid(own.getUid());
            user.setAuthType(own.getType());
            user.setNickname(own.getNickname());
            user.setGender(own.getGender());
            setUser(user);
        }
        // Closed only after the fields were copied into the plain User, since the Realm object
        // can't be read once its instance is closed.
        realm.close();
    }

    public void setIsSeeAround(boolean isSeeAround) {
        mIsSeeAround = isSeeAround;
    }

    /**
     * The JSON is built once, so later changes to the User object reach the page only if setUser
     * is called again.
     */
    public void setUser(User user) {
        mUserJsonString = selfToJson(user);
    }

    @JavascriptInterface
    public void sendGroupCardMessage(String messageStr) {
        Log.e("yidao", "sendGroupCardMessage: " + messageStr);
        // Parsing runs on the bridge thread; a malformed card gives null, which the handler
        // ignores.
        RealmImMessage message = jsonToMessage(messageStr);
        // Code 1 is TYPE_NOTICE, which handleMessage treats as the send-card request whatever type
        // the card itself has.
        mHandler.sendMessage(mHandler.obtainMessage(1, message));
    }

    @JavascriptInterface
    public void getUserInfoFuncName(String backId, String funcName) {
        Log.e("yidao", "getUserInfo: " + backId + "   " + funcName);
        Message message = mHandler.obtainMessage();
        H5Model model = new H5Model();
        model.setBackId(backId);
        model.setFuncName(funcName);
        // Only backId and funcName travel here; the user JSON is read from mUserJsonString when
        // the handler runs.
        message.what = 3;
        message.obj = model;
        mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void getGroupInfoFuncName(String backId, String funcName) {
        Message message = mHandler.obtainMessage();
        H5Model model = new H5Model();
        model.setBackId(backId);
        model.setFuncName(funcName);
        // Both id and name must be non-empty, otherwise the page gets empty strings for both keys.
        if (!TextUtils.isEmpty(mGroupId) && !TextUtils.isEmpty(mGroupName)) {
            model.setUserJson(groupInfoToJson(mGroupName, mGroupId));
        } else {
            model.setUserJson(groupInfoToJson("", ""));
        }
        // The payload is already built, so this call still returns the group; only later calls see
        // it cleared.
        if (mIsSeeAround) {
            mGroupName = "";
            mGroupId = "";
        }
        message.what = 0;
        message.obj = model;
        mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void getAllGroupsFuncName(String backId, String funcName) {
        Realm realm = RealmHelper.getInstance();
        realm.beginTransaction();
        RealmResults<ServerGroup> results = realm.where(ServerGroup.class).findAll();
        realm.commitTransaction();
        Message message = mHandler.obtainMessage();
        H5Model h5Model = new H5Model();
        h5Model.setBackId(backId);
        h5Model.setFuncName(funcName);
        // The JSON is built before realm.close(), because the results can't be read after closing;
        // with stored groups g1 and g2 the page gets {"groupIds":["g1","g2"],"userId":...}.
        h5Model.setUserJson(allGroupInfoToJson(results));
        message.what = 0;
        message.obj = h5Model;
        realm.close();
        mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void selectGroupIsFullShowPublicBackIdFuncName(boolean isFull, boolean isPublic, String backId, String funcName) {
        Log.e("yidao", "isFull:    " + backId + "   " + funcName);
        // Opens the group list with extra_type 1 and adds extra_public 1 only for public groups;
        // request code 10 lets the host recognise the result.
        Intent intent = new Intent(mContext, GroupListActivity.class);
        intent.putExtra("extra_type", 1);
        if (isPublic) {
            intent.putExtra("extra_public", 1);
        }
        // Each host stores backId and funcName through setData before launching, so its result
        // handling can call the page back; a host of any other class launches nothing.
        if (mActivity != null && mActivity instanceof CreateActiveActivity) {
            CreateActiveActivity createActiveActivity = (CreateActiveActivity) mActivity;
            createActiveActivity.setData(backId, funcName);
            mActivity.startActivityForResult(intent, 10);
        }
        if (mActivity != null && mActivity instanceof LoadWebActivity) {
            LoadWebActivity loadWebActivity = (LoadWebActivity) mActivity;
            loadWebActivity.setData(backId, funcName);
            mActivity.startActivityForResult(intent, 10);
        }
        if (mActivity != null && mActivity instanceof MyActiveActivity) {
            MyActiveActivity myActiveActivity = (MyActiveActivity) mActivity;
            myActiveActivity.setData(backId, funcName);
            mActivity.startActivityForResult(intent, 10);
        }
        // Checked independently of the activity branches; when only the Fragment overload was
        // used, mActivity is null and only this branch can fire.
        if (mFragment != null && mFragment instanceof SeeAroundFragment) {
            SeeAroundFragment seeAroundFragment = (SeeAroundFragment) mFragment;
            seeAroundFragment.setData(backId, funcName);
            mFragment.startActivityForResult(intent, 10);
        }
    }


    /**
     * The callback arguments are ignored; both overloads only finish an activity host.
     */
    @JavascriptInterface
    public void dismissWebView(String backId, String funcName) {
        Log.e("yidao", "dismissWebView: ");
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    @JavascriptInterface
    public void dismissWebView() {
        Log.e("yidao", "dismissWebView: ");
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that
     * constructs the bean; bridge methods run on a WebView worker thread, and posting here moves
     * loadUrl and the chat work onto that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == METHOD_GROUP) {
                H5Model h5Model = (H5Model) msg.obj;
                // For funcName cb and backId 7 this loads
                // javascript:cb(7,{"id":"g1","name":"Club"}); backId is inserted unquoted, so the
                // page evaluates it as a script expression.
                mWebView.loadUrl("javascript:" + h5Model.getFuncName() + "(" + h5Model.getBackId() + "," + h5Model.getUserJson() + ")");
            } else if (msg.what == TYPE_NOTICE) {
                RealmImMessage message = (RealmImMessage) msg.obj;
                if (message != null) {
                    CardInfo cardInfo = new CardInfo();
                    cardInfo.setCardTitle(message.getCardTitle());
                    cardInfo.setCardContent(message.getCardContent());
                    cardInfo.setCardUrl(message.getCardUrl());
                    // Group id and sender are read at delivery, not when the page made the call.
                    cardInfo.setGroupId(mGroupId);
                    cardInfo.setSenderUid(MtcUe.Mtc_UeGetUid());
                    // With no group set, the card is dropped without any callback to the page.
                    if (mGroupId != null) {
                        ChatSession chatSession;
                        if (TextUtils.isEmpty(mSelfName)) {
                            chatSession = ChatSessionManager.getInstance().createChatSessionWithGroupId(mGroupId, mContext);
                        } else {
                            chatSession = ChatSessionManager.getInstance().createChatSessionWithGroupId(
                                    mGroupId, mContext, mSelfName);
                        }
                        // Passes the type set by jsonToMessage, which keeps the message's default
                        // when the page's card type was not 1, 2 or 3.
                        chatSession.sendCardMsg(cardInfo, message.getType());

                    }
                }
            } else if (msg.what == METHOD_USER) {
                H5Model h5Model = (H5Model) msg.obj;
                // Read at delivery, so a setUser call made after the request but before delivery
                // is what the page receives.
                mWebView.loadUrl("javascript:" + h5Model.getFuncName() + "(" + h5Model.getBackId() + "," + mUserJsonString + ")");
            }
        }
    };

    /**
     * Callers pass either two non-empty group fields or two empty strings, so both keys are
     * present in the result.
     */
    private String groupInfoToJson(String gName, String gId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", gId);
            jsonObject.put("name", gName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    private String selfInfoToJson(PersonalInfo person) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", person.getUid());
            jsonObject.put("identified", person.isCertificationStudent() ? "1" : "0");
            jsonObject.put("phone", person.getPhone());
            jsonObject.put("name", person.getNickname());
            jsonObject.put("school", person.getSchool());
            jsonObject.put("class", person.getClazz());
            jsonObject.put("province", person.getProvince());
            jsonObject.put("city", person.getCity());
            jsonObject.put("address", person.getDistrict());
            jsonObject.put("sex", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Only id, identified, phone, name and sex are sent; Android's JSONObject.put removes a key
     * whose value is null, so a null field is absent rather than null.
     */
    private String selfToJson(User user) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", user.getUid());
            // Concatenation turns the auth type into a string, so the page receives it in quotes.
            jsonObject.put("identified", user.getAuthType() + "");
            jsonObject.put("phone", user.getPhone());
            jsonObject.put("name", user.getNickname());
            jsonObject.put("sex", user.getGender());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private RealmImMessage jsonToMessage(String msgJson) {
        RealmImMessage message = new RealmImMessage();
        try {
            JSONObject jsonObject = new JSONObject(msgJson);
            // When type is missing, parseInt below throws and the method returns null.
            String type = jsonObject.optString("type");
            String cardUrl = jsonObject.getString("url");
            String cardTitle = jsonObject.getString("title");
            String cardContent = jsonObject.getString("content");
            // required fields; a missing one aborts the conversion
            jsonObject.getString("startTime");
            jsonObject.getString("endTime");
            // Maps page card types to message types: 1 to 8, 2 to 7 and 3 to 9; any other number
            // leaves the type unset but still returns the message.
            switch (Integer.parseInt(type)) {
                case TYPE_NOTICE:
                    message.setType(8);
                    break;
                case TYPE_VOTE:
                    message.setType(7);
                    break;
                case TYPE_ACTIVE:
                    message.setType(9);
                    break;
                default:
                    break;
            }
            message.setCardUrl(cardUrl);
            message.setCardTitle(cardTitle);
            message.setCardContent(cardContent);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return null;
        }

        return message;
    }

    /**
     * Lists every stored ServerGroup id in query order next to the id from MtcUe.Mtc_UeGetId; with
     * no stored groups, groupIds is an empty array.
     */
    private String allGroupInfoToJson(RealmResults<ServerGroup> results) {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < results.size(); i++) {
            ServerGroup serverGroup = results.get(i);
            jsonArray.put(serverGroup.getGroupId());
        }
        try {
            jsonObject.put("groupIds", jsonArray);
            jsonObject.put("userId", MtcUe.Mtc_UeGetId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }
}
