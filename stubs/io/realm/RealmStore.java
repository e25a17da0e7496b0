// Stands in for Realm (io.realm): the in-memory data of one configuration, shared by every Realm
// opened on it in this process. The rows are the model objects themselves (a managed object is the
// stored one), their fields are read and written by reflection, and listeners are kept here.
package io.realm;

import android.os.Handler;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    private static final Map<Class<?>, List<Field>> sFields = new ConcurrentHashMap<>();

    /** One writer at a time, as in Realm: beginTransaction waits for the other threads' commits. */
    final ReentrantLock mWriteLock = new ReentrantLock();
    final List<Realm> mRealms = new CopyOnWriteArrayList<>();
    volatile long mVersion;
    private final Map<Class<?>, List<RealmModel>> mTables = new ConcurrentHashMap<>();
    private final List<Watcher> mWatchers = new CopyOnWriteArrayList<>();

    // region: rows

    List<RealmModel> table(Class<?> type) {
        return mTables.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>());
    }

    <E extends RealmModel> E create(Class<E> type, Object primaryKey) {
        Field key = primaryKey(type);
        // For a class without @PrimaryKey the key field is null, which ends in a
        // NullPointerException here or at the set below; Realm rejects such a call with its own
        // exception.
        if (find(type, key, primaryKey) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKey);
        }
        E row = newInstance(type);
        set(row, key, primaryKey);
        add(row);
        // Only lists that the constructor already made become managed; a list field left null
        // stays null, whereas a managed Realm object never returns a null list.
        for (Field field : fields(type)) {
            if (get(row, field) instanceof RealmList) {
                ((RealmList<?>) get(row, field)).mStore = this;
            }
        }
        return row;
    }

    /** Copies an unmanaged object (and the objects it links) into the store; update replaces a row with the same primary key. */
    @SuppressWarnings("unchecked")
    <E extends RealmModel> E copyIn(E object, boolean update) {
        // The cast throws ClassCastException for a model that implements RealmModel without
        // extending RealmObject, a kind of model that Realm accepts.
        if (((RealmObject) object).mStore == this) {
            return object;
        }
        Class<E> type = (Class<E>) object.getClass();
        Field key = primaryKey(type);
        E row = key == null ? null : (E) find(type, key, get(object, key));
        if (row != null && !update) {
            throw new IllegalArgumentException("Primary key value already exists: " + get(object, key));
        }
        if (row == null) {
            row = newInstance(type);
            add(row);
        }
        for (Field field : fields(type)) {
            Object value = get(object, field);
            if (value instanceof RealmModel) {
                // Linked objects are copied by recursion with no record of those already copied,
                // so a cycle of unmanaged objects never ends. An object linked twice is copied
                // twice: without a primary key it becomes two rows, and with one and update false
                // it throws. Realm copies each object once.
                value = copyIn((RealmModel) value, update);
            } else if (value instanceof RealmList) {
                List<RealmModel> items = new ArrayList<>((RealmList<RealmModel>) value);
                Object old = get(row, field);
                RealmList<RealmModel> list = old instanceof RealmList ? (RealmList<RealmModel>) old : new RealmList<>();
                list.mStore = this;
                list.mItems.clear();
                for (RealmModel item : items) {
                    list.mItems.add(copyIn(item, update));
                }
                value = list;
            }
            set(row, field, value);
        }
        return row;
    }

    /** Removes the row, and every link and list entry pointing at it, as Realm does. */
    void delete(RealmModel row) {
        removeSame(table(row.getClass()), row);
        ((RealmObject) row).mDeleted = true;
        for (List<RealmModel> rows : mTables.values()) {
            for (RealmModel other : rows) {
                for (Field field : fields(other.getClass())) {
                    Object value = get(other, field);
                    if (value == row) {
                        set(other, field, null);
                    } else if (value instanceof RealmList) {
                        removeSame(((RealmList<?>) value).mItems, row);
                    }
                }
            }
        }
    }

    /** A detached deep copy, lists and linked objects included. */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E copyOut(E row) {
        // Shared and cyclic links are not tracked here, so a linked object is copied once per link
        // and a cycle never ends; Realm's copy keeps one copy per object.
        E copy = newInstance((Class<E>) row.getClass());
        for (Field field : fields(row.getClass())) {
            Object value = get(row, field);
            if (value instanceof RealmModel) {
                value = copyOut((RealmModel) value);
            } else if (value instanceof RealmList) {
                RealmList<RealmModel> list = new RealmList<>();
                for (RealmModel item : (RealmList<RealmModel>) value) {
                    list.mItems.add(copyOut(item));
                }
                value = list;
            }
            set(copy, field, value);
        }
        return copy;
    }

    private void add(RealmModel row) {
        ((RealmObject) row).mStore = this;
        table(row.getClass()).add(row);
    }

    private RealmModel find(Class<?> type, Field key, Object value) {
        for (RealmModel row : table(type)) {
            if (Objects.equals(get(row, key), value)) {
                return row;
            }
        }
        return null;
    }

    private static void removeSame(List<?> list, Object item) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i) == item) {
                list.remove(i);
            }
        }
    }

    // endregion

    // region: transactions and listeners

    /** What a transaction may change, kept so that cancelTransaction can put it back. */
    static final class Undo {
        final Map<Class<?>, List<RealmModel>> mRows = new HashMap<>();
        final Map<RealmModel, Object[]> mValues = new IdentityHashMap<>();
    }

    Undo snapshot() {
        Undo undo = new Undo();
        for (Map.Entry<Class<?>, List<RealmModel>> table : mTables.entrySet()) {
            undo.mRows.put(table.getKey(), new ArrayList<>(table.getValue()));
            for (RealmModel row : table.getValue()) {
                List<Field> fields = fields(row.getClass());
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) {
                    Object value = get(row, fields.get(i));
                    values[i] = value instanceof RealmList
                            ? new Object[]{value, new ArrayList<>(((RealmList<?>) value).mItems)} : value;
                }
                undo.mValues.put(row, values);
            }
        }
        return undo;
    }

    @SuppressWarnings("unchecked")
    void rollback(Undo undo) {
        for (Map.Entry<Class<?>, List<RealmModel>> table : mTables.entrySet()) {
            for (RealmModel row : table.getValue()) {
                ((RealmObject) row).mDeleted = !undo.mValues.containsKey(row);
            }
            table.getValue().clear();
            table.getValue().addAll(undo.mRows.getOrDefault(table.getKey(), Collections.emptyList()));
        }
        for (Map.Entry<RealmModel, Object[]> entry : undo.mValues.entrySet()) {
            List<Field> fields = fields(entry.getKey().getClass());
            for (int i = 0; i < fields.size(); i++) {
                Object value = entry.getValue()[i];
                if (value instanceof Object[]) {
                    RealmList<RealmModel> list = (RealmList<RealmModel>) ((Object[]) value)[0];
                    list.mItems.clear();
                    list.mItems.addAll((List<RealmModel>) ((Object[]) value)[1]);
                    value = list;
                }
                set(entry.getKey(), fields.get(i), value);
            }
            ((RealmObject) entry.getKey()).mDeleted = false;
        }
    }

    /** After a commit: every Realm sees the new version, every listener checks on its looper. */
    void committed() {
        long version = ++mVersion;
        for (Realm realm : mRealms) {
            realm.seeVersion(version);
        }
        for (Watcher watcher : mWatchers) {
            if (watcher.mHandler != null) {
                watcher.mHandler.post(() -> {
                    if (mWatchers.contains(watcher)) {
                        watcher.mCheck.run();
                    }
                });
            }
        }
    }

    private static final class Watcher {
        final Object mOwner;
        final Object mListener;
        final Realm mRealm;
        final Handler mHandler;
        final Runnable mCheck;

        Watcher(Object owner, Object listener, Realm realm, Handler handler, Runnable check) {
            mOwner = owner;
            mListener = listener;
            mRealm = realm;
            mHandler = handler;
            mCheck = check;
        }
    }

    void watch(Object owner, Object listener, Realm realm, Handler handler, Runnable check) {
        mWatchers.add(new Watcher(owner, listener, realm, handler, check));
    }

    /** listener null: all of the owner's listeners. */
    void unwatch(Object owner, Object listener) {
        mWatchers.removeIf(w -> w.mOwner == owner && (listener == null || w.mListener == listener));
    }

    void unwatchRealm(Realm realm) {
        mWatchers.removeIf(w -> w.mRealm == realm);
    }

    void check(Object owner) {
        for (Watcher watcher : mWatchers) {
            if (watcher.mOwner == owner) {
                watcher.mCheck.run();
            }
        }
    }

    // endregion

    // region: reflection

    /** The stored fields: those the model classes declare, static and transient ones left out. */
    static List<Field> fields(Class<?> type) {
        return sFields.computeIfAbsent(type, t -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = t; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    // An @Ignore annotation is not checked, so such fields are stored and
                    // compared, whereas Realm leaves them out.
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            return fields;
        });
    }

    static Field field(Class<?> type, String name) {
        for (Field field : fields(type)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name '" + name + "' in " + type.getSimpleName());
    }

    static Field primaryKey(Class<?> type) {
        for (Field field : fields(type)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static List<Object> values(RealmModel row) {
        return values(row, 4);
    }

    /** The row's field values, linked rows (alone or in lists) by their own values down to a depth, as Realm notifies. */
    private static List<Object> values(RealmModel row, int depth) {
        List<Object> values = new ArrayList<>();
        for (Field field : fields(row.getClass())) {
            values.add(linked(get(row, field), depth));
        }
        return values;
    }

    private static Object linked(Object value, int depth) {
        if (value instanceof RealmList) {
            List<Object> items = new ArrayList<>();
            for (Object item : ((RealmList<?>) value).mItems) {
                items.add(linked(item, depth));
            }
            return items;
        }
        return value instanceof RealmModel && depth > 0 ? values((RealmModel) value, depth - 1) : value;
    }

    static Object get(Object row, Field field) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object row, Field field, Object value) {
        try {
            field.set(row, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <E> E newInstance(Class<E> type) {
        try {
            java.lang.reflect.Constructor<E> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // endregion
}
