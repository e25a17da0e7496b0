/*
 * Links FunGroupListFragment.GroupItemHolder to a group row: six fields (title, memo, time,
 * avatar, join-call text and message container) are looked up under the source view. Clicks on
 * R.id.join_call call onBtnCallClick and clicks on R.id.rl_item call onItemClick. Both clickable
 * views are kept in fields so unbind can detach their listeners after nulling the six holder
 * fields. Every lookup is required, so a row layout missing any of these ids fails during
 * construction.
 */
package com.zenrimex.cyvabex.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvabex.R;
import com.cyvabex.view.AvatarView;

public class FunGroupListFragment$GroupItemHolder_ViewBinding implements Unbinder {
  private FunGroupListFragment.GroupItemHolder target;

  private View joinCallView;

  private View rlItemView;

  @UiThread
  public FunGroupListFragment$GroupItemHolder_ViewBinding(final FunGroupListFragment.GroupItemHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvTitle'", TextView.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", AvatarView.class);
    // R.id.join_call serves as both the tvJoinCall field and a click target, so it is found once,
    // cast, and remembered for unbind.
    view = Utils.findRequiredView(source, R.id.join_call, "field 'tvJoinCall' and method 'onBtnCallClick'");
    target.tvJoinCall = Utils.castView(view, R.id.join_call, "field 'tvJoinCall'", TextView.class);
    joinCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCallClick(p0);
      }
    });
    target.mMessageLayout = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'mMessageLayout'", LinearLayout.class);
    // R.id.rl_item has no holder field; it is stored only so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.rl_item, "method 'onItemClick'");
    rlItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FunGroupListFragment.GroupItemHolder target = this.target;
    // Guards against a second unbind; target is cleared before the fields so a repeated call fails
    // instead of acting on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMemo = null;
    target.tvTime = null;
    target.ivAvatar = null;
    target.tvJoinCall = null;
    target.mMessageLayout = null;

    // Each listener holds the holder through its captured target, so clearing it releases that
    // reference.
    joinCallView.setOnClickListener(null);
    joinCallView = null;
    rlItemView.setOnClickListener(null);
    rlItemView = null;
  }
}
