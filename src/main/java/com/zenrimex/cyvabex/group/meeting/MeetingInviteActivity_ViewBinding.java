/*
 * Wires MeetingInviteActivity's view fields and its two click handlers to views found under a
 * given root, and unbind reverses that. The join and later layouts get click listeners that
 * forward to onClickJoin and onClickIgnore. The required lookups throw when an id is missing or
 * the view has the wrong type. unbind may run once: it nulls the target first, so a second call
 * throws.
 */
package com.zenrimex.cyvabex.group.meeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvabex.R;
import com.cyvabex.view.AvatarView;

public class MeetingInviteActivity_ViewBinding implements Unbinder {
  private MeetingInviteActivity target;

  /**
   * Keeps the ll_join view so unbind can detach its listener; view2131820897 does the same for
   * ll_later.
   */
  private View view2131820899;

  private View view2131820897;

  @UiThread
  public MeetingInviteActivity_ViewBinding(MeetingInviteActivity target) {
    // Binds against the activity window's decor view when no other root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingInviteActivity_ViewBinding(final MeetingInviteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_join, "field 'mLlJoin' and method 'onClickJoin'");
    target.mLlJoin = Utils.castView(view, R.id.ll_join, "field 'mLlJoin'", LinearLayout.class);
    view2131820899 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on Join calls
    // onClickJoin only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJoin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_later, "field 'mLlLater' and method 'onClickIgnore'");
    target.mLlLater = Utils.castView(view, R.id.ll_later, "field 'mLlLater'", LinearLayout.class);
    view2131820897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIgnore(p0);
      }
    });
    target.mIvJoin = Utils.findRequiredViewAsType(source, R.id.iv_join, "field 'mIvJoin'", ImageView.class);
    target.mIvLater = Utils.findRequiredViewAsType(source, R.id.iv_later, "field 'mIvLater'", ImageView.class);
    target.mTvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'mTvMemo'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", AvatarView.class);
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingInviteActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before anything else makes any later unbind call fail the null check above.
    this.target = null;

    target.mLlJoin = null;
    target.mLlLater = null;
    target.mIvJoin = null;
    target.mIvLater = null;
    target.mTvMemo = null;
    target.mIvAvatar = null;
    target.mTvGroupName = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    view2131820899.setOnClickListener(null);
    view2131820899 = null;
    view2131820897.setOnClickListener(null);
    view2131820897 = null;
  }
}
