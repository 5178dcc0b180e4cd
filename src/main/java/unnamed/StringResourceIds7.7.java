package unnamed;

/**
 * Holds only mutable static int fields and no methods. Being abstract stops direct instantiation,
 * but the class can still be subclassed. Each field maps one name to one int. Within this class no
 * two fields share a value.
 */
abstract public class StringResourceIds7 {

    /**
     * Values start at 2132019452 and rise by exactly one per field down to 2132019819. That gives
     * 2132019819 - 2132019452 + 1 = 368 values with no gaps. The ids follow the declaration order,
     * and the declaration order is the sorted order of the names. Inserting a new name anywhere
     * but the end would shift every later value by one.
     */
    public static int timeslot_end_time = 2132019452;
    public static int timeslot_open_timeslot_charge = 2132019453;
    public static int timeslot_start_time = 2132019454;
    public static int timeslot_time_pick_split = 2132019455;
    public static int toast_save_success = 2132019456;
    public static int toast_setting_success = 2132019457;
    public static int tooltip_description = 2132019458;
    public static int tooltip_label = 2132019459;
    public static int touch_id_invalid = 2132019460;
    public static int touch_id_off_to_setting = 2132019461;
    public static int touchable_judge_type_always = 2132019462;
    public static int touchable_judge_type_ignore = 2132019463;
    /**
     * Mixed-case names such as turnOffStatus sit in the same sorted sequence as the underscore
     * names. "tu" sorts after "to", so this follows touchable_judge_type_ignore and takes the next
     * id.
     */
    public static int turnOffStatus = 2132019464;
    public static int turnOnStatus = 2132019465;
    public static int tv_wall_box_version_current_info = 2132019466;
    public static int tv_wall_box_version_info = 2132019467;
    /**
     * Names keep their exact spelling because code and resources look them up by that spelling.
     * Changing a name here without changing every reference breaks the lookup at compile time.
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
    public static int unknown_error = 2132019478;
    public static int unknown_user_service_time = 2132019479;
    public static int unlock_whispers_world = 2132019480;
    public static int upload_avatar = 2132019481;
    /**
     * This run of prefixed names takes the consecutive ids 2132019482 through 2132019504, 23
     * values in all. They only form a block because they sort together, not because the class
     * groups them.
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
    public static int use_biometric_label = 2132019505;
    public static int use_biometric_or_screen_lock_label = 2132019506;
    public static int use_face_label = 2132019507;
    public static int use_face_or_screen_lock_label = 2132019508;
    public static int use_finger_cancel = 2132019509;
    public static int use_finger_description = 2132019510;
    /**
     * The spelling of this name is part of the identifier and must match every reference exactly.
     * Correcting it here alone would break callers.
     */
    public static int use_finger_fialed = 2132019511;
    public static int use_finger_print_id = 2132019512;
    public static int use_finger_title = 2132019513;
    public static int use_fingerprint_label = 2132019514;
    public static int use_fingerprint_or_screen_lock_label = 2132019515;
    public static int use_screen_lock_label = 2132019516;
    public static int user_guide_title = 2132019517;
    public static int user_minimum_dimension_error = 2132019518;
    public static int user_not_squared_error = 2132019519;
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
     * Sorting is by character code, and 'N' (0x4E) is lower than '_' (0x5F). So vehicleNameView
     * comes before every vehicle_ name and holds the lower id. A new camel-case name beginning
     * "vehicle" would land in this same position.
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
     * These door names are letter combinations listed in plain string order, not in any physical
     * order. For example, flbr (2132019630) comes before flfr (2132019631) because 'b' sorts
     * before 'f'. A lookup keyed on door state must map each combination by name, not by assuming
     * adjacent ids form a pattern.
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
     * "tw" sorts after "tr", so the two_door names follow vehicle_status_trunk rather than sitting
     * beside the other door names. Their ids are 2132019649 to 2132019651.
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
    /**
     * vehicles_service_error comes after every vehicle_ name because 's' (0x73) is greater than
     * '_' (0x5F). It takes the next id after vehicle_windows_open, 2132019672 + 1 = 2132019673.
     */
    public static int vehicles_service_error = 2132019673;
    public static int verify_now = 2132019674;
    public static int verify_pwd_continue = 2132019675;
    public static int verify_sms_code_failed = 2132019676;
    public static int verifying_account_input_code = 2132019677;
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
     * Same ordering rule as vehicleNameView: 'E' sorts before '_', so vinEyeBtn takes 2132019694,
     * ahead of vin_dialog_confirm at 2132019695.
     */
    public static int vinEyeBtn = 2132019694;
    public static int vin_dialog_confirm = 2132019695;
    /**
     * The numeric suffixes 1, 2 and 3 sort in digit order here because each is a single character.
     * A tenth entry named with suffix 10 would sort between 1 and 2 and shift the ids that follow
     * it.
     */
    public static int vin_location_1 = 2132019696;
    public static int vin_location_2 = 2132019697;
    public static int vin_location_3 = 2132019698;
    public static int vin_location_title = 2132019699;
    public static int wall_box_bind_name_hint = 2132019700;
    public static int wall_box_bind_select_address_disclaimer = 2132019701;
    public static int wall_box_bind_select_address_title = 2132019702;
    public static int wall_box_bind_success = 2132019703;
    /**
     * The spelling of this name is part of the identifier. Any reference must use it exactly as
     * written.
     */
    public static int wall_box_bing_help = 2132019704;
    public static int wall_box_change_address = 2132019705;
    public static int wall_box_charging_desc = 2132019706;
    public static int wall_box_charging_empty_desc = 2132019707;
    public static int wall_box_charging_history = 2132019708;
    public static int wall_box_charging_instant = 2132019709;
    public static int wall_box_charging_instant_desc = 2132019710;
    public static int wall_box_check_out = 2132019711;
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
    /**
     * The spelling of this name is part of the identifier. Any reference must use it exactly as
     * written.
     */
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
    /**
     * Like the vin_location names, the tip suffixes rely on single digits to keep 1, 2, 3 in id
     * order (2132019753 to 2132019755).
     */
    public static int wall_box_orderly_setting_enable_tip1 = 2132019753;
    public static int wall_box_orderly_setting_enable_tip2 = 2132019754;
    public static int wall_box_orderly_setting_enable_tip3 = 2132019755;
    public static int wall_box_read_rfid_card_description = 2132019756;
    public static int wall_box_read_rfid_card_timeout = 2132019757;
    public static int wall_box_read_rfid_card_title = 2132019758;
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
    public static int wallpaper_album_download_fail = 2132019816;
    public static int wallpaper_album_download_success = 2132019817;
    public static int welcome_to_whispers_china_club = 2132019818;
    /**
     * This is the highest value in the class, 2132019819. It stays well below Integer.MAX_VALUE
     * (2147483647), so adding entries after it by incrementing cannot overflow for a very long
     * run.
     */
    public static int whispers_user_connect_content = 2132019819;

}
