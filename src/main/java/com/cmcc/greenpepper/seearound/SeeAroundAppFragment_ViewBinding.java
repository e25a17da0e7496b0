/*
 * Connects the views of a SeeAroundAppFragment's layout to its fields and routes clicks on four of
 * them to the fragment's handlers. The constructor looks up each view by id in the given root and
 * throws if a required one is missing or has the wrong type. The four clicked views are also kept
 * in this object so that unbind can detach their listeners. unbind may be called only once, and
 * afterwards all seven bound fields of the fragment are null.
 */
package com.cmcc.greenpepper.seearound;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

public class SeeAroundAppFragment_ViewBinding implements Unbinder {
  private SeeAroundAppFragment target;

  /**
   * These hold the clicked views so their listeners can still be removed after the fragment's own
   * fields have been cleared.
   */
  private View blankView;
  private View timeView;
  private View typeView;
  private View schoolView;

  @UiThread
  public SeeAroundAppFragment_ViewBinding(final SeeAroundAppFragment target, View source) {
    this.target = target;

    View view;
    target.mItemRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'mItemRecyclerView'", RecyclerView.class);
    target.mTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.type_recycler_view, "field 'mTypeRecyclerView'", RecyclerView.class);
    // The selector container is both a field and the blank-area click target, and the description
    // names both so a lookup failure reports what needed the view.
    view = Utils.findRequiredView(source, R.id.type_recycler_view_parent, "field 'mViewSelector' and method 'onBlankClick'");
    target.mViewSelector = view;
    blankView = view;
    // Further clicks are ignored until the current one has been handled, so a fast double tap
    // calls onBlankClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBlankClick();
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.time, "field 'mTvTime' and method 'onTimeClick'");
    // castView checks that the found view is a TextView and throws with the field name if it is
    // not.
    target.mTvTime = Utils.castView(view, R.id.time, "field 'mTvTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.type, "field 'mTvType' and method 'onTypeClick'");
    target.mTvType = Utils.castView(view, R.id.type, "field 'mTvType'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTypeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.school, "field 'mTvSchool' and method 'onSchoolClick'");
    target.mTvSchool = Utils.castView(view, R.id.school, "field 'mTvSchool'", TextView.class);
    schoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSchoolClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeAroundAppFragment target = this.target;
    // Clearing target before anything else makes a second unbind fail at this check instead of
    // touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemRecyclerView = null;
    target.mTypeRecyclerView = null;
    target.mViewSelector = null;
    target.mRefresh = null;
    target.mTvTime = null;
    target.mTvType = null;
    target.mTvSchool = null;

    // Removing the listeners drops the views' references to the fragment, which the anonymous
    // listeners hold.
    blankView.setOnClickListener(null);
    blankView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    schoolView.setOnClickListener(null);
    schoolView = null;
  }
}
