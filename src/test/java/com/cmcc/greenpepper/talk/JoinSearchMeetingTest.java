/*
 * Drives the older layer's join, search and group-call screens under the running application. Each
 * test sets up accounts, groups and messages through a TestScreens instance, then switches the
 * signed-in phone with TalkChatActivityTest.logInAgain. Screens are built by Robolectric from the
 * intents that earlier screens recorded. Results that appear later are polled with
 * TestScreens.await. card and ownName are public, and ownName opens the details through
 * LegacyGroupTest.details.
 */
package com.cmcc.greenpepper.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.GreenPepperApplication;
import com.cmcc.greenpepper.chat.TestScreens;
import com.cmcc.greenpepper.home2.HomeActivity;
import com.zenrimex.cyvabex.group.ServerGroupManager;
import com.zenrimex.cyvabex.group.meeting.MeetingInviteActivity;
import com.zenrimex.domain.entity.GroupMember;
import com.zenrimex.jccomponent.multicall.MultiCallActivity;
import com.zenrimex.presentation.navigation.Navigator;
import com.zenrimex.realm.RealmHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The older layer's join, search and meeting screens under the running app: joining a group from
 * its card opens its chat and stores its members; a search finds a group, a message and a buddy; a
 * group call started in the legacy group chat reaches the other member as an invitation whose Join
 * enters the same room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GreenPepperApplication.class)
public class JoinSearchMeetingTest {

    @Before
    public void setUp() throws Exception {
        TestScreens.startWebStandIn();
    }

    @Test
    public void joiningAGroupShowsItAndOpensItsChat() {
        TestScreens cloud = new TestScreens();
        // The second uid is paired with the second phone below, and that account is the group's
        // only listed member, with relation type 257, the type LegacyGroupTest marks as owner.
        String[] uids = cloud.signUp("13800007001", "13800007002");
        GroupMember owner = new GroupMember();
        owner.setUid(uids[1]);
        owner.setPhone("13800007002");
        owner.setRelationType(257);
        // Created as the app's group creation does.
        String groupId = TestScreens.first(cloud.mGroups.createGroup("Choir", Collections.singletonList(owner))).getGroupId();
        // The first phone, which is not in the created group, is signed in, so the card is opened
        // by someone who is not a member.
        TalkChatActivityTest.logInAgain(cloud, "13800007001");

        JoinGroupActivity join = card(groupId, "Choir");
        assertEquals("Choir", ((TextView) join.findViewById(R.id.tv_group_member_name)).getText().toString());
        // The older layer's store is busy with another background write (as while messages are filed).
        RealmHelper.getInstance().executeTransactionAsync(realm -> LockSupport.parkNanos(300_000_000L));
        join.findViewById(R.id.button).performClick();
        // peekNextStartedActivity is used for polling because it leaves the intent in place for
        // the get on the next line.
        TestScreens.await(() -> shadowOf(join).peekNextStartedActivity() != null);
        // The chat is reached through HomeActivity: built from the join's intent, it starts the
        // chat whose intent carries the group id as Navigator.EXTRA_UID.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(join).getNextStartedActivity()).setup().get();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(groupId, chat.getStringExtra(Navigator.EXTRA_UID));
        // The cloud now lists two members, the owner plus the account that joined.
        assertEquals(2, TestScreens.first(cloud.mCloudApi.refreshGroup(groupId, 0)).relationEntityList.size());

        // Its members are stored: a search finds the owner, and the details show the own nickname.
        RecyclerView list = search("800007002").findViewById(R.id.recycler_view);
        TestScreens.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Nick 0", ownName(groupId));
    }

    @Test
    public void searchFindsAGroupByNameAMessageAndABuddyByNumberAndOpensTheirChats() {
        TestScreens cloud = new TestScreens();
        String[] uids = cloud.signUp("13800007005", "13800007006");
        List<GroupMember> members = new ArrayList<>();
        // Builds one member per signed-up phone. For i = 0 that is phone 13800007005, "Nick 0" and
        // type 259; for i = 1 it is 13800007006, "Nick 1" and type 257.
        for (int i = 0; i < 2; i++) {
            GroupMember member = new GroupMember();
            member.setUid(uids[i]);
            member.setPhone("1380000700" + (5 + i));
            member.setDisplayName("Nick " + i);
            member.setRelationType(i == 1 ? 257 : 259);
            members.add(member);
        }
        // Created as the app's group creation does.
        String groupId = TestScreens.first(cloud.mGroups.createGroup("Chess club", members)).getGroupId();
        // A text addressed to the first account, with "Nick 1" passed as the name, is checked for
        // success before that account logs in again.
        assertTrue(TestScreens.first(cloud.mCloudApi.sendTextMessage(uids[0], "Chess tonight?", "imdn-7006", "Nick 1")).success);
        TalkChatActivityTest.logInAgain(cloud, "13800007005");

        SearchActivity search = search("Chess");
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // "Chess" matches the group name "Chess club" and the text "Chess tonight?", so two rows
        // are expected: the group row first, then the message row showing the name and text.
        TestScreens.await(() -> list.getAdapter().getItemCount() == 2);
        TestScreens.tapRow(list, 0);
        // The group row opens with the id under "group_id"; the message row opens with the second
        // account's uid under "uid".
        assertEquals(groupId, shadowOf(search).getNextStartedActivity().getStringExtra("group_id"));
        assertEquals("Nick 1", ((TextView) list.getChildAt(1).findViewById(R.id.text_primary)).getText().toString());
        assertEquals("Chess tonight?", ((TextView) list.getChildAt(1).findViewById(R.id.text_secondary)).getText().toString());
        TestScreens.tapRow(list, 1);
        assertEquals(uids[1], shadowOf(search).getNextStartedActivity().getStringExtra("uid"));
        // Renamed while the results are shown, the group is still listed once.
        ServerGroupManager.setGroupName(groupId, "Chess club B", null);
        TestScreens.idle();
        assertEquals(2, list.getAdapter().getItemCount());

        ((EditText) search.findViewById(R.id.span_text_view)).setText("800007006");
        TestScreens.await(() -> list.getAdapter().getItemCount() > 0);
        TestScreens.tapRow(list, 0);
        Intent chat = shadowOf(search).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(uids[1], chat.getStringExtra("uid"));
    }

    /** The group's card, as its QR code opens it for one who is not a member. */
    public static JoinGroupActivity card(String groupId, String name) {
        Intent card = new Intent(RuntimeEnvironment.getApplication(), JoinGroupActivity.class)
                .putExtra("extra_group_uid", groupId).putExtra("extra_group_name", name).putExtra("extra_group_count", 1);
        // Returned after setup, so the caller can read the card's views at once.
        return Robolectric.buildActivity(JoinGroupActivity.class, card).setup().get();
    }

    /** "My name in this group" on the group's details, once its members are stored. */
    public static String ownName(String groupId) {
        // Polls until ServerGroupManager gives a non-empty own name for the stored group, and only
        // then builds the details screen and reads its nickname field.
        TestScreens.await(() -> ServerGroupManager.getOwnName(ServerGroupManager.getGroupByUid(groupId)).length() > 0);
        return ((TextView) LegacyGroupTest.details(groupId).findViewById(R.id.tv_nickname)).getText().toString();
    }

    /** Opens the older layer's search and types the text. */
    private static SearchActivity search(String text) {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.span_text_view)).setText(text);
        return search;
    }

    @Test
    public void groupCallInvitesTheMemberWhoJoinsTheRoomAndSeesItInTheChat() {
        TestScreens cloud = new TestScreens();
        // groupOfTwo leaves the creator, the second phone, signed in, so that account places the
        // call.
        String groupId = TalkChatActivityTest.groupOfTwo(cloud, "13800007003", "13800007004", "Band");
        ChatActivity caller = TalkChatActivityTest.openGroupChat(groupId);
        caller.findViewById(R.id.tv_chat_group_video).performClick();
        // The video tap starts MultiCallActivity through the application, so the intent is read
        // from the application's shadow; the room is built so the call starts from it.
        Robolectric.buildActivity(MultiCallActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();

        TalkChatActivityTest.logInAgain(cloud, "13800007003");
        // Logging in as the member delivers the invitation, which starts MeetingInviteActivity
        // through the application.
        Intent invitation = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MeetingInviteActivity.class.getName(), invitation.getComponent().getClassName());
        Robolectric.buildActivity(MeetingInviteActivity.class, invitation).setup();
        // The invite screen shows its prompt as a dialog later, so the test polls for it; the
        // prompt's Join row opens a room whose "extra_room_id" is the group id.
        TestScreens.await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_join).performClick();
        Intent room = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MultiCallActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(groupId, room.getStringExtra("extra_room_id"));

        // A freshly opened chat of the same group then shows its tip bar; the test polls until the
        // bar is visible.
        View tip = TalkChatActivityTest.openGroupChat(groupId).findViewById(R.id.lay_chat_tip);
        TestScreens.await(() -> tip.getVisibility() == View.VISIBLE);
    }

    @Test
    public void invitationFromOneWhoHasSinceLeftTheGroupClosesItsPrompt() {
        TestScreens cloud = new TestScreens();
        String groupId = TalkChatActivityTest.groupOfTwo(cloud, "13800007007", "13800007008", "Duo");
        TalkChatActivityTest.openGroupChat(groupId).findViewById(R.id.tv_chat_group_video).performClick();
        // The room's intent is taken without building the room, so the next intent read from the
        // application is the member's invitation.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GroupDetailsActivity details = LegacyGroupTest.details(groupId);
        // The caller then leaves the group from its details screen; that screen finishes once the
        // leave is done.
        details.findViewById(R.id.tv_leave_group).performClick();
        TestScreens.await(details::isFinishing);

        TalkChatActivityTest.logInAgain(cloud, "13800007007");
        Intent invitation = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MeetingInviteActivity.class.getName(), invitation.getComponent().getClassName());
        MeetingInviteActivity prompt = Robolectric.buildActivity(MeetingInviteActivity.class, invitation).setup().get();
        // The invitation still reaches the member, but its prompt finishes by itself because the
        // caller is no longer in the group.
        TestScreens.await(prompt::isFinishing);
    }
}
