/*
 * Centre popup with a stepped slider that sends each brightness level it reports to one device
 * through DeviceControlApi.sendControl. The constructor stores the device id and slider range, and
 * onCreate configures the slider from them and attaches the listener that builds each request.
 */
package com.rallabex.epd.widget.popupview;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.rallabex.epd.R;
import com.rallabex.epd.mqtt.entity.message.request.UserDeviceControlReq;
import com.rallabex.epd.widget.bubble.BubbleSeekBar;

import api.DeviceControlApi;

public class BrightnessAdjustPopupView extends CenterPopupView {

    public String deviceId;
    public int startLevel;
    public int levelCount;
    public BubbleSeekBar seekBar;

    /**
     * startLevel and levelCount are only read when onCreate() configures the slider, so changing the
     * fields afterwards has no effect.
     */
    public BrightnessAdjustPopupView(@NonNull Context context, String deviceId, int startLevel, int levelCount) {
        super(context);
        this.deviceId = deviceId;
        this.startLevel = startLevel;
        this.levelCount = levelCount;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_brightness_adjust;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        seekBar = findViewById(R.id.seekBar);

        // The slider runs from 1 to levelCount with levelCount - 1 sections, so levelCount 5 gives
        // stops 1, 2, 3, 4 and 5; seekStepSection makes it snap to those stops, and startLevel
        // sets the initial position.
        seekBar.getConfigBuilder()
                .min(1f)
                .max(levelCount)
                .progress(startLevel)
                .sectionCount(levelCount - 1)
                .showSectionText()
                .showThumbText()
                .touchToSeek()
                .showSectionMark()
                .seekStepSection()
                .autoAdjustSectionMark()
                .sectionTextPosition(2)
                .build();

        // Every change is sent to the device as a brightness control request
        seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // fromUser is not checked, so progress changes made from code also produce a
                // request.
                UserDeviceControlReq req = new UserDeviceControlReq();
                req.setBrightnessLevel(progress);
                req.setOperateType(2);
                // deviceId is read when the callback runs, so reassigning the field sends later
                // requests to the new device.
                DeviceControlApi.sendControl(deviceId, req);
            }
        });
    }
}
