package unnamed;

/**
 * String resource IDs.
 */
public abstract class StringResourceIds7 {

    /**
     * Every field in this class is a public static int that is not final, so none is a
     * compile-time constant. None can be a switch case label, and any code can reassign one, after
     * which all readers see the new value. The class is abstract and holds only static fields, so
     * it is used without an instance. Values run one apart in declaration order, from 2132017537
     * here to 2132017944 at the end, so no two names share an id.
     */
    public static int concierge_order_number_child = 2132017537;

    public static int concierge_order_number_child_age = 2132017538;

    public static int concierge_order_number_child_desc = 2132017539;

    public static int concierge_order_number_teenager = 2132017540;

    public static int concierge_order_number_teenager_age = 2132017541;

    public static int concierge_order_number_teenager_desc = 2132017542;

    public static int concierge_order_number_toddler = 2132017543;

    public static int concierge_order_number_toddler_age = 2132017544;

    public static int concierge_order_number_toddler_desc = 2132017545;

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

    public static int coverImage = 2132017623;

    public static int cover_image_is_not_own = 2132017624;

    public static int crop_image_menu_crop = 2132017625;

    public static int current_account_registered = 2132017626;

    public static int current_no_recommend_content = 2132017627;

    /**
     * These weekday ids follow alphabetical order, not calendar order: friday is 2132017628,
     * monday 2132017629 and wednesday 2132017634. Adding a day offset to a base id gives the wrong
     * day, so each day must be named.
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
     * The plain and "_one" result-count ids are separate values, 2132017639 and 2132017640.
     * Nothing here links them, so code that picks one by count has to reference each by name.
     */
    public static int dealer_result_count = 2132017639;

    public static int dealer_result_count_one = 2132017640;

    public static int dealer_search_hint = 2132017641;

    public static int dealer_segment_os = 2132017642;

    public static int dealer_segment_showroom = 2132017643;

    public static int dealer_showroom = 2132017644;

    /**
     * default_error_message (2132017645) and default_error_msg (2132017646) are two distinct ids.
     * One cannot be used as an alias for the other.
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

    public static int departure_plan = 2132017674;

    public static int departure_plan_feature_desc = 2132017675;

    /**
     * The weekday format ids are also alphabetical, and the separator id 2132017679 sits between
     * saturday (2132017678) and sunday (2132017680). The span from monday (2132017677) to sunday
     * (2132017680) holds saturday and the separator but not thursday, tuesday or wednesday, so
     * these cannot be treated as a numeric range.
     */
    public static int departure_plan_format_date_friday = 2132017676;

    public static int departure_plan_format_date_monday = 2132017677;

    public static int departure_plan_format_date_saturday = 2132017678;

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
     * The reminder items interleave desc and title. As listed, item n's desc is 2132017689 + 2·(n
     * − 1) and its title is that value + 1. For example, item3 gives 2132017693 and 2132017694.
     * This arithmetic holds only while the values stay exactly as written here.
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
     * The err_base_ ids form one unbroken run, 2132017759 through 2132017771, which is 13 values.
     * Any check that tests membership by comparing against these bounds depends on that run
     * staying contiguous.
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
     * The err_login_ ids follow straight on from err_base_, running 2132017772 through 2132017787,
     * which is 16 values. The two groups share a boundary, so a range test for either group must
     * use the exact end points.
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

    public static int error_a11y_label = 2132017788;

    public static int error_icon_content_description = 2132017789;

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

    public static int event_personal_info_gender_female = 2132017835;

    public static int event_personal_info_gender_male = 2132017836;

    public static int event_personal_info_name = 2132017837;

    public static int event_personal_info_phone = 2132017838;

    public static int event_register_list_no_data = 2132017839;

    public static int event_register_success_dialog_cancel_btn = 2132017840;

    public static int event_register_success_dialog_confirm_btn = 2132017841;

    public static int event_register_success_dialog_content = 2132017842;

    public static int event_register_success_dialog_title = 2132017843;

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

    public static int execute_lucky_draw_failed_dialog_desc = 2132017895;

    public static int execute_lucky_draw_failed_dialog_ok_button = 2132017896;

    public static int execute_lucky_draw_failed_dialog_title = 2132017897;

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

    /**
     * This is the highest id in the class. 2132017944 − 2132017537 + 1 = 408, which matches one id
     * per field, with no gaps and no repeats.
     */
    public static int exo_track_stereo = 2132017944;

}
