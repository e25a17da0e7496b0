/*
 * Callback contract for friend operations. It declares no methods of its own, only REASON_NONE (0)
 * and the FAIL_REASON_ codes 1 through 13, which implementers use to say why an operation failed.
 */
package com.zenrimex.domain.interactors.base;

/**
 * This class is used to callback when the result is ready.
 */

public interface FriendCallback extends Interactor.BaseCallback {

    int REASON_NONE = 0;
    int FAIL_REASON_NO_FRIEND = 1;
    int FAIL_REASON_CANNOT_FIND_UID_CLIENT = 2;
    int FAIL_REASON_SAVE_FAILED = 3;
    int FAIL_REASON_INTERNAL = 4;
    int FAIL_REASON_UID_INVALID = 5;
    int FAIL_REASON_CANNOT_ADD_SELF = 6;
    int FAIL_REASON_DATA_INVALID = 7;
    int FAIL_REASON_ALREADY_EXISTS = 8;
    int FAIL_REASON_ALREADY_EXISTS_WITH_OTHER_URI = 9;
    int FAIL_REASON_SERVER = 10;
    int FAIL_REASON_CANNOT_FIND_UID_SERVER = 11;
    int FAIL_REASON_NETWORK_UNAVAILABLE = 12;
    int FAIL_REASON_JSON = 13;

}
