/*
 * Lists a server group's members, or lets the user pick members to start a meeting with. The
 * adapter is given the group's Realm member list, and a change listener on the group redraws the
 * whole list whenever the group changes. In choose mode rows are checkable; checks arrive as
 * GroupEvents.MemberItemClick over EventBus and toggle uids in mChosenUids, which both the adapter
 * and the slide-in start-meeting button read. Tapping a row opens that member's profile unless it
 * is the current user, and the menu opens ChooseUserActivity to add members. onCreate finishes at
 * once when no group matches the given id.
 */
package com.cmcc.greenpepper.talk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cmcc.greenpepper.R;
import com.cmcc.greenpepper.addressbook.buddyinfo.BuddyInfoActivity;
import com.zenrimex.jccomponent.base.RecyclerViewClickListener;
import com.zenrimex.cyvabex.ChooseUserActivity;
import com.zenrimex.cyvabex.common.BaseActionBarActivity;
import com.zenrimex.cyvabex.group.GroupEvents;
import com.zenrimex.cyvabex.group.GroupIm;
import com.zenrimex.cyvabex.group.ServerGroupManager;
import com.zenrimex.cyvabex.group.meeting.MeetingManager;
import com.zenrimex.cyvabex.group.viewholder.MemberViewHolder;
import com.zenrimex.cyvabex.view.ThemeButton;
import com.zenrimex.model.GroupMember;
import com.zenrimex.model.ServerGroup;
import com.cyvabex.cloud.lemon.MtcUeDb;
import com.cyvabex.cloud.lemon.MtcUser;
import com.cyvabex.ui.MtcUtils;

import io.realm.RealmChangeListener;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群成员列表页面/选择成员页面
 */
public class GroupMembersActivity extends BaseActionBarActivity {
    /**
     * Intent keys written by launch and read back in onCreate.
     */
    public static final String EXTRA_GROUP_ID = "groupId";
    public static final String EXTRA_TO_CHOOSE = "toChoose";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.btn_start_meeting)
    ThemeButton mBtnStartMeeting;

    MemberAdapter mMemberAdapter;
    String mGroupId;
    ServerGroup mGroup;
    /**
     * Kept so onDestroy can remove the same listener from mGroup.
     */
    private RealmChangeListener<RealmModel> mGroupChangeListener;

    /**
     * Picks the toolbar title and whether the adapter shows rows as checkable.
     */
    boolean mToChoose;
    /**
     * Screen height in pixels, used as the slide distance for the start-meeting button.
     */
    private int mScreenHeight;

    /**
     * Uids the user has ticked; the toggle in onClickMemberItem keeps out duplicates, and the
     * adapter reads this list to draw check states.
     */
    private ArrayList<String> mChosenUids = new ArrayList<>();

    private static final int STATE_BUTTON_NONE = 0;
    private static final int STATE_BUTTON_START_MEETING = 1;
    /**
     * Starts as NONE, so the button is shown only once the first member is chosen.
     */
    private int mButtonState = STATE_BUTTON_NONE;

    private RecyclerViewClickListener.SimpleOnItemClickListener mOnItemClickListener = new RecyclerViewClickListener.SimpleOnItemClickListener() {
        @Override
        public void onItemClick(View childView, int position) {
            // The size check skips taps on positions the current member list no longer covers.
            if (mGroup.realmGet$groupMembers().size() > position) {
                GroupMember groupMember = mGroup.realmGet$groupMembers().get(position);
                String number = MtcUser.Mtc_UserGetId(groupMember.getUri());
                // Skips the current user's own phone number and members whose id is empty.
                if (!TextUtils.equals(number, MtcUeDb.Mtc_UeDbGetPhone()) && !TextUtils.isEmpty(number)) {
                    BuddyInfoActivity.showNumberInfo(GroupMembersActivity.this, number);
                }
            }
        }
    };

    public static void launch(Context context, String groupId, boolean toChoose) {
        Intent intent = new Intent(context, GroupMembersActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        intent.putExtra(EXTRA_TO_CHOOSE, toChoose);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cmcc.fun.R.layout.activity_group_members);
        ButterKnife.bind(this);

        mGroupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
        mToChoose = getIntent().getBooleanExtra(EXTRA_TO_CHOOSE, false);
        MtcUtils.setupToolbar(this, mToChoose ? getString(com.cmcc.fun.R.string.Select_members) : getString(com.cmcc.fun.R.string.Group_members));
        mGroup = ServerGroupManager.getGroupByUid(mGroupId);

        // Returning early means no change listener or EventBus registration is made; onDestroy's
        // null check covers this case.
        if (mGroup == null) {
            finish();
            return;
        }
        // Any change to the group object redraws every row rather than just the changed members.
        mGroupChangeListener = new RealmChangeListener<RealmModel>() {
            @Override
            public void onChange(RealmModel realmModel) {
                if (mMemberAdapter != null) {
                    mMemberAdapter.notifyDataSetChanged();
                }
            }
        };
        mGroup.addChangeListener(mGroupChangeListener);
        mMemberAdapter = new MemberAdapter(this);
        // The adapter, the row-tap listener and getMemberUids all read the same list taken from
        // mGroup.
        mMemberAdapter.setGroupMembers(mGroup.realmGet$groupMembers());
        mMemberAdapter.setCheckable(mToChoose);
        mScreenHeight = MtcUtils.getScreenHeight(this);
        // Registered here for MemberItemClick events and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initViews();
    }


    @Override
    protected void onDestroy() {
        // mGroupChangeListener is null only on the early-finish path, where mGroup is null too, so
        // this check also avoids touching mGroup then.
        if (mGroupChangeListener != null) {
            mGroup.removeChangeListener(mGroupChangeListener);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.cmcc.fun.R.menu.add_group_member, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes and reports the item as handled; every other item goes to super, and the
        // add-member item opens the chooser first.
        boolean res = true;
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            if (item.getItemId() == com.cmcc.fun.R.id.action_buddies_new) {
                // Passes the uids of the current members, taken from the group's live list.
                ChooseUserActivity.startAddGroupMember(GroupMembersActivity.this, mGroupId, getMemberUids(), false, 0);
            }
            res = super.onOptionsItemSelected(item);
        }

        return res;
    }

    @OnClick(R.id.btn_start_meeting)
    public void onClickStartMeeting(View view) {
        // Sends the chosen uids to the group with info code 7, joins the group's meeting room, and
        // closes this screen.
        GroupIm.sendInfo(mGroupId, 7, mChosenUids, null);
        MeetingManager.joinRoom(mGroupId, mGroup.getName());
        finish();
    }

    /**
     * Runs on the main thread, so mChosenUids and the button change on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickMemberItem(GroupEvents.MemberItemClick event) {
        String uid = event.getUid();
        // Toggle example: with [] a click on "a" gives ["a"] and slides the button in; a second
        // click gives [] and slides it out.
        if (mChosenUids.contains(uid)) {
            mChosenUids.remove(uid);
        } else {
            mChosenUids.add(uid);
        }
        updateButton();
    }

    private void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mMemberAdapter);
        mRecyclerView.addOnItemTouchListener(new RecyclerViewClickListener(this, mRecyclerView, mOnItemClickListener));
    }

    private void updateButton() {
        // Any non-empty choice shows the button, and an empty one hides it.
        setButtonState(mChosenUids.size() > 0 ? STATE_BUTTON_START_MEETING : STATE_BUTTON_NONE);
    }

    private void setButtonState(int state) {
        // A call with the current state does nothing, so repeat toggles do not restart the
        // animation.
        if (mButtonState != state) {
            switch (state) {
                case STATE_BUTTON_NONE:
                    // Slides out only if it was showing; otherwise it is just set GONE.
                    if (mButtonState == STATE_BUTTON_START_MEETING) {
                        translateOutOfScreen(mBtnStartMeeting);
                    } else {
                        mBtnStartMeeting.setVisibility(View.GONE);
                    }
                    break;
                case STATE_BUTTON_START_MEETING:
                    translateIntoScreen(mBtnStartMeeting);
                    break;
            }
            mButtonState = state;
        }
    }

    private void translateIntoScreen(final View view) {
        view.setVisibility(View.VISIBLE);
        // Starts one screen height below its place and slides up over 200 ms, slowing as it
        // arrives.
        Animation animation = new TranslateAnimation(0, 0, mScreenHeight, 0);
        animation.setDuration(200);
        animation.setInterpolator(new DecelerateInterpolator());
        view.startAnimation(animation);
    }

    private void translateOutOfScreen(final View view) {
        // Slides down by one screen height over 400 ms, speeding up as it goes.
        Animation animation = new TranslateAnimation(0, 0, 0, mScreenHeight);
        animation.setDuration(400);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Checks the state at the end, so if a member was chosen again during the
                // slide-out the button stays visible.
                view.setVisibility((mButtonState == STATE_BUTTON_START_MEETING) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    /**
     * Collects the uid of every current member in list order.
     */
    private ArrayList<String> getMemberUids() {
        ArrayList<String> uids = new ArrayList<>();
        for (GroupMember member : mGroup.realmGet$groupMembers()) {
            uids.add(member.getUid());
        }
        return uids;
    }

    /**
     * Shows only one row type; members is the group's list and may be null until setGroupMembers
     * is called.
     */
    private static class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        static final int TYPE_MEMBER = 1;

        final Context context;
        List<GroupMember> members;
        boolean isCheckable;

        MemberAdapter(Context context) {
            this.context = context;
        }

        /**
         * Either setter redraws every row.
         */
        public void setGroupMembers(List<GroupMember> members) {
            this.members = members;
            notifyDataSetChanged();
        }

        public void setCheckable(boolean isCheckable) {
            this.isCheckable = isCheckable;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;

            switch (viewType) {
                case TYPE_MEMBER:
                    // TYPE_MEMBER is the only type getItemViewType returns, so the exception
                    // branch is reached only for any other type value.
                    viewHolder = new MemberViewHolder(LayoutInflater.from(context).inflate(com.cmcc.fun.R.layout.item_group_detail_member, parent, false));
                    break;
                default:
                    throw new IllegalArgumentException("Illegal viewType " + viewType);
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (getItemViewType(position)) {
                case TYPE_MEMBER:
                    MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
                    // The checked state comes from the activity's mChosenUids, so context must be
                    // a GroupMembersActivity or this cast fails.
                    memberViewHolder.bindGroupMember(members.get(position), isCheckable,
                            ((GroupMembersActivity) context).mChosenUids.contains(members.get(position).getUid()));
                default:
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the list shows no rows before setGroupMembers is
            // called.
            return members == null ? 0 : members.size();
        }

        @Override
        public int getItemViewType(int position) {
            return TYPE_MEMBER;
        }
    }
}
