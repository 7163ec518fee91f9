/*
 * Renders each EpdPublishRecord as a row with a stacked-image preview, its creation time and a
 * coloured status label. The preview paths come from the record's JSON data, parsed as a
 * FileTransfer list; when that data is empty, the record's single save path is used instead. Taps
 * on the image stack are registered as a child click, so the host handles them through the
 * adapter's child-click listener.
 */
package com.rallabex.epd.ui.bletransmit.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rallabex.core.adapter.BaseRvAdapter;
import com.rallabex.epd.R;
import com.rallabex.epd.db.entity.EpdPublishRecord;
import com.rallabex.epd.device.entity.FileTransfer;
import com.rallabex.epd.widget.StackView;

import app.device.JsonUtils;

import dateutil.DateUtils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class BlePublishRecordAdapter extends BaseRvAdapter<EpdPublishRecord, BaseViewHolder> {

    public BlePublishRecordAdapter(@Nullable List<EpdPublishRecord> data) {
        super(R.layout.ble_item_publish_record, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, EpdPublishRecord item) {
        String data = item.getData();
        List<String> picList = new ArrayList<>();
        // With non-empty data there is one path per parsed FileTransfer, in JSON order, so a
        // record holding three transfers stacks three images. With null or empty data the list
        // holds exactly one entry, getSavePath().
        if (!TextUtils.isEmpty(data)) {
            List<FileTransfer> fileTransfers = JsonUtils.fromJsonType(data, new TypeToken<List<FileTransfer>>() {}.getType());
            for (FileTransfer fileTransfer : fileTransfers) {
                picList.add(fileTransfer.getFilePath());
            }
        } else {
            picList.add(item.getSavePath());
        }

        StackView stackView = helper.getView(R.id.image_sv);
        stackView.stackImages(picList);

        // The creation time is taken as epoch milliseconds and shown with seconds precision, for
        // example "2024-01-05 09:30:00" style text.
        helper.setText(R.id.publish_date_tv, DateUtils.formatTimeMillis(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"))
                .addOnClickListener(R.id.image_sv);

        // Status mapping: null shows "--" in gray, 2 the success text in light green, 4 the fail
        // text in light red and 5 the abnormal text in dark red. Any other value, such as 0 or 3,
        // falls through to the normal text in gray.
        Integer state = item.getStatus();
        // Null must be tested first, because the comparisons below unbox the Integer and would
        // throw on null.
        if (state == null) {
            helper.setText(R.id.publish_state_tv, "--")
                    .setTextColor(R.id.publish_state_tv, ContextCompat.getColor(mContext, android.R.color.darker_gray));
        } else if (state == 2) {
            helper.setText(R.id.publish_state_tv, R.string.publish_state_success)
                    .setTextColor(R.id.publish_state_tv, ContextCompat.getColor(mContext, android.R.color.holo_green_light));
        } else if (state == 4) {
            helper.setText(R.id.publish_state_tv, R.string.publish_state_fail)
                    .setTextColor(R.id.publish_state_tv, ContextCompat.getColor(mContext, android.R.color.holo_red_light));
        } else if (state == 5) {
            helper.setText(R.id.publish_state_tv, R.string.publish_state_abnormal)
                    .setTextColor(R.id.publish_state_tv, ContextCompat.getColor(mContext, android.R.color.holo_red_dark));
        } else {
            helper.setText(R.id.publish_state_tv, R.string.publish_state_normal)
                    .setTextColor(R.id.publish_state_tv, ContextCompat.getColor(mContext, android.R.color.darker_gray));
        }
    }
}
