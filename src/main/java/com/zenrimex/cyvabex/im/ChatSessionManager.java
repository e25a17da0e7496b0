/*
 * Builds chat sessions for one-to-one phone chats and for group chats, tracks one current session,
 * and keeps a list in which no two sessions share a URI. A single instance, created on first use,
 * holds all of this state. The create methods only build and return a session: they neither add it
 * to the list nor make it current, so callers must call addChatSession and setCurSession
 * themselves. Duplicate checks and removal both compare getUri() values.
 */
package com.zenrimex.cyvabex.im;

import android.content.Context;

import com.zenrimex.cyvabex.contact.Utils;
import com.cyvabex.cloud.lemon.MtcUser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChatSessionManager {
    private static ChatSessionManager mInstance;
    private List<ChatSession> mSessionList = new ArrayList<ChatSession>();

    private ChatSession mChatSession;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ChatSessionManager getInstance() {
        if (mInstance == null) {
            mInstance = new ChatSessionManager();
        }
        return mInstance;
    }

    /**
     * 获取当前的session
     */
    public ChatSession getCurSession() {
        // Returns null until setCurSession has been called; the current session is held apart from
        // the list and need not be in it.
        return mChatSession;
    }

    public void setCurSession(ChatSession session) {
        mChatSession = session;
    }

    /**
     * @param number 电话号码
     */
    public ChatSession createChatSessionWithNumber(String number, String uid, Context context) {
        ChatSession chatSession = new ChatSession(context);

        // Normalizes the number first so that the URI and the stored number are both built from
        // the same formatted value.
        number = Utils.formatNumber(number);
        chatSession.setUri(MtcUser.Mtc_UserFormUriX("phone", number));
        chatSession.setUid(uid);
        // 单聊
        chatSession.setChatType(0);
        chatSession.setNumber(number);
        return chatSession;
    }

    /**
     * @param group_id 群组id
     * @param name     自己在群组中的显示名
     */
    public ChatSession createChatSessionWithGroupId(String group_id, Context context, String name) {
        ChatSession chatSession = new ChatSession(context);
        // The group id serves as both URI and uid, so duplicate checks and removal for group
        // sessions key on the group id.
        chatSession.setUri(group_id);
        chatSession.setUid(group_id);
        chatSession.setSelfDisplayName(name);
        // 群聊
        chatSession.setChatType(1);
        return chatSession;
    }

    /**
     * @param group_id 群组id
     */
    public ChatSession createChatSessionWithGroupId(String group_id, Context context) {
        ChatSession chatSession = new ChatSession(context);
        chatSession.setUri(group_id);
        chatSession.setUid(group_id);
        // 群聊
        chatSession.setChatType(1);
        return chatSession;
    }

    public void addChatSession(ChatSession session) {
        // A session whose URI matches one already listed is dropped without notice, and the
        // earlier object stays in the list.
        if (!sessionIsExist(session)) {
            mSessionList.add(session);
        }
    }

    public void removeSessionWithUri(String uri) {
        // Uses the iterator's own remove so entries can be deleted during traversal, and every
        // entry with this URI is removed, not just the first.
        Iterator<ChatSession> iterator = mSessionList.iterator();
        while (iterator.hasNext()) {
            ChatSession session = iterator.next();
            String sessKey = session.getUri();
            if (null != sessKey && sessKey.equals(uri)) {
                iterator.remove();
            }
        }
    }


    private boolean sessionIsExist(ChatSession session) {
        for (ChatSession sess : mSessionList) {
            String sessKey = sess.getUri();
            // A listed entry with a null URI never matches, and neither does a candidate with a
            // null URI, so null-URI sessions are always added.
            if (null != sessKey && sessKey.equals(session.getUri())) {
                return true;
            }
        }
        return false;
    }
}
