/*
 * Sets the top spacing of each row in the buddies list. The row at the first special position gets
 * the inherited divider margin as its gap, and every other row gets the divider's intrinsic
 * height.
 */
package com.cmcc.greenpepper.addressbook;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cmcc.greenpepper.base.GeneralItemDecoration;

class BuddiesItemDecoration extends GeneralItemDecoration {

    /**
     * Only element 0 is read, so the array must hold at least one entry or getItemOffsets throws.
     */
    private int[] specialPosition;
    private int specialDivider;

    BuddiesItemDecoration(Context context, int[] specialPosition) {
        super(context);
        this.specialPosition = specialPosition;
        specialDivider = mDividerMargin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int itemPosition = parent.getChildLayoutPosition(view);

        if (itemPosition == specialPosition[0]) {
            outRect.set(0, specialDivider, 0, 0);
        } else {
            outRect.set(0, mDivider.getIntrinsicHeight(), 0, 0);
        }
    }
}
