/*
 * Draws a filled circle with a centred initial unless an image is set; when one is set, ImageView
 * draws it instead. setName computes the initial. The circle colour comes from MtcThemeColor once,
 * in the constructor, so MtcThemeColor.init must run first and later theme changes do not reach
 * existing views.
 */
package com.cyvabex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cyvabex.ui.MtcThemeColor;

/**
 * A person's avatar: the picture when there is one, else the first letter of the name on a circle
 * in the theme colour.
 */
public class AvatarView extends ImageView {
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mLetter = "";

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCirclePaint.setColor(MtcThemeColor.getThemeColor());
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAvatarBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    public void setName(String name) {
        // Takes the first code point, so a character made of a surrogate pair stays whole; for
        // example, "ann" gives "A".
        mLetter = TextUtils.isEmpty(name) ? "" : name.substring(0, name.offsetByCodePoints(0, 1)).toUpperCase();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() != null) {
            super.onDraw(canvas);
            return;
        }
        // Half the shorter side, so the circle fits inside a non-square view.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mCirclePaint);
        // A text size equal to the radius makes the letter about half the circle's height.
        mTextPaint.setTextSize(radius);
        // ascent is negative, so subtracting the mean of ascent and descent puts the glyph's
        // vertical middle on the centre.
        canvas.drawText(mLetter, getWidth() / 2f, getHeight() / 2f - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
    }
}
