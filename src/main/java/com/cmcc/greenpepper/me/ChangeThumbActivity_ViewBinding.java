/*
 * Connects ChangeThumbActivity to its layout. The constructors look up the avatar view and the
 * change button, assign the view to mIvThumb and route button clicks to onEditThumbClick; unbind
 * reverses both.
 */
package com.cmcc.greenpepper.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChangeThumbActivity_ViewBinding implements Unbinder {
    private ChangeThumbActivity target;
    private View changeThumbView;

    @UiThread
    public ChangeThumbActivity_ViewBinding(ChangeThumbActivity target) {
        // Without an explicit root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeThumbActivity_ViewBinding(final ChangeThumbActivity target, View source) {
        this.target = target;
        target.mIvThumb = Utils.findRequiredViewAsType(source, R.id.people_icon, "field 'mIvThumb'", CircleImageView.class);
        View view = Utils.findRequiredView(source, R.id.tv_change_thumb, "method 'onEditThumbClick'");
        changeThumbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onEditThumbClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeThumbActivity target = this.target;
        // A second unbind throws, since the first one clears the target reference.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvThumb = null;

        changeThumbView.setOnClickListener(null);
        changeThumbView = null;
    }
}
