/*
 * Reserves room above every row except the first and paints the divider drawable into exactly that
 * room. getItemOffsets and onDraw must therefore agree on one height, the drawable's intrinsic
 * height.
 */
package com.cmcc.greenpepper.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cmcc.fun.R;

/**
 * A thin divider between the rows of a list. mDividerMargin is the larger gap subclasses put
 * between sections.
 */
public class GeneralItemDecoration extends RecyclerView.ItemDecoration {
    protected final Drawable mDivider;
    protected final int mDividerMargin;

    public GeneralItemDecoration(Context context) {
        mDivider = ContextCompat.getDrawable(context, R.drawable.general_divider);
        mDividerMargin = context.getResources().getDimensionPixelSize(R.dimen.general_divider_margin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only a top offset is set. The row at layout position 0 gets 0, and every later row gets
        // the divider's height.
        outRect.set(0, parent.getChildLayoutPosition(view) == 0 ? 0 : mDivider.getIntrinsicHeight(), 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The check uses layout position, not child index, so after a scroll the first visible
            // child still gets its divider unless it is the list's first row.
            if (parent.getChildLayoutPosition(child) > 0) {
                // The bounds span the list's width inside its horizontal padding and end at the
                // child's top, which fills the gap that getItemOffsets reserved above it.
                mDivider.setBounds(parent.getPaddingLeft(), child.getTop() - mDivider.getIntrinsicHeight(),
                        parent.getWidth() - parent.getPaddingRight(), child.getTop());
                mDivider.draw(c);
            }
        }
    }
}
