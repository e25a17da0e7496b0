/*
 * RecyclerView adapter for ExpectantBean rows. Each row shows a name, the account id and an avatar
 * thumbnail loaded by Picasso, or a placeholder when there is no URL. The list passed in is stored
 * as is, not copied, and a null list counts as zero items.
 */
package com.cmcc.greenpepper.addressbook.friends;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.fun.R;
import com.zenrimex.model.ExpectantBean;
import com.zenrimex.utils.StringUtils;
import com.cyvabex.ui.MtcThemeColor;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

class FriendsAdapter extends RecyclerView.Adapter<FriendsAdapter.ViewHolder> {
    /**
     * The constructor replaces this empty list with its argument, which may be null.
     * FriendsFragment passes null, and getItemCount guards against it.
     */
    private List<ExpectantBean> list = new ArrayList<>();
    private Context mContext;


    /**
     * 构造函数
     */
    FriendsAdapter(Context context, List<ExpectantBean> list) {
        this.list = list;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_friend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // 从列表中获取头像地址
        String url = null;
        ExpectantBean bean = list.get(position);

        // A null entry skips the text fields. Its url stays null, so it ends in the placeholder
        // branch.
        if (bean != null) {
            holder.tvName.setText(bean.getName());
            holder.tvPhone.setText(bean.getAccountId());
            holder.tvPhone.setVisibility(View.VISIBLE);
            url = bean.getAvatarThumbnailUrl();
        }

        if (!StringUtils.isEmpty(url)) {
            Picasso.with(mContext)
                    .load(Uri.parse("http://" + url))
                    .placeholder(R.mipmap.ic_img_blueman_nor)
                    .into(holder.ivThumb);
        } else {
            // Any pending load for this recycled holder is cancelled first. Otherwise an earlier
            // row's avatar could still arrive after the placeholder is set.
            Picasso.with(mContext).cancelRequest(holder.ivThumb);
            holder.ivThumb.setImageResource(R.mipmap.ic_img_blueman_nor);
        }

        // The background is set on every bind so each row uses the current theme color.
        holder.itemView.setBackground(MtcThemeColor.getListItemBackground());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivThumb;
        TextView tvName;
        TextView tvPhone;

        ViewHolder(View view) {
            super(view);
            ivThumb = (ImageView) view.findViewById(R.id.thumb);
            tvName = (TextView) view.findViewById(R.id.text_primary);
            tvPhone = (TextView) view.findViewById(R.id.text_secondary);
        }
    }

}
