/*
 * Exercises the older layer's ChatActivity and the screens it opens: one-to-one chats opened by
 * phone number, group chats opened by id, notice cards sent through the notice page's JavaScript
 * bridge, voice recording and playback, the current-chat check after a chat above closes, outside
 * links on a card page, and checked rows in the member list. Accounts and groups are set up
 * through a TestScreens instance. logInAgain switches the signed-in phone and lets queued
 * main-thread work run; it, groupOfTwo and openGroupChat are also used by the other tests in this
 * package.
 */
package com.cmcc.greenpepper.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.GreenPepperApplication;
import com.cmcc.greenpepper.chat.TestScreens;
import com.cmcc.greenpepper.webbean.BaseWebBean;
import com.zenrimex.cyvabex.im.AudioUtils;
import com.zenrimex.cyvabex.im.JusImUtils;
import com.zenrimex.data.entity.CloudGroupRelationEntity;
import com.zenrimex.model.RealmImMessage;
import com.zenrimex.realm.RealmHelper;

import io.realm.Realm;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The legacy chat screen opened for a number: a text sent there goes through its chat session and
 * shows in its message list, and a text received from that number shows there too; opened for a
 * group, a text sent there shows in the other member's chat of that group, whose member list
 * lists both.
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
        // Index 0 is the first phone, the number the chat is opened for.
        String peerUid = new TestScreens().signUp("13800005001", "13800005002")[0];
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ChatActivity.startWithPhoneNumber(from, "13800005001", peerUid);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        TestScreens.idle();
        ((EditText) activity.findViewById(R.id.et_chat)).setText("legacy hello");
        activity.findViewById(R.id.btn_chat_send).performClick();
        RecyclerView list = activity.findViewById(R.id.rv_messages);
        // The sent message shows later, so the adapter count is polled; layOut then gives the list
        // a child to read.
        TestScreens.await(() -> list.getAdapter().getItemCount() == 1);
        TestScreens.layOut(list);
        assertEquals("legacy hello", ((TextView) list.getChildAt(0).findViewById(R.id.text_content)).getText().toString());
    }

    @Test
    public void receivedTextShowsInTheLegacyChat() {
        TestScreens cloud = new TestScreens();
        String[] uids = cloud.signUp("13800005003", "13800005004");
        // The text is sent to the first account before it logs in again, and logInAgain lets it be
        // filed, so the chat with the second phone opens with exactly one message.
        assertTrue(TestScreens.first(cloud.mCloudApi.sendTextMessage(uids[0], "hi from 04", "imdn-5004", "Nick 1")).success);
        logInAgain(cloud, "13800005003");

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ChatActivity.startWithPhoneNumber(from, "13800005004", uids[1]);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_messages);
        TestScreens.await(() -> list.getAdapter().getItemCount() == 1);
        TestScreens.layOut(list);
        assertEquals("hi from 04", ((TextView) list.getChildAt(0).findViewById(R.id.text_content)).getText().toString());
    }

    @Test
    public void groupTextReachesTheOtherMemberWhoSeesTheMembers() {
        TestScreens cloud = new TestScreens();
        // groupOfTwo leaves the creator, the second phone, signed in, so the text is sent from the
        // creator's chat and shows there first as one row.
        String groupId = groupOfTwo(cloud, "13800005005", "13800005006", "Band");

        ChatActivity sent = openGroupChat(groupId);
        ((EditText) sent.findViewById(R.id.et_chat)).setText("hello band");
        sent.findViewById(R.id.btn_chat_send).performClick();
        RecyclerView sentList = sent.findViewById(R.id.rv_messages);
        TestScreens.await(() -> sentList.getAdapter().getItemCount() == 1);

        // Switching to the member and opening the same group shows the creator's text as that
        // chat's only message.
        logInAgain(cloud, "13800005005");
        RecyclerView list = openGroupChat(groupId).findViewById(R.id.rv_messages);
        TestScreens.await(() -> list.getAdapter().getItemCount() == 1);
        TestScreens.layOut(list);
        assertEquals("hello band", ((TextView) list.getChildAt(0).findViewById(R.id.text_content)).getText().toString());

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GroupMembersActivity.launch(from, groupId, false);
        GroupMembersActivity members = Robolectric.buildActivity(GroupMembersActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // Both the creator and the member are listed.
        assertEquals(2, ((RecyclerView) members.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void noticeCardsSentOneAfterTheOtherFromTheGroupNoticePageBothReachTheGroup() {
        TestScreens cloud = new TestScreens();
        String groupId = groupOfTwo(cloud, "13800005007", "13800005008", "Band");

        ChatActivity chat = openGroupChat(groupId);
        chat.findViewById(R.id.tv_chat_group_notice).performClick();
        CreateNoticeActivity notice = Robolectric.buildActivity(CreateNoticeActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        // Takes the object the notice page registered under "native" on its WebView and calls its
        // method directly, as the page's script would.
        BaseWebBean bridge = (BaseWebBean) shadowOf((WebView) notice.findViewById(R.id.web_view))
                .getJavascriptInterface("native");
        for (String title : new String[] {"Rehearsal", "Concert"}) {
            // Two cards, "Rehearsal" and "Concert", are sent back to back. Both must be stored
            // under the group's uid, with exactly one titled "Rehearsal", so the second send
            // neither drops nor replaces the first.
            bridge.sendGroupCardMessage("{\"type\":\"1\",\"url\":\"http://h5/notice\",\"title\":\"" + title
                    + "\",\"content\":\"Bring music\",\"startTime\":\"1\",\"endTime\":\"2\"}");
        }
        Realm realm = RealmHelper.getInstance();
        TestScreens.await(() -> realm.where(RealmImMessage.class).equalTo(RealmImMessage.FIELD_UID, groupId).count() == 2);
        assertEquals(1, realm.where(RealmImMessage.class).equalTo(RealmImMessage.FIELD_UID, groupId)
                .equalTo("cardTitle", "Rehearsal").count());
        realm.close();
    }

    @Test
    public void heldRecordButtonSendsAVoiceMessageThatATapPlays() throws Exception {
        String peerUid = new TestScreens().signUp("13800005009", "13800005010")[0];
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ChatActivity.startWithPhoneNumber(from, "13800005009", peerUid);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // The mic icon switches the input to the hold-to-record view that takes the touch events.
        activity.findViewById(R.id.iv_chat_recording).performClick();
        View record = activity.findViewById(R.id.tv_chat_record);
        long now = SystemClock.uptimeMillis();
        // The press lasts more than a second both in real time (the sleep of 1100 ms) and in event
        // time (up at now + 1500 ms).
        record.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Thread.sleep(1100);
        record.dispatchTouchEvent(MotionEvent.obtain(now, now + 1500, MotionEvent.ACTION_UP, 1, 1, 0));
        RecyclerView list = activity.findViewById(R.id.rv_messages);
        TestScreens.await(() -> list.getAdapter().getItemCount() == 1);
        TestScreens.layOut(list);

        // The host's media player plays any file for two seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // With a 2000 ms duration given for any source, the tap starts playback, which is stopped
        // before the test ends.
        list.getChildAt(0).findViewById(R.id.voice_layout).performClick();
        assertTrue(AudioUtils.getInstance().isPlaying());
        AudioUtils.getInstance().stopPlay();
    }

    @Test
    public void groupChatBackFromASingleChatOpenedAboveItStillOpensItsGroupsNotices() {
        TestScreens cloud = new TestScreens();
        String groupId = groupOfTwo(cloud, "13800005011", "13800005012", "Band");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ChatActivity.launch(from, groupId);
        ActivityController<ChatActivity> group = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(from).getNextStartedActivity()).setup();

        // The group chat is paused while a one-to-one chat with "u-single" is opened above it and
        // taken through to destroy, then the group chat resumes. JusImUtils must no longer report
        // "u-single" as running, and the group chat's notice row must still open with its own
        // group id.
        group.pause();
        ChatActivity.startWithPhoneNumber(from, "13800005011", "u-single");
        Robolectric.buildActivity(ChatActivity.class, shadowOf(from).getNextStartedActivity()).setup().pause().stop().destroy();
        group.resume();
        assertFalse(JusImUtils.isCurActivityRunning("u-single", false));
        group.get().findViewById(R.id.tv_chat_group_notice).performClick();
        assertEquals(groupId, shadowOf(group.get()).getNextStartedActivity().getStringExtra("group_id"));
    }

    @Test
    public void cardLinkToAnotherSiteOpensOutsideTheAppAndNotInTheBridgedPage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // A card page whose url is on another host loads nothing into its WebView and instead
        // starts an ACTION_VIEW intent for that url.
        Intent card = new Intent(from, LoadWebActivity.class).putExtra("url", "http://elsewhere.example/page")
                .putExtra("group_id", "g1").putExtra("group_name", "Band");
        LoadWebActivity page = Robolectric.buildActivity(LoadWebActivity.class, card).setup().get();
        assertNull(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        Intent outside = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("http://elsewhere.example/page", outside.getDataString());
    }

    @Test
    public void chosenMemberStaysCheckedWhenItsRowIsBoundToAnotherHolder() {
        TestScreens cloud = new TestScreens();
        String groupId = groupOfTwo(cloud, "13800005013", "13800005014", "Band");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Opened with true, the member rows carry a checkbox.
        GroupMembersActivity.launch(from, groupId, true);
        GroupMembersActivity members = Robolectric.buildActivity(GroupMembersActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView list = members.findViewById(R.id.recycler_view);
        TestScreens.layOut(list);
        list.getChildAt(0).performClick();
        RecyclerView.ViewHolder otherRow = list.getChildViewHolder(list.getChildAt(1));
        // Binds position 0, the clicked row, onto the holder of the other row, as recycling would.
        // Its checkbox must show checked, so the chosen state must follow the position rather than
        // stay with the holder that was clicked.
        list.getAdapter().onBindViewHolder(otherRow, 0);
        assertTrue(((CheckBox) otherRow.itemView.findViewById(com.cyvabex.R.id.checkbox)).isChecked());
    }

    /** Logs the account out and the phone in again, letting the older layer file what it receives. */
    static void logInAgain(TestScreens cloud, String phone) {
        // Logs out, sets up the account again for the phone with password "password1", and asserts
        // that the new login succeeded.
        TestScreens.first(cloud.mClient.logOut());
        TestScreens.first(cloud.mAccounts.initializeAccount(phone, "password1", null, true));
        assertTrue(TestScreens.first(cloud.mClient.logIn()).success);
        // The older layer files received messages in batches, 200 ms after the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Signs both phones up; the second makes the named group with the first as a member and is
     * logged in again. Returns the group's id.
     */
    static String groupOfTwo(TestScreens cloud, String memberPhone, String creatorPhone, String name) {
        cloud.signUp(memberPhone, creatorPhone);
        CloudGroupRelationEntity member = new CloudGroupRelationEntity();
        // The member is named by a "phone:+86" uri in its uid field.
        member.uid = "phone:+86" + memberPhone;
        member.relationType = 4097;
        // The group is created directly through the cloud API, and the creator then logs in again
        // before the id is returned.
        String groupId = TestScreens.first(cloud.mCloudApi.createGroup(name, Collections.singletonList(member))).groupId;
        logInAgain(cloud, creatorPhone);
        return groupId;
    }

    static ChatActivity openGroupChat(String groupId) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // ChatActivity.launch takes the group id; the chat is built from the intent it records on
        // a plain activity.
        ChatActivity.launch(from, groupId);
        return Robolectric.buildActivity(ChatActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }
}
