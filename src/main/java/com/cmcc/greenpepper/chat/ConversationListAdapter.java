package com.cmcc.greenpepper.chat;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.fun.R;
import com.zenrimex.data.storage.realm.RealmUser;
import com.zenrimex.domain.entity.Conversation;
import com.zenrimex.utils.PhoneNumberUtils;
import com.zenrimex.utils.StringUtils;
import com.zenrimex.utils.TimeFormatUtils;
import com.cyvabex.ui.MtcThemeColor;
import com.squareup.picasso.Picasso;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.ConversationViewHolder> {
    private final List<Conversation> mConversationList;
    private final Context mContext;
    private final List<RealmUser> userList;

    ConversationListAdapter(Context context) {
        mContext = context;
        mConversationList = new ArrayList<>();
        userList = new ArrayList<>();
    }

    void updateConversationList(List<Conversation> conversationList) {
        mConversationList.clear();
        mConversationList.addAll(conversationList);
        notifyDataSetChanged();
    }

    void updateUsers(RealmResults<RealmUser> user) {
        userList.clear();
        userList.addAll(user);
        notifyDataSetChanged();
    }

    @Override
    public ConversationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConversationViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.layout_message_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ConversationViewHolder holder, int position) {
        Conversation conversation = mConversationList.get(position);

        holder.tvPeerNumber.setText(conversation.getDisplayName());
        // default normal: group avatar: user avatar pic
        holder.tvMessage.setText(conversation.getLastMessage());
        holder.itemView.setBackground(MtcThemeColor.getListItemBackground());
        holder.tvDate.setText(TimeFormatUtils.getTimeStringX(mContext, conversation.getUpdateTime(), false));
        if (conversation.isGroup()) {
            holder.ivPersonIcon.setImageResource(R.mipmap.img_group);
        } else {
            // update display name and avatar icon
            for (RealmUser user : userList) {
                if (StringUtils.equals(user.getPhone(), PhoneNumberUtils.removePhoneCountryCode(conversation.getPeerPhone()))) {
                    holder.tvPeerNumber.setText(user.getCertifiedName());
                    Picasso.with(mContext).load(Uri.parse("http://" + user.getAvatarThumbnailUrl()))
                            .placeholder(R.mipmap.ic_img_blueman_nor).into(holder.ivPersonIcon);
                }
            }
        }
        if (conversation.getUnReadCount() > 99) {
            holder.badge.setBadgeText("99+");
        } else {
            holder.badge.setBadgeNumber(conversation.getUnReadCount());
        }
        holder.videoCall.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return mConversationList.size();
    }

    class ConversationViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.cmcc.greenpepper.R.id.contactitem_avatar_iv)
        ImageView ivPersonIcon;

        @BindView(com.cmcc.greenpepper.R.id.txt_name)
        TextView tvPeerNumber;

        @BindView(com.cmcc.greenpepper.R.id.txt_time)
        TextView tvDate;

        @BindView(com.cmcc.greenpepper.R.id.txt_content)
        TextView tvMessage;

        @BindView(com.cmcc.greenpepper.R.id.is_stick)
        TextView isStick;

        @BindView(com.cmcc.greenpepper.R.id.iv_video_call)
        ImageView videoCall;

        Badge badge;

        ConversationViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            badge = new QBadgeView(mContext).bindTarget(itemView.findViewById(R.id.contactitem_avatar_iv));
            badge.setBadgeGravity(Gravity.END | Gravity.TOP);
            badge.setBadgeTextSize(12, true);
            badge.setBadgePadding(2, true);
        }
    }
}
