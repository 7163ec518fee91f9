/*
 * Plain data holder with public fields for an ssid, a password and a user name.
 */
package com.rallabex.epd.ble.entity;

public class NetLinkInfo {
    public String ssid;
    public String pwd;
    public String username;
}
