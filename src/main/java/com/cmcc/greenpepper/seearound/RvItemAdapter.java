/*
 * Shows single-line text rows from one of two sources: a list of PastimeCityModel names, or the
 * selector options of SeeAroundPresenter. When a presenter is set, it alone decides the item
 * count, even if a data list is also present. Rows past the end of the data list then fall back to
 * the presenter's options. setDataList swaps the list and refreshes every row.
 */
package com.cmcc.greenpepper.seearound;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.seearound.model.PastimeCityModel;
import com.cmcc.greenpepper.seearound.model.SelectorModel;
import com.cyvabex.ui.MtcThemeColor;

import java.util.List;

public class RvItemAdapter extends RecyclerView.Adapter<RvItemAdapter.SimpleHolder> {
    private Context mContext;
    private List<PastimeCityModel> mDataList;
    private SeeAroundPresenter mSeeAroundPresenter;

    /**
     * With neither a list nor a presenter, the adapter shows zero rows until setDataList is
     * called.
     */
    public RvItemAdapter(Context context) {
        mContext = context;
    }

    public RvItemAdapter(Context context, SeeAroundPresenter seeAroundPresenter) {
        mContext = context;
        mSeeAroundPresenter = seeAroundPresenter;
    }

    public RvItemAdapter(Context context, List<PastimeCityModel> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    public void setDataList(List<PastimeCityModel> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public SimpleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rv_simple_item, parent, false);
        return new SimpleHolder(view);
    }

    @Override
    public void onBindViewHolder(SimpleHolder holder, int position) {
        // The background is set again on every bind because rows are recycled.
        holder.itemView.setBackground(MtcThemeColor.getListItemBackground());
        // The size check lets the presenter's count exceed the data list's length without an index
        // error.
        if (mDataList != null && position < mDataList.size()) {
            holder.mTvName.setText(mDataList.get(position).getName());
        } else if (mSeeAroundPresenter != null) {
            SelectorModel selectorModel = mSeeAroundPresenter.getSelectorItem(position);
            if (selectorModel == null) {
                holder.mTvName.setText("全部");
                holder.itemView.setSelected(!mSeeAroundPresenter.hasSelected());
            } else {
                holder.mTvName.setText(selectorModel.getName());
                holder.itemView.setSelected(selectorModel.isSelected());
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, a presenter with 5 options gives 5 rows even alongside a 3-item list. With
        // no presenter and a null list, the count is 0.
        return mSeeAroundPresenter != null ? mSeeAroundPresenter.getSelectorCount() :
                (mDataList == null ? 0 : mDataList.size());
    }

    class SimpleHolder extends RecyclerView.ViewHolder {
        TextView mTvName;

        public SimpleHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv);
        }
    }
}
