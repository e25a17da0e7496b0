package com.zenrimex.data.entity;

/**
 * Envelope of every answer of the web server: {"code":1,"error":null,"data":...}; code 1 means success.
 */
public class WebResponseEntity<T> {

    protected int code;

    protected String error;

    protected T data;

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 1;
    }
}
