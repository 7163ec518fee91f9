/*
 * Holds device capability and behaviour settings and moves them between Android components as a
 * Parcelable. These cover the display mode, power board, heartbeat, battery and its type, front
 * light and brightness, the up/down key flag, heat film, auto shutdown and demo mode.
 * writeToParcel writes the fields in one fixed order, and both the Parcel constructor and
 * readFromParcel read them back in that same order, so all three must change together. Booleans
 * travel as single bytes, ints as ints and batteryType as a string. The no-argument constructor
 * plus the setters build an instance directly.
 */
package com.rallabex.epd.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class AppConfig implements Parcelable {

    /**
     * Starts at 0 for an instance built with the no-argument constructor; a parcel read overwrites
     * it.
     */
    private int type = 0;

    /**
     * Starts at ScreenDisplayMode.DEFAULT's mode value rather than 0; a parcel read overwrites it.
     */
    private int screenDisplayMode = ScreenDisplayMode.DEFAULT.mode;

    private boolean hasPowerBoard;

    private boolean enableHeartbeat;

    private boolean hasBattery;

    /**
     * The only reference-typed field; Parcel.writeString and readString carry a null through
     * unchanged.
     */
    private String batteryType;

    private boolean hasFrontLight;

    private boolean autoOpenLight;

    private boolean brightnessAdjustment;

    /**
     * Travels as an int, placed between the brightnessAdjustment byte and the frontLightSwitch
     * byte in the parcel layout.
     */
    private int maxBrightnessLevel;

    private boolean frontLightSwitch;

    private boolean upAndDownKeyFlag;

    private boolean hasHeatFilm;

    private boolean autoShutdown;

    private boolean enableDemoMode = false;

    public AppConfig() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Each boolean byte counts as true when it is
     * nonzero, so the 1 or 0 written maps back exactly. Reading any field out of order would
     * misread every field after it.
     */
    public AppConfig(Parcel in) {
        type = in.readInt();
        screenDisplayMode = in.readInt();
        hasPowerBoard = in.readByte() != 0;
        enableHeartbeat = in.readByte() != 0;
        hasBattery = in.readByte() != 0;
        batteryType = in.readString();
        hasFrontLight = in.readByte() != 0;
        autoOpenLight = in.readByte() != 0;
        brightnessAdjustment = in.readByte() != 0;
        maxBrightnessLevel = in.readInt();
        frontLightSwitch = in.readByte() != 0;
        upAndDownKeyFlag = in.readByte() != 0;
        hasHeatFilm = in.readByte() != 0;
        autoShutdown = in.readByte() != 0;
        enableDemoMode = in.readByte() != 0;
    }

    public String getBatteryType() {
        return batteryType;
    }

    public int getMaxBrightnessLevel() {
        return maxBrightnessLevel;
    }

    public int getScreenDisplayMode() {
        return screenDisplayMode;
    }

    public int getType() {
        return type;
    }

    public boolean isAutoOpenLight() {
        return autoOpenLight;
    }

    public boolean isAutoShutdown() {
        return autoShutdown;
    }

    public boolean isBrightnessAdjustment() {
        return brightnessAdjustment;
    }

    public boolean isEnableDemoMode() {
        return enableDemoMode;
    }

    public boolean isEnableHeartbeat() {
        return enableHeartbeat;
    }

    public boolean isFrontLightSwitch() {
        return frontLightSwitch;
    }

    public boolean isHasBattery() {
        return hasBattery;
    }

    public boolean isHasFrontLight() {
        return hasFrontLight;
    }

    public boolean isHasHeatFilm() {
        return hasHeatFilm;
    }

    public boolean isHasPowerBoard() {
        return hasPowerBoard;
    }

    public boolean isUpAndDownKeyFlag() {
        return upAndDownKeyFlag;
    }

    /**
     * Repeats the Parcel constructor's reads on an existing instance, filling it in place. It must
     * keep the same order as writeToParcel.
     */
    public void readFromParcel(@NonNull Parcel in) {
        this.type = in.readInt();
        this.screenDisplayMode = in.readInt();
        this.hasPowerBoard = in.readByte() != 0;
        this.enableHeartbeat = in.readByte() != 0;
        this.hasBattery = in.readByte() != 0;
        this.batteryType = in.readString();
        this.hasFrontLight = in.readByte() != 0;
        this.autoOpenLight = in.readByte() != 0;
        this.brightnessAdjustment = in.readByte() != 0;
        this.maxBrightnessLevel = in.readInt();
        this.frontLightSwitch = in.readByte() != 0;
        this.upAndDownKeyFlag = in.readByte() != 0;
        this.hasHeatFilm = in.readByte() != 0;
        this.autoShutdown = in.readByte() != 0;
        this.enableDemoMode = in.readByte() != 0;
    }

    public void setAutoOpenLight(boolean autoOpenLight) {
        this.autoOpenLight = autoOpenLight;
    }

    public void setAutoShutdown(boolean autoShutdown) {
        this.autoShutdown = autoShutdown;
    }

    public void setBatteryType(String batteryType) {
        this.batteryType = batteryType;
    }

    public void setBrightnessAdjustment(boolean brightnessAdjustment) {
        this.brightnessAdjustment = brightnessAdjustment;
    }

    public void setEnableDemoMode(boolean enableDemoMode) {
        this.enableDemoMode = enableDemoMode;
    }

    public void setEnableHeartbeat(boolean enableHeartbeat) {
        this.enableHeartbeat = enableHeartbeat;
    }

    public void setFrontLightSwitch(boolean frontLightSwitch) {
        this.frontLightSwitch = frontLightSwitch;
    }

    public void setHasBattery(boolean hasBattery) {
        this.hasBattery = hasBattery;
    }

    public void setHasFrontLight(boolean hasFrontLight) {
        this.hasFrontLight = hasFrontLight;
    }

    public void setHasHeatFilm(boolean hasHeatFilm) {
        this.hasHeatFilm = hasHeatFilm;
    }

    public void setHasPowerBoard(boolean hasPowerBoard) {
        this.hasPowerBoard = hasPowerBoard;
    }

    public void setMaxBrightnessLevel(int maxBrightnessLevel) {
        this.maxBrightnessLevel = maxBrightnessLevel;
    }

    public void setScreenDisplayMode(int screenDisplayMode) {
        this.screenDisplayMode = screenDisplayMode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpAndDownKeyFlag(boolean upAndDownKeyFlag) {
        this.upAndDownKeyFlag = upAndDownKeyFlag;
    }

    @NonNull
    @Override
    public String toString() {
        return "AppConfig{" +
                "type=" + type +
                ", screenDisplayMode=" + screenDisplayMode +
                ", hasPowerBoard=" + hasPowerBoard +
                ", enableHeartbeat=" + enableHeartbeat +
                ", hasBattery=" + hasBattery +
                ", batteryType='" + batteryType + '\'' +
                ", hasFrontLight=" + hasFrontLight +
                ", autoOpenLight=" + autoOpenLight +
                ", frontLightSwitch=" + frontLightSwitch +
                ", upAndDownKeyFlag=" + upAndDownKeyFlag +
                ", hasHeatFilm=" + hasHeatFilm +
                ", autoShutdown=" + autoShutdown +
                ", enableDemoMode=" + enableDemoMode +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The layout runs as follows: type and screenDisplayMode as ints, then hasPowerBoard,
     * enableHeartbeat and hasBattery as 1-or-0 bytes, then batteryType as a string. Three light
     * bytes follow, then maxBrightnessLevel as an int, then five more bytes ending with
     * enableDemoMode. The flags argument is not used.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.screenDisplayMode);
        dest.writeByte((byte) (this.hasPowerBoard ? 1 : 0));
        dest.writeByte((byte) (this.enableHeartbeat ? 1 : 0));
        dest.writeByte((byte) (this.hasBattery ? 1 : 0));
        dest.writeString(this.batteryType);
        dest.writeByte((byte) (this.hasFrontLight ? 1 : 0));
        dest.writeByte((byte) (this.autoOpenLight ? 1 : 0));
        dest.writeByte((byte) (this.brightnessAdjustment ? 1 : 0));
        dest.writeInt(this.maxBrightnessLevel);
        dest.writeByte((byte) (this.frontLightSwitch ? 1 : 0));
        dest.writeByte((byte) (this.upAndDownKeyFlag ? 1 : 0));
        dest.writeByte((byte) (this.hasHeatFilm ? 1 : 0));
        dest.writeByte((byte) (this.autoShutdown ? 1 : 0));
        dest.writeByte((byte) (this.enableDemoMode ? 1 : 0));
    }

    /**
     * Android reads this static CREATOR field to unmarshal an AppConfig. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of the requested size
     * filled with nulls.
     */
    public static final Creator<AppConfig> CREATOR = new Creator<AppConfig>() {
        @Override
        public AppConfig createFromParcel(Parcel in) {
            return new AppConfig(in);
        }

        @Override
        public AppConfig[] newArray(int size) {
            return new AppConfig[size];
        }
    };
}
