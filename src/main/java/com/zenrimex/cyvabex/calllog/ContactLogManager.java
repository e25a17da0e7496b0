package com.zenrimex.cyvabex.calllog;

import com.zenrimex.model.ContactLog;
import com.zenrimex.realm.RealmHelper;

import io.realm.Realm;

/**
 * The log entries of received group notices and messages, by imdn id, in the user's Realm file.
 */
public class ContactLogManager {

    /**
     * The entries live in the user's Realm file, so there is nothing to load.
     */
    public static void init() {
    }

    /**
     * A detached copy of the entry, or null.
     */
    public static ContactLog getLog(String imdnId) {
        Realm realm = RealmHelper.getInstance();
        try {
            ContactLog log = realm.where(ContactLog.class).equalTo("imdnId", imdnId).findFirst();
            return log == null ? null : realm.copyFromRealm(log);
        } finally {
            realm.close();
        }
    }

    /**
     * Does nothing for a null id or an unknown entry.
     */
    public static void markContactLogAsRead(final String imdnId) {
        if (imdnId == null) {
            return;
        }
        RealmHelper.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ContactLog log = realm.where(ContactLog.class).equalTo("imdnId", imdnId).findFirst();
                if (log != null) {
                    log.setRead(true);
                }
            }
        });
    }
}
