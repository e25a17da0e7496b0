/*
 * RecyclerView adapter that draws one row per conversation from live Realm query results. It looks
 * up group names in a second result set of ServerGroup rows. Each row shows a stick label, name
 * and avatar, update time, an unread badge and the last message. setConversations swaps the list
 * and redraws it. setServerGroup only replaces the name source, which rows use the next time they
 * are bound.
 */
package com.cmcc.greenpepper.talk;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.fun.R;
import com.zenrimex.cyvabex.calllog.CallLogUtils;
import com.zenrimex.model.RealmConversations;
import com.zenrimex.model.ServerGroup;
import com.cyvabex.cloud.lemon.MtcUser;
import com.cyvabex.ui.MtcThemeColor;
import com.squareup.picasso.Picasso;

import io.realm.RealmResults;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 *  Conversation list adapter
 */

class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.ViewHolder> {
    private Context mContext;
    private RealmResults<RealmConversations> mConversationResults;
    private RealmResults<ServerGroup> mServerGroup;

    ConversationListAdapter(Context context, RealmResults<RealmConversations> result, RealmResults<ServerGroup> serverGroup) {
        mContext = context;
        this.mConversationResults = result;
        this.mServerGroup = serverGroup;
    }

    /**
     * Does not notify, so new names appear only when rows are bound again.
     */
    public void setServerGroup(RealmResults<ServerGroup> serverGroup) {
        this.mServerGroup = serverGroup;
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    void setConversations(RealmResults<RealmConversations> result){
        this.mConversationResults = result;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_message_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The badge caps the unread count: 150 shows "99+", and 5 shows 5.
        final RealmConversations conversations = mConversationResults.get(position);
        if (conversations.isStick()){
            holder.isStick.setVisibility(View.VISIBLE);
        }else {
            holder.isStick.setVisibility(View.GONE);
        }
        holder.fillNameAndAvatar(conversations.getUid(),conversations.getUri());
        holder.date.setText(CallLogUtils.getTimeStringX(mContext, conversations.getUpdateTime(), false));
        if (conversations.getUnReadCount() > 99){
            holder.badge.setBadgeText("99+");
        }else {
            holder.badge.setBadgeNumber(conversations.getUnReadCount());
        }

        holder.lastMessage.setText(conversations.getLastMessage() + "");
        holder.itemView.setBackground(MtcThemeColor.getListItemBackground());
    }

    @Override
    public int getItemCount() {
        // The row count follows the current Realm results.
        int size = mConversationResults.size();
        return size;
    }

    /**
     * Holds the views of one row. The badge is attached to the avatar view and anchored to its top
     * end.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        Badge badge;
        public ImageView personIcon;
        public TextView peerNumber;
        public TextView lastMessage;
        public TextView date;
        public TextView isStick;
        public ImageView videoCall;

        public ViewHolder(View itemView) {
            super(itemView);
            personIcon = (ImageView) itemView.findViewById(R.id.contactitem_avatar_iv);
            badge = new QBadgeView(mContext).bindTarget(itemView.findViewById(R.id.contactitem_avatar_iv));
            badge.setBadgeGravity(Gravity.TOP|Gravity.END);
            badge.setBadgeTextSize(12,true);
            badge.setBadgePadding(2,true);
            badge.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                @Override
                public void onDragStateChanged(int dragState, Badge badge, View targetView) {

                }
            });
            peerNumber = (TextView) itemView.findViewById(R.id.txt_name);
            isStick = (TextView) itemView.findViewById(R.id.is_stick);
            lastMessage = (TextView) itemView.findViewById(R.id.txt_content);
            date = (TextView) itemView.findViewById(R.id.txt_time);
            videoCall = (ImageView)itemView.findViewById(R.id.iv_video_call);
        }

        /**
         * A group conversation has uid equal to uri, which the chat settings screen sets when it
         * creates a group row. The loop scans every group and keeps the last matching name. Groups
         * hide the video call icon with INVISIBLE, which keeps its space. If no name is found, the
         * user id derived from the uri is shown. For example, uid "g1" and uri "g1" with a group
         * named "Team" show "Team"; with no match, Mtc_UserGetId("g1") is shown.
         */
        private void fillNameAndAvatar(String uId,String uri) {
            String uname = null;
            if (TextUtils.equals(uId,uri)){
                for (int i = 0; i < mServerGroup.size(); i++){
                    if (TextUtils.equals(uId,mServerGroup.get(i).getGroupId())){
                        uname = mServerGroup.get(i).getName();
                    }
                }
                videoCall.setVisibility(View.INVISIBLE);
                personIcon.setImageResource(R.mipmap.img_group);
            }else {
                videoCall.setVisibility(View.VISIBLE);
                String peerAvatarUrl = null;// TODO: 获取用户头像
                if (!TextUtils.isEmpty(peerAvatarUrl)) {
                    Picasso.with(mContext).load(Uri.parse("http://" + peerAvatarUrl)).placeholder(R.mipmap.ic_img_blueman_nor).into(personIcon);
                } else {
                    personIcon.setImageResource(R.mipmap.ic_img_blueman_nor);
                }
            }
            if (TextUtils.isEmpty(uname)) {
                uname = MtcUser.Mtc_UserGetId(uri);
            }
            peerNumber.setText(uname);
        }
    }
}
