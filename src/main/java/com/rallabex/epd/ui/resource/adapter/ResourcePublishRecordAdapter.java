/*
 * Binds publish records to rows showing the plan name, creation time and a coloured status label.
 */
package com.rallabex.epd.ui.resource.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rallabex.core.adapter.BaseRvAdapter;
import com.rallabex.epd.R;
import com.rallabex.epd.entity.response.ResourcesPublishRecord;

import java.util.List;

public class ResourcePublishRecordAdapter extends BaseRvAdapter<ResourcesPublishRecord, BaseViewHolder> {

    public ResourcePublishRecordAdapter(@Nullable List<ResourcesPublishRecord> data) {
        super(R.layout.resource_publish_record_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ResourcesPublishRecord item) {
        helper.setText(R.id.tv_name, item.getPlanName());
        helper.setText(R.id.tv_create_time, item.getCreateTime());
        Integer status = item.getStatus();
        // Null is checked first because the comparisons below unbox the Integer and would throw a
        // NullPointerException on null.
        if (status == null) {
            helper.setText(R.id.tv_status, "--").setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, android.R.color.darker_gray));
        } else if (status == 1) {
            helper.setText(R.id.tv_status, R.string.publish_ing).setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, android.R.color.darker_gray));
        } else if (status == 2) {
            helper.setText(R.id.tv_status, R.string.publish_complete).setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, android.R.color.holo_green_light));
        } else {
            helper.setText(R.id.tv_status, R.string.publish_fail).setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, android.R.color.darker_gray));
        }
    }
}
