package com.rallabex.epd.ui.device.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rallabex.core.adapter.BaseRvAdapter;
import com.rallabex.epd.entity.DeviceMode;
import com.rallabex.epd.entity.response.DeviceInfo;
import com.rallabex.epd.ui.device.viewmodel.DeviceViewModel;

import java.util.List;

public class DeviceAdapter extends BaseRvAdapter<DeviceInfo, BaseViewHolder> {

    public DeviceAdapter(@Nullable List<DeviceInfo> data) {
        super(2131492948, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, DeviceInfo deviceInfo) {
        String devName = deviceInfo.getDevName();
        String scenarioText = DeviceViewModel.getScenarioText(deviceInfo.getUseScenario(), deviceInfo.getUseScenarioStr());
        // 显示设备名称和使用场景
        holder.setText(2131297120, devName);
        holder.setText(2131297114, scenarioText);

        // Status is nullable. A null status and 0 are treated the same way.
        Integer devStatus = deviceInfo.getStatus();
        // 设置设备型号的图片
        DeviceMode mode = DeviceMode.parseById(deviceInfo.getDevModelId());
        holder.setBackgroundRes(2131296636, mode.iconId);

        // Only a nonzero status gets the first text in green; null or 0 gets the other text in
        // gray.
        if (null != devStatus && devStatus != 0) {
            holder.setText(2131297144, 2131689568)
                    .setTextColor(2131297144, ContextCompat.getColor(mContext, android.R.color.holo_green_light));
        } else {
            holder.setText(2131297144, 2131689567)
                    .setTextColor(2131297144, ContextCompat.getColor(mContext, android.R.color.darker_gray));
        }
    }
}
