/*
 * Screen for creating a group vote: it supplies its layout id, binds mRecyclerView through the
 * matching view binding class, and sets the toolbar title.
 */
package com.cmcc.greenpepper.seearound.view;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.greenpepper.R;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.cyvabex.ui.MtcUtils;

public class AddGroupVoteActivity extends BaseActionBarActivity{

    @BindView(R.id.choice_rv)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return com.cmcc.fun.R.layout.activity_add_group_vote;
    }

    @Override
    protected void initData() {
        // Binding here fills mRecyclerView; until this runs the field is null.
        ButterKnife.bind(AddGroupVoteActivity.this);
        MtcUtils.setupToolbar(AddGroupVoteActivity.this, getString(com.cmcc.fun.R.string.create_vote));
    }
}
