package com.zenrimex.domain.repository;

import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.entity.User;

import io.reactivex.Observable;

import java.util.List;

/**
 * User and contact lookups as RxJava Observables. Users can be looked up by id, by uid or by
 * phone. The boolean flags (needRequest, forceRequest) and the tank value are passed through to
 * the implementation unchanged.
 */
public interface UserRepository {

    /**
     * Get the own User instance
     * @param userId
     * @param needRequest
     * @return
     */
    Observable<User> ownUser(String userId,
                             boolean needRequest);

    /**
     * Get the System contact list
     * @return
     */
    Observable<List<User>> systemContactList();

    /**
     * Get All contact list
     * @param tank
     * @param forceRequest
     * @return
     */
    Observable<List<User>> freeContactList(String tank,
                                           boolean forceRequest);

    /**
     * Get the user list from the cloud
     * @return
     */
    Observable<List<User>> cloudUserList();

    /**
     * Get user list
     * @param tank
     * @param filter
     * @return
     */
    Observable<List<User>> certifiedUserList(String tank,
                                             String filter);

    /**
     * Get the User instance from the cloud
     * @param userId
     * @param needRequest
     * @return
     */
    Observable<User> cloudUser(String userId,
                               boolean needRequest);

    /**
     * Adding User to Contact
     * @param tank
     * @param phone
     * @return
     */
    Observable<CloudResult> addFreeContact(String tank,
                                           String phone);
    /**
     * Remove User from Contact
     * @param userId
     * @param nickname
     * @return
     */
    Observable<CloudResult> removeFreeContact(String userId,
                                              String nickname);

    /**
     * Get User by phone number
     * @param phone
     * @return
     */
    Observable<User> userByPhone(String phone);

    /**
     * Update a property
     * @param nickName
     * @param userId
     * @param property
     * @return
     */
    Observable<CloudResult> updateProperty(String nickName, String userId,
                                           String property);

    /**
     *  All contact list
     * @param keyword
     * @param status
     * @return allContacts
     */
    Observable<List<User>> allUserWithFilter(String keyword, int status);

    /**
     * Get User by user id
     * @param userId
     * @return User Instance
     */
    Observable<User> userByUid(String userId);
}
