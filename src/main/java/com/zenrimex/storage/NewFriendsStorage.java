/*
 * Realm-backed storage for new friends, created only through newInstance since the constructor is
 * private.
 */
package com.zenrimex.storage;

import com.zenrimex.domain.repository.NewFriendsRepository;

public class NewFriendsStorage extends AbstractRealmStorage implements NewFriendsRepository {
    public static NewFriendsRepository newInstance() {
        return new NewFriendsStorage();
    }

    private NewFriendsStorage() {
    }

}
