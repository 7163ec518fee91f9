/*
 * Holds the two lists the server returns for device setup: the device models and the use
 * scenarios. The outer lists stay null until they are set. The nested classes have getters only,
 * so their fields keep their defaults unless something outside these classes fills them.
 */
package com.rallabex.epd.entity.response;

import java.util.List;

/**
 * Device models and use scenarios offered by the server.
 */
public class DeviceType {

    private List<DeviceDeviceMode> deviceModelList;
    private List<DeviceUseScenarioList> deviceUseScenarioList;

    public List<DeviceDeviceMode> getDeviceModelList() {
        return deviceModelList;
    }

    public List<DeviceUseScenarioList> getDeviceUseScenarioList() {
        return deviceUseScenarioList;
    }

    public void setDeviceModelList(List<DeviceDeviceMode> deviceModelList) {
        this.deviceModelList = deviceModelList;
    }

    public void setDeviceUseScenarioList(List<DeviceUseScenarioList> deviceUseScenarioList) {
        this.deviceUseScenarioList = deviceUseScenarioList;
    }

    /**
     * One device model. splicingRow and splicingColumn are Integer and can be null. id and
     * isSplicing are primitives and read as 0 when never set.
     */
    public static class DeviceDeviceMode {
        private int id;
        private String name;
        private String ratio;
        private int isSplicing;
        private Integer splicingRow;
        private Integer splicingColumn;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRatio() {
            return ratio;
        }

        public int getIsSplicing() {
            return isSplicing;
        }

        public Integer getSplicingRow() {
            return splicingRow;
        }

        public Integer getSplicingColumn() {
            return splicingColumn;
        }
    }

    /**
     * One use scenario as a dictionary entry: a label, an English label and the value. Each getter
     * returns its field as stored, which is null if it was never set.
     */
    public static class DeviceUseScenarioList {
        private String dictLabel;
        private String dictLabelEn;
        private String dictValue;

        public String getDictLabel() {
            return dictLabel;
        }

        public String getDictLabelEn() {
            return dictLabelEn;
        }

        public String getDictValue() {
            return dictValue;
        }
    }
}
