package com.cmcc.greenpepper;

import static com.cmcc.greenpepper.chat.TestScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.chat.TestScreens;
import com.cmcc.greenpepper.home2.HomeActivity;
import com.cmcc.greenpepper.login.LaunchActivity;
import com.cmcc.greenpepper.login.SignInActivity;
import com.cmcc.greenpepper.login.SignUpActivity;
import com.cmcc.greenpepper.login.VerifyActivity;
import com.cmcc.greenpepper.me.detail.MeDetailActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The first jobs from the app's start: the manifest's application and launcher activity, then the screens a user
 * goes through to sign up with the SMS code, sign out, and sign in again, against the cloud SDK stand-in; a wrong
 * code, a phone not signed up and a wrong password are refused with their alerts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void startWebStandIn() throws Exception {
        TestScreens.startWebStandIn();
    }

    @Test
    public void newUserSeesTheIntroAndLogInOpensSignIn() throws Exception {
        Activity launch = start();
        assertEquals(LaunchActivity.class, launch.getClass());
        View intro = launch.findViewById(R.id.layout_navigation);
        assertEquals(View.INVISIBLE, intro.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, intro.getVisibility());
        assertEquals("Sign up", ((Button) launch.findViewById(R.id.btn_signup)).getText().toString());
        assertEquals("Log in", ((Button) launch.findViewById(R.id.btn_login)).getText().toString());

        launch.findViewById(R.id.btn_login).performClick();
        assertEquals(SignInActivity.class, next(launch).getClass());
    }

    @Test
    public void signUpWithTheSmsCodeThenSignOutAndSignInAgain() throws Exception {
        Activity launch = start();
        launch.findViewById(R.id.btn_signup).performClick();
        Activity signUp = next(launch);
        assertEquals(SignUpActivity.class, signUp.getClass());
        type(signUp, R.id.et_phone, "13600006001");
        type(signUp, R.id.et_password, "password1");
        type(signUp, R.id.et_nickname, "Li Lei");
        signUp.findViewById(R.id.btn_next).performClick();
        click(DialogInterface.BUTTON_POSITIVE); // "Phone number verification": OK sends the SMS code

        Activity verify = next(signUp);
        assertEquals(VerifyActivity.class, verify.getClass());
        String code = TestScreens.smsCode();
        type(verify, R.id.et_verification_code, "000000".equals(code) ? "111111" : "000000");
        verify.findViewById(R.id.btn_next).performClick();
        assertEquals(string(R.string.Incorrect_verification_code), alert(verify));
        type(verify, R.id.et_verification_code, code);
        verify.findViewById(R.id.btn_next).performClick();
        Activity home = next(verify);
        assertEquals(HomeActivity.class, home.getClass());
        assertNull(shadowOf(home).getNextStartedActivity()); // signed in: home stays

        Activity details = launch(new Intent(home, MeDetailActivity.class));
        details.findViewById(R.id.btn_logout).performClick();
        click(DialogInterface.BUTTON_POSITIVE); // "Log out"
        assertEquals(LaunchActivity.class, next(details).getClass());

        Activity signIn = launch(new Intent(home, SignInActivity.class));
        type(signIn, R.id.et_phone, "13600006002");
        type(signIn, R.id.et_password, "password1");
        signIn.findViewById(R.id.btn_next).performClick();
        assertEquals("13600006002 " + string(R.string.The_phone_number_did_not_sign_up_description), alert(signIn));

        type(signIn, R.id.et_phone, "13600006001");
        type(signIn, R.id.et_password, "password2");
        signIn.findViewById(R.id.btn_next).performClick();
        assertEquals(string(R.string.Password_error_description), alert(signIn));

        type(signIn, R.id.et_password, "password1");
        signIn.findViewById(R.id.btn_next).performClick();
        home = next(signIn);
        assertEquals(HomeActivity.class, home.getClass());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** Launches the manifest's launcher activity and whatever it opens at once. */
    private static Activity start() throws Exception {
        return AppStart.launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    private static Activity launch(Intent intent) throws Exception {
        return AppStart.launch(intent);
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Waits for the screen the activity opens, and launches it. */
    private static Activity next(Activity activity) throws Exception {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return AppStart.launch(shadowOf(activity).getNextStartedActivity());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(int button) {
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(button).performClick();
    }

    /**
     * Waits for the screen's alert and returns its message, closing it. The screens left open below
     * may show alerts too (the verify screen's sign-up still follows the login state), so the latest
     * dialog is not always the screen's.
     */
    private static String alert(Activity screen) {
        await(() -> alertOf(screen) != null);
        Dialog dialog = alertOf(screen);
        dialog.dismiss();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static Dialog alertOf(Activity screen) {
        Dialog shown = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context instanceof ContextWrapper && context != screen) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == screen && dialog instanceof AlertDialog && dialog.isShowing()) {
                shown = dialog;
            }
        }
        return shown;
    }
}
