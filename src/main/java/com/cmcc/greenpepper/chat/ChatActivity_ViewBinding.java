/*
 * Looks up ChatActivity's views by resource id, stores them in the activity's fields, and routes
 * clicks on seven views to activity methods. All lookups happen once, inside the constructor.
 * unbind reverses that work by nulling every field and detaching the listeners, and it may run
 * only once. The seven clickable views are also held here, so listeners can be removed even from
 * the two short-video views that have no activity field. A missing id or a view of the wrong class
 * makes the lookup throw, naming the field or method in the message.
 */
package com.cmcc.greenpepper.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.fun.R;
import com.zenrimex.cyvabex.view.ThemeButton;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the flag that the bindings are cleared.
   */
  private ChatActivity target;

  /**
   * Each clickable view is kept only so unbind can clear its click listener.
   */
  private View viewTvChatPic;

  private View viewTvChatVideo;

  private View viewBtnChatSend;

  private View viewIvChatContent;

  private View viewIvChatRecording;

  private View viewTvChatGroupShortVideo;

  private View viewTvChatShortVideo;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    // Otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener, so that view is looked up only
    // once.
    View view;
    target.mBtnStartMeeting = Utils.findRequiredViewAsType(source, R.id.btn_start_meeting, "field 'mBtnStartMeeting'", ThemeButton.class);
    target.mLlNotification = Utils.findRequiredViewAsType(source, R.id.ll_notification, "field 'mLlNotification'", LinearLayout.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mIvNotificationCall = Utils.findRequiredViewAsType(source, R.id.iv_notification_call, "field 'mIvNotificationCall'", ImageView.class);
    // The lookup and the cast are split because the same view gets a field and a listener. The
    // description names both, so a failure says which members needed the id.
    view = Utils.findRequiredView(source, R.id.tv_chat_pic, "field 'mImgSend' and method 'OnClickSendSingleImg'");
    target.mImgSend = Utils.castView(view, R.id.tv_chat_pic, "field 'mImgSend'", TextView.class);
    viewTvChatPic = view;
    // The debouncing listener drops a second click that arrives before clicks are re-enabled on
    // the main thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSendSingleImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat_video, "field 'mVideoChat' and method 'OnClickVideoCall'");
    target.mVideoChat = Utils.castView(view, R.id.tv_chat_video, "field 'mVideoChat'", TextView.class);
    viewTvChatVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickVideoCall(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat_send, "field 'mMessageSend' and method 'onSendMessage'");
    target.mMessageSend = Utils.castView(view, R.id.btn_chat_send, "field 'mMessageSend'", Button.class);
    viewBtnChatSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The send handler takes no argument, so the clicked view is not passed on.
        target.onSendMessage();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_messages, "field 'mRecyclerView'", RecyclerView.class);
    target.mVoiceLayout = Utils.findRequiredViewAsType(source, R.id.layout_input_voice, "field 'mVoiceLayout'", RelativeLayout.class);
    target.mTextLayout = Utils.findRequiredViewAsType(source, R.id.layout_input_text, "field 'mTextLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_chat_content, "field 'mShowContent' and method 'onClickContent'");
    target.mShowContent = Utils.castView(view, R.id.iv_chat_content, "field 'mShowContent'", ImageView.class);
    viewIvChatContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContent(p0);
      }
    });
    target.mRecord = Utils.findRequiredViewAsType(source, R.id.tv_chat_record, "field 'mRecord'", TextView.class);
    target.mReplace = Utils.findRequiredViewAsType(source, R.id.replace, "field 'mReplace'", FrameLayout.class);
    target.mEmoji = Utils.findRequiredViewAsType(source, R.id.iv_chat_smile, "field 'mEmoji'", ImageView.class);
    target.mInputEdit = Utils.findRequiredViewAsType(source, R.id.et_chat, "field 'mInputEdit'", EditText.class);
    target.mSingleLayout = Utils.findRequiredViewAsType(source, R.id.single_layout, "field 'mSingleLayout'", RelativeLayout.class);
    target.mGroupLayout = Utils.findRequiredViewAsType(source, R.id.group_layout, "field 'mGroupLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_chat_recording, "field 'mClickToRecord' and method 'onClickRecord'");
    target.mClickToRecord = Utils.castView(view, R.id.iv_chat_recording, "field 'mClickToRecord'", ImageView.class);
    viewIvChatRecording = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecord(p0);
      }
    });
    // Bound as a plain View with no cast, so any view class in the layout is accepted for this id.
    target.mViewRecord = Utils.findRequiredView(source, R.id.record_view, "field 'mViewRecord'");
    target.mRecordBackgroundImageView = Utils.findRequiredViewAsType(source, R.id.record_view_background_view, "field 'mRecordBackgroundImageView'", ImageView.class);
    target.mRecordStatusImageView = Utils.findRequiredViewAsType(source, R.id.voice_record_status, "field 'mRecordStatusImageView'", ImageView.class);
    target.mRecordLeftImageView = Utils.findRequiredViewAsType(source, R.id.voice_record_left, "field 'mRecordLeftImageView'", ImageView.class);
    target.mRecordRightImageView = Utils.findRequiredViewAsType(source, R.id.voice_record_right, "field 'mRecordRightImageView'", ImageView.class);
    target.mRecordNoticeTextView = Utils.findRequiredViewAsType(source, R.id.record_notice, "field 'mRecordNoticeTextView'", TextView.class);
    target.mRecordTimeCountTextView = Utils.findRequiredViewAsType(source, R.id.record_time_count, "field 'mRecordTimeCountTextView'", TextView.class);
    target.mMemberCount = Utils.findRequiredViewAsType(source, R.id.how_many_member, "field 'mMemberCount'", TextView.class);
    target.mMeetingLayout = Utils.findRequiredViewAsType(source, R.id.lay_chat_tip, "field 'mMeetingLayout'", RelativeLayout.class);
    // This view only gets a click listener and no activity field, so the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.tv_chat_group_short_video, "method 'onClickShortVideo'");
    viewTvChatGroupShortVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShortVideo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat_short_video, "method 'onClickShortSingleVideo'");
    viewTvChatShortVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShortSingleVideo(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind fails here instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so even if a later step throws, another unbind
    // still reports the bindings as cleared.
    this.target = null;

    // Nulling the activity's fields drops its references to the view hierarchy after unbinding.
    target.mBtnStartMeeting = null;
    target.mLlNotification = null;
    target.mTvMessage = null;
    target.mIvNotificationCall = null;
    target.mImgSend = null;
    target.mVideoChat = null;
    target.mMessageSend = null;
    target.mRecyclerView = null;
    target.mVoiceLayout = null;
    target.mTextLayout = null;
    target.mShowContent = null;
    target.mRecord = null;
    target.mReplace = null;
    target.mEmoji = null;
    target.mInputEdit = null;
    target.mSingleLayout = null;
    target.mGroupLayout = null;
    target.mClickToRecord = null;
    target.mViewRecord = null;
    target.mRecordBackgroundImageView = null;
    target.mRecordStatusImageView = null;
    target.mRecordLeftImageView = null;
    target.mRecordRightImageView = null;
    target.mRecordNoticeTextView = null;
    target.mRecordTimeCountTextView = null;
    target.mMemberCount = null;
    target.mMeetingLayout = null;

    // Each anonymous listener holds the activity, so removing it breaks the link from the view
    // back to the target.
    viewTvChatPic.setOnClickListener(null);
    viewTvChatPic = null;
    viewTvChatVideo.setOnClickListener(null);
    viewTvChatVideo = null;
    viewBtnChatSend.setOnClickListener(null);
    viewBtnChatSend = null;
    viewIvChatContent.setOnClickListener(null);
    viewIvChatContent = null;
    viewIvChatRecording.setOnClickListener(null);
    viewIvChatRecording = null;
    viewTvChatGroupShortVideo.setOnClickListener(null);
    viewTvChatGroupShortVideo = null;
    viewTvChatShortVideo.setOnClickListener(null);
    viewTvChatShortVideo = null;
  }
}
