/*
 * Keeps eight colour and stroke fields and rebuilds the whole background whenever any setter
 * changes one, so the setters can be called in any order. All fields start at 0, which gives a
 * transparent fill and stroke until they are set.
 */
package com.cyvabex.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A round icon button whose ring and fill colours follow its state: normal, pressed, selected and
 * disabled.
 */
public class CircleButton extends ImageView {
    private int mStrokeWidth;
    private int mStrokeColor;
    private int mDisabledStrokeWidth;
    private int mDisabledStrokeColor;
    private int mNormalColor;
    private int mPressedColor;
    private int mSelectedColor;
    private int mDisabledColor;

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable so the view takes touches and enters the pressed state.
        setClickable(true);
        // Centres the icon without scaling it over the round background.
        setScaleType(ScaleType.CENTER);
    }

    /**
     * This stroke is shared by the normal, pressed and selected states.
     */
    public void setStroke(int width, int color) {
        mStrokeWidth = width;
        mStrokeColor = color;
        updateBackground();
    }

    /**
     * Only the disabled state uses this stroke.
     */
    public void setDisabledStroke(int width, int color) {
        mDisabledStrokeWidth = width;
        mDisabledStrokeColor = color;
        updateBackground();
    }

    public void setBackgroundNormalColor(int color) {
        mNormalColor = color;
        updateBackground();
    }

    public void setBackgroundPressedColor(int color) {
        mPressedColor = color;
        updateBackground();
    }

    public void setBackgroundSelectedColor(int color) {
        mSelectedColor = color;
        updateBackground();
    }

    public void setBackgroundDisabledColor(int color) {
        mDisabledColor = color;
        updateBackground();
    }

    private GradientDrawable circle(int color, int strokeWidth, int strokeColor) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        // The width is in pixels.
        circle.setStroke(strokeWidth, strokeColor);
        return circle;
    }

    private void updateBackground() {
        StateListDrawable states = new StateListDrawable();
        // The first match wins, so disabled beats pressed and selected, and a pressed, selected
        // button shows the pressed colour.
        states.addState(new int[]{-android.R.attr.state_enabled}, circle(mDisabledColor, mDisabledStrokeWidth, mDisabledStrokeColor));
        states.addState(new int[]{android.R.attr.state_pressed}, circle(mPressedColor, mStrokeWidth, mStrokeColor));
        states.addState(new int[]{android.R.attr.state_selected}, circle(mSelectedColor, mStrokeWidth, mStrokeColor));
        // The empty set comes last as the catch-all normal state.
        states.addState(new int[]{}, circle(mNormalColor, mStrokeWidth, mStrokeColor));
        setBackground(states);
    }
}
