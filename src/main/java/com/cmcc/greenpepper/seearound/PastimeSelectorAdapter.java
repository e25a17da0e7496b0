/*
 * Shows the selector options as equal-width cells, each a quarter of the screen wide, with every
 * label and selected state read from SeeAroundPresenter. A null option from the presenter stands
 * for the catch-all entry, shown as "全部" ("All"). That entry is shown selected only when the
 * presenter reports no selection.
 */
package com.cmcc.greenpepper.seearound;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.seearound.model.SelectorModel;
import com.cyvabex.ui.MtcUtils;

class PastimeSelectorAdapter extends RecyclerView.Adapter<PastimeSelectorAdapter.ItemTypeHolder> {
    private final Context context;
    private final SeeAroundPresenter seeAroundPresenter;
    private final int mScreenWidth;

    PastimeSelectorAdapter(Context context, SeeAroundPresenter seeAroundPresenter) {
        this.context = context;
        this.seeAroundPresenter = seeAroundPresenter;
        // Measured once at construction, so a later change in screen width is not reflected while
        // this adapter lives.
        mScreenWidth = MtcUtils.getScreenWidth(context);
    }

    @Override
    public ItemTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.walk_activity_type_item, parent, false);
        // Integer division: a 1080 px screen gives 270 px cells, and 1081 also gives 270, so four
        // cells never exceed the screen width.
        int width = mScreenWidth / 4;
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        return new ItemTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemTypeHolder holder, int position) {
        SelectorModel selectorModel = seeAroundPresenter.getSelectorItem(position);
        // Null marks the catch-all option, which is highlighted exactly when no specific option is
        // selected.
        if (selectorModel == null) {
            holder.type.setText("全部");
            holder.itemView.setSelected(!seeAroundPresenter.hasSelected());
        } else {
            holder.type.setText(selectorModel.getName());
            holder.itemView.setSelected(selectorModel.isSelected());
        }
    }

    @Override
    public int getItemCount() {
        return seeAroundPresenter.getSelectorCount();
    }

    class ItemTypeHolder extends RecyclerView.ViewHolder {

        TextView type;

        ItemTypeHolder(View itemView) {
            super(itemView);
            type = (TextView) itemView.findViewById(R.id.activity_type);
        }
    }
}
