/*
 * Lets the user edit a device's AppConfig and send it back. initData reads the device id and a
 * parcelled AppConfig from the launching intent's extras. It then mirrors that config into
 * checkboxes and the visibility of dependent rows, and the checkbox listeners keep those rows
 * shown or hidden as the user toggles options. On confirmation, onClick copies the checkbox states
 * and the chosen battery pack type back into the same appConfig object and passes it with devId to
 * DeviceControlApi.updateAppConfig. Message events with code 6 are appended as timestamped lines
 * to an on-screen log on the main thread, then resetState is called.
 */
package com.rallabex.epd.ui.device.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.rallabex.core.entity.MessageEvent;
import com.rallabex.epd.R;
import com.rallabex.epd.app.MyApplication;
import com.rallabex.epd.databinding.DeviceConfigUpdateActivityBinding;
import com.rallabex.epd.entity.AppConfig;
import com.rallabex.epd.entity.BatteryType;
import com.rallabex.epd.ui.base.MyBaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.lxj.xpopup.XPopup;

import api.DeviceControlApi;

import callback.ConfirmCallback;
import listener.DialogItemListener;

public class DeviceConfigUpdateActivity extends MyBaseActivity<DeviceConfigUpdateActivityBinding> implements View.OnClickListener {
	/**
	 * Target device id, read from the "dev_id" extra and passed as the first argument to
	 * updateAppConfig.
	 */
	public String devId;
	/**
	 * Value sent as the battery type on confirm; it starts as the config's raw string in
	 * bindConfigToViews and is replaced by the selected BatteryType's packType when the picker is
	 * used.
	 */
	public String batteryPackType;
	/**
	 * The same instance is filled from the views and sent, so confirming overwrites the fields of
	 * the object received from the intent.
	 */
	public AppConfig appConfig;

	private void scrollToBottom() {
		binding.nestedScrollView.fullScroll(View.FOCUS_DOWN);
	}

	private void appendLog(String msg) {
		Date date = new Date(System.currentTimeMillis());
		// A new formatter is built per call; the ": " + " " join gives a double space, e.g.
		// "14:03:07.125:  done".
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss.SSS");
		msg = simpleDateFormat.format(date) + ": " + " " + msg;
		binding.tvMsg.append(msg + "\n");
		// Posted rather than called directly so the scroll runs after the appended text is laid
		// out; scrolling at once could stop short of the new line.
		binding.nestedScrollView.post(this::scrollToBottom);
	}


	@Override
	public void initData() {
		Bundle bundle = getIntent().getExtras();
		devId = bundle.getString("dev_id");
		appConfig = bundle.getParcelable("app_config");
		bindConfigToViews();
	}

	@Override
	public void initView() {
	}

	@Override
	public void initListener() {
		binding.llBatteryType.setOnClickListener(this);
		binding.btnConfirm.setOnClickListener(this);
		binding.btnClear.setOnClickListener(this);
		// The power-board toggle shows or hides the heartbeat, battery, front light and
		// auto-shutdown rows together; the front-light settings row comes back only if front light
		// is still checked, so unchecking and rechecking power board restores the earlier nested
		// state.
		binding.cbHasPowerBoard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				if (isChecked) {
					binding.llHeartbeat.setVisibility(View.VISIBLE);
					binding.llBattery.setVisibility(View.VISIBLE);
					binding.llFrontLight.setVisibility(View.VISIBLE);
					if (binding.cbHasFrontLight.isChecked()) {
						binding.llFrontLightSet.setVisibility(View.VISIBLE);
					} else {
						binding.llFrontLightSet.setVisibility(View.GONE);
					}
					binding.llTimeoutAutoShutdown.setVisibility(View.VISIBLE);
				} else {
					binding.llHeartbeat.setVisibility(View.GONE);
					binding.llBattery.setVisibility(View.GONE);
					binding.llFrontLight.setVisibility(View.GONE);
					binding.llFrontLightSet.setVisibility(View.GONE);
					binding.llTimeoutAutoShutdown.setVisibility(View.GONE);
				}
			}
		});
		// The battery type row shows only while battery is checked; batteryPackType keeps its
		// value while the row is hidden and is still sent on confirm.
		binding.cbHasBattery.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				if (isChecked) {
					binding.llBatteryType.setVisibility(View.VISIBLE);
				} else {
					binding.llBatteryType.setVisibility(View.GONE);
				}
			}
		});

		binding.cbHasFrontLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				binding.llFrontLightSet.setVisibility(isChecked ? View.VISIBLE : View.GONE);
				binding.cbAutoOpenFrontLight.setChecked(binding.cbAutoOpenFrontLight.isChecked());
				binding.cbBrightnessAdjustment.setChecked(binding.cbBrightnessAdjustment.isChecked());
			}
		});
	}


	/**
	 * When hasPowerBoard is false, the battery and front-light checkboxes are not set here and
	 * keep their layout state; the auto-open light and brightness checkboxes are set only when
	 * front light is true, and onConfirm sends whatever those boxes show.
	 */
	public final void bindConfigToViews() {
		batteryPackType = appConfig.getBatteryType();
		// If parseByType returns null the label keeps its existing text, while batteryPackType
		// still holds the raw config string.
		BatteryType type = BatteryType.parseByType(appConfig.getBatteryType());
		if (type != null) {
			binding.tvBatteryType.setText(type.name());
		}
		boolean powerBoard = appConfig.isHasPowerBoard();
		binding.cbHasPowerBoard.setChecked(powerBoard);
		if (powerBoard) {
			binding.llHeartbeat.setVisibility(View.VISIBLE);
			binding.llBattery.setVisibility(View.VISIBLE);
			binding.llFrontLight.setVisibility(View.VISIBLE);
			binding.llTimeoutAutoShutdown.setVisibility(View.VISIBLE);
			boolean battery = appConfig.isHasBattery();
			binding.cbHasBattery.setChecked(battery);
			if (battery) {
				binding.llBatteryType.setVisibility(View.VISIBLE);
			} else {
				binding.llBatteryType.setVisibility(View.GONE);
			}
			boolean frontLight = appConfig.isHasFrontLight();
			binding.cbHasFrontLight.setChecked(frontLight);
			if (frontLight) {
				binding.llFrontLightSet.setVisibility(View.VISIBLE);
				binding.cbAutoOpenFrontLight.setChecked(appConfig.isAutoOpenLight());
				binding.cbBrightnessAdjustment.setChecked(appConfig.isBrightnessAdjustment());
			} else {
				binding.llFrontLightSet.setVisibility(View.GONE);
			}
		} else {
			binding.llHeartbeat.setVisibility(View.GONE);
			binding.llBattery.setVisibility(View.GONE);
			binding.llFrontLight.setVisibility(View.GONE);
			binding.llFrontLightSet.setVisibility(View.GONE);
			binding.llTimeoutAutoShutdown.setVisibility(View.GONE);
		}
		// These five flags are applied whatever the power-board state is.
		binding.cbEnableHeartbeat.setChecked(appConfig.isEnableHeartbeat());
		binding.cbUpAndDownKeyFlag.setChecked(appConfig.isUpAndDownKeyFlag());
		binding.cbHasHeatFilm.setChecked(appConfig.isHasHeatFilm());
		binding.cbAutoShutdown.setChecked(appConfig.isAutoShutdown());
		binding.cbDemoMode.setChecked(appConfig.isEnableDemoMode());
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.llBatteryType:
				// Names are listed in enum declaration order so the picked position indexes
				// straight back into types, e.g. position 0 stores types[0].packType.
				final BatteryType[] types = BatteryType.values();
				final String[] typeStrings = new String[types.length];
				for (int i = 0; i < types.length; i++) {
					typeStrings[i] = types[i].name();
				}
				new XPopup.Builder(context)
						.dismissOnTouchOutside(true)
						.asCenterList("Please select battery", typeStrings, null, -1, new DialogItemListener() {
							@Override
							public void onItemSelected(int position, String text) {
								// The label shows the enum name while the value stored for sending
								// is its packType.
								binding.tvBatteryType.setText(text);
								batteryPackType = types[position].packType;
							}
						}).show();
				break;
			case R.id.btnConfirm:
				new XPopup.Builder(this)
						.dismissOnTouchOutside(true)
						.asConfirm(null,
								"是否更新远程设备配置?",
								getString(R.string.string_common_cancel),
								getString(R.string.string_common_confirm),
								new ConfirmCallback() {
									@Override
									public void onConfirm() {
										// Views are read only at confirm time, so cancelling the
										// dialog leaves appConfig untouched.
										showLoading();
										setStatus(60);
										appConfig.setHasPowerBoard(binding.cbHasPowerBoard.isChecked());
										appConfig.setEnableHeartbeat(binding.cbEnableHeartbeat.isChecked());
										appConfig.setHasBattery(binding.cbHasBattery.isChecked());
										// batteryPackType is the device's own until the battery
										// picker changes it.
										appConfig.setBatteryType(batteryPackType);
										appConfig.setHasFrontLight(binding.cbHasFrontLight.isChecked());
										appConfig.setAutoOpenLight(binding.cbAutoOpenFrontLight.isChecked());
										appConfig.setBrightnessAdjustment(binding.cbBrightnessAdjustment.isChecked());
										appConfig.setUpAndDownKeyFlag(binding.cbUpAndDownKeyFlag.isChecked());
										appConfig.setHasHeatFilm(binding.cbHasHeatFilm.isChecked());
										appConfig.setAutoShutdown(binding.cbAutoShutdown.isChecked());
										appConfig.setEnableDemoMode(binding.cbDemoMode.isChecked());
										DeviceControlApi.updateAppConfig(devId, appConfig);
									}
								},
								null,
								false).show();
				break;
			case R.id.btnClear:
				// Clears only the on-screen log text.
				binding.tvMsg.setText("");
				break;
		}
	}

	@Override
	public void onMessageEvent(MessageEvent messageEvent) {
		// Events can arrive after the screen is gone; returning early avoids touching destroyed
		// views.
		if (isActivityDestroyed(this)) {
			return;
		}
		switch (messageEvent.getCode()) {
			case 6:
				// Code 6 carries a String payload; it is logged before resetState runs.
				String msg = (String) messageEvent.getEvent();
				logMessage(msg);
				resetState();
				break;
		}
	}

	/**
	 * Wrapper that passes no isSend flag.
	 */
	public final void logMessage(String msg) {
		postLogMessage(msg, null);
	}

	public final void postLogMessage(String msg, Boolean isSend) {
		if (isActivityDestroyed(this)) {
			return;
		}
		// Views are touched by appendLog, so it runs on the main thread
		MyApplication.Companion.getInstance().runOnUiThread(() -> appendLog(msg));
	}
}
