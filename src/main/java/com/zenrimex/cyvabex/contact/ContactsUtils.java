/*
 * Queries the PhoneLookup provider through the application context kept in MtcDelegate and turns
 * the first match into a ContactInfo.
 */
package com.zenrimex.cyvabex.contact;

import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.cyvabex.ui.MtcDelegate;

/**
 * Looks numbers up in the device's address book.
 */
public class ContactsUtils {

    /**
     * The contact with this number, or null.
     */
    public static ContactInfo getContactInfoByNumber(String number) {
        // The number is URI-encoded so characters like + or spaces stay part of the path segment.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        Cursor cursor = MtcDelegate.sApplicationContext.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            ContactInfo info = new ContactInfo();
            // Column indexes follow the projection: 0 is the id and 1 the display name; only the
            // first matching row is used.
            info.setId(cursor.getLong(0));
            info.setName(cursor.getString(1));
            info.setNumber(number);
            return info;
        } finally {
            cursor.close();
        }
    }
}
