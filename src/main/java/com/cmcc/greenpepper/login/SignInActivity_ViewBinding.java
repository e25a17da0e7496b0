/*
 * Wires SignInActivity's log-in and forgot-password clicks for ButterKnife on top of the bindings
 * made by AbstractLoginSignUpActivity_ViewBinding, and removes them again in unbind.
 */
package com.cmcc.greenpepper.login;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

public class SignInActivity_ViewBinding extends AbstractLoginSignUpActivity_ViewBinding {
  private SignInActivity target;

  private View view2131820814;

  private View view2131820891;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the view is missing; the debouncing listener drops quick repeated
    // taps so one tap gives one call.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onLogIn'");
    view2131820814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_help, "method 'onForgetPassword'");
    view2131820891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPassword();
      }
    });
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind throws; listeners and references are cleared before super.unbind releases
    // the inherited bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131820814.setOnClickListener(null);
    view2131820814 = null;
    view2131820891.setOnClickListener(null);
    view2131820891 = null;

    super.unbind();
  }
}
