package unnamed;

/**
 * Holds only static int fields. Each field is a string resource ID whose value is fixed once, when
 * the class is initialised. Because the class is abstract, it cannot be instantiated, so the
 * fields are read through the class name.
 */
public abstract class StringResources {

    /**
     * The first 27 IDs are written as literals, each one higher than the last. In the usual
     * Android 0xPPTTEEEE layout, 0x7f is the package byte and 0x14 is the type byte. The low 16
     * bits are the entry index, which runs from 0x0001 to 0x001b in this literal block.
     */
    public static int abc_action_bar_home_description = 0x7f140001;

    public static int abc_action_bar_up_description = 0x7f140002;

    public static int abc_action_menu_overflow_description = 0x7f140003;

    public static int abc_action_mode_done = 0x7f140004;

    public static int abc_activity_chooser_view_see_all = 0x7f140005;

    public static int abc_activitychooserview_choose_application = 0x7f140006;

    public static int abc_capital_off = 0x7f140007;

    public static int abc_capital_on = 0x7f140008;

    public static int abc_menu_alt_shortcut_label = 0x7f140009;

    public static int abc_menu_ctrl_shortcut_label = 0x7f14000a;

    public static int abc_menu_delete_shortcut_label = 0x7f14000b;

    public static int abc_menu_enter_shortcut_label = 0x7f14000c;

    public static int abc_menu_function_shortcut_label = 0x7f14000d;

    public static int abc_menu_meta_shortcut_label = 0x7f14000e;

    public static int abc_menu_shift_shortcut_label = 0x7f14000f;

    public static int abc_menu_space_shortcut_label = 0x7f140010;

    public static int abc_menu_sym_shortcut_label = 0x7f140011;

    public static int abc_prepend_shortcut_label = 0x7f140012;

    public static int abc_search_hint = 0x7f140013;

    public static int abc_searchview_description_clear = 0x7f140014;

    public static int abc_searchview_description_query = 0x7f140015;

    public static int abc_searchview_description_search = 0x7f140016;

    public static int abc_searchview_description_submit = 0x7f140017;

    public static int abc_searchview_description_voice = 0x7f140018;

    public static int abc_shareactionprovider_share_with = 0x7f140019;

    public static int abc_shareactionprovider_share_with_application = 0x7f14001a;

    public static int abc_toolbar_collapse_description = 0x7f14001b;

    /**
     * From here on each ID is the previous field plus an offset, so the offsets add up. Here
     * 0x7f14001b + 13 = 0x7f140028. The next field then gives 0x7f140028 + 4 = 0x7f14002c, and the
     * one after that gives 0x7f140030. Changing any single offset shifts every ID declared after
     * it by the same amount.
     */
    public static int already_update_newest = abc_toolbar_collapse_description + 13;

    /**
     * An offset larger than 1 skips entry indices that have no field in this class. The value must
     * still match the entry index the resource table uses for that name. Tidying the offset to 1
     * would point this name at a different string.
     */
    public static int androidx_startup = already_update_newest + 4;

    /**
     * These fields are not final, so they are not compile-time constants. Java does not inline
     * their values at use sites, and they cannot appear as case labels in a switch.
     */
    public static int appbar_scrolling_view_behavior = androidx_startup + 4;

    /**
     * Static initialisers run in textual order. Each line must stay below the field it adds to. If
     * a line is moved above its base, the simple-name reference becomes an illegal forward
     * reference and the class no longer compiles.
     */
    public static int base_click_load_more = appbar_scrolling_view_behavior + 2;

    public static int base_common_server_error = base_click_load_more + 1;

    public static int base_data_loading = base_common_server_error + 1;

    public static int base_no_more_content = base_data_loading + 1;

    /**
     * 0x7f140035 + 26 gives 0x7f14004f. The four bottom-sheet action IDs that follow are
     * 0x7f140050 through 0x7f140053.
     */
    public static int bottom_sheet_behavior = base_no_more_content + 26;

    public static int bottomsheet_action_collapse = bottom_sheet_behavior + 1;

    public static int bottomsheet_action_expand = bottomsheet_action_collapse + 1;

    public static int bottomsheet_action_expand_halfway = bottomsheet_action_expand + 1;

    public static int bottomsheet_drag_handle_content_description = bottomsheet_action_expand_halfway + 1;

    /**
     * 0x7f140053 + 21 gives 0x7f140068. The seven call-notification IDs run consecutively up to
     * 0x7f14006e.
     */
    public static int call_notification_answer_action = bottomsheet_drag_handle_content_description + 21;

    public static int call_notification_answer_video_action = call_notification_answer_action + 1;

    public static int call_notification_decline_action = call_notification_answer_video_action + 1;

    public static int call_notification_hang_up_action = call_notification_decline_action + 1;

    public static int call_notification_incoming_text = call_notification_hang_up_action + 1;

    public static int call_notification_ongoing_text = call_notification_incoming_text + 1;

    public static int call_notification_screening_text = call_notification_ongoing_text + 1;

    /**
     * 0x7f14006e + 3 gives 0x7f140071, which leaves two entry indices with no field between this
     * one and the previous one.
     */
    public static int cancel = call_notification_screening_text + 3;

    /**
     * 0x7f140071 + 72 gives 0x7f1400b9. The two character-counter IDs after it are 0x7f1400ba and
     * 0x7f1400bb.
     */
    public static int character_counter_content_description = cancel + 72;

    public static int character_counter_overflowed_content_description = character_counter_content_description + 1;

    public static int character_counter_pattern = character_counter_overflowed_content_description + 1;

    /**
     * 0x7f1400bb + 61 gives 0x7f1400f8. The next field is 0x7f1400f9.
     */
    public static int clear_text_end_icon_content_description = character_counter_pattern + 61;

    public static int click_reload = clear_text_end_icon_content_description + 1;

    /**
     * 0x7f1400f9 + 15 gives 0x7f140108. The next field adds 2 to reach 0x7f14010a.
     */
    public static int close_drawer = click_reload + 15;

    public static int close_sheet = close_drawer + 2;

    /**
     * 0x7f14010a + 158 gives 0x7f1401a8. From this point the entry index uses the third hex digit
     * as well.
     */
    public static int confirm = close_sheet + 158;

    /**
     * 0x7f1401a8 + 69 gives 0x7f1401ed. The popup title that follows is 0x7f1401ef.
     */
    public static int default_error_message = confirm + 69;

    public static int default_popup_window_title = default_error_message + 2;

    /**
     * 0x7f1401ef + 61 gives 0x7f14022c. The next field adds 12 to reach 0x7f140238.
     */
    public static int dest_title = default_popup_window_title + 61;

    public static int dropdown_menu = dest_title + 12;

    /**
     * 0x7f140238 + 68 gives 0x7f14027c. The error icon description follows at 0x7f14027d.
     */
    public static int error_a11y_label = dropdown_menu + 68;

    public static int error_icon_content_description = error_a11y_label + 1;

    /**
     * 0x7f14027d + 109 gives 0x7f1402ea. The 52 exo fields from here down to
     * exo_track_unknown_name are consecutive, ending at 0x7f14031d. Inserting a field inside that
     * run without adjusting the next offset would shift all of them.
     */
    public static int exo_controls_cc_disabled_description = error_icon_content_description + 109;

    public static int exo_controls_cc_enabled_description = exo_controls_cc_disabled_description + 1;

    public static int exo_controls_custom_playback_speed = exo_controls_cc_enabled_description + 1;

    public static int exo_controls_fastforward_description = exo_controls_custom_playback_speed + 1;

    public static int exo_controls_fullscreen_enter_description = exo_controls_fastforward_description + 1;

    public static int exo_controls_fullscreen_exit_description = exo_controls_fullscreen_enter_description + 1;

    public static int exo_controls_hide = exo_controls_fullscreen_exit_description + 1;

    public static int exo_controls_next_description = exo_controls_hide + 1;

    public static int exo_controls_overflow_hide_description = exo_controls_next_description + 1;

    public static int exo_controls_overflow_show_description = exo_controls_overflow_hide_description + 1;

    public static int exo_controls_pause_description = exo_controls_overflow_show_description + 1;

    public static int exo_controls_play_description = exo_controls_pause_description + 1;

    public static int exo_controls_playback_speed = exo_controls_play_description + 1;

    public static int exo_controls_previous_description = exo_controls_playback_speed + 1;

    public static int exo_controls_repeat_all_description = exo_controls_previous_description + 1;

    public static int exo_controls_repeat_off_description = exo_controls_repeat_all_description + 1;

    public static int exo_controls_repeat_one_description = exo_controls_repeat_off_description + 1;

    public static int exo_controls_rewind_description = exo_controls_repeat_one_description + 1;

    public static int exo_controls_seek_bar_description = exo_controls_rewind_description + 1;

    public static int exo_controls_settings_description = exo_controls_seek_bar_description + 1;

    public static int exo_controls_show = exo_controls_settings_description + 1;

    public static int exo_controls_shuffle_off_description = exo_controls_show + 1;

    public static int exo_controls_shuffle_on_description = exo_controls_shuffle_off_description + 1;

    public static int exo_controls_stop_description = exo_controls_shuffle_on_description + 1;

    public static int exo_controls_time_placeholder = exo_controls_stop_description + 1;

    public static int exo_controls_vr_description = exo_controls_time_placeholder + 1;

    public static int exo_download_completed = exo_controls_vr_description + 1;

    public static int exo_download_description = exo_download_completed + 1;

    public static int exo_download_downloading = exo_download_description + 1;

    public static int exo_download_failed = exo_download_downloading + 1;

    public static int exo_download_notification_channel_name = exo_download_failed + 1;

    public static int exo_download_paused = exo_download_notification_channel_name + 1;

    public static int exo_download_paused_for_network = exo_download_paused + 1;

    public static int exo_download_paused_for_wifi = exo_download_paused_for_network + 1;

    public static int exo_download_removing = exo_download_paused_for_wifi + 1;

    public static int exo_item_list = exo_download_removing + 1;

    public static int exo_track_bitrate = exo_item_list + 1;

    public static int exo_track_mono = exo_track_bitrate + 1;

    public static int exo_track_resolution = exo_track_mono + 1;

    public static int exo_track_role_alternate = exo_track_resolution + 1;

    public static int exo_track_role_closed_captions = exo_track_role_alternate + 1;

    public static int exo_track_role_commentary = exo_track_role_closed_captions + 1;

    public static int exo_track_role_supplementary = exo_track_role_commentary + 1;

    public static int exo_track_selection_auto = exo_track_role_supplementary + 1;

    public static int exo_track_selection_none = exo_track_selection_auto + 1;

    public static int exo_track_selection_title_audio = exo_track_selection_none + 1;

    public static int exo_track_stereo = exo_track_selection_title_audio + 1;

    public static int exo_track_surround = exo_track_stereo + 1;

    public static int exo_track_surround_5_point_1 = exo_track_surround + 1;

    public static int exo_track_surround_7_point_1 = exo_track_surround_5_point_1 + 1;

    public static int exo_track_unknown = exo_track_surround_7_point_1 + 1;

    public static int exo_track_unknown_name = exo_track_unknown + 1;

    /**
     * exo_track_unknown_name is 0x7f14031d, so this field is 0x7f14031e and the pickup string is
     * 0x7f14031f.
     */
    public static int expand_text_view_extend = exo_track_unknown_name + 1;

    public static int expand_text_view_pickup = expand_text_view_extend + 1;

    /**
     * 0x7f14031f + 2 gives 0x7f140321. The scrim behaviour ID then adds 6 to reach 0x7f140327.
     */
    public static int exposed_dropdown_menu_content_description = expand_text_view_pickup + 2;

    public static int fab_transformation_scrim_behavior = exposed_dropdown_menu_content_description + 6;

    public static int fab_transformation_sheet_behavior = fab_transformation_scrim_behavior + 1;

    /**
     * 0x7f140328 + 4 gives 0x7f14032c. The feedback strings that follow are consecutive.
     */
    public static int feedback_campaign_title = fab_transformation_sheet_behavior + 4;

    public static int feedback_detail_title = feedback_campaign_title + 1;

    public static int feedback_detail_title_submit_time = feedback_detail_title + 1;

    public static int feedback_exit_popup_back = feedback_detail_title_submit_time + 1;

    public static int feedback_exit_popup_cancel = feedback_exit_popup_back + 1;

    public static int feedback_exit_popup_description = feedback_exit_popup_cancel + 1;

    public static int feedback_exit_popup_title = feedback_exit_popup_description + 1;

    public static int feedback_general_title = feedback_exit_popup_title + 1;

    public static int feedback_history_empty_description = feedback_general_title + 1;

    public static int feedback_history_title = feedback_history_empty_description + 1;

    public static int feedback_submit = feedback_history_title + 1;

    public static int feedback_sumit_success_popup_back = feedback_submit + 1;

    public static int feedback_sumit_success_popup_description = feedback_sumit_success_popup_back + 1;

    public static int feedback_sumit_success_popup_title = feedback_sumit_success_popup_description + 1;

    public static int feedback_sumit_success_popup_view = feedback_sumit_success_popup_title + 1;

    public static int format_date_data = feedback_sumit_success_popup_view + 20;

    public static int format_date_other_year = format_date_data + 1;

    public static int format_date_this_year = format_date_other_year + 1;

    /**
     * This is the largest skip in the class, 265 entry indices. The offset must equal the distance
     * in the resource table, not the number of fields listed above.
     */
    public static int hide_bottom_view_on_scroll_behavior = format_date_this_year + 265;

    public static int icon_content_description = hide_bottom_view_on_scroll_behavior + 74;

    public static int in_progress = icon_content_description + 3;

    public static int indeterminate = in_progress + 1;

    public static int item_view_role_description = indeterminate + 5;

    /**
     * The offset of 256 is exactly 0x100, so this ID moves the entry index up by one in its third
     * hex digit and leaves the lower two digits unchanged.
     */
    public static int m3_exceed_max_badge_text_suffix = item_view_role_description + 256;

    public static int m3_loading_indicator_content_description = m3_exceed_max_badge_text_suffix + 1;

    public static int m3_ref_typeface_brand_medium = m3_loading_indicator_content_description + 1;

    public static int m3_ref_typeface_brand_regular = m3_ref_typeface_brand_medium + 1;

    public static int m3_ref_typeface_plain_medium = m3_ref_typeface_brand_regular + 1;

    public static int m3_ref_typeface_plain_regular = m3_ref_typeface_plain_medium + 1;

    public static int m3_sys_motion_easing_emphasized = m3_ref_typeface_plain_regular + 1;

    public static int m3_sys_motion_easing_emphasized_accelerate = m3_sys_motion_easing_emphasized + 1;

    public static int m3_sys_motion_easing_emphasized_decelerate = m3_sys_motion_easing_emphasized_accelerate + 1;

    public static int m3_sys_motion_easing_emphasized_path_data = m3_sys_motion_easing_emphasized_decelerate + 1;

    public static int m3_sys_motion_easing_legacy = m3_sys_motion_easing_emphasized_path_data + 1;

    public static int m3_sys_motion_easing_legacy_accelerate = m3_sys_motion_easing_legacy + 1;

    public static int m3_sys_motion_easing_legacy_decelerate = m3_sys_motion_easing_legacy_accelerate + 1;

    public static int m3_sys_motion_easing_linear = m3_sys_motion_easing_legacy_decelerate + 1;

    public static int m3_sys_motion_easing_standard = m3_sys_motion_easing_linear + 1;

    public static int m3_sys_motion_easing_standard_accelerate = m3_sys_motion_easing_standard + 1;

    public static int m3_sys_motion_easing_standard_decelerate = m3_sys_motion_easing_standard_accelerate + 1;

    public static int m3c_bottom_sheet_collapse_description = m3_sys_motion_easing_standard_decelerate + 1;

    public static int m3c_bottom_sheet_dismiss_description = m3c_bottom_sheet_collapse_description + 1;

    public static int m3c_bottom_sheet_drag_handle_description = m3c_bottom_sheet_dismiss_description + 1;

    public static int m3c_bottom_sheet_expand_description = m3c_bottom_sheet_drag_handle_description + 1;

    public static int m3c_bottom_sheet_pane_title = m3c_bottom_sheet_expand_description + 1;

    public static int m3c_date_input_headline = m3c_bottom_sheet_pane_title + 1;

    public static int m3c_date_input_headline_description = m3c_date_input_headline + 1;

    public static int m3c_date_input_invalid_for_pattern = m3c_date_input_headline_description + 1;

    public static int m3c_date_input_invalid_not_allowed = m3c_date_input_invalid_for_pattern + 1;

    public static int m3c_date_input_invalid_year_range = m3c_date_input_invalid_not_allowed + 1;

    public static int m3c_date_input_label = m3c_date_input_invalid_year_range + 1;

    public static int m3c_date_input_no_input_description = m3c_date_input_label + 1;

    public static int m3c_date_input_title = m3c_date_input_no_input_description + 1;

    public static int m3c_date_picker_headline = m3c_date_input_title + 1;

    public static int m3c_date_picker_headline_description = m3c_date_picker_headline + 1;

    public static int m3c_date_picker_navigate_to_year_description = m3c_date_picker_headline_description + 1;

    public static int m3c_date_picker_no_selection_description = m3c_date_picker_navigate_to_year_description + 1;

    public static int m3c_date_picker_scroll_to_earlier_years = m3c_date_picker_no_selection_description + 1;

    public static int m3c_date_picker_scroll_to_later_years = m3c_date_picker_scroll_to_earlier_years + 1;

    public static int m3c_date_picker_switch_to_calendar_mode = m3c_date_picker_scroll_to_later_years + 1;

    public static int m3c_date_picker_switch_to_day_selection = m3c_date_picker_switch_to_calendar_mode + 1;

    public static int m3c_date_picker_switch_to_input_mode = m3c_date_picker_switch_to_day_selection + 1;

    public static int m3c_date_picker_switch_to_next_month = m3c_date_picker_switch_to_input_mode + 1;

    public static int m3c_date_picker_switch_to_previous_month = m3c_date_picker_switch_to_next_month + 1;

    public static int m3c_date_picker_switch_to_year_selection = m3c_date_picker_switch_to_previous_month + 1;

    public static int m3c_date_picker_title = m3c_date_picker_switch_to_year_selection + 1;

    public static int m3c_date_picker_today_description = m3c_date_picker_title + 1;

    public static int m3c_date_picker_year_picker_pane_title = m3c_date_picker_today_description + 1;

    public static int m3c_date_range_input_invalid_range_input = m3c_date_picker_year_picker_pane_title + 1;

    public static int m3c_date_range_input_title = m3c_date_range_input_invalid_range_input + 1;

    public static int m3c_date_range_picker_day_in_range = m3c_date_range_input_title + 1;

    public static int m3c_date_range_picker_end_headline = m3c_date_range_picker_day_in_range + 1;

    public static int m3c_date_range_picker_scroll_to_next_month = m3c_date_range_picker_end_headline + 1;

    public static int m3c_date_range_picker_scroll_to_previous_month = m3c_date_range_picker_scroll_to_next_month + 1;

    public static int m3c_date_range_picker_start_headline = m3c_date_range_picker_scroll_to_previous_month + 1;

    public static int m3c_date_range_picker_title = m3c_date_range_picker_start_headline + 1;

    public static int m3c_dialog = m3c_date_range_picker_title + 1;

    public static int m3c_dropdown_menu_collapsed = m3c_dialog + 1;

    public static int m3c_dropdown_menu_expanded = m3c_dropdown_menu_collapsed + 1;

    public static int m3c_dropdown_menu_toggle = m3c_dropdown_menu_expanded + 1;

    public static int m3c_floating_toolbar_collapse = m3c_dropdown_menu_toggle + 1;

    public static int m3c_floating_toolbar_expand = m3c_floating_toolbar_collapse + 1;

    public static int m3c_search_bar_search = m3c_floating_toolbar_expand + 1;

    public static int m3c_snackbar_dismiss = m3c_search_bar_search + 1;

    public static int m3c_snackbar_pane_title = m3c_snackbar_dismiss + 1;

    public static int m3c_suggestions_available = m3c_snackbar_pane_title + 1;

    public static int m3c_time_input_dialog_title = m3c_suggestions_available + 1;

    public static int m3c_time_picker_am = m3c_time_input_dialog_title + 1;

    public static int m3c_time_picker_dialog_title = m3c_time_picker_am + 1;

    public static int m3c_time_picker_hour = m3c_time_picker_dialog_title + 1;

    public static int m3c_time_picker_hour_24h_suffix = m3c_time_picker_hour + 1;

    public static int m3c_time_picker_hour_selection = m3c_time_picker_hour_24h_suffix + 1;

    public static int m3c_time_picker_hour_suffix = m3c_time_picker_hour_selection + 1;

    public static int m3c_time_picker_hour_text_field = m3c_time_picker_hour_suffix + 1;

    public static int m3c_time_picker_minute = m3c_time_picker_hour_text_field + 1;

    public static int m3c_time_picker_minute_selection = m3c_time_picker_minute + 1;

    public static int m3c_time_picker_minute_suffix = m3c_time_picker_minute_selection + 1;

    public static int m3c_time_picker_minute_text_field = m3c_time_picker_minute_suffix + 1;

    public static int m3c_time_picker_period_toggle_description = m3c_time_picker_minute_text_field + 1;

    public static int m3c_time_picker_pm = m3c_time_picker_period_toggle_description + 1;

    public static int m3c_time_picker_toggle_keyboard = m3c_time_picker_pm + 1;

    public static int m3c_time_picker_toggle_touch = m3c_time_picker_toggle_keyboard + 1;

    public static int m3c_tooltip_long_press_label = m3c_time_picker_toggle_touch + 1;

    public static int m3c_tooltip_pane_description = m3c_tooltip_long_press_label + 1;

    public static int m3c_wide_navigation_rail_close_rail = m3c_tooltip_pane_description + 1;

    public static int m3c_wide_navigation_rail_pane_title = m3c_wide_navigation_rail_close_rail + 1;

    /**
     * The m3c block above this line is one unbroken consecutive run. This offset of 5 resumes the
     * gaps, and the material_ fields that follow are consecutive again.
     */
    public static int material_clock_display_divider = m3c_wide_navigation_rail_pane_title + 5;

    public static int material_clock_toggle_content_description = material_clock_display_divider + 1;

    public static int material_hour_24h_suffix = material_clock_toggle_content_description + 1;

    public static int material_hour_selection = material_hour_24h_suffix + 1;

    public static int material_hour_suffix = material_hour_selection + 1;

    public static int material_minute_selection = material_hour_suffix + 1;

    public static int material_minute_suffix = material_minute_selection + 1;

    public static int material_motion_easing_accelerated = material_minute_suffix + 1;

    public static int material_motion_easing_decelerated = material_motion_easing_accelerated + 1;

    public static int material_motion_easing_emphasized = material_motion_easing_decelerated + 1;

    public static int material_motion_easing_linear = material_motion_easing_emphasized + 1;

    public static int material_motion_easing_standard = material_motion_easing_linear + 1;

    public static int material_slider_range_end = material_motion_easing_standard + 1;

    public static int material_slider_range_start = material_slider_range_end + 1;

    public static int material_slider_value = material_slider_range_start + 1;

    public static int material_timepicker_am = material_slider_value + 1;

    public static int material_timepicker_clock_mode_description = material_timepicker_am + 1;

    public static int material_timepicker_hour = material_timepicker_clock_mode_description + 1;

    public static int material_timepicker_minute = material_timepicker_hour + 1;

    public static int material_timepicker_pm = material_timepicker_minute + 1;

    public static int material_timepicker_select_time = material_timepicker_pm + 1;

    public static int material_timepicker_text_input_mode_description = material_timepicker_select_time + 1;

    /**
     * 5 is added after the last timepicker description. The mtrl_ fields that follow then run
     * consecutively up to mtrl_timepicker_confirm.
     */
    public static int mtrl_badge_numberless_content_description = material_timepicker_text_input_mode_description + 5;

    public static int mtrl_button_collapsed_content_description = mtrl_badge_numberless_content_description + 1;

    public static int mtrl_button_expanded_content_description = mtrl_button_collapsed_content_description + 1;

    public static int mtrl_checkbox_button_icon_path_checked = mtrl_button_expanded_content_description + 1;

    public static int mtrl_checkbox_button_icon_path_group_name = mtrl_checkbox_button_icon_path_checked + 1;

    public static int mtrl_checkbox_button_icon_path_indeterminate = mtrl_checkbox_button_icon_path_group_name + 1;

    public static int mtrl_checkbox_button_icon_path_name = mtrl_checkbox_button_icon_path_indeterminate + 1;

    public static int mtrl_checkbox_button_path_checked = mtrl_checkbox_button_icon_path_name + 1;

    public static int mtrl_checkbox_button_path_group_name = mtrl_checkbox_button_path_checked + 1;

    public static int mtrl_checkbox_button_path_name = mtrl_checkbox_button_path_group_name + 1;

    public static int mtrl_checkbox_button_path_unchecked = mtrl_checkbox_button_path_name + 1;

    public static int mtrl_checkbox_state_description_checked = mtrl_checkbox_button_path_unchecked + 1;

    public static int mtrl_checkbox_state_description_indeterminate = mtrl_checkbox_state_description_checked + 1;

    public static int mtrl_checkbox_state_description_unchecked = mtrl_checkbox_state_description_indeterminate + 1;

    public static int mtrl_chip_close_icon_content_description = mtrl_checkbox_state_description_unchecked + 1;

    public static int mtrl_exceed_max_badge_number_content_description = mtrl_chip_close_icon_content_description + 1;

    public static int mtrl_exceed_max_badge_number_suffix = mtrl_exceed_max_badge_number_content_description + 1;

    public static int mtrl_picker_a11y_next_month = mtrl_exceed_max_badge_number_suffix + 1;

    public static int mtrl_picker_a11y_prev_month = mtrl_picker_a11y_next_month + 1;

    public static int mtrl_picker_announce_current_range_selection = mtrl_picker_a11y_prev_month + 1;

    public static int mtrl_picker_announce_current_selection = mtrl_picker_announce_current_range_selection + 1;

    public static int mtrl_picker_announce_current_selection_none = mtrl_picker_announce_current_selection + 1;

    public static int mtrl_picker_cancel = mtrl_picker_announce_current_selection_none + 1;

    public static int mtrl_picker_confirm = mtrl_picker_cancel + 1;

    public static int mtrl_picker_date_header_selected = mtrl_picker_confirm + 1;

    public static int mtrl_picker_date_header_title = mtrl_picker_date_header_selected + 1;

    public static int mtrl_picker_date_header_unselected = mtrl_picker_date_header_title + 1;

    public static int mtrl_picker_day_of_week_column_header = mtrl_picker_date_header_unselected + 1;

    public static int mtrl_picker_end_date_description = mtrl_picker_day_of_week_column_header + 1;

    public static int mtrl_picker_invalid_format = mtrl_picker_end_date_description + 1;

    public static int mtrl_picker_invalid_format_example = mtrl_picker_invalid_format + 1;

    public static int mtrl_picker_invalid_format_use = mtrl_picker_invalid_format_example + 1;

    public static int mtrl_picker_invalid_range = mtrl_picker_invalid_format_use + 1;

    public static int mtrl_picker_navigate_to_current_year_description = mtrl_picker_invalid_range + 1;

    public static int mtrl_picker_navigate_to_year_description = mtrl_picker_navigate_to_current_year_description + 1;

    public static int mtrl_picker_out_of_range = mtrl_picker_navigate_to_year_description + 1;

    public static int mtrl_picker_range_header_only_end_selected = mtrl_picker_out_of_range + 1;

    public static int mtrl_picker_range_header_only_start_selected = mtrl_picker_range_header_only_end_selected + 1;

    public static int mtrl_picker_range_header_selected = mtrl_picker_range_header_only_start_selected + 1;

    public static int mtrl_picker_range_header_title = mtrl_picker_range_header_selected + 1;

    public static int mtrl_picker_range_header_unselected = mtrl_picker_range_header_title + 1;

    public static int mtrl_picker_save = mtrl_picker_range_header_unselected + 1;

    public static int mtrl_picker_start_date_description = mtrl_picker_save + 1;

    public static int mtrl_picker_text_input_date_hint = mtrl_picker_start_date_description + 1;

    public static int mtrl_picker_text_input_date_range_end_hint = mtrl_picker_text_input_date_hint + 1;

    public static int mtrl_picker_text_input_date_range_start_hint = mtrl_picker_text_input_date_range_end_hint + 1;

    public static int mtrl_picker_text_input_day_abbr = mtrl_picker_text_input_date_range_start_hint + 1;

    public static int mtrl_picker_text_input_month_abbr = mtrl_picker_text_input_day_abbr + 1;

    public static int mtrl_picker_text_input_year_abbr = mtrl_picker_text_input_month_abbr + 1;

    public static int mtrl_picker_today_description = mtrl_picker_text_input_year_abbr + 1;

    public static int mtrl_picker_toggle_to_calendar_input_mode = mtrl_picker_today_description + 1;

    public static int mtrl_picker_toggle_to_day_selection = mtrl_picker_toggle_to_calendar_input_mode + 1;

    public static int mtrl_picker_toggle_to_text_input_mode = mtrl_picker_toggle_to_day_selection + 1;

    public static int mtrl_picker_toggle_to_year_selection = mtrl_picker_toggle_to_text_input_mode + 1;

    public static int mtrl_picker_toggled_to_day_selection = mtrl_picker_toggle_to_year_selection + 1;

    public static int mtrl_picker_toggled_to_year_selection = mtrl_picker_toggled_to_day_selection + 1;

    public static int mtrl_switch_thumb_group_name = mtrl_picker_toggled_to_year_selection + 1;

    public static int mtrl_switch_thumb_path_checked = mtrl_switch_thumb_group_name + 1;

    public static int mtrl_switch_thumb_path_morphing = mtrl_switch_thumb_path_checked + 1;

    public static int mtrl_switch_thumb_path_name = mtrl_switch_thumb_path_morphing + 1;

    public static int mtrl_switch_thumb_path_pressed = mtrl_switch_thumb_path_name + 1;

    public static int mtrl_switch_thumb_path_unchecked = mtrl_switch_thumb_path_pressed + 1;

    public static int mtrl_switch_track_decoration_path = mtrl_switch_thumb_path_unchecked + 1;

    public static int mtrl_switch_track_path = mtrl_switch_track_decoration_path + 1;

    public static int mtrl_timepicker_cancel = mtrl_switch_track_path + 1;

    public static int mtrl_timepicker_confirm = mtrl_timepicker_cancel + 1;

    /**
     * 24 indices are skipped after mtrl_timepicker_confirm before the navigation strings begin.
     */
    public static int nav_app_bar_navigate_up_description = mtrl_timepicker_confirm + 24;

    public static int nav_app_bar_open_drawer_description = nav_app_bar_navigate_up_description + 1;

    public static int nav_rail_collapsed_a11y_label = nav_app_bar_open_drawer_description + 1;

    public static int nav_rail_expanded_a11y_label = nav_rail_collapsed_a11y_label + 1;

    public static int navigation_menu = nav_rail_expanded_a11y_label + 2;

    public static int network_error_content = navigation_menu + 3;

    public static int network_error_title = network_error_content + 1;

    public static int network_error_toast = network_error_title + 1;

    public static int never_show_next_time = network_error_toast + 1;

    public static int no_content_desc = never_show_next_time + 3;

    public static int no_content_now = no_content_desc + 1;

    public static int no_content_title = no_content_now + 1;

    public static int no_record_now = no_content_title + 2;

    public static int not_selected = no_record_now + 3;

    /**
     * 26 indices are skipped. The following line then adds 135 more, so ok and
     * password_toggle_content_description are far apart even though they sit next to each other in
     * the source.
     */
    public static int ok = not_selected + 26;

    public static int password_toggle_content_description = ok + 135;

    public static int path_password_eye = password_toggle_content_description + 1;

    public static int path_password_eye_mask_strike_through = path_password_eye + 1;

    public static int path_password_eye_mask_visible = path_password_eye_mask_strike_through + 1;

    public static int path_password_strike_through = path_password_eye_mask_visible + 1;

    /**
     * 247 indices are skipped after the last password path string.
     */
    public static int range_end = path_password_strike_through + 247;

    /**
     * range_start is derived from range_end and lies one above it. The numeric order of these IDs
     * says nothing about which string is used first.
     */
    public static int range_start = range_end + 1;

    public static int re_load = range_start + 2;

    public static int refresh_loading = re_load + 16;

    public static int refresh_pull_downing = refresh_loading + 1;

    public static int refresh_release_to_load = refresh_pull_downing + 1;

    /**
     * 59 indices are skipped after refresh_release_to_load before the rr_ strings.
     */
    public static int rr_expand_text_view_extend = refresh_release_to_load + 59;

    public static int rr_expand_text_view_pickup = rr_expand_text_view_extend + 1;

    public static int rr_image_preview_load_fail = rr_expand_text_view_pickup + 1;

    public static int rr_image_preview_save = rr_image_preview_load_fail + 1;

    public static int rr_red_point = rr_image_preview_save + 1;

    public static int search_menu_title = rr_red_point + 27;

    public static int searchbar_scrolling_view_behavior = search_menu_title + 1;

    public static int searchview_clear_text_content_description = searchbar_scrolling_view_behavior + 1;

    public static int searchview_navigation_content_description = searchview_clear_text_content_description + 1;

    public static int selected = searchview_navigation_content_description + 1;

    /**
     * 42 indices are skipped after selected.
     */
    public static int side_sheet_accessibility_pane_title = selected + 42;

    public static int side_sheet_behavior = side_sheet_accessibility_pane_title + 1;

    public static int snackbar_pane_title = side_sheet_behavior + 2;

    public static int state_empty = snackbar_pane_title + 5;

    public static int state_off = state_empty + 1;

    public static int state_on = state_off + 1;

    public static int status_bar_notification_info_overflow = state_on + 1;

    public static int switch_role = status_bar_notification_info_overflow + 14;

    public static int tab = switch_role + 8;

    public static int table_phone_item_title = tab + 1;

    public static int template_percent = table_phone_item_title + 3;

    public static int time_range_picker_confirm = template_percent + 9;

    public static int time_range_picker_select_time = time_range_picker_confirm + 1;

    public static int time_range_picker_toast_ten_minute_limit = time_range_picker_select_time + 1;

    public static int time_range_picker_tomorrow = time_range_picker_toast_ten_minute_limit + 1;

    public static int timeslot_end_time = time_range_picker_tomorrow + 7;

    /**
     * This ID is two above timeslot_end_time, so within this class the start ID is numerically
     * greater than the end ID.
     */
    public static int timeslot_start_time = timeslot_end_time + 2;

    public static int timeslot_time_pick_split = timeslot_start_time + 1;

    public static int tooltip_description = timeslot_time_pick_split + 3;

    public static int tooltip_label = tooltip_description + 1;

    public static int touchable_judge_type_always = tooltip_label + 3;

    public static int touchable_judge_type_ignore = touchable_judge_type_always + 1;

    /**
     * This is the last and highest ID in the class. The entry index sits in the low 16 bits. If
     * the accumulated offsets ever pushed it past 0xffff, the addition would carry into the 0x14
     * type byte and produce an ID outside the string type. Nothing in this class checks for that.
     */
    public static int unknown_error = touchable_judge_type_ignore + 15;
}
