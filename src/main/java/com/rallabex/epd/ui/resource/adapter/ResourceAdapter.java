/*
 * Binds one ResourceInfo per resource_item row: name, formatted size, ratio, suffix, creation
 * time, thumbnail and a handle-flag badge.
 */
package com.rallabex.epd.ui.resource.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rallabex.core.adapter.BaseRvAdapter;
import com.rallabex.epd.R;
import com.rallabex.epd.entity.response.ResourceInfo;

import app.device.ImageLoader;

import java.util.List;

import files.FileUtils;

public class ResourceAdapter extends BaseRvAdapter<ResourceInfo, BaseViewHolder> {

    public ResourceAdapter(@Nullable List<ResourceInfo> data) {
        super(R.layout.resource_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ResourceInfo item) {
        // Registers the thumbnail for child clicks, so taps on it reach the owner's item-child
        // click listener.
        helper.addOnClickListener(R.id.iv_thumbnail);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_size, FileUtils.formatSize(item.getSize()));
        helper.setText(R.id.tv_ratio, item.getRatio());
        helper.setText(R.id.tv_suffix, item.getSuffix());
        String time = item.getCreateTime();
        // TextUtils.isEmpty is true for both null and empty strings, so either case shows as --.
        if (!TextUtils.isEmpty(time)) {
            helper.setText(R.id.tv_create_time, time);
        } else {
            helper.setText(R.id.tv_create_time, "--");
        }
        ImageView ivThumbnail = helper.getView(R.id.iv_thumbnail);
        // Loads the compressed URL with a placeholder instead of the full file.
        ImageLoader.loadPlaceholderImage(mContext, item.getCompressUrl(), ivThumbnail);
        TextView tvHandleFlag = helper.getView(R.id.tv_handle_flag);
        // Any non-null handle flag shows the badge, whatever its value. Both branches set
        // visibility, so a recycled row never keeps an earlier row's badge.
        if (item.getHandleFlag() != null) {
            tvHandleFlag.setVisibility(View.VISIBLE);
        } else {
            tvHandleFlag.setVisibility(View.GONE);
        }
    }
}
