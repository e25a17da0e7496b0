/*
 * Exercises the older layer's group screens against groups that signUpWithGroup creates through
 * ServerGroupManager, with the signed-in account as owner and the phone before the last as member.
 * Each test walks the screens as a user would. next taps a view or menu item and builds the screen
 * that tap starts, tap falls back to the menu when the id is no view, rename drives the edit
 * dialogs, and pickByNumber drives the user picker. Later results are polled with
 * TestScreens.await and checked in ServerGroupManager, Realm or the cloud API.
 */
package com.cmcc.greenpepper.talk;

import static com.cmcc.greenpepper.chat.TestScreens.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.GreenPepperApplication;
import com.cmcc.greenpepper.addressbook.buddyinfo.BuddyInfoActivity;
import com.cmcc.greenpepper.chat.TestScreens;
import com.cmcc.greenpepper.me.QRActivity;
import com.zenrimex.cyvabex.ChooseUserActivity;
import com.zenrimex.cyvabex.group.CreateGroupActivity;
import com.zenrimex.cyvabex.group.ServerGroupManager;
import com.zenrimex.data.entity.CloudGroupRelationEntity;
import com.zenrimex.model.GroupMember;
import com.zenrimex.model.ServerGroup;
import com.zenrimex.realm.RealmHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The older layer's group screens, signed in: the group chat's settings lead to the group details
 * (rename, own nickname, QR card, leave, an owner's leave handing the group on) and its members, a
 * member row shows that buddy; members are added, and a group created, by picking users typed by
 * number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GreenPepperApplication.class)
public class LegacyGroupTest {

    /**
     * Made fresh for each test in setUp; it signs phones up and gives the cloud calls the checks
     * use.
     */
    private TestScreens mCloud;

    @Before
    public void setUp() throws Exception {
        TestScreens.startWebStandIn();
        mCloud = new TestScreens();
    }

    @Test
    public void groupDetailsFromTheChatSettingsRenameSetOwnNicknameAndLeave() {
        String groupId = signUpWithGroup("13800019001", "13800019002");
        // The settings screen comes from the chat's details action (a menu item when no view has
        // that id), and the details come from the settings' top row.
        ChatSettingActivity settings = next(TalkChatActivityTest.openGroupChat(groupId), R.id.action_details, ChatSettingActivity.class);
        GroupDetailsActivity details = next(settings, R.id.top_layout, GroupDetailsActivity.class);

        rename(details, R.id.ll_group_name, "Choir");
        // The group name is checked in the store, the nickname in the shown text, and then the
        // group name on screen.
        TestScreens.await(() -> "Choir".equals(ServerGroupManager.getGroupName(groupId)));
        rename(details, R.id.ll_nick_name, "Bass");
        TestScreens.await(() -> "Bass".equals(((TextView) details.findViewById(R.id.tv_nickname)).getText().toString()));
        assertEquals("Choir", ((TextView) details.findViewById(R.id.tv_group_name)).getText().toString());

        details.findViewById(R.id.tv_leave_group).performClick();
        TestScreens.await(details::isFinishing);
        assertNull(ServerGroupManager.getGroupByUid(groupId));
    }

    @Test
    public void ownerLeavingHandsTheGroupToTheOtherMember() {
        String groupId = signUpWithGroup("13800019012", "13800019013");
        // The first phone is the member, so its uid is what the cloud must list after the owner
        // leaves.
        String otherUid = first(mCloud.mCloudApi.cloudUserInfo("13800019012")).getUid();
        GroupDetailsActivity details = details(groupId);
        details.findViewById(R.id.tv_leave_group).performClick();
        TestScreens.await(details::isFinishing);
        // After the owner leaves, the cloud lists one member, the former member, now with relation
        // type 257.
        List<CloudGroupRelationEntity> members = first(mCloud.mCloudApi.refreshGroup(groupId, 0)).relationEntityList;
        assertEquals(1, members.size());
        assertEquals(otherUid, members.get(0).rid);
        assertEquals(257, members.get(0).relationType); // owner
    }

    @Test
    public void memberRowShowsThatBuddy() {
        String groupId = signUpWithGroup("13800019003", "13800019004");
        GroupMembersActivity members = next(details(groupId), R.id.member_count, GroupMembersActivity.class);
        RecyclerView list = members.findViewById(R.id.recycler_view);
        // The test does not fix the order of the stored members, so it takes the row of the one
        // whose uri ends in "9003", the first phone: row 0 if that member is listed first, else
        // row 1.
        int row = ServerGroupManager.getGroupByUid(groupId).realmGet$groupMembers().get(0).getUri().endsWith("9003") ? 0 : 1;
        TestScreens.tapRow(list, row);
        BuddyInfoActivity buddy = Robolectric.buildActivity(BuddyInfoActivity.class,
                shadowOf(members).getNextStartedActivity()).setup().get();
        TextView nickname = buddy.findViewById(R.id.nickname);
        // The buddy screen fills in its nickname later, so it is polled; "Nick 0" is the display
        // name signUpWithGroup gave that member.
        TestScreens.await(() -> nickname.getText().toString().contains("Nick 0"));
        assertEquals(View.VISIBLE, buddy.findViewById(R.id.btn_positive).getVisibility());
    }

    @Test
    public void groupQrRowShowsTheGroupCard() {
        String groupId = signUpWithGroup("13800019005", "13800019006");
        // The QR row opens QRActivity with its group layout visible and the group's name, "Band",
        // as its note.
        QRActivity card = next(details(groupId), R.id.tv_group_qr, QRActivity.class);
        assertEquals(View.VISIBLE, card.findViewById(R.id.group_qr_parent).getVisibility());
        assertEquals("Band", ((TextView) card.findViewById(R.id.tv_group_qr_note)).getText().toString());
    }

    @Test
    public void addMembersAddsTheUserPickedByNumber() {
        // With three phones the last creates "Band" with the second phone (index 1). The first
        // phone is not yet a member, so picking it takes the group to three members.
        String groupId = signUpWithGroup("13800019007", "13800019008", "13800019009");
        GroupMembersActivity members = next(details(groupId), R.id.member_count, GroupMembersActivity.class);
        ChooseUserActivity choose = next(members, R.id.action_buddies_new, ChooseUserActivity.class);
        // The number is typed with "+86" because pickByNumber waits for a row whose primary text
        // equals exactly the typed string.
        pickByNumber(choose, "+8613800019007");
        TestScreens.await(choose::isFinishing);
        TestScreens.await(() -> ServerGroupManager.getGroupByUid(groupId).realmGet$groupMembers().size() == 3);
    }

    @Test
    public void createGroupWithTheUserPickedByNumber() {
        mCloud.signUp("13800019010", "13800019011");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CreateGroupActivity.launch(from);
        CreateGroupActivity create = Robolectric.buildActivity(CreateGroupActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        ((EditText) create.findViewById(R.id.et_name)).setText("Hikers");
        // Next opens the picker with the name "Hikers" typed. Once a user is picked, the create
        // screen finishes, and the stored group has two members: the one picked user and, by that
        // count, the creator.
        ChooseUserActivity choose = next(create, R.id.btn_next, ChooseUserActivity.class);
        pickByNumber(choose, "+8613800019010");
        TestScreens.await(create::isFinishing);
        ServerGroup group = RealmHelper.getInstance().where(ServerGroup.class).equalTo("name", "Hikers").findFirst();
        assertEquals("Hikers", group.getName());
        assertEquals(2, group.realmGet$groupMembers().size());
    }

    /** Types the number into the picker, taps the row it shows and Done. */
    private static void pickByNumber(ChooseUserActivity choose, String number) {
        TestScreens.idle();
        ((EditText) choose.findViewById(R.id.span_text_view)).setText(number);
        RecyclerView list = choose.findViewById(R.id.recycler_view);
        // Each poll calls TestScreens.layOut before reading the children, and it accepts only
        // exactly one child whose primary text equals the number; several rows or another text
        // keep it waiting.
        TestScreens.await(() -> {
            TestScreens.layOut(list);
            TextView name = list.getChildCount() == 1 ? list.getChildAt(0).findViewById(R.id.text_primary) : null;
            return name != null && number.equals(name.getText().toString());
        });
        TestScreens.tapRow(list, 0);
        // Done goes through tap, which clicks a view with that id if one exists and otherwise the
        // menu item.
        tap(choose, R.id.action_complete);
    }

    /**
     * Signs the phones up, the last one staying signed in and creating the group "Band" with the
     * one before it, as the older layer's group creation does; returns the group's id.
     */
    private String signUpWithGroup(String... phones) {
        String[] uids = mCloud.signUp(phones);
        GroupMember member = new GroupMember();
        // phones.length - 2 is the phone before the last. With two phones that is index 0 and the
        // name "Nick 0"; with three it is index 1 and "Nick 1".
        member.setUid(uids[phones.length - 2]);
        member.setUri("phone:+86" + phones[phones.length - 2]);
        member.setDisplayName("Nick " + (phones.length - 2));
        member.setRelationType(259);
        // A one-element array lets the anonymous listener hand back the id, and the test polls
        // until it is set; only onCreateGroupOk is overridden.
        String[] groupId = new String[1];
        ServerGroupManager.createGroup("Band", new ArrayList<>(Arrays.asList(ServerGroupManager.getSelfAsOwner(), member)),
                new ServerGroupManager.GroupListener() {
                    @Override
                    public void onCreateGroupOk(ServerGroup serverGroup) {
                        groupId[0] = serverGroup.getGroupId();
                    }
                });
        TestScreens.await(() -> groupId[0] != null);
        return groupId[0];
    }

    /**
     * Package-private so that JoinSearchMeetingTest can open the same details screen. A plain
     * activity records the launch intent, and the screen is built from it.
     */
    static GroupDetailsActivity details(String groupId) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GroupDetailsActivity.launch(from, groupId);
        return Robolectric.buildActivity(GroupDetailsActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Taps the view or menu item with the id and opens the screen that starts. */
    private static <T extends Activity> T next(Activity activity, int id, Class<T> screen) {
        tap(activity, id);
        // The intent is read from the tapped activity's shadow, so this finds screens started with
        // that activity as the context.
        return Robolectric.buildActivity(screen, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    /** Taps the view with the id, else the menu item. */
    private static void tap(Activity activity, int id) {
        TestScreens.idle();
        View view = activity.findViewById(id);
        if (view != null) {
            view.performClick();
        } else {
            // Used for ids that are menu items, such as action_details and action_complete, which
            // findViewById does not return.
            shadowOf(activity).clickMenuItem(id);
        }
    }

    /** Taps the row, types the name into the dialog it shows and OK. */
    private static void rename(Activity activity, int row, String name) {
        activity.findViewById(row).performClick();
        // The row's click must show an AlertDialog as the latest dialog; the first EditText under
        // its decor view takes the name, and the positive button confirms it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TestScreens.find(dialog.getWindow().getDecorView(), EditText.class).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestScreens.idle();
    }
}
