package unnamed;

/**
 * Holds one int per string name, each distinct from every other field here, so callers can tell
 * entries apart by value alone. The class is abstract and declares no instance members, so it is
 * only reached through its static fields. None of the fields is final, so none is a constant
 * expression: a caller that reads one reads the field at run time, so a new value stored here
 * reaches every caller. The same fact means these fields cannot serve as case labels in a switch
 * statement, which needs constant expressions; a caller has to compare them with if/else or look
 * them up in a map.
 */
public abstract class StringResourceIds7 {
    /**
     * Values rise by exactly one per line with no gaps. This first value is 2132018655 and the
     * last one, for personal_sign, is 2132019025; the difference of 370 matches the 371 fields in
     * between, counting both ends. Any new field must keep that run unique. Reusing a value
     * already taken would make two names indistinguishable to any code that compares by value.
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
     * Names sort by plain character code, not by dictionary rules, and the values follow that
     * order. Lower-case names starting with m3c_ come before maintenance_ because the digit 3
     * sorts before the letter a.
     */
    public static int maintenance_dialog_i_know = 2132018687;
    public static int map_how_to_find_location_cancel = 2132018688;
    public static int map_how_to_find_location_select = 2132018689;
    public static int map_how_to_find_location_title = 2132018690;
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
     * Single-word names such as more, ok, optional and or sit in the same ordered run as the long
     * prefixed names. They are ordered by their full text and take the next value in line, so a
     * short name is not set apart by its value.
     */
    public static int more = 2132018713;
    public static int msg_center = 2132018714;
    public static int msg_center_dialogs = 2132018715;
    public static int msg_center_notifications = 2132018716;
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
    public static int my_data_birth = 2132018783;
    public static int my_data_birthday_18_ago = 2132018784;
    public static int my_data_birthday_hint = 2132018785;
    public static int my_data_first_name_hint = 2132018786;
    /**
     * A name that is a strict prefix of another sorts first. my_data_first_name_hint takes
     * 2132018786 and my_data_first_name_hint2 takes the next value, 2132018787. The same holds for
     * my_data_last_name_hint and my_data_last_name_hint2.
     */
    public static int my_data_first_name_hint2 = 2132018787;
    public static int my_data_last_name_hint = 2132018788;
    public static int my_data_last_name_hint2 = 2132018789;
    public static int my_data_postcode_hint = 2132018790;
    public static int my_data_save_error = 2132018791;
    public static int my_data_save_success = 2132018792;
    /**
     * The digit 2 has a lower character code than the underscore. So my_data_street2_hint, at
     * 2132018793, comes before my_data_street_hint, at 2132018794, even though a reader might
     * expect the shorter name first.
     */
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
     * Related names share a prefix and so get adjacent values: network_error_content,
     * network_error_title and network_error_toast. Even so, the gap between two values says
     * nothing about how the strings relate. Names with different prefixes are just as consecutive,
     * so neighbouring values do not imply related text.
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
    public static int ok = 2132018853;
    /**
     * Upper-case letters sort before the underscore and before every lower-case letter. okBtn
     * therefore follows ok directly, and comes before onboarding_address_title, taking 2132018854.
     */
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
     * orderManage, at 2132018878, comes before order_detail_booking_content because M has a lower
     * character code than the underscore. Mixed-case names keep their case as written, and that
     * case decides where they sort.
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
     * Because values are tied to position in the sorted list, adding a name in the middle while
     * keeping the run gapless moves every later value up by one. For example, one new name between
     * password and password_login would move password_login from 2132018979 to 2132018980, along
     * with every field below it. A caller that stored an old value would then refer to a different
     * name.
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
    public static int path_password_eye = 2132018989;
    public static int path_password_eye_mask_strike_through = 2132018990;
    public static int path_password_eye_mask_visible = 2132018991;
    public static int path_password_strike_through = 2132018992;
    public static int pause_useful_whispers = 2132018993;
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
     * This is the highest value in the class, 2132019025. Each field holds an ordinary Java int,
     * so these values must stay within the int range. The highest int is 2147483647, well above
     * any value used here.
     */
    public static int personal_sign = 2132019025;
}
