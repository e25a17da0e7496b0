/*
 * Fills a caller-supplied CloudUserEntity from a buddy property query and emits it. The success
 * info is an outer JSON object: its name key must be Public.Info, and its value key holds a second
 * JSON text with the profile fields. That text is parsed and its non-empty fields are copied onto
 * the entity, which is then emitted before the stream completes. A JSON parse error or a wrong
 * property name gives ClientInternalErrorException, while the fail notification gives
 * ClientResponseException, so callers can tell a bad reply from a refused query. The callback
 * unregisters by cookie after any notification.
 */
package com.zenrimex.data.mtc;

import com.zenrimex.data.entity.user.CloudUserEntity;
import com.zenrimex.data.exception.ClientInternalErrorException;
import com.zenrimex.data.exception.ClientResponseException;
import com.zenrimex.domain.utils.StringUtils;
import com.zenrimex.mtc.MtcNotify;

import io.reactivex.ObservableEmitter;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class CloudApiImpl$7 implements MtcNotify.Callback {

    final CloudApiImpl cloudApiImpl;

    final CloudUserEntity cloudUserEntity;

    final ObservableEmitter emitter;

    CloudApiImpl$7(CloudApiImpl cloudApiImpl, CloudUserEntity cloudUserEntity, ObservableEmitter observableEmitter) {
        this.cloudApiImpl = cloudApiImpl;
        this.cloudUserEntity = cloudUserEntity;
        this.emitter = observableEmitter;
    }

    @Override
    public void mtcNotified(String name, int cookie, String info) {
        if ("MtcBuddyQueryPropertyOkNotification".equals(name)) {
            this.cloudApiImpl.log("cloudUserInfo.MtcBuddyQueryPropertyOkNotification");
            try {
                JSONObject jsonObject = new JSONObject(info);
                String k = jsonObject.optString("MtcBuddyPropertyNameKey");
                // A missing name key reads as "" and fails this check like any name other than
                // Public.Info.
                if (k == null || !k.equals("Public.Info")) {
                    this.emitter.onError(new ClientInternalErrorException());
                } else {
                    String propInfo = jsonObject.optString("MtcBuddyPropertyValueKey");
                    JSONObject jsonProperty = (JSONObject) new JSONTokener(propInfo).nextValue();
                    String nickname = jsonProperty.optString("Basic.NickName");
                    // Empty or missing fields leave what the entity already held: a value of
                    // {"Basic.NickName":"Ann"} sets only the nickname and keeps any earlier avatar
                    // URLs.
                    if (!StringUtils.isEmpty(nickname)) {
                        this.cloudUserEntity.setNickname(nickname);
                    }
                    String avatarUrl = jsonProperty.optString("Avatar.Original");
                    if (!StringUtils.isEmpty(avatarUrl)) {
                        this.cloudUserEntity.setAvatarUrl(avatarUrl);
                    }
                    String thumbnailUrl = jsonProperty.optString("Avatar.Thumbnail");
                    if (!StringUtils.isEmpty(thumbnailUrl)) {
                        this.cloudUserEntity.setAvatarThumbnailUrl(thumbnailUrl);
                    }
                    this.emitter.onNext(this.cloudUserEntity);
                    this.emitter.onComplete();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                this.emitter.onError(new ClientInternalErrorException());
            }
        } else if ("MtcBuddyQueryPropertyDidFailNotification".equals(name)) {
            this.cloudApiImpl.log("cloudUserInfo.MtcBuddyQueryPropertyDidFailNotification");
            this.emitter.onError(new ClientResponseException());
        }
        MtcNotify.removeCallback(cookie, this);
    }
}
