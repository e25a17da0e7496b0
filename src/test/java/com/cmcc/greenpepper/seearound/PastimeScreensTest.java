/*
 * Drives the native pastime create, detail and city-list screens in Robolectric, each test against
 * a fresh account and the web server started before it. The create tests fill the form through the
 * choose, type and pickTime helpers, each tapping a row and answering the dialog it opens; results
 * from screens the form starts are handed back by hand with receiveResult. What the screens store
 * is read back, and detail data is seeded, through the api helper, which calls the server's
 * /miyou/api routes directly and fails on any answer whose code is not 1.
 */
package com.cmcc.greenpepper.seearound;

import static com.cmcc.greenpepper.chat.TestScreens.await;
import static com.cmcc.greenpepper.chat.TestScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.GreenPepperApplication;
import com.cmcc.greenpepper.chat.TestScreens;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenrimex.cyvabex.im.CommonValue;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The native pastime (event) screens against the web stand-in, signed in as Li Lei of Sunrise
 * University; the directory has the type Sports and the city Guangzhou.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GreenPepperApplication.class)
public class PastimeScreensTest {

    /** Accounts stay in the cloud SDK stand-in from test to test, so each test signs a new one up. */
    private static int sNext = 1000;

    /**
     * Host and port of the web server, the base of every api call.
     */
    private String mServer;
    private String mPhone;

    @Before
    public void signIn() throws Exception {
        // With sNext at 1000 this is 13720001000.
        mPhone = "1372000" + sNext++;
        mServer = TestScreens.startWebStandIn(mPhone);
        new TestScreens().signUp(mPhone);
    }

    @Test
    public void createdPastimeIsStoredWithItsInitiator() throws Exception {
        PastimeCreateActivity create = Robolectric.buildActivity(PastimeCreateActivity.class).setup().get();
        type(create, R.id.layout_name, "Football");
        choose(create, R.id.layout_type, 0);
        choose(create, R.id.layout_city, 0);
        type(create, R.id.layout_place, "Tianhe Stadium");
        choose(create, R.id.layout_need_enter, 0);
        type(create, R.id.layout_can_join_count, "20");
        // Start two days ahead at 10:00, end the same day at 12:00, and deadline one day ahead at
        // 18:00; the start and deadline are kept to compare with the stored values.
        long begin = pickTime(create, R.id.layout_start_time, 2, 10);
        pickTime(create, R.id.layout_end_time, 2, 12);
        long deadline = pickTime(create, R.id.layout_cut_time, 1, 18);
        // Without a cover the form is refused and stays filled.
        shadowOf(create).clickMenuItem(R.id.action_complete);
        // The refusal toast arrives asynchronously and must be the creation-failed text.
        await(() -> "创建失败".equals(ShadowToast.getTextOfLatestToast()));
        // Tapping the cover opens the picture picking that pickPicture completes.
        tap(create, R.id.active_img);
        TestScreens.pickPicture(create);

        tap(create, R.id.layout_contact);
        Intent open = shadowOf(create).getNextStartedActivity();
        // The contact screen is built from the intent the form started.
        EditContactActivity contact = Robolectric.buildActivity(EditContactActivity.class, open).setup().get();
        ((EditText) contact.findViewById(R.id.activity_name)).setText("Coach Wang");
        ((EditText) contact.findViewById(R.id.activity_number)).setText("13900000000");
        shadowOf(contact).clickMenuItem(R.id.action_complete);
        // Its result is handed back by hand, since Robolectric does not pass results between
        // activities built like this.
        shadowOf(create).receiveResult(open, shadowOf(contact).getResultCode(), shadowOf(contact).getResultIntent());

        tap(create, R.id.layout_can_join);
        // The group picker is never built; a result naming group g1, Band, is handed back as if it
        // had been chosen.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("group_id", "g1").putExtra("group_name", "Band"));
        shadowOf(create).clickMenuItem(R.id.action_complete);
        // The form finishes once the server accepts it.
        await(create::isFinishing);

        // Read back through the server's detail route by id 1.
        JsonObject stored = api("activity/getActivityDetail?activityId=1", null);
        assertEquals("Football", stored.get("activityName").getAsString());
        // The type chosen at position 0 is stored by name.
        assertEquals("Sports", stored.get("activityTypeName").getAsString());
        // The city chosen at position 0 and the typed place are stored joined with no separator.
        assertEquals("GuangzhouTianhe Stadium", stored.get("location").getAsString());
        assertEquals("Coach Wang 13900000000", stored.get("contacts").getAsString() + " "
                + stored.get("contactsMobile").getAsString());
        assertEquals("g1", stored.get("activityGroupId").getAsString());
        assertEquals(20, stored.get("maxPerson").getAsInt());
        assertTrue(stored.get("activityLogo").getAsString().endsWith(".png"));
        // The initiator's name, phone and school come from the signed-in account, not from the
        // form.
        assertEquals("Li Lei " + mPhone + " Sunrise University", stored.get("initiatorName").getAsString()
                + " " + stored.get("initiatorMobile").getAsString() + " " + stored.get("school").getAsString());
        // Times are stored in ms exactly as pickTime computed them.
        assertEquals(begin, stored.get("beginTime").getAsLong());
        assertEquals(deadline, stored.get("registerEndTime").getAsLong());
        // No register start was picked, so it is stored as 0.
        assertEquals(0, stored.get("registerBeginTime").getAsLong());
    }

    @Test
    public void refusedCountAndEndLeaveTheFormAsItWas() {
        PastimeCreateActivity create = Robolectric.buildActivity(PastimeCreateActivity.class).setup().get();
        choose(create, R.id.layout_need_enter, 0);
        type(create, R.id.layout_can_join_count, "20");
        // A count too large for a number is refused like zero, and the count shown stays.
        type(create, R.id.layout_can_join_count, "99999999999");
        TestScreens.idle();
        // The count shown stays at the 20 typed before.
        assertEquals("20", ((TextView) create.findViewById(R.id.activity_can_join_count)).getText().toString());
        pickTime(create, R.id.layout_start_time, 2, 10);
        pickTime(create, R.id.layout_end_time, 2, 12);
        // An end before the start is refused, so the deadline is checked against the end kept.
        pickTime(create, R.id.layout_end_time, 1, 8);
        // Day 1 at 18:00 is after the refused end but before the kept one, so it is shown only if
        // the kept end is the one checked.
        long deadline = pickTime(create, R.id.layout_cut_time, 1, 18);
        TestScreens.idle();
        // H and m are not zero-padded, so a deadline at 18:00 shows as the date followed by 18:0.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd H:m", Locale.CHINA).format(new Date(deadline)),
                ((TextView) create.findViewById(R.id.activity_cut_time)).getText().toString());
    }

    @Test
    public void detailShowsAStoredPastimeAndKeepsTheFavouriteAsTheUsers() throws Exception {
        // Seeds a pastime with sign-up on and room for 30, starting now.
        api("activity/postActivity", "activityName=Choir&activityTypeName=Music&activityLogo=http://" + mServer
                + "/files/none.png&isSignUp=1&maxPerson=30&beginTime=" + System.currentTimeMillis());
        // One sign-up for pastime 1, so the count shown is 1 of 30.
        api("activity/signUp", "activityId=1&personContacts=13900000000");

        // The detail screen takes the pastime id as an int extra.
        PastimeDetailActivity detail = Robolectric.buildActivity(PastimeDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PastimeDetailActivity.class)
                        .putExtra(CommonValue.EXTRA_PASTIME_ID, 1)).setup().get();
        // The name appears once the detail has loaded.
        await(() -> "Choir".contentEquals(((TextView) detail.findViewById(R.id.activity_name)).getText()));
        assertEquals("1 of 30 signed up", ((TextView) detail.findViewById(R.id.join_count)).getText().toString());

        View like = detail.findViewById(R.id.is_like);
        like.performClick();
        // The favourite view is selected only after the server answers.
        await(like::isSelected);
        // Queried with personId, so the stored favourite must belong to this account.
        assertEquals(1, api("activity/getActivityDetail?activityId=1&personId=" + mPhone, null).get("favor").getAsInt());
    }

    @Test
    public void cityListReturnsTheCityTapped() {
        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class).setup().get();
        RecyclerView list = cities.findViewById(R.id.rv_list);
        // The list loads asynchronously and must hold exactly one city.
        await(() -> list.getAdapter().getItemCount() == 1);
        TestScreens.tapRow(list, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        // Tapping the row finishes with RESULT_OK and the int 20 under extra_selected_city.
        assertEquals(20, shadowOf(cities).getResultIntent().getIntExtra("extra_selected_city", -1));
    }

    /** Taps the row, once its dialog can open, and picks the item at the position. */
    private static void choose(Activity activity, int row, int position) {
        // The dialog seen before the tap, compared by reference to tell when a new one has opened.
        Dialog before = ShadowDialog.getLatestDialog();
        // The row is tapped again on each poll until a new dialog appears, so a row whose dialog
        // cannot open yet is simply retried.
        await(() -> {
            tap(activity, row);
            return ShadowDialog.getLatestDialog() != before;
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, 0);
    }

    /** Taps the row and types the text into its dialog. */
    private static void type(Activity activity, int row, String text) {
        tap(activity, row);
        // The dialog used is the latest one, so the tap must open it at once.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(text);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Picks the hour of the day that many days from now in the row's picker; returns its time in ms. */
    private static long pickTime(Activity activity, int row, int days, int hour) {
        tap(activity, row);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        DatePicker date = TestScreens.find(dialog.getWindow().getDecorView(), DatePicker.class);
        TimePicker clock = TestScreens.find(dialog.getWindow().getDecorView(), TimePicker.class);
        // Counted from now, so the date depends on when the test runs; with days 2 and hour 10, a
        // run at 15:30 on the 1st gives the 3rd at 10:00:00.000.
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DAY_OF_MONTH, days);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, 0);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        // Calendar and DatePicker both count months from 0, so MONTH is passed unchanged.
        date.updateDate(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH));
        clock.setHour(hour);
        clock.setMinute(0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The returned time is the computed one, not read back from the pickers.
        return time.getTimeInMillis();
    }

    /** Calls the web stand-in's API, a GET without a form, and returns the data of its answer. */
    private JsonObject api(String route, String form) throws Exception {
        // Every route lives under /miyou/api on the test's server.
        HttpURLConnection call = (HttpURLConnection) new URL("http://" + mServer + "/miyou/api/" + route).openConnection();
        // With a form, writing a body turns the request into a urlencoded POST; without one it
        // stays a GET.
        if (form != null) {
            call.setDoOutput(true);
            call.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = call.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStreamReader in = new InputStreamReader(call.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject answer = JsonParser.parseReader(in).getAsJsonObject();
            // An answer whose code is not 1 fails the test, with the whole answer as the message.
            assertEquals(answer.toString(), 1, answer.get("code").getAsInt());
            // A route whose data is not an object gets the whole answer back instead.
            return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : answer;
        }
    }
}
