/*
 * Holds a device's replies to user-side control actions: display change, current program index,
 * front light and brightness. Every field is a plain int starting at -1, so -1 reads the same
 * whether nothing was set or the device reported -1. The accessors store and return values without
 * any range check.
 */
package com.rallabex.epd.mqtt.entity.message.response;

public class UserDeviceControlRes {
    /**
     * 是否换屏成功,1:成功
     */
    private int changeDisplayStatus = -1;

    /**
     * 当前播放的节目编号
     */
    private int currentPlayIndex = -1;

    /**
     * 是否打开前灯
     */
    private int frontLightStatus = -1;

    /**
     * 如果开启前灯，可指定前灯亮度值
     */
    private int brightnessStatus = -1;

    public int getBrightnessStatus() {
        return brightnessStatus;
    }

    public int getChangeDisplayStatus() {
        return changeDisplayStatus;
    }

    public int getCurrentPlayIndex() {
        return currentPlayIndex;
    }

    public int getFrontLightStatus() {
        return frontLightStatus;
    }

    public void setBrightnessStatus(int brightnessStatus) {
        this.brightnessStatus = brightnessStatus;
    }

    public void setChangeDisplayStatus(int changeDisplayStatus) {
        this.changeDisplayStatus = changeDisplayStatus;
    }

    public void setCurrentPlayIndex(int currentPlayIndex) {
        this.currentPlayIndex = currentPlayIndex;
    }

    public void setFrontLightStatus(int frontLightStatus) {
        this.frontLightStatus = frontLightStatus;
    }
}
