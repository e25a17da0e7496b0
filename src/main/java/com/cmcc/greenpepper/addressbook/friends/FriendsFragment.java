/*
 * Friends list fragment. initView binds the list and empty-state views, gives the RecyclerView a
 * linear layout, item decoration and click listener, and attaches a FriendsAdapter that starts
 * with no data. search stores the key and refreshes the adapter. A MESSAGE_APPLY_SELECTED message
 * sent to mHandler triggers the same refresh.
 */
package com.cmcc.greenpepper.addressbook.friends;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.greenpepper.R;
import com.cmcc.greenpepper.base.GeneralItemDecoration;
import com.zenrimex.jccomponent.base.BaseFragment;
import com.zenrimex.jccomponent.base.RecyclerViewClickListener;
import com.zenrimex.cyvabex.common.WeakReferenceHandler;

public class FriendsFragment extends BaseFragment {

	private static final int MESSAGE_APPLY_SELECTED = 1001;

	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;
	@BindView(R.id.empty_view)
	View mViewEmpty;
	@BindView(R.id.tv_empty_title)
	TextView mTvEmptyTitle;
	@BindView(R.id.tv_empty_summary)
	TextView mTvEmptySummary;

	private FriendsAdapter mAdapter;

	private String mSearchkey;


	private MyHandler mHandler = new MyHandler(this);

	/**
	 * Messages reach the fragment given at construction. MESSAGE_APPLY_SELECTED is routed to
	 * applySelected, and other codes are ignored.
	 */
	private static class MyHandler extends WeakReferenceHandler<FriendsFragment> {

		MyHandler(FriendsFragment context) {
			super(context);
		}

		@Override
		public void onHandleMessage(Message msg, @NonNull FriendsFragment fragment) {

			switch (msg.what) {
				case MESSAGE_APPLY_SELECTED:
					fragment.applySelected();
					break;
				default:
					break;
			}
		}
	}

    /**
     * 条目点击监听
     */
    private RecyclerViewClickListener.SimpleOnItemClickListener mOnItemClickListener = new RecyclerViewClickListener.SimpleOnItemClickListener() {
        @Override
        public void onItemClick(View childView, int position) {
        }
    };

	@Override
	protected int bindLayout() {
		return com.cmcc.fun.R.layout.fragment_general_list;
	}

	@Override
	protected void initView(View rootView, final Bundle savedInstanceState) {
		ButterKnife.bind(this, rootView);

		mTvEmptyTitle.setText(com.cmcc.fun.R.string.No_friend_note);
		mTvEmptySummary.setText(com.cmcc.fun.R.string.To_add_friend_note);

		mRecyclerView.addItemDecoration(new GeneralItemDecoration(getContext()));
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addOnItemTouchListener(new RecyclerViewClickListener(getActivity(), mRecyclerView, mOnItemClickListener));

		// The adapter starts with a null list, so getItemCount returns 0.
		mAdapter = new FriendsAdapter(getContext(), null);
		mRecyclerView.setAdapter(mAdapter);

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	public void search(String searchKey) {
		// The key is only stored here; a null key from FriendsActivity.onClose clears it. The
		// refresh after it redraws the adapter's current rows.
		mSearchkey = searchKey;
		applySelected();
	}

	private void applySelected() {
		// mAdapter is null until initView runs. A search before then only stores the key.
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

}
