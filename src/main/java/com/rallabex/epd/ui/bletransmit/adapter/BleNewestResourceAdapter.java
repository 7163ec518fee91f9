/*
 * Binds each FileTransfer into a recycler row that shows its thumbnail, start position, size,
 * clear-screen flag and refresh interval. The row whose layout position equals selectedPosition
 * gets a blue card border and every other row gets the normal border. setSelectedPosition only
 * stores the value and triggers no redraw, so the highlight moves when rows are next bound.
 */
package com.rallabex.epd.ui.bletransmit.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rallabex.core.adapter.BaseRvAdapter;
import com.rallabex.epd.R;
import com.rallabex.epd.device.entity.FileTransfer;

import app.device.ImageLoader;

import java.util.List;

public class BleNewestResourceAdapter extends BaseRvAdapter<FileTransfer, BaseViewHolder> {
    public int selectedPosition;

    public BleNewestResourceAdapter(@Nullable List<FileTransfer> data, int selectedPosition) {
        super(R.layout.ble_item_resource, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FileTransfer item) {
        ImageLoader.loadPlaceholderImage(mContext, item.getFilePath(), (ImageView) helper.getView(R.id.item_image_iv));

        // Width and height show "--" when zero or less, but the interval shows "--" only when
        // negative, so an interval of 0 is printed as "0".
        helper.setText(R.id.item_x_postion_tv, String.valueOf(item.getStartX()))
                .setText(R.id.item_y_position_tv, String.valueOf(item.getStartY()))
                .setText(R.id.item_width_tv, item.getWidth() > 0 ? String.valueOf(item.getWidth()) : "--")
                .setText(R.id.item_height_tv, item.getHeight() > 0 ? String.valueOf(item.getHeight()) : "--")
                .setChecked(R.id.clear_screen_cb, item.isClearDisplay())
                .setText(R.id.item_refresh_et, item.getIntervalTime() >= 0 ? String.valueOf(item.getIntervalTime()) : "--");

        // The check uses the holder's layout position, so the highlight follows the row's current
        // place in the list rather than the index it was first bound at.
        if (selectedPosition != helper.getLayoutPosition()) {
            helper.setBackgroundRes(R.id.item_image_card, R.drawable.shape_card_border_normal);
        } else {
            helper.setBackgroundRes(R.id.item_image_card, R.drawable.shape_card_border_blue);
        }
    }
}
