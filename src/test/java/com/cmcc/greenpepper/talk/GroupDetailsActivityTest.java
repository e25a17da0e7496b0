/*
 * Checks the older layer's group details screen against a group written straight into the Realm
 * store. The screen is started through GroupDetailsActivity.launch and then built from the intent
 * that launch recorded on a plain host activity. Its shown name and member count come from the
 * stored ServerGroup. The two taps are checked only by the intents they start.
 */
package com.cmcc.greenpepper.talk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.GreenPepperApplication;
import com.cmcc.greenpepper.chat.TestScreens;
import com.cmcc.greenpepper.me.QRActivity;
import com.zenrimex.model.GroupMember;
import com.zenrimex.model.ServerGroup;
import com.zenrimex.realm.RealmHelper;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The legacy group details: a stored group is shown with its name and member count, the member
 * list opens the group's members and the QR row the group's card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GreenPepperApplication.class)
public class GroupDetailsActivityTest {

    @Test
    public void showsTheGroupAndOpensItsMembers() {
        // The group is committed before the screen is built, so the screen finds it by the id
        // "g-details" when it is created.
        Realm realm = RealmHelper.getInstance();
        realm.executeTransaction(r -> {
            ServerGroup group = r.createObject(ServerGroup.class, "g-details");
            group.setName("Reading club");
            for (String uid : new String[]{"u-a", "u-b"}) {
                GroupMember member = new GroupMember();
                member.setUid(uid);
                member.setDisplayName("Member " + uid);
                // Members are added through the Realm accessor of the managed group, so they are
                // stored with it in this transaction; the two uids give the "2 members" text
                // asserted below.
                group.realmGet$groupMembers().add(member);
            }
        });
        realm.close();

        // A bare activity is enough as the caller: its shadow records the intent launch starts,
        // and that intent builds the details screen with its extras.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GroupDetailsActivity.launch(from, "g-details");
        GroupDetailsActivity details = Robolectric.buildActivity(GroupDetailsActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals("Reading club", ((TextView) details.findViewById(R.id.tv_group_name)).getText().toString());
        assertEquals("2 members", ((TextView) details.findViewById(R.id.tv_member_count)).getText().toString());

        details.findViewById(R.id.member_count).performClick();
        // getNextStartedActivity removes the intent it returns, so the read after the QR tap sees
        // only the card's intent.
        Intent members = shadowOf(details).getNextStartedActivity();
        assertEquals(GroupMembersActivity.class.getName(), members.getComponent().getClassName());
        assertEquals("g-details", members.getStringExtra(GroupMembersActivity.EXTRA_GROUP_ID));

        TestScreens.idle();
        details.findViewById(R.id.tv_group_qr).performClick();
        Intent card = shadowOf(details).getNextStartedActivity();
        assertEquals(QRActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(QRActivity.QR_TYPE_GROUP, card.getStringExtra(QRActivity.EXTRA_QR_TYPE));
    }
}
