/*
 * Binds each device to a list row showing its name, its usage scenario text, a model icon and an
 * online or offline status.
 */
package com.rallabex.epd.ui.device.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rallabex.core.adapter.BaseRvAdapter;
import com.rallabex.epd.R;
import com.rallabex.epd.entity.DeviceMode;
import com.rallabex.epd.entity.response.DeviceInfo;
import com.rallabex.epd.ui.device.viewmodel.DeviceViewModel;

import java.util.List;

public class DeviceAdapter extends BaseRvAdapter<DeviceInfo, BaseViewHolder> {

    public DeviceAdapter(@Nullable List<DeviceInfo> data) {
        super(R.layout.device_list_recycle_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, DeviceInfo deviceInfo) {
        String devName = deviceInfo.getDevName();
        // The label is built by DeviceViewModel from both the scenario code and its text form.
        String scenarioText = DeviceViewModel.getScenarioText(deviceInfo.getUseScenario(), deviceInfo.getUseScenarioStr());
        // 显示设备名称和使用场景
        holder.setText(R.id.tvName, devName);
        holder.setText(R.id.tvLocation, scenarioText);

        Integer devStatus = deviceInfo.getStatus();
        // 设置设备型号的图片
        DeviceMode mode = DeviceMode.parseById(deviceInfo.getDevModelId());
        holder.setBackgroundRes(R.id.ivPlaceholder, mode.iconId);

        // A null or 0 status shows "offline" in gray, and any other value, such as 2, shows
        // "online" in green.
        if (null != devStatus && devStatus != 0) {
            holder.setText(R.id.tvStatus, R.string.online)
                    .setTextColor(R.id.tvStatus, ContextCompat.getColor(mContext, android.R.color.holo_green_light));
        } else {
            holder.setText(R.id.tvStatus, R.string.offline)
                    .setTextColor(R.id.tvStatus, ContextCompat.getColor(mContext, android.R.color.darker_gray));
        }
    }
}
