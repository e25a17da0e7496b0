/*
 * Fills AddGroupVoteActivity's mRecyclerView from choice_rv and clears it again on unbind, which
 * may run only once.
 */
package com.cmcc.greenpepper.seearound.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

public class AddGroupVoteActivity_ViewBinding implements Unbinder {
  private AddGroupVoteActivity target;

  @UiThread
  public AddGroupVoteActivity_ViewBinding(AddGroupVoteActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGroupVoteActivity_ViewBinding(AddGroupVoteActivity target, View source) {
    this.target = target;

    // Throws if choice_rv is missing or is not a RecyclerView, so a bad layout fails here rather
    // than leaving a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.choice_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGroupVoteActivity target = this.target;
    // A second unbind throws because this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
