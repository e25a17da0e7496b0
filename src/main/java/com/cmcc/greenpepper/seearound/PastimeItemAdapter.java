/*
 * Lists pastime activities in a RecyclerView without holding any data itself. The row count and
 * each row's model are fetched from SeeAroundPresenter on demand, so the rows match the
 * presenter's list only after notifyDataSetChanged is called. Each row shows the name, type, place
 * and formatted start time, a logo loaded with Picasso, and a status label chosen from the numeric
 * activity status.
 */
package com.cmcc.greenpepper.seearound;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.seearound.model.PastimeListModel;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class PastimeItemAdapter extends RecyclerView.Adapter<PastimeItemAdapter.ItemViewHolder> {

    private final Context context;
    private final SeeAroundPresenter seeAroundPresenter;
    /**
     * The pattern gives a 24-hour timestamp with seconds. Locale.CHINA fixes the formatting
     * symbols, while the time zone stays the device default.
     */
    private final SimpleDateFormat dateFormat;

    PastimeItemAdapter(Context context, SeeAroundPresenter seeAroundPresenter) {
        this.context = context;
        this.seeAroundPresenter = seeAroundPresenter;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets RecyclerView add the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.walk_rv_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        PastimeListModel pastimeListModel = seeAroundPresenter.getPastimeItem(position);
        // A null model leaves the recycled holder showing whatever it displayed before.
        if (pastimeListModel != null) {
            holder.activityTitle.setText(pastimeListModel.getActivityName());
            holder.activityType.setText(pastimeListModel.getActivityType());
            holder.activityPlace.setText(pastimeListModel.getLocation());
            // The begin time is taken as milliseconds since the epoch.
            Date date = new Date(pastimeListModel.getBeginTime());
            holder.activityTime.setText(dateFormat.format(date));

            // The placeholder shows until the logo arrives; loading into a recycled ImageView
            // replaces any earlier request for that view.
            Picasso.with(context).load(Uri.parse(pastimeListModel.getActivityLogo()))
                    .placeholder(R.mipmap.ic_img_blueman_nor)
                    .into(holder.activityImg);
            // Status codes 0 to 4 pick, in order: registration not yet open, registration open,
            // registration closed, activity started, activity ended. Any other value leaves the
            // label from the holder's previous binding.
            switch (pastimeListModel.getActivityStatus()) {
                case 0:
                    holder.activityStatus.setText("报名未开始");
                    break;
                case 1:
                    holder.activityStatus.setText("报名中");
                    break;
                case 2:
                    holder.activityStatus.setText("报名结束");
                    break;
                case 3:
                    holder.activityStatus.setText("已开始");
                    break;
                case 4:
                    holder.activityStatus.setText("已结束");
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return seeAroundPresenter.getPastimeListCount();
    }

    /**
     * Looks up the row's views once, at creation, so binding does not search the view tree again.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView activityType;
        TextView activityTitle;
        TextView activityTime;
        TextView activityPlace;
        TextView activityStatus;
        ImageView activityImg;

        ItemViewHolder(View itemView) {
            super(itemView);
            activityType = (TextView) itemView.findViewById(R.id.activity_type);
            activityTitle = (TextView) itemView.findViewById(R.id.title);
            activityTime = (TextView) itemView.findViewById(R.id.time);
            activityPlace = (TextView) itemView.findViewById(R.id.place);
            activityStatus = (TextView) itemView.findViewById(R.id.is_start);
            activityImg = (ImageView) itemView.findViewById(R.id.active_img);
        }
    }

}
