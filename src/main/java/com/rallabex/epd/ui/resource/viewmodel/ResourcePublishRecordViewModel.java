/*
 * Loads a device's publish history and its newest publish record from the server.
 * queryPublishRecords posts the record list to recordList. queryLatestRecord keeps the record in
 * latestRecord and posts the resource list inside its content to resourceList. Both calls post
 * failures to the shared responseLive as a DataResponse with code and message, so an observer
 * cannot tell which request failed.
 */
package com.rallabex.epd.ui.resource.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.rallabex.core.mvvm.BaseViewModel;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.request.ResourcesPublishRecordQueryReq;
import com.rallabex.epd.entity.response.DeviceNewestPublishRecord;
import com.rallabex.epd.entity.response.ResourceInfo;
import com.rallabex.epd.entity.response.ResourcesPublishRecord;

import scheduler.IoSchedulers;

import java.util.List;

import observer.TimerObserver;

import api.AccountApi;

public class ResourcePublishRecordViewModel extends BaseViewModel {
  public final MutableLiveData<List<ResourcesPublishRecord>> recordList = new MutableLiveData<>();
  public final MutableLiveData<List<ResourceInfo>> resourceList = new MutableLiveData<>();
  public final MutableLiveData<DataResponse> responseLive = new MutableLiveData<>();

  public DeviceNewestPublishRecord getLatestRecord() {
    return latestRecord;
  }

  /**
   * Null until queryLatestRecord first succeeds, and it keeps its previous value when a later
   * query fails.
   */
  public DeviceNewestPublishRecord latestRecord;

  public MutableLiveData<List<ResourceInfo>> getResourceList() {
    return resourceList;
  }

  public MutableLiveData<List<ResourcesPublishRecord>> getRecordList() {
    return recordList;
  }

  public MutableLiveData<DataResponse> getResponseLive() {
    return responseLive;
  }

  public void queryPublishRecords(ResourcesPublishRecordQueryReq queryReq) {
    AccountApi.queryPublishRecords(queryReq)
        .compose(IoSchedulers.io())
        .as(getLifecycleScope())
        .subscribe(new TimerObserver<List<ResourcesPublishRecord>>() {
          @Override
          public void onError(int code, String message) {
            responseLive.setValue(new DataResponse<List<ResourcesPublishRecord>>(code, message));
          }

          @Override
          public void onSuccess(List<ResourcesPublishRecord> records) {
            recordList.setValue(records);
          }
        });
  }

  public void queryLatestRecord(String devId) {
    AccountApi.getNewestPublishRecord(devId)
        .compose(IoSchedulers.io())
        .as(getLifecycleScope())
        .subscribe(new TimerObserver<DeviceNewestPublishRecord>() {
          @Override
          public void onError(int code, String message) {
            responseLive.setValue(new DataResponse<>(code, message));
          }

          @Override
          public void onSuccess(DeviceNewestPublishRecord newestRecord) {
            // Stored before resourceList is set, so an observer of resourceList that calls
            // getLatestRecord sees the record that list came from.
            latestRecord = newestRecord;
            List<ResourceInfo> resourceInfoList =
                latestRecord.getDeviceNewestPublishRecordContent().getData();
            resourceList.setValue(resourceInfoList);
          }
        });
  }
}
