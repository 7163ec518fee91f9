/*
 * Wraps a reply as a numeric code, a message and an optional typed payload.
 */
package com.rallabex.epd.entity;

import androidx.annotation.Nullable;

public class DataResponse<T> {
    private int code;

    /**
     * Starts as an empty string, so the no-argument and code-only constructors leave msg empty
     * rather than null.
     */
    private String msg = "";

    @Nullable
    private T data;

    public int getCode() {
        return code;
    }

    @Nullable
    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Treats both 401 and 403 as an invalid token, the HTTP Unauthorized and Forbidden codes. For
     * example, code 200 returns false.
     */
    public boolean isTokenInvalid() {
        return code == 401 || code == 403;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(@Nullable T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataResponse() {
    }

    /**
     * Each build overload just calls the constructor with the same arguments. Fields not given
     * keep their defaults: msg stays empty and data stays null.
     */
    public static DataResponse build(int code) {
        return new DataResponse(code);
    }

    public static DataResponse build(int code, String msg) {
        return new DataResponse(code, msg);
    }

    public static <T> DataResponse build(int code, String msg, T data) {
        return new DataResponse(code, msg, data);
    }

    public DataResponse(int code) {
        this.code = code;
    }

    public DataResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public DataResponse(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

}
