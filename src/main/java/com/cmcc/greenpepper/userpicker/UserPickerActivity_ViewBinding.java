/*
 * Finds the picker's views in the given root, writes them into the activity's fields and wires the
 * done button to onDone. The button is also kept in viewAddThemeButton so that unbind can remove
 * its click listener. A second unbind throws because target is already null.
 */
package com.cmcc.greenpepper.userpicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.fun.R;
import com.zenrimex.cyvabex.view.ThemeButton;

/**
 * Binds the picker's list, its refresh layout and the done button, whose click creates the group.
 */
public class UserPickerActivity_ViewBinding implements Unbinder {
  private UserPickerActivity target;

  private View viewAddThemeButton;

  @UiThread
  public UserPickerActivity_ViewBinding(UserPickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPickerActivity_ViewBinding(final UserPickerActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up once as a View so the same object serves both the typed field and the click
    // listener; castView fails if it is not a ThemeButton.
    view = Utils.findRequiredView(source, R.id.add_theme_button, "field 'mBtnDone' and method 'onDone'");
    target.mBtnDone = Utils.castView(view, R.id.add_theme_button, "field 'mBtnDone'", ThemeButton.class);
    viewAddThemeButton = view;
    // DebouncingOnClickListener drops clicks that come too soon after one it handled, so a quick
    // double tap runs onDone once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPickerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mBtnDone = null;

    // Without this, the button's listener would keep the activity reachable after unbind.
    viewAddThemeButton.setOnClickListener(null);
    viewAddThemeButton = null;
  }
}
