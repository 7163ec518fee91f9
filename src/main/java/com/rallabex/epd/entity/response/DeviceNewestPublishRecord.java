/*
 * Holds a device's latest publish record: its id, name, delFlag, audit fields and content, kept
 * both as the raw content string and as a structured DeviceNewestPublishRecordContent. Unlike that
 * content type it is not Parcelable, and nothing here links the two content fields, so setting one
 * leaves the other unchanged.
 */
package com.rallabex.epd.entity.response;

public class DeviceNewestPublishRecord {

    private String content;
    private String createBy;
    /**
     * createTime, remark, updateBy and updateTime are typed Object, so they hold whatever value is
     * set; callers must check the runtime type before casting.
     */
    private Object createTime;
    private String delFlag;
    private DeviceNewestPublishRecordContent deviceNewestPublishRecordContent;
    /**
     * Primitive int, so an unset id reads 0 rather than null.
     */
    private int id;
    private String name;
    private Object remark;
    private Object updateBy;
    private Object updateTime;

    public String getContent() {
        return content;
    }

    public String getCreateBy() {
        return createBy;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public DeviceNewestPublishRecordContent getDeviceNewestPublishRecordContent() {
        return deviceNewestPublishRecordContent;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Object getRemark() {
        return remark;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setDeviceNewestPublishRecordContent(DeviceNewestPublishRecordContent deviceNewestPublishRecordContent) {
        this.deviceNewestPublishRecordContent = deviceNewestPublishRecordContent;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }
}
