// Stands in for Realm (io.realm): the live result of a query. It is evaluated again when its Realm
// has seen a commit (and at every read inside a write transaction), and iterates over a snapshot.
package io.realm;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final RealmQuery<E> mQuery;
    private final Realm mRealm;
    private boolean mLoaded;
    private List<E> mRows;
    private long mSeenVersion;

    RealmResults(RealmQuery<E> query, boolean loaded) {
        mQuery = query;
        mRealm = query.mRealm;
        mLoaded = loaded;
    }

    void load() {
        mLoaded = true;
        mQuery.mStore.check(this);
    }

    private List<E> rows() {
        if (!mLoaded) {
            return Collections.emptyList();
        }
        if (mRows == null || mRealm == null || mRealm.isInTransaction() || mSeenVersion != mRealm.mVersion) {
            mSeenVersion = mRealm == null ? 0 : mRealm.mVersion;
            mRows = mQuery.evaluate();
        }
        return mRows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    /**
     * The write transaction that Realm requires for this is not checked.
     */
    public boolean deleteAllFromRealm() {
        List<E> rows = new ArrayList<>(rows());
        for (E row : rows) {
            mQuery.mStore.delete(row);
        }
        return !rows.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        watch(listener, (results, changeSet) -> listener.onChange(results));
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        watch(listener, listener);
    }

    public void removeAllChangeListeners() {
        mQuery.mStore.unwatch(this, null);
    }

    /** Emits these results now and again after every change, on this Realm's looper. */
    public Flowable<RealmResults<E>> asFlowable() {
        return Flowable.create(emitter -> {
            OrderedRealmCollectionChangeListener<RealmResults<E>> listener = (results, changeSet) -> emitter.onNext(results);
            addChangeListener(listener);
            emitter.setCancellable(() -> mQuery.mStore.unwatch(this, listener));
            emitter.onNext(this);
        }, BackpressureStrategy.LATEST);
    }

    /** Calls the listener once loaded, and then whenever a commit changed the rows or their values. */
    private void watch(Object key, OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        final Object[] last = {new ArrayList<>(rows()), values(rows()), mLoaded};
        // Without a looper mHandler is null, so the listener is kept but never called after a
        // commit, whereas Realm throws IllegalStateException when such a listener is added.
        mQuery.mStore.watch(this, key, mRealm, mRealm.mHandler, () -> {
            if (!mLoaded) {
                return;
            }
            @SuppressWarnings("unchecked")
            List<E> oldRows = (List<E>) last[0];
            @SuppressWarnings("unchecked")
            List<List<Object>> oldValues = (List<List<Object>>) last[1];
            List<E> rows = new ArrayList<>(rows());
            List<List<Object>> values = values(rows);
            OrderedCollectionChangeSet changeSet = new OrderedCollectionChangeSet(oldRows, oldValues, rows, values);
            if ((Boolean) last[2] && changeSet.isEmpty()) {
                return;
            }
            last[0] = rows;
            last[1] = values;
            last[2] = true;
            listener.onChange(this, changeSet);
        });
    }

    private static <T extends RealmModel> List<List<Object>> values(List<T> rows) {
        List<List<Object>> values = new ArrayList<>();
        for (T row : rows) {
            values.add(RealmStore.values(row));
        }
        return values;
    }
}
