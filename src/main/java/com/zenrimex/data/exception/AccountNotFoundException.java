package com.zenrimex.data.exception;

/**
 * 账号未找到异常
 */
public class AccountNotFoundException extends Exception {
}
