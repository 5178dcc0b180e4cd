/*
 * Holds a table of named int values as public static fields and has no methods or logic of its
 * own. The first 27 fields are literals running from 0x7f140001 to 0x7f14001b in steps of one.
 * From already_update_newest down to unknown_error, each field is the field directly above it plus
 * a fixed offset, so that middle section is one chain that Java resolves in textual order when the
 * class is initialized. The last section gives literals again; they rise from top to bottom, and
 * many of them fall in the gaps the chain steps over. Every field is mutable static state, and
 * nothing in the class guards writes to it.
 */
package unnamed;

/**
 * Being abstract, the class cannot itself be created with new, and since every member is static,
 * callers read the values as StringResources.name. None of the fields is final, so none is a
 * compile-time constant: javac does not copy their values into calling classes, they cannot serve
 * as case labels in a switch, and every read fetches the field's current value at run time.
 */
public abstract class StringResources {

    /**
     * The 27 literal fields from here through abc_toolbar_collapse_description hold 0x7f140001 to
     * 0x7f14001b with no gap and no repeat. Editing one of them moves no other field, except
     * abc_toolbar_collapse_description, which also seeds every derived field after it. The largest
     * value in the class, 0x7f140a61, is far below Integer.MAX_VALUE (0x7fffffff), so no sum in
     * the chain overflows.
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

    /**
     * Every field from already_update_newest to unknown_error is computed, link by link, from this
     * value, so changing this literal moves all of them by the same amount. Raising it by one
     * would make unknown_error 0x7f140917 instead of 0x7f140916. It would also make
     * already_update_newest 0x7f140029, which is already the value of the literal field and.
     */
    public static int abc_toolbar_collapse_description = 0x7f14001b;

    /**
     * Static initializers run top to bottom, so abc_toolbar_collapse_description already holds
     * 0x7f14001b here and the sum is 0x7f140028. The twelve values stepped over, 0x7f14001c to
     * 0x7f140027, include admit at 0x7f140022 and already_known at 0x7f140027 from the literal
     * section. No other field in this class holds any of them.
     */
    public static int already_update_newest = abc_toolbar_collapse_description + 13;

    /**
     * 0x7f140028 + 4 = 0x7f14002c. Of the three values skipped, only 0x7f140029 is held by a field
     * here, the literal field and.
     */
    public static int androidx_startup = already_update_newest + 4;

    /**
     * 0x7f14002c + 4 = 0x7f140030. The three values skipped are exactly those of
     * anyway_charge_popup_confirm_button (0x7f14002d), anyway_charge_popup_title (0x7f14002e) and
     * app_name (0x7f14002f). An offset below 4 here would give this field the same value as one of
     * them.
     */
    public static int appbar_scrolling_view_behavior = androidx_startup + 4;

    /**
     * 0x7f140030 + 2 = 0x7f140032. The single value skipped, 0x7f140031, belongs to no field in
     * this class.
     */
    public static int base_click_load_more = appbar_scrolling_view_behavior + 2;

    /**
     * Steps of one give 0x7f140033 here, then 0x7f140034 and 0x7f140035 for the next two base_
     * fields. If a new field is inserted inside such a run with its own + 1, and the next field is
     * pointed at it, every later field in the chain moves up by one.
     */
    public static int base_common_server_error = base_click_load_more + 1;

    public static int base_data_loading = base_common_server_error + 1;

    public static int base_no_more_content = base_data_loading + 1;

    /**
     * 0x7f140035 + 26 = 0x7f14004f. Of the 25 values stepped over, only 0x7f14004a and 0x7f14004b
     * are held here, by book_now_non_rr_owner and book_now_non_rr_owner_connect in the literal
     * section.
     */
    public static int bottom_sheet_behavior = base_no_more_content + 26;

    public static int bottomsheet_action_collapse = bottom_sheet_behavior + 1;

    public static int bottomsheet_action_expand = bottomsheet_action_collapse + 1;

    public static int bottomsheet_action_expand_halfway = bottomsheet_action_expand + 1;

    /**
     * Four steps of one from bottom_sheet_behavior at 0x7f14004f end this bottomsheet_ run at
     * 0x7f140053.
     */
    public static int bottomsheet_drag_handle_content_description = bottomsheet_action_expand_halfway + 1;

    /**
     * 0x7f140053 + 21 = 0x7f140068. The twenty values skipped, 0x7f140054 to 0x7f140067, contain
     * nine literal fields: calendar_day, the seven calendar_week_ day fields and
     * calendar_year_month_day. The last of these is 0x7f140067, just below this field.
     */
    public static int call_notification_answer_action = bottomsheet_drag_handle_content_description + 21;

    public static int call_notification_answer_video_action = call_notification_answer_action + 1;

    public static int call_notification_decline_action = call_notification_answer_video_action + 1;

    public static int call_notification_hang_up_action = call_notification_decline_action + 1;

    public static int call_notification_incoming_text = call_notification_hang_up_action + 1;

    public static int call_notification_ongoing_text = call_notification_incoming_text + 1;

    /**
     * Six steps of one from 0x7f140068 bring call_notification_screening_text to 0x7f14006e.
     */
    public static int call_notification_screening_text = call_notification_ongoing_text + 1;

    /**
     * 0x7f14006e + 3 = 0x7f140071. Neither 0x7f14006f nor 0x7f140070 is held by any field in this
     * class.
     */
    public static int cancel = call_notification_screening_text + 3;

    /**
     * 0x7f140071 + 72 = 0x7f1400b9. The cd_gift_ literals (0x7f140077 to 0x7f14008e) and the cdp_
     * literals (0x7f1400a7 to 0x7f1400b5) lie inside this jump, so shrinking the offset can cause
     * a clash. An offset of 6, for example, would give 0x7f140077, the value of
     * cd_gift_delivery_cancel_create_address_dialog_desc.
     */
    public static int character_counter_content_description = cancel + 72;

    public static int character_counter_overflowed_content_description = character_counter_content_description + 1;

    /**
     * The character_counter_ run ends at 0x7f1400bb, and the charging_detail_ literals start two
     * values higher, at 0x7f1400bd.
     */
    public static int character_counter_pattern = character_counter_overflowed_content_description + 1;

    /**
     * 0x7f1400bb + 61 = 0x7f1400f8. This clears both the charging_detail_ literals (up to
     * 0x7f1400cf) and check_now at 0x7f1400f1.
     */
    public static int clear_text_end_icon_content_description = character_counter_pattern + 61;

    public static int click_reload = clear_text_end_icon_content_description + 1;

    /**
     * click_reload is 0x7f1400f9, so this is 0x7f1400f9 + 15 = 0x7f140108.
     * climate_now_stop_error_toast, at 0x7f140104, sits inside the gap.
     */
    public static int close_drawer = click_reload + 15;

    /**
     * 0x7f140108 + 2 = 0x7f14010a, which leaves 0x7f140109 unused by any field here.
     * coin_checking_content follows at 0x7f14010e.
     */
    public static int close_sheet = close_drawer + 2;

    /**
     * 0x7f14010a + 158 = 0x7f1401a8. The coin_, comma_symbol, common_server_error and concierge_
     * literals, 0x7f14010e to 0x7f140198, all sit in the 157 values skipped. confirm_to_remove
     * lands six above this field, at 0x7f1401ae.
     */
    public static int confirm = close_sheet + 158;

    /**
     * 0x7f1401a8 + 69 = 0x7f1401ed. confirm_to_remove, the content_ literals and
     * current_no_recommend_content (0x7f1401ae to 0x7f1401db) fall in between.
     */
    public static int default_error_message = confirm + 69;

    /**
     * 0x7f1401ed + 2 = 0x7f1401ef. The delete_account_ literals start just after, at 0x7f1401f4.
     */
    public static int default_popup_window_title = default_error_message + 2;

    /**
     * 0x7f1401ef + 61 = 0x7f14022c, which lies between departure_plan_weekly_desc2 at 0x7f14022a
     * and device_emulator_message at 0x7f14022e. An offset of 59 or 63 here would give this field
     * the same value as one of those literals.
     */
    public static int dest_title = default_popup_window_title + 61;

    /**
     * 0x7f14022c + 12 = 0x7f140238. This is past all the device_ literals, the last of which is
     * device_rooted_title at 0x7f140230.
     */
    public static int dropdown_menu = dest_title + 12;

    /**
     * 0x7f140238 + 68 = 0x7f14027c. The literals in between are empty_address (0x7f14025e) and
     * err_base_server (0x7f140267).
     */
    public static int error_a11y_label = dropdown_menu + 68;

    public static int error_icon_content_description = error_a11y_label + 1;

    /**
     * error_icon_content_description is 0x7f14027d, so this is 0x7f14027d + 109 = 0x7f1402ea,
     * which clears the event_ literals at 0x7f140283 to 0x7f1402a3. From here the offset stays 1
     * for 52 fields in a row, through exo_track_unknown_name.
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

    /**
     * Twenty-five steps of one from 0x7f1402ea put exo_controls_vr_description at 0x7f140303.
     */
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

    /**
     * Thirty-five steps of one from 0x7f1402ea give 0x7f14030d here.
     */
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

    /**
     * The 52-field run of + 1 ends here, at 0x7f1402ea + 51 = 0x7f14031d.
     */
    public static int exo_track_unknown_name = exo_track_unknown + 1;

    /**
     * Still + 1: this is 0x7f14031e, and expand_text_view_pickup after it is 0x7f14031f.
     */
    public static int expand_text_view_extend = exo_track_unknown_name + 1;

    public static int expand_text_view_pickup = expand_text_view_extend + 1;

    /**
     * 0x7f14031f + 2 = 0x7f140321. The skipped value, 0x7f140320, is held by no field here.
     */
    public static int exposed_dropdown_menu_content_description = expand_text_view_pickup + 2;

    /**
     * 0x7f140321 + 6 = 0x7f140327. The five values in between are held by no field here either.
     */
    public static int fab_transformation_scrim_behavior = exposed_dropdown_menu_content_description + 6;

    public static int fab_transformation_sheet_behavior = fab_transformation_scrim_behavior + 1;

    /**
     * fab_transformation_sheet_behavior is 0x7f140328, so this is 0x7f140328 + 4 = 0x7f14032c. It
     * starts a 15-field run of + 1.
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

    /**
     * The feedback_ run ends at 0x7f14033a, one below fetching_vehicle_info_fail at 0x7f14033b. A
     * new field appended to this run with + 1 would get 0x7f14033b and share that literal's value.
     */
    public static int feedback_sumit_success_popup_view = feedback_sumit_success_popup_title + 1;

    /**
     * 0x7f14033a + 20 = 0x7f14034e, one above format_code_timer at 0x7f14034d. The fetching_ and
     * find_ literals also fall in this gap.
     */
    public static int format_date_data = feedback_sumit_success_popup_view + 20;

    public static int format_date_other_year = format_date_data + 1;

    /**
     * format_date_this_year is 0x7f14034e + 2 = 0x7f140350.
     */
    public static int format_date_this_year = format_date_other_year + 1;

    /**
     * 0x7f140350 + 265 = 0x7f140459, the largest single offset in the chain. The
     * future_collection_, garage_save_cover_ and get_invite_code literals, 0x7f1403ce to
     * 0x7f140451, fall in the skipped range.
     */
    public static int hide_bottom_view_on_scroll_behavior = format_date_this_year + 265;

    /**
     * 0x7f140459 + 74 = 0x7f1404a3, eleven above i_agree at 0x7f140498.
     */
    public static int icon_content_description = hide_bottom_view_on_scroll_behavior + 74;

    public static int in_progress = icon_content_description + 3;

    public static int indeterminate = in_progress + 1;

    /**
     * in_progress is 0x7f1404a6 and indeterminate is 0x7f1404a7, so this is 0x7f1404a7 + 5 =
     * 0x7f1404ac.
     */
    public static int item_view_role_description = indeterminate + 5;

    /**
     * 0x7f1404ac + 256 = 0x7f1405ac, a rise of exactly 0x100. The lmm_, loading, login_ and los_
     * literals, 0x7f14053d to 0x7f14056d, sit in the gap. The next 82 fields follow at + 1 each.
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

    /**
     * Seventeen steps of one from 0x7f1405ac give 0x7f1405bd here.
     */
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

    /**
     * Fifty-three steps of one from 0x7f1405ac give m3c_dialog the value 0x7f1405e1.
     */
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

    /**
     * The 83-field run that began at m3_exceed_max_badge_text_suffix ends here, at 0x7f1405ac + 82
     * = 0x7f1405fe.
     */
    public static int m3c_wide_navigation_rail_pane_title = m3c_wide_navigation_rail_close_rail + 1;

    /**
     * 0x7f1405fe + 5 = 0x7f140603. None of the four values skipped is held by a field in this
     * class.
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

    /**
     * Twenty-one steps of one from 0x7f140603 end the material_ run at 0x7f140618.
     */
    public static int material_timepicker_text_input_mode_description = material_timepicker_select_time + 1;

    /**
     * 0x7f140618 + 5 = 0x7f14061d, the start of a 66-field run of + 1.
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

    /**
     * That run ends here, at 0x7f14061d + 65 = 0x7f14065e.
     */
    public static int mtrl_timepicker_confirm = mtrl_timepicker_cancel + 1;

    /**
     * 0x7f14065e + 24 = 0x7f140676. This is four above my_garage at 0x7f140672, the only literal
     * in the 23 values skipped.
     */
    public static int nav_app_bar_navigate_up_description = mtrl_timepicker_confirm + 24;

    public static int nav_app_bar_open_drawer_description = nav_app_bar_navigate_up_description + 1;

    public static int nav_rail_collapsed_a11y_label = nav_app_bar_open_drawer_description + 1;

    /**
     * Three steps of one from 0x7f140676 give 0x7f140679 here.
     */
    public static int nav_rail_expanded_a11y_label = nav_rail_collapsed_a11y_label + 1;

    /**
     * 0x7f140679 + 2 = 0x7f14067b.
     */
    public static int navigation_menu = nav_rail_expanded_a11y_label + 2;

    /**
     * 0x7f14067b + 3 = 0x7f14067e. The network_error_ fields and never_show_next_time then run at
     * + 1 up to 0x7f140681.
     */
    public static int network_error_content = navigation_menu + 3;

    public static int network_error_title = network_error_content + 1;

    public static int network_error_toast = network_error_title + 1;

    public static int never_show_next_time = network_error_toast + 1;

    /**
     * 0x7f140681 + 3 = 0x7f140684.
     */
    public static int no_content_desc = never_show_next_time + 3;

    public static int no_content_now = no_content_desc + 1;

    public static int no_content_title = no_content_now + 1;

    /**
     * no_content_title is 0x7f140686, so this is 0x7f140686 + 2 = 0x7f140688.
     */
    public static int no_record_now = no_content_title + 2;

    /**
     * 0x7f140688 + 3 = 0x7f14068b. no_touch_id_in_os holds 0x7f14068a, the value just below, so an
     * offset of 2 here would give both fields the same value.
     */
    public static int not_selected = no_record_now + 3;

    public static int ok = not_selected + 26;

    /**
     * This works out to 0x7f14072c. The onboarding_, open_touch_id_after_login and owner_survey_
     * literals, 0x7f1406ad to 0x7f140721, lie in the 134 values skipped.
     */
    public static int password_toggle_content_description = ok + 135;

    public static int path_password_eye = password_toggle_content_description + 1;

    public static int path_password_eye_mask_strike_through = path_password_eye + 1;

    public static int path_password_eye_mask_visible = path_password_eye_mask_strike_through + 1;

    /**
     * Four steps of one put path_password_strike_through at 0x7f140730, two below
     * permission_dialog_cancel at 0x7f140732.
     */
    public static int path_password_strike_through = path_password_eye_mask_visible + 1;

    /**
     * 0x7f140730 + 247 = 0x7f140827. The permission_, pin_, privacy_ and profile_ literals,
     * 0x7f140732 to 0x7f1407b7, all lie in the gap.
     */
    public static int range_end = path_password_strike_through + 247;

    public static int range_start = range_end + 1;

    /**
     * range_start is 0x7f140828, so this is 0x7f140828 + 2 = 0x7f14082a.
     */
    public static int re_load = range_start + 2;

    /**
     * 0x7f14082a + 16 = 0x7f14083a. The refresh_ run then ends at 0x7f14083c, below renew_load at
     * 0x7f140845.
     */
    public static int refresh_loading = re_load + 16;

    public static int refresh_pull_downing = refresh_loading + 1;

    public static int refresh_release_to_load = refresh_pull_downing + 1;

    /**
     * 0x7f14083c + 59 = 0x7f140877, which clears renew_load at 0x7f140845.
     */
    public static int rr_expand_text_view_extend = refresh_release_to_load + 59;

    public static int rr_expand_text_view_pickup = rr_expand_text_view_extend + 1;

    public static int rr_image_preview_load_fail = rr_expand_text_view_pickup + 1;

    public static int rr_image_preview_save = rr_image_preview_load_fail + 1;

    /**
     * Four steps of one from 0x7f140877 bring rr_red_point to 0x7f14087b.
     */
    public static int rr_red_point = rr_image_preview_save + 1;

    /**
     * 0x7f14087b + 27 = 0x7f140896. No field in this class holds any of the 26 values skipped.
     */
    public static int search_menu_title = rr_red_point + 27;

    public static int searchbar_scrolling_view_behavior = search_menu_title + 1;

    public static int searchview_clear_text_content_description = searchbar_scrolling_view_behavior + 1;

    public static int searchview_navigation_content_description = searchview_clear_text_content_description + 1;

    /**
     * The search_ run ends here at 0x7f14089a, two below send_code_for_invite_success at
     * 0x7f14089c.
     */
    public static int selected = searchview_navigation_content_description + 1;

    /**
     * 0x7f14089a + 42 = 0x7f1408c4, which lies between share_wx_uninstall (0x7f1408c2) and skip
     * (0x7f1408c6). The send_, sending_location and service_collection_ literals also lie in the
     * gap.
     */
    public static int side_sheet_accessibility_pane_title = selected + 42;

    public static int side_sheet_behavior = side_sheet_accessibility_pane_title + 1;

    /**
     * side_sheet_behavior is 0x7f1408c5, so + 2 gives 0x7f1408c7 and steps over skip at
     * 0x7f1408c6. An offset of 1 here would collide with that literal.
     */
    public static int snackbar_pane_title = side_sheet_behavior + 2;

    /**
     * 0x7f1408c7 + 5 = 0x7f1408cc.
     */
    public static int state_empty = snackbar_pane_title + 5;

    public static int state_off = state_empty + 1;

    public static int state_on = state_off + 1;

    /**
     * state_off and state_on follow at + 1, so status_bar_notification_info_overflow is
     * 0x7f1408cf.
     */
    public static int status_bar_notification_info_overflow = state_on + 1;

    /**
     * 0x7f1408cf + 14 = 0x7f1408dd.
     */
    public static int switch_role = status_bar_notification_info_overflow + 14;

    /**
     * 0x7f1408dd + 8 = 0x7f1408e5.
     */
    public static int tab = switch_role + 8;

    public static int table_phone_item_title = tab + 1;

    /**
     * table_phone_item_title is 0x7f1408e6, so this is 0x7f1408e6 + 3 = 0x7f1408e9.
     */
    public static int template_percent = table_phone_item_title + 3;

    /**
     * 0x7f1408e9 + 9 = 0x7f1408f2. The time_range_picker_ run ends at 0x7f1408f5.
     */
    public static int time_range_picker_confirm = template_percent + 9;

    public static int time_range_picker_select_time = time_range_picker_confirm + 1;

    public static int time_range_picker_toast_ten_minute_limit = time_range_picker_select_time + 1;

    public static int time_range_picker_tomorrow = time_range_picker_toast_ten_minute_limit + 1;

    /**
     * 0x7f1408f5 + 7 = 0x7f1408fc. timeslot_charge_open_dialog_title (0x7f1408fa) and
     * timeslot_charging_loading (0x7f1408fb) occupy two of the six values skipped.
     */
    public static int timeslot_end_time = time_range_picker_tomorrow + 7;

    /**
     * 0x7f1408fc + 2 = 0x7f1408fe, which steps over timeslot_open_timeslot_charge at 0x7f1408fd.
     */
    public static int timeslot_start_time = timeslot_end_time + 2;

    public static int timeslot_time_pick_split = timeslot_start_time + 1;

    /**
     * timeslot_time_pick_split is 0x7f1408ff, so this is 0x7f1408ff + 3 = 0x7f140902.
     * toast_save_success holds 0x7f140900, inside the gap.
     */
    public static int tooltip_description = timeslot_time_pick_split + 3;

    public static int tooltip_label = tooltip_description + 1;

    /**
     * tooltip_label is 0x7f140903, so this is 0x7f140903 + 3 = 0x7f140906. That is past
     * touch_id_invalid (0x7f140904) and touch_id_off_to_setting (0x7f140905).
     */
    public static int touchable_judge_type_always = tooltip_label + 3;

    public static int touchable_judge_type_ignore = touchable_judge_type_always + 1;

    /**
     * The chain ends here at 0x7f140907 + 15 = 0x7f140916, below the first vdp_ literal at
     * 0x7f140941. Appending new derived fields after this one leaves every value above unchanged.
     */
    public static int unknown_error = touchable_judge_type_ignore + 15;

    /** Names that callers read from this class, with the value the other holders give them. */
    public static int admit = 0x7f140022;
    /**
     * Literal values from here down do not depend on the chain. Moving
     * abc_toolbar_collapse_description or changing an offset can therefore make a derived field
     * equal to one of them, and nothing reports it. This one, 0x7f140027, sits one below
     * already_update_newest at 0x7f140028.
     */
    public static int already_known = 0x7f140027;
    /**
     * 0x7f140029 is one above already_update_newest and three below androidx_startup (0x7f14002c).
     */
    public static int and = 0x7f140029;
    public static int anyway_charge_popup_confirm_button = 0x7f14002d;
    public static int anyway_charge_popup_title = 0x7f14002e;
    /**
     * Together with anyway_charge_popup_confirm_button and anyway_charge_popup_title, this fills
     * the three values between androidx_startup (0x7f14002c) and appbar_scrolling_view_behavior
     * (0x7f140030).
     */
    public static int app_name = 0x7f14002f;
    public static int book_now_non_rr_owner = 0x7f14004a;
    public static int book_now_non_rr_owner_connect = 0x7f14004b;
    /**
     * 0x7f140055 falls two above bottomsheet_drag_handle_content_description (0x7f140053), inside
     * the gap that the + 21 link skips.
     */
    public static int calendar_day = 0x7f140055;
    /**
     * From 0x7f14005a the calendar_week_ fields step by two, not one. Values in this section rise
     * from top to bottom, but they skip freely.
     */
    public static int calendar_week_Fri_desc = 0x7f14005a;
    public static int calendar_week_Mon_desc = 0x7f14005c;
    public static int calendar_week_Sat_desc = 0x7f14005e;
    public static int calendar_week_Sun_desc = 0x7f140060;
    public static int calendar_week_Thu_desc = 0x7f140062;
    public static int calendar_week_Tue_desc = 0x7f140064;
    public static int calendar_week_Wed_desc = 0x7f140066;
    /**
     * 0x7f140067 is directly below call_notification_answer_action at 0x7f140068.
     */
    public static int calendar_year_month_day = 0x7f140067;
    public static int cd_gift_delivery_cancel_create_address_dialog_desc = 0x7f140077;
    public static int cd_gift_delivery_cancel_dialog_continue_button = 0x7f140078;
    public static int cd_gift_delivery_cancel_dialog_exit_button = 0x7f140079;
    public static int cd_gift_delivery_cancel_dialog_title = 0x7f14007a;
    public static int cd_gift_delivery_cancel_edit_address_dialog_desc = 0x7f14007b;
    public static int cd_gift_delivery_submit_failed_dialog_create_address_desc = 0x7f14007c;
    public static int cd_gift_delivery_submit_failed_dialog_create_address_title = 0x7f14007d;
    public static int cd_gift_delivery_submit_failed_dialog_edit_address_desc = 0x7f14007e;
    public static int cd_gift_delivery_submit_failed_dialog_edit_address_title = 0x7f14007f;
    public static int cd_gift_delivery_submit_failed_dialog_ok_button = 0x7f140080;
    public static int cd_gift_delivery_submit_success_dialog_cancel_button = 0x7f140081;
    public static int cd_gift_delivery_submit_success_dialog_description = 0x7f140082;
    public static int cd_gift_delivery_submit_success_dialog_ok_button = 0x7f140083;
    public static int cd_gift_delivery_submit_success_dialog_title = 0x7f140084;
    public static int cd_gift_delivery_submit_success_dialog_view_detail_button = 0x7f140085;
    public static int cd_gift_error_not_exist_description = 0x7f140086;
    public static int cd_gift_error_not_exist_title = 0x7f140087;
    public static int cd_gift_intro_activate_connected_service = 0x7f140088;
    public static int cd_gift_intro_button_view_connected_service = 0x7f140089;
    public static int cd_gift_intro_card_lock_title = 0x7f14008a;
    public static int cd_gift_intro_card_unlock_title = 0x7f14008c;
    public static int cd_gift_intro_mode_name = 0x7f14008d;
    public static int cd_gift_intro_vin = 0x7f14008e;
    /**
     * The cdp_ literals, 0x7f1400a7 to 0x7f1400b5, sit inside the + 72 jump from cancel
     * (0x7f140071) to character_counter_content_description (0x7f1400b9).
     */
    public static int cdp_ecall_add_contact_limit = 0x7f1400a7;
    public static int cdp_ecall_contact_desc_dialog_text = 0x7f1400aa;
    public static int cdp_remove_ecall_contact_desc_dialog_text = 0x7f1400b1;
    public static int cdp_upgrade_to_rr_connected_service = 0x7f1400b5;
    /**
     * 0x7f1400bd is two above character_counter_pattern (0x7f1400bb).
     */
    public static int charging_detail_charging = 0x7f1400bd;
    public static int charging_detail_charging_setting_guidance = 0x7f1400c0;
    public static int charging_detail_charging_setting_guidance_link = 0x7f1400c1;
    public static int charging_detail_completed = 0x7f1400c2;
    public static int charging_detail_interrupted = 0x7f1400c9;
    public static int charging_detail_plugged_in = 0x7f1400ca;
    public static int charging_detail_unknown = 0x7f1400ce;
    public static int charging_detail_unplugged = 0x7f1400cf;
    /**
     * 0x7f1400f1 sits seven below clear_text_end_icon_content_description (0x7f1400f8).
     */
    public static int check_now = 0x7f1400f1;
    /**
     * 0x7f140104 sits between click_reload (0x7f1400f9) and close_drawer (0x7f140108).
     */
    public static int climate_now_stop_error_toast = 0x7f140104;
    public static int coin_checking_content = 0x7f14010e;
    public static int coin_checking_title = 0x7f14010f;
    public static int comma_symbol = 0x7f140111;
    /**
     * This field and base_common_server_error (0x7f140033) are separate fields with separate
     * values, 0x7f14012d here.
     */
    public static int common_server_error = 0x7f14012d;
    public static int concierge_ftu_explore = 0x7f140138;
    public static int concierge_ftu_info = 0x7f140139;
    public static int concierge_ftu_title = 0x7f14013a;
    public static int concierge_home_all_benefits_title = 0x7f14013c;
    public static int concierge_home_badge_new = 0x7f14013e;
    public static int concierge_home_badge_picked = 0x7f14013f;
    public static int concierge_home_category_filter_title = 0x7f140146;
    public static int concierge_home_chat = 0x7f140147;
    public static int concierge_home_feed_empty_message = 0x7f140149;
    public static int concierge_home_feed_empty_retry = 0x7f14014a;
    public static int concierge_home_feed_empty_title = 0x7f14014b;
    public static int concierge_home_feed_error_message = 0x7f14014c;
    public static int concierge_home_title = 0x7f140151;
    public static int concierge_leave_message_content_phone = 0x7f140153;
    public static int concierge_order_note_separator = 0x7f14017b;
    public static int concierge_order_number_adult_desc = 0x7f14017d;
    public static int concierge_order_number_baby_desc = 0x7f140180;
    public static int concierge_order_number_child_desc = 0x7f140183;
    public static int concierge_order_number_teenager_desc = 0x7f140186;
    public static int concierge_order_number_toddler_desc = 0x7f140189;
    public static int concierge_order_right_empty_title = 0x7f140192;
    public static int concierge_order_service_extend = 0x7f140197;
    public static int concierge_order_service_pickup = 0x7f140198;
    /**
     * 0x7f1401ae is six above confirm at 0x7f1401a8.
     */
    public static int confirm_to_remove = 0x7f1401ae;
    public static int content_detail_content_error_subtitle = 0x7f1401b8;
    public static int content_detail_content_error_title = 0x7f1401b9;
    public static int content_detail_empty_description = 0x7f1401ba;
    public static int content_detail_empty_title = 0x7f1401bb;
    public static int content_detail_open_other_app_popup_cancel_button_title = 0x7f1401bc;
    public static int content_detail_open_other_app_popup_confirm_button_title = 0x7f1401bd;
    public static int content_detail_open_other_app_popup_description = 0x7f1401be;
    public static int content_detail_open_other_app_popup_title = 0x7f1401bf;
    public static int content_float_message = 0x7f1401c3;
    public static int content_float_message_layout_update = 0x7f1401c4;
    public static int current_no_recommend_content = 0x7f1401db;
    public static int delete_account_back = 0x7f1401f4;
    public static int delete_account_call_phone = 0x7f1401f5;
    public static int delete_account_confirm = 0x7f1401f6;
    public static int delete_account_dialog_content = 0x7f1401f8;
    public static int departure_plan_feature_desc = 0x7f14020b;
    public static int departure_plan_one_off_today = 0x7f140215;
    public static int departure_plan_reminder_description = 0x7f140217;
    public static int departure_plan_reminder_title = 0x7f140221;
    public static int departure_plan_setting_now = 0x7f140222;
    public static int departure_plan_weekly_desc1 = 0x7f140229;
    public static int departure_plan_weekly_desc2 = 0x7f14022a;
    /**
     * 0x7f14022e is two above dest_title (0x7f14022c).
     */
    public static int device_emulator_message = 0x7f14022e;
    public static int device_rooted_message = 0x7f14022f;
    public static int device_rooted_title = 0x7f140230;
    public static int empty_address = 0x7f14025e;
    public static int err_base_server = 0x7f140267;
    public static int event_album_download_fail = 0x7f140283;
    public static int event_album_download_success = 0x7f140284;
    public static int event_list_empty_desc = 0x7f1402a2;
    public static int event_list_empty_title = 0x7f1402a3;
    /**
     * 0x7f14033b is one above feedback_sumit_success_popup_view (0x7f14033a).
     */
    public static int fetching_vehicle_info_fail = 0x7f14033b;
    public static int fetching_vehicle_location_info_fail = 0x7f14033c;
    public static int find_address_in_car = 0x7f14033d;
    public static int find_address_in_car_link = 0x7f14033e;
    public static int find_location_update_time = 0x7f140340;
    /**
     * 0x7f14034d is one below format_date_data (0x7f14034e).
     */
    public static int format_code_timer = 0x7f14034d;
    public static int future_collection = 0x7f1403ce;
    public static int future_collection_incorrect_reason_dialog_cancel_text = 0x7f1403e8;
    public static int future_collection_incorrect_reason_dialog_confirm_text = 0x7f1403e9;
    public static int future_collection_incorrect_reason_dialog_content = 0x7f1403ea;
    public static int future_collection_incorrect_reason_dialog_content_specification = 0x7f1403eb;
    public static int future_collection_incorrect_reason_dialog_title = 0x7f1403ec;
    public static int garage_save_cover_fail = 0x7f140436;
    public static int garage_save_cover_success = 0x7f140437;
    public static int get_invite_code = 0x7f140451;
    /**
     * 0x7f140498 lies eleven below icon_content_description (0x7f1404a3).
     */
    public static int i_agree = 0x7f140498;
    public static int lmm_vehicle_telematic_detail_no_invitation_tip = 0x7f14053d;
    public static int lmm_vehicle_telematic_detail_receive_invitation = 0x7f14053e;
    public static int lmm_vehicle_telematic_detail_receive_invitation_button = 0x7f14053f;
    public static int loading = 0x7f140540;
    public static int loading_failed_try_again = 0x7f140541;
    public static int login_check_layer_error = 0x7f14054f;
    public static int login_pwd_fail_too_many_times = 0x7f14055b;
    public static int login_pwd_failed = 0x7f14055c;
    public static int los_dealer_detail_tooltip_text = 0x7f14056d;
    /**
     * 0x7f140672 lies four below nav_app_bar_navigate_up_description (0x7f140676).
     */
    public static int my_garage = 0x7f140672;
    /**
     * 0x7f14068a lies one below not_selected (0x7f14068b).
     */
    public static int no_touch_id_in_os = 0x7f14068a;
    public static int oil_climate_now_stop_error_toast = 0x7f1406a3;
    public static int onboarding_day = 0x7f1406ad;
    public static int onboarding_default_city = 0x7f1406ae;
    public static int onboarding_greetings = 0x7f1406b0;
    public static int onboarding_unpublished = 0x7f1406b5;
    public static int onboarding_year = 0x7f1406b9;
    public static int open_touch_id_after_login = 0x7f1406bb;
    public static int owner_survey_detail_category = 0x7f1406e0;
    public static int owner_survey_detail_city = 0x7f1406e1;
    public static int owner_survey_detail_exclusive_benefits = 0x7f1406e2;
    public static int owner_survey_detail_images = 0x7f1406e3;
    public static int owner_survey_detail_invalid_feedback_id = 0x7f1406e4;
    public static int owner_survey_detail_recommend_reason = 0x7f1406e5;
    public static int owner_survey_detail_rights_name = 0x7f1406e6;
    public static int owner_survey_detail_submit_time = 0x7f1406e7;
    public static int owner_survey_detail_title = 0x7f1406e8;
    public static int owner_survey_history_empty_description = 0x7f1406e9;
    public static int owner_survey_history_title = 0x7f1406ea;
    public static int owner_survey_recommend_benefit_description = 0x7f1406eb;
    public static int owner_survey_recommend_benefit_description_placeholder = 0x7f1406ec;
    public static int owner_survey_recommend_nomination_reason = 0x7f1406ed;
    public static int owner_survey_recommend_submit_success_desc = 0x7f1406ee;
    public static int owner_survey_recommend_subtitle = 0x7f1406ef;
    public static int owner_survey_recommend_title = 0x7f1406f0;
    public static int owner_survey_recommend_view_recommend = 0x7f1406f1;
    public static int owner_survey_self_recommend_agreement_prefix = 0x7f1406f2;
    public static int owner_survey_self_recommend_back = 0x7f1406f3;
    public static int owner_survey_self_recommend_cached_continue = 0x7f1406f4;
    public static int owner_survey_self_recommend_cached_description = 0x7f1406f5;
    public static int owner_survey_self_recommend_cached_restart = 0x7f1406f6;
    public static int owner_survey_self_recommend_cached_title = 0x7f1406f7;
    public static int owner_survey_self_recommend_confirm = 0x7f1406f8;
    public static int owner_survey_self_recommend_contact_name = 0x7f1406f9;
    public static int owner_survey_self_recommend_contact_name_placeholder = 0x7f1406fa;
    public static int owner_survey_self_recommend_contact_name_required = 0x7f1406fb;
    /**
     * The values jump from 0x7f1406fb to 0x7f1406fd here. 0x7f1406fc is held by no field in this
     * class.
     */
    public static int owner_survey_self_recommend_contact_phone_placeholder = 0x7f1406fd;
    public static int owner_survey_self_recommend_contact_phone_required = 0x7f1406fe;
    public static int owner_survey_self_recommend_exclusive_benefits = 0x7f1406ff;
    public static int owner_survey_self_recommend_exclusive_benefits_placeholder = 0x7f140700;
    public static int owner_survey_self_recommend_nationwide = 0x7f140701;
    public static int owner_survey_self_recommend_nomination_reason_placeholder = 0x7f140703;
    public static int owner_survey_self_recommend_other = 0x7f140704;
    public static int owner_survey_self_recommend_overseas = 0x7f140705;
    public static int owner_survey_self_recommend_region_placeholder = 0x7f140706;
    public static int owner_survey_self_recommend_region_title = 0x7f140708;
    public static int owner_survey_self_recommend_rights_name = 0x7f140709;
    public static int owner_survey_self_recommend_rights_name_placeholder = 0x7f14070a;
    public static int owner_survey_self_recommend_submit = 0x7f14070b;
    public static int owner_survey_self_recommend_submit_success = 0x7f14070c;
    public static int owner_survey_self_recommend_submit_success_desc = 0x7f14070d;
    public static int owner_survey_self_recommend_subtitle = 0x7f14070e;
    public static int owner_survey_self_recommend_tag_placeholder = 0x7f14070f;
    public static int owner_survey_self_recommend_tag_selector_title = 0x7f140710;
    public static int owner_survey_self_recommend_tag_title = 0x7f140711;
    public static int owner_survey_self_recommend_title = 0x7f140712;
    public static int owner_survey_self_recommend_unsaved_continue = 0x7f140713;
    public static int owner_survey_self_recommend_unsaved_description = 0x7f140714;
    public static int owner_survey_self_recommend_unsaved_exit = 0x7f140715;
    public static int owner_survey_self_recommend_unsaved_title = 0x7f140716;
    public static int owner_survey_self_recommend_upload_images = 0x7f140717;
    public static int owner_survey_self_recommend_view_recommend = 0x7f140718;
    public static int owner_survey_validation_accept_agreement = 0x7f140719;
    public static int owner_survey_validation_enter_benefit_description = 0x7f14071a;
    public static int owner_survey_validation_enter_contact_name = 0x7f14071b;
    public static int owner_survey_validation_enter_exclusive_benefits = 0x7f14071c;
    public static int owner_survey_validation_enter_phone = 0x7f14071d;
    public static int owner_survey_validation_phone_format = 0x7f14071f;
    public static int owner_survey_validation_select_category = 0x7f140720;
    public static int owner_survey_validation_select_region = 0x7f140721;
    /**
     * 0x7f140732 lies two above path_password_strike_through (0x7f140730).
     */
    public static int permission_dialog_cancel = 0x7f140732;
    public static int permission_explanation_bio = 0x7f140736;
    public static int permission_explanation_bio_title = 0x7f140737;
    public static int pin_code_competed = 0x7f140759;
    public static int pin_confirm_input_tip = 0x7f140766;
    public static int pin_verify_pwd_content = 0x7f14076e;
    public static int privacy_count_title = 0x7f14078f;
    public static int privacy_pwd_error = 0x7f140799;
    public static int profile_collect_button_start_play = 0x7f1407a8;
    public static int profile_collect_empty_goto_homepage = 0x7f1407a9;
    public static int profile_collect_empty_no_articles = 0x7f1407aa;
    public static int profile_collect_empty_no_articles_description = 0x7f1407ab;
    public static int profile_collect_title = 0x7f1407ac;
    public static int profile_collect_view_detail = 0x7f1407ad;
    public static int profile_my_star = 0x7f1407b7;
    /**
     * 0x7f140845 lies in the + 59 gap from refresh_release_to_load (0x7f14083c) to
     * rr_expand_text_view_extend (0x7f140877).
     */
    public static int renew_load = 0x7f140845;
    public static int send_code_for_invite_success = 0x7f14089c;
    public static int sending_location = 0x7f1408a2;
    public static int service_collection = 0x7f1408a3;
    public static int service_collection_charging_station = 0x7f1408a4;
    public static int service_collection_wall_box = 0x7f1408a8;
    public static int share_wx_uninstall = 0x7f1408c2;
    /**
     * 0x7f1408c6 sits between side_sheet_behavior (0x7f1408c5) and snackbar_pane_title
     * (0x7f1408c7), with a derived field on each side.
     */
    public static int skip = 0x7f1408c6;
    public static int timeslot_charge_open_dialog_title = 0x7f1408fa;
    public static int timeslot_charging_loading = 0x7f1408fb;
    public static int timeslot_open_timeslot_charge = 0x7f1408fd;
    /**
     * 0x7f140900 sits between timeslot_time_pick_split (0x7f1408ff) and tooltip_description
     * (0x7f140902).
     */
    public static int toast_save_success = 0x7f140900;
    /**
     * 0x7f140904 lies one above tooltip_label (0x7f140903).
     */
    public static int touch_id_invalid = 0x7f140904;
    public static int touch_id_off_to_setting = 0x7f140905;
    /**
     * From here on every value is above unknown_error (0x7f140916), the last derived field.
     */
    public static int vdp_preferred_dealer_find_os_desc_connected_no_preferred = 0x7f140941;
    public static int vdp_preferred_dealer_find_os_desc_connected_no_preferred_co_user = 0x7f140942;
    public static int vdp_preferred_dealer_find_os_desc_connected_no_preferred_co_user_highlight = 0x7f140943;
    public static int vdp_preferred_dealer_find_os_desc_not_connected = 0x7f140944;
    public static int vdp_preferred_dealer_find_os_desc_not_connected_co_user = 0x7f140945;
    public static int vdp_preferred_dealer_find_os_desc_not_connected_no_os_dealer = 0x7f140946;
    public static int vdp_preferred_dealer_find_os_title = 0x7f140947;
    public static int vdp_preferred_dealer_find_showroom_desc = 0x7f140948;
    public static int vdp_preferred_dealer_find_showroom_title = 0x7f140949;
    public static int vdp_preferred_dealer_set_os_title = 0x7f14094a;
    public static int vehicle_album_remove_album_image_desc = 0x7f140950;
    public static int vehicle_detail_charging_charging = 0x7f140959;
    public static int vehicle_detail_charging_completed = 0x7f14095a;
    public static int vehicle_detail_charging_interrupted = 0x7f14095b;
    public static int vehicle_detail_charging_plugged_in = 0x7f14095c;
    public static int vehicle_detail_charging_unplugged = 0x7f14095d;
    public static int vehicle_detail_telematic_state_rnr_empty = 0x7f140965;
    public static int vehicle_detail_telematic_state_rnr_failed = 0x7f140966;
    public static int vehicle_detail_telematic_state_rnr_passed = 0x7f140967;
    public static int vehicle_health_sync_time_suffix = 0x7f140976;
    public static int vehicle_health_unknown_sync_time = 0x7f140978;
    public static int vehicle_health_updating = 0x7f140979;
    public static int vehicle_location_not_open = 0x7f14097c;
    public static int vehicle_location_not_open_desc = 0x7f14097d;
    public static int vehicle_manual_refresh_desc = 0x7f140981;
    public static int vehicle_refresh_prompt = 0x7f140986;
    public static int vehicle_service_privacy_disabled_description = 0x7f14099c;
    public static int vehicle_service_privacy_disabled_oil_description = 0x7f14099d;
    public static int vehicle_service_privacy_disabled_title = 0x7f14099e;
    public static int vehicle_telematic_state_cdp_activating = 0x7f1409d1;
    public static int verifying_account_input_code = 0x7f1409dd;
    public static int view_location_detail = 0x7f1409ec;
    public static int view_location_info = 0x7f1409ed;
    public static int wall_box_read_rfid_card_timeout = 0x7f140a2d;
    public static int wall_box_rfid_bind_card_confirm_button = 0x7f140a2f;
    public static int wall_box_rfid_bind_card_description = 0x7f140a30;
    public static int wall_box_rfid_bind_card_title = 0x7f140a31;
    public static int wall_box_rfid_bind_fail = 0x7f140a32;
    public static int wall_box_rfid_bind_success = 0x7f140a33;
    public static int wall_box_rfid_card_desc = 0x7f140a34;
    public static int wall_box_rfid_card_number_limited_desc = 0x7f140a37;
    public static int wall_box_rfid_delete_card_confirm_button = 0x7f140a38;
    public static int wall_box_rfid_delete_card_description = 0x7f140a39;
    public static int wall_box_rfid_delete_card_title = 0x7f140a3a;
    public static int wall_box_rfid_delete_fail = 0x7f140a3b;
    public static int wall_box_rfid_delete_success = 0x7f140a3c;
    public static int wall_box_setting_contact_us_all = 0x7f140a44;
    public static int wall_box_setting_contact_us_link = 0x7f140a45;
    public static int wall_box_setting_status_charging = 0x7f140a4a;
    public static int wall_box_setting_status_offline = 0x7f140a4b;
    public static int wall_box_setting_status_randomly_charge_on = 0x7f140a4c;
    public static int wall_box_setting_timeslot_limit_one_minute = 0x7f140a4e;
    public static int wall_box_unbind_confirm = 0x7f140a5e;
    public static int wall_box_unbind_content = 0x7f140a5f;
    public static int wall_box_unbind_success_toast = 0x7f140a60;
    /**
     * 0x7f140a61 is the highest value in the class.
     */
    public static int wall_box_unbind_title = 0x7f140a61;
}
