/*
 * Built with the fragment and its root view, it looks up four required views and assigns them into
 * the fragment's package-visible fields. unbind() nulls the same four fields and forgets the
 * fragment. It attaches no listeners, so there is nothing else to detach.
 */
package com.cmcc.greenpepper.addressbook.friends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

/**
 * Binds the friend list and its empty view texts against the fragment's root view.
 */
public class FriendsFragment_ViewBinding implements Unbinder {
  private FriendsFragment target;

  @UiThread
  public FriendsFragment_ViewBinding(FriendsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewEmpty = Utils.findRequiredView(source, R.id.empty_view, "field 'mViewEmpty'");
    target.mTvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_title, "field 'mTvEmptyTitle'", TextView.class);
    target.mTvEmptySummary = Utils.findRequiredViewAsType(source, R.id.tv_empty_summary, "field 'mTvEmptySummary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsFragment target = this.target;
    // The target reference doubles as a bound flag: null means unbind has already run, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mViewEmpty = null;
    target.mTvEmptyTitle = null;
    target.mTvEmptySummary = null;
  }
}
