/*
 * Holds one device's details, from its ids, name and model to status, ratio, splicing layout, apk
 * version and bluetooth address, and carries them between Android components as a Parcelable.
 * writeToParcel writes all sixteen fields in one fixed order, and both the Parcel constructor,
 * used by CREATOR, and readFromParcel read them back in that order, so the three must change
 * together. Boxed fields go through writeValue and readValue so null survives.
 */
package com.rallabex.epd.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceInfo implements Parcelable {

    private Long id;
    private String devId;
    private String passwordHash;
    private String devName;
    private Long devModelId;
    private String devModelName;
    private Integer status;
    private String delFlag;
    /**
     * Primitive int, so it reads 0 until set and is never null, unlike the boxed fields around it.
     */
    private int useScenario;

    private String ratio;
    private Integer isSplicing;
    /**
     * 拼接屏行
     */
    private Integer splicingRow;
    /**
     * 拼接屏列
     */
    private Integer splicingColumn;

    /**
     * useScenarioStr is a separate text field; no code here derives it from useScenario, so the
     * two can differ.
     */
    private String useScenarioStr;
    private String apkVersion;
    private String bluetoothAddress;

    public String getApkVersion() {
        return apkVersion;
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getDevId() {
        return devId;
    }


    public Long getDevModelId() {
        return devModelId;
    }

    public String getDevModelName() {
        return devModelName;
    }

    public String getDevName() {
        return devName;
    }

    public Long getId() {
        return id;
    }

    public String getPasswordHash() {
        return passwordHash;
    }

    public String getRatio() {
        return ratio;
    }

    public Integer getSplicingColumn() {
        return splicingColumn;
    }

    public Integer getSplicingRow() {
        return splicingRow;
    }

    public Integer getStatus() {
        return status;
    }

    public int getUseScenario() {
        return useScenario;
    }

    public String getUseScenarioStr() {
        return useScenarioStr;
    }

    /**
     * Returns the boxed Integer, which may be null, rather than a boolean; callers unboxing it
     * must handle null.
     */
    public Integer isSplicing() {
        return isSplicing;
    }

    public void setApkVersion(String apkVersion) {
        this.apkVersion = apkVersion;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        this.bluetoothAddress = bluetoothAddress;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDevModelId(Long devModelId) {
        this.devModelId = devModelId;
    }

    public void setDevModelName(String devModelName) {
        this.devModelName = devModelName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPasswordHash(String passwordHash) {
        this.passwordHash = passwordHash;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setSplicing(Integer splicing) {
        isSplicing = splicing;
    }

    public void setSplicingColumn(Integer splicingColumn) {
        this.splicingColumn = splicingColumn;
    }

    public void setSplicingRow(Integer splicingRow) {
        this.splicingRow = splicingRow;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUseScenario(int useScenario) {
        this.useScenario = useScenario;
    }

    public void setUseScenarioStr(String useScenarioStr) {
        this.useScenarioStr = useScenarioStr;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the parcel layout: readers get fields only by position, so adding,
     * removing or reordering a line without the same change in both readers shifts every later
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag before the value, so a null Long or Integer reads back as
        // null; writeString also carries null.
        dest.writeValue(id);
        dest.writeString(devId);
        dest.writeString(passwordHash);
        dest.writeString(devName);
        dest.writeValue(devModelId);
        dest.writeString(devModelName);
        dest.writeValue(status);
        dest.writeString(delFlag);
        // writeInt has no null marker, which is why only the primitive useScenario uses it.
        dest.writeInt(useScenario);
        dest.writeString(ratio);
        dest.writeValue(isSplicing);
        dest.writeValue(splicingRow);
        dest.writeValue(splicingColumn);
        dest.writeString(useScenarioStr);
        dest.writeString(apkVersion);
        dest.writeString(bluetoothAddress);
    }

    /**
     * Leaves every reference field null and useScenario 0, for callers that fill the object
     * through setters.
     */
    public DeviceInfo() {
    }

    /**
     * Refills this existing object in the same order as the constructor below; it reads from the
     * parcel's current position, so that position must be where writeToParcel's output begins.
     */
    public void readFromParcel(Parcel source) {
        // readValue returns Object, so each boxed field is cast back to the type its writeValue
        // call stored.
        this.id = (Long) source.readValue(Long.class.getClassLoader());
        this.devId = source.readString();
        this.passwordHash = source.readString();
        this.devName = source.readString();
        this.devModelId = (Long) source.readValue(Long.class.getClassLoader());
        this.devModelName = source.readString();
        this.status = (Integer) source.readValue(Integer.class.getClassLoader());
        this.delFlag = source.readString();
        this.useScenario = source.readInt();
        this.ratio = source.readString();
        this.isSplicing = (Integer) source.readValue(Integer.class.getClassLoader());
        this.splicingRow = (Integer) source.readValue(Integer.class.getClassLoader());
        this.splicingColumn = (Integer) source.readValue(Integer.class.getClassLoader());
        this.useScenarioStr = source.readString();
        this.apkVersion = source.readString();
        this.bluetoothAddress = source.readString();
    }

    /**
     * Used by CREATOR.createFromParcel to build a new object from a parcel written by
     * writeToParcel.
     */
    public DeviceInfo(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.devId = in.readString();
        this.passwordHash = in.readString();
        this.devName = in.readString();
        this.devModelId = (Long) in.readValue(Long.class.getClassLoader());
        this.devModelName = in.readString();
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.delFlag = in.readString();
        this.useScenario = in.readInt();
        this.ratio = in.readString();
        this.isSplicing = (Integer) in.readValue(Integer.class.getClassLoader());
        this.splicingRow = (Integer) in.readValue(Integer.class.getClassLoader());
        this.splicingColumn = (Integer) in.readValue(Integer.class.getClassLoader());
        this.useScenarioStr = in.readString();
        this.apkVersion = in.readString();
        this.bluetoothAddress = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild DeviceInfo objects, and arrays of them,
     * from a parcel.
     */
    public static final Parcelable.Creator<DeviceInfo> CREATOR = new Parcelable.Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel source) {
            return new DeviceInfo(source);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };
}
