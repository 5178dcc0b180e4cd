/*
 * Defines a table of named int identifiers as public static fields, grouped by name prefix and
 * declared in sorted name order. No declaration has an initializer. The one static block at the
 * end stores the numbers when the JVM initializes the class, which happens on the first read of
 * any of these fields. Within that block the values rise strictly from the first line to the last.
 * They are one apart inside most prefix groups, with gaps between some neighbours. The class has
 * no methods, so its fields and that block are all it contains.
 */
package unnamed;

/**
 * Being abstract, the class cannot be created with new, and its members are read through the class
 * name. None of the fields is final, which has two effects. First, their values are not
 * compile-time constants, so any code reading them fetches the current field value at run time
 * instead of having a number inlined. Second, they cannot appear as case labels in a switch
 * statement, which needs constant expressions, so telling ids apart takes == comparisons.
 */
public abstract class StringResourceIds2 {
	/**
	 * The 27 abc_ fields run from 2132017153 to 2132017179 in the static block, one apart. A
	 * field's value is therefore the first value plus its position minus one: abc_capital_off,
	 * seventh in the list, gets 2132017153 + 6 = 2132017159. Keeping declarations and assignments
	 * in the same order lets a reader check such a run by eye.
	 */
	public static int abc_action_bar_home_description;
	public static int abc_action_bar_up_description;
	public static int abc_action_menu_overflow_description;
	public static int abc_action_mode_done;
	public static int abc_activity_chooser_view_see_all;
	public static int abc_activitychooserview_choose_application;
	public static int abc_capital_off;
	public static int abc_capital_on;
	public static int abc_menu_alt_shortcut_label;
	public static int abc_menu_ctrl_shortcut_label;
	public static int abc_menu_delete_shortcut_label;
	public static int abc_menu_enter_shortcut_label;
	public static int abc_menu_function_shortcut_label;
	public static int abc_menu_meta_shortcut_label;
	public static int abc_menu_shift_shortcut_label;
	public static int abc_menu_space_shortcut_label;
	public static int abc_menu_sym_shortcut_label;
	public static int abc_prepend_shortcut_label;
	public static int abc_search_hint;
	public static int abc_searchview_description_clear;
	public static int abc_searchview_description_query;
	public static int abc_searchview_description_search;
	public static int abc_searchview_description_submit;
	public static int abc_searchview_description_voice;
	public static int abc_shareactionprovider_share_with;
	public static int abc_shareactionprovider_share_with_application;
	public static int abc_toolbar_collapse_description;

	/**
	 * already_update_newest receives 2132017192, thirteen above abc_toolbar_collapse_description
	 * at 2132017179. No field in this class holds the twelve numbers in between, so a gap between
	 * two neighbours here says nothing about the field on either side.
	 */
	public static int already_update_newest;

	/**
	 * These three single names get 2132017196, 2132017199 and 2132017200. app_name sorts ahead of
	 * appbar_scrolling_view_behavior because the underscore character comes before the letter b.
	 * The numbers follow that same character order, not any grouping by meaning.
	 */
	public static int androidx_startup;

	public static int app_name;

	public static int appbar_scrolling_view_behavior;

	/**
	 * The four base_ fields are contiguous, 2132017202 to 2132017205. They start two above
	 * appbar_scrolling_view_behavior at 2132017200, so no field of this class holds 2132017201.
	 */
	public static int base_click_load_more;
	public static int base_common_server_error;
	public static int base_data_loading;
	public static int base_no_more_content;

	/**
	 * bespoke_commission_title at 2132017206 continues the base_ run without a break. The four
	 * popup fields then take 2132017207 through 2132017210 in the order cancel, confirm,
	 * description, title, which is alphabetical order.
	 */
	public static int bespoke_commission_title;


	public static int bespoke_detail_open_other_app_popup_cancel_button_title;
	public static int bespoke_detail_open_other_app_popup_confirm_button_title;
	public static int bespoke_detail_open_other_app_popup_description;
	public static int bespoke_detail_open_other_app_popup_title;

	/**
	 * The gallery fields start at 2132017212, one past the last popup value plus one skipped
	 * number, so the bespoke_ prefix spans 2132017206 to 2132017221 with a single hole.
	 * bespoke_list_posh_view_detail takes 2132017218, and the three year_book fields take
	 * 2132017219 to 2132017221 in the order empty_description, empty_title, title.
	 */
	public static int bespoke_gallery_no_content_desc;
	public static int bespoke_gallery_no_content_refresh;
	public static int bespoke_gallery_no_content_title;
	public static int bespoke_gallery_tag_group_all_tile;
	public static int bespoke_gallery_tag_popup_reset_tile;
	public static int bespoke_gallery_tag_popup_tile;

	public static int bespoke_list_posh_view_detail;

	public static int bespoke_year_book_empty_description;
	public static int bespoke_year_book_empty_title;
	public static int bespoke_year_book_title;

	/**
	 * bottom_sheet_behavior, at 2132017231, precedes the bottomsheet_ run (2132017232 to
	 * 2132017235). The underscore after bottom sorts ahead of the letter s, so the two spellings
	 * are neighbours only by that sort.
	 */
	public static int bottom_sheet_behavior;

	public static int bottomsheet_action_collapse;
	public static int bottomsheet_action_expand;
	public static int bottomsheet_action_expand_halfway;
	public static int bottomsheet_drag_handle_content_description;

	/**
	 * Seven call_notification_ fields take the contiguous values 2132017256 to 2132017262. cancel
	 * then gets 2132017265, three numbers later.
	 */
	public static int call_notification_answer_action;
	public static int call_notification_answer_video_action;
	public static int call_notification_decline_action;
	public static int call_notification_hang_up_action;
	public static int call_notification_incoming_text;
	public static int call_notification_ongoing_text;
	public static int call_notification_screening_text;

	public static int cancel;

	/**
	 * The three character_counter_ fields hold 2132017337 to 2132017339.
	 * clear_text_end_icon_content_description jumps to 2132017400, 61 higher, and click_reload
	 * follows at 2132017401.
	 */
	public static int character_counter_content_description;
	public static int character_counter_overflowed_content_description;
	public static int character_counter_pattern;
	public static int clear_text_end_icon_content_description;

	public static int click_reload;

	/**
	 * close_drawer gets 2132017416, close_sheet 2132017418 and confirm 2132017576, all as singles.
	 * The jump of 158 before confirm is the widest gap up to that point in the block.
	 */
	public static int close_drawer;

	public static int close_sheet;

	public static int confirm;

	/**
	 * The ten content_search_ fields take 2132017612 to 2132017621 with no break, even though a
	 * blank line splits them after the third declaration. Blank lines in the declaration list have
	 * no bearing on the values, which come only from the static block.
	 */
	public static int content_search_empty_description;
	public static int content_search_empty_title;
	public static int content_search_history_clear_cancel;

	public static int content_search_history_clear_confirm;
	public static int content_search_history_clear_description;
	public static int content_search_history_clear_title;
	public static int content_search_history_title;
	public static int content_search_input_empty;
	public static int content_search_input_maximum_characters;
	public static int content_search_placeholder;

	/**
	 * These five singles are spread out: current_no_recommend_content 2132017627,
	 * default_error_message 2132017645, default_popup_window_title 2132017647, dest_title
	 * 2132017708 and dropdown_menu 2132017720. The error_ pair below follows at the adjacent
	 * values 2132017788 and 2132017789.
	 */
	public static int current_no_recommend_content;

	public static int default_error_message;

	public static int default_popup_window_title;

	public static int dest_title;

	public static int dropdown_menu;

	public static int error_a11y_label;
	public static int error_icon_content_description;

	/**
	 * The 52 exo_ fields form one unbroken run, 2132017898 to 2132017949. To find a value, add the
	 * field's position minus one to the start: exo_download_failed is 30th, so it gets 2132017898
	 * + 29 = 2132017927.
	 */
	public static int exo_controls_cc_disabled_description;
	public static int exo_controls_cc_enabled_description;
	public static int exo_controls_custom_playback_speed;
	public static int exo_controls_fastforward_description;
	public static int exo_controls_fullscreen_enter_description;
	public static int exo_controls_fullscreen_exit_description;
	public static int exo_controls_hide;
	public static int exo_controls_next_description;
	public static int exo_controls_overflow_hide_description;
	public static int exo_controls_overflow_show_description;
	public static int exo_controls_pause_description;
	public static int exo_controls_play_description;
	public static int exo_controls_playback_speed;
	public static int exo_controls_previous_description;
	public static int exo_controls_repeat_all_description;
	public static int exo_controls_repeat_off_description;
	public static int exo_controls_repeat_one_description;
	public static int exo_controls_rewind_description;
	public static int exo_controls_seek_bar_description;
	public static int exo_controls_settings_description;
	public static int exo_controls_show;
	public static int exo_controls_shuffle_off_description;
	public static int exo_controls_shuffle_on_description;
	public static int exo_controls_stop_description;
	public static int exo_controls_time_placeholder;
	public static int exo_controls_vr_description;
	public static int exo_download_completed;
	public static int exo_download_description;
	public static int exo_download_downloading;
	public static int exo_download_failed;
	public static int exo_download_notification_channel_name;
	public static int exo_download_paused;
	public static int exo_download_paused_for_network;
	public static int exo_download_paused_for_wifi;
	public static int exo_download_removing;
	public static int exo_item_list;
	public static int exo_track_bitrate;
	public static int exo_track_mono;
	public static int exo_track_resolution;
	public static int exo_track_role_alternate;
	public static int exo_track_role_closed_captions;
	public static int exo_track_role_commentary;
	public static int exo_track_role_supplementary;
	public static int exo_track_selection_auto;
	public static int exo_track_selection_none;
	public static int exo_track_selection_title_audio;
	public static int exo_track_stereo;
	public static int exo_track_surround;
	public static int exo_track_surround_5_point_1;
	public static int exo_track_surround_7_point_1;
	public static int exo_track_unknown;
	public static int exo_track_unknown_name;
	/**
	 * expand_text_view_extend and expand_text_view_pickup continue the exo_ run directly at
	 * 2132017950 and 2132017951, because exo sorts just before exp. Numeric adjacency here comes
	 * from spelling, not from the two sets belonging together.
	 */
	public static int expand_text_view_extend;
	public static int expand_text_view_pickup;

	/**
	 * exposed_dropdown_menu_content_description gets 2132017953. The two fab_transformation_
	 * fields get 2132017959 and 2132017960, with scrim before sheet.
	 */
	public static int exposed_dropdown_menu_content_description;

	public static int fab_transformation_scrim_behavior;
	public static int fab_transformation_sheet_behavior;

	/**
	 * The three format_date_ fields are contiguous at 2132017998, 2132017999 and 2132018000, in
	 * the order data, other_year, this_year.
	 */
	public static int format_date_data;
	public static int format_date_other_year;
	public static int format_date_this_year;

	/**
	 * hide_bottom_view_on_scroll_behavior at 2132018265 sits 265 above format_date_this_year. The
	 * homepage_ run starts 38 numbers after it.
	 */
	public static int hide_bottom_view_on_scroll_behavior;

	/**
	 * The 25 homepage_ fields are contiguous, 2132018303 to 2132018327. homepage_feedback_like,
	 * 17th, gets 2132018303 + 16 = 2132018319, one above homepage_feedback_dislike because d sorts
	 * before l.
	 */
	public static int homepage_campaign_album_title;
	public static int homepage_campaign_default_desc;
	public static int homepage_campaign_default_headline;
	public static int homepage_campaign_gift_title;
	public static int homepage_campaign_lucky_draw_title;
	public static int homepage_campaign_view_more;
	public static int homepage_event_tag_completed;
	public static int homepage_event_tag_finished;
	public static int homepage_event_tag_not_start;
	public static int homepage_event_tag_on_going;
	public static int homepage_event_tag_registered;
	public static int homepage_event_tag_registration_full;
	public static int homepage_event_tag_submit;
	public static int homepage_explore_extra;
	public static int homepage_explore_more;
	public static int homepage_feedback_dislike;
	public static int homepage_feedback_like;
	public static int homepage_feedback_thumb_down_success;
	public static int homepage_feedback_thumb_submit_fail;
	public static int homepage_feedback_thumb_up_success;
	public static int homepage_my_privacy;
	public static int homepage_to_main;
	public static int homepage_type_activity;
	public static int homepage_type_bespoke;
	public static int homepage_type_inspiration;

	/**
	 * icon_content_description 2132018339, in_progress 2132018342, indeterminate 2132018343 and
	 * item_view_role_description 2132018348 are spaced singles ahead of the long m3 block.
	 */
	public static int icon_content_description;

	public static int in_progress;

	public static int indeterminate;

	public static int item_view_role_description;

	/**
	 * From here the m3_ and m3c_ names form one unbroken numeric run. The 17 m3_ fields take
	 * 2132018604 to 2132018620, and the first m3c_ field follows at 2132018621, because an
	 * underscore sorts before the letter c.
	 */
	public static int m3_exceed_max_badge_text_suffix;

	public static int m3_loading_indicator_content_description;

	/**
	 * The four typeface fields take 2132018606 to 2132018609, in the order brand before plain and
	 * medium before regular. Like every other field here, they are plain ints.
	 */
	public static int m3_ref_typeface_brand_medium;
	public static int m3_ref_typeface_brand_regular;
	public static int m3_ref_typeface_plain_medium;
	public static int m3_ref_typeface_plain_regular;

	/**
	 * The eleven motion easing fields take 2132018610 to 2132018620. emphasized_path_data lands
	 * between the emphasized group and the legacy group purely by sort order.
	 */
	public static int m3_sys_motion_easing_emphasized;
	public static int m3_sys_motion_easing_emphasized_accelerate;
	public static int m3_sys_motion_easing_emphasized_decelerate;
	public static int m3_sys_motion_easing_emphasized_path_data;
	public static int m3_sys_motion_easing_legacy;
	public static int m3_sys_motion_easing_legacy_accelerate;
	public static int m3_sys_motion_easing_legacy_decelerate;
	public static int m3_sys_motion_easing_linear;
	public static int m3_sys_motion_easing_standard;
	public static int m3_sys_motion_easing_standard_accelerate;
	public static int m3_sys_motion_easing_standard_decelerate;

	/**
	 * The 66 m3c_ fields run without a break from 2132018621 to 2132018686, across the blank lines
	 * that split them. m3c_date_input_no_input_description, the first field after a blank line,
	 * still gets 2132018632, one past m3c_date_input_label.
	 */
	public static int m3c_bottom_sheet_collapse_description;
	public static int m3c_bottom_sheet_dismiss_description;
	public static int m3c_bottom_sheet_drag_handle_description;
	public static int m3c_bottom_sheet_expand_description;
	public static int m3c_bottom_sheet_pane_title;
	public static int m3c_date_input_headline;
	public static int m3c_date_input_headline_description;
	public static int m3c_date_input_invalid_for_pattern;
	public static int m3c_date_input_invalid_not_allowed;
	public static int m3c_date_input_invalid_year_range;
	public static int m3c_date_input_label;

	public static int m3c_date_input_no_input_description;
	public static int m3c_date_input_title;
	public static int m3c_date_picker_headline;
	public static int m3c_date_picker_headline_description;
	public static int m3c_date_picker_navigate_to_year_description;
	public static int m3c_date_picker_no_selection_description;
	public static int m3c_date_picker_scroll_to_earlier_years;
	public static int m3c_date_picker_scroll_to_later_years;

	public static int m3c_date_picker_switch_to_calendar_mode;
	public static int m3c_date_picker_switch_to_day_selection;
	public static int m3c_date_picker_switch_to_input_mode;
	public static int m3c_date_picker_switch_to_next_month;
	public static int m3c_date_picker_switch_to_previous_month;
	public static int m3c_date_picker_switch_to_year_selection;
	public static int m3c_date_picker_title;
	public static int m3c_date_picker_today_description;
	public static int m3c_date_picker_year_picker_pane_title;
	public static int m3c_date_range_input_invalid_range_input;
	public static int m3c_date_range_input_title;
	public static int m3c_date_range_picker_day_in_range;
	public static int m3c_date_range_picker_end_headline;
	public static int m3c_date_range_picker_scroll_to_next_month;
	public static int m3c_date_range_picker_scroll_to_previous_month;
	public static int m3c_date_range_picker_start_headline;
	public static int m3c_date_range_picker_title;
	public static int m3c_dialog;
	public static int m3c_dropdown_menu_collapsed;
	public static int m3c_dropdown_menu_expanded;
	public static int m3c_dropdown_menu_toggle;
	public static int m3c_floating_toolbar_collapse;
	public static int m3c_floating_toolbar_expand;
	public static int m3c_search_bar_search;
	public static int m3c_snackbar_dismiss;
	public static int m3c_snackbar_pane_title;
	public static int m3c_suggestions_available;
	public static int m3c_time_input_dialog_title;

	/**
	 * The blank line above m3c_time_picker_am falls between the consecutive values 2132018667 and
	 * 2132018668. The real gap of five, from m3c_wide_navigation_rail_pane_title at 2132018686 to
	 * material_clock_display_divider at 2132018691, has no blank line at all. Layout and numbering
	 * therefore say nothing about each other.
	 */
	public static int m3c_time_picker_am;
	public static int m3c_time_picker_dialog_title;
	public static int m3c_time_picker_hour;
	public static int m3c_time_picker_hour_24h_suffix;
	public static int m3c_time_picker_hour_selection;
	public static int m3c_time_picker_hour_suffix;
	public static int m3c_time_picker_hour_text_field;
	public static int m3c_time_picker_minute;
	public static int m3c_time_picker_minute_selection;
	public static int m3c_time_picker_minute_suffix;
	public static int m3c_time_picker_minute_text_field;
	public static int m3c_time_picker_period_toggle_description;
	public static int m3c_time_picker_pm;
	public static int m3c_time_picker_toggle_keyboard;
	public static int m3c_time_picker_toggle_touch;
	public static int m3c_tooltip_long_press_label;
	public static int m3c_tooltip_pane_description;
	public static int m3c_wide_navigation_rail_close_rail;
	public static int m3c_wide_navigation_rail_pane_title;
	/**
	 * The 22 material_ fields take 2132018691 to 2132018712 contiguously. material_timepicker_am,
	 * 16th, gets 2132018691 + 15 = 2132018706.
	 */
	public static int material_clock_display_divider;
	public static int material_clock_toggle_content_description;
	public static int material_hour_24h_suffix;
	public static int material_hour_selection;
	public static int material_hour_suffix;
	public static int material_minute_selection;
	public static int material_minute_suffix;
	public static int material_motion_easing_accelerated;
	public static int material_motion_easing_decelerated;
	public static int material_motion_easing_emphasized;
	public static int material_motion_easing_linear;
	public static int material_motion_easing_standard;
	public static int material_slider_range_end;
	public static int material_slider_range_start;
	public static int material_slider_value;
	public static int material_timepicker_am;
	public static int material_timepicker_clock_mode_description;
	public static int material_timepicker_hour;
	public static int material_timepicker_minute;
	public static int material_timepicker_pm;
	public static int material_timepicker_select_time;
	public static int material_timepicker_text_input_mode_description;
	/**
	 * The 66 mtrl_ fields take 2132018717 to 2132018782, starting five above the last material_
	 * value. mtrl_picker_cancel and mtrl_picker_confirm land at 2132018739 and 2132018740.
	 * mtrl_timepicker_cancel and mtrl_timepicker_confirm are separate fields at 2132018781 and
	 * 2132018782, so each pair has its own numbers.
	 */
	public static int mtrl_badge_numberless_content_description;
	public static int mtrl_button_collapsed_content_description;
	public static int mtrl_button_expanded_content_description;
	public static int mtrl_checkbox_button_icon_path_checked;
	public static int mtrl_checkbox_button_icon_path_group_name;
	public static int mtrl_checkbox_button_icon_path_indeterminate;
	public static int mtrl_checkbox_button_icon_path_name;
	public static int mtrl_checkbox_button_path_checked;
	public static int mtrl_checkbox_button_path_group_name;
	public static int mtrl_checkbox_button_path_name;
	public static int mtrl_checkbox_button_path_unchecked;
	public static int mtrl_checkbox_state_description_checked;
	public static int mtrl_checkbox_state_description_indeterminate;
	public static int mtrl_checkbox_state_description_unchecked;
	public static int mtrl_chip_close_icon_content_description;
	public static int mtrl_exceed_max_badge_number_content_description;
	public static int mtrl_exceed_max_badge_number_suffix;
	public static int mtrl_picker_a11y_next_month;
	public static int mtrl_picker_a11y_prev_month;
	public static int mtrl_picker_announce_current_range_selection;
	public static int mtrl_picker_announce_current_selection;
	public static int mtrl_picker_announce_current_selection_none;
	public static int mtrl_picker_cancel;
	public static int mtrl_picker_confirm;
	public static int mtrl_picker_date_header_selected;
	public static int mtrl_picker_date_header_title;
	public static int mtrl_picker_date_header_unselected;
	public static int mtrl_picker_day_of_week_column_header;
	public static int mtrl_picker_end_date_description;
	public static int mtrl_picker_invalid_format;
	public static int mtrl_picker_invalid_format_example;
	public static int mtrl_picker_invalid_format_use;
	public static int mtrl_picker_invalid_range;
	public static int mtrl_picker_navigate_to_current_year_description;
	public static int mtrl_picker_navigate_to_year_description;
	public static int mtrl_picker_out_of_range;
	public static int mtrl_picker_range_header_only_end_selected;
	public static int mtrl_picker_range_header_only_start_selected;
	public static int mtrl_picker_range_header_selected;
	public static int mtrl_picker_range_header_title;
	public static int mtrl_picker_range_header_unselected;
	public static int mtrl_picker_save;
	public static int mtrl_picker_start_date_description;
	public static int mtrl_picker_text_input_date_hint;
	public static int mtrl_picker_text_input_date_range_end_hint;
	public static int mtrl_picker_text_input_date_range_start_hint;
	public static int mtrl_picker_text_input_day_abbr;
	public static int mtrl_picker_text_input_month_abbr;
	public static int mtrl_picker_text_input_year_abbr;
	public static int mtrl_picker_today_description;
	public static int mtrl_picker_toggle_to_calendar_input_mode;
	public static int mtrl_picker_toggle_to_day_selection;
	public static int mtrl_picker_toggle_to_text_input_mode;
	public static int mtrl_picker_toggle_to_year_selection;
	public static int mtrl_picker_toggled_to_day_selection;
	public static int mtrl_picker_toggled_to_year_selection;
	public static int mtrl_switch_thumb_group_name;
	public static int mtrl_switch_thumb_path_checked;
	public static int mtrl_switch_thumb_path_morphing;
	public static int mtrl_switch_thumb_path_name;
	public static int mtrl_switch_thumb_path_pressed;
	public static int mtrl_switch_thumb_path_unchecked;
	public static int mtrl_switch_track_decoration_path;
	public static int mtrl_switch_track_path;
	public static int mtrl_timepicker_cancel;
	public static int mtrl_timepicker_confirm;
	/**
	 * The four nav_ fields take 2132018806 to 2132018809, and navigation_menu gets 2132018811.
	 */
	public static int nav_app_bar_navigate_up_description;
	public static int nav_app_bar_open_drawer_description;
	public static int nav_rail_collapsed_a11y_label;
	public static int nav_rail_expanded_a11y_label;
	public static int navigation_menu;
	/**
	 * network_error_content, network_error_title and network_error_toast take 2132018814 to
	 * 2132018816, and never_show_next_time follows at 2132018817.
	 */
	public static int network_error_content;
	public static int network_error_title;
	public static int network_error_toast;
	public static int never_show_next_time;

	/**
	 * no_content_desc 2132018820, no_content_now 2132018821 and no_content_title 2132018822 are
	 * contiguous, in letter order. no_record_now follows at 2132018824 and not_selected at
	 * 2132018827.
	 */
	public static int no_content_desc;

	public static int no_content_now;
	public static int no_content_title;

	public static int no_record_now;

	public static int not_selected;

	/**
	 * notification_bell gets 2132018828. ok follows at 2132018853, 25 higher.
	 */
	public static int notification_bell;
	public static int ok;

	/**
	 * password_toggle_content_description at 2132018988 precedes the four path_password_ fields at
	 * 2132018989 to 2132018992, because pas sorts before pat.
	 */
	public static int password_toggle_content_description;
	public static int path_password_eye;
	public static int path_password_eye_mask_strike_through;
	public static int path_password_eye_mask_visible;
	public static int path_password_strike_through;
	/**
	 * range_end has the lower value, 2132019239, and range_start the higher, 2132019240, because
	 * end sorts before start. Comparing these two ids numerically says nothing about a start and
	 * an end; their order comes only from the sort.
	 */
	public static int range_end;
	public static int range_start;

	/**
	 * re_load gets 2132019242, two above range_start. The three refresh_ fields take 2132019258 to
	 * 2132019260, and the five rr_ fields take 2132019319 to 2132019323.
	 */
	public static int re_load;

	public static int refresh_loading;
	public static int refresh_pull_downing;
	public static int refresh_release_to_load;
	public static int rr_expand_text_view_extend;
	public static int rr_expand_text_view_pickup;
	public static int rr_image_preview_load_fail;
	public static int rr_image_preview_save;
	public static int rr_red_point;

	/**
	 * search_menu_title 2132019350, searchbar_scrolling_view_behavior 2132019351, the two
	 * searchview_ fields 2132019352 and 2132019353, and selected 2132019354 form one contiguous
	 * run of five, despite the blank lines between them.
	 */
	public static int search_menu_title;
	public static int searchbar_scrolling_view_behavior;

	public static int searchview_clear_text_content_description;
	public static int searchview_navigation_content_description;

	public static int selected;

	/**
	 * The two side_sheet_ fields hold 2132019396 and 2132019397, and snackbar_pane_title takes
	 * 2132019399.
	 */
	public static int side_sheet_accessibility_pane_title;
	public static int side_sheet_behavior;

	public static int snackbar_pane_title;
	/**
	 * state_empty, state_off, state_on and status_bar_notification_info_overflow are contiguous at
	 * 2132019404 to 2132019407. switch_role jumps to 2132019421 and tab to 2132019429.
	 */
	public static int state_empty;

	public static int state_off;
	public static int state_on;
	public static int status_bar_notification_info_overflow;
	public static int switch_role;
	public static int tab;

	/**
	 * table_phone_item_title at 2132019430 sits one above tab, and template_percent takes
	 * 2132019433.
	 */
	public static int table_phone_item_title;

	public static int template_percent;

	/**
	 * The four time_range_picker_ fields take 2132019442 to 2132019445, in the order confirm,
	 * select_time, toast_ten_minute_limit, tomorrow.
	 */
	public static int time_range_picker_confirm;
	public static int time_range_picker_select_time;
	public static int time_range_picker_toast_ten_minute_limit;
	public static int time_range_picker_tomorrow;

	/**
	 * timeslot_end_time at 2132019452 and timeslot_start_time at 2132019454 leave 2132019453
	 * between them, held by no field here. timeslot_time_pick_split follows at 2132019455. As with
	 * range_end, end sorts and numbers below start.
	 */
	public static int timeslot_end_time;

	public static int timeslot_start_time;
	public static int timeslot_time_pick_split;

	/**
	 * tooltip_description and tooltip_label hold 2132019458 and 2132019459. The two
	 * touchable_judge_type_ fields take 2132019462 and 2132019463.
	 */
	public static int tooltip_description;
	public static int tooltip_label;

	public static int touchable_judge_type_always;
	public static int touchable_judge_type_ignore;

	/**
	 * unknown_error, last in sort order, gets the largest value in the class, 2132019478.
	 */
	public static int unknown_error;

	static {
		// The block runs once, during class initialization, before code outside the class can read
		// a field. Until then each int holds the default 0, and a field declared above without a
		// line here would keep 0. No assignment reads another field, so their order does not
		// change the result. All values fit in an int: the largest, 2132019478, sits 15464169
		// below Integer.MAX_VALUE.
		abc_action_bar_home_description = 2132017153;
		abc_action_bar_up_description = 2132017154;
		abc_action_menu_overflow_description = 2132017155;
		abc_action_mode_done = 2132017156;
		abc_activity_chooser_view_see_all = 2132017157;
		abc_activitychooserview_choose_application = 2132017158;
		abc_capital_off = 2132017159;
		abc_capital_on = 2132017160;
		abc_menu_alt_shortcut_label = 2132017161;
		abc_menu_ctrl_shortcut_label = 2132017162;
		abc_menu_delete_shortcut_label = 2132017163;
		abc_menu_enter_shortcut_label = 2132017164;
		abc_menu_function_shortcut_label = 2132017165;
		abc_menu_meta_shortcut_label = 2132017166;
		abc_menu_shift_shortcut_label = 2132017167;
		abc_menu_space_shortcut_label = 2132017168;
		abc_menu_sym_shortcut_label = 2132017169;
		abc_prepend_shortcut_label = 2132017170;
		abc_search_hint = 2132017171;
		abc_searchview_description_clear = 2132017172;
		abc_searchview_description_query = 2132017173;
		abc_searchview_description_search = 2132017174;
		abc_searchview_description_submit = 2132017175;
		abc_searchview_description_voice = 2132017176;
		abc_shareactionprovider_share_with = 2132017177;
		abc_shareactionprovider_share_with_application = 2132017178;
		abc_toolbar_collapse_description = 2132017179;
		already_update_newest = 2132017192;
		androidx_startup = 2132017196;
		app_name = 2132017199;
		appbar_scrolling_view_behavior = 2132017200;
		base_click_load_more = 2132017202;
		base_common_server_error = 2132017203;
		base_data_loading = 2132017204;
		base_no_more_content = 2132017205;
		bespoke_commission_title = 2132017206;
		bespoke_detail_open_other_app_popup_cancel_button_title = 2132017207;
		bespoke_detail_open_other_app_popup_confirm_button_title = 2132017208;
		bespoke_detail_open_other_app_popup_description = 2132017209;
		bespoke_detail_open_other_app_popup_title = 2132017210;
		bespoke_gallery_no_content_desc = 2132017212;
		bespoke_gallery_no_content_refresh = 2132017213;
		bespoke_gallery_no_content_title = 2132017214;
		bespoke_gallery_tag_group_all_tile = 2132017215;
		bespoke_gallery_tag_popup_reset_tile = 2132017216;
		bespoke_gallery_tag_popup_tile = 2132017217;
		bespoke_list_posh_view_detail = 2132017218;
		bespoke_year_book_empty_description = 2132017219;
		bespoke_year_book_empty_title = 2132017220;
		bespoke_year_book_title = 2132017221;
		bottom_sheet_behavior = 2132017231;
		bottomsheet_action_collapse = 2132017232;
		bottomsheet_action_expand = 2132017233;
		bottomsheet_action_expand_halfway = 2132017234;
		bottomsheet_drag_handle_content_description = 2132017235;
		call_notification_answer_action = 2132017256;
		call_notification_answer_video_action = 2132017257;
		call_notification_decline_action = 2132017258;
		call_notification_hang_up_action = 2132017259;
		call_notification_incoming_text = 2132017260;
		call_notification_ongoing_text = 2132017261;
		call_notification_screening_text = 2132017262;
		// Because the fields are not compile-time constants, changing a number here changes what
		// every reader of that field sees the next time the class loads, without the readers being
		// recompiled.
		cancel = 2132017265;
		character_counter_content_description = 2132017337;
		character_counter_overflowed_content_description = 2132017338;
		character_counter_pattern = 2132017339;
		clear_text_end_icon_content_description = 2132017400;
		click_reload = 2132017401;
		close_drawer = 2132017416;
		close_sheet = 2132017418;
		confirm = 2132017576;
		content_search_empty_description = 2132017612;
		content_search_empty_title = 2132017613;
		content_search_history_clear_cancel = 2132017614;
		content_search_history_clear_confirm = 2132017615;
		content_search_history_clear_description = 2132017616;
		content_search_history_clear_title = 2132017617;
		content_search_history_title = 2132017618;
		content_search_input_empty = 2132017619;
		content_search_input_maximum_characters = 2132017620;
		content_search_placeholder = 2132017621;
		current_no_recommend_content = 2132017627;
		default_error_message = 2132017645;
		default_popup_window_title = 2132017647;
		dest_title = 2132017708;
		dropdown_menu = 2132017720;
		error_a11y_label = 2132017788;
		error_icon_content_description = 2132017789;
		// From exo_controls_cc_disabled_description to expand_text_view_pickup, the values run
		// unbroken for 54 numbers, 2132017898 to 2132017951.
		exo_controls_cc_disabled_description = 2132017898;
		exo_controls_cc_enabled_description = 2132017899;
		exo_controls_custom_playback_speed = 2132017900;
		exo_controls_fastforward_description = 2132017901;
		exo_controls_fullscreen_enter_description = 2132017902;
		exo_controls_fullscreen_exit_description = 2132017903;
		exo_controls_hide = 2132017904;
		exo_controls_next_description = 2132017905;
		exo_controls_overflow_hide_description = 2132017906;
		exo_controls_overflow_show_description = 2132017907;
		exo_controls_pause_description = 2132017908;
		exo_controls_play_description = 2132017909;
		exo_controls_playback_speed = 2132017910;
		exo_controls_previous_description = 2132017911;
		exo_controls_repeat_all_description = 2132017912;
		exo_controls_repeat_off_description = 2132017913;
		exo_controls_repeat_one_description = 2132017914;
		exo_controls_rewind_description = 2132017915;
		exo_controls_seek_bar_description = 2132017916;
		exo_controls_settings_description = 2132017917;
		exo_controls_show = 2132017918;
		exo_controls_shuffle_off_description = 2132017919;
		exo_controls_shuffle_on_description = 2132017920;
		exo_controls_stop_description = 2132017921;
		exo_controls_time_placeholder = 2132017922;
		exo_controls_vr_description = 2132017923;
		exo_download_completed = 2132017924;
		exo_download_description = 2132017925;
		exo_download_downloading = 2132017926;
		exo_download_failed = 2132017927;
		exo_download_notification_channel_name = 2132017928;
		exo_download_paused = 2132017929;
		exo_download_paused_for_network = 2132017930;
		exo_download_paused_for_wifi = 2132017931;
		exo_download_removing = 2132017932;
		exo_item_list = 2132017933;
		exo_track_bitrate = 2132017934;
		exo_track_mono = 2132017935;
		exo_track_resolution = 2132017936;
		exo_track_role_alternate = 2132017937;
		exo_track_role_closed_captions = 2132017938;
		exo_track_role_commentary = 2132017939;
		exo_track_role_supplementary = 2132017940;
		exo_track_selection_auto = 2132017941;
		exo_track_selection_none = 2132017942;
		exo_track_selection_title_audio = 2132017943;
		exo_track_stereo = 2132017944;
		exo_track_surround = 2132017945;
		exo_track_surround_5_point_1 = 2132017946;
		exo_track_surround_7_point_1 = 2132017947;
		exo_track_unknown = 2132017948;
		exo_track_unknown_name = 2132017949;
		expand_text_view_extend = 2132017950;
		expand_text_view_pickup = 2132017951;
		exposed_dropdown_menu_content_description = 2132017953;
		fab_transformation_scrim_behavior = 2132017959;
		fab_transformation_sheet_behavior = 2132017960;
		format_date_data = 2132017998;
		format_date_other_year = 2132017999;
		format_date_this_year = 2132018000;
		hide_bottom_view_on_scroll_behavior = 2132018265;
		homepage_campaign_album_title = 2132018303;
		homepage_campaign_default_desc = 2132018304;
		homepage_campaign_default_headline = 2132018305;
		homepage_campaign_gift_title = 2132018306;
		homepage_campaign_lucky_draw_title = 2132018307;
		homepage_campaign_view_more = 2132018308;
		homepage_event_tag_completed = 2132018309;
		homepage_event_tag_finished = 2132018310;
		homepage_event_tag_not_start = 2132018311;
		homepage_event_tag_on_going = 2132018312;
		homepage_event_tag_registered = 2132018313;
		homepage_event_tag_registration_full = 2132018314;
		homepage_event_tag_submit = 2132018315;
		homepage_explore_extra = 2132018316;
		homepage_explore_more = 2132018317;
		homepage_feedback_dislike = 2132018318;
		homepage_feedback_like = 2132018319;
		homepage_feedback_thumb_down_success = 2132018320;
		homepage_feedback_thumb_submit_fail = 2132018321;
		homepage_feedback_thumb_up_success = 2132018322;
		homepage_my_privacy = 2132018323;
		homepage_to_main = 2132018324;
		homepage_type_activity = 2132018325;
		homepage_type_bespoke = 2132018326;
		homepage_type_inspiration = 2132018327;
		icon_content_description = 2132018339;
		in_progress = 2132018342;
		indeterminate = 2132018343;
		item_view_role_description = 2132018348;
		// The m3_, m3c_, material_ and mtrl_ assignments from here to mtrl_timepicker_confirm
		// cover 2132018604 to 2132018782. That is 171 fields in a span of 179 values, with just
		// two breaks of four: 2132018687 to 2132018690 and 2132018713 to 2132018716.
		m3_exceed_max_badge_text_suffix = 2132018604;
		m3_loading_indicator_content_description = 2132018605;
		m3_ref_typeface_brand_medium = 2132018606;
		m3_ref_typeface_brand_regular = 2132018607;
		m3_ref_typeface_plain_medium = 2132018608;
		m3_ref_typeface_plain_regular = 2132018609;
		m3_sys_motion_easing_emphasized = 2132018610;
		m3_sys_motion_easing_emphasized_accelerate = 2132018611;
		m3_sys_motion_easing_emphasized_decelerate = 2132018612;
		m3_sys_motion_easing_emphasized_path_data = 2132018613;
		m3_sys_motion_easing_legacy = 2132018614;
		m3_sys_motion_easing_legacy_accelerate = 2132018615;
		m3_sys_motion_easing_legacy_decelerate = 2132018616;
		m3_sys_motion_easing_linear = 2132018617;
		m3_sys_motion_easing_standard = 2132018618;
		m3_sys_motion_easing_standard_accelerate = 2132018619;
		m3_sys_motion_easing_standard_decelerate = 2132018620;
		m3c_bottom_sheet_collapse_description = 2132018621;
		m3c_bottom_sheet_dismiss_description = 2132018622;
		m3c_bottom_sheet_drag_handle_description = 2132018623;
		m3c_bottom_sheet_expand_description = 2132018624;
		m3c_bottom_sheet_pane_title = 2132018625;
		m3c_date_input_headline = 2132018626;
		m3c_date_input_headline_description = 2132018627;
		m3c_date_input_invalid_for_pattern = 2132018628;
		m3c_date_input_invalid_not_allowed = 2132018629;
		m3c_date_input_invalid_year_range = 2132018630;
		m3c_date_input_label = 2132018631;
		m3c_date_input_no_input_description = 2132018632;
		m3c_date_input_title = 2132018633;
		m3c_date_picker_headline = 2132018634;
		m3c_date_picker_headline_description = 2132018635;
		m3c_date_picker_navigate_to_year_description = 2132018636;
		m3c_date_picker_no_selection_description = 2132018637;
		m3c_date_picker_scroll_to_earlier_years = 2132018638;
		m3c_date_picker_scroll_to_later_years = 2132018639;
		m3c_date_picker_switch_to_calendar_mode = 2132018640;
		m3c_date_picker_switch_to_day_selection = 2132018641;
		m3c_date_picker_switch_to_input_mode = 2132018642;
		m3c_date_picker_switch_to_next_month = 2132018643;
		m3c_date_picker_switch_to_previous_month = 2132018644;
		m3c_date_picker_switch_to_year_selection = 2132018645;
		m3c_date_picker_title = 2132018646;
		m3c_date_picker_today_description = 2132018647;
		m3c_date_picker_year_picker_pane_title = 2132018648;
		m3c_date_range_input_invalid_range_input = 2132018649;
		m3c_date_range_input_title = 2132018650;
		m3c_date_range_picker_day_in_range = 2132018651;
		m3c_date_range_picker_end_headline = 2132018652;
		m3c_date_range_picker_scroll_to_next_month = 2132018653;
		m3c_date_range_picker_scroll_to_previous_month = 2132018654;
		m3c_date_range_picker_start_headline = 2132018655;
		m3c_date_range_picker_title = 2132018656;
		m3c_dialog = 2132018657;
		m3c_dropdown_menu_collapsed = 2132018658;
		m3c_dropdown_menu_expanded = 2132018659;
		m3c_dropdown_menu_toggle = 2132018660;
		m3c_floating_toolbar_collapse = 2132018661;
		m3c_floating_toolbar_expand = 2132018662;
		m3c_search_bar_search = 2132018663;
		m3c_snackbar_dismiss = 2132018664;
		m3c_snackbar_pane_title = 2132018665;
		m3c_suggestions_available = 2132018666;
		m3c_time_input_dialog_title = 2132018667;
		m3c_time_picker_am = 2132018668;
		m3c_time_picker_dialog_title = 2132018669;
		m3c_time_picker_hour = 2132018670;
		m3c_time_picker_hour_24h_suffix = 2132018671;
		m3c_time_picker_hour_selection = 2132018672;
		m3c_time_picker_hour_suffix = 2132018673;
		m3c_time_picker_hour_text_field = 2132018674;
		m3c_time_picker_minute = 2132018675;
		m3c_time_picker_minute_selection = 2132018676;
		m3c_time_picker_minute_suffix = 2132018677;
		m3c_time_picker_minute_text_field = 2132018678;
		m3c_time_picker_period_toggle_description = 2132018679;
		m3c_time_picker_pm = 2132018680;
		m3c_time_picker_toggle_keyboard = 2132018681;
		m3c_time_picker_toggle_touch = 2132018682;
		m3c_tooltip_long_press_label = 2132018683;
		m3c_tooltip_pane_description = 2132018684;
		m3c_wide_navigation_rail_close_rail = 2132018685;
		m3c_wide_navigation_rail_pane_title = 2132018686;
		material_clock_display_divider = 2132018691;
		material_clock_toggle_content_description = 2132018692;
		material_hour_24h_suffix = 2132018693;
		material_hour_selection = 2132018694;
		material_hour_suffix = 2132018695;
		material_minute_selection = 2132018696;
		material_minute_suffix = 2132018697;
		material_motion_easing_accelerated = 2132018698;
		material_motion_easing_decelerated = 2132018699;
		material_motion_easing_emphasized = 2132018700;
		material_motion_easing_linear = 2132018701;
		material_motion_easing_standard = 2132018702;
		material_slider_range_end = 2132018703;
		material_slider_range_start = 2132018704;
		material_slider_value = 2132018705;
		material_timepicker_am = 2132018706;
		material_timepicker_clock_mode_description = 2132018707;
		material_timepicker_hour = 2132018708;
		material_timepicker_minute = 2132018709;
		material_timepicker_pm = 2132018710;
		material_timepicker_select_time = 2132018711;
		material_timepicker_text_input_mode_description = 2132018712;
		mtrl_badge_numberless_content_description = 2132018717;
		mtrl_button_collapsed_content_description = 2132018718;
		mtrl_button_expanded_content_description = 2132018719;
		mtrl_checkbox_button_icon_path_checked = 2132018720;
		mtrl_checkbox_button_icon_path_group_name = 2132018721;
		mtrl_checkbox_button_icon_path_indeterminate = 2132018722;
		mtrl_checkbox_button_icon_path_name = 2132018723;
		mtrl_checkbox_button_path_checked = 2132018724;
		mtrl_checkbox_button_path_group_name = 2132018725;
		mtrl_checkbox_button_path_name = 2132018726;
		mtrl_checkbox_button_path_unchecked = 2132018727;
		mtrl_checkbox_state_description_checked = 2132018728;
		mtrl_checkbox_state_description_indeterminate = 2132018729;
		mtrl_checkbox_state_description_unchecked = 2132018730;
		mtrl_chip_close_icon_content_description = 2132018731;
		mtrl_exceed_max_badge_number_content_description = 2132018732;
		mtrl_exceed_max_badge_number_suffix = 2132018733;
		mtrl_picker_a11y_next_month = 2132018734;
		mtrl_picker_a11y_prev_month = 2132018735;
		mtrl_picker_announce_current_range_selection = 2132018736;
		mtrl_picker_announce_current_selection = 2132018737;
		mtrl_picker_announce_current_selection_none = 2132018738;
		mtrl_picker_cancel = 2132018739;
		mtrl_picker_confirm = 2132018740;
		mtrl_picker_date_header_selected = 2132018741;
		mtrl_picker_date_header_title = 2132018742;
		mtrl_picker_date_header_unselected = 2132018743;
		mtrl_picker_day_of_week_column_header = 2132018744;
		mtrl_picker_end_date_description = 2132018745;
		mtrl_picker_invalid_format = 2132018746;
		mtrl_picker_invalid_format_example = 2132018747;
		mtrl_picker_invalid_format_use = 2132018748;
		mtrl_picker_invalid_range = 2132018749;
		mtrl_picker_navigate_to_current_year_description = 2132018750;
		mtrl_picker_navigate_to_year_description = 2132018751;
		mtrl_picker_out_of_range = 2132018752;
		mtrl_picker_range_header_only_end_selected = 2132018753;
		mtrl_picker_range_header_only_start_selected = 2132018754;
		mtrl_picker_range_header_selected = 2132018755;
		mtrl_picker_range_header_title = 2132018756;
		mtrl_picker_range_header_unselected = 2132018757;
		mtrl_picker_save = 2132018758;
		mtrl_picker_start_date_description = 2132018759;
		mtrl_picker_text_input_date_hint = 2132018760;
		mtrl_picker_text_input_date_range_end_hint = 2132018761;
		mtrl_picker_text_input_date_range_start_hint = 2132018762;
		mtrl_picker_text_input_day_abbr = 2132018763;
		mtrl_picker_text_input_month_abbr = 2132018764;
		mtrl_picker_text_input_year_abbr = 2132018765;
		mtrl_picker_today_description = 2132018766;
		mtrl_picker_toggle_to_calendar_input_mode = 2132018767;
		mtrl_picker_toggle_to_day_selection = 2132018768;
		mtrl_picker_toggle_to_text_input_mode = 2132018769;
		mtrl_picker_toggle_to_year_selection = 2132018770;
		mtrl_picker_toggled_to_day_selection = 2132018771;
		mtrl_picker_toggled_to_year_selection = 2132018772;
		mtrl_switch_thumb_group_name = 2132018773;
		mtrl_switch_thumb_path_checked = 2132018774;
		mtrl_switch_thumb_path_morphing = 2132018775;
		mtrl_switch_thumb_path_name = 2132018776;
		mtrl_switch_thumb_path_pressed = 2132018777;
		mtrl_switch_thumb_path_unchecked = 2132018778;
		mtrl_switch_track_decoration_path = 2132018779;
		mtrl_switch_track_path = 2132018780;
		mtrl_timepicker_cancel = 2132018781;
		mtrl_timepicker_confirm = 2132018782;
		nav_app_bar_navigate_up_description = 2132018806;
		nav_app_bar_open_drawer_description = 2132018807;
		nav_rail_collapsed_a11y_label = 2132018808;
		nav_rail_expanded_a11y_label = 2132018809;
		navigation_menu = 2132018811;
		network_error_content = 2132018814;
		network_error_title = 2132018815;
		network_error_toast = 2132018816;
		never_show_next_time = 2132018817;
		no_content_desc = 2132018820;
		no_content_now = 2132018821;
		no_content_title = 2132018822;
		no_record_now = 2132018824;
		not_selected = 2132018827;
		notification_bell = 2132018828;
		ok = 2132018853;
		password_toggle_content_description = 2132018988;
		path_password_eye = 2132018989;
		path_password_eye_mask_strike_through = 2132018990;
		path_password_eye_mask_visible = 2132018991;
		path_password_strike_through = 2132018992;
		// range_end is assigned before range_start only because this block follows the sorted
		// declaration order, which is also why its value is one lower.
		range_end = 2132019239;
		range_start = 2132019240;
		re_load = 2132019242;
		refresh_loading = 2132019258;
		refresh_pull_downing = 2132019259;
		refresh_release_to_load = 2132019260;
		rr_expand_text_view_extend = 2132019319;
		rr_expand_text_view_pickup = 2132019320;
		rr_image_preview_load_fail = 2132019321;
		rr_image_preview_save = 2132019322;
		rr_red_point = 2132019323;
		search_menu_title = 2132019350;
		searchbar_scrolling_view_behavior = 2132019351;
		searchview_clear_text_content_description = 2132019352;
		searchview_navigation_content_description = 2132019353;
		selected = 2132019354;
		side_sheet_accessibility_pane_title = 2132019396;
		side_sheet_behavior = 2132019397;
		snackbar_pane_title = 2132019399;
		state_empty = 2132019404;
		state_off = 2132019405;
		state_on = 2132019406;
		status_bar_notification_info_overflow = 2132019407;
		switch_role = 2132019421;
		tab = 2132019429;
		table_phone_item_title = 2132019430;
		template_percent = 2132019433;
		time_range_picker_confirm = 2132019442;
		time_range_picker_select_time = 2132019443;
		time_range_picker_toast_ten_minute_limit = 2132019444;
		time_range_picker_tomorrow = 2132019445;
		timeslot_end_time = 2132019452;
		timeslot_start_time = 2132019454;
		timeslot_time_pick_split = 2132019455;
		tooltip_description = 2132019458;
		tooltip_label = 2132019459;
		touchable_judge_type_always = 2132019462;
		touchable_judge_type_ignore = 2132019463;
		// The last assignment closes a span of 2132019478 − 2132017153 + 1 = 2326 possible values.
		// The 409 assignments in this block each take a different one, so two fields compared with
		// == are equal only when they are the same field.
		unknown_error = 2132019478;
	}
}
