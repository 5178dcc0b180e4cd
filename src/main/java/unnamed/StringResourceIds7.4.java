package unnamed;

// Excerpt from a larger class. This part declares public static int constants that hold string resource identifiers.
public abstract class StringResourceIds7 {
    /**
     * Every field here is public static but not final, so none is a compile-time constant. Java
     * will not accept them as switch case labels, and each use reads the field at run time instead
     * of copying the number in. An id is split as 0xPPTTEEEE: package byte, type byte, then a
     * 16-bit entry index. For 0x7f14048a that gives package 0x7f, type 0x14 and entry 0x048a,
     * which is 1162. Each field is exactly one more than the field above it, and the names run in
     * ascending character order. A name added between two existing ones would move every later id
     * up by one, so ids must never be stored, compared with literals or sent off the device.
     */
    public static int homepage_event_tag_registration_full = 0x7f14048a;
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
    public static int i_agree = 0x7f140498;
    public static int i_agree_with_terms_and_conditions_prefix = 0x7f140499;
    public static int i_ftu_agree = 0x7f14049a;
    public static int i_see = 0x7f14049b;
    /**
     * Names are ordered by raw character code, not case-folded. An uppercase 'C' (0x43) sorts
     * before '_' (0x5f), which is why icChatMore (0x49c) and icChevronLeft (0x49d) come before
     * ic_flip_24 (0x49e). Renaming either one to snake case would change where it sorts and shift
     * the ids around it.
     */
    public static int icChatMore = 0x7f14049c;
    public static int icChevronLeft = 0x7f14049d;
    /**
     * This field and the four after it carry the same type byte 0x14 as every other field here.
     * They are resolved the same way as the rest of this class, whatever their prefix suggests.
     */
    public static int ic_flip_24 = 0x7f14049e;
    public static int ic_flip_24_horizontally = 0x7f14049f;
    public static int ic_flip_24_vertically = 0x7f1404a0;
    public static int ic_rotate_left_24 = 0x7f1404a1;
    public static int ic_rotate_right_24 = 0x7f1404a2;
    public static int icon_content_description = 0x7f1404a3;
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
     * ivHeaderRight comes after item_view_role_description because 'v' sorts after 't' in the
     * second character. The ordering looks at the whole name, not at word boundaries.
     */
    public static int ivHeaderRight = 0x7f1404ad;
    public static int joint_invite_delete = 0x7f1404ae;
    public static int joint_invitee_open = 0x7f1404af;
    public static int language_accept_locale = 0x7f1404b0;
    public static int language_cms_locale = 0x7f1404b1;
    /**
     * Sorting by name keeps a shared prefix together, so these ten library_leonids_* entries fill
     * the range 0x4b2 to 0x4bb with nothing between them. Looping over that numeric range is still
     * not a safe way to find the group. A new name with the same prefix would land inside the
     * range, and every id after it would shift.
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
    public static int like = 0x7f1404bc;
    /**
     * The lmm_* block is one unbroken run from 0x4bd to 0x53f, which is 131 entries. Because of
     * the sort order, its position depends only on names before it, such as like and library_*.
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
    /**
     * Here the entry index carries from 0x4ff (1279) into 0x500 (1280) on the next line. The carry
     * stays inside the 16-bit entry field, and the package byte 0x7f and the type byte 0x14 do not
     * change. Code that splits an id must mask the low 16 bits as a whole, not just the low byte.
     */
    public static int lmm_invite_main_user_sheet_button = 0x7f1404ff;
    public static int lmm_invite_main_user_sheet_content = 0x7f140500;
    public static int lmm_left_book_sign = 0x7f140501;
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
    public static int lmm_user_management_accept_invitation_description = 0x7f140520;
    public static int lmm_user_management_aov_user_description = 0x7f140521;
    /**
     * The prefix and suffix are separate entries with their own ids, 0x522 and 0x523. Each
     * resolves on its own, so each has to be looked up separately wherever both are shown.
     */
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
    /**
     * Like the aov_user pair above, this prefix and suffix are two independent ids, 0x532 and
     * 0x533. They are not one string.
     */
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
     * login sorts before login_account_expired because a name that is a prefix of another sorts
     * first. The same holds for loading (0x540) before loading_failed_try_again (0x541) and for
     * like before its neighbours.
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
    public static int logo = 0x7f14056a;
    public static int logout = 0x7f14056b;
    public static int los_dealer_detail_phone = 0x7f14056c;
    public static int los_dealer_detail_tooltip_text = 0x7f14056d;
    public static int los_dealer_detail_type_os = 0x7f14056e;
    public static int los_dealer_detail_type_showroom = 0x7f14056f;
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
     * The m3_ entries come before the m3c_ entries because '_' (0x5f) sorts before 'c' (0x63).
     * That puts the eleven m3_sys_motion_easing_* names at 0x5b2 to 0x5bc, directly ahead of
     * m3c_bottom_sheet_collapse_description at 0x5bd.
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
    /**
     * This name sits after m3_sys_motion_easing_emphasized_decelerate because 'p' sorts after 'd'.
     * Among names with the same stem, the ordering depends only on the suffix.
     */
    public static int m3_sys_motion_easing_emphasized_path_data = 0x7f1405b5;
    public static int m3_sys_motion_easing_legacy = 0x7f1405b6;
    public static int m3_sys_motion_easing_legacy_accelerate = 0x7f1405b7;
    public static int m3_sys_motion_easing_legacy_decelerate = 0x7f1405b8;
    public static int m3_sys_motion_easing_linear = 0x7f1405b9;
    public static int m3_sys_motion_easing_standard = 0x7f1405ba;
    public static int m3_sys_motion_easing_standard_accelerate = 0x7f1405bb;
    public static int m3_sys_motion_easing_standard_decelerate = 0x7f1405bc;
    /**
     * From here to the end the m3c_* entries keep the same one-step spacing as everything above.
     * Nothing in the values marks where one prefix group ends and the next begins.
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
    public static int m3c_date_range_input_invalid_range_input = 0x7f1405d9;
    public static int m3c_date_range_input_title = 0x7f1405da;
    public static int m3c_date_range_picker_day_in_range = 0x7f1405db;
    public static int m3c_date_range_picker_end_headline = 0x7f1405dc;
    public static int m3c_date_range_picker_scroll_to_next_month = 0x7f1405dd;
    /**
     * This is the highest id in this part: entry 0x5de, or 1502. The span from 0x48a (1162) to
     * 0x5de (1502) is 340, so it covers 341 fields with no gaps and no repeats. Since every field
     * here is still assignable, code must not rely on any field keeping this value once something
     * else has written to it.
     */
    public static int m3c_date_range_picker_scroll_to_previous_month = 0x7f1405de;
}
