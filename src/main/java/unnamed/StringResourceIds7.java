package unnamed;

/**
 * Holds one int per string name and nothing else. The class is abstract and has no members besides
 * these fields, so `new StringResourceIds7()` does not compile and callers only read the statics.
 * The fields are public, static and not final, so they are not constant expressions. A switch
 * label cannot use them, every read fetches the current field value, and an assignment from
 * anywhere changes what every later reader sees.
 */
public abstract class StringResourceIds7 {
    /**
     * Values start at 2132017152 and rise by exactly one per field, in the order the fields are
     * declared. The class ends at 2132017536, so 385 fields cover 2132017536 - 2132017152 + 1 =
     * 385 values with no gap and no repeat. Inserting a name in the middle while keeping that
     * unbroken run means shifting every later value by one. Two fields sharing a value could not
     * be told apart by value.
     */
    public static int abandon = 2132017152;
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
    public static int accept_concierge_error = 2132017180;
    public static int account_activation_pending = 2132017181;
    public static int action_settings = 2132017182;
    public static int activating_account_input_code = 2132017183;
    public static int activity_switch = 2132017184;
    /**
     * Fields are ordered by plain character comparison, not by word. This camelCase name sits
     * after activity_switch because its second letter 'd' comes after 'c', and its capital 'V'
     * plays no part in placing it.
     */
    public static int addVehicleBtn = 2132017185;
    public static int admit = 2132017186;
    public static int aes_decrypt_failed = 2132017187;
    public static int aes_key_get_failed = 2132017188;
    public static int agree = 2132017189;
    public static int album_size_limit = 2132017190;
    public static int already_known = 2132017191;
    public static int already_update_newest = 2132017192;
    /**
     * A field may be named `and`, because `and` is not a Java keyword.
     */
    public static int and = 2132017193;
    public static int androidx_compose_foundation_autofill = 2132017194;
    public static int androidx_compose_ui_autofill = 2132017195;
    public static int androidx_startup = 2132017196;
    public static int anyway_charge_popup_confirm_button = 2132017197;
    public static int anyway_charge_popup_title = 2132017198;
    public static int app_name = 2132017199;
    public static int appbar_scrolling_view_behavior = 2132017200;
    public static int article_return_top = 2132017201;
    public static int base_click_load_more = 2132017202;
    public static int base_common_server_error = 2132017203;
    public static int base_data_loading = 2132017204;
    public static int base_no_more_content = 2132017205;
    public static int bespoke_commission_title = 2132017206;
    public static int bespoke_detail_open_other_app_popup_cancel_button_title = 2132017207;
    public static int bespoke_detail_open_other_app_popup_confirm_button_title = 2132017208;
    public static int bespoke_detail_open_other_app_popup_description = 2132017209;
    public static int bespoke_detail_open_other_app_popup_title = 2132017210;
    public static int bespoke_gallery_article_detail_view_desc = 2132017211;
    public static int bespoke_gallery_no_content_desc = 2132017212;
    public static int bespoke_gallery_no_content_refresh = 2132017213;
    public static int bespoke_gallery_no_content_title = 2132017214;
    public static int bespoke_gallery_tag_group_all_tile = 2132017215;
    public static int bespoke_gallery_tag_popup_reset_tile = 2132017216;
    public static int bespoke_gallery_tag_popup_tile = 2132017217;
    public static int bespoke_list_posh_view_detail = 2132017218;
    public static int bespoke_year_book_empty_description = 2132017219;
    public static int bespoke_year_book_empty_title = 2132017220;
    public static int bespoke_year_book_title = 2132017221;
    public static int biometric_or_screen_lock_prompt_message = 2132017222;
    public static int biometric_prompt_message = 2132017223;
    public static int birthday_hint = 2132017224;
    public static int book_now = 2132017225;
    public static int book_now_non_rr_owner = 2132017226;
    public static int book_now_non_rr_owner_connect = 2132017227;
    public static int booking_at = 2132017228;
    public static int booking_for_eating = 2132017229;
    public static int booking_for_living = 2132017230;
    public static int bottom_sheet_behavior = 2132017231;
    public static int bottomsheet_action_collapse = 2132017232;
    public static int bottomsheet_action_expand = 2132017233;
    public static int bottomsheet_action_expand_halfway = 2132017234;
    public static int bottomsheet_drag_handle_content_description = 2132017235;
    /**
     * btnSend follows bottomsheet_drag_handle_content_description (2132017235 then 2132017236)
     * because 't' sorts after 'o' in the second letter.
     */
    public static int btnSend = 2132017236;
    public static int calendar_day = 2132017237;
    public static int calendar_success_content = 2132017238;
    public static int calendar_success_title = 2132017239;
    public static int calendar_today = 2132017240;
    /**
     * The weekday names sort by character order, not by weekday. Fri, Mon, Sat, Sun, Thu, Tue, Wed
     * get 2132017241, 2132017243, 2132017245, 2132017247, 2132017249, 2132017251, 2132017253. Each
     * value is therefore unrelated to a day's position in the week. Each _desc entry follows its
     * short name directly (Fri 2132017241, Fri_desc 2132017242), because a name sorts before any
     * longer name it is a prefix of.
     */
    public static int calendar_week_Fri = 2132017241;
    public static int calendar_week_Fri_desc = 2132017242;
    public static int calendar_week_Mon = 2132017243;
    public static int calendar_week_Mon_desc = 2132017244;
    public static int calendar_week_Sat = 2132017245;
    public static int calendar_week_Sat_desc = 2132017246;
    public static int calendar_week_Sun = 2132017247;
    public static int calendar_week_Sun_desc = 2132017248;
    public static int calendar_week_Thu = 2132017249;
    public static int calendar_week_Thu_desc = 2132017250;
    public static int calendar_week_Tue = 2132017251;
    public static int calendar_week_Tue_desc = 2132017252;
    public static int calendar_week_Wed = 2132017253;
    public static int calendar_week_Wed_desc = 2132017254;
    /**
     * calendar_year_month_day follows all the calendar_week_ entries because 'y' sorts after 'w'.
     */
    public static int calendar_year_month_day = 2132017255;
    public static int call_notification_answer_action = 2132017256;
    public static int call_notification_answer_video_action = 2132017257;
    public static int call_notification_decline_action = 2132017258;
    public static int call_notification_hang_up_action = 2132017259;
    public static int call_notification_incoming_text = 2132017260;
    public static int call_notification_ongoing_text = 2132017261;
    public static int call_notification_screening_text = 2132017262;
    public static int camera = 2132017263;
    public static int camera_switch = 2132017264;
    public static int cancel = 2132017265;
    public static int cbs_desc = 2132017266;
    public static int ccm_desc = 2132017267;
    public static int ccm_desc_low_battery = 2132017268;
    public static int ccm_low_battery_charging_station = 2132017269;
    public static int ccm_low_battery_wall_box = 2132017270;
    public static int cd_gift_delivery_cancel_create_address_dialog_desc = 2132017271;
    public static int cd_gift_delivery_cancel_dialog_continue_button = 2132017272;
    public static int cd_gift_delivery_cancel_dialog_exit_button = 2132017273;
    public static int cd_gift_delivery_cancel_dialog_title = 2132017274;
    public static int cd_gift_delivery_cancel_edit_address_dialog_desc = 2132017275;
    public static int cd_gift_delivery_submit_failed_dialog_create_address_desc = 2132017276;
    public static int cd_gift_delivery_submit_failed_dialog_create_address_title = 2132017277;
    public static int cd_gift_delivery_submit_failed_dialog_edit_address_desc = 2132017278;
    public static int cd_gift_delivery_submit_failed_dialog_edit_address_title = 2132017279;
    public static int cd_gift_delivery_submit_failed_dialog_ok_button = 2132017280;
    public static int cd_gift_delivery_submit_success_dialog_cancel_button = 2132017281;
    public static int cd_gift_delivery_submit_success_dialog_description = 2132017282;
    public static int cd_gift_delivery_submit_success_dialog_ok_button = 2132017283;
    public static int cd_gift_delivery_submit_success_dialog_title = 2132017284;
    public static int cd_gift_delivery_submit_success_dialog_view_detail_button = 2132017285;
    public static int cd_gift_error_not_exist_description = 2132017286;
    public static int cd_gift_error_not_exist_title = 2132017287;
    public static int cd_gift_intro_activate_connected_service = 2132017288;
    public static int cd_gift_intro_button_view_connected_service = 2132017289;
    public static int cd_gift_intro_card_lock_title = 2132017290;
    public static int cd_gift_intro_card_lock_toast = 2132017291;
    public static int cd_gift_intro_card_unlock_title = 2132017292;
    public static int cd_gift_intro_mode_name = 2132017293;
    public static int cd_gift_intro_vin = 2132017294;
    public static int cd_gift_status_confirm = 2132017295;
    public static int cd_gift_status_detail_create_time = 2132017296;
    public static int cd_gift_status_detail_gift_desc = 2132017297;
    public static int cd_gift_status_detail_gift_name = 2132017298;
    public static int cd_gift_status_detail_gift_number = 2132017299;
    public static int cd_gift_status_detail_remark_dialog_btn = 2132017300;
    public static int cd_gift_status_detail_remark_dialog_title = 2132017301;
    public static int cd_gift_status_detail_status_title = 2132017302;
    public static int cd_gift_status_detail_title = 2132017303;
    public static int cd_gift_status_detail_update_time = 2132017304;
    public static int cdp_activating = 2132017305;
    public static int cdp_activating_scan_description = 2132017306;
    public static int cdp_activating_scan_title = 2132017307;
    public static int cdp_add = 2132017308;
    public static int cdp_change = 2132017309;
    public static int cdp_contact_dealer_to_re_rnr = 2132017310;
    public static int cdp_desc_activated = 2132017311;
    public static int cdp_desc_not_activated = 2132017312;
    public static int cdp_desc_rnr_fail = 2132017313;
    public static int cdp_desc_rnr_fail_desc = 2132017314;
    public static int cdp_desc_rnr_failed = 2132017315;
    public static int cdp_desc_rnr_none = 2132017316;
    public static int cdp_desc_rnr_none_desc = 2132017317;
    public static int cdp_desc_rnr_passed = 2132017318;
    public static int cdp_ecall_add_contact_limit = 2132017319;
    public static int cdp_ecall_contact = 2132017320;
    public static int cdp_ecall_contact_desc = 2132017321;
    public static int cdp_ecall_contact_desc_dialog_text = 2132017322;
    public static int cdp_finish_your_rnr = 2132017323;
    public static int cdp_modify_ecall_contact = 2132017324;
    public static int cdp_progress_input_ecall_contact = 2132017325;
    public static int cdp_progress_input_rnr = 2132017326;
    public static int cdp_progress_input_upgrade_connected_service = 2132017327;
    public static int cdp_remove = 2132017328;
    public static int cdp_remove_ecall_contact_desc_dialog_text = 2132017329;
    public static int cdp_terms_agree_title = 2132017330;
    public static int cdp_terms_cancel_select_all = 2132017331;
    public static int cdp_terms_select_all = 2132017332;
    public static int cdp_upgrade_to_rr_connected_service = 2132017333;
    public static int cdp_waiting = 2132017334;
    public static int celebration_experience_now = 2132017335;
    public static int cellphone = 2132017336;
    public static int character_counter_content_description = 2132017337;
    public static int character_counter_overflowed_content_description = 2132017338;
    public static int character_counter_pattern = 2132017339;
    /**
     * This name sorts before charging_detail_charging (2132017340 before 2132017341) because
     * capital 'S' comes before '_' in character order. Uppercase letters sort ahead of '_' and
     * lowercase letters, so camelCase names can land ahead of their snake_case neighbours.
     */
    public static int chargingStationServiceCard = 2132017340;
    public static int charging_detail_charging = 2132017341;
    public static int charging_detail_charging_info = 2132017342;
    public static int charging_detail_charging_mode = 2132017343;
    public static int charging_detail_charging_setting_guidance = 2132017344;
    public static int charging_detail_charging_setting_guidance_link = 2132017345;
    public static int charging_detail_completed = 2132017346;
    public static int charging_detail_dc_loudness = 2132017347;
    public static int charging_detail_dc_loudness_automatic = 2132017348;
    public static int charging_detail_dc_loudness_limited = 2132017349;
    public static int charging_detail_dc_loudness_no_action = 2132017350;
    public static int charging_detail_dc_loudness_unlimited = 2132017351;
    public static int charging_detail_departure_plan = 2132017352;
    public static int charging_detail_interrupted = 2132017353;
    public static int charging_detail_plugged_in = 2132017354;
    public static int charging_detail_range_unit = 2132017355;
    public static int charging_detail_target = 2132017356;
    public static int charging_detail_title = 2132017357;
    public static int charging_detail_unknown = 2132017358;
    public static int charging_detail_unplugged = 2132017359;
    /**
     * The charging_station_ run starts here, right after the last charging_detail_ entry. 's'
     * after 'd' decides the order, not any grouping by feature.
     */
    public static int charging_station_ac = 2132017360;
    public static int charging_station_dc = 2132017361;
    public static int charging_station_detail_distance = 2132017362;
    public static int charging_station_detail_info_preference = 2132017363;
    public static int charging_station_detail_price_reference = 2132017364;
    public static int charging_station_detail_rate_periods = 2132017365;
    public static int charging_station_detail_service_fee = 2132017366;
    public static int charging_station_detail_unit_price = 2132017367;
    public static int charging_station_distance = 2132017368;
    public static int charging_station_filter_clear = 2132017369;
    public static int charging_station_filter_result = 2132017370;
    public static int charging_station_filter_result_empty = 2132017371;
    public static int charging_station_filter_title = 2132017372;
    public static int charging_station_hpc = 2132017373;
    public static int charging_station_legend_available = 2132017374;
    public static int charging_station_legend_cluster = 2132017375;
    public static int charging_station_legend_disable = 2132017376;
    public static int charging_station_legend_mobile_location = 2132017377;
    public static int charging_station_legend_title = 2132017378;
    public static int charging_station_legend_vehicle = 2132017379;
    public static int charging_station_map_search_no_result = 2132017380;
    public static int charging_station_map_search_this_area = 2132017381;
    public static int charging_station_nav_title = 2132017382;
    public static int charging_station_result = 2132017383;
    public static int charging_station_search_empty = 2132017384;
    public static int charging_station_search_empty_hit = 2132017385;
    public static int charging_station_search_hit = 2132017386;
    public static int charging_station_search_your_destination = 2132017387;
    public static int charging_station_search_your_destination_hit = 2132017388;
    public static int chat_image_save_error = 2132017389;
    public static int chat_image_save_success = 2132017390;
    public static int chat_referrer_free_benefit_description = 2132017391;
    public static int chat_select_image_over_max_tip = 2132017392;
    public static int check_now = 2132017393;
    public static int check_phone_agree_and_read = 2132017394;
    public static int check_phone_left_book_sign = 2132017395;
    public static int check_phone_person_protect_policy = 2132017396;
    public static int check_phone_policy_title_format = 2132017397;
    public static int check_phone_right_book_sign = 2132017398;
    public static int check_phone_user_policy = 2132017399;
    public static int clear_text_end_icon_content_description = 2132017400;
    public static int click_reload = 2132017401;
    public static int click_to_browse = 2132017402;
    public static int click_to_get_code_tip = 2132017403;
    public static int click_to_refresh = 2132017404;
    public static int click_to_switch_image = 2132017405;
    public static int climate_now_button_cancel = 2132017406;
    public static int climate_now_button_start = 2132017407;
    public static int climate_now_departure_plan_toast_sending = 2132017408;
    public static int climate_now_start_popup_desc = 2132017409;
    public static int climate_now_start_popup_title = 2132017410;
    public static int climate_now_start_toast_sent_success = 2132017411;
    public static int climate_now_stop_error_toast = 2132017412;
    public static int climate_now_stop_toast_sent_success = 2132017413;
    public static int climate_now_toast_sending = 2132017414;
    public static int close_concierge_error = 2132017415;
    public static int close_drawer = 2132017416;
    public static int close_exit = 2132017417;
    public static int close_sheet = 2132017418;
    public static int code_expired_or_no = 2132017419;
    public static int code_login = 2132017420;
    public static int coin_check_rejected = 2132017421;
    public static int coin_checking_content = 2132017422;
    public static int coin_checking_title = 2132017423;
    /**
     * comma_pause sorts before comma_symbol ('p' before 's'), and the two get the consecutive
     * values 2132017424 and 2132017425.
     */
    public static int comma_pause = 2132017424;
    public static int comma_symbol = 2132017425;
    public static int common_azure_storage_error = 2132017426;
    public static int common_cosy_service_error = 2132017427;
    public static int common_db_duplicate_key = 2132017428;
    public static int common_db_error = 2132017429;
    public static int common_encrypt_error = 2132017430;
    public static int common_gcdm_feedback_error = 2132017431;
    /**
     * The common_google_play_services_ entries form one unbroken run from 2132017432 to
     * 2132017446, 15 values. A new name with that prefix lands inside this run and pushes every
     * value after it up by one.
     */
    public static int common_google_play_services_enable_button = 2132017432;
    public static int common_google_play_services_enable_text = 2132017433;
    public static int common_google_play_services_enable_title = 2132017434;
    public static int common_google_play_services_install_button = 2132017435;
    public static int common_google_play_services_install_text = 2132017436;
    public static int common_google_play_services_install_title = 2132017437;
    public static int common_google_play_services_notification_channel_name = 2132017438;
    public static int common_google_play_services_notification_ticker = 2132017439;
    public static int common_google_play_services_unknown_issue = 2132017440;
    public static int common_google_play_services_unsupported_text = 2132017441;
    public static int common_google_play_services_update_button = 2132017442;
    public static int common_google_play_services_update_text = 2132017443;
    public static int common_google_play_services_update_title = 2132017444;
    public static int common_google_play_services_updating_text = 2132017445;
    public static int common_google_play_services_wear_update_text = 2132017446;
    /**
     * common_http_call_failed follows common_google_play_services_wear_update_text because 'h'
     * sorts after 'g'. The sequence continues at 2132017447 with no gap.
     */
    public static int common_http_call_failed = 2132017447;
    public static int common_missing_user_id = 2132017448;
    public static int common_open_on_phone = 2132017449;
    public static int common_picture_format_incorrect = 2132017450;
    public static int common_required_params_empty = 2132017451;
    public static int common_salesforce_error = 2132017452;
    public static int common_server_error = 2132017453;
    public static int common_signin_button_text = 2132017454;
    public static int common_signin_button_text_long = 2132017455;
    public static int common_terms_condition = 2132017456;
    public static int common_update_avatar_failed = 2132017457;
    public static int common_update_user_info_failed = 2132017458;
    public static int common_user_call_exception = 2132017459;
    public static int common_user_data_removing = 2132017460;
    public static int common_user_insert_fail = 2132017461;
    public static int concierge_agree_to_share = 2132017462;
    public static int concierge_create_time = 2132017463;
    public static int concierge_ftu_explore = 2132017464;
    public static int concierge_ftu_info = 2132017465;
    public static int concierge_ftu_title = 2132017466;
    public static int concierge_h5_connect_concierge = 2132017467;
    public static int concierge_home_all_benefits_title = 2132017468;
    public static int concierge_home_all_region = 2132017469;
    public static int concierge_home_badge_new = 2132017470;
    public static int concierge_home_badge_picked = 2132017471;
    public static int concierge_home_benefit_collection = 2132017472;
    public static int concierge_home_benefit_collection_sheet_recommend_desc = 2132017473;
    public static int concierge_home_benefit_collection_sheet_recommend_title = 2132017474;
    public static int concierge_home_benefit_collection_sheet_self_recommend_desc = 2132017475;
    public static int concierge_home_benefit_collection_sheet_self_recommend_title = 2132017476;
    public static int concierge_home_benefits_title = 2132017477;
    public static int concierge_home_category_filter_title = 2132017478;
    public static int concierge_home_chat = 2132017479;
    public static int concierge_home_close = 2132017480;
    public static int concierge_home_feed_empty_message = 2132017481;
    public static int concierge_home_feed_empty_retry = 2132017482;
    public static int concierge_home_feed_empty_title = 2132017483;
    public static int concierge_home_feed_error_message = 2132017484;
    public static int concierge_home_owner_picked_filter_toast = 2132017485;
    public static int concierge_home_picked_only = 2132017486;
    public static int concierge_home_recommend_title = 2132017487;
    public static int concierge_home_region_filter_title = 2132017488;
    public static int concierge_home_title = 2132017489;
    public static int concierge_leave_message_content = 2132017490;
    public static int concierge_leave_message_content_phone = 2132017491;
    public static int concierge_leave_message_content_placeholder = 2132017492;
    public static int concierge_leave_message_custom_time = 2132017493;
    public static int concierge_leave_message_result_back = 2132017494;
    public static int concierge_leave_message_result_fail = 2132017495;
    public static int concierge_leave_message_result_fail_description = 2132017496;
    public static int concierge_leave_message_result_retry = 2132017497;
    public static int concierge_leave_message_result_success = 2132017498;
    public static int concierge_leave_message_send = 2132017499;
    public static int concierge_leave_message_time = 2132017500;
    public static int concierge_leave_message_time_anytime = 2132017501;
    public static int concierge_leave_message_time_save = 2132017502;
    public static int concierge_leave_message_title = 2132017503;
    public static int concierge_order_cancel = 2132017504;
    public static int concierge_order_cancel_fail = 2132017505;
    public static int concierge_order_cancel_reason = 2132017506;
    public static int concierge_order_cancel_reason_cancel_buy = 2132017507;
    public static int concierge_order_cancel_reason_info_error = 2132017508;
    public static int concierge_order_cancel_reason_other = 2132017509;
    public static int concierge_order_cancel_reason_other_placeholder = 2132017510;
    public static int concierge_order_cancel_reason_service_mismatch = 2132017511;
    public static int concierge_order_cancel_subline = 2132017512;
    public static int concierge_order_cancel_submit = 2132017513;
    public static int concierge_order_cancel_success_dialog_desc = 2132017514;
    public static int concierge_order_cancel_success_dialog_ok = 2132017515;
    public static int concierge_order_cancel_success_dialog_title = 2132017516;
    public static int concierge_order_close_subline = 2132017517;
    public static int concierge_order_contact_time = 2132017518;
    public static int concierge_order_contact_us = 2132017519;
    public static int concierge_order_convenience_contact_time = 2132017520;
    public static int concierge_order_detail_history = 2132017521;
    public static int concierge_order_detail_review_book_detail = 2132017522;
    public static int concierge_order_detail_review_book_tips = 2132017523;
    public static int concierge_order_detail_review_end_tips = 2132017524;
    public static int concierge_order_detail_review_hello = 2132017525;
    public static int concierge_order_done_subline = 2132017526;
    public static int concierge_order_fail_consult = 2132017527;
    public static int concierge_order_id = 2132017528;
    public static int concierge_order_note = 2132017529;
    public static int concierge_order_note_placeholder = 2132017530;
    /**
     * The separator entry sorts after note_placeholder because 's' comes after 'p' once the shared
     * prefix concierge_order_note_ matches.
     */
    public static int concierge_order_note_separator = 2132017531;
    /**
     * concierge_order_number_adult_desc (2132017533) sits directly after
     * concierge_order_number_adult because a name sorts before any longer name that extends it.
     */
    public static int concierge_order_number_adult = 2132017532;
    public static int concierge_order_number_adult_desc = 2132017533;
    public static int concierge_order_number_baby = 2132017534;
    public static int concierge_order_number_baby_age = 2132017535;
    /**
     * Last field and highest value, 2132017536. A name sorting after this one would take
     * 2132017537 to keep the run unbroken.
     */
    public static int concierge_order_number_baby_desc = 2132017536;
}
