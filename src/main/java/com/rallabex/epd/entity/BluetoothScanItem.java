/*
 * Tags a Bluetooth ScanResult with a list item type: normal (-1, the default), target (0) or
 * similarity (1).
 */
package com.rallabex.epd.entity;

import scan.ScanResult;

public class BluetoothScanItem {
    public static final int ITEM_NORMAL = -1;
    public static final int ITEM_TARGET = 0;
    public static final int ITEM_SIMILARITY = 1;

    public int itemType = ITEM_NORMAL;
    public ScanResult bluetoothScanResult;
}
