/*
 * Signals a network failure; the second constructor wraps the underlying Throwable, later
 * available through getCause.
 */
package com.zenrimex.data.exception;

/**
 * 网络连接异常类
 */
public class NetworkConnectionException extends Exception {
    /** 构建一个空的实例对象*/
    public NetworkConnectionException() {
        super();
    }

    /**
     * 构建一个包含异常原因的实例对象
     * @param cause 异常原因
     */
    public NetworkConnectionException(final Throwable cause) {
        super(cause);
    }
}
