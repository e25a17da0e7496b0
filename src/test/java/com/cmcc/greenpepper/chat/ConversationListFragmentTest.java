package com.cmcc.greenpepper.chat;

import static org.junit.Assert.assertEquals;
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
import com.cmcc.webstandin.WebStandIn;
import com.zenrimex.presentation.navigation.Navigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The conversation list of the home screen: a chat with a text in it is listed with that text,
 * and a tap opens the chat again with the peer's uid and phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GreenPepperApplication.class)
public class ConversationListFragmentTest {

    @Before
    public void setUp() throws Exception {
        System.setProperty("greenpepper.server", "127.0.0.1:" + WebStandIn.start(0, null));
    }

    @Test
    public void chatWithATextIsListedAndOpensAgain() {
        String peerUid = TestScreens.signUp("13800004001", "13800004002")[0];
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator().navigateToChat(from, peerUid, "13800004001");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        TestScreens.idle();
        ((EditText) chat.findViewById(R.id.et_chat)).setText("see you");
        chat.findViewById(R.id.btn_chat_send).performClick();
        TestScreens.idle();

        new Navigator().navigateToHome(from);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        TestScreens.await(() -> list.getAdapter().getItemCount() == 1);
        TestScreens.layOut(list);
        assertEquals("see you", ((TextView) list.getChildAt(0).findViewById(R.id.txt_content)).getText().toString());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.empty_view).getVisibility());

        TestScreens.tapRow(list, 0);
        Intent again = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(peerUid, again.getStringExtra(Navigator.EXTRA_UID));
    }
}
