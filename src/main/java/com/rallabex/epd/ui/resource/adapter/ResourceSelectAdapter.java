/*
 * Binds selectable ResourceInfo rows from resource_select_item, with name, size, ratio, creation
 * time, thumbnail and handle-flag badge plus a checkbox driven by each item's checked flag.
 */
package com.rallabex.epd.ui.resource.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rallabex.core.adapter.MultiChoiceAdapter;
import com.rallabex.epd.R;
import com.rallabex.epd.entity.response.ResourceInfo;

import app.device.ImageLoader;

import java.util.List;

import files.FileUtils;

public class ResourceSelectAdapter extends MultiChoiceAdapter<ResourceInfo, BaseViewHolder> {

    public ResourceSelectAdapter(@Nullable List<ResourceInfo> data) {
        super(R.layout.resource_select_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ResourceInfo item) {
        helper.addOnClickListener(R.id.iv_thumbnail);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_size, FileUtils.formatSize(item.getSize()));
        helper.setText(R.id.tv_ratio, item.getRatio());
        // The checkbox is set from the item on every bind, so a recycled row never keeps another
        // item's check state.
        helper.setChecked(R.id.cb_select, item.isChecked());
        String time = item.getCreateTime();
        // TextUtils.isEmpty covers both null and empty, so a missing time shows --.
        if (!TextUtils.isEmpty(time)) {
            helper.setText(R.id.tv_create_time, time);
        } else {
            helper.setText(R.id.tv_create_time, "--");
        }
        ImageView ivThumbnail = helper.getView(R.id.iv_thumbnail);
        // The thumbnail uses the compressed URL with a placeholder.
        ImageLoader.loadPlaceholderImage(mContext, item.getCompressUrl(), ivThumbnail);
        TextView tvHandleFlag = helper.getView(R.id.tv_handle_flag);
        // Any non-null handle flag shows the badge. Both branches set visibility so recycled rows
        // reset it.
        if (item.getHandleFlag() != null) {
            tvHandleFlag.setVisibility(View.VISIBLE);
        } else {
            tvHandleFlag.setVisibility(View.GONE);
        }
    }
}
