/*
 * Builds and launches invite and share actions: the generic Android share sheet, SMS and mail
 * composers, WeChat web-page and image messages, and QQ and Qzone shares. Most paths combine a
 * localized title with a description that ends in a personal invite URL. That URL is built from
 * the current account id with any leading +86 removed and the rest Base64-encoded. WeChat and QQ
 * link shares use a local copy of the launcher icon, which getShareFile writes once into the data
 * directory and then reuses. When no app can handle an intent, an alert dialog is shown instead of
 * throwing. WeChat requests carry a JSON transaction string recording the share type, the target
 * scene and the time.
 */
package com.zenrimex.cyvabex.invitation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;

import com.zenrimex.cyvabex.analytics.Tracker;
import com.cyvabex.R;
import com.cyvabex.cloud.lemon.MtcUe;
import com.cyvabex.ui.MtcDelegate;
import com.cyvabex.ui.MtcUtils;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InvitationUtils {
    /**
     * These keys and values form the JSON placed in WeChat request transaction strings. They
     * record whether a request was an invite or a doodle share and whether it went to moments.
     */
    public static final String WECHAT_RESPONSE_TYPE = "type";
    public static final String WECHAT_RESPONSE_MOMENTS = "moments";
    public static final String WECHAT_RESPONSE_CURRENT_TIME_MILLIS = "currentTimeMillis";
    public static final String WECHAT_INVITE = "invite";
    public static final String WECHAT_SHARE_DOODLE = "shareDoodle";

    private static String getCommomTitle(Context context) {
        return context.getString(R.string.app_label_share_title);
    }

    private static String getCommomContent(Context context) {
        // Description followed by the invite URL, used by the share sheet, SMS, WeChat and QQ
        // texts. The mail path uses the method below, which returns the description alone.
        return context.getString(R.string.app_label_share_description_qjxy) + getInviteByShareUrl(context);
    }

    private static String getCommomContentWithUrl(Context context) {
        return context.getString(R.string.app_label_share_description_qjxy);
    }

    public static void onShare(Context context, String action, int requestCode, String file, boolean doodle) {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            if (TextUtils.isEmpty(file)) {
                sharingIntent.setType("text/*");
            } else {
                if (doodle) {
                    sharingIntent.setType("image/*");
                } else {
                    sharingIntent.setType("video/*");
                }
                Uri uri = Uri.fromFile(new File(file));
                sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
            }
            String shareBody = getCommomTitle(context) + " " + getCommomContent(context);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            // The chooser is titled with action. If no activity resolves, the catch shows the
            // alert from onApplicationNotFound.
            context.startActivity(Intent.createChooser(sharingIntent, action));
        } catch (ActivityNotFoundException e) {
            onApplicationNotFound(context);
        }
    }

    public static void onShareViaWechat(Context context, boolean moments) {
        String title = getCommomTitle(context);
        // The launcher icon copy written by getShareFile is decoded here as the thumbnail source.
        File shareFile = getShareFile(context, R.mipmap.ic_launcher);
        String path = shareFile.getAbsolutePath();
        Bitmap bm = BitmapFactory.decodeFile(path);
        onShareViaWechat(context, moments, title, bm);
    }

    /**
     * Sends the invite URL as a WeChat web-page message titled with title. The bitmap is scaled to
     * a THUMB_SIZE square thumbnail and bm itself is recycled, so the caller must not use it
     * afterwards.
     */
    public static void onShareViaWechat(Context context, boolean moments, String title, Bitmap bm) {
        // Registers the app id with WeChat before a separately created API instance sends the
        // request.
        registerToWx(context);
        IWXAPI api = WXAPIFactory.createWXAPI(context, context.getString(R.string.wx_app_id));
        String openSharePage = getInviteByShareUrl(context);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = openSharePage;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = getCommomContent(context);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bm,
                InvitationUtils.THUMB_SIZE, InvitationUtils.THUMB_SIZE, true);
        bm.recycle();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The thumbnail is PNG at quality 100. Closing a ByteArrayOutputStream has no effect, so
        // the catch below is only a formality.
        thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        thumbBmp.recycle();
        byte[] data = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        msg.thumbData = data;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        JSONObject jsonObject = new JSONObject();
        // The transaction becomes e.g. {"type":"invite","moments":true,"currentTimeMillis":...}.
        // Only if building the JSON throws does it fall back to "img" plus the current time.
        try {
            jsonObject.put(WECHAT_RESPONSE_TYPE, WECHAT_INVITE);
            jsonObject.put(WECHAT_RESPONSE_MOMENTS, moments);
            jsonObject.put(WECHAT_RESPONSE_CURRENT_TIME_MILLIS, System.currentTimeMillis());
            req.transaction = jsonObject.toString();
        } catch (JSONException e) {
            req.transaction = "img" + System.currentTimeMillis();
        }
        req.message = msg;
        // moments sends to the timeline scene, otherwise to a single chat session.
        req.scene = moments ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Shares a picture: the thumbnail is JPEG at quality 80 and the full image JPEG at 60.
     * mediaObject is then set to the image object, so the request carries image data rather than
     * the web page built first. The passed bitmap is recycled at the end.
     */
    public static void onShareImageViaWeChat(Context context, boolean moments, Bitmap bitmap) {
        registerToWx(context);
        IWXAPI api = WXAPIFactory.createWXAPI(context, context.getString(R.string.wx_app_id));
        String openSharePage = getInviteByShareUrl(context);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = openSharePage;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "";
        msg.description = getCommomContent(context);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap,
                InvitationUtils.THUMB_SIZE, InvitationUtils.THUMB_SIZE, true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        thumbBmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        thumbBmp.recycle();
        byte[] data = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        msg.thumbData = data;
        WXImageObject imgObj = new WXImageObject();
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
        byte[] buff = os.toByteArray();
        try {
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        imgObj.imageData = buff;
        msg.mediaObject = imgObj;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        JSONObject jsonObject = new JSONObject();
        try {
            // Tagged shareDoodle, unlike the invite tag used by onShareViaWechat.
            jsonObject.put(WECHAT_RESPONSE_TYPE, WECHAT_SHARE_DOODLE);
            jsonObject.put(WECHAT_RESPONSE_MOMENTS, moments);
            jsonObject.put(WECHAT_RESPONSE_CURRENT_TIME_MILLIS, System.currentTimeMillis());
            req.transaction = jsonObject.toString();
        } catch (JSONException e) {
            req.transaction = "img" + System.currentTimeMillis();
        }
        req.message = msg;
        req.scene = moments ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
        // Recycling must stay after both compress calls, which still read this bitmap.
        bitmap.recycle();
    }

    /**
     * Request code given to startActivityForResult by both sendMessage and sendMail.
     */
    private static final int REQUEST_INVITE = 2;

    /**
     * Edge length in pixels of the square thumbnails sent to WeChat.
     */
    private static final int THUMB_SIZE = 150;

    public static void onShareViaQQ(final Activity activity, final String bitmapPath) {
        // If the QQ package is absent, only the not-installed dialog is shown and nothing is
        // shared.
        if (!MtcUtils.isAppInstalled(activity, "com.tencent.mobileqq")) {
            showAppNotInstalledDialog(activity, activity.getString(R.string.QQ));
        } else {
            QQAuth mQQAuth = QQAuth.createInstance(activity.getString(R.string.qq_app_id), activity.getApplicationContext());
            QQShare mQQShare = new QQShare(activity, mQQAuth.getQQToken());
            Bundle params = new Bundle();
            // A non-empty bitmapPath makes a local-image share with the Qzone item hidden.
            // Otherwise a default link share is built from the title, invite URL, summary and
            // launcher icon.
            if (!TextUtils.isEmpty(bitmapPath)) {
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, bitmapPath);
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, MtcDelegate.getApplicationLabel());
                params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_ITEM_HIDE);
            } else {
                String openSharePage = getInviteByShareUrl(activity);
                String title = getCommomTitle(activity);
                String summary = getCommomContent(activity);
                params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, openSharePage);
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
                File file = getShareFile(activity, R.mipmap.ic_launcher);
                String imageLocalUrl = file.getAbsolutePath();
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, imageLocalUrl);
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, MtcDelegate.getApplicationLabel());
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            }
            mQQShare.shareToQQ(activity, params, new IUiListener() {

                @Override
                public void onError(UiError arg0) {
                }

                @Override
                public void onComplete(Object arg0) {
                    // Completion and cancel are tracked under doodle or invite names, chosen by
                    // the same bitmapPath test used when building the parameters. Errors are not
                    // tracked.
                    if (!TextUtils.isEmpty(bitmapPath)) {
                        Tracker.trackShareOrInvitePlatform(activity, "doodle_qq_ok");
                    } else {
                        Tracker.trackShareOrInvitePlatform(activity, "invite_qq_ok");
                    }
                }

                @Override
                public void onCancel() {
                    if (!TextUtils.isEmpty(bitmapPath)) {
                        Tracker.trackShareOrInvitePlatform(activity, "doodle_qq_cancel");
                    } else {
                        Tracker.trackShareOrInvitePlatform(activity, "invite_qq_cancel");
                    }
                }
            });
        }
    }

    /**
     * Posts title, summary, invite URL and the launcher icon as a Qzone image-text share after the
     * same QQ installed check. Its listener callbacks do nothing.
     */
    public static void onShareViaQzone(final Activity activity) {
        if (!MtcUtils.isAppInstalled(activity, "com.tencent.mobileqq")) {
            showAppNotInstalledDialog(activity, activity.getString(R.string.QQ));
        } else {
            QQAuth mQQAuth = QQAuth.createInstance(activity.getString(R.string.qq_app_id), activity.getApplicationContext());
            QzoneShare qZoneShare = new QzoneShare(activity, mQQAuth.getQQToken());
            Bundle params = new Bundle();
            String openSharePage = getInviteByShareUrl(activity);
            params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
            String title = getCommomTitle(activity);
            params.putString(QzoneShare.SHARE_TO_QZONE_TITLE, title);
            String summary = getCommomContent(activity);
            params.putString(QzoneShare.SHARE_TO_QZONE_SUMMARY, summary);
            params.putString(QzoneShare.SHARE_TO_QZONE_TARGET_URL, openSharePage);
            ArrayList<String> uris = new ArrayList<String>();
            File file = getShareFile(activity, R.mipmap.ic_launcher);
            String imageLocalUrl = file.getAbsolutePath();
            uris.add(imageLocalUrl);
            params.putStringArrayList(QzoneShare.SHARE_TO_QZONE_IMAGE_URL, uris);
            qZoneShare.shareToQzone(activity, params, new IUiListener() {

                @Override
                public void onError(UiError arg0) {
                }

                @Override
                public void onComplete(Object arg0) {
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    public static void sendMessage(Activity activity, String phoneNumber, int messageType) {
        try {
            Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
            // For message type 3 the composer opens addressed to phoneNumber with an empty body.
            // Any other type pre-fills title and content with the invite URL.
            if (messageType != 3) {
                String shareBody = getCommomTitle(activity) + " " + getCommomContent(activity);
                smsIntent.putExtra("sms_body", shareBody);
            }
            // Started for result with REQUEST_INVITE. If no SMS app resolves, the alert dialog is
            // shown.
            activity.startActivityForResult(smsIntent, REQUEST_INVITE);
        } catch (ActivityNotFoundException e) {
            onApplicationNotFound(activity);
        }
    }

    public static void sendMail(Activity activity, String emailAddress, int messageType) {
        try {
            // A null or empty address becomes "", giving a bare mailto: URI with no recipient.
            if (TextUtils.isEmpty(emailAddress)) {
                emailAddress = "";
            }
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + emailAddress));
            if (messageType != 3) {
                String shareTitle = getCommomTitle(activity);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
                // The mail body is the description without the invite URL, and as with SMS,
                // message type 3 leaves subject and body unset.
                String shareBody = getCommomContentWithUrl(activity);
                emailIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            }
            activity.startActivityForResult(emailIntent, REQUEST_INVITE);
        } catch (ActivityNotFoundException e) {
            onApplicationNotFound(activity);
        }
    }

    public static String getInviteByShareUrl(Context context) {
        String number = MtcUe.Mtc_UeGetId();
        // For example, id "+86123" becomes "123", then Base64 "MTIz", which is appended to the
        // invite URL resource. A null id gives the resource alone, because getBase64 returns ""
        // for null.
        if (!TextUtils.isEmpty(number) && number.startsWith("+86")) {
            number = number.substring(3, number.length());
        }
        number = getBase64(number);

        return context.getString(R.string.invite_via_share_url) + number;
    }

    public static String getBase64(String str) {
        String result = "";
        if (str != null) {
            try {
                // Encodes the UTF-8 bytes with NO_WRAP so no line break enters the URL. The
                // alphabet is standard Base64, so '+', '/' and '=' padding can appear.
                result = new String(Base64.encode(str.getBytes("utf-8"), Base64.NO_WRAP), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private static void onApplicationNotFound(Context context) {
        // Alert whose OK button only dismisses it.
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);

        dialog.setMessage(context.getResources().getString(R.string.No_application_found_to_handle_this_action))
                .setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .show();
    }

    public static File getShareFile(Context context, int resId) {
        FileOutputStream fos = null;
        // The name joins the app version name and the resource id. For example, version 2.1 and id
        // 42 give share-2.142.png, so each version and resource gets its own cached file.
        File file = new File(MtcDelegate.getDataDir(), "share-" + MtcUtils.getAppVersionName(context) + resId + ".png");
        if (!file.exists()) {
            // Errors are only logged and an unwritten file is removed. The File is returned either way.
            boolean written = false;
            try {
                fos = new FileOutputStream(file);
                Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), resId);
                // compress returns false on failure. That result, or any exception, leaves written
                // false and the file is deleted below.
                written = bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed close also counts as not written, since the PNG may be
                        // incomplete.
                        written = false;
                    }
                }
                if (!written) {
                    file.delete();
                }
            }
        }
        return file;
    }

    private static void deleteOldShareFiles(Context context, int resId) {
        File directory = new File(MtcDelegate.getDataDir());
        final String currentShareFilename = "share-" + MtcUtils.getAppVersionName(context) + resId + ".png";
        File[] files = directory.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // Accepts every share-*.png except the current name, so copies for other versions
                // or resource ids are deleted.
                return !name.equals(currentShareFilename) && name.startsWith("share-") && name.endsWith(".png");
            }
        });
        for (File file : files) {
            file.delete();
        }
    }

    private static void registerToWx(Context context) {
        String appId = context.getString(R.string.wx_app_id);
        // The third argument turns on the WeChat SDK's signature check for this API instance.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }

    public static void showAppNotInstalledDialog(Context context, String appName) {
        // The title formats appName into the not-installed string. The OK button has no listener
        // and only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.app_not_installed_format, appName))
                .setPositiveButton(R.string.OK, null)
                .show();
    }
}
