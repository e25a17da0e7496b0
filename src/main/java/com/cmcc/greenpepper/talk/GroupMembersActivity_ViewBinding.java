/*
 * Butter Knife binding for GroupMembersActivity: the constructor finds the RecyclerView and the
 * start-meeting button under a root view, stores them in the activity, and sets a debouncing click
 * listener that calls onClickStartMeeting. unbind clears the fields and the listener and throws if
 * called twice.
 */
package com.cmcc.greenpepper.talk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.fun.R;
import com.zenrimex.cyvabex.view.ThemeButton;

public class GroupMembersActivity_ViewBinding implements Unbinder {
  private GroupMembersActivity target;

  /**
   * Holds the button only so unbind can remove its listener.
   */
  private View view2131820841;

  @UiThread
  public GroupMembersActivity_ViewBinding(GroupMembersActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMembersActivity_ViewBinding(final GroupMembersActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_start_meeting, "field 'mBtnStartMeeting' and method 'onClickStartMeeting'");
    target.mBtnStartMeeting = Utils.castView(view, R.id.btn_start_meeting, "field 'mBtnStartMeeting'", ThemeButton.class);
    view2131820841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStartMeeting(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMembersActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBtnStartMeeting = null;

    // Removing the listener drops its hold on the activity.
    view2131820841.setOnClickListener(null);
    view2131820841 = null;
  }
}
