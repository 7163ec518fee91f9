/*
 * Lists the ids of eight xml resources under type byte 0x12, numbered 0 to 7 in name order as
 * compile-time constants.
 */
package com.rallabex.epd;

public final class R$xml {
        public static final int file_paths = 0x7f120000;
        public static final int network_security_config = 0x7f120001;
        public static final int picker_file_paths = 0x7f120002;
        /**
         * standalone_badge (0x03) comes before its four suffixed variants because a name that is a
         * prefix of another sorts first.
         */
        public static final int standalone_badge = 0x7f120003;
        public static final int standalone_badge_gravity_bottom_end = 0x7f120004;
        public static final int standalone_badge_gravity_bottom_start = 0x7f120005;
        public static final int standalone_badge_gravity_top_start = 0x7f120006;
        public static final int standalone_badge_offset = 0x7f120007;

        private R$xml() {
        }
    }
