/*
 * Shows Bluetooth scan results as list rows, with one row per MAC address and the strongest signal
 * first. addOrUpdateItem adds a result only if its MAC is new, sorts the whole list by RSSI from
 * strongest to weakest and rebinds every row. convert fills in the name, MAC and RSSI, sets the
 * marker background by itemType (with a short fade pulse for type 0) and picks an icon from the
 * manufacturer data in the scan record.
 */
package com.rallabex.epd.ui.device.adapter;

import android.animation.ObjectAnimator;
import android.bluetooth.le.ScanRecord;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rallabex.core.adapter.BaseRvAdapter;
import com.rallabex.epd.R;
import com.rallabex.epd.entity.BluetoothScanItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import scan.ScanResult;

public class BluetoothListAdapter extends BaseRvAdapter<BluetoothScanItem, BaseViewHolder> {

    public BluetoothListAdapter(@Nullable List<BluetoothScanItem> data) {
        super(R.layout.bluetooth_list_recycle_item, data);
    }

    public void addOrUpdateItem(BluetoothScanItem bluetoothScanItem) {
        List<BluetoothScanItem> items = getData();
        // An empty or null list takes the new item directly and returns without sorting.
        if (items == null || items.size() == 0) {
            addData(bluetoothScanItem);
            return;
        }
        boolean isContain = false;
        ScanResult scanResult = bluetoothScanItem.bluetoothScanResult;
        // Matching is by MAC string only. A duplicate is not added, the existing entry is kept
        // unchanged, and the list is still re-sorted below.
        for (BluetoothScanItem item : items) {
            if (item.bluetoothScanResult.getMac().equals(scanResult.getMac())) {
                isContain = true;
            }
        }
        if (!isContain) {
            addData(bluetoothScanItem);
        }
        Collections.sort(getData(), new Comparator<BluetoothScanItem>() {
            @Override
            public int compare(BluetoothScanItem left, BluetoothScanItem right) {
                // The sort is descending by RSSI. For left = -70 and right = -40 the result is -40
                // - (-70) = 30, which is positive, so the -40 device goes first.
                return right.bluetoothScanResult.getRssi() - left.bluetoothScanResult.getRssi();
            }
        });

        // A full refresh rebinds every visible row, so each type 0 row plays its pulse again.
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BluetoothScanItem item) {
        ScanResult scanResult = item.bluetoothScanResult;

        holder.setText(R.id.tv_ble_name, scanResult.getName())
                .setText(R.id.tvBleMac, scanResult.getMac());

        holder.setText(R.id.tvRssi, String.format("Rssi: %d", scanResult.getRssi()));

        // 设置点击事件
        holder.addOnClickListener(R.id.layout);

        // 根据条目类型设置背景
        int itemType = item.itemType;
        if (itemType == 0) {
            holder.setBackgroundRes(R.id.tvBleMark, R.drawable.lit_ble_item_bg_0);
            // The row's alpha goes from 0.7 to 1 over 500 ms, and with a repeat count of 2 this
            // plays three times, about 1.5 s in all.
            ObjectAnimator animator = ObjectAnimator.ofFloat(holder.itemView, "alpha", 0.7f, 1);
            animator.setRepeatCount(2);
            animator.setDuration(500);
            animator.start();
        } else if (itemType == 1) {
            holder.setBackgroundRes(R.id.tvBleMark, R.drawable.lit_ble_item_bg_1);
        } else {
            holder.setBackgroundRes(R.id.tvBleMark, R.drawable.lit_ble_item_bg_other);
        }

        // 根据厂商数据显示图标
        ScanRecord scanRecord = item.bluetoothScanResult.getScanRecord();
        if (scanRecord != null) {
            // getManufacturerSpecificData needs API 21, so older devices always get the default
            // icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Manufacturer id 0x4c is checked before 0x06, and the first match decides the
                // icon.
                if (scanRecord.getManufacturerSpecificData(0x4c) != null) {
                    holder.setImageResource(R.id.ivBleIcon, R.drawable.lit_ble_icon_apple);
                } else if (scanRecord.getManufacturerSpecificData(0x06) != null) {
                    holder.setImageResource(R.id.ivBleIcon, R.drawable.lit_ble_icon_ms);
                } else {
                    holder.setImageResource(R.id.ivBleIcon, R.drawable.lit_ble_icon_default);
                }
            } else {
                holder.setImageResource(R.id.ivBleIcon, R.drawable.lit_ble_icon_default);
            }
        } else {
            holder.setImageResource(R.id.ivBleIcon, R.drawable.lit_ble_icon_default);
        }
    }
}
