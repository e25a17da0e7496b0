/*
 * Binds the views of one conversation row into a ConversationViewHolder by looking each view up by
 * id in the row layout and storing it in the holder's fields. unbind clears those fields again.
 * The holder reference is kept only from construction until the first unbind.
 */
package com.cmcc.greenpepper.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

public class ConversationListAdapter$ConversationViewHolder_ViewBinding implements Unbinder {
  private ConversationListAdapter.ConversationViewHolder target;

  /**
   * Each lookup throws if the id is absent from source or the view has a different type. The
   * quoted field name is used in that error message.
   */
  @UiThread
  public ConversationListAdapter$ConversationViewHolder_ViewBinding(ConversationListAdapter.ConversationViewHolder target,
      View source) {
    this.target = target;

    target.ivPersonIcon = Utils.findRequiredViewAsType(source, R.id.contactitem_avatar_iv, "field 'ivPersonIcon'", ImageView.class);
    target.tvPeerNumber = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'tvPeerNumber'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'tvDate'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'tvMessage'", TextView.class);
    target.isStick = Utils.findRequiredViewAsType(source, R.id.is_stick, "field 'isStick'", TextView.class);
    target.videoCall = Utils.findRequiredViewAsType(source, R.id.iv_video_call, "field 'videoCall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationListAdapter.ConversationViewHolder target = this.target;
    // A second unbind fails here, so a holder is never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the fields, so the binding no longer
    // points at the holder once unbind has started.
    this.target = null;

    target.ivPersonIcon = null;
    target.tvPeerNumber = null;
    target.tvDate = null;
    target.tvMessage = null;
    target.isStick = null;
    target.videoCall = null;
  }
}
