/*
 * Reports the outcome of a cloud call as a success flag with an optional numeric code and detail
 * text. The code constants are grouped: 0 for none, 10 for the API, the 100s for login and the
 * 2000s for account authentication. Instances come only from the static factories, and two of them
 * wrap the result in a one-item RxJava Observable.
 */
package com.zenrimex.domain.entity;

import io.reactivex.Observable;

public class CloudResult extends UseCaseResult {

    public static final int CODE_NONE = 0;

    public static final int CODE_CMCC_API_FAIL = 10;

    public static final int CODE_LOGIN_FAIL_UNKNOWN = 100;
    public static final int CODE_LOGIN_FAIL_PASSWORD_INCORRECT = 101;
    public static final int CODE_LOGIN_FAIL_DEACTED = 105;

    // Account Code
    public static final int CODE_ACCOUNT_UNKNOWN = 2000;
    public static final int CODE_ACCOUNT_AUTH_CODE_ERROR = 2001;
    public static final int CODE_ACCOUNT_AUTH_CODE_EXPIRED = 2002;
    public static final int CODE_ACCOUNT_AUTH_TOO_MANY_TIMES = 2003;
    public static final int CODE_ACCOUNT_AUTH_BLOCKED = 2004;


    public static CloudResult resultSuccess() {
        return new CloudResult(true);
    }

    public static CloudResult resultFail(final int code) {
        return new CloudResult(false, code);
    }

    /**
     * Observable.just holds the already-built result, emits it once to each subscriber and then
     * completes.
     */
    public static Observable<CloudResult> successObservable() {
        return Observable.just(resultSuccess());
    }

    public static Observable<CloudResult> failObserable(int code) {
        return Observable.just(resultFail(code));
    }

    /**
     * The code keeps its default of 0, which equals CODE_NONE, so a caller can only tell the cause
     * from the detail text.
     */
    public static CloudResult resultFailWithDetail(final String detail) {
        return new CloudResult(false, detail);
    }

    public static CloudResult resultFailWithCodeAndDetail(final int code, final String detail) {
        return new CloudResult(false, code, detail);
    }

    private CloudResult(boolean success) {
        super(success);
    }

    private CloudResult(boolean success, int code) {
        super(success, code);
    }

    private CloudResult(boolean success, String detail) {
        super(success, detail);
    }

    private CloudResult(boolean success, int code, String detail) {
        super(success, code, detail);
    }
}
