/*
 * Lists the supported device models, each with a numeric id, a display name, a drawable icon, an
 * optional splicing grid and a linked ScreenType. parseById maps a stored id back to a model by a
 * linear scan over values(), falling back to DEVICE_25_3 when nothing matches. Most models take
 * their display name from their ScreenType, while the first three give a literal name and no
 * ScreenType.
 */
package com.rallabex.epd.entity;

import com.rallabex.epd.R;

public enum DeviceMode {

    DEVICE_10_3_E_INK_SCREEN(1, "10.3寸Android墨水屏", R.drawable.lit_dev_generic, null),
    DEVICE_10_8_E_INK_SCREEN(3, "10.8寸Android墨水屏", R.drawable.lit_dev_generic, null),
    /**
     * The only splicing entry: a 2 by 2 grid (row 2, column 2) with no ScreenType.
     */
    DEVICE_25_3_SPLICING(4, " 25.3\" EG拼接屏", R.drawable.lit_dev_generic, true, 2, 2, null),
    DEVICE_25_3(5, R.drawable.lit_dev_25_3, ScreenType.SCREEN_25_3),
    DEVICE_31_2(6, R.drawable.lit_dev_31_2, ScreenType.SCREEN_31_2),
    DEVICE_25_3_MONOCHROME(7, R.drawable.lit_dev_25_3_mono, ScreenType.SCREEN_25_3_MONOCHROME),
    DEVICE_42_MONOCHROME(8, R.drawable.lit_dev_42_mono, ScreenType.SCREEN_42_MONOCHROME),
    DEVICE_25_3_E6(9, R.drawable.lit_dev_25_3_e6, ScreenType.SCREEN_25_3_E6),
    DEVICE_28(10, R.drawable.lit_dev_28, ScreenType.SCREEN_28),
    DEVICE_25_3_E5(11, R.drawable.lit_dev_25_3_e5, ScreenType.SCREEN_25_3_E5),
    DEVICE_13_3_MONOCHROME(12, R.drawable.lit_dev_13_3_mono, ScreenType.SCREEN_13_3_MONOCHROME),
    DEVICE_25_3_KALEIDOSCOPE(13, R.drawable.lit_dev_25_3_kaleido, ScreenType.SCREEN_25_3_KALEIDOSCOPE),
    DEVICE_13_3_KALEIDOSCOPE(14, R.drawable.lit_dev_13_3_kaleido, ScreenType.SCREEN_13_3_KALEIDOSCOPE),
    DEVICE_28_MONOCHROME(15, R.drawable.lit_dev_28_mono, ScreenType.SCREEN_28_MONOCHROME),
    DEVICE_25_3_E6V2(16, R.drawable.lit_dev_25_3_e6, ScreenType.SCREEN_25_3_E6V2),
    DEVICE_31_2_MONOCHROME_8951(17, R.drawable.lit_dev_31_2, ScreenType.SCREEN_31_2_MONOCHROME_8951),
    DEVICE_42_MONOCHROME_8951(18, R.drawable.lit_dev_42_mono, ScreenType.SCREEN_42_MONOCHROME_8951),
    DEVICE_25_3_E6V3(19, R.drawable.lit_dev_25_3_e6, ScreenType.SCREEN_25_3_E6V3),
    DEVICE_25_3_E6_T2000(20, R.drawable.lit_dev_25_3_e6, ScreenType.SCREEN_25_3_E6_T2000),
    DEVICE_31_2_MONOCHROME_T2000(21, R.drawable.lit_dev_31_2, ScreenType.SCREEN_31_2_MONOCHROME_T2000),
    DEVICE_28_MONOCHROME_T2000(22, R.drawable.lit_dev_28_mono, ScreenType.SCREEN_28_MONOCHROME_T2000),
    DEVICE_25_3_MONOCHROME_T2000(23, R.drawable.lit_dev_25_3_mono, ScreenType.SCREEN_25_3_MONOCHROME_T2000),
    DEVICE_28_5_E6_T2000(24, R.drawable.lit_dev_28_5_e6, ScreenType.SCREEN_28_5_E6_T2000),
    DEVICE_42_MONOCHROME_T2000(25, R.drawable.lit_dev_42_mono, ScreenType.SCREEN_42_MONOCHROME_T2000),
    ;

    /**
     * Unboxes with intValue, so a null id throws NullPointerException. A Long outside int range
     * keeps only its low 32 bits before the lookup.
     */
    public static DeviceMode parseById(Long id) {
        return parseById(id.intValue());
    }

    /**
     * The ids are 1 and then 3 through 25, with no repeats; parseById returns the first match, so
     * each id maps to exactly one model.
     */
    public final int id;
    public final String name;
    public final int iconId;
    public final boolean splicing;
    public final int row;
    public final int column;
    public final ScreenType screenType;

    /**
     * Keeps the given name and makes the model non-splicing, with row and column both -1.
     */
    DeviceMode(int id, String name, int iconId, ScreenType screenType) {
        this(id, name, iconId, false, -1, -1, screenType);
    }

    /**
     * Uses the ScreenType's name as the display name, or the string "-1" when screenType is null.
     * As in the four-argument form, splicing is false and row and column are -1.
     */
    DeviceMode(int id, int iconId, ScreenType screenType) {
        this(id, (screenType == null) ? "-1" : screenType.name, iconId, false, -1, -1, screenType);
    }

    DeviceMode(int id, String name, int iconId, boolean splicing, int row, int column, ScreenType screenType) {
        this.id = id;
        this.name = name;
        this.iconId = iconId;
        this.splicing = splicing;
        this.row = row;
        this.column = column;
        this.screenType = screenType;
    }

    /**
     * For example, parseById(8) returns DEVICE_42_MONOCHROME, while parseById(2) matches nothing
     * and returns the DEVICE_25_3 default. The result is never null.
     */
    public static DeviceMode parseById(int id) {
        DeviceMode mode = DEVICE_25_3;
        DeviceMode[] values = values();
        for (DeviceMode value : values) {
            if (value.id == id) {
                mode = value;
                break;
            }
        }
        return mode;
    }
}
