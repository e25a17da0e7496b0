/*
 * Asks the user to confirm joining a group voice call, opened either from an incoming invitation
 * (group, inviter and message id) or from chat (group only). On an invitation, onCreate first
 * makes sure the local group record holds the inviter. If it does not, it refreshes all groups and
 * then this group before showing the dialog, and gives up if the inviter is still absent. Joining
 * marks the message read and hands off to MeetingManager.joinRoom. Dismissing either dialog, a
 * failed refresh, or a MeetingEndedEvent for the same group finishes the activity. The activity
 * subscribes to EventBus only on the path that does not finish at once.
 */
package com.zenrimex.cyvabex.group.meeting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrimex.cyvabex.calllog.ContactLogManager;
import com.zenrimex.cyvabex.group.ServerGroupManager;
import com.zenrimex.model.GroupMember;
import com.zenrimex.model.ServerGroup;
import com.cyvabex.R;
import com.cyvabex.cloud.lemon.MtcUe;
import com.cyvabex.ui.MtcThemeColor;
import com.cyvabex.view.AvatarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Meeting 邀请确认 Activity
 */

public class MeetingInviteActivity extends Activity {

    /**
     * Intent extra keys. The four-argument launch sets group, inviter and message id; the
     * two-argument launch sets group and the chat flag.
     */
    public static final String EXTRA_GROUP_ID = "groupId";
    public static final String EXTRA_INVITER_UID = "inviterUid";
    public static final String EXTRA_IMDN_ID = "imdnId";
    public static final String EXTRA_FROM_CHAT = "fromChat";

    private String mGroupId;
    private String mInviterUid;
    private String mImdnId;
    private boolean mFromChat;
    private ServerGroup mGroup;
    /**
     * Set in onDestroy so a group refresh that completes after teardown does not touch the group
     * or show a dialog.
     */
    private boolean mDestroyed;
    /**
     * These fields are filled by ButterKnife.bind in showInvitationDialog against the inflated
     * dialog view, so they stay null on the chat path.
     */
    @BindView(R.id.ll_join)
    LinearLayout mLlJoin;
    @BindView(R.id.ll_later)
    LinearLayout mLlLater;
    @BindView(R.id.iv_join)
    ImageView mIvJoin;
    @BindView(R.id.iv_later)
    ImageView mIvLater;
    @BindView(R.id.tv_memo)
    TextView mTvMemo;
    @BindView(R.id.iv_avatar)
    AvatarView mIvAvatar;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;

    public static void launch(Context context, String groupId, String inviterUid, String imdnId) {
        Intent intent = new Intent(context, MeetingInviteActivity.class);
        // NEW_TASK lets this start from a non-activity context such as the application context
        // MeetingManager passes. SINGLE_TOP with CLEAR_TOP reuses an existing instance instead of
        // stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        intent.putExtra(EXTRA_INVITER_UID, inviterUid);
        intent.putExtra(EXTRA_IMDN_ID, imdnId);
        // Zero enter and exit animations; finish() also overrides its transition with 0, 0, so the
        // activity appears and closes without animation.
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(context, 0, 0);
        ActivityCompat.startActivity(context, intent, compat.toBundle());
    }

    /**
     * The chat variant carries no inviter or message id, so those extras read back as null in
     * onCreate.
     */
    public static void launch(Context context, String groupId) {
        Intent intent = new Intent(context, MeetingInviteActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        intent.putExtra(EXTRA_FROM_CHAT, true);
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(context, 0, 0);
        ActivityCompat.startActivity(context, intent, compat.toBundle());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGroupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
        mInviterUid = getIntent().getStringExtra(EXTRA_INVITER_UID);
        mImdnId = getIntent().getStringExtra(EXTRA_IMDN_ID);
        mFromChat = getIntent().getBooleanExtra(EXTRA_FROM_CHAT, false);
        mDestroyed = false;

        // Finishes immediately with no group id, or when the current user's uid equals the
        // inviter. That case is an invitation the user sent themselves.
        if (TextUtils.isEmpty(mGroupId) || TextUtils.equals(MtcUe.Mtc_UeGetUid(), mInviterUid)) {
            finish();
        } else {
            mGroup = ServerGroupManager.getGroupByUid(mGroupId);
            // The chat path skips the inviter check because there is no inviter. mGroup may be
            // null here, which the join button handles by passing a null title.
            if (mFromChat) {
                showClickNotificationDialog();
            } else if (needRefresh()) {
                refresh();
            } else {
                showInvitationDialog();
            }

            EventBus.getDefault().register(this);
        }
    }

    /**
     * True when the group is not stored locally or no member has the inviter's uid.
     */
    private boolean needRefresh() {
        if (mGroup == null) {
            return true;
        }
        GroupMember groupMember = mGroup
                .realmGet$groupMembers()
                .where()
                .equalTo("uid", mInviterUid)
                .findFirst();
        return groupMember == null;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        mDestroyed = true;
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.ll_join)
    public void onClickJoin(View v) {
        // The invitation message is marked read before joining so it no longer shows as unread.
        ContactLogManager.markContactLogAsRead(mImdnId);
        MeetingManager.joinRoom(mGroupId, mGroup.getName());
        finish();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.ll_later)
    public void onClickIgnore(View v) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMeetingEnded(MeetingEvents.MeetingEndedEvent event) {
        // Only an ended event for this activity's own group closes it.
        if (TextUtils.equals(event.getGroupId(), mGroupId)) {
            finish();
        }
    }

    private void showInvitationDialog() {
        GroupMember inviter = mGroup.realmGet$groupMembers()
                .where()
                .equalTo("uid", mInviterUid)
                .findFirst();

        AlertDialog.Builder b = new AlertDialog.Builder(this);
        // Inflated with no parent since the AlertDialog hosts it. Binding after inflation points
        // the activity's view fields at this dialog's views.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_group_call_invite, null, false);
        ButterKnife.bind(this, view);

        mTvGroupName.setText(mGroup.getName());
        mLlLater.setBackgroundDrawable(MtcThemeColor.getListItemBackground());
        mLlJoin.setBackgroundDrawable(MtcThemeColor.getListItemBackground());
        mIvLater.setImageDrawable(MtcThemeColor.getColoredDrawable(R.drawable.ic_call_ignore,
                R.color.group_call_invite_ignore));
        mIvJoin.setImageDrawable(MtcThemeColor.getColoredDrawable(R.drawable.voice_call,
                R.color.group_call_invite_join));
        mTvMemo.setText(getString(R.string.Somebody_invites_you_to_voice_call_format,
                inviter.getDisplayName()));

        String name = mGroup.getName();
        // A group without a name gets the default contact avatar bitmap; otherwise the avatar is
        // drawn from the name.
        if (TextUtils.isEmpty(name)) {
            mIvAvatar.setAvatarBitmap(BitmapFactory.decodeResource(
                    this.getResources(), R.drawable.contact_default_avatar));
        } else {
            mIvAvatar.setName(name);
        }

        // Every way the dialog goes away, including back press or an outside tap, also closes the
        // activity.
        b.setOnDismissListener(dialog -> finish());
        b.setView(view);
        b.create().show();
    }

    /**
     * Dialog for the chat path. Cancel, back press and Join all end in finish().
     */
    private void showClickNotificationDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.Join_voice_call)
                .setNegativeButton(R.string.Cancel, (dialogInterface, i) -> finish())
                .setOnCancelListener(dialogInterface -> finish())
                .setPositiveButton(R.string.Join, (dialogInterface, i) -> {
                    ContactLogManager.markContactLogAsRead(mImdnId);
                    // Passes a null title when the group is not in the local store.
                    MeetingManager.joinRoom(mGroupId, mGroup != null ? mGroup.getName() : null);
                    finish();
                })
                .show();
    }

    /**
     * Two stages: refreshAll, then refreshGroup for this group on success. A failure at either
     * stage finishes the activity.
     */
    private void refresh() {
        ServerGroupManager.refreshAll(new ServerGroupManager.RefreshListener() {

            @Override
            public void onRefreshOk() {
                refreshGroup();
            }

            @Override
            public void onRefreshFailed() {
                finish();
            }
        });
    }

    private void refreshGroup() {
        ServerGroupManager.refreshGroup(mGroupId, new ServerGroupManager.RefreshListener() {

            @Override
            public void onRefreshOk() {
                // Re-reads the group and checks the inviter again. If the member is still missing,
                // the activity finishes instead of refreshing again, so it cannot loop.
                if (!mDestroyed) {
                    mGroup = ServerGroupManager.getGroupByUid(mGroupId);
                    if (needRefresh()) {
                        finish();
                    } else {
                        showInvitationDialog();
                    }
                }
            }

            @Override
            public void onRefreshFailed() {
                finish();
            }
        });
    }
}
