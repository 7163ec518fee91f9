/*
 * Reports two upgrade outcomes, one for the T1000 and one for the mcu. Each starts at -1 until a
 * setter records a result. toString prints both as a brace-wrapped pair; a fresh object gives
 * {t1000Status=-1, mcuStatus=-1}.
 */
package com.rallabex.epd.mqtt.entity.message.response;

public class UpgradePushRes {
    /**
     * 下载升级文件并升级到T1000，1:成功；-1:失败；0:已存在
     */
    private int t1000Status = -1;

    /**
     * 下载mcu升级文件并升级mcu，1:成功；-1:失败；0:已存在
     */
    private int mcuStatus = -1;

    public int getMcuStatus() {
        return mcuStatus;
    }

    public int getT1000Status() {
        return t1000Status;
    }

    public void setMcuStatus(int mcuStatus) {
        this.mcuStatus = mcuStatus;
    }

    public void setT1000Status(int t1000UpgradeStatus) {
        this.t1000Status = t1000UpgradeStatus;
    }

    @Override
    public String toString() {
        return "{" +
                "t1000Status=" + t1000Status +
                ", mcuStatus=" + mcuStatus +
                '}';
    }
}
