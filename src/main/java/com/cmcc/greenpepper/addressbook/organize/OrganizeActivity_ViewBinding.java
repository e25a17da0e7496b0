/*
 * Finds the RecyclerView with id rv_list under the given root and stores it in the activity.
 * unbind nulls that field again and can run only once.
 */
package com.cmcc.greenpepper.addressbook.organize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

/**
 * Binds the organisation member list.
 */
public class OrganizeActivity_ViewBinding implements Unbinder {
  private OrganizeActivity target;

  @UiThread
  public OrganizeActivity_ViewBinding(OrganizeActivity target) {
    // For an activity the root is its window's decor view, which holds the content set by
    // setContentView, so this form has to run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganizeActivity_ViewBinding(OrganizeActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
