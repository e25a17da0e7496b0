/*
 * Converts stored user records into domain users and free-contact entities into stored user
 * records, and wraps phone-number formatting in single-value observables. Each collection overload
 * hands every element to its single-item transform, which returns null for null input. The loop
 * drops those nulls, so output lists hold only converted items and can be shorter than the input.
 */
package com.zenrimex.data.entity.mapper;

import com.zenrimex.data.entity.user.FreeContactEntity;
import com.zenrimex.data.storage.realm.RealmUser;
import com.zenrimex.domain.entity.User;
import com.zenrimex.utils.PhoneNumberUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserEntityDataMapper {

    @Inject
    UserEntityDataMapper() {

    }

    /**
     * Emits exactly one value: the account formatted by PhoneNumberUtils with the fixed "+86"
     * prefix. The formatting runs when this method is called, not on subscription, because
     * Observable.just receives a value that is already computed.
     */
    public Observable<String> formatPhoneWithCountryCode(String account) {
        return Observable.just(PhoneNumberUtils.formatNumberWithCountryCode("+86", account));
    }

    public Observable<String> formatPhoneWithoutCountryCode(String account) {
        return Observable.just(PhoneNumberUtils.removePhoneCountryCode(account));
    }

    /**
     * Returns null for a null record and otherwise copies the fields listed below. Each flag
     * passes its bit value or 0, so a contact that is also certified calls addType with 1, 0, 4
     * and 0.
     */
    public User transform(RealmUser realmUser) {
        User user = null;
        if (realmUser != null) {
            user = new User(realmUser.getPhone());
            user.setUid(realmUser.getUid());
            // User types are combined as bit flags
            user.addType(realmUser.isContact() ? 1 : 0);
            user.addType(realmUser.isFreeContact() ? 2 : 0);
            user.addType(realmUser.isCertifiedUser() ? 4 : 0);
            user.addType(realmUser.isCloudUser() ? 8 : 0);
            user.setNickname(realmUser.getNickname());
            user.setAvatarUrl(realmUser.getAvatarUrl());
            user.setAvatarThumbnailUrl(realmUser.getAvatarThumbnailUrl());
            user.setGender(realmUser.getGender());
            user.setCertifiedName(realmUser.getCertifiedName());
            user.setOrgId(realmUser.getOrgId());
            user.setOrganize(realmUser.getOrganize());
            user.setGzMobile(realmUser.getIsGdMobile());
            user.setWelfareCount(realmUser.getWelfareCount());
            user.setExtraInfo(realmUser.getExtraInfo());
            user.setAuthType(realmUser.getType());
        }
        return user;
    }

    /**
     * The collection itself must be non-null because the loop dereferences it. Null elements are
     * skipped.
     */
    public List<User> transform(Collection<RealmUser> realmUserCollection) {
        List<User> users = new ArrayList<>();
        for (RealmUser realmUser : realmUserCollection) {
            User user = transform(realmUser);
            if (user != null) {
                users.add(user);
            }
        }
        return users;
    }

    /**
     * Only the phone number is carried over. Every other field keeps whatever value a new
     * RealmUser starts with.
     */
    public RealmUser transform(FreeContactEntity entity) {
        RealmUser user = null;
        if (entity != null) {
            user = new RealmUser();
            user.setPhone(entity.getPhone());
        }
        return user;
    }

    public List<RealmUser> transformFreeContac(Collection<FreeContactEntity> list) {
        List<RealmUser> userList = new ArrayList<>();
        for (FreeContactEntity entity : list) {
            RealmUser user = transform(entity);
            if (user != null) {
                userList.add(user);
            }
        }
        return userList;
    }
}
