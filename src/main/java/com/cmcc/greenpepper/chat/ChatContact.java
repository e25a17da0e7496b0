/*
 * Declares the two-way contract for a chat screen. View is what the presenter calls to update the
 * screen and read input. Presenter is what the screen calls for user actions.
 */
package com.cmcc.greenpepper.chat;

import com.zenrimex.common.BasePresenter;
import com.zenrimex.common.BaseView;

import java.util.List;

public class ChatContact {

  interface View extends BaseView {

    void onTitleUpdated(String title);

    void onErrorOccurred(String errMsg);

    void onMessageListUpdated(List<MessageModel> messageModelList);

    /**
     * Returns the current text input, which the presenter reads when sending a text message.
     */
    String onGetInput();

    void onClearInput();

    void onShowCallSelector();

  }

  public interface Presenter extends BasePresenter<View> {

    /**
     * peerNumber is used only when targetID is not a group id.
     */
    void setIdentity(String targetID, String peerNumber);

    void sendTextMessage();

    void sendVideoMessage(String localPath);

    void sendImageMessage(String localPath);

    void sendAudioMessage(String localPath);

    /**
     * position indexes the list most recently passed to onMessageListUpdated.
     */
    void messageShowed(int position);

    void tryCall();

    void voiceCall();

    void videoCall();
  }
}
