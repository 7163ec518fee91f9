/*
 * Maps the device_resource_info table: each row links a resource id and an optional record id to a
 * plan, with a source URL, a download status and a creation time. plan_id, resource_id and
 * download_status are indexed so rows can be looked up by any of them.
 */
package com.rallabex.epd.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(tableName = "device_resource_info", indices = {@Index("plan_id"), @Index("resource_id"), @Index("download_status"),})
public class DeviceResourceInfo {
    // autoGenerate on a boxed Long: leaving id null on insert lets SQLite assign the next rowid.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Long id;
    // planId, resourceId and createTime are primitives, so Room maps them to NOT NULL columns and
    // an unset value is stored as 0, not NULL. recordId and downloadStatus are boxed and may be
    // NULL.
    @ColumnInfo(name = "plan_id")
    private int planId;
    @ColumnInfo(name = "resource_id")
    private long resourceId;
    @ColumnInfo(name = "record_id")
    private Integer recordId;
    @ColumnInfo(name = "url")
    private String url;
    @ColumnInfo(name = "download_status")
    private Integer downloadStatus;
    @ColumnInfo(name = "create_time")
    private long createTime;
    @ColumnInfo(name = "remark")
    private String remark;

    public Long getId() {
        return id;
    }

    public int getPlanId() {
        return planId;
    }

    public long getResourceId() {
        return resourceId;
    }

    public Integer getRecordId() {
        return recordId;
    }

    public Integer getDownloadStatus() {
        return downloadStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public void setRecordId(Integer recordId) {
        this.recordId = recordId;
    }

    public void setDownloadStatus(Integer downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
