/*
 * Binds the five views of one member row to an OrganizeMemberHolder by id at construction, and
 * clears them again on unbind.
 */
package com.cmcc.greenpepper.addressbook.organize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

public class OrganizeAdapter$OrganizeMemberHolder_ViewBinding implements Unbinder {
  private OrganizeAdapter.OrganizeMemberHolder target;

  @UiThread
  public OrganizeAdapter$OrganizeMemberHolder_ViewBinding(OrganizeAdapter.OrganizeMemberHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks the id or the view
    // has another type, so the layout must contain all five views.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'ivThumb'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.text_primary, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.text_secondary, "field 'tvPhone'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.text_result, "field 'tvResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizeAdapter.OrganizeMemberHolder target = this.target;
    // A binding can be cleared only once; the target is nulled here, so a second unbind call
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.tvName = null;
    target.tvPhone = null;
    target.button = null;
    target.tvResult = null;
  }
}
