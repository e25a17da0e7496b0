/*
 * Shows the user's server groups in a RecyclerView, newest lastLogTime first, under a fixed
 * "create group" row at position 0. onCreateView opens a Realm, queries the groups, and queries,
 * for each group, the RealmImMessage rows whose uid equals that group's id. Change listeners on
 * these live results redraw the list. When the group results change, notifyDataChange rebuilds the
 * per-group message queries in the new group order. Tapping the create row posts StartCreateEvent,
 * which the fragment receives on the bus and answers by launching CreateGroupActivity.
 * onDestroyView unregisters from the bus, drops the group listeners and closes the Realm.
 */
package com.zenrimex.cyvabex.group;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cmcc.fun.R;
import com.zenrimex.jccomponent.utils.DimensionConvertUtils;
import com.zenrimex.cyvabex.calllog.CallLogUtils;
import com.zenrimex.cyvabex.common.BaseFragment;
import com.zenrimex.cyvabex.group.meeting.MeetingManager;
import com.zenrimex.model.GroupMember;
import com.zenrimex.model.RealmImMessage;
import com.zenrimex.model.ServerGroup;
import com.zenrimex.realm.RealmHelper;
import com.cyvabex.ui.MtcThemeColor;
import com.cyvabex.view.AvatarView;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FunGroupListFragment extends BaseFragment {

    @BindView(R.id.wrong_translation)
    RecyclerView mRecyclerView;
    /**
     * Live sorted results; the adapter holds this same instance, so it reads updated contents
     * without being replaced.
     */
    RealmResults<ServerGroup> mRealmGroups;
    /**
     * Parallel to mRealmGroups: entry i holds the messages of group i, and the adapter reads index
     * position - 1 from both lists.
     */
    ArrayList<RealmResults<RealmImMessage>> mMessageResultList = new ArrayList<>();
    GroupAdapter mGroupAdapter;
    private Context mContext;
    /**
     * Opened in onCreateView and closed in onDestroyView; every result queried from it depends on
     * this instance staying open.
     */
    Realm mRealm;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.cyvabex.R.layout.fragment_group_list, container, false);
        ButterKnife.bind(this, rootView);
        mContext = getActivity();

        mRealm = RealmHelper.getInstance();
        // Results are kept in descending lastLogTime order and update in place as the database
        // changes.
        mRealmGroups = mRealm.where(ServerGroup.class).findAllSorted("lastLogTime", Sort.DESCENDING);

        mRealmGroups.addChangeListener(element -> {
            notifyDataChange(element);
        });

        // The message list is filled before the adapter is built, and the adapter receives the
        // same list reference. notifyDataChange later changes that list in place, so the adapter
        // sees the new entries without being rebuilt.
        for (int i = 0; i < mRealmGroups.size(); i++) {
            RealmResults<RealmImMessage> message = mRealm.where(RealmImMessage.class).equalTo("uid", mRealmGroups.get(i).getGroupId()).findAll();
            message.addChangeListener(element -> {
                // mGroupAdapter is read when the listener runs, not when it is added, so its
                // assignment below is in place by then.
                mGroupAdapter.notifyDataSetChanged();
            });
            mMessageResultList.add(message);
        }

        mGroupAdapter = new GroupAdapter(getActivity(), mRealmGroups, mMessageResultList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mGroupAdapter);

        ServerGroupManager.refreshAll();
        // Registration lets onClickCreateGroup receive the StartCreateEvent posted by the create
        // row.
        EventBus.getDefault().register(this);
        return rootView;
    }


    /**
     * Removes the listeners on the old message results before discarding them, so stale queries
     * stop triggering redraws, then queries one result per group in the current order. Example: if
     * groups A,B become B,A, entry 0 now holds B's messages, matching row 1.
     */
    private void notifyDataChange(RealmResults<ServerGroup> elementResult) {
        for (RealmResults<RealmImMessage> old : mMessageResultList) {
            old.removeAllChangeListeners();
        }
        mMessageResultList.clear();
        for (int i = 0; i < elementResult.size(); i++) {
            RealmResults<RealmImMessage> message = mRealm.where(RealmImMessage.class).equalTo("uid", mRealmGroups.get(i).getGroupId()).findAll();
            message.addChangeListener(element -> {
                mGroupAdapter.notifyDataSetChanged();
            });
            mMessageResultList.add(message);
        }

        // A full redraw covers group rows that were added, removed or reordered, not only message
        // changes.
        mGroupAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (mRealm != null) {
            // Listeners are removed before the Realm that owns these results is closed.
            mRealmGroups.removeAllChangeListeners();
            mRealm.close();
        }
        super.onDestroyView();
    }

    /**
     * GroupCreateHolder has no reference to the fragment, so the bus carries its click here,
     * delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickCreateGroup(GroupEvents.StartCreateEvent event) {
        CreateGroupActivity.launch(getActivity());
    }

    public void onClickFab(View view) {
        CreateGroupActivity.launch(getActivity());
    }

    /**
     * Row 0 is always the create row; row n (n ≥ 1) shows groups[n-1] with messages[n-1]. Example:
     * 3 groups give getItemCount 4, and rows 1 to 3 map to indexes 0 to 2.
     */
    private static class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final Context context;
        ArrayList<RealmResults<RealmImMessage>> messages;
        RealmResults<ServerGroup> groups;
        private static final int TYPE_CREATE = 0;
        private static final int TYPE_GROUP = 1;

        GroupAdapter(Context context, RealmResults<ServerGroup> groups) {
            this.context = context;
            this.groups = groups;
        }

        GroupAdapter(Context context, RealmResults<ServerGroup> groups, ArrayList<RealmResults<RealmImMessage>> messages) {
            this.context = context;
            this.groups = groups;
            this.messages = messages;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            View view;
            switch (viewType) {
                case TYPE_GROUP:
                    view = LayoutInflater.from(context).inflate(com.cyvabex.R.layout.item_fun_group_entry, parent, false);
                    holder = new GroupItemHolder(view, context);
                    break;
                case TYPE_CREATE:
                    view = LayoutInflater.from(context).inflate(com.cyvabex.R.layout.item_group_create, parent, false);
                    holder = new GroupCreateHolder(view);
                    break;
                default:
                    // getItemViewType returns only the two known types, so reaching this branch
                    // means an unexpected viewType.
                    throw new IllegalArgumentException("Illegal viewType : " + viewType);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
            // The create row needs no per-position binding, because its look is fixed in the
            // holder's constructor.
            if (getItemViewType(position) == TYPE_GROUP) {
                GroupItemHolder holder = (GroupItemHolder) h;

                ServerGroup group = groups.get(position - 1);
                RealmResults<RealmImMessage> message = messages.get(position - 1);
                holder.bindGroup(group, message, context);
            }
        }

        @Override
        public int getItemCount() {
            // One extra row for the create entry; null groups still give a list holding only that
            // row.
            return 1 + (groups == null ? 0 : groups.size());
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_CREATE : TYPE_GROUP;
        }
    }

    /**
     * Tints the icon and text with the theme colour once at construction, since this row never
     * shows different data.
     */
    static class GroupCreateHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.call_combo_button_minimize)
        TextView tvCreateGroup;
        @BindView(R.id.call_button_text_switch_to_voice)
        ImageView ivCreateGroup;

        public GroupCreateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivCreateGroup.setImageDrawable(MtcThemeColor.getColoredDrawableWithColor(com.cyvabex.R.drawable.ic_groups_add, MtcThemeColor.getThemeColor()));
            tvCreateGroup.setTextColor(MtcThemeColor.getThemeColor());

        }

        @OnClick(com.cyvabex.R.id.ll_group_create)
        public void onCreateGroupClick(View v) {
            // Posts an event instead of starting the activity itself; the fragment's subscriber
            // performs the launch.
            EventBus.getDefault().post(new GroupEvents.StartCreateEvent());
        }
    }

    static class GroupItemHolder extends RecyclerView.ViewHolder {
        @BindView(com.cyvabex.R.id.view_pager)
        TextView tvMemo;
        @BindView(R.id.call_button_add_call)
        TextView tvTime;
        @BindView(R.id.call_combo_button_add_call)
        TextView tvTitle;
        @BindView(com.cyvabex.R.id.view)
        com.cyvabex.view.AvatarView ivAvatar;
        @BindView(R.id.call_combo_button_camera_on)
        TextView tvJoinCall;
        Context context;
        @BindView(R.id.call_button_text_add_call)
        LinearLayout mMessageLayout;

        public GroupItemHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = context;
        }

        @OnClick(com.cyvabex.R.id.rl_item)
        public void onItemClick(View v) {
            ServerGroup group = (ServerGroup) v.getTag();

        }

        @OnClick(com.cyvabex.R.id.join_call)
        public void onBtnCallClick(View v) {
            // v is the join-call view, whose tag bindGroup set to this row's group.
            ServerGroup group = (ServerGroup) v.getTag();

            MeetingManager.joinRoom(group.getGroupId(), group.getName());
        }

        /**
         * offset counts back from the end of the results: 1 is the last message, 2 the one before
         * it. Builds a horizontal row of sender-prefixed text plus a right-aligned time and
         * inserts it at index 0 of mMessageLayout. Calling with 1 then 2 therefore leaves the
         * second-to-last message on top and the last one below it.
         */
        private void showMessage(int offset, Context context, RealmResults<RealmImMessage> messages, ServerGroup group) {

            LinearLayout llLayoutMessage = new LinearLayout(context);
            llLayoutMessage.setOrientation(LinearLayout.HORIZONTAL);

            TextView text = new TextView(context);
            // The text is limited to 200 dp converted to pixels, on one line, so long content is
            // cut.
            text.setMaxWidth(DimensionConvertUtils.dip2px(context, 200.0F));
            text.setMaxLines(1);

            String name = null;
            RealmImMessage msgg = messages.get(messages.size() - offset);
            // The sender's display name comes from the group member whose uid matches. If several
            // match, the last one wins; with no match, name stays null and only the content is
            // shown.
            for (int i = 0; i < group.realmGet$groupMembers().size(); i++) {
                if (TextUtils.equals(group.realmGet$groupMembers().get(i).getUid(), msgg.getSenderUid())) {
                    name = group.realmGet$groupMembers().get(i).getDisplayName();
                }
            }

            // Type 3 is a memo message
            String content = msgg.getType() == 3 ? GroupMemoHelper.getMemo(msgg.getContent(), msgg.getSenderUid()) : msgg.getContent();

            if (name != null) {
                text.setText(name + " : " + content);
            } else {
                text.setText(content);
            }

            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            llLayoutMessage.addView(text, 0, textParams);

            TextView date = new TextView(context);
            date.setText(CallLogUtils.getTimeStringX(context, msgg.getTimeStamp(), false));
            date.setGravity(Gravity.RIGHT);

            RelativeLayout.LayoutParams dateParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            llLayoutMessage.addView(date, 1, dateParams);

            RelativeLayout.LayoutParams mMessageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mMessageLayout.addView(llLayoutMessage, 0, mMessageParams);
        }

        /**
         * Clears the previous message rows first, because a recycled holder still holds views
         * added for an earlier group. It then shows the two newest messages when there are two or
         * more, one when there is exactly one, and none when the results are empty.
         */
        public void bindGroup(ServerGroup group, RealmResults<RealmImMessage> messages, Context context) {
            String title = group.getName();
            group.realmGet$groupMembers().size();
            tvTitle.setText(title);

            // These tags let the click handlers recover the group from the clicked view.
            itemView.setTag(group);
            tvJoinCall.setTag(group);
            tvTitle.setTag(group);

            mMessageLayout.removeAllViews();
            if (messages.size() > 1) {
                for (int i = 1; i < 3; i++) {
                    showMessage(i, context, messages, group);
                }
            } else if (messages.size() == 1) {
                showMessage(1, context, messages, group);
            }

            // The memo text view is hidden for every group row.
            tvMemo.setVisibility(View.GONE);

            // A null or empty title falls back to the default avatar bitmap; otherwise the avatar
            // is built from the title.
            if (TextUtils.isEmpty(title)) {
                Bitmap avatar = BitmapFactory.decodeResource(itemView.getResources(),
                        com.cyvabex.R.drawable.contact_default_avatar);
                ivAvatar.setAvatarBitmap(avatar);
            } else {
                ivAvatar.setName(title);
            }
        }
    }

}
