package com.zenrimex.data.exception;

/**
 * Client参数错误异常
 */
public class ClientParamInvalidException extends Exception {
}
