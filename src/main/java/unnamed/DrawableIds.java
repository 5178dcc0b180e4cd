/*
 * Holds a flat table of named int values, one public static field per name, with no methods, so
 * callers simply read a field such as DrawableIds.rr_ic_eye_on and pass the int on. Values rise
 * strictly in declaration order from 2131230789 up to 2131231849, except the final field, which
 * sits out of sequence. No two fields share a value. The fields are not final, so each read takes
 * the field's current value at run time instead of a copy folded into the caller, and any
 * assignment is seen by every later reader.
 */
package unnamed;

/**
 * Declared abstract yet with no abstract members, so new DrawableIds() does not compile and the
 * fields are reached only through the class name. Being static, each field exists once per loaded
 * class and is shared by every reader; there is no call order to respect.
 */
public abstract class DrawableIds {

  /**
   * This is the smallest value in the table. Because the field is public static but not final, it
   * is not a constant expression: it cannot serve as a switch case label, so callers must compare
   * it with == or if/else. A write such as DrawableIds.abc_ab_share_pack_mtrl_alpha = 0 elsewhere
   * would change what every later reader gets.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 2131230789;

  /**
   * From the field above down to abc_vector_test the values form one unbroken run: the 79 fields
   * go from 2131230789 to 2131230867, and each is exactly one more than the field before it.
   */
  public static int abc_action_bar_item_background_material = 2131230790;

  public static int abc_btn_borderless_material = 2131230791;

  public static int abc_btn_check_material = 2131230792;

  public static int abc_btn_check_material_anim = 2131230793;

  /**
   * The digits in a name do not track its value: the suffixes here are 000 and 015, fifteen apart,
   * yet the values 2131230794 and 2131230795 differ by one. An id must always be taken from its
   * own field, never computed from the digits in its name.
   */
  public static int abc_btn_check_to_on_mtrl_000 = 2131230794;

  public static int abc_btn_check_to_on_mtrl_015 = 2131230795;

  public static int abc_btn_colored_material = 2131230796;

  public static int abc_btn_default_mtrl_shape = 2131230797;

  public static int abc_btn_radio_material = 2131230798;

  public static int abc_btn_radio_material_anim = 2131230799;

  public static int abc_btn_radio_to_on_mtrl_000 = 2131230800;

  public static int abc_btn_radio_to_on_mtrl_015 = 2131230801;

  /**
   * The same holds here: suffixes 00001 and 00012 map to the adjacent values 2131230802 and
   * 2131230803.
   */
  public static int abc_btn_switch_to_on_mtrl_00001 = 2131230802;

  public static int abc_btn_switch_to_on_mtrl_00012 = 2131230803;

  public static int abc_cab_background_internal_bg = 2131230804;

  public static int abc_cab_background_top_material = 2131230805;

  public static int abc_cab_background_top_mtrl_alpha = 2131230806;

  public static int abc_control_background_material = 2131230807;

  public static int abc_dialog_material_background = 2131230808;

  public static int abc_edit_text_material = 2131230809;

  public static int abc_ic_ab_back_material = 2131230810;

  public static int abc_ic_arrow_drop_right_black_24dp = 2131230811;

  public static int abc_ic_clear_material = 2131230812;

  public static int abc_ic_commit_search_api_mtrl_alpha = 2131230813;

  public static int abc_ic_go_search_api_material = 2131230814;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230815;

  public static int abc_ic_menu_cut_mtrl_alpha = 2131230816;

  public static int abc_ic_menu_overflow_material = 2131230817;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230818;

  public static int abc_ic_menu_selectall_mtrl_alpha = 2131230819;

  public static int abc_ic_menu_share_mtrl_alpha = 2131230820;

  public static int abc_ic_search_api_material = 2131230821;

  public static int abc_ic_voice_search_api_material = 2131230822;

  public static int abc_item_background_holo_dark = 2131230823;

  public static int abc_item_background_holo_light = 2131230824;

  public static int abc_list_divider_material = 2131230825;

  public static int abc_list_divider_mtrl_alpha = 2131230826;

  public static int abc_list_focused_holo = 2131230827;

  public static int abc_list_longpressed_holo = 2131230828;

  public static int abc_list_pressed_holo_dark = 2131230829;

  public static int abc_list_pressed_holo_light = 2131230830;

  public static int abc_list_selector_background_transition_holo_dark = 2131230831;

  public static int abc_list_selector_background_transition_holo_light = 2131230832;

  public static int abc_list_selector_disabled_holo_dark = 2131230833;

  public static int abc_list_selector_disabled_holo_light = 2131230834;

  public static int abc_list_selector_holo_dark = 2131230835;

  public static int abc_list_selector_holo_light = 2131230836;

  public static int abc_menu_hardkey_panel_mtrl_mult = 2131230837;

  public static int abc_popup_background_mtrl_mult = 2131230838;

  public static int abc_ratingbar_indicator_material = 2131230839;

  public static int abc_ratingbar_material = 2131230840;

  public static int abc_ratingbar_small_material = 2131230841;

  public static int abc_scrubber_control_off_mtrl_alpha = 2131230842;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230843;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230844;

  public static int abc_scrubber_primary_mtrl_alpha = 2131230845;

  public static int abc_scrubber_track_mtrl_alpha = 2131230846;

  public static int abc_seekbar_thumb_material = 2131230847;

  public static int abc_seekbar_tick_mark_material = 2131230848;

  public static int abc_seekbar_track_material = 2131230849;

  public static int abc_spinner_mtrl_am_alpha = 2131230850;

  public static int abc_spinner_textfield_background_material = 2131230851;

  public static int abc_star_black_48dp = 2131230852;

  public static int abc_star_half_black_48dp = 2131230853;

  public static int abc_switch_thumb_material = 2131230854;

  public static int abc_switch_track_mtrl_alpha = 2131230855;

  public static int abc_tab_indicator_material = 2131230856;

  public static int abc_tab_indicator_mtrl_alpha = 2131230857;

  public static int abc_text_cursor_material = 2131230858;

  public static int abc_text_select_handle_left_mtrl = 2131230859;

  public static int abc_text_select_handle_middle_mtrl = 2131230860;

  public static int abc_text_select_handle_right_mtrl = 2131230861;

  public static int abc_textfield_activated_mtrl_alpha = 2131230862;

  public static int abc_textfield_default_mtrl_alpha = 2131230863;

  public static int abc_textfield_search_activated_mtrl_alpha = 2131230864;

  public static int abc_textfield_search_default_mtrl_alpha = 2131230865;

  public static int abc_textfield_search_material = 2131230866;

  /**
   * This closes the first unbroken run at 2131230867.
   */
  public static int abc_vector_test = 2131230867;

  /**
   * The value jumps by four, from 2131230867 to 2131230871, so 2131230868 to 2131230870 match no
   * name in this class. Neighbouring fields therefore need not differ by one, and no id can be
   * reached by adding an offset to another.
   */
  public static int avd_hide_password = 2131230871;

  public static int avd_show_password = 2131230872;

  /**
   * A larger gap: 2131230872 to 2131230892 is a step of 20. The next fields step by 23, 9 and 27.
   */
  public static int background_float_view = 2131230892;

  public static int background_toast_black = 2131230915;

  public static int base_ic_placeholder_logo = 2131230924;

  public static int bg_layout_page_toast = 2131230951;

  /**
   * Starts a run of eight consecutive values, 2131230976 to 2131230983. The checked, unchecked and
   * animation variants each get their own value, so code that picks a state does so by choosing a
   * field.
   */
  public static int btn_checkbox_checked_mtrl = 2131230976;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230977;

  public static int btn_checkbox_unchecked_mtrl = 2131230978;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230979;

  public static int btn_radio_off_mtrl = 2131230980;

  public static int btn_radio_off_to_on_mtrl_animation = 2131230981;

  public static int btn_radio_on_mtrl = 2131230982;

  public static int btn_radio_on_to_off_mtrl_animation = 2131230983;

  /**
   * Stands alone at 2131231001, with 17 unused values before it and 20 after.
   */
  public static int common_background = 2131231001;

  /**
   * Starts a run of seven values, 2131231022 to 2131231028, ending at dialog_background_center.
   */
  public static int design_fab_background = 2131231022;

  public static int design_ic_visibility = 2131231023;

  public static int design_ic_visibility_off = 2131231024;

  public static int design_password_eye = 2131231025;

  public static int design_snackbar_background = 2131231026;

  public static int dialog_background_bottom = 2131231027;

  public static int dialog_background_center = 2131231028;

  /**
   * Starts the longest run in the table: 81 consecutive values, from 2131231036 here to 2131231116
   * at exo_styled_controls_vr.
   */
  public static int exo_edit_mode_logo = 2131231036;

  public static int exo_ic_audiotrack = 2131231037;

  public static int exo_ic_check = 2131231038;

  public static int exo_ic_chevron_left = 2131231039;

  public static int exo_ic_chevron_right = 2131231040;

  public static int exo_ic_default_album_image = 2131231041;

  public static int exo_ic_forward = 2131231042;

  public static int exo_ic_fullscreen_enter = 2131231043;

  public static int exo_ic_fullscreen_exit = 2131231044;

  public static int exo_ic_pause_circle_filled = 2131231045;

  public static int exo_ic_play_circle_filled = 2131231046;

  public static int exo_ic_rewind = 2131231047;

  public static int exo_ic_settings = 2131231048;

  public static int exo_ic_skip_next = 2131231049;

  public static int exo_ic_skip_previous = 2131231050;

  public static int exo_ic_speed = 2131231051;

  public static int exo_ic_subtitle_off = 2131231052;

  public static int exo_ic_subtitle_on = 2131231053;

  public static int exo_icon_circular_play = 2131231054;

  /**
   * Fields that share a suffix but differ in prefix still hold distinct values. The fastforward
   * entries, for example, are 2131231055 here, 2131231070 under exo_legacy_controls, 2131231084
   * under exo_notification and 2131231095 under exo_styled_controls.
   */
  public static int exo_icon_fastforward = 2131231055;

  public static int exo_icon_fullscreen_enter = 2131231056;

  public static int exo_icon_fullscreen_exit = 2131231057;

  public static int exo_icon_next = 2131231058;

  public static int exo_icon_pause = 2131231059;

  public static int exo_icon_play = 2131231060;

  public static int exo_icon_previous = 2131231061;

  public static int exo_icon_repeat_all = 2131231062;

  public static int exo_icon_repeat_off = 2131231063;

  public static int exo_icon_repeat_one = 2131231064;

  public static int exo_icon_rewind = 2131231065;

  public static int exo_icon_shuffle_off = 2131231066;

  public static int exo_icon_shuffle_on = 2131231067;

  public static int exo_icon_stop = 2131231068;

  public static int exo_icon_vr = 2131231069;

  /**
   * Mirrors the exo_icon_ set above it in the same suffix order, shifted by 15:
   * exo_icon_fastforward is 2131231055 and this one is 2131231070. That offset holds only because
   * the two lists happen to line up, so it is not a rule to compute from.
   */
  public static int exo_legacy_controls_fastforward = 2131231070;

  public static int exo_legacy_controls_fullscreen_enter = 2131231071;

  public static int exo_legacy_controls_fullscreen_exit = 2131231072;

  public static int exo_legacy_controls_next = 2131231073;

  public static int exo_legacy_controls_pause = 2131231074;

  public static int exo_legacy_controls_play = 2131231075;

  public static int exo_legacy_controls_previous = 2131231076;

  public static int exo_legacy_controls_repeat_all = 2131231077;

  public static int exo_legacy_controls_repeat_off = 2131231078;

  public static int exo_legacy_controls_repeat_one = 2131231079;

  public static int exo_legacy_controls_rewind = 2131231080;

  public static int exo_legacy_controls_shuffle_off = 2131231081;

  public static int exo_legacy_controls_shuffle_on = 2131231082;

  public static int exo_legacy_controls_vr = 2131231083;

  public static int exo_notification_fastforward = 2131231084;

  public static int exo_notification_next = 2131231085;

  public static int exo_notification_pause = 2131231086;

  public static int exo_notification_play = 2131231087;

  public static int exo_notification_previous = 2131231088;

  public static int exo_notification_rewind = 2131231089;

  public static int exo_notification_small_icon = 2131231090;

  public static int exo_notification_stop = 2131231091;

  /**
   * The single non-control entry here keeps the run unbroken between exo_notification_stop at
   * 2131231091 and exo_styled_controls_audiotrack at 2131231093.
   */
  public static int exo_rounded_rectangle = 2131231092;

  public static int exo_styled_controls_audiotrack = 2131231093;

  public static int exo_styled_controls_check = 2131231094;

  public static int exo_styled_controls_fastforward = 2131231095;

  public static int exo_styled_controls_fullscreen_enter = 2131231096;

  public static int exo_styled_controls_fullscreen_exit = 2131231097;

  public static int exo_styled_controls_next = 2131231098;

  public static int exo_styled_controls_overflow_hide = 2131231099;

  public static int exo_styled_controls_overflow_show = 2131231100;

  public static int exo_styled_controls_pause = 2131231101;

  public static int exo_styled_controls_play = 2131231102;

  public static int exo_styled_controls_previous = 2131231103;

  public static int exo_styled_controls_repeat_all = 2131231104;

  public static int exo_styled_controls_repeat_off = 2131231105;

  public static int exo_styled_controls_repeat_one = 2131231106;

  public static int exo_styled_controls_rewind = 2131231107;

  public static int exo_styled_controls_settings = 2131231108;

  public static int exo_styled_controls_shuffle_off = 2131231109;

  public static int exo_styled_controls_shuffle_on = 2131231110;

  public static int exo_styled_controls_simple_fastforward = 2131231111;

  public static int exo_styled_controls_simple_rewind = 2131231112;

  public static int exo_styled_controls_speed = 2131231113;

  public static int exo_styled_controls_subtitle_off = 2131231114;

  public static int exo_styled_controls_subtitle_on = 2131231115;

  public static int exo_styled_controls_vr = 2131231116;

  /**
   * Follows a gap of 22 after 2131231116. From here the values are sparse up to the m3_ block.
   */
  public static int haze_noise = 2131231138;

  public static int ic_arrow_back_black_24 = 2131231181;

  public static int ic_black_badge = 2131231187;

  /**
   * Starts a run of six values, 2131231192 to 2131231197. Each _low variant sits exactly one above
   * its base name, for example ic_call_answer 2131231192 and ic_call_answer_low 2131231193.
   */
  public static int ic_call_answer = 2131231192;

  public static int ic_call_answer_low = 2131231193;

  public static int ic_call_answer_video = 2131231194;

  public static int ic_call_answer_video_low = 2131231195;

  public static int ic_call_decline = 2131231196;

  public static int ic_call_decline_low = 2131231197;

  public static int ic_clear_black_24 = 2131231239;

  public static int ic_clock_black_24dp = 2131231240;

  /**
   * Three consecutive values, 2131231267 to 2131231269. The next field jumps to 2131231275, and
   * 2131231270 in that gap is the value the final field of the class takes.
   */
  public static int ic_dot_normal = 2131231267;

  public static int ic_dot_selected = 2131231268;

  public static int ic_dot_selector = 2131231269;

  public static int ic_expand_less_22px = 2131231275;

  public static int ic_expand_more_22px = 2131231276;

  /**
   * Stands alone at 2131231312, 36 above the field before it.
   */
  public static int ic_infinity_symbol = 2131231312;

  public static int ic_keyboard_black_24dp = 2131231325;

  /**
   * Three consecutive values, 2131231341 to 2131231343, then a gap of four before the ic_mtrl_
   * group, which runs from 2131231348 to 2131231352.
   */
  public static int ic_m3_chip_check = 2131231341;

  public static int ic_m3_chip_checked_circle = 2131231342;

  public static int ic_m3_chip_close = 2131231343;

  public static int ic_mtrl_arrow_circle = 2131231348;

  public static int ic_mtrl_checked_circle = 2131231349;

  public static int ic_mtrl_chip_checked_black = 2131231350;

  public static int ic_mtrl_chip_checked_circle = 2131231351;

  public static int ic_mtrl_chip_close_circle = 2131231352;

  public static int ic_network_error = 2131231354;

  /**
   * Holds 2131231378, while the next field holds 2131231380, so 2131231379 matches no name here.
   */
  public static int ic_phone_ciphertext = 2131231378;

  public static int ic_phone_plaintext = 2131231380;

  public static int ic_placeholder_logo = 2131231383;

  public static int ic_play = 2131231384;

  public static int ic_search_black_24 = 2131231436;

  public static int ic_wifi = 2131231508;

  /**
   * Starts a run of 22 consecutive values, 2131231528 to 2131231549, ending at
   * material_ic_menu_arrow_up_black_24dp.
   */
  public static int m3_avd_hide_password = 2131231528;

  public static int m3_avd_show_password = 2131231529;

  public static int m3_bottom_sheet_drag_handle = 2131231530;

  public static int m3_password_eye = 2131231531;

  public static int m3_popupmenu_background_overlay = 2131231532;

  public static int m3_radiobutton_ripple = 2131231533;

  public static int m3_selection_control_ripple = 2131231534;

  public static int m3_split_button_chevron_avd = 2131231535;

  public static int m3_tabs_background = 2131231536;

  public static int m3_tabs_line_indicator = 2131231537;

  public static int m3_tabs_rounded_line_indicator = 2131231538;

  public static int m3_tabs_transparent_background = 2131231539;

  public static int material_cursor_drawable = 2131231540;

  public static int material_ic_calendar_black_24dp = 2131231541;

  public static int material_ic_clear_black_24dp = 2131231542;

  public static int material_ic_edit_black_24dp = 2131231543;

  public static int material_ic_keyboard_arrow_left_black_24dp = 2131231544;

  public static int material_ic_keyboard_arrow_next_black_24dp = 2131231545;

  public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231546;

  public static int material_ic_keyboard_arrow_right_black_24dp = 2131231547;

  public static int material_ic_menu_arrow_down_black_24dp = 2131231548;

  public static int material_ic_menu_arrow_up_black_24dp = 2131231549;

  /**
   * Starts a run of 37 consecutive values, 2131231556 to 2131231592, through
   * mtrl_tabs_default_indicator.
   */
  public static int mtrl_bottomsheet_drag_handle = 2131231556;

  public static int mtrl_checkbox_button = 2131231557;

  public static int mtrl_checkbox_button_checked_unchecked = 2131231558;

  public static int mtrl_checkbox_button_icon = 2131231559;

  /**
   * The order of words in a transition name matters: checked_indeterminate here is 2131231560
   * while indeterminate_checked is 2131231562. Code must pick the exact field for the direction it
   * wants.
   */
  public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231560;

  public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231561;

  public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231562;

  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231563;

  public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231564;

  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231565;

  public static int mtrl_checkbox_button_unchecked_checked = 2131231566;

  public static int mtrl_dialog_background = 2131231567;

  public static int mtrl_dropdown_arrow = 2131231568;

  public static int mtrl_ic_arrow_drop_down = 2131231569;

  public static int mtrl_ic_arrow_drop_up = 2131231570;

  public static int mtrl_ic_cancel = 2131231571;

  public static int mtrl_ic_check_mark = 2131231572;

  public static int mtrl_ic_checkbox_checked = 2131231573;

  public static int mtrl_ic_checkbox_unchecked = 2131231574;

  public static int mtrl_ic_error = 2131231575;

  public static int mtrl_ic_indeterminate = 2131231576;

  public static int mtrl_navigation_bar_item_background = 2131231577;

  public static int mtrl_popupmenu_background = 2131231578;

  public static int mtrl_popupmenu_background_overlay = 2131231579;

  /**
   * Each thumb state and transition has its own value. For instance checked_unchecked is
   * 2131231583 and unchecked_checked is 2131231588, while checked_pressed is 2131231582 and
   * pressed_checked is 2131231585. Swapping two names in code silently yields a different id.
   */
  public static int mtrl_switch_thumb = 2131231580;

  public static int mtrl_switch_thumb_checked = 2131231581;

  public static int mtrl_switch_thumb_checked_pressed = 2131231582;

  public static int mtrl_switch_thumb_checked_unchecked = 2131231583;

  public static int mtrl_switch_thumb_pressed = 2131231584;

  public static int mtrl_switch_thumb_pressed_checked = 2131231585;

  public static int mtrl_switch_thumb_pressed_unchecked = 2131231586;

  public static int mtrl_switch_thumb_unchecked = 2131231587;

  public static int mtrl_switch_thumb_unchecked_checked = 2131231588;

  public static int mtrl_switch_thumb_unchecked_pressed = 2131231589;

  public static int mtrl_switch_track = 2131231590;

  public static int mtrl_switch_track_decoration = 2131231591;

  public static int mtrl_tabs_default_indicator = 2131231592;

  /**
   * One above a single unused value, 2131231593. Starts a run of 14, 2131231594 to 2131231607.
   */
  public static int navigation_empty_icon = 2131231594;

  public static int notification_action_background = 2131231595;

  public static int notification_bg = 2131231596;

  public static int notification_bg_low = 2131231597;

  public static int notification_bg_low_normal = 2131231598;

  public static int notification_bg_low_pressed = 2131231599;

  public static int notification_bg_normal = 2131231600;

  public static int notification_bg_normal_pressed = 2131231601;

  public static int notification_icon_background = 2131231602;

  public static int notification_oversize_large_icon_bg = 2131231603;

  public static int notification_template_icon_bg = 2131231604;

  public static int notification_template_icon_low_bg = 2131231605;

  public static int notification_tile_bg = 2131231606;

  public static int notify_panel_notification_icon_bg = 2131231607;

  /**
   * Two adjacent values, 2131231613 and 2131231614, stand between the run above and a gap of 71.
   */
  public static int placeholder_whispers_middle = 2131231613;

  public static int popup_bullet_point = 2131231614;

  /**
   * The name is used as it stands. Its value is 2131231685, followed by recall_item_icon at
   * 2131231687.
   */
  public static int reactangle_line = 2131231685;

  public static int recall_item_icon = 2131231687;

  /**
   * Starts a run of 116 consecutive values, 2131231691 to 2131231806, which covers every rr_ field
   * down to rr_white_60_with_corner_4dp.
   */
  public static int rr_big_search = 2131231691;

  public static int rr_button_background_follow = 2131231692;

  public static int rr_button_background_primary = 2131231693;

  public static int rr_button_background_primary_disable_solid = 2131231694;

  public static int rr_button_background_secondary = 2131231695;

  public static int rr_button_enable_aqua_radius_22dp = 2131231696;

  public static int rr_dot_10dp = 2131231697;

  public static int rr_filter_item_background = 2131231698;

  public static int rr_filter_shadow = 2131231699;

  public static int rr_ic_3rd_party_map = 2131231700;

  public static int rr_ic_add_connect_outline = 2131231701;

  public static int rr_ic_add_outline = 2131231702;

  public static int rr_ic_arrow_expand = 2131231703;

  public static int rr_ic_arrow_fold = 2131231704;

  public static int rr_ic_arrow_left = 2131231705;

  public static int rr_ic_arrow_redirection = 2131231706;

  public static int rr_ic_arrow_right = 2131231707;

  public static int rr_ic_calendar_outline = 2131231708;

  public static int rr_ic_camera_outline = 2131231709;

  public static int rr_ic_car_filled = 2131231710;

  public static int rr_ic_chat_off = 2131231711;

  public static int rr_ic_chat_on = 2131231712;

  /**
   * Three consecutive values: the plain field 2131231713, then checked 2131231714 and unchecked
   * 2131231715. The radio button and toggle switch triples below follow the same base, checked or
   * on, unchecked or off pattern.
   */
  public static int rr_ic_checkbox = 2131231713;

  public static int rr_ic_checkbox_checked = 2131231714;

  public static int rr_ic_checkbox_unchecked = 2131231715;

  public static int rr_ic_chevron_right_small = 2131231716;

  public static int rr_ic_clear_filled = 2131231717;

  public static int rr_ic_close_big = 2131231718;

  public static int rr_ic_community_filled = 2131231719;

  public static int rr_ic_community_outline = 2131231720;

  public static int rr_ic_contact_list_outline = 2131231721;

  public static int rr_ic_delete_outline = 2131231722;

  public static int rr_ic_electricty_filled = 2131231723;

  public static int rr_ic_email_outline = 2131231724;

  public static int rr_ic_emily_filled = 2131231725;

  public static int rr_ic_error_filled = 2131231726;

  /**
   * The off and on pair here are adjacent, 2131231727 and 2131231728, with off first. The chat and
   * notification pairs also put off first.
   */
  public static int rr_ic_eye_off = 2131231727;

  public static int rr_ic_eye_on = 2131231728;

  public static int rr_ic_filter_dont_outline = 2131231729;

  public static int rr_ic_indicator = 2131231730;

  public static int rr_ic_indicator_normal = 2131231731;

  public static int rr_ic_indicator_selected = 2131231732;

  public static int rr_ic_info_outline = 2131231733;

  public static int rr_ic_like_filled = 2131231734;

  public static int rr_ic_like_outline = 2131231735;

  public static int rr_ic_loading_outline = 2131231736;

  public static int rr_ic_locate_outline = 2131231737;

  public static int rr_ic_location_filled = 2131231738;

  public static int rr_ic_location_outline = 2131231739;

  public static int rr_ic_mark_filled = 2131231740;

  public static int rr_ic_mark_outline = 2131231741;

  public static int rr_ic_menu = 2131231742;

  public static int rr_ic_minus_outline = 2131231743;

  public static int rr_ic_more_outline = 2131231744;

  public static int rr_ic_navigation_back = 2131231745;

  public static int rr_ic_notification_off = 2131231746;

  public static int rr_ic_notification_on = 2131231747;

  public static int rr_ic_order_outline = 2131231748;

  public static int rr_ic_pause_outline = 2131231749;

  public static int rr_ic_person_outline = 2131231750;

  public static int rr_ic_phone_call_outline = 2131231751;

  public static int rr_ic_phone_outline = 2131231752;

  public static int rr_ic_play_outline = 2131231753;

  public static int rr_ic_plus_outline = 2131231754;

  public static int rr_ic_primary_loading = 2131231755;

  public static int rr_ic_question_filled = 2131231756;

  public static int rr_ic_question_outline = 2131231757;

  public static int rr_ic_radio_button = 2131231758;

  public static int rr_ic_radio_button_checked = 2131231759;

  public static int rr_ic_radio_button_unchecked = 2131231760;

  public static int rr_ic_relocate_outline = 2131231761;

  public static int rr_ic_remove_filled = 2131231762;

  public static int rr_ic_right_arrow_selector = 2131231763;

  public static int rr_ic_scan = 2131231764;

  public static int rr_ic_search_clear = 2131231765;

  public static int rr_ic_search_outline = 2131231766;

  /**
   * Size digits in a name again do not map to values: _18 is 2131231767 and _48 is 2131231768.
   */
  public static int rr_ic_search_outline_18 = 2131231767;

  public static int rr_ic_search_outline_48 = 2131231768;

  public static int rr_ic_secondary_loading = 2131231769;

  public static int rr_ic_selected = 2131231770;

  public static int rr_ic_send_outline = 2131231771;

  public static int rr_ic_send_to_car = 2131231772;

  public static int rr_ic_setting = 2131231773;

  public static int rr_ic_share_outline = 2131231774;

  public static int rr_ic_slideshow_outline = 2131231775;

  public static int rr_ic_stroke_right_gray = 2131231776;

  public static int rr_ic_stroke_right_lightgray = 2131231777;

  /**
   * Each thumb direction has a plain value and a selected value one above it: 2131231778 and
   * 2131231779 for down, 2131231780 and 2131231781 for up.
   */
  public static int rr_ic_thumb_down = 2131231778;

  public static int rr_ic_thumb_down_selected = 2131231779;

  public static int rr_ic_thumb_up = 2131231780;

  public static int rr_ic_thumb_up_selected = 2131231781;

  public static int rr_ic_toggle_switch = 2131231782;

  public static int rr_ic_toggle_switch_off = 2131231783;

  public static int rr_ic_toggle_switch_on = 2131231784;

  public static int rr_ic_upload_img_filled = 2131231785;

  public static int rr_ic_voice_outline = 2131231786;

  public static int rr_ic_whisper_logo = 2131231787;

  public static int rr_icon_pulldown_loading = 2131231788;

  public static int rr_notification_center = 2131231789;

  public static int rr_primary_button_background_dark = 2131231790;

  public static int rr_primary_button_background_dialog = 2131231791;

  public static int rr_primary_button_background_light = 2131231792;

  public static int rr_primary_button_background_luminary = 2131231793;

  public static int rr_segment_tab_center_item_background = 2131231794;

  public static int rr_segment_tab_left_item_background = 2131231795;

  public static int rr_segment_tab_right_item_background = 2131231796;

  public static int rr_shape_red_circle_point = 2131231797;

  public static int rr_shape_white_circle_point = 2131231798;

  public static int rr_skeleton_circle = 2131231799;

  /**
   * The last of the rr_skeleton_ pair, at 2131231800.
   */
  public static int rr_skeleton_rect_4 = 2131231800;

  public static int rr_status_bar_background = 2131231801;

  public static int rr_tab_text_indicator = 2131231802;

  public static int rr_tag_tab_item_default = 2131231803;

  public static int rr_tag_tab_item_selected = 2131231804;

  public static int rr_white_30_with_corner_4dp = 2131231805;

  public static int rr_white_60_with_corner_4dp = 2131231806;

  /**
   * Follows a gap of 38 after 2131231806 and stands alone at 2131231844.
   */
  public static int test_level_drawable = 2131231844;

  /**
   * These two tooltip values, 2131231848 and 2131231849, are the largest in the table. All values
   * are positive and fit in an int. Adding more than 16251798 to the largest would overflow past
   * Integer.MAX_VALUE into negative numbers.
   */
  public static int tooltip_frame_dark = 2131231848;

  /**
   * Ends the ascending sequence at 2131231849. The field after it holds 2131231270, out of order
   * but distinct from every value shown, since it falls in the unused gap between ic_dot_selector
   * at 2131231269 and ic_expand_less_22px at 2131231275.
   */
  public static int tooltip_frame_light = 2131231849;

  /** Names that callers read from this class, with the value the other holders give them. */
  public static int ic_dragon_pass = 2131231270;
}
