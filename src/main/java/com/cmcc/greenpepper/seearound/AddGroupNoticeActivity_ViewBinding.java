/*
 * Looks up AddGroupNoticeActivity's two text views in a source view and stores them in the
 * activity's fields, then nulls them on unbind. The one-argument constructor searches the window's
 * decor view. Unbinding twice throws, because the target reference is cleared to mark the bindings
 * as released.
 */
package com.cmcc.greenpepper.seearound;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

public class AddGroupNoticeActivity_ViewBinding implements Unbinder {
  private AddGroupNoticeActivity target;

  @UiThread
  public AddGroupNoticeActivity_ViewBinding(AddGroupNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGroupNoticeActivity_ViewBinding(AddGroupNoticeActivity target, View source) {
    this.target = target;

    // Throws, naming the field in its message, if no view with this id exists in source or it is
    // not a TextView.
    target.mTvTheme = Utils.findRequiredViewAsType(source, R.id.theme, "field 'mTvTheme'", TextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.notice_detail, "field 'mTvNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGroupNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTheme = null;
    target.mTvNotice = null;
  }
}
