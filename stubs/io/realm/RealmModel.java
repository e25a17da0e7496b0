// Stands in for Realm (io.realm): marker of the classes the in-memory store keeps.
package io.realm;

public interface RealmModel {
}
