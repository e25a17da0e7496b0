/*
 * Butter Knife binding for BuddyInfoActivity. The constructor finds each annotated view in the
 * given root by id and stores it in the matching activity field. The lookup fails if a view is
 * missing or of the wrong type. unbind nulls those fields and the target again.
 */
package com.cmcc.greenpepper.addressbook.buddyinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

public class BuddyInfoActivity_ViewBinding implements Unbinder {
  private BuddyInfoActivity target;

  @UiThread
  public BuddyInfoActivity_ViewBinding(BuddyInfoActivity target) {
    // The window's decor view is used as the root, so any view in the activity's content can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuddyInfoActivity_ViewBinding(BuddyInfoActivity target, View source) {
    this.target = target;

    target.mBtnPositive = Utils.findRequiredViewAsType(source, R.id.btn_positive, "field 'mBtnPositive'", Button.class);
    target.mBtnNegative = Utils.findRequiredViewAsType(source, R.id.btn_negative, "field 'mBtnNegative'", Button.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mTvNickname'", TextView.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'mTvGender'", TextView.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.school, "field 'mTvSchool'", TextView.class);
    target.mIvCertification = Utils.findRequiredViewAsType(source, R.id.iv_certification, "field 'mIvCertification'", ImageView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIvAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuddyInfoActivity target = this.target;
    // Binding can be cleared only once. The target is nulled below, so a second unbind call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnPositive = null;
    target.mBtnNegative = null;
    target.mTvName = null;
    target.mTvNickname = null;
    target.mTvGender = null;
    target.mTvSchool = null;
    target.mIvCertification = null;
    target.mIvAvatar = null;
  }
}
