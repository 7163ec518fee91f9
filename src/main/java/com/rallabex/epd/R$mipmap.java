/*
 * Gives each mipmap resource, such as the launcher icons and picker images, an int id. It uses the
 * same 0x7f package byte and the same consecutive, name-ordered numbering as the layout table,
 * with 0x0d as the type byte. The fields are compile-time constants, and the private constructor
 * leaves static access as the only use.
 */
package com.rallabex.epd;

public final class R$mipmap {
        /**
         * Entry 0. The ids run without gaps up to 0x1e.
         */
        public static final int ic_delete = 0x7f0d0000;
        public static final int ic_launcher = 0x7f0d0001;
        public static final int ic_launcher_foreground = 0x7f0d0002;
        public static final int ic_launcher_round = 0x7f0d0003;
        public static final int load_empty = 0x7f0d0004;
        public static final int load_net_error = 0x7f0d0005;
        public static final int picker_arrow_down = 0x7f0d0006;
        public static final int picker_ic_camera = 0x7f0d0007;
        public static final int picker_icon_back_black = 0x7f0d0008;
        public static final int picker_icon_close_black = 0x7f0d0009;
        public static final int picker_icon_fill = 0x7f0d000a;
        public static final int picker_icon_fit = 0x7f0d000b;
        public static final int picker_icon_full = 0x7f0d000c;
        public static final int picker_icon_haswhite = 0x7f0d000d;
        public static final int picker_icon_item_photo = 0x7f0d000e;
        public static final int picker_icon_unselect = 0x7f0d000f;
        public static final int picker_icon_video = 0x7f0d0010;
        public static final int picker_item_video = 0x7f0d0011;
        public static final int picker_item_video_mask = 0x7f0d0012;
        public static final int picker_text_indicator = 0x7f0d0013;
        public static final int picker_wechat_select = 0x7f0d0014;
        public static final int picker_wechat_unselect = 0x7f0d0015;
        /**
         * Sorts after every picker_ name because 'r' comes after 'i' at the second letter.
         */
        public static final int pricker_drop_down_checked = 0x7f0d0016;
        public static final int qrcode_default_grid_scan_line = 0x7f0d0017;
        public static final int qrcode_default_scan_line = 0x7f0d0018;
        public static final int rating_star_nor = 0x7f0d0019;
        public static final int rating_star_sel = 0x7f0d001a;
        public static final int video_play_small = 0x7f0d001b;
        public static final int xupdate_bg_app_top = 0x7f0d001c;
        public static final int xupdate_icon_app_close = 0x7f0d001d;
        /**
         * Last entry. 0x1e is 30, so there are 31 mipmap ids in all.
         */
        public static final int xupdate_icon_app_update = 0x7f0d001e;

        private R$mipmap() {
        }
    }
