/*
 * Binds JoinGroupActivity's views from its layout and routes clicks on the join button to
 * onJoinGroup through a debouncing listener, which drops rapid repeat clicks. unbind clears the
 * views and the listener and may run once; a second call throws.
 */
package com.cmcc.greenpepper.talk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

public class JoinGroupActivity_ViewBinding implements Unbinder {
  private JoinGroupActivity target;

  private View buttonView;

  @UiThread
  public JoinGroupActivity_ViewBinding(JoinGroupActivity target) {
    // Binds against the activity's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinGroupActivity_ViewBinding(final JoinGroupActivity target, View source) {
    this.target = target;

    View view;
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_member_name, "field 'mTvGroupName'", TextView.class);
    target.mTvGroupCount = Utils.findRequiredViewAsType(source, R.id.tv_group_member_count, "field 'mTvGroupCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'mBtnJoin' and method 'onJoinGroup'");
    target.mBtnJoin = Utils.castView(view, R.id.button, "field 'mBtnJoin'", Button.class);
    // Kept so unbind can detach the click listener after the view fields are cleared.
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoinGroup();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinGroupActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGroupName = null;
    target.mTvGroupCount = null;
    target.mBtnJoin = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
