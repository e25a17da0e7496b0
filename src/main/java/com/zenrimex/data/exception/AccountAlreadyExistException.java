package com.zenrimex.data.exception;

/**
 * 已经在使用的账户异常
 */
public class AccountAlreadyExistException extends Exception {
}
