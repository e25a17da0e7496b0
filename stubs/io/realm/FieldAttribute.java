// Stands in for Realm (io.realm): attributes a migration gives a schema field.
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
