/*
 * Connects MeDetailActivity's @BindView fields and @OnClick methods to the views in its layout.
 * The constructor looks up each id under the source view; a missing view or one of the wrong type
 * fails with an exception that names the field or method. Each clickable view gets a debouncing
 * listener that forwards to the activity, and the clicked views are kept only so that unbind can
 * detach those listeners. unbind reverses every binding and may run only once.
 */
package com.cmcc.greenpepper.me.detail;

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

public class MeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind is detected.
   */
  private MeDetailActivity target;

  /**
   * Each of the seven view fields holds one view that received a click listener, kept so unbind
   * can remove it.
   */
  private View view2131820913;

  private View view2131820898;

  private View view2131820902;

  private View view2131820900;

  private View view2131820903;

  private View view2131820912;

  private View view2131820907;

  @UiThread
  public MeDetailActivity_ViewBinding(MeDetailActivity target) {
    // The one-argument form searches from the window's decor view, so ids are found anywhere in
    // the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeDetailActivity_ViewBinding(final MeDetailActivity target, View source) {
    this.target = target;

    View view;
    // The logout button is both stored in a field and given a click listener, so a single lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'onLogout'");
    target.mBtnLogout = Utils.castView(view, R.id.btn_logout, "field 'mBtnLogout'", Button.class);
    view2131820913 = view;
    // DebouncingOnClickListener drops clicks that come too quickly after another, so a rapid
    // double tap calls onLogout only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogout();
      }
    });
    // These lookups check both that the view exists and that it is the given type before assigning
    // it.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    target.mIdentification = Utils.findRequiredViewAsType(source, R.id.tv_identification, "field 'mIdentification'", TextView.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.school, "field 'mTvSchool'", TextView.class);
    target.mTvClazz = Utils.findRequiredViewAsType(source, R.id.professional, "field 'mTvClazz'", TextView.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mTvGender'", TextView.class);
    // Both fields are plain View, so no cast check is made.
    target.mViewCertification = Utils.findRequiredView(source, R.id.iv_certification, "field 'mViewCertification'");
    target.mCertificationUnread = Utils.findRequiredView(source, R.id.certification_unread, "field 'mCertificationUnread'");
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.profile_photo, "field 'mIvAvatar'", ImageView.class);
    // Click-only ids are looked up as required views, but they are not stored in the activity.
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
    MeDetailActivity target = this.target;
    // A second call throws rather than repeating the cleanup on null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's hold on the views.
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

    // Each listener is removed because its anonymous class holds the activity through target.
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
    view2131820912.setOnClickListener(null);
    view2131820912 = null;
    view2131820907.setOnClickListener(null);
    view2131820907 = null;
  }
}
