/*
 * Draws the badge text as a red pill on the bound target's view overlay and resizes it on each
 * layout change of the target, whereas the real QBadgeView wraps the target in a container view.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

/**
 * Stand-in for the BadgeView library's QBadgeView: draws the badge (white text on a red pill) over
 * a corner of the target view, and nothing while the number is 0 or the text empty. Dragging the
 * badge away is not offered.
 */
public class QBadgeView extends View implements Badge {
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View mTarget;
    private String mText = "";
    private int mGravity = Gravity.END | Gravity.TOP;
    private float mPadding;

    private final Drawable mDrawable = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            if (TextUtils.isEmpty(mText)) {
                return;
            }
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float height = fm.descent - fm.ascent + 2 * mPadding;
            float width = Math.max(height, mTextPaint.measureText(mText) + 2 * mPadding);
            boolean end = (Gravity.getAbsoluteGravity(mGravity, mTarget.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;
            boolean bottom = (mGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
            float left = end ? getBounds().right - width : getBounds().left;
            float top = bottom ? getBounds().bottom - height : getBounds().top;
            RectF rect = new RectF(left, top, left + width, top + height);
            canvas.drawRoundRect(rect, height / 2, height / 2, mBackgroundPaint);
            canvas.drawText(mText, rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2, mTextPaint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    public QBadgeView(Context context) {
        super(context);
        mBackgroundPaint.setColor(Color.RED);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        setBadgeTextSize(11, true);
        setBadgePadding(4, true);
    }

    @Override
    public Badge bindTarget(View targetView) {
        mTarget = targetView;
        targetView.getOverlay().add(mDrawable);
        mDrawable.setBounds(0, 0, targetView.getWidth(), targetView.getHeight());
        targetView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                mDrawable.setBounds(0, 0, r - l, b - t);
            }
        });
        return this;
    }

    private Badge update(String text) {
        mText = text == null ? "" : text;
        if (mTarget != null) {
            mTarget.invalidate();
        }
        return this;
    }

    /**
     * 0 or less hides the badge.
     */
    @Override
    public Badge setBadgeNumber(int number) {
        // A negative number also hides the badge here, whereas the real QBadgeView shows a dot
        // with no text for it.
        return update(number > 0 ? String.valueOf(number) : "");
    }

    @Override
    public Badge setBadgeText(String text) {
        return update(text);
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        mGravity = gravity;
        return update(mText);
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        mTextPaint.setTextSize(isSpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()) : size);
        return update(mText);
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        mPadding = isDpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, getResources().getDisplayMetrics()) : padding;
        return update(mText);
    }

    @Override
    public Badge setOnDragStateChangedListener(OnDragStateChangedListener listener) {
        // The listener is ignored here, whereas the real QBadgeView calls it as the badge is
        // dragged.
        return this;
    }
}
