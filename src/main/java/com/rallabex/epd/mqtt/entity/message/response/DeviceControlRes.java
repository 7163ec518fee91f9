/*
 * Holds a device's replies to control commands, one status per action. The Integer fields stay
 * null until set, while the int fields start at -1. This means an int status of -1 can mean either
 * "never set" or "reported -1". The otg status is the one mix of the two: it is stored as an
 * Integer, but its getter returns an int with null mapped to -1. toString joins every raw field
 * into one brace-wrapped key=value text.
 */
package com.rallabex.epd.mqtt.entity.message.response;

public class DeviceControlRes {
    /**
     * 清空应用缓存,1:执行成功
     */
    private Integer clearAppCacheStatus;

    /**
     * 应用升级,1:执行成功
     */
    private Integer appUpgradeStatus;

    /**
     * 清空云端缓存,1:执行成功
     */
    private Integer clearCloudCacheStatus;

    /**
     * 清空usb文件,1:执行成功
     */
    private Integer clearUsbCacheStatus;

    /**
     * 清除WiFi缓存,1:执行成功
     */
    private Integer clearWifiDirectStatus;

    /**
     * 上下键功能开关，1->开启，0->关闭
     */
    private Integer upAndDownKeyStatus;

    /**
     * otg开关,1:开启;0:关闭
     */
    private Integer otgSwitchStatus;

    /**
     * 开关T1000，1:开，-1：关，0：重启
     */
    private int t1000PowerStatus = -1;

    /**
     * 前灯，1：亮，-1：黑
     */
    private int frontLightStatus = -1;

    /**
     * 开关机
     */
    private int shutdownStatus = -1;

    /**
     * 重启,1:执行成功
     */
    private int rebootStatus = -1;

    /**
     * 允许重启设备,1:执行成功
     */
    private int allowRebootStatus = -1;

    /**
     * Stays -1 from its initializer until setAllowRebootStatus is called.
     */
    public int getAllowRebootStatus() {
        return allowRebootStatus;
    }

    /**
     * Returns null when no upgrade status was recorded, and unboxing that null into an int throws
     * NullPointerException.
     */
    public Integer getAppUpgradeStatus() {
        return appUpgradeStatus;
    }

    public Integer getClearAppCacheStatus() {
        return clearAppCacheStatus;
    }

    public Integer getClearCloudCacheStatus() {
        return clearCloudCacheStatus;
    }

    public Integer getClearUsbCacheStatus() {
        return clearUsbCacheStatus;
    }

    public Integer getClearWifiDirectStatus() {
        return clearWifiDirectStatus;
    }

    public int getFrontLightStatus() {
        return frontLightStatus;
    }

    /**
     * Unlike the other Integer getters, this maps null to -1 so the result is always a plain int:
     * never set gives -1, set to 1 gives 1.
     */
    public int getOtgSwitchStatus() {
        return otgSwitchStatus == null ? -1 : otgSwitchStatus;
    }

    public int getRebootStatus() {
        return rebootStatus;
    }

    public int getShutdownStatus() {
        return shutdownStatus;
    }

    /**
     * Defaults to -1. Here 0 is a real reported value (restart per the field comment), not an
     * unset marker.
     */
    public int getT1000PowerStatus() {
        return t1000PowerStatus;
    }

    public Integer getUpAndDownKeyStatus() {
        return upAndDownKeyStatus;
    }

    public void setAllowRebootStatus(int allowRebootStatus) {
        this.allowRebootStatus = allowRebootStatus;
    }

    public void setAppUpgradeStatus(Integer appUpgradeStatus) {
        this.appUpgradeStatus = appUpgradeStatus;
    }

    public void setClearAppCacheStatus(Integer clearAppCacheStatus) {
        this.clearAppCacheStatus = clearAppCacheStatus;
    }

    public void setClearCloudCacheStatus(Integer clearCloudCacheStatus) {
        this.clearCloudCacheStatus = clearCloudCacheStatus;
    }

    public void setClearUsbCacheStatus(Integer clearUsbCacheStatus) {
        this.clearUsbCacheStatus = clearUsbCacheStatus;
    }

    public void setClearWifiDirectStatus(Integer clearWifiDirectStatus) {
        this.clearWifiDirectStatus = clearWifiDirectStatus;
    }

    public void setFrontLightStatus(int frontLightStatus) {
        this.frontLightStatus = frontLightStatus;
    }

    /**
     * Takes an int and autoboxes it, so once called the field cannot return to null through this
     * class.
     */
    public void setOtgSwitchStatus(int otgSwitchStatus) {
        this.otgSwitchStatus = otgSwitchStatus;
    }

    public void setRebootStatus(int rebootStatus) {
        this.rebootStatus = rebootStatus;
    }

    public void setShutdownStatus(int shutdownStatus) {
        this.shutdownStatus = shutdownStatus;
    }

    public void setT1000PowerStatus(int t1000PowerStatus) {
        this.t1000PowerStatus = t1000PowerStatus;
    }

    /**
     * Accepts null, which puts the field back into its unset state.
     */
    public void setUpAndDownKeyStatus(Integer upAndDownKeyStatus) {
        this.upAndDownKeyStatus = upAndDownKeyStatus;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so an unset otgSwitchStatus shows as null here even though its
        // getter returns -1. A fresh object gives {clearAppCacheStatus=null, ...,
        // otgSwitchStatus=null, t1000PowerStatus=-1, ..., allowRebootStatus=-1}.
        return "{" +
                "clearAppCacheStatus=" + clearAppCacheStatus +
                ", appUpgradeStatus=" + appUpgradeStatus +
                ", clearCloudCacheStatus=" + clearCloudCacheStatus +
                ", clearUsbCacheStatus=" + clearUsbCacheStatus +
                ", clearWifiDirectStatus=" + clearWifiDirectStatus +
                ", upAndDownKeyStatus=" + upAndDownKeyStatus +
                ", otgSwitchStatus=" + otgSwitchStatus +
                ", t1000PowerStatus=" + t1000PowerStatus +
                ", frontLightStatus=" + frontLightStatus +
                ", shutdownStatus=" + shutdownStatus +
                ", rebootStatus=" + rebootStatus +
                ", allowRebootStatus=" + allowRebootStatus +
                '}';
    }
}
