/*
 * Sends a request that publishes a set of materials to one device under a name and interval. The
 * outcome is reported through successLive on success, and through responseLive with the error code
 * and message on failure.
 */
package com.rallabex.epd.ui.resource.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.rallabex.core.mvvm.BaseViewModel;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.request.ResourcesPublishReq;
import com.rallabex.epd.entity.response.DeviceInfo;

import scheduler.IoSchedulers;

import java.util.List;

import observer.TimerObserver;

import api.AccountApi;

public class ResourcePublishViewModel extends BaseViewModel {
  public final MutableLiveData<Boolean> successLive = new MutableLiveData<>();
  public final MutableLiveData<DataResponse> responseLive =
      new MutableLiveData<>();

  public MutableLiveData<DataResponse> getResponseLive() {
    return responseLive;
  }

  public MutableLiveData<Boolean> getSuccessLive() {
    return successLive;
  }

  /**
   * Only the device id is taken from deviceInfo, and resourceIds are sent as materialIds. The
   * string returned on success is ignored, and successLive is simply set to true.
   */
  public void publishResource(DeviceInfo deviceInfo, String name, int intervalTime,
      List<Long> resourceIds) {
    ResourcesPublishReq publishReq = new ResourcesPublishReq();
    publishReq.setDevId(deviceInfo.getDevId());
    publishReq.setName(name);
    publishReq.setIntervalTime(intervalTime);
    publishReq.setMaterialIds(resourceIds);

    AccountApi.publishResources(publishReq)
        .compose(IoSchedulers.io())
        .as(getLifecycleScope())
        .subscribe(new TimerObserver<String>() {
          @Override
          public void onError(int code, String message) {
            responseLive.setValue(new DataResponse<>(code, message));
          }

          @Override
          public void onSuccess(String data) {
            successLive.setValue(true);
          }
        });
  }
}
