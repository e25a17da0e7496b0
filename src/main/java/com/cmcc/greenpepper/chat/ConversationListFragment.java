/*
 * Shows the conversation list in a RecyclerView and turns taps and long presses into presenter
 * calls by row position. initData sets up the list, the adapter and a live Realm query over all
 * users, and only then hands itself to the presenter. The presenter loads conversations and calls
 * back through onConversationListUpdated or onShowChat. The Realm instance and the user query
 * opened in initData are shared with onDestroy, which removes the listeners, closes Realm and
 * destroys the presenter.
 */
package com.cmcc.greenpepper.chat;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.base.GeneralItemDecoration;
import com.zenrimex.common.BaseFragment;
import com.zenrimex.data.storage.realm.RealmUser;
import com.zenrimex.domain.entity.Conversation;
import com.zenrimex.jccomponent.base.RecyclerViewClickListener;
import com.zenrimex.realm.RealmHelper;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.List;

import javax.inject.Inject;

public class ConversationListFragment extends BaseFragment implements ConversationListContract.View {
    @BindView(com.cmcc.greenpepper.R.id.tv_empty_title)
    TextView mTvEmptyTitle;

    @BindView(com.cmcc.greenpepper.R.id.tv_empty_summary)
    TextView mTvEmptySummary;

    @BindView(com.cmcc.greenpepper.R.id.empty_view)
    View mEmptyView;

    @BindView(com.cmcc.greenpepper.R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    ConversationListPresenter mPresenter;

    private ConversationListAdapter mAdapter;

    private Realm mRealm;

    /**
     * Positions here are adapter positions. The presenter ignores any position at or past the end
     * of its current list.
     */
    private RecyclerViewClickListener.SimpleOnItemClickListener mOnItemClickListener = new RecyclerViewClickListener.SimpleOnItemClickListener() {
        @Override
        public void onItemClick(View view, final int position) {
            mPresenter.openConversation(position);
        }

        @Override
        public void onItemLongClick(View view, final int position) {
            final CharSequence[] items = new CharSequence[]{
                    getString(R.string.Remove_conversations),
                    getString(R.string.stick_conversations)
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    // The index follows the items array, so 0 is the first entry and deletes the
                    // pressed row.
                    if (item == 0) {
                        mPresenter.deleteConversation(position);
                    }
                }
            });
            builder.show();
        }
    };

    // use realm to refresh display Name and avatar Url
    private RealmResults<RealmUser> mUserList;

    @Inject
    public ConversationListFragment() {
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_conversations;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvEmptyTitle.setText(R.string.Welcome_to_greenpepper);
        // INVISIBLE hides the summary but keeps its space in the layout.
        mTvEmptySummary.setVisibility(View.INVISIBLE);
        mRecyclerView.addOnItemTouchListener(new RecyclerViewClickListener(getActivity(), mRecyclerView, mOnItemClickListener));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new GeneralItemDecoration(getContext()));
        // The adapter must exist before the user listener below is registered, because that
        // callback writes straight into it.
        mAdapter = new ConversationListAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);

        mRealm = RealmHelper.getInstance();
        // findAllAsync returns at once with results not yet loaded. The listener fires when the
        // query completes and again whenever a RealmUser changes, so the adapter gets fresh user
        // data without the conversations being reloaded.
        mUserList = mRealm.where(RealmUser.class).findAllAsync();
        mUserList.addChangeListener(new RealmChangeListener<RealmResults<RealmUser>>() {
            @Override
            public void onChange(@NonNull RealmResults<RealmUser> realmUsers) {
                mAdapter.updateUsers(realmUsers);
            }
        });

        // This call stays last because setView starts loading, and its callback writes into the
        // adapter and the empty view, which must already be set up.
        mPresenter.setView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listeners before closing Realm stops any further user update from reaching
        // the adapter. mUserList is used without a null check, so onDestroy assumes initData has
        // run.
        mUserList.removeAllChangeListeners();
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
        }
        // Stops the presenter's conversation query so no later list reaches this view.
        mPresenter.destroy();
    }

    @Override
    public void onConversationListUpdated(List<Conversation> conversationList) {
        // The empty view tracks the list size: with 0 conversations it becomes VISIBLE, and with 3
        // it becomes INVISIBLE.
        mEmptyView.setVisibility(conversationList.size() > 0 ? View.INVISIBLE : View.VISIBLE);
        mAdapter.updateConversationList(conversationList);
    }

    @Override
    public void onShowChat(String peerUid, String peerPhone) {
        // mNavigator is inherited from the base fragment and is filled by the injectors before
        // this can run.
        mNavigator.navigateToChat(getContext(), peerUid, peerPhone);
    }
}
