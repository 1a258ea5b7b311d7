package com.obdevo.app.ui.bean;

/**
 * The server's reply envelope: a code (SUCCESS when the call worked), a message and the body.
 */
public class RxResult<T> {

    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T body;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getBody() {
        return body;
    }
}
