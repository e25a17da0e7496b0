package com.lorvitro.filepicker.filepicker.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.cmcc.fun.R;

/**
 * Stand-in for the file-picker library: the picker screens' frame. It reads the intent, sets up
 * the layout and its toolbar (showing picked/max), and starts loading once the app may read the
 * device's files.
 */
public abstract class BaseFilePickerActivity extends AppCompatActivity {
    public static final String MAX_NUMBER = "MaxNumber";
    private static final int REQUEST_READ_STORAGE = 1;

    protected int mMaxSelectNumber;
    protected int mCurrentNumber;
    private Toolbar mToolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onParseIntent();
        setContentView(getContentViewRes());
        initActionBar();
        initView();
        initObj(savedInstanceState);
        setCallBack();
        UpdateUIInitializeState();
        initData();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            permissionGranted();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionGranted();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        removeCallBack();
        destroyObj();
        super.onDestroy();
    }

    protected abstract void permissionGranted();

    protected abstract int getContentViewRes();

    protected abstract void initView();

    protected abstract void initObj(@Nullable Bundle savedInstanceState);

    protected abstract void destroyObj();

    protected abstract void setCallBack();

    protected abstract void removeCallBack();

    protected abstract void initData();

    protected void onParseIntent() {
        mMaxSelectNumber = getIntent().getIntExtra(MAX_NUMBER, 9);
    }

    protected void initActionBar() {
        mToolbar = (Toolbar) findViewById(R.id.tb_file_pick);
        setSupportActionBar(mToolbar);
    }

    protected void UpdateUIInitializeState() {
        mToolbar.setTitle(mCurrentNumber + "/" + mMaxSelectNumber);
    }

    protected View findView(int id) {
        return findViewById(id);
    }

    protected Toolbar getToolBar() {
        return mToolbar;
    }
}
