/*
 * Maps string resource names to int identifiers, with one public static field per name and no
 * methods or logic: code reads a field such as StringResourceIds7.cancel and passes the int to a
 * resource lookup. Values climb by one per field, from 2132017152 (0x7f140000) at abandon to
 * 2132019819 (0x7f140a6b) at the last field, 2668 values in all. Names appear in raw
 * character-code order, so uppercase letters and digits sort before '_', and '_' sorts before
 * lowercase. Some stretches are written in decimal and others in hex; both give identical ints.
 * Every field is set from its own literal, so none depends on another.
 */
package unnamed;

/**
 * Declared abstract with no abstract members, so new StringResourceIds7() is a compile error and
 * the class is only used through its name. Abstract does not block subclassing. A subclass would
 * share these static fields rather than get its own copies, so a write made through a subclass
 * name changes the value every reader sees.
 */
public abstract class StringResourceIds7 {
    /**
     * abandon holds the lowest value, 2132017152, which is exactly 0x7f140000. Subtracting that
     * base from any field gives its offset in the run, here 0. Because the high byte is 0x7f,
     * below 0x80, every value in the run is a positive int.
     */
    public static int abandon = 2132017152;
    /**
     * The abc_ names share a prefix and so sit together, from 2132017153 (0x7f140001) here to
     * 2132017179 (0x7f14001b) at abc_toolbar_collapse_description, offsets 1 through 27.
     * abc_action_bar_home_description sorts before abc_action_bar_up_description only because 'h'
     * comes before 'u'.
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
     * accept_concierge_error follows the abc_ block because 'c' (0x63) is higher than 'b' (0x62).
     * Its value 2132017180 is offset 28, or 0x7f14001c, one past abc_toolbar_collapse_description.
     */
    public static int accept_concierge_error = 2132017180;
    public static int account_activation_pending = 2132017181;
    public static int action_settings = 2132017182;
    public static int activating_account_input_code = 2132017183;
    public static int activity_switch = 2132017184;
    /**
     * addVehicleBtn lands after activity_switch because its second character 'd' (0x64) outranks
     * 'c' (0x63), and before admit because 'd' is lower than 'm'. 2132017185 minus the 2132017152
     * base is 33, so the hex form is 0x7f140021.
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
     * The short name and precedes androidx_compose_foundation_autofill because a name that is a
     * prefix of another sorts first. Its value 2132017193 is offset 41 (0x29), which gives
     * 0x7f140029.
     */
    public static int and = 2132017193;
    public static int androidx_compose_foundation_autofill = 2132017194;
    public static int androidx_compose_ui_autofill = 2132017195;
    public static int androidx_startup = 2132017196;
    public static int anyway_charge_popup_confirm_button = 2132017197;
    public static int anyway_charge_popup_title = 2132017198;
    /**
     * app_name is offset 47: 2132017199 − 2132017152 = 47 = 0x2f, so this field equals 0x7f14002f.
     * It follows anyway_charge_popup_title because 'p' (0x70) is above 'n' (0x6e).
     */
    public static int app_name = 2132017199;
    public static int appbar_scrolling_view_behavior = 2132017200;
    public static int article_return_top = 2132017201;
    public static int base_click_load_more = 2132017202;
    public static int base_common_server_error = 2132017203;
    public static int base_data_loading = 2132017204;
    public static int base_no_more_content = 2132017205;
    /**
     * The bespoke_ names run from 2132017206 (offset 54, 0x7f140036) to bespoke_year_book_title at
     * 2132017221 (offset 69, 0x7f140045). Within the run, the bespoke_detail_ entries precede the
     * bespoke_gallery_ entries purely because 'd' comes before 'g'.
     */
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
    /**
     * biometric_or_screen_lock_prompt_message (2132017222, 0x7f140046) sorts ahead of
     * biometric_prompt_message because 'o' (0x6f) is lower than 'p' (0x70). The two values differ
     * by exactly one.
     */
    public static int biometric_or_screen_lock_prompt_message = 2132017222;
    public static int biometric_prompt_message = 2132017223;
    public static int birthday_hint = 2132017224;
    public static int book_now = 2132017225;
    public static int book_now_non_rr_owner = 2132017226;
    public static int book_now_non_rr_owner_connect = 2132017227;
    public static int booking_at = 2132017228;
    public static int booking_for_eating = 2132017229;
    public static int booking_for_living = 2132017230;
    /**
     * bottom_sheet_behavior at 2132017231 (0x7f14004f) comes before the bottomsheet_ names
     * starting at 2132017232. After the shared 'bottom', '_' (0x5f) is lower than 's' (0x73).
     * Treat the two spellings as unrelated fields; neither value is derived from the other.
     */
    public static int bottom_sheet_behavior = 2132017231;
    public static int bottomsheet_action_collapse = 2132017232;
    public static int bottomsheet_action_expand = 2132017233;
    public static int bottomsheet_action_expand_halfway = 2132017234;
    public static int bottomsheet_drag_handle_content_description = 2132017235;
    /**
     * btnSend, offset 84 (0x7f140054), follows bottomsheet_drag_handle_content_description because
     * 't' (0x74) is above 'o' (0x6f). Its camel-case spelling changes nothing except where the
     * name sorts.
     */
    public static int btnSend = 2132017236;
    public static int calendar_day = 2132017237;
    public static int calendar_success_content = 2132017238;
    public static int calendar_success_title = 2132017239;
    public static int calendar_today = 2132017240;
    /**
     * The calendar_week_ suffixes are capitalized and sort Fri, Mon, Sat, Sun, Thu, Tue, Wed by
     * character code, each base name directly before its _desc partner. Fri is 2132017241
     * (0x7f140059) and Wed_desc is 2132017254. A weekday index therefore cannot be turned into one
     * of these IDs by arithmetic; select the field by name.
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
     * calendar_year_month_day (2132017255, offset 103 = 0x67) closes the calendar_ names. 'y'
     * outranks 'w', so it sits after every calendar_week_ field rather than next to calendar_day
     * at 2132017237.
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
    /**
     * cancel holds 2132017265, offset 113 (0x7f140071). Other names in the class also end in
     * cancel, but the run climbs by one per field, so none of them shares this value.
     */
    public static int cancel = 2132017265;
    public static int cbs_desc = 2132017266;
    public static int ccm_desc = 2132017267;
    public static int ccm_desc_low_battery = 2132017268;
    public static int ccm_low_battery_charging_station = 2132017269;
    public static int ccm_low_battery_wall_box = 2132017270;
    /**
     * The cd_gift_ block spans 2132017271 (0x7f140077) through cd_gift_status_detail_update_time
     * at 2132017304 (0x7f140098). It comes before the cdp_ block because, after the shared 'cd',
     * '_' (0x5f) is lower than 'p' (0x70).
     */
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
    /**
     * The cdp_ entries start at 2132017305 (offset 153, 0x7f140099), directly after the last
     * cd_gift_ value, and end at cdp_waiting, 2132017334. cdp_desc_rnr_fail precedes
     * cdp_desc_rnr_fail_desc, which precedes cdp_desc_rnr_failed, because '_' (0x5f) is lower than
     * 'e' (0x65).
     */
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
    /**
     * celebration_experience_now follows cdp_waiting because 'e' is above 'd' at the second
     * character. It precedes cellphone because 'e' is below 'l' at the fourth. Its value
     * 2132017335 is offset 183, 0x7f1400b7.
     */
    public static int celebration_experience_now = 2132017335;
    public static int cellphone = 2132017336;
    public static int character_counter_content_description = 2132017337;
    public static int character_counter_overflowed_content_description = 2132017338;
    public static int character_counter_pattern = 2132017339;
    /**
     * chargingStationServiceCard (2132017340, 0x7f1400bc) precedes every charging_ name because
     * uppercase 'S' (0x53) is below '_' (0x5f).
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
     * charging_station_ac at 2132017360 (offset 208, 0x7f1400d0) opens a run that ends at
     * charging_station_search_your_destination_hit, 2132017388. charging_station_hpc lands between
     * the filter_ and legend_ entries only because 'h' falls between 'f' and 'l'.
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
    /**
     * chat_image_save_error (2132017389, 0x7f1400ed) comes before chat_image_save_success because
     * 'e' precedes 's'. The error and success IDs are neighbours only by alphabet.
     */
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
    /**
     * clear_text_end_icon_content_description is 2132017400, offset 248 = 0xf8, so its hex form is
     * 0x7f1400f8. It follows check_phone_user_policy because 'l' outranks 'h' at the second
     * character.
     */
    public static int clear_text_end_icon_content_description = 2132017400;
    public static int click_reload = 2132017401;
    public static int click_to_browse = 2132017402;
    public static int click_to_get_code_tip = 2132017403;
    public static int click_to_refresh = 2132017404;
    public static int click_to_switch_image = 2132017405;
    /**
     * The climate_now_ names run from 2132017406 to 2132017414 (0x7f1400fe to 0x7f140106).
     * button_cancel precedes button_start, and the plain toast_sending entry falls last because
     * 't' follows 's'.
     */
    public static int climate_now_button_cancel = 2132017406;
    public static int climate_now_button_start = 2132017407;
    /**
     * This field is 2132017408, which is 0x7f140100: the offset reaches 256 here, so the third hex
     * digit rolls over. Rollovers like this recur every 256 fields and mark no boundary between
     * name groups.
     */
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
    /**
     * code_expired_or_no (2132017419, 0x7f14010b) and code_login follow close_sheet because 'o'
     * (0x6f) outranks 'l' (0x6c) at the second character.
     */
    public static int code_expired_or_no = 2132017419;
    public static int code_login = 2132017420;
    public static int coin_check_rejected = 2132017421;
    public static int coin_checking_content = 2132017422;
    public static int coin_checking_title = 2132017423;
    /**
     * comma_pause and comma_symbol hold 2132017424 (0x7f140110) and 2132017425. They sort by the
     * letter after the shared 'comma_', 'p' before 's'.
     */
    public static int comma_pause = 2132017424;
    public static int comma_symbol = 2132017425;
    /**
     * The common_ names start at 2132017426 (offset 274, 0x7f140112) and end at
     * common_user_insert_fail, 2132017461 (0x7f140135), so the block holds 36 consecutive values.
     */
    public static int common_azure_storage_error = 2132017426;
    public static int common_cosy_service_error = 2132017427;
    public static int common_db_duplicate_key = 2132017428;
    public static int common_db_error = 2132017429;
    public static int common_encrypt_error = 2132017430;
    public static int common_gcdm_feedback_error = 2132017431;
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
    /**
     * The concierge_ block runs from 2132017462 (0x7f140136) at concierge_agree_to_share to
     * concierge_tab at 2132017575 (0x7f1401a7), 114 values. Its sub-prefixes (create, ftu, h5,
     * home, leave_message, order, service, supplier) follow plain character order.
     */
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
    /**
     * concierge_leave_message_content (2132017490, 0x7f140152) is followed by _content_phone and
     * _content_placeholder. 'h' (0x68) is lower than 'l' (0x6c), which puts phone before
     * placeholder.
     */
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
    /**
     * concierge_order_cancel holds 2132017504, offset 352 = 0x160. Its cancel_reason_ variants
     * follow in the order cancel_buy, info_error, other, other_placeholder, service_mismatch, set
     * by character code alone.
     */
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
    public static int concierge_order_note_separator = 2132017531;
    /**
     * The concierge_order_number_ groups sort adult, baby, child, teenager, toddler, each followed
     * by its _age and/or _desc names, so adult is 2132017532 (0x7f14017c) and toddler_desc is
     * 2132017545 (0x7f140189). That is alphabetical, not ordered by age: toddler follows teenager
     * because 'o' beats 'e'.
     */
    public static int concierge_order_number_adult = 2132017532;
    public static int concierge_order_number_adult_desc = 2132017533;
    public static int concierge_order_number_baby = 2132017534;
    public static int concierge_order_number_baby_age = 2132017535;
    public static int concierge_order_number_baby_desc = 2132017536;

    /**
     * String resource IDs.
     */

    public static int concierge_order_number_child = 2132017537;

    /**
     * child_age is 2132017538 (0x7f140182). An _age entry sits between the plain group name and
     * its _desc because 'a' (0x61) is lower than 'd' (0x64).
     */
    public static int concierge_order_number_child_age = 2132017538;

    public static int concierge_order_number_child_desc = 2132017539;

    public static int concierge_order_number_teenager = 2132017540;

    public static int concierge_order_number_teenager_age = 2132017541;

    public static int concierge_order_number_teenager_desc = 2132017542;

    public static int concierge_order_number_toddler = 2132017543;

    public static int concierge_order_number_toddler_age = 2132017544;

    public static int concierge_order_number_toddler_desc = 2132017545;

    /**
     * concierge_order_people_total (2132017546, 0x7f14018a) directly follows the last number_
     * entry. 'p' outranks 'n', so both total fields come after every group field.
     */
    public static int concierge_order_people_total = 2132017546;

    public static int concierge_order_people_total_desc = 2132017547;

    public static int concierge_order_price = 2132017548;

    public static int concierge_order_restaurant_arrive_time = 2132017549;

    public static int concierge_order_restaurant_people = 2132017550;

    public static int concierge_order_restaurant_select = 2132017551;

    public static int concierge_order_restaurant_select_people = 2132017552;

    public static int concierge_order_restaurant_special_note = 2132017553;

    public static int concierge_order_right_empty_title = 2132017554;

    public static int concierge_order_sent_subline = 2132017555;

    public static int concierge_order_service_address = 2132017556;

    public static int concierge_order_service_book_information = 2132017557;

    public static int concierge_order_service_city = 2132017558;

    public static int concierge_order_service_extend = 2132017559;

    public static int concierge_order_service_pickup = 2132017560;

    public static int concierge_order_service_provider = 2132017561;

    public static int concierge_order_service_subline = 2132017562;

    public static int concierge_order_service_title = 2132017563;

    public static int concierge_order_service_view_map = 2132017564;

    public static int concierge_order_success_desc = 2132017565;

    public static int concierge_order_success_go_lists = 2132017566;

    public static int concierge_order_title = 2132017567;

    public static int concierge_order_view_detail = 2132017568;

    public static int concierge_service_apply = 2132017569;

    public static int concierge_service_nav_title = 2132017570;

    public static int concierge_service_remark = 2132017571;

    public static int concierge_service_supplier_info = 2132017572;

    public static int concierge_supplier_info = 2132017573;

    public static int concierge_switch = 2132017574;

    public static int concierge_tab = 2132017575;

    /**
     * confirm is 2132017576, offset 424 (0x7f1401a8), one past concierge_tab. confirm_delete,
     * confirm_delete_account and confirm_delete_profile follow in that order: the bare prefix
     * first, then 'a' before 'p'.
     */
    public static int confirm = 2132017576;

    public static int confirm_delete = 2132017577;

    public static int confirm_delete_account = 2132017578;

    public static int confirm_delete_profile = 2132017579;

    public static int confirm_device_credential_password = 2132017580;

    public static int confirm_to_cancel = 2132017581;

    public static int confirm_to_remove = 2132017582;

    public static int confirm_unbind = 2132017583;

    public static int connect_ur_dealer = 2132017584;

    public static int connect_us = 2132017585;

    public static int connected_term_condition_popup_accept = 2132017586;

    public static int connected_term_condition_popup_cancel = 2132017587;

    public static int connected_term_condition_popup_title = 2132017588;

    public static int connected_terms_condition = 2132017589;

    /**
     * contactTimePicker (2132017590, 0x7f1401b6) precedes contact_number because 'T' (0x54) is
     * lower than '_' (0x5f). Its place among the contact_ entries comes from character codes only.
     */
    public static int contactTimePicker = 2132017590;

    public static int contact_number = 2132017591;

    public static int content_detail_content_error_subtitle = 2132017592;

    public static int content_detail_content_error_title = 2132017593;

    public static int content_detail_empty_description = 2132017594;

    public static int content_detail_empty_title = 2132017595;

    public static int content_detail_open_other_app_popup_cancel_button_title = 2132017596;

    public static int content_detail_open_other_app_popup_confirm_button_title = 2132017597;

    public static int content_detail_open_other_app_popup_description = 2132017598;

    public static int content_detail_open_other_app_popup_title = 2132017599;

    public static int content_event_duration = 2132017600;

    public static int content_event_name = 2132017601;

    public static int content_event_time_title = 2132017602;

    /**
     * content_float_message and content_float_message_layout_update hold 2132017603 and
     * 2132017604. In this ordering a shorter name always precedes a longer name that extends it.
     */
    public static int content_float_message = 2132017603;

    public static int content_float_message_layout_update = 2132017604;

    public static int content_location = 2132017605;

    public static int content_member_title = 2132017606;

    public static int content_not_exist = 2132017607;

    public static int content_price = 2132017608;

    public static int content_price_free = 2132017609;

    public static int content_price_need = 2132017610;

    public static int content_price_start = 2132017611;

    public static int content_search_empty_description = 2132017612;

    public static int content_search_empty_title = 2132017613;

    public static int content_search_history_clear_cancel = 2132017614;

    public static int content_search_history_clear_confirm = 2132017615;

    public static int content_search_history_clear_description = 2132017616;

    public static int content_search_history_clear_title = 2132017617;

    public static int content_search_history_title = 2132017618;

    public static int content_search_input_empty = 2132017619;

    public static int content_search_input_maximum_characters = 2132017620;

    public static int content_search_placeholder = 2132017621;

    public static int count_over_limit = 2132017622;

    /**
     * coverImage (2132017623, offset 471 = 0x1d7) comes before cover_image_is_not_own because
     * uppercase 'I' (0x49) is lower than '_'.
     */
    public static int coverImage = 2132017623;

    public static int cover_image_is_not_own = 2132017624;

    public static int crop_image_menu_crop = 2132017625;

    public static int current_account_registered = 2132017626;

    public static int current_no_recommend_content = 2132017627;

    /**
     * date_friday through date_wednesday take 2132017628 (0x7f1401dc) to 2132017634 (0x7f1401e2)
     * in alphabetical order: friday, monday, saturday, sunday, thursday, tuesday, wednesday.
     * Adding a weekday number to date_friday does not reach the matching day.
     */
    public static int date_friday = 2132017628;

    public static int date_monday = 2132017629;

    public static int date_saturday = 2132017630;

    public static int date_sunday = 2132017631;

    public static int date_thursday = 2132017632;

    public static int date_tuesday = 2132017633;

    public static int date_wednesday = 2132017634;

    public static int dealer_all = 2132017635;

    public static int dealer_empty = 2132017636;

    public static int dealer_name = 2132017637;

    public static int dealer_owner_ship = 2132017638;

    /**
     * dealer_result_count (2132017639, 0x7f1401e7) is one below dealer_result_count_one. They are
     * separate fields and are adjacent only because one name extends the other.
     */
    public static int dealer_result_count = 2132017639;

    public static int dealer_result_count_one = 2132017640;

    public static int dealer_search_hint = 2132017641;

    public static int dealer_segment_os = 2132017642;

    public static int dealer_segment_showroom = 2132017643;

    public static int dealer_showroom = 2132017644;

    /**
     * default_error_message (2132017645, 0x7f1401ed) and default_error_msg (2132017646) are
     * distinct IDs despite their similar names. After the shared 'm', 'e' (0x65) before 's' (0x73)
     * decides their order.
     */
    public static int default_error_message = 2132017645;

    public static int default_error_msg = 2132017646;

    public static int default_popup_window_title = 2132017647;

    public static int default_user_privacy_title = 2132017648;

    public static int default_user_protocol_title = 2132017649;

    public static int default_web_client_id = 2132017650;

    public static int define_leonids = 2132017651;

    public static int delete_account_back = 2132017652;

    public static int delete_account_call_phone = 2132017653;

    public static int delete_account_confirm = 2132017654;

    public static int delete_account_detail_section1 = 2132017655;

    public static int delete_account_dialog_content = 2132017656;

    public static int delete_avatar = 2132017657;

    public static int delete_avatar_error = 2132017658;

    /**
     * delivery_information_button_submit starts the delivery_information_ run at 2132017659
     * (0x7f1401fb). Five fields on, delivery_information_customer_name reaches 2132017664, exactly
     * 0x7f140200, where the offset passes 512.
     */
    public static int delivery_information_button_submit = 2132017659;

    public static int delivery_information_customer_address = 2132017660;

    public static int delivery_information_customer_address_hint = 2132017661;

    public static int delivery_information_customer_area = 2132017662;

    public static int delivery_information_customer_hint = 2132017663;

    public static int delivery_information_customer_name = 2132017664;

    public static int delivery_information_customer_phone = 2132017665;

    public static int delivery_information_customer_remark = 2132017666;

    public static int delivery_information_customer_remark_hint = 2132017667;

    public static int delivery_information_gift_desc = 2132017668;

    public static int delivery_information_gift_name = 2132017669;

    public static int delivery_information_gift_number = 2132017670;

    public static int delivery_information_remark_words_number = 2132017671;

    public static int delivery_information_title = 2132017672;

    public static int delivery_tooltip_desc = 2132017673;

    /**
     * departure_plan is 2132017674 (0x7f14020a), and every departure_plan_ name follows it because
     * the bare prefix is shorter. The rr45_departure_plan_ names further on form a separate run
     * with unrelated values.
     */
    public static int departure_plan = 2132017674;

    public static int departure_plan_feature_desc = 2132017675;

    /**
     * The departure_plan_format_date_ entries sort friday (2132017676, 0x7f14020c), monday,
     * saturday, separator, sunday, thursday, tuesday, wednesday. Adding a day number to the friday
     * field therefore lands on the wrong day, and in some cases on the separator.
     */
    public static int departure_plan_format_date_friday = 2132017676;

    public static int departure_plan_format_date_monday = 2132017677;

    public static int departure_plan_format_date_saturday = 2132017678;

    /**
     * separator (2132017679, offset 527 = 0x20f) sits between saturday and sunday: after 's', 'e'
     * (0x65) is higher than 'a' (0x61) and lower than 'u' (0x75). Nothing in the value marks it as
     * different from the day entries around it.
     */
    public static int departure_plan_format_date_separator = 2132017679;

    public static int departure_plan_format_date_sunday = 2132017680;

    public static int departure_plan_format_date_thursday = 2132017681;

    public static int departure_plan_format_date_tuesday = 2132017682;

    public static int departure_plan_format_date_wednesday = 2132017683;

    public static int departure_plan_one_off = 2132017684;

    public static int departure_plan_one_off_today = 2132017685;

    public static int departure_plan_one_off_tomorrow = 2132017686;

    public static int departure_plan_reminder_description = 2132017687;

    public static int departure_plan_reminder_headline = 2132017688;

    /**
     * The reminder items pair up as item1_desc, item1_title, item2_desc and so on, from 2132017689
     * (0x7f140219) to item4_title at 2132017696. desc precedes title inside each pair, so
     * itemN_title equals itemN_desc plus one only because of this sorting.
     */
    public static int departure_plan_reminder_item1_desc = 2132017689;

    public static int departure_plan_reminder_item1_title = 2132017690;

    public static int departure_plan_reminder_item2_desc = 2132017691;

    public static int departure_plan_reminder_item2_title = 2132017692;

    public static int departure_plan_reminder_item3_desc = 2132017693;

    public static int departure_plan_reminder_item3_title = 2132017694;

    public static int departure_plan_reminder_item4_desc = 2132017695;

    public static int departure_plan_reminder_item4_title = 2132017696;

    public static int departure_plan_reminder_title = 2132017697;

    public static int departure_plan_setting_now = 2132017698;

    public static int departure_plan_setting_one_off_plan = 2132017699;

    public static int departure_plan_setting_one_off_tips = 2132017700;

    public static int departure_plan_setting_weekly_plan = 2132017701;

    public static int departure_plan_toast_send_success = 2132017702;

    public static int departure_plan_weekly = 2132017703;

    public static int departure_plan_weekly_date_everyday = 2132017704;

    public static int departure_plan_weekly_desc1 = 2132017705;

    public static int departure_plan_weekly_desc2 = 2132017706;

    public static int describe_your_hobby = 2132017707;

    public static int dest_title = 2132017708;

    public static int detail_contact = 2132017709;

    public static int device_emulator_message = 2132017710;

    public static int device_rooted_message = 2132017711;

    public static int device_rooted_title = 2132017712;

    public static int dialog_order_contact_hit_confirm = 2132017713;

    public static int dialog_order_contact_phone_hit = 2132017714;

    public static int dialog_select_photo_from_album = 2132017715;

    public static int digital_brochure = 2132017716;

    public static int digital_brochure_exterior = 2132017717;

    public static int digital_brochure_interior = 2132017718;

    public static int done = 2132017719;

    public static int dropdown_menu = 2132017720;

    /**
     * easy_charge_ opens at 2132017721, offset 569 (0x7f140239). easy_charge_switch_off comes
     * before easy_charge_switch_on, and both come before easy_charge_switch_will_off_*, because
     * 'o' (0x6f) is below 'w' (0x77).
     */
    public static int easy_charge_cdp_not_activated_desc = 2132017721;

    public static int easy_charge_empty_vehicle_desc_full = 2132017722;

    public static int easy_charge_empty_vehicle_desc_link = 2132017723;

    public static int easy_charge_need_cdp = 2132017724;

    public static int easy_charge_status_invalid_prompt = 2132017725;

    public static int easy_charge_switch_off = 2132017726;

    public static int easy_charge_switch_on = 2132017727;

    public static int easy_charge_switch_will_off_confirm_button = 2132017728;

    public static int easy_charge_switch_will_off_title = 2132017729;

    public static int easy_charge_timeslot_charge_closed_dialog_confirm_btn = 2132017730;

    public static int easy_charge_timeslot_charge_closed_dialog_title = 2132017731;

    public static int easy_charge_title = 2132017732;

    public static int easy_charge_top_description = 2132017733;

    public static int easy_charge_unknown_model_name = 2132017734;

    /**
     * ecall_contact_mobile (2132017735, 0x7f140247) begins the ecall_ run. The numbered hints such
     * as family_name_hint1 and family_name_hint2 differ by one only because their names differ in
     * the last digit alone.
     */
    public static int ecall_contact_mobile = 2132017735;

    public static int ecall_contact_name = 2132017736;

    public static int ecall_contact_title = 2132017737;

    public static int ecall_contact_updated_success = 2132017738;

    public static int ecall_family_name_hint1 = 2132017739;

    public static int ecall_family_name_hint2 = 2132017740;

    public static int ecall_given_name_hint1 = 2132017741;

    public static int ecall_given_name_hint2 = 2132017742;

    public static int ecall_mobile_number_hint = 2132017743;

    public static int ecall_relationship = 2132017744;

    /**
     * ecall_relationship_brother through ecall_relationship_spouse occupy 2132017745 (0x7f140251)
     * to 2132017756 (0x7f14025c), twelve values in alphabetical order. ecall_relationship itself,
     * one lower, is a separate field, not the head of an indexed array.
     */
    public static int ecall_relationship_brother = 2132017745;

    public static int ecall_relationship_daughter = 2132017746;

    public static int ecall_relationship_employee = 2132017747;

    public static int ecall_relationship_father = 2132017748;

    public static int ecall_relationship_fiance = 2132017749;

    public static int ecall_relationship_friend = 2132017750;

    public static int ecall_relationship_mother = 2132017751;

    public static int ecall_relationship_other = 2132017752;

    public static int ecall_relationship_relative = 2132017753;

    public static int ecall_relationship_sister = 2132017754;

    public static int ecall_relationship_son = 2132017755;

    public static int ecall_relationship_spouse = 2132017756;

    public static int ecall_tips_invalid_mobile = 2132017757;

    public static int empty_address = 2132017758;

    /**
     * The err_base_ names span 2132017759 (0x7f14025f) to 2132017771 (0x7f14026b), thirteen
     * values. The err_login_ names follow from 2132017772 because 'b' precedes 'l'.
     */
    public static int err_base_azure_storage_abnormal = 2132017759;

    public static int err_base_cosy_abnormal = 2132017760;

    public static int err_base_gcdm = 2132017761;

    public static int err_base_miss_user_id = 2132017762;

    public static int err_base_modify_profile_failed = 2132017763;

    public static int err_base_modify_user_id_failed = 2132017764;

    public static int err_base_parameter_missing = 2132017765;

    public static int err_base_salesforce_abnormal = 2132017766;

    public static int err_base_server = 2132017767;

    public static int err_base_user_create_failed = 2132017768;

    public static int err_base_user_deleting = 2132017769;

    public static int err_base_user_not_existed = 2132017770;

    public static int err_base_user_service_abnormal = 2132017771;

    /**
     * err_login_ runs from 2132017772 (0x7f14026c) to err_login_verify_code_wrong at 2132017787
     * (0x7f14027b). err_login_sms_more_than_times precedes err_login_sms_request_frequent because
     * 'm' is below 'r'.
     */
    public static int err_login_account_expire = 2132017772;

    public static int err_login_account_locked = 2132017773;

    public static int err_login_active_error_more_than_times = 2132017774;

    public static int err_login_password_format_error = 2132017775;

    public static int err_login_password_in_history = 2132017776;

    public static int err_login_password_wrong = 2132017777;

    public static int err_login_reset_password_more_than_times = 2132017778;

    public static int err_login_sms_more_than_times = 2132017779;

    public static int err_login_sms_request_frequent = 2132017780;

    public static int err_login_token_delete_failed = 2132017781;

    public static int err_login_token_invalid = 2132017782;

    public static int err_login_token_refresh_failed = 2132017783;

    public static int err_login_user_exists = 2132017784;

    public static int err_login_verify_code_expired = 2132017785;

    public static int err_login_verify_code_is_empty = 2132017786;

    public static int err_login_verify_code_wrong = 2132017787;

    /**
     * error_a11y_label (2132017788, 0x7f14027c) follows every err_login_ name because, after
     * 'err', '_' (0x5f) is lower than 'o' (0x6f).
     */
    public static int error_a11y_label = 2132017788;

    public static int error_icon_content_description = 2132017789;

    /**
     * The event_ prefix covers 2132017790 (0x7f14027e) here through event_title at 2132017894
     * (0x7f1402e6), 105 values. Its subgroups run activity, album, click, detail, image, info,
     * invitation, list, my, personal, register, registration, save, tab, tag, title; register
     * precedes registration because 'e' is below 'r'.
     */
    public static int event_activity_info_address = 2132017790;

    public static int event_activity_info_city = 2132017791;

    public static int event_activity_info_require = 2132017792;

    public static int event_activity_info_time = 2132017793;

    public static int event_activity_type_all = 2132017794;

    public static int event_album_download_fail = 2132017795;

    public static int event_album_download_success = 2132017796;

    public static int event_album_list_no_data = 2132017797;

    public static int event_click_fail_button = 2132017798;

    public static int event_click_fail_finish_desc = 2132017799;

    public static int event_click_fail_finish_title = 2132017800;

    public static int event_click_fail_register_desc = 2132017801;

    public static int event_click_fail_register_full_desc = 2132017802;

    public static int event_click_fail_register_full_title = 2132017803;

    public static int event_click_fail_register_title = 2132017804;

    public static int event_click_fail_submit_desc = 2132017805;

    public static int event_click_fail_submit_title = 2132017806;

    public static int event_detail_btn_completed = 2132017807;

    public static int event_detail_btn_finished = 2132017808;

    public static int event_detail_btn_not_start = 2132017809;

    public static int event_detail_btn_not_start_desc = 2132017810;

    public static int event_detail_btn_on_going = 2132017811;

    public static int event_detail_btn_registered = 2132017812;

    public static int event_detail_btn_registration_full = 2132017813;

    public static int event_detail_btn_submit = 2132017814;

    public static int event_detail_content_error_title = 2132017815;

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

    /**
     * gender_female (2132017835, 0x7f1402ab) sits directly before gender_male because 'f' is below
     * 'm'. Code that maps a gender value to an ID has to pick the field by name, since any offset
     * rule rests only on this letter order.
     */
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
     * event_registration_caesura (2132017844, 0x7f1402b4) starts the event_registration_ run. The
     * run is ordered by suffix letters, so caesura, cancel, clause, confirm and contact come
     * first.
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
     * execute_lucky_draw_failed_dialog_desc (2132017895, 0x7f1402e7) follows event_title because,
     * after 'e', 'x' (0x78) outranks 'v' (0x76). The lucky_draw_ names are far from it, starting
     * at 0x7f140570, because their prefix begins with 'l'.
     */
    public static int execute_lucky_draw_failed_dialog_desc = 2132017895;

    public static int execute_lucky_draw_failed_dialog_ok_button = 2132017896;

    public static int execute_lucky_draw_failed_dialog_title = 2132017897;

    /**
     * The exo_controls_ fields hold 2132017898 (0x7f1402ea) to 2132017923. fullscreen_enter
     * precedes fullscreen_exit ('n' before 'x'), and repeat_all, repeat_off and repeat_one follow
     * the same letter rule.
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

    /**
     * exo_controls_shuffle_on_description is 2132017920, exactly 0x7f140300, so the offset passes
     * 768 here.
     */
    public static int exo_controls_shuffle_on_description = 2132017920;

    public static int exo_controls_stop_description = 2132017921;

    public static int exo_controls_time_placeholder = 2132017922;

    public static int exo_controls_vr_description = 2132017923;

    /**
     * exo_download_ spans 2132017924 (0x7f140304) to exo_download_removing at 2132017932. paused
     * comes first as the shorter name, then paused_for_network before paused_for_wifi because 'n'
     * is below 'w'.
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

    public static int exo_item_list = 2132017933;

    /**
     * exo_track_bitrate (2132017934, 0x7f14030e) opens the exo_track_ names. They continue past
     * the comment break without a gap and end at exo_track_unknown_name, 2132017949.
     */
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

    /**
     * exo_track_stereo is 2132017944, offset 792 (0x318). exo_track_surround after it is
     * 2132017945, so the run carries straight through the comment block between them.
     */
    public static int exo_track_stereo = 2132017944;

    /**
     * Integer string resource IDs for the UI strings from the exo track labels through the
     * homepage event tags.
     */
    public static int exo_track_surround = 2132017945;
    /**
     * surround_5_point_1 (2132017946) precedes surround_7_point_1 (2132017947) because '5' (0x35)
     * is below '7' (0x37). Plain exo_track_surround, one lower, comes before both as the shorter
     * name.
     */
    public static int exo_track_surround_5_point_1 = 2132017946;
    public static int exo_track_surround_7_point_1 = 2132017947;
    public static int exo_track_unknown = 2132017948;
    public static int exo_track_unknown_name = 2132017949;
    /**
     * expand_text_view_extend (2132017950, 0x7f14031e) and expand_text_view_pickup (2132017951)
     * are consecutive. The rr_expand_text_view_ pair further on has the same suffixes but
     * different IDs, 0x7f140877 and 0x7f140878.
     */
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
    /**
     * feedback_campaign_title opens the feedback_ run at 2132017964 (offset 812, 0x7f14032c).
     * feedback_detail_ and feedback_exit_popup_ follow in letter order.
     */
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
    /**
     * feedback_submit (2132017974) precedes the feedback_sumit_ names because 'b' (0x62) is below
     * 'm' (0x6d) at the third letter of the word after feedback_.
     */
    public static int feedback_submit = 2132017974;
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
    /**
     * fingerprint_dialog_icon_description (2132017985, 0x7f140341) starts the fingerprint_ names.
     * The fingerprint_error_ entries are ordered by the word after error_, with hw_not_available
     * before hw_not_present because 'a' is below 'p'.
     */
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
    public static int firebase_database_url = 2132017995;
    public static int forget_password = 2132017996;
    /**
     * format_code_timer is 2132017997 (0x7f14034d). Three fields later, format_date_this_year
     * lands on 2132018000; the round decimal figure means nothing, and its hex form is 0x7f140350.
     */
    public static int format_code_timer = 2132017997;
    public static int format_date_data = 2132017998;
    public static int format_date_other_year = 2132017999;
    public static int format_date_this_year = 2132018000;
    public static int format_date_year_month = 2132018001;
    public static int format_phone_tip = 2132018002;
    /**
     * free_benefit_ is a 118-value block, from 2132018003 (0x7f140353) here to
     * free_benefit_select_store_title at 2132018120 (0x7f1403c8). Its subgroups run booking,
     * city_filter, detail, list, order_detail, order_status, select_store in letter order.
     */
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
    /**
     * free_benefit_list_action_book_now is 2132018084 (0x7f1403a4). claim_ended precedes
     * claim_ended_short and claim_now, because the shorter name comes first and 'e' is below 'n'.
     */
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
    /**
     * from_gallery (2132018121, 0x7f1403c9) sits after the free_benefit_ block because 'r'
     * outranks 'e' at the third letter. gallery is a separate field, much later at 2132018184.
     */
    public static int from_gallery = 2132018121;
    public static int ftu_policy_content_paragraph_1 = 2132018122;
    public static int ftu_policy_content_paragraph_2 = 2132018123;
    public static int ftu_policy_content_paragraph_3 = 2132018124;
    public static int ftu_policy_title = 2132018125;
    /**
     * future_collection is 2132018126 (0x7f1403ce), and all future_collection_ names follow it
     * through future_collection_reference_id_desc at 2132018183 (0x7f140407).
     */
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
    /**
     * future_collection_order_ordered_title is 2132018176, which is 0x7f140400, the point where
     * the offset passes 1024.
     */
    public static int future_collection_order_ordered_title = 2132018176;
    public static int future_collection_ordered_confirmed_desc = 2132018177;
    public static int future_collection_ordered_unknown_desc = 2132018178;
    public static int future_collection_production_date = 2132018179;
    public static int future_collection_production_date_desc = 2132018180;
    public static int future_collection_ready_order_card_consult = 2132018181;
    public static int future_collection_reference_id = 2132018182;
    public static int future_collection_reference_id_desc = 2132018183;
    public static int gallery = 2132018184;
    /**
     * The garage_ fields span 2132018185 (0x7f140409) through garage_vin at 2132018250
     * (0x7f14044a), 66 values.
     */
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
    /**
     * garage_remove_reason_other comes before garage_remove_reason_other_desc, then resell_dealer,
     * resell_other and select. Shorter names and lower letters come first, giving 2132018225 to
     * 2132018229.
     */
    public static int garage_remove_reason_other = 2132018225;
    public static int garage_remove_reason_other_desc = 2132018226;
    public static int garage_remove_reason_resell_dealer = 2132018227;
    public static int garage_remove_reason_resell_other = 2132018228;
    public static int garage_remove_reason_select = 2132018229;
    public static int garage_save_cover_fail = 2132018230;
    public static int garage_save_cover_success = 2132018231;
    /**
     * garage_set_cover_button_title (2132018232) opens the set_cover_ group. The crop_ entries
     * come next ('c' after 'b'), then delete, dialog_title, save, select_vehicle and upload.
     */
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
     * gcm_defaultSenderId (2132018251, 0x7f14044b) follows garage_vin because 'c' (0x63) is above
     * 'a' (0x61) at the second character. Its camel-case tail has no effect on where it sorts
     * relative to garage_.
     */
    public static int gcm_defaultSenderId = 2132018251;
    public static int gender_man = 2132018252;
    public static int gender_women = 2132018253;
    public static int generic_error_no_device_credential = 2132018254;
    public static int generic_error_no_keyguard = 2132018255;
    public static int generic_error_user_canceled = 2132018256;
    public static int get_invite_code = 2132018257;
    public static int go_to_setting = 2132018258;
    public static int google_api_key = 2132018259;
    public static int google_app_id = 2132018260;
    public static int google_crash_reporting_api_key = 2132018261;
    public static int google_storage_bucket = 2132018262;
    /**
     * healthStatus (2132018263, 0x7f140457) comes before health_condition_detail_title because 'S'
     * (0x53) is below '_' (0x5f).
     */
    public static int healthStatus = 2132018263;
    public static int health_condition_detail_title = 2132018264;
    public static int hide_bottom_view_on_scroll_behavior = 2132018265;
    public static int hint_confirm_contact_number = 2132018266;
    public static int hint_firstname = 2132018267;
    public static int hint_lastname = 2132018268;
    /**
     * The hms_ entries run from 2132018269 (0x7f14045d) to hms_update_title at 2132018295
     * (0x7f140477). hms_download_failure, hms_download_no_space and hms_download_retry come before
     * hms_downloading because '_' is below 'i'.
     */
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
    /**
     * The hobby_ options hold 2132018296 (0x7f140478) to 2132018301 in letter order, charity
     * through travel. They are six separate fields, not an array, so code that lists them must
     * name each one.
     */
    public static int hobby_charity = 2132018296;
    public static int hobby_fashion = 2132018297;
    public static int hobby_fitness = 2132018298;
    public static int hobby_humanity_and_art = 2132018299;
    public static int hobby_technology = 2132018300;
    public static int hobby_travel = 2132018301;
    public static int home_tab = 2132018302;
    /**
     * homepage_ starts at 2132018303 (0x7f14047f). Its event_tag_ entries run completed, finished,
     * not_start, on_going and registered, then continue after the comment break in hex without
     * skipping a value.
     */
    public static int homepage_campaign_album_title = 2132018303;
    public static int homepage_campaign_default_desc = 2132018304;
    public static int homepage_campaign_default_headline = 2132018305;
    public static int homepage_campaign_gift_title = 2132018306;
    public static int homepage_campaign_lucky_draw_title = 2132018307;
    public static int homepage_campaign_view_more = 2132018308;
    public static int homepage_event_tag_completed = 2132018309;
    public static int homepage_event_tag_finished = 2132018310;
    public static int homepage_event_tag_not_start = 2132018311;
    public static int homepage_event_tag_on_going = 2132018312;
    public static int homepage_event_tag_registered = 2132018313;

    // Excerpt from a larger class. This part declares public static int constants that hold string resource identifiers.
    public static int homepage_event_tag_registration_full = 0x7f14048a;
    /**
     * homepage_event_tag_submit is 0x7f14048b, which is 2132018315 in decimal, one above
     * homepage_event_tag_registration_full (0x7f14048a = 2132018314). From here the values are
     * written in hex, but an int from either notation compares equal with ==.
     */
    public static int homepage_event_tag_submit = 0x7f14048b;
    public static int homepage_explore_extra = 0x7f14048c;
    public static int homepage_explore_more = 0x7f14048d;
    public static int homepage_feedback_dislike = 0x7f14048e;
    public static int homepage_feedback_like = 0x7f14048f;
    public static int homepage_feedback_thumb_down_success = 0x7f140490;
    public static int homepage_feedback_thumb_submit_fail = 0x7f140491;
    public static int homepage_feedback_thumb_up_success = 0x7f140492;
    public static int homepage_my_privacy = 0x7f140493;
    public static int homepage_to_main = 0x7f140494;
    public static int homepage_type_activity = 0x7f140495;
    public static int homepage_type_bespoke = 0x7f140496;
    public static int homepage_type_inspiration = 0x7f140497;
    /**
     * i_agree is 0x7f140498, or 2132018328. It precedes i_agree_with_terms_and_conditions_prefix
     * as the shorter name, and the i_ entries all precede icChatMore because '_' (0x5f) is lower
     * than 'c' (0x63).
     */
    public static int i_agree = 0x7f140498;
    public static int i_agree_with_terms_and_conditions_prefix = 0x7f140499;
    public static int i_ftu_agree = 0x7f14049a;
    public static int i_see = 0x7f14049b;
    /**
     * icChatMore (0x7f14049c = 2132018332) and icChevronLeft (0x7f14049d) are ordered by 'a'
     * versus 'e' after 'Ch'. Both precede ic_flip_24 because uppercase 'C' (0x43) is below '_'.
     */
    public static int icChatMore = 0x7f14049c;
    public static int icChevronLeft = 0x7f14049d;
    /**
     * ic_flip_24 (0x7f14049e = 2132018334) comes before ic_flip_24_horizontally and
     * ic_flip_24_vertically. The rotate entries follow at 0x7f1404a1 and 0x7f1404a2, left before
     * right.
     */
    public static int ic_flip_24 = 0x7f14049e;
    public static int ic_flip_24_horizontally = 0x7f14049f;
    public static int ic_flip_24_vertically = 0x7f1404a0;
    public static int ic_rotate_left_24 = 0x7f1404a1;
    public static int ic_rotate_right_24 = 0x7f1404a2;
    public static int icon_content_description = 0x7f1404a3;
    /**
     * imageQA is 0x7f1404a4 (2132018340), one below image_exist, because uppercase 'Q' (0x51) is
     * lower than '_'.
     */
    public static int imageQA = 0x7f1404a4;
    public static int image_exist = 0x7f1404a5;
    public static int in_progress = 0x7f1404a6;
    public static int indeterminate = 0x7f1404a7;
    public static int invitation_activated = 0x7f1404a8;
    public static int invitation_expired = 0x7f1404a9;
    public static int invitation_rejected = 0x7f1404aa;
    public static int invitation_withdrew = 0x7f1404ab;
    public static int item_view_role_description = 0x7f1404ac;
    /**
     * ivHeaderRight (0x7f1404ad = 2132018349) follows item_view_role_description because 'v'
     * outranks 't' at the second letter.
     */
    public static int ivHeaderRight = 0x7f1404ad;
    public static int joint_invite_delete = 0x7f1404ae;
    public static int joint_invitee_open = 0x7f1404af;
    public static int language_accept_locale = 0x7f1404b0;
    public static int language_cms_locale = 0x7f1404b1;
    /**
     * The ten library_leonids_ fields occupy 0x7f1404b2 (2132018354) to 0x7f1404bb (2132018363).
     * Their camel-case suffixes sort by character code: author before authorWebsite, and
     * libraryWebsite before licenseId because 'b' is below 'c'.
     */
    public static int library_leonids_author = 0x7f1404b2;
    public static int library_leonids_authorWebsite = 0x7f1404b3;
    public static int library_leonids_classPath = 0x7f1404b4;
    public static int library_leonids_isOpenSource = 0x7f1404b5;
    public static int library_leonids_libraryDescription = 0x7f1404b6;
    public static int library_leonids_libraryName = 0x7f1404b7;
    public static int library_leonids_libraryVersion = 0x7f1404b8;
    public static int library_leonids_libraryWebsite = 0x7f1404b9;
    public static int library_leonids_licenseId = 0x7f1404ba;
    public static int library_leonids_repositoryLink = 0x7f1404bb;
    /**
     * like is 0x7f1404bc, 2132018364, directly after the last library_leonids_ entry, because 'k'
     * (0x6b) is above 'b' (0x62) at the third letter.
     */
    public static int like = 0x7f1404bc;
    /**
     * lmm_ runs from 0x7f1404bd (2132018365) here to
     * lmm_vehicle_telematic_detail_receive_invitation_button at 0x7f14053f (2132018495), 131
     * values. Its add_co_user_, fail_to_create_, invitation_, invite_, mapping_alert_ and
     * user_management_ groups follow letter order.
     */
    public static int lmm_add_co_user_choose_region_pop_confirm = 0x7f1404bd;
    public static int lmm_add_co_user_description = 0x7f1404be;
    public static int lmm_add_co_user_model_name = 0x7f1404bf;
    public static int lmm_add_co_user_phone_number = 0x7f1404c0;
    public static int lmm_add_co_user_phone_number_format_error = 0x7f1404c1;
    public static int lmm_add_co_user_phone_number_placeholder = 0x7f1404c2;
    public static int lmm_add_co_user_pop_cancel_button = 0x7f1404c3;
    public static int lmm_add_co_user_pop_description = 0x7f1404c4;
    public static int lmm_add_co_user_pop_send_invitation_button = 0x7f1404c5;
    public static int lmm_add_co_user_pop_title = 0x7f1404c6;
    public static int lmm_add_co_user_send_invitation_button = 0x7f1404c7;
    public static int lmm_add_co_user_vin = 0x7f1404c8;
    public static int lmm_fail_to_create_co_user_button = 0x7f1404c9;
    public static int lmm_fail_to_create_co_user_content = 0x7f1404ca;
    public static int lmm_fail_to_create_co_user_number_limit_content = 0x7f1404cb;
    public static int lmm_fail_to_create_co_user_ok_button = 0x7f1404cc;
    public static int lmm_fail_to_create_co_user_operation_vehicle_content = 0x7f1404cd;
    public static int lmm_fail_to_create_co_user_title = 0x7f1404ce;
    public static int lmm_format_date_full_year = 0x7f1404cf;
    public static int lmm_garage_receive_invitation = 0x7f1404d0;
    public static int lmm_invitation_bottom_ok_button = 0x7f1404d1;
    public static int lmm_invitation_content = 0x7f1404d2;
    public static int lmm_invitation_expired_content = 0x7f1404d3;
    public static int lmm_invitation_expired_title = 0x7f1404d4;
    /**
     * lmm_invitation_history_ begins at 0x7f1404d5 (2132018389). Its filter_ entries sort
     * activated, all, expired, rejected, withdrawn, and its invitation_ entries sort accepted,
     * deleted, expired, rejected, withdrawn.
     */
    public static int lmm_invitation_history_account_invalid = 0x7f1404d5;
    public static int lmm_invitation_history_empty_page_description = 0x7f1404d6;
    public static int lmm_invitation_history_empty_page_title = 0x7f1404d7;
    public static int lmm_invitation_history_filter_activated = 0x7f1404d8;
    public static int lmm_invitation_history_filter_all = 0x7f1404d9;
    public static int lmm_invitation_history_filter_expired = 0x7f1404da;
    public static int lmm_invitation_history_filter_rejected = 0x7f1404db;
    public static int lmm_invitation_history_filter_withdrawn = 0x7f1404dc;
    public static int lmm_invitation_history_invitation_accepted = 0x7f1404dd;
    public static int lmm_invitation_history_invitation_deleted = 0x7f1404de;
    public static int lmm_invitation_history_invitation_expired = 0x7f1404df;
    public static int lmm_invitation_history_invitation_rejected = 0x7f1404e0;
    public static int lmm_invitation_history_invitation_withdrawn = 0x7f1404e1;
    public static int lmm_invitation_history_invite_again = 0x7f1404e2;
    public static int lmm_invitation_history_invite_again_button = 0x7f1404e3;
    public static int lmm_invitation_history_navigation_title = 0x7f1404e4;
    public static int lmm_invitation_history_page_error_role_exception_description = 0x7f1404e5;
    public static int lmm_invitation_history_page_error_role_exception_title = 0x7f1404e6;
    public static int lmm_invitation_history_record_limit = 0x7f1404e7;
    public static int lmm_invitation_history_unknown_user = 0x7f1404e8;
    public static int lmm_invitation_invalid_content = 0x7f1404e9;
    public static int lmm_invitation_invalid_title = 0x7f1404ea;
    public static int lmm_invitation_no_invitation_content = 0x7f1404eb;
    public static int lmm_invitation_no_invitation_title = 0x7f1404ec;
    public static int lmm_invitation_reject_alert_cancel = 0x7f1404ed;
    public static int lmm_invitation_reject_alert_content = 0x7f1404ee;
    public static int lmm_invitation_reject_alert_reject = 0x7f1404ef;
    public static int lmm_invitation_reject_alert_title = 0x7f1404f0;
    public static int lmm_invitation_reject_content = 0x7f1404f1;
    public static int lmm_invitation_reject_title = 0x7f1404f2;
    public static int lmm_invitation_tcpp_accept = 0x7f1404f3;
    public static int lmm_invitation_tcpp_period = 0x7f1404f4;
    public static int lmm_invitation_tcpp_prefix = 0x7f1404f5;
    public static int lmm_invitation_tcpp_reject = 0x7f1404f6;
    public static int lmm_invitation_title = 0x7f1404f7;
    public static int lmm_invitation_vin = 0x7f1404f8;
    public static int lmm_invitation_withdraw_content = 0x7f1404f9;
    public static int lmm_invitation_withdraw_title = 0x7f1404fa;
    public static int lmm_invite_co_user_title = 0x7f1404fb;
    public static int lmm_invite_exceed_limit_sheet_button = 0x7f1404fc;
    public static int lmm_invite_exceed_limit_sheet_content = 0x7f1404fd;
    public static int lmm_invite_exceed_limit_sheet_title = 0x7f1404fe;
    public static int lmm_invite_main_user_sheet_button = 0x7f1404ff;
    /**
     * lmm_invite_main_user_sheet_content is 0x7f140500 (2132018432), where the offset passes 1280.
     */
    public static int lmm_invite_main_user_sheet_content = 0x7f140500;
    public static int lmm_left_book_sign = 0x7f140501;
    /**
     * The lmm_mapping_alert_ entries start at 0x7f140502 (2132018434). Each alert kind
     * (id_not_match, not_own, removal_in_process, usage_restricted, wrong) keeps its own entries
     * together because they share the longer prefix.
     */
    public static int lmm_mapping_alert_id_not_match_content = 0x7f140502;
    public static int lmm_mapping_alert_id_not_match_log_out = 0x7f140503;
    public static int lmm_mapping_alert_id_not_match_title = 0x7f140504;
    public static int lmm_mapping_alert_not_own_content = 0x7f140505;
    public static int lmm_mapping_alert_not_own_find_dealer = 0x7f140506;
    public static int lmm_mapping_alert_not_own_title = 0x7f140507;
    public static int lmm_mapping_alert_removal_in_process_content = 0x7f140508;
    public static int lmm_mapping_alert_removal_in_process_ok = 0x7f140509;
    public static int lmm_mapping_alert_removal_in_process_title = 0x7f14050a;
    public static int lmm_mapping_alert_usage_restricted_call_us = 0x7f14050b;
    public static int lmm_mapping_alert_usage_restricted_content = 0x7f14050c;
    public static int lmm_mapping_alert_usage_restricted_title = 0x7f14050d;
    public static int lmm_mapping_alert_wrong_call_us = 0x7f14050e;
    public static int lmm_mapping_alert_wrong_content = 0x7f14050f;
    public static int lmm_mapping_alert_wrong_title = 0x7f140510;
    public static int lmm_removal_co_user_cancel_button = 0x7f140511;
    public static int lmm_removal_co_user_confirm_button = 0x7f140512;
    public static int lmm_removal_co_user_description = 0x7f140513;
    public static int lmm_removal_co_user_title = 0x7f140514;
    public static int lmm_right_book_sign = 0x7f140515;
    public static int lmm_send_invitation_failed_sheet_title = 0x7f140516;
    public static int lmm_send_invitation_general_failed_button = 0x7f140517;
    public static int lmm_send_invitation_general_failed_content = 0x7f140518;
    public static int lmm_send_invitation_general_failed_title = 0x7f140519;
    public static int lmm_send_invitation_no_user_sheet_button = 0x7f14051a;
    public static int lmm_send_invitation_no_user_sheet_content = 0x7f14051b;
    public static int lmm_tc_separator = 0x7f14051c;
    public static int lmm_user_already_existed_sheet_button = 0x7f14051d;
    public static int lmm_user_already_existed_sheet_content = 0x7f14051e;
    public static int lmm_user_already_existed_sheet_title = 0x7f14051f;
    /**
     * lmm_user_management_ starts at 0x7f140520 (2132018464). The
     * aov_user_invitation_description_prefix and _suffix pair are adjacent, prefix first because
     * 'p' is below 's'.
     */
    public static int lmm_user_management_accept_invitation_description = 0x7f140520;
    public static int lmm_user_management_aov_user_description = 0x7f140521;
    public static int lmm_user_management_aov_user_invitation_description_prefix = 0x7f140522;
    public static int lmm_user_management_aov_user_invitation_description_suffix = 0x7f140523;
    public static int lmm_user_management_co_user_menu = 0x7f140524;
    public static int lmm_user_management_co_user_tag = 0x7f140525;
    public static int lmm_user_management_co_user_title = 0x7f140526;
    public static int lmm_user_management_delete_user_success_toast = 0x7f140527;
    public static int lmm_user_management_deleting = 0x7f140528;
    public static int lmm_user_management_disable_invite_popup_button = 0x7f140529;
    public static int lmm_user_management_disable_invite_popup_description = 0x7f14052a;
    public static int lmm_user_management_disable_invite_popup_title = 0x7f14052b;
    public static int lmm_user_management_has_invited_description = 0x7f14052c;
    public static int lmm_user_management_invitation_history_navigation_item = 0x7f14052d;
    public static int lmm_user_management_invite_co_user_button_title = 0x7f14052e;
    public static int lmm_user_management_main_user_menu = 0x7f14052f;
    public static int lmm_user_management_main_user_tag = 0x7f140530;
    public static int lmm_user_management_not_user_tag = 0x7f140531;
    public static int lmm_user_management_note_description_prefix = 0x7f140532;
    public static int lmm_user_management_note_description_suffix = 0x7f140533;
    public static int lmm_user_management_page_error_role_exception_description = 0x7f140534;
    public static int lmm_user_management_page_error_role_exception_title = 0x7f140535;
    public static int lmm_user_management_send_invitation_success_toast = 0x7f140536;
    public static int lmm_user_management_title = 0x7f140537;
    public static int lmm_user_management_withdraw_invitation_pop_cancel = 0x7f140538;
    public static int lmm_user_management_withdraw_invitation_pop_confirm = 0x7f140539;
    public static int lmm_user_management_withdraw_invitation_pop_description = 0x7f14053a;
    public static int lmm_user_management_withdraw_invitation_pop_title = 0x7f14053b;
    public static int lmm_user_management_withdraw_success = 0x7f14053c;
    public static int lmm_vehicle_telematic_detail_no_invitation_tip = 0x7f14053d;
    public static int lmm_vehicle_telematic_detail_receive_invitation = 0x7f14053e;
    public static int lmm_vehicle_telematic_detail_receive_invitation_button = 0x7f14053f;
    public static int loading = 0x7f140540;
    public static int loading_failed_try_again = 0x7f140541;
    /**
     * The location_request_ entries run from 0x7f140542 (2132018498) to 0x7f14054a. The coarse_
     * entries come first, then fail_, then location_service_, no_permission_ and
     * no_vehicle_location_.
     */
    public static int location_request_coarse_popup_button_title = 0x7f140542;
    public static int location_request_coarse_popup_desc = 0x7f140543;
    public static int location_request_coarse_popup_title = 0x7f140544;
    public static int location_request_coarse_tooltip_message = 0x7f140545;
    public static int location_request_fail_toast_message = 0x7f140546;
    public static int location_request_fail_tooltip_message = 0x7f140547;
    public static int location_request_location_service_disable_tooltip_message = 0x7f140548;
    public static int location_request_no_permission_tooltip_message = 0x7f140549;
    public static int location_request_no_vehicle_location_tooltip_message = 0x7f14054a;
    /**
     * login is 0x7f14054b, 2132018507; as the shortest name of its group it comes first. The
     * login_ names run to login_verification_code_error at 0x7f140569 (2132018537).
     */
    public static int login = 0x7f14054b;
    public static int login_account_expired = 0x7f14054c;
    public static int login_active_exceed_limit = 0x7f14054d;
    public static int login_change_account_exceed_limit = 0x7f14054e;
    public static int login_check_layer_error = 0x7f14054f;
    public static int login_need_input_phone = 0x7f140550;
    public static int login_password_account_locked = 0x7f140551;
    public static int login_password_expired = 0x7f140552;
    public static int login_password_not_match = 0x7f140553;
    public static int login_phone_no_exist = 0x7f140554;
    public static int login_phone_no_exist_in_gcdm = 0x7f140555;
    public static int login_phone_no_exist_in_whispers = 0x7f140556;
    public static int login_phone_no_exist_in_whispers_dealers = 0x7f140557;
    public static int login_phone_number_invalid = 0x7f140558;
    public static int login_policy_agree_confirm = 0x7f140559;
    public static int login_policy_agree_title = 0x7f14055a;
    public static int login_pwd_fail_too_many_times = 0x7f14055b;
    public static int login_pwd_failed = 0x7f14055c;
    public static int login_reset_password_exceed_limit = 0x7f14055d;
    public static int login_reset_sms_exceed_limit = 0x7f14055e;
    public static int login_send_sms_code_exceed_limit = 0x7f14055f;
    public static int login_sms_account_locked = 0x7f140560;
    public static int login_sms_exceed_limit = 0x7f140561;
    public static int login_sms_failed = 0x7f140562;
    public static int login_sms_request_frequent = 0x7f140563;
    public static int login_sms_verify_code_expired = 0x7f140564;
    public static int login_sms_verify_code_wrong = 0x7f140565;
    public static int login_support = 0x7f140566;
    public static int login_user_exist = 0x7f140567;
    public static int login_user_not_exist = 0x7f140568;
    public static int login_verification_code_error = 0x7f140569;
    /**
     * logo (0x7f14056a = 2132018538) and logout (0x7f14056b) follow the login_ run because, after
     * 'log', 'o' (0x6f) outranks 'i' (0x69).
     */
    public static int logo = 0x7f14056a;
    public static int logout = 0x7f14056b;
    /**
     * The los_dealer_detail_ entries hold 0x7f14056c (2132018540) to 0x7f14056f. type_os precedes
     * type_showroom because 'o' is below 's'.
     */
    public static int los_dealer_detail_phone = 0x7f14056c;
    public static int los_dealer_detail_tooltip_text = 0x7f14056d;
    public static int los_dealer_detail_type_os = 0x7f14056e;
    public static int los_dealer_detail_type_showroom = 0x7f14056f;
    /**
     * lucky_draw_ spans 0x7f140570 (2132018544) to lucky_draw_user_draw_status_win at 0x7f1405ab
     * (2132018603), sixty values.
     */
    public static int lucky_draw_article_detail_view_history = 0x7f140570;
    public static int lucky_draw_delivery_cancel_create_address_dialog_desc = 0x7f140571;
    public static int lucky_draw_delivery_cancel_dialog_cancel_button = 0x7f140572;
    public static int lucky_draw_delivery_cancel_dialog_ok_button = 0x7f140573;
    public static int lucky_draw_delivery_cancel_dialog_title = 0x7f140574;
    public static int lucky_draw_delivery_cancel_edit_address_dialog_desc = 0x7f140575;
    public static int lucky_draw_delivery_edit_address = 0x7f140576;
    public static int lucky_draw_delivery_edit_address_hint = 0x7f140577;
    public static int lucky_draw_delivery_edit_cancel = 0x7f140578;
    public static int lucky_draw_delivery_edit_phone_number = 0x7f140579;
    public static int lucky_draw_delivery_edit_phone_number_format_tip = 0x7f14057a;
    public static int lucky_draw_delivery_edit_save = 0x7f14057b;
    public static int lucky_draw_delivery_edit_username = 0x7f14057c;
    public static int lucky_draw_delivery_submit_failed_dialog_create_address_desc = 0x7f14057d;
    public static int lucky_draw_delivery_submit_failed_dialog_create_address_title = 0x7f14057e;
    public static int lucky_draw_delivery_submit_failed_dialog_edit_address_desc = 0x7f14057f;
    public static int lucky_draw_delivery_submit_failed_dialog_edit_address_title = 0x7f140580;
    public static int lucky_draw_delivery_submit_failed_dialog_ok_button = 0x7f140581;
    public static int lucky_draw_delivery_submit_success_dialog_cancel_button = 0x7f140582;
    public static int lucky_draw_delivery_submit_success_dialog_desc = 0x7f140583;
    public static int lucky_draw_delivery_submit_success_dialog_ok_button = 0x7f140584;
    public static int lucky_draw_delivery_submit_success_dialog_title = 0x7f140585;
    public static int lucky_draw_delivery_submit_success_dialog_view_detail_button = 0x7f140586;
    public static int lucky_draw_failed_button_back = 0x7f140587;
    public static int lucky_draw_history_empty_desc = 0x7f140588;
    public static int lucky_draw_history_record_limit = 0x7f140589;
    public static int lucky_draw_history_title = 0x7f14058a;
    /**
     * lucky_draw_main_ begins at 0x7f14058b (2132018571). button_address precedes
     * button_address_later, and button_main_user_only precedes button_start_draw, by length and
     * then by letter.
     */
    public static int lucky_draw_main_additional_opportunities_unlocked = 0x7f14058b;
    public static int lucky_draw_main_address_guide = 0x7f14058c;
    public static int lucky_draw_main_button_address = 0x7f14058d;
    public static int lucky_draw_main_button_address_later = 0x7f14058e;
    public static int lucky_draw_main_button_back = 0x7f14058f;
    public static int lucky_draw_main_button_main_user_only = 0x7f140590;
    public static int lucky_draw_main_button_start_draw = 0x7f140591;
    public static int lucky_draw_main_button_view_my_lucky_draw = 0x7f140592;
    public static int lucky_draw_main_chances_to_draw = 0x7f140593;
    public static int lucky_draw_main_draw_completed_desc = 0x7f140594;
    public static int lucky_draw_main_empty_desc = 0x7f140595;
    public static int lucky_draw_main_empty_title = 0x7f140596;
    public static int lucky_draw_main_empty_view_more = 0x7f140597;
    public static int lucky_draw_main_end_desc = 0x7f140598;
    public static int lucky_draw_main_end_title = 0x7f140599;
    public static int lucky_draw_main_end_view_more = 0x7f14059a;
    public static int lucky_draw_main_not_start = 0x7f14059b;
    public static int lucky_draw_main_not_start_date_format = 0x7f14059c;
    public static int lucky_draw_main_unlock_additional_opportunities = 0x7f14059d;
    /**
     * lucky_draw_user_draw_ starts at 0x7f14059e (2132018590). status_cancel, status_not_win and
     * status_win close the block at 0x7f1405a9 to 0x7f1405ab.
     */
    public static int lucky_draw_user_draw_detail_button_contact_consultation = 0x7f14059e;
    public static int lucky_draw_user_draw_detail_button_create_address = 0x7f14059f;
    public static int lucky_draw_user_draw_detail_button_edit_address = 0x7f1405a0;
    public static int lucky_draw_user_draw_detail_create_time = 0x7f1405a1;
    public static int lucky_draw_user_draw_detail_not_win_result_title = 0x7f1405a2;
    public static int lucky_draw_user_draw_detail_remark_dialog_btn = 0x7f1405a3;
    public static int lucky_draw_user_draw_detail_remark_dialog_title = 0x7f1405a4;
    public static int lucky_draw_user_draw_detail_title = 0x7f1405a5;
    public static int lucky_draw_user_draw_detail_update_time = 0x7f1405a6;
    public static int lucky_draw_user_draw_detail_view_more = 0x7f1405a7;
    public static int lucky_draw_user_draw_empty_description = 0x7f1405a8;
    public static int lucky_draw_user_draw_status_cancel = 0x7f1405a9;
    public static int lucky_draw_user_draw_status_not_win = 0x7f1405aa;
    public static int lucky_draw_user_draw_status_win = 0x7f1405ab;
    /**
     * The m3_ fields (0x7f1405ac = 2132018604 to 0x7f1405bc) precede every m3c_ field because '_'
     * (0x5f) is lower than 'c' (0x63). The m3_sys_motion_easing_ names come after m3_ref_typeface_
     * because 's' outranks 'r'.
     */
    public static int m3_exceed_max_badge_text_suffix = 0x7f1405ac;
    public static int m3_loading_indicator_content_description = 0x7f1405ad;
    public static int m3_ref_typeface_brand_medium = 0x7f1405ae;
    public static int m3_ref_typeface_brand_regular = 0x7f1405af;
    public static int m3_ref_typeface_plain_medium = 0x7f1405b0;
    public static int m3_ref_typeface_plain_regular = 0x7f1405b1;
    public static int m3_sys_motion_easing_emphasized = 0x7f1405b2;
    public static int m3_sys_motion_easing_emphasized_accelerate = 0x7f1405b3;
    public static int m3_sys_motion_easing_emphasized_decelerate = 0x7f1405b4;
    public static int m3_sys_motion_easing_emphasized_path_data = 0x7f1405b5;
    public static int m3_sys_motion_easing_legacy = 0x7f1405b6;
    public static int m3_sys_motion_easing_legacy_accelerate = 0x7f1405b7;
    public static int m3_sys_motion_easing_legacy_decelerate = 0x7f1405b8;
    public static int m3_sys_motion_easing_linear = 0x7f1405b9;
    public static int m3_sys_motion_easing_standard = 0x7f1405ba;
    public static int m3_sys_motion_easing_standard_accelerate = 0x7f1405bb;
    public static int m3_sys_motion_easing_standard_decelerate = 0x7f1405bc;
    /**
     * m3c_ begins at 0x7f1405bd (2132018621) and continues across the switch to decimal until
     * m3c_wide_navigation_rail_pane_title at 2132018686 (0x7f1405fe).
     */
    public static int m3c_bottom_sheet_collapse_description = 0x7f1405bd;
    public static int m3c_bottom_sheet_dismiss_description = 0x7f1405be;
    public static int m3c_bottom_sheet_drag_handle_description = 0x7f1405bf;
    public static int m3c_bottom_sheet_expand_description = 0x7f1405c0;
    public static int m3c_bottom_sheet_pane_title = 0x7f1405c1;
    public static int m3c_date_input_headline = 0x7f1405c2;
    public static int m3c_date_input_headline_description = 0x7f1405c3;
    public static int m3c_date_input_invalid_for_pattern = 0x7f1405c4;
    public static int m3c_date_input_invalid_not_allowed = 0x7f1405c5;
    public static int m3c_date_input_invalid_year_range = 0x7f1405c6;
    public static int m3c_date_input_label = 0x7f1405c7;
    public static int m3c_date_input_no_input_description = 0x7f1405c8;
    public static int m3c_date_input_title = 0x7f1405c9;
    public static int m3c_date_picker_headline = 0x7f1405ca;
    public static int m3c_date_picker_headline_description = 0x7f1405cb;
    public static int m3c_date_picker_navigate_to_year_description = 0x7f1405cc;
    public static int m3c_date_picker_no_selection_description = 0x7f1405cd;
    public static int m3c_date_picker_scroll_to_earlier_years = 0x7f1405ce;
    public static int m3c_date_picker_scroll_to_later_years = 0x7f1405cf;
    public static int m3c_date_picker_switch_to_calendar_mode = 0x7f1405d0;
    public static int m3c_date_picker_switch_to_day_selection = 0x7f1405d1;
    public static int m3c_date_picker_switch_to_input_mode = 0x7f1405d2;
    public static int m3c_date_picker_switch_to_next_month = 0x7f1405d3;
    public static int m3c_date_picker_switch_to_previous_month = 0x7f1405d4;
    public static int m3c_date_picker_switch_to_year_selection = 0x7f1405d5;
    public static int m3c_date_picker_title = 0x7f1405d6;
    public static int m3c_date_picker_today_description = 0x7f1405d7;
    public static int m3c_date_picker_year_picker_pane_title = 0x7f1405d8;
    /**
     * m3c_date_range_input_invalid_range_input is 0x7f1405d9 (2132018649). The date_range_ entries
     * put input before picker, and inside picker they run day_in_range, end_headline,
     * scroll_to_next_month, scroll_to_previous_month, start_headline, title.
     */
    public static int m3c_date_range_input_invalid_range_input = 0x7f1405d9;
    public static int m3c_date_range_input_title = 0x7f1405da;
    public static int m3c_date_range_picker_day_in_range = 0x7f1405db;
    public static int m3c_date_range_picker_end_headline = 0x7f1405dc;
    public static int m3c_date_range_picker_scroll_to_next_month = 0x7f1405dd;
    /**
     * m3c_date_range_picker_scroll_to_previous_month is 0x7f1405de, or 2132018654 in decimal. The
     * next field is written 2132018655, which is 0x7f1405df, so the notation changes without a
     * gap.
     */
    public static int m3c_date_range_picker_scroll_to_previous_month = 0x7f1405de;

    /**
     * m3c_date_range_picker_start_headline, 2132018655 (0x7f1405df), resumes decimal notation.
     * start_headline and title finish the date_range_picker_ names begun in hex just before.
     */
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
     * m3c_time_picker_am is 2132018668 (0x7f1405ec). hour, hour_24h_suffix, hour_selection and
     * hour_suffix follow in that order because '2' (0x32) is below 's' (0x73) and 'se' is below
     * 'su'.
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
    public static int maintenance_dialog_i_know = 2132018687;
    /**
     * map_how_to_find_location_cancel is 2132018688, exactly 0x7f140600, where the offset passes
     * 1536.
     */
    public static int map_how_to_find_location_cancel = 2132018688;
    public static int map_how_to_find_location_select = 2132018689;
    public static int map_how_to_find_location_title = 2132018690;
    /**
     * The material_ entries hold 2132018691 (0x7f140603) to
     * material_timepicker_text_input_mode_description at 2132018712 (0x7f140618).
     * material_slider_range_end (2132018703) precedes material_slider_range_start (2132018704) by
     * letter only.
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
     * more (2132018713, 0x7f140619) follows the material_ run because, after 'm', 'o' is above
     * 'a'.
     */
    public static int more = 2132018713;
    public static int msg_center = 2132018714;
    public static int msg_center_dialogs = 2132018715;
    public static int msg_center_notifications = 2132018716;
    /**
     * mtrl_ runs from 2132018717 (0x7f14061d) to mtrl_timepicker_confirm at 2132018782
     * (0x7f14065e), 66 values.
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
    /**
     * mtrl_picker_ begins at 2132018734 (0x7f14062e) with a11y_next_month. The date_header_,
     * invalid_, range_header_ and text_input_ subgroups each stay together because they share a
     * longer prefix.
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
     * The mtrl_switch_thumb_ entries, from 2132018773 (0x7f140655), sort group_name, path_checked,
     * path_morphing, path_name, path_pressed, path_unchecked. The track_ pair comes after them
     * because 'r' outranks 'h'.
     */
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
     * my_data_birth (2132018783, 0x7f14065f) precedes my_data_birthday_18_ago and
     * my_data_birthday_hint: the shorter name first, then '1' (0x31) before 'h' (0x68).
     */
    public static int my_data_birth = 2132018783;
    public static int my_data_birthday_18_ago = 2132018784;
    public static int my_data_birthday_hint = 2132018785;
    public static int my_data_first_name_hint = 2132018786;
    public static int my_data_first_name_hint2 = 2132018787;
    public static int my_data_last_name_hint = 2132018788;
    public static int my_data_last_name_hint2 = 2132018789;
    public static int my_data_postcode_hint = 2132018790;
    public static int my_data_save_error = 2132018791;
    public static int my_data_save_success = 2132018792;
    public static int my_data_street2_hint = 2132018793;
    public static int my_data_street_hint = 2132018794;
    public static int my_data_tips_invalid_birth = 2132018795;
    public static int my_data_tips_invalid_first_name = 2132018796;
    public static int my_data_tips_invalid_last_name = 2132018797;
    public static int my_data_tips_invalid_zipcode = 2132018798;
    public static int my_event_tab_activity_title = 2132018799;
    public static int my_event_tab_lucky_draw_title = 2132018800;
    public static int my_events = 2132018801;
    public static int my_garage = 2132018802;
    public static int my_location = 2132018803;
    public static int my_orders = 2132018804;
    public static int my_profile = 2132018805;
    public static int nav_app_bar_navigate_up_description = 2132018806;
    public static int nav_app_bar_open_drawer_description = 2132018807;
    public static int nav_rail_collapsed_a11y_label = 2132018808;
    public static int nav_rail_expanded_a11y_label = 2132018809;
    public static int navigate_to_tencent_map = 2132018810;
    public static int navigation_menu = 2132018811;
    public static int need_auto_login_after_register = 2132018812;
    public static int need_register_before_login = 2132018813;
    /**
     * network_error_content, network_error_title and network_error_toast hold 2132018814
     * (0x7f14067e) to 2132018816. title precedes toast because 'i' is below 'o'.
     */
    public static int network_error_content = 2132018814;
    public static int network_error_title = 2132018815;
    public static int network_error_toast = 2132018816;
    public static int never_show_next_time = 2132018817;
    public static int new_user_register = 2132018818;
    public static int next_step = 2132018819;
    public static int no_content_desc = 2132018820;
    public static int no_content_now = 2132018821;
    public static int no_content_title = 2132018822;
    public static int no_dealers_found_search = 2132018823;
    public static int no_record_now = 2132018824;
    public static int no_results_found = 2132018825;
    public static int no_touch_id_in_os = 2132018826;
    public static int not_selected = 2132018827;
    /**
     * notification_ covers 2132018828 (0x7f14068c) at notification_bell through
     * notification_upgrade_popup_title at 2132018847. notification_read_all precedes its _dialog_,
     * _fail and _success variants as the shorter name.
     */
    public static int notification_bell = 2132018828;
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
    public static int oil_climate_now_start_popup_desc = 2132018848;
    public static int oil_climate_now_start_popup_title = 2132018849;
    public static int oil_climate_now_start_toast_sent_success = 2132018850;
    public static int oil_climate_now_stop_error_toast = 2132018851;
    public static int oil_climate_now_stop_toast_sent_success = 2132018852;
    /**
     * ok is 2132018853 (0x7f1406a5), and okBtn follows at 2132018854 as the longer name. They are
     * separate IDs.
     */
    public static int ok = 2132018853;
    public static int okBtn = 2132018854;
    public static int onboarding_address_title = 2132018855;
    public static int onboarding_alternative = 2132018856;
    public static int onboarding_birth_content = 2132018857;
    public static int onboarding_birth_title = 2132018858;
    public static int onboarding_birthdate_title = 2132018859;
    public static int onboarding_confirm_personal_info = 2132018860;
    public static int onboarding_day = 2132018861;
    public static int onboarding_default_city = 2132018862;
    public static int onboarding_gender_title = 2132018863;
    public static int onboarding_greetings = 2132018864;
    public static int onboarding_month = 2132018865;
    /**
     * onboarding_step1, step2 and step3 differ only in the final digit, which puts them in digit
     * order at 2132018866 (0x7f1406b2), 2132018867 and 2132018868.
     */
    public static int onboarding_step1 = 2132018866;
    public static int onboarding_step2 = 2132018867;
    public static int onboarding_step3 = 2132018868;
    public static int onboarding_unpublished = 2132018869;
    public static int onboarding_what_is_your_birthdate = 2132018870;
    public static int onboarding_what_you_interested_in = 2132018871;
    public static int onboarding_where_is_your_location = 2132018872;
    public static int onboarding_year = 2132018873;
    public static int open_finger_print_id = 2132018874;
    public static int open_touch_id_after_login = 2132018875;
    public static int optional = 2132018876;
    public static int or = 2132018877;
    /**
     * orderManage (2132018878, 0x7f1406be) precedes order_detail_booking_content because 'M'
     * (0x4d) is below '_'.
     */
    public static int orderManage = 2132018878;
    public static int order_detail_booking_content = 2132018879;
    public static int order_detail_navigation_title = 2132018880;
    public static int order_hotel_calendar_date_select = 2132018881;
    public static int order_hotel_checkin_date = 2132018882;
    public static int order_hotel_checkout_date = 2132018883;
    public static int order_hotel_checkout_date_select = 2132018884;
    public static int order_hotel_date_total = 2132018885;
    public static int order_hotel_room_type = 2132018886;
    public static int order_hotel_room_type_big_bed = 2132018887;
    public static int order_hotel_room_type_double_bed = 2132018888;
    public static int order_hotel_room_type_luxury = 2132018889;
    public static int order_hotel_room_type_select = 2132018890;
    public static int order_hotel_room_type_select_desc = 2132018891;
    public static int order_hotel_special_requirement = 2132018892;
    public static int order_hotel_special_requirement_tip = 2132018893;
    public static int order_list_title = 2132018894;
    public static int order_no_data = 2132018895;
    public static int order_restaurant_arrive_time = 2132018896;
    public static int order_restaurant_calendar_date_select = 2132018897;
    /**
     * The order_status_ values run accepted, canceled, closed, code_sent, followed,
     * to_be_accepted, from 2132018898 (0x7f1406d2) to 2132018903. closed precedes code_sent
     * because 'l' is below 'o'.
     */
    public static int order_status_accepted = 2132018898;
    public static int order_status_canceled = 2132018899;
    public static int order_status_closed = 2132018900;
    public static int order_status_code_sent = 2132018901;
    public static int order_status_followed = 2132018902;
    public static int order_status_to_be_accepted = 2132018903;
    public static int os_list_dealer_empty_description = 2132018904;
    public static int os_list_dealer_empty_title = 2132018905;
    public static int os_list_dealer_tag_last_visited = 2132018906;
    public static int os_list_dealer_tag_preferred = 2132018907;
    public static int os_list_dealer_tag_suggest = 2132018908;
    public static int os_list_search_result = 2132018909;
    public static int os_list_search_tip = 2132018910;
    public static int os_list_title = 2132018911;
    /**
     * owner_survey_ spans 2132018912 (0x7f1406e0) to owner_survey_validation_select_region at
     * 2132018977 (0x7f140721), 66 values. Its detail_, history_, recommend_, self_recommend_ and
     * validation_ groups follow letter order.
     */
    public static int owner_survey_detail_category = 2132018912;
    public static int owner_survey_detail_city = 2132018913;
    public static int owner_survey_detail_exclusive_benefits = 2132018914;
    public static int owner_survey_detail_images = 2132018915;
    public static int owner_survey_detail_invalid_feedback_id = 2132018916;
    public static int owner_survey_detail_recommend_reason = 2132018917;
    public static int owner_survey_detail_rights_name = 2132018918;
    public static int owner_survey_detail_submit_time = 2132018919;
    public static int owner_survey_detail_title = 2132018920;
    public static int owner_survey_history_empty_description = 2132018921;
    public static int owner_survey_history_title = 2132018922;
    public static int owner_survey_recommend_benefit_description = 2132018923;
    public static int owner_survey_recommend_benefit_description_placeholder = 2132018924;
    public static int owner_survey_recommend_nomination_reason = 2132018925;
    public static int owner_survey_recommend_submit_success_desc = 2132018926;
    public static int owner_survey_recommend_subtitle = 2132018927;
    public static int owner_survey_recommend_title = 2132018928;
    public static int owner_survey_recommend_view_recommend = 2132018929;
    public static int owner_survey_self_recommend_agreement_prefix = 2132018930;
    public static int owner_survey_self_recommend_back = 2132018931;
    public static int owner_survey_self_recommend_cached_continue = 2132018932;
    public static int owner_survey_self_recommend_cached_description = 2132018933;
    public static int owner_survey_self_recommend_cached_restart = 2132018934;
    public static int owner_survey_self_recommend_cached_title = 2132018935;
    public static int owner_survey_self_recommend_confirm = 2132018936;
    public static int owner_survey_self_recommend_contact_name = 2132018937;
    public static int owner_survey_self_recommend_contact_name_placeholder = 2132018938;
    public static int owner_survey_self_recommend_contact_name_required = 2132018939;
    public static int owner_survey_self_recommend_contact_phone = 2132018940;
    public static int owner_survey_self_recommend_contact_phone_placeholder = 2132018941;
    public static int owner_survey_self_recommend_contact_phone_required = 2132018942;
    public static int owner_survey_self_recommend_exclusive_benefits = 2132018943;
    /**
     * owner_survey_self_recommend_exclusive_benefits_placeholder is 2132018944, which is
     * 0x7f140700; the offset passes 1792 here.
     */
    public static int owner_survey_self_recommend_exclusive_benefits_placeholder = 2132018944;
    public static int owner_survey_self_recommend_nationwide = 2132018945;
    public static int owner_survey_self_recommend_nomination_reason = 2132018946;
    public static int owner_survey_self_recommend_nomination_reason_placeholder = 2132018947;
    public static int owner_survey_self_recommend_other = 2132018948;
    public static int owner_survey_self_recommend_overseas = 2132018949;
    public static int owner_survey_self_recommend_region_placeholder = 2132018950;
    public static int owner_survey_self_recommend_region_selector_title = 2132018951;
    public static int owner_survey_self_recommend_region_title = 2132018952;
    public static int owner_survey_self_recommend_rights_name = 2132018953;
    public static int owner_survey_self_recommend_rights_name_placeholder = 2132018954;
    public static int owner_survey_self_recommend_submit = 2132018955;
    public static int owner_survey_self_recommend_submit_success = 2132018956;
    public static int owner_survey_self_recommend_submit_success_desc = 2132018957;
    public static int owner_survey_self_recommend_subtitle = 2132018958;
    public static int owner_survey_self_recommend_tag_placeholder = 2132018959;
    public static int owner_survey_self_recommend_tag_selector_title = 2132018960;
    public static int owner_survey_self_recommend_tag_title = 2132018961;
    public static int owner_survey_self_recommend_title = 2132018962;
    public static int owner_survey_self_recommend_unsaved_continue = 2132018963;
    public static int owner_survey_self_recommend_unsaved_description = 2132018964;
    public static int owner_survey_self_recommend_unsaved_exit = 2132018965;
    public static int owner_survey_self_recommend_unsaved_title = 2132018966;
    public static int owner_survey_self_recommend_upload_images = 2132018967;
    public static int owner_survey_self_recommend_view_recommend = 2132018968;
    public static int owner_survey_validation_accept_agreement = 2132018969;
    public static int owner_survey_validation_enter_benefit_description = 2132018970;
    public static int owner_survey_validation_enter_contact_name = 2132018971;
    public static int owner_survey_validation_enter_exclusive_benefits = 2132018972;
    public static int owner_survey_validation_enter_phone = 2132018973;
    public static int owner_survey_validation_enter_recommend_reason = 2132018974;
    public static int owner_survey_validation_phone_format = 2132018975;
    public static int owner_survey_validation_select_category = 2132018976;
    public static int owner_survey_validation_select_region = 2132018977;
    /**
     * password (2132018978, 0x7f140722) precedes password_login and the password_policy_ and
     * password_rule_ entries because it is the shortest name of the group.
     */
    public static int password = 2132018978;
    public static int password_login = 2132018979;
    public static int password_policy_button_change_password = 2132018980;
    public static int password_rule_complexity_characters = 2132018981;
    public static int password_rule_complexity_lowercase_alphabet = 2132018982;
    public static int password_rule_complexity_number = 2132018983;
    public static int password_rule_complexity_tip = 2132018984;
    public static int password_rule_complexity_uppercase_alphabet = 2132018985;
    public static int password_rule_guide = 2132018986;
    public static int password_rule_length_limit_tip = 2132018987;
    public static int password_toggle_content_description = 2132018988;
    /**
     * path_password_eye (2132018989, 0x7f14072d) and its mask_ variants follow the password_ names
     * because 't' (0x74) outranks 's' (0x73) at the third letter.
     */
    public static int path_password_eye = 2132018989;
    public static int path_password_eye_mask_strike_through = 2132018990;
    public static int path_password_eye_mask_visible = 2132018991;
    public static int path_password_strike_through = 2132018992;
    public static int pause_useful_whispers = 2132018993;
    /**
     * permission_dialog_cancel opens permission_ at 2132018994 (0x7f140732). The dialog_ entries
     * come before the explanation_ ones, and setting_disable_* precede setting_enable_* because
     * 'd' is below 'e'.
     */
    public static int permission_dialog_cancel = 2132018994;
    public static int permission_dialog_continue = 2132018995;
    public static int permission_dialog_goto_setting = 2132018996;
    public static int permission_dialog_not_now = 2132018997;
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
    public static int permission_explanation_title = 2132019015;
    /**
     * The personal_information_collection_frequency_ entries hold 2132019016 (0x7f140748) to
     * 2132019024, ordered detail_, then dialog_, then query_limit, then title.
     */
    public static int personal_information_collection_frequency_detail_content = 2132019016;
    public static int personal_information_collection_frequency_detail_frequency = 2132019017;
    public static int personal_information_collection_frequency_detail_purpose = 2132019018;
    public static int personal_information_collection_frequency_detail_title = 2132019019;
    public static int personal_information_collection_frequency_dialog_confirm_btn = 2132019020;
    public static int personal_information_collection_frequency_dialog_desc = 2132019021;
    public static int personal_information_collection_frequency_dialog_title = 2132019022;
    public static int personal_information_collection_frequency_query_limit = 2132019023;
    public static int personal_information_collection_frequency_title = 2132019024;
    /**
     * personal_sign is 2132019025, which is 0x7f140751. The next field, phone_connect_dealer, is
     * written 0x7f140752, one higher, so the change of notation leaves no gap.
     */
    public static int personal_sign = 2132019025;

    // This file is an excerpt of a larger class. It holds a run of public static int
    // fields that map string resource names to their resource IDs.

    /**
     * Each value follows the Android resource ID layout 0xPPTTEEEE: package byte, type byte, then
     * a 16-bit entry index. For 0x7f140752 that is package 0x7f, type 0x14 and entry 0x0752
     * (1874). Every field here shares the 0x7f14 prefix, so they all belong to one resource type.
     * The fields are public static but not final, so javac cannot treat them as compile-time
     * constants. They can't be used as switch case labels or in annotation values that need a
     * constant, and any code can reassign them at run time. Pass them to Resources/Context lookups
     * such as getString(int). A value with no matching entry makes that lookup throw
     * Resources.NotFoundException.
     */
    public static int phone_connect_dealer = 0x7f140752;

    /**
     * phone_no is 0x7f140753, or 2132019027. It follows phone_connect_dealer because 'n' outranks
     * 'c'.
     */
    public static int phone_no = 0x7f140753;

    public static int pick_image_camera = 0x7f140754;

    public static int pick_image_chooser_title = 0x7f140755;

    public static int pick_image_gallery = 0x7f140756;

    /**
     * The pin_code_ entries start at 0x7f140757 (2132019031) and end with pin_code_setting at
     * 0x7f140765. They precede pin_confirm_ because, after 'pin_co', 'd' is below 'n'.
     */
    public static int pin_code_biometric_content = 0x7f140757;

    public static int pin_code_biometric_title = 0x7f140758;

    public static int pin_code_competed = 0x7f140759;

    public static int pin_code_set_confirm_dialog_button_cancel = 0x7f14075a;

    public static int pin_code_set_confirm_dialog_button_confirm = 0x7f14075b;

    public static int pin_code_set_confirm_dialog_checkbox_description = 0x7f14075c;

    public static int pin_code_set_confirm_dialog_description = 0x7f14075d;

    public static int pin_code_set_confirm_dialog_title = 0x7f14075e;

    public static int pin_code_set_sms_code_hint = 0x7f14075f;

    public static int pin_code_set_sms_description = 0x7f140760;

    public static int pin_code_set_sms_headline = 0x7f140761;

    public static int pin_code_set_sms_resend_code = 0x7f140762;

    public static int pin_code_set_sms_send = 0x7f140763;

    public static int pin_code_set_sms_verification = 0x7f140764;

    public static int pin_code_setting = 0x7f140765;

    /**
     * pin_confirm_input_tip (0x7f140766 = 2132019046) begins the remaining pin_ entries, which run
     * to pin_verify_pwd_content at 0x7f14076e.
     */
    public static int pin_confirm_input_tip = 0x7f140766;

    public static int pin_forget_code = 0x7f140767;

    public static int pin_input_code = 0x7f140768;

    public static int pin_setting_input_tip = 0x7f140769;

    public static int pin_sms_exceed_limit = 0x7f14076a;

    public static int pin_sms_frequency_limit = 0x7f14076b;

    public static int pin_sms_verify_failed = 0x7f14076c;

    public static int pin_verify_pwd = 0x7f14076d;

    public static int pin_verify_pwd_content = 0x7f14076e;

    public static int plea_input_image_code = 0x7f14076f;

    public static int please_select = 0x7f140770;

    public static int policy_detail = 0x7f140771;

    public static int polite_service_condition = 0x7f140772;

    public static int position_switch = 0x7f140773;

    /**
     * preferred_dealer_ spans 0x7f140774 (2132019060) to 0x7f140784 (2132019076). The
     * preferred_dealer_delete_btn_ entries precede preferred_dealer_delete_fail because 'b' is
     * below 'f'.
     */
    public static int preferred_dealer_change_title = 0x7f140774;

    public static int preferred_dealer_delete_btn_change = 0x7f140775;

    public static int preferred_dealer_delete_btn_confirm = 0x7f140776;

    public static int preferred_dealer_delete_btn_delete = 0x7f140777;

    public static int preferred_dealer_delete_fail = 0x7f140778;

    public static int preferred_dealer_delete_success = 0x7f140779;

    public static int preferred_dealer_delete_title = 0x7f14077a;

    public static int preferred_dealer_set_btn_confirm = 0x7f14077b;

    public static int preferred_dealer_set_fail = 0x7f14077c;

    public static int preferred_dealer_set_success = 0x7f14077d;

    public static int preferred_dealer_set_text_change_content = 0x7f14077e;

    public static int preferred_dealer_set_text_change_headline = 0x7f14077f;

    public static int preferred_dealer_set_text_delete_content = 0x7f140780;

    public static int preferred_dealer_set_text_delete_headline = 0x7f140781;

    public static int preferred_dealer_set_text_paragraph_1 = 0x7f140782;

    public static int preferred_dealer_set_text_vehicle_confirm_description = 0x7f140783;

    public static int preferred_dealer_set_title = 0x7f140784;

    /**
     * privacy_ covers 0x7f140785 (2132019077) to privacy_touch_id_intro at 0x7f1407a1
     * (2132019105), 29 values.
     */
    public static int privacy_activity_auth = 0x7f140785;

    public static int privacy_activity_auth_content = 0x7f140786;

    public static int privacy_activity_close_popup_cancel_text = 0x7f140787;

    public static int privacy_activity_close_popup_confirm_text = 0x7f140788;

    public static int privacy_activity_close_popup_description = 0x7f140789;

    public static int privacy_activity_close_popup_title = 0x7f14078a;

    public static int privacy_camera = 0x7f14078b;

    public static int privacy_cancel_auth_title = 0x7f14078c;

    public static int privacy_concierge_auth = 0x7f14078d;

    public static int privacy_concierge_auth_content = 0x7f14078e;

    public static int privacy_count_title = 0x7f14078f;

    public static int privacy_fingerprint = 0x7f140790;

    public static int privacy_images = 0x7f140791;

    public static int privacy_location = 0x7f140792;

    public static int privacy_location_desc = 0x7f140793;

    public static int privacy_notify = 0x7f140794;

    public static int privacy_notify_content = 0x7f140795;

    public static int privacy_of_mainland_phone_no = 0x7f140796;

    public static int privacy_pin = 0x7f140797;

    public static int privacy_pin_content = 0x7f140798;

    public static int privacy_pwd_error = 0x7f140799;

    public static int privacy_set_item = 0x7f14079a;

    public static int privacy_set_touch_id = 0x7f14079b;

    public static int privacy_setting = 0x7f14079c;

    public static int privacy_storage = 0x7f14079d;

    public static int privacy_target_auth = 0x7f14079e;

    public static int privacy_target_auth_content = 0x7f14079f;

    public static int privacy_target_detail = 0x7f1407a0;

    public static int privacy_touch_id_intro = 0x7f1407a1;

    /**
     * productIcon (0x7f1407a2, 2132019106) falls between the privacy_ and profile_ names: after
     * 'pr', 'o' outranks 'i', and after 'pro', 'd' is below 'f'.
     */
    public static int productIcon = 0x7f1407a2;

    /**
     * profile_ runs from 0x7f1407a3 (2132019107) to profile_use_favorite_phrase at 0x7f1407d5
     * (2132019157), 51 values.
     */
    public static int profile_biography = 0x7f1407a3;

    public static int profile_biography_exit_prompt = 0x7f1407a4;

    public static int profile_biography_self_introduce = 0x7f1407a5;

    public static int profile_biography_word_limit = 0x7f1407a6;

    public static int profile_chat_with_me = 0x7f1407a7;

    public static int profile_collect_button_start_play = 0x7f1407a8;

    public static int profile_collect_empty_goto_homepage = 0x7f1407a9;

    public static int profile_collect_empty_no_articles = 0x7f1407aa;

    public static int profile_collect_empty_no_articles_description = 0x7f1407ab;

    public static int profile_collect_title = 0x7f1407ac;

    public static int profile_collect_view_detail = 0x7f1407ad;

    public static int profile_edit = 0x7f1407ae;

    public static int profile_expand_detail = 0x7f1407af;

    public static int profile_feedback = 0x7f1407b0;

    public static int profile_fold_detail = 0x7f1407b1;

    public static int profile_guide = 0x7f1407b2;

    public static int profile_help = 0x7f1407b3;

    public static int profile_intro = 0x7f1407b4;

    public static int profile_intro_self_to_other = 0x7f1407b5;

    /**
     * Uppercase letters sort before '_' (0x4C < 0x5F). That is why "profile_myLike_view_more"
     * (0x7f1407b6) comes just before "profile_my_star" (0x7f1407b7).
     */
    public static int profile_myLike_view_more = 0x7f1407b6;

    public static int profile_my_star = 0x7f1407b7;

    public static int profile_quote = 0x7f1407b8;

    public static int profile_quote_word_limit = 0x7f1407b9;

    public static int profile_reached_max_input_words = 0x7f1407ba;

    public static int profile_reached_max_labels = 0x7f1407bb;

    public static int profile_roadside_assistance = 0x7f1407bc;

    /**
     * profile_support is 0x7f1407bd (2132019133), and every profile_support_ name follows it:
     * button_, then call_center_, dealer_, info_ and phone_.
     */
    public static int profile_support = 0x7f1407bd;

    public static int profile_support_button_hotline = 0x7f1407be;

    public static int profile_support_call_center_phone = 0x7f1407bf;

    public static int profile_support_call_center_service_hour = 0x7f1407c0;

    public static int profile_support_call_center_service_language = 0x7f1407c1;

    public static int profile_support_dealer_email_content = 0x7f1407c2;

    public static int profile_support_dealer_email_subject = 0x7f1407c3;

    public static int profile_support_dealer_language = 0x7f1407c4;

    /**
     * profile_support_dealer_phone_hk (0x7f1407c5 = 2132019141) and _mo (0x7f1407c6) are ordered
     * by their two-letter suffix. The matching profile_support_phone_title_hk and _mo sit further
     * on at 0x7f1407d0 and 0x7f1407d1.
     */
    public static int profile_support_dealer_phone_hk = 0x7f1407c5;

    public static int profile_support_dealer_phone_mo = 0x7f1407c6;

    public static int profile_support_dealer_service_hour = 0x7f1407c7;

    public static int profile_support_dealer_to_email = 0x7f1407c8;

    public static int profile_support_info_text = 0x7f1407c9;

    /**
     * The list1..list3 IDs are adjacent (0x7f1407ca..0x7f1407cc) only because no other name sorts
     * between them. Reference each field by name rather than adding an offset to list1.
     */
    public static int profile_support_info_text_list1 = 0x7f1407ca;

    public static int profile_support_info_text_list2 = 0x7f1407cb;

    public static int profile_support_info_text_list3 = 0x7f1407cc;

    public static int profile_support_phone_fee_disclaimer = 0x7f1407cd;

    public static int profile_support_phone_title_center = 0x7f1407ce;

    public static int profile_support_phone_title_email = 0x7f1407cf;

    public static int profile_support_phone_title_hk = 0x7f1407d0;

    public static int profile_support_phone_title_mo = 0x7f1407d1;

    public static int profile_tab = 0x7f1407d2;

    public static int profile_update_avatar = 0x7f1407d3;

    public static int profile_upload_avatar = 0x7f1407d4;

    public static int profile_use_favorite_phrase = 0x7f1407d5;

    /**
     * project_id (0x7f1407d6, 2132019158) follows every profile_ name because, after 'pro', 'j'
     * outranks 'f'.
     */
    public static int project_id = 0x7f1407d6;

    /**
     * ps_ spans 0x7f1407d7 (2132019159) to ps_webp_tag at 0x7f140822 (2132019234), 76 values. Its
     * short words, such as ps_audio, ps_camera and ps_done, each precede their longer extensions.
     */
    public static int ps_all_audio = 0x7f1407d7;

    public static int ps_audio = 0x7f1407d8;

    public static int ps_audio_empty = 0x7f1407d9;

    public static int ps_audio_error = 0x7f1407da;

    public static int ps_camera = 0x7f1407db;

    public static int ps_camera_roll = 0x7f1407dc;

    public static int ps_camera_roll_num = 0x7f1407dd;

    public static int ps_cancel = 0x7f1407de;

    /**
     * ps_choose_limit_seconds, ps_choose_max_seconds and ps_choose_min_seconds hold 0x7f1407df to
     * 0x7f1407e1 in the order l, ma, mi. That order is alphabetical and says nothing about which
     * bound is smaller.
     */
    public static int ps_choose_limit_seconds = 0x7f1407df;

    public static int ps_choose_max_seconds = 0x7f1407e0;

    public static int ps_choose_min_seconds = 0x7f1407e1;

    public static int ps_completed = 0x7f1407e2;

    public static int ps_confirm = 0x7f1407e3;

    public static int ps_current_month = 0x7f1407e4;

    public static int ps_current_week = 0x7f1407e5;

    public static int ps_data_exception = 0x7f1407e6;

    public static int ps_data_null = 0x7f1407e7;

    public static int ps_default_original_image = 0x7f1407e8;

    public static int ps_done = 0x7f1407e9;

    public static int ps_done_front_num = 0x7f1407ea;

    public static int ps_editor = 0x7f1407eb;

    public static int ps_empty = 0x7f1407ec;

    public static int ps_empty_audio_title = 0x7f1407ed;

    public static int ps_empty_title = 0x7f1407ee;

    public static int ps_error = 0x7f1407ef;

    public static int ps_gif_tag = 0x7f1407f0;

    public static int ps_go_setting = 0x7f1407f1;

    public static int ps_jurisdiction = 0x7f1407f2;

    public static int ps_know = 0x7f1407f3;

    public static int ps_long_chart = 0x7f1407f4;

    /**
     * ps_message_audio_max_num (0x7f1407f5 = 2132019189), ps_message_max_num and
     * ps_message_video_max_num are ordered by the word after message_: audio, max, video.
     */
    public static int ps_message_audio_max_num = 0x7f1407f5;

    public static int ps_message_max_num = 0x7f1407f6;

    public static int ps_message_video_max_num = 0x7f1407f7;

    public static int ps_min_audio_num = 0x7f1407f8;

    public static int ps_min_img_num = 0x7f1407f9;

    public static int ps_min_video_num = 0x7f1407fa;

    public static int ps_not_crop_data = 0x7f1407fb;

    public static int ps_original_image = 0x7f1407fc;

    public static int ps_pause_audio = 0x7f1407fd;

    public static int ps_photograph = 0x7f1407fe;

    public static int ps_play_audio = 0x7f1407ff;

    /**
     * ps_please is 0x7f140800, which is 2132019200 in decimal; the offset passes 2048 here.
     */
    public static int ps_please = 0x7f140800;

    public static int ps_please_select = 0x7f140801;

    public static int ps_preview = 0x7f140802;

    public static int ps_preview_image_num = 0x7f140803;

    public static int ps_preview_num = 0x7f140804;

    public static int ps_prompt = 0x7f140805;

    public static int ps_prompt_audio_content = 0x7f140806;

    public static int ps_prompt_image_content = 0x7f140807;

    public static int ps_prompt_video_content = 0x7f140808;

    public static int ps_quit_audio = 0x7f140809;

    public static int ps_record_video = 0x7f14080a;

    public static int ps_rule = 0x7f14080b;

    public static int ps_save_audio_error = 0x7f14080c;

    public static int ps_save_image_error = 0x7f14080d;

    public static int ps_save_success = 0x7f14080e;

    public static int ps_save_video_error = 0x7f14080f;

    public static int ps_select = 0x7f140810;

    public static int ps_select_audio_max_second = 0x7f140811;

    public static int ps_select_audio_min_second = 0x7f140812;

    public static int ps_select_max_size = 0x7f140813;

    public static int ps_select_min_size = 0x7f140814;

    public static int ps_select_no_support = 0x7f140815;

    public static int ps_select_video_max_second = 0x7f140816;

    public static int ps_select_video_min_second = 0x7f140817;

    public static int ps_send = 0x7f140818;

    public static int ps_send_num = 0x7f140819;

    public static int ps_stop_audio = 0x7f14081a;

    public static int ps_take_picture = 0x7f14081b;

    public static int ps_tape = 0x7f14081c;

    public static int ps_use_camera = 0x7f14081d;

    public static int ps_use_sound = 0x7f14081e;

    public static int ps_video_error = 0x7f14081f;

    public static int ps_video_toast = 0x7f140820;

    public static int ps_warning = 0x7f140821;

    public static int ps_webp_tag = 0x7f140822;

    /**
     * push_cat_body (0x7f140823 = 2132019235) and push_cat_head (0x7f140824) follow the ps_ block
     * because 'u' outranks 's'.
     */
    public static int push_cat_body = 0x7f140823;

    public static int push_cat_head = 0x7f140824;

    /**
     * pwdEditTextPassword (0x7f140825, 2132019237) and pwdImageEye (0x7f140826) are ordered 'E'
     * (0x45) before 'I' (0x49). Both sit after push_ because 'w' outranks 'u'.
     */
    public static int pwdEditTextPassword = 0x7f140825;

    public static int pwdImageEye = 0x7f140826;

    /**
     * The order is by name, so range_end (0x7f140827) has a smaller ID than range_start
     * (0x7f140828). Don't infer start/end or any other meaning from which ID is larger.
     */
    public static int range_end = 0x7f140827;

    public static int range_start = 0x7f140828;

    /**
     * ras_call_assistance (0x7f140829, 2132019241) follows range_start because 's' outranks 'n' at
     * the third letter.
     */
    public static int ras_call_assistance = 0x7f140829;

    /**
     * re_load (0x7f14082a = 2132019242) and re_request_phone_code precede the recall_ names
     * because, after 're', '_' (0x5f) is lower than 'c' (0x63).
     */
    public static int re_load = 0x7f14082a;

    public static int re_request_phone_code = 0x7f14082b;

    public static int recall_contact_dealer_btn = 0x7f14082c;

    public static int recall_desc = 0x7f14082d;

    public static int recall_item_title = 0x7f14082e;

    public static int recall_vehicle_health_dealer_btn = 0x7f14082f;

    public static int recall_vehicle_health_serious = 0x7f140830;

    public static int recall_vehicle_health_title = 0x7f140831;

    /**
     * red_envelope_expired is 0x7f140832 (2132019250). The red_package_ entries after it share
     * only 'red_' and are ordered by 'e' before 'p'.
     */
    public static int red_envelope_expired = 0x7f140832;

    public static int red_package_date_end = 0x7f140833;

    public static int red_package_deadline_date = 0x7f140834;

    public static int red_package_download_button_text = 0x7f140835;

    public static int red_package_download_fail = 0x7f140836;

    public static int red_package_download_guidance = 0x7f140837;

    public static int red_package_download_success = 0x7f140838;

    public static int red_package_title = 0x7f140839;

    public static int refresh_loading = 0x7f14083a;

    public static int refresh_pull_downing = 0x7f14083b;

    public static int refresh_release_to_load = 0x7f14083c;

    /**
     * register (0x7f14083d, 2132019261) opens the register_ names as the shortest. register_fail
     * precedes register_female, which precedes register_first_name, because 'a' < 'e' < 'i'.
     */
    public static int register = 0x7f14083d;

    public static int register_fail = 0x7f14083e;

    public static int register_fail_content = 0x7f14083f;

    public static int register_female = 0x7f140840;

    public static int register_first_name = 0x7f140841;

    public static int register_last_name = 0x7f140842;

    public static int register_male = 0x7f140843;

    public static int register_whispers_id = 0x7f140844;

    public static int renew_load = 0x7f140845;

    public static int request_phone_code = 0x7f140846;

    /**
     * reset_password_ holds 0x7f140847 (2132019271) to 0x7f140850. reset_pwd_success follows at
     * 0x7f140851 because 'w' outranks 'a' in the second word.
     */
    public static int reset_password_button_confirm = 0x7f140847;

    public static int reset_password_confirm_password = 0x7f140848;

    public static int reset_password_error_password_not_equal = 0x7f140849;

    public static int reset_password_navigation_title = 0x7f14084a;

    public static int reset_password_new_password = 0x7f14084b;

    public static int reset_password_password = 0x7f14084c;

    public static int reset_password_resend_code = 0x7f14084d;

    public static int reset_password_send_code = 0x7f14084e;

    public static int reset_password_send_sms_tip = 0x7f14084f;

    public static int reset_password_verify_code_tip = 0x7f140850;

    public static int reset_pwd_success = 0x7f140851;

    public static int restaurant_requirement_tip = 0x7f140852;

    public static int role_influence_nick = 0x7f140853;

    public static int role_luminary_nick = 0x7f140854;

    /**
     * The weekday entries are ordered alphabetically, not by day of week. friday = 0x7f140855,
     * monday = 0x7f140856, ..., wednesday = 0x7f14085b. Mapping a day number to an ID by adding it
     * to one base field gives the wrong day. Pick the field explicitly for each day.
     */
    public static int rr45_date_friday = 0x7f140855;

    /**
     * rr45_date_monday is 0x7f140856 (2132019286). The rr45_date_ fields are distinct from the
     * date_ and departure_plan_format_date_ weekday fields earlier in the class, which carry lower
     * IDs.
     */
    public static int rr45_date_monday = 0x7f140856;

    public static int rr45_date_saturday = 0x7f140857;

    public static int rr45_date_sunday = 0x7f140858;

    public static int rr45_date_thursday = 0x7f140859;

    public static int rr45_date_tuesday = 0x7f14085a;

    public static int rr45_date_wednesday = 0x7f14085b;

    /**
     * The departure plan names share a prefix, so they form one contiguous run
     * (0x7f14085c..0x7f140875). That run holds only as long as no other name sorts inside it.
     */
    public static int rr45_departure_plan_air_conditioning = 0x7f14085c;

    public static int rr45_departure_plan_battery_mode_dc_charging = 0x7f14085d;

    public static int rr45_departure_plan_battery_mode_driving = 0x7f14085e;

    public static int rr45_departure_plan_battery_preconditioning = 0x7f14085f;

    /**
     * battery_preconditioning_desc (0x7f140860) precedes _desc_dc, _desc_driving and _desc_off:
     * the shorter name first, then 'c' before 'r' between dc and driving, then 'd' before 'o'.
     */
    public static int rr45_departure_plan_battery_preconditioning_desc = 0x7f140860;

    public static int rr45_departure_plan_battery_preconditioning_desc_dc = 0x7f140861;

    public static int rr45_departure_plan_battery_preconditioning_desc_driving = 0x7f140862;

    public static int rr45_departure_plan_battery_preconditioning_desc_off = 0x7f140863;

    public static int rr45_departure_plan_cancel = 0x7f140864;

    public static int rr45_departure_plan_control_close = 0x7f140865;

    public static int rr45_departure_plan_control_open = 0x7f140866;

    public static int rr45_departure_plan_feature_desc = 0x7f140867;

    public static int rr45_departure_plan_format_date_separator = 0x7f140868;

    public static int rr45_departure_plan_one_off = 0x7f140869;

    public static int rr45_departure_plan_one_off_today = 0x7f14086a;

    public static int rr45_departure_plan_one_off_tomorrow = 0x7f14086b;

    public static int rr45_departure_plan_save = 0x7f14086c;

    public static int rr45_departure_plan_setting_one_off_plan = 0x7f14086d;

    public static int rr45_departure_plan_setting_weekly_plan = 0x7f14086e;

    public static int rr45_departure_plan_title = 0x7f14086f;

    public static int rr45_departure_plan_toast_send_success = 0x7f140870;

    public static int rr45_departure_plan_toast_sending = 0x7f140871;

    public static int rr45_departure_plan_weekly = 0x7f140872;

    public static int rr45_departure_plan_weekly_everyday = 0x7f140873;

    /**
     * weekly_set_limit_desc1 (0x7f140874 = 2132019316) and desc2 (0x7f140875) close the rr45_
     * names; the next field moves to the rr_ prefix.
     */
    public static int rr45_departure_plan_weekly_set_limit_desc1 = 0x7f140874;

    public static int rr45_departure_plan_weekly_set_limit_desc2 = 0x7f140875;

    /**
     * rr_connected_service (0x7f140876, 2132019318) comes after all the rr45_ names because '4'
     * (0x34) is lower than '_' (0x5f).
     */
    public static int rr_connected_service = 0x7f140876;

    public static int rr_expand_text_view_extend = 0x7f140877;

    public static int rr_expand_text_view_pickup = 0x7f140878;

    public static int rr_image_preview_load_fail = 0x7f140879;

    public static int rr_image_preview_save = 0x7f14087a;

    public static int rr_red_point = 0x7f14087b;

    /**
     * rsaBackgroud (0x7f14087c = 2132019324), rsaInfo and rsaTitle precede rsa_car_info because
     * uppercase 'B', 'I' and 'T' are all below '_'.
     */
    public static int rsaBackgroud = 0x7f14087c;

    public static int rsaInfo = 0x7f14087d;

    public static int rsaTitle = 0x7f14087e;

    public static int rsa_car_info = 0x7f14087f;

    public static int rsa_car_list_item_mode = 0x7f140880;

    public static int rsa_desc = 0x7f140881;

    public static int rsa_desc_link = 0x7f140882;

    public static int rsa_nav_title = 0x7f140883;

    public static int rsa_title = 0x7f140884;

    /**
     * save (0x7f140885, 2132019333) and save_and_exit (0x7f140886) follow rsa_title because 's'
     * outranks 'r'.
     */
    public static int save = 0x7f140885;

    public static int save_and_exit = 0x7f140886;

    /**
     * The scan_ entries run from 0x7f140887 (2132019335) to scan_wall_box__qrcode_tip at
     * 0x7f140894 (2132019348).
     */
    public static int scan_browser_visit = 0x7f140887;

    public static int scan_error_text_tip_content = 0x7f140888;

    public static int scan_error_text_tip_title = 0x7f140889;

    public static int scan_ftu_login_success = 0x7f14088a;

    public static int scan_login_content = 0x7f14088b;

    public static int scan_login_fail = 0x7f14088c;

    public static int scan_no_things_get = 0x7f14088d;

    public static int scan_out_link_desc = 0x7f14088e;

    public static int scan_out_link_title = 0x7f14088f;

    public static int scan_qrcode_tip = 0x7f140890;

    public static int scan_restart = 0x7f140891;

    public static int scan_time_out_tip_content = 0x7f140892;

    public static int scan_time_out_tip_title = 0x7f140893;

    /**
     * scan_wall_box__qrcode_tip has two underscores in its name and must be referenced exactly
     * that way. It sorts after scan_time_out_ because 'w' outranks 't'.
     */
    public static int scan_wall_box__qrcode_tip = 0x7f140894;

    public static int screen_lock_prompt_message = 0x7f140895;

    public static int search_menu_title = 0x7f140896;

    public static int searchbar_scrolling_view_behavior = 0x7f140897;

    public static int searchview_clear_text_content_description = 0x7f140898;

    public static int searchview_navigation_content_description = 0x7f140899;

    public static int selected = 0x7f14089a;

    public static int send = 0x7f14089b;

    public static int send_code_for_invite_success = 0x7f14089c;

    public static int send_code_for_phone_success = 0x7f14089d;

    public static int send_location_fail = 0x7f14089e;

    public static int send_location_success = 0x7f14089f;

    public static int send_location_to = 0x7f1408a0;

    public static int send_to_my_rolls_royce = 0x7f1408a1;

    public static int sending_location = 0x7f1408a2;

    /**
     * service_collection (0x7f1408a3 = 2132019363) precedes its charging_station, ownership,
     * rescue, wall_box and wall_no_data variants. The wall_box_ entries come before wall_no_data
     * because 'b' is below 'n'.
     */
    public static int service_collection = 0x7f1408a3;

    public static int service_collection_charging_station = 0x7f1408a4;

    public static int service_collection_charging_station_desc = 0x7f1408a5;

    public static int service_collection_ownership = 0x7f1408a6;

    public static int service_collection_rescue = 0x7f1408a7;

    public static int service_collection_wall_box = 0x7f1408a8;

    public static int service_collection_wall_box_available = 0x7f1408a9;

    public static int service_collection_wall_box_bind = 0x7f1408aa;

    public static int service_collection_wall_box_charging = 0x7f1408ab;

    public static int service_collection_wall_box_error = 0x7f1408ac;

    public static int service_collection_wall_box_multi = 0x7f1408ad;

    public static int service_collection_wall_box_offline = 0x7f1408ae;

    public static int service_collection_wall_no_data = 0x7f1408af;

    /**
     * The setting_ entries span 0x7f1408b0 (2132019376) to setting_term_history_title at
     * 0x7f1408c0. setting_icp_num precedes setting_icp_num_prefix as the shorter name.
     */
    public static int setting_about_app = 0x7f1408b0;

    public static int setting_account_setting = 0x7f1408b1;

    public static int setting_debug_entrance = 0x7f1408b2;

    public static int setting_delete_account = 0x7f1408b3;

    public static int setting_icp_num = 0x7f1408b4;

    public static int setting_icp_num_prefix = 0x7f1408b5;

    public static int setting_icp_web_url = 0x7f1408b6;

    public static int setting_license = 0x7f1408b7;

    public static int setting_modify_password = 0x7f1408b8;

    public static int setting_my_data = 0x7f1408b9;

    public static int setting_my_privacy = 0x7f1408ba;

    public static int setting_operator_qualification = 0x7f1408bb;

    public static int setting_personal_information_collection_frequency = 0x7f1408bc;

    public static int setting_push_notification = 0x7f1408bd;

    public static int setting_switch_phone = 0x7f1408be;

    public static int setting_term_condition = 0x7f1408bf;

    public static int setting_term_history_title = 0x7f1408c0;

    public static int share_to_wechat = 0x7f1408c1;

    public static int share_wx_uninstall = 0x7f1408c2;

    public static int showroom_list_title = 0x7f1408c3;

    public static int side_sheet_accessibility_pane_title = 0x7f1408c4;

    public static int side_sheet_behavior = 0x7f1408c5;

    public static int skip = 0x7f1408c6;

    public static int snackbar_pane_title = 0x7f1408c7;

    public static int spectre_guide = 0x7f1408c8;

    public static int splash_skip = 0x7f1408c9;

    public static int splash_swiper_guide = 0x7f1408ca;

    /**
     * start_with_86 (0x7f1408cb, 2132019403) has digits in its name, but its value matches its
     * sort position just like its neighbours'.
     */
    public static int start_with_86 = 0x7f1408cb;

    /**
     * state_empty, state_off and state_on hold 0x7f1408cc (2132019404) to 0x7f1408ce. off precedes
     * on because 'f' is below 'n'.
     */
    public static int state_empty = 0x7f1408cc;

    public static int state_off = 0x7f1408cd;

    public static int state_on = 0x7f1408ce;

    public static int status_bar_notification_info_overflow = 0x7f1408cf;

    public static int submit = 0x7f1408d0;

    /**
     * switch_ spans 0x7f1408d1 (2132019409) to 0x7f1408e3. The switch_abandon_ entries precede
     * switch_connect_us, which precedes switch_connect_us_focus as the shorter name.
     */
    public static int switch_abandon_back = 0x7f1408d1;

    public static int switch_abandon_content = 0x7f1408d2;

    public static int switch_abandon_phone_no = 0x7f1408d3;

    public static int switch_connect_us = 0x7f1408d4;

    public static int switch_connect_us_focus = 0x7f1408d5;

    public static int switch_input_new_phone = 0x7f1408d6;

    public static int switch_input_phone_tip = 0x7f1408d7;

    public static int switch_on_vehicle_location_description = 0x7f1408d8;

    public static int switch_on_vehicle_location_title = 0x7f1408d9;

    public static int switch_phone_fail = 0x7f1408da;

    public static int switch_phone_success = 0x7f1408db;

    public static int switch_phone_tip = 0x7f1408dc;

    public static int switch_role = 0x7f1408dd;

    public static int switch_success_content = 0x7f1408de;

    public static int switch_thinking_awhile = 0x7f1408df;

    public static int switch_to_login = 0x7f1408e0;

    public static int switch_verify_current_phone = 0x7f1408e1;

    public static int switch_verify_new_phone = 0x7f1408e2;

    public static int switch_verify_new_phone_tip = 0x7f1408e3;

    /**
     * syncTimestamp (0x7f1408e4, 2132019428) follows the switch_ names because 'y' outranks 'w'.
     */
    public static int syncTimestamp = 0x7f1408e4;

    public static int tab = 0x7f1408e5;

    public static int table_phone_item_title = 0x7f1408e6;

    public static int target_location = 0x7f1408e7;

    public static int target_switch = 0x7f1408e8;

    public static int template_percent = 0x7f1408e9;

    /**
     * terms_bold_end is 2132019434 (0x7f1408ea) and terms_bold_start is 2132019435. 'e' precedes
     * 's', and that is the only reason the end field is lower.
     */
    public static int terms_bold_end = 0x7f1408ea;

    public static int terms_bold_start = 0x7f1408eb;

    /**
     * terms_cancel_detail_end and _start (0x7f1408ec and 0x7f1408ed) follow the same letter rule
     * as the bold pair.
     */
    public static int terms_cancel_detail_end = 0x7f1408ec;

    public static int terms_cancel_detail_start = 0x7f1408ed;

    /**
     * terms_condition_half_before (0x7f1408ee) precedes terms_condition_half_later (0x7f1408ef)
     * because 'b' is below 'l'. The order happens to match the words, but it comes from the
     * letters.
     */
    public static int terms_condition_half_before = 0x7f1408ee;

    public static int terms_condition_half_later = 0x7f1408ef;

    public static int text_counter_pattern = 0x7f1408f0;

    public static int time_info = 0x7f1408f1;

    public static int time_range_picker_confirm = 0x7f1408f2;

    public static int time_range_picker_select_time = 0x7f1408f3;

    public static int time_range_picker_toast_ten_minute_limit = 0x7f1408f4;

    public static int time_range_picker_tomorrow = 0x7f1408f5;

    /**
     * timeslot_charge_desc_1 to _desc_3 hold 0x7f1408f6 (2132019446) to 0x7f1408f8.
     * timeslot_charge_during follows because 'u' outranks 'e'.
     */
    public static int timeslot_charge_desc_1 = 0x7f1408f6;

    public static int timeslot_charge_desc_2 = 0x7f1408f7;

    public static int timeslot_charge_desc_3 = 0x7f1408f8;

    public static int timeslot_charge_during = 0x7f1408f9;

    public static int timeslot_charge_open_dialog_title = 0x7f1408fa;

    /**
     * timeslot_charging_loading is 0x7f1408fb, which is 2132019451 in decimal. The following field
     * is written 2132019452 (0x7f1408fc), so the run continues without a gap.
     */
    public static int timeslot_charging_loading = 0x7f1408fb;


    /**
     * timeslot_end_time (2132019452) begins the last decimal stretch, which runs without a break
     * to the final field at 2132019819 (0x7f140a6b).
     */
    public static int timeslot_end_time = 2132019452;
    public static int timeslot_open_timeslot_charge = 2132019453;
    public static int timeslot_start_time = 2132019454;
    public static int timeslot_time_pick_split = 2132019455;
    /**
     * toast_save_success is 2132019456, which is 0x7f140900; the offset passes 2304 here.
     */
    public static int toast_save_success = 2132019456;
    public static int toast_setting_success = 2132019457;
    public static int tooltip_description = 2132019458;
    public static int tooltip_label = 2132019459;
    public static int touch_id_invalid = 2132019460;
    public static int touch_id_off_to_setting = 2132019461;
    /**
     * touchable_judge_type_always (2132019462, 0x7f140906) and _ignore (2132019463) are ordered
     * 'a' before 'i'.
     */
    public static int touchable_judge_type_always = 2132019462;
    public static int touchable_judge_type_ignore = 2132019463;
    /**
     * turnOffStatus (2132019464, 0x7f140908) precedes turnOnStatus because, after 'turnO', 'f' is
     * below 'n'.
     */
    public static int turnOffStatus = 2132019464;
    public static int turnOnStatus = 2132019465;
    public static int tv_wall_box_version_current_info = 2132019466;
    public static int tv_wall_box_version_info = 2132019467;
    /**
     * The ucrop_ entries hold 2132019468 (0x7f14090c) to ucrop_scale at 2132019477.
     * ucrop_label_edit_photo precedes ucrop_label_original because 'e' is below 'o'.
     */
    public static int ucrop_crop = 2132019468;
    public static int ucrop_error_input_data_is_absent = 2132019469;
    public static int ucrop_gif_tag = 2132019470;
    public static int ucrop_label_edit_photo = 2132019471;
    public static int ucrop_label_original = 2132019472;
    public static int ucrop_menu_crop = 2132019473;
    public static int ucrop_mutate_exception_hint = 2132019474;
    public static int ucrop_not_crop = 2132019475;
    public static int ucrop_rotate = 2132019476;
    public static int ucrop_scale = 2132019477;
    /**
     * unknown_error (2132019478, 0x7f140916) and unknown_user_service_time follow the ucrop_ block
     * because 'n' outranks 'c'.
     */
    public static int unknown_error = 2132019478;
    public static int unknown_user_service_time = 2132019479;
    public static int unlock_whispers_world = 2132019480;
    public static int upload_avatar = 2132019481;
    /**
     * upsdk_ spans 2132019482 (0x7f14091a) to upsdk_updating at 2132019504 (0x7f140930). The ota_
     * and third_app_dl_ subgroups stay together because they share longer prefixes.
     */
    public static int upsdk_app_dl_installing = 2132019482;
    public static int upsdk_app_download_info_new = 2132019483;
    public static int upsdk_app_size = 2132019484;
    public static int upsdk_app_version = 2132019485;
    public static int upsdk_cancel = 2132019486;
    public static int upsdk_checking_update_prompt = 2132019487;
    public static int upsdk_choice_update = 2132019488;
    public static int upsdk_connect_server_fail_prompt_toast = 2132019489;
    public static int upsdk_detail = 2132019490;
    public static int upsdk_getting_message_fail_prompt_toast = 2132019491;
    public static int upsdk_install = 2132019492;
    public static int upsdk_no_available_network_prompt_toast = 2132019493;
    public static int upsdk_ota_app_name = 2132019494;
    public static int upsdk_ota_cancel = 2132019495;
    public static int upsdk_ota_force_cancel_new = 2132019496;
    public static int upsdk_ota_notify_updatebtn = 2132019497;
    public static int upsdk_ota_title = 2132019498;
    public static int upsdk_storage_utils = 2132019499;
    public static int upsdk_third_app_dl_cancel_download_prompt_ex = 2132019500;
    public static int upsdk_third_app_dl_install_failed = 2132019501;
    public static int upsdk_third_app_dl_sure_cancel_download = 2132019502;
    public static int upsdk_update_check_no_new_version = 2132019503;
    public static int upsdk_updating = 2132019504;
    /**
     * use_biometric_label (2132019505, 0x7f140931) opens the use_ names. The biometric, face and
     * fingerprint labels each precede their _or_screen_lock_label partner as the shorter name.
     */
    public static int use_biometric_label = 2132019505;
    public static int use_biometric_or_screen_lock_label = 2132019506;
    public static int use_face_label = 2132019507;
    public static int use_face_or_screen_lock_label = 2132019508;
    public static int use_finger_cancel = 2132019509;
    public static int use_finger_description = 2132019510;
    /**
     * use_finger_fialed (2132019511) falls after use_finger_description ('f' above 'd') and before
     * use_finger_print_id ('f' below 'p').
     */
    public static int use_finger_fialed = 2132019511;
    public static int use_finger_print_id = 2132019512;
    public static int use_finger_title = 2132019513;
    public static int use_fingerprint_label = 2132019514;
    public static int use_fingerprint_or_screen_lock_label = 2132019515;
    public static int use_screen_lock_label = 2132019516;
    /**
     * user_guide_title (2132019517, 0x7f14093d) follows every use_ name because, after 'use', 'r'
     * outranks '_'.
     */
    public static int user_guide_title = 2132019517;
    public static int user_minimum_dimension_error = 2132019518;
    public static int user_not_squared_error = 2132019519;
    /**
     * The vdp_ entries run from 2132019520 (0x7f140940) to 2132019530. The find_os_desc_ variants
     * put connected before not_connected because 'c' is below 'n'.
     */
    public static int vdp_dealer_preferred_dealer = 2132019520;
    public static int vdp_preferred_dealer_find_os_desc_connected_no_preferred = 2132019521;
    public static int vdp_preferred_dealer_find_os_desc_connected_no_preferred_co_user = 2132019522;
    public static int vdp_preferred_dealer_find_os_desc_connected_no_preferred_co_user_highlight = 2132019523;
    public static int vdp_preferred_dealer_find_os_desc_not_connected = 2132019524;
    public static int vdp_preferred_dealer_find_os_desc_not_connected_co_user = 2132019525;
    public static int vdp_preferred_dealer_find_os_desc_not_connected_no_os_dealer = 2132019526;
    public static int vdp_preferred_dealer_find_os_title = 2132019527;
    public static int vdp_preferred_dealer_find_showroom_desc = 2132019528;
    public static int vdp_preferred_dealer_find_showroom_title = 2132019529;
    public static int vdp_preferred_dealer_set_os_title = 2132019530;
    /**
     * vehicleNameView (2132019531, 0x7f14094b) precedes every vehicle_ name because uppercase 'N'
     * (0x4e) is below '_'.
     */
    public static int vehicleNameView = 2132019531;
    public static int vehicle_album = 2132019532;
    public static int vehicle_album_choose = 2132019533;
    public static int vehicle_album_delete_with_count = 2132019534;
    public static int vehicle_album_empty_desc = 2132019535;
    public static int vehicle_album_remove_album_image_desc = 2132019536;
    public static int vehicle_album_remove_album_images_desc = 2132019537;
    public static int vehicle_album_return_to_top = 2132019538;
    public static int vehicle_album_set_as_vehicle_cover = 2132019539;
    public static int vehicle_album_view_all = 2132019540;
    public static int vehicle_charging_status = 2132019541;
    public static int vehicle_click_to_refresh = 2132019542;
    public static int vehicle_contact_service = 2132019543;
    public static int vehicle_convertible_roof_open = 2132019544;
    public static int vehicle_detail_charging_charging = 2132019545;
    public static int vehicle_detail_charging_completed = 2132019546;
    public static int vehicle_detail_charging_interrupted = 2132019547;
    public static int vehicle_detail_charging_plugged_in = 2132019548;
    public static int vehicle_detail_charging_unplugged = 2132019549;
    public static int vehicle_detail_service_charge_station = 2132019550;
    public static int vehicle_detail_service_charge_station_tip = 2132019551;
    public static int vehicle_detail_service_rsa = 2132019552;
    public static int vehicle_detail_service_rsa_one_line = 2132019553;
    public static int vehicle_detail_service_rsa_tip = 2132019554;
    public static int vehicle_detail_service_user_manual = 2132019555;
    public static int vehicle_detail_service_user_manual_tip = 2132019556;
    public static int vehicle_detail_telematic_state_rnr_empty = 2132019557;
    public static int vehicle_detail_telematic_state_rnr_failed = 2132019558;
    public static int vehicle_detail_telematic_state_rnr_passed = 2132019559;
    public static int vehicle_door_open = 2132019560;
    public static int vehicle_doors_open = 2132019561;
    /**
     * vehicle_health_ holds 2132019562 (0x7f14096a) to 2132019577. sync_time precedes the
     * sync_time_format_ entries and sync_time_suffix, and the formats run default, this_year,
     * today, yesterday in letter order.
     */
    public static int vehicle_health_battery_low = 2132019562;
    public static int vehicle_health_cbs_title = 2132019563;
    public static int vehicle_health_ccm_title = 2132019564;
    public static int vehicle_health_checkup_soon = 2132019565;
    public static int vehicle_health_critical = 2132019566;
    public static int vehicle_health_current_electric = 2132019567;
    public static int vehicle_health_healthy = 2132019568;
    public static int vehicle_health_sync_time = 2132019569;
    public static int vehicle_health_sync_time_format_default = 2132019570;
    public static int vehicle_health_sync_time_format_this_year = 2132019571;
    public static int vehicle_health_sync_time_format_today = 2132019572;
    public static int vehicle_health_sync_time_format_yesterday = 2132019573;
    public static int vehicle_health_sync_time_suffix = 2132019574;
    public static int vehicle_health_unknown = 2132019575;
    public static int vehicle_health_unknown_sync_time = 2132019576;
    public static int vehicle_health_updating = 2132019577;
    public static int vehicle_hood_open = 2132019578;
    public static int vehicle_location = 2132019579;
    public static int vehicle_location_not_open = 2132019580;
    public static int vehicle_location_not_open_desc = 2132019581;
    public static int vehicle_location_source_setting_desc = 2132019582;
    public static int vehicle_location_source_setting_title = 2132019583;
    public static int vehicle_location_title = 2132019584;
    public static int vehicle_manual_refresh_desc = 2132019585;
    public static int vehicle_order_empty_description = 2132019586;
    public static int vehicle_order_empty_title = 2132019587;
    public static int vehicle_order_full_screen_view = 2132019588;
    public static int vehicle_order_start_journey = 2132019589;
    public static int vehicle_refresh_prompt = 2132019590;
    /**
     * vehicle_remote_ covers 2132019591 (0x7f140987) to vehicle_remote_unlock_loading_toast at
     * 2132019608. The lock_ entries precede the unlock_ ones because 'l' is below 'u'.
     */
    public static int vehicle_remote_control_sending = 2132019591;
    public static int vehicle_remote_failed_common = 2132019592;
    public static int vehicle_remote_failed_no_network_title = 2132019593;
    public static int vehicle_remote_failed_request_not_sent = 2132019594;
    public static int vehicle_remote_failed_something_wrong = 2132019595;
    public static int vehicle_remote_function_unavailable = 2132019596;
    public static int vehicle_remote_function_unavailable_dialog_confirm = 2132019597;
    public static int vehicle_remote_function_unavailable_oil = 2132019598;
    public static int vehicle_remote_lock_dialog_confirm = 2132019599;
    public static int vehicle_remote_lock_dialog_desc = 2132019600;
    public static int vehicle_remote_lock_dialog_title = 2132019601;
    public static int vehicle_remote_lock_load_success_toast = 2132019602;
    public static int vehicle_remote_lock_loading_toast = 2132019603;
    public static int vehicle_remote_unlock_dialog_confirm = 2132019604;
    public static int vehicle_remote_unlock_dialog_desc = 2132019605;
    public static int vehicle_remote_unlock_dialog_title = 2132019606;
    public static int vehicle_remote_unlock_load_success_toast = 2132019607;
    public static int vehicle_remote_unlock_loading_toast = 2132019608;
    public static int vehicle_remove_agree_and_unbind = 2132019609;
    public static int vehicle_review_order_journey = 2132019610;
    public static int vehicle_secured = 2132019611;
    public static int vehicle_service_privacy_disabled_description = 2132019612;
    public static int vehicle_service_privacy_disabled_oil_description = 2132019613;
    public static int vehicle_service_privacy_disabled_title = 2132019614;
    /**
     * vehicle_status_ begins at 2132019615 (0x7f14099f) with all_doors and continues to
     * vehicle_status_window_multiple at 2132019663.
     */
    public static int vehicle_status_all_doors = 2132019615;
    public static int vehicle_status_all_doors_and_windows_closed = 2132019616;
    public static int vehicle_status_charging_charging = 2132019617;
    public static int vehicle_status_charging_completed = 2132019618;
    public static int vehicle_status_charging_interrupted = 2132019619;
    public static int vehicle_status_charging_plugged_in = 2132019620;
    public static int vehicle_status_charging_unknown = 2132019621;
    public static int vehicle_status_charging_unplugged = 2132019622;
    public static int vehicle_status_convertible_roof = 2132019623;
    /**
     * The vehicle_status_door_ suffixes sort bl, blbr, br, fl, flbl, flblbr, flbr, flfr, flfrbl,
     * flfrbr, fr, frbl, frblbr, frbr, from 2132019624 (0x7f1409a8) to 2132019637 (0x7f1409b5).
     * Each combination is its own field with its own literal; no ID is built from the IDs of
     * shorter suffixes.
     */
    public static int vehicle_status_door_bl = 2132019624;
    public static int vehicle_status_door_blbr = 2132019625;
    public static int vehicle_status_door_br = 2132019626;
    public static int vehicle_status_door_fl = 2132019627;
    public static int vehicle_status_door_flbl = 2132019628;
    public static int vehicle_status_door_flblbr = 2132019629;
    public static int vehicle_status_door_flbr = 2132019630;
    public static int vehicle_status_door_flfr = 2132019631;
    public static int vehicle_status_door_flfrbl = 2132019632;
    public static int vehicle_status_door_flfrbr = 2132019633;
    public static int vehicle_status_door_fr = 2132019634;
    public static int vehicle_status_door_frbl = 2132019635;
    public static int vehicle_status_door_frblbr = 2132019636;
    public static int vehicle_status_door_frbr = 2132019637;
    public static int vehicle_status_door_or_window_open = 2132019638;
    public static int vehicle_status_healthy = 2132019639;
    public static int vehicle_status_hood = 2132019640;
    public static int vehicle_status_locked = 2132019641;
    public static int vehicle_status_secured = 2132019642;
    public static int vehicle_status_sunroof = 2132019643;
    public static int vehicle_status_sync_time_suffix = 2132019644;
    public static int vehicle_status_tab_health = 2132019645;
    public static int vehicle_status_tab_status = 2132019646;
    public static int vehicle_status_toolbar_title_dealer = 2132019647;
    public static int vehicle_status_trunk = 2132019648;
    /**
     * vehicle_status_two_door_fl, _flfr and _fr hold 2132019649 (0x7f1409c1) to 2132019651 and are
     * separate from the door_ fields before them.
     */
    public static int vehicle_status_two_door_fl = 2132019649;
    public static int vehicle_status_two_door_flfr = 2132019650;
    public static int vehicle_status_two_door_fr = 2132019651;
    public static int vehicle_status_type_all_doors_and_windows_status = 2132019652;
    public static int vehicle_status_type_charging_status = 2132019653;
    public static int vehicle_status_type_lock_status = 2132019654;
    public static int vehicle_status_unlocked = 2132019655;
    public static int vehicle_status_unsecured = 2132019656;
    public static int vehicle_status_vehicle_locked = 2132019657;
    /**
     * The vehicle_status_window_ entries run back, bl, br, fl, fr, multiple, from 2132019658
     * (0x7f1409ca) to 2132019663.
     */
    public static int vehicle_status_window_back = 2132019658;
    public static int vehicle_status_window_bl = 2132019659;
    public static int vehicle_status_window_br = 2132019660;
    public static int vehicle_status_window_fl = 2132019661;
    public static int vehicle_status_window_fr = 2132019662;
    public static int vehicle_status_window_multiple = 2132019663;
    public static int vehicle_sun_roof_open = 2132019664;
    public static int vehicle_telematic_state_cdp_activating = 2132019665;
    public static int vehicle_telematic_state_rnr_failed = 2132019666;
    public static int vehicle_telematic_state_rnr_passed = 2132019667;
    public static int vehicle_trunk_open = 2132019668;
    public static int vehicle_unlocked = 2132019669;
    public static int vehicle_whats_new_tooltip_message = 2132019670;
    public static int vehicle_window_open = 2132019671;
    public static int vehicle_windows_open = 2132019672;
    public static int vehicles_service_error = 2132019673;
    public static int verify_now = 2132019674;
    public static int verify_pwd_continue = 2132019675;
    public static int verify_sms_code_failed = 2132019676;
    public static int verifying_account_input_code = 2132019677;
    /**
     * version_check_update_ holds 2132019678 (0x7f1409de) to 2132019684. The force_ group precedes
     * never_show and title in letter order.
     */
    public static int version_check_update_delay = 2132019678;
    public static int version_check_update_force_cancel = 2132019679;
    public static int version_check_update_force_confirm = 2132019680;
    public static int version_check_update_force_description = 2132019681;
    public static int version_check_update_force_title = 2132019682;
    public static int version_check_update_never_show = 2132019683;
    public static int version_check_update_title = 2132019684;
    public static int video_load_error = 2132019685;
    public static int video_load_reset = 2132019686;
    public static int video_option_submit_fail = 2132019687;
    public static int video_replay = 2132019688;
    public static int video_thumb_down_success = 2132019689;
    public static int video_thumb_success = 2132019690;
    public static int video_thumb_tips = 2132019691;
    public static int view_location_detail = 2132019692;
    public static int view_location_info = 2132019693;
    /**
     * vinEyeBtn (2132019694, 0x7f1409ee) comes before vin_dialog_confirm because 'E' (0x45) is
     * below '_'.
     */
    public static int vinEyeBtn = 2132019694;
    public static int vin_dialog_confirm = 2132019695;
    /**
     * vin_location_1, _2 and _3 (2132019696 to 2132019698, 0x7f1409f0 to 0x7f1409f2) precede
     * vin_location_title because digits are lower than letters.
     */
    public static int vin_location_1 = 2132019696;
    public static int vin_location_2 = 2132019697;
    public static int vin_location_3 = 2132019698;
    public static int vin_location_title = 2132019699;
    /**
     * wall_box_ runs from 2132019700 (0x7f1409f4) here to wall_box_version_updating at 2132019815
     * (0x7f140a67), 116 values.
     */
    public static int wall_box_bind_name_hint = 2132019700;
    public static int wall_box_bind_select_address_disclaimer = 2132019701;
    public static int wall_box_bind_select_address_title = 2132019702;
    public static int wall_box_bind_success = 2132019703;
    public static int wall_box_bing_help = 2132019704;
    public static int wall_box_change_address = 2132019705;
    public static int wall_box_charging_desc = 2132019706;
    public static int wall_box_charging_empty_desc = 2132019707;
    public static int wall_box_charging_history = 2132019708;
    public static int wall_box_charging_instant = 2132019709;
    public static int wall_box_charging_instant_desc = 2132019710;
    public static int wall_box_check_out = 2132019711;
    /**
     * wall_box_confirm_to_newest_version_title is 2132019712, which is 0x7f140a00; the offset
     * passes 2560 here.
     */
    public static int wall_box_confirm_to_newest_version_title = 2132019712;
    public static int wall_box_connect_us = 2132019713;
    public static int wall_box_detail = 2132019714;
    public static int wall_box_detail_charging_timeslot_change = 2132019715;
    public static int wall_box_detail_charging_timeslot_range = 2132019716;
    public static int wall_box_detail_exit_permission = 2132019717;
    public static int wall_box_detail_mode_anyway_charging_unplugin = 2132019718;
    public static int wall_box_detail_orderly_entrance = 2132019719;
    public static int wall_box_detail_start_charge = 2132019720;
    public static int wall_box_detail_state_charging = 2132019721;
    public static int wall_box_detail_state_charging_unit = 2132019722;
    public static int wall_box_detail_state_error = 2132019723;
    public static int wall_box_detail_state_error_help = 2132019724;
    public static int wall_box_detail_state_error_help_highlight = 2132019725;
    public static int wall_box_detail_state_offline = 2132019726;
    public static int wall_box_detail_state_uncharged = 2132019727;
    public static int wall_box_detail_stop_charge = 2132019728;
    public static int wall_box_detail_update_success_toast = 2132019729;
    public static int wall_box_electic_power = 2132019730;
    public static int wall_box_info = 2132019731;
    public static int wall_box_info_delay_sim = 2132019732;
    public static int wall_box_info_id = 2132019733;
    public static int wall_box_info_sim = 2132019734;
    public static int wall_box_info_update = 2132019735;
    public static int wall_box_info_update_now = 2132019736;
    public static int wall_box_info_updating = 2132019737;
    public static int wall_box_input_code = 2132019738;
    public static int wall_box_install_address = 2132019739;
    public static int wall_box_list_update_success_toast = 2132019740;
    public static int wall_box_max_electric_desc = 2132019741;
    public static int wall_box_max_electric_format_electric = 2132019742;
    public static int wall_box_max_electric_title = 2132019743;
    public static int wall_box_name = 2132019744;
    public static int wall_box_no_bind = 2132019745;
    public static int wall_box_orderly_charge_set_battery_input_error = 2132019746;
    public static int wall_box_orderly_charge_set_current_soc_input_error = 2132019747;
    public static int wall_box_orderly_charge_set_current_soc_tip = 2132019748;
    public static int wall_box_orderly_charge_set_not_fill = 2132019749;
    public static int wall_box_orderly_charge_set_target_soc_tip = 2132019750;
    public static int wall_box_orderly_setting_enable = 2132019751;
    public static int wall_box_orderly_setting_enable_link_text = 2132019752;
    public static int wall_box_orderly_setting_enable_tip1 = 2132019753;
    public static int wall_box_orderly_setting_enable_tip2 = 2132019754;
    public static int wall_box_orderly_setting_enable_tip3 = 2132019755;
    public static int wall_box_read_rfid_card_description = 2132019756;
    public static int wall_box_read_rfid_card_timeout = 2132019757;
    public static int wall_box_read_rfid_card_title = 2132019758;
    /**
     * The wall_box_rfid_ entries start at 2132019759 (0x7f140a2f). The bind_ entries precede the
     * card_ and delete_ ones, and each subgroup stays together through its shared longer prefix.
     */
    public static int wall_box_rfid_bind_card_confirm_button = 2132019759;
    public static int wall_box_rfid_bind_card_description = 2132019760;
    public static int wall_box_rfid_bind_card_title = 2132019761;
    public static int wall_box_rfid_bind_fail = 2132019762;
    public static int wall_box_rfid_bind_success = 2132019763;
    public static int wall_box_rfid_card_desc = 2132019764;
    public static int wall_box_rfid_card_empty = 2132019765;
    public static int wall_box_rfid_card_go_to_bind = 2132019766;
    public static int wall_box_rfid_card_number_limited_desc = 2132019767;
    public static int wall_box_rfid_delete_card_confirm_button = 2132019768;
    public static int wall_box_rfid_delete_card_description = 2132019769;
    public static int wall_box_rfid_delete_card_title = 2132019770;
    public static int wall_box_rfid_delete_fail = 2132019771;
    public static int wall_box_rfid_delete_success = 2132019772;
    public static int wall_box_scan_qrcode_from_notebook = 2132019773;
    public static int wall_box_select_address = 2132019774;
    public static int wall_box_serial_number = 2132019775;
    public static int wall_box_serial_number_hint_input = 2132019776;
    public static int wall_box_set_charge_time = 2132019777;
    public static int wall_box_setting_any_charge = 2132019778;
    public static int wall_box_setting_any_charge_desc = 2132019779;
    public static int wall_box_setting_contact_us_all = 2132019780;
    public static int wall_box_setting_contact_us_link = 2132019781;
    public static int wall_box_setting_easy_charge = 2132019782;
    public static int wall_box_setting_max_electric = 2132019783;
    public static int wall_box_setting_orderly_charge = 2132019784;
    public static int wall_box_setting_rfid_card = 2132019785;
    public static int wall_box_setting_status_charging = 2132019786;
    public static int wall_box_setting_status_offline = 2132019787;
    public static int wall_box_setting_status_randomly_charge_on = 2132019788;
    public static int wall_box_setting_timeslot_charge = 2132019789;
    public static int wall_box_setting_timeslot_limit_one_minute = 2132019790;
    public static int wall_box_setting_unbind_wall_box = 2132019791;
    public static int wall_box_setting_wallboxinfo = 2132019792;
    public static int wall_box_start_orderly_charge_setting_title = 2132019793;
    public static int wall_box_start_orderly_setting_battery_capacity = 2132019794;
    public static int wall_box_start_orderly_setting_btn_start = 2132019795;
    public static int wall_box_start_orderly_setting_current_electric = 2132019796;
    public static int wall_box_start_orderly_setting_departure_time = 2132019797;
    public static int wall_box_start_orderly_setting_max_power = 2132019798;
    public static int wall_box_start_orderly_setting_target_electric = 2132019799;
    public static int wall_box_start_orderly_setting_tips = 2132019800;
    public static int wall_box_status_looping_timeout = 2132019801;
    public static int wall_box_submit_bind = 2132019802;
    public static int wall_box_tip_to_bind = 2132019803;
    public static int wall_box_to_bind = 2132019804;
    public static int wall_box_to_charging = 2132019805;
    public static int wall_box_unbind_confirm = 2132019806;
    public static int wall_box_unbind_content = 2132019807;
    public static int wall_box_unbind_success_toast = 2132019808;
    public static int wall_box_unbind_title = 2132019809;
    public static int wall_box_update_list_title = 2132019810;
    public static int wall_box_update_no_data = 2132019811;
    public static int wall_box_update_send_success = 2132019812;
    public static int wall_box_update_to_newest_version_desc = 2132019813;
    public static int wall_box_update_to_newest_version_title = 2132019814;
    public static int wall_box_version_updating = 2132019815;
    /**
     * wallpaper_album_download_fail (2132019816, 0x7f140a68) follows every wall_box_ name because,
     * after 'wall', '_' (0x5f) is lower than 'p' (0x70).
     */
    public static int wallpaper_album_download_fail = 2132019816;
    public static int wallpaper_album_download_success = 2132019817;
    public static int welcome_to_whispers_china_club = 2132019818;
    /**
     * The final field holds 2132019819, or 0x7f140a6b: offset 2667 from the 2132017152 base, the
     * top of the run.
     */
    public static int whispers_user_connect_content = 2132019819;
}
