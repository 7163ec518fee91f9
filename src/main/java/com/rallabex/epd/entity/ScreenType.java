/*
 * Lists the supported screen panels, each with a numeric type code, pixel width and height, a
 * display name and a sort key. Static checks group the panels into color, kaleidoscope,
 * refresh-mode, 8951 and T2000 sets. parseByType turns an integer code into a constant and returns
 * null for an unknown code. The static checks compare by identity, so a null panel falls in no
 * group. Type codes are unique but sort keys are not; several E6 variants share sort 2.
 */
package com.rallabex.epd.entity;

public enum ScreenType {
    SCREEN_25_3(0, 3200, 1800, "25.3'' EG", 0),
    SCREEN_31_2(1, 1440, 2560, "31.2'' EC", 9),
    SCREEN_25_3_MONOCHROME(2, 3200, 1800, "25.3'' EC", 7),
    SCREEN_42_MONOCHROME(3, 2880, 2160, "42'' EC", 11),
    SCREEN_25_3_E6(4, 3200, 1800, "25.3'' E6", 2),
    SCREEN_28(5, 3840, 1080, "28'' EG", 4),
    SCREEN_25_3_E5(6, 3200, 1800, "25.3'' E5", 1),
    SCREEN_13_3_MONOCHROME(7, 1600, 1200, "13.3'' EC", 6),
    SCREEN_25_3_KALEIDOSCOPE(8, 3200, 1800, "25.3'' EK", 3),
    SCREEN_13_3_KALEIDOSCOPE(9, 1600, 1200, "13.3'' EK", 5),
    SCREEN_28_MONOCHROME(10, 3840, 1080, "28'' EC", 8),
    SCREEN_25_3_E6V2(11, 3200, 1800, "25.3'' E6V2", 2),
    SCREEN_25_3_E6V3(12, 3200, 1800, "25.3'' E6V3", 2),

    SCREEN_31_2_MONOCHROME_8951(20, 1440, 640, "31.2'' EC 4X", 9),
    SCREEN_42_MONOCHROME_8951(21, 2880, 1080, "42'' EC 2X", 11),
    SCREEN_25_3_E6_T2000(51, 3200, 1800, "25.3'' E6 T2000", 2),
    SCREEN_31_2_MONOCHROME_T2000(52, 1440, 2560, "31.2'' EC T2000", 9),
    SCREEN_28_MONOCHROME_T2000(53, 3840, 1080, "28'' EC T2000", 8),
    SCREEN_25_3_MONOCHROME_T2000(54, 3200, 1800, "25.3'' EC T2000", 7),
    SCREEN_28_5_E6_T2000(55, 2160, 3060, "28.5'' E6 T2000", 2),
    SCREEN_42_MONOCHROME_T2000(56, 2880, 2160, "42'' EC T2000", 11),

    ;
    /**
     * Defaults to 1 and is changed only in the constructor: type code 20 gives 4 and type code 21
     * gives 2, in line with the 4X and 2X names.
     */
    public int screenNum = 1;
    public final int type;
    public final int width;
    public final int height;
    public final String name;
    public final int sort;

    ScreenType(int type, int width, int height, String name, int sort) {
        this.type = type;
        this.width = width;
        this.height = height;
        this.name = name;
        this.sort = sort;
        // Keyed on the type code rather than the constant, so changing code 20 or 21 also changes
        // the screen count.
        if (type == 20) {
            screenNum = 4;
        } else if (type == 21) {
            screenNum = 2;
        }
    }

    public static boolean is8951Screen(ScreenType screenType) {
        return screenType == SCREEN_13_3_MONOCHROME ||
                screenType == SCREEN_13_3_KALEIDOSCOPE ||
                screenType == SCREEN_31_2_MONOCHROME_8951;
    }

    /**
     * 是否是彩色屏幕
     */
    public static boolean isColorsScreen(int screenType) {
        // An unknown code parses to null, which matches none of the color constants, so the result
        // is false rather than an exception.
        return isColorsScreen(parseByType(screenType));
    }


    public static boolean isColorsScreen(ScreenType screenType) {
        return screenType == SCREEN_25_3
                || screenType == SCREEN_25_3_E6
                || screenType == SCREEN_28
                || screenType == SCREEN_25_3_E5
                || screenType == SCREEN_25_3_E6V2
                || screenType == SCREEN_25_3_E6V3
                || screenType == SCREEN_25_3_E6_T2000
                || screenType == SCREEN_28_5_E6_T2000;
    }

    public static boolean isKaleidoscopeScreen(ScreenType screenType) {
        return screenType == SCREEN_25_3_KALEIDOSCOPE || screenType == SCREEN_13_3_KALEIDOSCOPE;
    }

    /**
     * Linear scan over values(); the first constant whose code matches is returned, and null comes
     * back when none does, so callers must handle null.
     */
    public static ScreenType parseByType(int type) {
        for (ScreenType value : ScreenType.values()) {
            if (value.type == type) {
                return value;
            }
        }
        return null;
    }

    public static boolean isSupportRefreshMode(ScreenType screenType) {
        return screenType == SCREEN_25_3_E5 || screenType == SCREEN_25_3_E6 || screenType == SCREEN_25_3_E6V2 || screenType == SCREEN_25_3_E6V3 || screenType == SCREEN_25_3_E6_T2000 || screenType == SCREEN_28_5_E6_T2000;
    }

    public static boolean isT2000Screen(ScreenType screenType) {
        return screenType == SCREEN_25_3_E6_T2000
                || screenType == SCREEN_31_2_MONOCHROME_T2000
                || screenType == SCREEN_28_MONOCHROME_T2000
                || screenType == SCREEN_25_3_MONOCHROME_T2000
                || screenType == SCREEN_28_5_E6_T2000
                || screenType == SCREEN_42_MONOCHROME_T2000;
    }
}
