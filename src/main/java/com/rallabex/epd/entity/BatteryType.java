package com.rallabex.epd.entity;

/**
 * Battery pack of a device; packType is the value stored in AppConfig.batteryType and sent with an
 * MCU upgrade push.
 */
public enum BatteryType {

    BATTERY_3S1P("3S1P"),
    BATTERY_4S1P("4S1P"),
    BATTERY_DIRECT("DIRECT"),
    ;

    public final String packType;

    BatteryType(String packType) {
        this.packType = packType;
    }

    /**
     * An unknown or null pack type returns null.
     */
    public static BatteryType parseByType(String packType) {
        for (BatteryType type : values()) {
            if (type.packType.equals(packType)) {
                return type;
            }
        }
        return null;
    }
}
