/*
 * Asks the server through AccountApi whether a newer app version exists and publishes the answer.
 * A successful result is posted to upgradeInfoResult and also kept in the static
 * latestUpgradeInfo. That field is shared by all instances and cleared again when onDestroy runs.
 * Failures go to responseResult as a DataResponse.
 */
package com.rallabex.epd.ui.main.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.melrotro.core.app.BaseApplication;
import com.rallabex.core.mvvm.BaseViewModel;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.UpgradeInfo;

import scheduler.IoSchedulers;

import observer.TimerObserver;

import api.AccountApi;

public class AppUpdateViewModel extends BaseViewModel {
    /**
     * Because it is static, other code can read the last check's result without holding this view
     * model. It is null before any successful check and again after onDestroy.
     */
    public static UpgradeInfo latestUpgradeInfo = null;

    public final MutableLiveData<UpgradeInfo> upgradeInfoResult = new MutableLiveData<>();

    public final MutableLiveData<DataResponse> responseResult = new MutableLiveData<>();


    /**
     * Start app update check.
     */
    public void checkUpdate() {
        // BaseApplication.getVersionCode() is the version value sent with the check. It is the same value
        // MainActivity compares upgradeInfo.getVersionNo() against.
        AccountApi.checkUpgrade(BaseApplication.getVersionCode(), 2)
                .compose(IoSchedulers.io())
                .as(getLifecycleScope())
                .subscribe(new TimerObserver<UpgradeInfo>() {
                    @Override
                    public void onError(int msgId, String msg) {
                        getResponseResult().setValue(new DataResponse(msgId, msg));
                    }

                    @Override
                    public void onSuccess(UpgradeInfo upgradeInfo) {
                        // The static copy is set before observers are notified, so an observer can
                        // read it as well.
                        latestUpgradeInfo = upgradeInfo;
                        getUpgradeInfoResult().setValue(upgradeInfo);
                    }
                });
    }

    public MutableLiveData<DataResponse> getResponseResult() {
        return responseResult;
    }

    public MutableLiveData<UpgradeInfo> getUpgradeInfoResult() {
        return upgradeInfoResult;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        latestUpgradeInfo = null;
    }
}
