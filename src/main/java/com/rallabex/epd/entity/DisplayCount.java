/*
 * Holds four long counters about screen display and running time, each exposed through a plain
 * getter and setter with no checks or derived values. A new instance starts with all of them at 0.
 */
package com.rallabex.epd.entity;

public class DisplayCount {
    private long displayScreenCountTime;
    private long displayScreenSinceLast;
    private long upTime;
    private long usedSinceLastCharge;

    public long getDisplayScreenCountTime() {
        return displayScreenCountTime;
    }

    public long getDisplayScreenSinceLast() {
        return displayScreenSinceLast;
    }

    public long getUpTime() {
        return upTime;
    }

    public long getUsedSinceLastCharge() {
        return usedSinceLastCharge;
    }

    public void setDisplayScreenCountTime(long displayScreenCountTime) {
        this.displayScreenCountTime = displayScreenCountTime;
    }

    public void setDisplayScreenSinceLast(long displayScreenSinceLast) {
        this.displayScreenSinceLast = displayScreenSinceLast;
    }

    public void setUpTime(long upTime) {
        this.upTime = upTime;
    }

    public void setUsedSinceLastCharge(long usedSinceLastCharge) {
        this.usedSinceLastCharge = usedSinceLastCharge;
    }
}
