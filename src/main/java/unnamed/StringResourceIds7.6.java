package unnamed;

// This file is an excerpt of a larger class. It holds a run of public static int
// fields that map string resource names to their resource IDs.
public abstract class StringResourceIds7 {

    /**
     * Each value follows the Android resource ID layout 0xPPTTEEEE: package byte, type byte, then
     * a 16-bit entry index. For 0x7f130752 that is package 0x7f, type 0x13 and entry 0x0752
     * (1874). Every field here shares the 0x7f13 prefix, so they all belong to one resource type.
     * The fields are public static but not final, so javac cannot treat them as compile-time
     * constants. They can't be used as switch case labels or in annotation values that need a
     * constant, and any code can reassign them at run time. Pass them to Resources/Context lookups
     * such as getString(int). A value with no matching entry makes that lookup throw
     * Resources.NotFoundException.
     */
    public static int phone_connect_dealer = 0x7f130752;

    public static int phone_no = 0x7f130753;

    public static int pick_image_camera = 0x7f130754;

    public static int pick_image_chooser_title = 0x7f130755;

    public static int pick_image_gallery = 0x7f130756;

    public static int pin_code_biometric_content = 0x7f130757;

    public static int pin_code_biometric_title = 0x7f130758;

    public static int pin_code_competed = 0x7f130759;

    public static int pin_code_set_confirm_dialog_button_cancel = 0x7f13075a;

    public static int pin_code_set_confirm_dialog_button_confirm = 0x7f13075b;

    public static int pin_code_set_confirm_dialog_checkbox_description = 0x7f13075c;

    public static int pin_code_set_confirm_dialog_description = 0x7f13075d;

    public static int pin_code_set_confirm_dialog_title = 0x7f13075e;

    public static int pin_code_set_sms_code_hint = 0x7f13075f;

    public static int pin_code_set_sms_description = 0x7f130760;

    public static int pin_code_set_sms_headline = 0x7f130761;

    public static int pin_code_set_sms_resend_code = 0x7f130762;

    public static int pin_code_set_sms_send = 0x7f130763;

    public static int pin_code_set_sms_verification = 0x7f130764;

    public static int pin_code_setting = 0x7f130765;

    public static int pin_confirm_input_tip = 0x7f130766;

    public static int pin_forget_code = 0x7f130767;

    public static int pin_input_code = 0x7f130768;

    public static int pin_setting_input_tip = 0x7f130769;

    public static int pin_sms_exceed_limit = 0x7f13076a;

    public static int pin_sms_frequency_limit = 0x7f13076b;

    public static int pin_sms_verify_failed = 0x7f13076c;

    public static int pin_verify_pwd = 0x7f13076d;

    public static int pin_verify_pwd_content = 0x7f13076e;

    public static int plea_input_image_code = 0x7f13076f;

    public static int please_select = 0x7f130770;

    public static int policy_detail = 0x7f130771;

    public static int polite_service_condition = 0x7f130772;

    public static int position_switch = 0x7f130773;

    public static int preferred_dealer_change_title = 0x7f130774;

    public static int preferred_dealer_delete_btn_change = 0x7f130775;

    public static int preferred_dealer_delete_btn_confirm = 0x7f130776;

    public static int preferred_dealer_delete_btn_delete = 0x7f130777;

    public static int preferred_dealer_delete_fail = 0x7f130778;

    public static int preferred_dealer_delete_success = 0x7f130779;

    public static int preferred_dealer_delete_title = 0x7f13077a;

    public static int preferred_dealer_set_btn_confirm = 0x7f13077b;

    public static int preferred_dealer_set_fail = 0x7f13077c;

    public static int preferred_dealer_set_success = 0x7f13077d;

    public static int preferred_dealer_set_text_change_content = 0x7f13077e;

    public static int preferred_dealer_set_text_change_headline = 0x7f13077f;

    public static int preferred_dealer_set_text_delete_content = 0x7f130780;

    public static int preferred_dealer_set_text_delete_headline = 0x7f130781;

    public static int preferred_dealer_set_text_paragraph_1 = 0x7f130782;

    public static int preferred_dealer_set_text_vehicle_confirm_description = 0x7f130783;

    public static int preferred_dealer_set_title = 0x7f130784;

    public static int privacy_activity_auth = 0x7f130785;

    public static int privacy_activity_auth_content = 0x7f130786;

    public static int privacy_activity_close_popup_cancel_text = 0x7f130787;

    public static int privacy_activity_close_popup_confirm_text = 0x7f130788;

    public static int privacy_activity_close_popup_description = 0x7f130789;

    public static int privacy_activity_close_popup_title = 0x7f13078a;

    public static int privacy_camera = 0x7f13078b;

    public static int privacy_cancel_auth_title = 0x7f13078c;

    public static int privacy_concierge_auth = 0x7f13078d;

    public static int privacy_concierge_auth_content = 0x7f13078e;

    public static int privacy_count_title = 0x7f13078f;

    public static int privacy_fingerprint = 0x7f130790;

    public static int privacy_images = 0x7f130791;

    public static int privacy_location = 0x7f130792;

    public static int privacy_location_desc = 0x7f130793;

    public static int privacy_notify = 0x7f130794;

    public static int privacy_notify_content = 0x7f130795;

    public static int privacy_of_mainland_phone_no = 0x7f130796;

    public static int privacy_pin = 0x7f130797;

    public static int privacy_pin_content = 0x7f130798;

    public static int privacy_pwd_error = 0x7f130799;

    public static int privacy_set_item = 0x7f13079a;

    public static int privacy_set_touch_id = 0x7f13079b;

    public static int privacy_setting = 0x7f13079c;

    public static int privacy_storage = 0x7f13079d;

    public static int privacy_target_auth = 0x7f13079e;

    public static int privacy_target_auth_content = 0x7f13079f;

    public static int privacy_target_detail = 0x7f1307a0;

    public static int privacy_touch_id_intro = 0x7f1307a1;

    /**
     * The entries run in code-unit order of the name, not case-folded order. "productIcon" sorts
     * between "privacy_touch_id_intro" and "profile_biography" because 'd' < 'f'. Keep that
     * ordering in mind when finding where a name sits.
     */
    public static int productIcon = 0x7f1307a2;

    public static int profile_biography = 0x7f1307a3;

    public static int profile_biography_exit_prompt = 0x7f1307a4;

    public static int profile_biography_self_introduce = 0x7f1307a5;

    public static int profile_biography_word_limit = 0x7f1307a6;

    public static int profile_chat_with_me = 0x7f1307a7;

    public static int profile_collect_button_start_play = 0x7f1307a8;

    public static int profile_collect_empty_goto_homepage = 0x7f1307a9;

    public static int profile_collect_empty_no_articles = 0x7f1307aa;

    public static int profile_collect_empty_no_articles_description = 0x7f1307ab;

    public static int profile_collect_title = 0x7f1307ac;

    public static int profile_collect_view_detail = 0x7f1307ad;

    public static int profile_edit = 0x7f1307ae;

    public static int profile_expand_detail = 0x7f1307af;

    public static int profile_feedback = 0x7f1307b0;

    public static int profile_fold_detail = 0x7f1307b1;

    public static int profile_guide = 0x7f1307b2;

    public static int profile_help = 0x7f1307b3;

    public static int profile_intro = 0x7f1307b4;

    public static int profile_intro_self_to_other = 0x7f1307b5;

    /**
     * Uppercase letters sort before '_' (0x4C < 0x5F). That is why "profile_myLike_view_more"
     * (0x7f1307b6) comes just before "profile_my_star" (0x7f1307b7).
     */
    public static int profile_myLike_view_more = 0x7f1307b6;

    public static int profile_my_star = 0x7f1307b7;

    public static int profile_quote = 0x7f1307b8;

    public static int profile_quote_word_limit = 0x7f1307b9;

    public static int profile_reached_max_input_words = 0x7f1307ba;

    public static int profile_reached_max_labels = 0x7f1307bb;

    public static int profile_roadside_assistance = 0x7f1307bc;

    public static int profile_support = 0x7f1307bd;

    public static int profile_support_button_hotline = 0x7f1307be;

    public static int profile_support_call_center_phone = 0x7f1307bf;

    public static int profile_support_call_center_service_hour = 0x7f1307c0;

    public static int profile_support_call_center_service_language = 0x7f1307c1;

    public static int profile_support_dealer_email_content = 0x7f1307c2;

    public static int profile_support_dealer_email_subject = 0x7f1307c3;

    public static int profile_support_dealer_language = 0x7f1307c4;

    public static int profile_support_dealer_phone_hk = 0x7f1307c5;

    public static int profile_support_dealer_phone_mo = 0x7f1307c6;

    public static int profile_support_dealer_service_hour = 0x7f1307c7;

    public static int profile_support_dealer_to_email = 0x7f1307c8;

    public static int profile_support_info_text = 0x7f1307c9;

    /**
     * The list1..list3 IDs are adjacent (0x7f1307ca..0x7f1307cc) only because no other name sorts
     * between them. Reference each field by name rather than adding an offset to list1.
     */
    public static int profile_support_info_text_list1 = 0x7f1307ca;

    public static int profile_support_info_text_list2 = 0x7f1307cb;

    public static int profile_support_info_text_list3 = 0x7f1307cc;

    public static int profile_support_phone_fee_disclaimer = 0x7f1307cd;

    public static int profile_support_phone_title_center = 0x7f1307ce;

    public static int profile_support_phone_title_email = 0x7f1307cf;

    public static int profile_support_phone_title_hk = 0x7f1307d0;

    public static int profile_support_phone_title_mo = 0x7f1307d1;

    public static int profile_tab = 0x7f1307d2;

    public static int profile_update_avatar = 0x7f1307d3;

    public static int profile_upload_avatar = 0x7f1307d4;

    public static int profile_use_favorite_phrase = 0x7f1307d5;

    public static int project_id = 0x7f1307d6;

    public static int ps_all_audio = 0x7f1307d7;

    public static int ps_audio = 0x7f1307d8;

    public static int ps_audio_empty = 0x7f1307d9;

    public static int ps_audio_error = 0x7f1307da;

    public static int ps_camera = 0x7f1307db;

    public static int ps_camera_roll = 0x7f1307dc;

    public static int ps_camera_roll_num = 0x7f1307dd;

    public static int ps_cancel = 0x7f1307de;

    public static int ps_choose_limit_seconds = 0x7f1307df;

    public static int ps_choose_max_seconds = 0x7f1307e0;

    public static int ps_choose_min_seconds = 0x7f1307e1;

    public static int ps_completed = 0x7f1307e2;

    public static int ps_confirm = 0x7f1307e3;

    public static int ps_current_month = 0x7f1307e4;

    public static int ps_current_week = 0x7f1307e5;

    public static int ps_data_exception = 0x7f1307e6;

    public static int ps_data_null = 0x7f1307e7;

    public static int ps_default_original_image = 0x7f1307e8;

    public static int ps_done = 0x7f1307e9;

    public static int ps_done_front_num = 0x7f1307ea;

    public static int ps_editor = 0x7f1307eb;

    public static int ps_empty = 0x7f1307ec;

    public static int ps_empty_audio_title = 0x7f1307ed;

    public static int ps_empty_title = 0x7f1307ee;

    public static int ps_error = 0x7f1307ef;

    public static int ps_gif_tag = 0x7f1307f0;

    public static int ps_go_setting = 0x7f1307f1;

    public static int ps_jurisdiction = 0x7f1307f2;

    public static int ps_know = 0x7f1307f3;

    public static int ps_long_chart = 0x7f1307f4;

    public static int ps_message_audio_max_num = 0x7f1307f5;

    public static int ps_message_max_num = 0x7f1307f6;

    public static int ps_message_video_max_num = 0x7f1307f7;

    public static int ps_min_audio_num = 0x7f1307f8;

    public static int ps_min_img_num = 0x7f1307f9;

    public static int ps_min_video_num = 0x7f1307fa;

    public static int ps_not_crop_data = 0x7f1307fb;

    public static int ps_original_image = 0x7f1307fc;

    public static int ps_pause_audio = 0x7f1307fd;

    public static int ps_photograph = 0x7f1307fe;

    public static int ps_play_audio = 0x7f1307ff;

    /**
     * The entry index carries across a byte boundary with no gap. ps_play_audio is entry 0x07ff
     * and the next field is 0x0800.
     */
    public static int ps_please = 0x7f130800;

    public static int ps_please_select = 0x7f130801;

    public static int ps_preview = 0x7f130802;

    public static int ps_preview_image_num = 0x7f130803;

    public static int ps_preview_num = 0x7f130804;

    public static int ps_prompt = 0x7f130805;

    public static int ps_prompt_audio_content = 0x7f130806;

    public static int ps_prompt_image_content = 0x7f130807;

    public static int ps_prompt_video_content = 0x7f130808;

    public static int ps_quit_audio = 0x7f130809;

    public static int ps_record_video = 0x7f13080a;

    public static int ps_rule = 0x7f13080b;

    public static int ps_save_audio_error = 0x7f13080c;

    public static int ps_save_image_error = 0x7f13080d;

    public static int ps_save_success = 0x7f13080e;

    public static int ps_save_video_error = 0x7f13080f;

    public static int ps_select = 0x7f130810;

    public static int ps_select_audio_max_second = 0x7f130811;

    public static int ps_select_audio_min_second = 0x7f130812;

    public static int ps_select_max_size = 0x7f130813;

    public static int ps_select_min_size = 0x7f130814;

    public static int ps_select_no_support = 0x7f130815;

    public static int ps_select_video_max_second = 0x7f130816;

    public static int ps_select_video_min_second = 0x7f130817;

    public static int ps_send = 0x7f130818;

    public static int ps_send_num = 0x7f130819;

    public static int ps_stop_audio = 0x7f13081a;

    public static int ps_take_picture = 0x7f13081b;

    public static int ps_tape = 0x7f13081c;

    public static int ps_use_camera = 0x7f13081d;

    public static int ps_use_sound = 0x7f13081e;

    public static int ps_video_error = 0x7f13081f;

    public static int ps_video_toast = 0x7f130820;

    public static int ps_warning = 0x7f130821;

    public static int ps_webp_tag = 0x7f130822;

    public static int push_cat_body = 0x7f130823;

    public static int push_cat_head = 0x7f130824;

    public static int pwdEditTextPassword = 0x7f130825;

    public static int pwdImageEye = 0x7f130826;

    /**
     * The order is by name, so range_end (0x7f130827) has a smaller ID than range_start
     * (0x7f130828). Don't infer start/end or any other meaning from which ID is larger.
     */
    public static int range_end = 0x7f130827;

    public static int range_start = 0x7f130828;

    public static int ras_call_assistance = 0x7f130829;

    public static int re_load = 0x7f13082a;

    public static int re_request_phone_code = 0x7f13082b;

    public static int recall_contact_dealer_btn = 0x7f13082c;

    public static int recall_desc = 0x7f13082d;

    public static int recall_item_title = 0x7f13082e;

    public static int recall_vehicle_health_dealer_btn = 0x7f13082f;

    public static int recall_vehicle_health_serious = 0x7f130830;

    public static int recall_vehicle_health_title = 0x7f130831;

    public static int red_envelope_expired = 0x7f130832;

    public static int red_package_date_end = 0x7f130833;

    public static int red_package_deadline_date = 0x7f130834;

    public static int red_package_download_button_text = 0x7f130835;

    public static int red_package_download_fail = 0x7f130836;

    public static int red_package_download_guidance = 0x7f130837;

    public static int red_package_download_success = 0x7f130838;

    public static int red_package_title = 0x7f130839;

    public static int refresh_loading = 0x7f13083a;

    public static int refresh_pull_downing = 0x7f13083b;

    public static int refresh_release_to_load = 0x7f13083c;

    public static int register = 0x7f13083d;

    public static int register_fail = 0x7f13083e;

    public static int register_fail_content = 0x7f13083f;

    public static int register_female = 0x7f130840;

    public static int register_first_name = 0x7f130841;

    public static int register_last_name = 0x7f130842;

    public static int register_male = 0x7f130843;

    public static int register_whispers_id = 0x7f130844;

    public static int renew_load = 0x7f130845;

    public static int request_phone_code = 0x7f130846;

    public static int reset_password_button_confirm = 0x7f130847;

    public static int reset_password_confirm_password = 0x7f130848;

    public static int reset_password_error_password_not_equal = 0x7f130849;

    public static int reset_password_navigation_title = 0x7f13084a;

    public static int reset_password_new_password = 0x7f13084b;

    public static int reset_password_password = 0x7f13084c;

    public static int reset_password_resend_code = 0x7f13084d;

    public static int reset_password_send_code = 0x7f13084e;

    public static int reset_password_send_sms_tip = 0x7f13084f;

    public static int reset_password_verify_code_tip = 0x7f130850;

    public static int reset_pwd_success = 0x7f130851;

    public static int restaurant_requirement_tip = 0x7f130852;

    public static int role_influence_nick = 0x7f130853;

    public static int role_luminary_nick = 0x7f130854;

    /**
     * The weekday entries are ordered alphabetically, not by day of week. friday = 0x7f130855,
     * monday = 0x7f130856, ..., wednesday = 0x7f13085b. Mapping a day number to an ID by adding it
     * to one base field gives the wrong day. Pick the field explicitly for each day.
     */
    public static int rr45_date_friday = 0x7f130855;

    public static int rr45_date_monday = 0x7f130856;

    public static int rr45_date_saturday = 0x7f130857;

    public static int rr45_date_sunday = 0x7f130858;

    public static int rr45_date_thursday = 0x7f130859;

    public static int rr45_date_tuesday = 0x7f13085a;

    public static int rr45_date_wednesday = 0x7f13085b;

    /**
     * The departure plan names share a prefix, so they form one contiguous run
     * (0x7f13085c..0x7f130875). That run holds only as long as no other name sorts inside it.
     */
    public static int rr45_departure_plan_air_conditioning = 0x7f13085c;

    public static int rr45_departure_plan_battery_mode_dc_charging = 0x7f13085d;

    public static int rr45_departure_plan_battery_mode_driving = 0x7f13085e;

    public static int rr45_departure_plan_battery_preconditioning = 0x7f13085f;

    public static int rr45_departure_plan_battery_preconditioning_desc = 0x7f130860;

    public static int rr45_departure_plan_battery_preconditioning_desc_dc = 0x7f130861;

    public static int rr45_departure_plan_battery_preconditioning_desc_driving = 0x7f130862;

    public static int rr45_departure_plan_battery_preconditioning_desc_off = 0x7f130863;

    public static int rr45_departure_plan_cancel = 0x7f130864;

    public static int rr45_departure_plan_control_close = 0x7f130865;

    public static int rr45_departure_plan_control_open = 0x7f130866;

    public static int rr45_departure_plan_feature_desc = 0x7f130867;

    public static int rr45_departure_plan_format_date_separator = 0x7f130868;

    public static int rr45_departure_plan_one_off = 0x7f130869;

    public static int rr45_departure_plan_one_off_today = 0x7f13086a;

    public static int rr45_departure_plan_one_off_tomorrow = 0x7f13086b;

    public static int rr45_departure_plan_save = 0x7f13086c;

    public static int rr45_departure_plan_setting_one_off_plan = 0x7f13086d;

    public static int rr45_departure_plan_setting_weekly_plan = 0x7f13086e;

    public static int rr45_departure_plan_title = 0x7f13086f;

    public static int rr45_departure_plan_toast_send_success = 0x7f130870;

    public static int rr45_departure_plan_toast_sending = 0x7f130871;

    public static int rr45_departure_plan_weekly = 0x7f130872;

    public static int rr45_departure_plan_weekly_everyday = 0x7f130873;

    public static int rr45_departure_plan_weekly_set_limit_desc1 = 0x7f130874;

    public static int rr45_departure_plan_weekly_set_limit_desc2 = 0x7f130875;

    public static int rr_connected_service = 0x7f130876;

    public static int rr_expand_text_view_extend = 0x7f130877;

    public static int rr_expand_text_view_pickup = 0x7f130878;

    public static int rr_image_preview_load_fail = 0x7f130879;

    public static int rr_image_preview_save = 0x7f13087a;

    public static int rr_red_point = 0x7f13087b;

    /**
     * "rsaBackgroud", "rsaInfo" and "rsaTitle" sort before "rsa_car_info" because uppercase
     * letters come before '_'. The camel-case and underscore forms are separate names. A lookup by
     * name, for example Resources.getIdentifier, must match the exact spelling and case.
     */
    public static int rsaBackgroud = 0x7f13087c;

    public static int rsaInfo = 0x7f13087d;

    public static int rsaTitle = 0x7f13087e;

    public static int rsa_car_info = 0x7f13087f;

    public static int rsa_car_list_item_mode = 0x7f130880;

    public static int rsa_desc = 0x7f130881;

    public static int rsa_desc_link = 0x7f130882;

    public static int rsa_nav_title = 0x7f130883;

    public static int rsa_title = 0x7f130884;

    public static int save = 0x7f130885;

    public static int save_and_exit = 0x7f130886;

    public static int scan_browser_visit = 0x7f130887;

    public static int scan_error_text_tip_content = 0x7f130888;

    public static int scan_error_text_tip_title = 0x7f130889;

    public static int scan_ftu_login_success = 0x7f13088a;

    public static int scan_login_content = 0x7f13088b;

    public static int scan_login_fail = 0x7f13088c;

    public static int scan_no_things_get = 0x7f13088d;

    public static int scan_out_link_desc = 0x7f13088e;

    public static int scan_out_link_title = 0x7f13088f;

    public static int scan_qrcode_tip = 0x7f130890;

    public static int scan_restart = 0x7f130891;

    public static int scan_time_out_tip_content = 0x7f130892;

    public static int scan_time_out_tip_title = 0x7f130893;

    /**
     * The double underscore is part of this name. A lookup by name has to use it exactly as
     * written.
     */
    public static int scan_wall_box__qrcode_tip = 0x7f130894;

    public static int screen_lock_prompt_message = 0x7f130895;

    public static int search_menu_title = 0x7f130896;

    public static int searchbar_scrolling_view_behavior = 0x7f130897;

    public static int searchview_clear_text_content_description = 0x7f130898;

    public static int searchview_navigation_content_description = 0x7f130899;

    public static int selected = 0x7f13089a;

    public static int send = 0x7f13089b;

    public static int send_code_for_invite_success = 0x7f13089c;

    public static int send_code_for_phone_success = 0x7f13089d;

    public static int send_location_fail = 0x7f13089e;

    public static int send_location_success = 0x7f13089f;

    public static int send_location_to = 0x7f1308a0;

    public static int send_to_my_rolls_royce = 0x7f1308a1;

    public static int sending_location = 0x7f1308a2;

    public static int service_collection = 0x7f1308a3;

    public static int service_collection_charging_station = 0x7f1308a4;

    public static int service_collection_charging_station_desc = 0x7f1308a5;

    public static int service_collection_ownership = 0x7f1308a6;

    public static int service_collection_rescue = 0x7f1308a7;

    public static int service_collection_wall_box = 0x7f1308a8;

    public static int service_collection_wall_box_available = 0x7f1308a9;

    public static int service_collection_wall_box_bind = 0x7f1308aa;

    public static int service_collection_wall_box_charging = 0x7f1308ab;

    public static int service_collection_wall_box_error = 0x7f1308ac;

    public static int service_collection_wall_box_multi = 0x7f1308ad;

    public static int service_collection_wall_box_offline = 0x7f1308ae;

    public static int service_collection_wall_no_data = 0x7f1308af;

    public static int setting_about_app = 0x7f1308b0;

    public static int setting_account_setting = 0x7f1308b1;

    public static int setting_debug_entrance = 0x7f1308b2;

    public static int setting_delete_account = 0x7f1308b3;

    public static int setting_icp_num = 0x7f1308b4;

    public static int setting_icp_num_prefix = 0x7f1308b5;

    public static int setting_icp_web_url = 0x7f1308b6;

    public static int setting_license = 0x7f1308b7;

    public static int setting_modify_password = 0x7f1308b8;

    public static int setting_my_data = 0x7f1308b9;

    public static int setting_my_privacy = 0x7f1308ba;

    public static int setting_operator_qualification = 0x7f1308bb;

    public static int setting_personal_information_collection_frequency = 0x7f1308bc;

    public static int setting_push_notification = 0x7f1308bd;

    public static int setting_switch_phone = 0x7f1308be;

    public static int setting_term_condition = 0x7f1308bf;

    public static int setting_term_history_title = 0x7f1308c0;

    public static int share_to_wechat = 0x7f1308c1;

    public static int share_wx_uninstall = 0x7f1308c2;

    public static int showroom_list_title = 0x7f1308c3;

    public static int side_sheet_accessibility_pane_title = 0x7f1308c4;

    public static int side_sheet_behavior = 0x7f1308c5;

    public static int skip = 0x7f1308c6;

    public static int snackbar_pane_title = 0x7f1308c7;

    public static int spectre_guide = 0x7f1308c8;

    public static int splash_skip = 0x7f1308c9;

    public static int splash_swiper_guide = 0x7f1308ca;

    public static int start_with_86 = 0x7f1308cb;

    public static int state_empty = 0x7f1308cc;

    public static int state_off = 0x7f1308cd;

    public static int state_on = 0x7f1308ce;

    public static int status_bar_notification_info_overflow = 0x7f1308cf;

    public static int submit = 0x7f1308d0;

    public static int switch_abandon_back = 0x7f1308d1;

    public static int switch_abandon_content = 0x7f1308d2;

    public static int switch_abandon_phone_no = 0x7f1308d3;

    public static int switch_connect_us = 0x7f1308d4;

    public static int switch_connect_us_focus = 0x7f1308d5;

    public static int switch_input_new_phone = 0x7f1308d6;

    public static int switch_input_phone_tip = 0x7f1308d7;

    public static int switch_on_vehicle_location_description = 0x7f1308d8;

    public static int switch_on_vehicle_location_title = 0x7f1308d9;

    public static int switch_phone_fail = 0x7f1308da;

    public static int switch_phone_success = 0x7f1308db;

    public static int switch_phone_tip = 0x7f1308dc;

    public static int switch_role = 0x7f1308dd;

    public static int switch_success_content = 0x7f1308de;

    public static int switch_thinking_awhile = 0x7f1308df;

    public static int switch_to_login = 0x7f1308e0;

    public static int switch_verify_current_phone = 0x7f1308e1;

    public static int switch_verify_new_phone = 0x7f1308e2;

    public static int switch_verify_new_phone_tip = 0x7f1308e3;

    public static int syncTimestamp = 0x7f1308e4;

    public static int tab = 0x7f1308e5;

    public static int table_phone_item_title = 0x7f1308e6;

    public static int target_location = 0x7f1308e7;

    public static int target_switch = 0x7f1308e8;

    public static int template_percent = 0x7f1308e9;

    public static int terms_bold_end = 0x7f1308ea;

    public static int terms_bold_start = 0x7f1308eb;

    public static int terms_cancel_detail_end = 0x7f1308ec;

    public static int terms_cancel_detail_start = 0x7f1308ed;

    public static int terms_condition_half_before = 0x7f1308ee;

    public static int terms_condition_half_later = 0x7f1308ef;

    public static int text_counter_pattern = 0x7f1308f0;

    public static int time_info = 0x7f1308f1;

    public static int time_range_picker_confirm = 0x7f1308f2;

    public static int time_range_picker_select_time = 0x7f1308f3;

    public static int time_range_picker_toast_ten_minute_limit = 0x7f1308f4;

    public static int time_range_picker_tomorrow = 0x7f1308f5;

    /**
     * The three desc fields are consecutive for the same ordering reason as other numbered runs.
     * Adding a new name that sorts among them would break any arithmetic on these IDs.
     */
    public static int timeslot_charge_desc_1 = 0x7f1308f6;

    public static int timeslot_charge_desc_2 = 0x7f1308f7;

    public static int timeslot_charge_desc_3 = 0x7f1308f8;

    public static int timeslot_charge_during = 0x7f1308f9;

    public static int timeslot_charge_open_dialog_title = 0x7f1308fa;

    /**
     * This run has no gaps. Entries go from 0x0752 to 0x08fb (1874 to 2299), which is 426 fields,
     * one per entry. An ID is only meaningful against the resource table it was assigned with.
     * Don't persist these ints across builds. Store the resource name if something has to survive
     * an update.
     */
    public static int timeslot_charging_loading = 0x7f1308fb;
}
