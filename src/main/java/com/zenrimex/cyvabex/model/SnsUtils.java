/*
 * Builds a bottom sheet of seven invite targets as padded text rows, one per string resource in a
 * fixed order. Tapping a row closes the sheet, reports "<source>_<resource entry name>" to the
 * tracker, and hands off to the matching InvitationUtils method. Only the SMS and mail rows use
 * the contact's number, email and invite type.
 */
package com.zenrimex.cyvabex.model;

import android.app.Activity;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvabex.R;
import com.zenrimex.cyvabex.analytics.Tracker;
import com.zenrimex.cyvabex.invitation.InvitationUtils;

/**
 * The invite sheet: invites friends through WeChat, Moments, QQ, Qzone, SMS, mail or any app that
 * shares text.
 */
public class SnsUtils {
    /**
     * Type 1 invites anyone; type 2 invites the given contact, so SMS and mail go to number and
     * email. source names the screen for the tracker.
     */
    public static void showBottomSheetDialog(final Activity activity, String name, final String number,
                                             final String email, final int type, final String source) {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        int[] labels = {R.string.Invite_via_wechat, R.string.Invite_via_moments, R.string.QQ,
                R.string.Invite_via_qzone, R.string.Invite_via_sms, R.string.Invite_via_mail, R.string.Invite_via_more};
        for (final int label : labels) {
            TextView item = new TextView(activity);
            item.setText(label);
            // Converts 16 dp to pixels; at density 2.0 each side gets 32 px of padding.
            int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The label's resource entry name is used, not its translated text, so the
                    // tracked event is the same in every language. For example, source "contacts"
                    // and the mail row give "contacts_Invite_via_mail".
                    Tracker.trackShareOrInvitePlatform(activity, source + "_" + activity.getResources().getResourceEntryName(label));
                    // Both of these rows go through one method; the boolean is true only for the
                    // Invite_via_moments row.
                    if (label == R.string.Invite_via_wechat || label == R.string.Invite_via_moments) {
                        InvitationUtils.onShareViaWechat(activity, label == R.string.Invite_via_moments);
                    } else if (label == R.string.QQ) {
                        InvitationUtils.onShareViaQQ(activity, null);
                    } else if (label == R.string.Invite_via_qzone) {
                        InvitationUtils.onShareViaQzone(activity);
                    } else if (label == R.string.Invite_via_sms) {
                        InvitationUtils.sendMessage(activity, number, type);
                    } else if (label == R.string.Invite_via_mail) {
                        InvitationUtils.sendMail(activity, email, type);
                    } else {
                        InvitationUtils.onShare(activity, activity.getString(R.string.Invite_via_more), 0, null, false);
                    }
                }
            });
            list.addView(item);
        }
        dialog.setContentView(list);
        dialog.show();
    }
}
