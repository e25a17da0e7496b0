/*
 * Keeps the conversation list shown by the fragment and maps row positions back to conversations.
 * setView stores the view and starts the conversation query. Each emission is reduced to one entry
 * per peer uid, stored as mConversationList and pushed to the view. openConversation and
 * deleteConversation check positions against that stored list, so they do nothing before the first
 * emission. destroy disposes the query.
 */
package com.cmcc.greenpepper.chat;

import com.zenrimex.data.storage.realm.RealmConversation;
import com.zenrimex.data.storage.realm.RealmMessage;
import com.zenrimex.domain.entity.Conversation;
import com.zenrimex.domain.interactor.ChatGetConversationList;
import com.zenrimex.domain.interactor.DefaultObserver;
import com.zenrimex.realm.RealmHelper;

import io.reactivex.annotations.NonNull;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ConversationListPresenter implements ConversationListContract.Presenter {
    private ConversationListContract.View mView;
    private final ChatGetConversationList mChatGetConversationList;
    private List<Conversation> mConversationList;

    @Inject
    ConversationListPresenter(ChatGetConversationList chatGetConversationList) {
        mChatGetConversationList = chatGetConversationList;
    }

    @Override
    public void setView(ConversationListContract.View view) {
        mView = view;

        // The view is stored before the query starts, because onNext calls mView without a null
        // check.
        mChatGetConversationList.execute(new ConversationListObserver(), null);
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
        mChatGetConversationList.dispose();
    }

    @Override
    public void openConversation(int position) {
        // A position at or past the size is ignored; for example, 3 on a 3-item list does nothing.
        // Positions are expected to be non-negative.
        if (mConversationList != null && mConversationList.size() > position) {
            Conversation conversation = mConversationList.get(position);
            mView.onShowChat(conversation.getPeerUid(), conversation.getPeerPhone());
        }
    }

    @Override
    public void deleteConversation(int position) {
        if (mConversationList != null && mConversationList.size() > position) {
            // The conversation and its messages leave the store, and its row leaves the list.
            String peerUid = mConversationList.remove(position).getPeerUid();
            // Opens a separate Realm instance for the deletion and closes it after the
            // transaction. The transaction removes every conversation and every message whose uid
            // matches, not just one row.
            Realm realm = RealmHelper.getInstance();
            realm.executeTransaction(r -> {
                r.where(RealmConversation.class).equalTo("uid", peerUid).findAll().deleteAllFromRealm();
                r.where(RealmMessage.class).equalTo("uid", peerUid).findAll().deleteAllFromRealm();
            });
            realm.close();
            // The same list object, now one entry shorter, is sent back. Later rows shift down by
            // one and stay aligned with the adapter's positions.
            mView.onConversationListUpdated(mConversationList);
        }
    }

    private final class ConversationListObserver extends DefaultObserver<List<Conversation>> {
        @Override
        public void onNext(@NonNull List<Conversation> conversationList) {
            // keep only the first conversation per peer uid
            List<Conversation> keyList = new ArrayList<>();
            // The map serves as a record of uids already seen, and keyList preserves the order of
            // first appearance. For example, peers A, B, A, C become A, B, C, keeping the first A.
            Map<String, Conversation> map = new HashMap<>();
            for (Conversation conversation : conversationList) {
                if (!map.containsKey(conversation.getPeerUid())) {
                    keyList.add(conversation);
                    map.put(conversation.getPeerUid(), conversation);
                }
            }
            // Each emission replaces the stored list entirely, and later position lookups index
            // into this new list.
            mConversationList = keyList;
            mView.onConversationListUpdated(keyList);
        }
    }
}
