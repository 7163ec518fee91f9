/*
 * Shows a device's log for one day, either read from a file in the app's log directory or
 * requested from the device. initData reads the device id and status from the launch extras and
 * fetches today's log, and the confirm button fetches again for the date on the label and the
 * typed row count. When the device status is 0 the stored file is read and shown. Otherwise a
 * LogQueryReq goes out through DeviceControlApi, and log text that arrives in onMessageEvent with
 * code 0x06 is written under the same file name and shown.
 */
package com.rallabex.epd.ui.log.activity;

import android.os.Bundle;
import android.view.View;

import com.rallabex.core.entity.MessageEvent;
import com.rallabex.core.mvvm.BaseActivity;
import com.rallabex.epd.R;
import com.rallabex.epd.databinding.TextViewerActivityBinding;
import com.rallabex.epd.mqtt.entity.message.request.LogQueryReq;
import com.rallabex.epd.ui.base.MyBaseActivity;

import app.log.LogHolder;

import app.storage.StoragePaths;

import io.reactivex.Observable;

import dateutil.DateUtils;

import scheduler.IoSchedulers;

import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import files.FileUtils;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import api.DeviceControlApi;

import observer.TimerObserver;

public class LogViewerActivity extends MyBaseActivity<TextViewerActivityBinding> {

    /**
     * Date of the most recent fetch as yyyy-MM-dd. onMessageEvent names the file it writes from
     * this value, so it must be set before fetchLog sends a device query.
     */
    public String logDate;
    public String devId;
    /**
     * Taken from the launch extras. 0 makes fetchLog read the stored file, and any other value
     * sends a query to the device.
     */
    public int devStatus;

    @Override
    public void initView() {
    }

    /**
     * Opens a picker that shows only the year, month and day columns and hands the chosen date to
     * listener. Tapping outside the picker closes it without a choice.
     */
    private void showTimePickerView(OnTimeSelectListener listener) {
        new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                listener.onTimeSelect(date, v);
            }
        })
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel(context.getString(R.string.year),
                        context.getString(R.string.month),
                        context.getString(R.string.day),
                        context.getString(R.string.hour),
                        context.getString(R.string.minutes),
                        context.getString(R.string.seconds))
                .setCancelText(context.getString(R.string.cancel))
                .setTitleText(context.getString(R.string.time_picker_title))
                .build()
                .show();
    }

    /**
     * Turns on the loading state, then loads the log for queryDate. rows is sent only with the
     * device query, because the file path shows the whole file. On the file path both observer
     * callbacks call resetState. On the device path loading stays on until onMessageEvent calls
     * it.
     */
    public final void fetchLog(String queryDate, int rows) {
        setStatus(120);
        showLoading();
        if (devStatus == 0) {
            // The name is devId, a hyphen and the yyyy-MM-dd date. onMessageEvent writes to this
            // same name, so a reply saved earlier is what this path reads.
            Observable.just(new File(StoragePaths.instance.getLogDir(), devId + "-" + queryDate))
                    .map(new Function<File, String>() {
                        @Override
                        public String apply(File logFile) throws IOException {
                            if (!logFile.exists()) {
                                // A missing file gives empty text instead of an error, so the view
                                // is cleared and onSuccess still ends the loading state.
                                return "";
                            }
                            return FileUtils.readText(logFile);
                        }
                    })
                    .compose(IoSchedulers.io())
                    .as(getScope())
                    .subscribe(new TimerObserver<String>() {
                        @Override
                        public void onError(int code, String msg) {
                            LogHolder.error("加载离线日志异常,code:" + code + ",msg:" + msg);
                            resetState();
                        }

                        @Override
                        public void onSuccess(String content) {
                            binding.textView.setText(content);
                            // The scroll is posted so it runs after the new text is laid out.
                            // Scrolling at once would use the old content height and stop short of
                            // the last line.
                            binding.textView.post(new Runnable() {
                                @Override
                                public void run() {
                                    binding.scrollView.fullScroll(View.FOCUS_DOWN);
                                }
                            });
                            resetState();
                        }
                    });
        } else {
            LogQueryReq req = new LogQueryReq();
            req.setDate(queryDate);
            req.setLines(rows);
            // No result is handled here, and the reply, if any, is taken up in onMessageEvent.
            DeviceControlApi.queryLog(devId, req);
        }

    }

    @Override
    public void initData() {
        // The extras must be present and hold dev_id. A missing dev_status reads as 0 through
        // getInt, which selects the stored-file path.
        Bundle bundle = getIntent().getExtras();
        devId = bundle.getString("dev_id");
        devStatus = bundle.getInt("dev_status");
        logDate = DateUtils.formatDate(new Date(), "yyyy-MM-dd");
        // At start-up the row count is whatever text the field already holds, because the user has
        // not edited it yet.
        int rows = Integer.parseInt(binding.etLogRows.getText().toString().trim());
        binding.tvLogDate.setText(logDate);
        fetchLog(logDate, rows);
    }

    @Override
    public void initListener() {
        binding.spinnerLogDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePickerView(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String selectDate = DateUtils.formatDate(date, "yyyy-MM-dd");
                        // Picking a date only changes the label. Nothing is fetched until the
                        // confirm button reads the label back.
                        binding.tvLogDate.setText(selectDate);
                    }
                });
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // logDate is updated before fetchLog, so a later device reply is saved under this
                // date.
                logDate = binding.tvLogDate.getText().toString();
                int rows;
                try {
                    rows = Integer.parseInt(binding.etLogRows.getText().toString().trim());
                } catch (NumberFormatException e) {
                    // A blank or non-numeric row count skips the fetch without any message.
                    return;
                }
                fetchLog(logDate, rows);
            }
        });
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // Events that arrive after the activity is destroyed are dropped before they touch the
        // views.
        if (BaseActivity.isActivityDestroyed(this)) return;
        // Every event that gets past the check ends the loading state, including codes other than
        // 0x06.
        resetState();
        if (event.getCode() == 0x06) {
            Object logText = event.getEvent();
            File logFile = new File(StoragePaths.instance.getLogDir(), devId + "-" + logDate);
            // The reply is saved under the name fetchLog reads, so a later fetch with status 0
            // shows this copy.
            try {
                FileUtils.writeText(logFile, (String) logText);
            } catch (IOException ignored) {
            }
            binding.textView.setText((String) logText);
            binding.textView.post(new Runnable() {
                @Override
                public void run() {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }
}
