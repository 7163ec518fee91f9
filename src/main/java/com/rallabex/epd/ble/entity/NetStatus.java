/*
 * Plain holder for a single connection flag, false until set.
 */
package com.rallabex.epd.ble.entity;

public class NetStatus {
    public boolean connect;
}
