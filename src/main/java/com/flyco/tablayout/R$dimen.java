/*
 * Holds int identifiers for dimension resources, one public constant per named dimension, so code
 * can pass a name to an Android resource lookup instead of hard-coding a size. Nothing here
 * computes anything or keeps state: each field is a compile-time constant that javac copies into
 * every class that reads it, so callers and this table have to be built together. Field names run
 * in ASCII order and their values climb strictly down the list, but the steps between neighbours
 * vary, so an ID can only be taken by its name and never worked out from another.
 */
package com.flyco.tablayout;

/**
 * The class is final and its only constructor is private, so it acts purely as a namespace:
 * nothing can subclass it or create an instance, and every member is reached statically as R$dimen
 * plus the field name. The dollar sign is an ordinary identifier character in Java, so the class
 * name is legal exactly as written.
 */
public final class R$dimen {
	/**
	 * No code in the class calls this, and ordinary code elsewhere cannot compile a call to a
	 * private constructor, so no instance exists to carry state.
	 */
	private R$dimen() {
	}

	/**
	 * Each field holds only an identifier, never a measurement. Reading this field always yields
	 * 2131165185, while the size it names is fetched from the resource table at run time. That
	 * means the same constant can stand for different pixel sizes on different screens or
	 * configurations without this class changing.
	 */
	public static final int abc_action_bar_content_inset_material = 2131165185;
	/**
	 * This value is exactly one above the previous field, 2131165186 against 2131165185. That step
	 * of one does not hold across the whole class, so code must not add an offset to one ID to
	 * reach its neighbour.
	 */
	public static final int abc_action_bar_content_inset_with_nav = 2131165186;
	public static final int abc_action_bar_default_height_material = 2131165187;
	public static final int abc_action_bar_default_padding_end_material = 2131165188;
	public static final int abc_action_bar_default_padding_start_material = 2131165189;
	public static final int abc_action_bar_elevation_material = 2131165190;
	public static final int abc_action_bar_icon_vertical_padding_material = 2131165191;
	public static final int abc_action_bar_overflow_padding_end_material = 2131165192;
	public static final int abc_action_bar_overflow_padding_start_material = 2131165193;
	/**
	 * All values are positive, and all of them stay below Integer.MAX_VALUE, 2147483647. They
	 * therefore fit an int with no sign change, and comparing them with < or > matches their order
	 * in this list.
	 */
	public static final int abc_action_bar_stacked_max_height = 2131165194;
	public static final int abc_action_bar_stacked_tab_max_width = 2131165195;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165196;
	public static final int abc_action_bar_subtitle_top_margin_material = 2131165197;
	public static final int abc_action_button_min_height_material = 2131165198;
	public static final int abc_action_button_min_width_material = 2131165199;
	public static final int abc_action_button_min_width_overflow_material = 2131165200;
	public static final int abc_alert_dialog_button_bar_height = 2131165201;
	public static final int abc_alert_dialog_button_dimen = 2131165202;
	public static final int abc_button_inset_horizontal_material = 2131165203;
	public static final int abc_button_inset_vertical_material = 2131165204;
	public static final int abc_button_padding_horizontal_material = 2131165205;
	public static final int abc_button_padding_vertical_material = 2131165206;
	public static final int abc_cascading_menus_min_smallest_width = 2131165207;
	public static final int abc_config_prefDialogWidth = 2131165208;
	public static final int abc_control_corner_material = 2131165209;
	public static final int abc_control_inset_material = 2131165210;
	public static final int abc_control_padding_material = 2131165211;
	public static final int abc_dialog_corner_radius_material = 2131165212;
	public static final int abc_dialog_fixed_height_major = 2131165213;
	public static final int abc_dialog_fixed_height_minor = 2131165214;
	public static final int abc_dialog_fixed_width_major = 2131165215;
	public static final int abc_dialog_fixed_width_minor = 2131165216;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165217;
	public static final int abc_dialog_list_padding_top_no_title = 2131165218;
	public static final int abc_dialog_min_width_major = 2131165219;
	public static final int abc_dialog_min_width_minor = 2131165220;
	public static final int abc_dialog_padding_material = 2131165221;
	public static final int abc_dialog_padding_top_material = 2131165222;
	public static final int abc_dialog_title_divider_material = 2131165223;
	/**
	 * Although the name mentions alpha, the field is an int ID in this dimen table like its
	 * neighbours. Whatever number the named resource holds has to be read through a resource call.
	 * The constant 2131165224 is never that alpha value itself, and using it directly as an alpha
	 * would be meaningless.
	 */
	public static final int abc_disabled_alpha_material_dark = 2131165224;
	public static final int abc_disabled_alpha_material_light = 2131165225;
	public static final int abc_dropdownitem_icon_width = 2131165226;
	public static final int abc_dropdownitem_text_padding_left = 2131165227;
	public static final int abc_dropdownitem_text_padding_right = 2131165228;
	public static final int abc_edit_text_inset_bottom_material = 2131165229;
	public static final int abc_edit_text_inset_horizontal_material = 2131165230;
	public static final int abc_edit_text_inset_top_material = 2131165231;
	/**
	 * Every field is a static final int set from a literal, so each is a constant expression and
	 * can serve as a switch case label. The strictly rising values mean no two labels can collide;
	 * 2131165232 here occurs nowhere else in the class.
	 */
	public static final int abc_floating_window_z = 2131165232;
	public static final int abc_list_item_height_large_material = 2131165233;
	public static final int abc_list_item_height_material = 2131165234;
	public static final int abc_list_item_height_small_material = 2131165235;
	public static final int abc_list_item_padding_horizontal_material = 2131165236;
	public static final int abc_panel_menu_list_width = 2131165237;
	public static final int abc_progress_bar_height_material = 2131165238;
	public static final int abc_search_view_preferred_height = 2131165239;
	public static final int abc_search_view_preferred_width = 2131165240;
	public static final int abc_seekbar_track_background_height_material = 2131165241;
	public static final int abc_seekbar_track_progress_height_material = 2131165242;
	public static final int abc_select_dialog_padding_start_material = 2131165243;
	/**
	 * The value jumps by four from the previous field, from 2131165243 to 2131165247. The numbers
	 * 2131165244 to 2131165246 have no field in this class, so a loop stepping through a numeric
	 * range of IDs would meet values with no name here.
	 */
	public static final int abc_switch_padding = 2131165247;
	public static final int abc_text_size_body_1_material = 2131165248;
	public static final int abc_text_size_body_2_material = 2131165249;
	public static final int abc_text_size_button_material = 2131165250;
	public static final int abc_text_size_caption_material = 2131165251;
	public static final int abc_text_size_display_1_material = 2131165252;
	public static final int abc_text_size_display_2_material = 2131165253;
	public static final int abc_text_size_display_3_material = 2131165254;
	public static final int abc_text_size_display_4_material = 2131165255;
	public static final int abc_text_size_headline_material = 2131165256;
	public static final int abc_text_size_large_material = 2131165257;
	public static final int abc_text_size_medium_material = 2131165258;
	public static final int abc_text_size_menu_header_material = 2131165259;
	public static final int abc_text_size_menu_material = 2131165260;
	public static final int abc_text_size_small_material = 2131165261;
	public static final int abc_text_size_subhead_material = 2131165262;
	public static final int abc_text_size_subtitle_material_toolbar = 2131165263;
	public static final int abc_text_size_title_material = 2131165264;
	public static final int abc_text_size_title_material_toolbar = 2131165265;
	/**
	 * This is the first name after the abc_ entries, because "ac" sorts after "ab". Its value
	 * continues the climb by one, from 2131165265 to 2131165266, so the change of prefix does not
	 * break the numbering.
	 */
	public static final int action_bar_size = 2131165266;
	public static final int appcompat_dialog_background_inset = 2131165267;
	public static final int cardview_compat_inset_shadow = 2131165268;
	public static final int cardview_default_elevation = 2131165269;
	public static final int cardview_default_radius = 2131165270;
	/**
	 * Because javac inlines these constants into the classes that read them, a change to a value
	 * here, such as 2131165272, does not reach classes compiled earlier. Those classes keep the
	 * old number until they are rebuilt, and would then request a different resource than their
	 * field name suggests.
	 */
	public static final int compat_button_inset_horizontal_material = 2131165272;
	public static final int compat_button_inset_vertical_material = 2131165273;
	public static final int compat_button_padding_horizontal_material = 2131165274;
	public static final int compat_button_padding_vertical_material = 2131165275;
	public static final int compat_control_corner_material = 2131165276;
	public static final int compat_notification_large_icon_max_height = 2131165277;
	public static final int compat_notification_large_icon_max_width = 2131165278;
	/**
	 * One value is skipped before this field, from 2131165278 to 2131165280. A name without a
	 * widget prefix still follows the same rule as every other field: it is only an ID, and the
	 * size comes from the resource it identifies.
	 */
	public static final int default_dimension = 2131165280;
	/**
	 * The design_ fields run from 2131165281 to 2131165327, with one value missing. The number
	 * 2131165290 is skipped between design_bottom_navigation_item_min_width and
	 * design_bottom_navigation_margin, so even within one prefix the IDs are not guaranteed to be
	 * contiguous.
	 */
	public static final int design_appbar_elevation = 2131165281;
	public static final int design_bottom_navigation_active_item_max_width = 2131165282;
	public static final int design_bottom_navigation_active_item_min_width = 2131165283;
	public static final int design_bottom_navigation_active_text_size = 2131165284;
	public static final int design_bottom_navigation_elevation = 2131165285;
	public static final int design_bottom_navigation_height = 2131165286;
	public static final int design_bottom_navigation_icon_size = 2131165287;
	public static final int design_bottom_navigation_item_max_width = 2131165288;
	public static final int design_bottom_navigation_item_min_width = 2131165289;
	public static final int design_bottom_navigation_margin = 2131165291;
	public static final int design_bottom_navigation_shadow_height = 2131165292;
	public static final int design_bottom_navigation_text_size = 2131165293;
	public static final int design_bottom_sheet_elevation = 2131165294;
	public static final int design_bottom_sheet_modal_elevation = 2131165295;
	public static final int design_bottom_sheet_peek_height_min = 2131165296;
	public static final int design_fab_border_width = 2131165297;
	public static final int design_fab_elevation = 2131165298;
	public static final int design_fab_image_size = 2131165299;
	public static final int design_fab_size_mini = 2131165300;
	public static final int design_fab_size_normal = 2131165301;
	public static final int design_fab_translation_z_hovered_focused = 2131165302;
	public static final int design_fab_translation_z_pressed = 2131165303;
	public static final int design_navigation_elevation = 2131165304;
	public static final int design_navigation_icon_padding = 2131165305;
	public static final int design_navigation_icon_size = 2131165306;
	public static final int design_navigation_item_horizontal_padding = 2131165307;
	public static final int design_navigation_item_icon_padding = 2131165308;
	public static final int design_navigation_max_width = 2131165309;
	public static final int design_navigation_padding_bottom = 2131165310;
	public static final int design_navigation_separator_vertical_padding = 2131165311;
	public static final int design_snackbar_action_inline_max_width = 2131165312;
	public static final int design_snackbar_action_text_color_alpha = 2131165313;
	public static final int design_snackbar_background_corner_radius = 2131165314;
	public static final int design_snackbar_elevation = 2131165315;
	public static final int design_snackbar_extra_spacing_horizontal = 2131165316;
	public static final int design_snackbar_max_width = 2131165317;
	public static final int design_snackbar_min_width = 2131165318;
	public static final int design_snackbar_padding_horizontal = 2131165319;
	public static final int design_snackbar_padding_vertical = 2131165320;
	public static final int design_snackbar_padding_vertical_2lines = 2131165321;
	public static final int design_snackbar_text_size = 2131165322;
	public static final int design_tab_max_width = 2131165323;
	public static final int design_tab_scrollable_min_width = 2131165324;
	public static final int design_tab_text_size = 2131165325;
	public static final int design_tab_text_size_2line = 2131165326;
	public static final int design_textinput_caption_translate_y = 2131165327;
	/**
	 * This field and abc_disabled_alpha_material_dark above share most of their name, yet their
	 * IDs differ: 2131165328 here and 2131165224 there. The list rises strictly, so similar names
	 * never share a value, and each one is a separate lookup.
	 */
	public static final int disabled_alpha_material_dark = 2131165328;
	public static final int disabled_alpha_material_light = 2131165329;
	/**
	 * The values leap by 1083 here, from 2131165329 to 2131166412, the largest step in the class.
	 * Because of gaps like this, the 348 fields spread across 1569 possible values from first to
	 * last. A field's position in the list therefore says nothing about its number.
	 */
	public static final int fastscroll_default_thickness = 2131166412;
	public static final int fastscroll_margin = 2131166413;
	public static final int fastscroll_minimum_range = 2131166414;
	public static final int highlight_alpha_material_colored = 2131166415;
	public static final int highlight_alpha_material_dark = 2131166416;
	public static final int highlight_alpha_material_light = 2131166417;
	public static final int hint_alpha_material_dark = 2131166418;
	public static final int hint_alpha_material_light = 2131166419;
	public static final int hint_pressed_alpha_material_dark = 2131166420;
	public static final int hint_pressed_alpha_material_light = 2131166421;
	/**
	 * These three item_touch_helper fields are consecutive, 2131166422 to 2131166424. Such a run
	 * cannot be assumed to continue past its last member: the next field,
	 * material_emphasis_disabled, is 2131166439, fifteen higher.
	 */
	public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166422;
	public static final int item_touch_helper_swipe_escape_max_velocity = 2131166423;
	public static final int item_touch_helper_swipe_escape_velocity = 2131166424;
	public static final int material_emphasis_disabled = 2131166439;
	public static final int material_emphasis_high_type = 2131166440;
	public static final int material_emphasis_medium = 2131166441;
	/**
	 * Ten values, 2131166442 to 2131166451, are skipped before this field. This field and the one
	 * after it are then consecutive, 2131166452 and 2131166453.
	 */
	public static final int material_text_view_test_line_height = 2131166452;
	public static final int material_text_view_test_line_height_override = 2131166453;
	/**
	 * The mtrl_ names fill 163 of the 348 fields, from 2131166460 here to 2131166654 at
	 * mtrl_transition_shared_axis_slide_distance. Six values are skipped before this run starts,
	 * after 2131166453.
	 */
	public static final int mtrl_alert_dialog_background_inset_bottom = 2131166460;
	public static final int mtrl_alert_dialog_background_inset_end = 2131166461;
	public static final int mtrl_alert_dialog_background_inset_start = 2131166462;
	public static final int mtrl_alert_dialog_background_inset_top = 2131166463;
	public static final int mtrl_alert_dialog_picker_background_inset = 2131166464;
	public static final int mtrl_badge_horizontal_edge_offset = 2131166465;
	public static final int mtrl_badge_long_text_horizontal_padding = 2131166466;
	public static final int mtrl_badge_radius = 2131166467;
	public static final int mtrl_badge_text_horizontal_edge_offset = 2131166468;
	public static final int mtrl_badge_text_size = 2131166469;
	public static final int mtrl_badge_with_text_radius = 2131166472;
	/**
	 * fabOffsetEndMode sorts ahead of fab_bottom_margin because uppercase O, code 79, ranks below
	 * the underscore, code 95. Its ID, 2131166473, is correspondingly one lower than 2131166474.
	 * Ordering is therefore by character code, not by a case-insensitive comparison.
	 */
	public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131166473;
	public static final int mtrl_bottomappbar_fab_bottom_margin = 2131166474;
	public static final int mtrl_bottomappbar_fab_cradle_margin = 2131166475;
	public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131166476;
	public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166477;
	public static final int mtrl_bottomappbar_height = 2131166478;
	public static final int mtrl_btn_corner_radius = 2131166479;
	public static final int mtrl_btn_dialog_btn_min_width = 2131166480;
	public static final int mtrl_btn_disabled_elevation = 2131166481;
	public static final int mtrl_btn_disabled_z = 2131166482;
	public static final int mtrl_btn_elevation = 2131166483;
	public static final int mtrl_btn_focused_z = 2131166484;
	public static final int mtrl_btn_hovered_z = 2131166485;
	public static final int mtrl_btn_icon_btn_padding_left = 2131166486;
	public static final int mtrl_btn_icon_padding = 2131166487;
	public static final int mtrl_btn_inset = 2131166488;
	public static final int mtrl_btn_letter_spacing = 2131166489;
	/**
	 * Two IDs are skipped inside the mtrl_btn_ run: 2131166490 before this field, and 2131166496
	 * before mtrl_btn_stroke_size. Neighbouring button fields therefore do not always differ by
	 * one.
	 */
	public static final int mtrl_btn_padding_bottom = 2131166491;
	public static final int mtrl_btn_padding_left = 2131166492;
	public static final int mtrl_btn_padding_right = 2131166493;
	public static final int mtrl_btn_padding_top = 2131166494;
	public static final int mtrl_btn_pressed_z = 2131166495;
	public static final int mtrl_btn_stroke_size = 2131166497;
	public static final int mtrl_btn_text_btn_icon_padding = 2131166498;
	public static final int mtrl_btn_text_btn_padding_left = 2131166499;
	public static final int mtrl_btn_text_btn_padding_right = 2131166500;
	public static final int mtrl_btn_text_size = 2131166501;
	public static final int mtrl_btn_z = 2131166502;
	/**
	 * The mtrl_calendar_ fields form one unbroken run from 2131166504 to 2131166544, forty-one
	 * values for forty-one names. The run begins after a one-value gap following mtrl_btn_z at
	 * 2131166502.
	 */
	public static final int mtrl_calendar_action_height = 2131166504;
	public static final int mtrl_calendar_action_padding = 2131166505;
	public static final int mtrl_calendar_bottom_padding = 2131166506;
	public static final int mtrl_calendar_content_padding = 2131166507;
	public static final int mtrl_calendar_day_corner = 2131166508;
	public static final int mtrl_calendar_day_height = 2131166509;
	public static final int mtrl_calendar_day_horizontal_padding = 2131166510;
	public static final int mtrl_calendar_day_today_stroke = 2131166511;
	public static final int mtrl_calendar_day_vertical_padding = 2131166512;
	public static final int mtrl_calendar_day_width = 2131166513;
	public static final int mtrl_calendar_days_of_week_height = 2131166514;
	public static final int mtrl_calendar_dialog_background_inset = 2131166515;
	public static final int mtrl_calendar_header_content_padding = 2131166516;
	public static final int mtrl_calendar_header_content_padding_fullscreen = 2131166517;
	public static final int mtrl_calendar_header_divider_thickness = 2131166518;
	public static final int mtrl_calendar_header_height = 2131166519;
	public static final int mtrl_calendar_header_height_fullscreen = 2131166520;
	public static final int mtrl_calendar_header_selection_line_height = 2131166521;
	public static final int mtrl_calendar_header_text_padding = 2131166522;
	public static final int mtrl_calendar_header_toggle_margin_bottom = 2131166523;
	public static final int mtrl_calendar_header_toggle_margin_top = 2131166524;
	public static final int mtrl_calendar_landscape_header_width = 2131166525;
	public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131166526;
	public static final int mtrl_calendar_month_horizontal_padding = 2131166527;
	public static final int mtrl_calendar_month_vertical_padding = 2131166528;
	public static final int mtrl_calendar_navigation_bottom_padding = 2131166529;
	public static final int mtrl_calendar_navigation_height = 2131166530;
	public static final int mtrl_calendar_navigation_top_padding = 2131166531;
	public static final int mtrl_calendar_pre_l_text_clip_padding = 2131166532;
	public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131166533;
	public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131166534;
	public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131166535;
	public static final int mtrl_calendar_selection_text_baseline_to_top = 2131166536;
	public static final int mtrl_calendar_text_input_padding_top = 2131166537;
	public static final int mtrl_calendar_title_baseline_to_top = 2131166538;
	public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131166539;
	public static final int mtrl_calendar_year_corner = 2131166540;
	public static final int mtrl_calendar_year_height = 2131166541;
	public static final int mtrl_calendar_year_horizontal_padding = 2131166542;
	public static final int mtrl_calendar_year_vertical_padding = 2131166543;
	public static final int mtrl_calendar_year_width = 2131166544;
	/**
	 * The mtrl_card_ fields pick up directly at 2131166545, one above mtrl_calendar_year_width.
	 * The calendar and card runs together are therefore contiguous.
	 */
	public static final int mtrl_card_checked_icon_margin = 2131166545;
	public static final int mtrl_card_checked_icon_size = 2131166546;
	public static final int mtrl_card_corner_radius = 2131166547;
	public static final int mtrl_card_dragged_z = 2131166548;
	public static final int mtrl_card_elevation = 2131166549;
	public static final int mtrl_card_spacing = 2131166550;
	public static final int mtrl_chip_pressed_translation_z = 2131166551;
	public static final int mtrl_chip_text_size = 2131166552;
	public static final int mtrl_edittext_rectangle_top_offset = 2131166553;
	public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131166554;
	public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131166555;
	public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131166556;
	/**
	 * The mtrl_extended_fab_ fields span 2131166557 to 2131166573 with no gap, seventeen IDs for
	 * seventeen names in ASCII order. For example, end_padding sorts before end_padding_icon
	 * because the shorter name is a prefix of the longer one.
	 */
	public static final int mtrl_extended_fab_bottom_padding = 2131166557;
	public static final int mtrl_extended_fab_corner_radius = 2131166558;
	public static final int mtrl_extended_fab_disabled_elevation = 2131166559;
	public static final int mtrl_extended_fab_disabled_translation_z = 2131166560;
	public static final int mtrl_extended_fab_elevation = 2131166561;
	public static final int mtrl_extended_fab_end_padding = 2131166562;
	public static final int mtrl_extended_fab_end_padding_icon = 2131166563;
	public static final int mtrl_extended_fab_icon_size = 2131166564;
	public static final int mtrl_extended_fab_icon_text_spacing = 2131166565;
	public static final int mtrl_extended_fab_min_height = 2131166566;
	public static final int mtrl_extended_fab_min_width = 2131166567;
	public static final int mtrl_extended_fab_start_padding = 2131166568;
	public static final int mtrl_extended_fab_start_padding_icon = 2131166569;
	public static final int mtrl_extended_fab_top_padding = 2131166570;
	public static final int mtrl_extended_fab_translation_z_base = 2131166571;
	public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131166572;
	public static final int mtrl_extended_fab_translation_z_pressed = 2131166573;
	public static final int mtrl_fab_elevation = 2131166574;
	public static final int mtrl_fab_min_touch_target = 2131166575;
	public static final int mtrl_fab_translation_z_hovered_focused = 2131166576;
	public static final int mtrl_fab_translation_z_pressed = 2131166577;
	public static final int mtrl_high_ripple_default_alpha = 2131166578;
	public static final int mtrl_high_ripple_focused_alpha = 2131166579;
	public static final int mtrl_high_ripple_hovered_alpha = 2131166580;
	public static final int mtrl_high_ripple_pressed_alpha = 2131166581;
	public static final int mtrl_large_touch_target = 2131166582;
	public static final int mtrl_low_ripple_default_alpha = 2131166583;
	public static final int mtrl_low_ripple_focused_alpha = 2131166584;
	public static final int mtrl_low_ripple_hovered_alpha = 2131166585;
	public static final int mtrl_low_ripple_pressed_alpha = 2131166586;
	public static final int mtrl_min_touch_target_size = 2131166587;
	/**
	 * Two values, 2131166588 and 2131166589, are skipped after mtrl_min_touch_target_size. The
	 * mtrl_navigation_ fields that follow then run consecutively up to 2131166595.
	 */
	public static final int mtrl_navigation_elevation = 2131166590;
	public static final int mtrl_navigation_item_horizontal_padding = 2131166591;
	public static final int mtrl_navigation_item_icon_padding = 2131166592;
	public static final int mtrl_navigation_item_icon_size = 2131166593;
	public static final int mtrl_navigation_item_shape_horizontal_margin = 2131166594;
	public static final int mtrl_navigation_item_shape_vertical_margin = 2131166595;
	/**
	 * Twenty-three values, 2131166596 to 2131166618, lie between the previous field and this one
	 * with no field of their own. This is the widest gap inside the mtrl_ names.
	 */
	public static final int mtrl_shape_corner_size_large_component = 2131166619;
	public static final int mtrl_shape_corner_size_medium_component = 2131166620;
	public static final int mtrl_shape_corner_size_small_component = 2131166621;
	public static final int mtrl_slider_halo_radius = 2131166622;
	public static final int mtrl_slider_label_padding = 2131166623;
	public static final int mtrl_slider_label_radius = 2131166624;
	public static final int mtrl_slider_label_square_side = 2131166625;
	public static final int mtrl_slider_thumb_elevation = 2131166626;
	public static final int mtrl_slider_thumb_radius = 2131166627;
	public static final int mtrl_slider_track_height = 2131166628;
	public static final int mtrl_slider_track_side_padding = 2131166629;
	public static final int mtrl_slider_track_top = 2131166630;
	public static final int mtrl_slider_widget_height = 2131166631;
	public static final int mtrl_snackbar_action_text_color_alpha = 2131166632;
	public static final int mtrl_snackbar_background_corner_radius = 2131166633;
	public static final int mtrl_snackbar_background_overlay_color_alpha = 2131166634;
	public static final int mtrl_snackbar_margin = 2131166635;
	/**
	 * The value skips two numbers, 2131166636 and 2131166637, after mtrl_snackbar_margin. The
	 * mtrl_textinput_ and tooltip fields that follow are then contiguous up to 2131166654.
	 */
	public static final int mtrl_switch_thumb_elevation = 2131166638;
	public static final int mtrl_textinput_box_corner_radius_medium = 2131166639;
	public static final int mtrl_textinput_box_corner_radius_small = 2131166640;
	public static final int mtrl_textinput_box_label_cutout_padding = 2131166641;
	public static final int mtrl_textinput_box_stroke_width_default = 2131166642;
	public static final int mtrl_textinput_box_stroke_width_focused = 2131166643;
	public static final int mtrl_textinput_counter_margin_start = 2131166644;
	public static final int mtrl_textinput_end_icon_margin_start = 2131166645;
	public static final int mtrl_textinput_outline_box_expanded_padding = 2131166646;
	public static final int mtrl_textinput_start_icon_margin_end = 2131166647;
	public static final int mtrl_toolbar_default_height = 2131166648;
	public static final int mtrl_tooltip_arrowSize = 2131166649;
	public static final int mtrl_tooltip_cornerSize = 2131166650;
	public static final int mtrl_tooltip_minHeight = 2131166651;
	public static final int mtrl_tooltip_minWidth = 2131166652;
	public static final int mtrl_tooltip_padding = 2131166653;
	public static final int mtrl_transition_shared_axis_slide_distance = 2131166654;
	/**
	 * The notification_ fields continue directly from the last mtrl_ value, 2131166654, and run
	 * unbroken to 2131166669. That gives fifteen IDs for fifteen names.
	 */
	public static final int notification_action_icon_size = 2131166655;
	public static final int notification_action_text_size = 2131166656;
	public static final int notification_big_circle_margin = 2131166657;
	public static final int notification_content_margin_start = 2131166658;
	public static final int notification_large_icon_height = 2131166659;
	public static final int notification_large_icon_width = 2131166660;
	public static final int notification_main_column_padding_top = 2131166661;
	public static final int notification_media_narrow_margin = 2131166662;
	public static final int notification_right_icon_size = 2131166663;
	public static final int notification_right_side_padding_top = 2131166664;
	public static final int notification_small_icon_background_padding = 2131166665;
	public static final int notification_small_icon_size_as_large = 2131166666;
	public static final int notification_subtext_size = 2131166667;
	public static final int notification_top_pad = 2131166668;
	public static final int notification_top_pad_large_text = 2131166669;
	/**
	 * Sixty values, 2131166670 to 2131166729, are skipped before this field. This is the
	 * second-largest jump in the class after the one before fastscroll_default_thickness.
	 */
	public static final int subtitle_corner_radius = 2131166730;
	public static final int subtitle_outline_width = 2131166731;
	public static final int subtitle_shadow_offset = 2131166732;
	public static final int subtitle_shadow_radius = 2131166733;
	/**
	 * This name is used as it stands. Like every other field here, it is only an ID, 2131166734,
	 * one above subtitle_shadow_radius, and it carries no behaviour of its own.
	 */
	public static final int test_mtrl_calendar_day_cornerSize = 2131166734;
	/**
	 * Eleven values, 2131166735 to 2131166745, are skipped before this field. The tooltip_ fields
	 * then run without gaps to the end of the class.
	 */
	public static final int tooltip_corner_radius = 2131166746;
	public static final int tooltip_horizontal_padding = 2131166747;
	public static final int tooltip_margin = 2131166748;
	public static final int tooltip_precise_anchor_extra_offset = 2131166749;
	public static final int tooltip_precise_anchor_threshold = 2131166750;
	public static final int tooltip_vertical_padding = 2131166751;
	public static final int tooltip_y_offset_non_touch = 2131166752;
	/**
	 * This last field holds the largest value, 2131166753. That leaves 16316894 below
	 * Integer.MAX_VALUE. The table stays sorted by both name and value from the first field to
	 * this one.
	 */
	public static final int tooltip_y_offset_touch = 2131166753;
}
