/*
 * Holds int resource ids for strings, one public static field per name, looked up by field name
 * wherever a string id is needed. The fields are not final, so they are not compile-time
 * constants: each read goes through the field at run time, they cannot serve as switch case
 * labels, and an assignment anywhere changes the value for every later reader. All fields get
 * their values when the class is first initialized, on the first access to any of them. The
 * abstract modifier only blocks direct instantiation, since every member is static.
 */
package unnamed;

/** String resource ids. */
public abstract class StringIds {

    /**
     * From here through unknown_error, names are sorted alphabetically and values rise strictly,
     * so no two fields in this list share a value. Inside a run they rise by one per name: the
     * abc_ fields cover 2132017153 to 2132017179, which is 27 values for 27 names.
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
     * Values jump here from 2132017179 to 2132017192, so the list has gaps. Adding one to a
     * neighbour's id gives the next field only inside an unbroken run, never across a jump like
     * this.
     */
    public static int already_update_newest = 2132017192;
    public static int androidx_startup = 2132017196;
    public static int appbar_scrolling_view_behavior = 2132017200;
    /**
     * The base_ fields form a short unbroken run, 2132017202 to 2132017205, one value per name.
     */
    public static int base_click_load_more = 2132017202;
    public static int base_common_server_error = 2132017203;
    public static int base_data_loading = 2132017204;
    public static int base_no_more_content = 2132017205;
    public static int bottom_sheet_behavior = 2132017231;
    public static int bottomsheet_action_collapse = 2132017232;
    public static int bottomsheet_action_expand = 2132017233;
    public static int bottomsheet_action_expand_halfway = 2132017234;
    public static int bottomsheet_drag_handle_content_description = 2132017235;
    public static int call_notification_answer_action = 2132017256;
    public static int call_notification_answer_video_action = 2132017257;
    public static int call_notification_decline_action = 2132017258;
    public static int call_notification_hang_up_action = 2132017259;
    public static int call_notification_incoming_text = 2132017260;
    public static int call_notification_ongoing_text = 2132017261;
    public static int call_notification_screening_text = 2132017262;
    /**
     * cancel is its own id. mtrl_picker_cancel (2132018739), mtrl_timepicker_cancel (2132018781)
     * and notification_read_all_dialog_cancel (2132018838) hold different values, so swapping one
     * for another points at a different resource.
     */
    public static int cancel = 2132017265;
    public static int character_counter_content_description = 2132017337;
    public static int character_counter_overflowed_content_description = 2132017338;
    public static int character_counter_pattern = 2132017339;
    public static int clear_text_end_icon_content_description = 2132017400;
    public static int click_reload = 2132017401;
    public static int close_drawer = 2132017416;
    public static int close_sheet = 2132017418;
    /**
     * confirm (2132017576) differs from mtrl_picker_confirm (2132018740), mtrl_timepicker_confirm
     * (2132018782), notification_read_all_dialog_confirm (2132018839) and
     * time_range_picker_confirm (2132019442). Each name is a separate resource.
     */
    public static int confirm = 2132017576;
    public static int default_error_message = 2132017645;
    public static int default_popup_window_title = 2132017647;
    public static int dest_title = 2132017708;
    public static int dropdown_menu = 2132017720;
    public static int error_a11y_label = 2132017788;
    public static int error_icon_content_description = 2132017789;
    /**
     * All exo_ fields, from here through exo_track_unknown_name, form one unbroken run from
     * 2132017898 to 2132017949. That is 52 values for 52 names, with exo_download_ continuing
     * straight on from exo_controls_.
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
    public static int exo_download_completed = 2132017924;
    public static int exo_download_description = 2132017925;
    public static int exo_download_downloading = 2132017926;
    public static int exo_download_failed = 2132017927;
    public static int exo_download_notification_channel_name = 2132017928;
    public static int exo_download_paused = 2132017929;
    public static int exo_download_paused_for_network = 2132017930;
    public static int exo_download_paused_for_wifi = 2132017931;
    public static int exo_download_removing = 2132017932;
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
    public static int exo_track_surround_5_point_1 = 2132017946;
    public static int exo_track_surround_7_point_1 = 2132017947;
    public static int exo_track_unknown = 2132017948;
    public static int exo_track_unknown_name = 2132017949;
    /**
     * expand_text_view_extend and expand_text_view_pickup (2132017950, 2132017951) are separate
     * ids from rr_expand_text_view_extend and rr_expand_text_view_pickup (2132019319, 2132019320),
     * despite the matching suffixes.
     */
    public static int expand_text_view_extend = 2132017950;
    public static int expand_text_view_pickup = 2132017951;
    public static int exposed_dropdown_menu_content_description = 2132017953;
    public static int fab_transformation_scrim_behavior = 2132017959;
    public static int fab_transformation_sheet_behavior = 2132017960;
    public static int format_date_data = 2132017998;
    public static int format_date_other_year = 2132017999;
    public static int format_date_this_year = 2132018000;
    public static int hide_bottom_view_on_scroll_behavior = 2132018265;
    public static int icon_content_description = 2132018339;
    public static int in_progress = 2132018342;
    public static int indeterminate = 2132018343;
    public static int item_view_role_description = 2132018348;
    /**
     * The m3_ and m3c_ fields run without a break from 2132018604 to 2132018686, 83 values for 83
     * names. Inserting or removing a name inside this block would shift nothing else here, because
     * every value is written out literally.
     */
    public static int m3_exceed_max_badge_text_suffix = 2132018604;
    public static int m3_loading_indicator_content_description = 2132018605;
    public static int m3_ref_typeface_brand_medium = 2132018606;
    public static int m3_ref_typeface_brand_regular = 2132018607;
    public static int m3_ref_typeface_plain_medium = 2132018608;
    public static int m3_ref_typeface_plain_regular = 2132018609;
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
     * m3c_time_picker_am and m3c_time_picker_pm (2132018668, 2132018680) differ from
     * material_timepicker_am and material_timepicker_pm (2132018706, 2132018710), so the two
     * families cannot be mixed by name suffix alone.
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
     * The material_ fields run from 2132018691 to 2132018712 without a break, 22 values for 22
     * names.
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
    public static int material_slider_range_end = 2132018703;
    public static int material_slider_range_start = 2132018704;
    public static int material_slider_value = 2132018705;
    public static int material_timepicker_am = 2132018706;
    public static int material_timepicker_clock_mode_description = 2132018707;
    public static int material_timepicker_hour = 2132018708;
    public static int material_timepicker_minute = 2132018709;
    public static int material_timepicker_pm = 2132018710;
    public static int material_timepicker_select_time = 2132018711;
    public static int material_timepicker_text_input_mode_description = 2132018712;
    /**
     * The mtrl_ fields form one unbroken run from 2132018717 to 2132018782, 66 values for 66
     * names.
     */
    public static int mtrl_badge_numberless_content_description = 2132018717;
    public static int mtrl_button_collapsed_content_description = 2132018718;
    public static int mtrl_button_expanded_content_description = 2132018719;
    public static int mtrl_checkbox_button_icon_path_checked = 2132018720;
    public static int mtrl_checkbox_button_icon_path_group_name = 2132018721;
    public static int mtrl_checkbox_button_icon_path_indeterminate = 2132018722;
    public static int mtrl_checkbox_button_icon_path_name = 2132018723;
    public static int mtrl_checkbox_button_path_checked = 2132018724;
    public static int mtrl_checkbox_button_path_group_name = 2132018725;
    public static int mtrl_checkbox_button_path_name = 2132018726;
    public static int mtrl_checkbox_button_path_unchecked = 2132018727;
    public static int mtrl_checkbox_state_description_checked = 2132018728;
    public static int mtrl_checkbox_state_description_indeterminate = 2132018729;
    public static int mtrl_checkbox_state_description_unchecked = 2132018730;
    public static int mtrl_chip_close_icon_content_description = 2132018731;
    public static int mtrl_exceed_max_badge_number_content_description = 2132018732;
    public static int mtrl_exceed_max_badge_number_suffix = 2132018733;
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
    public static int mtrl_switch_thumb_group_name = 2132018773;
    public static int mtrl_switch_thumb_path_checked = 2132018774;
    public static int mtrl_switch_thumb_path_morphing = 2132018775;
    public static int mtrl_switch_thumb_path_name = 2132018776;
    public static int mtrl_switch_thumb_path_pressed = 2132018777;
    public static int mtrl_switch_thumb_path_unchecked = 2132018778;
    public static int mtrl_switch_track_decoration_path = 2132018779;
    public static int mtrl_switch_track_path = 2132018780;
    public static int mtrl_timepicker_cancel = 2132018781;
    public static int mtrl_timepicker_confirm = 2132018782;
    public static int nav_app_bar_navigate_up_description = 2132018806;
    public static int nav_app_bar_open_drawer_description = 2132018807;
    public static int nav_rail_collapsed_a11y_label = 2132018808;
    public static int nav_rail_expanded_a11y_label = 2132018809;
    public static int navigation_menu = 2132018811;
    public static int network_error_content = 2132018814;
    public static int network_error_title = 2132018815;
    public static int network_error_toast = 2132018816;
    public static int never_show_next_time = 2132018817;
    public static int no_content_desc = 2132018820;
    public static int no_content_now = 2132018821;
    public static int no_content_title = 2132018822;
    public static int no_record_now = 2132018824;
    public static int not_selected = 2132018827;
    /**
     * The notification_ fields run from 2132018829 to 2132018847 without a break, 19 values for 19
     * names.
     */
    public static int notification_category_concierge_celebration = 2132018829;
    public static int notification_category_concierge_disable = 2132018830;
    public static int notification_category_empty = 2132018831;
    public static int notification_center_title = 2132018832;
    public static int notification_list_request_fail = 2132018833;
    public static int notification_list_view_button = 2132018834;
    public static int notification_no_data_content = 2132018835;
    public static int notification_no_data_title = 2132018836;
    public static int notification_read_all = 2132018837;
    public static int notification_read_all_dialog_cancel = 2132018838;
    public static int notification_read_all_dialog_confirm = 2132018839;
    public static int notification_read_all_dialog_message = 2132018840;
    public static int notification_read_all_dialog_title = 2132018841;
    public static int notification_read_all_fail = 2132018842;
    public static int notification_read_all_success = 2132018843;
    public static int notification_type_concierge = 2132018844;
    public static int notification_upgrade_popup_confirm = 2132018845;
    public static int notification_upgrade_popup_description = 2132018846;
    public static int notification_upgrade_popup_title = 2132018847;
    public static int ok = 2132018853;
    public static int password_toggle_content_description = 2132018988;
    public static int path_password_eye = 2132018989;
    public static int path_password_eye_mask_strike_through = 2132018990;
    public static int path_password_eye_mask_visible = 2132018991;
    public static int path_password_strike_through = 2132018992;
    public static int range_end = 2132019239;
    public static int range_start = 2132019240;
    public static int re_load = 2132019242;
    public static int refresh_loading = 2132019258;
    public static int refresh_pull_downing = 2132019259;
    public static int refresh_release_to_load = 2132019260;
    /**
     * The rr_ fields run from 2132019319 to 2132019323. The two rr_expand_text_view_ ids are
     * separate from the unprefixed expand_text_view_ ids above.
     */
    public static int rr_expand_text_view_extend = 2132019319;
    public static int rr_expand_text_view_pickup = 2132019320;
    public static int rr_image_preview_load_fail = 2132019321;
    public static int rr_image_preview_save = 2132019322;
    public static int rr_red_point = 2132019323;
    public static int search_menu_title = 2132019350;
    public static int searchbar_scrolling_view_behavior = 2132019351;
    public static int searchview_clear_text_content_description = 2132019352;
    public static int searchview_navigation_content_description = 2132019353;
    public static int selected = 2132019354;
    public static int side_sheet_accessibility_pane_title = 2132019396;
    public static int side_sheet_behavior = 2132019397;
    public static int snackbar_pane_title = 2132019399;
    public static int state_empty = 2132019404;
    public static int state_off = 2132019405;
    public static int state_on = 2132019406;
    public static int status_bar_notification_info_overflow = 2132019407;
    public static int switch_role = 2132019421;
    public static int tab = 2132019429;
    public static int table_phone_item_title = 2132019430;
    public static int template_percent = 2132019433;
    public static int time_range_picker_confirm = 2132019442;
    public static int time_range_picker_select_time = 2132019443;
    public static int time_range_picker_toast_ten_minute_limit = 2132019444;
    public static int time_range_picker_tomorrow = 2132019445;
    public static int timeslot_end_time = 2132019452;
    public static int timeslot_start_time = 2132019454;
    public static int timeslot_time_pick_split = 2132019455;
    public static int tooltip_description = 2132019458;
    public static int tooltip_label = 2132019459;
    public static int touchable_judge_type_always = 2132019462;
    public static int touchable_judge_type_ignore = 2132019463;
    /**
     * unknown_error holds the largest value in the sorted list, and it is distinct from
     * default_error_message (2132017645) and base_common_server_error (2132017203).
     * Integer.MAX_VALUE is 2147483647, only 15464169 above this id, so any arithmetic adding more
     * than that to an id here overflows to a negative int.
     */
    public static int unknown_error = 2132019478;

    /** Names that callers read from this class, with the value the other holders give them. */
    public static int dealer_segment_os = 2132017642;
    /**
     * dealer_segment_os is 2132017642 and this field is one above it, at 2132017643. By value both
     * fall between confirm (2132017576) and default_error_message (2132017645), yet they are
     * declared after the sorted list, so the ascending order holds only for the fields above.
     * Neither value matches any other field here.
     */
    public static int dealer_segment_showroom = 2132017643;
}
