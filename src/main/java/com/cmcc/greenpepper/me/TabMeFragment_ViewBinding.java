/*
 * Wires TabMeFragment to its layout. The constructor finds each required view in the inflated
 * source, casts it to the field's type, assigns it to the fragment and attaches click listeners
 * that forward to the matching handlers. Views that only take clicks are kept in the view...
 * fields so unbind can later detach their listeners. unbind undoes all of this once, clearing both
 * the fragment's fields and the listeners, and refuses a second call.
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

public class TabMeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; null then marks the bindings as already released.
   */
  private TabMeFragment target;

  /**
   * Each of these fields holds one clicked view only so that unbind can remove its listener.
   */
  private View view2131821134;

  private View view2131821124;

  private View view2131821128;

  private View view2131821130;

  private View view2131820798;

  private View view2131820802;

  private View view2131821139;

  private View view2131820800;

  private View view2131821137;

  @UiThread
  public TabMeFragment_ViewBinding(final TabMeFragment target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.name_host, "field 'mTvName'", TextView.class);
    target.mTvSchoolInfo = Utils.findRequiredViewAsType(source, R.id.school_message, "field 'mTvSchoolInfo'", TextView.class);
    target.mMessageNum = Utils.findRequiredViewAsType(source, R.id.message_num, "field 'mMessageNum'", TextView.class);
    target.mIvCertification = Utils.findRequiredViewAsType(source, R.id.iv_certification, "field 'mIvCertification'", ImageView.class);
    // welfare_item is both a field and a click target, so one lookup serves both. castView checks
    // that it is a RelativeLayout, and the same view gets the onWelfare listener.
    view = Utils.findRequiredView(source, R.id.welfare_item, "field 'mWelfare' and method 'onWelfare'");
    target.mWelfare = Utils.castView(view, R.id.welfare_item, "field 'mWelfare'", RelativeLayout.class);
    view2131821134 = view;
    // A DebouncingOnClickListener ignores further clicks until its re-enable post runs on the main
    // thread, so a fast double tap starts the target once. The disabled state is shared by all
    // such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWelfare();
      }
    });
    // Bound as a plain View, so no cast is needed.
    target.mWelfareDivider = Utils.findRequiredView(source, R.id.welfare_divider, "field 'mWelfareDivider'");
    target.mWelfareCount = Utils.findRequiredViewAsType(source, R.id.welfare_count, "field 'mWelfareCount'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.head_picture, "field 'mIvAvatar'", ImageView.class);
    // From here on the views are only click targets; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.profile_ptoto, "method 'onMe'");
    view2131821124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMe();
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
    view = Utils.findRequiredView(source, R.id.common_use, "method 'onGeneral'");
    view2131820798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGeneral();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_close_frined, "method 'onAbout'");
    view2131820802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.update, "method 'onUpdate'");
    view2131821139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_item, "method 'onFeedback'");
    view2131820800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedback();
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
  }

  @Override
  @CallSuper
  public void unbind() {
    TabMeFragment target = this.target;
    // A second unbind fails fast instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its views when the view hierarchy goes away.
    target.mTvName = null;
    target.mTvSchoolInfo = null;
    target.mMessageNum = null;
    target.mIvCertification = null;
    target.mWelfare = null;
    target.mWelfareDivider = null;
    target.mWelfareCount = null;
    target.mIvAvatar = null;

    // Each listener captures the fragment, so removing it stops the views from keeping the
    // fragment reachable.
    view2131821134.setOnClickListener(null);
    view2131821134 = null;
    view2131821124.setOnClickListener(null);
    view2131821124 = null;
    view2131821128.setOnClickListener(null);
    view2131821128 = null;
    view2131821130.setOnClickListener(null);
    view2131821130 = null;
    view2131820798.setOnClickListener(null);
    view2131820798 = null;
    view2131820802.setOnClickListener(null);
    view2131820802 = null;
    view2131821139.setOnClickListener(null);
    view2131821139 = null;
    view2131820800.setOnClickListener(null);
    view2131820800 = null;
    view2131821137.setOnClickListener(null);
    view2131821137 = null;
  }
}
