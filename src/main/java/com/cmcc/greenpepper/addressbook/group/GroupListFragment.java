/*
 * Fragment that lists groups in one of two modes chosen before it is shown. In TYPE_NORMAL a tap
 * asks the presenter to open a chat for that group. In TYPE_CHOOSE the tapped group's id and name
 * become the host activity's result, and the activity finishes. When the public flag is 1, an
 * extra all-groups entry returns empty values. Setting the presenter's view starts the load, and
 * each delivered list fills both the adapter and mGroupList.
 */
package com.cmcc.greenpepper.addressbook.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.greenpepper.R;
import com.cmcc.greenpepper.base.GeneralItemDecoration;
import com.zenrimex.common.BaseFragment;
import com.zenrimex.domain.entity.Group;
import com.zenrimex.jccomponent.base.RecyclerViewClickListener;

import java.util.List;

import javax.inject.Inject;

public class GroupListFragment extends BaseFragment implements GroupListContract.View {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_CHOOSE = 1;

    @BindView(R.id.rv_groups)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_all)
    TextView mAllGroup;

    @Inject
    GroupListPresenter mGroupListPresenter;

    private GroupListAdapter mGroupListAdapter;

    /**
     * The last list delivered to the view, which a tap in choose mode returns from.
     */
    private List<Group> mGroupList;

    private int mType = TYPE_NORMAL;
    /**
     * Only the value 1 shows the all-groups entry, and any other value hides it.
     */
    private int mPubic = 0;

    @Override
    protected int bindLayout() {
        return com.cmcc.fun.R.layout.fragment_group_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The flag is read here, so setPublic must be called before initData runs for it to take
        // effect.
        if(mPubic == 1) {
            mAllGroup.setVisibility(View.VISIBLE);
            mAllGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    Intent intent = new Intent();
                    // The caller receives the same two extras as for a real choice, but both are
                    // empty strings.
                    intent.putExtra("group_id", "");
                    intent.putExtra("group_name", "");
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            });
        } else {
            mAllGroup.setVisibility(View.GONE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new GeneralItemDecoration(getContext()));
        mRecyclerView.addOnItemTouchListener(new RecyclerViewClickListener(getContext(),
                mRecyclerView, new RecyclerViewClickListener.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(android.view.View childView, int position) {
                // In choose mode the group goes back to the caller, as the all-groups entry does.
                if (mType == TYPE_CHOOSE) {
                    Intent intent = new Intent();
                    intent.putExtra("group_id", mGroupList.get(position).getGroupId());
                    intent.putExtra("group_name", mGroupList.get(position).getGroupName());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                    return;
                }
                // The position indexes the presenter's own copy of the list, which holds the same
                // groups as the adapter after each update.
                mGroupListPresenter.openGroup(position);
            }
        }));
        mGroupListAdapter = new GroupListAdapter(getContext());
        mRecyclerView.setAdapter(mGroupListAdapter);
        // This must follow the adapter's creation, because setView starts the load and its results
        // reach onGroupListUpdated, which uses mGroupListAdapter.
        mGroupListPresenter.setView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes of the presenter's running load so that no list is delivered to a view that no
        // longer exists.
        mGroupListPresenter.destroy();
    }

    @Override
    public void onGroupListUpdated(List<Group> groupList) {
        mGroupList = groupList;
        mGroupListAdapter.updateGroupList(groupList);
    }

    @Override
    public void onShowChat(String userId) {
        mNavigator.navigateToChat(getContext(), userId);
    }

    public void setType(int type) {
        mType = type;
    }

    public void setPublic(int isPublic){
        mPubic = isPublic;
    }
}
