// Stands in for Realm (io.realm): the classes a migration declares. The in-memory store takes its
// tables and fields from the model classes themselves, so a declaration has nothing to build.
package io.realm;

public class RealmSchema {

    RealmSchema() {
    }

    public RealmObjectSchema create(String className) {
        return new RealmObjectSchema();
    }
}
