/*
 * ButterKnife binding for one list row. It finds the thumbnail image and the name text in the row
 * view and stores them on the view holder, and unbind sets both fields back to null.
 */
package com.cmcc.greenpepper.addressbook.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

public class GroupListAdapter$GroupItemViewHolder_ViewBinding implements Unbinder {
  private GroupListAdapter.GroupItemViewHolder target;

  @UiThread
  public GroupListAdapter$GroupItemViewHolder_ViewBinding(GroupListAdapter.GroupItemViewHolder target,
      View source) {
    this.target = target;

    // Both views are required, so a row layout that lacks either id, or holds a view of another
    // type there, makes this constructor throw.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'ivThumb'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.text_primary, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupListAdapter.GroupItemViewHolder target = this.target;
    // Calling unbind a second time throws, because the target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.tvName = null;
  }
}
