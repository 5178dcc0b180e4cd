/*
 * Holds a flat table of named int identifiers as public static fields, with no methods and no
 * logic; callers read a field by name and pass the number on. The class is abstract and declares
 * nothing else, so it cannot be instantiated directly and serves only as a holder for the fields.
 * The fields form two runs: the first holds 450 fields and the second 208, and each run is sorted
 * by name with values rising in the same order. Every value in the second run falls into a hole in
 * the first run's numbering, so no number is shared between the runs. No field is final, so each
 * value is read from the field when used and can be reassigned by any code that can reach the
 * class.
 */
package unnamed;

/**
 * String resource identifiers.
 */
public abstract class StringResourceIds {

	/**
	 * The first run starts at 2132017153. Through abc_toolbar_collapse_description it climbs by
	 * exactly one per field, so these 27 names hold 2132017153 through 2132017179 with no holes. A
	 * name inserted alphabetically inside this stretch has no free number between its neighbours,
	 * so it would break the rule that values rise with names.
	 */
	public static int abc_action_bar_home_description = 2132017153;

	public static int abc_action_bar_up_description = 2132017154;

	public static int abc_action_menu_overflow_description = 2132017155;

	public static int abc_action_mode_done = 2132017156;

	public static int abc_activity_chooser_view_see_all = 2132017157;

	public static int abc_activitychooserview_choose_application = 2132017158;

	public static int abc_capital_off = 2132017159;

	public static int abc_capital_on = 2132017160;

	/**
	 * The abc_menu_*_shortcut_label names sort together and take seven consecutive values,
	 * 2132017163 through 2132017169, after the alt and ctrl labels at 2132017161 and 2132017162.
	 * abc_prepend_shortcut_label follows at 2132017170 because 'p' sorts after 'm', which shows
	 * the name-to-value ordering the run keeps.
	 */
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
	 * After 2132017179 the run jumps to 2132017192, leaving the twelve values 2132017180 to
	 * 2132017191 unused in this run; admit in the second run takes 2132017186 from that hole. The
	 * next step, to androidx_startup at 2132017196, leaves 2132017193 to 2132017195, and the field
	 * named and takes 2132017193.
	 */
	public static int already_update_newest = 2132017192;

	public static int androidx_startup = 2132017196;

	/**
	 * appbar_scrolling_view_behavior at 2132017200 and the base_ names at 2132017202 through
	 * 2132017205 leave 2132017201 unused by either run. The following hole, 2132017206 to
	 * 2132017230, is where the four bespoke_detail_open_other_app_popup fields sit, at 2132017207
	 * through 2132017210.
	 */
	public static int appbar_scrolling_view_behavior = 2132017200;

	public static int base_click_load_more = 2132017202;

	public static int base_common_server_error = 2132017203;

	public static int base_data_loading = 2132017204;

	public static int base_no_more_content = 2132017205;

	/**
	 * bottom_sheet_behavior sorts before bottomsheet_action_collapse because '_' is 0x5F, lower
	 * than 's' in ASCII. This byte-wise comparison is the order that keeps names and values in
	 * step throughout both runs.
	 */
	public static int bottom_sheet_behavior = 2132017231;

	public static int bottomsheet_action_collapse = 2132017232;

	public static int bottomsheet_action_expand = 2132017233;

	public static int bottomsheet_action_expand_halfway = 2132017234;

	public static int bottomsheet_drag_handle_content_description = 2132017235;

	/**
	 * The run skips from bottomsheet_drag_handle_content_description at 2132017235 to 2132017256.
	 * calendar_year_month_day fills 2132017255, the top of that hole, so a second-run field sits
	 * directly below the first call_notification value.
	 */
	public static int call_notification_answer_action = 2132017256;

	public static int call_notification_answer_video_action = 2132017257;

	public static int call_notification_decline_action = 2132017258;

	public static int call_notification_hang_up_action = 2132017259;

	public static int call_notification_incoming_text = 2132017260;

	public static int call_notification_ongoing_text = 2132017261;

	public static int call_notification_screening_text = 2132017262;

	/**
	 * cancel takes 2132017265, three past call_notification_screening_text at 2132017262, so
	 * 2132017263 and 2132017264 are used by neither run.
	 */
	public static int cancel = 2132017265;

	/**
	 * The jump from 2132017265 to 2132017337 is one of the wider holes, and the cdp_terms fields
	 * at 2132017330 through 2132017332 land in it. The charging_station_legend fields (2132017374
	 * to 2132017379) and check_phone fields (2132017395, 2132017397, 2132017398) land in the next
	 * hole, which runs from past character_counter_pattern at 2132017339 up to
	 * clear_text_end_icon_content_description at 2132017400.
	 */
	public static int character_counter_content_description = 2132017337;

	public static int character_counter_overflowed_content_description = 2132017338;

	public static int character_counter_pattern = 2132017339;

	public static int clear_text_end_icon_content_description = 2132017400;

	public static int click_reload = 2132017401;

	/**
	 * close_drawer and close_sheet are 2132017416 and 2132017418, two apart rather than
	 * consecutive; no field in either run uses 2132017417.
	 */
	public static int close_drawer = 2132017416;

	public static int close_sheet = 2132017418;

	/**
	 * confirm at 2132017576 closes the hole that opened after close_sheet at 2132017418.
	 * comma_symbol (2132017425), common_server_error (2132017453) and the concierge fields up to
	 * concierge_tab at 2132017575 all sit inside it, so confirm is the very next number after
	 * concierge_tab.
	 */
	public static int confirm = 2132017576;

	/**
	 * default_error_message at 2132017645 ends another hole. That hole holds connect_us at
	 * 2132017585, the content_detail_open_other_app_popup fields at 2132017596 through 2132017599,
	 * current_no_recommend_content at 2132017627, and the dealer_segment fields at 2132017642 and
	 * 2132017643.
	 */
	public static int default_error_message = 2132017645;

	public static int default_popup_window_title = 2132017647;

	/**
	 * dest_title at 2132017708 follows default_popup_window_title at 2132017647, and the
	 * delivery_information fields, 2132017660 to 2132017671, fall in between them.
	 */
	public static int dest_title = 2132017708;

	public static int dropdown_menu = 2132017720;

	/**
	 * error_a11y_label at 2132017788 comes after dropdown_menu at 2132017720, and no field in
	 * either run takes any of the 67 values between them.
	 */
	public static int error_a11y_label = 2132017788;

	public static int error_icon_content_description = 2132017789;

	/**
	 * event_activity_info_* and event_activity_type_all take 2132017790 through 2132017794,
	 * continuing directly from error_icon_content_description at 2132017789.
	 * event_album_list_no_data then skips 2132017795 and 2132017796.
	 */
	public static int event_activity_info_address = 2132017790;

	public static int event_activity_info_city = 2132017791;

	public static int event_activity_info_require = 2132017792;

	public static int event_activity_info_time = 2132017793;

	public static int event_activity_type_all = 2132017794;

	public static int event_album_list_no_data = 2132017797;

	/**
	 * The event_click_fail_* names take 2132017798 through 2132017806 in a row. The run then jumps
	 * to 2132017816, leaving nine values unused by either run.
	 */
	public static int event_click_fail_button = 2132017798;

	public static int event_click_fail_finish_desc = 2132017799;

	public static int event_click_fail_finish_title = 2132017800;

	public static int event_click_fail_register_desc = 2132017801;

	public static int event_click_fail_register_full_desc = 2132017802;

	public static int event_click_fail_register_full_title = 2132017803;

	public static int event_click_fail_register_title = 2132017804;

	public static int event_click_fail_submit_desc = 2132017805;

	public static int event_click_fail_submit_title = 2132017806;

	/**
	 * From event_image_downloading at 2132017816 through event_title at 2132017894, the event_
	 * fields are numbered with no holes: 79 fields on 79 consecutive values. Any addition inside
	 * this stretch has no spare number to take.
	 */
	public static int event_image_downloading = 2132017816;

	public static int event_info_note_placeholder = 2132017817;

	public static int event_info_register_title = 2132017818;

	public static int event_info_service_extend = 2132017819;

	public static int event_info_service_pickup = 2132017820;

	public static int event_info_service_remark = 2132017821;

	public static int event_invitation_headline_prefix = 2132017822;

	public static int event_invitation_letter_tips = 2132017823;

	public static int event_invitation_nick_name = 2132017824;

	public static int event_invitation_requirements_prefix = 2132017825;

	public static int event_list_empty_desc = 2132017826;

	public static int event_list_empty_title = 2132017827;

	public static int event_my_data_save_error = 2132017828;

	public static int event_my_data_save_success = 2132017829;

	public static int event_my_register_empty_description = 2132017830;

	public static int event_my_register_title = 2132017831;

	public static int event_personal_info_accompany = 2132017832;

	public static int event_personal_info_dealer = 2132017833;

	public static int event_personal_info_gender = 2132017834;

	public static int event_personal_info_gender_female = 2132017835;

	public static int event_personal_info_gender_male = 2132017836;

	public static int event_personal_info_name = 2132017837;

	public static int event_personal_info_phone = 2132017838;

	public static int event_register_list_no_data = 2132017839;

	public static int event_register_success_dialog_cancel_btn = 2132017840;

	public static int event_register_success_dialog_confirm_btn = 2132017841;

	public static int event_register_success_dialog_content = 2132017842;

	public static int event_register_success_dialog_title = 2132017843;

	/**
	 * The event_registration_ names take 2132017844 to 2132017881, 38 values in a row that follow
	 * their sort order. A long name such as event_registration_detail_cancel_dialog_cancel_btn
	 * still sorts, and is numbered, before event_registration_dialog_accompany_content, because
	 * comparison stops at the first differing character.
	 */
	public static int event_registration_caesura = 2132017844;

	public static int event_registration_cancel = 2132017845;

	public static int event_registration_clause = 2132017846;

	public static int event_registration_confirm = 2132017847;

	public static int event_registration_contact = 2132017848;

	public static int event_registration_detail_cancel_dialog_cancel_btn = 2132017849;

	public static int event_registration_detail_cancel_dialog_confirm_btn = 2132017850;

	public static int event_registration_detail_cancel_dialog_desc = 2132017851;

	public static int event_registration_detail_cancel_dialog_title = 2132017852;

	public static int event_registration_detail_cancel_expired_dialog_content = 2132017853;

	public static int event_registration_detail_cancel_expired_dialog_ok = 2132017854;

	public static int event_registration_detail_cancel_expired_dialog_title = 2132017855;

	public static int event_registration_detail_cancel_success = 2132017856;

	public static int event_registration_detail_title = 2132017857;

	public static int event_registration_dialog_accompany_content = 2132017858;

	public static int event_registration_dialog_accompany_title = 2132017859;

	public static int event_registration_dialog_dealer_title = 2132017860;

	public static int event_registration_event_invitation_title = 2132017861;

	public static int event_registration_feedback = 2132017862;

	public static int event_registration_left_book_sign = 2132017863;

	public static int event_registration_page_title = 2132017864;

	public static int event_registration_remark_dialog_btn = 2132017865;

	public static int event_registration_remark_dialog_title = 2132017866;

	public static int event_registration_remark_words_number = 2132017867;

	public static int event_registration_right_book_sign = 2132017868;

	public static int event_registration_status_attended_desc = 2132017869;

	public static int event_registration_status_attended_title = 2132017870;

	public static int event_registration_status_cancel_desc = 2132017871;

	public static int event_registration_status_cancel_title = 2132017872;

	public static int event_registration_status_registered_desc = 2132017873;

	public static int event_registration_status_registered_title = 2132017874;

	public static int event_registration_status_submit_desc = 2132017875;

	public static int event_registration_status_submit_title = 2132017876;

	public static int event_registration_submit = 2132017877;

	public static int event_registration_tcpp_period = 2132017878;

	public static int event_registration_tcpp_prefix = 2132017879;

	public static int event_registration_view_detail = 2132017880;

	public static int event_registration_view_map = 2132017881;

	public static int event_save = 2132017882;

	public static int event_tab_album = 2132017883;

	public static int event_tab_register = 2132017884;

	/**
	 * The event_tag_ fields occupy 2132017885 to 2132017893 consecutively. event_tag_not_start
	 * sorts before event_tag_on_going because 'n' is below 'o', so its value is one lower.
	 */
	public static int event_tag_attended = 2132017885;

	public static int event_tag_cancel = 2132017886;

	public static int event_tag_completed = 2132017887;

	public static int event_tag_finished = 2132017888;

	public static int event_tag_not_start = 2132017889;

	public static int event_tag_on_going = 2132017890;

	public static int event_tag_registered = 2132017891;

	public static int event_tag_registration_full = 2132017892;

	public static int event_tag_submit = 2132017893;

	public static int event_title = 2132017894;

	/**
	 * The exo_ fields are 52 names numbered 2132017898 to 2132017949 without a hole. They start
	 * four past event_title at 2132017894, and 2132017895 to 2132017897 are used by neither run.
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

	/**
	 * exo_track_surround_5_point_1 and exo_track_surround_7_point_1 follow exo_track_surround at
	 * 2132017945. A name that is a prefix of another sorts first, and '5' sorts below '7'.
	 */
	public static int exo_track_surround_5_point_1 = 2132017946;

	public static int exo_track_surround_7_point_1 = 2132017947;

	public static int exo_track_unknown = 2132017948;

	public static int exo_track_unknown_name = 2132017949;

	/**
	 * expand_text_view_extend and expand_text_view_pickup continue directly from
	 * exo_track_unknown_name at 2132017949. exposed_dropdown_menu_content_description then skips
	 * 2132017952 to land on 2132017953.
	 */
	public static int expand_text_view_extend = 2132017950;

	public static int expand_text_view_pickup = 2132017951;

	public static int exposed_dropdown_menu_content_description = 2132017953;

	/**
	 * The fab_ pair at 2132017959 and 2132017960 is followed by format_date_data at 2132017998.
	 * Inside that hole, find_address_in_car and find_address_in_car_link take 2132017981 and
	 * 2132017982, and format_code_timer takes 2132017997, one below format_date_data.
	 */
	public static int fab_transformation_scrim_behavior = 2132017959;

	public static int fab_transformation_sheet_behavior = 2132017960;

	public static int format_date_data = 2132017998;

	public static int format_date_other_year = 2132017999;

	public static int format_date_this_year = 2132018000;

	/**
	 * hide_bottom_view_on_scroll_behavior at 2132018265 follows format_date_this_year at
	 * 2132018000, leaving a hole of 264 values. The future_collection fields (2132018129 to
	 * 2132018174) and the garage fields (2132018200 to 2132018245) are the second-run fields
	 * placed there.
	 */
	public static int hide_bottom_view_on_scroll_behavior = 2132018265;

	/**
	 * icon_content_description at 2132018339 ends a hole that holds home_tab at 2132018302 and the
	 * homepage fields up to homepage_to_main at 2132018324.
	 */
	public static int icon_content_description = 2132018339;

	public static int in_progress = 2132018342;

	public static int indeterminate = 2132018343;

	public static int item_view_role_description = 2132018348;

	/**
	 * m3_exceed_max_badge_text_suffix at 2132018604 is the number right after
	 * lucky_draw_user_draw_status_win at 2132018603 in the second run. The hole above
	 * item_view_role_description at 2132018348 holds the lmm, location, los and lucky_draw fields.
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

	/**
	 * The m3_ names run without a hole from 2132018604 to 2132018620, and the m3c_ names carry on
	 * from 2132018621 to 2132018686, 66 fields in a row. m3_ precedes m3c_ because '_' sorts below
	 * 'c'.
	 */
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
	 * The material_ fields take 2132018691 through 2132018712, 22 in a row, after a jump that
	 * leaves 2132018687 to 2132018690 unused.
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
	 * The mtrl_ fields take 2132018717 through 2132018782, 66 in a row. 2132018783 and 2132018784
	 * then stay free, and the second run's my_data fields lie between 2132018785 and 2132018798,
	 * below nav_app_bar_navigate_up_description at 2132018806.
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

	/**
	 * nav_rail_expanded_a11y_label at 2132018809 and navigation_menu at 2132018811 leave
	 * 2132018810 unused. network_error_* and never_show_next_time then take 2132018814 through
	 * 2132018817.
	 */
	public static int nav_app_bar_navigate_up_description = 2132018806;

	public static int nav_app_bar_open_drawer_description = 2132018807;

	public static int nav_rail_collapsed_a11y_label = 2132018808;

	public static int nav_rail_expanded_a11y_label = 2132018809;

	public static int navigation_menu = 2132018811;

	public static int network_error_content = 2132018814;

	public static int network_error_title = 2132018815;

	public static int network_error_toast = 2132018816;

	public static int never_show_next_time = 2132018817;

	/**
	 * no_content_desc, no_content_now and no_content_title sit at 2132018820 to 2132018822.
	 * no_record_now skips to 2132018824 and not_selected to 2132018827.
	 */
	public static int no_content_desc = 2132018820;

	public static int no_content_now = 2132018821;

	public static int no_content_title = 2132018822;

	public static int no_record_now = 2132018824;

	public static int not_selected = 2132018827;

	/**
	 * The values 2132018853 and 2132018988 here bound a hole of 134 values. The onboarding fields
	 * at 2132018862, 2132018864 and 2132018869, and the order_status fields at 2132018898 to
	 * 2132018903, are the second-run values inside it.
	 */
	public static int ok = 2132018853;

	public static int password_toggle_content_description = 2132018988;

	public static int path_password_eye = 2132018989;

	public static int path_password_eye_mask_strike_through = 2132018990;

	public static int path_password_eye_mask_visible = 2132018991;

	public static int path_password_strike_through = 2132018992;

	/**
	 * range_end at 2132019239 follows path_password_strike_through at 2132018992, and the
	 * permission, personal_information_collection_frequency_detail, privacy_setting and
	 * profile_tab fields fill parts of that hole. range_end sorts ahead of range_start and so
	 * holds the lower value.
	 */
	public static int range_end = 2132019239;

	public static int range_start = 2132019240;

	/**
	 * re_load at 2132019242 and re_request_phone_code at 2132019243 are adjacent numbers, one from
	 * each run, because re_request sorts between re_load and refresh_loading.
	 */
	public static int re_load = 2132019242;

	public static int refresh_loading = 2132019258;

	public static int refresh_pull_downing = 2132019259;

	public static int refresh_release_to_load = 2132019260;

	/**
	 * The rr_ fields take 2132019319 to 2132019323. scan_ftu_login_success at 2132019338 in the
	 * second run then lies between them and search_menu_title at 2132019350.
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

	/**
	 * selected at 2132019354 is followed by the three send_ fields at 2132019357 to 2132019359,
	 * then setting_term_history_title at 2132019392 and side_sheet_accessibility_pane_title at
	 * 2132019396.
	 */
	public static int selected = 2132019354;

	public static int side_sheet_accessibility_pane_title = 2132019396;

	public static int side_sheet_behavior = 2132019397;

	/**
	 * snackbar_pane_title at 2132019399, spectre_guide at 2132019400 and state_empty at 2132019404
	 * alternate between the runs within a span of six values.
	 */
	public static int snackbar_pane_title = 2132019399;

	public static int state_empty = 2132019404;

	public static int state_off = 2132019405;

	public static int state_on = 2132019406;

	public static int status_bar_notification_info_overflow = 2132019407;

	public static int switch_role = 2132019421;

	public static int tab = 2132019429;

	public static int table_phone_item_title = 2132019430;

	/**
	 * template_percent at 2132019433 is followed with no hole by the terms_ fields at 2132019434
	 * to 2132019439 and by text_counter_pattern at 2132019440. Together the two runs fill eight
	 * consecutive values here.
	 */
	public static int template_percent = 2132019433;

	public static int time_range_picker_confirm = 2132019442;

	public static int time_range_picker_select_time = 2132019443;

	public static int time_range_picker_toast_ten_minute_limit = 2132019444;

	public static int time_range_picker_tomorrow = 2132019445;

	/**
	 * timeslot_end_time at 2132019452 and timeslot_start_time at 2132019454 leave 2132019453
	 * unused. toast_save_success takes 2132019456, between timeslot_time_pick_split at 2132019455
	 * and tooltip_description at 2132019458.
	 */
	public static int timeslot_end_time = 2132019452;

	public static int timeslot_start_time = 2132019454;

	public static int timeslot_time_pick_split = 2132019455;

	public static int tooltip_description = 2132019458;

	public static int tooltip_label = 2132019459;

	public static int touchable_judge_type_always = 2132019462;

	public static int touchable_judge_type_ignore = 2132019463;

	/**
	 * unknown_error at 2132019478 is the highest value in the first run. The second run's fields
	 * from use_finger_fialed at 2132019511 onward lie above it, so only the second run assigns
	 * numbers in that range.
	 */
	public static int unknown_error = 2132019478;

	/** Names that callers read from this class, with the value the other holders give them. */
	public static int admit = 2132017186;
	/**
	 * As in the first run, these fields are not final. A Java int field without final is not a
	 * constant expression, so callers read the current field value each time rather than having it
	 * copied into their compiled code. For the same reason, these names cannot serve as switch
	 * case labels or annotation values, which require constants.
	 */
	public static int and = 2132017193;
	public static int bespoke_detail_open_other_app_popup_cancel_button_title = 2132017207;
	public static int bespoke_detail_open_other_app_popup_confirm_button_title = 2132017208;
	public static int bespoke_detail_open_other_app_popup_description = 2132017209;
	public static int bespoke_detail_open_other_app_popup_title = 2132017210;
	/**
	 * This run is sorted by name, and its values rise as the names do, just as in the first run. A
	 * field added here while keeping both orders needs a number that is free in both runs and lies
	 * between its neighbours in this run.
	 */
	public static int calendar_year_month_day = 2132017255;
	public static int cdp_terms_agree_title = 2132017330;
	public static int cdp_terms_cancel_select_all = 2132017331;
	public static int cdp_terms_select_all = 2132017332;
	/**
	 * The charging_station_legend_* fields hold 2132017374 through 2132017379 consecutively. No
	 * first-run value falls in that range, so all six numbers are used only here.
	 */
	public static int charging_station_legend_available = 2132017374;
	public static int charging_station_legend_cluster = 2132017375;
	public static int charging_station_legend_disable = 2132017376;
	public static int charging_station_legend_mobile_location = 2132017377;
	public static int charging_station_legend_title = 2132017378;
	public static int charging_station_legend_vehicle = 2132017379;
	public static int check_phone_left_book_sign = 2132017395;
	public static int check_phone_policy_title_format = 2132017397;
	public static int check_phone_right_book_sign = 2132017398;
	/**
	 * comma_symbol at 2132017425 comes before common_server_error at 2132017453 because 'a' is
	 * below 'o' at the fifth character, and the values keep that order.
	 */
	public static int comma_symbol = 2132017425;
	public static int common_server_error = 2132017453;
	public static int concierge_agree_to_share = 2132017462;
	public static int concierge_order_cancel_subline = 2132017512;
	public static int concierge_order_close_subline = 2132017517;
	public static int concierge_order_done_subline = 2132017526;
	public static int concierge_order_sent_subline = 2132017555;
	public static int concierge_order_service_subline = 2132017562;
	public static int concierge_service_apply = 2132017569;
	public static int concierge_tab = 2132017575;
	public static int connect_us = 2132017585;
	public static int content_detail_open_other_app_popup_cancel_button_title = 2132017596;
	public static int content_detail_open_other_app_popup_confirm_button_title = 2132017597;
	public static int content_detail_open_other_app_popup_description = 2132017598;
	public static int content_detail_open_other_app_popup_title = 2132017599;
	public static int current_no_recommend_content = 2132017627;
	/**
	 * The dealer_segment pair at 2132017642 and 2132017643 sits just below default_error_message
	 * at 2132017645 in the first run, so only 2132017644 separates the runs there.
	 */
	public static int dealer_segment_os = 2132017642;
	public static int dealer_segment_showroom = 2132017643;
	public static int delivery_information_customer_address = 2132017660;
	public static int delivery_information_customer_address_hint = 2132017661;
	public static int delivery_information_customer_area = 2132017662;
	public static int delivery_information_customer_hint = 2132017663;
	public static int delivery_information_customer_name = 2132017664;
	public static int delivery_information_customer_phone = 2132017665;
	public static int delivery_information_remark_words_number = 2132017671;
	public static int find_address_in_car = 2132017981;
	public static int find_address_in_car_link = 2132017982;
	public static int format_code_timer = 2132017997;
	/**
	 * The future_collection fields are not consecutive. For example, 2132018130 to 2132018134,
	 * between future_collection_button_journey_update and
	 * future_collection_confirm_dialog_cancel_text, are used by no field in either run.
	 */
	public static int future_collection_button_journey_update = 2132018129;
	public static int future_collection_confirm_dialog_cancel_text = 2132018135;
	public static int future_collection_confirm_dialog_confirm_text = 2132018136;
	public static int future_collection_confirm_dialog_content = 2132018137;
	public static int future_collection_confirm_dialog_title = 2132018138;
	public static int future_collection_desc_initiated = 2132018141;
	public static int future_collection_desc_pre_ordered = 2132018143;
	public static int future_collection_desc_pre_ordered_with_production_date = 2132018144;
	public static int future_collection_desc_ready = 2132018145;
	public static int future_collection_order_commissioned_success = 2132018165;
	public static int future_collection_order_confirm_btn = 2132018167;
	public static int future_collection_order_id = 2132018169;
	public static int future_collection_order_id_desc = 2132018170;
	public static int future_collection_order_need_confirm = 2132018174;
	/**
	 * garage_delete_cover_fail at 2132018200 and garage_delete_cover_success_in_garage at
	 * 2132018202 are two apart. garage_tab at 2132018245 ends the group nine past
	 * garage_set_cover_crop_retry at 2132018236.
	 */
	public static int garage_delete_cover_fail = 2132018200;
	public static int garage_delete_cover_success_in_garage = 2132018202;
	public static int garage_picture_over_max_size = 2132018218;
	public static int garage_picture_upload_part_success = 2132018219;
	public static int garage_picture_upload_success = 2132018220;
	public static int garage_set_cover_crop_fail = 2132018233;
	public static int garage_set_cover_crop_fail_desc = 2132018234;
	public static int garage_set_cover_crop_retry = 2132018236;
	public static int garage_tab = 2132018245;
	public static int home_tab = 2132018302;
	public static int homepage_campaign_album_title = 2132018303;
	public static int homepage_campaign_default_desc = 2132018304;
	public static int homepage_campaign_default_headline = 2132018305;
	public static int homepage_campaign_gift_title = 2132018306;
	public static int homepage_campaign_lucky_draw_title = 2132018307;
	public static int homepage_campaign_view_more = 2132018308;
	public static int homepage_to_main = 2132018324;
	/**
	 * The 34 lmm_ fields span 2132018377 to 2132018485, the largest name group in this run. Many
	 * values in that span go unused, such as 2132018381 between
	 * lmm_fail_to_create_co_user_ok_button and lmm_fail_to_create_co_user_title.
	 */
	public static int lmm_fail_to_create_co_user_button = 2132018377;
	public static int lmm_fail_to_create_co_user_content = 2132018378;
	public static int lmm_fail_to_create_co_user_number_limit_content = 2132018379;
	public static int lmm_fail_to_create_co_user_ok_button = 2132018380;
	public static int lmm_fail_to_create_co_user_title = 2132018382;
	public static int lmm_invitation_expired_content = 2132018387;
	public static int lmm_invitation_expired_title = 2132018388;
	public static int lmm_invitation_history_page_error_role_exception_description = 2132018405;
	public static int lmm_invitation_history_page_error_role_exception_title = 2132018406;
	public static int lmm_invitation_invalid_content = 2132018409;
	public static int lmm_invitation_invalid_title = 2132018410;
	public static int lmm_invitation_no_invitation_content = 2132018411;
	public static int lmm_invitation_no_invitation_title = 2132018412;
	public static int lmm_invitation_tcpp_period = 2132018420;
	public static int lmm_invitation_tcpp_prefix = 2132018421;
	public static int lmm_invitation_withdraw_content = 2132018425;
	public static int lmm_invitation_withdraw_title = 2132018426;
	public static int lmm_invite_exceed_limit_sheet_button = 2132018428;
	public static int lmm_invite_exceed_limit_sheet_content = 2132018429;
	public static int lmm_invite_exceed_limit_sheet_title = 2132018430;
	public static int lmm_left_book_sign = 2132018433;
	public static int lmm_mapping_alert_id_not_match_content = 2132018434;
	public static int lmm_mapping_alert_id_not_match_log_out = 2132018435;
	public static int lmm_mapping_alert_id_not_match_title = 2132018436;
	public static int lmm_removal_co_user_cancel_button = 2132018449;
	public static int lmm_removal_co_user_confirm_button = 2132018450;
	public static int lmm_removal_co_user_description = 2132018451;
	public static int lmm_removal_co_user_title = 2132018452;
	public static int lmm_right_book_sign = 2132018453;
	public static int lmm_tc_separator = 2132018460;
	public static int lmm_user_management_delete_user_success_toast = 2132018471;
	public static int lmm_user_management_page_error_role_exception_description = 2132018484;
	public static int lmm_user_management_page_error_role_exception_title = 2132018485;
	public static int lmm_user_management_send_invitation_success_toast = 2132018486;
	/**
	 * The location_request_ fields take 2132018498 to 2132018506, nine in a row.
	 * los_dealer_detail_type_os then jumps to 2132018542.
	 */
	public static int location_request_coarse_popup_button_title = 2132018498;
	public static int location_request_coarse_popup_desc = 2132018499;
	public static int location_request_coarse_popup_title = 2132018500;
	public static int location_request_coarse_tooltip_message = 2132018501;
	public static int location_request_fail_toast_message = 2132018502;
	public static int location_request_fail_tooltip_message = 2132018503;
	public static int location_request_location_service_disable_tooltip_message = 2132018504;
	public static int location_request_no_permission_tooltip_message = 2132018505;
	public static int location_request_no_vehicle_location_tooltip_message = 2132018506;
	public static int los_dealer_detail_type_os = 2132018542;
	public static int lucky_draw_user_draw_detail_button_contact_consultation = 2132018590;
	public static int lucky_draw_user_draw_detail_button_create_address = 2132018591;
	public static int lucky_draw_user_draw_detail_button_edit_address = 2132018592;
	public static int lucky_draw_user_draw_status_cancel = 2132018601;
	public static int lucky_draw_user_draw_status_not_win = 2132018602;
	public static int lucky_draw_user_draw_status_win = 2132018603;
	/**
	 * The my_data_ fields are 2132018785, 2132018791, 2132018792 and 2132018795 to 2132018798. The
	 * gaps between them are used by neither run.
	 */
	public static int my_data_birthday_hint = 2132018785;
	public static int my_data_save_error = 2132018791;
	public static int my_data_save_success = 2132018792;
	public static int my_data_tips_invalid_birth = 2132018795;
	public static int my_data_tips_invalid_first_name = 2132018796;
	public static int my_data_tips_invalid_last_name = 2132018797;
	public static int my_data_tips_invalid_zipcode = 2132018798;
	public static int onboarding_default_city = 2132018862;
	public static int onboarding_greetings = 2132018864;
	public static int onboarding_unpublished = 2132018869;
	public static int order_status_accepted = 2132018898;
	public static int order_status_canceled = 2132018899;
	public static int order_status_closed = 2132018900;
	public static int order_status_code_sent = 2132018901;
	public static int order_status_followed = 2132018902;
	public static int order_status_to_be_accepted = 2132018903;
	/**
	 * permission_dialog_cancel at 2132018994 and permission_dialog_goto_setting at 2132018996 are
	 * two apart. The permission_explanation fields then run from 2132018998 to 2132019014 with no
	 * holes, 17 in a row.
	 */
	public static int permission_dialog_cancel = 2132018994;
	public static int permission_dialog_goto_setting = 2132018996;
	public static int permission_explanation_bio = 2132018998;
	public static int permission_explanation_bio_title = 2132018999;
	public static int permission_explanation_camera = 2132019000;
	public static int permission_explanation_external_storage_for_image = 2132019001;
	public static int permission_explanation_images = 2132019002;
	public static int permission_explanation_location = 2132019003;
	public static int permission_explanation_notification = 2132019004;
	public static int permission_explanation_setting_disable_camera = 2132019005;
	public static int permission_explanation_setting_disable_location = 2132019006;
	public static int permission_explanation_setting_disable_notification = 2132019007;
	public static int permission_explanation_setting_disable_photo = 2132019008;
	public static int permission_explanation_setting_disable_storage = 2132019009;
	public static int permission_explanation_setting_enable_camera = 2132019010;
	public static int permission_explanation_setting_enable_location = 2132019011;
	public static int permission_explanation_setting_enable_notification = 2132019012;
	public static int permission_explanation_setting_enable_photo = 2132019013;
	public static int permission_explanation_setting_enable_storage = 2132019014;
	public static int personal_information_collection_frequency_detail_content = 2132019016;
	public static int personal_information_collection_frequency_detail_frequency = 2132019017;
	public static int personal_information_collection_frequency_detail_purpose = 2132019018;
	public static int personal_information_collection_frequency_detail_title = 2132019019;
	public static int privacy_setting = 2132019100;
	public static int profile_tab = 2132019154;
	public static int re_request_phone_code = 2132019243;
	/**
	 * scan_ftu_login_success at 2132019338 and the send_ fields at 2132019357 to 2132019359 lie in
	 * holes of the first run near its search and selected fields. They show how this run's values
	 * interleave with the first run's even near the top of the range.
	 */
	public static int scan_ftu_login_success = 2132019338;
	public static int send_code_for_phone_success = 2132019357;
	public static int send_location_fail = 2132019358;
	public static int send_location_success = 2132019359;
	public static int setting_term_history_title = 2132019392;
	public static int spectre_guide = 2132019400;
	public static int terms_bold_end = 2132019434;
	public static int terms_bold_start = 2132019435;
	public static int terms_cancel_detail_end = 2132019436;
	public static int terms_cancel_detail_start = 2132019437;
	public static int terms_condition_half_before = 2132019438;
	public static int terms_condition_half_later = 2132019439;
	public static int text_counter_pattern = 2132019440;
	public static int toast_save_success = 2132019456;
	/**
	 * tv_wall_box_version_current_info sorts under t, apart from the wall_box_ fields under w. Its
	 * value, 2132019466, falls between touchable_judge_type_ignore at 2132019463 and unknown_error
	 * at 2132019478.
	 */
	public static int tv_wall_box_version_current_info = 2132019466;
	public static int use_finger_fialed = 2132019511;
	public static int vdp_dealer_preferred_dealer = 2132019520;
	public static int vdp_preferred_dealer_set_os_title = 2132019530;
	public static int vehicle_location_source_setting_desc = 2132019582;
	public static int vehicle_location_source_setting_title = 2132019583;
	public static int video_option_submit_fail = 2132019687;
	/**
	 * The 17 wall_box_ fields run from 2132019707 to 2132019815 and hold the highest values in the
	 * class. Even the top one is well below Integer.MAX_VALUE, 2147483647, so every value here is
	 * a positive int.
	 */
	public static int wall_box_charging_empty_desc = 2132019707;
	public static int wall_box_charging_instant_desc = 2132019710;
	public static int wall_box_confirm_to_newest_version_title = 2132019712;
	public static int wall_box_detail_update_success_toast = 2132019729;
	public static int wall_box_info_update = 2132019735;
	public static int wall_box_info_update_now = 2132019736;
	public static int wall_box_info_updating = 2132019737;
	public static int wall_box_orderly_charge_set_not_fill = 2132019749;
	public static int wall_box_start_orderly_setting_battery_capacity = 2132019794;
	public static int wall_box_start_orderly_setting_current_electric = 2132019796;
	public static int wall_box_start_orderly_setting_departure_time = 2132019797;
	public static int wall_box_start_orderly_setting_max_power = 2132019798;
	public static int wall_box_status_looping_timeout = 2132019801;
	public static int wall_box_update_send_success = 2132019812;
	public static int wall_box_update_to_newest_version_desc = 2132019813;
	public static int wall_box_update_to_newest_version_title = 2132019814;
	/**
	 * wall_box_version_updating at 2132019815 ends this run and the class. Any field sorted after
	 * it would need a value above 2132019815 to keep the run ascending.
	 */
	public static int wall_box_version_updating = 2132019815;
}
