package com.cmcc.greenpepper.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.GreenPepperApplication;
import com.cmcc.greenpepper.home2.HomeActivity;
import com.zenrimex.presentation.navigation.Navigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The chat screen opened as the Navigator opens it: a text sent there, or a picture picked there,
 * is stored, sent to the peer and shown in the message list; the home screen's conversation list
 * then lists the chat with that text, and a tap opens the chat again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GreenPepperApplication.class)
public class ChatActivityTest {

    @Before
    public void setUp() throws Exception {
        TestScreens.startWebStandIn();
    }

    @Test
    public void sentTextShowsInTheChatAndTheConversationList() {
        String peerUid = new TestScreens().signUp("13800002001", "13800002002")[0];
        ChatActivity activity = openChat(peerUid, "13800002001");

        ((EditText) activity.findViewById(R.id.et_chat)).setText("hello there");
        activity.findViewById(R.id.btn_chat_send).performClick();
        RecyclerView list = activity.findViewById(R.id.rv_messages);
        TestScreens.await(() -> list.getAdapter().getItemCount() == 1);

        TestScreens.layOut(list);
        TextView text = list.getChildAt(0).findViewById(R.id.text_content);
        assertEquals("hello there", text.getText().toString());
        assertEquals("", ((EditText) activity.findViewById(R.id.et_chat)).getText().toString());

        new Navigator().navigateToHome(activity);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView conversations = home.findViewById(R.id.recycler_view);
        TestScreens.await(() -> conversations.getAdapter().getItemCount() == 1);
        TestScreens.layOut(conversations);
        assertEquals("hello there", ((TextView) conversations.getChildAt(0).findViewById(R.id.txt_content)).getText().toString());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.empty_view).getVisibility());
        TestScreens.tapRow(conversations, 0);
        Intent again = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(peerUid, again.getStringExtra(Navigator.EXTRA_UID));
    }

    @Test
    public void pickedPictureShowsAsASentPicture() throws Exception {
        ChatActivity activity = openChat(new TestScreens().signUp("13800002003", "13800002004")[0], "13800002003");
        activity.findViewById(R.id.tv_chat_pic).performClick();
        TestScreens.pickPicture(activity);
        RecyclerView list = activity.findViewById(R.id.rv_messages);
        TestScreens.await(() -> list.getAdapter().getItemCount() == 1);

        TestScreens.layOut(list);
        assertNotNull(list.getChildAt(0).findViewById(R.id.tv_image));
    }

    /** Opens the chat with the peer as the Navigator does. */
    private static ChatActivity openChat(String peerUid, String peerPhone) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator().navigateToChat(from, peerUid, peerPhone);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        TestScreens.idle();
        return activity;
    }
}
