package com.zenrimex.data.exception;

/**
 * Client状态冲突异常
 */
public class ClientStateConflictException extends Exception {
}
