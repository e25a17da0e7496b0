/*
 * Connects ChangeThumbActivity to its layout. The constructor finds the CircleImageView for
 * mIvThumb and routes clicks on tv_change_thumb to onEditThumbClick through a debouncing listener.
 * unbind clears both the field and the listener.
 */
package com.cmcc.greenpepper.me.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChangeThumbActivity_ViewBinding implements Unbinder {
  private ChangeThumbActivity target;

  private View tvChangeThumb;

  @UiThread
  public ChangeThumbActivity_ViewBinding(ChangeThumbActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeThumbActivity_ViewBinding(final ChangeThumbActivity target, View source) {
    this.target = target;

    View view;
    target.mIvThumb = Utils.findRequiredViewAsType(source, R.id.people_icon, "field 'mIvThumb'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_thumb, "method 'onEditThumbClick'");
    tvChangeThumb = view;
    // The debouncing listener drops repeated quick taps, so the choose dialog opens only once per
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditThumbClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeThumbActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvThumb = null;

    tvChangeThumb.setOnClickListener(null);
    tvChangeThumb = null;
  }
}
