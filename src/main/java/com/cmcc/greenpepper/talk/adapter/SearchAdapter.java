/*
 * Binds each SearchModel of the caller's list to an item_friend row, choosing icon and title by
 * the hit's type. The list is held by reference, not copied, so getItemCount and onBindViewHolder
 * always see the caller's current contents.
 */
package com.cmcc.greenpepper.talk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.talk.model.SearchModel;

import java.util.ArrayList;

/**
 * Shows the search hits of the list it is given: the group or buddy name, and for message hits
 * the message text. The caller changes the list and notifies the adapter.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchHolder> {
    private final ArrayList<SearchModel> mDataList;

    private final Context mContext;

    public SearchAdapter(ArrayList<SearchModel> dataList, Context context) {
        mDataList = dataList;
        mContext = context;
    }

    @Override
    public SearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchHolder(LayoutInflater.from(mContext).inflate(R.layout.item_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchHolder holder, int position) {
        SearchModel model = mDataList.get(position);
        // Types 0 and 2 get the group icon and group name; any other value, such as 1 or 3, is
        // shown as a buddy with the friend name.
        boolean isGroup = model.getType() == 0 || model.getType() == 2;
        holder.thumb.setImageResource(isGroup ? R.mipmap.img_group : R.mipmap.ic_img_blueman_nor);
        holder.name.setText(isGroup ? model.getGroupName() : model.getFriendName());
        // Set for every row, so a recycled row never keeps the message text of an earlier hit.
        holder.content.setText(model.getMessageContent());
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    static final class SearchHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView name;
        final TextView content;

        SearchHolder(View itemView) {
            super(itemView);
            // These ids come from item_friend; if the layout lacks one, the field is null and
            // binding fails.
            thumb = itemView.findViewById(R.id.thumb);
            name = itemView.findViewById(R.id.text_primary);
            content = itemView.findViewById(R.id.text_secondary);
        }
    }
}
