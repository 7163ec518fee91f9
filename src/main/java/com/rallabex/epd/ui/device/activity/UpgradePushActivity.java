/*
 * A screen for pushing firmware, waveform or MCU upgrade files to one device, with a timestamped
 * log of what happens. initData reads the device id and status from the intent extras and asks
 * DeviceControlApi for the file lists. The reply arrives later as a code 16 MessageEvent and is
 * kept in upgradeFileRes. Each of the two panels picks a file from the list that matches its radio
 * selection and then enables its push button. Pushing builds an UpgradePushReq, asks for
 * confirmation and sends it. The code 6 reply is logged and resetState is called. Every log line
 * goes through appendMessage, which schedules appendLog through the application's runOnUiThread.
 */
package com.rallabex.epd.ui.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.rallabex.core.entity.MessageEvent;
import com.rallabex.core.mvvm.BaseActivity;
import com.rallabex.epd.R;
import com.rallabex.epd.app.MyApplication;
import com.rallabex.epd.databinding.UpgradePushActivityBinding;
import com.rallabex.epd.mqtt.entity.message.request.UpgradePushReq;
import com.rallabex.epd.mqtt.entity.message.response.UpgradeFileRes;
import com.rallabex.epd.ui.base.MyBaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.lxj.xpopup.XPopup;

import api.DeviceControlApi;

import toast.ToastUtils;
import callback.ConfirmCallback;
import listener.DialogItemListener;

/**
 * 升级推送
 */
public class UpgradePushActivity extends MyBaseActivity<UpgradePushActivityBinding> implements View.OnClickListener {

    /**
     * Read once from the "dev_id" extra and passed to both requestUpgradeFiles and pushUpgrade.
     */
    public String devId;
    /**
     * Read once from the "dev_status" extra and not refreshed by any code here, so a push only
     * proceeds if the device had status 1 when the screen opened.
     */
    public int devStatus;
    /**
     * Stays null until the code 16 event arrives, and both file pickers only log "no files" while
     * it is null; onDestroy clears it.
     */
    public UpgradeFileRes upgradeFileRes;
    /**
     * Null means no firmware or waveform file is chosen. It is set only by the file picker and
     * cleared whenever the type radio group changes, and btnUpdate is enabled and disabled in step
     * with it.
     */
    public String firmwarePath;
    /**
     * The MCU panel's counterpart of firmwarePath, set by the MCU picker and cleared when the
     * battery pack radio group changes.
     */
    public String mcuFilePath;

    @Override
    public void initView() { }

    @Override
    public void initData() {
        // getInt gives 0 when "dev_status" is missing, which the push buttons treat the same as
        // any other status other than 1.
        final Intent intent = getIntent();
        final Bundle bundle = intent.getExtras();
        devId = bundle.getString("dev_id");
        devStatus = bundle.getInt("dev_status");

        // The request only sends; the result comes back through onMessageEvent, so a picker tapped
        // before then reports that there are no files.
        DeviceControlApi.requestUpgradeFiles(devId);
    }

    @Override
    public void initListener() {
        binding.btnUpdate.setOnClickListener(this);
        binding.llUpdateFile.setOnClickListener(this);
        binding.btnMcuUpdate.setOnClickListener(this);
        binding.llMcuUpdateFile.setOnClickListener(this);
        binding.btnClear.setOnClickListener(this);
        // The file lists differ per upgrade type, so switching type drops the chosen file and
        // disables the button; this keeps a file taken from one list from being pushed as the
        // other type.
        binding.rgContainer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                binding.tvUpdateFile.setText("");
                firmwarePath = null;
                binding.btnUpdate.setEnabled(false);
            }
        });

        // For the same reason, switching the battery pack type clears the MCU file, because each
        // pack type has its own list.
        binding.rgMcuContainer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                binding.tvMcuUpdateFile.setText("");
                mcuFilePath = null;
                binding.btnMcuUpdate.setEnabled(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear: // 清空日志
                binding.tvMsg.setText("");
                break;
            case R.id.btn_mcu_update: { // 推送 MCU 升级
                // Any status other than 1 only shows a toast, and no request is built.
                if (devStatus != 1) {
                    ToastUtils.show(getString(R.string.lit_device_not_online));
                } else {
                    if (null == mcuFilePath) {
                        appendMessage(getString(R.string.lit_select_file_first));
                    } else {
                        // The same radio checks decide which list the MCU picker offered, and
                        // changing them clears the file, so the battery type sent always matches
                        // the list the file came from.
                        final boolean is3s1p = binding.rb3s1p.isChecked();
                        final boolean is4s1p = binding.rb4s1p.isChecked();

                        UpgradePushReq upgradePushReq = new UpgradePushReq();
                        upgradePushReq.setFilename(mcuFilePath);
                        // Type 3 marks an MCU push, while the firmware panel sends 1 or 2;
                        // autoReset is not set on this request.
                        upgradePushReq.setUpgradeType(3);

                        // 3S1P is tested first, then 4S1P, and when neither is checked the direct
                        // pack type is used.
                        if (is3s1p) {
                            upgradePushReq.setBatteryType(com.rallabex.epd.entity.BatteryType.BATTERY_3S1P.packType);
                        } else if (is4s1p) {
                            upgradePushReq.setBatteryType(com.rallabex.epd.entity.BatteryType.BATTERY_4S1P.packType);
                        } else {
                            upgradePushReq.setBatteryType(com.rallabex.epd.entity.BatteryType.BATTERY_DIRECT.packType);
                        }
                        // Nothing is sent unless the user presses confirm; the request built above
                        // is captured by the callback.
                        new XPopup.Builder(this).dismissOnTouchOutside(true).asConfirm(null, getString(R.string.lit_upgrade_confirm), getString(R.string.lit_cancel), getString(R.string.lit_confirm),
                                new ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                        // The loading state set here is left for the code 6 event
                                        // to end through resetState.
                                        showLoading();
                                        setStatus(60);
                                        DeviceControlApi.pushUpgrade(devId, upgradePushReq);
                                    }
                                }, null, false)
                                .show();
                    }
                }
                break;
            }
            case R.id.ll_mcu_update_file: { // 选择 MCU 升级文件
                // The list is missing either because the reply has not arrived yet or because it
                // came back null.
                if (upgradeFileRes == null) {
                    appendMessage(getString(R.string.lit_no_upgrade_files));
                } else {
                    final boolean is3s1p = binding.rb3s1p.isChecked();
                    final boolean is4s1p = binding.rb4s1p.isChecked();

                    final String[] files;
                    if (is3s1p) {
                        files = upgradeFileRes.getMcu31sp();
                    } else if (is4s1p) {
                        files = upgradeFileRes.getMcu41sp();
                    } else {
                        files = upgradeFileRes.getDirect();
                    }

                    // Any exception thrown while building the list dialog is written to the log
                    // instead of ending the click handler.
                    try {
                        // A null array and an empty array are both reported as "no files".
                        if (files == null || files.length == 0) {
                            appendMessage(getString(R.string.lit_no_upgrade_files));
                        } else {
                            new XPopup.Builder(context).dismissOnTouchOutside(true)
                                    .asCenterList(getString(R.string.lit_choose_file_title), files, null, -1, new DialogItemListener() {
                                        @Override
                                        public void onItemSelected(int which, String text) {
                                            // The chosen list entry itself becomes the filename
                                            // sent in the push request.
                                            mcuFilePath = files[which];
                                            binding.tvMcuUpdateFile.setText(files[which]);
                                            binding.btnMcuUpdate.setEnabled(true);
                                        }
                                    }).show();
                        }
                    } catch (final Exception e) {
                        appendMessage(e.getMessage());
                    }
                }
                break;
            }
            case R.id.btn_update: { // 推送固件/波形升级
                if (devStatus != 1) {
                    ToastUtils.show(getString(R.string.lit_device_not_online));
                } else {
                    if (firmwarePath == null) {
                        appendMessage(getString(R.string.lit_select_file_first));
                    } else {
                        final boolean selectFirmware = binding.rbFirmware.isChecked(); // 固件
                        final boolean selectWaveform = binding.rbWaveform.isChecked(); // 波形
                        // The type is 1 when rbFirmware is checked and 2 in every other case.
                        final int type = selectFirmware ? 1 : 2;
                        // Only this panel sends the auto reset flag, taken from the checkbox at
                        // the moment of the click.
                        final boolean restartFlag = binding.cbAutoReset.isChecked();
                        final String tips = getString(R.string.lit_upgrade_confirm);

                        UpgradePushReq upgradePushReq = new UpgradePushReq();
                        upgradePushReq.setFilename(firmwarePath);
                        upgradePushReq.setUpgradeType(type);
                        upgradePushReq.setAutoReset(restartFlag);

                        new XPopup.Builder(this).dismissOnTouchOutside(true)
                                .asConfirm(null, tips, getString(R.string.lit_cancel), getString(R.string.lit_confirm),
                                new ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                        showLoading();
                                        // The request is sent only after the loading state is
                                        // shown, and the code 6 reply ends that state.
                                        setStatus(90);
                                        DeviceControlApi.pushUpgrade(devId, upgradePushReq);
                                    }
                                }, null, false).show();
                    }
                }
                break;
            }
            case R.id.ll_update_file: { // 选择固件/波形升级文件
                if (upgradeFileRes == null) {
                    appendMessage(getString(R.string.lit_no_upgrade_files));
                } else {
                    // The list follows the same rule as the type at push time: the firmware list
                    // when rbFirmware is checked, and the waveform list otherwise.
                    final boolean selectFirmware = binding.rbFirmware.isChecked(); // 固件

                    final String[] files;
                    if (selectFirmware) {
                        files = upgradeFileRes.getFirmware();
                    } else {
                        files = upgradeFileRes.getWaveform();
                    }

                    try {
                        if (files == null || files.length == 0) {
                            appendMessage(getString(R.string.lit_no_upgrade_files));
                        } else {
                            new XPopup.Builder(context).dismissOnTouchOutside(true)
                                    .asCenterList(getString(R.string.lit_choose_file_title), files, null, -1, new DialogItemListener() {
                                        @Override
                                        public void onItemSelected(int which, String text) {
                                            // The firmware path, its label and the enabled button
                                            // are set together, so the button is enabled only
                                            // while a path is held.
                                            firmwarePath = files[which];
                                            binding.tvUpdateFile.setText(files[which]);
                                            binding.btnUpdate.setEnabled(true);
                                        }
                                    }).show();
                        }
                    } catch (final Exception e) {
                        appendMessage(e.getMessage());
                    }
                }
                break;
            }
            default:
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        upgradeFileRes = null;
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        // Events that arrive after the screen is destroyed are dropped before any view is touched.
        if (BaseActivity.isActivityDestroyed(this)) return;

        // Code 6 carries the push result as text; it is logged and then resetState is called.
        if (messageEvent.getCode() == 6) { // 升级推送
            appendMessage((String) messageEvent.getEvent());
            resetState();
        } else if (messageEvent.getCode() == 16) {
            // Code 16 replaces the file lists, and a null payload is logged as "no files". A file
            // already chosen is not cleared here.
            upgradeFileRes = (UpgradeFileRes) messageEvent.getEvent();
            if (null == upgradeFileRes) {
                appendMessage(getString(R.string.lit_no_upgrade_files));
            }
        }
    }

    /**
     * Must run on the UI thread because it writes to tvMsg. For example, a message "done" at
     * 14:03:07.250 becomes the line "14:03:07.250:  done".
     */
    private void appendLog(final String message) {
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss.SSS");
        String dateString = formatter.format(now);
        String string = dateString + ":  " + message;
        binding.tvMsg.append(string + "\n");
        // Posting the scroll makes it run after the appended text has been laid out, so fullScroll
        // reaches the new bottom.
        binding.nestedScrollView.post(() -> scrollLogToBottom());
    }

    private void scrollLogToBottom() {
        binding.nestedScrollView.fullScroll(View.FOCUS_DOWN);
    }

    public final void appendMessage(final String message) {
        appendMessageAsync(message, null);
    }

    /**
     * Refuses to schedule anything for a destroyed screen; otherwise it hands the actual write to
     * appendLog through the application's runOnUiThread.
     */
    public final void appendMessageAsync(final String message, Boolean fromScan) {
        if (BaseActivity.isActivityDestroyed(this)) return;

        MyApplication.Companion.getInstance().runOnUiThread(() -> appendLog(message));
    }

}
