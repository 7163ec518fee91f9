package com.rallabex.epd.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Each composite index puts the device key first. SQLite can therefore use it for a lookup by
 * device_id or bluetooth_address alone, or by either one together with source_flag, but not for a
 * lookup by source_flag alone.
 */
@Entity(tableName = "epd_publish_record", indices = {
        @Index("publish_id"),
        @Index({"device_id", "source_flag"}),
        @Index({"bluetooth_address", "source_flag"})
})
public class EpdPublishRecord {
    /**
     * 主键自增
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Long id;
    /**
     * 发布id
     */
    @ColumnInfo(name = "publish_id")
    private Integer publishId;
    /**
     * 发布名称
     */
    @ColumnInfo(name = "publish_name")
    private String publishName;
    /**
     * 设备id
     */
    @ColumnInfo(name = "device_id")
    private String deviceId;
    /**
     * 蓝牙地址
     */
    @ColumnInfo(name = "bluetooth_address")
    private String bluetoothAddress;
    /**
     * 来源标志
     */
    @ColumnInfo(name = "source_flag")
    private Integer sourceFlag;
    /**
     * url
     */
    @ColumnInfo(name = "url")
    private String url;
    /**
     * 存储路径
     */
    @ColumnInfo(name = "save_path")
    private String savePath;
    /**
     * 状态
     */
    @ColumnInfo(name = "status")
    private Integer status;
    /**
     * 创建时间
     */
    @ColumnInfo(name = "create_time")
    private Long createTime;
    /**
     * data数据
     */
    @ColumnInfo(name = "data")
    private String data;
    /**
     * 备注
     */
    @ColumnInfo(name = "remark")
    private String remark;

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    // Nothing here fills in a timestamp, so createTime stays null unless the caller sets it before
    // insert.
    public Long getCreateTime() {
        return createTime;
    }

    // data is opaque TEXT; this class neither parses nor checks its content.
    public String getData() {
        return data;
    }

    public String getDeviceId() {
        return deviceId;
    }

    // Null until the row is inserted; leaving it null on insert lets SQLite assign the next id.
    public Long getId() {
        return id;
    }

    public Integer getPublishId() {
        return publishId;
    }

    public String getPublishName() {
        return publishName;
    }

    public String getRemark() {
        return remark;
    }

    public String getSavePath() {
        return savePath;
    }

    // Nullable, so a record written without a flag is not matched by a query comparing source_flag
    // to a value, since NULL equals nothing in SQL.
    public Integer getSourceFlag() {
        return sourceFlag;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        this.bluetoothAddress = bluetoothAddress;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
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

    public void setPublishId(Integer publishId) {
        this.publishId = publishId;
    }

    public void setPublishName(String publishName) {
        this.publishName = publishName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setSourceFlag(Integer sourceFlag) {
        this.sourceFlag = sourceFlag;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
