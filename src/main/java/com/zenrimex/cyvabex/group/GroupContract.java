/*
 * Turns the SDK's reply notices for group requests into typed success and failure calls. A caller
 * subclasses one of the listeners, calls newCallback() and sends the returned cookie with its
 * request. When a notice for that cookie arrives, the base class unregisters itself, parses the
 * notice's JSON and routes it by the notice name. Success goes to the subclass's onOk, which picks
 * its own fields, and failure goes to the shared four-field onFailed. Each listener's
 * newCallback() call serves one reply, so a new request needs a new call.
 */
package com.zenrimex.cyvabex.group;

import com.zenrimex.mtc.MtcNotify;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listeners of the SDK's group requests. Each one registers for a reply with newCallback(), whose
 * cookie goes with the request, and turns the reply into the OK or failed call of its kind.
 */
public class GroupContract {

    /**
     * Base of the listeners: reads the reply's JSON and hands it on once.
     */
    abstract static class ReplyListener {

        /**
         * Registers a fresh one-shot callback on each call and returns the cookie MtcNotify
         * assigns, so one listener object can serve several requests if it is given one cookie per
         * request.
         */
        public int newCallback() {
            return MtcNotify.addCallback(new MtcNotify.Callback() {
                @Override
                public void mtcNotified(String name, int cookie, String info) {
                    // Unregistering first makes the callback fire at most once and keeps finished
                    // callbacks from piling up in MtcNotify.
                    MtcNotify.removeCallback(cookie, this);
                    // A null or malformed info string becomes an empty object, so the subclasses
                    // still run and read the opt* defaults (0, "" or null) instead of throwing.
                    JSONObject json;
                    try {
                        json = new JSONObject(info);
                    } catch (JSONException | NullPointerException e) {
                        json = new JSONObject();
                    }
                    // Only the suffix is checked: any name ending in "OkNotification" counts as
                    // success, and every other name, whatever its kind, counts as failure.
                    if (name.endsWith("OkNotification")) {
                        onOk(json);
                    } else {
                        // Missing fields fall back to the opt* defaults; for example, a failure
                        // notice with only {"ReasonCode":404} gives ridType 0, rid "", reasonCode
                        // 404 and reasonDetail "".
                        onFailed(json.optInt("RidType"), json.optString("Rid"),
                                json.optInt("ReasonCode"), json.optString("ReasonDetail"));
                    }
                }
            });
        }

        /**
         * Called with the parsed reply, or an empty object when the info could not be parsed.
         */
        abstract void onOk(JSONObject json);

        /**
         * Shared failure shape; each subclass forwards it to its own public failure method.
         */
        abstract void onFailed(int ridType, String rid, int reasonCode, String reasonDetail);
    }

    /**
     * Listener for a group list or member list refresh: gives either the full list or the added,
     * changed and removed lists.
     */
    public abstract static class GroupRefreshListener extends ReplyListener {
        @Override
        void onOk(JSONObject json) {
            // Each missing array arrives as null and a missing UpdateTime as 0. RidType is read
            // with optString here, so a number such as 1 arrives as the text "1".
            onRefreshOk(json.optLong("UpdateTime"), json.optString("RidType"), json.optString("Rid"),
                    json.optJSONArray("RelationList"), json.optJSONArray("AddedRelationList"),
                    json.optJSONArray("ChangedRelationList"), json.optJSONArray("RemovedRelationList"));
        }

        @Override
        void onFailed(int ridType, String rid, int reasonCode, String reasonDetail) {
            onRefreshFailed(ridType, rid, reasonCode, reasonDetail);
        }

        public abstract void onRefreshOk(long updateTime, String ridType, String rid, JSONArray relationArray,
                                         JSONArray addedArray, JSONArray changedArray,
                                         JSONArray removedArray);

        public abstract void onRefreshFailed(int ridType, String rid, int reasonCode, String reasonDetail);
    }

    /**
     * Listener for creating a group; the reply's properties are passed on as raw text.
     */
    public abstract static class GroupCreateListener extends ReplyListener {
        @Override
        void onOk(JSONObject json) {
            // Properties are read with optString, so a JSON object in that field is passed on as
            // its JSON text.
            onCreateOk(json.optString("RidType"), json.optString("Rid"), json.optString("Properties"));
        }

        @Override
        void onFailed(int ridType, String rid, int reasonCode, String reasonDetail) {
            onCreateFailed(ridType, rid, reasonCode, reasonDetail);
        }

        public abstract void onCreateOk(String ridType, String rid, String properties);

        public abstract void onCreateFailed(int ridType, String rid, int reasonCode, String reasonDetail);
    }

    /**
     * Listener for reading a group's properties; of these, only the name is passed on.
     */
    public abstract static class GroupGetPropertiesListener extends ReplyListener {
        @Override
        void onOk(JSONObject json) {
            onGetPropertiesOk(json.optString("RidType"), json.optString("Rid"), json.optString("Name"));
        }

        @Override
        void onFailed(int ridType, String rid, int reasonCode, String reasonDetail) {
            onGetPropertiesFailed(ridType, rid, reasonCode, reasonDetail);
        }

        public abstract void onGetPropertiesOk(String ridType, String rid, String name);

        public abstract void onGetPropertiesFailed(int ridType, String rid, int reasonCode, String reasonDetail);
    }

    /**
     * Listener for changing a group's properties; success carries only the group's identity.
     */
    public abstract static class GroupSetPropertiesListener extends ReplyListener {
        @Override
        void onOk(JSONObject json) {
            onSetPropertiesOk(json.optString("RidType"), json.optString("Rid"));
        }

        @Override
        void onFailed(int ridType, String rid, int reasonCode, String reasonDetail) {
            onSetPropertiesFailed(ridType, rid, reasonCode, reasonDetail);
        }

        public abstract void onSetPropertiesOk(String ridType, String rid);

        public abstract void onSetPropertiesFailed(int ridType, String rid, int reasonCode, String reasonDetail);
    }

    /**
     * Listener for changing one member; success carries only the new update time.
     */
    public abstract static class GroupUpdateMemberListener extends ReplyListener {
        @Override
        void onOk(JSONObject json) {
            // A reply without UpdateTime gives 0.
            onUpdateMemberOk(json.optLong("UpdateTime"));
        }

        @Override
        void onFailed(int ridType, String rid, int reasonCode, String reasonDetail) {
            // Drops ridType and rid; only the reason reaches the subclass.
            onUpdateMemberFailed(reasonCode, reasonDetail);
        }

        public abstract void onUpdateMemberOk(long updateTime);

        public abstract void onUpdateMemberFailed(int reasonCode, String reasonDetail);
    }

    /**
     * Listener for removing a group; success carries the removed group's identity.
     */
    public abstract static class GroupRemoveListener extends ReplyListener {
        @Override
        void onOk(JSONObject json) {
            onRemoveOk(json.optString("RidType"), json.optString("Rid"));
        }

        @Override
        void onFailed(int ridType, String rid, int reasonCode, String reasonDetail) {
            onRemoveFailed(ridType, rid, reasonCode, reasonDetail);
        }

        public abstract void onRemoveOk(String ridType, String rid);

        public abstract void onRemoveFailed(int ridType, String rid, int reasonCode, String reasonDetail);
    }
}
