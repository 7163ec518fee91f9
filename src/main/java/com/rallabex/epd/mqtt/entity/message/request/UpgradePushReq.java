/*
 * Carries an upgrade push request: the file name to install, a battery type string, an int upgrade
 * type and whether to reset automatically.
 */
package com.rallabex.epd.mqtt.entity.message.request;

public class UpgradePushReq {

    /**
     * Defaults to false, and upgradeType to 0, when their setters are never called; no value is
     * checked.
     */
    private boolean autoReset;
    private String batteryType;
    private String filename;
    private int upgradeType;

    public String getBatteryType() {
        return batteryType;
    }

    public String getFilename() {
        return filename;
    }

    public int getUpgradeType() {
        return upgradeType;
    }

    public boolean isAutoReset() {
        return autoReset;
    }

    public void setAutoReset(boolean autoReset) {
        this.autoReset = autoReset;
    }

    public void setBatteryType(String batteryType) {
        this.batteryType = batteryType;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setUpgradeType(int upgradeType) {
        this.upgradeType = upgradeType;
    }
}
