/*
 * Maps integer display-mode codes to named screen display modes; parseByMode scans the constants
 * and returns null when no constant has the given code.
 */
package com.rallabex.epd.entity;

public enum ScreenDisplayMode {
    // 默认模式
    DEFAULT(0),
    // 系统桌面模式
    SYSTEM_LAUNCHER(1);

    public final int mode;

    ScreenDisplayMode(int mode) {
        this.mode = mode;
    }

    public static ScreenDisplayMode parseByMode(int mode) {
        for (ScreenDisplayMode value : ScreenDisplayMode.values()) {
            if (value.mode == mode) {
                return value;
            }
        }
        return null;
    }
}
