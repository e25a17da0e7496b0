/*
 * Carries a failing cloud return code: exceptionType says which request failed, using the TYPE_
 * constants below, and reason holds the code itself.
 */
package com.zenrimex.data.exception;

/**
 * Client错误返回码异常
 */
public class ClientResponseException extends Exception {

    public static final int TYPE_QUERY_ACCOUNT_FAIL = 0;

    public static final int TYPE_REQUEST_AUTH_CODE_FAIL = 1;

    private final int exceptionType;

    private final int reason;

    /**
     * The no-argument form reports a failed account query with reason zero.
     */
    public ClientResponseException() {
        this.exceptionType = TYPE_QUERY_ACCOUNT_FAIL;
        this.reason = 0;
    }

    public ClientResponseException(int exceptionType, int reason) {
        this.exceptionType = exceptionType;
        this.reason = reason;
    }

    public int getExceptionType() {
        return exceptionType;
    }

    public int getReason() {
        return reason;
    }
}
