/*
 * Adds device filters by devId, devModelId and devName to the paging state inherited from BaseReq.
 */
package com.rallabex.epd.entity.request;

import androidx.annotation.NonNull;

public class DeviceQueryReq extends BaseReq {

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

    /**
     * Narrows the return type so callers get a DeviceQueryReq without casting; the cast holds
     * because Object.clone keeps the runtime class.
     */
    @Override
    public @NonNull DeviceQueryReq clone() {
        return (DeviceQueryReq) super.clone();
    }
}
