/*
 * Checks a password change against the saved login and, if the checks pass, sends it to the
 * server; each outcome is posted to pwdResult as a DataResponse code. Local checks give -1 when
 * the old password differs from the stored one, -2 when the new equals the old, -3 when the new is
 * shorter than six characters, and -4 when the confirmation differs. Only the first failing check
 * is reported, because they run in that order. A server error forwards its own code and message,
 * and success posts 200.
 */
package com.rallabex.epd.ui.setting.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.rallabex.core.mvvm.BaseViewModel;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.LoginInfo;

import api.AccountApi;
import app.device.SessionManager;
import observer.TimerObserver;
import scheduler.IoSchedulers;

import java.util.Objects;

public class UpdatePwdViewModel extends BaseViewModel {
    public final MutableLiveData<DataResponse> pwdResult = new MutableLiveData<>();

    public MutableLiveData<DataResponse> getPwdResult() {
        return pwdResult;
    }

    public void changePassword(String oldPwd, String newPwd, String confirmPwd){
        LoginInfo loginInfo = SessionManager.INSTANCE.getLoginInfo();
        if(!Objects.equals(loginInfo.getPwd(), oldPwd)){
            getPwdResult().setValue(new DataResponse<>(-1, ""));
        }
        else if(Objects.equals(oldPwd, newPwd)){
            getPwdResult().setValue(new DataResponse<>(-2, ""));
        }
        else if(newPwd.length() < 6){
            getPwdResult().setValue(new DataResponse<>(-3, ""));
        }
        else if(!newPwd.equals(confirmPwd)){
            getPwdResult().setValue(new DataResponse<>(-4, ""));
        }
        else {
            // The request goes out only after every local check passes, and it is bound to this
            // view model's lifecycle scope through as(getLifecycleScope()).
            AccountApi.updatePassword(oldPwd, newPwd)
                    .compose(IoSchedulers.io())
                    .as(getLifecycleScope())
                    .subscribe(new TimerObserver<String>() {
                        @Override
                        public void onError(int code, String message) {
                            getPwdResult().setValue(new DataResponse<>(code, message));
                        }

                        @Override
                        public void onSuccess(String s) {
                            // The saved login info is removed before 200 is posted, so observers
                            // reacting to success already find it gone.
                            LoginInfo.removeLoginInfo();
                            getPwdResult().setValue(new DataResponse<>(200, ""));
                        }
                    });
        }
    }
}
