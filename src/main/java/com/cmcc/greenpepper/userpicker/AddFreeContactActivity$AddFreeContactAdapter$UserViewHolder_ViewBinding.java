/*
 * Wires the five views of one contact row into the row holder's fields, and later clears them. The
 * constructor must run once per holder before the fields are read, and unbind may run only once
 * after that.
 */
package com.cmcc.greenpepper.userpicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

public class AddFreeContactActivity$AddFreeContactAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private AddFreeContactActivity.AddFreeContactAdapter.UserViewHolder target;

  @UiThread
  public AddFreeContactActivity$AddFreeContactAdapter$UserViewHolder_ViewBinding(AddFreeContactActivity.AddFreeContactAdapter.UserViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the
    // requested class, so a layout change fails when the row is inflated rather than as a null
    // later on.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'ivThumb'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.text_primary, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.text_secondary, "field 'tvPhone'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.text_result, "field 'tvResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFreeContactActivity.AddFreeContactAdapter.UserViewHolder target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind fails here instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.tvName = null;
    target.tvPhone = null;
    target.button = null;
    target.tvResult = null;
  }
}
