/*
 * Plain holder for one day's lowest and highest temperature, filled only through the
 * three-argument constructor. The empty constructor leaves date, minTemp and maxTemp null, and
 * nothing in this class sets them later.
 */
package com.rallabex.epd.entity;

/**
 * Lowest and highest temperature of one day (date as yyyy-MM-dd).
 */
public class TemperatureCount {
    private String date;
    private Integer minTemp;
    private Integer maxTemp;

    public TemperatureCount() {
    }

    public TemperatureCount(String date, Integer minTemp, Integer maxTemp) {
        this.date = date;
        this.minTemp = minTemp;
        this.maxTemp = maxTemp;
    }

    public String getDate() {
        return date;
    }

    public Integer getMinTemp() {
        return minTemp;
    }

    public Integer getMaxTemp() {
        return maxTemp;
    }
}
