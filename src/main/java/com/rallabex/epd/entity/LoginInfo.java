/*
 * Stores the signed-in user's name, nickname, token, expiry time and password, and offers static
 * helpers that push session state into SessionManager.INSTANCE. Each helper calls
 * TokenManager.refreshCachedToken last, after the session has been updated. The password is held
 * in encrypted form: setPwd encrypts it with TextCipher and getPwd decrypts it.
 */
package com.rallabex.epd.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.rallabex.epd.entity.response.LoginRes;

import app.device.SessionManager;

import app.crypto.TextCipher;

import app.auth.TokenManager;

public class LoginInfo {

    private long expireTime;

    private String nickName;

    private String pwd;

    private String token;

    private String userName;

    /**
     * Marks the session as logged in without saving any new user data.
     */
    public static void refreshLoginInfo() {
        SessionManager configs = SessionManager.INSTANCE;
        configs.setLoggedIn(true);
        TokenManager.refreshCachedToken();
    }

    public static void removeLoginInfo() {
        // A fresh LoginInfo has null strings and an expireTime of 0. Saving it overwrites the
        // stored user with empty values before the logged-in flag is cleared.
        LoginInfo info = new LoginInfo();
        SessionManager configs = SessionManager.INSTANCE;
        configs.saveInfo(info);
        configs.setLoggedIn(false);
        TokenManager.refreshCachedToken();
    }

    public static void saveLoginInfo(String pwd, @NonNull LoginRes loginRes) {
        final LoginInfo user = new LoginInfo();
        // Passes the plain password through setPwd, so the saved object holds only the encrypted
        // form.
        user.setPwd(pwd);
        user.setUserName(loginRes.getUserName());
        user.setNickName(loginRes.getNickName());
        user.setToken(loginRes.getToken());
        user.setExpireTime(loginRes.getExpireTime());
        SessionManager configs = SessionManager.INSTANCE;
        configs.saveInfo(user);
        configs.setLoggedIn(true);
        TokenManager.refreshCachedToken();
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPwd() {
        String pwd = this.pwd;
        // A null or empty value is returned as it is. Otherwise a new TextCipher decrypts the
        // stored text on each call.
        if (!TextUtils.isEmpty(pwd)) {
            TextCipher textCipher = new TextCipher("YOUR_CIPHER_KEY_", "YOUR_CIPHER_IV__");
            pwd = textCipher.decrypt(this.pwd);
        }
        return pwd;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPwd(String pwd) {
        if (!TextUtils.isEmpty(pwd)) {
            TextCipher textCipher = new TextCipher("YOUR_CIPHER_KEY_", "YOUR_CIPHER_IV__");
            this.pwd = textCipher.encrypt(pwd);
        } else {
            this.pwd = pwd;
        }
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
