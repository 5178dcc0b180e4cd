/*
 * Maps drawable names to int identifiers held in public static fields, so callers read a value
 * through the class name, for example DrawableIds6.ic_play, and never need an instance. Every
 * value has the upper half 0x7f08 and differs only in its low 16 bits. Those low bits strictly
 * increase from the first field to the last, so no two fields share a number and a value-to-name
 * lookup has at most one answer. The values come in runs of consecutive numbers separated by gaps
 * that match no field. The class is plain data with no methods.
 */
package unnamed;

/**
 * Being abstract, the class cannot be created with new, and it can still be subclassed. Because
 * every member is static, a subclass adds nothing: a name read through the subclass resolves to
 * the same single field declared here.
 */
public abstract class DrawableIds6 {
  /**
   * The fields are static but not final, so they are not compile-time constants. A switch case
   * label such as case DrawableIds6.ic_play will not compile, and each read fetches the current
   * value at run time. Any assignment from other code changes what every reader sees afterwards.
   * This first value, low part 0x0045 or 69, is the smallest in the class.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f080045;
  public static int abc_action_bar_item_background_material = 0x7f080046;
  public static int abc_btn_borderless_material = 0x7f080047;
  public static int abc_btn_check_material = 0x7f080048;
  public static int abc_btn_check_material_anim = 0x7f080049;
  public static int abc_btn_check_to_on_mtrl_000 = 0x7f08004a;
  public static int abc_btn_check_to_on_mtrl_015 = 0x7f08004b;
  public static int abc_btn_colored_material = 0x7f08004c;
  public static int abc_btn_default_mtrl_shape = 0x7f08004d;
  public static int abc_btn_radio_material = 0x7f08004e;
  public static int abc_btn_radio_material_anim = 0x7f08004f;
  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080050;
  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080051;
  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080052;
  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080053;
  public static int abc_cab_background_internal_bg = 0x7f080054;
  public static int abc_cab_background_top_material = 0x7f080055;
  public static int abc_cab_background_top_mtrl_alpha = 0x7f080056;
  public static int abc_control_background_material = 0x7f080057;
  public static int abc_dialog_material_background = 0x7f080058;
  public static int abc_edit_text_material = 0x7f080059;
  public static int abc_ic_ab_back_material = 0x7f08005a;
  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f08005b;
  public static int abc_ic_clear_material = 0x7f08005c;
  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f08005d;
  public static int abc_ic_go_search_api_material = 0x7f08005e;
  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08005f;
  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080060;
  public static int abc_ic_menu_overflow_material = 0x7f080061;
  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080062;
  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080063;
  public static int abc_ic_menu_share_mtrl_alpha = 0x7f080064;
  public static int abc_ic_search_api_material = 0x7f080065;
  public static int abc_ic_voice_search_api_material = 0x7f080066;
  public static int abc_item_background_holo_dark = 0x7f080067;
  public static int abc_item_background_holo_light = 0x7f080068;
  public static int abc_list_divider_material = 0x7f080069;
  public static int abc_list_divider_mtrl_alpha = 0x7f08006a;
  public static int abc_list_focused_holo = 0x7f08006b;
  public static int abc_list_longpressed_holo = 0x7f08006c;
  public static int abc_list_pressed_holo_dark = 0x7f08006d;
  public static int abc_list_pressed_holo_light = 0x7f08006e;
  public static int abc_list_selector_background_transition_holo_dark = 0x7f08006f;
  public static int abc_list_selector_background_transition_holo_light = 0x7f080070;
  public static int abc_list_selector_disabled_holo_dark = 0x7f080071;
  public static int abc_list_selector_disabled_holo_light = 0x7f080072;
  public static int abc_list_selector_holo_dark = 0x7f080073;
  public static int abc_list_selector_holo_light = 0x7f080074;
  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080075;
  public static int abc_popup_background_mtrl_mult = 0x7f080076;
  public static int abc_ratingbar_indicator_material = 0x7f080077;
  public static int abc_ratingbar_material = 0x7f080078;
  public static int abc_ratingbar_small_material = 0x7f080079;
  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f08007a;
  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08007b;
  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08007c;
  public static int abc_scrubber_primary_mtrl_alpha = 0x7f08007d;
  public static int abc_scrubber_track_mtrl_alpha = 0x7f08007e;
  public static int abc_seekbar_thumb_material = 0x7f08007f;
  public static int abc_seekbar_tick_mark_material = 0x7f080080;
  public static int abc_seekbar_track_material = 0x7f080081;
  public static int abc_spinner_mtrl_am_alpha = 0x7f080082;
  public static int abc_spinner_textfield_background_material = 0x7f080083;
  public static int abc_star_black_48dp = 0x7f080084;
  public static int abc_star_half_black_48dp = 0x7f080085;
  public static int abc_switch_thumb_material = 0x7f080086;
  public static int abc_switch_track_mtrl_alpha = 0x7f080087;
  public static int abc_tab_indicator_material = 0x7f080088;
  public static int abc_tab_indicator_mtrl_alpha = 0x7f080089;
  public static int abc_text_cursor_material = 0x7f08008a;
  public static int abc_text_select_handle_left_mtrl = 0x7f08008b;
  public static int abc_text_select_handle_middle_mtrl = 0x7f08008c;
  public static int abc_text_select_handle_right_mtrl = 0x7f08008d;
  public static int abc_textfield_activated_mtrl_alpha = 0x7f08008e;
  public static int abc_textfield_default_mtrl_alpha = 0x7f08008f;
  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080090;
  public static int abc_textfield_search_default_mtrl_alpha = 0x7f080091;
  public static int abc_textfield_search_material = 0x7f080092;
  /**
   * Closes the first contiguous run. It spans 0x7f080045 to 0x7f080093, and 0x93 - 0x45 + 1 = 79
   * numbers cover the 79 fields from abc_ab_share_pack_mtrl_alpha to here, with none skipped.
   */
  public static int abc_vector_test = 0x7f080093;
  /**
   * The value jumps from 0x7f080093 to 0x7f080097, so 0x7f080094 through 0x7f080096 belong to no
   * field in this class. A value-to-name search for any of those three finds nothing here.
   */
  public static int avd_hide_password = 0x7f080097;
  public static int avd_show_password = 0x7f080098;
  /**
   * After 0x7f080098 the next value is 0x7f0800ac, leaving 0xab - 0x99 + 1 = 19 numbers
   * unassigned. The following step to 0x7f0800c3 leaves another 22.
   */
  public static int background_float_view = 0x7f0800ac;
  public static int background_toast_black = 0x7f0800c3;
  public static int background_unread_count = 0x7f0800c4;
  public static int base_ic_placeholder_logo = 0x7f0800cc;
  public static int bg_layout_page_toast = 0x7f0800e7;
  /**
   * Eight consecutive values, 0x7f080100 to 0x7f080107. Each resting state and each transition
   * between states has its own number, so the checked, unchecked and animation entries are never
   * interchangeable by value.
   */
  public static int btn_checkbox_checked_mtrl = 0x7f080100;
  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080101;
  public static int btn_checkbox_unchecked_mtrl = 0x7f080102;
  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080103;
  public static int btn_radio_off_mtrl = 0x7f080104;
  public static int btn_radio_off_to_on_mtrl_animation = 0x7f080105;
  public static int btn_radio_on_mtrl = 0x7f080106;
  public static int btn_radio_on_to_off_mtrl_animation = 0x7f080107;
  /**
   * A single value, 0x7f080119, with unassigned numbers on both sides: 0x108 to 0x118 before it
   * and 0x11a to 0x12d after it.
   */
  public static int common_background = 0x7f080119;
  /**
   * Starts a seven-value run, 0x7f08012e through 0x7f080134 (0x134 - 0x12e + 1 = 7), that ends at
   * dialog_background_center.
   */
  public static int design_fab_background = 0x7f08012e;
  public static int design_ic_visibility = 0x7f08012f;
  public static int design_ic_visibility_off = 0x7f080130;
  public static int design_password_eye = 0x7f080131;
  public static int design_snackbar_background = 0x7f080132;
  public static int dialog_background_bottom = 0x7f080133;
  public static int dialog_background_center = 0x7f080134;
  /**
   * Starts an 81-field contiguous run, 0x7f08013c to 0x7f08018c (0x18c - 0x13c + 1 = 81). The same
   * action appears under several prefixes, and each has its own value: exo_icon_play is 0x7f080154
   * and exo_styled_controls_play is 0x7f08017e. Code comparing a stored id must therefore compare
   * against the exact field that was used to store it.
   */
  public static int exo_edit_mode_logo = 0x7f08013c;
  public static int exo_ic_audiotrack = 0x7f08013d;
  public static int exo_ic_check = 0x7f08013e;
  public static int exo_ic_chevron_left = 0x7f08013f;
  public static int exo_ic_chevron_right = 0x7f080140;
  public static int exo_ic_default_album_image = 0x7f080141;
  public static int exo_ic_forward = 0x7f080142;
  public static int exo_ic_fullscreen_enter = 0x7f080143;
  public static int exo_ic_fullscreen_exit = 0x7f080144;
  public static int exo_ic_pause_circle_filled = 0x7f080145;
  public static int exo_ic_play_circle_filled = 0x7f080146;
  public static int exo_ic_rewind = 0x7f080147;
  public static int exo_ic_settings = 0x7f080148;
  public static int exo_ic_skip_next = 0x7f080149;
  public static int exo_ic_skip_previous = 0x7f08014a;
  public static int exo_ic_speed = 0x7f08014b;
  public static int exo_ic_subtitle_off = 0x7f08014c;
  public static int exo_ic_subtitle_on = 0x7f08014d;
  public static int exo_icon_circular_play = 0x7f08014e;
  public static int exo_icon_fastforward = 0x7f08014f;
  public static int exo_icon_fullscreen_enter = 0x7f080150;
  public static int exo_icon_fullscreen_exit = 0x7f080151;
  public static int exo_icon_next = 0x7f080152;
  public static int exo_icon_pause = 0x7f080153;
  public static int exo_icon_play = 0x7f080154;
  public static int exo_icon_previous = 0x7f080155;
  public static int exo_icon_repeat_all = 0x7f080156;
  public static int exo_icon_repeat_off = 0x7f080157;
  public static int exo_icon_repeat_one = 0x7f080158;
  public static int exo_icon_rewind = 0x7f080159;
  public static int exo_icon_shuffle_off = 0x7f08015a;
  public static int exo_icon_shuffle_on = 0x7f08015b;
  public static int exo_icon_stop = 0x7f08015c;
  public static int exo_icon_vr = 0x7f08015d;
  /**
   * Fourteen consecutive values, 0x7f08015e to 0x7f08016b, one for each legacy control name down
   * to exo_legacy_controls_vr.
   */
  public static int exo_legacy_controls_fastforward = 0x7f08015e;
  public static int exo_legacy_controls_fullscreen_enter = 0x7f08015f;
  public static int exo_legacy_controls_fullscreen_exit = 0x7f080160;
  public static int exo_legacy_controls_next = 0x7f080161;
  public static int exo_legacy_controls_pause = 0x7f080162;
  public static int exo_legacy_controls_play = 0x7f080163;
  public static int exo_legacy_controls_previous = 0x7f080164;
  public static int exo_legacy_controls_repeat_all = 0x7f080165;
  public static int exo_legacy_controls_repeat_off = 0x7f080166;
  public static int exo_legacy_controls_repeat_one = 0x7f080167;
  public static int exo_legacy_controls_rewind = 0x7f080168;
  public static int exo_legacy_controls_shuffle_off = 0x7f080169;
  public static int exo_legacy_controls_shuffle_on = 0x7f08016a;
  public static int exo_legacy_controls_vr = 0x7f08016b;
  /**
   * Eight consecutive values, 0x7f08016c to 0x7f080173, for the notification names. They are
   * distinct from the icon and styled-control values with the same suffix, for example
   * exo_notification_play at 0x7f08016f against exo_icon_play at 0x7f080154.
   */
  public static int exo_notification_fastforward = 0x7f08016c;
  public static int exo_notification_next = 0x7f08016d;
  public static int exo_notification_pause = 0x7f08016e;
  public static int exo_notification_play = 0x7f08016f;
  public static int exo_notification_previous = 0x7f080170;
  public static int exo_notification_rewind = 0x7f080171;
  public static int exo_notification_small_icon = 0x7f080172;
  public static int exo_notification_stop = 0x7f080173;
  public static int exo_rounded_rectangle = 0x7f080174;
  public static int exo_styled_controls_audiotrack = 0x7f080175;
  public static int exo_styled_controls_check = 0x7f080176;
  public static int exo_styled_controls_fastforward = 0x7f080177;
  public static int exo_styled_controls_fullscreen_enter = 0x7f080178;
  public static int exo_styled_controls_fullscreen_exit = 0x7f080179;
  public static int exo_styled_controls_next = 0x7f08017a;
  public static int exo_styled_controls_overflow_hide = 0x7f08017b;
  public static int exo_styled_controls_overflow_show = 0x7f08017c;
  public static int exo_styled_controls_pause = 0x7f08017d;
  public static int exo_styled_controls_play = 0x7f08017e;
  public static int exo_styled_controls_previous = 0x7f08017f;
  public static int exo_styled_controls_repeat_all = 0x7f080180;
  public static int exo_styled_controls_repeat_off = 0x7f080181;
  public static int exo_styled_controls_repeat_one = 0x7f080182;
  public static int exo_styled_controls_rewind = 0x7f080183;
  public static int exo_styled_controls_settings = 0x7f080184;
  public static int exo_styled_controls_shuffle_off = 0x7f080185;
  public static int exo_styled_controls_shuffle_on = 0x7f080186;
  public static int exo_styled_controls_simple_fastforward = 0x7f080187;
  public static int exo_styled_controls_simple_rewind = 0x7f080188;
  public static int exo_styled_controls_speed = 0x7f080189;
  public static int exo_styled_controls_subtitle_off = 0x7f08018a;
  public static int exo_styled_controls_subtitle_on = 0x7f08018b;
  public static int exo_styled_controls_vr = 0x7f08018c;
  /**
   * The 81-field run ended at 0x7f08018c. This value, 0x7f0801a2, skips 0x1a1 - 0x18d + 1 = 21
   * numbers.
   */
  public static int haze_noise = 0x7f0801a2;
  public static int ic_arrow_back_black_24 = 0x7f0801cd;
  public static int ic_black_badge = 0x7f0801d3;
  /**
   * Six consecutive values, 0x7f0801d8 to 0x7f0801dd. Each _low name sits exactly one above its
   * partner, for example ic_call_answer 0x7f0801d8 and ic_call_answer_low 0x7f0801d9.
   */
  public static int ic_call_answer = 0x7f0801d8;
  public static int ic_call_answer_low = 0x7f0801d9;
  public static int ic_call_answer_video = 0x7f0801da;
  public static int ic_call_answer_video_low = 0x7f0801db;
  public static int ic_call_decline = 0x7f0801dc;
  public static int ic_call_decline_low = 0x7f0801dd;
  public static int ic_clear_black_24 = 0x7f080207;
  public static int ic_clock_black_24dp = 0x7f080208;
  public static int ic_dot_normal = 0x7f080223;
  public static int ic_dot_selected = 0x7f080224;
  /**
   * ic_dot_normal, ic_dot_selected and ic_dot_selector hold three consecutive numbers, 0x223 to
   * 0x225, so the selector has its own id apart from the two states.
   */
  public static int ic_dot_selector = 0x7f080225;
  public static int ic_expand_less_22px = 0x7f08022b;
  public static int ic_expand_more_22px = 0x7f08022c;
  public static int ic_infinity_symbol = 0x7f080250;
  public static int ic_keyboard_black_24dp = 0x7f08025d;
  public static int ic_m3_chip_check = 0x7f08026d;
  public static int ic_m3_chip_checked_circle = 0x7f08026e;
  public static int ic_m3_chip_close = 0x7f08026f;
  public static int ic_mtrl_arrow_circle = 0x7f080274;
  public static int ic_mtrl_checked_circle = 0x7f080275;
  public static int ic_mtrl_chip_checked_black = 0x7f080276;
  public static int ic_mtrl_chip_checked_circle = 0x7f080277;
  public static int ic_mtrl_chip_close_circle = 0x7f080278;
  public static int ic_network_error = 0x7f08027a;
  /**
   * ic_phone_ciphertext is 0x7f080292 and ic_phone_plaintext is 0x7f080294. The pair is not
   * adjacent, and 0x7f080293 belongs to no field here.
   */
  public static int ic_phone_ciphertext = 0x7f080292;
  public static int ic_phone_plaintext = 0x7f080294;
  public static int ic_placeholder_logo = 0x7f080297;
  public static int ic_play = 0x7f080298;
  public static int ic_search_black_24 = 0x7f0802cc;
  public static int ic_wifi = 0x7f080314;
  /**
   * Starts the longest unbroken run outside the rr_ names, 0x7f080328 to 0x7f080368. It crosses
   * the m3_, material_, message_ and mtrl_ prefixes without a gap.
   */
  public static int m3_avd_hide_password = 0x7f080328;
  public static int m3_avd_show_password = 0x7f080329;
  public static int m3_bottom_sheet_drag_handle = 0x7f08032a;
  public static int m3_password_eye = 0x7f08032b;
  public static int m3_popupmenu_background_overlay = 0x7f08032c;
  public static int m3_radiobutton_ripple = 0x7f08032d;
  public static int m3_selection_control_ripple = 0x7f08032e;
  public static int m3_split_button_chevron_avd = 0x7f08032f;
  public static int m3_tabs_background = 0x7f080330;
  public static int m3_tabs_line_indicator = 0x7f080331;
  public static int m3_tabs_rounded_line_indicator = 0x7f080332;
  public static int m3_tabs_transparent_background = 0x7f080333;
  public static int material_cursor_drawable = 0x7f080334;
  public static int material_ic_calendar_black_24dp = 0x7f080335;
  public static int material_ic_clear_black_24dp = 0x7f080336;
  public static int material_ic_edit_black_24dp = 0x7f080337;
  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f080338;
  public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f080339;
  public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08033a;
  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f08033b;
  public static int material_ic_menu_arrow_down_black_24dp = 0x7f08033c;
  public static int material_ic_menu_arrow_up_black_24dp = 0x7f08033d;
  /**
   * Six consecutive values, 0x7f08033e to 0x7f080343, one per message category name, so a
   * category's id can be tested by equality against exactly one field.
   */
  public static int message_category_article = 0x7f08033e;
  public static int message_category_concierge = 0x7f08033f;
  public static int message_category_event = 0x7f080340;
  public static int message_category_order = 0x7f080341;
  public static int message_category_system = 0x7f080342;
  public static int message_category_vehicle = 0x7f080343;
  public static int mtrl_bottomsheet_drag_handle = 0x7f080344;
  /**
   * The checkbox entries run from 0x7f080345 to 0x7f08034e. Each named transition, such as
   * checked_unchecked and unchecked_checked, is a separate value, so the order of the two words in
   * the name decides which number is meant.
   */
  public static int mtrl_checkbox_button = 0x7f080345;
  public static int mtrl_checkbox_button_checked_unchecked = 0x7f080346;
  public static int mtrl_checkbox_button_icon = 0x7f080347;
  public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080348;
  public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080349;
  public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f08034a;
  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f08034b;
  public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f08034c;
  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f08034d;
  public static int mtrl_checkbox_button_unchecked_checked = 0x7f08034e;
  public static int mtrl_dialog_background = 0x7f08034f;
  public static int mtrl_dropdown_arrow = 0x7f080350;
  public static int mtrl_ic_arrow_drop_down = 0x7f080351;
  public static int mtrl_ic_arrow_drop_up = 0x7f080352;
  public static int mtrl_ic_cancel = 0x7f080353;
  public static int mtrl_ic_check_mark = 0x7f080354;
  public static int mtrl_ic_checkbox_checked = 0x7f080355;
  public static int mtrl_ic_checkbox_unchecked = 0x7f080356;
  public static int mtrl_ic_error = 0x7f080357;
  public static int mtrl_ic_indeterminate = 0x7f080358;
  public static int mtrl_navigation_bar_item_background = 0x7f080359;
  public static int mtrl_popupmenu_background = 0x7f08035a;
  public static int mtrl_popupmenu_background_overlay = 0x7f08035b;
  /**
   * Ten consecutive values, 0x7f08035c to 0x7f080365, for the switch thumb states and transitions.
   * pressed_checked (0x7f080361) and checked_pressed (0x7f08035e) are different numbers.
   */
  public static int mtrl_switch_thumb = 0x7f08035c;
  public static int mtrl_switch_thumb_checked = 0x7f08035d;
  public static int mtrl_switch_thumb_checked_pressed = 0x7f08035e;
  public static int mtrl_switch_thumb_checked_unchecked = 0x7f08035f;
  public static int mtrl_switch_thumb_pressed = 0x7f080360;
  public static int mtrl_switch_thumb_pressed_checked = 0x7f080361;
  public static int mtrl_switch_thumb_pressed_unchecked = 0x7f080362;
  public static int mtrl_switch_thumb_unchecked = 0x7f080363;
  public static int mtrl_switch_thumb_unchecked_checked = 0x7f080364;
  public static int mtrl_switch_thumb_unchecked_pressed = 0x7f080365;
  public static int mtrl_switch_track = 0x7f080366;
  public static int mtrl_switch_track_decoration = 0x7f080367;
  /**
   * Ends the run begun at m3_avd_hide_password: 0x368 - 0x328 + 1 = 65 numbers for 65 fields.
   */
  public static int mtrl_tabs_default_indicator = 0x7f080368;
  /**
   * 0x7f08036a skips only 0x7f080369, the smallest gap between two neighbouring fields in the
   * class.
   */
  public static int navigation_empty_icon = 0x7f08036a;
  /**
   * Thirteen consecutive values, 0x7f08036b to 0x7f080377 (0x377 - 0x36b + 1 = 13), running
   * through notify_panel_notification_icon_bg.
   */
  public static int notification_action_background = 0x7f08036b;
  public static int notification_bg = 0x7f08036c;
  public static int notification_bg_low = 0x7f08036d;
  public static int notification_bg_low_normal = 0x7f08036e;
  public static int notification_bg_low_pressed = 0x7f08036f;
  public static int notification_bg_normal = 0x7f080370;
  public static int notification_bg_normal_pressed = 0x7f080371;
  public static int notification_icon_background = 0x7f080372;
  public static int notification_oversize_large_icon_bg = 0x7f080373;
  public static int notification_template_icon_bg = 0x7f080374;
  public static int notification_template_icon_low_bg = 0x7f080375;
  public static int notification_tile_bg = 0x7f080376;
  public static int notify_panel_notification_icon_bg = 0x7f080377;
  public static int placeholder_whispers_middle = 0x7f08037d;
  public static int popup_bullet_point = 0x7f08037e;
  /**
   * The value rises from 0x7f08037e to 0x7f0803c5, leaving 0x3c4 - 0x37f + 1 = 70 numbers
   * unassigned, the widest gap in the class.
   */
  public static int reactangle_line = 0x7f0803c5;
  /**
   * Starts a 116-field contiguous run, 0x7f0803cb to 0x7f08043e (0x43e - 0x3cb + 1 = 116), that
   * covers every rr_ name.
   */
  public static int rr_big_search = 0x7f0803cb;
  public static int rr_button_background_follow = 0x7f0803cc;
  public static int rr_button_background_primary = 0x7f0803cd;
  public static int rr_button_background_primary_disable_solid = 0x7f0803ce;
  public static int rr_button_background_secondary = 0x7f0803cf;
  public static int rr_button_enable_aqua_radius_22dp = 0x7f0803d0;
  public static int rr_dot_10dp = 0x7f0803d1;
  public static int rr_filter_item_background = 0x7f0803d2;
  public static int rr_filter_shadow = 0x7f0803d3;
  public static int rr_ic_3rd_party_map = 0x7f0803d4;
  public static int rr_ic_add_connect_outline = 0x7f0803d5;
  public static int rr_ic_add_outline = 0x7f0803d6;
  public static int rr_ic_arrow_expand = 0x7f0803d7;
  public static int rr_ic_arrow_fold = 0x7f0803d8;
  public static int rr_ic_arrow_left = 0x7f0803d9;
  public static int rr_ic_arrow_redirection = 0x7f0803da;
  public static int rr_ic_arrow_right = 0x7f0803db;
  public static int rr_ic_calendar_outline = 0x7f0803dc;
  public static int rr_ic_camera_outline = 0x7f0803dd;
  public static int rr_ic_car_filled = 0x7f0803de;
  public static int rr_ic_chat_off = 0x7f0803df;
  public static int rr_ic_chat_on = 0x7f0803e0;
  /**
   * rr_ic_checkbox, rr_ic_checkbox_checked and rr_ic_checkbox_unchecked are three adjacent
   * numbers. The radio-button and toggle-switch trios below follow the same layout, with the
   * parent name one below its checked variant.
   */
  public static int rr_ic_checkbox = 0x7f0803e1;
  public static int rr_ic_checkbox_checked = 0x7f0803e2;
  public static int rr_ic_checkbox_unchecked = 0x7f0803e3;
  public static int rr_ic_chevron_right_small = 0x7f0803e4;
  public static int rr_ic_clear_filled = 0x7f0803e5;
  public static int rr_ic_close_big = 0x7f0803e6;
  public static int rr_ic_community_filled = 0x7f0803e7;
  public static int rr_ic_community_outline = 0x7f0803e8;
  public static int rr_ic_contact_list_outline = 0x7f0803e9;
  public static int rr_ic_delete_outline = 0x7f0803ea;
  public static int rr_ic_electricty_filled = 0x7f0803eb;
  public static int rr_ic_email_outline = 0x7f0803ec;
  public static int rr_ic_emily_filled = 0x7f0803ed;
  public static int rr_ic_error_filled = 0x7f0803ee;
  public static int rr_ic_eye_off = 0x7f0803ef;
  public static int rr_ic_eye_on = 0x7f0803f0;
  public static int rr_ic_filter_dont_outline = 0x7f0803f1;
  public static int rr_ic_indicator = 0x7f0803f2;
  public static int rr_ic_indicator_normal = 0x7f0803f3;
  public static int rr_ic_indicator_selected = 0x7f0803f4;
  public static int rr_ic_info_outline = 0x7f0803f5;
  public static int rr_ic_like_filled = 0x7f0803f6;
  public static int rr_ic_like_outline = 0x7f0803f7;
  public static int rr_ic_loading_outline = 0x7f0803f8;
  public static int rr_ic_locate_outline = 0x7f0803f9;
  public static int rr_ic_location_filled = 0x7f0803fa;
  public static int rr_ic_location_outline = 0x7f0803fb;
  public static int rr_ic_mark_filled = 0x7f0803fc;
  public static int rr_ic_mark_outline = 0x7f0803fd;
  public static int rr_ic_menu = 0x7f0803fe;
  public static int rr_ic_minus_outline = 0x7f0803ff;
  public static int rr_ic_more_outline = 0x7f080400;
  public static int rr_ic_navigation_back = 0x7f080401;
  public static int rr_ic_notification_off = 0x7f080402;
  public static int rr_ic_notification_on = 0x7f080403;
  public static int rr_ic_order_outline = 0x7f080404;
  public static int rr_ic_pause_outline = 0x7f080405;
  public static int rr_ic_person_outline = 0x7f080406;
  public static int rr_ic_phone_call_outline = 0x7f080407;
  public static int rr_ic_phone_outline = 0x7f080408;
  public static int rr_ic_play_outline = 0x7f080409;
  public static int rr_ic_plus_outline = 0x7f08040a;
  public static int rr_ic_primary_loading = 0x7f08040b;
  public static int rr_ic_question_filled = 0x7f08040c;
  public static int rr_ic_question_outline = 0x7f08040d;
  public static int rr_ic_radio_button = 0x7f08040e;
  public static int rr_ic_radio_button_checked = 0x7f08040f;
  public static int rr_ic_radio_button_unchecked = 0x7f080410;
  public static int rr_ic_relocate_outline = 0x7f080411;
  public static int rr_ic_remove_filled = 0x7f080412;
  public static int rr_ic_right_arrow_selector = 0x7f080413;
  public static int rr_ic_scan = 0x7f080414;
  public static int rr_ic_search_clear = 0x7f080415;
  public static int rr_ic_search_outline = 0x7f080416;
  /**
   * The size-suffixed search names, _18 at 0x7f080417 and _48 at 0x7f080418, are numbers of their
   * own, distinct from the plain rr_ic_search_outline at 0x7f080416.
   */
  public static int rr_ic_search_outline_18 = 0x7f080417;
  public static int rr_ic_search_outline_48 = 0x7f080418;
  public static int rr_ic_secondary_loading = 0x7f080419;
  public static int rr_ic_selected = 0x7f08041a;
  public static int rr_ic_send_outline = 0x7f08041b;
  public static int rr_ic_send_to_car = 0x7f08041c;
  public static int rr_ic_setting = 0x7f08041d;
  public static int rr_ic_share_outline = 0x7f08041e;
  public static int rr_ic_slideshow_outline = 0x7f08041f;
  public static int rr_ic_stroke_right_gray = 0x7f080420;
  public static int rr_ic_stroke_right_lightgray = 0x7f080421;
  /**
   * The thumb names come in base and _selected pairs, each one above the other: thumb_down
   * 0x7f080422 and 0x7f080423, thumb_up 0x7f080424 and 0x7f080425.
   */
  public static int rr_ic_thumb_down = 0x7f080422;
  public static int rr_ic_thumb_down_selected = 0x7f080423;
  public static int rr_ic_thumb_up = 0x7f080424;
  public static int rr_ic_thumb_up_selected = 0x7f080425;
  public static int rr_ic_toggle_switch = 0x7f080426;
  public static int rr_ic_toggle_switch_off = 0x7f080427;
  public static int rr_ic_toggle_switch_on = 0x7f080428;
  public static int rr_ic_upload_img_filled = 0x7f080429;
  public static int rr_ic_voice_outline = 0x7f08042a;
  public static int rr_ic_whisper_logo = 0x7f08042b;
  public static int rr_icon_pulldown_loading = 0x7f08042c;
  public static int rr_notification_center = 0x7f08042d;
  public static int rr_primary_button_background_dark = 0x7f08042e;
  public static int rr_primary_button_background_dialog = 0x7f08042f;
  public static int rr_primary_button_background_light = 0x7f080430;
  public static int rr_primary_button_background_luminary = 0x7f080431;
  public static int rr_segment_tab_center_item_background = 0x7f080432;
  public static int rr_segment_tab_left_item_background = 0x7f080433;
  public static int rr_segment_tab_right_item_background = 0x7f080434;
  public static int rr_shape_red_circle_point = 0x7f080435;
  public static int rr_shape_white_circle_point = 0x7f080436;
  public static int rr_skeleton_circle = 0x7f080437;
  public static int rr_skeleton_rect_4 = 0x7f080438;
  public static int rr_status_bar_background = 0x7f080439;
  public static int rr_tab_text_indicator = 0x7f08043a;
  public static int rr_tag_tab_item_default = 0x7f08043b;
  public static int rr_tag_tab_item_selected = 0x7f08043c;
  public static int rr_white_30_with_corner_4dp = 0x7f08043d;
  /**
   * Last value of the rr_ run, 0x7f08043e. A new field placed in the gap that follows keeps the
   * strictly increasing, duplicate-free order that every value here satisfies.
   */
  public static int rr_white_60_with_corner_4dp = 0x7f08043e;
  /**
   * 0x7f080464 follows 0x7f08043e, skipping 0x463 - 0x43f + 1 = 37 numbers.
   */
  public static int test_level_drawable = 0x7f080464;
  public static int tooltip_frame_dark = 0x7f080468;
  /**
   * The largest value in the class. From 0x7f080045 to 0x7f080469 there are 0x469 - 0x45 + 1 =
   * 1061 numbers and 417 fields, so 644 numbers in that span match no field here.
   */
  public static int tooltip_frame_light = 0x7f080469;
}
