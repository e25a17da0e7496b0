/*
 * Opens Realm databases per signed-in account: each account gets its own file named
 * "<prefix>.realm", whose configuration is built once and cached in a static map, and the
 * no-argument getInstance reads that prefix from shared preferences. injectContext must run before
 * getInstance() or executeTransaction, because both read the stored Context. executeTransaction
 * opens the current account's realm, runs one write transaction and closes it. The nested
 * Migration builds the whole schema when a version-0 file is opened at version 1, and throws for
 * any version gap it has no step for.
 */
package com.zenrimex.realm;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Only static members, so all state is process-wide and shared by every caller and thread.
 */
public class RealmHelper {

    /**
     * Configuration of the most recent getInstance call, whichever account it was for; written
     * only while holding the class lock, and volatile so a write made under that lock is visible
     * to threads reading it without the lock.
     */
    private static volatile RealmConfiguration sRealmConfiguration;
    /**
     * Keyed by file name, e.g. "abc.realm". A plain HashMap is not thread-safe, which is why every
     * read and write of it here happens inside synchronized (RealmHelper.class). Entries are never
     * removed, so one configuration stays cached per account file opened during the process.
     */
    private static HashMap<String, RealmConfiguration> sConfigurationMap = new HashMap<>();
    /**
     * Null until injectContext is called; getInstance() dereferences it, so calling that first
     * throws NullPointerException.
     */
    private static Context sContext;

    /**
     * Schema version stamped on every configuration. Migration has a step only from 0 to 1, so
     * raising this without adding a step makes migrate throw IllegalStateException when an
     * existing file is opened.
     */
    private static final int CURRENT_VERSION = 1;

    /**
     * Stores the Context statically for the no-argument getInstance; call it once at startup
     * before any database access.
     */
    public static void injectContext(Context context) {
        sContext = context;
    }

    /*
     * non params refers to most usage scenes
     */
    public static Realm getInstance() {
        // The preferences file name and key must match exactly what the sign-in code writes, or
        // every call falls back to the default prefix.
        SharedPreferences sp = sContext.getSharedPreferences("com.zenrimex.CLIENT_CACHE", Context.MODE_PRIVATE);
        // key_logined_account holds the account stored at sign in
        String realmFilePrefix = sp.getString("key_logined_account", "default");
        // With no stored account the prefix is "default", so database access before sign-in uses
        // default.realm.
        return getInstance(realmFilePrefix);
    }

    /**
     * Returns a newly opened Realm for the file "<prefix>.realm" that the caller must close. The
     * configuration is found with a double-checked lookup so that two threads opening the same new
     * account end up sharing one configuration object.
     */
    public static Realm getInstance(String realmFilePrefix) {

        // the configuration key is the db file name, e.g. "<account>.realm".

        String realmFileName = realmFilePrefix + ".realm";
        RealmConfiguration configuration;
        // First lookup, taken under the lock because the map is a plain HashMap.
        synchronized (RealmHelper.class) {
            configuration = sConfigurationMap.get(realmFileName);
            // On a miss this briefly stores null; the block below replaces it with the new
            // configuration.
            sRealmConfiguration = configuration;
        }

        // The lock is released between the two blocks, so another thread may add the same file
        // name in that gap.
        if (configuration == null) {
            synchronized (RealmHelper.class) {
                // Re-checks after taking the lock again, so a configuration added by another
                // thread is reused instead of being built and stored twice.
                configuration = sConfigurationMap.get(realmFileName);
                if (configuration == null) {
                    // Each configuration names the file, carries CURRENT_VERSION and its own
                    // Migration; Realm runs that migration when the file on disk has an older
                    // schema version.
                    configuration = new RealmConfiguration.Builder().name(realmFileName)
                            .schemaVersion(CURRENT_VERSION)
                            .migration(new Migration())
                            .build();

                    // Cached under the file name, so later calls for the same account skip
                    // building.
                    sConfigurationMap.put(realmFileName, configuration);
                }
                // Set in both branches, whether the configuration was just built or found on the
                // re-check.
                sRealmConfiguration = configuration;
            }
        }

        // Each call opens a Realm that must be closed on the calling thread; executeTransaction
        // below shows the pairing.
        return Realm.getInstance(configuration);
    }

    /**
     * Always targets the current account's realm through the no-argument getInstance. Realm's
     * executeTransaction runs the block inside a write transaction, cancels it if the block
     * throws, and rethrows the exception.
     */
    public static void executeTransaction(Realm.Transaction transaction) {
        // Starts as null so the finally block can tell whether opening succeeded.
        Realm realm = null;
        try {
            realm = getInstance();

            realm.executeTransaction(transaction);

        } finally {
            // getInstance can throw before the assignment, for example when no Context was
            // injected, leaving realm null; the check keeps close from being called on it.
            if(realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Registered on every configuration built in getInstance; it edits the schema through
     * DynamicRealm, so classes and fields are named by strings and typed by Java classes.
     */
    private static class Migration implements RealmMigration {
        @Override
        public void migrate(@NonNull DynamicRealm realm, long oldVersion, long newVersion) {
            // Changes made through this schema object are applied to the file being migrated.
            RealmSchema schema = realm.getSchema();

            // Step from version 0 to 1: it creates every class from scratch, and the order matters
            // because a class must exist before another class can link to it.
            if (oldVersion == 0) {

                // Keyed by phone, so a second "user" object with the same phone cannot be
                // inserted.
                schema.create("user")
                        .addField("phone", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("sortKey", String.class)
                        .addField("isContact", boolean.class)
                        .addField("isFreeContact", boolean.class)
                        .addField("isCertifiedUser", boolean.class)
                        .addField("uid", String.class)
                        .addField("nickname", String.class)
                        .addField("avatarUrl", String.class)
                        .addField("avatarThumbnailUrl", String.class)
                        .addField("gender", int.class)
                        .addField("certifiedName", String.class)
                        .addField("organize", String.class)
                        .addField("orgId", int.class)
                        .addField("isGdMobile", int.class)
                        .addField("welfareCount", int.class)
                        .addField("extraInfo", String.class)
                        .addField("type", int.class);

                // No primary key, so duplicate rows are allowed.
                schema.create("RealmBlockFriend")
                        .addField("contactId", int.class)
                        .addField("isBlock", boolean.class)
                        .addField("id", String.class)
                        .addField("type", int.class)
                        .addField("name", String.class);

                // Integer primary key id; groupId is indexed so that queries filtering by group
                // are faster.
                schema.create("CallLog")
                        .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                        .addField("callId", String.class)
                        .addField("timestamp", long.class)
                        .addField("startTime", long.class)
                        .addField("endTime", long.class)
                        .addField("accountType", String.class)
                        .addField("accountId", String.class)
                        .addField("incoming", boolean.class)
                        .addField("state", int.class)
                        .addField("type", int.class)
                        .addField("reason", int.class)
                        .addField("name", String.class)
                        .addField("read", boolean.class)
                        .addField("groupId", int.class, FieldAttribute.INDEXED);

                // realm recollection item
                RealmObjectSchema realmRecollectionItem = schema.create("RecollectionItem")
                        .addField("date", Date.class, FieldAttribute.INDEXED)
                        .addField("fileKey", String.class, FieldAttribute.REQUIRED)
                        .addField("type", String.class, FieldAttribute.REQUIRED)
                        .addField("uri", String.class, FieldAttribute.REQUIRED);

                // Needs the RecollectionItem schema object created just above, used both for the
                // items list and for the latestItem link.
                schema.create("RecollectionGroup")
                        .addField("uri", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("latestDate", Date.class, FieldAttribute.REQUIRED)
                        .addField("name", String.class)
                        .addRealmListField("items", realmRecollectionItem)
                        .addRealmObjectField("latestItem", realmRecollectionItem);

                // old group member
                RealmObjectSchema oldGroupMemberSchema = schema.create("GroupMember")
                        .addField("uid", String.class)
                        .addField("displayName", String.class)
                        .addField("relationType", int.class);

                // A separate member class from the old "GroupMember" above; it adds phone and is
                // the one RealmGroup links to.
                RealmObjectSchema groupMemberSchema = schema.create("RealmGroupMember")
                        .addField("uid", String.class)
                        .addField("phone", String.class)
                        .addField("displayName", String.class)
                        .addField("relationType", int.class);

                // One row per uid holding only an update time.
                schema.create("RealmGroupInfo")
                        .addField("uid", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("updateTime", long.class);

               // Created before ServerGroup and RealmGroup because both link their lastLog field
               // to this schema object.
               RealmObjectSchema contactLogSchema = schema.create("ContactLog")
                        .addField("imdnId", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("msgId", String.class)
                        .addField("senderUid", String.class)
                        .addField("uid", String.class)
                        .addField("type", int.class)
                        .addField("content", String.class)
                        .addField("time", long.class)
                       .addField("state", int.class)
                       .addField("isRead", boolean.class)
                       .addField("incoming", boolean.class)
                       .addField("orgType", int.class);

                // Links its groupMembers list to the old GroupMember class; status is REQUIRED, so
                // it cannot be null.
                schema.create("ServerGroup")
                        .addField("groupId", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("name", String.class)
                        .addField("sortKey", String.class)
                        .addField("status", String.class, FieldAttribute.REQUIRED)
                        .addField("updateTime", long.class)
                        .addField("lastLogTime", long.class)
                        .addRealmListField("groupMembers", oldGroupMemberSchema)
                        .addRealmObjectField("lastLog", contactLogSchema);

                // Same fields as ServerGroup, except that its member list uses RealmGroupMember.
                schema.create("RealmGroup")
                        .addField("groupId", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("status", String.class, FieldAttribute.REQUIRED)
                        .addField("name", String.class)
                        .addField("sortKey", String.class)
                        .addField("updateTime", long.class)
                        .addField("lastLogTime", long.class)
                        .addRealmListField("groupMembers", groupMemberSchema)
                        .addRealmObjectField("lastLog", contactLogSchema);

                // Differs from RealmConversation below: updateTime is a Date, and it has isGroup
                // but no peerPhone.
                schema.create("RealmConversations")
                        .addField("uid", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("uri", String.class)
                        .addField("updateTime", Date.class)
                        .addField("lastMessage", String.class)
                        .addField("isNotify", boolean.class)
                        .addField("isStick", boolean.class)
                        .addField("isShowName", boolean.class)
                        .addField("unReadCount", int.class)
                        .addField("isGroup", boolean.class);

                // Stores updateTime as a long and identifies the peer by peerPhone.
                schema.create("RealmConversation")
                        .addField("uid", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("peerPhone", String.class)
                        .addField("updateTime", long.class)
                        .addField("lastMessage", String.class)
                        .addField("isNotify", boolean.class)
                        .addField("isStick", boolean.class)
                        .addField("unReadCount", int.class)
                        .addField("isShowName", boolean.class);

                // fileDuration here is a String, while RealmMessage below stores it as an int, so
                // the two classes are not interchangeable.
                schema.create("RealmImMessage")
                        .addField("imdnId", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("content", String.class)
                        .addField("isRead", boolean.class)
                        .addField("messageId", String.class)
                        .addField("uid", String.class)
                        .addField("timeStamp", long.class)
                        .addField("senderUid", String.class)
                        .addField("state", int.class)
                        .addField("displayName", String.class)
                        .addField("type", int.class)
                        .addField("downloadUrl", String.class)
                        .addField("fileName", String.class)
                        .addField("filePath", String.class)
                        .addField("fileDuration", String.class)
                        .addField("thumbPath", String.class)
                        .addField("fileSize", int.class)
                        .addField("fileTransSize", int.class)
                        .addField("cardTitle", String.class)
                        .addField("cardDetail", String.class)
                        .addField("cardUrl", String.class);

                // Keyed by imdnId like RealmImMessage, and also records the sender and peer by
                // phone.
                schema.create("RealmMessage")
                                .addField("imdnId", String.class, FieldAttribute.PRIMARY_KEY)
                                .addField("uid", String.class)
                                .addField("peerPhone", String.class)
                                .addField("type", int.class)
                                .addField("messageId", String.class)
                                .addField("senderPhone", String.class)
                                .addField("senderUid", String.class)
                                .addField("content", String.class)
                                .addField("state", int.class)
                                .addField("timeStamp", long.class)
                                .addField("displayName", String.class)
                                .addField("isRead", boolean.class)
                                .addField("fileDownloadUrl", String.class)
                                .addField("fileName", String.class)
                                .addField("filePath", String.class)
                                .addField("fileThumbPath", String.class)
                                .addField("fileSize", int.class)
                                .addField("fileTransSize", int.class)
                        .addField("fileDuration", int.class)
                        .addField("fileProgress", int.class)
                                .addField("cardTitle", String.class)
                                .addField("cardUrl", String.class)
                        .addField("cardContent", String.class);

                // Keyed by phone; it holds profile and school fields and a sortKey.
                schema.create("BuddyInfo")
                        .addField("phone", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("name", String.class)
                        .addField("type", int.class)
                        .addField("sex", int.class)
                        .addField("university", String.class)
                        .addField("school", String.class)
                        .addField("clazz", String.class)
                        .addField("number", String.class)
                        .addField("year", String.class)
                        .addField("month", String.class)
                        .addField("province", String.class)
                        .addField("city", String.class)
                        .addField("district", String.class)
                        .addField("isGzMobile", int.class)
                        .addField("schoolBadgeUrl", String.class)
                        .addField("welfareCount", int.class)
                        .addField("isAuthLogRead", int.class)
                        .addField("source", int.class)
                        .addField("sortKey", String.class);

                // Keyed by uid and mirrors most BuddyInfo fields, adding nickname, certification
                // and extraInfo.
                schema.create("PersonalInfo")
                        .addField("uid", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("nickname", String.class)
                        .addField("certification", int.class)
                        .addField("name", String.class)
                        .addField("phone", String.class)
                        .addField("gender", int.class)
                        .addField("university", String.class)
                        .addField("school", String.class)
                        .addField("clazz", String.class)
                        .addField("number", String.class)
                        .addField("year", String.class)
                        .addField("month", String.class)
                        .addField("province", String.class)
                        .addField("city", String.class)
                        .addField("district", String.class)
                        .addField("isGzMobile", int.class)
                        .addField("schoolBadgeUrl", String.class)
                        .addField("welfareCount", int.class)
                        .addField("isAuthLogRead", int.class)
                        .addField("extraInfo", String.class);
                // Marks the file as being at version 1, so a later step guarded by oldVersion == 1
                // could run next and the check below passes when newVersion is 1.
                oldVersion++;
            }

            // Catches any version with no step, e.g. a file at 1 opened with CURRENT_VERSION
            // raised to 2 gives "Migration missing from v1 to v2".
            if (oldVersion < newVersion) {
                // Locale.ENGLISH keeps the digits in the message ASCII whatever the device locale
                // is.
                throw new IllegalStateException(String.format(Locale.ENGLISH, "Migration missing from v%d to v%d", oldVersion, newVersion));
            }
        }

    }
}
