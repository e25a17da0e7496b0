// Stands in for Realm (io.realm): a list field of a model. Unmanaged it is a plain list; managed
// (in the store) an added object is stored too, and where() queries its items.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E extends RealmModel> extends AbstractList<E> {

    final List<E> mItems = new ArrayList<>();
    RealmStore mStore;

    public RealmList() {
    }

    @Override
    public E get(int location) {
        return mItems.get(location);
    }

    @Override
    public int size() {
        return mItems.size();
    }

    @Override
    public void add(int location, E object) {
        mItems.add(location, mStore == null ? object
                : mStore.copyIn(object, RealmStore.primaryKey(object.getClass()) != null));
    }

    @Override
    public E set(int location, E object) {
        return mItems.set(location, mStore == null ? object
                : mStore.copyIn(object, RealmStore.primaryKey(object.getClass()) != null));
    }

    @Override
    public E remove(int location) {
        return mItems.remove(location);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(null, mStore, null, mItems);
    }
}
