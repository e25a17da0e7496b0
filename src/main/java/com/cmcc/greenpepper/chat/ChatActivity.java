/*
 * The chat screen is built in initData: the message list, the voice-record touch handler and the
 * emoji panel, and then the screen hands itself and the intent's identity to ChatPresenter.
 * Buttons, the record gesture and the picker and camera results all forward to the presenter's
 * send and call methods. The presenter calls back through the ChatContact.View methods to set the
 * title, show errors, replace the message list, and read or clear the text input. MessageAdapter
 * maps each MessageModel to one of six row layouts and reports every bound row to the presenter.
 */
package com.cmcc.greenpepper.chat;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.cmcc.greenpepper.emoji.EmojiView;
import com.cyvabex.ui.MtcDelegate;
import com.lorvitro.filepicker.ShootActivity;
import com.lorvitro.filepicker.filepicker.activity.ImagePickActivity;
import com.lorvitro.filepicker.filepicker.filter.entity.ImageFile;
import com.squareup.picasso.Picasso;
import com.zenrimex.cyvabex.im.AudioUtils;
import com.zenrimex.cyvabex.im.ImageActivity;
import com.zenrimex.cyvabex.im.VideoPlayActivity;
import com.zenrimex.cyvabex.view.ThemeButton;
import com.zenrimex.presentation.navigation.Navigator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Chat screen with a buddy or a group, opened with the uid ("extra_uid") and, for a buddy, the
 * phone ("extra_phone"). Its views are bound by ChatActivity_ViewBinding; every action goes to
 * the ChatPresenter, which shows the messages and the title of the chat.
 */
public class ChatActivity extends BaseActionBarActivity implements ChatContact.View {

    /**
     * onActivityResult matches this code to read a picked-image result, so it must differ from
     * REQUEST_SHOOT.
     */
    private static final int REQUEST_PICK_IMAGE = 256;

    /**
     * onActivityResult matches this code to read a video or photo shot with the camera.
     */
    private static final int REQUEST_SHOOT = 257;

    /**
     * Dagger sets this during the base class's super.onCreate, before initData runs and uses it.
     * It is package-visible so the generated injector can write it.
     */
    @Inject
    ChatPresenter mChatPresenter;

    /**
     * These fields are package-visible so the generated binding can assign them. They are set by
     * the time initData runs, because the base onCreate binds the views before calling it.
     */
    ThemeButton mBtnStartMeeting;
    LinearLayout mLlNotification;
    TextView mTvMessage;
    ImageView mIvNotificationCall;
    TextView mImgSend;
    TextView mVideoChat;
    Button mMessageSend;
    RecyclerView mRecyclerView;
    RelativeLayout mVoiceLayout;
    RelativeLayout mTextLayout;
    ImageView mShowContent;
    TextView mRecord;
    FrameLayout mReplace;
    ImageView mEmoji;
    EditText mInputEdit;
    RelativeLayout mSingleLayout;
    LinearLayout mGroupLayout;
    ImageView mClickToRecord;
    View mViewRecord;
    ImageView mRecordBackgroundImageView;
    ImageView mRecordStatusImageView;
    ImageView mRecordLeftImageView;
    ImageView mRecordRightImageView;
    TextView mRecordNoticeTextView;
    TextView mRecordTimeCountTextView;
    TextView mMemberCount;
    RelativeLayout mMeetingLayout;

    private MessageAdapter mAdapter;

    /**
     * Holding the record button records a voice message; releasing it sends the recording, a
     * cancelled touch drops it.
     */
    private final View.OnTouchListener mRecordTouchListener = new View.OnTouchListener() {
        // The path of the recording in progress is set on each press and read on release; it lives
        // in the listener because DOWN and UP arrive in separate calls.
        private String mAudioPath;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The millisecond timestamp names each recording, so presses made in different
                // milliseconds never write to the same file.
                mAudioPath = MtcDelegate.getAudioDir() + "/" + System.currentTimeMillis() + ".amr";
                AudioUtils.getInstance().startRecord(mAudioPath);
                mViewRecord.setVisibility(View.VISIBLE);
                mRecord.setText(R.string.un_touch_to_send);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                AudioUtils.getInstance().stopRecord();
                mViewRecord.setVisibility(View.GONE);
                mRecord.setText(R.string.touch_to_record);
                // Only a real release sends the recording. ACTION_CANCEL, for example when a
                // parent view takes over the gesture, stops the recorder without sending.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mChatPresenter.sendAudioMessage(mAudioPath);
                }
            }
            // Returning true consumes ACTION_DOWN, and that is what makes the view deliver the
            // later UP or CANCEL of the same gesture to this listener.
            return true;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_chat;
    }

    @Override
    protected void setupAppBar() {
        // The super call fills mAppBar first. It is null when the theme has no action bar, hence
        // the check.
        super.setupAppBar();
        if (mAppBar != null) {
            mAppBar.setDisplayShowHomeEnabled(true);
            // This shows the up arrow, and onOptionsItemSelected turns its clicks into a back
            // press.
            mAppBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void initData() {
        // The tools bound here (picture, camera, call) serve buddies and groups alike; the group
        // tools of the legacy chat screen have no handler here.
        mGroupLayout.setVisibility(View.GONE);
        mSingleLayout.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The newest message is at the bottom.
        layoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty; rows appear only once the presenter calls
        // onMessageListUpdated.
        mAdapter = new MessageAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        mRecord.setOnTouchListener(mRecordTouchListener);

        // The emoji button shows or hides the emoji panel; a picked emoji goes into the input.
        EmojiView emojiView = new EmojiView(this, null);
        emojiView.setOnItemClickListener(new EmojiView.OnItemClickListener() {
            @Override
            public void onClick(View view, String uniCode) {
                // append adds the emoji at the end of the text, not at the cursor.
                mInputEdit.append(uniCode);
            }
        });
        emojiView.setOnDeleateListener(new EmojiView.OnDeleateListener() {
            @Override
            public void OnDelete(View view) {
                // A key-down DEL event makes the panel's delete button act like the keyboard's
                // delete key on the input.
                mInputEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });
        // The panel is added once; the emoji button below only toggles the container's visibility.
        mReplace.addView(emojiView);
        mEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mReplace.setVisibility(mReplace.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        mChatPresenter.setView(this);
        // setView runs first so that the presenter already has its view when it receives the
        // identity. Either extra is null if the intent lacks it, because getStringExtra returns
        // null for a missing key.
        mChatPresenter.setIdentity(getIntent().getStringExtra(Navigator.EXTRA_UID),
                getIntent().getStringExtra(Navigator.EXTRA_PHONE));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This releases the presenter, which was given this activity as its view in initData.
        mChatPresenter.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves exactly like the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the picker or camera is cancelled, or it returns no data, nothing is sent.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PICK_IMAGE) {
            ArrayList<ImageFile> imageFiles = data.getParcelableArrayListExtra("ResultPickImage");
            if (imageFiles != null && !imageFiles.isEmpty()) {
                // Only the first picked image is sent, even if the picker returned several.
                mChatPresenter.sendImageMessage(imageFiles.get(0).getPath());
            }
        } else if (requestCode == REQUEST_SHOOT) {
            // A shoot result may carry a video path, an image path or both. Each non-empty path is
            // sent, the video first.
            String videoPath = data.getStringExtra("result_shoot_video");
            if (!TextUtils.isEmpty(videoPath)) {
                mChatPresenter.sendVideoMessage(videoPath);
            }
            String imagePath = data.getStringExtra("result_shoot_image");
            if (!TextUtils.isEmpty(imagePath)) {
                mChatPresenter.sendImageMessage(imagePath);
            }
        }
    }

    public void OnClickSendSingleImg(View view) {
        ImagePickActivity.startActivityForResult(this, 1, false);
    }

    public void OnClickVideoCall(View view) {
        mChatPresenter.tryCall();
    }

    /**
     * Unlike the click handlers around it, this takes no View, so it cannot be an XML onClick
     * handler and has to be wired in code.
     */
    public void onSendMessage() {
        mChatPresenter.sendTextMessage();
    }

    /**
     * Back from the voice input to the text input.
     */
    public void onClickContent(View view) {
        mVoiceLayout.setVisibility(View.GONE);
        mTextLayout.setVisibility(View.VISIBLE);
    }

    public void onClickRecord(View view) {
        // This pair of handlers swaps the voice and text inputs, so only one of them shows at a
        // time.
        mVoiceLayout.setVisibility(View.VISIBLE);
        mTextLayout.setVisibility(View.GONE);
    }

    public void onClickShortVideo(View view) {
        ShootActivity.startActivityForResult(this);
    }

    /**
     * This does the same as onClickShortVideo; both open the camera screen, which returns a video
     * or a photo.
     */
    public void onClickShortSingleVideo(View view) {
        ShootActivity.startActivityForResult(this);
    }

    @Override
    public void onTitleUpdated(String title) {
        // If the theme has no action bar, mAppBar is null and the title is dropped.
        if (mAppBar != null) {
            mAppBar.setTitle(title);
        }
    }

    @Override
    public void onErrorOccurred(String errMsg) {
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMessageListUpdated(List<MessageModel> messageModelList) {
        mAdapter.updateMessageList(messageModelList);
        if (mAdapter.getItemCount() > 0) {
            // Jumps to the last row so the newest message is visible. An empty list is skipped
            // because the position would be -1.
            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    @Override
    public String onGetInput() {
        // Returns the raw, untrimmed text; an empty field gives an empty string.
        return mInputEdit.getText().toString();
    }

    @Override
    public void onClearInput() {
        mInputEdit.setText("");
    }

    @Override
    public void onShowCallSelector() {
        // Index 0 is the voice call and any other index the video call, and the click handler
        // below relies on this order.
        CharSequence[] items = {getString(R.string.Voice_call), getString(R.string.Video_call)};
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    mChatPresenter.voiceCall();
                } else {
                    mChatPresenter.videoCall();
                }
            }
        }).show();
    }

    /**
     * Shows the messages: text rows, voice rows (type 4) and image rows for the other files. A
     * message in state 1 (sending), 2 (sent) or 3 (failed) is one of the user's own and takes the
     * sent layout; received ones take the received layout. Each bound row is reported to the
     * presenter, which starts the download of a received file.
     */
    private final class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageHolder> {
        /**
         * Received rows use types 0 to 2, and a sent row adds TYPE_SENT, giving 3 to 5. These six
         * values index the layouts array in onCreateViewHolder, so their order must match it.
         */
        private static final int TYPE_TEXT = 0;
        private static final int TYPE_IMAGE = 1;
        private static final int TYPE_VOICE = 2;
        private static final int TYPE_SENT = 3;

        private final Context mContext;

        /**
         * This is the adapter's own copy. updateMessageList replaces its contents, so changes the
         * caller makes to its own list show only after the next update.
         */
        private final List<MessageModel> mMessageList = new ArrayList<>();

        /** The voice rows show no playing state. */
        private final AudioUtils.AudioPlayerListener mPlayerListener = new AudioUtils.AudioPlayerListener() {
            @Override
            public void setData(ImageView imageView, boolean isPlaying) {
            }

            @Override
            public void onStartPlay() {
            }

            @Override
            public void onStopPlay() {
            }
        };

        MessageAdapter(Context context) {
            mContext = context;
        }

        void updateMessageList(List<MessageModel> messageList) {
            mMessageList.clear();
            mMessageList.addAll(messageList);
            // Rebinds every row, which also reports every visible position to the presenter again.
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            MessageModel message = mMessageList.get(position);
            // Message type 1 is text, 4 is voice, and any other type is an image row. Example: a
            // voice message in state 2 gives TYPE_VOICE 2 + TYPE_SENT 3 = 5, which selects
            // item_voice_send.
            int type = message.getType() == 1 ? TYPE_TEXT : message.getType() == 4 ? TYPE_VOICE : TYPE_IMAGE;
            return isSent(message) ? type + TYPE_SENT : type;
        }

        @Override
        public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int[] layouts = {R.layout.item_msg_recv, R.layout.item_msg_recv_img, R.layout.item_voice_recv,
                    R.layout.item_msg_send, R.layout.item_msg_send_img, R.layout.item_voice_send};
            // viewType is always 0 to 5 from getItemViewType, so it can index layouts directly.
            return new MessageHolder(LayoutInflater.from(mContext).inflate(layouts[viewType], parent, false));
        }

        @Override
        public void onBindViewHolder(MessageHolder holder, int position) {
            final MessageModel message = mMessageList.get(position);
            holder.displayName.setText(message.getDisplayName());
            // Only state 3 (failed) shows the failure mark; in every other state a recycled row's
            // mark is reset to GONE.
            holder.failed.setVisibility(message.getState() == 3 ? View.VISIBLE : View.GONE);
            Picasso.with(mContext).load(Uri.parse("http://" + message.getAvatarUrl()))
                    .placeholder(R.mipmap.ic_img_blueman_nor).into(holder.icon);
            // Each layout has only some of these views, so the first non-null one picks the
            // branch: a text view means a text row, a duration view a voice row, and anything else
            // an image row.
            if (holder.content != null) {
                holder.content.setText(message.getContent());
            } else if (holder.duration != null) {
                holder.duration.setText(message.getDuration());
                // A tap plays the voice file, a tap while anything is playing stops it.
                holder.itemView.findViewById(R.id.voice_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AudioUtils.getInstance().isPlaying()) {
                            AudioUtils.getInstance().stopPlay();
                        } else {
                            // The voice file's path is read from getImage(), the same field that
                            // holds the picture or video path of file messages.
                            AudioUtils.getInstance().startPlay(message.getImage(), mPlayerListener);
                        }
                    }
                });
            } else {
                // The thumbnail is preferred, with the full file as the fallback; either one is
                // loaded from a local file path.
                String image = TextUtils.isEmpty(message.getImageThumbnail()) ? message.getImage() : message.getImageThumbnail();
                if (!TextUtils.isEmpty(image)) {
                    Picasso.with(mContext).load(new File(image)).into(holder.image);
                }
                // Type 3 marks a video, and only that type shows the is_video view over the
                // picture.
                holder.isVideo.setVisibility(message.getType() == 3 ? View.VISIBLE : View.GONE);
                holder.progress.setText(message.getProgress());
                holder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The file is on the device unless it is a received one still to be
                        // downloaded (state 4): a picture opens in the image viewer, a video plays.
                        if (message.getState() != 4 && message.getType() == 2) {
                            ImageActivity.start(message.getImage(), mContext);
                        } else if (message.getState() != 4 && message.getType() == 3) {
                            VideoPlayActivity.start(mContext, message.getImage());
                        }
                    }
                });
            }
            // This runs on every bind, so the same position can be reported many times as rows
            // scroll back into view.
            mChatPresenter.messageShowed(position);
        }

        @Override
        public int getItemCount() {
            return mMessageList.size();
        }

        private boolean isSent(MessageModel message) {
            // States 1 to 3 are outgoing. Any other state, such as 4 for a received file not yet
            // downloaded, counts as incoming.
            return message.getState() >= 1 && message.getState() <= 3;
        }

        final class MessageHolder extends RecyclerView.ViewHolder {
            final ImageView icon;
            final TextView displayName;
            final View failed;
            final TextView content;
            final TextView duration;
            final ImageView image;
            final View isVideo;
            final TextView progress;

            /**
             * findViewById returns null for any id the inflated layout lacks, and onBindViewHolder
             * relies on those nulls to tell text, voice and image rows apart.
             */
            MessageHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.people_icon);
                displayName = itemView.findViewById(R.id.display_name);
                failed = itemView.findViewById(R.id.msg_failed);
                content = itemView.findViewById(R.id.text_content);
                duration = itemView.findViewById(R.id.duration);
                image = itemView.findViewById(R.id.tv_image);
                isVideo = itemView.findViewById(R.id.is_video);
                progress = itemView.findViewById(R.id.tv_progress);
            }
        }
    }
}
