/*
 * Binds one group member to a list row. In choosing mode it shows a check box, and a tap on the
 * row flips the box and posts the member's uid on the default EventBus.
 */
package com.zenrimex.cyvabex.group.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvabex.R;
import com.squareup.picasso.Picasso;
import com.zenrimex.cyvabex.group.GroupEvents;
import com.zenrimex.model.GroupMember;

import org.greenrobot.eventbus.EventBus;

/**
 * A group member row: avatar and name, and, when members are being chosen, a check box that the
 * row's click toggles (posting {@link GroupEvents.MemberItemClick}).
 */
public class MemberViewHolder extends RecyclerView.ViewHolder {
    private final ImageView mThumb;
    private final TextView mName;
    private final CheckBox mCheckBox;
    /**
     * Replaced on every bind, so a recycled row posts the uid of the member it shows now.
     */
    private String mUid;

    public MemberViewHolder(View itemView) {
        super(itemView);
        mThumb = (ImageView) itemView.findViewById(R.id.thumb);
        mName = (TextView) itemView.findViewById(R.id.text_primary);
        mCheckBox = (CheckBox) itemView.findViewById(R.id.checkbox);
    }

    public void bindGroupMember(GroupMember member, boolean checkable, boolean chosen) {
        // The checked state is set on each bind, so a reused row drops the state of the member it
        // showed before.
        mCheckBox.setChecked(chosen);
        mUid = member.getUid();
        mName.setText(member.getDisplayName());
        if (!TextUtils.isEmpty(member.getAvatarThumbnailUrl())) {
            Picasso.with(itemView.getContext()).load("http://" + member.getAvatarThumbnailUrl()).into(mThumb);
        } else {
            // Cancelling any pending load keeps an earlier member's image from replacing the
            // placeholder after the row is reused.
            Picasso.with(itemView.getContext()).cancelRequest(mThumb);
            mThumb.setImageResource(R.mipmap.ic_img_blueman_nor);
        }
        mCheckBox.setVisibility(checkable ? View.VISIBLE : View.GONE);
        // A null listener on non-checkable rows keeps a recycled row from still toggling its box.
        itemView.setOnClickListener(!checkable ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckBox.setChecked(!mCheckBox.isChecked());
                // Posts on every tap, checked or unchecked; subscribers tell the two apart
                // themselves.
                EventBus.getDefault().post(new GroupEvents.MemberItemClick(mUid));
            }
        });
    }
}
