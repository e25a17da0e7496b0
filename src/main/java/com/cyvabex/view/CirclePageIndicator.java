/*
 * Takes the page count from the pager's adapter at each measure and draw, and the current page
 * from a listener added in setViewPager. Dots have a radius of 4 dp, sit 3 radii apart centre to
 * centre, and are centred in the view. Both paints keep Paint's default colour until setFillColor
 * or setPageColor runs.
 */
package com.cyvabex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of a ViewPager, the current page's dot in the fill colour and the others in the
 * page colour.
 */
public class CirclePageIndicator extends View {
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private ViewPager mViewPager;
    private int mCurrentPage;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp in pixels, fixed when the view is created.
        mRadius = 4 * getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // Starts from the pager's current page so the right dot shows before any swipe.
        mCurrentPage = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                invalidate();
            }
        });
        // The page count may have changed, so the width must be measured again.
        requestLayout();
    }

    public void setFillColor(int color) {
        mFillPaint.setColor(color);
        invalidate();
    }

    public void setPageColor(int color) {
        mPagePaint.setColor(color);
        invalidate();
    }

    private int getCount() {
        // 0 with no pager or no adapter, and then nothing is drawn.
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is count times 3 radii; for example, 3 pages at a radius of 8 px give 72 px plus
        // padding.
        int width = (int) (getCount() * 3 * mRadius) + getPaddingLeft() + getPaddingRight();
        int height = (int) (mRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        float step = 3 * mRadius;
        // Centre of the first dot, which makes the row symmetric; for example, width 100 with 3
        // dots and step 24 gives x = 26 and dots at 26, 50 and 74.
        float x = getWidth() / 2f - (count - 1) * step / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x + i * step, y, mRadius, i == mCurrentPage ? mFillPaint : mPagePaint);
        }
    }
}
