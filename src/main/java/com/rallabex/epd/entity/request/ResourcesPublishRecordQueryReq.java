/*
 * Adds filters by devId, devModelId and devName to the paging state inherited from BaseReq.
 */
package com.rallabex.epd.entity.request;

/**
 * Unlike DeviceQueryReq there is no clone override here, so clone still returns Object and callers
 * must cast it.
 */
public class ResourcesPublishRecordQueryReq extends BaseReq {

    private String devId;
    private Long devModelId;
    private String devName;

    public String getDevId() {
        return devId;
    }

    public Long getDevModelId() {
        return devModelId;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDevModelId(Long devModelId) {
        this.devModelId = devModelId;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }
}
