package com.cmcc.greenpepper.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.GreenPepperApplication;
import com.cmcc.webstandin.WebStandIn;
import com.zenrimex.presentation.navigation.Navigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The chat screen opened as the Navigator opens it: a text sent there is stored, sent to the peer
 * and shown in the message list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GreenPepperApplication.class)
public class ChatActivityTest {

    @Before
    public void setUp() throws Exception {
        System.setProperty("greenpepper.server", "127.0.0.1:" + WebStandIn.start(0, null));
    }

    @After
    public void tearDown() {
        System.clearProperty("greenpepper.server");
    }

    @Test
    public void sentTextShowsInTheMessageList() {
        String peerUid = TestAccounts.signUp("13800002001", "13800002002")[0];

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator().navigateToChat(from, peerUid, "13800002001");
        Intent intent = shadowOf(from).getNextStartedActivity();
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        TestAccounts.idle();

        ((EditText) activity.findViewById(R.id.et_chat)).setText("hello there");
        activity.findViewById(R.id.btn_chat_send).performClick();
        RecyclerView list = activity.findViewById(R.id.rv_messages);
        TestAccounts.await(() -> list.getAdapter().getItemCount() == 1);

        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        TextView text = list.getChildAt(0).findViewById(R.id.text_content);
        assertEquals("hello there", text.getText().toString());
        assertEquals("", ((EditText) activity.findViewById(R.id.et_chat)).getText().toString());
    }
}
