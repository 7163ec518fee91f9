/*
 * Maps one row of the Room table epd_temperature: a device id, an integer type, a date string and
 * a text payload of temperature data, plus a remark and an update timestamp. The composite index
 * on device_id, type and count_date serves queries that filter by device first, then type, then
 * date; a filter on type or date alone cannot use it.
 */
package com.rallabex.epd.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * EPD 墨水屏温度记录表
 */
@Entity(tableName = "epd_temperature", indices = {
        @Index(value = {"device_id", "type", "count_date"})
})
public class EpdTemperature {

    /**
     * 主键（自增）
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Long id;

    /**
     * 设备ID
     */
    @ColumnInfo(name = "device_id")
    private String deviceId;

    /**
     * 类型
     */
    @ColumnInfo(name = "type", defaultValue = "0")
    private int type;

    /**
     * 统计日期
     */
    @ColumnInfo(name = "count_date")
    private String countDate;

    /**
     * 温度数据
     */
    @ColumnInfo(name = "data")
    private String data;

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

    public String getCountDate() {
        return countDate;
    }

    public String getData() {
        return data;
    }

    public String getDeviceId() {
        return deviceId;
    }

    // Null until the row has been inserted; with autoGenerate, a null id tells Room to let SQLite
    // assign the next rowid, and on reads Room fills it back in through setId.
    public Long getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    // The column default of 0 is used only by SQL inserts that omit the column; a Room entity
    // insert always writes this int field, which is already 0 on a fresh object.
    public int getType() {
        return type;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    // Stored as text, so ordering and range filters on count_date compare strings, not calendar
    // dates.
    public void setCountDate(String countDate) {
        this.countDate = countDate;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
