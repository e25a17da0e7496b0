package com.zenrimex.presentation.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cmcc.greenpepper.addressbook.group.CreateGroupActivity;
import com.cmcc.greenpepper.addressbook.group.GroupListActivity;
import com.cmcc.greenpepper.chat.ChatActivity;
import com.cmcc.greenpepper.home2.HomeActivity;
import com.cmcc.greenpepper.login.LaunchActivity;
import com.cmcc.greenpepper.login.SignInActivity;
import com.cmcc.greenpepper.login.SignUpActivity;
import com.cmcc.greenpepper.login.VerifyActivity;
import com.cmcc.greenpepper.me.detail.ChangeThumbActivity;
import com.cmcc.greenpepper.me.detail.MeDetailActivity;
import com.cmcc.greenpepper.userinfo.UserInfoActivity;
import com.cmcc.greenpepper.userpicker.UserPickerActivity;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Class used to navigate through the application.
 */
@Singleton
public class Navigator {

    /**
     * Request codes for startActivityForResult; each must stay distinct within one Activity's
     * onActivityResult.
     */
    public static final int REQUEST_PICK_IMAGE = 0;
    public static final int REQUEST_PICK_VIDEO = 1;
    public static final int REQUEST_TAKE_PICTURE = 2;
    public static final int REQUEST_TAKE_VIDEO = 3;
    public static final int REQUEST_CHANGE_THUMB = 4;

    /**
     * Shares the value 0 with REQUEST_PICK_IMAGE, so keep the two out of the same
     * onActivityResult.
     */
    public static final int CHOOSE_UER_FOR_CREATE_GROUP = 0;

    /**
     * Keys for the extras put below; the receiving activity must read the same strings.
     */
    public static final String EXTRA_UID = "extra_uid";
    public static final String EXTRA_PHONE = "extra_phone";
    public static final String EXTRA_GROUP_NAME = "extra_group_name";
    public static final String EXTRA_FIRST_SIGN_UP = "extra_first_sign_up";

    @Inject
    public Navigator() {

    }

    /**
     * Every navigate method does nothing when the context is null. The ones without
     * FLAG_ACTIVITY_NEW_TASK need an Activity context, because starting from an application
     * context fails.
     */
    public void navigateToLauncher(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, LaunchActivity.class);
            context.startActivity(intent);
        }
    }

    public void navigateToLogin(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, SignInActivity.class);
            context.startActivity(intent);
        }
    }

    public void navigateToSignUp(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, SignUpActivity.class);
            context.startActivity(intent);
        }
    }

    public void navigateToVerify(Context context, boolean firstSignUp) {
        if (context != null) {
            Intent intent = new Intent(context, VerifyActivity.class);
            intent.putExtra(EXTRA_FIRST_SIGN_UP, firstSignUp);
            context.startActivity(intent);
        }
    }

    public void navigateToHome(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, HomeActivity.class);
            // Action MAIN with category LAUNCHER gives this intent the same shape as a launcher
            // start.
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            /* these flags:
    Intent.FLAG_ACTIVITY_CLEAR_TOP: If set, and the activity being launched is already running
        in the current task, then instead of launching a new instance of that activity,
        all of the other activities on top of it will be closed a
        nd this Intent will be delivered to the (now on top) old activity as a new Intent.
    Intent.FLAG_ACTIVITY_SINGLE_TOP: If set, the activity will not be launched if it is
        already running at the top of the history stack. */
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Together with CLEAR_TOP, this keeps a running HomeActivity and delivers the intent
            // to onNewIntent instead of recreating it.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    /**
     * No SINGLE_TOP here. Under the standard launch mode, CLEAR_TOP finishes a running
     * HomeActivity and starts a fresh one.
     */
    public void navigateToRestartHome(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, HomeActivity.class);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    public void navigateToRestartHomeFirstSignUp(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, HomeActivity.class);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Same as navigateToRestartHome, except HomeActivity gets EXTRA_FIRST_SIGN_UP set to
            // true.
            intent.putExtra(EXTRA_FIRST_SIGN_UP, true);
            context.startActivity(intent);
        }
    }

    public void navigateToMeDetail(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, MeDetailActivity.class);
            context.startActivity(intent);
        }
    }

    public void navigateToUserInfo(Context context, String phone) {
        if (context != null) {
            Intent intent = new Intent(context, UserInfoActivity.class);
            intent.putExtra(EXTRA_PHONE, phone);
            context.startActivity(intent);
        }
    }

    public void navigateToChat(Context context, String uid) {
        if (context != null) {
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra(EXTRA_UID, uid);
            context.startActivity(intent);
        }
    }

    /**
     * Sends both the uid and the phone, whereas the two-argument overload sends only the uid.
     */
    public void navigateToChat(Context context, String uid, String phone) {
        if (context != null) {
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra(EXTRA_UID, uid);
            intent.putExtra(EXTRA_PHONE, phone);
            context.startActivity(intent);
        }
    }

    /**
     * Opens HomeActivity, not ChatActivity, carrying the uid; a running HomeActivity receives it
     * through onNewIntent.
     */
    public void navigateToChatThroughHome(Context context, String uid) {
        if (context != null) {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            /* these flags:
    Intent.FLAG_ACTIVITY_CLEAR_TOP: If set, and the activity being launched is already running
        in the current task, then instead of launching a new instance of that activity,
        all of the other activities on top of it will be closed a
        nd this Intent will be delivered to the (now on top) old activity as a new Intent.
    Intent.FLAG_ACTIVITY_SINGLE_TOP: If set, the activity will not be launched if it is
        already running at the top of the history stack. */
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(EXTRA_UID, uid);
            context.startActivity(intent);
        }
    }

    public void navigateToGroupList(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, GroupListActivity.class);
            context.startActivity(intent);
        }
    }

    public void navigateToCreateGroup(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, CreateGroupActivity.class);
            context.startActivity(intent);
        }
    }

    public void navigateToChooseUserForCreateGroup(Context context, String groupName) {
        if (context != null) {
            Intent intent = new Intent(context, UserPickerActivity.class);
            intent.putExtra(EXTRA_GROUP_NAME, groupName);
            context.startActivity(intent);
        }
    }

    public void navigateToChangeThumb(Activity activity) {
        if (activity != null) {
            Intent intent = new Intent(activity, ChangeThumbActivity.class);
            // Needs an Activity for startActivityForResult; the result comes back to that activity
            // under REQUEST_CHANGE_THUMB.
            activity.startActivityForResult(intent, REQUEST_CHANGE_THUMB);
        }
    }

}
