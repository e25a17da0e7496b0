package com.lorvitro.filepicker.filepicker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.lorvitro.filepicker.filepicker.filter.entity.NormalFile;

import java.io.File;

/**
 * Stand-in for the file-picker library: files as rows of name and tick.
 */
public class NormalFilePickAdapter extends BaseFileAdapter<NormalFile> {

    public NormalFilePickAdapter(Context context, int maxNumber) {
        super(context, maxNumber);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckedTextView row = new CheckedTextView(mContext);
        row.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
        int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    void bind(View itemView, NormalFile file) {
        CheckedTextView row = (CheckedTextView) itemView;
        row.setText(new File(file.getPath()).getName());
        row.setCheckMarkDrawable(file.isSelected() ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
    }
}
