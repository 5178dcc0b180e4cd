package unnamed;

/**
 * Integer string resource IDs for the UI strings from the exo track labels through the
 * homepage event tags.
 */
public abstract class StringResourceIds7 {
    /**
     * Maps each string name to its integer resource ID. Going down the list, each value is exactly
     * one more than the one before, and the names are in ASCII character order. The first value is
     * 2132017945 and the last is 2132018313, which is 368 steps across 369 fields. The class is
     * abstract, so callers read the fields statically and never create an instance.
     */
    public static int exo_track_surround = 2132017945;
    /**
     * A name that is a prefix of a longer name sorts first. That is why exo_track_surround
     * (2132017945) comes before exo_track_surround_5_point_1 (2132017946).
     */
    public static int exo_track_surround_5_point_1 = 2132017946;
    public static int exo_track_surround_7_point_1 = 2132017947;
    public static int exo_track_unknown = 2132017948;
    public static int exo_track_unknown_name = 2132017949;
    public static int expand_text_view_extend = 2132017950;
    public static int expand_text_view_pickup = 2132017951;
    public static int explore_world_of_whispers = 2132017952;
    public static int exposed_dropdown_menu_content_description = 2132017953;
    public static int extra_change_dialog_desc = 2132017954;
    public static int extra_change_dialog_not_unlock_desc = 2132017955;
    public static int extra_change_dialog_ok_button = 2132017956;
    public static int extra_change_dialog_title = 2132017957;
    public static int extra_change_dialog_unlock_desc = 2132017958;
    public static int fab_transformation_scrim_behavior = 2132017959;
    public static int fab_transformation_sheet_behavior = 2132017960;
    public static int face_id_switch = 2132017961;
    public static int face_or_screen_lock_prompt_message = 2132017962;
    public static int face_prompt_message = 2132017963;
    public static int feedback_campaign_title = 2132017964;
    public static int feedback_detail_title = 2132017965;
    public static int feedback_detail_title_submit_time = 2132017966;
    public static int feedback_exit_popup_back = 2132017967;
    public static int feedback_exit_popup_cancel = 2132017968;
    public static int feedback_exit_popup_description = 2132017969;
    public static int feedback_exit_popup_title = 2132017970;
    public static int feedback_general_title = 2132017971;
    public static int feedback_history_empty_description = 2132017972;
    public static int feedback_history_title = 2132017973;
    public static int feedback_submit = 2132017974;
    /**
     * These four names spell the word as shown. Code and resources that refer to them must use
     * this exact spelling, so a rename has to change every reference at the same time.
     */
    public static int feedback_sumit_success_popup_back = 2132017975;
    public static int feedback_sumit_success_popup_description = 2132017976;
    public static int feedback_sumit_success_popup_title = 2132017977;
    public static int feedback_sumit_success_popup_view = 2132017978;
    public static int fetching_vehicle_info_fail = 2132017979;
    public static int fetching_vehicle_location_info_fail = 2132017980;
    public static int find_address_in_car = 2132017981;
    public static int find_address_in_car_link = 2132017982;
    public static int find_location_inaccuracy_tip = 2132017983;
    public static int find_location_update_time = 2132017984;
    public static int fingerprint_dialog_icon_description = 2132017985;
    public static int fingerprint_dialog_touch_sensor = 2132017986;
    public static int fingerprint_error_hw_not_available = 2132017987;
    public static int fingerprint_error_hw_not_present = 2132017988;
    public static int fingerprint_error_lockout = 2132017989;
    public static int fingerprint_error_no_fingerprints = 2132017990;
    public static int fingerprint_error_user_canceled = 2132017991;
    public static int fingerprint_not_recognized = 2132017992;
    public static int fingerprint_or_screen_lock_prompt_message = 2132017993;
    public static int fingerprint_prompt_message = 2132017994;
    /**
     * Library code that looks up a string by its resource name depends on this exact name.
     * Renaming the field alone breaks that lookup, even though code that uses the field still
     * compiles.
     */
    public static int firebase_database_url = 2132017995;
    public static int forget_password = 2132017996;
    public static int format_code_timer = 2132017997;
    public static int format_date_data = 2132017998;
    public static int format_date_other_year = 2132017999;
    /**
     * The values are consecutive in name order, so any value depends on every name before it. For
     * example, a new name sorting between format_date_other_year (2132017999) and this one would
     * make this field 2132018001, and every later field would also move up by one. An ID saved
     * outside the process only matches this table while that set of earlier names stays the same.
     */
    public static int format_date_this_year = 2132018000;
    public static int format_date_year_month = 2132018001;
    public static int format_phone_tip = 2132018002;
    public static int free_benefit_booking_edit_cancel = 2132018003;
    public static int free_benefit_booking_edit_confirm = 2132018004;
    public static int free_benefit_booking_edit_counter = 2132018005;
    public static int free_benefit_booking_edit_done = 2132018006;
    public static int free_benefit_booking_edit_phone_no_error = 2132018007;
    public static int free_benefit_booking_edit_phone_no_title = 2132018008;
    public static int free_benefit_booking_edit_user_name_error = 2132018009;
    public static int free_benefit_booking_edit_user_name_title = 2132018010;
    public static int free_benefit_booking_submit_benefit_desc = 2132018011;
    public static int free_benefit_booking_submit_booking_date = 2132018012;
    public static int free_benefit_booking_submit_booking_date_pattern = 2132018013;
    public static int free_benefit_booking_submit_booking_date_placeholder = 2132018014;
    public static int free_benefit_booking_submit_booking_notice = 2132018015;
    public static int free_benefit_booking_submit_booking_store = 2132018016;
    public static int free_benefit_booking_submit_button = 2132018017;
    public static int free_benefit_booking_submit_contact_time = 2132018018;
    public static int free_benefit_booking_submit_contact_time_note_prefix = 2132018019;
    public static int free_benefit_booking_submit_contact_time_tip = 2132018020;
    public static int free_benefit_booking_submit_contact_time_tomorrow = 2132018021;
    public static int free_benefit_booking_submit_custom_any_time = 2132018022;
    public static int free_benefit_booking_submit_custom_contact_time = 2132018023;
    public static int free_benefit_booking_submit_date_picker_confirm = 2132018024;
    public static int free_benefit_booking_submit_date_picker_month_title_pattern = 2132018025;
    public static int free_benefit_booking_submit_date_picker_title = 2132018026;
    public static int free_benefit_booking_submit_date_picker_today = 2132018027;
    public static int free_benefit_booking_submit_empty_inactive = 2132018028;
    public static int free_benefit_booking_submit_empty_used = 2132018029;
    public static int free_benefit_booking_submit_phone_no = 2132018030;
    public static int free_benefit_booking_submit_remark = 2132018031;
    public static int free_benefit_booking_submit_remark_placeholder = 2132018032;
    public static int free_benefit_booking_submit_result_back = 2132018033;
    public static int free_benefit_booking_submit_result_failure_desc = 2132018034;
    public static int free_benefit_booking_submit_result_failure_title = 2132018035;
    public static int free_benefit_booking_submit_result_retry = 2132018036;
    public static int free_benefit_booking_submit_result_success_desc = 2132018037;
    public static int free_benefit_booking_submit_result_success_title = 2132018038;
    public static int free_benefit_booking_submit_result_title = 2132018039;
    public static int free_benefit_booking_submit_sku_picker_title = 2132018040;
    public static int free_benefit_booking_submit_title = 2132018041;
    public static int free_benefit_booking_submit_user_name = 2132018042;
    public static int free_benefit_city_filter_all = 2132018043;
    public static int free_benefit_city_filter_all_cities = 2132018044;
    public static int free_benefit_city_filter_close = 2132018045;
    public static int free_benefit_city_filter_current_selection = 2132018046;
    public static int free_benefit_city_filter_popular_cities = 2132018047;
    public static int free_benefit_city_filter_result_count = 2132018048;
    public static int free_benefit_city_filter_search_empty_description = 2132018049;
    public static int free_benefit_city_filter_search_empty_title = 2132018050;
    public static int free_benefit_city_filter_search_placeholder = 2132018051;
    public static int free_benefit_city_filter_title = 2132018052;
    public static int free_benefit_detail_action_code_verified = 2132018053;
    public static int free_benefit_detail_action_consult_concierge = 2132018054;
    public static int free_benefit_detail_action_expired = 2132018055;
    public static int free_benefit_detail_action_owner_exclusive = 2132018056;
    public static int free_benefit_detail_action_view_code = 2132018057;
    public static int free_benefit_detail_action_view_order = 2132018058;
    public static int free_benefit_detail_already_claimed_toast = 2132018059;
    public static int free_benefit_detail_benefit_desc = 2132018060;
    public static int free_benefit_detail_claim_end_toast = 2132018061;
    public static int free_benefit_detail_claim_success_dialog_acknowledged = 2132018062;
    public static int free_benefit_detail_claim_success_dialog_title = 2132018063;
    public static int free_benefit_detail_coupon_dialog_confirm = 2132018064;
    public static int free_benefit_detail_coupon_dialog_copy_success = 2132018065;
    public static int free_benefit_detail_coupon_dialog_title = 2132018066;
    public static int free_benefit_detail_inactive_empty_content = 2132018067;
    public static int free_benefit_detail_inactive_empty_title = 2132018068;
    public static int free_benefit_detail_location = 2132018069;
    public static int free_benefit_detail_location_view_all = 2132018070;
    public static int free_benefit_detail_name = 2132018071;
    public static int free_benefit_detail_open_other_app_popup_cancel_button_title = 2132018072;
    public static int free_benefit_detail_open_other_app_popup_confirm_button_title = 2132018073;
    public static int free_benefit_detail_open_other_app_popup_description = 2132018074;
    public static int free_benefit_detail_open_other_app_popup_title = 2132018075;
    public static int free_benefit_detail_qr_dialog_provider = 2132018076;
    public static int free_benefit_detail_qr_dialog_refresh_action = 2132018077;
    public static int free_benefit_detail_qr_dialog_refresh_failed_hint = 2132018078;
    public static int free_benefit_detail_qr_dialog_update_duration = 2132018079;
    public static int free_benefit_detail_qr_dialog_update_hint = 2132018080;
    public static int free_benefit_detail_title = 2132018081;
    public static int free_benefit_detail_usage_rule = 2132018082;
    public static int free_benefit_detail_use_time_end_toast = 2132018083;
    public static int free_benefit_list_action_book_now = 2132018084;
    public static int free_benefit_list_action_claim_ended = 2132018085;
    public static int free_benefit_list_action_claim_ended_short = 2132018086;
    public static int free_benefit_list_action_claim_now = 2132018087;
    public static int free_benefit_list_action_code_verified = 2132018088;
    public static int free_benefit_list_action_coming_soon = 2132018089;
    public static int free_benefit_list_action_expired = 2132018090;
    public static int free_benefit_list_action_go_claim = 2132018091;
    public static int free_benefit_list_action_owner_exclusive = 2132018092;
    public static int free_benefit_list_action_reclaim = 2132018093;
    public static int free_benefit_list_action_sold_out = 2132018094;
    public static int free_benefit_list_action_view_code = 2132018095;
    public static int free_benefit_list_action_view_order = 2132018096;
    public static int free_benefit_list_title = 2132018097;
    public static int free_benefit_order_detail_booking_date = 2132018098;
    public static int free_benefit_order_detail_booking_notice = 2132018099;
    public static int free_benefit_order_detail_booking_store = 2132018100;
    public static int free_benefit_order_detail_collapse = 2132018101;
    public static int free_benefit_order_detail_contact_time = 2132018102;
    public static int free_benefit_order_detail_coupon_code_expired = 2132018103;
    public static int free_benefit_order_detail_create_time = 2132018104;
    public static int free_benefit_order_detail_expand = 2132018105;
    public static int free_benefit_order_detail_order_id = 2132018106;
    public static int free_benefit_order_detail_phone_no = 2132018107;
    public static int free_benefit_order_detail_remark = 2132018108;
    public static int free_benefit_order_detail_title = 2132018109;
    public static int free_benefit_order_detail_update_time = 2132018110;
    public static int free_benefit_order_detail_usage_notice = 2132018111;
    public static int free_benefit_order_detail_user_name = 2132018112;
    public static int free_benefit_order_status_cancelled = 2132018113;
    public static int free_benefit_order_status_code_sent = 2132018114;
    public static int free_benefit_order_status_completed = 2132018115;
    public static int free_benefit_order_status_in_service = 2132018116;
    public static int free_benefit_select_store_search_empty_description = 2132018117;
    public static int free_benefit_select_store_search_empty_title = 2132018118;
    public static int free_benefit_select_store_search_placeholder = 2132018119;
    public static int free_benefit_select_store_title = 2132018120;
    public static int from_gallery = 2132018121;
    public static int ftu_policy_content_paragraph_1 = 2132018122;
    public static int ftu_policy_content_paragraph_2 = 2132018123;
    public static int ftu_policy_content_paragraph_3 = 2132018124;
    public static int ftu_policy_title = 2132018125;
    public static int future_collection = 2132018126;
    public static int future_collection_button_discover_more = 2132018127;
    public static int future_collection_button_initiated = 2132018128;
    public static int future_collection_button_journey_update = 2132018129;
    public static int future_collection_button_ordered_confirmed = 2132018130;
    public static int future_collection_button_pre_ordered = 2132018131;
    public static int future_collection_button_ready = 2132018132;
    public static int future_collection_client_order_confirmation_confirmed_desc = 2132018133;
    public static int future_collection_client_order_confirmation_unknown_desc = 2132018134;
    public static int future_collection_confirm_dialog_cancel_text = 2132018135;
    public static int future_collection_confirm_dialog_confirm_text = 2132018136;
    public static int future_collection_confirm_dialog_content = 2132018137;
    public static int future_collection_confirm_dialog_title = 2132018138;
    public static int future_collection_dealer = 2132018139;
    public static int future_collection_dealer_phone = 2132018140;
    public static int future_collection_desc_initiated = 2132018141;
    public static int future_collection_desc_ordered = 2132018142;
    public static int future_collection_desc_pre_ordered = 2132018143;
    public static int future_collection_desc_pre_ordered_with_production_date = 2132018144;
    public static int future_collection_desc_ready = 2132018145;
    public static int future_collection_detail_desc1_initiated = 2132018146;
    public static int future_collection_detail_desc1_ready = 2132018147;
    public static int future_collection_detail_desc2_initiated = 2132018148;
    public static int future_collection_detail_desc2_ready = 2132018149;
    public static int future_collection_disclaimer_dealer_info = 2132018150;
    public static int future_collection_incorrect_reason_button_update_order = 2132018151;
    public static int future_collection_incorrect_reason_dialog_cancel_text = 2132018152;
    public static int future_collection_incorrect_reason_dialog_confirm_text = 2132018153;
    public static int future_collection_incorrect_reason_dialog_content = 2132018154;
    public static int future_collection_incorrect_reason_dialog_content_specification = 2132018155;
    public static int future_collection_incorrect_reason_dialog_title = 2132018156;
    public static int future_collection_incorrect_reason_not_my_order = 2132018157;
    public static int future_collection_incorrect_reason_other = 2132018158;
    public static int future_collection_incorrect_reason_other_hint = 2132018159;
    public static int future_collection_incorrect_reason_select_reasons = 2132018160;
    public static int future_collection_incorrect_reason_specification = 2132018161;
    public static int future_collection_incorrect_reason_title = 2132018162;
    public static int future_collection_initiated_button_exclusive_service = 2132018163;
    public static int future_collection_order_brochure = 2132018164;
    public static int future_collection_order_commissioned_success = 2132018165;
    public static int future_collection_order_commissioned_success_desc = 2132018166;
    public static int future_collection_order_confirm_btn = 2132018167;
    public static int future_collection_order_date = 2132018168;
    public static int future_collection_order_id = 2132018169;
    public static int future_collection_order_id_desc = 2132018170;
    public static int future_collection_order_incorrect_desc = 2132018171;
    public static int future_collection_order_incorrect_title = 2132018172;
    public static int future_collection_order_info_error_btn = 2132018173;
    public static int future_collection_order_need_confirm = 2132018174;
    public static int future_collection_order_ordered_desc = 2132018175;
    public static int future_collection_order_ordered_title = 2132018176;
    public static int future_collection_ordered_confirmed_desc = 2132018177;
    public static int future_collection_ordered_unknown_desc = 2132018178;
    public static int future_collection_production_date = 2132018179;
    public static int future_collection_production_date_desc = 2132018180;
    public static int future_collection_ready_order_card_consult = 2132018181;
    public static int future_collection_reference_id = 2132018182;
    public static int future_collection_reference_id_desc = 2132018183;
    public static int gallery = 2132018184;
    public static int garage_add_find_dealer = 2132018185;
    public static int garage_add_guide = 2132018186;
    public static int garage_bev_user_manual_desc = 2132018187;
    public static int garage_bev_user_manual_title = 2132018188;
    public static int garage_coin_check_birth_content = 2132018189;
    public static int garage_coin_check_birth_header = 2132018190;
    public static int garage_coin_check_birth_title = 2132018191;
    public static int garage_coin_check_button_empty = 2132018192;
    public static int garage_coin_check_button_matched = 2132018193;
    public static int garage_coin_check_desc_empty = 2132018194;
    public static int garage_coin_check_desc_matched = 2132018195;
    public static int garage_dealer_contact_info = 2132018196;
    public static int garage_dealer_popup_dealer = 2132018197;
    public static int garage_dealer_title = 2132018198;
    public static int garage_delete_cover_confirm = 2132018199;
    public static int garage_delete_cover_fail = 2132018200;
    public static int garage_delete_cover_success = 2132018201;
    public static int garage_delete_cover_success_in_garage = 2132018202;
    public static int garage_delete_cover_title = 2132018203;
    public static int garage_detail_menu_scan = 2132018204;
    public static int garage_detail_menu_set_cover = 2132018205;
    public static int garage_detail_menu_unbind = 2132018206;
    public static int garage_detail_menu_unbind_disabled = 2132018207;
    public static int garage_home_connect_dealer = 2132018208;
    public static int garage_last_synctime = 2132018209;
    public static int garage_location_my_car = 2132018210;
    public static int garage_mileage_unit = 2132018211;
    public static int garage_my_dealer_desc = 2132018212;
    public static int garage_my_dealer_title = 2132018213;
    public static int garage_ownership = 2132018214;
    public static int garage_picture_complete = 2132018215;
    public static int garage_picture_limit_content = 2132018216;
    public static int garage_picture_limit_title = 2132018217;
    public static int garage_picture_over_max_size = 2132018218;
    public static int garage_picture_upload_part_success = 2132018219;
    public static int garage_picture_upload_success = 2132018220;
    public static int garage_production_year = 2132018221;
    public static int garage_range = 2132018222;
    public static int garage_range_unit = 2132018223;
    public static int garage_remove_nav_title = 2132018224;
    public static int garage_remove_reason_other = 2132018225;
    public static int garage_remove_reason_other_desc = 2132018226;
    public static int garage_remove_reason_resell_dealer = 2132018227;
    public static int garage_remove_reason_resell_other = 2132018228;
    public static int garage_remove_reason_select = 2132018229;
    public static int garage_save_cover_fail = 2132018230;
    public static int garage_save_cover_success = 2132018231;
    public static int garage_set_cover_button_title = 2132018232;
    public static int garage_set_cover_crop_fail = 2132018233;
    public static int garage_set_cover_crop_fail_desc = 2132018234;
    public static int garage_set_cover_crop_preview = 2132018235;
    public static int garage_set_cover_crop_retry = 2132018236;
    public static int garage_set_cover_crop_success = 2132018237;
    public static int garage_set_cover_crop_success_in_garage = 2132018238;
    public static int garage_set_cover_crop_title = 2132018239;
    public static int garage_set_cover_delete = 2132018240;
    public static int garage_set_cover_dialog_title = 2132018241;
    public static int garage_set_cover_save = 2132018242;
    public static int garage_set_cover_select_vehicle = 2132018243;
    public static int garage_set_cover_upload = 2132018244;
    public static int garage_tab = 2132018245;
    public static int garage_tips_contact_dealer = 2132018246;
    public static int garage_uploading_format = 2132018247;
    public static int garage_vehicle_contact_dealer = 2132018248;
    public static int garage_vehicle_info = 2132018249;
    public static int garage_vin = 2132018250;
    /**
     * This name mixes camel case with underscores and is kept as it stands. Any lookup by name
     * must match this spelling exactly.
     */
    public static int gcm_defaultSenderId = 2132018251;
    public static int gender_man = 2132018252;
    public static int gender_women = 2132018253;
    public static int generic_error_no_device_credential = 2132018254;
    public static int generic_error_no_keyguard = 2132018255;
    public static int generic_error_user_canceled = 2132018256;
    public static int get_invite_code = 2132018257;
    public static int go_to_setting = 2132018258;
    /**
     * Each of these four fields is only an ID, not the string itself. Code that needs the text has
     * to resolve the ID through the app's resources; it must not use the integer as the value.
     */
    public static int google_api_key = 2132018259;
    public static int google_app_id = 2132018260;
    public static int google_crash_reporting_api_key = 2132018261;
    public static int google_storage_bucket = 2132018262;
    /**
     * The sort order is by character code, not case-insensitive. 'S' is 83 and '_' is 95, so
     * healthStatus (2132018263) comes before health_condition_detail_title (2132018264).
     */
    public static int healthStatus = 2132018263;
    public static int health_condition_detail_title = 2132018264;
    public static int hide_bottom_view_on_scroll_behavior = 2132018265;
    public static int hint_confirm_contact_number = 2132018266;
    public static int hint_firstname = 2132018267;
    public static int hint_lastname = 2132018268;
    public static int hms_abort = 2132018269;
    public static int hms_abort_message = 2132018270;
    public static int hms_apk_not_installed_hints = 2132018271;
    public static int hms_bindfaildlg_message = 2132018272;
    public static int hms_bindfaildlg_title = 2132018273;
    public static int hms_cancel = 2132018274;
    public static int hms_check_failure = 2132018275;
    public static int hms_check_no_update = 2132018276;
    public static int hms_checking = 2132018277;
    public static int hms_confirm = 2132018278;
    public static int hms_download_failure = 2132018279;
    public static int hms_download_no_space = 2132018280;
    public static int hms_download_retry = 2132018281;
    public static int hms_downloading = 2132018282;
    public static int hms_downloading_loading = 2132018283;
    public static int hms_downloading_new = 2132018284;
    public static int hms_gamebox_name = 2132018285;
    public static int hms_install = 2132018286;
    public static int hms_install_message = 2132018287;
    public static int hms_is_spoof = 2132018288;
    public static int hms_push_channel = 2132018289;
    public static int hms_retry = 2132018290;
    public static int hms_spoof_hints = 2132018291;
    public static int hms_update = 2132018292;
    public static int hms_update_message = 2132018293;
    public static int hms_update_message_new = 2132018294;
    public static int hms_update_title = 2132018295;
    public static int hobby_charity = 2132018296;
    public static int hobby_fashion = 2132018297;
    public static int hobby_fitness = 2132018298;
    public static int hobby_humanity_and_art = 2132018299;
    public static int hobby_technology = 2132018300;
    public static int hobby_travel = 2132018301;
    /**
     * The order is again by character code. '_' (95) sorts before 'p' (112), so home_tab
     * (2132018302) comes ahead of every homepage_ name that starts at 2132018303.
     */
    public static int home_tab = 2132018302;
    public static int homepage_campaign_album_title = 2132018303;
    public static int homepage_campaign_default_desc = 2132018304;
    public static int homepage_campaign_default_headline = 2132018305;
    public static int homepage_campaign_gift_title = 2132018306;
    public static int homepage_campaign_lucky_draw_title = 2132018307;
    public static int homepage_campaign_view_more = 2132018308;
    /**
     * The last field here, homepage_event_tag_registered, is 2132018313. The class doc says this
     * class ends at the homepage event tags, so a name sorting after it would get 2132018314. That
     * name would belong after this block, and nothing earlier in the class would change.
     */
    public static int homepage_event_tag_completed = 2132018309;
    public static int homepage_event_tag_finished = 2132018310;
    public static int homepage_event_tag_not_start = 2132018311;
    public static int homepage_event_tag_on_going = 2132018312;
    public static int homepage_event_tag_registered = 2132018313;
}
