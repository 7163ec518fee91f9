/*
 * Shows the live heat film state of one device and sends it temperature, work mode and heating
 * enable settings. initData takes the device id from the intent extras and asks for the heat film
 * info. Replies come back through onMessageEvent: code 6 carries a log line and code 17 a
 * HeatFilmInfo. Each code-17 reply updates the labels and the chart, then schedules
 * refreshRunnable two seconds later to request the info again. The initialized flag makes the
 * first reply, and the first reply after a temperature send, also fill the edit fields and set up
 * the chart.
 */
package com.rallabex.epd.ui.device.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.rallabex.core.entity.MessageEvent;
import com.rallabex.core.mvvm.BaseActivity;
import com.rallabex.epd.R;
import com.rallabex.epd.app.MyApplication;
import com.rallabex.epd.databinding.HeatFilmMonitorActivityBinding;
import com.rallabex.epd.db.entity.HeatFilmInfo;
import com.rallabex.epd.mqtt.entity.message.request.HeatFilmParamsReq;
import com.rallabex.epd.ui.base.MyBaseActivity;

import app.device.DurationFormatter;
import app.device.ResourceUtils;

import utils.DisplayUtils;

import charts.HeatFilmChartManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import api.DeviceControlApi;

public class HeatFilmMonitorActivity extends MyBaseActivity<HeatFilmMonitorActivityBinding> implements View.OnClickListener {

    /**
     * Runs the delayed refresh requests. onDestroy clears it and sets it to null.
     */
    public Handler handler = new Handler();

    /**
     * False until a code-17 reply has filled the edit fields and set up the chart. Reset to false
     * after a temperature send so the device's accepted values are shown.
     */
    public boolean initialized = false;
    public HeatFilmChartManager tempChart;

    public String deviceId;
    public int deviceStatus;

    /**
     * Prefixes the text with a wall-clock timestamp, for example "14:03:07.215:  text", and
     * appends it as a new line. The scroll is posted to the scroll view so it runs after the
     * append has been handled, keeping the newest line in view.
     */
    private void appendMessage(String message) {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss.SSS");
        String formattedDate = simpleDateFormat.format(date);
        String str = formattedDate + ":  " + message;
        binding.tvMsg.append(str + "\n");
        binding.nestedScrollView.post(this::scrollToBottom);
    }

    private void scrollToBottom() {
        binding.nestedScrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Passes a null flag to postMessage.
     */
    public final void showMessage(String message) {
        postMessage(message, null);
    }

    /**
     * Does nothing once the activity is destroyed. Otherwise the append is run through the
     * application's runOnUiThread, because it touches views.
     */
    public final void postMessage(String str, Boolean bl) {
        if (BaseActivity.isActivityDestroyed(this)) {
            return;
        }
        MyApplication.Companion.getInstance().runOnUiThread(() -> appendMessage(str));
    }

    // Requests the heat film status again
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // A refresh still queued when the activity goes away must not send a request.
            if (BaseActivity.isActivityDestroyed(HeatFilmMonitorActivity.this)) {
                return;
            }
            DeviceControlApi.requestHeatFilmInfo(deviceId);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        tempChart.release();
        handler.removeCallbacks(refreshRunnable);
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        deviceId = bundle.getString("dev_id");
        deviceStatus = bundle.getInt("dev_status");
        DeviceControlApi.requestHeatFilmInfo(deviceId);
        DisplayUtils.setDecimalInputFilter(context, binding.etAmb);
    }

    @Override
    public void initListener() {
        binding.btnWorkTempSet.setOnClickListener(this);
        binding.btnWorkMode.setOnClickListener(this);
        binding.btnHeatEnable.setOnClickListener(this);
        binding.btnClear.setOnClickListener(this);
    }

    @Override
    public void initView() {
        tempChart = new HeatFilmChartManager(binding.hfiLayout.chart, -20.0F, 50.0F);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Validates the three fields in turn and stops at the first failure with its own message.
        // An empty field gives the "empty" text. A value that does not parse, or is out of range,
        // gives the "range" text. Ambient must be from -35 to 80, and each NTC value from -40 to
        // 85.
        if (id == R.id.btn_work_temp_set) {

            String amb = binding.etAmb.getText().toString().trim();
            if (TextUtils.isEmpty(amb)) {
                showMessage(getString(R.string.lit_amb_empty));
                return;
            }
            String ntcL = binding.etNtcL.getText().toString().trim();
            if (TextUtils.isEmpty(ntcL)) {
                showMessage(getString(R.string.lit_ntcl_empty));
                return;
            }
            String ntcH = binding.etNtcH.getText().toString().trim();
            if (TextUtils.isEmpty(ntcH)) {
                showMessage(getString(R.string.lit_ntch_empty));
                return;
            }
            float ambF;
            try {
                ambF = Float.parseFloat(amb);
            } catch (NumberFormatException e) {
                showMessage(getString(R.string.lit_amb_range));
                return;
            }
            if (ambF < -35.0F || ambF > 80.0F) {
                showMessage(getString(R.string.lit_amb_range));
                return;
            }
            float ntcLF;
            try {
                ntcLF = Float.parseFloat(ntcL);
            } catch (NumberFormatException e) {
                showMessage(getString(R.string.lit_ntcl_range));
                return;
            }
            if (ntcLF < -40.0F || ntcLF > 85.0F) {
                showMessage(getString(R.string.lit_ntcl_range));
                return;
            }
            float ntcHF;
            try {
                ntcHF = Float.parseFloat(ntcH);
            } catch (NumberFormatException e) {
                showMessage(getString(R.string.lit_ntch_range));
                return;
            }
            if (ntcHF < -40.0F || ntcHF > 85.0F) {

                showMessage(getString(R.string.lit_ntch_range));
                return;
            }
            // The low limit must be strictly below the high limit. For example, ntcL 30 with ntcH
            // 30 is rejected, while 30 with 31 is sent.
            if (ntcLF >= ntcHF) {
                showMessage(getString(R.string.lit_ntcl_ge_ntch));
                return;
            }
            // Operate type 0 carries only the three temperature values.
            HeatFilmParamsReq properties = new HeatFilmParamsReq();
            properties.setOperateType(0);
            properties.setAmb(ambF);
            properties.setNtcL(ntcLF);
            properties.setNtcH(ntcHF);
            DeviceControlApi.sendHeatFilmParams(deviceId, properties);
            initialized = false;

        } else if (id == R.id.btn_work_mode) {

            boolean workMode = binding.cbWorkMode.isChecked();
            // Operate type 1 carries only the work mode checkbox state. Type 2 below carries only
            // the heating enable state.
            HeatFilmParamsReq properties = new HeatFilmParamsReq();
            properties.setOperateType(1);
            properties.setWorkMode(workMode);
            DeviceControlApi.sendHeatFilmParams(deviceId, properties);

        } else if (id == R.id.btn_heat_enable) {

            boolean heatEnable = binding.cbHeatEnable.isChecked();
            HeatFilmParamsReq properties = new HeatFilmParamsReq();
            properties.setOperateType(2);
            properties.setHeatEnable(heatEnable);
            DeviceControlApi.sendHeatFilmParams(deviceId, properties);

        } else if (id == R.id.btn_clear) {

            binding.tvMsg.setText("");

        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        if (BaseActivity.isActivityDestroyed(this)) {
            return;
        }
        // Only codes 6 and 17 are handled, and any other code is ignored. Code 6 is cast to String
        // and code 17 to HeatFilmInfo.
        if (event.getCode() == 6) {
            String log = (String) event.getEvent();
            showMessage(log);
        } else if (event.getCode() == 17) {

            HeatFilmInfo info = (HeatFilmInfo) event.getEvent();
            // Returning here also skips the postDelayed at the end, so a null info ends the
            // refresh cycle.
            if (info == null) {
                return;
            }

            if (!initialized) {
                initialized = true;
                binding.etAmb.setText(String.valueOf(info.getAmb()));
                binding.etNtcL.setText(String.valueOf(info.getNtcL()));
                binding.etNtcH.setText(String.valueOf(info.getNtcH()));
                tempChart.setupChart(info.getAmb(), info.getNtcH());
            }

            // Mode 16 and control 32 each get their own label, and every other value shares an
            // "other" label.
            binding.hfiLayout.tvHeatingFilmMode.setText(ResourceUtils.getStringRes(info.getMode() == 16 ? R.string.lit_heat_mode_16 : R.string.lit_heat_mode_other));
            binding.hfiLayout.tvHeatingFilmStatus.setText(ResourceUtils.getStringRes(info.getCtl() == 32 ? R.string.lit_heat_ctl_32 : R.string.lit_heat_ctl_other));
            // Control value 33 clears the elapsed time to "--" and uses the "done" colour. It logs
            // the finish message with the elapsed time only when the info reports heating
            // finished.
            if (info.getCtl() == 33) {

                binding.hfiLayout.tvHeatingFilmTime.setText("--");
                if (info.isHeatingFinish()) {
                    showMessage(getString(R.string.lit_heat_finished) + DurationFormatter.formatDuration(info.getHeatingElapsedTime()));
                }
                binding.hfiLayout.tvHeatingFilmStatus.setTextColor(getResources().getColor(R.color.lit_heat_done));

            } else {

                binding.hfiLayout.tvHeatingFilmTime.setText(DurationFormatter.formatDuration(info.getHeatingElapsedTime()));
                binding.hfiLayout.tvHeatingFilmStatus.setTextColor(getResources().getColor(R.color.lit_heat_other));

            }

            tempChart.updateData(info);

            // Each code-17 reply queues one more request two seconds later. Polling therefore
            // continues only while replies keep arriving.
            handler.postDelayed(refreshRunnable, 2000);
        }
    }
}
