/*
 * Carries the offending client state code, which getInvalidState returns unchanged for callers to
 * inspect.
 */
package com.zenrimex.data.exception;

/**
 * Client状态非法异常
 */
public class ClientStateInvalidException extends Exception {

    private final int invalidState;

    public ClientStateInvalidException(int invalidState) {
        this.invalidState = invalidState;
    }

    public int getInvalidState() {
        return invalidState;
    }
}
