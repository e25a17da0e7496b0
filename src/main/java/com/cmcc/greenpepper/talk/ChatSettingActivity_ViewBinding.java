/*
 * Generated ButterKnife binding that looks up the activity's annotated views by id and routes
 * clicks on the top layout to onClickDetail. unbind clears the fields and the click listener.
 */
package com.cmcc.greenpepper.talk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatSettingActivity_ViewBinding implements Unbinder {
  private ChatSettingActivity target;

  private View topLayoutView;

  @UiThread
  public ChatSettingActivity_ViewBinding(ChatSettingActivity target) {
    // Without an explicit root, the window's decor view is used to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSettingActivity_ViewBinding(final ChatSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    target.mIsStick = Utils.findRequiredViewAsType(source, R.id.is_stick, "field 'mIsStick'", Switch.class);
    target.mIsShowName = Utils.findRequiredViewAsType(source, R.id.is_show_name, "field 'mIsShowName'", Switch.class);
    target.mIsFree = Utils.findRequiredViewAsType(source, R.id.is_free, "field 'mIsFree'", Switch.class);
    // top_layout is fetched once as a plain View and cast for the field. The reference is also
    // kept in topLayoutView so unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.top_layout, "field 'mTopLayout' and method 'onClickDetail'");
    target.mTopLayout = Utils.castView(view, R.id.top_layout, "field 'mTopLayout'", RelativeLayout.class);
    topLayoutView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling
    // onClickDetail.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDetail(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSettingActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mName = null;
    target.mCount = null;
    target.mIsStick = null;
    target.mIsShowName = null;
    target.mIsFree = null;
    target.mTopLayout = null;

    topLayoutView.setOnClickListener(null);
    topLayoutView = null;
  }
}
