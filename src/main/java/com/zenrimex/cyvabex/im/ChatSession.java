/*
 * Sends text, voice, image, video and card messages to one peer or group, identified by mUid and
 * mUri, and records each sent message and its conversation in Realm. Each send registers an
 * MtcNotify callback to get a cookie and, for most paths, maps that cookie to a fresh UUID. It
 * passes the cookie to an MtcIm or MtcFs2 call, then creates a RealmImMessage keyed by the UUID
 * and updates or creates the RealmConversations row for mUid. Later notifications for the cookie
 * find the message by its imdnId and change its state, progress or file path. File messages go in
 * two steps: an MtcFs2 upload, then sendFileInfo sends the returned link as an info message.
 */
package com.zenrimex.cyvabex.im;

import android.content.Context;
import android.text.TextUtils;

import com.zenrimex.cyvabex.realm.CardInfo;
import com.zenrimex.model.RealmConversations;
import com.zenrimex.model.RealmImMessage;
import com.zenrimex.mtc.MtcNotify;
import com.zenrimex.realm.RealmHelper;
import com.cyvabex.R;
import com.cyvabex.cloud.lemon.MtcConstants;
import com.cyvabex.cloud.lemon.MtcFs2;
import com.cyvabex.cloud.lemon.MtcIm;
import com.cyvabex.cloud.lemon.MtcUe;
import com.cyvabex.ui.FileUtils;
import com.cyvabex.ui.MtcDelegate;
import com.cyvabex.ui.MtcImDelegate;

import io.realm.Realm;

import java.io.File;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatSession {

    /**
     * Values meant for mChatType; this class stores the chat type but does not branch on it.
     */
    public static final int CHAT_TYPE_ONE = 0;
    public static final int CHAT_TYPE_GROUP = 1;

    /**
     * Peer or group address: the target of every send, and stored on conversations created here.
     */
    private String mUri;
    private String mNumber;
    /**
     * Key of the RealmConversations row and owner uid of stored messages; when it equals mUri,
     * last-message text is wrapped in the message_i_send_fomart string.
     */
    private String mUid;
    /**
     * Sent under MtcImDisplayNameKey only when non-empty; if null or empty, file and card messages
     * carry no display name.
     */
    private String mSelfName;
    /**
     * Used for every last-message string resource, so a session built with the no-arg constructor
     * has a null context and cannot update conversations.
     */
    private Context mContext;
    private int mChatType;

    public ChatSession() {

    }

    public ChatSession(Context context) {
        this.mContext = context;
    }

    public String getUri() {
        return mUri;
    }

    public void setUri(String Uri) {
        this.mUri = Uri;
    }

    public String getNumber() {
        return mNumber;
    }

    public void setNumber(String number) {
        this.mNumber = number;
    }

    public int getChatType() {
        return mChatType;
    }

    public void setChatType(int chatType) {
        this.mChatType = chatType;
    }

    public String getUid() {
        return mUid;
    }

    public void setUid(String uid) {
        this.mUid = uid;
    }

    public void setSelfDisplayName(String name) {
        this.mSelfName = name;
    }

    public String getSelfDisplayName() {
        return mSelfName;
    }

    /**
     * The Realm is used for async transactions and must be open on a thread that Realm allows for
     * executeTransactionAsync, normally a Looper thread.
     */
    public void sendTextMsg(String text, Realm realm) {
        saveTextMsg(realm, text);
    }

    /**
     * The text goes out first, then the conversation is written synchronously, and the message row
     * is written asynchronously in the SENDING state. Send notifications then find the row through
     * the cookie-to-UUID map.
     */
    private void saveTextMsg(final Realm inRealm, final String content) {
        // One timestamp is shared by the conversation update time and the message row, so both
        // show the same moment.
        final long date = System.currentTimeMillis();

        // send text message
        String displayInfo = MtcImDelegate.getConvImInfoJsonString(MtcUe.Mtc_UeGetUid());

        final String uuid = UUID.randomUUID().toString();
        int cookie = MtcNotify.addCallback(new MtcNotify.Callback() {
            @Override
            public void mtcNotified(String name, int cookie, String info) {
                // The UUID comes from the cookie map, not from the captured variable; an empty
                // result means the mapping is already gone, so the notification is ignored.
                String uuid = MtcNotify.getUuidByCookie(cookie);
                if (!TextUtils.isEmpty(uuid)) {
                    if ("MtcImSendTextOkNotification".equals(name)) {
                        setStateAsync(inRealm, uuid, CommonValue.MESSAGE_STATUS_TEXT_SEND_OK);
                    } else if ("MtcImSendTextDidFailNotification".equals(name)) {
                        setStateAsync(inRealm, uuid, CommonValue.MESSAGE_STATUS_TEXT_SEND_FAILED);
                    }
                    // The callback and its mapping are removed after any notification that
                    // resolves a UUID, whether or not it is one of the two handled names.
                    MtcNotify.removeCallback(cookie, this);
                    MtcNotify.removeCookieMap(cookie);
                }
            }
        });
        // The mapping is added before Mtc_ImSendText so that a notification raised during or right
        // after the send can resolve the UUID.
        MtcNotify.addCookieMap(cookie, uuid);
        MtcIm.Mtc_ImSendText(cookie, mUri, content, displayInfo);

        // A synchronous transaction, so the conversation exists or is updated before this method
        // returns.
        inRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The query uses inRealm instead of the transaction's realm; with
                // executeTransaction both refer to the caller's instance.
                RealmConversations realmConversations = inRealm.where(RealmConversations.class).
                        equalTo("uid", mUid).findFirst();
                if (realmConversations == null) {
                    realmConversations = realm.createObject(RealmConversations.class, mUid);
                    realmConversations.setUri(mUri);
                    realmConversations.setStick(false);
                    realmConversations.setNotify(true);
                    realmConversations.setShowName(true);
                    realmConversations.setUpdateTime(date);
                    // Example: with mUid equal to mUri and content "hi", the last message is
                    // message_i_send_fomart formatted with "hi"; otherwise it is just "hi".
                    if (TextUtils.equals(mUid, mUri)) {
                        realmConversations.setLastMessage(mContext.getString(R.string.message_i_send_fomart, content));
                    } else {
                        realmConversations.setLastMessage(content);
                    }
                    realmConversations.setNotify(true);
                } else {
                    if (TextUtils.equals(mUid, mUri)) {
                        realmConversations.setLastMessage(mContext.getString(R.string.message_i_send_fomart, content));
                    } else {
                        realmConversations.setLastMessage(content);
                    }
                    realmConversations.setUpdateTime(date);
                }
            }
        });

        inRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The generated UUID is the primary key, and the status callbacks later search for
                // this row by its imdnId field.
                RealmImMessage realmImMessage = realm.createObject(RealmImMessage.class, uuid);
                realmImMessage.setContent(content);
                realmImMessage.setTimeStamp(date);
                realmImMessage.setRead(true);
                realmImMessage.setSenderUid(MtcUe.Mtc_UeGetUid());
                realmImMessage.setUid(mUid);
                realmImMessage.setSenderUri(MtcUe.Mtc_UeGetUri());
                // Type 1 marks text; file paths use 2 for image, 3 for video and 4 for audio.
                realmImMessage.setType(1);
                realmImMessage.setState(CommonValue.MESSAGE_STATUS_TEXT_SENDING);
            }
        });

    }

    /**
     * Sets the state of the message with this imdn id, in an asynchronous transaction; a message
     * that is gone is left alone.
     */
    private static void setStateAsync(Realm inRealm, final String imdnId, final int state) {
        inRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmImMessage realmImMessage = realm.where(RealmImMessage.class).
                        equalTo("imdnId", imdnId).findFirst();
                if (realmImMessage != null) {
                    realmImMessage.setState(state);
                }
            }
        });
    }

    /**
     * Uploads a recorded file and, only if the upload starts, stores a type-4 message with the
     * duration as text. The upload-ok handler marks the row sent and calls sendFileInfo to deliver
     * the link.
     */
    public void sendVoiceMsg(final String filePath, final Realm inRealm, final int duration) {
        final String uuid = java.util.UUID.randomUUID().toString();
        final MtcNotify.Callback callback = new MtcNotify.Callback() {
            @Override
            public void mtcNotified(String name, int cookie, String info) {
                // This callback reads the captured uuid directly, not the cookie map. The upload-ok
                // and upload-fail notifications are handled, and each unregisters the callback.
                if ("MtcFs2UploadOkNotification".equals(name)) {
                    MtcNotify.removeCallback(cookie, this);
                    MtcNotify.removeCookieMap(cookie);
                    inRealm.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            RealmImMessage realmImMessage = realm.where(RealmImMessage.class).
                                    equalTo("imdnId", uuid).findFirst();
                            if (realmImMessage != null) {
                                realmImMessage.setState(CommonValue.MESSAGE_STATUS_FILE_SEND_OK);
                                // sendFileInfo runs inside this background transaction and reads
                                // the managed row's path, type and duration from there.
                                sendFileInfo(realmImMessage, info);
                            }
                        }
                    });
                } else if ("MtcFs2UploadDidFailNotification".equals(name)) {
                    MtcNotify.removeCallback(cookie, this);
                    MtcNotify.removeCookieMap(cookie);
                    setStateAsync(inRealm, uuid, CommonValue.MESSAGE_STATUS_FILE_SEND_FAILED);
                }
            }
        };
        // Registration comes before the upload so the cookie passed to MtcFs2 can already route
        // notifications.
        int cookie = MtcNotify.addCallback(callback);
        // The peer uid and the fixed value 36000 are passed to the upload unchanged.
        int ret = MtcFs2.Mtc_Fs2Upload(cookie, mUid, filePath, 36000);
        MtcNotify.addCookieMap(cookie, uuid);
        // When the upload call does not return ZOK, no row is written and the callback is removed.
        if (ret == MtcConstants.ZOK) {
            saveVoiceMsg(inRealm, uuid, filePath, duration);
        } else {
            MtcNotify.removeCallback(cookie, callback);
        }
    }

    /**
     * Uploads an image (iconType 2) or video (iconType 3) with a thumbnail made under the same
     * UUID. It stores the row if the upload starts and tracks progress until the ok or fail
     * notification.
     */
    public void sendThumbMsg(final String filePath, final Realm inRealm, final int iconType) {
        final String uuid = java.util.UUID.randomUUID().toString();
        // Any other iconType keeps an empty thumbnail path.
        String thumbPath = "";
        if (iconType == 3) {
            thumbPath = FileUtils.createThumbnailOfVideo(uuid, filePath);
        } else if (iconType == 2) {
            thumbPath = FileUtils.getThumb(filePath, uuid);
        }
        final String finalThumbPath = thumbPath;

        final MtcNotify.Callback callback = new MtcNotify.Callback() {
            @Override
            public void mtcNotified(String name, int cookie, String info) {
                // This UUID shadows the captured one and is resolved through the cookie map; an
                // empty value means the upload is no longer tracked.
                String uuid = MtcNotify.getUuidByCookie(cookie);
                if (!TextUtils.isEmpty(uuid)) {
                    if ("MtcFs2UploadOkNotification".equals(name)) {
                        MtcNotify.removeCallback(cookie, this);
                        MtcNotify.removeCookieMap(cookie);
                        inRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                RealmImMessage realmImMessage = realm.where(RealmImMessage.class).
                                        equalTo("imdnId", uuid).findFirst();
                                if (realmImMessage != null) {
                                    realmImMessage.setState(CommonValue.MESSAGE_STATUS_FILE_SEND_OK);
                                    sendFileInfo(realmImMessage, info);
                                }
                            }
                        });
                    } else if ("MtcFs2UploadProgressNotification".equals(name)) {
                        // Example: info {"MtcFsProgressKey":"42"} gives "42", which is written to
                        // the row. A parse error leaves "" and nothing is written.
                        String progress = "";
                        try {
                            JSONObject fileProgressObj = new JSONObject(info);
                            progress = fileProgressObj.optString("MtcFsProgressKey");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        final String finalProgress = progress;
                        // A progress of exactly "100" is not stored; the ok notification sets the
                        // final state instead.
                        if (!TextUtils.equals(progress, "100")) {
                            inRealm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    RealmImMessage realmImMessage = realm.where(RealmImMessage.class).
                                            equalTo("imdnId", uuid).findFirst();
                                    if (realmImMessage != null && !TextUtils.isEmpty(finalProgress))
                                        realmImMessage.setProgress(finalProgress);
                                }
                            });
                        }
                    } else if ("MtcFs2UploadDidFailNotification".equals(name)) {
                        MtcNotify.removeCallback(cookie, this);
                        MtcNotify.removeCookieMap(cookie);
                        setStateAsync(inRealm, uuid, CommonValue.MESSAGE_STATUS_FILE_SEND_FAILED);
                    }
                }
            }
        };
        int cookie = MtcNotify.addCallback(callback);
        // Same upload call as for voice, with a different fixed value, 15552000.
        int ret = MtcFs2.Mtc_Fs2Upload(cookie, mUid, filePath, 15552000);
        MtcNotify.addCookieMap(cookie, uuid);
        // The Realm row exists only if the upload started; an upload that failed to start
        // removes its callback.
        if (ret == MtcConstants.ZOK) {
            saveThumbMessage(inRealm, uuid, filePath, finalThumbPath, iconType);
        } else {
            MtcNotify.removeCallback(cookie, callback);
        }
    }

    /**
     * Writes the message first and only then, in the success callback, updates the conversation. A
     * failed insert leaves the conversation untouched.
     */
    private void saveThumbMessage(final Realm inRealm, final String uuid, final String filePath, final String finalThumbPath, final int iconType) {
        inRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmImMessage realmImMessage = realm.createObject(RealmImMessage.class, uuid);
                realmImMessage.setTimeStamp(System.currentTimeMillis());
                realmImMessage.setRead(true);
                realmImMessage.setSenderUid(MtcUe.Mtc_UeGetUid());
                realmImMessage.setUid(mUid);
                realmImMessage.setSenderUri(MtcUe.Mtc_UeGetUri());
                realmImMessage.setType(iconType);
                if (iconType == 3) {
                    // Only videos get a duration, read from the local file when the row is
                    // written.
                    realmImMessage.setFileDuration(String.valueOf(FileUtils.getMediaDuring(filePath)));
                }
                // Stays SENDING until the upload ok or fail notification changes it.
                realmImMessage.setState(CommonValue.MESSAGE_STATUS_FILE_SENDING);//sending
                realmImMessage.setFilePath(filePath);
                realmImMessage.setThumbPath(finalThumbPath);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                inRealm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmConversations conv = realm.where(RealmConversations.class).
                                equalTo("uid", mUid).findFirst();
                        String firstString = "";
                        // The conversation preview uses the video string for type 3 and the image
                        // string for every other type.
                        if (iconType == 3) {
                            firstString = mContext.getString(R.string.message_video);
                        } else {
                            firstString = mContext.getString(R.string.message_img);
                        }
                        if (conv == null) {
                            conv = realm.createObject(RealmConversations.class, mUid);
                            conv.setUri(mUri);
                            conv.setStick(false);
                            conv.setNotify(true);
                            conv.setShowName(true);
                            // New conversations start pinned off, with notification and name
                            // display on.
                            conv.setUpdateTime(System.currentTimeMillis());
                            if (TextUtils.equals(mUid, mUri)) {
                                conv.setLastMessage(mContext.getString(R.string.message_i_send_fomart, firstString));
                            } else {
                                conv.setLastMessage(firstString);
                            }
                            conv.setNotify(true);
                        } else {
                            if (TextUtils.equals(mUid, mUri)) {
                                conv.setLastMessage(mContext.getString(R.string.message_i_send_fomart, firstString));
                            } else {
                                conv.setLastMessage(firstString);
                            }
                            conv.setUpdateTime(System.currentTimeMillis());
                        }
                    }
                });
            }
        });
    }

    /**
     * Stores an outgoing audio message (type 4) with its duration as text, then updates the
     * conversation preview to the audio label in a second async transaction.
     */
    private void saveVoiceMsg(final Realm inRealm, final String uuid, final String filePath, final int duration) {
        inRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmImMessage realmImMessage = realm.createObject(RealmImMessage.class, uuid);
                realmImMessage.setTimeStamp(System.currentTimeMillis());
                realmImMessage.setRead(true);
                realmImMessage.setSenderUid(MtcUe.Mtc_UeGetUid());
                realmImMessage.setUid(mUid);
                realmImMessage.setSenderUri(MtcUe.Mtc_UeGetUri());
                realmImMessage.setType(4);
                realmImMessage.setState(CommonValue.MESSAGE_STATUS_FILE_SENDING);
                realmImMessage.setFilePath(filePath);
                realmImMessage.setFileDuration(String.valueOf(duration));
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                inRealm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmConversations conv = realm.where(RealmConversations.class).
                                equalTo("uid", mUid).findFirst();
                        if (conv == null) {
                            conv = realm.createObject(RealmConversations.class, mUid);
                            conv.setUri(mUri);
                            conv.setStick(false);
                            conv.setNotify(true);
                            conv.setShowName(true);
                            conv.setUpdateTime(System.currentTimeMillis());
                            if (TextUtils.equals(mUid, mUri)) {
                                conv.setLastMessage(mContext.getString(R.string.message_i_send_fomart, mContext.getString(R.string.message_audio)));
                            } else {
                                conv.setLastMessage(mContext.getString(R.string.message_audio));
                            }
                            conv.setNotify(true);
                        } else {
                            // Looks up the same conversation again instead of reusing conv, which
                            // is the same row.
                            RealmConversations realmConversations = realm.where(RealmConversations.class).
                                    equalTo("uid", mUid).findFirst();
                            if (TextUtils.equals(mUid, mUri)) {
                                realmConversations.setLastMessage(mContext.getString(R.string.message_i_send_fomart, mContext.getString(R.string.message_audio)));
                            } else {
                                realmConversations.setLastMessage(mContext.getString(R.string.message_audio));
                            }
                            realmConversations.setUpdateTime(System.currentTimeMillis());
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds the file-info payload from an uploaded message and the upload notification JSON, then
     * sends it as Audio, Video or Image according to the message type. Any other type sends
     * nothing.
     */
    public void sendFileInfo(RealmImMessage realmImMessage, String notify) {
        JSONObject fileInfoObj = new JSONObject();
        JSONObject fileObj = new JSONObject();
        JSONObject displayParameter = new JSONObject();

        // Example: "/sdcard/img/a.jpg" splits into "", "sdcard", "img", "a.jpg", so the file name
        // is "a.jpg"; a path with no slash is used whole.
        String[] arrays = realmImMessage.getFilePath().split("/");
        String fileName = "";
        if (arrays.length > 0) {
            fileName = arrays[arrays.length - 1];
        }
        // The MD5 of the local file goes out with the link.
        String fileMD5 = FileUtils.getFileMD5(new File(realmImMessage.getFilePath()));

        try {
            // The upload notification JSON gives the download link under MtcFsLinkUriKey; if it
            // cannot be parsed, the exception is printed and the payload stays partly filled.
            JSONObject fileFileObj = new JSONObject(notify);
            String fileUrl = fileFileObj.optString("MtcFsLinkUriKey");

            // Images and videos carry their thumbnail, converted from the thumbnail path by
            // GetImageStr.
            if (realmImMessage.getType() == 3 || realmImMessage.getType() == 2) {
                fileInfoObj.put("MessageFileThumbnailKey", FileUtils.GetImageStr(realmImMessage.getThumbPath()));
            }

            // Video and audio carry the duration string stored when the message was saved.
            if (realmImMessage.getType() == 3 || realmImMessage.getType() == 4) {
                fileInfoObj.put("MessageFileDurationKey", realmImMessage.getFileDuration());
            }

            fileInfoObj.put("MessageFileDownloadUrlKey", fileUrl);
            fileObj.put("FileRef", fileUrl);
            fileObj.put("FileName", fileName);
            fileObj.put("Md5", fileMD5);

            if (!TextUtils.isEmpty(mSelfName)) {
                displayParameter.put("MtcImDisplayNameKey", mSelfName);
            }
            // The file reference, name and MD5 go inside the display parameters, while the
            // download URL and extras go in the info body.
            displayParameter.put("MtcImParametersKey", fileObj);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This one-shot callback unregisters on its first notification for the cookie, whatever
        // its name; a failed send marks the message failed (11).
        final String imdnId = realmImMessage.getImdnId();
        int cookie = MtcNotify.addCallback(new MtcNotify.Callback() {
            @Override
            public void mtcNotified(String name, int cookie, String info) {
                MtcNotify.removeCallback(cookie, this);
                if ("MtcImSendInfoDidFailNotification".equals(name)) {
                    // Takes a Realm from RealmHelper, not the caller's instance, runs a
                    // synchronous transaction and closes it when done.
                    Realm realm = RealmHelper.getInstance();
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            RealmImMessage message = realm.where(RealmImMessage.class)
                                    .equalTo("imdnId", imdnId).findFirst();
                            if (message != null) {
                                message.setState(CommonValue.MESSAGE_STATUS_FILE_SEND_FAILED);
                            }
                        }
                    });
                    realm.close();
                }
            }
        });
        switch (realmImMessage.getType()) {
            case 4:
                 MtcIm.Mtc_ImSendInfo(cookie, mUri, "Audio", fileInfoObj.toString(), displayParameter.toString());
                break;
            case 3:
                MtcIm.Mtc_ImSendInfo(cookie, mUri, "Video", fileInfoObj.toString(), displayParameter.toString());
                break;
            case 2:
                MtcIm.Mtc_ImSendInfo(cookie, mUri, "Image", fileInfoObj.toString(), displayParameter.toString());
                break;
        }
    }

    /**
     * Downloads a received file into a directory chosen by fileType under a name built from the
     * UUID. It marks the row RECVING once the download starts, then RECVED with the local path on
     * success or RECV_FAILED on failure.
     */
    public void downloadFile(final String fileUrl, final int fileType, final String uuid, final Realm inRealm) {
        final MtcNotify.Callback callback = new MtcNotify.Callback() {
            @Override
            public void mtcNotified(String name, int cookie, String info) {
                if ("MtcFs2DownloadOkNotification".equals(name)) {
                    MtcNotify.removeCallback(cookie, this);
                    MtcNotify.removeCookieMap(cookie);
                    inRealm.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            RealmImMessage realmImMessage1 = realm.where(RealmImMessage.class).
                                    equalTo("imdnId", uuid).findFirst();
                            if (realmImMessage1 != null) {
                                realmImMessage1.setState(CommonValue.MESSAGE_STATUS_FILE_RECVED);
                                // The saved path is derived from the row's own type and must match
                                // the target path used when the download began.
                                if (realmImMessage1.getType() == 3) {
                                    realmImMessage1.setFilePath(MtcDelegate.getVideoDir() + "/" + FileUtils.getFileName(uuid, 3));
                                } else if (realmImMessage1.getType() == 2) {
                                    realmImMessage1.setFilePath(MtcDelegate.getImageDir() + "/" + FileUtils.getFileName(uuid, 2));
                                } else if (realmImMessage1.getType() == 4) {
                                    // For audio the extension comes from the URL suffix; a URL
                                    // ending in neither "amr" nor "wav" leaves the file path
                                    // unchanged.
                                    if (fileUrl.endsWith("amr")) {
                                        realmImMessage1.setFilePath(MtcDelegate.getAudioDir() + "/" + uuid + ".amr");
                                    } else if (fileUrl.endsWith("wav")) {
                                        realmImMessage1.setFilePath(MtcDelegate.getAudioDir() + "/" + uuid + ".wav");
                                    }
                                }
                            }
                        }
                    });
                } else if ("MtcFs2DownloadDidFailNotification".equals(name)) {
                    MtcNotify.removeCallback(cookie, this);
                    MtcNotify.removeCookieMap(cookie);
                    setStateAsync(inRealm, uuid, CommonValue.MESSAGE_STATUS_FILE_RECV_FAILED);
                } else if ("MtcFs2DownloadProgressNotification".equals(name)) {

                    String progress = "";
                    try {
                        JSONObject fileProgressObj = new JSONObject(info);
                        progress = fileProgressObj.optString("MtcFsProgressKey");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    final String finalProgress = progress;
                    // As with uploads, "100" is not stored and non-empty values such as "57" are
                    // written as progress.
                    if (!TextUtils.equals(progress, "100")) {
                        inRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm22) {
                                RealmImMessage tempRealmImMessage = realm22.where(RealmImMessage.class).
                                        equalTo("imdnId", uuid).findFirst();
                                if (tempRealmImMessage != null && !TextUtils.isEmpty(finalProgress))
                                    tempRealmImMessage.setProgress(finalProgress);
                            }
                        });
                    }
                }
            }
        };
        int cookie = MtcNotify.addCallback(callback);
        MtcNotify.addCookieMap(cookie, uuid);
        // Stays -2 when fileType is not 2, 3 or 4, or when an audio URL ends in neither "amr" nor
        // "wav"; in that case the download is never attempted and the callback and mapping are
        // removed.
        int ret = -2;
        if (fileType == 2) {
            ret = MtcFs2.Mtc_Fs2Download(cookie, fileUrl, MtcDelegate.getImageDir() + "/" + FileUtils.getFileName(uuid, fileType));
        } else if (fileType == 3) {
            ret = MtcFs2.Mtc_Fs2Download(cookie, fileUrl, MtcDelegate.getVideoDir() + "/" + FileUtils.getFileName(uuid, fileType));
        } else if (fileType == 4) {
            if (fileUrl.endsWith("amr")) {
                ret = MtcFs2.Mtc_Fs2Download(cookie, fileUrl,
                        MtcDelegate.getAudioDir() + "/" + uuid + ".amr");
            } else if (fileUrl.endsWith("wav")) {
                ret = MtcFs2.Mtc_Fs2Download(cookie, fileUrl,
                        MtcDelegate.getAudioDir() + "/" + uuid + ".wav");
            }
        }
        if (ret == MtcConstants.ZOK) {
            inRealm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmImMessage realmImMessage1 = realm.where(RealmImMessage.class).
                            equalTo("imdnId", uuid).findFirst();
                    // Assumes a row with this imdnId already exists, because a received message is
                    // downloaded after being stored.
                    realmImMessage1.setState(CommonValue.MESSAGE_STATUS_FILE_RECVING);
                }
            });
        } else {
            MtcNotify.removeCallback(cookie, callback);
            MtcNotify.removeCookieMap(cookie);
        }
    }

    /**
     * Sends a vote (7), notice (8) or activity (9) card as an info message and, if the call
     * returns ZOK, stores it already marked sent. After that the conversation preview is updated.
     */
    public void sendCardMsg(final CardInfo cardInfo, final int cardType) {
        final String uuid = java.util.UUID.randomUUID().toString();
        JSONObject displayInfoObj = new JSONObject();
        if (!TextUtils.isEmpty(mSelfName)) {
            try {
                displayInfoObj.put("MtcImDisplayNameKey", mSelfName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Stays -1 for any other cardType, so nothing is sent or stored, but the callback stays
        // registered.
        int ret = -1;
        // This callback only unregisters itself on its first notification.
        int cookie = MtcNotify.addCallback(new MtcNotify.Callback() {
            @Override
            public void mtcNotified(String name, int cookie, String info) {
                MtcNotify.removeCallback(cookie, this);
            }
        });
        if (cardType == 7) {
            ret = MtcIm.Mtc_ImSendInfo(cookie, mUri, "MessageTypeVote", cardInfo.infoToJson(cardInfo), displayInfoObj.toString());
        } else if (cardType == 8) {
            ret = MtcIm.Mtc_ImSendInfo(cookie, mUri, "MessageTypeInform", cardInfo.infoToJson(cardInfo), displayInfoObj.toString());
        } else if (cardType == 9) {
            ret = MtcIm.Mtc_ImSendInfo(cookie, mUri, "MessageTypeActivity", cardInfo.infoToJson(cardInfo), displayInfoObj.toString());
        }
        // Uses a Realm from RealmHelper because this method receives none.
        final Realm inRealm = RealmHelper.getInstance();
        if (ret == MtcConstants.ZOK) {
            inRealm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmImMessage realmImMessage = realm.createObject(RealmImMessage.class, uuid);
                    realmImMessage.setType(cardType);
                    realmImMessage.setTimeStamp(System.currentTimeMillis());
                    // Card messages get no later status update; success of the send call alone
                    // marks them sent.
                    realmImMessage.setState(CommonValue.MESSAGE_STATUS_CARD_SEND_OK);
                    realmImMessage.setCardUrl(cardInfo.getCardUrl());
                    realmImMessage.setCardTitle(cardInfo.getCardTitle());
                    realmImMessage.setCardContent(cardInfo.getCardContent());
                    realmImMessage.setSenderUid(MtcUe.Mtc_UeGetUid());
                    realmImMessage.setSenderUri(MtcUe.Mtc_UeGetUri());
                    // The message is filed under the card's group id, while the conversation
                    // updated below is the one for mUid.
                    realmImMessage.setUid(cardInfo.getGroupId());
                    realmImMessage.setRead(true);
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    inRealm.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            RealmConversations conv = realm.where(RealmConversations.class).
                                    equalTo("uid", mUid).findFirst();
                            if (conv == null) {
                                conv = realm.createObject(RealmConversations.class, mUid);
                                conv.setUri(mUri);
                                conv.setStick(false);
                                conv.setShowName(true);
                                conv.setNotify(true);
                                conv.setUpdateTime(System.currentTimeMillis());
                                // Card previews always use the message_i_send_fomart wrapper,
                                // without the mUid-equals-mUri check used for the other message
                                // kinds.
                                if (cardType == 7) {
                                    conv.setLastMessage(mContext.getString(R.string.message_i_send_fomart, mContext.getString(R.string.message_vote)));
                                } else if (cardType == 8) {
                                    conv.setLastMessage(mContext.getString(R.string.message_i_send_fomart, mContext.getString(R.string.message_notice)));
                                } else if (cardType == 9) {
                                    conv.setLastMessage(mContext.getString(R.string.message_i_send_fomart, mContext.getString(R.string.message_active)));
                                }
                                conv.setNotify(true);
                            } else {
                                RealmConversations realmConversations = realm.where(RealmConversations.class).
                                        equalTo("uid", mUid).findFirst();
                                if (cardType == 7) {
                                    realmConversations.setLastMessage(mContext.getString(R.string.message_i_send_fomart, mContext.getString(R.string.message_vote)));
                                } else if (cardType == 8) {
                                    realmConversations.setLastMessage(mContext.getString(R.string.message_i_send_fomart, mContext.getString(R.string.message_notice)));
                                } else if (cardType == 9) {
                                    realmConversations.setLastMessage(mContext.getString(R.string.message_i_send_fomart, mContext.getString(R.string.message_active)));
                                }
                                realmConversations.setUpdateTime(System.currentTimeMillis());
                            }
                        }
                    });
                }
            });

        }
    }

}
