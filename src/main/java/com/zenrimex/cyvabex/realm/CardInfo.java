/*
 * Holds the data for one message card: its link, title, body text, type, sender, group, time and
 * message id. The fields are filled through setters, and infoToJson writes only the content, title
 * and link into a JSON string.
 */
package com.zenrimex.cyvabex.realm;

import org.json.JSONException;
import org.json.JSONObject;

public class CardInfo {
    private String cardUrl;
    private String cardTitle;
    private String cardContent;
    private String cardType;
    private String senderUid;
    private String groupId;
    private long   timeStamp;
    private String senderUri;
    private String messageId;

    public String getCardUrl() {
        return cardUrl;
    }

    public void setCardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public String getCardContent() {
        return cardContent;
    }

    public void setCardContent(String cardContent) {
        this.cardContent = cardContent;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getSenderUid() {
        return senderUid;
    }

    public void setSenderUid(String senderUid) {
        this.senderUid = senderUid;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSenderUri() {
        return senderUri;
    }

    public void setSenderUri(String senderUri) {
        this.senderUri = senderUri;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * Reads from the info argument rather than from this object, so any CardInfo can be serialized
     * through any other instance. Only the content, title and link go out under the three fixed
     * keys. A null field leaves its key out, because org.json drops a mapping whose value is null.
     * If put throws, the trace is printed and whatever was already added is still returned.
     */
    public String infoToJson(CardInfo info) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("MessageCardContentKey", info.getCardContent());
            jsonObject.put("MessageCardTitleKey", info.getCardTitle());
            jsonObject.put("MessageCardUrlKey", info.getCardUrl());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
