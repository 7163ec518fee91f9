/*
 * Sends a login request built from a username and password through AccountApi and reports the
 * result to the screen through two LiveData fields. A successful response is stored with the
 * password via LoginInfo before it is posted. A failure becomes a DataResponse that carries the
 * error id and message.
 */
package com.rallabex.epd.ui.login.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.rallabex.core.mvvm.BaseViewModel;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.LoginInfo;
import com.rallabex.epd.entity.request.LoginReq;
import com.rallabex.epd.entity.response.LoginRes;

import scheduler.IoSchedulers;

import observer.TimerObserver;

import api.AccountApi;

public class LoginViewModel extends BaseViewModel {
    /**
     * Holds the server's login response, set only after LoginInfo has saved it.
     */
    public final MutableLiveData<LoginRes> loginResult = new MutableLiveData<>();
    public final MutableLiveData<DataResponse> loginError = new MutableLiveData<>();

    public MutableLiveData<DataResponse> getLoginError() {
        return loginError;
    }

    public MutableLiveData<LoginRes> getLoginResult() {
        return loginResult;
    }

    /**
     * Login failures are posted to loginError, not loginResult, so a screen must observe
     * both LiveData to see every outcome. The request runs on the IO scheduler and is disposed
     * with getLifecycleScope().
     */
    public void login(final String username, final String password){
        LoginReq loginReq = new LoginReq();
        loginReq.setUsername(username);
        loginReq.setPassword(password);
        AccountApi.login(loginReq).compose(IoSchedulers.io()).as(getLifecycleScope())
                .subscribe(new TimerObserver<LoginRes>(){
                    @Override
                    public void onError(int msgId, String msg) {
                        getLoginError().setValue(new DataResponse(msgId, msg));
                    }

                    @Override
                    public void onSuccess(LoginRes loginRes) {
                        // Saving comes before setValue because setValue notifies active observers
                        // at once, so a screen reacting to loginResult can already read the stored
                        // login info.
                        LoginInfo.saveLoginInfo(password, loginRes);
                        getLoginResult().setValue(loginRes);
                    }
                });
    }


}
