package com.lorvitro.filepicker.filepicker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvitro.filepicker.filepicker.filter.entity.BaseFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the file-picker library: a list of files where a tap picks or unpicks one, up to
 * the largest number allowed.
 */
public abstract class BaseFileAdapter<T extends BaseFile> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context mContext;
    private final int mMaxNumber;
    private final List<T> mFiles = new ArrayList<>();
    private OnSelectStateListener<T> mListener;

    BaseFileAdapter(Context context, int maxNumber) {
        mContext = context;
        mMaxNumber = maxNumber;
    }

    public void setOnSelectStateListener(OnSelectStateListener<T> listener) {
        mListener = listener;
    }

    public void refresh(List<T> files) {
        mFiles.clear();
        mFiles.addAll(files);
        notifyDataSetChanged();
    }

    private int getSelectedCount() {
        int count = 0;
        for (T file : mFiles) {
            count += file.isSelected() ? 1 : 0;
        }
        return count;
    }

    /**
     * Shows the file and whether it is picked.
     */
    abstract void bind(View itemView, T file);

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bind(holder.itemView, mFiles.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                T file = mFiles.get(holder.getAdapterPosition());
                if (file.isSelected() || getSelectedCount() < mMaxNumber) {
                    file.setSelected(!file.isSelected());
                    notifyItemChanged(holder.getAdapterPosition());
                    if (mListener != null) {
                        mListener.OnSelectStateChanged(file.isSelected(), file);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFiles.size();
    }
}
