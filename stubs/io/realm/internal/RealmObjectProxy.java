// Stands in for Realm (io.realm): the stand-in makes no proxy subclasses, so no model implements this.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
