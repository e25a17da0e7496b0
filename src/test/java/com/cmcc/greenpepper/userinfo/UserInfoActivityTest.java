package com.cmcc.greenpepper.userinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.GreenPepperApplication;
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
 * The user info screen of a phone, opened as the Navigator opens it: for a cloud user its button
 * reads Send message and opens the chat with that user through the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GreenPepperApplication.class)
public class UserInfoActivityTest {

    @Before
    public void setUp() throws Exception {
        TestScreens.startWebStandIn();
    }

    @Test
    public void cloudUserOffersSendMessageWhichOpensTheChat() {
        String peerUid = new TestScreens().signUp("13800003001", "13800003002")[0];

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator().navigateToUserInfo(from, "13800003001");
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        Button positive = activity.findViewById(R.id.btn_positive);
        // The local row may show first; the cloud's answer then names the user as registered.
        TestScreens.await(() -> positive.getVisibility() == View.VISIBLE
                && "Send message".equals(positive.getText().toString()));

        positive.performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(peerUid, home.getStringExtra(Navigator.EXTRA_UID));
    }
}
