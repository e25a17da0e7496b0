package com.cmcc.greenpepper.addressbook.organize;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.GreenPepperApplication;
import com.cmcc.greenpepper.chat.TestScreens;
import com.cmcc.greenpepper.userinfo.UserInfoActivity;
import com.zenrimex.presentation.navigation.Navigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The organisation screen, opened as the address book opens it: the own organisation is the title,
 * its members are listed, and a tap on another member opens that member's user info.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GreenPepperApplication.class)
public class OrganizeActivityTest {

    @Before
    public void setUp() throws Exception {
        TestScreens.startWebStandIn("13800009001", "13800009002");
    }

    @Test
    public void listsTheMembersAndOpensTheTappedOne() {
        // The screen shows the signed-in member's own organisation, so an account must exist
        // before the activity is built.
        new TestScreens().signUp("13800009001");

        OrganizeActivity activity = Robolectric.buildActivity(OrganizeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrganizeActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // The adapter may still be null and the title may arrive separately from the rows, so the
        // wait covers all three conditions before anything is read.
        TestScreens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && "Sunrise University".equals(String.valueOf(activity.getSupportActionBar().getTitle())));

        // getChildAt reads laid-out children, so the list is laid out before row 0 is looked up.
        TestScreens.layOut(list);
        TextView first = list.getChildAt(0).findViewById(R.id.text_primary);
        assertEquals("Han Meimei", first.getText().toString());
        TestScreens.tapRow(list, 0);
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), info.getComponent().getClassName());
        // Row 0 is Han Meimei, phone 13800009002, not the signed-up 13800009001, so the tap opens
        // the other member's info and her phone travels as Navigator.EXTRA_PHONE.
        assertEquals("13800009002", info.getStringExtra(Navigator.EXTRA_PHONE));
    }
}
