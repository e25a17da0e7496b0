// Stands in for Realm (io.realm): like RealmChangeListener, with the changed positions.
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
