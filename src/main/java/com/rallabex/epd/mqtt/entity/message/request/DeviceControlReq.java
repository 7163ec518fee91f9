/*
 * Carries the flags of a device control request: reboot and shutdown, cache clearing for several
 * sources, upgrade, and power or switch states. Each flag is a primitive boolean, so an instance
 * cannot express that a flag was left out. Every flag but one reads false unless set, and the
 * class itself acts on none of them.
 */
package com.rallabex.epd.mqtt.entity.message.request;

public class DeviceControlReq {
    /**
     * Primitive, unlike the Boolean in UserDeviceControlReq, so false and absent look the same to
     * readers.
     */
    private boolean allowReboot;
    private boolean appUpgrade;
    private boolean clearAppCache;
    private boolean clearCloudCache;
    private boolean clearUsbCache;
    private boolean clearWifiDirectCache;
    private boolean frontLightPower;
    private boolean otgSwitch;
    /**
     * reboot and shutdown are independent fields; nothing here stops both being true at once, so
     * any order or precedence between them lies with the code that reads them.
     */
    private boolean reboot;
    private boolean shutdown;
    private boolean t1000Power;
    /**
     * The only flag that starts true, so an instance whose setter is never called reports true
     * here while every other flag reports false.
     */
    private boolean upAndDownKeyFlag = true;

    public boolean isAllowReboot() {
        return allowReboot;
    }

    public boolean isAppUpgrade() {
        return appUpgrade;
    }

    public boolean isClearAppCache() {
        return clearAppCache;
    }

    public boolean isClearCloudCache() {
        return clearCloudCache;
    }

    public boolean isClearUsbCache() {
        return clearUsbCache;
    }

    public boolean isClearWifiDirectCache() {
        return clearWifiDirectCache;
    }

    public boolean isFrontLightPower() {
        return frontLightPower;
    }

    public boolean isOtgSwitch() {
        return otgSwitch;
    }

    public boolean isReboot() {
        return reboot;
    }

    public boolean isShutdown() {
        return shutdown;
    }

    public boolean isT1000Power() {
        return t1000Power;
    }

    public boolean isUpAndDownKeyFlag() {
        return upAndDownKeyFlag;
    }

    public void setAllowReboot(boolean allowReboot) {
        this.allowReboot = allowReboot;
    }

    public void setAppUpgrade(boolean appUpgrade) {
        this.appUpgrade = appUpgrade;
    }

    public void setClearAppCache(boolean clearAppCache) {
        this.clearAppCache = clearAppCache;
    }

    public void setClearCloudCache(boolean clearCloudCache) {
        this.clearCloudCache = clearCloudCache;
    }

    public void setClearUsbCache(boolean clearUsbCache) {
        this.clearUsbCache = clearUsbCache;
    }

    public void setClearWifiDirectCache(boolean clearWifiDirectCache) {
        this.clearWifiDirectCache = clearWifiDirectCache;
    }

    public void setFrontLightPower(boolean frontLightPower) {
        this.frontLightPower = frontLightPower;
    }

    public void setOtgSwitch(boolean otgSwitch) {
        this.otgSwitch = otgSwitch;
    }

    public void setReboot(boolean reboot) {
        this.reboot = reboot;
    }

    public void setShutdown(boolean shutdown) {
        this.shutdown = shutdown;
    }

    public void setT1000Power(boolean t1000Power) {
        this.t1000Power = t1000Power;
    }

    public void setUpAndDownKeyFlag(boolean upAndDownKeyFlag) {
        this.upAndDownKeyFlag = upAndDownKeyFlag;
    }
}
