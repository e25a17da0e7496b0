/*
 * Connects PastimeDetailActivity's view fields and two click handlers to required views found
 * under a root view, and clears them again in unbind. The one-argument constructor uses the
 * window's decor view as that root, so it must run after the activity has set its content. Each
 * lookup throws, naming the field, when the view is missing or has the wrong type. unbind works
 * once; a second call throws.
 */
package com.cmcc.greenpepper.seearound;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

public class PastimeDetailActivity_ViewBinding implements Unbinder {
  private PastimeDetailActivity target;

  /**
   * Kept so that unbind can detach the like icon's click listener.
   */
  private View view2131820700;

  private View view2131820719;

  @UiThread
  public PastimeDetailActivity_ViewBinding(PastimeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PastimeDetailActivity_ViewBinding(final PastimeDetailActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.is_like, "field 'mFavorIcon' and method 'onClickLike'");
    target.mFavorIcon = Utils.castView(view, R.id.is_like, "field 'mFavorIcon'", ImageView.class);
    view2131820700 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls onClickLike.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLike(p0);
      }
    });
    target.mActiveImg = Utils.findRequiredViewAsType(source, R.id.active_img, "field 'mActiveImg'", ImageView.class);
    target.mActivityName = Utils.findRequiredViewAsType(source, R.id.activity_name, "field 'mActivityName'", TextView.class);
    target.mActivityType = Utils.findRequiredViewAsType(source, R.id.activity_type, "field 'mActivityType'", TextView.class);
    target.mActivityPlace = Utils.findRequiredViewAsType(source, R.id.activity_place, "field 'mActivityPlace'", TextView.class);
    target.mActivityStartTime = Utils.findRequiredViewAsType(source, R.id.activity_start_time, "field 'mActivityStartTime'", TextView.class);
    target.mActivityJoinCount = Utils.findRequiredViewAsType(source, R.id.join_count, "field 'mActivityJoinCount'", TextView.class);
    target.mActivitySponsor = Utils.findRequiredViewAsType(source, R.id.activity_sponsor, "field 'mActivitySponsor'", TextView.class);
    target.mActivityDetail = Utils.findRequiredViewAsType(source, R.id.activity_detail, "field 'mActivityDetail'", TextView.class);
    // As with the like icon, the same view becomes both the notice field and the OnUpdateClick
    // trigger.
    view = Utils.findRequiredView(source, R.id.click_to_send, "field 'mActivityUpdateNotice' and method 'OnUpdateClick'");
    target.mActivityUpdateNotice = Utils.castView(view, R.id.click_to_send, "field 'mActivityUpdateNotice'", TextView.class);
    view2131820719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnUpdateClick(p0);
      }
    });
    target.mActivityNotice = Utils.findRequiredViewAsType(source, R.id.new_notice, "field 'mActivityNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and nulled first, so a repeated call hits the check and
    // throws instead of clearing twice.
    PastimeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFavorIcon = null;
    target.mActiveImg = null;
    target.mActivityName = null;
    target.mActivityType = null;
    target.mActivityPlace = null;
    target.mActivityStartTime = null;
    target.mActivityJoinCount = null;
    target.mActivitySponsor = null;
    target.mActivityDetail = null;
    target.mActivityUpdateNotice = null;
    target.mActivityNotice = null;

    // Removing the listeners stops the views from referencing the activity through these anonymous
    // classes after unbind.
    view2131820700.setOnClickListener(null);
    view2131820700 = null;
    view2131820719.setOnClickListener(null);
    view2131820719 = null;
  }
}
