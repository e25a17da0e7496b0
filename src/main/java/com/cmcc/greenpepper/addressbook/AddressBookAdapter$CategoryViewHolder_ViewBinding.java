/*
 * Binds CategoryViewHolder's four view fields to child views of an inflated item by resource id,
 * and clears them again in unbind.
 */
package com.cmcc.greenpepper.addressbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

public class AddressBookAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private AddressBookAdapter.CategoryViewHolder target;

  @UiThread
  public AddressBookAdapter$CategoryViewHolder_ViewBinding(AddressBookAdapter.CategoryViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, and the message names
    // the field.
    target.icon = Utils.findRequiredViewAsType(source, R.id.partner_regular_image, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.partner_regular_title, "field 'title'", TextView.class);
    target.viewNew = Utils.findRequiredView(source, R.id.partner_regular_new, "field 'viewNew'");
    target.tvNewCount = Utils.findRequiredViewAsType(source, R.id.partner_regular_new_count, "field 'tvNewCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookAdapter.CategoryViewHolder target = this.target;
    // A second unbind throws instead of clearing silently; target is nulled before its fields so
    // that this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.viewNew = null;
    target.tvNewCount = null;
  }
}
