/*
 * Connects ChatActivity's view fields and click handlers to its layout and later disconnects them.
 * The constructor looks up each id under a root view, casts it to the field's type, and stores it
 * into the activity. For clickable ids it also installs a debouncing listener that forwards to the
 * matching activity method and keeps the view in a private field. unbind follows one successful
 * construction: it nulls the activity's fields, detaches every listener and drops the kept views,
 * and a second call throws.
 */
package com.cmcc.greenpepper.talk;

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
  private ChatActivity target;

  /**
   * Views kept only so unbind can remove the listeners installed on them; several, such as the
   * group entries bound further down, have no matching field on the activity.
   */
  private View startMeetingView;
  private View notificationView;
  private View sendImgView;
  private View videoCallView;
  private View msgSendView;
  private View meetingTipView;
  private View groupPicView;
  private View shortSingleVideoView;
  private View groupVideoView;
  private View groupShortVideoView;
  private View groupCloseView;
  private View groupActivityView;
  private View groupNoticeView;
  private View groupVoteView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    // view is reused for each clickable id: the same object is cast into the activity field, saved
    // for unbind and given the listener, so all three refer to one instance.
    View view;
    // A missing id makes findRequiredView throw, with the quoted field and method names in the
    // message, so the whole bind fails at the first absent view rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_start_meeting, "field 'mBtnStartMeeting' and method 'onClickStartMeeting'");
    // castView checks the found view against ThemeButton and throws on a mismatch, so a change of
    // widget type in the layout surfaces here.
    target.mBtnStartMeeting = Utils.castView(view, R.id.btn_start_meeting, "field 'mBtnStartMeeting'", ThemeButton.class);
    startMeetingView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a rapid double tap reaches onClickStartMeeting once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStartMeeting(p0);
      }
    });
    // Same pattern as the meeting button: look up, cast to LinearLayout, keep the view, and route
    // clicks to onClickNotification.
    view = Utils.findRequiredView(source, R.id.ll_notification, "field 'mLlNotification' and method 'onClickNotification'");
    target.mLlNotification = Utils.castView(view, R.id.ll_notification, "field 'mLlNotification'", LinearLayout.class);
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotification(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which combines the lookup and the cast; no
    // listener is set and nothing is kept for unbind.
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mIvNotificationCall = Utils.findRequiredViewAsType(source, R.id.iv_notification_call, "field 'mIvNotificationCall'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_chat_pic, "field 'mImgSend' and method 'OnClickSendSingleImg'");
    target.mImgSend = Utils.castView(view, R.id.tv_chat_pic, "field 'mImgSend'", TextView.class);
    sendImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSendSingleImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat_video, "field 'mVideoChat' and method 'OnClickVideoCall'");
    target.mVideoChat = Utils.castView(view, R.id.tv_chat_video, "field 'mVideoChat'", TextView.class);
    videoCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickVideoCall(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat_send, "field 'mMessageSend' and method 'onClickMsgSend'");
    target.mMessageSend = Utils.castView(view, R.id.btn_chat_send, "field 'mMessageSend'", Button.class);
    msgSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMsgSend(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_messages, "field 'mRecyclerView'", RecyclerView.class);
    target.mVoiceLayout = Utils.findRequiredViewAsType(source, R.id.layout_input_voice, "field 'mVoiceLayout'", RelativeLayout.class);
    target.mTextLayout = Utils.findRequiredViewAsType(source, R.id.layout_input_text, "field 'mTextLayout'", RelativeLayout.class);
    target.mShowContent = Utils.findRequiredViewAsType(source, R.id.iv_chat_content, "field 'mShowContent'", ImageView.class);
    target.mRecord = Utils.findRequiredViewAsType(source, R.id.tv_chat_record, "field 'mRecord'", TextView.class);
    target.mReplace = Utils.findRequiredViewAsType(source, R.id.replace, "field 'mReplace'", FrameLayout.class);
    target.mEmoji = Utils.findRequiredViewAsType(source, R.id.iv_chat_smile, "field 'mEmoji'", ImageView.class);
    target.mInputEdit = Utils.findRequiredViewAsType(source, R.id.et_chat, "field 'mInputEdit'", EditText.class);
    target.mSingleLayout = Utils.findRequiredViewAsType(source, R.id.single_layout, "field 'mSingleLayout'", RelativeLayout.class);
    target.mGroupLayout = Utils.findRequiredViewAsType(source, R.id.group_layout, "field 'mGroupLayout'", LinearLayout.class);
    target.mTouchToRecord = Utils.findRequiredViewAsType(source, R.id.iv_chat_recording, "field 'mTouchToRecord'", ImageView.class);
    // mViewRecord is bound as a plain View, so no type check is made for record_view.
    target.mViewRecord = Utils.findRequiredView(source, R.id.record_view, "field 'mViewRecord'");
    target.mRecordBackgroundImageView = Utils.findRequiredViewAsType(source, R.id.record_view_background_view, "field 'mRecordBackgroundImageView'", ImageView.class);
    target.mRecordStatusImageView = Utils.findRequiredViewAsType(source, R.id.voice_record_status, "field 'mRecordStatusImageView'", ImageView.class);
    target.mRecordLeftImageView = Utils.findRequiredViewAsType(source, R.id.voice_record_left, "field 'mRecordLeftImageView'", ImageView.class);
    target.mRecordRightImageView = Utils.findRequiredViewAsType(source, R.id.voice_record_right, "field 'mRecordRightImageView'", ImageView.class);
    target.mRecordNoticeTextView = Utils.findRequiredViewAsType(source, R.id.record_notice, "field 'mRecordNoticeTextView'", TextView.class);
    target.mRecordTimeCountTextView = Utils.findRequiredViewAsType(source, R.id.record_time_count, "field 'mRecordTimeCountTextView'", TextView.class);
    target.mMemberCount = Utils.findRequiredViewAsType(source, R.id.how_many_member, "field 'mMemberCount'", TextView.class);
    // The meeting tip layout is both an activity field and a click target routed to
    // onClickJoinMeeting.
    view = Utils.findRequiredView(source, R.id.lay_chat_tip, "field 'mMeetingLayout' and method 'onClickJoinMeeting'");
    target.mMeetingLayout = Utils.castView(view, R.id.lay_chat_tip, "field 'mMeetingLayout'", RelativeLayout.class);
    meetingTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJoinMeeting(p0);
      }
    });
    // From here each id is bound only for its click handler; the activity has no field for it, so
    // the view reference lives solely in this class.
    view = Utils.findRequiredView(source, R.id.tv_chat_group_pic, "method 'onClickSendImg'");
    groupPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat_short_video, "method 'onClickShortSingleVideo'");
    shortSingleVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShortSingleVideo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat_group_video, "method 'onClickVideoMeeting'");
    groupVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideoMeeting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat_group_short_video, "method 'onClickShortVideo'");
    groupShortVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShortVideo(p0);
      }
    });
    // The close icon forwards to OnClickHideMemberLayout, called exactly as spelled; only the
    // click is wired.
    view = Utils.findRequiredView(source, R.id.iv_chat_group_close, "method 'OnClickHideMemberLayout'");
    groupCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickHideMemberLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat_group_activity, "method 'onClickGroupActivity'");
    groupActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGroupActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat_group_notice, "method 'onClickGroupNotice'");
    groupNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGroupNotice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat_group_vote, "method 'onClickGroupVote'");
    groupVoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGroupVote(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the null check and the clearing of this.target happen before any field
    // is touched; once this.target is null, a repeated unbind throws IllegalStateException instead
    // of clearing again.
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled one by one; the order does not matter, since none of these
    // assignments depends on another.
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
    target.mTouchToRecord = null;
    target.mViewRecord = null;
    target.mRecordBackgroundImageView = null;
    target.mRecordStatusImageView = null;
    target.mRecordLeftImageView = null;
    target.mRecordRightImageView = null;
    target.mRecordNoticeTextView = null;
    target.mRecordTimeCountTextView = null;
    target.mMemberCount = null;
    target.mMeetingLayout = null;

    // Clearing each listener breaks the reference to the activity captured in the constructor, and
    // the kept view is then dropped. Each of these fields was set in the constructor, so none is
    // null here: the guard above stops any repeated unbind.
    startMeetingView.setOnClickListener(null);
    startMeetingView = null;
    notificationView.setOnClickListener(null);
    notificationView = null;
    sendImgView.setOnClickListener(null);
    sendImgView = null;
    videoCallView.setOnClickListener(null);
    videoCallView = null;
    msgSendView.setOnClickListener(null);
    msgSendView = null;
    meetingTipView.setOnClickListener(null);
    meetingTipView = null;
    groupPicView.setOnClickListener(null);
    groupPicView = null;
    shortSingleVideoView.setOnClickListener(null);
    shortSingleVideoView = null;
    groupVideoView.setOnClickListener(null);
    groupVideoView = null;
    groupShortVideoView.setOnClickListener(null);
    groupShortVideoView = null;
    groupCloseView.setOnClickListener(null);
    groupCloseView = null;
    groupActivityView.setOnClickListener(null);
    groupActivityView = null;
    groupNoticeView.setOnClickListener(null);
    groupNoticeView = null;
    groupVoteView.setOnClickListener(null);
    groupVoteView = null;
  }
}
