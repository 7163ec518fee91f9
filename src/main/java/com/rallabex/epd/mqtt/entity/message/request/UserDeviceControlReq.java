/*
 * Carries the options of a user device control request, with operateType selecting the operation
 * and brightness, light power, display type and location as its values.
 */
package com.rallabex.epd.mqtt.entity.message.request;

//服务器请求设备端进行控制
public class UserDeviceControlReq {
    private int operateType = 0;
    //光源亮度
    private int brightnessLevel;
    //光源开关
    private Boolean frontLightPower;
    /**
     * Boxed like frontLightPower, so null can mean not given, while brightnessLevel, an int, reads
     * 0 when absent.
     */
    private Integer displayType;
    /**
     * Starts at -1 rather than 0, so an index never set stays apart from index 0.
     */
    private int locationIndex = -1;

    public int getBrightnessLevel() {
        return brightnessLevel;
    }

    public Integer getDisplayType() {
        return displayType;
    }

    public Boolean getFrontLightPower() {
        return frontLightPower;
    }

    public int getLocationIndex() {
        return locationIndex;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setBrightnessLevel(int brightnessLevel) {
        this.brightnessLevel = brightnessLevel;
    }

    public void setDisplayType(Integer displayType) {
        this.displayType = displayType;
    }

    public void setFrontLightPower(Boolean frontLightPower) {
        this.frontLightPower = frontLightPower;
    }

    public void setLocationIndex(int locationIndex) {
        this.locationIndex = locationIndex;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }
}
