/*
 * Declares a table of int ids as public static fields; the class has no methods, so every use is a
 * plain field read through the class name. Up to unknown_error each value is strictly higher than
 * the one before it, and the free_benefit fields at the end rise the same way among themselves in
 * a range no main-block field uses, so no two fields share a value. Because no field is final,
 * each read fetches the current value at run time, and none can serve as a switch case label.
 */
package unnamed;

/**
 * Being abstract only blocks direct instantiation; every field is static and is assigned once, in
 * declaration order, when the class is initialised, and nothing in this class writes to them
 * afterwards.
 */
public abstract class StringResIds {
   /**
    * The abc_ fields form one unbroken run of 27 values, 2132017153 through 2132017179, each one
    * above the field before it, so abc_toolbar_collapse_description minus
    * abc_action_bar_home_description gives 26, one less than the count.
    */
   public static int abc_action_bar_home_description = 2132017153;

   public static int abc_action_bar_up_description = 2132017154;

   public static int abc_action_menu_overflow_description = 2132017155;

   public static int abc_action_mode_done = 2132017156;

   public static int abc_activity_chooser_view_see_all = 2132017157;

   public static int abc_activitychooserview_choose_application = 2132017158;

   public static int abc_capital_off = 2132017159;

   public static int abc_capital_on = 2132017160;

   public static int abc_menu_alt_shortcut_label = 2132017161;

   public static int abc_menu_ctrl_shortcut_label = 2132017162;

   public static int abc_menu_delete_shortcut_label = 2132017163;

   public static int abc_menu_enter_shortcut_label = 2132017164;

   public static int abc_menu_function_shortcut_label = 2132017165;

   public static int abc_menu_meta_shortcut_label = 2132017166;

   public static int abc_menu_shift_shortcut_label = 2132017167;

   public static int abc_menu_space_shortcut_label = 2132017168;

   public static int abc_menu_sym_shortcut_label = 2132017169;

   public static int abc_prepend_shortcut_label = 2132017170;

   public static int abc_search_hint = 2132017171;

   public static int abc_searchview_description_clear = 2132017172;

   public static int abc_searchview_description_query = 2132017173;

   public static int abc_searchview_description_search = 2132017174;

   public static int abc_searchview_description_submit = 2132017175;

   public static int abc_searchview_description_voice = 2132017176;

   public static int abc_shareactionprovider_share_with = 2132017177;

   public static int abc_shareactionprovider_share_with_application = 2132017178;

   public static int abc_toolbar_collapse_description = 2132017179;

   /**
    * Runs break between name groups: this value sits 13 above abc_toolbar_collapse_description, so
    * an id must always be read from its own field and never computed by adding an offset to a
    * neighbour.
    */
   public static int already_update_newest = 2132017192;

   /**
    * androidx_startup at 2132017196 lies 4 above already_update_newest and 4 below
    * appbar_scrolling_view_behavior, so the gaps between single fields vary in size.
    */
   public static int androidx_startup = 2132017196;

   public static int appbar_scrolling_view_behavior = 2132017200;

   /**
    * The four base_ fields are consecutive, 2132017202 to 2132017205.
    */
   public static int base_click_load_more = 2132017202;

   public static int base_common_server_error = 2132017203;

   public static int base_data_loading = 2132017204;

   public static int base_no_more_content = 2132017205;

   /**
    * bottom_sheet_behavior sorts before the bottomsheet_ names because the underscore orders
    * before the letter s, which is why its value 2132017231 is one below
    * bottomsheet_action_collapse.
    */
   public static int bottom_sheet_behavior = 2132017231;

   public static int bottomsheet_action_collapse = 2132017232;

   public static int bottomsheet_action_expand = 2132017233;

   public static int bottomsheet_action_expand_halfway = 2132017234;

   public static int bottomsheet_drag_handle_content_description = 2132017235;

   /**
    * The seven call_notification_ fields run without a break from 2132017256 to 2132017262, so
    * answer_action is the lowest and screening_text the highest.
    */
   public static int call_notification_answer_action = 2132017256;

   public static int call_notification_answer_video_action = 2132017257;

   public static int call_notification_decline_action = 2132017258;

   public static int call_notification_hang_up_action = 2132017259;

   public static int call_notification_incoming_text = 2132017260;

   public static int call_notification_ongoing_text = 2132017261;

   public static int call_notification_screening_text = 2132017262;

   /**
    * cancel is its own id, separate from mtrl_picker_cancel 2132018739, mtrl_timepicker_cancel
    * 2132018781 and rr45_departure_plan_cancel 2132019300; picking a differently prefixed field
    * with the same suffix yields a different value.
    */
   public static int cancel = 2132017265;

   /**
    * The character_counter_ trio runs 2132017337 to 2132017339, with
    * overflowed_content_description between content_description and pattern.
    */
   public static int character_counter_content_description = 2132017337;

   public static int character_counter_overflowed_content_description = 2132017338;

   public static int character_counter_pattern = 2132017339;

   public static int clear_text_end_icon_content_description = 2132017400;

   public static int click_reload = 2132017401;

   /**
    * close_drawer 2132017416 and close_sheet 2132017418 are two apart, not adjacent.
    */
   public static int close_drawer = 2132017416;

   public static int close_sheet = 2132017418;

   /**
    * confirm 2132017576 is distinct from ok 2132018853 and from the mtrl_ and time_range_picker_
    * confirm fields, so each one stays a separate entry.
    */
   public static int confirm = 2132017576;

   public static int default_error_message = 2132017645;

   public static int default_popup_window_title = 2132017647;

   /**
    * These weekday fields follow name order, not calendar order: friday 2132017676, monday 677,
    * saturday 678, then sunday 2132017680, skipping 2132017679. Adding a weekday index to friday's
    * value therefore gives a wrong id; friday plus 3 is 2132017679, which no field here holds,
    * while sunday is friday plus 4.
    */
   public static int departure_plan_format_date_friday = 2132017676;

   public static int departure_plan_format_date_monday = 2132017677;

   public static int departure_plan_format_date_saturday = 2132017678;

   public static int departure_plan_format_date_sunday = 2132017680;

   public static int departure_plan_format_date_thursday = 2132017681;

   public static int departure_plan_format_date_tuesday = 2132017682;

   public static int departure_plan_format_date_wednesday = 2132017683;

   /**
    * dest_title 2132017708 and dropdown_menu 2132017720 sit 12 apart, another sign that gaps
    * between single fields carry no fixed size.
    */
   public static int dest_title = 2132017708;

   public static int dropdown_menu = 2132017720;

   /**
    * error_a11y_label and error_icon_content_description are adjacent, 2132017788 and 2132017789.
    */
   public static int error_a11y_label = 2132017788;

   public static int error_icon_content_description = 2132017789;

   /**
    * All 52 exo_ fields, from this one through exo_track_unknown_name, form one unbroken run from
    * 2132017898 to 2132017949: the 26 exo_controls_ values end at 2132017923, and exo_download_
    * starts at the next number, 2132017924.
    */
   public static int exo_controls_cc_disabled_description = 2132017898;

   public static int exo_controls_cc_enabled_description = 2132017899;

   public static int exo_controls_custom_playback_speed = 2132017900;

   public static int exo_controls_fastforward_description = 2132017901;

   public static int exo_controls_fullscreen_enter_description = 2132017902;

   public static int exo_controls_fullscreen_exit_description = 2132017903;

   public static int exo_controls_hide = 2132017904;

   public static int exo_controls_next_description = 2132017905;

   public static int exo_controls_overflow_hide_description = 2132017906;

   public static int exo_controls_overflow_show_description = 2132017907;

   public static int exo_controls_pause_description = 2132017908;

   public static int exo_controls_play_description = 2132017909;

   /**
    * exo_controls_playback_speed at 2132017910 and exo_controls_custom_playback_speed at
    * 2132017900 differ by 10 because custom_ sorts near the start of the exo_controls_ group.
    */
   public static int exo_controls_playback_speed = 2132017910;

   public static int exo_controls_previous_description = 2132017911;

   public static int exo_controls_repeat_all_description = 2132017912;

   public static int exo_controls_repeat_off_description = 2132017913;

   public static int exo_controls_repeat_one_description = 2132017914;

   public static int exo_controls_rewind_description = 2132017915;

   public static int exo_controls_seek_bar_description = 2132017916;

   public static int exo_controls_settings_description = 2132017917;

   public static int exo_controls_show = 2132017918;

   public static int exo_controls_shuffle_off_description = 2132017919;

   public static int exo_controls_shuffle_on_description = 2132017920;

   public static int exo_controls_stop_description = 2132017921;

   public static int exo_controls_time_placeholder = 2132017922;

   public static int exo_controls_vr_description = 2132017923;

   /**
    * The nine exo_download_ values run 2132017924 to 2132017932; paused, paused_for_network and
    * paused_for_wifi are three consecutive ids.
    */
   public static int exo_download_completed = 2132017924;

   public static int exo_download_description = 2132017925;

   public static int exo_download_downloading = 2132017926;

   public static int exo_download_failed = 2132017927;

   public static int exo_download_notification_channel_name = 2132017928;

   public static int exo_download_paused = 2132017929;

   public static int exo_download_paused_for_network = 2132017930;

   public static int exo_download_paused_for_wifi = 2132017931;

   public static int exo_download_removing = 2132017932;

   /**
    * exo_item_list at 2132017933 separates the download and track runs, and the exo_track_ fields
    * then continue from 2132017934 to 2132017949.
    */
   public static int exo_item_list = 2132017933;

   public static int exo_track_bitrate = 2132017934;

   public static int exo_track_mono = 2132017935;

   public static int exo_track_resolution = 2132017936;

   public static int exo_track_role_alternate = 2132017937;

   public static int exo_track_role_closed_captions = 2132017938;

   public static int exo_track_role_commentary = 2132017939;

   public static int exo_track_role_supplementary = 2132017940;

   public static int exo_track_selection_auto = 2132017941;

   public static int exo_track_selection_none = 2132017942;

   public static int exo_track_selection_title_audio = 2132017943;

   public static int exo_track_stereo = 2132017944;

   public static int exo_track_surround = 2132017945;

   /**
    * surround_5_point_1 is one below surround_7_point_1 because the digit 5 sorts before 7.
    */
   public static int exo_track_surround_5_point_1 = 2132017946;

   public static int exo_track_surround_7_point_1 = 2132017947;

   public static int exo_track_unknown = 2132017948;

   public static int exo_track_unknown_name = 2132017949;

   /**
    * These expand_text_view_ ids, 2132017950 and 2132017951, differ from
    * rr_expand_text_view_extend 2132019319 and rr_expand_text_view_pickup 2132019320 despite the
    * shared suffix.
    */
   public static int expand_text_view_extend = 2132017950;

   public static int expand_text_view_pickup = 2132017951;

   public static int exposed_dropdown_menu_content_description = 2132017953;

   /**
    * The two fab_transformation_ values are consecutive, scrim_behavior at 2132017959 and
    * sheet_behavior one above it.
    */
   public static int fab_transformation_scrim_behavior = 2132017959;

   public static int fab_transformation_sheet_behavior = 2132017960;

   /**
    * format_date_data, other_year and this_year are consecutive from 2132017998 to 2132018000; the
    * next field in declaration order, hide_bottom_view_on_scroll_behavior, is 265 higher.
    */
   public static int format_date_data = 2132017998;

   public static int format_date_other_year = 2132017999;

   public static int format_date_this_year = 2132018000;

   /**
    * The free_benefit fields at the end of the class hold values from 2132018011 to 2132018120,
    * which lie between format_date_this_year and this field, matching where their names sort.
    */
   public static int hide_bottom_view_on_scroll_behavior = 2132018265;

   /**
    * icon_content_description is 2132018339, then in_progress and indeterminate follow at 342 and
    * 343, and item_view_role_description at 348.
    */
   public static int icon_content_description = 2132018339;

   public static int in_progress = 2132018342;

   public static int indeterminate = 2132018343;

   public static int item_view_role_description = 2132018348;

   /**
    * The 17 m3_ fields run 2132018604 to 2132018620, and the 66 m3c_ fields continue straight on
    * from 2132018621 to 2132018686, since m3_ sorts before m3c_; together they fill 83 consecutive
    * values.
    */
   public static int m3_exceed_max_badge_text_suffix = 2132018604;

   public static int m3_loading_indicator_content_description = 2132018605;

   public static int m3_ref_typeface_brand_medium = 2132018606;

   public static int m3_ref_typeface_brand_regular = 2132018607;

   public static int m3_ref_typeface_plain_medium = 2132018608;

   public static int m3_ref_typeface_plain_regular = 2132018609;

   /**
    * The m3_sys_motion_easing_ group ends with standard_decelerate at 2132018620;
    * emphasized_path_data sits among the emphasized variants at 2132018613 because of name order.
    */
   public static int m3_sys_motion_easing_emphasized = 2132018610;

   public static int m3_sys_motion_easing_emphasized_accelerate = 2132018611;

   public static int m3_sys_motion_easing_emphasized_decelerate = 2132018612;

   public static int m3_sys_motion_easing_emphasized_path_data = 2132018613;

   public static int m3_sys_motion_easing_legacy = 2132018614;

   public static int m3_sys_motion_easing_legacy_accelerate = 2132018615;

   public static int m3_sys_motion_easing_legacy_decelerate = 2132018616;

   public static int m3_sys_motion_easing_linear = 2132018617;

   public static int m3_sys_motion_easing_standard = 2132018618;

   public static int m3_sys_motion_easing_standard_accelerate = 2132018619;

   public static int m3_sys_motion_easing_standard_decelerate = 2132018620;

   public static int m3c_bottom_sheet_collapse_description = 2132018621;

   public static int m3c_bottom_sheet_dismiss_description = 2132018622;

   public static int m3c_bottom_sheet_drag_handle_description = 2132018623;

   public static int m3c_bottom_sheet_expand_description = 2132018624;

   public static int m3c_bottom_sheet_pane_title = 2132018625;

   /**
    * The m3c_date_input_ fields span 2132018626 to 2132018633 and are directly followed by the
    * m3c_date_picker_ fields from 2132018634.
    */
   public static int m3c_date_input_headline = 2132018626;

   public static int m3c_date_input_headline_description = 2132018627;

   public static int m3c_date_input_invalid_for_pattern = 2132018628;

   public static int m3c_date_input_invalid_not_allowed = 2132018629;

   public static int m3c_date_input_invalid_year_range = 2132018630;

   public static int m3c_date_input_label = 2132018631;

   public static int m3c_date_input_no_input_description = 2132018632;

   public static int m3c_date_input_title = 2132018633;

   public static int m3c_date_picker_headline = 2132018634;

   public static int m3c_date_picker_headline_description = 2132018635;

   public static int m3c_date_picker_navigate_to_year_description = 2132018636;

   public static int m3c_date_picker_no_selection_description = 2132018637;

   public static int m3c_date_picker_scroll_to_earlier_years = 2132018638;

   public static int m3c_date_picker_scroll_to_later_years = 2132018639;

   public static int m3c_date_picker_switch_to_calendar_mode = 2132018640;

   public static int m3c_date_picker_switch_to_day_selection = 2132018641;

   public static int m3c_date_picker_switch_to_input_mode = 2132018642;

   public static int m3c_date_picker_switch_to_next_month = 2132018643;

   public static int m3c_date_picker_switch_to_previous_month = 2132018644;

   public static int m3c_date_picker_switch_to_year_selection = 2132018645;

   public static int m3c_date_picker_title = 2132018646;

   public static int m3c_date_picker_today_description = 2132018647;

   public static int m3c_date_picker_year_picker_pane_title = 2132018648;

   /**
    * m3c_date_range_input_ sorts before m3c_date_range_picker_, so the range input ids are
    * 2132018649 and 2132018650 and the range picker ones 2132018651 to 2132018656.
    */
   public static int m3c_date_range_input_invalid_range_input = 2132018649;

   public static int m3c_date_range_input_title = 2132018650;

   public static int m3c_date_range_picker_day_in_range = 2132018651;

   public static int m3c_date_range_picker_end_headline = 2132018652;

   public static int m3c_date_range_picker_scroll_to_next_month = 2132018653;

   public static int m3c_date_range_picker_scroll_to_previous_month = 2132018654;

   public static int m3c_date_range_picker_start_headline = 2132018655;

   public static int m3c_date_range_picker_title = 2132018656;

   public static int m3c_dialog = 2132018657;

   public static int m3c_dropdown_menu_collapsed = 2132018658;

   public static int m3c_dropdown_menu_expanded = 2132018659;

   public static int m3c_dropdown_menu_toggle = 2132018660;

   public static int m3c_floating_toolbar_collapse = 2132018661;

   public static int m3c_floating_toolbar_expand = 2132018662;

   public static int m3c_search_bar_search = 2132018663;

   public static int m3c_snackbar_dismiss = 2132018664;

   public static int m3c_snackbar_pane_title = 2132018665;

   public static int m3c_suggestions_available = 2132018666;

   public static int m3c_time_input_dialog_title = 2132018667;

   /**
    * am and pm are twelve apart here, 2132018668 and 2132018680, because dialog_title, the hour
    * and minute names and period_toggle_description all sort between them; pm can never be derived
    * from am.
    */
   public static int m3c_time_picker_am = 2132018668;

   public static int m3c_time_picker_dialog_title = 2132018669;

   public static int m3c_time_picker_hour = 2132018670;

   public static int m3c_time_picker_hour_24h_suffix = 2132018671;

   public static int m3c_time_picker_hour_selection = 2132018672;

   public static int m3c_time_picker_hour_suffix = 2132018673;

   public static int m3c_time_picker_hour_text_field = 2132018674;

   public static int m3c_time_picker_minute = 2132018675;

   public static int m3c_time_picker_minute_selection = 2132018676;

   public static int m3c_time_picker_minute_suffix = 2132018677;

   public static int m3c_time_picker_minute_text_field = 2132018678;

   public static int m3c_time_picker_period_toggle_description = 2132018679;

   public static int m3c_time_picker_pm = 2132018680;

   public static int m3c_time_picker_toggle_keyboard = 2132018681;

   public static int m3c_time_picker_toggle_touch = 2132018682;

   public static int m3c_tooltip_long_press_label = 2132018683;

   public static int m3c_tooltip_pane_description = 2132018684;

   public static int m3c_wide_navigation_rail_close_rail = 2132018685;

   public static int m3c_wide_navigation_rail_pane_title = 2132018686;

   /**
    * The 22 material_ fields run unbroken from 2132018691 to 2132018712, starting five above
    * m3c_wide_navigation_rail_pane_title.
    */
   public static int material_clock_display_divider = 2132018691;

   public static int material_clock_toggle_content_description = 2132018692;

   public static int material_hour_24h_suffix = 2132018693;

   public static int material_hour_selection = 2132018694;

   public static int material_hour_suffix = 2132018695;

   public static int material_minute_selection = 2132018696;

   public static int material_minute_suffix = 2132018697;

   public static int material_motion_easing_accelerated = 2132018698;

   public static int material_motion_easing_decelerated = 2132018699;

   public static int material_motion_easing_emphasized = 2132018700;

   public static int material_motion_easing_linear = 2132018701;

   public static int material_motion_easing_standard = 2132018702;

   /**
    * material_slider_range_end at 2132018703 is below material_slider_range_start at 2132018704;
    * end sorts before start, so a lower id does not mark the start of a range.
    */
   public static int material_slider_range_end = 2132018703;

   public static int material_slider_range_start = 2132018704;

   public static int material_slider_value = 2132018705;

   /**
    * material_timepicker_am 2132018706 and material_timepicker_pm 2132018710 bracket
    * clock_mode_description, hour and minute.
    */
   public static int material_timepicker_am = 2132018706;

   public static int material_timepicker_clock_mode_description = 2132018707;

   public static int material_timepicker_hour = 2132018708;

   public static int material_timepicker_minute = 2132018709;

   public static int material_timepicker_pm = 2132018710;

   public static int material_timepicker_select_time = 2132018711;

   public static int material_timepicker_text_input_mode_description = 2132018712;

   /**
    * The 66 mtrl_ fields form one unbroken run from 2132018717 to 2132018782, beginning five above
    * material_timepicker_text_input_mode_description.
    */
   public static int mtrl_badge_numberless_content_description = 2132018717;

   public static int mtrl_button_collapsed_content_description = 2132018718;

   public static int mtrl_button_expanded_content_description = 2132018719;

   /**
    * The eight checkbox path fields, 2132018720 to 2132018727, put the icon_path_ names first
    * because icon_ sorts before path_.
    */
   public static int mtrl_checkbox_button_icon_path_checked = 2132018720;

   public static int mtrl_checkbox_button_icon_path_group_name = 2132018721;

   public static int mtrl_checkbox_button_icon_path_indeterminate = 2132018722;

   public static int mtrl_checkbox_button_icon_path_name = 2132018723;

   public static int mtrl_checkbox_button_path_checked = 2132018724;

   public static int mtrl_checkbox_button_path_group_name = 2132018725;

   public static int mtrl_checkbox_button_path_name = 2132018726;

   public static int mtrl_checkbox_button_path_unchecked = 2132018727;

   /**
    * The checkbox state descriptions follow at 2132018728 to 2132018730 in the order checked,
    * indeterminate, unchecked.
    */
   public static int mtrl_checkbox_state_description_checked = 2132018728;

   public static int mtrl_checkbox_state_description_indeterminate = 2132018729;

   public static int mtrl_checkbox_state_description_unchecked = 2132018730;

   public static int mtrl_chip_close_icon_content_description = 2132018731;

   public static int mtrl_exceed_max_badge_number_content_description = 2132018732;

   public static int mtrl_exceed_max_badge_number_suffix = 2132018733;

   /**
    * The 39 mtrl_picker_ fields occupy 2132018734 to 2132018772 without a break; a11y_next_month
    * comes first and toggled_to_year_selection last.
    */
   public static int mtrl_picker_a11y_next_month = 2132018734;

   public static int mtrl_picker_a11y_prev_month = 2132018735;

   public static int mtrl_picker_announce_current_range_selection = 2132018736;

   public static int mtrl_picker_announce_current_selection = 2132018737;

   public static int mtrl_picker_announce_current_selection_none = 2132018738;

   public static int mtrl_picker_cancel = 2132018739;

   public static int mtrl_picker_confirm = 2132018740;

   public static int mtrl_picker_date_header_selected = 2132018741;

   public static int mtrl_picker_date_header_title = 2132018742;

   public static int mtrl_picker_date_header_unselected = 2132018743;

   public static int mtrl_picker_day_of_week_column_header = 2132018744;

   public static int mtrl_picker_end_date_description = 2132018745;

   public static int mtrl_picker_invalid_format = 2132018746;

   public static int mtrl_picker_invalid_format_example = 2132018747;

   public static int mtrl_picker_invalid_format_use = 2132018748;

   public static int mtrl_picker_invalid_range = 2132018749;

   public static int mtrl_picker_navigate_to_current_year_description = 2132018750;

   public static int mtrl_picker_navigate_to_year_description = 2132018751;

   public static int mtrl_picker_out_of_range = 2132018752;

   public static int mtrl_picker_range_header_only_end_selected = 2132018753;

   public static int mtrl_picker_range_header_only_start_selected = 2132018754;

   public static int mtrl_picker_range_header_selected = 2132018755;

   public static int mtrl_picker_range_header_title = 2132018756;

   public static int mtrl_picker_range_header_unselected = 2132018757;

   public static int mtrl_picker_save = 2132018758;

   public static int mtrl_picker_start_date_description = 2132018759;

   public static int mtrl_picker_text_input_date_hint = 2132018760;

   public static int mtrl_picker_text_input_date_range_end_hint = 2132018761;

   public static int mtrl_picker_text_input_date_range_start_hint = 2132018762;

   public static int mtrl_picker_text_input_day_abbr = 2132018763;

   public static int mtrl_picker_text_input_month_abbr = 2132018764;

   public static int mtrl_picker_text_input_year_abbr = 2132018765;

   public static int mtrl_picker_today_description = 2132018766;

   public static int mtrl_picker_toggle_to_calendar_input_mode = 2132018767;

   public static int mtrl_picker_toggle_to_day_selection = 2132018768;

   public static int mtrl_picker_toggle_to_text_input_mode = 2132018769;

   public static int mtrl_picker_toggle_to_year_selection = 2132018770;

   public static int mtrl_picker_toggled_to_day_selection = 2132018771;

   public static int mtrl_picker_toggled_to_year_selection = 2132018772;

   /**
    * The mtrl_switch_ fields run 2132018773 to 2132018780, thumb names first and the two track
    * names last.
    */
   public static int mtrl_switch_thumb_group_name = 2132018773;

   public static int mtrl_switch_thumb_path_checked = 2132018774;

   public static int mtrl_switch_thumb_path_morphing = 2132018775;

   public static int mtrl_switch_thumb_path_name = 2132018776;

   public static int mtrl_switch_thumb_path_pressed = 2132018777;

   public static int mtrl_switch_thumb_path_unchecked = 2132018778;

   public static int mtrl_switch_track_decoration_path = 2132018779;

   public static int mtrl_switch_track_path = 2132018780;

   /**
    * mtrl_timepicker_cancel and mtrl_timepicker_confirm close the mtrl_ run at 2132018781 and
    * 2132018782.
    */
   public static int mtrl_timepicker_cancel = 2132018781;

   public static int mtrl_timepicker_confirm = 2132018782;

   /**
    * The nav_ fields are 2132018806 to 2132018809; navigation_menu follows at 2132018811, two
    * higher.
    */
   public static int nav_app_bar_navigate_up_description = 2132018806;

   public static int nav_app_bar_open_drawer_description = 2132018807;

   public static int nav_rail_collapsed_a11y_label = 2132018808;

   public static int nav_rail_expanded_a11y_label = 2132018809;

   public static int navigation_menu = 2132018811;

   /**
    * network_error_content, title and toast are consecutive, 2132018814 to 2132018816, with
    * never_show_next_time next at 2132018817.
    */
   public static int network_error_content = 2132018814;

   public static int network_error_title = 2132018815;

   public static int network_error_toast = 2132018816;

   public static int never_show_next_time = 2132018817;

   /**
    * The three no_content_ ids are 2132018820 to 2132018822; no_record_now at 2132018824 and
    * not_selected at 2132018827 sit two and three above their predecessors.
    */
   public static int no_content_desc = 2132018820;

   public static int no_content_now = 2132018821;

   public static int no_content_title = 2132018822;

   public static int no_record_now = 2132018824;

   public static int not_selected = 2132018827;

   public static int ok = 2132018853;

   /**
    * password_toggle_content_description follows ok at 2132018988, 135 higher than ok's
    * 2132018853.
    */
   public static int password_toggle_content_description = 2132018988;

   /**
    * path_password_eye and its two mask variants run 2132018989 to 2132018991, and
    * path_password_strike_through ends the group at 2132018992.
    */
   public static int path_password_eye = 2132018989;

   public static int path_password_eye_mask_strike_through = 2132018990;

   public static int path_password_eye_mask_visible = 2132018991;

   public static int path_password_strike_through = 2132018992;

   /**
    * range_end 2132019239 is one below range_start 2132019240, the same end-before-start order as
    * the material_slider_ pair.
    */
   public static int range_end = 2132019239;

   public static int range_start = 2132019240;

   /**
    * re_load at 2132019242 comes before the refresh_ fields because the underscore sorts before
    * the letter f; the three refresh_ ids follow at 2132019258 to 2132019260.
    */
   public static int re_load = 2132019242;

   public static int refresh_loading = 2132019258;

   public static int refresh_pull_downing = 2132019259;

   public static int refresh_release_to_load = 2132019260;

   /**
    * The seven rr45_date_ fields are consecutive from 2132019285 in name order, so friday is first
    * and wednesday last at 2132019291; unlike the departure_plan_format_date_ weekdays, this run
    * has no gap.
    */
   public static int rr45_date_friday = 2132019285;

   public static int rr45_date_monday = 2132019286;

   public static int rr45_date_saturday = 2132019287;

   public static int rr45_date_sunday = 2132019288;

   public static int rr45_date_thursday = 2132019289;

   public static int rr45_date_tuesday = 2132019290;

   public static int rr45_date_wednesday = 2132019291;

   /**
    * The 26 rr45_departure_plan_ fields continue directly from 2132019292 to 2132019317; rr45_
    * sorts before rr_ because the digit 4 orders before the underscore, so the rr_ fields come
    * after.
    */
   public static int rr45_departure_plan_air_conditioning = 2132019292;

   public static int rr45_departure_plan_battery_mode_dc_charging = 2132019293;

   public static int rr45_departure_plan_battery_mode_driving = 2132019294;

   public static int rr45_departure_plan_battery_preconditioning = 2132019295;

   /**
    * The four battery_preconditioning_desc variants sit at 2132019296 to 2132019299, the
    * unsuffixed desc lowest.
    */
   public static int rr45_departure_plan_battery_preconditioning_desc = 2132019296;

   public static int rr45_departure_plan_battery_preconditioning_desc_dc = 2132019297;

   public static int rr45_departure_plan_battery_preconditioning_desc_driving = 2132019298;

   public static int rr45_departure_plan_battery_preconditioning_desc_off = 2132019299;

   public static int rr45_departure_plan_cancel = 2132019300;

   public static int rr45_departure_plan_control_close = 2132019301;

   public static int rr45_departure_plan_control_open = 2132019302;

   public static int rr45_departure_plan_feature_desc = 2132019303;

   public static int rr45_departure_plan_format_date_separator = 2132019304;

   public static int rr45_departure_plan_one_off = 2132019305;

   public static int rr45_departure_plan_one_off_today = 2132019306;

   public static int rr45_departure_plan_one_off_tomorrow = 2132019307;

   public static int rr45_departure_plan_save = 2132019308;

   public static int rr45_departure_plan_setting_one_off_plan = 2132019309;

   public static int rr45_departure_plan_setting_weekly_plan = 2132019310;

   public static int rr45_departure_plan_title = 2132019311;

   public static int rr45_departure_plan_toast_send_success = 2132019312;

   public static int rr45_departure_plan_toast_sending = 2132019313;

   public static int rr45_departure_plan_weekly = 2132019314;

   public static int rr45_departure_plan_weekly_everyday = 2132019315;

   /**
    * set_limit_desc1 and set_limit_desc2 are consecutive, 2132019316 and 2132019317, the highest
    * rr45_ values.
    */
   public static int rr45_departure_plan_weekly_set_limit_desc1 = 2132019316;

   public static int rr45_departure_plan_weekly_set_limit_desc2 = 2132019317;

   /**
    * The rr_ fields run 2132019319 to 2132019323, and rr_red_point is the highest of them.
    */
   public static int rr_expand_text_view_extend = 2132019319;

   public static int rr_expand_text_view_pickup = 2132019320;

   public static int rr_image_preview_load_fail = 2132019321;

   public static int rr_image_preview_save = 2132019322;

   public static int rr_red_point = 2132019323;

   /**
    * search_menu_title, searchbar_scrolling_view_behavior and both searchview_ fields are
    * consecutive at 2132019350 to 2132019353, and selected follows at 2132019354.
    */
   public static int search_menu_title = 2132019350;

   public static int searchbar_scrolling_view_behavior = 2132019351;

   public static int searchview_clear_text_content_description = 2132019352;

   public static int searchview_navigation_content_description = 2132019353;

   public static int selected = 2132019354;

   /**
    * The side_sheet_ pair sits at 2132019396 and 2132019397; snackbar_pane_title is 2132019399, a
    * separate id from m3c_snackbar_pane_title at 2132018665.
    */
   public static int side_sheet_accessibility_pane_title = 2132019396;

   public static int side_sheet_behavior = 2132019397;

   public static int snackbar_pane_title = 2132019399;

   /**
    * state_empty, state_off and state_on run 2132019404 to 2132019406, followed by
    * status_bar_notification_info_overflow at 2132019407.
    */
   public static int state_empty = 2132019404;

   public static int state_off = 2132019405;

   public static int state_on = 2132019406;

   public static int status_bar_notification_info_overflow = 2132019407;

   /**
    * switch_role at 2132019421, tab at 2132019429, table_phone_item_title one above tab and
    * template_percent at 2132019433 show how uneven the gaps between single fields are.
    */
   public static int switch_role = 2132019421;

   public static int tab = 2132019429;

   public static int table_phone_item_title = 2132019430;

   public static int template_percent = 2132019433;

   /**
    * The four time_range_picker_ fields are consecutive, 2132019442 to 2132019445.
    */
   public static int time_range_picker_confirm = 2132019442;

   public static int time_range_picker_select_time = 2132019443;

   public static int time_range_picker_toast_ten_minute_limit = 2132019444;

   public static int time_range_picker_tomorrow = 2132019445;

   /**
    * timeslot_end_time is 2132019452 and timeslot_start_time 2132019454, so end again sorts below
    * start, with timeslot_time_pick_split one above start.
    */
   public static int timeslot_end_time = 2132019452;

   public static int timeslot_start_time = 2132019454;

   public static int timeslot_time_pick_split = 2132019455;

   /**
    * tooltip_description and tooltip_label are 2132019458 and 2132019459; the
    * touchable_judge_type_ pair follows at 2132019462 and 2132019463.
    */
   public static int tooltip_description = 2132019458;

   public static int tooltip_label = 2132019459;

   public static int touchable_judge_type_always = 2132019462;

   public static int touchable_judge_type_ignore = 2132019463;

   /**
    * unknown_error holds 2132019478, the largest value in the class; the next field drops back to
    * 2132018011, so the whole class in declaration order is not sorted by value.
    */
   public static int unknown_error = 2132019478;

   /** Names that callers read from this class, with the value the other holders give them. */
   public static int free_benefit_booking_submit_benefit_desc = 2132018011;
   /**
    * The booking_date fields, 2132018012 to 2132018014, follow benefit_desc directly; these
    * end-of-class values rise from field to field just as the main block does.
    */
   public static int free_benefit_booking_submit_booking_date = 2132018012;
   public static int free_benefit_booking_submit_booking_date_pattern = 2132018013;
   public static int free_benefit_booking_submit_booking_date_placeholder = 2132018014;
   public static int free_benefit_booking_submit_booking_notice = 2132018015;
   public static int free_benefit_booking_submit_booking_store = 2132018016;
   public static int free_benefit_booking_submit_button = 2132018017;
   /**
    * The date_picker_ fields start at 2132018024, seven above submit_button, and run four
    * consecutive values to 2132018027.
    */
   public static int free_benefit_booking_submit_date_picker_confirm = 2132018024;
   public static int free_benefit_booking_submit_date_picker_month_title_pattern = 2132018025;
   public static int free_benefit_booking_submit_date_picker_title = 2132018026;
   public static int free_benefit_booking_submit_date_picker_today = 2132018027;
   /**
    * empty_inactive at 2132018028 is followed by phone_no at 2132018030, skipping one value.
    */
   public static int free_benefit_booking_submit_empty_inactive = 2132018028;
   public static int free_benefit_booking_submit_phone_no = 2132018030;
   public static int free_benefit_booking_submit_remark = 2132018031;
   public static int free_benefit_booking_submit_remark_placeholder = 2132018032;
   /**
    * submit_title and user_name, 2132018041 and 2132018042, lead straight into the city_filter_
    * run starting at 2132018043.
    */
   public static int free_benefit_booking_submit_title = 2132018041;
   public static int free_benefit_booking_submit_user_name = 2132018042;
   /**
    * The nine city_filter_ fields are consecutive from 2132018043 to 2132018051.
    */
   public static int free_benefit_city_filter_all = 2132018043;
   public static int free_benefit_city_filter_all_cities = 2132018044;
   public static int free_benefit_city_filter_close = 2132018045;
   public static int free_benefit_city_filter_current_selection = 2132018046;
   public static int free_benefit_city_filter_popular_cities = 2132018047;
   public static int free_benefit_city_filter_result_count = 2132018048;
   public static int free_benefit_city_filter_search_empty_description = 2132018049;
   public static int free_benefit_city_filter_search_empty_title = 2132018050;
   public static int free_benefit_city_filter_search_placeholder = 2132018051;
   /**
    * The free_benefit_detail_ values are sparse: 2132018054, 2132018057, 2132018060 and
    * 2132018066, then short runs from 2132018069 to 2132018080.
    */
   public static int free_benefit_detail_action_consult_concierge = 2132018054;
   public static int free_benefit_detail_action_view_code = 2132018057;
   public static int free_benefit_detail_benefit_desc = 2132018060;
   public static int free_benefit_detail_coupon_dialog_title = 2132018066;
   public static int free_benefit_detail_location = 2132018069;
   public static int free_benefit_detail_location_view_all = 2132018070;
   /**
    * The four open_other_app_popup_ fields are consecutive, cancel_button_title lowest at
    * 2132018072 and title highest at 2132018075.
    */
   public static int free_benefit_detail_open_other_app_popup_cancel_button_title = 2132018072;
   public static int free_benefit_detail_open_other_app_popup_confirm_button_title = 2132018073;
   public static int free_benefit_detail_open_other_app_popup_description = 2132018074;
   public static int free_benefit_detail_open_other_app_popup_title = 2132018075;
   /**
    * The qr_dialog_ fields run 2132018076 to 2132018078, and update_hint sits at 2132018080.
    */
   public static int free_benefit_detail_qr_dialog_provider = 2132018076;
   public static int free_benefit_detail_qr_dialog_refresh_action = 2132018077;
   public static int free_benefit_detail_qr_dialog_refresh_failed_hint = 2132018078;
   public static int free_benefit_detail_qr_dialog_update_hint = 2132018080;
   /**
    * The free_benefit_order_detail_ fields span 2132018098 to 2132018112, with single values
    * skipped after booking_store and after create_time.
    */
   public static int free_benefit_order_detail_booking_date = 2132018098;
   public static int free_benefit_order_detail_booking_notice = 2132018099;
   public static int free_benefit_order_detail_booking_store = 2132018100;
   public static int free_benefit_order_detail_contact_time = 2132018102;
   public static int free_benefit_order_detail_coupon_code_expired = 2132018103;
   public static int free_benefit_order_detail_create_time = 2132018104;
   public static int free_benefit_order_detail_order_id = 2132018106;
   public static int free_benefit_order_detail_phone_no = 2132018107;
   public static int free_benefit_order_detail_remark = 2132018108;
   public static int free_benefit_order_detail_title = 2132018109;
   public static int free_benefit_order_detail_update_time = 2132018110;
   public static int free_benefit_order_detail_usage_notice = 2132018111;
   public static int free_benefit_order_detail_user_name = 2132018112;
   /**
    * select_store_search_placeholder and select_store_title, 2132018119 and 2132018120, top the
    * free_benefit range and stay below hide_bottom_view_on_scroll_behavior.
    */
   public static int free_benefit_select_store_search_placeholder = 2132018119;
   public static int free_benefit_select_store_title = 2132018120;
}
