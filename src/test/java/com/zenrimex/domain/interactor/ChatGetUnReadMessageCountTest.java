/*
 * Seeds unread and read messages directly through ChatStorage and builds ChatGetUnReadMessageCount
 * over a ChatDataRepository from generated factories. It records each count the observer receives,
 * together with whether it arrived on the main looper. The test waits for the expected total after
 * each change and lets late emissions settle. Finally it checks that disposing the use case stops
 * further counts.
 */
package com.zenrimex.domain.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cmcc.greenpepper.chat.TestScreens;
import com.zenrimex.common.DBThread_Factory;
import com.zenrimex.common.UIThread_Factory;
import com.zenrimex.data.cache.FileManager_Factory;
import com.zenrimex.data.entity.mapper.ChatEntityDataMapper_Factory;
import com.zenrimex.data.entity.mapper.PhoneAccountFormatter_Factory;
import com.zenrimex.data.entity.serializer.FileSerializer;
import com.zenrimex.data.entity.serializer.FileSerializer_Factory;
import com.zenrimex.data.executor.JobExecutor;
import com.zenrimex.data.executor.JobExecutor_Factory;
import com.zenrimex.data.repository.ChatDataRepository_Factory;
import com.zenrimex.data.repository.datasource.ChatLocalDataStore_Factory;
import com.zenrimex.data.storage.ChatStorage;
import com.zenrimex.data.storage.realm.RealmMessage;
import com.zenrimex.domain.entity.User;
import com.zenrimex.domain.repository.ChatRepository;
import com.zenrimex.realm.RealmHelper;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The count of the home badge: the unread messages of every chat, through the use case, the chat
 * repository, its local store and the chat storage, built from their Dagger factories.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatGetUnReadMessageCountTest {

    @Test
    public void countsUnreadMessagesOfAllChatsOnTheMainThreadUntilDisposed() throws Exception {
        // Three unread messages, two from peer-a and one from peer-b, plus one read one, so the
        // first total to wait for is 3.
        receive("peer-a", false);
        receive("peer-a", false);
        receive("peer-a", true);
        receive("peer-b", false);
        // The same FileSerializer and JobExecutor serve the local store, the mapper and the use
        // case.
        FileSerializer fileSerializer = FileSerializer_Factory.newFileSerializer(FileManager_Factory.newFileManager());
        JobExecutor jobExecutor = JobExecutor_Factory.newJobExecutor();
        ChatRepository chatRepository = ChatDataRepository_Factory.newChatDataRepository(
                ChatLocalDataStore_Factory.newChatLocalDataStore(DBThread_Factory.newDBThread(), fileSerializer, jobExecutor),
                null,
                ChatEntityDataMapper_Factory.newChatEntityDataMapper(
                        PhoneAccountFormatter_Factory.newPhoneAccountFormatter(), fileSerializer));
        ChatGetUnReadMessageCount useCase = ChatGetUnReadMessageCount_Factory.newChatGetUnReadMessageCount(
                chatRepository, jobExecutor, UIThread_Factory.newUIThread());
        List<Integer> counts = new ArrayList<>();
        List<Boolean> onMainThread = new ArrayList<>();
        // Each count is recorded with whether onNext ran on the main looper; execute is given null
        // as its second argument.
        useCase.execute(new DefaultObserver<Integer>() {
            @Override
            public void onNext(Integer count) {
                counts.add(count);
                onMainThread.add(Looper.myLooper() == Looper.getMainLooper());
            }
        }, null);
        // Waits on the latest count, so earlier emissions with other totals do not break the wait.
        TestScreens.await(() -> !counts.isEmpty() && counts.get(counts.size() - 1) == 3);

        // An own message is stored read, so it doesn't count; a received one does.
        File file = File.createTempFile("photo", ".txt");
        User owner = new User("13800138000");
        owner.setUid("own-uid");
        // blockingFirst waits for the first emission, so the own file message is in place before
        // the received one is inserted.
        chatRepository.initializeFileMessage("peer-b", "13900139000", file.getPath(), 5, owner).blockingFirst();
        receive("peer-b", false);
        TestScreens.await(() -> counts.get(counts.size() - 1) == 4);
        // Settling after the count reaches 4 lets any later emission arrive. Three unread plus the
        // received message gives 4, and a 5 here would mean the own message was counted.
        settle();
        assertEquals(4, (int) counts.get(counts.size() - 1));
        assertTrue(onMainThread.stream().allMatch(Boolean::booleanValue));

        useCase.dispose();
        // Deliveries so far; after dispose, an extra unread message must not add to them.
        int delivered = counts.size();
        receive("peer-a", false);
        settle();
        assertEquals(delivered, counts.size());
    }

    /**
     * Sleeps so background work can finish, then runs the tasks queued on Robolectric's main
     * looper, where onNext is delivered.
     */
    private static void settle() throws InterruptedException {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Inserts one message from peerUid with state 6 and the current time, on a Realm opened and
     * closed for this write.
     */
    private static void receive(String peerUid, boolean read) {
        RealmMessage message = new RealmMessage();
        message.setUid(peerUid);
        message.setContent("hello");
        message.setState(6);
        message.setTimeStamp(System.currentTimeMillis());
        message.setRead(read);
        Realm realm = RealmHelper.getInstance();
        new ChatStorage(realm).insertMessage(message);
        realm.close();
    }
}
