/*
 * A centred, clickable row with an icon and then white text on a theme-coloured background. The
 * icon and text come from the standard src and text XML attributes.
 */
package com.zenrimex.cyvabex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvabex.ui.MtcThemeColor;

/**
 * A button in the theme colour: an optional icon (android:src) before its text (android:text).
 */
public class ThemeButton extends LinearLayout {
    /**
     * The positions in this array are the indexes passed to getDrawable(0) and getText(1);
     * reordering it means changing both calls.
     */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    private final ImageView mImageView;

    public ThemeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setBackground(MtcThemeColor.getButtonBackgroundWithThemeColor());

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        mImageView = new ImageView(context);
        mImageView.setImageDrawable(a.getDrawable(0));
        addView(mImageView);
        TextView textView = new TextView(context);
        textView.setText(a.getText(1));
        textView.setTextColor(Color.WHITE);
        addView(textView);
        // Recycling returns the TypedArray for reuse, so it must come after the last read from it.
        a.recycle();
    }

    public void setImageVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so the text re-centres without the icon's space.
        mImageView.setVisibility(visible ? VISIBLE : GONE);
    }
}
