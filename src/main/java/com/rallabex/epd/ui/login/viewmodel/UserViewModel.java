/*
 * Logs the current user out through AccountApi and clears locally stored login info only when the
 * server call succeeds. Success and failure are reported on separate LiveData, so a screen must
 * observe both.
 */
package com.rallabex.epd.ui.login.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.rallabex.core.mvvm.BaseViewModel;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.LoginInfo;

import scheduler.IoSchedulers;

import observer.TimerObserver;

import api.AccountApi;

public class UserViewModel extends BaseViewModel {
    /**
     * Receives the server's success string after the stored login info has been removed.
     */
    public final MutableLiveData<String> logoutResult = new MutableLiveData<>();
    public final MutableLiveData<DataResponse> logoutResponse = new MutableLiveData<>();

    public MutableLiveData<DataResponse> getLogoutResponse() {
        return logoutResponse;
    }

    public MutableLiveData<String> getLogoutResult() {
        return logoutResult;
    }


    public void logout(){
        AccountApi.logout().compose(IoSchedulers.io()).as(getLifecycleScope())
                .subscribe(new TimerObserver<String>(){
                    @Override
                    public void onError(int msgId, String msg) {
                        getLogoutResponse().setValue(new DataResponse(msgId, msg));
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Removal comes first, so observers of logoutResult already see the user
                        // as logged out, and on failure the stored info is left as it was.
                        LoginInfo.removeLoginInfo();
                        getLogoutResult().setValue(s);
                    }
                });
    }


}
