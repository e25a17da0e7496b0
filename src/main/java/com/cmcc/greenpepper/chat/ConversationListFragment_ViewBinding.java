/*
 * Built with the fragment and its root view, it looks up the two empty-state texts, the empty view
 * and the list, and assigns them into the fragment's package-visible fields. unbind() nulls the
 * same four fields and can run only once. It attaches no listeners.
 */
package com.cmcc.greenpepper.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

/**
 * Binds the conversation list's empty view texts and its RecyclerView against the fragment's root
 * view.
 */
public class ConversationListFragment_ViewBinding implements Unbinder {
  private ConversationListFragment target;

  @UiThread
  public ConversationListFragment_ViewBinding(ConversationListFragment target, View source) {
    this.target = target;

    target.mTvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_title, "field 'mTvEmptyTitle'", TextView.class);
    target.mTvEmptySummary = Utils.findRequiredViewAsType(source, R.id.tv_empty_summary, "field 'mTvEmptySummary'", TextView.class);
    // A plain View lookup: findRequiredView throws if the id is missing but does not check the
    // view's type.
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationListFragment target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its views while the fragment itself is kept.
    target.mTvEmptyTitle = null;
    target.mTvEmptySummary = null;
    target.mEmptyView = null;
    target.mRecyclerView = null;
  }
}
