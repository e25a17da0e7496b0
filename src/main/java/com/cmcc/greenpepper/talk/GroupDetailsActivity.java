/*
 * Shows one server group, found by the id in the launch intent through a Realm instance that the
 * activity opens in onCreate and closes in onDestroy. A Realm change listener on the group calls
 * showGroup, which refreshes the texts and the member row and finishes the screen once the group
 * is no longer valid. Rename and nickname edits go to ServerGroupManager with no callback, so the
 * shown text changes only through showGroup. Leaving posts a LeaveEvent and finishes on success,
 * or shows a toast on failure.
 */
package com.cmcc.greenpepper.talk;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.me.QRActivity;
import com.cyvabex.ui.MtcUtils;
import com.zenrimex.cyvabex.common.BaseActionBarActivity;
import com.zenrimex.cyvabex.group.GroupEvents;
import com.zenrimex.cyvabex.group.ServerGroupManager;
import com.zenrimex.model.GroupMember;
import com.zenrimex.model.ServerGroup;
import com.zenrimex.realm.RealmHelper;

import org.greenrobot.eventbus.EventBus;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmModel;

/**
 * Details of a group chat, opened from the chat settings: the name, the user's own name in the
 * group, the members, and the ways to rename, leave, show the QR code and open the group's notices,
 * votes and activities. Its views are bound by GroupDetailsActivity_ViewBinding.
 */
public class GroupDetailsActivity extends BaseActionBarActivity {

    private static final String EXTRA_GROUP_ID = "extra_group_id";

    /**
     * Non-private so that ButterKnife.bind in onCreate can assign them.
     */
    TextView mTvGroupName;
    TextView mTvNickname;
    TextView mTvMemberCount;
    RecyclerView mRecyclerView;
    TextView mTvLeaveGroup;
    ViewGroup mVgNickName;
    ViewGroup mVgGroupName;
    View mGroupQR;
    TextView mMemberCount;

    private String mGroupId;

    /**
     * mGroup and its member list are live objects of this instance, so they must not be read after
     * it is closed in onDestroy.
     */
    private Realm mRealm;

    private ServerGroup mGroup;

    public static void launch(Context context, String groupId) {
        Intent intent = new Intent(context, GroupDetailsActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_details);
        // Must run before any use of the view fields below.
        ButterKnife.bind(this);
        MtcUtils.setupToolbar(this, getString(R.string.Group_details));
        mGroupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
        mRealm = RealmHelper.getInstance();
        // A null group, for example from a missing or unknown id, ends the screen before the
        // adapter and listener are set. onDestroy still runs in that case, which is why it checks
        // mGroup for null.
        mGroup = ServerGroupManager.getGroupByUid(mRealm, mGroupId);
        if (mGroup == null) {
            finish();
            return;
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(new MemberAdapter());
        // Fires whenever Realm reports a change to this group object, keeping the screen in step
        // with it.
        mGroup.addChangeListener(new RealmChangeListener<RealmModel>() {
            @Override
            public void onChange(RealmModel realmModel) {
                showGroup();
            }
        });
        // First fill; the listener only fires on later changes.
        showGroup();
    }

    @Override
    protected void onDestroy() {
        // Skips listener removal when there is no group or it is no longer valid.
        if (mGroup != null && mGroup.isValid()) {
            mGroup.removeAllChangeListeners();
        }
        mRealm.close();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showGroup() {
        // Reading an invalid Realm object throws, so the screen closes instead of showing it.
        if (!mGroup.isValid()) {
            finish();
            return;
        }
        int count = mGroup.realmGet$groupMembers().size();
        mTvGroupName.setText(mGroup.getName());
        mTvNickname.setText(ServerGroupManager.getOwnName(mGroup));
        // The count fills the format string; for example, 5 members puts "5" into the
        // Join_Group_member_count text.
        mTvMemberCount.setText(getString(R.string.Join_Group_member_count, String.valueOf(count)));
        mMemberCount.setText(getString(R.string.Group_members));
        // The adapter reads mGroup's member list directly and keeps no copy, so redrawing all rows
        // is enough to show the new list.
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    public void onClickLeaveGroup(View view) {
        ServerGroupManager.leaveGroup(mGroupId, new ServerGroupManager.GroupListener() {
            @Override
            public void onUpdateGroupOk(ServerGroup serverGroup) {
                EventBus.getDefault().post(new GroupEvents.LeaveEvent(mGroupId));
                finish();
            }

            @Override
            public void onUpdateGroupFailed(int reason) {
                // On failure the screen stays open; getReasonString turns the reason code into the
                // toast text.
                Toast.makeText(GroupDetailsActivity.this, getReasonString(reason), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void onClickGroupNickName(View view) {
        // Prefilled with the nickname currently shown; the null listener means a failed change
        // gets no feedback here.
        showEditDialog(mTvNickname.getText().toString(), new NameListener() {
            @Override
            public void onName(String name) {
                ServerGroupManager.setGroupNickname(mGroupId, name, null);
            }
        });
    }

    public void onClickGroupName(View view) {
        showEditDialog(mGroup.getName(), new NameListener() {
            @Override
            public void onName(String name) {
                ServerGroupManager.setGroupName(mGroupId, name, null);
            }
        });
    }

    public void onClickGroupQR() {
        Intent intent = new Intent(this, QRActivity.class);
        intent.putExtra(QRActivity.EXTRA_QR_TYPE, QRActivity.QR_TYPE_GROUP);
        intent.putExtra(QRActivity.EXTRA_GROUP_UID, mGroupId);
        intent.putExtra(QRActivity.EXTRA_GROUP_NAME, mGroup.getName());
        intent.putExtra(QRActivity.EXTRA_GROUP_COUNT, mGroup.realmGet$groupMembers().size());
        startActivity(intent);
    }

    public void onClickMore() {
        GroupMembersActivity.launch(this, mGroupId, false);
    }

    public void onClickVote(View view) {
        startGroupScreen(CreateVoteActivity.class);
    }

    public void onClickNotice(View view) {
        startGroupScreen(GroupNoticeActivity.class);
    }

    public void onClickActvity(View view) {
        startGroupScreen(GroupActiveActivity.class);
    }

    /**
     * All three screens get the same extras under the literal keys "group_name", "group_id" and
     * "self_name".
     */
    private void startGroupScreen(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("group_name", mGroup.getName());
        intent.putExtra("group_id", mGroupId);
        intent.putExtra("self_name", ServerGroupManager.getOwnName(mGroup));
        startActivity(intent);
    }

    private void showEditDialog(String text, final NameListener listener) {
        final EditText editText = new EditText(this);
        editText.setSingleLine(true);
        editText.setText(text);
        new AlertDialog.Builder(this)
                .setView(editText)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed, so "  Team  " is sent as "Team", while a name of only spaces is
                        // dropped and the dialog closes with no call.
                        String name = editText.getText().toString().trim();
                        if (!TextUtils.isEmpty(name)) {
                            listener.onName(name);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private interface NameListener {
        void onName(String name);
    }

    /**
     * The members in a row: avatar placeholder and name.
     */
    private final class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MemberHolder> {

        @Override
        public MemberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MemberHolder(LayoutInflater.from(GroupDetailsActivity.this)
                    .inflate(R.layout.item_common_simple, parent, false));
        }

        @Override
        public void onBindViewHolder(MemberHolder holder, int position) {
            // Reads the live list at each bind. getItemCount returns 0 once the group is invalid,
            // so no row is bound from a deleted group.
            GroupMember member = mGroup.realmGet$groupMembers().get(position);
            holder.name.setText(member.getDisplayName());
        }

        @Override
        public int getItemCount() {
            return mGroup.isValid() ? mGroup.realmGet$groupMembers().size() : 0;
        }

        final class MemberHolder extends RecyclerView.ViewHolder {
            final TextView name;

            MemberHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.text_primary);
                // Every row gets the same placeholder avatar; no member picture is loaded.
                itemView.findViewById(R.id.thumb).setBackgroundResource(R.mipmap.ic_img_blueman_nor);
            }
        }
    }
}
