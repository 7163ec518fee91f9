/*
 * Ends the Wi-Fi setup flow. On open it finishes every tracked activity except
 * BluetoothListActivity. The complete button posts refresh and device-list events, then closes,
 * leaving that list screen below.
 */
package com.rallabex.epd.ui.device.activity;

import android.view.View;

import manager.ActivityStackManager;

import com.rallabex.epd.databinding.DeviceNetConfigResultActivityBinding;
import com.rallabex.epd.ui.base.MyBaseActivity;

import app.device.EventPoster;

public class DeviceNetConfigResultActivity extends MyBaseActivity<DeviceNetConfigResultActivityBinding> {
    @Override
    public void initData() {
        // Clearing the stack here means a back press cannot return to the configuration screens.
        ActivityStackManager.getInstance().finishAllExcept(BluetoothListActivity.class);
    }

    @Override
    public void initListener() {
        binding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are told to refresh and that the device list changed before this screen
                // closes.
                EventPoster.postRefreshRequest();
                EventPoster.postDeviceListChanged();
                finish();
            }
        });
    }

    @Override
    public void initView() {

    }
}
