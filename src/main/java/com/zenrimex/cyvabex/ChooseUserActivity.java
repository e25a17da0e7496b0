/*
 * Runs the choose-users screen in one of two modes, picked by the group id extra: without it Done
 * creates a group named by the group name extra, and with it Done sets the group's members. The
 * fragment reports selection changes through onFragmentEvent, which makes the menu be prepared
 * again so Done is enabled only while at least one user is chosen. Done turns the chosen users
 * into members and hands them to ServerGroupManager. Its listener closes the screen with RESULT_OK
 * on success or shows a toast on failure.
 */
package com.zenrimex.cyvabex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.cyvabex.R;
import com.cyvabex.ui.MtcUtils;
import com.zenrimex.cyvabex.common.BaseActionBarActivity;
import com.zenrimex.cyvabex.common.BaseFragment;
import com.zenrimex.cyvabex.group.GroupEvents;
import com.zenrimex.cyvabex.group.ServerGroupManager;
import com.zenrimex.cyvabex.model.UserBean;
import com.zenrimex.model.GroupMember;
import com.zenrimex.model.ServerGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks users with {@link ChooseUserFragment}, for a new group or to add to a group; on Done it
 * creates the group (the user as owner) or adds the members on the server.
 */
public class ChooseUserActivity extends BaseActionBarActivity implements BaseFragment.OnFragmentEventListener {
    /**
     * Extra keys shared by the start methods and onCreate; a group id marks add-member mode, its
     * absence create mode.
     */
    private static final String EXTRA_GROUP_NAME = "group_name";
    private static final String EXTRA_GROUP_ID = "group_id";
    private static final String EXTRA_EXISTED_UIDS = "existed_uids";
    /** Relation type of a plain member (257 is the owner). */
    private static final int MEMBER_RELATION_TYPE = 259;

    private ChooseUserFragment mFragment;
    private String mGroupName;
    private String mGroupId;

    /**
     * Starts the screen for a result in create mode; the caller gets RESULT_OK in onActivityResult
     * once the group is made.
     */
    public static void startCreateGroup(Activity activity, String groupName, ArrayList<String> existedUids,
                                        boolean singleChoice, int requestCode) {
        Intent intent = new Intent(activity, ChooseUserActivity.class);
        intent.putExtra(EXTRA_GROUP_NAME, groupName);
        start(activity, intent, existedUids, requestCode);
    }

    /**
     * Starts the screen in add-member mode for the given group; memberUids go in as the existing
     * uids.
     */
    public static void startAddGroupMember(Activity activity, String groupId, ArrayList<String> memberUids,
                                           boolean singleChoice, int requestCode) {
        Intent intent = new Intent(activity, ChooseUserActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        start(activity, intent, memberUids, requestCode);
    }

    private static void start(Activity activity, Intent intent, ArrayList<String> existedUids, int requestCode) {
        intent.putStringArrayListExtra(EXTRA_EXISTED_UIDS, existedUids);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);
        mGroupName = getIntent().getStringExtra(EXTRA_GROUP_NAME);
        mGroupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
        // A null group id means create mode, which sets the title here and later decides what Done
        // does.
        MtcUtils.setupToolbar(this, getString(mGroupId == null ? R.string.Create_group : R.string.Add_members));
        ArrayList<String> existedUids = getIntent().getStringArrayListExtra(EXTRA_EXISTED_UIDS);
        // The fragment kind depends only on whether the uid list extra is present, not on the mode
        // set by the group id.
        if (existedUids == null) {
            mFragment = ChooseUserFragment.newCreateGroupInstance();
        } else {
            mFragment = ChooseUserFragment.newAddGroupMemberModeInstance(existedUids);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.content, mFragment).commit();
    }

    @Override
    public void onFragmentEvent(String event, Object data) {
        // Re-preparing the menu reruns onPrepareOptionsMenu, which checks again whether Done can
        // be enabled.
        if (ChooseUserFragment.EVENT_SELECTED_CHANGED.equals(event)) {
            supportInvalidateOptionsMenu();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Done is enabled only when at least one chosen user is non-null, since toMembers drops
        // null entries.
        menu.findItem(R.id.action_complete).setEnabled(!toMembers(mFragment.getChosenFriends().values()).isEmpty());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button closes the screen without setting a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.action_complete) {
            complete(toMembers(mFragment.getChosenFriends().values()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void complete(List<GroupMember> members) {
        ServerGroupManager.GroupListener listener = new ServerGroupManager.GroupListener() {
            @Override
            public void onCreateGroupOk(ServerGroup serverGroup) {
                // Only group creation posts the CreateEvent; updating members just returns the
                // result.
                EventBus.getDefault().post(new GroupEvents.CreateEvent());
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onCreateGroupFailed(int reason) {
                // On failure the screen stays open, so Done can be pressed again.
                Toast.makeText(ChooseUserActivity.this, R.string.Group_change_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUpdateGroupOk(ServerGroup serverGroup) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onUpdateGroupFailed(int reason) {
                Toast.makeText(ChooseUserActivity.this, R.string.Group_change_failed, Toast.LENGTH_SHORT).show();
            }
        };
        if (mGroupId == null) {
            // The user goes first, as owner; members is a fresh list from toMembers, so inserting
            // into it is allowed.
            members.add(0, ServerGroupManager.getSelfAsOwner());
            ServerGroupManager.createGroup(mGroupName, members, listener);
        } else {
            // In add-member mode the chosen members are sent as the group's members; the two other
            // arguments are passed as null.
            ServerGroupManager.setGroupMembers(mGroupId, members, null, null, listener);
        }
    }

    /**
     * The chosen users as members; the fragment keeps members already in the group with no user.
     */
    private static List<GroupMember> toMembers(Collection<UserBean> users) {
        // Each non-null user becomes a member with its uid, URI and display name and the plain
        // member relation type; for example three chosen entries with one null give two members.
        List<GroupMember> members = new ArrayList<>();
        for (UserBean bean : users) {
            if (bean != null) {
                GroupMember member = new GroupMember();
                member.setUid(bean.getUid());
                member.setUri(bean.getUri());
                member.setDisplayName(bean.getDisplayName());
                member.setRelationType(MEMBER_RELATION_TYPE);
                members.add(member);
            }
        }
        return members;
    }
}
