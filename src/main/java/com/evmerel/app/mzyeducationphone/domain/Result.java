/*
 * Outer JSON wrapper for a server reply: an int code, a message string and a data payload whose
 * type T is chosen for each endpoint.
 */
package com.evmerel.app.mzyeducationphone.domain;

/**
 * 服务器返回的外层：code 2000 成功，4001 登录失效，其它为失败，msg 为提示。
 */
public class Result<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
