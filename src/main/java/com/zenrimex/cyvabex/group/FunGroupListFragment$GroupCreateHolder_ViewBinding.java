/*
 * Links FunGroupListFragment.GroupCreateHolder to its row view: the text and icon fields are
 * looked up under the source view, and a click on R.id.ll_group_create calls the holder's
 * onCreateGroupClick. All three lookups are required, so a missing id fails at construction.
 * unbind nulls both fields, detaches the click listener and throws if called a second time.
 */
package com.zenrimex.cyvabex.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvabex.R;

public class FunGroupListFragment$GroupCreateHolder_ViewBinding implements Unbinder {
  private FunGroupListFragment.GroupCreateHolder target;

  private View llGroupCreateView;

  @UiThread
  public FunGroupListFragment$GroupCreateHolder_ViewBinding(final FunGroupListFragment.GroupCreateHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvCreateGroup = Utils.findRequiredViewAsType(source, R.id.tv_create_group, "field 'tvCreateGroup'", TextView.class);
    target.ivCreateGroup = Utils.findRequiredViewAsType(source, R.id.iv_create_group, "field 'ivCreateGroup'", ImageView.class);
    // This view is only a click target with no holder field, so it is kept here solely so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_group_create, "method 'onCreateGroupClick'");
    llGroupCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateGroupClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FunGroupListFragment.GroupCreateHolder target = this.target;
    // Throws if bindings were already cleared; otherwise target is cleared first so any further
    // unbind call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreateGroup = null;
    target.ivCreateGroup = null;

    // Removing the listener releases the listener's reference to the holder.
    llGroupCreateView.setOnClickListener(null);
    llGroupCreateView = null;
  }
}
