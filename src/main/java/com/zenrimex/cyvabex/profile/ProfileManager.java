/*
 * Keeps one process-wide cache of the user's own profile and syncs it with a single server
 * property whose value is a JSON string. getProfile queries that property and replaces the cache
 * with what it reads. updateProfile merges a bean's set fields into the cache and writes all four
 * fields back. Each call registers a one-shot MtcNotify callback whose cookie tags the request.
 * Outcomes go to a copy of the listener list, so a listener may unregister while being notified.
 */
package com.zenrimex.cyvabex.profile;

import android.text.TextUtils;

import com.cyvabex.cloud.lemon.MtcBuddy;
import com.cyvabex.cloud.lemon.MtcUe;
import com.zenrimex.mtc.MtcNotify;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's own profile (nickname, gender, avatar), kept in the "Public.Info" property on the
 * server and cached here; listeners hear when a fetch or an update ends.
 */
public class ProfileManager {
    private static final String PROP_INFO = "Public.Info";
    private static final String KEY_NICK_NAME = "Basic.NickName";
    private static final String KEY_GENDER = "Basic.Gender";
    private static final String KEY_AVATAR_ORIGINAL = "Avatar.Original";
    private static final String KEY_AVATAR_THUMBNAIL = "Avatar.Thumbnail";

    private static final ProfileManager sInstance = new ProfileManager();

    private final ArrayList<ProfileListener> mListeners = new ArrayList<>();
    /**
     * readProfile and clearCachedData swap in a new bean, so a reference a caller kept goes stale;
     * updateProfile instead edits this bean in place.
     */
    private ProfileBean mCachedProfile = new ProfileBean();

    public static ProfileManager getInstance() {
        return sInstance;
    }

    public void addListener(ProfileListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(ProfileListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Never null: an empty profile until one is fetched or set.
     */
    public ProfileBean getCachedProfile() {
        return mCachedProfile;
    }

    public void clearCachedData() {
        mCachedProfile = new ProfileBean();
    }

    /**
     * Fetches the profile from the server; listeners get onGetProfile.
     */
    public void getProfile() {
        int cookie = MtcNotify.addCallback(new MtcNotify.Callback() {
            @Override
            public void mtcNotified(String name, int cookie, String info) {
                MtcNotify.removeCallback(cookie, this);
                boolean ok = "MtcBuddyQueryPropertyOkNotification".equals(name);
                if (ok) {
                    try {
                        // The notification info is JSON whose "MtcBuddyPropertyValueKey" entry is
                        // itself a JSON string. A missing entry parses as "{}" and yields an empty
                        // profile with the default gender.
                        readProfile(new JSONObject(new JSONObject(info).optString("MtcBuddyPropertyValueKey", "{}")));
                    } catch (JSONException e) {
                        // On a parse error the old cache stays, and listeners get false along with
                        // it.
                        ok = false;
                    }
                }
                for (ProfileListener l : new ArrayList<>(mListeners)) {
                    l.onGetProfile(ok, mCachedProfile);
                }
            }
        });
        MtcBuddy.Mtc_BuddyQueryProperty(cookie, MtcUe.Mtc_UeGetUri(), PROP_INFO);
    }

    private void readProfile(JSONObject json) {
        ProfileBean bean = new ProfileBean();
        bean.setNickname(json.optString(KEY_NICK_NAME, null));
        bean.setGender(json.optInt(KEY_GENDER, ProfileBean.DEFAULT_GENDER));
        bean.setAvatarUrl(json.optString(KEY_AVATAR_ORIGINAL, null));
        bean.setAvatarThumbnailUrl(json.optString(KEY_AVATAR_THUMBNAIL, null));
        mCachedProfile = bean;
    }

    /**
     * Sets the fields the bean holds (nickname, gender, avatar) on the cached profile and sends the
     * whole profile to the server; listeners get onSetProfile.
     */
    public void updateProfile(ProfileBean bean) {
        // Passing the cached bean itself skips the merge and just sends the current values again.
        if (bean != mCachedProfile) {
            // An empty nickname, the default gender and a null avatar all mean unchanged, so none
            // of these fields can be cleared through this method.
            if (!TextUtils.isEmpty(bean.getNickname())) {
                mCachedProfile.setNickname(bean.getNickname());
            }
            if (bean.getGender() != ProfileBean.DEFAULT_GENDER) {
                mCachedProfile.setGender(bean.getGender());
            }
            if (bean.getAvatarUrl() != null) {
                mCachedProfile.setAvatarUrl(bean.getAvatarUrl());
                // The thumbnail is copied along with the original avatar URL, even if the bean's
                // thumbnail is null.
                mCachedProfile.setAvatarThumbnailUrl(bean.getAvatarThumbnailUrl());
            }
        }
        JSONArray properties = new JSONArray();
        try {
            JSONObject value = new JSONObject();
            value.put(KEY_NICK_NAME, mCachedProfile.getNickname());
            value.put(KEY_GENDER, mCachedProfile.getGender());
            value.put(KEY_AVATAR_ORIGINAL, mCachedProfile.getAvatarUrl());
            value.put(KEY_AVATAR_THUMBNAIL, mCachedProfile.getAvatarThumbnailUrl());
            // org.json drops a key that is put with a null value, so unset fields are left out of
            // the stored JSON string.
            properties.put(new JSONObject().put("MtcUePropertyNameKey", PROP_INFO).put("MtcUePropertyValueKey", value.toString()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        int cookie = MtcNotify.addCallback(new MtcNotify.Callback() {
            @Override
            public void mtcNotified(String name, int cookie, String info) {
                MtcNotify.removeCallback(cookie, this);
                for (ProfileListener l : new ArrayList<>(mListeners)) {
                    // Success is judged by the notification name alone; any other name counts as
                    // failure.
                    l.onSetProfile("MtcUeSetPropertiesOkNotification".equals(name));
                }
            }
        });
        MtcUe.Mtc_UeSetProperties(cookie, properties.toString());
    }

    public interface ProfileListener {
        void onGetProfile(boolean success, ProfileBean profileBean);

        void onSetProfile(boolean success);
    }
}
