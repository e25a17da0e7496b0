package com.cmcc.greenpepper.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.cmcc.fun.R;
import com.cyvabex.ui.MtcCallDelegate;
import com.zenrimex.cyvabex.CallActivity;
import com.zenrimex.data.storage.GroupStorage;
import com.zenrimex.data.storage.realm.RealmGroup;
import com.zenrimex.jccomponent.multicall.JCMultiCallManager;
import com.zenrimex.jccomponent.multicall.MultiCallActivity;
import com.zenrimex.presentation.navigation.Navigator;
import com.zenrimex.realm.RealmHelper;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Calls from the chat screen, through its presenter: in a group chat the call button opens the
 * group call, whose screen joins the group's room under the group's name and waits for the others
 * until ended; in a chat with a buddy it offers voice or video, and voice opens the call screen
 * for the buddy's number until hung up.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatCallTest {

    @Test
    public void callButtonOfAGroupChatOpensTheGroupCallUntilEnded() throws Exception {
        Application app = logIn();
        RealmGroup group = new RealmGroup();
        group.setGroupId("g-call" + System.nanoTime());
        group.setName("Friends");
        Realm realm = RealmHelper.getInstance();
        new GroupStorage(realm).insertRealmGroup(group);
        realm.close();

        ChatActivity chat = openChat(new Intent(app, ChatActivity.class).putExtra(Navigator.EXTRA_UID, group.getGroupId()));
        assertEquals("Friends", chat.getSupportActionBar().getTitle());

        chat.findViewById(R.id.tv_chat_video).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MultiCallActivity.class.getName(), started.getComponent().getClassName());
        MultiCallActivity call = Robolectric.buildActivity(MultiCallActivity.class, started).setup().get();
        assertEquals("Friends", call.getSupportActionBar().getTitle());
        assertEquals(app.getString(R.string.Waiting_note),
                ((TextView) call.findViewById(R.id.multi_call_chronometer)).getText().toString());
        assertTrue(JCMultiCallManager.getInstance().isCalling());

        call.findViewById(R.id.multi_call_button_end).performClick();
        assertTrue(call.isFinishing());
        assertFalse(JCMultiCallManager.getInstance().isCalling());
    }

    @Test
    public void callButtonOfAChatWithABuddyStartsTheChosenVoiceCall() throws Exception {
        Application app = logIn();
        ChatActivity chat = openChat(new Intent(app, ChatActivity.class)
                .putExtra(Navigator.EXTRA_UID, "peer-uid").putExtra(Navigator.EXTRA_PHONE, "13900003002"));

        chat.findViewById(R.id.tv_chat_video).performClick();
        AlertDialog selector = (AlertDialog) ShadowDialog.getLatestDialog();
        selector.getListView().performItemClick(null, 0, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), started.getComponent().getClassName());
        CallActivity call = Robolectric.buildActivity(CallActivity.class, started).setup().get();
        assertEquals("+8613900003002", ((TextView) call.findViewById(R.id.call_name)).getText().toString());
        assertEquals(app.getString(R.string.Calling_voice), ((TextView) call.findViewById(R.id.call_state)).getText().toString());
        assertTrue(MtcCallDelegate.isCalling());

        call.findViewById(R.id.call_end).performClick();
        assertTrue(call.isFinishing());
        assertFalse(MtcCallDelegate.isCalling());
    }

    /**
     * The account stored as the logged-in one, as sign-in stores it.
     */
    private static Application logIn() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("com.zenrimex.CLIENT_CACHE", Context.MODE_PRIVATE).edit()
                .putString("key_logined_account", "+8613800003001").commit();
        return app;
    }

    /**
     * Opens the chat and waits until its presenter has loaded it, which sets the title.
     */
    private static ChatActivity openChat(Intent intent) throws InterruptedException {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        for (int i = 0; i < 300 && TextUtils.equals(chat.getSupportActionBar().getTitle(), chat.getTitle()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return chat;
    }
}
