/*
 * Declares Realm accessor pairs for a stored group, with links to its members and to a ContactLog
 * object.
 */
package io.realm;

import com.zenrimex.data.storage.realm.RealmGroupMember;
import com.zenrimex.model.ContactLog;

public interface RealmGroupRealmProxyInterface {
    String realmGet$groupId();

    /**
     * On a managed group this RealmList is live in the database, so adding or removing members
     * needs an open write transaction.
     */
    RealmList<RealmGroupMember> realmGet$groupMembers();

    ContactLog realmGet$lastLog();

    long realmGet$lastLogTime();

    String realmGet$name();

    String realmGet$sortKey();

    String realmGet$status();

    long realmGet$updateTime();

    void realmSet$groupId(String value);

    void realmSet$groupMembers(RealmList<RealmGroupMember> realmList);

    void realmSet$lastLog(ContactLog contactLog);

    void realmSet$lastLogTime(long value);

    void realmSet$name(String value);

    void realmSet$sortKey(String value);

    void realmSet$status(String value);

    void realmSet$updateTime(long value);
}
