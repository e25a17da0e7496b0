package com.cmcc.greenpepper.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.fun.R;
import com.cyvabex.view.CirclePageIndicator;
import com.cyvabex.view.FixedWrapContentViewPager;

/**
 * Binds the launch screen's intro views and its version, sign-up and log-in click handlers.
 */
public class LaunchActivity_ViewBinding implements Unbinder {
  private LaunchActivity target;

  private View viewTvVersion;

  private View viewBtnSignup;

  private View viewBtnLogin;

  @UiThread
  public LaunchActivity_ViewBinding(LaunchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchActivity_ViewBinding(final LaunchActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_navigation, "field 'mViewPager'", FixedWrapContentViewPager.class);
    target.mNavigationContainer = Utils.findRequiredView(source, R.id.layout_navigation, "field 'mNavigationContainer'");
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'mTvVersion' and method 'onVersion'");
    target.mTvVersion = Utils.castView(view, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    viewTvVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVersion();
      }
    });
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CirclePageIndicator.class);
    view = Utils.findRequiredView(source, R.id.btn_signup, "field 'mBtnSignUp' and method 'onSignUp'");
    target.mBtnSignUp = Utils.castView(view, R.id.btn_signup, "field 'mBtnSignUp'", Button.class);
    viewBtnSignup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onLogin'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mNavigationContainer = null;
    target.mTvVersion = null;
    target.mTvAppName = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mIndicator = null;
    target.mBtnSignUp = null;
    target.mBtnLogin = null;

    viewTvVersion.setOnClickListener(null);
    viewTvVersion = null;
    viewBtnSignup.setOnClickListener(null);
    viewBtnSignup = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
