/*
 * Feeds a RecyclerView of chat messages from a Realm query, choosing a row layout for each message
 * from its numeric type and state and filling text, image/video, voice, card and info rows.
 * getItemViewType maps each message to one of eleven view-type constants, onCreateViewHolder
 * inflates the matching layout into one of five holder classes, and onBindViewHolder routes each
 * row to one of two bindMessage overloads. The group overload takes the sender's name and avatar
 * from the group's member list; the single-chat overload uses the name and avatar URLs stored on
 * the adapter. Both overloads share the date-header rule in shouleShowDate, the failure-icon rule
 * in isMessageFailed, and the image and card helpers. All voice rows share one player listener,
 * which must receive the tapped row's icon and message before playback starts.
 */
package com.cmcc.greenpepper.talk.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cmcc.fun.R;
import com.zenrimex.domain.repository.PersonalInfoRepository;
import com.zenrimex.cyvabex.calllog.CallLogUtils;
import com.zenrimex.cyvabex.im.AudioUtils;
import com.zenrimex.cyvabex.im.ChatSession;
import com.zenrimex.cyvabex.im.CommonValue;
import com.zenrimex.cyvabex.im.GroupMemberInfo;
import com.zenrimex.cyvabex.im.JusImUtils;
import com.zenrimex.model.GroupMember;
import com.zenrimex.model.PersonalInfo;
import com.zenrimex.model.RealmImMessage;
import com.zenrimex.model.ServerGroup;
import com.zenrimex.storage.PersonalInfoStorage;
import com.cyvabex.cloud.lemon.MtcUe;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

/**
 * Adapter for a single chat or a group chat; the constructor used decides which bind path rows
 * take, because mIsGroup is set only by the five-argument constructor.
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; each of the
     * eleven values 0 to 10 has its own branch there.
     */
    private static final int MESSAGE_TYPE_SEND_TEXT = 0;
    private static final int MESSAGE_TYPE_RECV_TEXT = 1;
    private static final int MESSAGE_TYPE_INFO = 2;
    private static final int MESSAGE_TYPE_SEND_IMG = 3;
    private static final int MESSAGE_TYPE_RECV_IMG = 4;
    private static final int MESSAGE_TYPE_RECV_VIDEO = 5;
    private static final int MESSAGE_TYPE_SEND_VIDEO = 6;
    private static final int MESSAGE_TYPE_SEND_AUDIO = 7;
    private static final int MESSAGE_TYPE_RECV_AUDIO = 8;
    private static final int MESSAGE_TYPE_RECV_CARD = 9;
    private static final int MESSAGE_TYPE_SEND_CARD = 10;
    private Context mContext;
    /**
     * Backing list for positions; getItemCount, getItemViewType and every bind index into it, and
     * the date rule also reads the entry at position - 1.
     */
    private RealmResults<RealmImMessage> mRealmMessageResults;
    /**
     * Single-chat name shown above rows whose sender uid differs from MtcUe.Mtc_UeGetUid().
     */
    private String mDisplayName;
    private String mAvatar;
    /**
     * Avatar URL without scheme for rows whose sender uid equals MtcUe.Mtc_UeGetUid(); only the
     * three-argument constructor fills it.
     */
    private String mSelfAvatar;
    /**
     * Only the group constructor sets this to true; onBindViewHolder also needs a valid mGroup
     * before it takes the group path.
     */
    private boolean mIsGroup = false;
    private ServerGroup mGroup;
    private Realm mRealm;
    /**
     * Gap of 5*60*1000 = 300000 between consecutive timestamps at which a new date header is
     * shown, in the same unit as getTimeStamp().
     */
    private static final int MAX_TIME = 5*60*1000;
    private ChatSession mChatSession;
    /**
     * Master switch for sender names; when false, every row type hides its name view in the group
     * path.
     */
    private boolean mIsShowName = true;

    /**
     * Single-chat constructor: listGuid is stored as the display name until setDisplayName
     * replaces it, and the avatar used for the local uid's messages is read once here.
     */
    public MessageListAdapter(Context context, RealmResults<RealmImMessage> conversations, String listGuid) {
        mContext = context;
        mRealmMessageResults = conversations;
        mDisplayName = listGuid;

        // The storage is started before getPersonalInfo is read and stopped right after, so it
        // stays open only for this one lookup; a null result leaves mSelfAvatar unset and those
        // rows show the default avatar.
        PersonalInfoRepository personalInfoStorage = PersonalInfoStorage.newInstance();
        personalInfoStorage.start();
        PersonalInfo personalInfo = personalInfoStorage.getPersonalInfo();
        if (personalInfo != null) {
            mSelfAvatar = personalInfo.getAvatarThumbnailUrl();
        }
        personalInfoStorage.stop();
    }

    /**
     * Group constructor; mDisplayName and mSelfAvatar stay unset because the group bind path takes
     * names and icons from the member list instead.
     */
    public MessageListAdapter(Context context, RealmResults<RealmImMessage> conversations, boolean isGroup, ServerGroup group, boolean isShowName) {
        mContext = context;
        mRealmMessageResults = conversations;
        mIsGroup = isGroup;
        mGroup = group;
        mIsShowName = isShowName;
    }

    /**
     * Redraws all rows, because the name is written into every row the other party sent.
     */
    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the list, so rows already on screen change only when they are bound again.
     */
    public void setShowName(boolean showName) {
        mIsShowName = showName;
    }

    /**
     * Does not notify the list; visible rows pick up the new URL on their next bind.
     */
    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    /**
     * Swaps the backing results and redraws everything; positions from the old results are no
     * longer valid after this call.
     */
    public void setMessages(RealmResults<RealmImMessage> conversations) {
        mRealmMessageResults = conversations;
        notifyDataSetChanged();
    }

    public void setChatSession(ChatSession chatSession) {
        mChatSession = chatSession;
    }

    /**
     * Stores the Realm; for a single chat the method returns right after storing it.
     */
    public void setRealm(Realm realm) {
        mRealm = realm;
        if (!mIsGroup) {
            return;
        }
        if (!mRealm.isClosed()) {
        }

    }

    /**
     * Rows with type 6 become info rows. Otherwise the state picks received text, received or sent
     * file, or received or sent card, and the type then picks image (2), video (3) or voice (4)
     * inside the file states. Example: type 2 in MESSAGE_STATUS_FILE_SENDING gives
     * MESSAGE_TYPE_SEND_IMG.
     */
    @Override
    public int getItemViewType(int position) {
        RealmImMessage msg = mRealmMessageResults.get(position);
        // Message types: 2 image, 3 video, 4 voice, 6 info
        if (msg.getType() == 6) {
            return MESSAGE_TYPE_INFO;
        } else {
            if (msg.getState() == CommonValue.MESSAGE_STATUS_TEXT_RECVED) {
                return MESSAGE_TYPE_RECV_TEXT;
            } else if (msg.getState() == CommonValue.MESSAGE_STATUS_FILE_RECVED
                    || msg.getState() == CommonValue.MESSAGE_STATUS_FILE_RECV_FAILED
                    || msg.getState() == CommonValue.MESSAGE_STATUS_FILE_RECVING
                    || msg.getState() == CommonValue.MESSAGE_STATUS_FILE_RECV_INVIT) {
                if (msg.getType() == 2) {
                    return MESSAGE_TYPE_RECV_IMG;
                } else if (msg.getType() == 3) {
                    return MESSAGE_TYPE_RECV_VIDEO;
                } else if (msg.getType() == 4) {
                    return MESSAGE_TYPE_RECV_AUDIO;
                }
            } else if (msg.getState() == CommonValue.MESSAGE_STATUS_FILE_SENDING
                    || msg.getState() == CommonValue.MESSAGE_STATUS_FILE_SEND_OK
                    || msg.getState() == CommonValue.MESSAGE_STATUS_FILE_SEND_FAILED) {
                if (msg.getType() == 2) {
                    return MESSAGE_TYPE_SEND_IMG;
                } else if (msg.getType() == 3) {
                    return MESSAGE_TYPE_SEND_VIDEO;
                } else if (msg.getType() == 4) {
                    return MESSAGE_TYPE_SEND_AUDIO;
                }
            } else if (msg.getState() == CommonValue.MESSAGE_STATUS_CARD_RECVED) {
                return MESSAGE_TYPE_RECV_CARD;
            } else if (msg.getState() == CommonValue.MESSAGE_STATUS_CARD_SEND_FAILED || msg.getState() == CommonValue.MESSAGE_STATUS_CARD_SEND_OK) {
                return MESSAGE_TYPE_SEND_CARD;
            }
            // Reached by any state not listed above, and by file states whose type is not 2, 3 or
            // 4; all of these render as sent text.
            return MESSAGE_TYPE_SEND_TEXT;
        }
    }

    /**
     * Sent and received images share ImageHolder with videos of the same direction, and only the
     * layout differs; bindImageHolder later tells image from video by type 3.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        if (viewType == MESSAGE_TYPE_SEND_TEXT) {
            vh = new TextViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_msg_send, parent, false));
        } else if (viewType == MESSAGE_TYPE_RECV_TEXT) {
            vh = new TextViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_msg_recv, parent, false));
        } else if (viewType == MESSAGE_TYPE_INFO) {
            vh = new InfoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_msg_info, parent, false));
        } else if (viewType == MESSAGE_TYPE_RECV_VIDEO || viewType == MESSAGE_TYPE_RECV_IMG) {
            vh = new ImageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_msg_recv_img, parent, false));
        } else if (viewType == MESSAGE_TYPE_SEND_IMG || viewType == MESSAGE_TYPE_SEND_VIDEO) {
            vh = new ImageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_msg_send_img, parent, false));
        } else if (viewType == MESSAGE_TYPE_SEND_AUDIO) {
            vh = new VoiceHolder(LayoutInflater.from(mContext).inflate(R.layout.item_voice_send, parent, false));
        } else if (viewType == MESSAGE_TYPE_RECV_AUDIO) {
            vh = new VoiceHolder(LayoutInflater.from(mContext).inflate(R.layout.item_voice_recv, parent, false));
        } else if (viewType == MESSAGE_TYPE_RECV_CARD) {
            vh = new CardHolder(LayoutInflater.from(mContext).inflate(R.layout.item_msg_card_recv, parent, false));
        } else if (viewType == MESSAGE_TYPE_SEND_CARD) {
            vh = new CardHolder(LayoutInflater.from(mContext).inflate(R.layout.item_msg_card_send, parent, false));
        }
        return vh;
    }

    /**
     * The group path needs mGroup still valid in Realm, because it reads the member list through
     * it; a group adapter whose group is no longer valid falls back to the single-chat path with
     * its unset name and avatars.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RealmImMessage msg = mRealmMessageResults.get(position);
        if (mIsGroup && mGroup != null && mGroup.isValid()) {
            bindMessage(msg, position, holder, mGroup.realmGet$groupMembers());
        } else {
            bindMessage(msg, position, holder);
        }
    }


    /**
     * Group bind: resolves the sender once through getMemberInfo, fills the fields for the
     * holder's class, and loads the resolved icon into whichever avatar view the holder has.
     */
    private void bindMessage(RealmImMessage msg, int pos, RecyclerView.ViewHolder holder, RealmList<GroupMember> groupMember) {

        // Done before the holder check, so info rows also pay for the member scan even though they
        // show no name or avatar.
        GroupMemberInfo info = getMemberInfo(msg.getSenderUid(), groupMember, msg);
        ImageView avatar = null;
        if (holder instanceof TextViewHolder) {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            textViewHolder.content.setText(msg.getContent());
            // Position 0 always shows its date, and it also has no previous message to pass to
            // shouleShowDate.
            if ( pos >= 1 ) {
                RealmImMessage lastItem = mRealmMessageResults.get(pos - 1);
                if (shouleShowDate(msg, lastItem, pos)) {
                    textViewHolder.date.setVisibility(View.VISIBLE);
                } else {
                    textViewHolder.date.setVisibility(View.GONE);
                }
            } else {
                textViewHolder.date.setVisibility(View.VISIBLE);
            }
            // INVISIBLE rather than GONE keeps the failure icon's space, so the bubble does not
            // shift when a message fails.
            textViewHolder.isSucceed.setVisibility( isMessageFailed(msg.getState()) ? View.VISIBLE : View.INVISIBLE);
            // The date text is set even when the view is hidden, so showing it again needs no
            // rebind.
            textViewHolder.date.setText(CallLogUtils.getTimeStringX(mContext, msg.getTimeStamp(), false));

            if (!mIsShowName) {
                textViewHolder.displayName.setVisibility(View.GONE);
            } else {
                // The name view is only changed for messages not from the local user, so that view
                // keeps whatever visibility the layout or an earlier bind gave it.
                if (!JusImUtils.isSelfMsg(msg.getSenderUid())) {
                    textViewHolder.displayName.setVisibility(View.VISIBLE);
                    textViewHolder.displayName.setText(info.getShowName());
                }
            }
            avatar = textViewHolder.icon;
        }  else if (holder instanceof InfoViewHolder) {
            InfoViewHolder infoViewHolder = (InfoViewHolder) holder;
            infoViewHolder.content.setText("" + msg.getContent());
        } else if (holder instanceof ImageHolder) {


            ImageHolder imageHolder = (ImageHolder) holder;
            bindImageHolder(imageHolder, msg);

            if ( pos >= 1 ) {
                RealmImMessage lastItem = mRealmMessageResults.get(pos - 1);
                if (shouleShowDate(msg, lastItem, pos)) {
                    imageHolder.date.setVisibility(View.VISIBLE);
                } else {
                    imageHolder.date.setVisibility(View.GONE);
                }
            } else {
                imageHolder.date.setVisibility(View.VISIBLE);
            }


            imageHolder.date.setText(CallLogUtils.getTimeStringX(mContext, msg.getTimeStamp(), false));
            if (!mIsShowName) {
                imageHolder.displayName.setVisibility(View.GONE);
            } else {
                if (!JusImUtils.isSelfMsg(msg.getSenderUid())) {
                    imageHolder.displayName.setVisibility(View.VISIBLE);
                    imageHolder.displayName.setText(info.getShowName());
                }
            }
            avatar = imageHolder.icon;
        } else if (holder instanceof VoiceHolder) {
            VoiceHolder voiceHolder = (VoiceHolder) holder;

            // Shows the stored duration followed by two apostrophes, for example "12''" for a
            // duration of 12.
            voiceHolder.content.setText(msg.getFileDuration()+"''");

            if (pos >= 1) {
                RealmImMessage lastItem = mRealmMessageResults.get(pos - 1);
                if (shouleShowDate(msg, lastItem, pos)) {
                    voiceHolder.date.setVisibility(View.VISIBLE);
                } else {
                    voiceHolder.date.setVisibility(View.GONE);
                }
            } else {
                voiceHolder.date.setVisibility(View.VISIBLE);
            }
            // A new listener is set on every bind, so a recycled row always plays the message now
            // bound to it.
            voiceHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap while any clip is playing only stops it, even when the tap lands on a
                    // different voice row; a second tap then starts the new one.
                    if (AudioUtils.getInstance().isPlaying()) {
                        AudioUtils.getInstance().stopPlay();
                    } else {
                        // setData must run before startPlay, so the shared listener's onStartPlay
                        // animates this row's icon and picks the side from this message's sender.
                        mMediaPlayerCallBack.setData(voiceHolder.playVoice, msg);
                        AudioUtils.getInstance().startPlay(msg.getFilePath(), mMediaPlayerCallBack);
                    }
                }
            });
            voiceHolder.date.setText(CallLogUtils.getTimeStringX(mContext, msg.getTimeStamp(), false));
            // The spinner shows only while the file is being received or sent.
            if (msg.getState() == CommonValue.MESSAGE_STATUS_FILE_RECVING
                    || msg.getState() == CommonValue.MESSAGE_STATUS_FILE_SENDING) {
                voiceHolder.progress.setVisibility(View.VISIBLE);
            } else {
                voiceHolder.progress.setVisibility(View.INVISIBLE);
            }
            if (!mIsShowName) {
                voiceHolder.displayName.setVisibility(View.GONE);
            } else {
                // This path runs only when mIsGroup is true, so this check always passes here.
                if (mIsGroup) {
                    if (!JusImUtils.isSelfMsg(msg.getSenderUid())) {
                        voiceHolder.displayName.setVisibility(View.VISIBLE);
                        voiceHolder.displayName.setText(info.getShowName());
                    }
                }
            }
            avatar = voiceHolder.icon;
        } else if (holder instanceof CardHolder) {
            CardHolder cardHolder = (CardHolder) holder;
            bindCard(cardHolder, msg, pos);
            if (!mIsShowName) {
                cardHolder.displayName.setVisibility(View.GONE);
            } else {
                if (mIsGroup) {
                    if (!JusImUtils.isSelfMsg(msg.getSenderUid())) {
                        cardHolder.displayName.setVisibility(View.VISIBLE);
                        cardHolder.displayName.setText(info.getShowName());
                    }
                }
            }
            avatar = cardHolder.icon;
        }

        // Info rows set no avatar view, so they skip icon loading.
        if (avatar != null) {
            if (!TextUtils.isEmpty(info.getIcon())) {
                Picasso.with(mContext)
                        .load(Uri.parse("http://" + info.getIcon()))
                        .placeholder(R.mipmap.ic_img_blueman_nor)
                        .into(avatar);
            } else {
                avatar.setImageResource(R.mipmap.ic_img_blueman_nor);
            }
        }
    }


    /**
     * Single-chat bind: the sender is compared with MtcUe.Mtc_UeGetUid() to hide the name on the
     * local user's rows and to choose between mSelfAvatar and mAvatar; every other row gets
     * mDisplayName.
     */
    private void bindMessage(RealmImMessage msg, int pos, RecyclerView.ViewHolder holder) {
        ImageView avatar = null;
        if (holder instanceof TextViewHolder) {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            if ( pos >= 1 ) {
                RealmImMessage lastItem = mRealmMessageResults.get(pos - 1);
                if (shouleShowDate(msg, lastItem, pos)) {
                    textViewHolder.date.setVisibility(View.VISIBLE);
                } else {
                    textViewHolder.date.setVisibility(View.GONE);
                }
            } else {
                textViewHolder.date.setVisibility(View.VISIBLE);
            }
            textViewHolder.isSucceed.setVisibility( isMessageFailed(msg.getState()) ? View.VISIBLE : View.INVISIBLE);
            textViewHolder.content.setText(msg.getContent());
            textViewHolder.date.setText(CallLogUtils.getTimeStringX(mContext, msg.getTimeStamp(), false));
            // Unlike the group path, both branches set visibility, so a recycled row never keeps a
            // name view from its previous message.
            if (TextUtils.equals(msg.getSenderUid(), MtcUe.Mtc_UeGetUid())) {
                textViewHolder.displayName.setVisibility(View.GONE);
            } else {
                textViewHolder.displayName.setVisibility(View.VISIBLE);
                textViewHolder.displayName.setText(mDisplayName);
            }
            avatar = textViewHolder.icon;
        }  else if (holder instanceof InfoViewHolder) {
            InfoViewHolder infoViewHolder = (InfoViewHolder) holder;
            infoViewHolder.content.setText(msg.getContent());
        } else if (holder instanceof ImageHolder) {


            ImageHolder imageHolder = (ImageHolder) holder;

            if ( pos >= 1 ) {
                RealmImMessage lastItem = mRealmMessageResults.get(pos - 1);
                if (shouleShowDate(msg, lastItem, pos)) {
                    imageHolder.date.setVisibility(View.VISIBLE);
                } else {
                    imageHolder.date.setVisibility(View.GONE);
                }
            } else {
                imageHolder.date.setVisibility(View.VISIBLE);
            }


            // In this overload the date is handled before the image helper runs; both steps touch
            // different views, so the order does not change the result.
            bindImageHolder(imageHolder, msg);
            if (TextUtils.equals(msg.getSenderUid(), MtcUe.Mtc_UeGetUid())) {
                imageHolder.displayName.setVisibility(View.GONE);
            } else {
                imageHolder.displayName.setVisibility(View.VISIBLE);
                imageHolder.displayName.setText(mDisplayName);
            }

            avatar = imageHolder.icon;
        } else if (holder instanceof VoiceHolder) {
            VoiceHolder voiceHolder = (VoiceHolder) holder;

            voiceHolder.content.setText(msg.getFileDuration()+"''");

            if (pos >= 1) {
                RealmImMessage lastItem = mRealmMessageResults.get(pos - 1);
                if (shouleShowDate(msg, lastItem, pos)) {
                    voiceHolder.date.setVisibility(View.VISIBLE);
                } else {
                    voiceHolder.date.setVisibility(View.GONE);
                }
            } else {
                voiceHolder.date.setVisibility(View.VISIBLE);
            }
            voiceHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AudioUtils.getInstance().isPlaying()) {
                        AudioUtils.getInstance().stopPlay();
                    } else {
                        mMediaPlayerCallBack.setData(voiceHolder.playVoice, msg);
                        AudioUtils.getInstance().startPlay(msg.getFilePath(), mMediaPlayerCallBack);
                    }
                }
            });
            voiceHolder.date.setText(CallLogUtils.getTimeStringX(mContext, msg.getTimeStamp(), false));
            if (msg.getState() == CommonValue.MESSAGE_STATUS_FILE_RECVING || msg.getState() == CommonValue.MESSAGE_STATUS_FILE_SENDING) {
                voiceHolder.progress.setVisibility(View.VISIBLE);
            } else {
                voiceHolder.progress.setVisibility(View.INVISIBLE);
            }
            if (TextUtils.equals(msg.getSenderUid(), MtcUe.Mtc_UeGetUid())) {
                voiceHolder.displayName.setVisibility(View.GONE);
            } else {
                voiceHolder.displayName.setText(mDisplayName);
                voiceHolder.displayName.setVisibility(View.VISIBLE);
            }
            avatar = voiceHolder.icon;
        } else if (holder instanceof CardHolder) {
            CardHolder cardHolder = (CardHolder) holder;
            bindCard(cardHolder, msg, pos);
            if (TextUtils.equals(msg.getSenderUid(), MtcUe.Mtc_UeGetUid())) {
                cardHolder.displayName.setVisibility(View.GONE);
            } else {
                cardHolder.displayName.setVisibility(View.VISIBLE);
                cardHolder.displayName.setText(mDisplayName);
            }
            avatar = cardHolder.icon;
        }


        // The avatar URL defaults to the other party's and is replaced by mSelfAvatar only for
        // rows whose sender uid equals MtcUe.Mtc_UeGetUid(); an empty result shows the default
        // image without a network request.
        if (avatar != null) {
            String imgUrl = mAvatar;
            if (TextUtils.equals(msg.getSenderUid(), MtcUe.Mtc_UeGetUid())) {
                imgUrl = mSelfAvatar;
            }
            if (TextUtils.isEmpty(imgUrl)) {
                avatar.setImageResource(R.mipmap.ic_img_blueman_nor);
            } else {
                Picasso.with(mContext)
                        .load(Uri.parse("http://" + imgUrl))
                        .placeholder(R.mipmap.ic_img_blueman_nor)
                        .into(avatar);
            }
        }
    }


    /**
     * Size of the live results, which the list queries each time it lays out.
     */
    @Override
    public int getItemCount() {
        return mRealmMessageResults.size();
    }

    /**
     * Same effect as setMessages: replaces the results and redraws every row.
     */
    public void setConversations(RealmResults<RealmImMessage> element) {
        mRealmMessageResults = element;
        notifyDataSetChanged();
    }

    /**
     * The card's title, content, date and type icon, alike in group and single chats.
     */
    private void bindCard(CardHolder cardHolder, RealmImMessage msg, int pos) {
        cardHolder.cardTitle.setText("" + msg.getCardTitle());
        // Types 7 and 9 show a fixed label instead of the stored card content; all other types
        // show getCardContent(), with "" + turning a null into the text "null".
        if (msg.getType() == 7) {
            cardHolder.cardContent.setText("群投票");
        } else if (msg.getType() == 9) {
            cardHolder.cardContent.setText("群活动");
        } else {
            cardHolder.cardContent.setText("" + msg.getCardContent());
        }
        // The pos < 1 test comes first, so position 0 shows its date and never reads index -1.
        cardHolder.date.setVisibility(pos < 1 || shouleShowDate(msg, mRealmMessageResults.get(pos - 1), pos) ? View.VISIBLE : View.GONE);
        cardHolder.date.setText(CallLogUtils.getTimeStringX(mContext, msg.getTimeStamp(), false));
        boolean isSelf = TextUtils.equals(msg.getSenderUid(), MtcUe.Mtc_UeGetUid());
        // findViewById returns null when the inflated card layout has no type_img view, so this
        // check lets a layout leave it out.
        if (cardHolder.typeImg != null) {
            cardHolder.typeImg.setImageResource(getCardImgByType(msg.getType(), isSelf));
        }
    }

    /**
     * Fills the image or video bubble: the thumbnail, the spinner, and for video the duration plus
     * one of three overlays (download icon, percentage, play icon), chosen by state. It finishes
     * with the failure icon.
     */
    private void bindImageHolder(ImageHolder holder, RealmImMessage msg) {
        // The application context keeps the Glide request tied to the app rather than to the
        // screen context; DiskCacheStrategy.SOURCE caches the loaded source data on disk.
        Glide.with(mContext.getApplicationContext()).load(msg.getThumbPath()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.img);

        if (msg.getState() == CommonValue.MESSAGE_STATUS_FILE_RECVING || msg.getState() == CommonValue.MESSAGE_STATUS_FILE_SENDING) {
            holder.progress.setVisibility(View.VISIBLE);
        } else {
            holder.progress.setVisibility(View.INVISIBLE);
        }

        // Type 3 is video; only video rows show a duration and the play-icon overlay.
        if (msg.getType() == 3) {
            holder.mediaDuration.setVisibility(View.VISIBLE);
            String duration = msg.getFileDuration();
            // An empty or null duration becomes "0", so the label reads "0''" rather than
            // "null''".
            if (TextUtils.isEmpty(duration)) {
                duration = "0";
            }
            holder.mediaDuration.setText(duration+"''");
            // The invite state shows the download icon, the two transfer states show a percentage,
            // and every other state shows the play icon.
            if (msg.getState() == CommonValue.MESSAGE_STATUS_FILE_RECV_INVIT) {
                // 未下载
                holder.isDownload.setVisibility(View.VISIBLE);
                holder.isVideo.setVisibility(View.GONE);
                holder.tvProgress.setVisibility(View.GONE);
            } else if (msg.getState() == CommonValue.MESSAGE_STATUS_FILE_RECVING || msg.getState() == CommonValue.MESSAGE_STATUS_FILE_SENDING) {
                // 显示进度
                holder.isVideo.setVisibility(View.GONE);
                holder.isDownload.setVisibility(View.GONE);
                holder.tvProgress.setVisibility(View.VISIBLE);
                // A null progress reads "0%"; a value of 42 reads "42%".
                if (msg.getProgress() == null) {
                    holder.tvProgress.setText("0%");
                } else {
                    holder.tvProgress.setText(msg.getProgress() + "%");
                }
            } else {
                holder.isVideo.setVisibility(View.VISIBLE);
                holder.isDownload.setVisibility(View.GONE);
                holder.tvProgress.setVisibility(View.GONE);
            }
        } else {
            holder.mediaDuration.setVisibility(View.GONE);
            holder.isVideo.setVisibility(View.GONE);
            // Images hide the duration and video icon, then use the same invite and transfer rules
            // as video, with no icon once the transfer is over.
            if (msg.getState() == CommonValue.MESSAGE_STATUS_FILE_RECV_INVIT) {
                // 未下载
                holder.isDownload.setVisibility(View.VISIBLE);
                holder.tvProgress.setVisibility(View.GONE);
            } else if (msg.getState() == CommonValue.MESSAGE_STATUS_FILE_RECVING || msg.getState() == CommonValue.MESSAGE_STATUS_FILE_SENDING) {
                // 显示进度
                holder.isDownload.setVisibility(View.GONE);
                holder.tvProgress.setVisibility(View.VISIBLE);
                if (msg.getProgress() == null) {
                    holder.tvProgress.setText("0%");
                } else {
                    holder.tvProgress.setText(msg.getProgress() + "%");
                }
            } else {
                holder.tvProgress.setVisibility(View.GONE);
                holder.isDownload.setVisibility(View.GONE);
            }
        }

        holder.isSucceed.setVisibility(  isMessageFailed(msg.getState()) ? View.VISIBLE : View.INVISIBLE );
    }

    /**
     * Position is passed in so that every position divisible by 10 shows a date regardless of
     * time. Otherwise the date shows when this message is at least MAX_TIME after the previous
     * one. Example: at position 7, timestamps 1000 and 301000 differ by 300000, so the date shows;
     * at 299999 it is hidden. Callers handle position 0 before calling.
     */
    private boolean shouleShowDate(RealmImMessage msg, RealmImMessage lastItem, int pos) {
        if (pos % 10 == 0) {
            return true;
        }
        return msg.getTimeStamp() - lastItem.getTimeStamp() >= MAX_TIME;
    }

    /**
     * Any of the three failure states counts as failed: failed file receive, failed file send and
     * failed text send; card failures are not in this set.
     */
    private boolean isMessageFailed(int state) {
        return state == CommonValue.MESSAGE_STATUS_FILE_RECV_FAILED ||
                state == CommonValue.MESSAGE_STATUS_FILE_SEND_FAILED ||
                state == CommonValue.MESSAGE_STATUS_TEXT_SEND_FAILED;
    }

    /**
     * Views are looked up once per holder so each bind only sets values; the sent and received
     * text layouts must both define these ids.
     */
    public class TextViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView content;
        TextView date;
        TextView displayName;
        ImageView isSucceed;

        public TextViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.people_icon);
            content = (TextView) itemView.findViewById(R.id.text_content);
            date = (TextView) itemView.findViewById(R.id.date);
            displayName = (TextView) itemView.findViewById(R.id.display_name);
            isSucceed = (ImageView) itemView.findViewById(R.id.msg_failed);
        }
    }

    /**
     * Info rows carry only centred text, with no date, name or avatar.
     */
    public class InfoViewHolder extends RecyclerView.ViewHolder {
        TextView content;

        public InfoViewHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.text_content);
        }
    }

    /**
     * Shared by sent and received images and videos; bindImageHolder and both bind paths decide
     * which of these views are visible.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        ImageView icon;

        ImageView img;
        TextView date;
        TextView displayName;
        ProgressBar progress;
        ImageView isSucceed;
        TextView mediaDuration;
        ImageView isVideo;
        ImageView isDownload;
        TextView tvProgress;
        View background;

        public ImageHolder(View itemView) {
            super(itemView);

            tvProgress = (TextView) itemView.findViewById(R.id.tv_progress);
            isDownload = (ImageView) itemView.findViewById(R.id.is_download);
            icon = (ImageView) itemView.findViewById(R.id.people_icon);
            img = (ImageView) itemView.findViewById(R.id.tv_image);
            date = (TextView) itemView.findViewById(R.id.date);
            displayName = (TextView) itemView.findViewById(R.id.display_name);
            progress = (ProgressBar) itemView.findViewById(R.id.progress);
            isSucceed = (ImageView) itemView.findViewById(R.id.msg_failed);
            isVideo = (ImageView) itemView.findViewById(R.id.is_video);
            mediaDuration = (TextView) itemView.findViewById(R.id.video_duration);

        }
    }

    /**
     * Voice bubble; layout is the tap target and playVoice is the icon the shared player listener
     * animates.
     */
    public class VoiceHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView content;
        TextView date;
        TextView displayName;
        ProgressBar progress;
        ImageView playVoice;
        LinearLayout layout;
        ImageView isSucceed;

        public VoiceHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.people_icon);
            content = (TextView) itemView.findViewById(R.id.duration);
            date = (TextView) itemView.findViewById(R.id.date);
            progress = (ProgressBar) itemView.findViewById(R.id.progress);
            playVoice = (ImageView) itemView.findViewById(R.id.paly_voice);
            layout = (LinearLayout) itemView.findViewById(R.id.voice_layout);
            displayName = (TextView) itemView.findViewById(R.id.display_name);
            isSucceed = (ImageView) itemView.findViewById(R.id.msg_failed);
        }

    }

    /**
     * One listener for all voice rows; its fields hold only the most recently started row, so
     * onStopPlay resets that row's icon to the still image for its side.
     */
    private final AudioUtils.AudioPlayerListener mMediaPlayerCallBack = new AudioUtils.AudioPlayerListener() {
        ImageView imageView;
        AnimationDrawable animationDrawable;
        RealmImMessage message;
        @Override
        public void setData(ImageView imageView, boolean isPlaying) {

        }
        // Not part of the listener interface; it is reachable only because the field is typed as
        // this anonymous class's object inside the adapter, and it must be called before
        // startPlay.
        public void setData(ImageView imageView,RealmImMessage message) {
            this.imageView = imageView;
            this.message = message;
        }
        // Sent and received bubbles use mirrored animations chosen by sender uid; the drawable
        // just set is cast to AnimationDrawable, so both resources must be animation lists.
        @Override
        public void onStartPlay() {
            if (TextUtils.equals(message.getSenderUid(), MtcUe.Mtc_UeGetUid())) {
                imageView.setImageResource(R.drawable.animation_voice_play_right);
            } else {
                imageView.setImageResource(R.drawable.animation_voice_play_left);
            }
            animationDrawable =  (AnimationDrawable)imageView.getDrawable();
            animationDrawable.start();
        }

        @Override
        public void onStopPlay() {
            // The null check covers a stop that arrives before any animation was started.
            if(animationDrawable!=null) {
                animationDrawable.stop();
            }
            if (TextUtils.equals(message.getSenderUid(), MtcUe.Mtc_UeGetUid())) {
                imageView.setImageResource(R.drawable.voice_2_three_3);
            } else {
                imageView.setImageResource(R.drawable.voice_three_3);
            }
        }
    };



    /**
     * Card rows; typeImg may be absent from a layout, which bindCard allows for.
     */
    public class CardHolder extends RecyclerView.ViewHolder {
        CircleImageView icon;
        TextView cardTitle;
        ImageView typeImg;
        TextView cardContent;
        TextView date;
        TextView displayName;


        public CardHolder(View itemView) {
            super(itemView);
            icon = (CircleImageView) itemView.findViewById(R.id.people_icon);
            date = (TextView) itemView.findViewById(R.id.date);
            displayName = (TextView) itemView.findViewById(R.id.display_name);
            cardTitle = (TextView) itemView.findViewById(R.id.card_title);
            cardContent = (TextView) itemView.findViewById(R.id.card_content);
            typeImg = (ImageView) itemView.findViewById(R.id.type_img);
        }
    }

    /**
     * Types 8, 7 and 9 each map to a sent or a received icon, chosen by whether the sender uid
     * equals MtcUe.Mtc_UeGetUid(); any other type returns -1.
     */
    private int getCardImgByType(int type, boolean isSend) {
        int cardImgId = -1;
        switch (type) {
            case 8:
                if (isSend) {
                    cardImgId = R.drawable.all_notice;
                } else {
                    cardImgId = R.drawable.all_msg_on;
                }
                break;
            case 7:
                if (isSend) {
                    cardImgId = R.drawable.all_vote;
                } else {
                    cardImgId = R.drawable.all_vote_on;
                }
                break;
            case 9:
                if (isSend) {
                    cardImgId = R.drawable.all_activity;
                } else {
                    cardImgId = R.drawable.all_activity_on;
                }
                break;
        }

        return cardImgId;
    }


    /**
     * Starts with the display name stored on the message, then scans the members in order and
     * takes the icon and name of the first uid match. If no member matches, the icon is left as a
     * new GroupMemberInfo holds it and the message name stays. The scan is linear and runs on
     * every bind.
     */
    private GroupMemberInfo getMemberInfo(String uid, RealmList<GroupMember> groupMember, RealmImMessage msg) {
        GroupMemberInfo info = new GroupMemberInfo();
        info.setShowName(msg.getDisplayName());
        for (int i = 0; i < groupMember.size(); i++) {
            GroupMember member = groupMember.get(i);
            if (TextUtils.equals(uid, member.getUid()) ) {
                info.setIcon(member.getAvatarThumbnailUrl());
                info.setShowName(member.getDisplayName());
                break;
            }
        }
        return info;
    }

}
