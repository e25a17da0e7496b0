// Stands in for Realm (io.realm): base of the model classes. A managed object is the row kept in
// the in-memory store, so its setters change the stored data directly.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Objects;

public abstract class RealmObject implements RealmModel {

    RealmStore mStore;
    boolean mDeleted;

    /** False once the object was deleted from its Realm; an unmanaged object is always valid. */
    public final boolean isValid() {
        return !mDeleted;
    }

    public final boolean isManaged() {
        return mStore != null;
    }

    public final void deleteFromRealm() {
        mStore.delete(this);
    }

    /** Called on this thread's looper after a commit that changed or deleted this object. */
    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        final Object[] last = {RealmStore.values(this)};
        mStore.watch(this, listener, null, new Handler(Looper.myLooper()), () -> {
            List<Object> now = mDeleted ? null : RealmStore.values(this);
            if (!Objects.equals(now, last[0])) {
                last[0] = now;
                listener.onChange((E) this);
            }
        });
    }

    public final <E extends RealmModel> void removeChangeListener(RealmChangeListener<E> listener) {
        mStore.unwatch(this, listener);
    }

    public final void removeAllChangeListeners() {
        mStore.unwatch(this, null);
    }
}
