/*
 * Carries one heat film parameter request: which operation it is, three float values and two
 * switches.
 */
package com.rallabex.epd.mqtt.entity.message.request;

public class HeatFilmParamsReq {
    /**
     * Values for operateType; since that field starts at 0, an instance whose type is never set
     * reads as TYPE_TEMP_SET.
     */
    public static final int TYPE_HEAT_ENABLE = 2;
    public static final int TYPE_TEMP_SET = 0;
    public static final int TYPE_WORK_MODE_SELECT = 1;

    /**
     * Floats stored as given, with no range or ordering check between ntcH and ntcL.
     */
    private float amb;
    private int operateType;
    private float ntcH;
    private float ntcL;
    /**
     * Primitive booleans, so false cannot be told from a value that was never set.
     */
    private boolean workMode;
    private boolean heatEnable;

    public float getAmb() {
        return amb;
    }

    public float getNtcH() {
        return ntcH;
    }

    public float getNtcL() {
        return ntcL;
    }

    public int getOperateType() {
        return operateType;
    }

    public boolean isHeatEnable() {
        return heatEnable;
    }

    public boolean isWorkMode() {
        return workMode;
    }

    public void setAmb(float amb) {
        this.amb = amb;
    }

    public void setHeatEnable(boolean heatEnable) {
        this.heatEnable = heatEnable;
    }

    public void setNtcH(float ntcH) {
        this.ntcH = ntcH;
    }

    public void setNtcL(float ntcL) {
        this.ntcL = ntcL;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public void setWorkMode(boolean workMode) {
        this.workMode = workMode;
    }
}
