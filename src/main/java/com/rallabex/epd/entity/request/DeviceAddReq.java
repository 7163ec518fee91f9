/*
 * Holds the values sent to add a device: its devId string, model id, display name, numeric id and
 * use scenario, each set through a plain setter with no checks.
 */
package com.rallabex.epd.entity.request;

public class DeviceAddReq {

    private String devId;
    /**
     * Boxed types let a field stay null when not set, where a primitive would default to 0.
     */
    private Integer devModelId;
    private String devName;
    private Long id;
    private Integer useScenario;

    public String getDevId() {
        return devId;
    }

    public Integer getDevModelId() {
        return devModelId;
    }

    public String getDevName() {
        return devName;
    }

    public Long getId() {
        return id;
    }

    public Integer getUseScenario() {
        return useScenario;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDevModelId(Integer devModelId) {
        this.devModelId = devModelId;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUseScenario(Integer useScenario) {
        this.useScenario = useScenario;
    }
}
