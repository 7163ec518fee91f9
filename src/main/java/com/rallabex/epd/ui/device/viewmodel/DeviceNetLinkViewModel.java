/*
 * Drives a Bluetooth LE device through connection and Wi-Fi provisioning and reports each step
 * through LiveData. connectDevice tries a connection, publishes the integer code, where 0 counts
 * as success, and remembers the address and scan flag. sendWifiConfig then reconnects with those
 * saved values and requests an MTU of 256. It writes a command carrying the cached user name and
 * the Wi-Fi credentials, then polls device notifications until one reports success. Any failed
 * step, thrown error or unsuccessful result ends with a disconnect, so only a successful connect
 * or provisioning leaves the link open.
 */
package com.rallabex.epd.ui.device.viewmodel;

import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;

import com.rallabex.core.mvvm.BaseViewModel;
import com.rallabex.epd.ble.entity.BleProtocol;

import io.reactivex.Observable;

import scheduler.IoSchedulers;

import g4.ConditionWaiter;

import app.device.AppCache;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import ble.BleClient;
import ble.BleCommands;

import app.log.LazyLogger;

import response.GattResult;

public class DeviceNetLinkViewModel extends BaseViewModel {
    public final MutableLiveData<Integer> connectResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> sendResult = new MutableLiveData<>();

    /**
     * Null until connectDevice runs; sendWifiConfig passes it straight to connect.
     */
    public String deviceAddress;

    public boolean needScan;

    public MutableLiveData<Integer> getConnectResult() {
        return connectResult;
    }

    public MutableLiveData<Boolean> getSendResult() {
        return sendResult;
    }

    public void connectDevice(String address, boolean needScan){

        // Kept because sendWifiConfig connects again with the same address and scan flag.
        this.deviceAddress = address;
        this.needScan = needScan;

        // The blocking connect call runs inside map when the stream is subscribed, not at the call
        // site.
        Observable.just(address).map(new Function<String, Integer>() {
            @Override
            public Integer apply(String s) throws Exception {
                return BleClient.getInstance().connect(s, needScan);
            }
        }).compose(IoSchedulers.io()).as(getLifecycleScope()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer code) throws Exception {
                getConnectResult().setValue(code);
                if(code != 0){
                    // 连接失败，断开连接
                    BleClient.getInstance().disconnect();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A thrown error is reported as -99 and the link is dropped, as for a nonzero
                // code.
                getConnectResult().setValue(-99);
                BleClient.getInstance().disconnect();
            }
        });
    }

    /**
     * Expects connectDevice to have run first, because deviceAddress and needScan come from it.
     * The command is built once here from the cached user name, before the callable runs.
     */
    public void sendWifiConfig(String wifiSsid, String wifiPassword) {
        String userName = AppCache.INSTANCE.getUserInfo().getUserName();
        byte[] command = BleCommands.buildWifiConfigCommand(userName, wifiSsid, wifiPassword);

        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws InterruptedException, ExecutionException {
                int connectCode = BleClient.getInstance().connect(deviceAddress, needScan);
                if(connectCode == 0){
                    BleClient bleClient = BleClient.getInstance();
                    // The MTU request's result is only logged; the write below goes ahead whatever
                    // it returns.
                    LazyLogger.info("bluetoothLeResponse：" + bleClient.requestMtu(256));
                    // 1、写入命令
                    GattResult bluetoothLeResponse = bleClient.writeData(command);
                    LazyLogger.info("bluetoothLeResponse：" + bluetoothLeResponse);
                    if (bluetoothLeResponse.getResultCode() == 0) {
                        // 2、循环查询配网状态
                        Boolean success = ConditionWaiter.waitFor(30000L, new ConditionWaiter.Condition<Boolean>() {
                            @Override
                            public Boolean call() {
                                // 2.1 读取设备通知
                                try {
                                    byte[] notification = bleClient.readService().getData();
                                    BleProtocol protocol = new BleProtocol();
                                    if (BleProtocol.parse(notification, protocol) && protocol.cmd == 2 &&
                                            protocol.data[0] == 0) {
                                        return true;
                                    }
                                    SystemClock.sleep(800);
                                } catch (Exception e) {
                                    // A read or parse failure is rethrown unchecked, which leaves
                                    // the condition instead of counting as a false check.
                                    throw new RuntimeException(e);
                                }
                                return false;
                            }
                        });
                        return success;

                    } else {
                        LazyLogger.error("配网请求失败");
                    }
                } else {
                    LazyLogger.error("ble连接失败");
                }
                // Reached when connect returns nonzero or the write's result code is not 0; the
                // subscriber then reports false and disconnects.
                return false;
            }
        }).compose(IoSchedulers.io()).as(getLifecycleScope()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean success) {
                if (success){
                    getSendResult().setValue(true);
                }else {
                    getSendResult().setValue(false);
                    BleClient.getInstance().disconnect();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LazyLogger.error("发送数据异常", throwable);
                // Any thrown error reports false exactly as a failed check does, and also drops
                // the link.
                getSendResult().setValue(false);
                BleClient.getInstance().disconnect();
            }
        });
    }
}
