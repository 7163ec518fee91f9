/*
 * Scans for nearby Bluetooth devices, lists the target device and devices with similar names, and
 * lets the user pick one to continue network setup or to test a connection. initData reads the
 * intent extras, sets up the list and requests permissions. Once permissions are granted and
 * location is on, enableBluetoothAndScan turns Bluetooth on and then startBleScanWithCallback
 * fills the adapter. Pull-to-refresh clears the list and repeats the permission step. The view
 * model's connect result closes the screen on success, and onDestroy unregisters the location
 * receiver and may stop the scan.
 */
package com.rallabex.epd.ui.device.activity;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallabex.core.mvvm.BaseActivity;
import com.rallabex.epd.R;
import com.rallabex.epd.databinding.BluetoothListActivityBinding;
import com.rallabex.epd.entity.BluetoothScanItem;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.response.DeviceInfo;
import com.rallabex.epd.ui.base.MyBaseActivity;
import com.rallabex.epd.ui.bletransmit.viewmodel.WifiPublishViewModel;
import com.rallabex.epd.ui.device.adapter.BluetoothListAdapter;

import app.bluetooth.ScanStartEvent;
import app.callback.TaskCallback;
import app.device.ActivityNavigator;
import app.device.DialogHelper;
import app.device.EventPoster;
import app.device.LocationMonitor;
import app.log.LazyLogger;
import app.log.LogHolder;

import ble.BleClient;

import io.reactivex.Observable;

import scheduler.IoSchedulers;

import g4.ConditionWaiter;

import toast.ToastUtils;

import io.reactivex.functions.Consumer;

import scanner.BluetoothScanner;

import permission.PermissionListener;
import permission.PermissionManager;

import com.lxj.xpopup.XPopup;

import scan.ScanResult;

import callback.ConfirmCallback;

import bluetooth.BluetoothHelper;

import java.util.concurrent.Callable;

/**
 * 描    述：蓝牙配网
 */
public class BluetoothListActivity extends MyBaseActivity<BluetoothListActivityBinding>
        implements LocationMonitor.OnLocationChangeListener {

    /**
     * Read from the ble_address extra; it is passed to the scanner, and with operateType 5 it must
     * also match for a device to count as the target.
     */
    public String bleAddress;
    /**
     * Read from local_ble_address, then replaced by the Bluetooth address of the device_info extra
     * when that extra is present.
     */
    public String localBleAddress;

    /**
     * Built in initData; pull-to-refresh clears it by passing null to setNewData.
     */
    public BluetoothListAdapter adapter;
    /**
     * Set in initParams and used by the test-connection dialog and the connect-result observer
     * registered in initListener.
     */
    public WifiPublishViewModel viewModel;
    //定位帮助类
    public LocationMonitor locationHelper;
    //0:配网, 3:测试连接
    public int operateType = -1;

    //权限被拒绝时为true，此时销毁页面不再停止扫描
    public boolean permissionDenied = false;

    /**
     * 方法功能：开启蓝牙并且搜索蓝牙.
     */
    public final void enableBluetoothAndScan() {
        // Reset on every attempt so that onDestroy stops the scan this call may start.
        permissionDenied = false;

        // The enabled check, the enable request and the wait all run inside fromCallable, so they
        // happen only on subscription. The single Boolean result is true when Bluetooth is on or
        // comes on, and false when it is still off after the wait.
        Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() {
                        //如果没有打开蓝牙，则去打开
                        if (!BluetoothHelper.getAdapter().isEnabled()) {
                            BluetoothHelper.enable();
                            // The condition sleeps 100 ms after each failed check, spacing the
                            // polls inside the 10000 ms limit given to waitFor; the re-check below
                            // decides the result, not waitFor's return value.
                            ConditionWaiter.waitFor(10000L, new ConditionWaiter.Condition<Boolean>() {
                                @Override
                                public Boolean call() {
                                    boolean isBluetoothOn = BluetoothHelper.isEnabled();
                                    if (!isBluetoothOn) {
                                        SystemClock.sleep(100);
                                    }
                                    return isBluetoothOn;
                                }
                            });
                            // 超时10秒  100毫秒查询一次
                            if (!BluetoothHelper.isEnabled()) {
                                // Still off after the wait, so the subscriber shows the failure
                                // toast and stops the refresh spinner.
                                return false;
                            }
                        }
                        return true;
                    }
                })
                .compose(IoSchedulers.io())
                .as(getScope())
                .subscribe(
                        new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean result) {
                                // On success a ScanStartEvent is posted on the scanner before the
                                // scan is started.
                                if (result) {
                                    //开启蓝牙成功
                                    BluetoothScanner.getInstance().postEvent(new ScanStartEvent());
                                    startBleScanWithCallback();
                                } else {
                                    //开启蓝牙失败
                                    ToastUtils.show(getString(R.string.open_bluetooth_fail));
                                    binding.swipeRefreshLayout.setRefreshing(false);
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) {
                                // An exception thrown by the callable is handled the same way as a
                                // failed enable.
                                ToastUtils.show(getString(R.string.open_bluetooth_fail));
                                binding.swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                );
    }

    /**
     * 申请定位权限
     */
    public final void requestLocationPermission() {
        // Requests the permissions from DialogHelper.getRequiredPermissions(); the grant callback
        // goes on to the location check and scanning, and the denial callback only explains what
        // is missing.
        PermissionManager.getInstance().requestPermissions(this,
                DialogHelper.getRequiredPermissions(),
                new PermissionListener() {
                    @Override
                    public void onPermissionsGranted() {
                        //1、手机版本低于23或者用户允许授予定位权限
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // From API 23 on, system location must also be on; if it is off, the
                            // spinner stops and a dialog offers the location settings, and no scan
                            // is started here.
                            if (LocationMonitor.isLocationEnabled(BluetoothListActivity.this)) {
                                enableBluetoothAndScan();
                            } else {
                                //刷新不转了关闭刷新的动画
                                binding.swipeRefreshLayout.setRefreshing(false);
                                new XPopup.Builder(context)
                                        .dismissOnBackPressed(true)
                                        .asConfirm(getString(R.string.tips),
                                                getString(R.string.please_open_location_tips),
                                                getString(R.string.cancel),
                                                getString(R.string.ok),
                                                new ConfirmCallback() {
                                                    @Override
                                                    public void onConfirm() {
                                                        LocationMonitor.openLocationSettings(BluetoothListActivity.this);
                                                    }
                                                }, null, false)
                                        .show();
                            }
                        } else {
                            // Below API 23 the location switch is not checked before scanning.
                            enableBluetoothAndScan();
                        }
                    }

                    @Override
                    public void onPermissionDenied(String permission) {
                        LogHolder.error("permission:" + permission);
                        // Records the denial so that onDestroy skips stopping the scan.
                        permissionDenied = true;
                        //刷新不转了关闭刷新的动画
                        binding.swipeRefreshLayout.setRefreshing(false);

                        // The location prompt appears only when location is off, and when it
                        // appears the fine-location message below is skipped. So at most one of
                        // those two is shown, while the nearby-Wi-Fi message on API 33+ can still
                        // follow the prompt.
                        boolean locationDialogShown = false;
                        if (locationHelper != null) {
                            boolean locationOpen = LocationMonitor.isLocationEnabled(context);
                            if (!locationOpen) {
                                locationDialogShown = true;
                                new XPopup.Builder(context)
                                        .dismissOnBackPressed(true)
                                        .asConfirm(getString(R.string.tips),
                                                getString(R.string.please_open_location_tips),
                                                getString(R.string.cancel),
                                                getString(R.string.ok),
                                                new ConfirmCallback() {
                                                    @Override
                                                    public void onConfirm() {
                                                        LocationMonitor.openLocationSettings(BluetoothListActivity.this);
                                                    }
                                                }, null, false)
                                        .show();
                            }
                        }
                        if (!locationDialogShown && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                                !DialogHelper.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            DialogHelper.showMessage(context, context.getString(R.string.use_blue_without_gps_permission));
                            // Returning here keeps the nearby-Wi-Fi message from stacking on top
                            // of the location-permission message.
                            return;
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                                !DialogHelper.hasPermission(context, Manifest.permission.NEARBY_WIFI_DEVICES)) {
                            DialogHelper.showMessage(context, context.getString(R.string.bluetooth_without_neardlywifidevices_permission));
                        }
                    }
                });

    }

    /**
     * 方法功能：开始扫描搜索蓝牙.
     * <p>带监听</p>
     */
    public final void startBleScanWithCallback() {
        // The loading state shown here is ended by resetState in onScanFinished or by the
        // connect-result observer.
        showLoading();

        // Stops any scan already running and sets a 10000 timeout before starting a new scan for
        // bleAddress.
        BluetoothScanner bluetoothScanner = BluetoothScanner.getInstance();
        //停止当前扫描
        bluetoothScanner.stopScan();
        //设置扫描时间
        bluetoothScanner.setTimeout(10000);
        //开始扫描
        bluetoothScanner.scan(bleAddress, new TaskCallback() {
            @Override
            public void onScanFinished() {
                //Activity如果没销毁
                if (!BaseActivity.isActivityDestroyed(BluetoothListActivity.this)) {
                    Toast.makeText(BluetoothListActivity.this.context,
                            getString(R.string.target_bluetooth_no_found_please_reset),
                            Toast.LENGTH_SHORT).show();
                    //刷新不转了
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
                // Runs even after destruction, so the loading state is always cleared when the
                // scan ends.
                resetState();
            }

            @Override
            public void onScanResult(ScanResult scanResult) {

                BluetoothScanItem itemInfo = new BluetoothScanItem();
                itemInfo.bluetoothScanResult = scanResult;

                BluetoothDevice device = scanResult.getDevice();
                String address = device.getAddress();
                String name = device.getName();
                LazyLogger.info("name:" + name + ",address:" + address);
                // With operateType 5 the target must equal both bleAddress and localBleAddress;
                // with any other type only localBleAddress is compared. In both cases a match gets
                // itemType 0 and stops the scan, and a non-matching device whose name starts with
                // XT_S or XT_1 gets itemType 1.
                if (operateType == 5) {
                    // For example, if bleAddress and localBleAddress differ, no device can be the
                    // target under type 5, and only similar-named devices are listed.
                    if (address.equals(bleAddress) && address.equals(localBleAddress)) {
                        LazyLogger.info("配网扫描到目标蓝牙设备");
                        itemInfo.itemType = 0;
                        //找到目标设备，停止扫描
                        bluetoothScanner.stopScan();
                    } else if (!TextUtils.isEmpty(name) && (name.startsWith("XT_S") || name.startsWith("XT_1"))) {
                        //记录扫描到的相似的蓝牙设备
                        LazyLogger.warn("配网扫描到类似蓝牙设备");
                        itemInfo.itemType = 1;
                    }

                } else {
                    if (address.equals(localBleAddress)) {
                        LazyLogger.info("p2p扫描到目标蓝牙设备");
                        itemInfo.itemType = 0;
                        //找到目标设备，停止扫描
                        bluetoothScanner.stopScan();
                    } else if (!TextUtils.isEmpty(name) && (name.startsWith("XT_S") || name.startsWith("XT_1"))) {
                        //记录扫描到的相似的蓝牙设备
                        LazyLogger.warn("p2p扫描到类似蓝牙设备");
                        itemInfo.itemType = 1;
                    }
                }
                // Results whose itemType is still -1 are not listed; every other result is passed
                // to addOrUpdateItem.
                if (itemInfo.itemType != -1) {
                    // addOrUpdateItem is used so a device reported more than once can update its
                    // existing row rather than be appended again.
                    adapter.addOrUpdateItem(itemInfo);
                }
            }
        });
    }

    @Override
    public void initData() {

        //无蓝牙模块，无蓝牙功能
        if (null == BluetoothHelper.getAdapter()) {
            Toast.makeText(BluetoothListActivity.this, R.string.no_blue_tooth_hint, Toast.LENGTH_SHORT).show();
            //关闭页面
            finish();
            return;
        }

        // getExtras() is used without a null check, so this screen expects to be started with
        // extras.
        Bundle bundle = getIntent().getExtras();
        bleAddress = bundle.getString("ble_address");
        localBleAddress = bundle.getString("local_ble_address");
        LazyLogger.info("bleAddress:" + bleAddress + ",localBleAddress:" + localBleAddress);
        // operate_type selects the scan matching rule (5) and the click action (0, 3 or any other
        // value).
        operateType = bundle.getInt("operate_type");
        DeviceInfo deviceInfo = bundle.getParcelable("device_info");
        if (deviceInfo != null) {
            localBleAddress = deviceInfo.getBluetoothAddress();
        }
        // The list starts empty and is filled only through addOrUpdateItem during a scan.
        adapter = new BluetoothListAdapter(null);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The chosen device's MAC comes from its own scan result, not from bleAddress or
                // localBleAddress.
                BluetoothScanItem itemInfo = (BluetoothScanItem) adapter.getItem(position);
                ScanResult bluetoothScanResult = itemInfo.bluetoothScanResult;
                String address = bluetoothScanResult.getMac();
                LazyLogger.info("scan address:" + bleAddress + ",selected address:" + address);
                if (view.getId() == R.id.layout) {
                    // Type 0 writes the chosen address into deviceInfo and opens the BLE publish
                    // screen. Type 3 makes the same write and asks for confirmation before
                    // testing. Any other type opens device network config with just the address.
                    if (operateType == 0) {
                        //配网操作
                        deviceInfo.setBluetoothAddress(address);
                        ActivityNavigator.openBlePublish(BluetoothListActivity.this, deviceInfo, false);
                    } else if (operateType == 3) {
                        //测试连接操作，更改设备信息的蓝牙地址为扫描到的蓝牙地址
                        deviceInfo.setBluetoothAddress(address);
                        new XPopup.Builder(context)
                                .dismissOnBackPressed(true)
                                .asConfirm(getString(R.string.tips),
                                        getString(R.string.ble_is_test_connect_and_disconnect),
                                        getString(R.string.cancel),
                                        getString(R.string.ok),
                                        new ConfirmCallback() {
                                            @Override
                                            public void onConfirm() {
                                                //显示加载状态
                                                BluetoothListActivity.this.setStatus(300);
                                                showLoading();
                                                viewModel.testConnection(deviceInfo);
                                            }
                                        }, null, false)
                                .show();
                    } else {
                        ActivityNavigator.openDeviceNetConfig(BluetoothListActivity.this, address, false);
                    }
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);

        //注册对应的接收器，并设置定位状态监听器
        locationHelper = new LocationMonitor(this, this);
        //申请定位权限
        requestLocationPermission();
    }

    @Override
    public void initListener() {
        // Refresh clears the list and repeats the permission request, which leads to a new scan
        // when permissions and location allow it.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.setNewData(null);
                //申请定位权限
                requestLocationPermission();
            }
        });
        //连接结果
        viewModel.getConnectResult().observe(this, new Observer<DataResponse>() {
            @Override
            public void onChanged(DataResponse dataResponse) {
                //重置状态
                resetState();
                // Code 0 means the test succeeded: a sync request is posted, the BLE link is
                // dropped and the screen closes. Any other code shows the response message and
                // keeps the screen open.
                if (dataResponse.getCode() == 0) {
                    EventPoster.postSyncRequest();
                    //连接成功
                    ToastUtils.showSuccess(getString(R.string.connect_success));
                    //断开蓝牙连接
                    BleClient.getInstance().disconnect();
                    BluetoothListActivity.this.finish();
                } else {
                    ToastUtils.showError(dataResponse.getMsg());
                }
            }
        });
    }

    /**
     * initListener observes viewModel, so this assignment has to happen before initListener runs.
     */
    @Override
    public void initParams() {
        //配网蓝牙vm
        viewModel = getViewModel(WifiPublishViewModel.class);
    }

    @Override
    public void initView() {
        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.blue));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from request 100 with location on, having all permissions starts Bluetooth and
        // scanning. Otherwise one missing-permission message is shown, and the nearby-Wi-Fi one on
        // API 33+ takes precedence over fine location.
        if (requestCode == 100) {
            //判断是否已经得到了所有相关权限，如果都授予了就开启蓝牙并扫描，如果没授予就提示缺少的权限
            //先判断手机的定位是否开启
            if (locationHelper != null && LocationMonitor.isLocationEnabled(this)) {

                if (DialogHelper.hasAllPermissions(this, DialogHelper.getRequiredPermissions())) {
                    enableBluetoothAndScan();
                } else {
                    boolean messageShown = false;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                            !DialogHelper.hasPermission(this, Manifest.permission.NEARBY_WIFI_DEVICES)) {
                        DialogHelper.showMessage(context, context.getString(R.string.bluetooth_without_neardlywifidevices_permission));
                        messageShown = true;
                    }
                    if (!messageShown && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                            !DialogHelper.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        DialogHelper.showMessage(context, context.getString(R.string.use_blue_without_gps_permission));
                    }
                }

            } else {
                // Also reached when locationHelper is null, not only when location is off.
                ToastUtils.show(getString(R.string.location_not_open_tips));
            }
        }
    }

    @Override
    public void onChanged(boolean isOpenLocation) {
        // Only logs the new location state; it does not restart scanning.
        if (isOpenLocation) {
            LazyLogger.warn("定位已打开");
        } else {
            LogHolder.warn("定位未打开");
        }
    }

    @Override
    public void onDestroy() {
        // The location receiver is unregistered before super.onDestroy() runs.
        if (locationHelper != null) {
            //解除广播注册
            locationHelper.unregisterReceiver();
        }
        super.onDestroy();

        // The scan is stopped only on API 21+, only when no denial was recorded since the last
        // enableBluetoothAndScan, and only when BluetoothHelper reports a connection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !permissionDenied) {
            //停止蓝牙扫描
            if (BluetoothHelper.getConnection() != null) {
                BluetoothScanner.getInstance().stopScan();
            }
        }
    }
}
