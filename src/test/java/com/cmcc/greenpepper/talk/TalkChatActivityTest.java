package com.cmcc.greenpepper.talk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.GreenPepperApplication;
import com.cmcc.greenpepper.chat.TestScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The legacy chat screen opened for a number: a text sent there goes through its chat session and
 * shows in its message list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GreenPepperApplication.class)
public class TalkChatActivityTest {

    @Before
    public void setUp() throws Exception {
        TestScreens.startWebStandIn();
    }

    @Test
    public void sentTextShowsInTheMessageList() {
        String peerUid = new TestScreens().signUp("13800005001", "13800005002")[0];
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ChatActivity.startWithPhoneNumber(from, "13800005001", peerUid);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        TestScreens.idle();
        ((EditText) activity.findViewById(R.id.et_chat)).setText("legacy hello");
        activity.findViewById(R.id.btn_chat_send).performClick();
        RecyclerView list = activity.findViewById(R.id.rv_messages);
        TestScreens.await(() -> list.getAdapter().getItemCount() == 1);
        TestScreens.layOut(list);
        assertEquals("legacy hello", ((TextView) list.getChildAt(0).findViewById(R.id.text_content)).getText().toString());
    }
}
