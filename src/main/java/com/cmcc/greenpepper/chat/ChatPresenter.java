/*
 * Runs the chat screen. setIdentity loads the chat through an interactor, and ChatObserver stores
 * the mapped ChatModel and pushes the title and messages to the view. The send, download and call
 * methods branch on whether the loaded model is a group chat, addressing either the group id or
 * the peer user. They do nothing until the model has arrived. setView must come before setIdentity
 * or sendTextMessage, because results and input pass through mView. destroy disposes the four
 * interactors and drops the view.
 */
package com.cmcc.greenpepper.chat;

import com.zenrimex.data.entity.mapper.PhoneAccountFormatter;
import com.zenrimex.domain.entity.Chat;
import com.zenrimex.domain.entity.Group;
import com.zenrimex.domain.interactor.ChatGetInstance;
import com.zenrimex.domain.interactor.ChatReceiveFile;
import com.zenrimex.domain.interactor.ChatSendFile;
import com.zenrimex.domain.interactor.ChatSendMessage;
import com.zenrimex.domain.interactor.DefaultObserver;
import com.zenrimex.domain.utils.StringUtils;
import com.zenrimex.jccomponent.multicall.JCMultiCallManager;
import com.zenrimex.jccomponent.multicall.model.JCMultiCallInfo;
import com.zenrimex.jccomponent.multicall.model.JCParticipantExtraInfo;
import com.zenrimex.mapper.ChatModelDataMapper;
import com.cyvabex.cloud.lemon.MtcUser;
import com.cyvabex.ui.MtcCallDelegate;
import com.cyvabex.ui.MtcThemeColor;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class ChatPresenter implements ChatContact.Presenter {

    private final ChatGetInstance mChatGetInstance;

    private final ChatSendMessage mChatSendMessage;

    private final ChatSendFile mChatSendFile;

    private final ChatReceiveFile mChatReceiveFile;

    private final PhoneAccountFormatter mPhoneAccountFormatter;

    private final ChatModelDataMapper mChatModelDataMapper;

    private ChatContact.View mView;

    /**
     * Null until ChatObserver.onNext runs, and every action method checks it first.
     */
    private ChatModel mChatModel;


    @Inject
    ChatPresenter(ChatGetInstance chatGetInstance,
                  ChatSendMessage chatSendMessage,
                  ChatSendFile chatSendFile,
                  ChatReceiveFile chatReceiveFile,
                  PhoneAccountFormatter phoneAccountFormatter,
                  ChatModelDataMapper chatModelDataMapper) {
        mChatGetInstance = chatGetInstance;
        mChatSendMessage = chatSendMessage;
        mChatSendFile = chatSendFile;
        mChatReceiveFile = chatReceiveFile;
        mPhoneAccountFormatter = phoneAccountFormatter;
        mChatModelDataMapper = chatModelDataMapper;
    }

    @Override
    public void setView(ChatContact.View view) {
        mView = view;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // The interactors are disposed before mView is cleared. An observer that fired after the
        // view was cleared would dereference a null mView.
        mChatSendMessage.dispose();
        mChatGetInstance.dispose();
        mChatSendFile.dispose();
        mChatReceiveFile.dispose();
        mView = null;
    }

    @Override
    public void setIdentity(String targetID, String peerNumber) {
        // For example, a group id loads with forGroup(targetID) and ignores peerNumber. Any other
        // id loads with forUser(targetID, peerNumber).
        mChatGetInstance.execute(new ChatObserver(),
                Group.isGroupId(targetID) ? ChatGetInstance.Params.forGroup(targetID) : ChatGetInstance.Params.forUser(targetID, peerNumber));
    }

    @Override
    public void sendTextMessage() {
        // The input is read before the model check, so mView must be set even when no chat has
        // loaded.
        String content = mView.onGetInput();
        // Nothing is sent, and the input is kept, when the model is not loaded or the text is
        // empty.
        if (mChatModel != null && !StringUtils.isEmpty(content)) {
            if (mChatModel.isGroupChat()) {
                mChatSendMessage.execute(new DefaultObserver<>(), ChatSendMessage.Params.textToGroup(mChatModel.getTargetUid(), content));
            } else {
                mChatSendMessage.execute(new DefaultObserver<>(), ChatSendMessage.Params.textToUser(mChatModel.getPeerUser(), content));
            }
            // The input is cleared as soon as the send is queued. The send's result goes to a
            // DefaultObserver and is not reported to the view.
            mView.onClearInput();
        }
    }

    @Override
    public void sendVideoMessage(String localPath) {
        if (mChatModel != null) {
            if (mChatModel.isGroupChat()) {
                mChatSendFile.execute(new DefaultObserver<>(), ChatSendFile.Params.videoToGroup(mChatModel.getTargetUid(), localPath));
            } else {
                mChatSendFile.execute(new DefaultObserver<>(), ChatSendFile.Params.videoToUser(mChatModel.getPeerUser(), localPath));

            }
        }
    }

    @Override
    public void sendImageMessage(String localPath) {
        if (mChatModel != null) {
            if (mChatModel.isGroupChat()) {
                mChatSendFile.execute(new DefaultObserver<>(), ChatSendFile.Params.imageToGroup(mChatModel.getTargetUid(), localPath));
            } else {
                mChatSendFile.execute(new DefaultObserver<>(), ChatSendFile.Params.imageToUser(mChatModel.getPeerUser(), localPath));
            }
        }
    }

    @Override
    public void sendAudioMessage(String localPath) {
        if (mChatModel != null) {
            if (mChatModel.isGroupChat()) {
                mChatSendFile.execute(new DefaultObserver<>(), ChatSendFile.Params.audioToGroup(mChatModel.getTargetUid(), localPath));
            } else {
                mChatSendFile.execute(new DefaultObserver<>(), ChatSendFile.Params.audioToUser(mChatModel.getPeerUser(), localPath));
            }
        }
    }

    @Override
    public void messageShowed(int position) {
        // A position at or past the end is ignored. With three messages, position 3 does nothing.
        if (mChatModel != null && mChatModel.getMessageModelList() != null && mChatModel.getMessageModelList().size() > position) {
            MessageModel messageModel = mChatModel.getMessageModelList().get(position);
            // Only a message whose state equals 4 starts a file download, using its id, download
            // URL and image value.
            if (messageModel.getState() == 4) {
                mChatReceiveFile.execute(new DefaultObserver<>(), ChatReceiveFile.Params.forFile(messageModel.getImdnId(), messageModel.getDownloadUrl(), messageModel.getImage()));
            }
        }
    }

    @Override
    public void tryCall() {
        if (mChatModel != null) {
            // A group call joins a multi-party room keyed by the group id and titled with the chat
            // title. Video is on, adding members is off, and the current app theme is applied.
            if (mChatModel.isGroupChat()) {
                JCMultiCallInfo info = new JCMultiCallInfo(mChatModel.getTargetUid());
                info.setTitle(mChatModel.getChatTitle());
                info.setAddMemberEnabled(false);
                info.setVideoEnabled(true);
                info.setTheme(MtcThemeColor.getCurrentTheme().getAppThemeResource());
                info.setThemeDrawable(MtcThemeColor.getThemeBackground());
                JCMultiCallManager.getInstance().joinRoom(info, new JCMultiCallManager.JCMultiCallEventHandler() {
                    @Override
                    public void onRequestAddParticipant() {}

                    @Override
                    public JCParticipantExtraInfo onRequestParticipantInfo(String s) {
                        JCParticipantExtraInfo partpInfo = new JCParticipantExtraInfo();
                        return partpInfo;
                    }
                });
            } else {
                // A one-to-one chat lets the view show a selector for the call type instead of
                // calling at once.
                mView.onShowCallSelector();
            }
        }
    }

    @Override
    public void voiceCall() {
        if (mChatModel != null && !mChatModel.isGroupChat()) {
            // Dials a "phone" URI built from the peer's formatted number. The peer user must be
            // non-null. This differs from videoCall only in the boolean, false here for voice.
            MtcCallDelegate.call(MtcUser.Mtc_UserFormUriX(
                    "phone",
                    mPhoneAccountFormatter.formatPhone(mChatModel.getPeerUser().getPhone())
            ), "", false, "invoke");
        }
    }

    @Override
    public void videoCall() {
        if (mChatModel != null && !mChatModel.isGroupChat()) {
            MtcCallDelegate.call(MtcUser.Mtc_UserFormUriX(
                    "phone",
                    mPhoneAccountFormatter.formatPhone(mChatModel.getPeerUser().getPhone())
            ), "", true, "invoke");
        }
    }

    /**
     * Each emission replaces mChatModel and refreshes the view's title and message list, so a
     * later emission overwrites the earlier chat state.
     */
    private final class ChatObserver extends DefaultObserver<Chat> {

        @Override
        public void onNext(@NonNull Chat chat) {
            mChatModel = mChatModelDataMapper.transformChat(chat);
            mView.onTitleUpdated(mChatModel.getChatTitle());
            mView.onMessageListUpdated(mChatModel.getMessageModelList());
        }

        @Override
        public void onError(@NonNull Throwable e) {
            e.printStackTrace();
            // The view gets an empty message. The error details go only to the printed stack
            // trace.
            mView.onErrorOccurred("");
        }


    }
}
