/*
 * Butter Knife binding for GroupDetailsActivity, with the lookups written out in full. The
 * constructor finds each view by id under a root view, stores it in the activity's fields, and
 * sets debouncing click listeners that call the activity's handler methods. Every clickable view
 * is also kept in a field of its own so unbind can remove its listener. unbind reverses all of
 * this and can run only once per binding.
 */
package com.cmcc.greenpepper.talk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

public class GroupDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private GroupDetailsActivity target;

  /**
   * Each of these view fields holds one clickable view only so unbind can remove its listener
   * later.
   */
  private View view2131820852;

  private View view2131820844;

  private View view2131820842;

  private View view2131820846;

  private View view2131820851;

  private View view2131820849;

  private View view2131820847;

  private View view2131820848;

  @UiThread
  public GroupDetailsActivity_ViewBinding(GroupDetailsActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDetailsActivity_ViewBinding(final GroupDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_member_count, "field 'mTvMemberCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_members, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click listener; castView then checks the type for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_leave_group, "field 'mTvLeaveGroup' and method 'onClickLeaveGroup'");
    target.mTvLeaveGroup = Utils.castView(view, R.id.tv_leave_group, "field 'mTvLeaveGroup'", TextView.class);
    view2131820852 = view;
    // The debouncing listener ignores a click that comes too soon after the one before, which
    // stops double taps from running a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeaveGroup(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nick_name, "field 'mVgNickName' and method 'onClickGroupNickName'");
    target.mVgNickName = Utils.castView(view, R.id.ll_nick_name, "field 'mVgNickName'", ViewGroup.class);
    view2131820844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGroupNickName(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_name, "field 'mVgGroupName' and method 'onClickGroupName'");
    target.mVgGroupName = Utils.castView(view, R.id.ll_group_name, "field 'mVgGroupName'", ViewGroup.class);
    view2131820842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGroupName(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_qr, "field 'mGroupQR' and method 'onClickGroupQR'");
    // mGroupQR is stored as a plain View with no cast, and its handler takes no view argument.
    target.mGroupQR = view;
    view2131820846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGroupQR();
      }
    });
    view = Utils.findRequiredView(source, R.id.member_count, "field 'mMemberCount' and method 'onClickMore'");
    target.mMemberCount = Utils.castView(view, R.id.member_count, "field 'mMemberCount'", TextView.class);
    view2131820851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore();
      }
    });
    // Vote, notice and activity are bound only for clicks; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.group_vote, "method 'onClickVote'");
    view2131820849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVote(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_notice, "method 'onClickNotice'");
    view2131820847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_activity, "method 'onClickActvity'");
    view2131820848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickActvity(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDetailsActivity target = this.target;
    // Throws on a second call, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the activity is no longer referenced by this binding.
    this.target = null;

    target.mTvGroupName = null;
    target.mTvNickname = null;
    target.mTvMemberCount = null;
    target.mRecyclerView = null;
    target.mTvLeaveGroup = null;
    target.mVgNickName = null;
    target.mVgGroupName = null;
    target.mGroupQR = null;
    target.mMemberCount = null;

    // The listeners hold the activity, so removing them keeps the views from keeping it reachable
    // after unbinding.
    view2131820852.setOnClickListener(null);
    view2131820852 = null;
    view2131820844.setOnClickListener(null);
    view2131820844 = null;
    view2131820842.setOnClickListener(null);
    view2131820842 = null;
    view2131820846.setOnClickListener(null);
    view2131820846 = null;
    view2131820851.setOnClickListener(null);
    view2131820851 = null;
    view2131820849.setOnClickListener(null);
    view2131820849 = null;
    view2131820847.setOnClickListener(null);
    view2131820847 = null;
    view2131820848.setOnClickListener(null);
    view2131820848 = null;
  }
}
