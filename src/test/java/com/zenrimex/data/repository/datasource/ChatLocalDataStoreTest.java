package com.zenrimex.data.repository.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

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
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.Function;

/**
 * Messages stored by ChatStorage as the cloud data source stores sent and received ones, read back
 * through the conversation list and unread count the chat screens observe.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatLocalDataStoreTest {

    @Test
    public void storedMessagesKeepTheirConversationAndUnreadCountUpToDate() {
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("T " + System.currentTimeMillis() + " Context context = RuntimeEnvir");
        context.getSharedPreferences("com.zenrimex.CLIENT_CACHE", Context.MODE_PRIVATE).edit()
                .putString("key_logined_account", "chat" + System.nanoTime()).commit();
        RealmHelper.injectContext(context);
        System.out.println("T " + System.currentTimeMillis() + " RealmHelper.injectContext(cont");
        ChatLocalDataStore store = ChatLocalDataStore_Factory.newChatLocalDataStore(
                DBThread_Factory.newDBThread(), null, JobExecutor_Factory.newJobExecutor());

        // Received: keeps its imdnId, once.
        assertEquals("m1", write(storage -> storage.insertMessage(message("m1", "hello", false))));
        System.out.println("T " + System.currentTimeMillis() + " assertEquals(m1, write(stora");
        assertEquals("", write(storage -> storage.insertMessage(message("m1", "hello", false))));
        System.out.println("T " + System.currentTimeMillis() + " assertEquals(, write(storage");
        TestObserver<Integer> unread = store.getUnReadMessageCount("peer").test();
        System.out.println("T " + System.currentTimeMillis() + " TestObserver<Integer> unread =");
        unread.awaitCount(1);
        System.out.println("T " + System.currentTimeMillis() + " unread.awaitCount(1);");
        assertEquals(Integer.valueOf(1), unread.values().get(0));
        System.out.println("T " + System.currentTimeMillis() + " assertEquals(Integer.valueOf(1");

        // Sent: gets a new imdnId and is the conversation's latest message.
        String sentId = write(storage -> storage.insertMessage(message(null, "hi back", true)));
        System.out.println("T " + System.currentTimeMillis() + " String sentId = write(storage ");
        assertFalse(sentId.isEmpty());
        System.out.println("T " + System.currentTimeMillis() + " assertFalse(sentId.isEmpty());");
        List<RealmConversation> conversations = store.getConversationList().blockingFirst();
        System.out.println("T " + System.currentTimeMillis() + " List<RealmConversation> conver");
        assertEquals(1, conversations.size());
        System.out.println("T " + System.currentTimeMillis() + " assertEquals(1, conversations.");
        assertEquals("hi back", conversations.get(0).getLastMessage());
        System.out.println("T " + System.currentTimeMillis() + " assertEquals(hi back, conver");
        assertEquals(1, conversations.get(0).getUnReadCount());
        System.out.println("T " + System.currentTimeMillis() + " assertEquals(1, conversations.");

        write(storage -> {
            storage.updateMessageState(sentId, 2);
            return null;
        });
        System.out.println("T " + System.currentTimeMillis() + " });");
        assertEquals(2, write(storage -> storage.findMessage(sentId)).getState());
        System.out.println("T " + System.currentTimeMillis() + " assertEquals(2, write(storage ");
        unread.dispose();
        System.out.println("T " + System.currentTimeMillis() + " unread.dispose();");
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
