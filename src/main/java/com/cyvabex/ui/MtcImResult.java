/*
 * Parses the JSON info string of an SDK notification into public fields in the constructor. A
 * missing key leaves its field null, and unparsable or null input leaves every field null instead
 * of throwing.
 */
package com.cyvabex.ui;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A received message or info, read from the SDK notification's JSON.
 */
public class MtcImResult {
    public String senderUid;
    /**
     * "2" for a group message.
     */
    public String category;
    /**
     * The group id of a group message.
     */
    public String label;
    public String displayName;
    public String text;
    public String userUri;
    public String infoType;
    public String infoContent;
    public String imdnId;

    public MtcImResult(String infoJson) {
        JSONObject json;
        try {
            json = new JSONObject(infoJson);
        } catch (JSONException | NullPointerException e) {
            // An empty object makes every optString below fall back to null.
            json = new JSONObject();
        }
        senderUid = json.optString("MtcImSenderUidKey", null);
        category = json.optString("MtcImCategoryKey", null);
        label = json.optString("MtcImLabelKey", null);
        displayName = json.optString("MtcImDisplayNameKey", null);
        text = json.optString("MtcImTextKey", null);
        userUri = json.optString("MtcImUserUriKey", null);
        infoType = json.optString("MtcImInfoTypeKey", null);
        infoContent = json.optString("MtcImInfoContentKey", null);
        // The message id comes from the user-data key, not from a separate id key.
        imdnId = json.optString("MtcImUserDataKey", null);
    }
}
