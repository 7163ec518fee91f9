/*
 * Shows a device's current resource as a thumbnail loaded from its compressUrl, with a click
 * listener on ivConvert. For DEVICE_25_3 and DEVICE_28 it also loads the processed image into
 * ivConvert.
 */
package com.rallabex.epd.ui.device.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rallabex.core.adapter.BaseRvAdapter;
import com.rallabex.epd.R;
import com.rallabex.epd.entity.DeviceMode;
import com.rallabex.epd.entity.response.ResourceInfo;

import app.device.ImageLoader;

@Deprecated
public class DeviceNewestResourceAdapter extends BaseRvAdapter<ResourceInfo, BaseViewHolder> {

    protected DeviceNewestResourceAdapter() {
        super(0, null);
    }

    /**
     * Must be set before rows are bound; while it is null the processed image branch is never
     * taken.
     */
    public DeviceMode deviceMode;

    @Override
    public void convert(@NonNull BaseViewHolder holder, ResourceInfo resourceInfo) {
        // 显示设备当前绑定的图像
        ImageLoader.loadPlaceholderImage(mContext, resourceInfo.getCompressUrl(), (ImageView) holder.getView(R.id.iv_thumbnail));
        holder.addOnClickListener(R.id.ivConvert);

        String compressPath = resourceInfo.getCompressHandlePath();

        // 这两种型号显示处理后的图片
        if (!TextUtils.isEmpty(compressPath) && (deviceMode == DeviceMode.DEVICE_25_3 || deviceMode == DeviceMode.DEVICE_28)) {
            holder.setGone(R.id.ivConvert, true);
            ImageLoader.loadPlaceholderImage(mContext, compressPath, (ImageView) holder.getView(R.id.ivConvert));
        } else {
            holder.setGone(R.id.ivConvert, false);
        }
    }
}
