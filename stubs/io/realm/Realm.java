// Stands in for Realm (io.realm), whose native engine cannot load on the JVM: an in-memory object
// store with one store per file (the configuration name in the files folder of Realm.init's
// context), shared by every Realm opened on that file in the process. Results and listeners on a
// looper thread see other threads' commits when that looper runs; on the committing thread (and
// threads without a looper) at once.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Realm {

    private static final Map<File, RealmStore> sStores = new HashMap<>();
    private static File sDirectory;
    private static final Executor sAsyncExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "realm-async");
        thread.setDaemon(true);
        return thread;
    });

    final RealmStore mStore;
    final Handler mHandler;
    volatile long mVersion;
    private final RealmConfiguration mConfiguration;
    private final Thread mThread = Thread.currentThread();
    private RealmStore.Undo mUndo;
    private boolean mClosed;

    private Realm(RealmStore store, RealmConfiguration configuration) {
        mStore = store;
        mConfiguration = configuration;
        mHandler = Looper.myLooper() == null ? null : new Handler(Looper.myLooper());
        mVersion = store.mVersion;
        store.mRealms.add(this);
    }

    public static void init(Context context) {
        sDirectory = context.getFilesDir();
    }

    /** The first open of a file makes its empty store and runs the configuration's migration on it. */
    public static Realm getInstance(RealmConfiguration configuration) {
        File file = new File(sDirectory, configuration.mName);
        RealmStore store;
        synchronized (sStores) {
            store = sStores.get(file);
            if (store == null) {
                if (configuration.mMigration != null) {
                    // The migration runs on the first open in the process, always from version 0
                    // and on an empty DynamicRealm; Realm runs it only when the file's stored
                    // schema version is lower, and passes that stored version.
                    configuration.mMigration.migrate(new DynamicRealm(), 0, configuration.mSchemaVersion);
                }
                store = new RealmStore();
                sStores.put(file, store);
            }
        }
        // Each call makes a new instance, whereas Realm returns the thread's cached instance and
        // counts its references.
        return new Realm(store, configuration);
    }

    public void close() {
        mClosed = true;
        mStore.mRealms.remove(this);
        mStore.unwatchRealm(this);
    }

    public boolean isClosed() {
        return mClosed;
    }

    public boolean isAutoRefresh() {
        return mHandler != null;
    }

    boolean isInTransaction() {
        return mUndo != null;
    }

    void seeVersion(long version) {
        if (mThread == Thread.currentThread() || mHandler == null) {
            mVersion = version;
        } else {
            mHandler.post(() -> mVersion = Math.max(mVersion, version));
        }
    }

    // region: transactions

    public void beginTransaction() {
        if (mUndo != null) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        mStore.mWriteLock.lock();
        mUndo = mStore.snapshot();
    }

    public void commitTransaction() {
        mUndo = null;
        mStore.committed();
        mStore.mWriteLock.unlock();
    }

    public void cancelTransaction() {
        mStore.rollback(mUndo);
        mUndo = null;
        mStore.mWriteLock.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null);
    }

    /** Runs the transaction on a background thread; onSuccess runs on this Realm's looper after the commit. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        Handler caller = mHandler;
        sAsyncExecutor.execute(() -> {
            Realm realm = getInstance(mConfiguration);
            try {
                realm.executeTransaction(transaction);
            } catch (RuntimeException e) {
                Log.e("Realm", "Async transaction failed", e);
                return;
            } finally {
                realm.close();
            }
            if (onSuccess != null) {
                caller.post(onSuccess::onSuccess);
            }
        });
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }

    // endregion

    // region: objects

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, mStore, clazz, null);
    }

    /**
     * No write transaction is required by this or the other write methods below, whereas Realm
     * throws IllegalStateException outside one.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        return mStore.create(clazz, primaryKeyValue);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return mStore.copyIn(object, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return mStore.copyIn(object, true);
    }

    public void insert(RealmModel object) {
        mStore.copyIn(object, false);
    }

    public void insertOrUpdate(RealmModel object) {
        mStore.copyIn(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            mStore.copyIn(object, true);
        }
    }

    /**
     * Unmanaged or deleted objects are copied too, whereas Realm throws IllegalArgumentException
     * for them.
     */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return RealmStore.copyOut(realmObject);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            copies.add(RealmStore.copyOut(object));
        }
        return copies;
    }

    // endregion
}
