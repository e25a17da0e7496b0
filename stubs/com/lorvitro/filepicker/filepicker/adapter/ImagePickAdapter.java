package com.lorvitro.filepicker.filepicker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvitro.filepicker.filepicker.filter.entity.ImageFile;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Stand-in for the file-picker library: images as square tiles, dimmed while picked.
 */
public class ImagePickAdapter extends BaseFileAdapter<ImageFile> {

    public ImagePickAdapter(Context context, int maxNumber) {
        super(context, maxNumber);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView tile = new ImageView(mContext);
        int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
        tile.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        tile.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(tile) {
        };
    }

    @Override
    void bind(View itemView, ImageFile file) {
        ImageView tile = (ImageView) itemView;
        Picasso.with(mContext).load(new File(file.getPath())).fit().centerCrop().into(tile);
        tile.setColorFilter(file.isSelected() ? Color.argb(128, 0, 0, 0) : Color.TRANSPARENT);
    }
}
