/*
 * Drives the older details, avatar, QR card, logout, common-settings and feedback screens in
 * Robolectric, each test against a fresh account whose phone and uid are kept for later checks.
 * Tests build each screen from the intent the previous one started, answer dialogs through the tap
 * and rename helpers, and wait with await where a result arrives asynchronously. Results are
 * checked where they end up: the cloud record read through a new helper, the decoded QR code, the
 * notification manager's shadow, the stored preference, or the log line and files the feedback
 * leaves.
 */
package com.cmcc.greenpepper.me;

import static com.cmcc.greenpepper.chat.TestScreens.await;
import static com.cmcc.greenpepper.chat.TestScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.CheckBoxPreference;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.GreenPepperApplication;
import com.cmcc.greenpepper.chat.TestScreens;
import com.cmcc.greenpepper.home2.HomeActivity;
import com.cmcc.greenpepper.login.LaunchActivity;
import com.cyvabex.cloud.lemon.MtcUe;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.yalantis.ucrop.UCrop;
import com.zenrimex.cyvabex.MtcService;
import com.zenrimex.cyvabex.common.BasePreferenceFragment;
import com.zenrimex.cyvabex.login.PasswordActivity;
import com.zenrimex.cyvabex.settings.GeneralActivity;
import com.zenrimex.data.entity.user.CloudUserEntity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The older "me" screens (my details, change avatar, QR card, common settings, feedback), started
 * as the older me tab starts them, signed in as Li Lei of Sunrise University.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GreenPepperApplication.class)
public class OlderMeScreensTest {

    /** Accounts stay in the cloud SDK stand-in from test to test, so each test signs a new one up. */
    private static int sNext = 1000;

    /**
     * Phone number of this test's account; the 1371000 prefix sets it apart from the numbers the
     * other test classes use.
     */
    private String mPhone;
    /**
     * Uid of the account, the first element of what signUp returns; the QR test expects it inside
     * the code.
     */
    private String mUid;

    @Before
    public void signIn() throws Exception {
        // With sNext at 1000 this is 13710001000, and the post-increment gives the next test a new
        // number.
        mPhone = "1371000" + sNext++;
        TestScreens.startWebStandIn(mPhone);
        mUid = new TestScreens().signUp(mPhone)[0];
    }

    @Test
    public void detailsShowTheAccountAndRenameIt() {
        MeDetailsActivity details = Robolectric.buildActivity(MeDetailsActivity.class).setup().get();
        TextView name = details.findViewById(R.id.name);
        // The phone row filling in marks that the record has loaded.
        await(() -> mPhone.contentEquals(((TextView) details.findViewById(R.id.tv_phone_number)).getText()));
        // Nick 0 is the nickname the account has before any rename.
        await(() -> "Nick 0".contentEquals(name.getText()));

        // An empty nickname is refused with the empty-nickname toast.
        rename(details, "");
        assertEquals(details.getString(R.string.Nickname_empty_note), ShadowToast.getTextOfLatestToast());
        // A real name goes through; the view changes only after the reply, so it is awaited.
        rename(details, "Lei");
        await(() -> "Lei".contentEquals(name.getText()));
        // Read back through a new helper's cloud API, so the rename is checked as stored.
        assertEquals("Lei", TestScreens.first(new TestScreens().mCloudApi.cloudUserInfo(mPhone)).getNickname());

        // The password row starts the password screen, checked by class name.
        tap(details, R.id.edit_password);
        assertEquals(PasswordActivity.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(shadows = MeScreensTest.ShadowFileImageDecoder.class)
    public void pickedAndCroppedPictureBecomesTheAvatar() throws Exception {
        // Uses the decoder shadow from MeScreensTest, so the picture can be decoded on SDK 35.
        MeDetailsActivity details = Robolectric.buildActivity(MeDetailsActivity.class).setup().get();
        tap(details, R.id.edit_thumb);
        Intent open = shadowOf(details).getNextStartedActivity();
        // The avatar screen is built from the intent the details screen started.
        ChangeThumbActivity change = Robolectric.buildActivity(ChangeThumbActivity.class, open).setup().get();
        tap(change, R.id.tv_change_thumb);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The chooser's first entry leads to the picture picking that pickPicture completes.
        File picture = TestScreens.pickPicture(change);
        // The crop screen writes its square to the output it was given.
        Intent crop = shadowOf(change).getNextStartedActivity();
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // No crop screen is built here; the picture goes straight to the crop output, and
        // Files.copy fails if that file already exists.
        Files.copy(picture.toPath(), new File(cropped.getPath()).toPath());
        // Handing back the crop output starts the avatar upload.
        shadowOf(change).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));

        // Polls the cloud record until the upload lands; the avatar URL is null-checked first
        // because it is unset before then.
        await(() -> {
            CloudUserEntity own = TestScreens.first(new TestScreens().mCloudApi.cloudUserInfo(mPhone));
            return own.getAvatarUrl() != null && own.getAvatarUrl().endsWith(".png");
        });
        // Lets what the screen posts after the upload run before going back, so its result code is
        // set.
        TestScreens.idle();
        change.onBackPressed();
        // Back press finishes with RESULT_OK once the avatar has changed.
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
    }

    @Test
    public void qrCardCarriesTheOwnAccount() throws Exception {
        MeDetailsActivity details = Robolectric.buildActivity(MeDetailsActivity.class).setup().get();
        tap(details, R.id.show_qr_code);
        QRActivity card = Robolectric.buildActivity(QRActivity.class, shadowOf(details).getNextStartedActivity())
                .setup().get();
        // The card's image view holds a BitmapDrawable with the generated code.
        Bitmap code = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        // One ARGB int per pixel, so a 400 by 400 code needs 160000 entries.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // The stride equals the width, so rows are packed with no gaps.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // ZXing decodes the pixels, and the text of the code is parsed as JSON.
        JSONObject read = new JSONObject(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText());
        // The code must carry the uid from sign-up and the school name.
        assertEquals(mUid, read.getString(QRActivity.KEY_QR_UID));
        assertEquals("Sunrise University", read.getString(QRActivity.KEY_QR_UNIVERSITY));
    }

    @Test
    public void logOutLeavesTheCloudAndRestartsHome() {
        MeDetailsActivity details = Robolectric.buildActivity(MeDetailsActivity.class).setup().get();
        // Logout asks for confirmation first, and the positive button confirms it.
        tap(details, R.id.btn_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The restart is started through the application context, so it is awaited and read on the
        // application's shadow rather than on the details screen's.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        // After logout the cloud reports no uid.
        assertNull(MtcUe.Mtc_UeGetUid());
        // The restarted home signs nobody back in: it sends the user to the launch screen.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, restart).setup().get();
        // Home redirects asynchronously, so the start is awaited.
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(LaunchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Still no uid, so building home did not sign anyone back in.
        assertNull(MtcUe.Mtc_UeGetUid());
    }

    @Test
    public void residentNotificationFollowsTheStateTillTheGeneralSettingIsCleared() {
        // The resident notification's service, created as Android creates the one the app's start asks for.
        for (Intent start : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            // Only services the app has asked to start are listed; each start naming MtcService is
            // created and given a start command with flags 0 and start id 1.
            if (MtcService.class.getName().equals(start.getComponent().getClassName())) {
                Robolectric.buildService(MtcService.class, start).create().startCommand(0, 1);
            }
        }
        // While signed in, the ongoing notification reads Connected.
        assertEquals("GreenPepper / Connected", residentNotificationShown());
        TestScreens.first(new TestScreens().mClient.logOut());
        // Logging out changes the notification's text instead of removing it.
        assertEquals("GreenPepper / Not connected", residentNotificationShown());

        CommonActivity common = Robolectric.buildActivity(CommonActivity.class).setup().get();
        // On this screen the common_use row opens the general settings.
        tap(common, R.id.common_use);
        Intent open = shadowOf(common).getNextStartedActivity();
        // The box is read from a freshly built general settings screen each time.
        CheckBoxPreference resident = residentNotification(open);
        assertTrue(resident.isChecked());
        // Unchecking the box removes the notification.
        resident.performClick();
        // Rebuilt from the same intent, so this checks the stored value and not only the view that
        // was clicked.
        assertFalse(residentNotification(open).isChecked());
        assertNull(residentNotificationShown());
        TestScreens cloud = new TestScreens();
        TestScreens.first(cloud.mAccounts.initializeAccount(mPhone, "password1", null, true));
        // Logging in again through a new helper must not bring the notification back while the
        // setting is off.
        assertTrue(TestScreens.first(cloud.mClient.logIn()).success);
        assertNull(residentNotificationShown());
    }

    @Test
    public void feedbackIsRefusedEmptyAndReachesTheArchive() throws Exception {
        CommonActivity common = Robolectric.buildActivity(CommonActivity.class).setup().get();
        tap(common, R.id.feedback_item);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                shadowOf(common).getNextStartedActivity()).setup().get();
        EditText box = feedback.findViewById(R.id.edt_feedback);
        // Sending with the box empty is refused with the empty-feedback toast.
        tap(feedback, R.id.button);
        assertEquals(feedback.getString(R.string.Feedback_empty_note), ShadowToast.getTextOfLatestToast());

        // The phone number in the note ties the archived text to this test's account.
        String note = "Calls drop, " + mPhone;
        box.setText(note);
        tap(feedback, R.id.button);
        // The success toast arrives asynchronously.
        await(() -> feedback.getString(R.string.Feedback_succeed_note).equals(ShadowToast.getTextOfLatestToast()));
        // A sent note clears the box.
        assertEquals("", box.getText().toString());
        // The last log line under the CloudStandIn tag names the sender and the archive's
        // directory.
        List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("CloudStandIn");
        String archived = log.get(log.size() - 1).msg;
        // The sender is the phone number with +86 in front.
        assertTrue(archived, archived.startsWith("Archive from +86" + mPhone + ": "));
        boolean found = false;
        // indexOf finds the first colon-space, so from Archive from +8613710001000: /tmp/a the
        // substring is /tmp/a, a directory whose files are all read.
        for (File file : new File(archived.substring(archived.indexOf(": ") + 2)).listFiles()) {
            // Any file holding exactly the note sets found, and later files cannot clear it.
            found |= note.equals(Files.readString(file.toPath()));
        }
        assertTrue(found);
    }

    private static void rename(MeDetailsActivity details, String nickname) {
        // Taps the nickname row, types into the dialog, confirms and idles, so the toast or the
        // request is under way before the caller checks.
        tap(details, R.id.edit_nickname);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edit_text)).setText(nickname);
        ((AlertDialog) rename).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestScreens.idle();
    }

    /** The title and text of the one notification shown, which is ongoing, or null when none is. */
    private static String residentNotificationShown() {
        // Every notification the app's notification manager holds.
        List<Notification> shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        if (shown.isEmpty()) {
            return null;
        }
        // More than one notification fails the test, and the one shown must be ongoing.
        assertEquals(1, shown.size());
        assertTrue((shown.get(0).flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // Title and text are joined with a spaced slash, so one string covers both.
        return shown.get(0).extras.getString(Notification.EXTRA_TITLE) + " / " + shown.get(0).extras.getString(Notification.EXTRA_TEXT);
    }

    /** Opens the general settings with the intent and returns their resident-notification box. */
    private static CheckBoxPreference residentNotification(Intent open) {
        // A new settings screen for each call, so the box reflects the stored preference.
        GeneralActivity general = Robolectric.buildActivity(GeneralActivity.class, open).setup().get();
        // The preference fragment sits in the library's content container, and the box is found by
        // its key.
        return (CheckBoxPreference) ((BasePreferenceFragment) general.getSupportFragmentManager()
                .findFragmentById(com.cyvabex.R.id.content)).findPreference("settings_resident_notification");
    }
}
