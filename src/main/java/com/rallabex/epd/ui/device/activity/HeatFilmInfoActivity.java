/*
 * Shows a device's heating film state. It sends one request when opened, then receives
 * HeatFilmInfo through message events with code 17. The first event fills the read-only
 * temperature fields and configures the chart. Every event updates the mode, status and elapsed
 * time text, adds chart data, and schedules another request two seconds later. Polling therefore
 * continues only while replies keep arriving, and onDestroy removes any pending request.
 */
package com.rallabex.epd.ui.device.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.rallabex.core.entity.MessageEvent;
import com.rallabex.core.mvvm.BaseActivity;
import com.rallabex.epd.R;
import com.rallabex.epd.databinding.HeatFilmInfoActivityBinding;
import com.rallabex.epd.db.entity.HeatFilmInfo;
import com.rallabex.epd.ui.base.MyBaseActivity;

import app.device.DurationFormatter;
import app.device.ResourceUtils;

import charts.HeatFilmChartManager;

import api.DeviceControlApi;

public class HeatFilmInfoActivity extends MyBaseActivity<HeatFilmInfoActivityBinding> implements View.OnClickListener {
    public String deviceId;
    public int deviceStatus;
    public HeatFilmChartManager chartController;
    /**
     * Runs refreshTask after each received event; cleared and set to null in onDestroy.
     */
    public Handler handler = new Handler();
    /**
     * Makes the fields and chart setup happen only for the first event.
     */
    public boolean isPopulated = false;

    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Skips the request if the delayed task fires after the screen was destroyed.
            if (BaseActivity.isActivityDestroyed(HeatFilmInfoActivity.this)) {
                return;
            }
            DeviceControlApi.requestHeatFilmInfo(deviceId);
        }
    };

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        deviceId = extras.getString("dev_id");
        deviceStatus = extras.getInt("dev_status");

        // 请求发送加热膜最新数据
        DeviceControlApi.requestHeatFilmInfo(deviceId);
    }

    @Override
    public void initView() {
        // 初始化图表
        chartController = new HeatFilmChartManager(binding.hfiLayout.chart, -20f, 50f);
        // 环境温度
        binding.etAmb.setEnabled(false);
        // 底位温度
        binding.etNtcL.setEnabled(false);
        // 顶位温度
        binding.etNtcH.setEnabled(false);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        chartController.release();
        // Removing the pending task stops the polling chain after the screen closes.
        handler.removeCallbacks(refreshTask);
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        if (BaseActivity.isActivityDestroyed(this)) {
            return;
        }
        // Only code 17 events carry HeatFilmInfo.
        if (messageEvent.getCode() == 17) {
            HeatFilmInfo lastHeatFilmData = (HeatFilmInfo) messageEvent.getEvent();
            if (lastHeatFilmData == null) {
                return;
            }

            if (!isPopulated) {
                isPopulated = true;
                binding.etAmb.setText(String.valueOf(lastHeatFilmData.getAmb()));
                binding.etNtcL.setText(String.valueOf(lastHeatFilmData.getNtcL()));
                binding.etNtcH.setText(String.valueOf(lastHeatFilmData.getNtcH()));
                chartController.setupChart(lastHeatFilmData.getAmb(), lastHeatFilmData.getNtcH());
            }

            // Mode 0x10 shows auto and any other value shows manual; ctl 0x20 shows heating and
            // any other value shows idle.
            binding.hfiLayout.tvHeatingFilmMode.setText(ResourceUtils.getStringRes(lastHeatFilmData.getMode() == 0x10 ? R.string.auto_heating_film
                    : R.string.manual_heating_film));
            binding.hfiLayout.tvHeatingFilmStatus.setText(ResourceUtils.getStringRes(lastHeatFilmData.getCtl() == 0x20 ? R.string.heating
                    : R.string.idle));
            // 待机
            if (lastHeatFilmData.getCtl() == 0x21) {
                binding.hfiLayout.tvHeatingFilmTime.setText("--");
                binding.hfiLayout.tvHeatingFilmStatus.setTextColor(getResources().getColor(R.color.gray));
            } else {
                binding.hfiLayout.tvHeatingFilmTime.setText(DurationFormatter.formatDuration(lastHeatFilmData.getHeatingElapsedTime()));
                binding.hfiLayout.tvHeatingFilmStatus.setTextColor(getResources().getColor(R.color.green));
            }

            chartController.updateData(lastHeatFilmData);
            // Each event posts one more request, so every extra event adds another pending
            // request.
            handler.postDelayed(refreshTask, 2000L);
        }
    }
}
