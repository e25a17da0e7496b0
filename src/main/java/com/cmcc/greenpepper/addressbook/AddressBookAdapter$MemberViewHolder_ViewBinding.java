/*
 * Binds MemberViewHolder's thumbnail, two text fields, button and classmate label to child views
 * by id, and nulls them in unbind.
 */
package com.cmcc.greenpepper.addressbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

public class AddressBookAdapter$MemberViewHolder_ViewBinding implements Unbinder {
  private AddressBookAdapter.MemberViewHolder target;

  @UiThread
  public AddressBookAdapter$MemberViewHolder_ViewBinding(AddressBookAdapter.MemberViewHolder target,
      View source) {
    // The target is kept so that unbind can clear the same holder.
    this.target = target;

    // These are required lookups: a missing id or a view of another type throws, with the field
    // name in the message, and the button view must actually be a Button.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'ivThumb'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.text_primary, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.text_secondary, "field 'tvPhone'", TextView.class);
    target.btnAddFriend = Utils.findRequiredViewAsType(source, R.id.button, "field 'btnAddFriend'", Button.class);
    target.tvClassmate = Utils.findRequiredViewAsType(source, R.id.tv_class_mate, "field 'tvClassmate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookAdapter.MemberViewHolder target = this.target;
    // Unbinding twice throws; the target reference is dropped first so that any later call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.tvName = null;
    target.tvPhone = null;
    target.btnAddFriend = null;
    target.tvClassmate = null;
  }
}
