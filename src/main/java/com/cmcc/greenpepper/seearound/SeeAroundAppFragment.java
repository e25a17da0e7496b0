/*
 * Fragment for the nearby-pastime screen. It owns the views and forwards each user action to
 * SeeAroundPresenter, which calls back through the SeeAroundContract.View methods to update them.
 * initView builds three adapters that all read from the presenter, then registers this fragment as
 * the presenter's view, and the lifecycle methods relay resume, pause and destroy. The selector
 * RecyclerView is shared: it switches between a four-column grid backed by PastimeSelectorAdapter
 * and a single-column list backed by RvItemAdapter, depending on which callback arrives.
 */
package com.cmcc.greenpepper.seearound;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cmcc.greenpepper.R;
import com.zenrimex.jccomponent.base.BaseFragment;
import com.zenrimex.jccomponent.base.RecyclerViewClickListener;

import javax.inject.Inject;

public class SeeAroundAppFragment extends BaseFragment implements SeeAroundContract.View {

    /**
     * Every adapter and handler here dereferences this presenter, so it must be injected before
     * initView runs.
     */
    @Inject
    SeeAroundPresenter seeAroundPresenter;
    @BindView(R.id.srl)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.activity_recycler_view)
    RecyclerView mItemRecyclerView;
    PastimeItemAdapter mItemAdapter;
    @BindView(R.id.type_recycler_view)
    RecyclerView mTypeRecyclerView;
    PastimeSelectorAdapter mTypeAdapter;
    RvItemAdapter mRvItemAdapter;
    @BindView(R.id.type_recycler_view_parent)
    View mViewSelector;
    @BindView(R.id.type)
    TextView mTvType;
    @BindView(R.id.time)
    TextView mTvTime;
    @BindView(R.id.school)
    TextView mTvSchool;

    private PastimeListListener pastimeListListener;

    /**
     * Implemented by the hosting context to receive list taps and city changes; if the host does
     * not implement it, those events are dropped.
     */
    public interface PastimeListListener {
        void onPastimeClicked(int activityId);

        void onCityUpdated(String cityName);
    }

    /**
     * Maps a tapped row position to its activity id through the presenter, then passes the id to
     * the host.
     */
    private RecyclerViewClickListener.SimpleOnItemClickListener onItemClickListener = new RecyclerViewClickListener.SimpleOnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if (pastimeListListener != null) {
                pastimeListListener.onPastimeClicked(seeAroundPresenter.getPastimeItem(position).getActivityId());
            }
        }
    };

    /**
     * Passes the raw position to the presenter, which owns all selection state.
     */
    private RecyclerViewClickListener.SimpleOnItemClickListener onTypeClickListener = new RecyclerViewClickListener.SimpleOnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            seeAroundPresenter.filterSelected(position);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is captured here and released in onDetach, so the null checks skip callbacks
        // that arrive after detach.
        if (context instanceof PastimeListListener) {
            pastimeListListener = (PastimeListListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        pastimeListListener = null;
    }

    @Override
    protected int bindLayout() {
        return com.cmcc.fun.R.layout.fragment_see_arround;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The views must be bound before the touch listeners and adapters below use them.
        ButterKnife.bind(this, view);
        mItemRecyclerView.addOnItemTouchListener(new RecyclerViewClickListener(getContext(), mItemRecyclerView, onItemClickListener));
        mTypeRecyclerView.addOnItemTouchListener(new RecyclerViewClickListener(getContext(), mTypeRecyclerView, onTypeClickListener));

        mItemAdapter = new PastimeItemAdapter(getActivity(), seeAroundPresenter);
        mTypeAdapter = new PastimeSelectorAdapter(getActivity(), seeAroundPresenter);
        mRvItemAdapter = new RvItemAdapter(getActivity(), seeAroundPresenter);
        mItemRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mItemRecyclerView.setAdapter(mItemAdapter);

        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                seeAroundPresenter.forceRefresh();
            }
        });

        // Registering last means any callback the presenter makes right away finds the adapters
        // and listeners ready.
        seeAroundPresenter.setView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        seeAroundPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        seeAroundPresenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        seeAroundPresenter.destroy();
    }

    @Override
    public void onSetLoadingViewVisibility(int visibility) {
        // The refresh spinner doubles as the loading indicator: only VISIBLE turns it on, while
        // INVISIBLE and GONE both stop it.
        mRefresh.setRefreshing(visibility == View.VISIBLE);
    }

    @Override
    public void onSetSelectorVisibility(int visibility) {
        mViewSelector.setVisibility(visibility);
    }

    @Override
    public void onShowPastimeListInView() {
        mItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onShowSelectorTypeChanged() {
        // The layout manager and adapter are replaced on every call, so switching between the grid
        // and list forms rebuilds the visible rows.
        mTypeRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
        mTypeRecyclerView.setAdapter(mTypeAdapter);
        mTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPostSelectorType() {
        // The single-column form, backed by RvItemAdapter, which reads the same presenter options.
        mTypeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTypeRecyclerView.setAdapter(mRvItemAdapter);
        mRvItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSetSelectorTypeText(String text) {
        mTvType.setText(text);
    }

    @Override
    public void onSetSelectorTimeText(String text) {
        mTvTime.setText(text);
    }

    @Override
    public void onSetSelectorSchoolText(String text) {
        mTvSchool.setText(text);
    }

    @Override
    public void onShowCityUpdated(String city) {
        if (pastimeListListener != null) {
            pastimeListListener.onCityUpdated(city);
        }
    }

    /**
     * Lets the host pass a chosen city id straight to the presenter.
     */
    public void selectCity(int cityId) {
        seeAroundPresenter.selectCity(cityId);
    }

    @OnClick(R.id.type)
    public void onTypeClick() {
        seeAroundPresenter.toggleTypeSelector();
    }

    @OnClick(R.id.time)
    public void onTimeClick() {
        seeAroundPresenter.toggleTimeSelector();
    }

    @OnClick(R.id.school)
    public void onSchoolClick() {
        seeAroundPresenter.toggleSchoolSelector();
    }

    /**
     * Tapping the blank area outside the selector asks the presenter to hide it.
     */
    @OnClick(R.id.selector_blank)
    public void onBlankClick() {
        seeAroundPresenter.hideSelector();
    }
}
