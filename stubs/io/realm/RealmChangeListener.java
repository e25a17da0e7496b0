// Stands in for Realm (io.realm): called on the owner's looper after a commit changed the watched data.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
