package com.cmcc.greenpepper.chat;

import static com.cmcc.greenpepper.chat.TestScreens.await;
import static com.cmcc.greenpepper.chat.TestScreens.first;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.GreenPepperApplication;
import com.cmcc.greenpepper.home2.HomeActivity;
import com.cyvabex.cloud.lemon.MtcIm;
import com.zenrimex.domain.entity.GroupMember;
import com.zenrimex.presentation.navigation.Navigator;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Messages another account sent while this one was signed out: once it signs in through the app,
 * the app's message service stores them, the chats tab lists each under its chat, and that chat
 * shows them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GreenPepperApplication.class)
public class ChatReceiveTest {

    @Before
    public void setUp() throws Exception {
        TestScreens.startWebStandIn();
    }

    @Test
    public void replyIsListedUnderItsSenderAndOpensTheirChat() {
        TestScreens cloud = new TestScreens();
        // The uids follow the phone order; the second phone stays logged in and is the sender.
        String[] uids = cloud.signUp("13800004001", "13800004002");
        // The message goes to the first account's uid; "Nick 1" matches the nickname signUp gave
        // the second phone.
        first(cloud.mCloudApi.sendTextMessage(uids[0], "hi back", "imdn-4001", "Nick 1"));
        // Logging out leaves the message undelivered until the recipient signs in.
        first(cloud.mClient.logOut());

        HomeActivity home = TestScreens.signIn("13800004001");
        RecyclerView conversations = home.findViewById(R.id.recycler_view);
        await(() -> conversations.getAdapter().getItemCount() == 1);
        TestScreens.tapRow(conversations, 0);
        Intent chat = shadowOf(home).getNextStartedActivity();
        // The single row belongs to the sender, uids[1].
        assertEquals(uids[1], chat.getStringExtra(Navigator.EXTRA_UID));
        assertEquals("hi back", firstText(Robolectric.buildActivity(ChatActivity.class, chat).setup().get()));
    }

    @Test
    public void textAfterAGroupWasCreatedStillArrives() {
        TestScreens cloud = new TestScreens();
        String[] uids = cloud.signUp("13800004003", "13800004004");
        createGroup(cloud, uids, "13800004003", "13800004004");
        first(cloud.mCloudApi.sendTextMessage(uids[0], "after the group", "imdn-4003", "Nick 1"));
        first(cloud.mClient.logOut());

        TestScreens.signIn("13800004003");
        // A group created in between must not divert the one-to-one message out of this chat.
        assertEquals("after the group", firstText(TestScreens.openChat(uids[1], "13800004004")));
    }

    @Test
    public void noticeCardIsNotFiledAsAChatMessage() {
        TestScreens cloud = new TestScreens();
        String[] uids = cloud.signUp("13800004007", "13800004008");
        // An info message of type "MessageTypeInform" carrying a JSON card is sent before the
        // text; the chat's first message must still be the later text.
        MtcIm.Mtc_ImSendInfo(0L, uids[0], "MessageTypeInform", "{\"title\":\"Rehearsal\",\"url\":\"http://h5/notice\"}", null);
        first(cloud.mCloudApi.sendTextMessage(uids[0], "after the notice", "imdn-4007", "Nick 1"));
        first(cloud.mClient.logOut());

        TestScreens.signIn("13800004007");
        assertEquals("after the notice", firstText(TestScreens.openChat(uids[1], "13800004008")));
    }

    @Test
    public void memberReceivesAGroupMessageAndOpensTheGroupChat() {
        TestScreens cloud = new TestScreens();
        String[] uids = cloud.signUp("13800004005", "13800004006");
        String groupId = createGroup(cloud, uids, "13800004005", "13800004006");
        // Sent to the group id, so it should land in the group's conversation.
        first(cloud.mCloudApi.sendTextMessage(groupId, "hello team", "imdn-4005", "Nick 1"));
        first(cloud.mClient.logOut());

        HomeActivity home = TestScreens.signIn("13800004005");
        RecyclerView conversations = home.findViewById(R.id.recycler_view);
        // The row must be named "Team", not after the sender, before it is tapped.
        await(() -> conversations.getAdapter().getItemCount() == 1 && "Team".contentEquals(
                ((TextView) conversations.getLayoutManager().findViewByPosition(0).findViewById(R.id.txt_name)).getText()));
        TestScreens.tapRow(conversations, 0);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Waits for the group's title before reading messages.
        await(() -> TextUtils.equals("Team", chat.getSupportActionBar().getTitle()));
        assertEquals("hello team", firstText(chat));
    }

    /** The signed-in account (the last uid) creates the group "Team" with the other as the app's group creation does. */
    private static String createGroup(TestScreens cloud, String[] uids, String... phones) {
        List<GroupMember> members = new ArrayList<>();
        for (int i = 0; i < uids.length; i++) {
            GroupMember member = new GroupMember();
            member.setUid(uids[i]);
            member.setPhone(phones[i]);
            // Same nicknames as signUp gives.
            member.setDisplayName("Nick " + i);
            // With two uids, index 1 (the logged-in creator) gets 257 and index 0 gets 259.
            member.setRelationType(i == uids.length - 1 ? 257 : 259);
            members.add(member);
        }
        return first(cloud.mGroups.createGroup("Team", members)).getGroupId();
    }

    /** Waits for the chat's first message and returns its text. */
    private static String firstText(ChatActivity chat) {
        RecyclerView list = chat.findViewById(R.id.rv_messages);
        await(() -> list.getAdapter().getItemCount() > 0);
        // An item count alone creates no child views; layout binds the rows so getChildAt(0)
        // exists.
        TestScreens.layOut(list);
        return ((TextView) list.getChildAt(0).findViewById(R.id.text_content)).getText().toString();
    }
}
