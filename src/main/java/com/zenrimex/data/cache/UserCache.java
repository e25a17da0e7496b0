/*
 * Defines per-user cache flags. Each is* method reports a flag as an Observable<Boolean>, and each
 * put* method sets the matching flag, with cloud info tracked per contact string.
 */
package com.zenrimex.data.cache;

import io.reactivex.Observable;

public interface UserCache {

    Observable<Boolean> isFreeContactCached();

    Observable<Boolean> isOwnOrganizeCached();

    Observable<Boolean> isCertifiedUserCached();

    Observable<Boolean> isUserCloudInfoCached(String contact);

    Observable<Boolean> isExpire();

    void putFreeContactCached(boolean cached);

    void putOwnOrganizeCached(boolean cached);

    void putCertifiedUserCached(boolean cached);

    void putUserCloudInfoCached(String contact, boolean cached);

}
