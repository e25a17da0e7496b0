/*
 * Each test signs up through TestScreens, opens ChatActivity with TestScreens.openChat for a peer
 * uid and phone, and drives the screen through its own clicks, touch events or an activity result.
 * Results are never read at once: the test polls the message RecyclerView until the expected row
 * count appears, then lays the list out and inspects the row. The picture tests also create
 * GreenPepperService beside the screen. The conversation-list tests build HomeActivity afterwards,
 * and the removal test queries Realm directly for the peer's stored messages.
 */
package com.cmcc.greenpepper.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.GreenPepperApplication;
import com.cmcc.greenpepper.GreenPepperService;
import com.cmcc.greenpepper.home2.HomeActivity;
import com.lorvitro.filepicker.ShootActivity;
import com.zenrimex.cyvabex.im.AudioUtils;
import com.zenrimex.cyvabex.im.ImageActivity;
import com.zenrimex.cyvabex.im.VideoPlayActivity;
import com.zenrimex.data.storage.realm.RealmMessage;
import com.zenrimex.presentation.navigation.Navigator;
import com.zenrimex.realm.RealmHelper;

import io.realm.Realm;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The chat screen opened as the Navigator opens it: a text sent there, a picture picked there, a
 * clip shot there or a voice message recorded there is stored, sent to the peer and shown in the
 * message list, where a tapped picture or video opens in its viewer and a tapped voice message
 * plays until tapped again; a sent picture's row keeps its last progress, and a picture the
 * peer cannot get shows as failed; a picked emoji goes
 * into the input. The home screen's conversation list then lists the chat with that text, a tap
 * opens the chat again, and "Remove conversation" removes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GreenPepperApplication.class)
public class ChatActivityTest {

    @Before
    public void setUp() throws Exception {
        // No phones are passed here, because each test signs up its own distinct phones and so no
        // two tests share an account.
        TestScreens.startWebStandIn();
    }

    @Test
    public void sentTextShowsInTheChatAndTheConversationList() {
        // Element 0 of the returned uids is used as the peer together with the first phone,
        // 13800002001.
        String peerUid = new TestScreens().signUp("13800002001", "13800002002")[0];
        ChatActivity activity = TestScreens.openChat(peerUid, "13800002001");

        ((EditText) activity.findViewById(R.id.et_chat)).setText("hello there");
        activity.findViewById(R.id.btn_chat_send).performClick();
        RecyclerView list = activity.findViewById(R.id.rv_messages);
        // The click does not add the row synchronously, so the count is polled before the row is
        // read.
        TestScreens.await(() -> list.getAdapter().getItemCount() == 1);

        TestScreens.layOut(list);
        TextView text = list.getChildAt(0).findViewById(R.id.text_content);
        assertEquals("hello there", text.getText().toString());
        // The input is expected to be cleared once the message has been sent.
        assertEquals("", ((EditText) activity.findViewById(R.id.et_chat)).getText().toString());

        new Navigator().navigateToHome(activity);
        // navigateToHome only records an intent on the chat's shadow, and building an activity
        // from that intent is what brings up the home screen.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView conversations = home.findViewById(R.id.recycler_view);
        TestScreens.await(() -> conversations.getAdapter().getItemCount() == 1);
        TestScreens.layOut(conversations);
        assertEquals("hello there", ((TextView) conversations.getChildAt(0).findViewById(R.id.txt_content)).getText().toString());
        // The empty view is hidden with INVISIBLE while rows exist, and the removal test expects
        // it to be VISIBLE again once the last row goes.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.empty_view).getVisibility());
        TestScreens.tapRow(conversations, 0);
        Intent again = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), again.getComponent().getClassName());
        // The conversation row reopens the chat for the same peer, identified by uid.
        assertEquals(peerUid, again.getStringExtra(Navigator.EXTRA_UID));
    }

    @Test
    public void pickedPictureIsSentAndOpensInTheImageViewer() throws Exception {
        ChatActivity activity = TestScreens.openChat(new TestScreens().signUp("13800002003", "13800002004")[0], "13800002003");
        Robolectric.buildService(GreenPepperService.class).create(); // the app's message service follows the transfer
        activity.findViewById(R.id.tv_chat_pic).performClick();
        // pickPicture completes the picker the button opened and returns the chosen file, so its
        // path can be compared with the viewer's extra.
        File picture = TestScreens.pickPicture(activity);
        View row = onlyRow(activity);
        // The wait fetches the row again on each poll and needs the progress text to be exactly
        // "100"; the row fetched earlier is reused only for the tap.
        TestScreens.await(() -> "100".contentEquals(((TextView) onlyRow(activity).findViewById(R.id.tv_progress)).getText()));

        row.findViewById(R.id.tv_image).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(picture.getPath(), opened.getStringExtra("path"));
    }

    @Test
    public void pictureThePeerCannotGetShowsAsFailed() throws Exception {
        new TestScreens().signUp("13800002013");
        // No account was signed up under "u-gone", so the failure mark on this peer's row is what
        // the wait looks for.
        ChatActivity activity = TestScreens.openChat("u-gone", "13800002014");
        Robolectric.buildService(GreenPepperService.class).create();
        activity.findViewById(R.id.tv_chat_pic).performClick();
        TestScreens.pickPicture(activity);
        TestScreens.await(() -> onlyRow(activity).findViewById(R.id.msg_failed).getVisibility() == View.VISIBLE);
    }

    @Test
    public void shotClipIsSentAsAVideoAndPlaysWhenTapped() {
        ChatActivity activity = TestScreens.openChat(new TestScreens().signUp("13800002005", "13800002006")[0], "13800002005");
        activity.findViewById(R.id.tv_chat_short_video).performClick();
        Intent shot = shadowOf(activity).getNextStartedActivity();
        ShootActivity camera = Robolectric.buildActivity(ShootActivity.class, shot).setup().get();
        // The camera screen is built from the intent the chat started, and its result code and
        // result intent are fed back through receiveResult, as Android returns a finished
        // activity's result to its caller.
        shadowOf(activity).receiveResult(shot, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        View row = onlyRow(activity);
        // is_video marks a video row; the same tv_image view then opens the video player rather
        // than the image viewer.
        assertEquals(View.VISIBLE, row.findViewById(R.id.is_video).getVisibility());

        row.findViewById(R.id.tv_image).performClick();
        assertEquals(VideoPlayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void heldRecordButtonSendsAVoiceMessageThatATapPlays() {
        ChatActivity activity = TestScreens.openChat(new TestScreens().signUp("13800002007", "13800002008")[0], "13800002007");
        activity.findViewById(R.id.iv_chat_recording).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_input_voice).getVisibility());
        View record = activity.findViewById(R.id.tv_chat_record);
        long now = SystemClock.uptimeMillis();
        record.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.record_view).getVisibility());
        // ACTION_DOWN starts the recording and shows record_view; the ACTION_UP event timed two
        // seconds later ends it and sends the voice message.
        record.dispatchTouchEvent(MotionEvent.obtain(now, now + 2000, MotionEvent.ACTION_UP, 1, 1, 0));

        View row = onlyRow(activity);
        // The voice row is recognised by having a duration view at all.
        assertNotNull(row.findViewById(R.id.duration));

        // The host's media player plays any file for two seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        row.findViewById(R.id.voice_layout).performClick();
        // The first tap on voice_layout starts playback and a second tap on the same row stops it.
        assertTrue(AudioUtils.getInstance().isPlaying());
        row.findViewById(R.id.voice_layout).performClick();
        assertFalse(AudioUtils.getInstance().isPlaying());
    }

    @Test
    public void emojiPickedInThePanelGoesIntoTheInput() {
        // No account is signed up here, since only the panel and the input are involved.
        ChatActivity activity = TestScreens.openChat("u-emoji", "13800002009");
        activity.findViewById(R.id.iv_chat_smile).performClick();
        ViewGroup panel = activity.findViewById(R.id.replace);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // The grid is reached by position: the first child of the panel's first child. Its item 0
        // is the emoji the assertion expects in the input.
        GridView emojis = (GridView) ((ViewGroup) panel.getChildAt(0)).getChildAt(0);
        emojis.performItemClick(null, 0, 0);
        assertEquals("\uD83D\uDE00", ((EditText) activity.findViewById(R.id.et_chat)).getText().toString());
    }

    @Test
    public void removeConversationDropsItsRowAndItsMessages() {
        String peerUid = new TestScreens().signUp("13800002011", "13800002012")[0];
        ChatActivity activity = TestScreens.openChat(peerUid, "13800002011");
        ((EditText) activity.findViewById(R.id.et_chat)).setText("soon gone");
        activity.findViewById(R.id.btn_chat_send).performClick();
        // HomeActivity is built without an intent, so the conversation it lists comes only from
        // the message sent just before.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView conversations = home.findViewById(R.id.recycler_view);
        TestScreens.await(() -> conversations.getAdapter().getItemCount() == 1);

        TestScreens.layOut(conversations);
        long now = SystemClock.uptimeMillis();
        conversations.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A press held for one second of looper time and released at the same point opens the
        // row's options dialog, whose list item 0 is "Remove conversation".
        conversations.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 10, 10, 0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertEquals(0, conversations.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.empty_view).getVisibility());
        Realm realm = RealmHelper.getInstance();
        // The removal must delete the stored messages as well as the row, so no RealmMessage with
        // the peer's uid may remain.
        assertEquals(0, realm.where(RealmMessage.class).equalTo("uid", peerUid).count());
        realm.close();
    }

    /** Waits for the chat's one message and returns its laid-out row. */
    private static View onlyRow(ChatActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_messages);
        TestScreens.await(() -> list.getAdapter().getItemCount() == 1);
        TestScreens.layOut(list);
        // With a single item, child 0 of the laid-out list is that item's row.
        return list.getChildAt(0);
    }
}
