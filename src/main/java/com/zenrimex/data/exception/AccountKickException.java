package com.zenrimex.data.exception;

/**
 * 账户被踢下去异常
 */
public class AccountKickException extends Exception {
}
