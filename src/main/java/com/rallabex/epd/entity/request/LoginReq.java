/*
 * Request body that carries the username and password for login, filled through the setters and
 * read back through the getters.
 */
package com.rallabex.epd.entity.request;

public class LoginReq {

    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
