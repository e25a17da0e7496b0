package com.cmcc.greenpepper;

import static com.cmcc.greenpepper.chat.TestScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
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
import com.cmcc.greenpepper.me.WelfareActivity;
import com.cmcc.greenpepper.me.detail.MeDetailActivity;
import com.cmcc.greenpepper.talk.JoinGroupActivity;
import com.cmcc.greenpepper.talk.JoinSearchMeetingTest;
import com.zenrimex.presentation.navigation.Navigator;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The first jobs from the app's start: the manifest's application and launcher activity, then the screens a user
 * goes through to sign up with the SMS code (the new local-carrier member is offered the welfare screen and joins a
 * group under the new nickname), sign out, and sign in as another account, which then sees its own address book,
 * groups and chats, and back as the first, which sees its group, against the cloud SDK stand-in; a member who forgot
 * the password gets in with the SMS code and is offered no welfare; an empty nickname, a wrong code, a phone not
 * signed up and a wrong password are refused, once each.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Li Lei, a local-carrier member, and Han Meimei of Sunrise University in the web stand-in's directory. */
    private static final String LI = "13600006001";
    private static final String HAN = "13600006002";

    @Before
    public void startWebStandIn() throws Exception {
        TestScreens.startWebStandIn(LI, HAN);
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
    public void signUpWithTheSmsCodeThenSignOutAndSignInAsAnotherAccountAndBack() throws Exception {
        // Han Meimei, signed up earlier, has a group of her own.
        TestScreens screens = new TestScreens();
        String hanUid = screens.signUp(HAN)[0];
        String band = TestScreens.first(screens.mCloudApi.createGroup("Band", Collections.emptyList())).groupId;
        TestScreens.first(screens.mClient.logOut());

        Activity launch = start();
        launch.findViewById(R.id.btn_signup).performClick();
        Activity signUp = next(launch);
        assertEquals(SignUpActivity.class, signUp.getClass());
        type(signUp, R.id.et_phone, LI);
        type(signUp, R.id.et_password, "password1");
        signUp.findViewById(R.id.btn_next).performClick();
        assertEquals(string(R.string.Nickname_empty_note), ShadowToast.getTextOfLatestToast());
        TestScreens.idle(); // Butter Knife takes the next tap once the looper ran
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
        // Li Lei is a local-carrier member: the new member is offered the welfare screen.
        await(() -> alertOf(home) != null);
        AlertDialog welfare = (AlertDialog) alertOf(home);
        assertEquals(string(R.string.Welfare_prompt), ((TextView) welfare.findViewById(android.R.id.message)).getText().toString());
        welfare.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestScreens.idle();
        assertEquals(WelfareActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(home).getNextStartedActivity()); // signed in: home stays

        assertBuddiesRow(home, 0, "Sunrise University" + string(R.string.buddies_count, 2));
        // Without logging in again, Li Lei joins Han's group under the nickname she signed up with.
        JoinGroupActivity join = JoinSearchMeetingTest.card(band, "Band");
        join.findViewById(R.id.button).performClick();
        assertEquals("Li Lei", JoinSearchMeetingTest.ownName(band));
        assertEquals(band, shadowOf(join).getNextStartedActivity().getStringExtra("group_id")); // its chat
        new Navigator().navigateToChat(home, hanUid, HAN);
        Activity chat = launch(shadowOf(home).getNextStartedActivity());
        ((EditText) chat.findViewById(R.id.et_chat)).setText("hello Han");
        chat.findViewById(R.id.btn_chat_send).performClick();
        RecyclerView sent = chat.findViewById(R.id.rv_messages);
        await(() -> sent.getAdapter().getItemCount() == 1);

        Activity details = launch(new Intent(home, MeDetailActivity.class));
        details.findViewById(R.id.btn_logout).performClick();
        click(DialogInterface.BUTTON_POSITIVE); // "Log out"
        assertEquals(LaunchActivity.class, next(details).getClass());
        new Instrumentation().callActivityOnDestroy(home); // the restarted home replaces the signed-up one

        Activity signIn = launch(new Intent(home, SignInActivity.class));
        type(signIn, R.id.et_phone, "13600006009");
        type(signIn, R.id.et_password, "password1");
        signIn.findViewById(R.id.btn_next).performClick();
        assertEquals("13600006009 " + string(R.string.The_phone_number_did_not_sign_up_description), alert(signIn));

        // Each attempt gets one answer: one alert per refusal, one home on success.
        type(signIn, R.id.et_phone, HAN);
        for (int i = 0; i < 2; i++) {
            type(signIn, R.id.et_password, "password2");
            signIn.findViewById(R.id.btn_next).performClick();
            assertEquals(string(R.string.Password_error_description), alert(signIn));
            TestScreens.idle();
            assertNull(alertOf(signIn));
        }
        type(signIn, R.id.et_password, "password1");
        signIn.findViewById(R.id.btn_next).performClick();
        Activity hanHome = next(signIn);
        assertEquals(HomeActivity.class, hanHome.getClass());
        assertNull(shadowOf(signIn).getNextStartedActivity());
        assertNull(shadowOf(verify).getNextStartedActivity());
        assertNull(shadowOf(hanHome).getNextStartedActivity());

        // Han Meimei sees her own address book, groups and chats.
        assertBuddiesRow(hanHome, 0, "Sunrise University" + string(R.string.buddies_count, 2));
        assertBuddiesRow(hanHome, 1, string(R.string.my_groups) + string(R.string.buddies_count, 1));
        hanHome.findViewById(R.id.tab_chats).performClick();
        RecyclerView conversations = hanHome.findViewById(R.id.container_chats).findViewById(R.id.recycler_view);
        await(() -> conversations.getAdapter().getItemCount() == 1);
        TestScreens.tapRow(conversations, 0);
        chat = launch(shadowOf(hanHome).getNextStartedActivity());
        RecyclerView received = chat.findViewById(R.id.rv_messages);
        await(() -> received.getAdapter().getItemCount() == 1);
        assertEquals("Li Lei", String.valueOf(((AppCompatActivity) chat).getSupportActionBar().getTitle()));

        // Li Lei logs in again and sees the group she joined.
        details = launch(new Intent(hanHome, MeDetailActivity.class));
        details.findViewById(R.id.btn_logout).performClick();
        click(DialogInterface.BUTTON_POSITIVE);
        next(details);
        signIn = launch(new Intent(home, SignInActivity.class));
        type(signIn, R.id.et_phone, LI);
        type(signIn, R.id.et_password, "password1");
        signIn.findViewById(R.id.btn_next).performClick();
        assertBuddiesRow(next(signIn), 1, string(R.string.my_groups) + string(R.string.buddies_count, 1));
    }

    @Test
    public void forgotPasswordWithTheSmsCodeGoesHomeWithoutTheWelfarePrompt() throws Exception {
        TestScreens.startWebStandIn("13600006003"); // a local-carrier member
        TestScreens screens = new TestScreens();
        screens.signUp("13600006003");
        TestScreens.first(screens.mClient.logOut());
        Activity signIn = launch(new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class));
        type(signIn, R.id.et_phone, "13600006003");
        signIn.findViewById(R.id.tv_login_help).performClick(); // "Forgot password"
        click(DialogInterface.BUTTON_POSITIVE); // OK sends the SMS code
        Activity verify = next(signIn);
        type(verify, R.id.et_verification_code, TestScreens.smsCode());
        verify.findViewById(R.id.btn_next).performClick();
        Activity home = next(verify);
        assertBuddiesRow(home, 0, "Sunrise University" + string(R.string.buddies_count, 1));
        assertNull(alertOf(home));
    }

    /**
     * Launches the manifest's launcher activity and whatever it opens at once, and creates the
     * service the application started (GreenPepperService, which stores the messages received).
     */
    private static Activity start() throws Exception {
        Activity launched = AppStart.launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        Robolectric.buildService(GreenPepperService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        return launched;
    }

    private static Activity launch(Intent intent) throws Exception {
        return AppStart.launch(intent);
    }

    private static String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** Waits for the screen the activity opens, and launches it. */
    private static Activity next(Activity activity) throws Exception {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return AppStart.launch(shadowOf(activity).getNextStartedActivity());
    }

    /** Opens the home's buddies tab and waits for the title of its row at the position. */
    private static void assertBuddiesRow(Activity home, int position, String title) throws InterruptedException {
        home.findViewById(R.id.tab_buddies).performClick();
        String shown = null;
        for (int i = 0; i < 300 && !title.equals(shown); i++) {
            TestScreens.idle();
            RecyclerView list = home.findViewById(R.id.container_buddies).findViewById(R.id.recycler_view);
            if (list != null) {
                TestScreens.layOut(list);
                View row = list.getLayoutManager().findViewByPosition(position);
                shown = row == null ? null : ((TextView) row.findViewById(R.id.partner_regular_title)).getText().toString();
            }
            Thread.sleep(10);
        }
        assertEquals(title, shown);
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
     * may show alerts too, so the latest dialog is not always the screen's.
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
