/*
 * Connects to a BLE device on the io scheduler and reports the connect code through
 * statusLiveData. publish stores the address and scan flag before starting, so they stay available
 * after the call. A non-zero code or a thrown error leaves no link open, because the client is
 * disconnected after the status is posted.
 */
package com.rallabex.epd.ui.bletransmit.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.rallabex.core.mvvm.BaseViewModel;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.UploadInfo;

import io.reactivex.Observable;

import scheduler.IoSchedulers;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import ble.BleClient;

@Deprecated
public class BlePublishViewModel extends BaseViewModel {
  public final MutableLiveData<Integer> statusLiveData = new MutableLiveData<>();
  public final MutableLiveData<DataResponse> responseLiveData = new MutableLiveData<>();
  public final MutableLiveData<Boolean> doneLiveData = new MutableLiveData<>();
  public final MutableLiveData<UploadInfo> uploadInfoLiveData = new MutableLiveData<>();
  public boolean cancelled = false;
  public String bleAddress;
  public boolean needScan;

  public void cancel() {
    cancelled = true;
  }

  public MutableLiveData<Integer> getStatusLiveData() {
    return statusLiveData;
  }

  /**
   * A null or empty address returns at once and posts no status, so observers see nothing for that
   * call.
   */
  public void publish(String bleAddress, boolean needScan) {
    if (TextUtils.isEmpty(bleAddress)) {
      return;
    }
    this.bleAddress = bleAddress;
    this.needScan = needScan;
    Observable.just(bleAddress)
        .map(
            new Function<String, Integer>() {
              @Override
              public Integer apply(String value) {
                // The int returned by connect is the status posted below; 0 is the only value that
                // keeps the connection.
                return BleClient.getInstance().connect(value, needScan);
              }
            })
        .compose(IoSchedulers.io())
        .as(getLifecycleScope())
        .subscribe(
            new Consumer<Integer>() {
              @Override
              public void accept(Integer retCode) {
                getStatusLiveData().setValue(retCode);

                // The status is posted before disconnecting, so observers learn the code even
                // though the link is then torn down.
                if (retCode != 0) {
                  BleClient.getInstance().disconnect();
                }
              }
            },
            new Consumer<Throwable>() {
              @Override
              public void accept(Throwable err) {
                // -99 separates an exception thrown during connect from any code that connect
                // itself returns.
                getStatusLiveData().setValue(-99);
                BleClient.getInstance().disconnect();
              }
            });
  }
}
