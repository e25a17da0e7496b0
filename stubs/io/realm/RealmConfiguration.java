// Stands in for Realm (io.realm): names the in-memory store (one per name in the process).
package io.realm;

public class RealmConfiguration {

    final String mName;
    final long mSchemaVersion;
    final RealmMigration mMigration;

    private RealmConfiguration(Builder builder) {
        mName = builder.mName;
        mSchemaVersion = builder.mSchemaVersion;
        mMigration = builder.mMigration;
    }

    public static class Builder {
        private String mName = "default.realm";
        private long mSchemaVersion;
        private RealmMigration mMigration;

        public Builder name(String name) {
            mName = name;
            return this;
        }

        /**
         * Any value is kept, negative ones included; Realm's builder throws
         * IllegalArgumentException for a negative version.
         */
        public Builder schemaVersion(long schemaVersion) {
            mSchemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            mMigration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
