/*
 * Binds the activity's annotated view fields to views found under a root view and wires the
 * show-password click to onPasswordSwitch; unbind clears those references afterwards. Each lookup
 * throws if the id is missing or the view has the wrong type, naming the field in the message.
 */
package com.cmcc.greenpepper.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

public class AbstractLoginSignUpActivity_ViewBinding implements Unbinder {
  private AbstractLoginSignUpActivity target;

  private View btnShowPasswordView;

  @UiThread
  public AbstractLoginSignUpActivity_ViewBinding(AbstractLoginSignUpActivity target) {
    // With only the activity given, the window's decor view serves as the search root, so any view
    // in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbstractLoginSignUpActivity_ViewBinding(final AbstractLoginSignUpActivity target,
                                                 View source) {
    this.target = target;

    View view;
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEdtPassword'", EditText.class);
    target.mEdtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEdtNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_show_password, "field 'mBtnShowPassword' and method 'onPasswordSwitch'");
    target.mBtnShowPassword = Utils.castView(view, R.id.btn_show_password, "field 'mBtnShowPassword'", ImageButton.class);
    // Kept separately so unbind can still remove the click listener after the target's field has
    // been nulled.
    btnShowPasswordView = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a fast double tap
    // toggles the mask once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordSwitch(p0);
      }
    });
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
    target.mTvLoginHelp = Utils.findRequiredViewAsType(source, R.id.tv_login_help, "field 'mTvLoginHelp'", TextView.class);
    target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'mTvAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractLoginSignUpActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhone = null;
    target.mEdtPassword = null;
    target.mEdtNickname = null;
    target.mBtnShowPassword = null;
    target.mBtnNext = null;
    target.mTvLoginHelp = null;
    target.mTvAgreement = null;

    btnShowPasswordView.setOnClickListener(null);
    btnShowPasswordView = null;
  }
}
