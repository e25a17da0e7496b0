package com.cmcc.greenpepper.seearound;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * A RecyclerView adapter for group votes with a single holder type; since getItemCount returns 0,
 * the RecyclerView never asks it to create or bind a holder.
 */
public class GroupVoteAdapter extends RecyclerView.Adapter<GroupVoteAdapter.GroupVoteViewHolder> {

    @Override
    public GroupVoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(GroupVoteViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Being a non-static inner class, each holder keeps a reference to its enclosing adapter.
     */
    class GroupVoteViewHolder extends RecyclerView.ViewHolder {

        public GroupVoteViewHolder(View itemView) {
            super(itemView);
        }
    }
}
