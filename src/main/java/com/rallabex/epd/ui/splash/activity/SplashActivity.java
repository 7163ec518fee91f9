/*
 * Decides at startup whether to open the main screen or the login screen, and sets the app
 * language to English in initView. initParams obtains the LoginViewModel and initListener
 * subscribes to it. initData then runs checkLogin. A stored session that has not expired goes
 * straight to the main screen. An expired one signs in again with the stored name and password,
 * and the result reaches goToMain or goToLogin only through the two observers.
 */
package com.rallabex.epd.ui.splash.activity;

import android.text.TextUtils;

import androidx.viewbinding.ViewBinding;

import com.rallabex.core.mvvm.BaseActivity;
import com.rallabex.epd.entity.LoginInfo;
import com.rallabex.epd.ui.login.activity.LoginActivity;
import com.rallabex.epd.ui.login.viewmodel.LoginViewModel;
import com.rallabex.epd.ui.main.activity.MainActivity;

import app.device.SessionManager;
import language.LanguageManager;
import language.LanguageType;
import app.log.LogHolder;

public class SplashActivity extends BaseActivity<ViewBinding> {

    public LoginViewModel loginViewModel;

    @Override
    public void initView() {
        // 设置语言
        LanguageManager.INSTANCE.setLanguage(this, LanguageType.LANGUAGE_TYPE_EN.getCode());
    }

    @Override
    public void initListener() {
        // Any login result leads to the main screen and any login error leads to the login screen,
        // whatever their contents.
        loginViewModel.getLoginResult().observe(this, loginRes -> goToMain());
        loginViewModel.getLoginError().observe(this, dataResponse -> goToLogin());
    }

    @Override
    public void initData() {
        checkLogin();
    }

    @Override
    public void initParams() {
        loginViewModel = getViewModel(LoginViewModel.class);
    }

    public final void checkLogin() {
        SessionManager sessionManager = SessionManager.INSTANCE;
        boolean isLogin = sessionManager.isLoggedIn();
        LoginInfo loginInfo = sessionManager.getLoginInfo();
        String accNo = loginInfo.getUserName();
        String accPwd = loginInfo.getPwd();

        // A missing session, or an empty stored name or password, goes straight to the login
        // screen, with no network call.
        if (!isLogin || TextUtils.isEmpty(accNo) || TextUtils.isEmpty(accPwd)) {
            goToLogin();
            return;
        }

        long expireTime = loginInfo.getExpireTime();
        // Expiry is an absolute time in milliseconds. If it is still ahead of now, the stored
        // login is refreshed and the main screen opens at once; otherwise a fresh login starts and
        // the observers pick the next screen.
        if (expireTime > System.currentTimeMillis()) {
            LoginInfo.refreshLoginInfo();
            goToMain();
        } else {
            LogHolder.info("token已经过期，重新登陆,accNo" + accNo);
            loginViewModel.login(accNo, accPwd);
        }
    }

    /**
     * finish() removes the splash screen, so pressing back from the login screen does not return
     * to it.
     */
    public void goToLogin() {
        startActivity(LoginActivity.class);
        finish();
    }

    /**
     * This also finishes the splash screen, for the same reason.
     */
    public void goToMain() {
        startActivity(MainActivity.class);
        finish();
    }

}
