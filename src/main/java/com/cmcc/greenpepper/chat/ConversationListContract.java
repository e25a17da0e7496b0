/*
 * Pairs the conversation list's view and presenter interfaces. The presenter receives row
 * positions from user actions and answers through View callbacks, either with a refreshed list or
 * with the peer to open.
 */
package com.cmcc.greenpepper.chat;

import com.zenrimex.common.BasePresenter;
import com.zenrimex.common.BaseView;
import com.zenrimex.domain.entity.Conversation;

import java.util.List;

public class ConversationListContract {
    interface View extends BaseView {
        void onConversationListUpdated(List<Conversation> conversationList);

        void onShowChat(String peerUid, String peerPhone);
    }

    public interface Presenter extends BasePresenter<View> {
        void openConversation(int position);

        void deleteConversation(int position);
    }
}
