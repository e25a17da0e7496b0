package com.cmcc.greenpepper.seearound;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.greenpepper.R;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.cmcc.greenpepper.base.GeneralItemDecoration;
import com.cmcc.greenpepper.seearound.model.PastimeCityModel;
import com.zenrimex.domain.entity.PastimeFilterSource;
import com.zenrimex.domain.interactor.DefaultObserver;
import com.zenrimex.domain.interactor.PastimeGetFilterSource;
import com.zenrimex.jccomponent.base.RecyclerViewClickListener;
import com.zenrimex.mapper.PastimeModelDataMapper;
import com.cyvabex.ui.MtcUtils;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists cities in a RecyclerView and hands the tapped city back to the caller as the activity
 * result. On each resume it runs the injected filter-source use case and maps the result to city
 * models through the injected mapper. It then replaces the adapter's list. A tap puts that city's
 * id in the result intent under extra_selected_city with RESULT_OK and finishes. mDataList is
 * shared by the observer and the click listener, so taps before the first load are ignored.
 */
public class CityListActivity extends BaseActionBarActivity {

    private RvItemAdapter mAdapter;
    /**
     * Created on the first result and reused after that; it stays null until data arrives, which
     * the click handler checks.
     */
    private List<PastimeCityModel> mDataList;

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    @Inject
    PastimeGetFilterSource pastimeGetFilterSource;
    @Inject
    PastimeModelDataMapper pastimeModelDataMapper;

    @Override
    protected int getLayoutId() {
        return com.cmcc.fun.R.layout.activity_rv_list;
    }

    @Override
    protected void initData() {
        MtcUtils.setupToolbar(this,"城市列表");
        ButterKnife.bind(this);
        // initViews uses the bound mRecyclerView, so it has to come after ButterKnife.bind.
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume refreshes the list every time the screen returns to view; null is
        // passed as the use case's second argument.
        pastimeGetFilterSource.execute(new DefaultObserver<PastimeFilterSource>() {
            @Override
            public void onNext(@NonNull PastimeFilterSource pastimeFilterSource) {
                if (mDataList==null){
                    mDataList=new ArrayList<>();
                }
                // Clearing first makes each result replace the old list instead of appending to
                // it, so repeated resumes do not duplicate cities.
                mDataList.clear();
                mDataList.addAll(pastimeModelDataMapper.transformCity(pastimeFilterSource));
                mAdapter.setDataList(mDataList);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
            }
        },null);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, pairing with the execute calls made in onResume.
        pastimeGetFilterSource.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    private void initViews() {
        mAdapter = new RvItemAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new GeneralItemDecoration(this));
        // Taps are caught by a touch listener on the RecyclerView rather than by the adapter,
        // which is where the position passed to onItemClick comes from.
        mRecyclerView.addOnItemTouchListener(new RecyclerViewClickListener(this,mRecyclerView,mItemClickListener));
    }

    private RecyclerViewClickListener.SimpleOnItemClickListener mItemClickListener=new RecyclerViewClickListener.SimpleOnItemClickListener(){
        @Override
        public void onItemClick(View view, int position) {
            // Ignores taps before any data has loaded and positions past the end; with 3 cities
            // loaded, position 3 returns here.
            if (mDataList==null || position>=mDataList.size()) return;

            Intent intent=new Intent();
            // Only the city's id is returned, not the whole model.
            intent.putExtra("extra_selected_city",mDataList.get(position).getId());
            setResult(RESULT_OK,intent);
            finish();
        }
    };
}
