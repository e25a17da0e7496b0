/*
 * Finds the four views of a user row by id and stores them in the UserViewHolder fields, then
 * clears them again on unbind. Each lookup uses findRequiredViewAsType, so a missing id or a view
 * of the wrong type fails at bind time with a message that names the field.
 */
package com.cmcc.greenpepper.userpicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

public class UserPickerAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private UserPickerAdapter.UserViewHolder target;

  @UiThread
  public UserPickerAdapter$UserViewHolder_ViewBinding(UserPickerAdapter.UserViewHolder target,
      View source) {
    this.target = target;

    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'ivThumb'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.text_primary, "field 'tvName'", TextView.class);
    target.cbSelected = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'cbSelected'", CheckBox.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.text_secondary, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPickerAdapter.UserViewHolder target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.tvName = null;
    target.cbSelected = null;
    target.tvPhone = null;
  }
}
