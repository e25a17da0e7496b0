/*
 * Attaches the sign-up button and the agreement link of SignUpActivity to onSignUp and
 * onAgreement, after the parent binding has bound the shared views. It keeps both views so unbind
 * can remove their listeners, then passes unbinding up to the parent.
 */
package com.cmcc.greenpepper.login;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

public class SignUpActivity_ViewBinding extends AbstractLoginSignUpActivity_ViewBinding {
  private SignUpActivity target;

  private View view2131820814;

  private View view2131820892;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id; the debouncing listener ignores clicks
    // arriving in quick succession, so one tap starts a single sign-up.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onSignUp'");
    view2131820814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "method 'onAgreement'");
    view2131820892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreement();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of touching views that were already cleared.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131820814.setOnClickListener(null);
    view2131820814 = null;
    view2131820892.setOnClickListener(null);
    view2131820892 = null;

    super.unbind();
  }
}
