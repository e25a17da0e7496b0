package com.zenrimex.data.exception;

/**
 * Client内部异常
 */
public class ClientInternalErrorException extends Exception {
}
