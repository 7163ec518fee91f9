/*
 * Form screen for adding a new device or editing an existing one. Intent extras pick the mode, and
 * in edit mode they lock the device id and supply a Bluetooth address. Device type and location
 * are picked from popups filled with choice lists from DeviceViewModel. A shared check keeps Save
 * disabled until id, name, type and location are all set, and Save hands everything to the view
 * model. The activity watches two LiveData streams: a message emission leads to navigation and
 * closing, and a result emission shows a toast.
 */
package com.rallabex.epd.ui.device.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.device.ActivityNavigator;
import app.device.EventPoster;

import com.rallabex.epd.R;
import com.rallabex.epd.databinding.DeviceAddOrEditActivityBinding;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.SingleChoiceInfo;
import com.rallabex.epd.ui.base.MyBaseActivity;
import com.rallabex.epd.ui.device.viewmodel.DeviceAddOrEditViewModel;
import com.rallabex.epd.ui.device.viewmodel.DeviceViewModel;
import com.rallabex.epd.widget.popupview.SingleChoicePopupView;

import collection.ListUtils;

import com.lxj.xpopup.XPopup;

import java.util.List;

import listener.ItemSelectListener;

public class DeviceAddOrEditActivity extends MyBaseActivity<DeviceAddOrEditActivityBinding> implements View.OnClickListener, TextWatcher {

    public DeviceAddOrEditViewModel viewModel;

    /**
     * Chosen type value, where -1 means nothing has been picked yet, which keeps the Save button
     * disabled.
     */
    public int deviceTypeValue = -1;

    public int locationValue = -1;

    /**
     * Position of the chosen type, passed to the popup as its preselected row, so it is -1 before
     * the first pick.
     */
    public int deviceTypeIndex = -1;

    public int locationIndex = -1;

    /**
     * Set only in edit mode. When it is non-empty, a successful save reopens the Bluetooth list
     * for this address, and it is always passed along to addDevice.
     */
    public String bleAddress;

    /**
     * 0 means add and any other value means edit in initData, but Save only submits for 0 or 1.
     */
    public int operateType;

    @Override
    public void initData() {
        // 操作类型
        operateType = getIntent().getExtras().getInt("operate_type", 0);
        // In edit mode the id field is disabled and made unfocusable, so only the name, type and
        // location can change.
        if (operateType != 0) {
            // 编辑设备，不能修改编号
            String devId = getIntent().getExtras().getString("dev_id");
            binding.etDeviceId.setEnabled(false);
            binding.etDeviceId.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.lit_device_id_text_size));
            binding.etDeviceId.setText(devId);
            binding.etDeviceId.setFocusable(false);
            // 蓝牙地址
            bleAddress = getIntent().getExtras().getString("ble_address");
        }
    }

    @Override
    public void initParams() {
        viewModel = getViewModel(DeviceAddOrEditViewModel.class);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        binding.spinnerDeviceType.setOnClickListener(this);
        binding.spinnerDeviceLocation.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.etDeviceId.setOnClickListener(this);
        binding.etDeviceName.setOnClickListener(this);
        binding.etDeviceId.addTextChangedListener(this);
        binding.etDeviceName.addTextChangedListener(this);
        // Any message emission counts as success: resetState runs, the Bluetooth list opens if an
        // address is known, a device-list-changed event is posted, and the screen closes.
        viewModel.getMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                resetState();
                if (!TextUtils.isEmpty(bleAddress)) {
                    ActivityNavigator.openBluetoothListForAddress(DeviceAddOrEditActivity.this, bleAddress);
                }
                EventPoster.postDeviceListChanged();
                finish();
            }
        });
        // A result emission shows its message as a toast and leaves the screen open, so the user
        // can correct the form and save again.
        viewModel.getResult().observe(this, new Observer<DataResponse>() {
            @Override
            public void onChanged(DataResponse response) {
                resetState();
                Toast.makeText(context, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 设备类型
            case R.id.spinnerDeviceType:
                // Both text fields lose focusability before the popup opens, and clicking a field
                // restores it in the etDeviceId/etDeviceName case.
                binding.etDeviceId.setFocusable(false);
                binding.etDeviceName.setFocusable(false);
                List<SingleChoiceInfo> modeChoices = DeviceViewModel.getModeChoicesOrDefault();
                // With no choices, no popup is shown and the selection stays unchanged.
                if (ListUtils.isEmpty(modeChoices)) {
                    return;
                }
                SingleChoicePopupView typePopup = (SingleChoicePopupView) new XPopup
                        .Builder(context).isDestroyOnDismiss(true)
                        .asCustom(new SingleChoicePopupView(context, modeChoices, deviceTypeIndex).setListener(new ItemSelectListener() {
                            @Override
                            public void onItemSelected(SingleChoiceInfo choice) {
                                deviceTypeValue = choice.getValue();
                                deviceTypeIndex = choice.getIndex();
                                binding.tvDeviceType.setText(choice.getText());
                                binding.tvDeviceType.setTextColor(getResources().getColor(R.color.lit_text_selected));
                                // Picking from a popup does not fire the TextWatcher, so the Save
                                // check is rerun here by hand. The arguments are ignored, so null
                                // is fine.
                                onTextChanged(null, 0, 0, 0);
                            }
                        }));
                typePopup.show();
                break;
            // 设备位置
            case R.id.spinnerDeviceLocation:
                binding.etDeviceId.setFocusable(false);
                binding.etDeviceName.setFocusable(false);
                List<SingleChoiceInfo> scenarioChoices = DeviceViewModel.getScenarioChoicesOrDefault();
                if (ListUtils.isEmpty(scenarioChoices)) {
                    return;
                }
                SingleChoicePopupView locationPopup = (SingleChoicePopupView) new XPopup
                        .Builder(context).isDestroyOnDismiss(true)
                        .asCustom(new SingleChoicePopupView(context, scenarioChoices, locationIndex).setListener(new ItemSelectListener() {
                            @Override
                            public void onItemSelected(SingleChoiceInfo choice) {
                                locationValue = choice.getValue();
                                locationIndex = choice.getIndex();
                                binding.tvDeviceLocation.setText(choice.getText());
                                binding.tvDeviceLocation.setTextColor(getResources().getColor(R.color.lit_text_selected));
                                onTextChanged(null, 0, 0, 0);
                            }
                        }));
                locationPopup.show();
                break;
            // 保存
            case R.id.btnSave:
                // 新增设备或编辑设备
                showLoading();
                if (operateType == 0 || operateType == 1) {
                    String devId = binding.etDeviceId.getText().toString().trim();
                    String devName = binding.etDeviceName.getText().toString().trim();
                    viewModel.addDevice(devId, devName, deviceTypeValue, locationValue, bleAddress);
                }
                break;
            case R.id.etDeviceId:
            case R.id.etDeviceName:
                // This restores the focus removed when a popup was opened and puts the cursor in
                // the tapped field.
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                v.requestFocus();
                break;
            default:break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String devId = binding.etDeviceId.getText().toString().trim();
        String devName = binding.etDeviceName.getText().toString().trim();
        // Example: id "A1" and name "  " trim to an empty name, so Save stays disabled. Id "A1",
        // name "Hall", type 2 and location 0 enable it, because 0 > -1 counts as a real pick.
        boolean enableSave = !TextUtils.isEmpty(devId) && !TextUtils.isEmpty(devName) && deviceTypeValue > -1 && locationValue > -1;
        if (enableSave) {
            binding.btnSave.setEnabled(true);
        } else {
            binding.btnSave.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) { }
}
