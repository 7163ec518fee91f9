/*
 * A mutable data holder for one publish record, pairing a device (id, name, model id and name)
 * with a plan (id and name) plus an id, status and audit fields. Every field is read and written
 * only through plain getters and setters, with no checks or conversion. The int fields read 0
 * until set, so a 0 cannot be told apart from a value never supplied.
 */
package com.rallabex.epd.entity.response;

public class ResourcesPublishRecord {
    /**
     * Typed as Object, so it holds whatever value is assigned, including null, with no conversion;
     * the same holds for descs, remark, updateBy and updateTime.
     */
    private Object createBy;

    /**
     * Kept as a String, unlike the Object-typed updateTime, so the time is stored as the given
     * text in whatever format it arrives.
     */
    private String createTime;

    private Object descs;

    private String devId;


    private int devModelId;

    private String devModelName;

    private String devName;

    private int id;

    private int planId;

    private String planName;

    private Object remark;

    /**
     * Plain int with no range check; any value is stored as given.
     */
    private int status;

    private Object updateBy;

    private Object updateTime;

    public Object getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Object getDescs() {
        return descs;
    }

    public String getDevId() {
        return devId;
    }

    public int getDevModelId() {
        return devModelId;
    }

    public String getDevModelName() {
        return devModelName;
    }

    public String getDevName() {
        return devName;
    }

    public int getId() {
        return id;
    }

    public int getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public Object getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescs(Object descs) {
        this.descs = descs;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDevModelId(int devModelId) {
        this.devModelId = devModelId;
    }

    public void setDevModelName(String devModelName) {
        this.devModelName = devModelName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }
}
