/*
 * Carries the login answer: the user name, the nick name, the session token and when that token
 * expires, each with a getter and a setter.
 */
package com.rallabex.epd.entity.response;

/**
 * Login answer; expireTime is the token's end in epoch milliseconds.
 */
public class LoginRes {

    private String userName;
    private String nickName;
    private String token;
    /**
     * A primitive, so an answer without this value leaves it at 0 rather than null.
     */
    private long expireTime;

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getToken() {
        return token;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
