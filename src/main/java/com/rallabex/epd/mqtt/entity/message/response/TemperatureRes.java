/*
 * Groups TemperatureCount entries for one device under a date string. The accessors store and
 * return the list reference exactly as given, so the caller and this object share one list. Every
 * field stays null until its setter is called.
 */
package com.rallabex.epd.mqtt.entity.message.response;

import com.rallabex.epd.entity.TemperatureCount;

import java.util.List;

public class TemperatureRes {
    private String countDate;
    private String deviceId;
    private List<TemperatureCount> temperatureList;

    public String getCountDate() {
        return countDate;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public List<TemperatureCount> getTemperatureList() {
        return temperatureList;
    }

    public void setCountDate(String countDate) {
        this.countDate = countDate;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setTemperatureList(List<TemperatureCount> temperatureList) {
        this.temperatureList = temperatureList;
    }
}
