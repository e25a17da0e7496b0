package com.cmcc.greenpepper.userpicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.GreenPepperApplication;
import com.cmcc.greenpepper.addressbook.group.GroupListActivity;
import com.cmcc.greenpepper.chat.TestScreens;
import com.cmcc.greenpepper.home2.HomeActivity;
import com.zenrimex.presentation.navigation.Navigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Creating a group: the picker lists the organisation's members, a tapped member is chosen, done
 * creates the group and opens its chat through the home screen, and my groups then list it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GreenPepperApplication.class)
public class UserPickerActivityTest {

    @Before
    public void setUp() throws Exception {
        TestScreens.startWebStandIn("13800011001", "13800011002");
    }

    @Test
    public void groupOfPickedMembersIsCreatedAndListed() {
        new TestScreens().signUp("13800011002", "13800011001");
        // The home screen's address book fetches the organisation's members.
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_buddies).performClick();
        TestScreens.idle();

        new Navigator().navigateToChooseUserForCreateGroup(home, "Team");
        UserPickerActivity picker = Robolectric.buildActivity(UserPickerActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView users = picker.findViewById(R.id.recycler_view);
        TestScreens.await(() -> users.getAdapter().getItemCount() == 2);
        TestScreens.layOut(users);
        assertEquals("Han Meimei", ((TextView) users.getChildAt(0).findViewById(R.id.text_primary)).getText().toString());
        TestScreens.tapRow(users, 0);
        picker.findViewById(R.id.add_theme_button).performClick();
        TestScreens.await(() -> shadowOf(picker).peekNextStartedActivity() != null);
        Intent chat = shadowOf(picker).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), chat.getComponent().getClassName());

        new Navigator().navigateToGroupList(home);
        GroupListActivity groups = Robolectric.buildActivity(GroupListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        TestScreens.await(() -> groups.findViewById(R.id.rv_groups) != null
                && ((RecyclerView) groups.findViewById(R.id.rv_groups)).getAdapter().getItemCount() == 1);
        RecyclerView list = groups.findViewById(R.id.rv_groups);
        TestScreens.layOut(list);
        assertEquals("Team", ((TextView) list.getChildAt(0).findViewById(R.id.text_primary)).getText().toString());
    }
}
