/*
 * Routes named notifications, each carrying an int cookie and a JSON info string, to listeners
 * held in static fields. notified matches the name against fixed sets: login names go to the
 * client callback, call names to the call delegate, and a diagnostic request to the diag callback.
 * The rest, unless sent by the local user, go to the IM, group and file callbacks, then to the
 * cookie's registered callback or a local broadcast. init must run before any broadcast is
 * attempted.
 */
package com.zenrimex.mtc;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.SparseArray;

import com.cyvabex.cloud.lemon.MtcUe;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mtc通知，处理mtc各种回调通知
 *
 */
public class MtcNotify {

	private static LocalBroadcastManager sBroadcastManager;

	private static SparseArray<Callback> sCallbacks = new SparseArray<>();
	/**
	 * Last cookie handed out; getAvailableCookie advances it and removeCallback may step it back.
	 */
	private static int sCookieKey;

	private static Callback sImCallback;
	private static Callback sDiagCallback;
	private static Callback sCallDelegate;
	private static Callback sClientCallback;
	private static Callback sGroupCallback;
	private static Callback sFileCallback;


	public static void init(Context context) {
		sBroadcastManager = LocalBroadcastManager.getInstance(context);
	}

	public static void setImCallback(Callback callback) {
		sImCallback = callback;
	}

	public static void setDiagCallback(Callback callback) {
		sDiagCallback = callback;
	}

	public static void setCallDelegate(Callback callback) {
		MtcNotify.sCallDelegate = callback;
	}

	public static void setClientCallback(Callback sClientCallback) {
		MtcNotify.sClientCallback = sClientCallback;
	}

	public static void setGroupCallback(Callback sGroupCallback) {
		MtcNotify.sGroupCallback = sGroupCallback;
	}

	public static void setFileCallback(Callback sFileCallback) {
		MtcNotify.sFileCallback = sFileCallback;
	}

	public static int addCallback(Callback c) {
		int cookie = getAvailableCookie();
		sCallbacks.append(cookie, c);
		return cookie;
	}


	/**
	 * Long keys, so removeCookieMap and getUuidByCookie compare them against an int cookie widened
	 * to long.
	 */
	public static Map<Long, String> mCookieMap = new HashMap<>();

	public static void addCookieMap(long cookieKey, String cookieValue) {
		mCookieMap.put(cookieKey, cookieValue);
	}

	public static void removeCookieMap(int cookie) {
		Iterator<Long> iterator = mCookieMap.keySet().iterator();
		while (iterator.hasNext()) {
			long key = iterator.next();
			if (key == cookie) {
				iterator.remove();
			}
		}
	}

	/**
	 * Linear scan; the Long key is unboxed before ==, so the match is numeric. Returns an empty
	 * string when no key matches.
	 */
	public static String getUuidByCookie(int cookie) {
		String uuid = "";

		Set<Map.Entry<Long, String>> entries = mCookieMap.entrySet();
		Iterator<Map.Entry<Long, String>> entryIterator = entries.iterator();
		while (entryIterator.hasNext()) {
			Map.Entry<Long, String> entry = entryIterator.next();
			if (entry.getKey() == cookie) {
				uuid = entry.getValue();
				break;
			}
		}
		return uuid;
	}

	/**
	 * c must be non-null, since equals is called on it. The entry is removed only if it holds this
	 * same callback, but sCookieKey steps back whenever iCookie was the last one issued: add gives
	 * 1 and 2, removing 2 lowers sCookieKey to 1, and the next add reuses 2.
	 */
	public static void removeCallback(long cookie, Callback c) {
		int iCookie = (int) cookie;
		if (c.equals(getCallback(iCookie))) {
			sCallbacks.remove(iCookie);
		}

		if (sCookieKey == iCookie) {
			sCookieKey--;
		}
	}

	/**
	 * Example: with sCookieKey at 3 and cookie 4 still registered, the loop tries 4, finds it
	 * taken, and returns 5.
	 */
	static int getAvailableCookie() {
		do {
			sCookieKey++;
		} while (sCallbacks.get(sCookieKey) != null);
		return sCookieKey;
	}

	static Callback getCallback(int cookie) {
		return sCallbacks.get(cookie);
	}


	public static final String INFO = "info";

	private static int notified(String name, int cookie, String info) {

		MtcLog.log("MtcNotify", name + cookie + info);

		/*
		 *  Client login state
		 */
		if (sClientCallback != null && (
				name.equals("MtcCliServerLoginOkNotification") ||
						name.equals("MtcCliServerLoginDidFailNotification") ||
						name.equals("MtcCliServerDidLogoutNotification") ||
						name.equals("MtcCliServerLogoutedNotification"))
				) {
			// This check sits outside the if/else chain below, so a login notification also
			// continues through the self-sent filter and on to cookie or broadcast dispatch.
			sClientCallback.mtcNotified(name, cookie, info);
		}

        /*
         *  Call
         */
		if (sCallDelegate != null && (
				"MtcCallIncomingNotification".equals(name) ||
				"MtcCallOutgoingNotification".equals(name) ||
				"MtcCallAlertedNotification".equals(name) ||
				"MtcCallConnectingNotification".equals(name) ||
				"MtcCallTalkingNotification".equals(name) ||
				"MtcCallTermedNotification".equals(name) ||
				"MtcCallDidTermNotification".equals(name) ||
				"MtcCallNetworkStatusChangedNotification".equals(name) ||
				"MtcCallInfoReceivedNotification".equals(name) ||
				"MtcCallVideoReceiveStatusChangedNotification".equals(name) ||
				"MtcCallVideoSendAdviceChangedNotification".equals(name) ||
				"MtcCallStreamDataReceivedNotification".equals(name) ||
				"MtcCallStreamFileReceivedNotification".equals(name) ||
				"MtcCallAddVideoRequestNotification".equals(name) ||
				"MtcCallAddVideoOkNotification".equals(name) ||
				"MtcCallAddVideoFaieldNotification".equals(name) ||
				"MtcCallRmvVideoOkNotification".equals(name) ||
				"MtcCallMissedNotification".equals(name))
				) {
			// Call names stop here, skipping cookie and broadcast dispatch; if sCallDelegate is
			// null they fall through to the later branches.
			sCallDelegate.mtcNotified(name, cookie, info);

		} else if (sDiagCallback != null && "MtcDiagRequestReceivedNotification".equals(name)) {
			sDiagCallback.mtcNotified(name, cookie, info);

		} else {
			/*
			 * Ignore MO message sent by myself from MT
			 */
			if (info != null) {
				try {
					// A non-JSON info is caught and printed, and dispatch continues as if no
					// sender matched.
					JSONObject infoObj = new JSONObject(info);
					String senderUid = infoObj.optString("MtcImSenderUidKey");
					if (TextUtils.equals(senderUid, MtcUe.Mtc_UeGetUid())) {
						// Returning early suppresses every later listener, including the cookie
						// callback and the broadcast, for messages whose sender uid equals the
						// local uid.
						return 0;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

            /*
             * Instant message
             */
			if (sImCallback != null && ("MtcImTextDidReceiveNotification".equals(name)
					|| "MtcImInfoDidReceiveNotification".equals(name))) {
				sImCallback.mtcNotified(name, cookie, info);
			}


           /*
            * GroupChanged
            */
			if (sGroupCallback != null && "MtcGroupChangedNotification".equals(name)) {
				sGroupCallback.mtcNotified(name, cookie, info);
			}

			/*
			 * File transfer
			 */
			if (sFileCallback != null && ("MtcFs2UploadOkNotification".equals(name)
					|| "MtcFs2UploadDidFailNotification".equals(name)
					|| "MtcFs2UploadProgressNotification".equals(name)
					|| "MtcFs2DownloadOkNotification".equals(name)
					|| "MtcFs2DownloadDidFailNotification".equals(name)
					|| "MtcFs2DownloadProgressNotification".equals(name)
					)) {
				sFileCallback.mtcNotified(name, cookie, info);
			}
			


			// Positive cookies reach only the registered callback, and nothing happens if none is
			// registered; zero or negative cookies become a broadcast.
			if (cookie > 0) {
				Callback c = getCallback(cookie);
				if (c != null) {
					c.mtcNotified(name, cookie, info);
				}
			} else {
				Intent intent = new Intent(name);
				intent.putExtra(INFO, info);

				if (sBroadcastManager == null) {
					// Raised only on this broadcast path, when init was never called.
					throw new RuntimeException("initialize should be called!");
				}

				// sendBroadcastSync runs matching receivers on this thread before returning; the
				// intent action is the notification name and the payload sits under the INFO
				// extra.
				sBroadcastManager.sendBroadcastSync(intent);
			}
		}

		return 0;
	}

	public interface Callback {
		void mtcNotified(String name, int cookie, String info);
	}
}
