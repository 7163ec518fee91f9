/*
 * Captures one device's system status as a single Room row keyed by device_id: software and
 * firmware versions, hardware addresses, network and connection flags, playback position, battery,
 * temperature, brightness and uptime. Four connection flags are Boolean fields stored through
 * BooleanIntConverter, and several primitive int columns carry SQL defaults. Four fields are
 * @Ignore and are never stored: the Wi-Fi P2P address, the display counts, the attached
 * HeatFilmInfo and the AppConfig, so they stay null on an object read from the table until a
 * caller sets them. The heat film state lives in its own table under the same device id.
 */
package com.rallabex.epd.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.rallabex.epd.entity.AppConfig;
import com.rallabex.epd.entity.DisplayCount;

import converter.BooleanIntConverter;

/**
 * 系统状态表
 */
@Entity(tableName = "system_status_info", indices = @Index(value = "device_id"))
public class SystemStatusInfo {

    /**
     * 设备ID
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "device_id")
    private String deviceId;

    /**
     * 完整APP版本
     */
    @ColumnInfo(name = "full_app_version")
    private String fullAppVersion;

    /**
     * APP版本
     */
    @ColumnInfo(name = "app_version")
    private String appVersion;

    /**
     * 固件版本
     */
    @ColumnInfo(name = "fw_version")
    private String fwVersion;

    /**
     * 系统固件版本
     */
    @ColumnInfo(name = "system_firmware_version")
    private String systemFirmwareVersion;

    /**
     * Android版本
     */
    @ColumnInfo(name = "android_version")
    private String androidVersion;

    /**
     * MCU软件版本
     */
    @ColumnInfo(name = "mcu_version")
    private String mcuVersion;

    /**
     * WBF驱动版本
     */
    @ColumnInfo(name = "wbf_version")
    private String wbfVersion;

    /**
     * 系统序列号
     */
    @ColumnInfo(name = "system_serial")
    private String systemSerial;

    /**
     * 蓝牙地址
     */
    @ColumnInfo(name = "bluetooth_address")
    private String bluetoothAddress;

    /**
     * WiFi地址
     */
    @ColumnInfo(name = "wifi_address")
    private String wifiAddress;

    /**
     * WiFi P2P 地址
     */
    @Ignore
    private String wifiP2pAddress;

    /**
     * 当前使用的网络类型
     */
    @ColumnInfo(name = "network_type")
    private Integer networkType;

    /**
     * IP地址
     */
    @ColumnInfo(name = "ip_address")
    private String ipAddress;

    /**
     * 网络已连接
     */
    @ColumnInfo(name = "network_connected")
    @TypeConverters(value = {BooleanIntConverter.class})
    private Boolean networkConnected;

    /**
     * MQTT 已连接
     */
    @ColumnInfo(name = "mqtt_connected")
    @TypeConverters(value = {BooleanIntConverter.class})
    private Boolean mqttConnected;

    /**
     * OTG状态
     */
    @ColumnInfo(name = "otg_status")
    private Integer otgStatus;

    /**
     * MCU 已连接
     */
    @ColumnInfo(name = "mcu_connected")
    @TypeConverters(value = {BooleanIntConverter.class})
    private Boolean mcuConnected;

    /**
     * T1000 已连接
     */
    @ColumnInfo(name = "t1000_connected")
    @TypeConverters(value = {BooleanIntConverter.class})
    private Boolean t1000Connected;

    /**
     * WiFi连接速度
     */
    @ColumnInfo(name = "wifi_link_speed", defaultValue = "0")
    private int wifiLinkSpeed;

    /**
     * 已连接WiFi
     */
    @ColumnInfo(name = "wifi_name")
    private String wifiName;

    /**
     * Wi-Fi 信号强度
     */
    @ColumnInfo(name = "wifi_rssi", defaultValue = "0")
    private int wifiRssi;

    /**
     * 播放模式
     */
    @ColumnInfo(name = "play_mode")
    private Integer playMode;

    /**
     * 当前播放序号
     */
    @ColumnInfo(name = "current_play_index")
    private Integer currentPlayIndex;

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
     * 温度
     */
    @ColumnInfo(name = "temperature")
    private Integer temperature;

    /**
     * 亮度等级
     */
    @ColumnInfo(name = "brightness_level", defaultValue = "1")
    private int brightnessLevel;

    /**
     * 运行时长
     */
    @ColumnInfo(name = "up_time")
    private Long upTime;

    /**
     * 屏幕显示次数
     */
    @Ignore
    private DisplayCount displayCount;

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

    /**
     * 加热膜状态
     */
    @Ignore
    public HeatFilmInfo heatFilmInfo;

    /**
     * APP配置信息
     */
    @Ignore
    private AppConfig appConfig;

    public String getAndroidVersion() {
        return androidVersion;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * The column default of 0 matches the Java default, so an unset level reads as 0 both in
     * memory and in the table.
     */
    public int getBatteryLevel() {
        return batteryLevel;
    }

    /**
     * The column default is -1, but it applies only to SQL inserts that omit battery_status; a
     * Room entity insert writes the field, so a new object never given a status stores 0, not -1.
     */
    public int getBatteryStatus() {
        return batteryStatus;
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    /**
     * Same pattern as battery status: the column default of 1 is seen only by inserts that skip
     * the column, while an untouched field holds 0 and Room writes 0.
     */
    public int getBrightnessLevel() {
        return brightnessLevel;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Integer getCurrentPlayIndex() {
        return currentPlayIndex;
    }

    /**
     * Primary key, so the table holds at most one row per device; the column is NOT NULL, so
     * inserting with a null id fails with a constraint error.
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Ignored by Room like wifiP2pAddress; a DisplayCount is attached only in memory and is null
     * on rows read from the table.
     */
    public DisplayCount getDisplayCount() {
        return displayCount;
    }

    public String getFullAppVersion() {
        return fullAppVersion;
    }

    public String getFwVersion() {
        return fwVersion;
    }

    public HeatFilmInfo getHeatFilmInfo() {
        return heatFilmInfo;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    /**
     * Boxed Boolean stored via BooleanIntConverter, as are the network, MQTT and T1000 flags; a
     * fresh object returns null, which is distinct from false, and unboxing it in a plain
     * condition throws NullPointerException.
     */
    public Boolean getMcuConnected() {
        return mcuConnected;
    }

    public String getMcuVersion() {
        return mcuVersion;
    }

    public Boolean getMqttConnected() {
        return mqttConnected;
    }

    public Boolean getNetworkConnected() {
        return networkConnected;
    }

    public Integer getNetworkType() {
        return networkType;
    }

    public Integer getOtgStatus() {
        return otgStatus;
    }

    public Integer getPlayMode() {
        return playMode;
    }

    public String getRemark() {
        return remark;
    }

    public String getSystemFirmwareVersion() {
        return systemFirmwareVersion;
    }

    public String getSystemSerial() {
        return systemSerial;
    }

    public Boolean getT1000Connected() {
        return t1000Connected;
    }

    public Integer getTemperature() {
        return temperature;
    }

    public Long getUpTime() {
        return upTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public String getWbfVersion() {
        return wbfVersion;
    }

    public String getWifiAddress() {
        return wifiAddress;
    }

    public int getWifiLinkSpeed() {
        return wifiLinkSpeed;
    }

    public String getWifiName() {
        return wifiName;
    }

    /**
     * Not persisted: Room ignores this field, so after a query it is null even if a value was set
     * before saving.
     */
    public String getWifiP2pAddress() {
        return wifiP2pAddress;
    }

    /**
     * Primitive int with column default 0; because it cannot be null, a 0 here cannot be told
     * apart from a reading that was never set.
     */
    public int getWifiRssi() {
        return wifiRssi;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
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

    public void setBrightnessLevel(int brightnessLevel) {
        this.brightnessLevel = brightnessLevel;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCurrentPlayIndex(Integer currentPlayIndex) {
        this.currentPlayIndex = currentPlayIndex;
    }

    /**
     * Sets the primary key; changing it on a loaded object and saving through Room targets a
     * different row rather than renaming the existing one.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDisplayCount(DisplayCount displayCount) {
        this.displayCount = displayCount;
    }

    public void setFullAppVersion(String fullAppVersion) {
        this.fullAppVersion = fullAppVersion;
    }

    public void setFwVersion(String fwVersion) {
        this.fwVersion = fwVersion;
    }

    /**
     * Stores the reference as given; nothing here compares the attached object's deviceId with
     * this row's, so a HeatFilmInfo for another device can be attached.
     */
    public void setHeatFilmInfo(HeatFilmInfo heatFilmInfo) {
        this.heatFilmInfo = heatFilmInfo;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setMcuConnected(Boolean mcuConnected) {
        this.mcuConnected = mcuConnected;
    }

    public void setMcuVersion(String mcuVersion) {
        this.mcuVersion = mcuVersion;
    }

    public void setMqttConnected(Boolean mqttConnected) {
        this.mqttConnected = mqttConnected;
    }

    public void setNetworkConnected(Boolean networkConnected) {
        this.networkConnected = networkConnected;
    }

    public void setNetworkType(Integer networkType) {
        this.networkType = networkType;
    }

    public void setOtgStatus(Integer otgStatus) {
        this.otgStatus = otgStatus;
    }

    public void setPlayMode(Integer playMode) {
        this.playMode = playMode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSystemFirmwareVersion(String systemFirmwareVersion) {
        this.systemFirmwareVersion = systemFirmwareVersion;
    }

    public void setSystemSerial(String systemSerial) {
        this.systemSerial = systemSerial;
    }

    public void setT1000Connected(Boolean t1000Connected) {
        this.t1000Connected = t1000Connected;
    }

    public void setTemperature(Integer temperature) {
        this.temperature = temperature;
    }

    public void setUpTime(Long upTime) {
        this.upTime = upTime;
    }

    /**
     * This class never fills updateTime or createTime itself; a caller that leaves them unset
     * saves NULL in both columns.
     */
    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setWbfVersion(String wbfVersion) {
        this.wbfVersion = wbfVersion;
    }

    public void setWifiAddress(String wifiAddress) {
        this.wifiAddress = wifiAddress;
    }

    public void setWifiLinkSpeed(int wifiLinkSpeed) {
        this.wifiLinkSpeed = wifiLinkSpeed;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public void setWifiP2pAddress(String wifiP2pAddress) {
        this.wifiP2pAddress = wifiP2pAddress;
    }

    public void setWifiRssi(int wifiRssi) {
        this.wifiRssi = wifiRssi;
    }
}
