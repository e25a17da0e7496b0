/*
 * ButterKnife binding that finds the name field and the next button in the activity's view tree,
 * stores them in the activity's fields, and sends the button's clicks to onNext. unbind undoes
 * each of these steps.
 */
package com.cmcc.greenpepper.addressbook.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.fun.R;
import com.zenrimex.cyvabex.view.ThemeButton;

public class CreateGroupActivity_ViewBinding implements Unbinder {
  private CreateGroupActivity target;

  private View mBtnNextView;

  @UiThread
  public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
    // When only the activity is given, views are searched from the window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onNext'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", ThemeButton.class);
    mBtnNextView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled its next
    // posted message after a click it accepted, so a fast double tap reaches onNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGroupActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mBtnNext = null;

    mBtnNextView.setOnClickListener(null);
    mBtnNextView = null;
  }
}
