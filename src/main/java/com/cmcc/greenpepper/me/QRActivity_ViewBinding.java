/*
 * Binds QRActivity's six view fields to views found under a layout root and clears them again on
 * unbind. Each lookup is required, so a missing id or a wrong view type fails during binding. No
 * click listeners are attached, so unbind only nulls the fields.
 */
package com.cmcc.greenpepper.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

public class QRActivity_ViewBinding implements Unbinder {
  private QRActivity target;

  @UiThread
  public QRActivity_ViewBinding(QRActivity target) {
    // The activity form uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRActivity_ViewBinding(QRActivity target, View source) {
    this.target = target;

    target.mIvQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQRCode'", ImageView.class);
    target.mTvGroupQRCode = Utils.findRequiredViewAsType(source, R.id.iv_group_qr_code, "field 'mTvGroupQRCode'", ImageView.class);
    target.mTvQRNote = Utils.findRequiredViewAsType(source, R.id.tv_group_qr_note, "field 'mTvQRNote'", TextView.class);
    target.mGroupQRParent = Utils.findRequiredView(source, R.id.group_qr_parent, "field 'mGroupQRParent'");
    target.mQRParent = Utils.findRequiredView(source, R.id.qr_parent, "field 'mQRParent'");
    target.mTvQRExpireNote = Utils.findRequiredViewAsType(source, R.id.tv_group_qr_expire_note, "field 'mTvQRExpireNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRActivity target = this.target;
    // Nulling target first makes a repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvQRCode = null;
    target.mTvGroupQRCode = null;
    target.mTvQRNote = null;
    target.mGroupQRParent = null;
    target.mQRParent = null;
    target.mTvQRExpireNote = null;
  }
}
