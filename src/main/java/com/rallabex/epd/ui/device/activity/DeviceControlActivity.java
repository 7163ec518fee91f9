/*
 * Sends one-off control commands to a device. initData reads the device id and a status code from
 * the intent and wires the confirm button, and initListener keeps shutdown and reboot from both
 * being checked. On confirm, only when the status is 1 are the checkbox states packed into a
 * DeviceControlReq and sent through DeviceControlApi.sendDeviceControl; if shutdown or reboot is
 * set, a confirmation dialog must be accepted first. Any other status shows a toast instead.
 * Message events with code 6 replace the text view's content and scroll it to the end.
 */
package com.rallabex.epd.ui.device.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.rallabex.core.entity.MessageEvent;
import com.rallabex.epd.R;
import com.rallabex.epd.databinding.DeviceControlActivityBinding;
import com.rallabex.epd.mqtt.entity.message.request.DeviceControlReq;
import com.rallabex.epd.ui.base.MyBaseActivity;

import toast.ToastUtils;

import com.lxj.xpopup.XPopup;

import api.DeviceControlApi;

import callback.ConfirmCallback;

public class DeviceControlActivity extends MyBaseActivity<DeviceControlActivityBinding> implements View.OnClickListener {

	public String devId;
	/**
	 * Status from the "dev_status" extra; only 1 lets commands be sent, and Bundle.getInt gives 0
	 * when the key is absent.
	 */
	public int deviceStatus;

	@Override
	public void initView() {
	}

	@Override
	public void initData() {
		Bundle bundle = getIntent().getExtras();
		devId = bundle.getString("dev_id");
		deviceStatus = bundle.getInt("dev_status");
		// The confirm listener is set here, not in initListener.
		binding.btnConfirm.setOnClickListener(this);
	}

	@Override
	public void initListener() {
		// Checking one box unchecks the other; that cascading setChecked passes false, which
		// neither listener acts on, so there is no loop.
		binding.cbShutdown.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					binding.cbReboot.setChecked(false);
				}
			}
		});

		binding.cbReboot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					binding.cbShutdown.setChecked(false);
				}
			}
		});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btnConfirm:
				if (deviceStatus == 1) {
					// Kept in locals because shutdown and reboot also decide below whether a
					// dialog is needed.
					boolean t1000Power = binding.cbT1000Power.isChecked();
					boolean frontLightPower = binding.cbFrontLightPower.isChecked();
					boolean shutdown = binding.cbShutdown.isChecked();
					boolean reboot = binding.cbReboot.isChecked();
					boolean allowReboot = binding.cbAllowReboot.isChecked();

					// Final so the anonymous ConfirmCallback can capture it; it is built before
					// the dialog, so the states at tap time are what get sent.
					final DeviceControlReq cmd = new DeviceControlReq();
					cmd.setClearAppCache(binding.cbAppCache.isChecked());
					cmd.setAppUpgrade(binding.cbAppUpgrade.isChecked());
					cmd.setClearCloudCache(binding.cbCloudCache.isChecked());
					cmd.setClearUsbCache(binding.cbUsbCache.isChecked());
					cmd.setClearWifiDirectCache(binding.cbWifiDirectCache.isChecked());
					cmd.setUpAndDownKeyFlag(binding.cbUpDown.isChecked());
					cmd.setOtgSwitch(binding.cbOtgSwitch.isChecked());
					cmd.setT1000Power(t1000Power);
					cmd.setFrontLightPower(frontLightPower);
					cmd.setShutdown(shutdown);
					cmd.setReboot(reboot);
					cmd.setAllowReboot(allowReboot);
					// Cancelling this dialog sends nothing, including the cache-clearing options
					// set above.
					if (shutdown || reboot) {
						new XPopup.Builder(this)
								.dismissOnTouchOutside(true)
								.asConfirm(null,
										getString(R.string.string_dev_shutdown_tip),
										getString(R.string.string_common_cancel),
										getString(R.string.string_common_confirm),
										new ConfirmCallback() {
											@Override
											public void onConfirm() {
												DeviceControlApi.sendDeviceControl(devId, cmd);
											}
										}, null, false).show();
					} else {
						DeviceControlApi.sendDeviceControl(devId, cmd);
					}
				} else {
					// Reached for any status other than 1, including 0 from a missing extra.
					ToastUtils.show(getString(R.string.string_common_e3));
				}
				break;
		}
	}

	@Override
	public void onMessageEvent(MessageEvent messageEvent) {
		if (isActivityDestroyed(this)) {
			return;
		}
		switch (messageEvent.getCode()) {
			case 6:
				String msg = (String) messageEvent.getEvent();
				// setText replaces the text, so only the latest message is shown.
				binding.textView.setText(msg);
				// Posted so the scroll runs after the new text is laid out.
				binding.textView.post(new Runnable() {
					@Override
					public void run() {
						binding.scrollView.fullScroll(View.FOCUS_DOWN);
					}
				});
				break;
		}
	}
}
