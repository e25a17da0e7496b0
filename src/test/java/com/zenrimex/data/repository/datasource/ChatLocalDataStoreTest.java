package com.zenrimex.data.repository.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.zenrimex.common.DBThread_Factory;
import com.zenrimex.data.executor.JobExecutor_Factory;
import com.zenrimex.data.storage.ChatStorage;
import com.zenrimex.data.storage.realm.RealmConversation;
import com.zenrimex.data.storage.realm.RealmMessage;
import com.zenrimex.realm.RealmHelper;

import io.reactivex.observers.TestObserver;
import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Messages stored by ChatStorage as the cloud data source stores sent and received ones, and the
 * conversation list the chat screens observe.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatLocalDataStoreTest {

    @Test
    public void storedMessagesKeepTheirConversationAndUnreadCountUpToDate() {
        ChatLocalDataStore store = ChatLocalDataStore_Factory.newChatLocalDataStore(
                DBThread_Factory.newDBThread(), null, JobExecutor_Factory.newJobExecutor());

        // Received: keeps its imdnId, once.
        assertEquals("m1", write(storage -> storage.insertMessage(message("m1", "hello", false))));
        assertEquals("", write(storage -> storage.insertMessage(message("m1", "hello", false))));
        TestObserver<List<RealmConversation>> conversations = store.getConversationList().test();
        conversations.awaitCount(1);
        assertEquals("[peer hello 1]", summary(conversations.values().get(0)));

        // Sent: gets a new imdnId and becomes the conversation's latest message.
        String sentId = write(storage -> storage.insertMessage(message(null, "hi back", true)));
        assertFalse(sentId.isEmpty());
        conversations.awaitCount(2);
        assertEquals("[peer hi back 1]", summary(conversations.values().get(1)));
        conversations.dispose();

        // The end of its file upload marks it sent, with the URL the file info then carries.
        RealmMessage sent = write(storage -> {
            storage.updateFileState(sentId, false, true, "host/files/a", 100, true);
            return storage.findMessage(sentId);
        });
        assertEquals(2, sent.getState());
        assertEquals("host/files/a", sent.getFileDownloadUrl());
    }

    /**
     * As ChatCloudDataSource writes: its own Realm, closed after the write.
     */
    private static <T> T write(Function<ChatStorage, T> write) {
        Realm realm = RealmHelper.getInstance();
        T result = write.apply(new ChatStorage(realm));
        realm.close();
        return result;
    }

    private static String summary(List<RealmConversation> conversations) {
        List<String> summary = new ArrayList<>();
        for (RealmConversation conversation : conversations) {
            summary.add(conversation.getUid() + " " + conversation.getLastMessage() + " " + conversation.getUnReadCount());
        }
        return summary.toString();
    }

    private static RealmMessage message(String imdnId, String content, boolean read) {
        RealmMessage message = new RealmMessage();
        message.setImdnId(imdnId);
        message.setUid("peer");
        message.setPeerPhone("13800000001");
        message.setType(1);
        message.setContent(content);
        message.setTimeStamp(System.currentTimeMillis());
        message.setRead(read);
        return message;
    }
}
