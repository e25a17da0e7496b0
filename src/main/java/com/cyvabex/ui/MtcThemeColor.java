/*
 * Holds the theme and text colours read from resources in static fields and builds a new drawable
 * from them on each call. init must run first: it keeps the application context that dp and the
 * colour lookups use, then loads the colours, and resetTheme reloads them. Most builders go
 * through shape and states, which combine a pressed, a disabled and a normal drawable into one
 * StateListDrawable.
 */
package com.cyvabex.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;

import com.cyvabex.R;

/**
 * The app's theme colours and the drawables made from them: buttons, list rows and tinted icons.
 * Every call returns a new drawable, so views never share state.
 */
public class MtcThemeColor {
    /**
     * State sets that states() adds in order: pressed, then not enabled, then the empty set, which
     * matches any state.
     */
    private static final int[] PRESSED = {android.R.attr.state_pressed};
    /**
     * A negated attribute matches only when the state is absent, so this matches a disabled view.
     */
    private static final int[] DISABLED = {-android.R.attr.state_enabled};
    private static final int[] ANY = {};

    private static Context sContext;
    private static int sThemeColor;
    private static int sTextColor;
    /**
     * One fixed style for getCurrentTheme; resetTheme does not change it.
     */
    private static final Theme sTheme = new Theme(R.style.MtcTheme);

    public static void init(Context context) {
        sContext = context.getApplicationContext();
        resetTheme(context);
    }

    /**
     * Reads the colours again from the resources.
     */
    public static void resetTheme(Context context) {
        // Drawables built earlier keep the old colours, since each one stores its own colour
        // value.
        sThemeColor = ContextCompat.getColor(context, R.color.mtc_theme);
        sTextColor = ContextCompat.getColor(context, R.color.mtc_theme_text);
    }

    public static int getThemeColor() {
        return sThemeColor;
    }

    public static int getTextColor() {
        return sTextColor;
    }

    public static Theme getCurrentTheme() {
        return sTheme;
    }

    public static Drawable getThemeBackground() {
        return new ColorDrawable(sThemeColor);
    }

    private static float dp(int dp) {
        // Converts dp to pixels; for example, 5 dp at density 2.0 gives 10 px.
        return dp * sContext.getResources().getDisplayMetrics().density;
    }

    private static GradientDrawable shape(int color, float radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(radius);
        return shape;
    }

    private static StateListDrawable states(Drawable pressed, Drawable disabled, Drawable normal) {
        StateListDrawable states = new StateListDrawable();
        states.addState(PRESSED, pressed);
        states.addState(DISABLED, disabled);
        // Added last because a StateListDrawable uses the first entry that matches, and the empty
        // set matches every state.
        states.addState(ANY, normal);
        return states;
    }

    /**
     * A row background that darkens while pressed.
     */
    public static Drawable getListItemBackground() {
        // Only the pressed state is coloured; disabled and normal stay transparent.
        return states(new ColorDrawable(ContextCompat.getColor(sContext, R.color.mtc_pressed)),
                new ColorDrawable(Color.TRANSPARENT), new ColorDrawable(Color.TRANSPARENT));
    }

    public static Drawable getWhiteListItemBackground() {
        return states(new ColorDrawable(ContextCompat.getColor(sContext, R.color.mtc_pressed)),
                new ColorDrawable(Color.WHITE), new ColorDrawable(Color.WHITE));
    }

    /**
     * A button of the colour with corners of radius dp: darker while pressed, grey when disabled.
     */
    public static Drawable getButtonBackground(int color, int radius) {
        float r = dp(radius);
        // Scales each channel to three quarters and sets alpha to opaque; for example, 0x4080C0
        // becomes rgb(48, 96, 144).
        int pressed = Color.rgb(Color.red(color) * 3 / 4, Color.green(color) * 3 / 4, Color.blue(color) * 3 / 4);
        return states(shape(pressed, r), shape(ContextCompat.getColor(sContext, R.color.mtc_disabled), r), shape(color, r));
    }

    public static Drawable getButtonBackgroundWithThemeColor() {
        // Corners of 5 dp.
        return getButtonBackground(sThemeColor, 5);
    }

    public static Drawable getButtonBackgroundWithThemeColorRadius() {
        // Corners of 24 dp, the same builder with a larger radius.
        return getButtonBackground(sThemeColor, 24);
    }

    /**
     * A white button outlined in the theme colour.
     */
    public static Drawable getVerifyHelpWhiteButtonBackground() {
        float r = dp(5);
        GradientDrawable normal = shape(Color.WHITE, r);
        // The stroke width is cut to whole pixels; for example, 1 dp at density 1.5 gives 1 px.
        normal.setStroke((int) dp(1), sThemeColor);
        GradientDrawable pressed = shape(ContextCompat.getColor(sContext, R.color.mtc_pressed), r);
        pressed.setStroke((int) dp(1), sThemeColor);
        // The disabled state has no outline, only the grey fill.
        return states(pressed, shape(ContextCompat.getColor(sContext, R.color.mtc_disabled), r), normal);
    }

    public static Drawable getColoredDrawableWithColor(int drawableRes, int color) {
        // mutate() gives this drawable its own state, so the colour filter does not tint other
        // drawables loaded from the same resource.
        Drawable drawable = ContextCompat.getDrawable(sContext, drawableRes).mutate();
        // SRC_ATOP keeps the icon's transparency and paints its visible pixels in the colour.
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        return drawable;
    }

    public static Drawable getColoredDrawable(int drawableRes, int colorRes) {
        return getColoredDrawableWithColor(drawableRes, ContextCompat.getColor(sContext, colorRes));
    }

    /**
     * A theme of the app: the style its call screens use.
     */
    public static class Theme {
        private final int mAppThemeResource;

        Theme(int appThemeResource) {
            mAppThemeResource = appThemeResource;
        }

        public int getAppThemeResource() {
            return mAppThemeResource;
        }
    }
}
