package com.rallabex.epd.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import converter.BooleanIntConverter;

@Entity(tableName = "epd_device", indices = {@Index("device_id"), @Index("bluetooth_address"),})
public class EpdDevice {
    /**
     * 主键自增
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Long id;
    /**
     * 设备id
     */
    @ColumnInfo(name = "device_id")
    private String deviceId;
    /**
     * 设备名称
     */
    @ColumnInfo(name = "device_name")
    private String deviceName;
    /**
     * 设备型号id
     */
    @ColumnInfo(name = "device_model_id")
    private Long deviceModelId;
    /**
     * 设备号
     */
    @ColumnInfo(name = "device_no")
    private Integer deviceNo;
    /**
     * model
     */
    @ColumnInfo(name = "model")
    private String model;
    /**
     * 电池状态
     */
    @ColumnInfo(name = "battery_status", defaultValue = "-1")
    private int batteryStatus;
    /**
     * 电池电量
     */
    @ColumnInfo(name = "battery_level", defaultValue = "0")
    private int batteryLevel;
    /**
     * 蓝牙地址
     */
    @ColumnInfo(name = "bluetooth_address")
    private String bluetoothAddress;
    /**
     * wifi地址
     */
    @ColumnInfo(name = "wifi_p2p_address")
    private String wifiP2pAddress;
    /**
     * tx功率
     */
    @ColumnInfo(name = "tx_power")
    private Integer txPower;
    /**
     * 设备类型
     */
    @ColumnInfo(name = "type")
    private Integer type;
    /**
     * 是否有电池
     */
    @TypeConverters(BooleanIntConverter.class)
    @ColumnInfo(name = "has_battery")
    private Boolean hasBattery;
    /**
     * 是否有前灯
     */
    @TypeConverters(BooleanIntConverter.class)
    @ColumnInfo(name = "has_front_light")
    private Boolean hasFrontLight;
    /**
     * 是否有对加热模块
     */
    @TypeConverters(BooleanIntConverter.class)
    @ColumnInfo(name = "has_heat_film")
    private Boolean hasHeatFilm;
    // Added by migration4To5 without a default, so devices stored before version 5 read null here,
    // and null is distinct from false.
    @TypeConverters(BooleanIntConverter.class)
    @ColumnInfo(name = "up_and_down_key_flag")
    private Boolean upAndDownKeyFlag;
    /**
     * 应用版本
     */
    @ColumnInfo(name = "app_version")
    private String appVersion;

    /**
     * 是否有前灯打开的开关
     */
    @TypeConverters(BooleanIntConverter.class)
    @ColumnInfo(name = "front_light_switch")
    private Boolean frontLightSwitch;
    /**
     * 是否支持亮度调节
     */
    @TypeConverters(BooleanIntConverter.class)
    @ColumnInfo(name = "brightness_adjustment")
    private Boolean brightnessAdjustment;

    /**
     * 亮度级别
     */
    @ColumnInfo(name = "brightness_level", defaultValue = "1")
    private int brightnessLevel;
    /**
     * 最大亮度级别
     */
    @ColumnInfo(name = "max_brightness_level", defaultValue = "1")
    private int maxBrightnessLevel;


    /**
     * 创建时间
     */
    @ColumnInfo(name = "create_time")
    private Long createTime;
    /**
     * 更新时间
     */
    @ColumnInfo(name = "update_time")
    private Long updateTime;
    /**
     * 备注
     */
    @ColumnInfo(name = "remark")
    private String remark;

    public String getAppVersion() {
        return appVersion;
    }

    // The column is NOT NULL DEFAULT 0, so a row written without a level holds 0.
    public int getBatteryLevel() {
        return batteryLevel;
    }

    // The column default -1 applies only when a row is written without this column. An EpdDevice
    // built in Java starts at 0, and Room writes that 0, so a new object reports 0 unless
    // setBatteryStatus(-1) is called.
    public int getBatteryStatus() {
        return batteryStatus;
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Long getDeviceModelId() {
        return deviceModelId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Integer getDeviceNo() {
        return deviceNo;
    }

    // Null on an object not yet read from the table; inserting it with null lets SQLite assign the
    // id.
    public Long getId() {
        return id;
    }

    public String getModel() {
        return model;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getTxPower() {
        return txPower;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public String getWifiP2pAddress() {
        return wifiP2pAddress;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setBatteryStatus(int batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        this.bluetoothAddress = bluetoothAddress;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModelId(Long deviceModelId) {
        this.deviceModelId = deviceModelId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceNo(Integer deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTxPower(Integer txPower) {
        this.txPower = txPower;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setWifiP2pAddress(String wifiP2pAddress) {
        this.wifiP2pAddress = wifiP2pAddress;
    }

    // Null for rows from before version 5, since migration4To5 added type with no default.
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    // Tri-state: true, false, or null for devices stored before the column existed.
    public Boolean getHasBattery() {
        return hasBattery;
    }

    public void setHasBattery(Boolean hasBattery) {
        this.hasBattery = hasBattery;
    }

    public Boolean getHasFrontLight() {
        return hasFrontLight;
    }

    public void setHasFrontLight(Boolean hasFrontLight) {
        this.hasFrontLight = hasFrontLight;
    }

    public Boolean getUpAndDownKeyFlag() {
        return upAndDownKeyFlag;
    }

    public void setUpAndDownKeyFlag(Boolean upAndDownKeyFlag) {
        this.upAndDownKeyFlag = upAndDownKeyFlag;
    }

    // Added by migration5To6; null for devices stored at version 5 or earlier.
    public Boolean getFrontLightSwitch() {
        return frontLightSwitch;
    }

    public void setFrontLightSwitch(Boolean frontLightSwitch) {
        this.frontLightSwitch = frontLightSwitch;
    }

    // Added by migration8To9; null for devices stored before version 9.
    public Boolean getHasHeatFilm() {
        return hasHeatFilm;
    }

    public void setHasHeatFilm(Boolean hasHeatFilm) {
        this.hasHeatFilm = hasHeatFilm;
    }

    // Added by migration10To11 without a default, so older devices read null while their
    // brightness levels read 1.
    public Boolean getBrightnessAdjustment() {
        return brightnessAdjustment;
    }

    public void setBrightnessAdjustment(Boolean brightnessAdjustment) {
        this.brightnessAdjustment = brightnessAdjustment;
    }

    // Two paths lead to different values: a device migrated from version 10 gets 1 from the column
    // default, while a new EpdDevice inserted without calling setBrightnessLevel stores 0.
    public int getBrightnessLevel() {
        return brightnessLevel;
    }

    public void setBrightnessLevel(int brightnessLevel) {
        this.brightnessLevel = brightnessLevel;
    }

    // Nothing here keeps brightnessLevel at or below this value; both setters accept any int.
    public int getMaxBrightnessLevel() {
        return maxBrightnessLevel;
    }

    public void setMaxBrightnessLevel(int maxBrightnessLevel) {
        this.maxBrightnessLevel = maxBrightnessLevel;
    }
}
