package com.zenrimex.data.exception;

/**
 * 用户标识不支持异常
 */
public class UserNotSupportException extends Exception {
}
