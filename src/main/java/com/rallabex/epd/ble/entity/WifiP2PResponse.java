/*
 * Generic result wrapper carrying a status code, a message and an optional payload. The defaults
 * are code −1, an empty message and null data, so an instance from the no-argument constructor
 * reads as unset until the setters run.
 */
package com.rallabex.epd.ble.entity;

import androidx.annotation.Nullable;

public class WifiP2PResponse<T> {
    private int code = -1;
    private String msg = "";
    @Nullable
    private T data;

    public WifiP2PResponse() {

    }

    public WifiP2PResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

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

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(@Nullable T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
