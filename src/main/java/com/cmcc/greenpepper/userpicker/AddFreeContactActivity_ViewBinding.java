/*
 * Finds three views by id in the given root and writes them into the activity's fields. unbind
 * nulls the same fields so the activity drops its views, and a second unbind throws because target
 * is already null.
 */
package com.cmcc.greenpepper.userpicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

/**
 * Binds the contact list, its refresh layout and the bottom button.
 */
public class AddFreeContactActivity_ViewBinding implements Unbinder {
  private AddFreeContactActivity target;

  @UiThread
  public AddFreeContactActivity_ViewBinding(AddFreeContactActivity target) {
    // Searches the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFreeContactActivity_ViewBinding(AddFreeContactActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Kept as a plain View with no type check, unlike the two fields above, so any view with this
    // id is accepted.
    target.mBtnButton = Utils.findRequiredView(source, R.id.add_theme_button, "field 'mBtnButton'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFreeContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mBtnButton = null;
  }
}
