/*
 * Request body for registration with a user name and password. Its field is spelled userName,
 * unlike the username field in LoginReq.
 */
package com.rallabex.epd.entity.request;

public class RegisterReq {

    private String userName;
    private String password;

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
