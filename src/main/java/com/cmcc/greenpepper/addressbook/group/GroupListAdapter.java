/*
 * RecyclerView adapter that shows groups as simple rows, each with the same group icon and the
 * group's name. It keeps its own list. updateGroupList replaces that list in full and then
 * redraws, and because the elements are copied into a separate list, later changes to the caller's
 * list do not reach the rows.
 */
package com.cmcc.greenpepper.addressbook.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrimex.domain.entity.Group;
import com.cyvabex.R;
import com.cyvabex.ui.MtcThemeColor;

import java.util.ArrayList;
import java.util.List;

public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.GroupItemViewHolder> {

    private final Context mContext;
    private final List<Group> mGroupList;

    GroupListAdapter(Context context) {
        mContext = context;
        mGroupList = new ArrayList<>();
    }

    void updateGroupList(List<Group> groupList) {
        mGroupList.clear();
        mGroupList.addAll(groupList);
        // notifyDataSetChanged rebinds every visible row without per-item animations. An empty
        // input list clears the display.
        notifyDataSetChanged();
    }

    @Override
    public GroupItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupItemViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_common_simple, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupItemViewHolder holder, int position) {
        Group group = mGroupList.get(position);
        // Every row gets the same fixed icon, and nothing specific to the group is loaded into it.
        holder.ivThumb.setImageResource(com.cmcc.fun.R.mipmap.img_group);
        holder.tvName.setText(group.getGroupName());
        // The background is set on each bind rather than when the row is created, so a recycled
        // row takes whatever getListItemBackground returns at that moment.
        holder.itemView.setBackground(MtcThemeColor.getListItemBackground());
    }

    @Override
    public int getItemCount() {
        return mGroupList.size();
    }

    static class GroupItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.cmcc.greenpepper.R.id.thumb)
        ImageView ivThumb;
        @BindView(com.cmcc.greenpepper.R.id.text_primary)
        TextView tvName;

        GroupItemViewHolder(View itemView) {
            super(itemView);
            // The holder's fields are usable only after this bind, which runs once per inflated
            // row.
            ButterKnife.bind(this, itemView);
        }
    }
}
