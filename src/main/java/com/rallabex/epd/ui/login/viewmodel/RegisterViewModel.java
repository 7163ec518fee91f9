/*
 * Registers a new account through AccountApi and reports success and failure on a single LiveData
 * of DataResponse, so a screen tells them apart by the id it carries.
 */
package com.rallabex.epd.ui.login.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.rallabex.core.mvvm.BaseViewModel;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.request.RegisterReq;

import scheduler.IoSchedulers;

import observer.TimerObserver;

import api.AccountApi;

public class RegisterViewModel extends BaseViewModel {
    /**
     * Success arrives as id 200 with an empty message, while errors carry the id and message from
     * the failing call.
     */
    public final MutableLiveData<DataResponse> registerResponse = new MutableLiveData<>();


    public MutableLiveData<DataResponse> getRegisterResponse() {
        return registerResponse;
    }

    public void register(final String username, String password){
        RegisterReq registerReq = new RegisterReq();
        registerReq.setUserName(username);
        registerReq.setPassword(password);
        AccountApi.register(registerReq).compose(IoSchedulers.io()).as(getLifecycleScope())
                .subscribe(new TimerObserver<String>(){
                    @Override
                    public void onError(int msgId, String msg) {
                        getRegisterResponse().setValue(new DataResponse(msgId, msg));
                    }

                    @Override
                    public void onSuccess(String msg) {
                        // The server's success string is dropped, and only the fixed id 200
                        // reaches observers.
                        getRegisterResponse().setValue(new DataResponse(200, ""));
                    }
                });
    }
}
