/*
 * Declares error codes 0 to 5 for HTTP interactor callbacks, plus a fallback REASON_UNKNOWN
 * message.
 */
package com.zenrimex.domain.interactors.base;

public interface HttpCallback extends Interactor.BaseCallback {

    int ERROR_NONE = 0;
    int ERROR_DATA_INVALID = 1;
    int ERROR_SERVER = 2;
    int ERROR_INTERNAL = 3;
    int ERROR_NOT_GZMOBILE = 4;
    String REASON_UNKNOWN = "Unknown reason.";
    int ERROR_JASON = 5;
}
