package com.lorvitro.filepicker.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.cmcc.fun.R;
import com.lorvitro.filepicker.filepicker.adapter.ImagePickAdapter;
import com.lorvitro.filepicker.filepicker.adapter.OnSelectStateListener;
import com.lorvitro.filepicker.filepicker.filter.FileFilter;
import com.lorvitro.filepicker.filepicker.filter.callback.FilterResultCallback;
import com.lorvitro.filepicker.filepicker.filter.entity.Directory;
import com.lorvitro.filepicker.filepicker.filter.entity.ImageFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the file-picker library's image picker: a grid of the device's images; the picked
 * ones go back to the caller as an ArrayList of ImageFile under "ResultPickImage", for request code
 * 256.
 */
public class ImagePickActivity extends BaseFilePickerActivity {
    public static final int REQUEST_CODE_PICK_IMAGE = 256;
    public static final String RESULT_PICK_IMAGE = "ResultPickImage";

    private RecyclerView mRecyclerView;
    private ImagePickAdapter mAdapter;
    private final ArrayList<ImageFile> mSelectedList = new ArrayList<>();

    /**
     * Lets the user pick up to maxNumber images. There is no camera here, so needCamera adds
     * nothing.
     */
    public static void startActivityForResult(Activity activity, int maxNumber, boolean needCamera) {
        Intent intent = new Intent(activity, ImagePickActivity.class);
        intent.putExtra(MAX_NUMBER, maxNumber);
        activity.startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    protected int getContentViewRes() {
        return R.layout.filepicker_file_pick_activity;
    }

    @Override
    protected void initView() {
        mRecyclerView = (RecyclerView) findView(R.id.rv_file_pick);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    protected void initObj(@Nullable Bundle savedInstanceState) {
        mAdapter = new ImagePickAdapter(this, mMaxSelectNumber);
    }

    @Override
    protected void destroyObj() {
    }

    @Override
    protected void setCallBack() {
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnSelectStateListener(new OnSelectStateListener<ImageFile>() {
            @Override
            public void OnSelectStateChanged(boolean state, ImageFile file) {
                if (state) {
                    mSelectedList.add(file);
                } else {
                    mSelectedList.remove(file);
                }
                mCurrentNumber = mSelectedList.size();
                getToolBar().setTitle(mCurrentNumber + "/" + mMaxSelectNumber);
            }
        });
    }

    @Override
    protected void removeCallBack() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void permissionGranted() {
        FileFilter.getImages(this, new FilterResultCallback<ImageFile>() {
            @Override
            public void onResult(List<Directory<ImageFile>> directories) {
                findView(R.id.pb_file_pick).setVisibility(View.GONE);
                List<ImageFile> images = new ArrayList<>();
                for (Directory<ImageFile> directory : directories) {
                    images.addAll(directory.getFiles());
                }
                mAdapter.refresh(images);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.filepicker_image_pick_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(RESULT_PICK_IMAGE, mSelectedList));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
