package com.cmcc.greenpepper.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.cmcc.fun.R;
import com.cyvabex.ui.MtcCallDelegate;
import com.zenrimex.cyvabex.CallActivity;
import com.zenrimex.data.storage.GroupStorage;
import com.zenrimex.data.storage.realm.RealmGroup;
import com.zenrimex.jccomponent.JCEngineManager;
import com.zenrimex.jccomponent.multicall.MultiCallActivity;
import com.zenrimex.presentation.navigation.Navigator;
import com.zenrimex.realm.RealmHelper;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Calls from the chat screen, through its presenter: in a group chat the call button opens the
 * group call, whose screen joins the group's room under the group's name and waits for the others,
 * mutes, and leaves the room when ended; in a chat with a buddy it offers voice or video, and
 * voice opens the call screen for the buddy's number until hung up.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatCallTest {

    @Before
    public void setUp() throws Exception {
        TestScreens.startWebStandIn();
    }

    @Test
    public void callButtonOfAGroupChatOpensTheGroupCallUntilEnded() {
        Application app = logIn();
        RealmGroup group = new RealmGroup();
        // The nanoTime suffix keeps the id distinct from any group already in the Realm store.
        group.setGroupId("g-call" + System.nanoTime());
        group.setName("Friends");
        Realm realm = RealmHelper.getInstance();
        // The group is stored before the chat opens so that its presenter finds it by the
        // EXTRA_UID and titles the chat "Friends".
        new GroupStorage(realm).insertRealmGroup(group);
        realm.close();

        ChatActivity chat = openChat(new Intent(app, ChatActivity.class).putExtra(Navigator.EXTRA_UID, group.getGroupId()));
        assertEquals("Friends", chat.getSupportActionBar().getTitle());

        chat.findViewById(R.id.tv_chat_video).performClick();
        // getNextStartedActivity consumes the intent, so each start is read once.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MultiCallActivity.class.getName(), started.getComponent().getClassName());
        // Building from the started intent hands the group's extras to the call screen, which
        // takes its title and room from them.
        MultiCallActivity call = Robolectric.buildActivity(MultiCallActivity.class, started).setup().get();
        assertEquals("Friends", call.getSupportActionBar().getTitle());
        // Nobody else joins in the test, so the chronometer keeps the waiting note.
        assertEquals(app.getString(R.string.Waiting_note),
                ((TextView) call.findViewById(R.id.multi_call_chronometer)).getText().toString());
        // The engine is a singleton shared with the call screen, so its room, mute and in-room
        // state can be read directly.
        JCEngineManager.JCEngine engine = JCEngineManager.getInstance().getJCEngine();
        assertEquals(group.getGroupId(), engine.getRoomId());

        call.findViewById(R.id.multi_call_button_mute).performClick();
        assertTrue(engine.isMuted());
        assertTrue(call.findViewById(R.id.multi_call_button_mute).isSelected());

        call.findViewById(R.id.multi_call_button_end).performClick();
        // finish() only marks the activity as finishing; Robolectric does not destroy it here.
        assertTrue(call.isFinishing());
        assertFalse(engine.isInRoom());
    }

    @Test
    public void callButtonOfAChatWithABuddyStartsTheChosenVoiceCall() {
        Application app = logIn();
        // The phone extra is what makes this a buddy chat rather than a group chat.
        ChatActivity chat = openChat(new Intent(app, ChatActivity.class)
                .putExtra(Navigator.EXTRA_UID, "peer-uid").putExtra(Navigator.EXTRA_PHONE, "13900007002"));

        chat.findViewById(R.id.tv_chat_video).performClick();
        // Here the click shows a choice dialog instead of starting an activity.
        AlertDialog selector = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 0 is the voice entry, as the Calling_voice state below confirms.
        selector.getListView().performItemClick(null, 0, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), started.getComponent().getClassName());
        CallActivity call = Robolectric.buildActivity(CallActivity.class, started).setup().get();
        // The 11-digit phone "13900007002" is shown as "+8613900007002".
        assertEquals("+8613900007002", ((TextView) call.findViewById(R.id.call_name)).getText().toString());
        assertEquals(app.getString(R.string.Calling_voice), ((TextView) call.findViewById(R.id.call_state)).getText().toString());
        assertTrue(MtcCallDelegate.isCalling());

        call.findViewById(R.id.call_end).performClick();
        assertTrue(call.isFinishing());
        assertFalse(MtcCallDelegate.isCalling());
    }

    /** The account stored as the logged-in one, as sign-in stores it. */
    private static Application logIn() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("com.zenrimex.CLIENT_CACHE", Context.MODE_PRIVATE).edit()
                .putString("key_logined_account", "+8613800007001").commit();
        return app;
    }

    /** Opens the chat and waits until its presenter has loaded it, which sets the title. */
    private static ChatActivity openChat(Intent intent) {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // The action bar shows the activity's own title until the presenter sets the loaded one;
        // await idles the main looper up to 500 times, about 10 ms apart, then asserts.
        TestScreens.await(() -> !TextUtils.equals(chat.getSupportActionBar().getTitle(), chat.getTitle()));
        return chat;
    }
}
