/*
 * Holds the latest reported state of a device's heating film as one Room row per device, keyed by
 * device_id, with nullable sensor readings, mode, control state and timestamps. Two extra fields,
 * the heating elapsed time and a finish flag, are marked @Ignore and live only on the in-memory
 * object, so a row loaded back from the table has them at 0 and false. Every column besides the
 * key uses a boxed type, so any of them may come back null.
 */
package com.rallabex.epd.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * 加热膜状态表
 */
@Entity(tableName = "heat_film_info", indices = @Index(value = "device_id"))
public class HeatFilmInfo {

    /**
     * 设备ID
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "device_id")
    private String deviceId;

    /**
     * 版本
     */
    @ColumnInfo(name = "version")
    private String version;

    /**
     * 运行模式
     */
    @ColumnInfo(name = "mode")
    private Integer mode;

    /**
     * 温度
     */
    @ColumnInfo(name = "temperature")
    private Integer temperature;

    /**
     * Nullable reading stored in column ntc_h; like ntcL and the other Float columns it has no
     * default, so an absent value stays NULL rather than becoming 0.
     */
    @ColumnInfo(name = "ntc_h")
    private Float ntcH;

    @ColumnInfo(name = "ntc_l")
    private Float ntcL;

    /**
     * 加热膜环境感应温度
     */
    @ColumnInfo(name = "amb")
    private Float amb;

    /**
     * 被测温度
     */
    @ColumnInfo(name = "detect_ntc")
    private Float detectNtc;

    /**
     * 被测环境温度
     */
    @ColumnInfo(name = "detect_amb")
    private Float detectAmb;

    /**
     * 控制状态
     */
    @ColumnInfo(name = "ctl")
    private Integer ctl;

    /**
     * 备注
     */
    @ColumnInfo(name = "remark")
    private String remark;

    /**
     * 修改时间
     */
    @ColumnInfo(name = "update_time")
    private Long updateTime;

    /**
     * 创建时间
     */
    @ColumnInfo(name = "create_time")
    private Long createTime;

    @Ignore
    private long heatingElapsedTime;
    @Ignore
    private boolean heatingFinish;

    public Float getAmb() {
        return amb;
    }

    public Long getCreateTime() {
        return createTime;
    }

    /**
     * Returns a boxed Integer that may be null, as do getMode and getTemperature; unboxing it into
     * an int without a check throws NullPointerException.
     */
    public Integer getCtl() {
        return ctl;
    }

    public Float getDetectAmb() {
        return detectAmb;
    }

    public Float getDetectNtc() {
        return detectNtc;
    }

    /**
     * Room requires a non-null String primary key; a second insert with the same device id hits
     * the key constraint, so each device has at most one row.
     */
    @NonNull
    public String getDeviceId() {
        return deviceId;
    }

    public long getHeatingElapsedTime() {
        return heatingElapsedTime;
    }

    public Integer getMode() {
        return mode;
    }

    public Float getNtcH() {
        return ntcH;
    }

    public Float getNtcL() {
        return ntcL;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getTemperature() {
        return temperature;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public String getVersion() {
        return version;
    }

    public boolean isHeatingFinish() {
        return heatingFinish;
    }

    public void setAmb(Float amb) {
        this.amb = amb;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCtl(Integer ctl) {
        this.ctl = ctl;
    }

    public void setDetectAmb(Float detectAmb) {
        this.detectAmb = detectAmb;
    }

    public void setDetectNtc(Float detectNtc) {
        this.detectNtc = detectNtc;
    }

    public void setDeviceId(@NonNull String deviceId) {
        this.deviceId = deviceId;
    }

    public void setHeatingElapsedTime(long heatingElapsedTime) {
        this.heatingElapsedTime = heatingElapsedTime;
    }

    public void setHeatingFinish(boolean heatingFinish) {
        this.heatingFinish = heatingFinish;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public void setNtcH(Float ntcH) {
        this.ntcH = ntcH;
    }

    public void setNtcL(Float ntcL) {
        this.ntcL = ntcL;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTemperature(Integer temperature) {
        this.temperature = temperature;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
