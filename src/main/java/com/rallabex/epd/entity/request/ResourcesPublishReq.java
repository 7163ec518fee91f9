/*
 * Holds what is sent to publish resources to one device: the devId, a name, the ids of the
 * materials and an interval time.
 */
package com.rallabex.epd.entity.request;

import java.util.List;

public class ResourcesPublishReq {

    private String devId;
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int intervalTime;
    private List<Long> materialIds;
    private String name;

    public String getDevId() {
        return devId;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public List<Long> getMaterialIds() {
        return materialIds;
    }

    public String getName() {
        return name;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setMaterialIds(List<Long> materialIds) {
        // Stores the caller's list itself, so later changes to that list show in this request.
        this.materialIds = materialIds;
    }

    public void setName(String name) {
        this.name = name;
    }
}
