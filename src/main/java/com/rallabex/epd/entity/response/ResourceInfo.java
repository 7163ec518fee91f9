/*
 * Holds one resource's details, from its id, name, size, ratio and suffix to its file, handle and
 * compress locations and audit fields, and is the item type DeviceNewestPublishRecordContent
 * lists. It extends MultiChoiceInfo and implements Parcelable: writeToParcel writes the seventeen
 * fields declared here in an order different from their declaration order, and both the Parcel
 * constructor, used by CREATOR, and readFromParcel read in that same order.
 */
package com.rallabex.epd.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.rallabex.core.entity.MultiChoiceInfo;

public class ResourceInfo extends MultiChoiceInfo implements Parcelable {

    private String createBy;
    private String createTime;
    private String delFlag;
    private String fileUrl;
    private Long id;
    private String name;
    private String ratio;
    private String remark;
    private String relativePath;
    /**
     * Primitive long, so an unset size reads 0 and is written with writeLong, never as null.
     */
    private long size;
    private String suffix;
    private String updateBy;
    private String updateTime;

    /**
     * handleFlag is a boxed Integer, so it goes through writeValue and readValue, which keep a
     * null intact.
     */
    private Integer handleFlag;
    private String handlePath;
    private String compressUrl;
    private String compressHandlePath;

    public String getCompressHandlePath() {
        return compressHandlePath;
    }

    public String getCompressUrl() {
        return compressUrl;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public Integer getHandleFlag() {
        return handleFlag;
    }

    public String getHandlePath() {
        return handlePath;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRatio() {
        return ratio;
    }

    public String getRelativePath() {
        return relativePath;
    }

    public String getRemark() {
        return remark;
    }

    public long getSize() {
        return size;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCompressHandlePath(String compressHandlePath) {
        this.compressHandlePath = compressHandlePath;
    }

    public void setCompressUrl(String compressUrl) {
        this.compressUrl = compressUrl;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setHandleFlag(Integer handleFlag) {
        this.handleFlag = handleFlag;
    }

    public void setHandlePath(String handlePath) {
        this.handlePath = handlePath;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only fields declared in this class are written; nothing inherited from MultiChoiceInfo goes
     * into the parcel, so any inherited state is not carried across. The order, starting createBy,
     * createTime, updateBy, updateTime, remark, id, is the parcel layout, and both readers must
     * follow it exactly or every later field lands in the wrong place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createBy);
        dest.writeString(this.createTime);
        dest.writeString(this.updateBy);
        dest.writeString(this.updateTime);
        dest.writeString(this.remark);
        // id uses writeValue so a null Long survives; writeString likewise carries null strings.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        // size is written as a raw long at this position, so readers must call readLong here, not
        // readValue.
        dest.writeLong(this.size);
        dest.writeString(this.ratio);
        dest.writeString(this.relativePath);
        dest.writeString(this.fileUrl);
        dest.writeString(this.delFlag);
        dest.writeString(this.suffix);
        dest.writeValue(this.handleFlag);
        dest.writeString(this.handlePath);
        dest.writeString(this.compressUrl);
        dest.writeString(this.compressHandlePath);
    }

    /**
     * Leaves every reference field null and size 0, for callers that fill it through setters.
     */
    public ResourceInfo() {
    }

    /**
     * Refills this existing object in the same order as the constructor below, starting at the
     * parcel's current position.
     */
    public void readFromParcel(Parcel source) {
        this.createBy = source.readString();
        this.createTime = source.readString();
        this.updateBy = source.readString();
        this.updateTime = source.readString();
        this.remark = source.readString();
        // readValue returns Object, so the boxed id here and handleFlag below are cast back to
        // Long and Integer.
        this.id = (Long) source.readValue(Long.class.getClassLoader());
        this.name = source.readString();
        this.size = source.readLong();
        this.ratio = source.readString();
        this.relativePath = source.readString();
        this.fileUrl = source.readString();
        this.delFlag = source.readString();
        this.suffix = source.readString();
        this.handleFlag = (Integer) source.readValue(Integer.class.getClassLoader());
        this.handlePath = source.readString();
        this.compressUrl = source.readString();
        this.compressHandlePath = source.readString();
    }

    /**
     * Used by CREATOR.createFromParcel, including when DeviceNewestPublishRecordContent rebuilds
     * its list through createTypedArrayList.
     */
    public ResourceInfo(Parcel in) {
        this.createBy = in.readString();
        this.createTime = in.readString();
        this.updateBy = in.readString();
        this.updateTime = in.readString();
        this.remark = in.readString();
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.size = in.readLong();
        this.ratio = in.readString();
        this.relativePath = in.readString();
        this.fileUrl = in.readString();
        this.delFlag = in.readString();
        this.suffix = in.readString();
        this.handleFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.handlePath = in.readString();
        this.compressUrl = in.readString();
        this.compressHandlePath = in.readString();
    }

    /**
     * Android finds this static field by name, and DeviceNewestPublishRecordContent passes it to
     * createTypedArrayList to rebuild its data list.
     */
    public static final Parcelable.Creator<ResourceInfo> CREATOR = new Parcelable.Creator<ResourceInfo>() {
        @Override
        public ResourceInfo createFromParcel(Parcel source) {
            return new ResourceInfo(source);
        }

        @Override
        public ResourceInfo[] newArray(int size) {
            return new ResourceInfo[size];
        }
    };
}
