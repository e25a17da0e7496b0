package com.zenrimex.domain.exception;

/**
 * Interface which wrapped around a exception to pass along to the UI layer.
 */
public interface ErrorBundle {
    /**
     * The wrapped exception, kept alongside the message for the UI layer.
     */
    Exception getException();

    String getErrorMessage();
}
