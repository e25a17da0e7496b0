/*
 * Lets the user tick files, optionally limited to the suffixes passed under SUFFIX, and returns
 * them as a parcelable list under "ResultPickFILE" when the done action is pressed. After
 * permission is granted it waits a second and scans through FileFilter. It then flattens every
 * directory into one list, re-marks files already selected, and hands the list to the adapter.
 * Each tick or untick from the adapter updates mSelectedList and mCurrentNumber together and shows
 * the count in the toolbar title. initObj creates the list and adapter that setCallBack and
 * loadData rely on, and destroyObj releases them.
 */
package com.lorvitro.filepicker.filepicker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.lorvitro.filepicker.filepicker.adapter.NormalFilePickAdapter;
import com.lorvitro.filepicker.filepicker.adapter.OnSelectStateListener;
import com.lorvitro.filepicker.filepicker.filter.FileFilter;
import com.lorvitro.filepicker.filepicker.filter.callback.FilterResultCallback;
import com.lorvitro.filepicker.filepicker.filter.entity.Directory;
import com.lorvitro.filepicker.filepicker.filter.entity.NormalFile;
import com.cmcc.fun.R;

import java.util.ArrayList;
import java.util.List;

public class NormalFilePickActivity extends BaseFilePickerActivity{

    public static final String SUFFIX = "Suffix";

    private RecyclerView mRecyclerView;
    private ProgressBar mProgressBar;
    private NormalFilePickAdapter mAdapter;

    private ArrayList<NormalFile> mSelectedList;

    private String[] mSuffix;

    @Override
    protected void permissionGranted() {
        // Waits 1000 ms after permission is granted before scanning for files.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        }, 1000);
    }

    @Override
    protected int getContentViewRes() {
        return R.layout.filepicker_file_pick_activity;
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
    }

    @Override
    protected void initView() {
        mRecyclerView = (RecyclerView)findView(R.id.rv_file_pick);
        mProgressBar = (ProgressBar)findView(R.id.pb_file_pick);
    }

    @Override
    protected void initObj(@Nullable Bundle savedInstanceState) {
        // The null checks keep an existing list and adapter if initObj runs again, so earlier
        // selections survive.
        if(mSelectedList == null){
            mSelectedList = new ArrayList<>();
        }

        if(mAdapter == null){
            //how many items that user can select
            mMaxSelectNumber=9;

            // The adapter gets the same limit of nine that the toolbar title shows as its
            // denominator.
            mAdapter = new NormalFilePickAdapter(this,mMaxSelectNumber);
        }

    }

    @Override
    protected void destroyObj() {
        // Clears and drops the selected files and the adapter when the base activity tears down.
        if(mSelectedList != null){
            mSelectedList.clear();
            mSelectedList = null;
        }

        if(mAdapter != null){
            mAdapter = null;
        }
    }

    @Override
    protected void setCallBack() {
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnSelectStateListener(new OnSelectStateListener<NormalFile>() {
            @Override
            public void OnSelectStateChanged(boolean state, NormalFile file) {

                // true means the file was ticked. Count and list move in step, so after three
                // ticks the title reads 3/9.
                if (state) {
                    mSelectedList.add(file);
                    mCurrentNumber++;

                }
                else {
                    // Removal relies on NormalFile equality, the same equality indexOf uses when
                    // the list is reloaded.
                    mSelectedList.remove(file);
                    mCurrentNumber--;

                }

                getToolBar().setTitle(mCurrentNumber + "/" + mMaxSelectNumber);

            }
        });
    }

    @Override
    protected void removeCallBack() {

    }

    @Override
    protected void onParseIntent() {
        super.onParseIntent();
        // Null if the caller passed no SUFFIX. The array is handed unchanged to
        // FileFilter.getFiles.
        mSuffix = getIntent().getStringArrayExtra(SUFFIX);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void UpdateUIInitializeState() {
        super.UpdateUIInitializeState();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The RecyclerView lays out no items until a layout manager is set.
        mRecyclerView.setLayoutManager(layoutManager);
    }

    private void loadData(){
        FileFilter.getFiles(this, new FilterResultCallback<NormalFile>() {
            @Override
            public void onResult(List<Directory<NormalFile>> directories) {
                // The progress bar is hidden only here, so it stays visible until the scan reports
                // back.
                mProgressBar.setVisibility(View.GONE);

                List<NormalFile> files = new ArrayList<>();

                // Directories are merged in the order returned, so the list loses their grouping.
                for (Directory<NormalFile> directory : directories) {
                    files.addAll(directory.getFiles());
                }

                // Restores ticks for files chosen before a reload. For example, if mSelectedList
                // holds file A and the scan returns [B, A], indexOf gives 1 and that entry is
                // marked selected.
                for (NormalFile file : mSelectedList) {
                    int index = files.indexOf(file);
                    if(index != -1){
                        files.get(index).setSelected(true);
                    }

                }

                // Hands the flattened list, with its restored ticks, to the adapter for display.
                mAdapter.refresh(files);
            }
        },mSuffix);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.filepicker_image_pick_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        int id = item.getItemId();

        // Done returns the current selection with RESULT_OK, even when it is empty.
        if (id == R.id.action_done) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("ResultPickFILE",mSelectedList);
            setResult(RESULT_OK,intent);
            finish();
        }
        else{
            // Any other menu item is left to the base activity, and its answer is returned.
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

}
