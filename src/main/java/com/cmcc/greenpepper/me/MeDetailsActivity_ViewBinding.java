/*
 * Connects MeDetailsActivity's annotated fields and click handlers to the views in its layout. The
 * constructor looks up each view by id and assigns the ten view fields. It attaches a debouncing
 * click listener to eight views. Each clickable view is also kept in a field of this class so
 * unbind can later remove its listener. unbind clears the activity's fields and those listeners,
 * and may run only once.
 */
package com.cmcc.greenpepper.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

public class MeDetailsActivity_ViewBinding implements Unbinder {
  private MeDetailsActivity target;

  /**
   * Each of these fields holds one clickable view so unbind can remove its listener.
   */
  private View view2131820913;

  private View view2131820898;

  private View view2131820900;

  private View view2131820902;

  private View view2131820903;

  private View view2131820910;

  private View view2131820912;

  private View view2131820907;

  @UiThread
  public MeDetailsActivity_ViewBinding(MeDetailsActivity target) {
    // With no explicit root, the views are searched for under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeDetailsActivity_ViewBinding(final MeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The logout button is both a bound field and a click target, so one lookup serves both; a
    // missing view makes Butter Knife's lookup throw with the quoted description.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'onLogout'");
    target.mBtnLogout = Utils.castView(view, R.id.btn_logout, "field 'mBtnLogout'", Button.class);
    view2131820913 = view;
    // Butter Knife's DebouncingOnClickListener drops rapid repeated clicks, so a double tap does
    // not open two logout confirmations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogout();
      }
    });
    // Typed lookups fail when the view is missing or is not the requested class, so a layout
    // change surfaces here rather than as a later null.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    target.mIdentification = Utils.findRequiredViewAsType(source, R.id.tv_identification, "field 'mIdentification'", TextView.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.school, "field 'mTvSchool'", TextView.class);
    target.mTvClazz = Utils.findRequiredViewAsType(source, R.id.professional, "field 'mTvClazz'", TextView.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mTvGender'", TextView.class);
    // These two are used only for visibility changes, so they are bound as plain View with no
    // cast.
    target.mViewCertification = Utils.findRequiredView(source, R.id.iv_certification, "field 'mViewCertification'");
    target.mCertificationUnread = Utils.findRequiredView(source, R.id.certification_unread, "field 'mCertificationUnread'");
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.profile_photo, "field 'mIvAvatar'", ImageView.class);
    // From here on, the views only carry click handlers: they are stored in this class's fields
    // and not in any activity field.
    view = Utils.findRequiredView(source, R.id.edit_thumb, "method 'onEditThumb'");
    view2131820898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditThumb();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_qr_code, "method 'onShowQRCode'");
    view2131820900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowQRCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_nickname, "method 'onEditNickName'");
    view2131820902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditNickName();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_certification, "method 'onEditCertification'");
    view2131820903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditCertification();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_gender, "method 'onEditGender'");
    view2131820910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditGender();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_password, "method 'onEditPassword'");
    view2131820912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_layout, "method 'onAuth'");
    view2131820907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuth();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeDetailsActivity target = this.target;
    // A second unbind throws because the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later binding call fails fast instead of touching a
    // torn-down activity.
    this.target = null;

    target.mBtnLogout = null;
    target.mTvName = null;
    target.mTvPhoneNumber = null;
    target.mIdentification = null;
    target.mTvSchool = null;
    target.mTvClazz = null;
    target.mTvGender = null;
    target.mViewCertification = null;
    target.mCertificationUnread = null;
    target.mIvAvatar = null;

    // Removing each listener drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    view2131820913.setOnClickListener(null);
    view2131820913 = null;
    view2131820898.setOnClickListener(null);
    view2131820898 = null;
    view2131820900.setOnClickListener(null);
    view2131820900 = null;
    view2131820902.setOnClickListener(null);
    view2131820902 = null;
    view2131820903.setOnClickListener(null);
    view2131820903 = null;
    view2131820910.setOnClickListener(null);
    view2131820910 = null;
    view2131820912.setOnClickListener(null);
    view2131820912 = null;
    view2131820907.setOnClickListener(null);
    view2131820907 = null;
  }
}
