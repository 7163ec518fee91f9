/*
 * Holds download links for upgrade files in five String arrays, one per kind: direct files,
 * firmware, two mcu images and waveform files. Each array is stored and returned by reference
 * without copying. Any kind that was never set stays null, so a reader should check for null
 * before iterating.
 */
package com.rallabex.epd.mqtt.entity.message.response;

public class UpgradeFileRes {
    /**
     * direct文件链接
     */
    private String[] direct;

    /**
     * 升级文件链接
     */
    private String[] firmware;

    /**
     * mcu_31.sp
     */
    private String[] mcu31sp;

    /**
     * mcu_41.sp
     */
    private String[] mcu41sp;

    /**
     * 波形文件链接
     */
    private String[] waveform;

    public String[] getDirect() {
        return direct;
    }

    public String[] getFirmware() {
        return firmware;
    }

    public String[] getMcu31sp() {
        return mcu31sp;
    }

    public String[] getMcu41sp() {
        return mcu41sp;
    }

    public String[] getWaveform() {
        return waveform;
    }

    public void setDirect(String[] direct) {
        this.direct = direct;
    }

    public void setFirmware(String[] firmware) {
        this.firmware = firmware;
    }

    public void setMcu31sp(String[] mcu31Sp) {
        this.mcu31sp = mcu31Sp;
    }

    public void setMcu41sp(String[] mcu41Sp) {
        this.mcu41sp = mcu41Sp;
    }

    public void setWaveform(String[] waveform) {
        this.waveform = waveform;
    }
}
