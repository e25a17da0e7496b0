/*
 * Binds MeFragment's view fields and click handlers to views inside a given layout root, and later
 * undoes that binding. The constructor looks up each id under source, assigns typed views to the
 * fragment's fields, and attaches a debouncing click listener to six views, keeping those views in
 * private fields. unbind uses the saved views to detach the listeners and nulls every bound
 * fragment field, and it may run only once per binding.
 */
package com.cmcc.greenpepper.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * Each view field below holds a clicked view so that unbind can remove its listener. They are
   * written in the constructor and cleared in unbind.
   */
  private View view2131821134;

  private View view2131821124;

  private View view2131820798;

  private View view2131821137;

  private View view2131821128;

  private View view2131821130;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent or the view has the wrong type, and the quoted
    // description names the field in that error.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.name_host, "field 'mTvName'", TextView.class);
    target.mTvSchoolInfo = Utils.findRequiredViewAsType(source, R.id.school_message, "field 'mTvSchoolInfo'", TextView.class);
    target.mMessageNum = Utils.findRequiredViewAsType(source, R.id.message_num, "field 'mMessageNum'", TextView.class);
    target.mIvCertification = Utils.findRequiredViewAsType(source, R.id.iv_certification, "field 'mIvCertification'", ImageView.class);
    // welfare_item is both a field and a click target. It is found once as a plain View, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.welfare_item, "field 'mWelfare' and method 'onWelfare'");
    target.mWelfare = Utils.castView(view, R.id.welfare_item, "field 'mWelfare'", RelativeLayout.class);
    view2131821134 = view;
    // Taps that arrive before the shared debounce flag is re-enabled on the main thread are
    // dropped. Otherwise onWelfare runs on the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWelfare();
      }
    });
    target.mWelfareDivider = Utils.findRequiredView(source, R.id.welfare_divider, "field 'mWelfareDivider'");
    target.mWelfareCount = Utils.findRequiredViewAsType(source, R.id.welfare_count, "field 'mWelfareCount'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.head_picture, "field 'mIvAvatar'", ImageView.class);
    // This view and the ones after it have no field on the fragment. Only their click handler is
    // bound, and the view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.profile_ptoto, "method 'onMe'");
    view2131821124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMe();
      }
    });
    view = Utils.findRequiredView(source, R.id.common_use, "method 'onGeneral'");
    view2131820798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGeneral();
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_frined, "method 'onInviteFriend'");
    view2131821137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_activity, "method 'onMyActivity'");
    view2131821128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.message_reminding, "method 'onNotification'");
    view2131821130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotification();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvSchoolInfo = null;
    target.mMessageNum = null;
    target.mIvCertification = null;
    target.mWelfare = null;
    target.mWelfareDivider = null;
    target.mWelfareCount = null;
    target.mIvAvatar = null;

    // Listeners are removed from the saved views so they no longer call into the fragment after
    // unbinding.
    view2131821134.setOnClickListener(null);
    view2131821134 = null;
    view2131821124.setOnClickListener(null);
    view2131821124 = null;
    view2131820798.setOnClickListener(null);
    view2131820798 = null;
    view2131821137.setOnClickListener(null);
    view2131821137 = null;
    view2131821128.setOnClickListener(null);
    view2131821128 = null;
    view2131821130.setOnClickListener(null);
    view2131821130 = null;
  }
}
