/*
 * Gives every layout resource an int id that code passes to Android calls such as setContentView
 * or LayoutInflater.inflate to pick a layout at run time. Each id follows the Android resource id
 * form. The high byte 0x7f marks the app's own package, the next byte 0x0c marks the layout type,
 * and the low 16 bits are an entry index. Entries are numbered one after another from 0x0000 in
 * ascending name order, so each value is unique within the class. Every field is a static final
 * int with a constant initializer, so Java treats it as a compile-time constant and copies it into
 * each class that reads it; a changed value reaches callers only when they are recompiled.
 */
package com.rallabex.epd;

public final class R$layout {
        /**
         * Entry index 0. Names that start with an underscore come first because '_' (0x5F) sorts
         * before every lowercase letter, so the seventeen _xpopup_ names take entries 0x0000 to
         * 0x0010 before any name that starts with a letter.
         */
        public static final int _xpopup_adapter_text = 0x7f0c0000;
        public static final int _xpopup_adapter_text_match = 0x7f0c0001;
        public static final int _xpopup_attach_impl_list = 0x7f0c0002;
        public static final int _xpopup_attach_popup_view = 0x7f0c0003;
        public static final int _xpopup_bottom_impl_list = 0x7f0c0004;
        public static final int _xpopup_bottom_popup_view = 0x7f0c0005;
        public static final int _xpopup_bubble_attach_popup_view = 0x7f0c0006;
        public static final int _xpopup_center_impl_confirm = 0x7f0c0007;
        public static final int _xpopup_center_impl_list = 0x7f0c0008;
        public static final int _xpopup_center_impl_loading = 0x7f0c0009;
        public static final int _xpopup_center_popup_view = 0x7f0c000a;
        public static final int _xpopup_divider = 0x7f0c000b;
        public static final int _xpopup_drawer_popup_view = 0x7f0c000c;
        public static final int _xpopup_fullscreen_popup_view = 0x7f0c000d;
        public static final int _xpopup_image_viewer_popup_view = 0x7f0c000e;
        public static final int _xpopup_partshadow_popup_view = 0x7f0c000f;
        /**
         * Last of the underscore-prefixed names at 0x10, which is 16. Because the ids are
         * consecutive, the next name, the first to start with a letter, gets 0x11.
         */
        public static final int _xpopup_position_popup_view = 0x7f0c0010;
        /**
         * First lowercase name, at entry 0x11 (17). The abc_ names run without a break through
         * 0x2c (44), since no other name sorts between them.
         */
        public static final int abc_action_bar_title_item = 0x7f0c0011;
        public static final int abc_action_bar_up_container = 0x7f0c0012;
        public static final int abc_action_menu_item_layout = 0x7f0c0013;
        public static final int abc_action_menu_layout = 0x7f0c0014;
        public static final int abc_action_mode_bar = 0x7f0c0015;
        public static final int abc_action_mode_close_item_material = 0x7f0c0016;
        public static final int abc_activity_chooser_view = 0x7f0c0017;
        public static final int abc_activity_chooser_view_list_item = 0x7f0c0018;
        public static final int abc_alert_dialog_button_bar_material = 0x7f0c0019;
        public static final int abc_alert_dialog_material = 0x7f0c001a;
        public static final int abc_alert_dialog_title_material = 0x7f0c001b;
        public static final int abc_cascading_menu_item_layout = 0x7f0c001c;
        public static final int abc_dialog_title_material = 0x7f0c001d;
        public static final int abc_expanded_menu_layout = 0x7f0c001e;
        public static final int abc_list_menu_item_checkbox = 0x7f0c001f;
        public static final int abc_list_menu_item_icon = 0x7f0c0020;
        public static final int abc_list_menu_item_layout = 0x7f0c0021;
        public static final int abc_list_menu_item_radio = 0x7f0c0022;
        public static final int abc_popup_menu_header_item_layout = 0x7f0c0023;
        public static final int abc_popup_menu_item_layout = 0x7f0c0024;
        public static final int abc_screen_content_include = 0x7f0c0025;
        public static final int abc_screen_simple = 0x7f0c0026;
        public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0027;
        public static final int abc_screen_toolbar = 0x7f0c0028;
        /**
         * Sorts before abc_search_view because 'd' comes before 'v' at the first differing
         * character. Order inside a prefix is plain character order, not grouped by meaning.
         */
        public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0029;
        public static final int abc_search_view = 0x7f0c002a;
        public static final int abc_select_dialog_material = 0x7f0c002b;
        public static final int abc_tooltip = 0x7f0c002c;
        /**
         * Entry 0x2d, which is 45, the first name after the abc_ group. From here on, prefixes
         * such as about_, ble_, device_ and resource_ fall into place by spelling alone, so
         * related screens need not sit next to each other.
         */
        public static final int about_activity = 0x7f0c002d;
        public static final int app_upgrade_dialog = 0x7f0c002e;
        public static final int ble_image_stack_item = 0x7f0c002f;
        public static final int ble_newest_resource_recycle_item = 0x7f0c0030;
        public static final int ble_newest_resources_fragment = 0x7f0c0031;
        public static final int ble_publish_activity = 0x7f0c0032;
        public static final int ble_publish_record_activity = 0x7f0c0033;
        public static final int ble_publish_record_recycle_item = 0x7f0c0034;
        public static final int ble_resource_detail_activity = 0x7f0c0035;
        public static final int ble_upload_shadow = 0x7f0c0036;
        public static final int bluetooth_list_activity = 0x7f0c0037;
        public static final int bluetooth_list_recycle_item = 0x7f0c0038;
        public static final int brightness_adjust_popup_view = 0x7f0c0039;
        public static final int brvah_quick_view_load_more = 0x7f0c003a;
        public static final int cloud_download_activity = 0x7f0c003b;
        public static final int cloud_download_recycle_item = 0x7f0c003c;
        public static final int color_panel_recycle_item = 0x7f0c003d;
        public static final int common_setting_activity = 0x7f0c003e;
        public static final int custom_dialog = 0x7f0c003f;
        /**
         * The design_ names fill 0x40 to 0x4e (15 ids) and the device_ names after them fill 0x4f
         * to 0x5a (12 ids). 'design' sorts ahead of 'device' because 's' comes before 'v' at the
         * third letter.
         */
        public static final int design_bottom_navigation_item = 0x7f0c0040;
        public static final int design_bottom_sheet_dialog = 0x7f0c0041;
        public static final int design_layout_snackbar = 0x7f0c0042;
        public static final int design_layout_snackbar_include = 0x7f0c0043;
        public static final int design_layout_tab_icon = 0x7f0c0044;
        public static final int design_layout_tab_text = 0x7f0c0045;
        public static final int design_menu_item_action_area = 0x7f0c0046;
        public static final int design_navigation_item = 0x7f0c0047;
        public static final int design_navigation_item_header = 0x7f0c0048;
        public static final int design_navigation_item_separator = 0x7f0c0049;
        public static final int design_navigation_item_subheader = 0x7f0c004a;
        public static final int design_navigation_menu = 0x7f0c004b;
        public static final int design_navigation_menu_item = 0x7f0c004c;
        public static final int design_text_input_end_icon = 0x7f0c004d;
        public static final int design_text_input_start_icon = 0x7f0c004e;
        public static final int device_add_or_edit_activity = 0x7f0c004f;
        public static final int device_config_update_activity = 0x7f0c0050;
        public static final int device_control_activity = 0x7f0c0051;
        public static final int device_detail_activity = 0x7f0c0052;
        public static final int device_fragment = 0x7f0c0053;
        public static final int device_list_recycle_item = 0x7f0c0054;
        public static final int device_more_info_activity = 0x7f0c0055;
        public static final int device_net_config_activity = 0x7f0c0056;
        public static final int device_net_config_result_activity = 0x7f0c0057;
        public static final int device_newest_resource_recycle_item = 0x7f0c0058;
        public static final int device_newest_resources_fragment = 0x7f0c0059;
        public static final int device_search_activity = 0x7f0c005a;
        /**
         * epd_popup_sketch_eraser (0x5b) and epd_popup_sketch_stroke (0x5c) come before
         * epd_sketch_activity because, after the shared 'epd_' prefix, 'p' sorts before 's'.
         */
        public static final int epd_popup_sketch_eraser = 0x7f0c005b;
        public static final int epd_popup_sketch_stroke = 0x7f0c005c;
        public static final int epd_sketch_activity = 0x7f0c005d;
        public static final int epd_sketch_setting_view = 0x7f0c005e;
        public static final int epd_sketch_view = 0x7f0c005f;
        public static final int head_search_view = 0x7f0c0060;
        public static final int heat_film_info_activity = 0x7f0c0061;
        public static final int heat_film_info_layout = 0x7f0c0062;
        public static final int heat_film_monitor_activity = 0x7f0c0063;
        public static final int img_select_placeholder_item = 0x7f0c0064;
        /**
         * Sits at 0x65, right after img_select_placeholder_item (0x64), because a name that is a
         * prefix of another sorts first. The trailing 2 is part of the name and has no link to the
         * id value.
         */
        public static final int img_select_placeholder_item2 = 0x7f0c0065;
        public static final int img_select_sort_item = 0x7f0c0066;
        public static final int include_pickerview_topbar = 0x7f0c0067;
        public static final int item_coverflow = 0x7f0c0068;
        public static final int layout_basepickerview = 0x7f0c0069;
        /**
         * layout_tab (0x6a) comes before layout_tab_bottom and the other suffixed names by the
         * same prefix rule. The suffixes bottom, left, right, segment and top then follow in
         * alphabetical order up to 0x6f.
         */
        public static final int layout_tab = 0x7f0c006a;
        public static final int layout_tab_bottom = 0x7f0c006b;
        public static final int layout_tab_left = 0x7f0c006c;
        public static final int layout_tab_right = 0x7f0c006d;
        public static final int layout_tab_segment = 0x7f0c006e;
        public static final int layout_tab_top = 0x7f0c006f;
        public static final int load_dialog = 0x7f0c0070;
        public static final int load_more_view = 0x7f0c0071;
        public static final int loading_dialog_view = 0x7f0c0072;
        public static final int login_activity = 0x7f0c0073;
        public static final int main_activity = 0x7f0c0074;
        public static final int material_chip_input_combo = 0x7f0c0075;
        public static final int material_clock_display = 0x7f0c0076;
        public static final int material_clock_display_divider = 0x7f0c0077;
        public static final int material_clock_period_toggle = 0x7f0c0078;
        public static final int material_clock_period_toggle_land = 0x7f0c0079;
        public static final int material_clockface_textview = 0x7f0c007a;
        public static final int material_clockface_view = 0x7f0c007b;
        public static final int material_radial_view_group = 0x7f0c007c;
        public static final int material_textinput_timepicker = 0x7f0c007d;
        public static final int material_time_chip = 0x7f0c007e;
        public static final int material_time_input = 0x7f0c007f;
        public static final int material_timepicker = 0x7f0c0080;
        public static final int material_timepicker_dialog = 0x7f0c0081;
        public static final int material_timepicker_textinput_display = 0x7f0c0082;
        /**
         * The mp_ names take 0x83 to 0x87 and come before the mtrl_ names because 'p' sorts before
         * 't' at the second letter.
         */
        public static final int mp_checkbox_preference = 0x7f0c0083;
        public static final int mp_preference = 0x7f0c0084;
        public static final int mp_preference_category = 0x7f0c0085;
        public static final int mp_preference_divider = 0x7f0c0086;
        public static final int mp_switch_preference = 0x7f0c0087;
        /**
         * The mtrl_ names span 0x88 to 0xa4, which is 29 consecutive ids (0xa4 - 0x88 = 28, plus
         * one).
         */
        public static final int mtrl_alert_dialog = 0x7f0c0088;
        public static final int mtrl_alert_dialog_actions = 0x7f0c0089;
        public static final int mtrl_alert_dialog_title = 0x7f0c008a;
        public static final int mtrl_alert_select_dialog_item = 0x7f0c008b;
        public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c008c;
        public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c008d;
        public static final int mtrl_calendar_day = 0x7f0c008e;
        public static final int mtrl_calendar_day_of_week = 0x7f0c008f;
        public static final int mtrl_calendar_days_of_week = 0x7f0c0090;
        public static final int mtrl_calendar_horizontal = 0x7f0c0091;
        public static final int mtrl_calendar_month = 0x7f0c0092;
        public static final int mtrl_calendar_month_labeled = 0x7f0c0093;
        public static final int mtrl_calendar_month_navigation = 0x7f0c0094;
        public static final int mtrl_calendar_months = 0x7f0c0095;
        public static final int mtrl_calendar_vertical = 0x7f0c0096;
        public static final int mtrl_calendar_year = 0x7f0c0097;
        public static final int mtrl_layout_snackbar = 0x7f0c0098;
        public static final int mtrl_layout_snackbar_include = 0x7f0c0099;
        public static final int mtrl_navigation_rail_item = 0x7f0c009a;
        public static final int mtrl_picker_actions = 0x7f0c009b;
        public static final int mtrl_picker_dialog = 0x7f0c009c;
        public static final int mtrl_picker_fullscreen = 0x7f0c009d;
        public static final int mtrl_picker_header_dialog = 0x7f0c009e;
        public static final int mtrl_picker_header_fullscreen = 0x7f0c009f;
        public static final int mtrl_picker_header_selection_text = 0x7f0c00a0;
        public static final int mtrl_picker_header_title_text = 0x7f0c00a1;
        public static final int mtrl_picker_header_toggle = 0x7f0c00a2;
        public static final int mtrl_picker_text_input_date = 0x7f0c00a3;
        public static final int mtrl_picker_text_input_date_range = 0x7f0c00a4;
        /**
         * The notification_ names fill 0xa5 to 0xb3, fifteen ids in a row.
         */
        public static final int notification_action = 0x7f0c00a5;
        public static final int notification_action_tombstone = 0x7f0c00a6;
        public static final int notification_media_action = 0x7f0c00a7;
        public static final int notification_media_cancel_action = 0x7f0c00a8;
        public static final int notification_template_big_media = 0x7f0c00a9;
        public static final int notification_template_big_media_custom = 0x7f0c00aa;
        public static final int notification_template_big_media_narrow = 0x7f0c00ab;
        public static final int notification_template_big_media_narrow_custom = 0x7f0c00ac;
        public static final int notification_template_custom_big = 0x7f0c00ad;
        public static final int notification_template_icon_group = 0x7f0c00ae;
        public static final int notification_template_lines_media = 0x7f0c00af;
        public static final int notification_template_media = 0x7f0c00b0;
        public static final int notification_template_media_custom = 0x7f0c00b1;
        public static final int notification_template_part_chronometer = 0x7f0c00b2;
        public static final int notification_template_part_time = 0x7f0c00b3;
        /**
         * Lands at 0xb4, after every notification_ name, because at the sixth letter 'i' sorts
         * before 'y'.
         */
        public static final int notify_app_download = 0x7f0c00b4;
        public static final int pager_navigator_layout = 0x7f0c00b5;
        public static final int pager_navigator_layout_no_scroll = 0x7f0c00b6;
        public static final int picker_activity_crop = 0x7f0c00b7;
        public static final int picker_activity_crop_cover = 0x7f0c00b8;
        public static final int picker_activity_fragment_wrapper = 0x7f0c00b9;
        public static final int picker_activity_multi_crop = 0x7f0c00ba;
        public static final int picker_activity_multipick = 0x7f0c00bb;
        public static final int picker_activity_preview = 0x7f0c00bc;
        public static final int picker_default_bottombar = 0x7f0c00bd;
        public static final int picker_default_titlebar = 0x7f0c00be;
        public static final int picker_folder_item = 0x7f0c00bf;
        public static final int picker_image_grid_item = 0x7f0c00c0;
        public static final int picker_item = 0x7f0c00c1;
        public static final int picker_item_camera = 0x7f0c00c2;
        public static final int picker_item_image_set = 0x7f0c00c3;
        public static final int picker_item_root = 0x7f0c00c4;
        public static final int picker_redbook_titlebar = 0x7f0c00c5;
        public static final int picker_wx_crop_titlebar = 0x7f0c00c6;
        public static final int picker_wx_preview_bottombar = 0x7f0c00c7;
        /**
         * Sorts after all the picker_ names because '_' (0x5F) comes before 'v' (0x76) at the
         * seventh character.
         */
        public static final int pickerview_options = 0x7f0c00c8;
        public static final int pickerview_time = 0x7f0c00c9;
        public static final int register_activity = 0x7f0c00ca;
        public static final int resource_add_activity = 0x7f0c00cb;
        public static final int resource_detail_activity = 0x7f0c00cc;
        public static final int resource_fragment = 0x7f0c00cd;
        public static final int resource_list_recycle_item = 0x7f0c00ce;
        public static final int resource_publish_activity = 0x7f0c00cf;
        public static final int resource_publish_record_activity = 0x7f0c00d0;
        public static final int resource_publish_record_recycle_item = 0x7f0c00d1;
        public static final int resource_publish_sort_activity = 0x7f0c00d2;
        public static final int resource_search_activity = 0x7f0c00d3;
        public static final int resource_select_activity = 0x7f0c00d4;
        public static final int resource_select_list_recycle_item = 0x7f0c00d5;
        public static final int resource_sys_fragment = 0x7f0c00d6;
        public static final int resource_sys_select_fragment = 0x7f0c00d7;
        public static final int resource_user_fragment = 0x7f0c00d8;
        public static final int resource_user_select_fragment = 0x7f0c00d9;
        public static final int scan_activity = 0x7f0c00da;
        public static final int select_dialog_item_material = 0x7f0c00db;
        public static final int select_dialog_multichoice_material = 0x7f0c00dc;
        public static final int select_dialog_singlechoice_material = 0x7f0c00dd;
        /**
         * Takes 0xde, one below settings_fragment at 0xdf, because at the eighth character '_'
         * sorts before 's'.
         */
        public static final int setting_item_recyle_item = 0x7f0c00de;
        public static final int settings_fragment = 0x7f0c00df;
        public static final int showcase_content = 0x7f0c00e0;
        public static final int single_choice_list_shadow = 0x7f0c00e1;
        public static final int single_choice_recycle_item = 0x7f0c00e2;
        public static final int support_simple_spinner_dropdown_item = 0x7f0c00e3;
        public static final int tcon_temp_popup_view = 0x7f0c00e4;
        /**
         * The test_ names take 0xe5 to 0xee, ten ids. They precede the text_ names because 's'
         * sorts before 'x'.
         */
        public static final int test_action_chip = 0x7f0c00e5;
        public static final int test_chip_zero_corner_radius = 0x7f0c00e6;
        public static final int test_design_checkbox = 0x7f0c00e7;
        public static final int test_design_radiobutton = 0x7f0c00e8;
        public static final int test_navigation_bar_item_layout = 0x7f0c00e9;
        public static final int test_reflow_chipgroup = 0x7f0c00ea;
        public static final int test_toolbar = 0x7f0c00eb;
        public static final int test_toolbar_custom_background = 0x7f0c00ec;
        public static final int test_toolbar_elevation = 0x7f0c00ed;
        public static final int test_toolbar_surface = 0x7f0c00ee;
        public static final int text_view_with_line_height_from_appearance = 0x7f0c00ef;
        public static final int text_view_with_line_height_from_layout = 0x7f0c00f0;
        public static final int text_view_with_line_height_from_style = 0x7f0c00f1;
        public static final int text_view_with_theme_line_height = 0x7f0c00f2;
        /**
         * Last of the text_view_ group at 0xf3. Its name continues 'with' with 'out', and 'o'
         * (0x6F) sorts after the '_' (0x5F) that follows 'with' in
         * text_view_with_theme_line_height.
         */
        public static final int text_view_without_line_height = 0x7f0c00f3;
        public static final int text_viewer_activity = 0x7f0c00f4;
        public static final int titlebar_layout = 0x7f0c00f5;
        public static final int toast_layout = 0x7f0c00f6;
        public static final int update_pwd_activity = 0x7f0c00f7;
        public static final int upgrade_push_activity = 0x7f0c00f8;
        public static final int upload_list_shadow = 0x7f0c00f9;
        public static final int upload_recycle_item = 0x7f0c00fa;
        public static final int view_empty = 0x7f0c00fb;
        public static final int view_global_loading_status = 0x7f0c00fc;
        public static final int view_loading = 0x7f0c00fd;
        public static final int view_net_error = 0x7f0c00fe;
        /**
         * Final entry. 0x00ff is 255, so the table holds 256 layout ids numbered 0 to 255 with no
         * gaps.
         */
        public static final int xupdate_dialog_app = 0x7f0c00ff;

        /**
         * The private constructor means the class can't be instantiated from outside, so callers
         * reach it only through its static fields.
         */
        private R$layout() {
        }
    }
