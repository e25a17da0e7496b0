package com.cmcc.greenpepper.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.cmcc.fun.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launch screen fades its intro in after three seconds; log in opens the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void showsTheIntroThenOpensSignIn() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        View intro = activity.findViewById(R.id.layout_navigation);
        assertEquals(View.INVISIBLE, intro.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, intro.getVisibility());
        assertEquals("Sign up", ((Button) activity.findViewById(R.id.btn_signup)).getText().toString());

        activity.findViewById(R.id.btn_login).performClick();
        assertEquals(SignInActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
