// Stands in for Realm (io.realm): the schema view a migration works on.
package io.realm;

public class DynamicRealm {

    private final RealmSchema mSchema = new RealmSchema();

    DynamicRealm() {
    }

    public RealmSchema getSchema() {
        return mSchema;
    }
}
