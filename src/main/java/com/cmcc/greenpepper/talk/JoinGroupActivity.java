/*
 * Lets the user join a group whose id, name and member count arrive in the launching intent.
 * initData shows the name and count, or warns and finishes when no id came in, and it loads all
 * locally stored groups. The join button then does one of two things. If the id is already among
 * those groups, it opens the main screen on that group. Otherwise it builds a GroupMember entry
 * for the current user and asks ServerGroupManager to add it. The Realm opened in initData is held
 * until onDestroy closes it.
 */
package com.cmcc.greenpepper.talk;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cmcc.greenpepper.R;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.zenrimex.cyvabex.group.ServerGroupManager;
import com.zenrimex.cyvabex.profile.ProfileBean;
import com.zenrimex.cyvabex.profile.ProfileManager;
import com.zenrimex.model.GroupMember;
import com.zenrimex.model.ServerGroup;
import com.zenrimex.realm.RealmHelper;
import com.zenrimex.utils.StringUtils;
import com.cyvabex.cloud.lemon.MtcUe;
import com.cyvabex.ui.MtcImDelegate;
import com.cyvabex.ui.MtcThemeColor;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class JoinGroupActivity extends BaseActionBarActivity {


    @BindView(R.id.tv_group_member_name)
    TextView mTvGroupName;
    @BindView(R.id.tv_group_member_count)
    TextView mTvGroupCount;
    @BindView(R.id.button)
    Button mBtnJoin;

    private Realm mRealm;
    private String mGroupId;
    private String mGroupName;
    private RealmResults<ServerGroup> mGroups;

    @Override
    protected int getLayoutId() {
        return com.cmcc.fun.R.layout.activity_join_group;
    }

    @Override
    protected void setupAppBar() {
        super.setupAppBar();
        if (mAppBar != null) {
            mAppBar.setDisplayShowHomeEnabled(true);
            mAppBar.setDisplayHomeAsUpEnabled(true);
            mAppBar.setTitle(com.cmcc.fun.R.string.Join_group);
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Opened before the id check, so onDestroy has an instance to close even when the activity
        // finishes at once.
        mRealm = RealmHelper.getInstance();
        mGroupId = intent.getStringExtra("extra_group_uid");
        // A missing or empty id stops setup here. The toast uses the QR-expired note, and none of
        // the views or the group query is set up.
        if (StringUtils.isEmpty(mGroupId)) {
            Toast.makeText(this, com.cmcc.fun.R.string.QR_expired_note, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            mGroupName = intent.getStringExtra("extra_group_name");
            // Defaults to 0 when the extra is absent. The count is only displayed, formatted into
            // the member-count string.
            int count = intent.getIntExtra("extra_group_count", 0);
            mTvGroupName.setText(mGroupName);
            mTvGroupCount.setText(String.format(getString(com.cmcc.fun.R.string.Join_Group_member_count), String.valueOf(count)));
            mBtnJoin.setBackground(MtcThemeColor.getButtonBackgroundWithThemeColor());
            // The query runs inside a transaction. The RealmResults it returns stays live, so
            // groups stored after this point are still seen when the button is pressed.
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    mGroups = realm.where(ServerGroup.class).findAll();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        if (mRealm != null) {
            mRealm.close();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up (home) is handled here and reported as consumed. Every other item goes to the parent.
        boolean ret = true;
        if (id == android.R.id.home) {
            onBackPressed();
        } else {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    @OnClick(R.id.button)
    public void onJoinGroup() {
        // Linear scan by group id. A match means the group is already stored locally, so the main
        // screen is opened with "group_id" and no join request is sent.
        for (int i = 0; i < mGroups.size(); i++) {
            ServerGroup group = mGroups.get(i);
            if (TextUtils.equals(group.getGroupId(), mGroupId)) {
                Intent intent = MtcImDelegate.sNavigateManager.getMainIntent(this);
                intent.putExtra("group_id", mGroupId);
                startActivity(intent);
                return;
            }
        }
        String name = "";
        // The display name falls back from the cached profile's nickname to the user's own id when
        // there is no profile or the nickname is empty.
        ProfileBean bean = ProfileManager.getInstance().getCachedProfile();
        if (bean != null) {
            name = ProfileManager.getInstance().getCachedProfile().getNickname();
        }
        if (StringUtils.isEmpty(name)) {
            name = MtcUe.Mtc_UeGetId();
        }
        // A one-element list holding only the current user is passed, with the group name, to
        // addSelfToGroup.
        List<GroupMember> uri = new ArrayList<>();
        GroupMember groupMember = new GroupMember();
        groupMember.setUid(MtcUe.Mtc_UeGetUid());
        groupMember.setUri(MtcUe.Mtc_UeGetUri());
        groupMember.setDisplayName(name);
        groupMember.setRelationType(257);
        uri.add(groupMember);
        ServerGroupManager.addSelfToGroup(mGroupId, uri, this, mGroupName);
    }
}
