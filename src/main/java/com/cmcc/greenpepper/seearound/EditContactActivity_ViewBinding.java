/*
 * Finds the two EditText fields of an EditContactActivity and stores them in the activity, then
 * clears them on unbind so that the activity no longer holds its views.
 */
package com.cmcc.greenpepper.seearound;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

public class EditContactActivity_ViewBinding implements Unbinder {
  private EditContactActivity target;

  @UiThread
  public EditContactActivity_ViewBinding(EditContactActivity target) {
    // The one-argument form searches the window's decor view, so it only works after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditContactActivity_ViewBinding(EditContactActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the layout or the view is not an
    // EditText.
    target.mName = Utils.findRequiredViewAsType(source, R.id.activity_name, "field 'mName'", EditText.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.activity_number, "field 'mNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditContactActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mNumber = null;
  }
}
