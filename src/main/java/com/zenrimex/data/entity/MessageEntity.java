/*
 * Builds a message record from a cloud IM JSON string by copying each Mtc key into a public field.
 */
package com.zenrimex.data.entity;

import com.cyvabex.cloud.lemon.MtcUser;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageEntity {
    public String msgId;//消息id
    public String imdnId;
    public String userUri;//用户标识
    public String text;//用户自己输入的
    public String displayName;//显示的名称
    public String infoType;
    public String infoContent;
    public String category;
    public String label;
    public String senderUid;
    public String groupId;
    public long timeStamp;
    public String peerUid;//发送者id

    public int type;

    public MessageEntity(int type, String data) {
        this.type = type;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
            // Each message gets a fresh random imdnId rather than one from the data. It is
            // assigned after parsing, so unparseable input leaves it null.
            this.imdnId = UUID.randomUUID().toString();
            // optString and optLong return an empty string or 0 for missing keys, so the fields
            // read with them are never null once parsing succeeds.
            this.msgId = jsonObject.optString("MtcImMsgIdKey");
            this.userUri = MtcUser.Mtc_UserGetId(jsonObject.optString("MtcImUserUriKey"));
            this.text = jsonObject.optString("MtcImTextKey");
            this.displayName = jsonObject.optString("MtcImDisplayNameKey");
            this.infoType = jsonObject.optString("MtcImInfoTypeKey");
            this.infoContent = jsonObject.optString("MtcImInfoContentKey");
            this.category = jsonObject.optString("MtcImCategoryKey");
            this.label = jsonObject.optString("MtcImLabelKey");
            this.senderUid = jsonObject.optString("MtcImSenderUidKey");
            // groupId reads the label key as well, so it always equals label.
            this.groupId = jsonObject.optString("MtcImLabelKey");
            this.timeStamp = jsonObject.optLong("MtcImTimeKey");
            // peerUid is simply a copy of the sender uid.
            this.peerUid = senderUid;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public MessageEntity(int type) {
    }

    /**
     * Neither constructor sets this field, so it starts at 0.
     */
    public int state;
}
