/*
 * Lists, loads and deletes resources on the server, each call subscribed through getLifecycleScope
 * and reporting through its own LiveData. queryResources can filter the returned list by device
 * mode before posting it to resourceList. loadResource posts a single resource to resourceInfo.
 * Errors from these two share responseLive, while deleteResources reports only true or false
 * through deleteDone.
 */
package com.rallabex.epd.ui.resource.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.rallabex.core.mvvm.BaseViewModel;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.DeviceMode;
import com.rallabex.epd.entity.request.ResourceQueryReq;
import com.rallabex.epd.entity.response.ResourceInfo;

import scheduler.IoSchedulers;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import observer.TimerObserver;

import api.AccountApi;

public class ResourceViewModel extends BaseViewModel {
  public final MutableLiveData<List<ResourceInfo>> resourceList = new MutableLiveData<>();
  public final MutableLiveData<DataResponse> responseLive = new MutableLiveData<>();
  public final MutableLiveData<Boolean> deleteDone = new MutableLiveData<>();

  public final MutableLiveData<ResourceInfo> resourceInfo = new MutableLiveData<>();

  /**
   * Ids are joined with commas, for example [3, 7, 9] becomes "3,7,9". An empty list sends an
   * empty string, and a null element is written as "null".
   */
  public void deleteResources(List<Long> resourceIds) {
    // Comma-separated id list
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < resourceIds.size(); i++) {
      Long resourceId = resourceIds.get(i);
      buffer.append(resourceId);
      // The separator is skipped after the last id, so the string never ends with a comma.
      if (i != resourceIds.size() - 1) {
        buffer.append(",");
      }
    }
    AccountApi.deleteResources(buffer.toString())
        .compose(IoSchedulers.io())
        .as(getLifecycleScope())
        .subscribe(new TimerObserver<String>() {
          @Override
          public void onError(int code, String message) {
            // The error code and message are dropped, and observers see only false.
            deleteDone.setValue(false);
          }

          @Override
          public void onSuccess(String httpResponse) {
            deleteDone.setValue(true);
          }
        });
  }

  public MutableLiveData<Boolean> getDeleteDone() {
    return deleteDone;
  }

  public MutableLiveData<ResourceInfo> getResourceInfo() {
    return resourceInfo;
  }

  public void loadResource(Long resourceId) {
    AccountApi.getResource(resourceId)
        .compose(IoSchedulers.io())
        .as(getLifecycleScope())
        .subscribe(new TimerObserver<ResourceInfo>() {
          @Override
          public void onError(int code, String message) {
            responseLive.setValue(new DataResponse<>(code, message));
          }

          @Override
          public void onSuccess(ResourceInfo resourceInfos) {
            resourceInfo.setValue(resourceInfos);
          }
        });
  }

  public MutableLiveData<List<ResourceInfo>> getResourceList() {
    return resourceList;
  }

  public MutableLiveData<DataResponse> getResponseLive() {
    return responseLive;
  }

  /**
   * With a null modeId the server list is returned unchanged. Otherwise it is copied, and only
   * resourceType 0 in mode DEVICE_25_3 filters it.
   */
  public void queryResources(ResourceQueryReq queryReq, Long modeId, int resourceType) {
    AccountApi.queryResources(queryReq)
        .map(new Function<List<ResourceInfo>, List<ResourceInfo>>() {
          @Override
          public List<ResourceInfo> apply(List<ResourceInfo> data) {
            if (modeId == null) {
              return data;
            }

            // When modeId is not null a new list is always built, even when nothing is removed.
            List<ResourceInfo> ret = new ArrayList<>(data.size());
            if (resourceType == 0) {
              // The mode is parsed once per call, outside the loop. For example, with resourceType
              // 0 and the DEVICE_25_3 mode, items whose handle flags are null, 1 and 0 give a list
              // of the last two.
              final DeviceMode mode = DeviceMode.parseById(modeId);
              for (ResourceInfo resourceInfo : data) {
                // This mode only shows resources that have a handle flag
                if (DeviceMode.DEVICE_25_3 == mode) {
                  if (resourceInfo.getHandleFlag() != null) {
                    ret.add(resourceInfo);
                  }
                  continue;
                }
                ret.add(resourceInfo);
              }
            } else {
              // Any resourceType other than 0 copies the list unfiltered.
              for (ResourceInfo resourceInfo : data) {
                ret.add(resourceInfo);
              }
            }
            return ret;
          }
        })
        .compose(IoSchedulers.io())
        .as(getLifecycleScope())
        .subscribe(new TimerObserver<List<ResourceInfo>>() {
          @Override
          public void onError(int code, String message) {
            responseLive.setValue(new DataResponse<>(code, message));
          }

          @Override
          public void onSuccess(List<ResourceInfo> resourceInfos) {
            resourceList.setValue(resourceInfos);
          }
        });
  }
}
