/*
 * Maps 699 names to distinct int values and has no methods, so the only code that runs here is the
 * static initialization of those fields. Names are in ascending character order, and the values
 * rise by one in that same order. A caller's value is therefore both unique and tells where its
 * name sits in the list. Callers read the fields by name, for example LayoutIds.activity_main; no
 * call order is required, because the class initializes itself on the first such read.
 */
package unnamed;

/**
 * The class is abstract but declares no abstract methods, so it cannot be created with new and is
 * only used through its static fields. A subclass would inherit these same static fields rather
 * than get copies, so a value read through the subclass name is the same storage. On the first
 * active use, such as reading any one field, all 699 initializers run once, top to bottom.
 */
public abstract class LayoutIds {
  /**
   * Lowest value in the class and the base of the numbering: each field is exactly one greater
   * than the one declared before it. So the field at zero-based position k holds 2131558400 + k.
   * The abc_ run starts here and ends at abc_tooltip: 28 fields holding 2131558400 through
   * 2131558427.
   */
  public static int abc_action_bar_title_item = 2131558400;

  /**
   * Like every field here, this one is static but not final, so any code can assign a new value at
   * run time. Without synchronization, a write made in one thread is not guaranteed to be seen by
   * another. Because it is not a constant expression, it cannot be a switch case label, and javac
   * will not copy its value into other classes; each read goes through the field.
   */
  public static int abc_action_bar_up_container = 2131558401;

  public static int abc_action_menu_item_layout = 2131558402;

  public static int abc_action_menu_layout = 2131558403;

  public static int abc_action_mode_bar = 2131558404;

  public static int abc_action_mode_close_item_material = 2131558405;

  public static int abc_activity_chooser_view = 2131558406;

  public static int abc_activity_chooser_view_list_item = 2131558407;

  public static int abc_alert_dialog_button_bar_material = 2131558408;

  /**
   * Position 9, so 2131558400 + 9 = 2131558409. Its neighbor abc_alert_dialog_button_bar_material
   * sorts first because 'b' in "button" comes before 'm' in "material".
   */
  public static int abc_alert_dialog_material = 2131558409;

  public static int abc_alert_dialog_title_material = 2131558410;

  public static int abc_cascading_menu_item_layout = 2131558411;

  public static int abc_dialog_title_material = 2131558412;

  public static int abc_expanded_menu_layout = 2131558413;

  public static int abc_list_menu_item_checkbox = 2131558414;

  public static int abc_list_menu_item_icon = 2131558415;

  /**
   * Position 16, value 2131558416. abc_list_menu_item_icon sorts ahead of it and
   * abc_list_menu_item_radio after it, because 'i' < 'l' < 'r'.
   */
  public static int abc_list_menu_item_layout = 2131558416;

  public static int abc_list_menu_item_radio = 2131558417;

  public static int abc_popup_menu_header_item_layout = 2131558418;

  public static int abc_popup_menu_item_layout = 2131558419;

  public static int abc_screen_content_include = 2131558420;

  public static int abc_screen_simple = 2131558421;

  /**
   * abc_screen_simple comes directly before this name because a name that is a prefix of a longer
   * one sorts first. Position 22 gives 2131558422.
   */
  public static int abc_screen_simple_overlay_action_mode = 2131558422;

  public static int abc_screen_toolbar = 2131558423;

  public static int abc_search_dropdown_item_icons_2line = 2131558424;

  public static int abc_search_view = 2131558425;

  public static int abc_select_dialog_material = 2131558426;

  /**
   * Last of the abc_ run, at position 27 (2131558427). The next value, 2131558428, goes to the
   * first activity_ name.
   */
  public static int abc_tooltip = 2131558427;

  /**
   * The activity_ run has four fields at positions 28 to 31, holding 2131558428 through
   * 2131558431.
   */
  public static int activity_endisable_service = 2131558428;

  public static int activity_forced_upgrade = 2131558429;

  public static int activity_home = 2131558430;

  public static int activity_main = 2131558431;

  /**
   * From here to content_attribute, each name starts a prefix of its own. Each still takes the
   * next integer: amu_text_bubble is position 32, so 2131558432.
   */
  public static int amu_text_bubble = 2131558432;

  public static int background_dialog_blur = 2131558433;

  public static int base_footer_home_page_list = 2131558434;

  public static int bottom_popup = 2131558435;

  public static int calendar_week = 2131558436;

  public static int camera_scan = 2131558437;

  public static int charge_station_anchor = 2131558438;

  public static int charge_station_select_anchor = 2131558439;

  public static int chat_custom_fragment_selector = 2131558440;

  public static int chat_custom_item_grid_image = 2131558441;

  public static int collect_fragment = 2131558442;

  /**
   * The content_ run has 23 fields at positions 43 to 65, holding 2131558443 through 2131558465.
   * Inside it, content_default_list precedes content_default_list_item for the same prefix rule
   * used throughout.
   */
  public static int content_attribute = 2131558443;

  public static int content_default_header = 2131558444;

  public static int content_default_list = 2131558445;

  public static int content_default_list_item = 2131558446;

  public static int content_divider = 2131558447;

  public static int content_event = 2131558448;

  public static int content_inset = 2131558449;

  public static int content_location = 2131558450;

  public static int content_main = 2131558451;

  public static int content_member = 2131558452;

  public static int content_number_list = 2131558453;

  public static int content_number_list_item = 2131558454;

  public static int content_poster = 2131558455;

  public static int content_price = 2131558456;

  public static int content_recommendation = 2131558457;

  public static int content_scan_bottom_footer = 2131558458;

  public static int content_scroll_to_top = 2131558459;

  /**
   * The sc- and se- names sort letter by letter. content_scan_bottom_footer comes before
   * content_scroll_to_top ('a' < 'r'), and both come before content_section_journey_header ('c' <
   * 'e'). This one is at position 60, value 2131558460.
   */
  public static int content_section_journey_header = 2131558460;

  public static int content_send_to_car_header = 2131558461;

  public static int content_service_provider = 2131558462;

  public static int content_slide = 2131558463;

  public static int content_text = 2131558464;

  public static int content_video = 2131558465;

  /**
   * The two crop_ fields take positions 66 and 67, that is 2131558466 and 2131558467.
   */
  public static int crop_image_activity = 2131558466;

  public static int crop_image_view = 2131558467;

  public static int custom_dialog = 2131558468;

  public static int dealer_empty_layout = 2131558469;

  public static int debug_webview_fragment = 2131558470;

  /**
   * The design_ run has 15 fields at positions 71 to 85, holding 2131558471 through 2131558485.
   */
  public static int design_bottom_navigation_item = 2131558471;

  public static int design_bottom_sheet_dialog = 2131558472;

  public static int design_layout_snackbar = 2131558473;

  public static int design_layout_snackbar_include = 2131558474;

  public static int design_layout_tab_icon = 2131558475;

  public static int design_layout_tab_text = 2131558476;

  public static int design_menu_item_action_area = 2131558477;

  public static int design_navigation_item = 2131558478;

  public static int design_navigation_item_header = 2131558479;

  /**
   * design_navigation_item and its _header, _separator and _subheader forms come before
   * design_navigation_menu because "item" < "menu". This is position 80, value 2131558480.
   */
  public static int design_navigation_item_separator = 2131558480;

  public static int design_navigation_item_subheader = 2131558481;

  public static int design_navigation_menu = 2131558482;

  public static int design_navigation_menu_item = 2131558483;

  public static int design_text_input_end_icon = 2131558484;

  public static int design_text_input_start_icon = 2131558485;

  /**
   * The dialog_ run is the third largest here: 66 fields at positions 86 to 151, holding
   * 2131558486 through 2131558551.
   */
  public static int dialog_active_popup = 2131558486;

  public static int dialog_auto_login_tip = 2131558487;

  public static int dialog_bind_wall_box_success = 2131558488;

  public static int dialog_biography_exit_prompt = 2131558489;

  public static int dialog_bottom_tip_contain = 2131558490;

  public static int dialog_choose_photo = 2131558491;

  public static int dialog_city_list = 2131558492;

  public static int dialog_coin_check_date_picker = 2131558493;

  public static int dialog_common_active_layout = 2131558494;

  public static int dialog_common_webview = 2131558495;

  public static int dialog_concierge_contact_phone = 2131558496;

  public static int dialog_confirm_delete = 2131558497;

  public static int dialog_date_picker = 2131558498;

  public static int dialog_departure_plan_reminder = 2131558499;

  public static int dialog_execute_lucky_draw_failed = 2131558500;

  public static int dialog_fragment_bottom = 2131558501;

  public static int dialog_fragment_cancel_policy = 2131558502;

  public static int dialog_fragment_policy = 2131558503;

  public static int dialog_ftu = 2131558504;

  public static int dialog_home_page_category = 2131558505;

  /**
   * The dialog_item_ sub-run has 10 fields at positions 106 to 115. The dialog_layout_ sub-run of
   * five fields (116 to 120) follows it, because "item" < "layout".
   */
  public static int dialog_item_ecall_contact = 2131558506;

  public static int dialog_item_garage_add = 2131558507;

  public static int dialog_item_garage_detail_menu = 2131558508;

  public static int dialog_item_garage_home_menu = 2131558509;

  public static int dialog_item_image_auth_code = 2131558510;

  /**
   * dialog_item_lmm_failed is at position 111 (2131558511) and comes before
   * dialog_item_login_auth_code because 'm' < 'o' in the third letter.
   */
  public static int dialog_item_lmm_failed = 2131558511;

  public static int dialog_item_login_auth_code = 2131558512;

  public static int dialog_item_policy_confirm = 2131558513;

  public static int dialog_item_privacy_deactivation = 2131558514;

  public static int dialog_item_register_tip = 2131558515;

  public static int dialog_layout_calendar_success = 2131558516;

  public static int dialog_layout_confirm_unbind = 2131558517;

  public static int dialog_layout_cover_setting_fail = 2131558518;

  public static int dialog_layout_delete_account = 2131558519;

  public static int dialog_layout_picture_limit = 2131558520;

  public static int dialog_loading_view = 2131558521;

  public static int dialog_maintenance = 2131558522;

  public static int dialog_map_find_location = 2131558523;

  public static int dialog_map_prompt = 2131558524;

  public static int dialog_note_detail = 2131558525;

  /**
   * dialog_of_vehicle_cover_choose_photo comes before dialog_one_off_plan_setting because 'f' <
   * 'n' in the second letter. This is position 126, value 2131558526.
   */
  public static int dialog_of_vehicle_cover_choose_photo = 2131558526;

  public static int dialog_one_off_plan_setting = 2131558527;

  public static int dialog_permission_explanation = 2131558528;

  public static int dialog_permission_tips = 2131558529;

  public static int dialog_picf_select = 2131558530;

  public static int dialog_policy_detail = 2131558531;

  public static int dialog_register_fail_tip = 2131558532;

  public static int dialog_rr_guide = 2131558533;

  public static int dialog_select_city = 2131558534;

  public static int dialog_select_vehicle_to_send = 2131558535;

  public static int dialog_select_vehicle_upload_cover = 2131558536;

  public static int dialog_set_pin_code_confirm = 2131558537;

  public static int dialog_switch_phone_result = 2131558538;

  public static int dialog_system_settings = 2131558539;

  public static int dialog_term_condition_history = 2131558540;

  public static int dialog_tip_birthe = 2131558541;

  public static int dialog_upgrade_content = 2131558542;

  public static int dialog_uploading_picture = 2131558543;

  /**
   * The dialog_vehicle_ names sort as "connected" < "cover" < "remote". This one is at position
   * 144, value 2131558544.
   */
  public static int dialog_vehicle_connected_tc = 2131558544;

  public static int dialog_vehicle_cover_delete = 2131558545;

  public static int dialog_vehicle_remote_confirm = 2131558546;

  public static int dialog_vehicle_remote_error = 2131558547;

  public static int dialog_vin = 2131558548;

  public static int dialog_wall_box_version_list = 2131558549;

  public static int dialog_weekly_plan_setting = 2131558550;

  /**
   * Last dialog_ field, at position 151 (2131558551). dialog_wall_box_version_list and
   * dialog_weekly_plan_setting come before it ('a' < 'e' < 'x').
   */
  public static int dialog_wx_share = 2131558551;

  /**
   * The event_ run has eight fields at positions 152 to 159, holding 2131558552 through
   * 2131558559.
   */
  public static int event_dialog_select_item = 2131558552;

  public static int event_fragment_invitation_letter_detail = 2131558553;

  public static int event_fragment_registration_confirm = 2131558554;

  public static int event_fragment_registration_status = 2131558555;

  public static int event_layout_activity_info_container = 2131558556;

  public static int event_layout_info_item = 2131558557;

  public static int event_layout_person_info_container = 2131558558;

  public static int event_layout_register_information = 2131558559;

  /**
   * The exo_ run has 12 fields at positions 160 to 171, holding 2131558560 through 2131558571.
   */
  public static int exo_legacy_player_control_view = 2131558560;

  public static int exo_list_divider = 2131558561;

  public static int exo_player_control_ffwd_button = 2131558562;

  public static int exo_player_control_rewind_button = 2131558563;

  public static int exo_player_control_view = 2131558564;

  /**
   * exo_player_control_view comes before this name because "control_" < "custom" ('o' < 'u').
   * Position 165 gives 2131558565.
   */
  public static int exo_player_custom_controls = 2131558565;

  public static int exo_player_view = 2131558566;

  public static int exo_styled_settings_list = 2131558567;

  public static int exo_styled_settings_list_item = 2131558568;

  public static int exo_styled_sub_settings_list_item = 2131558569;

  public static int exo_track_selection_dialog = 2131558570;

  public static int exo_video_control_view = 2131558571;

  public static int fingerprint_dialog_layout = 2131558572;

  public static int footer_back_to_top_layout = 2131558573;

  /**
   * This name sorts ahead of every fragment_ name because '_' has a lower character code than 't'.
   * So it takes position 174 (2131558574), just before the fragment_ run.
   */
  public static int fragmen_notification_center = 2131558574;

  /**
   * The fragment_ run is the largest here: 131 fields at positions 175 to 305, holding 2131558575
   * through 2131558705.
   */
  public static int fragment_about_app = 2131558575;

  public static int fragment_account_settings = 2131558576;

  public static int fragment_add_secondary_account = 2131558577;

  public static int fragment_album_image_preview = 2131558578;

  public static int fragment_avatar_preview = 2131558579;

  public static int fragment_bespoke = 2131558580;

  public static int fragment_bespoke_gallery_list = 2131558581;

  public static int fragment_bind_wall_box = 2131558582;

  public static int fragment_bind_wallbox_select_address = 2131558583;

  public static int fragment_biometric_setting = 2131558584;

  public static int fragment_birthdate = 2131558585;

  public static int fragment_cd_activate = 2131558586;

  /**
   * This comes after fragment_cd_activate because '_' sorts before 'p'. Position 187, value
   * 2131558587.
   */
  public static int fragment_cdp_entrance = 2131558587;

  public static int fragment_celebration = 2131558588;

  public static int fragment_charge_station_search = 2131558589;

  public static int fragment_charging_station = 2131558590;

  public static int fragment_charging_station_filter = 2131558591;

  public static int fragment_charging_status_detail = 2131558592;

  public static int fragment_chat = 2131558593;

  public static int fragment_check_phone = 2131558594;

  public static int fragment_city_info = 2131558595;

  public static int fragment_common_webview = 2131558596;

  public static int fragment_concierge_order_cancel = 2131558597;

  public static int fragment_concierge_order_confirm = 2131558598;

  public static int fragment_concierge_order_detail = 2131558599;

  public static int fragment_concierge_order_result = 2131558600;

  public static int fragment_content_detail = 2131558601;

  public static int fragment_content_list = 2131558602;

  public static int fragment_content_search = 2131558603;

  public static int fragment_content_search_sub_list = 2131558604;

  public static int fragment_dealer = 2131558605;

  public static int fragment_debug_concierge_detail = 2131558606;

  public static int fragment_delivery_edit_phone_number = 2131558607;

  public static int fragment_delivery_edit_street = 2131558608;

  public static int fragment_delivery_edit_username = 2131558609;

  public static int fragment_delivery_information = 2131558610;

  public static int fragment_departure_plan = 2131558611;

  public static int fragment_departure_plan_remind_info = 2131558612;

  public static int fragment_digital_brochure = 2131558613;

  public static int fragment_discover_more = 2131558614;

  public static int fragment_easy_charge_settings = 2131558615;

  public static int fragment_edit_biography = 2131558616;

  public static int fragment_edit_ecall_contact = 2131558617;

  public static int fragment_edit_profile = 2131558618;

  public static int fragment_explore_list = 2131558619;

  public static int fragment_feedback = 2131558620;

  public static int fragment_first = 2131558621;

  public static int fragment_future_collection = 2131558622;

  public static int fragment_garage = 2131558623;

  public static int fragment_garage_home = 2131558624;

  public static int fragment_garage_remove = 2131558625;

  public static int fragment_gift_delivery_information = 2131558626;

  public static int fragment_gift_status_detail = 2131558627;

  public static int fragment_gift_transition = 2131558628;

  /**
   * A digit sorts before any letter, so fragment_h5_concierge_detail comes before
   * fragment_health_condition_detail. Position 229 gives 2131558629.
   */
  public static int fragment_h5_concierge_detail = 2131558629;

  public static int fragment_health_condition_detail = 2131558630;

  public static int fragment_home_profile = 2131558631;

  public static int fragment_incorrect_reason = 2131558632;

  public static int fragment_inspiration = 2131558633;

  public static int fragment_interested_in = 2131558634;

  public static int fragment_invitation_detail = 2131558635;

  public static int fragment_invitation_history = 2131558636;

  public static int fragment_invitation_history_sub_list = 2131558637;

  public static int fragment_invitation_letter_detail = 2131558638;

  public static int fragment_journey_cover = 2131558639;

  public static int fragment_journey_detail = 2131558640;

  public static int fragment_journey_main = 2131558641;

  public static int fragment_lacky_draw = 2131558642;

  public static int fragment_lacky_draw_main = 2131558643;

  public static int fragment_license_detail = 2131558644;

  public static int fragment_manager_rrid = 2131558645;

  /**
   * "manager" and "mandatory" first differ at their fourth letter, 'a' against 'd', so
   * fragment_manager_rrid comes first. This one is at position 246, value 2131558646.
   */
  public static int fragment_mandatory_info = 2131558646;

  public static int fragment_max_electric_settings = 2131558647;

  public static int fragment_my_data = 2131558648;

  public static int fragment_notification_list = 2131558649;

  public static int fragment_notification_setting = 2131558650;

  public static int fragment_order_cancel_success_dialog = 2131558651;

  public static int fragment_order_hotel_bed_type_dialog = 2131558652;

  public static int fragment_order_hotel_calendar_dialog = 2131558653;

  public static int fragment_order_hotel_select_people_dialog = 2131558654;

  public static int fragment_order_list = 2131558655;

  public static int fragment_order_main = 2131558656;

  public static int fragment_order_review = 2131558657;

  public static int fragment_order_select_arrive_time_dialog = 2131558658;

  public static int fragment_order_select_people_dialog = 2131558659;

  public static int fragment_order_select_requirements_dialog = 2131558660;

  /**
   * Every fragment_order_ name comes before this one because '_' < 'e'.
   * fragment_orderly_switch_setting follows it because 'e' < 'l'. Position 261 gives 2131558661.
   */
  public static int fragment_ordered = 2131558661;

  public static int fragment_orderly_switch_setting = 2131558662;

  public static int fragment_pin_code_setting = 2131558663;

  public static int fragment_pre_order_initiated = 2131558664;

  public static int fragment_pre_order_now = 2131558665;

  public static int fragment_pre_ordered = 2131558666;

  public static int fragment_privacy = 2131558667;

  public static int fragment_profile_scan_multi_qr = 2131558668;

  public static int fragment_profile_setting_delete_account = 2131558669;

  public static int fragment_profile_setting_terms = 2131558670;

  public static int fragment_profile_setting_terms_detail = 2131558671;

  public static int fragment_profile_target_toggle_detail = 2131558672;

  public static int fragment_qualification_detail_view = 2131558673;

  public static int fragment_qualification_list = 2131558674;

  public static int fragment_reference_id = 2131558675;

  public static int fragment_reset_password = 2131558676;

  public static int fragment_roadside_assistant = 2131558677;

  public static int fragment_scan_guidance = 2131558678;

  public static int fragment_scan_to_bing_wall_box = 2131558679;

  public static int fragment_send_to_car_article = 2131558680;

  public static int fragment_service_collection = 2131558681;

  public static int fragment_setting_common_terms = 2131558682;

  /**
   * fragment_setting_common_terms comes just before this name because '_' < 's'. Position 283,
   * value 2131558683.
   */
  public static int fragment_settings = 2131558683;

  public static int fragment_single_image_preview = 2131558684;

  public static int fragment_start_orderly_charge = 2131558685;

  public static int fragment_support = 2131558686;

  public static int fragment_switch_phone = 2131558687;

  public static int fragment_time_range_picker = 2131558688;

  /**
   * fragment_time_range_picker comes just before this name for the same '_' < 's' reason. Position
   * 289 gives 2131558689.
   */
  public static int fragment_timeslot_charging = 2131558689;

  public static int fragment_unkonwn_user = 2131558690;

  public static int fragment_user_draw_detail = 2131558691;

  public static int fragment_vehicle_album = 2131558692;

  public static int fragment_vehicle_detail = 2131558693;

  public static int fragment_vehicle_finder = 2131558694;

  public static int fragment_vehicle_health_state = 2131558695;

  public static int fragment_vehicle_main = 2131558696;

  public static int fragment_vehicle_status = 2131558697;

  public static int fragment_verify_pin_code = 2131558698;

  public static int fragment_video_fullscreen = 2131558699;

  public static int fragment_video_tutorial = 2131558700;

  public static int fragment_wall_box_card_list = 2131558701;

  public static int fragment_wall_box_charging_history = 2131558702;

  public static int fragment_wall_box_detail = 2131558703;

  public static int fragment_wall_box_info = 2131558704;

  /**
   * Last fragment_ field, at position 305 (2131558705).
   */
  public static int fragment_wall_box_settings = 2131558705;

  /**
   * The two garage_ fields take positions 306 and 307. "preview" sorts before "ps" because 'r' <
   * 's'.
   */
  public static int garage_preview_gallery_item = 2131558706;

  public static int garage_ps_fragment_preview = 2131558707;

  public static int global_gallery_layout_horizontal = 2131558708;

  public static int hms_download_progress = 2131558709;

  public static int homepage_campaign_skeleton = 2131558710;

  public static int homepage_layout_footer = 2131558711;

  public static int homepage_layout_section_feedback = 2131558712;

  public static int homepage_layout_section_full_screen_cover = 2131558713;

  public static int homepage_skeleton = 2131558714;

  public static int hotel_calendar_day_layout = 2131558715;

  public static int hotel_calendar_month_layout = 2131558716;

  /**
   * hwpush_layout2 comes before hwpush_trans_activity because 'l' < 't'. Position 317, value
   * 2131558717.
   */
  public static int hwpush_layout2 = 2131558717;

  public static int hwpush_trans_activity = 2131558718;

  public static int ime_base_split_test_activity = 2131558719;

  public static int ime_secondary_split_test_activity = 2131558720;

  /**
   * The item_ run has 64 fields at positions 321 to 384, holding 2131558721 through 2131558784.
   */
  public static int item_album_image_preview = 2131558721;

  public static int item_bespoke_gallery_list_layout = 2131558722;

  public static int item_category_multiple_choice = 2131558723;

  public static int item_charge_station_detail_service = 2131558724;

  public static int item_charge_station_search = 2131558725;

  public static int item_charging_history_list = 2131558726;

  public static int item_charging_station_filter_group = 2131558727;

  public static int item_charging_station_filter_segment = 2131558728;

  public static int item_charging_station_filter_switch = 2131558729;

  /**
   * The item_charing_ names follow all item_charging_ names because "charg" < "chari" ('g' < 'i').
   * Position 330 gives 2131558730.
   */
  public static int item_charing_station_charging_type = 2131558730;

  public static int item_charing_station_result_list = 2131558731;

  public static int item_collect_list = 2131558732;

  public static int item_concierge_category = 2131558733;

  public static int item_concierge_webview = 2131558734;

  public static int item_content = 2131558735;

  public static int item_content_header = 2131558736;

  public static int item_content_list = 2131558737;

  public static int item_cover_select_vehicle_card = 2131558738;

  public static int item_dealer_different_show_list = 2131558739;

  public static int item_dealer_fragment_list = 2131558740;

  public static int item_dealer_fragment_no_data_list = 2131558741;

  public static int item_dealer_list_header = 2131558742;

  public static int item_dialog_vehicle_connected_tc = 2131558743;

  public static int item_easy_charge_empty = 2131558744;

  public static int item_easy_charge_header = 2131558745;

  public static int item_easy_charge_vehicle = 2131558746;

  /**
   * item_easy_charge_ names come before this one because 'a' < 'c' in the second letter. Position
   * 347, value 2131558747.
   */
  public static int item_ecall_contact = 2131558747;

  public static int item_explore_fragment_list = 2131558748;

  public static int item_garage_add_vehicle = 2131558749;

  public static int item_garage_fragment_list = 2131558750;

  public static int item_global_gallery_layout = 2131558751;

  public static int item_home_page_layout_video = 2131558752;

  public static int item_home_page_type_tab = 2131558753;

  public static int item_horizontal = 2131558754;

  public static int item_image_banner = 2131558755;

  public static int item_invitation_history_list = 2131558756;

  public static int item_journey_coming_soon = 2131558757;

  public static int item_journey_content = 2131558758;

  public static int item_journey_video = 2131558759;

  public static int item_manager_account_lean_more = 2131558760;

  public static int item_manager_account_primary = 2131558761;

  public static int item_manager_account_secondary = 2131558762;

  public static int item_notification_category = 2131558763;

  public static int item_notification_config_header = 2131558764;

  public static int item_notification_config_list = 2131558765;

  public static int item_notification_list = 2131558766;

  public static int item_order_list = 2131558767;

  public static int item_order_select_people = 2131558768;

  public static int item_permission_tips = 2131558769;

  public static int item_policy_dialog_fragment_list = 2131558770;

  public static int item_policy_list_button = 2131558771;

  public static int item_qualifications_view = 2131558772;

  public static int item_recommend_video = 2131558773;

  public static int item_removable_album_image = 2131558774;

  public static int item_removable_album_image_padding = 2131558775;

  public static int item_removable_album_image_return_to_top = 2131558776;

  public static int item_rsa_fragment_car_list = 2131558777;

  public static int item_simple_album_image = 2131558778;

  public static int item_slide_image_preview = 2131558779;

  public static int item_user_guider_list = 2131558780;

  public static int item_vehicle_health = 2131558781;

  public static int item_wall_box_card = 2131558782;

  public static int item_wall_box_fragment_list = 2131558783;

  /**
   * Last item_ field, at position 384 (2131558784). journey_detail_full_screen_button takes the
   * single value 2131558785 before the layout_ run.
   */
  public static int item_wall_box_version_list = 2131558784;

  public static int journey_detail_full_screen_button = 2131558785;

  /**
   * The layout_ run is the second largest: 113 fields at positions 386 to 498, holding 2131558786
   * through 2131558898.
   */
  public static int layout_about_item = 2131558786;

  public static int layout_album_detail_skeleton = 2131558787;

  public static int layout_anchor_mobile = 2131558788;

  public static int layout_anchor_mobile_without_direction = 2131558789;

  public static int layout_anchor_select_vehicle = 2131558790;

  public static int layout_anchor_vehicle = 2131558791;

  public static int layout_bespoke_section_cn_gallery = 2131558792;

  public static int layout_bespoke_section_commissioned = 2131558793;

  public static int layout_bespoke_section_cover = 2131558794;

  public static int layout_bespoke_section_global_gallery = 2131558795;

  public static int layout_bespoke_section_year_book = 2131558796;

  /**
   * layout_bespoke_year_book_card_item follows all layout_bespoke_section_ names because 's' <
   * 'y'. Position 399 gives 2131558799.
   */
  public static int layout_bespoke_year_book_card_item = 2131558797;

  public static int layout_category_multiple_choice = 2131558798;

  public static int layout_ccm_cbs = 2131558799;

  public static int layout_ccm_low_battery = 2131558800;

  public static int layout_cdp_activated = 2131558801;

  public static int layout_cdp_activated_bottom = 2131558802;

  public static int layout_cdp_rnr_not_passed = 2131558803;

  public static int layout_cdp_rnr_passed = 2131558804;

  public static int layout_cdp_rnr_passed_bottom = 2131558805;

  public static int layout_charge_station_tool_bar = 2131558806;

  public static int layout_charging_station_detail_popup = 2131558807;

  public static int layout_charging_station_type = 2131558808;

  public static int layout_charging_status_detail = 2131558809;

  public static int layout_charging_target = 2131558810;

  /**
   * The single layout_charing_ name follows the layout_charging_ names because 'g' < 'i'. Position
   * 413 gives 2131558813 minus 2, that is 2131558811.
   */
  public static int layout_charing_station_result_list = 2131558811;

  public static int layout_chat_webview = 2131558812;

  public static int layout_collection_empty = 2131558813;

  public static int layout_concierge_order_book_information = 2131558814;

  public static int layout_concierge_order_detail = 2131558815;

  public static int layout_concierge_order_product_info = 2131558816;

  public static int layout_concierge_order_service = 2131558817;

  public static int layout_concierge_request_time_radio = 2131558818;

  public static int layout_content_list_skeleton = 2131558819;

  public static int layout_content_search_category_item = 2131558820;

  public static int layout_content_search_sub_list_item = 2131558821;

  public static int layout_date_picker = 2131558822;

  public static int layout_dealer_map_view = 2131558823;

  public static int layout_delivery_remark = 2131558824;

  public static int layout_delivery_user_info = 2131558825;

  public static int layout_departure_plan = 2131558826;

  public static int layout_departure_plan_weekly_time_item = 2131558827;

  public static int layout_divider_with_error = 2131558828;

  public static int layout_ecall_contact = 2131558829;

  public static int layout_edit_ecall_contact = 2131558830;

  public static int layout_edit_profile = 2131558831;

  public static int layout_edit_profile_address = 2131558832;

  public static int layout_edit_profile_biography = 2131558833;

  public static int layout_edit_profile_quote = 2131558834;

  public static int layout_garage_locked = 2131558835;

  public static int layout_geo_2_address_bottom_pop = 2131558836;

  public static int layout_home_line_tab_item = 2131558837;

  public static int layout_home_page_new = 2131558838;

  public static int layout_home_section_tab_item = 2131558839;

  public static int layout_input_phone_no = 2131558840;

  public static int layout_invitation_detail_closed = 2131558841;

  public static int layout_invitation_detail_open = 2131558842;

  public static int layout_invitation_item = 2131558843;

  public static int layout_invitation_list = 2131558844;

  public static int layout_login_with_code = 2131558845;

  public static int layout_login_with_password = 2131558846;

  public static int layout_lucky_draw_detail_status = 2131558847;

  public static int layout_lucky_draw_detail_user_info = 2131558848;

  public static int layout_lucky_draw_prize_header = 2131558849;

  public static int layout_lucky_draw_prize_info = 2131558850;

  /**
   * "markerting" sorts before "marketing" because the sixth letters are 'r' and 't'. So this takes
   * position 451 (2131558851) and the other takes 452.
   */
  public static int layout_markerting_campaign_pop = 2131558851;

  public static int layout_marketing_campaign_entrance = 2131558852;

  public static int layout_my_like_empty = 2131558853;

  public static int layout_my_like_foot_view = 2131558854;

  public static int layout_new_year_splash_screen = 2131558855;

  public static int layout_order_detail_book_detail_review = 2131558856;

  public static int layout_ordered_commissioned = 2131558857;

  public static int layout_orderly_charge_set_battery_capicity = 2131558858;

  public static int layout_orderly_charge_set_current_soc = 2131558859;

  public static int layout_orderly_charge_set_departure_time = 2131558860;

  public static int layout_orderly_charge_set_expand_row = 2131558861;

  public static int layout_orderly_charge_set_max_power = 2131558862;

  public static int layout_orderly_charge_set_target_soc = 2131558863;

  /**
   * All layout_orderly_charge_ names come before this one because 'c' < 's'. Position 464, value
   * 2131558864.
   */
  public static int layout_orderly_set_range_slide = 2131558864;

  public static int layout_page_toast = 2131558865;

  public static int layout_password_rule = 2131558866;

  public static int layout_profile_my_like = 2131558867;

  public static int layout_profile_personal_sign = 2131558868;

  public static int layout_profile_setting_contain = 2131558869;

  public static int layout_recall_vehicle_card = 2131558870;

  public static int layout_section_horizontal = 2131558871;

  public static int layout_section_layout_video = 2131558872;

  public static int layout_section_vertical = 2131558873;

  public static int layout_send_to_car = 2131558874;

  public static int layout_service_card = 2131558875;

  public static int layout_service_small_card = 2131558876;

  public static int layout_set_pin_sms_verfication = 2131558877;

  public static int layout_slide_image_preview = 2131558878;

  public static int layout_time_picker = 2131558879;

  public static int layout_tri_switch_view = 2131558880;

  public static int layout_vdp_dealer = 2131558881;

  public static int layout_vehicle_base_map_view = 2131558882;

  public static int layout_vehicle_cover_crop = 2131558883;

  public static int layout_vehicle_detail_health_pill = 2131558884;

  public static int layout_vehicle_detail_service_rsa_chargestation = 2131558885;

  public static int layout_vehicle_health_pill = 2131558886;

  public static int layout_vehicle_remote = 2131558887;

  public static int layout_vehicle_status_secured = 2131558888;

  public static int layout_vehicle_status_unsecured = 2131558889;

  /**
   * The layout_wall_box_ names (positions 490 to 495) all come before the two layout_wallbox_
   * names (496 and 497), because '_' sorts before 'b'.
   */
  public static int layout_wall_box_charging_reserve_time = 2131558890;

  public static int layout_wall_box_state_charged = 2131558891;

  public static int layout_wall_box_state_error = 2131558892;

  public static int layout_wall_box_state_initial = 2131558893;

  public static int layout_wall_box_state_offline = 2131558894;

  public static int layout_wall_box_state_uncharged = 2131558895;

  public static int layout_wallbox_charge_animation = 2131558896;

  public static int layout_wallbox_set_time_range_dialog = 2131558897;

  /**
   * Last layout_ field, at position 498 (2131558898).
   */
  public static int layout_widget_content_detail = 2131558898;

  /**
   * The list_item_ run has 10 fields at positions 499 to 508, holding 2131558899 through
   * 2131558908.
   */
  public static int list_item_future = 2131558899;

  public static int list_item_future_ready_order = 2131558900;

  public static int list_item_hobby = 2131558901;

  public static int list_item_hobby_placeholder = 2131558902;

  public static int list_item_member = 2131558903;

  public static int list_item_profile_my_like = 2131558904;

  public static int list_item_recommendation = 2131558905;

  public static int list_item_slide = 2131558906;

  public static int list_item_tag = 2131558907;

  public static int list_item_vehicle = 2131558908;

  public static int location_button_view = 2131558909;

  public static int location_tool_tip = 2131558910;

  /**
   * Position 511, value 2131558911. Subtracting abc_action_bar_title_item gives 511, the same as
   * the position: the gap between any two values equals the number of declarations between them.
   */
  public static int login_fragment = 2131558911;

  /**
   * The m3_ run has seven fields at positions 512 to 518, holding 2131558912 through 2131558918.
   * It comes before map_cluster because a digit sorts before a letter.
   */
  public static int m3_alert_dialog = 2131558912;

  public static int m3_alert_dialog_actions = 2131558913;

  public static int m3_alert_dialog_title = 2131558914;

  public static int m3_auto_complete_simple_item = 2131558915;

  public static int m3_navigation_menu_divider = 2131558916;

  public static int m3_navigation_menu_subheader = 2131558917;

  public static int m3_side_sheet_dialog = 2131558918;

  public static int map_cluster = 2131558919;

  /**
   * The material_ run has 14 fields at positions 520 to 533, holding 2131558920 through
   * 2131558933.
   */
  public static int material_chip_input_combo = 2131558920;

  public static int material_clock_display = 2131558921;

  public static int material_clock_display_divider = 2131558922;

  public static int material_clock_period_toggle = 2131558923;

  public static int material_clock_period_toggle_land = 2131558924;

  public static int material_clockface_textview = 2131558925;

  public static int material_clockface_view = 2131558926;

  public static int material_radial_view_group = 2131558927;

  public static int material_textinput_timepicker = 2131558928;

  /**
   * material_time_chip and material_time_input come before material_timepicker because '_' < 'p'.
   * This one is at position 529, value 2131558929.
   */
  public static int material_time_chip = 2131558929;

  public static int material_time_input = 2131558930;

  public static int material_timepicker = 2131558931;

  public static int material_timepicker_dialog = 2131558932;

  public static int material_timepicker_textinput_display = 2131558933;

  /**
   * The mtrl_ run has 32 fields at positions 534 to 565, holding 2131558934 through 2131558965. It
   * follows material_ because 'a' < 't'.
   */
  public static int mtrl_alert_dialog = 2131558934;

  public static int mtrl_alert_dialog_actions = 2131558935;

  public static int mtrl_alert_dialog_title = 2131558936;

  public static int mtrl_alert_select_dialog_item = 2131558937;

  public static int mtrl_alert_select_dialog_multichoice = 2131558938;

  public static int mtrl_alert_select_dialog_singlechoice = 2131558939;

  public static int mtrl_auto_complete_simple_item = 2131558940;

  public static int mtrl_calendar_day = 2131558941;

  public static int mtrl_calendar_day_of_week = 2131558942;

  /**
   * mtrl_calendar_day_of_week comes just before this name because '_' < 's'. Position 543 gives
   * 2131558943.
   */
  public static int mtrl_calendar_days_of_week = 2131558943;

  public static int mtrl_calendar_horizontal = 2131558944;

  public static int mtrl_calendar_month = 2131558945;

  public static int mtrl_calendar_month_labeled = 2131558946;

  public static int mtrl_calendar_month_navigation = 2131558947;

  public static int mtrl_calendar_months = 2131558948;

  public static int mtrl_calendar_vertical = 2131558949;

  public static int mtrl_calendar_year = 2131558950;

  public static int mtrl_layout_snackbar = 2131558951;

  public static int mtrl_layout_snackbar_include = 2131558952;

  public static int mtrl_navigation_rail_item = 2131558953;

  public static int mtrl_picker_actions = 2131558954;

  public static int mtrl_picker_dialog = 2131558955;

  public static int mtrl_picker_fullscreen = 2131558956;

  public static int mtrl_picker_header_dialog = 2131558957;

  public static int mtrl_picker_header_fullscreen = 2131558958;

  public static int mtrl_picker_header_selection_text = 2131558959;

  public static int mtrl_picker_header_title_text = 2131558960;

  public static int mtrl_picker_header_toggle = 2131558961;

  public static int mtrl_picker_text_input_date = 2131558962;

  public static int mtrl_picker_text_input_date_range = 2131558963;

  public static int mtrl_search_bar = 2131558964;

  public static int mtrl_search_view = 2131558965;

  /**
   * The three normal_popup fields take positions 566 to 568, that is 2131558966 through
   * 2131558968.
   */
  public static int normal_popup = 2131558966;

  public static int normal_popup_description_bullet_point = 2131558967;

  public static int normal_popup_description_normal = 2131558968;

  /**
   * The notification_ run has 15 fields at positions 569 to 583, holding 2131558969 through
   * 2131558983.
   */
  public static int notification_action = 2131558969;

  public static int notification_action_tombstone = 2131558970;

  public static int notification_media_action = 2131558971;

  public static int notification_media_cancel_action = 2131558972;

  public static int notification_template_big_media = 2131558973;

  public static int notification_template_big_media_custom = 2131558974;

  public static int notification_template_big_media_narrow = 2131558975;

  public static int notification_template_big_media_narrow_custom = 2131558976;

  public static int notification_template_custom_big = 2131558977;

  public static int notification_template_icon_group = 2131558978;

  public static int notification_template_lines_media = 2131558979;

  public static int notification_template_media = 2131558980;

  public static int notification_template_media_custom = 2131558981;

  public static int notification_template_part_chronometer = 2131558982;

  public static int notification_template_part_time = 2131558983;

  /**
   * The order_ run has four fields at positions 584 to 587, holding 2131558984 through 2131558987.
   */
  public static int order_detail_hotel_widget = 2131558984;

  public static int order_detail_restaurant_widget = 2131558985;

  public static int order_hotel_widget = 2131558986;

  public static int order_restaurant_widget = 2131558987;

  /**
   * The ps_ run has 22 fields at positions 588 to 609, holding 2131558988 through 2131559009.
   */
  public static int ps_activity_container = 2131558988;

  public static int ps_album_folder_item = 2131558989;

  public static int ps_alert_dialog = 2131558990;

  public static int ps_bottom_nav_bar = 2131558991;

  public static int ps_common_dialog = 2131558992;

  public static int ps_complete_selected_layout = 2131558993;

  public static int ps_custom_preview_image = 2131558994;

  public static int ps_dialog_camera_selected = 2131558995;

  public static int ps_empty = 2131558996;

  public static int ps_fragment_preview = 2131558997;

  public static int ps_fragment_selector = 2131558998;

  public static int ps_item_grid_audio = 2131558999;

  public static int ps_item_grid_camera = 2131559000;

  public static int ps_item_grid_image = 2131559001;

  public static int ps_item_grid_video = 2131559002;

  public static int ps_preview_audio = 2131559003;

  public static int ps_preview_gallery_item = 2131559004;

  public static int ps_preview_image = 2131559005;

  public static int ps_preview_video = 2131559006;

  public static int ps_remind_dialog = 2131559007;

  public static int ps_title_bar = 2131559008;

  public static int ps_window_folder = 2131559009;

  /**
   * From here to restaurant_calendar_date_picker, each name starts its own prefix.
   * pulldown_refresh_layout is at position 610, value 2131559010.
   */
  public static int pulldown_refresh_layout = 2131559010;

  public static int read_card_popup = 2131559011;

  public static int refresh_header = 2131559012;

  public static int register_fragment = 2131559013;

  public static int restaurant_calendar_date_picker = 2131559014;

  /**
   * The rr_ run has 24 fields at positions 615 to 638, holding 2131559015 through 2131559038.
   */
  public static int rr_button_border_with_radius = 2131559015;

  public static int rr_collapsible_arrow = 2131559016;

  public static int rr_layout_edittext_with_count = 2131559017;

  public static int rr_layout_filter = 2131559018;

  public static int rr_layout_filter_item = 2131559019;

  public static int rr_layout_float = 2131559020;

  public static int rr_layout_follow_button = 2131559021;

  public static int rr_layout_key_value_item = 2131559022;

  public static int rr_layout_primary_button = 2131559023;

  /**
   * Position 627, value 2131559027. It directly follows rr_layout_primary_button, which is its
   * prefix, and comes before rr_layout_secondary_button.
   */
  public static int rr_layout_primary_button2 = 2131559024;

  public static int rr_layout_secondary_button = 2131559025;

  public static int rr_layout_segment_tab = 2131559026;

  public static int rr_layout_segment_tab_item = 2131559027;

  public static int rr_layout_tag = 2131559028;

  public static int rr_layout_tag_tab = 2131559029;

  public static int rr_layout_tag_tab_item = 2131559030;

  public static int rr_layout_text_button = 2131559031;

  public static int rr_layout_text_tab = 2131559032;

  public static int rr_layout_text_tab_item = 2131559033;

  public static int rr_status_bar = 2131559034;

  public static int rr_table_arrow = 2131559035;

  public static int rr_table_follow = 2131559036;

  public static int rr_table_phone_item = 2131559037;

  public static int rr_table_toggle = 2131559038;

  /**
   * The select_dialog_ run has three fields at positions 639 to 641, holding 2131559039 through
   * 2131559041.
   */
  public static int select_dialog_item_material = 2131559039;

  public static int select_dialog_multichoice_material = 2131559040;

  public static int select_dialog_singlechoice_material = 2131559041;

  /**
   * The skeleton_ run has four fields at positions 642 to 645, holding 2131559042 through
   * 2131559045.
   */
  public static int skeleton_content_detail = 2131559042;

  public static int skeleton_garage = 2131559043;

  public static int skeleton_garage_home = 2131559044;

  public static int skeleton_home = 2131559045;

  public static int star_rating_layout = 2131559046;

  public static int support_simple_spinner_dropdown_item = 2131559047;

  public static int tab_item_tag = 2131559048;

  public static int tab_message_center = 2131559049;

  public static int tab_vehicle_name = 2131559050;

  /**
   * This comes after the three tab_ names because '_' < 'v'. Position 651 gives 2131559051.
   */
  public static int tabview_garage_home = 2131559051;

  public static int text_title_with_alpha = 2131559052;

  /**
   * The ucrop_ run has nine fields at positions 653 to 661, holding 2131559053 through 2131559061.
   */
  public static int ucrop_activity_multiple = 2131559053;

  public static int ucrop_activity_photobox = 2131559054;

  public static int ucrop_aspect_ratio = 2131559055;

  public static int ucrop_controls = 2131559056;

  public static int ucrop_fragment_photobox = 2131559057;

  public static int ucrop_gallery_adapter_item = 2131559058;

  public static int ucrop_layout_rotate_wheel = 2131559059;

  public static int ucrop_layout_scale_wheel = 2131559060;

  public static int ucrop_view = 2131559061;

  public static int unbinding_content_item = 2131559062;

  public static int update_order_popup = 2131559063;

  /**
   * The two upsdk_ fields take positions 664 and 665, that is 2131559064 and 2131559065.
   */
  public static int upsdk_app_dl_progress_dialog = 2131559064;

  public static int upsdk_ota_update_view = 2131559065;

  /**
   * The vehicle_ run has 11 fields at positions 666 to 676, holding 2131559066 through 2131559076.
   */
  public static int vehicle_album = 2131559066;

  public static int vehicle_card_view = 2131559067;

  public static int vehicle_cdp = 2131559068;

  public static int vehicle_info = 2131559069;

  public static int vehicle_lsc = 2131559070;

  public static int vehicle_name_view_large = 2131559071;

  public static int vehicle_name_view_small = 2131559072;

  public static int vehicle_non_telematic = 2131559073;

  public static int vehicle_rsa = 2131559074;

  public static int vehicle_status_item = 2131559075;

  public static int vehicle_telematic = 2131559076;

  /**
   * The view_ run has 21 fields at positions 677 to 697, holding 2131559077 through 2131559097.
   */
  public static int view_background_video = 2131559077;

  public static int view_cdp_progress = 2131559078;

  public static int view_charge_station_detail_item = 2131559079;

  public static int view_date = 2131559080;

  public static int view_date_item = 2131559081;

  public static int view_edit_interest = 2131559082;

  public static int view_error_no_net_common = 2131559083;

  public static int view_home_page_popup = 2131559084;

  /**
   * view_home_page_popup comes just before this name because '_' < 'p'. Position 687 gives
   * 2131559087 minus 2, that is 2131559085.
   */
  public static int view_homepage_toast = 2131559085;

  public static int view_input_phone_code = 2131559086;

  public static int view_input_pin_code = 2131559087;

  public static int view_interest = 2131559088;

  public static int view_map_location = 2131559089;

  public static int view_no_data_common = 2131559090;

  public static int view_play_title = 2131559091;

  public static int view_rr_video = 2131559092;

  public static int view_vehicle = 2131559093;

  public static int view_video_container = 2131559094;

  /**
   * Position 697 minus 2, value 2131559095. view_video_container comes before it as its prefix,
   * and view_video_conver comes after it because 't' < 'v'.
   */
  public static int view_video_container_full = 2131559095;

  public static int view_video_conver = 2131559096;

  public static int view_video_recommend = 2131559097;

  /**
   * Last and highest value, at position 698: 2131558400 + 698 = 2131559098, so the 699 fields fill
   * that range with no gaps or repeats. It lies 15924549 below Integer.MAX_VALUE. The values are
   * plain literals, so a new name placed mid-list keeps the one-step order only if every later
   * value is raised by one.
   */
  public static int widget_vehicle_remote_item = 2131559098;
}
