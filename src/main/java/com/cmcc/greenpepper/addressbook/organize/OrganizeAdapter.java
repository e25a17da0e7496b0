package com.cmcc.greenpepper.addressbook.organize;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.fun.R;
import com.zenrimex.utils.StringUtils;
import com.cyvabex.ui.MtcThemeColor;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 组织成员块.<br>
 */
class OrganizeAdapter extends RecyclerView.Adapter<OrganizeAdapter.OrganizeMemberHolder> {
    /** 上下文 */
    private final Context mContext;
    /** 组织成员模块列表 */
    private final List<OrganizeMemberModel> organizeMemberModels;

    /**
     * The adapter starts empty, so getItemCount is 0 until updateOrganizeMemberList is called.
     */
    OrganizeAdapter(Context context) {
        mContext = context;
        organizeMemberModels = new ArrayList<>();
    }

    /**
     * 更新组织成员模块.<br>
     *
     * @param memberModels 非空
     */
    void updateOrganizeMemberList(List<OrganizeMemberModel> memberModels) {
        // The models are copied into this adapter's own list. Later changes to the passed list are
        // not seen until the next call. A null argument throws from addAll.
        organizeMemberModels.clear();
        organizeMemberModels.addAll(memberModels);
        // The whole list is rebound on every update, with no per-item change animation.
        notifyDataSetChanged();
    }

    /**
     * Create a new {@link OrganizeMemberHolder} for this {@link RecyclerView}.<br>
     *
     * @param parent   The parent that this {@link OrganizeMemberHolder} view is attached to.
     * @param viewType The view type of the new View.
     * @return the newly created {@link OrganizeMemberHolder}.
     */
    @Override
    public OrganizeMemberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrganizeMemberHolder(LayoutInflater.from(mContext).inflate(R.layout.item_common_with_action, parent, false));
    }

    /**
     * Called by {@link RecyclerView} to display the data at the specified position.
     * This method should update the contents of the {@link OrganizeMemberHolder#itemView} to reflect
     * {@link #organizeMemberModels} at the given position.<br>
     *
     * @param holder   The {@link OrganizeMemberHolder} to bind {@link #organizeMemberModels} to.
     * @param position The position of the item in {@link #organizeMemberModels}.
     */
    @Override
    public void onBindViewHolder(OrganizeMemberHolder holder, int position) {
        // A null entry leaves the holder as it is, so a recycled view keeps showing the previous
        // member.
        final OrganizeMemberModel organizeMemberModel = organizeMemberModels.get(position);
        if (null != organizeMemberModel) {
            holder.tvName.setText(organizeMemberModel.getName());
            holder.tvPhone.setText(organizeMemberModel.getDisplayPhone());
            holder.itemView.setBackground(MtcThemeColor.getListItemBackground());
            if (!StringUtils.isEmpty(organizeMemberModel.getAvatarUrl())) {
                Picasso.with(mContext)
                        .load(Uri.parse("http://" + organizeMemberModel.getAvatarUrl()))
                        .placeholder(R.mipmap.ic_img_blueman_nor)
                        .into(holder.ivThumb);
            } else {
                // With no avatar URL, a gender value of 1 picks the girl icon and every other
                // value picks the default icon.
                Picasso.with(mContext).cancelRequest(holder.ivThumb);
                if (organizeMemberModel.getGender() == 1) {
                    holder.ivThumb.setImageResource(R.mipmap.ic_img_girl_nor);
                } else {
                    holder.ivThumb.setImageResource(R.mipmap.ic_img_blueman_nor);
                }
            }
        }
    }

    /**
     * Returns the total number of items in the data set held by the adapter.<br>
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        return organizeMemberModels.size();
    }

    /**
     * A ViewHolder describes an item view and metadata about its place within the RecyclerView.<br>
     */
    class OrganizeMemberHolder extends RecyclerView.ViewHolder {
        /**
         * 头像
         */
        @BindView(com.cmcc.greenpepper.R.id.thumb)
        ImageView ivThumb;
        /**
         * 名字
         */
        @BindView(com.cmcc.greenpepper.R.id.text_primary)
        TextView tvName;
        /**
         * 电话
         */
        @BindView(com.cmcc.greenpepper.R.id.text_secondary)
        TextView tvPhone;
        /**
         * 操作
         */
        @BindView(com.cmcc.greenpepper.R.id.button)
        Button button;
        /**
         * 操作结果
         */
        @BindView(com.cmcc.greenpepper.R.id.text_result)
        TextView tvResult;

        OrganizeMemberHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The shared item layout's action button and result text are not used here. INVISIBLE
            // hides them but keeps their space.
            tvResult.setVisibility(View.INVISIBLE);
            button.setVisibility(View.INVISIBLE);
        }


    }
}
