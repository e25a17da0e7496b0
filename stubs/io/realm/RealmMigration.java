// Stands in for Realm (io.realm): run once when a configuration's in-memory store is first opened.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
