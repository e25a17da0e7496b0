/*
 * Drives the me tab and the screens it opens in Robolectric, each test against a fresh account
 * signed up beforehand by the shared TestScreens helper. The helper's web server returns a host
 * and port, which the tests put into the exact page URLs they expect. Screens started by a tap are
 * never launched on their own: a test takes the started intent from the shadow, builds the next
 * activity from it and, where a result matters, hands that back with receiveResult. Asynchronous
 * results are waited for with await or settled with TestScreens.idle before they are read. Web
 * pages are checked through their native bridge, whose replies arrive as javascript: URLs loaded
 * into the WebView.
 */
package com.cmcc.greenpepper.me;

import static com.cmcc.greenpepper.chat.TestScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.GreenPepperApplication;
import com.cmcc.greenpepper.addressbook.group.GroupListActivity;
import com.cmcc.greenpepper.chat.TestScreens;
import com.cmcc.greenpepper.home2.HomeActivity;
import com.cmcc.greenpepper.me.detail.ChangeThumbActivity;
import com.cmcc.greenpepper.me.detail.MeDetailActivity;
import com.cmcc.greenpepper.talk.JoinSearchMeetingTest;
import com.cmcc.greenpepper.webbean.BaseWebBean;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.zenrimex.data.entity.user.CloudUserEntity;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowToast;

/**
 * The "me" tab and the screens it opens, as the app's Dagger graph builds them, signed in as Li
 * Lei, a local-carrier member of Sunrise University in the web stand-in's directory.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GreenPepperApplication.class)
public class MeScreensTest {

    /** Accounts stay in the cloud SDK stand-in from test to test, so each test signs a new one up. */
    private static int sNext = 1000;

    /**
     * Host and port returned by startWebStandIn, used to build the exact URLs the pages must load;
     * one welfare test also takes it out of the greenpepper.server property and puts it back.
     */
    private String mServer;
    /**
     * Phone number of this test's account, kept apart from other tests' numbers by sNext.
     */
    private String mPhone;

    @Before
    public void signIn() throws Exception {
        // The counter is appended as digits, so with sNext at 1000 this is 13700001000, and the
        // post-increment gives the next test 13700001001.
        mPhone = "1370000" + sNext++;
        // Started with the phone number before the account exists; the host:port it returns is
        // kept in mServer.
        mServer = TestScreens.startWebStandIn(mPhone);
        // Leaves the new account signed in, which every screen built afterwards relies on.
        new TestScreens().signUp(mPhone);
    }

    @Test
    public void meTabShowsTheOwnMemberRecordAndOpensEachScreen() {
        // setup() runs create, start and resume, so the tab views exist once this returns.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_me).performClick();
        // The me tab's views may not exist until the tab is shown, and the own record loads
        // asynchronously, so both the view and the directory name are awaited before anything is
        // read.
        await(() -> home.findViewById(R.id.name_host) != null
                && "Li Lei".contentEquals(((TextView) home.findViewById(R.id.name_host)).getText()));
        assertEquals("Sunrise University", ((TextView) home.findViewById(R.id.school_message)).getText().toString());
        // The welfare row must be visible here, because the checks below tap it.
        assertEquals(View.VISIBLE, home.findViewById(R.id.welfare_item).getVisibility());

        // Each opened call consumes the start it reads, so these five checks each see exactly the
        // start of their own tap, in order.
        assertEquals(MeDetailActivity.class, opened(home, R.id.profile_ptoto));
        assertEquals(AboutActivity.class, opened(home, R.id.common_use));
        assertEquals(WelfareActivity.class, opened(home, R.id.welfare_item));
        assertEquals(MyActiveActivity.class, opened(home, R.id.my_activity));
        assertEquals(MyNoticeActivity.class, opened(home, R.id.message_reminding));
    }

    @Test
    public void detailsShowTheGenderRenameAndOpenTheQrCodeAndCertification() {
        // Another member's group, whose card the user has.
        TestScreens cloud = new TestScreens();
        // Logs out the account signed in by signIn so that a second account can be signed up on
        // the same client.
        TestScreens.first(cloud.mClient.logOut());
        // Uses sNext without incrementing it; the 1390000 prefix keeps this number apart from the
        // 1370000 numbers of the tests' own accounts.
        cloud.signUp("1390000" + sNext);
        // The other member creates a group with no invited members; its id is what the card lookup
        // below needs.
        String band = TestScreens.first(cloud.mCloudApi.createGroup("Band", Collections.emptyList())).groupId;
        TestScreens.first(cloud.mClient.logOut());
        // Back to the test's own account before the details screen is built, since that screen
        // reads whoever is signed in.
        TestScreens.signIn(mPhone);
        MeDetailActivity details = Robolectric.buildActivity(MeDetailActivity.class).setup().get();
        TextView name = details.findViewById(R.id.name);
        TextView phone = details.findViewById(R.id.tv_phone_number);
        // The phone row filling in marks that the record has loaded, so the gender read next is
        // not an empty placeholder.
        await(() -> mPhone.contentEquals(phone.getText()));
        // The gender the directory gives.
        assertEquals("Female", ((TextView) details.findViewById(R.id.sex)).getText().toString());

        details.findViewById(R.id.edit_nickname).performClick();
        // The rename dialog is whichever dialog was shown last, which the tap just opened.
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edit_text)).setText("Lei");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The name view changes only after the rename has gone through, so it is awaited.
        await(() -> "Lei".contentEquals(name.getText()));
        // Joined without logging in again, the group has the new nickname.
        JoinSearchMeetingTest.card(band, "Band").findViewById(R.id.button).performClick();
        // The name recorded for the own member in that group must be the nickname set just before
        // joining.
        assertEquals("Lei", JoinSearchMeetingTest.ownName(band));

        // Both taps use the same details screen; opened consumes one start per tap.
        assertEquals(QRActivity.class, opened(details, R.id.show_qr_code));
        assertEquals(AuthActivity.class, opened(details, R.id.auth_layout));
    }

    @Test
    @Config(shadows = ShadowFileImageDecoder.class)
    public void pickedAndCroppedPictureBecomesTheAvatar() throws Exception {
        ChangeThumbActivity change = Robolectric.buildActivity(ChangeThumbActivity.class).setup().get();
        change.findViewById(R.id.tv_change_thumb).performClick();
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 0 of the chooser's list is the entry that leads to the picture picking that
        // pickPicture then completes.
        choose.getListView().performItemClick(null, 0, 0);
        File picture = TestScreens.pickPicture(change);
        // The crop screen opens on the picture. Its crop arithmetic needs real graphics matrices,
        // which the host's legacy graphics lack, so its square is written to the output it was
        // given.
        Intent crop = shadowOf(change).getNextStartedActivity();
        // Built from the exact intent the avatar screen started, so the crop screen gets the
        // source and output URIs it was given.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        GestureCropImageView image = cropper.findViewById(com.yalantis.ucrop.R.id.image_view_crop);
        // A drawable on the crop view shows the picture was decoded, which on SDK 35 goes through
        // ShadowFileImageDecoder.
        await(() -> image.getDrawable() != null);
        // The output URI is read back from the started intent so that the result handed back
        // points at the same file.
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Files.copy without options fails if the target already exists, so nothing may have
        // written the crop output before this.
        Files.copy(picture.toPath(), new File(cropped.getPath()).toPath());
        // Delivers the crop result as if the crop screen had returned, which starts the avatar
        // upload.
        shadowOf(change).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));

        // At this point the latest dialog is the one shown during the upload; its closing marks
        // the end of the upload.
        Dialog uploading = ShadowDialog.getLatestDialog();
        await(() -> !uploading.isShowing());
        // Going back finishes the screen with the result code it set after the upload.
        change.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        // Read through a new helper's cloud API, so the avatar is checked as stored, not as the
        // screen holds it.
        CloudUserEntity own = TestScreens.first(new TestScreens().mCloudApi.cloudUserInfo(mPhone));
        // The failure message carries both URLs, so a failing run shows what was stored.
        assertTrue(own.getAvatarUrl() + " " + own.getAvatarThumbnailUrl(),
                own.getAvatarUrl().endsWith(".png") && own.getAvatarThumbnailUrl().length() > 0);
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Compared as exact text, so any change to the version shown or to its format fails here.
        assertEquals("Version 1.0 (1)", ((TextView) about.findViewById(R.id.version)).getText().toString());
    }

    @Test
    public void myActivitiesPageGetsTheOwnAccountAndTheGroupPickedForIt() {
        // Created before home is built, so it is the single group the list below shows.
        String groupId = TestScreens.first(new TestScreens().mCloudApi.createGroup("Band", new ArrayList<>()))
                .groupId;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_me).performClick();
        await(() -> home.findViewById(R.id.name_host) != null
                && "Li Lei".contentEquals(((TextView) home.findViewById(R.id.name_host)).getText()));
        home.findViewById(R.id.my_activity).performClick();
        // The activities screen is built from the intent the tab started, not launched on its own.
        MyActiveActivity activities = Robolectric.buildActivity(MyActiveActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        WebView web = activities.findViewById(R.id.web_view);
        // Exact URL under the server's /miyou/h5 path, with nothing after activity.
        assertEquals("http://" + mServer + "/miyou/h5/activity", shadowOf(web).getLastLoadedUrl());
        // The bridge object is the one the page registered under the name native.
        BaseWebBean bridge = (BaseWebBean) shadowOf(web).getJavascriptInterface("native");
        // Asks for user info with callback id 3 and function reply; the answer comes back as a
        // javascript: URL loaded into the view.
        bridge.getUserInfoFuncName("3", "reply");
        // Lets the bridge's posted reply run before the loaded URL is read.
        TestScreens.idle();
        // The regex escapes the parentheses and brace, so the URL must be a call reply(3,{...})
        // whose object holds a phone field with this account's number anywhere inside it.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl()
                .matches("javascript:reply\\(3,\\{.*\"phone\":\"" + mPhone + "\".*\\}\\)"));

        // The group list, opened to choose, gives the tapped group back and closes.
        bridge.selectGroupIsFullShowPublicBackIdFuncName(false, true, "7", "reply");
        // The bridge call started the group list; the test builds that list from the intent it
        // sent.
        Intent pick = shadowOf(activities).getNextStartedActivity();
        GroupListActivity groups = Robolectric.buildActivity(GroupListActivity.class, pick).setup().get();
        RecyclerView list = groups.findViewById(R.id.rv_groups);
        // Exactly one row, the group created at the start of the test.
        await(() -> list.getAdapter().getItemCount() == 1);
        TestScreens.tapRow(list, 0);
        // Tapping a row both sets the result and finishes the list.
        assertTrue(groups.isFinishing());
        // Robolectric does not pass results between activities built like this, so the list's code
        // and data are handed to the activities screen by hand.
        shadowOf(activities).receiveResult(pick, shadowOf(groups).getResultCode(), shadowOf(groups).getResultIntent());
        // The reply carries callback id 7 and exactly the picked group's id and name, with no
        // other fields.
        assertEquals("javascript:reply(7,{\"id\":\"" + groupId + "\",\"name\":\"Band\"})",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void myNoticesPageGetsTheIdsOfTheOwnGroups() {
        // Created as the newer screens' group creation does, in this session.
        String groupId = TestScreens.first(new TestScreens().mGroups.createGroup("Band", new ArrayList<>())).getGroupId();
        // Settles the creation before the notices screen reads the own groups.
        TestScreens.idle();

        MyNoticeActivity notices = Robolectric.buildActivity(MyNoticeActivity.class).setup().get();
        WebView web = notices.findViewById(R.id.web_view);
        ((BaseWebBean) shadowOf(web).getJavascriptInterface("native")).getAllGroupsFuncName("5", "reply");
        TestScreens.idle();
        // Only the start of the URL is compared, so the created group must be the first id in the
        // array, while later ids and fields are not checked.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl()
                .startsWith("javascript:reply(5,{\"groupIds\":[\"" + groupId + "\"]"));
    }

    @Test
    public void welfareClaimShowsItsResultAndASecondIsRefused() {
        Welfare1Activity claim = Robolectric.buildActivity(Welfare1Activity.class).setup().get();
        claim.findViewById(R.id.take_it).performClick();
        // The claim is answered asynchronously; a pending start means the feedback screen was
        // opened.
        await(() -> shadowOf(claim).peekNextStartedActivity() != null);
        Intent result = shadowOf(claim).getNextStartedActivity();
        // The feedback intent marks a claim that succeeded with the string 1.
        assertEquals("1", result.getStringExtra(WelfareFeedbackActivity.EXTRA_SUCCEED));

        WelfareFeedbackActivity feedback = Robolectric.buildActivity(WelfareFeedbackActivity.class, result)
                .setup().get();
        // With that extra, the feedback screen shows the succeed_to_take text in its first line.
        assertEquals(feedback.getString(R.string.succeed_to_take),
                ((TextView) feedback.findViewById(R.id.tv_first)).getText().toString());

        // A fresh screen for the same account; the first claim is kept, so this one must be
        // refused.
        Welfare1Activity again = Robolectric.buildActivity(Welfare1Activity.class).setup().get();
        again.findViewById(R.id.take_it).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("already claimed", ShadowToast.getTextOfLatestToast());
        // A refused claim leaves the screen open.
        assertFalse(again.isFinishing());
    }

    @Test
    public void welfareClaimThatCannotReachTheServerSaysSoAndEndsTheWait() {
        Welfare1Activity claim = Robolectric.buildActivity(Welfare1Activity.class).setup().get();
        // Nothing listens there, so the request fails to connect.
        System.setProperty("greenpepper.server", "127.0.0.1:1");
        try {
            // The server address is read when the claim is sent, so this click goes to the port
            // that has no listener.
            claim.findViewById(R.id.take_it).performClick();
            await(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            // Restored in finally, so a failing await does not leave later requests pointed at the
            // dead port.
            System.setProperty("greenpepper.server", mServer);
        }
        // The toast must be exactly the request-failure text.
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
        // The waiting dialog opened by the claim must be closed again after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(claim.isFinishing());
    }

    @Test
    public void seeAroundTabServesTheOwnAccountToItsPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_see_around).performClick();
        // The see-around tab's web view is added when the tab is shown and loads its page later,
        // so both the view and a loaded URL are awaited.
        await(() -> home.findViewById(R.id.web_view) != null
                && shadowOf((WebView) home.findViewById(R.id.web_view)).getLastLoadedUrl() != null);
        WebView web = home.findViewById(R.id.web_view);
        // Compared exactly, so the doubled slash before activity must match the URL the tab loads.
        assertEquals("http://" + mServer + "/miyou/h5//activity", shadowOf(web).getLastLoadedUrl());

        ((BaseWebBean) shadowOf(web).getJavascriptInterface("native")).getUserInfoFuncName("3", "reply");
        TestScreens.idle();
        // The reply has the same shape as on the activities page: callback 3 with the own phone
        // number inside the object.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl()
                .matches("javascript:reply\\(3,\\{.*\"phone\":\"" + mPhone + "\".*\\}\\)"));
    }

    /** Taps the view and returns the class of the screen it started. */
    private static Class<?> opened(Activity activity, int id) {
        // The tap starts the screen, and idle lets any posted start run first.
        activity.findViewById(id).performClick();
        TestScreens.idle();
        try {
            // getNextStartedActivity removes the intent it returns, so each call sees the next
            // start; when nothing was started it returns null and this line throws.
            return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Rethrown as an AssertionError so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** Robolectric's legacy ImageDecoder shadow, also reading a file opened in the form SDK 35 has. */
    @Implements(value = ImageDecoder.class, isInAndroidSdk = false)
    public static class ShadowFileImageDecoder extends ShadowImageDecoder {
        /**
         * Applies only when tests run on SDK 35 or later, where ImageDecoder opens a file by
         * descriptor.
         */
        @Implementation(minSdk = 35)
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
                ImageDecoder.Source source) {
            // Decodes by streaming the descriptor through the parent shadow's input-stream
            // decoder; length and preferAnimation are not used.
            return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[4096], source);
        }
    }
}
