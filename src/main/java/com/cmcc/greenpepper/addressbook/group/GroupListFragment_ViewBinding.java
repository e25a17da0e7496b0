/*
 * ButterKnife binding that fills the fragment's recycler view and all-groups text fields from its
 * layout and clears them again on unbind.
 */
package com.cmcc.greenpepper.addressbook.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

public class GroupListFragment_ViewBinding implements Unbinder {
  private GroupListFragment target;

  @UiThread
  public GroupListFragment_ViewBinding(GroupListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so once binding
    // succeeds the fragment can use both fields without null checks.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_groups, "field 'mRecyclerView'", RecyclerView.class);
    target.mAllGroup = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mAllGroup'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupListFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mAllGroup = null;
  }
}
