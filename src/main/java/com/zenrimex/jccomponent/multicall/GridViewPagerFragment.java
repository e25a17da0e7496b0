/*
 * Builds its view in code as a two-column grid of TextView tiles, whose count and names come from
 * the presenter. The presenter hooks itself in through setPresenter when it is constructed. The
 * fragment starts the presenter on resume and stops it on pause, so engine events redraw the grid
 * only while it is shown, and refresh rebinds every tile.
 */
package com.zenrimex.jccomponent.multicall;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The participants of a multi-party call, as a grid of name tiles.
 */
public class GridViewPagerFragment extends Fragment {
    private GridViewPagerPresenter mPresenter;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    public static GridViewPagerFragment newInstance() {
        return new GridViewPagerFragment();
    }

    void setPresenter(GridViewPagerPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 2));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView tile = new TextView(parent.getContext());
                tile.setGravity(Gravity.CENTER);
                // Gives each tile a minimum height of half the screen width, so with two columns a
                // tile is roughly square; on a 1080 px wide screen that is 540 px.
                tile.setMinHeight(parent.getResources().getDisplayMetrics().widthPixels / 2);
                return new RecyclerView.ViewHolder(tile) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(mPresenter.getName(position));
            }

            @Override
            public int getItemCount() {
                // Without a presenter the grid is empty, so onBindViewHolder never dereferences a
                // null presenter.
                return mPresenter == null ? 0 : mPresenter.getCount();
            }
        };
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.start();
        }
        // Refreshing after start picks up participants that changed while the fragment was paused.
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.stop();
        }
    }

    void refresh() {
        // mAdapter is null until onCreateView runs; a refresh before then is ignored.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
