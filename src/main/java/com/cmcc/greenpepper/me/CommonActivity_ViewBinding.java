/*
 * Wires the three settings rows of CommonActivity. Each required view gets a debouncing click
 * listener that calls the matching handler, and the view is kept in a field so unbind can detach
 * it. Only onCommon receives the clicked view; the other two handlers take no arguments.
 */
package com.cmcc.greenpepper.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

public class CommonActivity_ViewBinding implements Unbinder {
    private CommonActivity target;
    private View commonUseView;
    private View aboutCloseView;
    private View feedbackItemView;

    @UiThread
    public CommonActivity_ViewBinding(CommonActivity target) {
        // When only the activity is given, views are searched under its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonActivity_ViewBinding(final CommonActivity target, View source) {
        this.target = target;
        // A required lookup throws if the id is missing from the layout, and its message names the
        // handler.
        View view = Utils.findRequiredView(source, R.id.common_use, "method 'onCommon'");
        commonUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCommon(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_close_frined, "method 'onAbout'");
        aboutCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAbout();
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback_item, "method 'onFeedback'");
        feedbackItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFeedback();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbinding twice throws. The first call clears the target, then removes each listener and
        // drops each view reference.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        commonUseView.setOnClickListener(null);
        commonUseView = null;
        aboutCloseView.setOnClickListener(null);
        aboutCloseView = null;
        feedbackItemView.setOnClickListener(null);
        feedbackItemView = null;
    }
}
