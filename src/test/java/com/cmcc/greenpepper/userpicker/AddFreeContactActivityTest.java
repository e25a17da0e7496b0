package com.cmcc.greenpepper.userpicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.GreenPepperApplication;
import com.cmcc.greenpepper.chat.TestScreens;
import com.cmcc.greenpepper.home2.HomeActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Free contacts: the add screen lists the phone's contacts, its Add button saves one as a free
 * contact and closes the screen, and the address book of the home screen then lists it; a long
 * press there deletes it, and the row goes even when it was the only one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GreenPepperApplication.class)
public class AddFreeContactActivityTest {

    @Before
    public void setUp() throws Exception {
        TestScreens.startWebStandIn("13800008001");
        // Registers PhoneContacts under the contacts authority, so every contacts query the add
        // screen makes gets that provider's single row.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
    }

    @Test
    public void phoneContactAddedIsListedInTheAddressBook() {
        RecyclerView buddies = addThePhoneContact("13800008001");
        // Index 3 is the fourth and last row, the one the added contact takes once the list holds
        // four items.
        TextView phone = buddies.getLayoutManager().findViewByPosition(3).findViewById(R.id.text_secondary);
        // The provider's number "139 0000 0009" is listed here without its spaces.
        assertEquals("13900000009", phone.getText().toString());
    }

    @Test
    public void onlyContactDeletedLeavesTheAddressBook() throws Exception {
        TestScreens.startWebStandIn("13800008002");
        RecyclerView buddies = addThePhoneContact("13800008002");

        // A long press on the contact's row offers Delete contact.
        View row = buddies.getLayoutManager().findViewByPosition(3);
        // The touch goes to the row's centre in the list's coordinates, since the row's left and
        // top are offsets within the RecyclerView.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        buddies.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the main looper past the long-press timeout, doubled for margin, lets the
        // pending long press fire before the up event; an up sent sooner would count as a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 2L));
        buddies.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);

        // The row counts as gone once position 3 has no view, which also holds when the list
        // shrinks because the deleted contact was the only free one.
        TestScreens.await(() -> buddies.getLayoutManager().findViewByPosition(3) == null);
    }

    /**
     * Signs the phone up, adds the phone's one contact from the add screen and returns the address
     * book's list, laid out, once it holds the contact.
     */
    private static RecyclerView addThePhoneContact(String phone) {
        new TestScreens().signUp(phone);
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AddFreeContactActivity add = Robolectric.buildActivity(AddFreeContactActivity.class,
                new Intent(home, AddFreeContactActivity.class)).setup().get();
        RecyclerView contacts = add.findViewById(R.id.recycler_view);
        // The add screen loads its list asynchronously; one item means the provider's single
        // contact has arrived.
        TestScreens.await(() -> contacts.getAdapter().getItemCount() == 1);
        TestScreens.tapRow(contacts, 0, R.id.button);
        // Saving the contact finishes the add screen, so the address book is only checked after
        // the save went through.
        TestScreens.await(add::isFinishing);

        home.findViewById(R.id.tab_buddies).performClick();
        // The buddies container and its adapter appear only after the tab switch, so each is
        // checked for null before the count is read.
        TestScreens.await(() -> buddies(home) != null && buddies(home).getAdapter() != null
                && buddies(home).getAdapter().getItemCount() == 4);
        RecyclerView buddies = buddies(home);
        // Lays out the rows so that findViewByPosition can return views for them.
        TestScreens.layOut(buddies);
        return buddies;
    }

    private static RecyclerView buddies(Activity home) {
        return home.findViewById(R.id.container_buddies).findViewById(R.id.recycler_view);
    }

    /** The phone's contacts: one person with one number. */
    public static final class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // Every requested column gets a value: the name and number columns get the
                // contact's, any other column gets "1".
                row[i] = ContactsContract.Contacts.DISPLAY_NAME.equals(projection[i]) ? "Wang Wu"
                        : ContactsContract.CommonDataKinds.Phone.NUMBER.equals(projection[i]) ? "139 0000 0009" : "1";
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
