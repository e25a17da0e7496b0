/*
 * Reads user records from a local Realm database and phone entries from the device contacts
 * provider, exposing each read as an RxJava Observable. Each Realm-backed query opens its own
 * Realm, wraps it in a UserStorage, emits that once and flatMaps it into one storage query. The
 * Realm is closed through the emitter's cancellable when the subscription is disposed, and
 * subscription and disposal are both scheduled on the DatabaseExecutionThread scheduler. The
 * contacts read builds User objects with a toneless pinyin nickname, and updateFreeContact writes
 * synchronously on the caller's thread.
 */
package com.zenrimex.data.repository.datasource;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.Log;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.zenrimex.data.storage.UserStorage;
import com.zenrimex.data.storage.realm.RealmUser;
import com.zenrimex.domain.entity.User;
import com.zenrimex.domain.executor.DatabaseExecutionThread;
import com.zenrimex.domain.repository.UserRepository;
import com.zenrimex.realm.RealmHelper;

import io.reactivex.Observable;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One shared instance per injection scope; it keeps only the context and scheduler, so calls share
 * no per-query state.
 */
@Singleton
public class UserLocalDataStore {
    private final Context context;

    /**
     * These indexes are positions in CONTACT_INFO_PROJECTIONS below; reordering that array means
     * changing these constants too.
     */
    private static final int COLUMN_INDEX_CONTACT_INFO_ID = 0;
    private static final int COLUMN_INDEX_CONTACT_INFO_NAME = 1;
    private static final int COLUMN_INDEX_CONTACT_INFO_NUMBER = 2;
    private static final String[] CONTACT_INFO_PROJECTIONS = new String[]{
            ContactsContract.Data.CONTACT_ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
    };

    /**
     * Supplies the scheduler used for both subscribeOn and unsubscribeOn in every Realm-backed
     * query.
     */
    private final DatabaseExecutionThread databaseExecutionThread;

    @Inject
    UserLocalDataStore(Context context, DatabaseExecutionThread databaseExecutionThread) {
        this.context = context;
        this.databaseExecutionThread = databaseExecutionThread;
    }


    /**
     * The create source never completes, so the Realm stays open until the subscriber disposes,
     * and disposal runs the cancellable that closes it.
     */
    public Observable<RealmUser> getUserInfoByPhone(String phone) {
        return Observable.<UserStorage>create(emitter -> {
            Realm realm = RealmHelper.getInstance();
            UserStorage userStorage = new UserStorage(realm);
            // The cancellable is registered before onNext, so a downstream dispose during emission
            // still closes this Realm.
            emitter.setCancellable(realm::close);
            emitter.onNext(userStorage);
        })
                .doOnNext(userStorage -> log("UserLocalDataStore.getUserInfoByPhone:" + phone))
                .flatMap(userStorage -> userStorage.getUser(phone).toObservable())
                .subscribeOn(databaseExecutionThread.getScheduler())
                .unsubscribeOn(databaseExecutionThread.getScheduler());
    }

    public Observable<RealmUser> getUserInfoByUid(String uid) {
        return Observable.<UserStorage>create(emitter -> {
            Realm realm = RealmHelper.getInstance();
            UserStorage userStorage = new UserStorage(realm);
            emitter.setCancellable(realm::close);
            emitter.onNext(userStorage);
        })
                .doOnNext(userStorage -> log("UserLocalDataStore.getUserInfoByUid:" + uid))
                .flatMap(userStorage -> userStorage.getUserByUid(uid).toObservable())
                .subscribeOn(databaseExecutionThread.getScheduler())
                .unsubscribeOn(databaseExecutionThread.getScheduler());
    }


    /**
     * Same open-emit-flatMap pattern as the lookups above, delegating to
     * UserStorage.getFreeContactList.
     */
    public Observable<List<RealmUser>> getFreeContactList() {
        return Observable.<UserStorage>create(emitter -> {
            Realm realm = RealmHelper.getInstance();
            UserStorage userStorage = new UserStorage(realm);
            emitter.setCancellable(realm::close);
            emitter.onNext(userStorage);
        })
                .doOnNext(userStorage -> log("UserLocalDataStore.getFreeContactList"))
                .flatMap(userStorage -> userStorage.getFreeContactList().toObservable())
                .subscribeOn(databaseExecutionThread.getScheduler())
                .unsubscribeOn(databaseExecutionThread.getScheduler());
    }

    public Observable<List<RealmUser>> getCertifiedUser(String key) {
        return Observable.<UserStorage>create(emitter -> {
            Realm realm = RealmHelper.getInstance();
            UserStorage userStorage = new UserStorage(realm);
            emitter.setCancellable(realm::close);
            emitter.onNext(userStorage);
        })
                .doOnNext(userStorage -> log("UserLocalDataStore.getFreeContactList"))
                .flatMap(userStorage -> userStorage.getCertifiedUser(key).toObservable())
                .subscribeOn(databaseExecutionThread.getScheduler())
                .unsubscribeOn(databaseExecutionThread.getScheduler());
    }


    public Observable<List<RealmUser>> getCloudUserList() {
        return Observable.<UserStorage>create(emitter -> {
            Realm realm = RealmHelper.getInstance();
            UserStorage userStorage = new UserStorage(realm);
            emitter.setCancellable(realm::close);
            emitter.onNext(userStorage);
        })
                .doOnNext(userStorage -> log("UserLocalDataStore.getFreeContactList"))
                .flatMap(userStorage -> userStorage.getCloudUserList().toObservable())
                .subscribeOn(databaseExecutionThread.getScheduler())
                .unsubscribeOn(databaseExecutionThread.getScheduler());
    }


    /**
     * The type picks which storage query receives key; for example allUser("li", 2) resolves to
     * getCertifiedUser("li"), the same query as getCertifiedUser("li").
     */
    public Observable<List<RealmUser>> allUser(String key, int type) {
        return Observable.<UserStorage>create(emitter -> {
            Realm realm = RealmHelper.getInstance();
            UserStorage userStorage = new UserStorage(realm);
            emitter.setCancellable(realm::close);
            emitter.onNext(userStorage);
        })
                .doOnNext(userStorage -> log("UserLocalDataStore.getNotFreeContactList"))
                .flatMap(userStorage -> {
                    // 0: all users, 1: non-free contacts, 2: certified users; anything else falls back to all users
                    if (type == 0) {
                        return userStorage.getAllUserList(key).toObservable();
                    } else if (type == 1) {
                        return userStorage.getNotFreeContact(key).toObservable();
                    } else if (type == 2) {
                        return userStorage.getCertifiedUser(key).toObservable();
                    } else {
                        return userStorage.getAllUserList(key).toObservable();
                    }
                })
                .subscribeOn(databaseExecutionThread.getScheduler())
                .unsubscribeOn(databaseExecutionThread.getScheduler());
    }


    /**
     * Has no subscribeOn, so the contacts query runs on the subscribing thread. It emits at most
     * one list and always completes; a null cursor or a thrown error ends the stream with no list
     * emitted.
     */
    public Observable<List<User>> getSystemContactUserList() {
        return Observable.<List<User>>create(emitter -> {
            ContentResolver cr = context.getContentResolver();
            // No selection is given, so every phone row is returned, sorted by CONTACT_ID; a
            // contact with two numbers yields two adjacent rows and so two User objects.
            Cursor cursor = cr.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    CONTACT_INFO_PROJECTIONS,
                    null,
                    null,
                    ContactsContract.Data.CONTACT_ID);
            try {
                if (cursor != null) {
                    // 50 is only a starting capacity; the list grows past it as rows are added.
                    List<User> userList = new ArrayList<>(50);
                    while (cursor.moveToNext()) {
                        String number = cursor.getString(COLUMN_INDEX_CONTACT_INFO_NUMBER);
                        User user = new User(number);
                        String localName = cursor.getString(COLUMN_INDEX_CONTACT_INFO_NAME);
                        user.setCertifiedName(localName);
                        try {
                            // Converts the display name with an empty separator and no tone marks,
                            // e.g. "张三" becomes "zhangsan"; if conversion fails the nickname stays
                            // unset but the user is still added.
                            String nickName = PinyinHelper.convertToPinyinString(localName, "", PinyinFormat.WITHOUT_TONE);
                            user.setNickname(nickName);
                        } catch (PinyinException e) {
                            e.printStackTrace();
                        }
                        userList.add(user);
                    }
                    emitter.onNext(userList);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                // Runs on both the success and failure paths so the cursor is released either way.
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Reached after both normal reading and a caught error, which is why the stream always
            // terminates with completion.
            emitter.onComplete();
        });
    }


    /**
     * Runs on the caller's thread without Rx scheduling and opens a fresh Realm, closing it once
     * the update returns.
     */
    public void updateFreeContact(String phone, boolean free) {
        Realm realm = RealmHelper.getInstance();
        UserStorage userStorage = new UserStorage(realm);
        userStorage.updateFreeContact(phone, free);
        realm.close();
    }

    /**
     * Uses UserRepository's simple name as the tag and prefixes the thread name, which shows
     * whether a step ran on the database scheduler.
     */
    private void log(String log) {
        Log.d(UserRepository.class.getSimpleName(), "Thread:" + Thread.currentThread().getName() + " message:" + log);
    }

}
