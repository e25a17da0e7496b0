/*
 * Looks up a contact's photo stream through ContactsContract and decodes it into the ImageView,
 * falling back to a given drawable resource.
 */
package com.zenrimex.cyvabex.contact;

import android.content.ContentUris;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ImageView;

import com.cyvabex.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows contacts' photos from the device's address book.
 */
public class ContactsPhotoManager {
    public static final int DEFAULT_PHOTO_RES_ID = R.drawable.contact_default_avatar;

    /**
     * The contact's photo, or the default picture when the contact has none (or no contact id).
     */
    public static void setupContactAvatar(long contactId, ImageView imageView, int defaultRes) {
        // Ids of zero or less skip the lookup and go straight to the default picture.
        if (contactId > 0) {
            Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
            InputStream in = ContactsContract.Contacts.openContactPhotoInputStream(imageView.getContext().getContentResolver(), uri);
            // A null stream means the contact has no photo, so the default is used.
            if (in != null) {
                try {
                    imageView.setImageBitmap(BitmapFactory.decodeStream(in));
                    // The finally block still closes the stream after this return; a failing close
                    // is ignored.
                    return;
                } finally {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        imageView.setImageResource(defaultRes);
    }
}
