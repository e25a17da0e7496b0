package com.cmcc.greenpepper.userpicker;

import static com.cmcc.greenpepper.chat.TestScreens.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.GreenPepperApplication;
import com.cmcc.greenpepper.addressbook.group.CreateGroupActivity;
import com.cmcc.greenpepper.addressbook.group.GroupListActivity;
import com.cmcc.greenpepper.chat.TestScreens;
import com.cmcc.greenpepper.home2.HomeActivity;
import com.zenrimex.data.entity.CloudGroupRelationEntity;
import com.zenrimex.presentation.navigation.Navigator;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Creating a group from my groups: its action bar's Create group asks for a name (Next hidden
 * until one is typed), the picker lists the organisation's members, a tapped member is chosen,
 * done creates the group and opens its chat through the home screen, and my groups then list it,
 * with the picked member in it. A search submitted in the picker keeps its filter, and a member
 * picked before the search and filtered out by it still joins the group.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GreenPepperApplication.class)
public class UserPickerActivityTest {

    @Before
    public void setUp() throws Exception {
        TestScreens.startWebStandIn("13800011001", "13800011002");
    }

    @Test
    public void groupCreatedFromMyGroupsHoldsThePickedMember() {
        TestScreens screens = new TestScreens();
        String[] uids = screens.signUp("13800011002", "13800011001");
        // The home screen's address book fetches the organisation's members; its second row is
        // my groups.
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_buddies).performClick();
        TestScreens.await(() -> buddies(home) != null && buddies(home).getAdapter() != null);
        TestScreens.tapRow(buddies(home), 1);
        GroupListActivity groups = Robolectric.buildActivity(GroupListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(groups).clickMenuItem(R.id.action_create_group);
        Intent named = shadowOf(groups).getNextStartedActivity();
        assertEquals(CreateGroupActivity.class.getName(), named.getComponent().getClassName());
        CreateGroupActivity create = Robolectric.buildActivity(CreateGroupActivity.class, named).setup().get();
        assertEquals(View.INVISIBLE, create.findViewById(R.id.btn_next).getVisibility()); // no name yet
        ((EditText) create.findViewById(R.id.et_name)).setText("Team");
        create.findViewById(R.id.btn_next).performClick();

        UserPickerActivity picker = Robolectric.buildActivity(UserPickerActivity.class,
                shadowOf(create).getNextStartedActivity()).setup().get();
        RecyclerView users = picker.findViewById(R.id.recycler_view);
        TestScreens.await(() -> users.getAdapter().getItemCount() == 2);
        TestScreens.layOut(users);
        assertEquals("Han Meimei", ((TextView) users.getChildAt(0).findViewById(R.id.text_primary)).getText().toString());
        TestScreens.tapRow(users, 0);
        TestScreens.await(() -> {
            TestScreens.layOut(users);
            return ((CheckBox) users.getChildAt(0).findViewById(R.id.checkbox)).isChecked();
        });
        picker.findViewById(R.id.add_theme_button).performClick();
        TestScreens.await(() -> shadowOf(picker).peekNextStartedActivity() != null);
        Intent chat = shadowOf(picker).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), chat.getComponent().getClassName());

        // My groups list the new group, which holds the picked member.
        RecyclerView list = groups.findViewById(R.id.rv_groups);
        TestScreens.await(() -> list.getAdapter().getItemCount() == 1);
        TestScreens.layOut(list);
        assertEquals("Team", ((TextView) list.getChildAt(0).findViewById(R.id.text_primary)).getText().toString());
        List<String> members = members(screens, chat);
        assertTrue(members.toString(), members.contains(uids[0]));
    }

    @Test
    public void submittedSearchFiltersTheListAndTheMemberPickedBeforeStillJoinsTheGroup() throws Exception {
        // A directory of its own, with phones that setUp's accounts don't use.
        TestScreens.startWebStandIn("13800011003", "13800011004");
        TestScreens screens = new TestScreens();
        String[] uids = screens.signUp("13800011004", "13800011003");
        UserPickerActivity picker = openPicker("Club");
        RecyclerView users = picker.findViewById(R.id.recycler_view);
        TestScreens.tapRow(users, 0); // Han Meimei
        TestScreens.await(() -> {
            TestScreens.layOut(users);
            return ((CheckBox) users.getChildAt(0).findViewById(R.id.checkbox)).isChecked();
        });

        // The own number, submitted, leaves only the own row.
        TestScreens.find(picker.getWindow().getDecorView(), SearchView.class).setQuery("13800011003", true);
        TestScreens.await(() -> users.getAdapter().getItemCount() == 1);
        picker.findViewById(R.id.add_theme_button).performClick();
        TestScreens.await(() -> shadowOf(picker).peekNextStartedActivity() != null);
        Intent chat = shadowOf(picker).getNextStartedActivity();
        assertEquals(1, users.getAdapter().getItemCount());
        List<String> members = members(screens, chat);
        assertTrue(members.toString(), members.contains(uids[0]));
    }

    @Test
    public void groupThatCannotBeCreatedSaysSo() throws Exception {
        TestScreens.startWebStandIn("13800011005", "13800011006");
        TestScreens screens = new TestScreens();
        screens.signUp("13800011006", "13800011005");
        UserPickerActivity picker = openPicker("Team");
        TestScreens.tapRow(picker.findViewById(R.id.recycler_view), 0);
        first(screens.mClient.logOut());
        picker.findViewById(R.id.add_theme_button).performClick();
        TestScreens.await(() -> "创建失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Opens the picker for a new group with the name from the home screen, once its address book
     * has been asked for the organisation's members, and waits until the picker lists the two.
     */
    private static UserPickerActivity openPicker(String groupName) {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_buddies).performClick();
        new Navigator().navigateToChooseUserForCreateGroup(home, groupName);
        UserPickerActivity picker = Robolectric.buildActivity(UserPickerActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView users = picker.findViewById(R.id.recycler_view);
        TestScreens.await(() -> users.getAdapter().getItemCount() == 2);
        return picker;
    }

    /** The uids of the members that the cloud holds for the group whose chat was opened. */
    private static List<String> members(TestScreens screens, Intent chat) {
        List<String> members = new ArrayList<>();
        for (CloudGroupRelationEntity member : first(screens.mCloudApi.refreshGroup(
                chat.getStringExtra(Navigator.EXTRA_UID), 0)).relationEntityList) {
            members.add(member.rid);
        }
        return members;
    }

    private static RecyclerView buddies(Activity home) {
        return home.findViewById(R.id.container_buddies).findViewById(R.id.recycler_view);
    }
}
