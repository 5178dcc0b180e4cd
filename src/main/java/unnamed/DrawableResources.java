package unnamed;

public abstract class DrawableResources {
  /**
   * the drawable resource "@drawable/abc_ab_share_pack_mtrl_alpha".
   */
  public static int abc_ab_share_pack_mtrl_alpha = 2131230789;
  /**
   * the drawable resource "@drawable/abc_action_bar_item_background_material".
   */
  public static int abc_action_bar_item_background_material = 2131230790;
  /**
   * the drawable resource "@drawable/abc_btn_borderless_material".
   */
  public static int abc_btn_borderless_material = 2131230791;
  /**
   * the drawable resource "@drawable/abc_btn_check_material".
   */
  public static int abc_btn_check_material = 2131230792;
  /**
   * the drawable resource "@drawable/abc_btn_check_material_anim".
   */
  public static int abc_btn_check_material_anim = 2131230793;
  /**
   * the drawable resource "@drawable/abc_btn_check_to_on_mtrl_000".
   */
  public static int abc_btn_check_to_on_mtrl_000 = 2131230794;
  /**
   * the drawable resource "@drawable/abc_btn_check_to_on_mtrl_015".
   */
  public static int abc_btn_check_to_on_mtrl_015 = 2131230795;
  /**
   * the drawable resource "@drawable/abc_btn_colored_material".
   */
  public static int abc_btn_colored_material = 2131230796;
  /**
   * the drawable resource "@drawable/abc_btn_default_mtrl_shape".
   */
  public static int abc_btn_default_mtrl_shape = 2131230797;
  /**
   * the drawable resource "@drawable/abc_btn_radio_material".
   */
  public static int abc_btn_radio_material = 2131230798;
  /**
   * the drawable resource "@drawable/abc_btn_radio_material_anim".
   */
  public static int abc_btn_radio_material_anim = 2131230799;
  /**
   * the drawable resource "@drawable/abc_btn_radio_to_on_mtrl_000".
   */
  public static int abc_btn_radio_to_on_mtrl_000 = 2131230800;
  /**
   * the drawable resource "@drawable/abc_btn_radio_to_on_mtrl_015".
   */
  public static int abc_btn_radio_to_on_mtrl_015 = 2131230801;
  /**
   * the drawable resource "@drawable/abc_btn_switch_to_on_mtrl_00001".
   */
  public static int abc_btn_switch_to_on_mtrl_00001 = 2131230802;
  /**
   * the drawable resource "@drawable/abc_btn_switch_to_on_mtrl_00012".
   */
  public static int abc_btn_switch_to_on_mtrl_00012 = 2131230803;
  /**
   * the drawable resource "@drawable/abc_cab_background_internal_bg".
   */
  public static int abc_cab_background_internal_bg = 2131230804;
  /**
   * the drawable resource "@drawable/abc_cab_background_top_material".
   */
  public static int abc_cab_background_top_material = 2131230805;
  /**
   * the drawable resource "@drawable/abc_cab_background_top_mtrl_alpha".
   */
  public static int abc_cab_background_top_mtrl_alpha = 2131230806;
  /**
   * the drawable resource "@drawable/abc_control_background_material".
   */
  public static int abc_control_background_material = 2131230807;
  /**
   * the drawable resource "@drawable/abc_dialog_material_background".
   */
  public static int abc_dialog_material_background = 2131230808;
  /**
   * the drawable resource "@drawable/abc_edit_text_material".
   */
  public static int abc_edit_text_material = 2131230809;
  /**
   * the drawable resource "@drawable/abc_ic_ab_back_material".
   */
  public static int abc_ic_ab_back_material = 2131230810;
  /**
   * the drawable resource "@drawable/abc_ic_arrow_drop_right_black_24dp".
   */
  public static int abc_ic_arrow_drop_right_black_24dp = 2131230811;
  /**
   * the drawable resource "@drawable/abc_ic_clear_material".
   */
  public static int abc_ic_clear_material = 2131230812;
  /**
   * the drawable resource "@drawable/abc_ic_commit_search_api_mtrl_alpha".
   */
  public static int abc_ic_commit_search_api_mtrl_alpha = 2131230813;
  /**
   * the drawable resource "@drawable/abc_ic_go_search_api_material".
   */
  public static int abc_ic_go_search_api_material = 2131230814;
  /**
   * the drawable resource "@drawable/abc_ic_menu_copy_mtrl_am_alpha".
   */
  public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230815;
  /**
   * the drawable resource "@drawable/abc_ic_menu_cut_mtrl_alpha".
   */
  public static int abc_ic_menu_cut_mtrl_alpha = 2131230816;
  /**
   * the drawable resource "@drawable/abc_ic_menu_overflow_material".
   */
  public static int abc_ic_menu_overflow_material = 2131230817;
  /**
   * the drawable resource "@drawable/abc_ic_menu_paste_mtrl_am_alpha".
   */
  public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230818;
  /**
   * the drawable resource "@drawable/abc_ic_menu_selectall_mtrl_alpha".
   */
  public static int abc_ic_menu_selectall_mtrl_alpha = 2131230819;
  /**
   * the drawable resource "@drawable/abc_ic_menu_share_mtrl_alpha".
   */
  public static int abc_ic_menu_share_mtrl_alpha = 2131230820;
  /**
   * the drawable resource "@drawable/abc_ic_search_api_material".
   */
  public static int abc_ic_search_api_material = 2131230821;
  /**
   * the drawable resource "@drawable/abc_ic_voice_search_api_material".
   */
  public static int abc_ic_voice_search_api_material = 2131230822;
  /**
   * the drawable resource "@drawable/abc_item_background_holo_dark".
   */
  public static int abc_item_background_holo_dark = 2131230823;
  /**
   * the drawable resource "@drawable/abc_item_background_holo_light".
   */
  public static int abc_item_background_holo_light = 2131230824;
  /**
   * the drawable resource "@drawable/abc_list_divider_material".
   */
  public static int abc_list_divider_material = 2131230825;
  /**
   * the drawable resource "@drawable/abc_list_divider_mtrl_alpha".
   */
  public static int abc_list_divider_mtrl_alpha = 2131230826;
  /**
   * the drawable resource "@drawable/abc_list_focused_holo".
   */
  public static int abc_list_focused_holo = 2131230827;
  /**
   * the drawable resource "@drawable/abc_list_longpressed_holo".
   */
  public static int abc_list_longpressed_holo = 2131230828;
  /**
   * the drawable resource "@drawable/abc_list_pressed_holo_dark".
   */
  public static int abc_list_pressed_holo_dark = 2131230829;
  /**
   * the drawable resource "@drawable/abc_list_pressed_holo_light".
   */
  public static int abc_list_pressed_holo_light = 2131230830;
  /**
   * the drawable resource "@drawable/abc_list_selector_background_transition_holo_dark".
   */
  public static int abc_list_selector_background_transition_holo_dark = 2131230831;
  /**
   * the drawable resource "@drawable/abc_list_selector_background_transition_holo_light".
   */
  public static int abc_list_selector_background_transition_holo_light = 2131230832;
  /**
   * the drawable resource "@drawable/abc_list_selector_disabled_holo_dark".
   */
  public static int abc_list_selector_disabled_holo_dark = 2131230833;
  /**
   * the drawable resource "@drawable/abc_list_selector_disabled_holo_light".
   */
  public static int abc_list_selector_disabled_holo_light = 2131230834;
  /**
   * the drawable resource "@drawable/abc_list_selector_holo_dark".
   */
  public static int abc_list_selector_holo_dark = 2131230835;
  /**
   * the drawable resource "@drawable/abc_list_selector_holo_light".
   */
  public static int abc_list_selector_holo_light = 2131230836;
  /**
   * the drawable resource "@drawable/abc_menu_hardkey_panel_mtrl_mult".
   */
  public static int abc_menu_hardkey_panel_mtrl_mult = 2131230837;
  /**
   * the drawable resource "@drawable/abc_popup_background_mtrl_mult".
   */
  public static int abc_popup_background_mtrl_mult = 2131230838;
  /**
   * the drawable resource "@drawable/abc_ratingbar_indicator_material".
   */
  public static int abc_ratingbar_indicator_material = 2131230839;
  /**
   * the drawable resource "@drawable/abc_ratingbar_material".
   */
  public static int abc_ratingbar_material = 2131230840;
  /**
   * the drawable resource "@drawable/abc_ratingbar_small_material".
   */
  public static int abc_ratingbar_small_material = 2131230841;
  /**
   * the drawable resource "@drawable/abc_scrubber_control_off_mtrl_alpha".
   */
  public static int abc_scrubber_control_off_mtrl_alpha = 2131230842;
  /**
   * the drawable resource "@drawable/abc_scrubber_control_to_pressed_mtrl_000".
   */
  public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230843;
  /**
   * the drawable resource "@drawable/abc_scrubber_control_to_pressed_mtrl_005".
   */
  public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230844;
  /**
   * the drawable resource "@drawable/abc_scrubber_primary_mtrl_alpha".
   */
  public static int abc_scrubber_primary_mtrl_alpha = 2131230845;
  /**
   * the drawable resource "@drawable/abc_scrubber_track_mtrl_alpha".
   */
  public static int abc_scrubber_track_mtrl_alpha = 2131230846;
  /**
   * the drawable resource "@drawable/abc_seekbar_thumb_material".
   */
  public static int abc_seekbar_thumb_material = 2131230847;
  /**
   * the drawable resource "@drawable/abc_seekbar_tick_mark_material".
   */
  public static int abc_seekbar_tick_mark_material = 2131230848;
  /**
   * the drawable resource "@drawable/abc_seekbar_track_material".
   */
  public static int abc_seekbar_track_material = 2131230849;
  /**
   * the drawable resource "@drawable/abc_spinner_mtrl_am_alpha".
   */
  public static int abc_spinner_mtrl_am_alpha = 2131230850;
  /**
   * the drawable resource "@drawable/abc_spinner_textfield_background_material".
   */
  public static int abc_spinner_textfield_background_material = 2131230851;
  /**
   * the drawable resource "@drawable/abc_star_black_48dp".
   */
  public static int abc_star_black_48dp = 2131230852;
  /**
   * the drawable resource "@drawable/abc_star_half_black_48dp".
   */
  public static int abc_star_half_black_48dp = 2131230853;
  /**
   * the drawable resource "@drawable/abc_switch_thumb_material".
   */
  public static int abc_switch_thumb_material = 2131230854;
  /**
   * the drawable resource "@drawable/abc_switch_track_mtrl_alpha".
   */
  public static int abc_switch_track_mtrl_alpha = 2131230855;
  /**
   * the drawable resource "@drawable/abc_tab_indicator_material".
   */
  public static int abc_tab_indicator_material = 2131230856;
  /**
   * the drawable resource "@drawable/abc_tab_indicator_mtrl_alpha".
   */
  public static int abc_tab_indicator_mtrl_alpha = 2131230857;
  /**
   * the drawable resource "@drawable/abc_text_cursor_material".
   */
  public static int abc_text_cursor_material = 2131230858;
  /**
   * the drawable resource "@drawable/abc_text_select_handle_left_mtrl".
   */
  public static int abc_text_select_handle_left_mtrl = 2131230859;
  /**
   * the drawable resource "@drawable/abc_text_select_handle_middle_mtrl".
   */
  public static int abc_text_select_handle_middle_mtrl = 2131230860;
  /**
   * the drawable resource "@drawable/abc_text_select_handle_right_mtrl".
   */
  public static int abc_text_select_handle_right_mtrl = 2131230861;
  /**
   * the drawable resource "@drawable/abc_textfield_activated_mtrl_alpha".
   */
  public static int abc_textfield_activated_mtrl_alpha = 2131230862;
  /**
   * the drawable resource "@drawable/abc_textfield_default_mtrl_alpha".
   */
  public static int abc_textfield_default_mtrl_alpha = 2131230863;
  /**
   * the drawable resource "@drawable/abc_textfield_search_activated_mtrl_alpha".
   */
  public static int abc_textfield_search_activated_mtrl_alpha = 2131230864;
  /**
   * the drawable resource "@drawable/abc_textfield_search_default_mtrl_alpha".
   */
  public static int abc_textfield_search_default_mtrl_alpha = 2131230865;
  /**
   * the drawable resource "@drawable/abc_textfield_search_material".
   */
  public static int abc_textfield_search_material = 2131230866;
  /**
   * the drawable resource "@drawable/abc_vector_test".
   */
  public static int abc_vector_test = 2131230867;
  /**
   * the drawable resource "@drawable/avd_hide_password".
   */
  public static int avd_hide_password = 2131230871;
  /**
   * the drawable resource "@drawable/avd_show_password".
   */
  public static int avd_show_password = 2131230872;
  /**
   * the drawable resource "@drawable/background_float_view".
   */
  public static int background_float_view = 2131230892;
  /**
   * the drawable resource "@drawable/background_toast_black".
   */
  public static int background_toast_black = 2131230915;
  /**
   * the drawable resource "@drawable/base_ic_placeholder_logo".
   */
  public static int base_ic_placeholder_logo = 2131230924;
  /**
   * the drawable resource "@drawable/bg_layout_page_toast".
   */
  public static int bg_layout_page_toast = 2131230951;
  /**
   * the drawable resource "@drawable/btn_checkbox_checked_mtrl".
   */
  public static int btn_checkbox_checked_mtrl = 2131230976;
  /**
   * the drawable resource "@drawable/btn_checkbox_checked_to_unchecked_mtrl_animation".
   */
  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230977;
  /**
   * the drawable resource "@drawable/btn_checkbox_unchecked_mtrl".
   */
  public static int btn_checkbox_unchecked_mtrl = 2131230978;
  /**
   * the drawable resource "@drawable/btn_checkbox_unchecked_to_checked_mtrl_animation".
   */
  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230979;
  /**
   * the drawable resource "@drawable/btn_radio_off_mtrl".
   */
  public static int btn_radio_off_mtrl = 2131230980;
  /**
   * the drawable resource "@drawable/btn_radio_off_to_on_mtrl_animation".
   */
  public static int btn_radio_off_to_on_mtrl_animation = 2131230981;
  /**
   * the drawable resource "@drawable/btn_radio_on_mtrl".
   */
  public static int btn_radio_on_mtrl = 2131230982;
  /**
   * the drawable resource "@drawable/btn_radio_on_to_off_mtrl_animation".
   */
  public static int btn_radio_on_to_off_mtrl_animation = 2131230983;
  /**
   * the drawable resource "@drawable/common_background".
   */
  public static int common_background = 2131231001;
  /**
   * the drawable resource "@drawable/design_fab_background".
   */
  public static int design_fab_background = 2131231022;
  /**
   * the drawable resource "@drawable/design_ic_visibility".
   */
  public static int design_ic_visibility = 2131231023;
  /**
   * the drawable resource "@drawable/design_ic_visibility_off".
   */
  public static int design_ic_visibility_off = 2131231024;
  /**
   * the drawable resource "@drawable/design_password_eye".
   */
  public static int design_password_eye = 2131231025;
  /**
   * the drawable resource "@drawable/design_snackbar_background".
   */
  public static int design_snackbar_background = 2131231026;
  /**
   * the drawable resource "@drawable/dialog_background_bottom".
   */
  public static int dialog_background_bottom = 2131231027;
  /**
   * the drawable resource "@drawable/dialog_background_center".
   */
  public static int dialog_background_center = 2131231028;
  /**
   * the drawable resource "@drawable/exo_edit_mode_logo".
   */
  public static int exo_edit_mode_logo = 2131231036;
  /**
   * the drawable resource "@drawable/exo_ic_audiotrack".
   */
  public static int exo_ic_audiotrack = 2131231037;
  /**
   * the drawable resource "@drawable/exo_ic_check".
   */
  public static int exo_ic_check = 2131231038;
  /**
   * the drawable resource "@drawable/exo_ic_chevron_left".
   */
  public static int exo_ic_chevron_left = 2131231039;
  /**
   * the drawable resource "@drawable/exo_ic_chevron_right".
   */
  public static int exo_ic_chevron_right = 2131231040;
  /**
   * the drawable resource "@drawable/exo_ic_default_album_image".
   */
  public static int exo_ic_default_album_image = 2131231041;
  /**
   * the drawable resource "@drawable/exo_ic_forward".
   */
  public static int exo_ic_forward = 2131231042;
  /**
   * the drawable resource "@drawable/exo_ic_fullscreen_enter".
   */
  public static int exo_ic_fullscreen_enter = 2131231043;
  /**
   * the drawable resource "@drawable/exo_ic_fullscreen_exit".
   */
  public static int exo_ic_fullscreen_exit = 2131231044;
  /**
   * the drawable resource "@drawable/exo_ic_pause_circle_filled".
   */
  public static int exo_ic_pause_circle_filled = 2131231045;
  /**
   * the drawable resource "@drawable/exo_ic_play_circle_filled".
   */
  public static int exo_ic_play_circle_filled = 2131231046;
  /**
   * the drawable resource "@drawable/exo_ic_rewind".
   */
  public static int exo_ic_rewind = 2131231047;
  /**
   * the drawable resource "@drawable/exo_ic_settings".
   */
  public static int exo_ic_settings = 2131231048;
  /**
   * the drawable resource "@drawable/exo_ic_skip_next".
   */
  public static int exo_ic_skip_next = 2131231049;
  /**
   * the drawable resource "@drawable/exo_ic_skip_previous".
   */
  public static int exo_ic_skip_previous = 2131231050;
  /**
   * the drawable resource "@drawable/exo_ic_speed".
   */
  public static int exo_ic_speed = 2131231051;
  /**
   * the drawable resource "@drawable/exo_ic_subtitle_off".
   */
  public static int exo_ic_subtitle_off = 2131231052;
  /**
   * the drawable resource "@drawable/exo_ic_subtitle_on".
   */
  public static int exo_ic_subtitle_on = 2131231053;
  /**
   * the drawable resource "@drawable/exo_icon_circular_play".
   */
  public static int exo_icon_circular_play = 2131231054;
  /**
   * the drawable resource "@drawable/exo_icon_fastforward".
   */
  public static int exo_icon_fastforward = 2131231055;
  /**
   * the drawable resource "@drawable/exo_icon_fullscreen_enter".
   */
  public static int exo_icon_fullscreen_enter = 2131231056;
  /**
   * the drawable resource "@drawable/exo_icon_fullscreen_exit".
   */
  public static int exo_icon_fullscreen_exit = 2131231057;
  /**
   * the drawable resource "@drawable/exo_icon_next".
   */
  public static int exo_icon_next = 2131231058;
  /**
   * the drawable resource "@drawable/exo_icon_pause".
   */
  public static int exo_icon_pause = 2131231059;
  /**
   * the drawable resource "@drawable/exo_icon_play".
   */
  public static int exo_icon_play = 2131231060;
  /**
   * the drawable resource "@drawable/exo_icon_previous".
   */
  public static int exo_icon_previous = 2131231061;
  /**
   * the drawable resource "@drawable/exo_icon_repeat_all".
   */
  public static int exo_icon_repeat_all = 2131231062;
  /**
   * the drawable resource "@drawable/exo_icon_repeat_off".
   */
  public static int exo_icon_repeat_off = 2131231063;
  /**
   * the drawable resource "@drawable/exo_icon_repeat_one".
   */
  public static int exo_icon_repeat_one = 2131231064;
  /**
   * the drawable resource "@drawable/exo_icon_rewind".
   */
  public static int exo_icon_rewind = 2131231065;
  /**
   * the drawable resource "@drawable/exo_icon_shuffle_off".
   */
  public static int exo_icon_shuffle_off = 2131231066;
  /**
   * the drawable resource "@drawable/exo_icon_shuffle_on".
   */
  public static int exo_icon_shuffle_on = 2131231067;
  /**
   * the drawable resource "@drawable/exo_icon_stop".
   */
  public static int exo_icon_stop = 2131231068;
  /**
   * the drawable resource "@drawable/exo_icon_vr".
   */
  public static int exo_icon_vr = 2131231069;
  /**
   * the drawable resource "@drawable/exo_legacy_controls_fastforward".
   */
  public static int exo_legacy_controls_fastforward = 2131231070;
  /**
   * the drawable resource "@drawable/exo_legacy_controls_fullscreen_enter".
   */
  public static int exo_legacy_controls_fullscreen_enter = 2131231071;
  /**
   * the drawable resource "@drawable/exo_legacy_controls_fullscreen_exit".
   */
  public static int exo_legacy_controls_fullscreen_exit = 2131231072;
  /**
   * the drawable resource "@drawable/exo_legacy_controls_next".
   */
  public static int exo_legacy_controls_next = 2131231073;
  /**
   * the drawable resource "@drawable/exo_legacy_controls_pause".
   */
  public static int exo_legacy_controls_pause = 2131231074;
  /**
   * the drawable resource "@drawable/exo_legacy_controls_play".
   */
  public static int exo_legacy_controls_play = 2131231075;
  /**
   * the drawable resource "@drawable/exo_legacy_controls_previous".
   */
  public static int exo_legacy_controls_previous = 2131231076;
  /**
   * the drawable resource "@drawable/exo_legacy_controls_repeat_all".
   */
  public static int exo_legacy_controls_repeat_all = 2131231077;
  /**
   * the drawable resource "@drawable/exo_legacy_controls_repeat_off".
   */
  public static int exo_legacy_controls_repeat_off = 2131231078;
  /**
   * the drawable resource "@drawable/exo_legacy_controls_repeat_one".
   */
  public static int exo_legacy_controls_repeat_one = 2131231079;
  /**
   * the drawable resource "@drawable/exo_legacy_controls_rewind".
   */
  public static int exo_legacy_controls_rewind = 2131231080;
  /**
   * the drawable resource "@drawable/exo_legacy_controls_shuffle_off".
   */
  public static int exo_legacy_controls_shuffle_off = 2131231081;
  /**
   * the drawable resource "@drawable/exo_legacy_controls_shuffle_on".
   */
  public static int exo_legacy_controls_shuffle_on = 2131231082;
  /**
   * the drawable resource "@drawable/exo_legacy_controls_vr".
   */
  public static int exo_legacy_controls_vr = 2131231083;
  /**
   * the drawable resource "@drawable/exo_notification_fastforward".
   */
  public static int exo_notification_fastforward = 2131231084;
  /**
   * the drawable resource "@drawable/exo_notification_next".
   */
  public static int exo_notification_next = 2131231085;
  /**
   * the drawable resource "@drawable/exo_notification_pause".
   */
  public static int exo_notification_pause = 2131231086;
  /**
   * the drawable resource "@drawable/exo_notification_play".
   */
  public static int exo_notification_play = 2131231087;
  /**
   * the drawable resource "@drawable/exo_notification_previous".
   */
  public static int exo_notification_previous = 2131231088;
  /**
   * the drawable resource "@drawable/exo_notification_rewind".
   */
  public static int exo_notification_rewind = 2131231089;
  /**
   * the drawable resource "@drawable/exo_notification_small_icon".
   */
  public static int exo_notification_small_icon = 2131231090;
  /**
   * the drawable resource "@drawable/exo_notification_stop".
   */
  public static int exo_notification_stop = 2131231091;
  /**
   * the drawable resource "@drawable/exo_rounded_rectangle".
   */
  public static int exo_rounded_rectangle = 2131231092;
  /**
   * the drawable resource "@drawable/exo_styled_controls_audiotrack".
   */
  public static int exo_styled_controls_audiotrack = 2131231093;
  /**
   * the drawable resource "@drawable/exo_styled_controls_check".
   */
  public static int exo_styled_controls_check = 2131231094;
  /**
   * the drawable resource "@drawable/exo_styled_controls_fastforward".
   */
  public static int exo_styled_controls_fastforward = 2131231095;
  /**
   * the drawable resource "@drawable/exo_styled_controls_fullscreen_enter".
   */
  public static int exo_styled_controls_fullscreen_enter = 2131231096;
  /**
   * the drawable resource "@drawable/exo_styled_controls_fullscreen_exit".
   */
  public static int exo_styled_controls_fullscreen_exit = 2131231097;
  /**
   * the drawable resource "@drawable/exo_styled_controls_next".
   */
  public static int exo_styled_controls_next = 2131231098;
  /**
   * the drawable resource "@drawable/exo_styled_controls_overflow_hide".
   */
  public static int exo_styled_controls_overflow_hide = 2131231099;
  /**
   * the drawable resource "@drawable/exo_styled_controls_overflow_show".
   */
  public static int exo_styled_controls_overflow_show = 2131231100;
  /**
   * the drawable resource "@drawable/exo_styled_controls_pause".
   */
  public static int exo_styled_controls_pause = 2131231101;
  /**
   * the drawable resource "@drawable/exo_styled_controls_play".
   */
  public static int exo_styled_controls_play = 2131231102;
  /**
   * the drawable resource "@drawable/exo_styled_controls_previous".
   */
  public static int exo_styled_controls_previous = 2131231103;
  /**
   * the drawable resource "@drawable/exo_styled_controls_repeat_all".
   */
  public static int exo_styled_controls_repeat_all = 2131231104;
  /**
   * the drawable resource "@drawable/exo_styled_controls_repeat_off".
   */
  public static int exo_styled_controls_repeat_off = 2131231105;
  /**
   * the drawable resource "@drawable/exo_styled_controls_repeat_one".
   */
  public static int exo_styled_controls_repeat_one = 2131231106;
  /**
   * the drawable resource "@drawable/exo_styled_controls_rewind".
   */
  public static int exo_styled_controls_rewind = 2131231107;
  /**
   * the drawable resource "@drawable/exo_styled_controls_settings".
   */
  public static int exo_styled_controls_settings = 2131231108;
  /**
   * the drawable resource "@drawable/exo_styled_controls_shuffle_off".
   */
  public static int exo_styled_controls_shuffle_off = 2131231109;
  /**
   * the drawable resource "@drawable/exo_styled_controls_shuffle_on".
   */
  public static int exo_styled_controls_shuffle_on = 2131231110;
  /**
   * the drawable resource "@drawable/exo_styled_controls_simple_fastforward".
   */
  public static int exo_styled_controls_simple_fastforward = 2131231111;
  /**
   * the drawable resource "@drawable/exo_styled_controls_simple_rewind".
   */
  public static int exo_styled_controls_simple_rewind = 2131231112;
  /**
   * the drawable resource "@drawable/exo_styled_controls_speed".
   */
  public static int exo_styled_controls_speed = 2131231113;
  /**
   * the drawable resource "@drawable/exo_styled_controls_subtitle_off".
   */
  public static int exo_styled_controls_subtitle_off = 2131231114;
  /**
   * the drawable resource "@drawable/exo_styled_controls_subtitle_on".
   */
  public static int exo_styled_controls_subtitle_on = 2131231115;
  /**
   * the drawable resource "@drawable/exo_styled_controls_vr".
   */
  public static int exo_styled_controls_vr = 2131231116;
  /**
   * the drawable resource "@drawable/fog".
   */
  public static int fog = 2131231122;
  /**
   * the drawable resource "@drawable/garage_car_shadow".
   */
  public static int garage_car_shadow = 2131231130;
  /**
   * the drawable resource "@drawable/haze_noise".
   */
  public static int haze_noise = 2131231138;
  /**
   * the drawable resource "@drawable/ic_arrow_back_black_24".
   */
  public static int ic_arrow_back_black_24 = 2131231181;
  /**
   * the drawable resource "@drawable/ic_black_badge".
   */
  public static int ic_black_badge = 2131231187;
  /**
   * the drawable resource "@drawable/ic_call_answer".
   */
  public static int ic_call_answer = 2131231192;
  /**
   * the drawable resource "@drawable/ic_call_answer_low".
   */
  public static int ic_call_answer_low = 2131231193;
  /**
   * the drawable resource "@drawable/ic_call_answer_video".
   */
  public static int ic_call_answer_video = 2131231194;
  /**
   * the drawable resource "@drawable/ic_call_answer_video_low".
   */
  public static int ic_call_answer_video_low = 2131231195;
  /**
   * the drawable resource "@drawable/ic_call_decline".
   */
  public static int ic_call_decline = 2131231196;
  /**
   * the drawable resource "@drawable/ic_call_decline_low".
   */
  public static int ic_call_decline_low = 2131231197;
  /**
   * the drawable resource "@drawable/ic_clear_black_24".
   */
  public static int ic_clear_black_24 = 2131231239;
  /**
   * the drawable resource "@drawable/ic_clock_black_24dp".
   */
  public static int ic_clock_black_24dp = 2131231240;
  /**
   * the drawable resource "@drawable/ic_dealer_detail_header".
   */
  public static int ic_dealer_detail_header = 2131231253;
  /**
   * the drawable resource "@drawable/ic_dealer_search".
   */
  public static int ic_dealer_search = 2131231254;
  /**
   * the drawable resource "@drawable/ic_dot_normal".
   */
  public static int ic_dot_normal = 2131231267;
  /**
   * the drawable resource "@drawable/ic_dot_selected".
   */
  public static int ic_dot_selected = 2131231268;
  /**
   * the drawable resource "@drawable/ic_dot_selector".
   */
  public static int ic_dot_selector = 2131231269;
  /**
   * the drawable resource "@drawable/ic_expand_less_22px".
   */
  public static int ic_expand_less_22px = 2131231275;
  /**
   * the drawable resource "@drawable/ic_expand_more_22px".
   */
  public static int ic_expand_more_22px = 2131231276;
  /**
   * the drawable resource "@drawable/ic_favorite_highlight".
   */
  public static int ic_favorite_highlight = 2131231279;
  /**
   * the drawable resource "@drawable/ic_favorite_normal".
   */
  public static int ic_favorite_normal = 2131231280;
  /**
   * the drawable resource "@drawable/ic_infinity_symbol".
   */
  public static int ic_infinity_symbol = 2131231312;
  /**
   * the drawable resource "@drawable/ic_keyboard_black_24dp".
   */
  public static int ic_keyboard_black_24dp = 2131231325;
  /**
   * the drawable resource "@drawable/ic_m3_chip_check".
   */
  public static int ic_m3_chip_check = 2131231341;
  /**
   * the drawable resource "@drawable/ic_m3_chip_checked_circle".
   */
  public static int ic_m3_chip_checked_circle = 2131231342;
  /**
   * the drawable resource "@drawable/ic_m3_chip_close".
   */
  public static int ic_m3_chip_close = 2131231343;
  /**
   * the drawable resource "@drawable/ic_map_center".
   */
  public static int ic_map_center = 2131231345;
  /**
   * the drawable resource "@drawable/ic_map_location".
   */
  public static int ic_map_location = 2131231346;
  /**
   * the drawable resource "@drawable/ic_mtrl_arrow_circle".
   */
  public static int ic_mtrl_arrow_circle = 2131231348;
  /**
   * the drawable resource "@drawable/ic_mtrl_checked_circle".
   */
  public static int ic_mtrl_checked_circle = 2131231349;
  /**
   * the drawable resource "@drawable/ic_mtrl_chip_checked_black".
   */
  public static int ic_mtrl_chip_checked_black = 2131231350;
  /**
   * the drawable resource "@drawable/ic_mtrl_chip_checked_circle".
   */
  public static int ic_mtrl_chip_checked_circle = 2131231351;
  /**
   * the drawable resource "@drawable/ic_mtrl_chip_close_circle".
   */
  public static int ic_mtrl_chip_close_circle = 2131231352;
  /**
   * the drawable resource "@drawable/ic_network_error".
   */
  public static int ic_network_error = 2131231354;
  /**
   * the drawable resource "@drawable/ic_phone_ciphertext".
   */
  public static int ic_phone_ciphertext = 2131231378;
  /**
   * the drawable resource "@drawable/ic_phone_plaintext".
   */
  public static int ic_phone_plaintext = 2131231380;
  /**
   * the drawable resource "@drawable/ic_placeholder_logo".
   */
  public static int ic_placeholder_logo = 2131231383;
  /**
   * the drawable resource "@drawable/ic_play".
   */
  public static int ic_play = 2131231384;
  /**
   * the drawable resource "@drawable/ic_search_black_24".
   */
  public static int ic_search_black_24 = 2131231436;
  /**
   * the drawable resource "@drawable/ic_wifi".
   */
  public static int ic_wifi = 2131231508;
  /**
   * the drawable resource "@drawable/m3_avd_hide_password".
   */
  public static int m3_avd_hide_password = 2131231528;
  /**
   * the drawable resource "@drawable/m3_avd_show_password".
   */
  public static int m3_avd_show_password = 2131231529;
  /**
   * the drawable resource "@drawable/m3_bottom_sheet_drag_handle".
   */
  public static int m3_bottom_sheet_drag_handle = 2131231530;
  /**
   * the drawable resource "@drawable/m3_password_eye".
   */
  public static int m3_password_eye = 2131231531;
  /**
   * the drawable resource "@drawable/m3_popupmenu_background_overlay".
   */
  public static int m3_popupmenu_background_overlay = 2131231532;
  /**
   * the drawable resource "@drawable/m3_radiobutton_ripple".
   */
  public static int m3_radiobutton_ripple = 2131231533;
  /**
   * the drawable resource "@drawable/m3_selection_control_ripple".
   */
  public static int m3_selection_control_ripple = 2131231534;
  /**
   * the drawable resource "@drawable/m3_split_button_chevron_avd".
   */
  public static int m3_split_button_chevron_avd = 2131231535;
  /**
   * the drawable resource "@drawable/m3_tabs_background".
   */
  public static int m3_tabs_background = 2131231536;
  /**
   * the drawable resource "@drawable/m3_tabs_line_indicator".
   */
  public static int m3_tabs_line_indicator = 2131231537;
  /**
   * the drawable resource "@drawable/m3_tabs_rounded_line_indicator".
   */
  public static int m3_tabs_rounded_line_indicator = 2131231538;
  /**
   * the drawable resource "@drawable/m3_tabs_transparent_background".
   */
  public static int m3_tabs_transparent_background = 2131231539;
  /**
   * the drawable resource "@drawable/material_cursor_drawable".
   */
  public static int material_cursor_drawable = 2131231540;
  /**
   * the drawable resource "@drawable/material_ic_calendar_black_24dp".
   */
  public static int material_ic_calendar_black_24dp = 2131231541;
  /**
   * the drawable resource "@drawable/material_ic_clear_black_24dp".
   */
  public static int material_ic_clear_black_24dp = 2131231542;
  /**
   * the drawable resource "@drawable/material_ic_edit_black_24dp".
   */
  public static int material_ic_edit_black_24dp = 2131231543;
  /**
   * the drawable resource "@drawable/material_ic_keyboard_arrow_left_black_24dp".
   */
  public static int material_ic_keyboard_arrow_left_black_24dp = 2131231544;
  /**
   * the drawable resource "@drawable/material_ic_keyboard_arrow_next_black_24dp".
   */
  public static int material_ic_keyboard_arrow_next_black_24dp = 2131231545;
  /**
   * the drawable resource "@drawable/material_ic_keyboard_arrow_previous_black_24dp".
   */
  public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231546;
  /**
   * the drawable resource "@drawable/material_ic_keyboard_arrow_right_black_24dp".
   */
  public static int material_ic_keyboard_arrow_right_black_24dp = 2131231547;
  /**
   * the drawable resource "@drawable/material_ic_menu_arrow_down_black_24dp".
   */
  public static int material_ic_menu_arrow_down_black_24dp = 2131231548;
  /**
   * the drawable resource "@drawable/material_ic_menu_arrow_up_black_24dp".
   */
  public static int material_ic_menu_arrow_up_black_24dp = 2131231549;
  /**
   * the drawable resource "@drawable/mtrl_bottomsheet_drag_handle".
   */
  public static int mtrl_bottomsheet_drag_handle = 2131231556;
  /**
   * the drawable resource "@drawable/mtrl_checkbox_button".
   */
  public static int mtrl_checkbox_button = 2131231557;
  /**
   * the drawable resource "@drawable/mtrl_checkbox_button_checked_unchecked".
   */
  public static int mtrl_checkbox_button_checked_unchecked = 2131231558;
  /**
   * the drawable resource "@drawable/mtrl_checkbox_button_icon".
   */
  public static int mtrl_checkbox_button_icon = 2131231559;
  /**
   * the drawable resource "@drawable/mtrl_checkbox_button_icon_checked_indeterminate".
   */
  public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231560;
  /**
   * the drawable resource "@drawable/mtrl_checkbox_button_icon_checked_unchecked".
   */
  public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231561;
  /**
   * the drawable resource "@drawable/mtrl_checkbox_button_icon_indeterminate_checked".
   */
  public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231562;
  /**
   * the drawable resource "@drawable/mtrl_checkbox_button_icon_indeterminate_unchecked".
   */
  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231563;
  /**
   * the drawable resource "@drawable/mtrl_checkbox_button_icon_unchecked_checked".
   */
  public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231564;
  /**
   * the drawable resource "@drawable/mtrl_checkbox_button_icon_unchecked_indeterminate".
   */
  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231565;
  /**
   * the drawable resource "@drawable/mtrl_checkbox_button_unchecked_checked".
   */
  public static int mtrl_checkbox_button_unchecked_checked = 2131231566;
  /**
   * the drawable resource "@drawable/mtrl_dialog_background".
   */
  public static int mtrl_dialog_background = 2131231567;
  /**
   * the drawable resource "@drawable/mtrl_dropdown_arrow".
   */
  public static int mtrl_dropdown_arrow = 2131231568;
  /**
   * the drawable resource "@drawable/mtrl_ic_arrow_drop_down".
   */
  public static int mtrl_ic_arrow_drop_down = 2131231569;
  /**
   * the drawable resource "@drawable/mtrl_ic_arrow_drop_up".
   */
  public static int mtrl_ic_arrow_drop_up = 2131231570;
  /**
   * the drawable resource "@drawable/mtrl_ic_cancel".
   */
  public static int mtrl_ic_cancel = 2131231571;
  /**
   * the drawable resource "@drawable/mtrl_ic_check_mark".
   */
  public static int mtrl_ic_check_mark = 2131231572;
  /**
   * the drawable resource "@drawable/mtrl_ic_checkbox_checked".
   */
  public static int mtrl_ic_checkbox_checked = 2131231573;
  /**
   * the drawable resource "@drawable/mtrl_ic_checkbox_unchecked".
   */
  public static int mtrl_ic_checkbox_unchecked = 2131231574;
  /**
   * the drawable resource "@drawable/mtrl_ic_error".
   */
  public static int mtrl_ic_error = 2131231575;
  /**
   * the drawable resource "@drawable/mtrl_ic_indeterminate".
   */
  public static int mtrl_ic_indeterminate = 2131231576;
  /**
   * the drawable resource "@drawable/mtrl_navigation_bar_item_background".
   */
  public static int mtrl_navigation_bar_item_background = 2131231577;
  /**
   * the drawable resource "@drawable/mtrl_popupmenu_background".
   */
  public static int mtrl_popupmenu_background = 2131231578;
  /**
   * the drawable resource "@drawable/mtrl_popupmenu_background_overlay".
   */
  public static int mtrl_popupmenu_background_overlay = 2131231579;
  /**
   * the drawable resource "@drawable/mtrl_switch_thumb".
   */
  public static int mtrl_switch_thumb = 2131231580;
  /**
   * the drawable resource "@drawable/mtrl_switch_thumb_checked".
   */
  public static int mtrl_switch_thumb_checked = 2131231581;
  /**
   * the drawable resource "@drawable/mtrl_switch_thumb_checked_pressed".
   */
  public static int mtrl_switch_thumb_checked_pressed = 2131231582;
  /**
   * the drawable resource "@drawable/mtrl_switch_thumb_checked_unchecked".
   */
  public static int mtrl_switch_thumb_checked_unchecked = 2131231583;
  /**
   * the drawable resource "@drawable/mtrl_switch_thumb_pressed".
   */
  public static int mtrl_switch_thumb_pressed = 2131231584;
  /**
   * the drawable resource "@drawable/mtrl_switch_thumb_pressed_checked".
   */
  public static int mtrl_switch_thumb_pressed_checked = 2131231585;
  /**
   * the drawable resource "@drawable/mtrl_switch_thumb_pressed_unchecked".
   */
  public static int mtrl_switch_thumb_pressed_unchecked = 2131231586;
  /**
   * the drawable resource "@drawable/mtrl_switch_thumb_unchecked".
   */
  public static int mtrl_switch_thumb_unchecked = 2131231587;
  /**
   * the drawable resource "@drawable/mtrl_switch_thumb_unchecked_checked".
   */
  public static int mtrl_switch_thumb_unchecked_checked = 2131231588;
  /**
   * the drawable resource "@drawable/mtrl_switch_thumb_unchecked_pressed".
   */
  public static int mtrl_switch_thumb_unchecked_pressed = 2131231589;
  /**
   * the drawable resource "@drawable/mtrl_switch_track".
   */
  public static int mtrl_switch_track = 2131231590;
  /**
   * the drawable resource "@drawable/mtrl_switch_track_decoration".
   */
  public static int mtrl_switch_track_decoration = 2131231591;
  /**
   * the drawable resource "@drawable/mtrl_tabs_default_indicator".
   */
  public static int mtrl_tabs_default_indicator = 2131231592;
  /**
   * the drawable resource "@drawable/navigation_empty_icon".
   */
  public static int navigation_empty_icon = 2131231594;
  /**
   * the drawable resource "@drawable/notification_action_background".
   */
  public static int notification_action_background = 2131231595;
  /**
   * the drawable resource "@drawable/notification_bg".
   */
  public static int notification_bg = 2131231596;
  /**
   * the drawable resource "@drawable/notification_bg_low".
   */
  public static int notification_bg_low = 2131231597;
  /**
   * the drawable resource "@drawable/notification_bg_low_normal".
   */
  public static int notification_bg_low_normal = 2131231598;
  /**
   * the drawable resource "@drawable/notification_bg_low_pressed".
   */
  public static int notification_bg_low_pressed = 2131231599;
  /**
   * the drawable resource "@drawable/notification_bg_normal".
   */
  public static int notification_bg_normal = 2131231600;
  /**
   * the drawable resource "@drawable/notification_bg_normal_pressed".
   */
  public static int notification_bg_normal_pressed = 2131231601;
  /**
   * the drawable resource "@drawable/notification_icon_background".
   */
  public static int notification_icon_background = 2131231602;
  /**
   * the drawable resource "@drawable/notification_oversize_large_icon_bg".
   */
  public static int notification_oversize_large_icon_bg = 2131231603;
  /**
   * the drawable resource "@drawable/notification_template_icon_bg".
   */
  public static int notification_template_icon_bg = 2131231604;
  /**
   * the drawable resource "@drawable/notification_template_icon_low_bg".
   */
  public static int notification_template_icon_low_bg = 2131231605;
  /**
   * the drawable resource "@drawable/notification_tile_bg".
   */
  public static int notification_tile_bg = 2131231606;
  /**
   * the drawable resource "@drawable/notify_panel_notification_icon_bg".
   */
  public static int notify_panel_notification_icon_bg = 2131231607;
  /**
   * the drawable resource "@drawable/placeholder_whispers_middle".
   */
  public static int placeholder_whispers_middle = 2131231613;
  /**
   * the drawable resource "@drawable/popup_bullet_point".
   */
  public static int popup_bullet_point = 2131231614;
  /**
   * the drawable resource "@drawable/reactangle_line".
   */
  public static int reactangle_line = 2131231685;
  /**
   * the drawable resource "@drawable/rr_big_search".
   */
  public static int rr_big_search = 2131231691;
  /**
   * the drawable resource "@drawable/rr_button_background_follow".
   */
  public static int rr_button_background_follow = 2131231692;
  /**
   * the drawable resource "@drawable/rr_button_background_primary".
   */
  public static int rr_button_background_primary = 2131231693;
  /**
   * the drawable resource "@drawable/rr_button_background_primary_disable_solid".
   */
  public static int rr_button_background_primary_disable_solid = 2131231694;
  /**
   * the drawable resource "@drawable/rr_button_background_secondary".
   */
  public static int rr_button_background_secondary = 2131231695;
  /**
   * the drawable resource "@drawable/rr_button_enable_aqua_radius_22dp".
   */
  public static int rr_button_enable_aqua_radius_22dp = 2131231696;
  /**
   * the drawable resource "@drawable/rr_dot_10dp".
   */
  public static int rr_dot_10dp = 2131231697;
  /**
   * the drawable resource "@drawable/rr_filter_item_background".
   */
  public static int rr_filter_item_background = 2131231698;
  /**
   * the drawable resource "@drawable/rr_filter_shadow".
   */
  public static int rr_filter_shadow = 2131231699;
  /**
   * the drawable resource "@drawable/rr_ic_3rd_party_map".
   */
  public static int rr_ic_3rd_party_map = 2131231700;
  /**
   * the drawable resource "@drawable/rr_ic_add_connect_outline".
   */
  public static int rr_ic_add_connect_outline = 2131231701;
  /**
   * the drawable resource "@drawable/rr_ic_add_outline".
   */
  public static int rr_ic_add_outline = 2131231702;
  /**
   * the drawable resource "@drawable/rr_ic_arrow_expand".
   */
  public static int rr_ic_arrow_expand = 2131231703;
  /**
   * the drawable resource "@drawable/rr_ic_arrow_fold".
   */
  public static int rr_ic_arrow_fold = 2131231704;
  /**
   * the drawable resource "@drawable/rr_ic_arrow_left".
   */
  public static int rr_ic_arrow_left = 2131231705;
  /**
   * the drawable resource "@drawable/rr_ic_arrow_redirection".
   */
  public static int rr_ic_arrow_redirection = 2131231706;
  /**
   * the drawable resource "@drawable/rr_ic_arrow_right".
   */
  public static int rr_ic_arrow_right = 2131231707;
  /**
   * the drawable resource "@drawable/rr_ic_calendar_outline".
   */
  public static int rr_ic_calendar_outline = 2131231708;
  /**
   * the drawable resource "@drawable/rr_ic_camera_outline".
   */
  public static int rr_ic_camera_outline = 2131231709;
  /**
   * the drawable resource "@drawable/rr_ic_car_filled".
   */
  public static int rr_ic_car_filled = 2131231710;
  /**
   * the drawable resource "@drawable/rr_ic_chat_off".
   */
  public static int rr_ic_chat_off = 2131231711;
  /**
   * the drawable resource "@drawable/rr_ic_chat_on".
   */
  public static int rr_ic_chat_on = 2131231712;
  /**
   * the drawable resource "@drawable/rr_ic_checkbox".
   */
  public static int rr_ic_checkbox = 2131231713;
  /**
   * the drawable resource "@drawable/rr_ic_checkbox_checked".
   */
  public static int rr_ic_checkbox_checked = 2131231714;
  /**
   * the drawable resource "@drawable/rr_ic_checkbox_unchecked".
   */
  public static int rr_ic_checkbox_unchecked = 2131231715;
  /**
   * the drawable resource "@drawable/rr_ic_chevron_right_small".
   */
  public static int rr_ic_chevron_right_small = 2131231716;
  /**
   * the drawable resource "@drawable/rr_ic_clear_filled".
   */
  public static int rr_ic_clear_filled = 2131231717;
  /**
   * the drawable resource "@drawable/rr_ic_close_big".
   */
  public static int rr_ic_close_big = 2131231718;
  /**
   * the drawable resource "@drawable/rr_ic_community_filled".
   */
  public static int rr_ic_community_filled = 2131231719;
  /**
   * the drawable resource "@drawable/rr_ic_community_outline".
   */
  public static int rr_ic_community_outline = 2131231720;
  /**
   * the drawable resource "@drawable/rr_ic_contact_list_outline".
   */
  public static int rr_ic_contact_list_outline = 2131231721;
  /**
   * the drawable resource "@drawable/rr_ic_delete_outline".
   */
  public static int rr_ic_delete_outline = 2131231722;
  /**
   * the drawable resource "@drawable/rr_ic_electricty_filled".
   */
  public static int rr_ic_electricty_filled = 2131231723;
  /**
   * the drawable resource "@drawable/rr_ic_email_outline".
   */
  public static int rr_ic_email_outline = 2131231724;
  /**
   * the drawable resource "@drawable/rr_ic_emily_filled".
   */
  public static int rr_ic_emily_filled = 2131231725;
  /**
   * the drawable resource "@drawable/rr_ic_error_filled".
   */
  public static int rr_ic_error_filled = 2131231726;
  /**
   * the drawable resource "@drawable/rr_ic_eye_off".
   */
  public static int rr_ic_eye_off = 2131231727;
  /**
   * the drawable resource "@drawable/rr_ic_eye_on".
   */
  public static int rr_ic_eye_on = 2131231728;
  /**
   * the drawable resource "@drawable/rr_ic_filter_dont_outline".
   */
  public static int rr_ic_filter_dont_outline = 2131231729;
  /**
   * the drawable resource "@drawable/rr_ic_indicator".
   */
  public static int rr_ic_indicator = 2131231730;
  /**
   * the drawable resource "@drawable/rr_ic_indicator_normal".
   */
  public static int rr_ic_indicator_normal = 2131231731;
  /**
   * the drawable resource "@drawable/rr_ic_indicator_selected".
   */
  public static int rr_ic_indicator_selected = 2131231732;
  /**
   * the drawable resource "@drawable/rr_ic_info_outline".
   */
  public static int rr_ic_info_outline = 2131231733;
  /**
   * the drawable resource "@drawable/rr_ic_like_filled".
   */
  public static int rr_ic_like_filled = 2131231734;
  /**
   * the drawable resource "@drawable/rr_ic_like_outline".
   */
  public static int rr_ic_like_outline = 2131231735;
  /**
   * the drawable resource "@drawable/rr_ic_loading_outline".
   */
  public static int rr_ic_loading_outline = 2131231736;
  /**
   * the drawable resource "@drawable/rr_ic_locate_outline".
   */
  public static int rr_ic_locate_outline = 2131231737;
  /**
   * the drawable resource "@drawable/rr_ic_location_filled".
   */
  public static int rr_ic_location_filled = 2131231738;
  /**
   * the drawable resource "@drawable/rr_ic_location_outline".
   */
  public static int rr_ic_location_outline = 2131231739;
  /**
   * the drawable resource "@drawable/rr_ic_mark_filled".
   */
  public static int rr_ic_mark_filled = 2131231740;
  /**
   * the drawable resource "@drawable/rr_ic_mark_outline".
   */
  public static int rr_ic_mark_outline = 2131231741;
  /**
   * the drawable resource "@drawable/rr_ic_menu".
   */
  public static int rr_ic_menu = 2131231742;
  /**
   * the drawable resource "@drawable/rr_ic_minus_outline".
   */
  public static int rr_ic_minus_outline = 2131231743;
  /**
   * the drawable resource "@drawable/rr_ic_more_outline".
   */
  public static int rr_ic_more_outline = 2131231744;
  /**
   * the drawable resource "@drawable/rr_ic_navigation_back".
   */
  public static int rr_ic_navigation_back = 2131231745;
  /**
   * the drawable resource "@drawable/rr_ic_notification_off".
   */
  public static int rr_ic_notification_off = 2131231746;
  /**
   * the drawable resource "@drawable/rr_ic_notification_on".
   */
  public static int rr_ic_notification_on = 2131231747;
  /**
   * the drawable resource "@drawable/rr_ic_order_outline".
   */
  public static int rr_ic_order_outline = 2131231748;
  /**
   * the drawable resource "@drawable/rr_ic_pause_outline".
   */
  public static int rr_ic_pause_outline = 2131231749;
  /**
   * the drawable resource "@drawable/rr_ic_person_outline".
   */
  public static int rr_ic_person_outline = 2131231750;
  /**
   * the drawable resource "@drawable/rr_ic_phone_call_outline".
   */
  public static int rr_ic_phone_call_outline = 2131231751;
  /**
   * the drawable resource "@drawable/rr_ic_phone_outline".
   */
  public static int rr_ic_phone_outline = 2131231752;
  /**
   * the drawable resource "@drawable/rr_ic_play_outline".
   */
  public static int rr_ic_play_outline = 2131231753;
  /**
   * the drawable resource "@drawable/rr_ic_plus_outline".
   */
  public static int rr_ic_plus_outline = 2131231754;
  /**
   * the drawable resource "@drawable/rr_ic_primary_loading".
   */
  public static int rr_ic_primary_loading = 2131231755;
  /**
   * the drawable resource "@drawable/rr_ic_question_filled".
   */
  public static int rr_ic_question_filled = 2131231756;
  /**
   * the drawable resource "@drawable/rr_ic_question_outline".
   */
  public static int rr_ic_question_outline = 2131231757;
  /**
   * the drawable resource "@drawable/rr_ic_radio_button".
   */
  public static int rr_ic_radio_button = 2131231758;
  /**
   * the drawable resource "@drawable/rr_ic_radio_button_checked".
   */
  public static int rr_ic_radio_button_checked = 2131231759;
  /**
   * the drawable resource "@drawable/rr_ic_radio_button_unchecked".
   */
  public static int rr_ic_radio_button_unchecked = 2131231760;
  /**
   * the drawable resource "@drawable/rr_ic_relocate_outline".
   */
  public static int rr_ic_relocate_outline = 2131231761;
  /**
   * the drawable resource "@drawable/rr_ic_remove_filled".
   */
  public static int rr_ic_remove_filled = 2131231762;
  /**
   * the drawable resource "@drawable/rr_ic_right_arrow_selector".
   */
  public static int rr_ic_right_arrow_selector = 2131231763;
  /**
   * the drawable resource "@drawable/rr_ic_scan".
   */
  public static int rr_ic_scan = 2131231764;
  /**
   * the drawable resource "@drawable/rr_ic_search_clear".
   */
  public static int rr_ic_search_clear = 2131231765;
  /**
   * the drawable resource "@drawable/rr_ic_search_outline".
   */
  public static int rr_ic_search_outline = 2131231766;
  /**
   * the drawable resource "@drawable/rr_ic_search_outline_18".
   */
  public static int rr_ic_search_outline_18 = 2131231767;
  /**
   * the drawable resource "@drawable/rr_ic_search_outline_48".
   */
  public static int rr_ic_search_outline_48 = 2131231768;
  /**
   * the drawable resource "@drawable/rr_ic_secondary_loading".
   */
  public static int rr_ic_secondary_loading = 2131231769;
  /**
   * the drawable resource "@drawable/rr_ic_selected".
   */
  public static int rr_ic_selected = 2131231770;
  /**
   * the drawable resource "@drawable/rr_ic_send_outline".
   */
  public static int rr_ic_send_outline = 2131231771;
  /**
   * the drawable resource "@drawable/rr_ic_send_to_car".
   */
  public static int rr_ic_send_to_car = 2131231772;
  /**
   * the drawable resource "@drawable/rr_ic_setting".
   */
  public static int rr_ic_setting = 2131231773;
  /**
   * the drawable resource "@drawable/rr_ic_share_outline".
   */
  public static int rr_ic_share_outline = 2131231774;
  /**
   * the drawable resource "@drawable/rr_ic_slideshow_outline".
   */
  public static int rr_ic_slideshow_outline = 2131231775;
  /**
   * the drawable resource "@drawable/rr_ic_stroke_right_gray".
   */
  public static int rr_ic_stroke_right_gray = 2131231776;
  /**
   * the drawable resource "@drawable/rr_ic_stroke_right_lightgray".
   */
  public static int rr_ic_stroke_right_lightgray = 2131231777;
  /**
   * the drawable resource "@drawable/rr_ic_thumb_down".
   */
  public static int rr_ic_thumb_down = 2131231778;
  /**
   * the drawable resource "@drawable/rr_ic_thumb_down_selected".
   */
  public static int rr_ic_thumb_down_selected = 2131231779;
  /**
   * the drawable resource "@drawable/rr_ic_thumb_up".
   */
  public static int rr_ic_thumb_up = 2131231780;
  /**
   * the drawable resource "@drawable/rr_ic_thumb_up_selected".
   */
  public static int rr_ic_thumb_up_selected = 2131231781;
  /**
   * the drawable resource "@drawable/rr_ic_toggle_switch".
   */
  public static int rr_ic_toggle_switch = 2131231782;
  /**
   * the drawable resource "@drawable/rr_ic_toggle_switch_off".
   */
  public static int rr_ic_toggle_switch_off = 2131231783;
  /**
   * the drawable resource "@drawable/rr_ic_toggle_switch_on".
   */
  public static int rr_ic_toggle_switch_on = 2131231784;
  /**
   * the drawable resource "@drawable/rr_ic_upload_img_filled".
   */
  public static int rr_ic_upload_img_filled = 2131231785;
  /**
   * the drawable resource "@drawable/rr_ic_voice_outline".
   */
  public static int rr_ic_voice_outline = 2131231786;
  /**
   * the drawable resource "@drawable/rr_ic_whisper_logo".
   */
  public static int rr_ic_whisper_logo = 2131231787;
  /**
   * the drawable resource "@drawable/rr_icon_pulldown_loading".
   */
  public static int rr_icon_pulldown_loading = 2131231788;
  /**
   * the drawable resource "@drawable/rr_notification_center".
   */
  public static int rr_notification_center = 2131231789;
  /**
   * the drawable resource "@drawable/rr_primary_button_background_dark".
   */
  public static int rr_primary_button_background_dark = 2131231790;
  /**
   * the drawable resource "@drawable/rr_primary_button_background_dialog".
   */
  public static int rr_primary_button_background_dialog = 2131231791;
  /**
   * the drawable resource "@drawable/rr_primary_button_background_light".
   */
  public static int rr_primary_button_background_light = 2131231792;
  /**
   * the drawable resource "@drawable/rr_primary_button_background_luminary".
   */
  public static int rr_primary_button_background_luminary = 2131231793;
  /**
   * the drawable resource "@drawable/rr_segment_tab_center_item_background".
   */
  public static int rr_segment_tab_center_item_background = 2131231794;
  /**
   * the drawable resource "@drawable/rr_segment_tab_left_item_background".
   */
  public static int rr_segment_tab_left_item_background = 2131231795;
  /**
   * the drawable resource "@drawable/rr_segment_tab_right_item_background".
   */
  public static int rr_segment_tab_right_item_background = 2131231796;
  /**
   * the drawable resource "@drawable/rr_shape_red_circle_point".
   */
  public static int rr_shape_red_circle_point = 2131231797;
  /**
   * the drawable resource "@drawable/rr_shape_white_circle_point".
   */
  public static int rr_shape_white_circle_point = 2131231798;
  /**
   * the drawable resource "@drawable/rr_skeleton_circle".
   */
  public static int rr_skeleton_circle = 2131231799;
  /**
   * the drawable resource "@drawable/rr_skeleton_rect_4".
   */
  public static int rr_skeleton_rect_4 = 2131231800;
  /**
   * the drawable resource "@drawable/rr_status_bar_background".
   */
  public static int rr_status_bar_background = 2131231801;
  /**
   * the drawable resource "@drawable/rr_tab_text_indicator".
   */
  public static int rr_tab_text_indicator = 2131231802;
  /**
   * the drawable resource "@drawable/rr_tag_tab_item_default".
   */
  public static int rr_tag_tab_item_default = 2131231803;
  /**
   * the drawable resource "@drawable/rr_tag_tab_item_selected".
   */
  public static int rr_tag_tab_item_selected = 2131231804;
  /**
   * the drawable resource "@drawable/rr_white_30_with_corner_4dp".
   */
  public static int rr_white_30_with_corner_4dp = 2131231805;
  /**
   * the drawable resource "@drawable/rr_white_60_with_corner_4dp".
   */
  public static int rr_white_60_with_corner_4dp = 2131231806;
  /**
   * the drawable resource "@drawable/test_level_drawable".
   */
  public static int test_level_drawable = 2131231844;
  /**
   * the drawable resource "@drawable/tooltip_frame_dark".
   */
  public static int tooltip_frame_dark = 2131231848;
  /**
   * the drawable resource "@drawable/tooltip_frame_light".
   */
  public static int tooltip_frame_light = 2131231849;

  /** Names that callers read from this class, with the value the other holders give them. */
  public static int background_service_card_charge_station = 2131230907;
  public static int background_service_card_wallbox = 2131230911;
  public static int bg_glow_status_unplugged = 2131230939;
  public static int bg_vehicle_top_gradient = 2131230969;
  public static int cd_gift_intro_activation = 2131230991;
  public static int cd_gift_intro_locked = 2131230992;
  public static int choice_button_border_selector = 2131230996;
  public static int close_dialog_icon = 2131231000;
  public static int event_album_list_empty = 2131231031;
  public static int ic_arrow_down = 2131231182;
  public static int ic_arrow_up = 2131231183;
  public static int ic_car_location = 2131231200;
  public static int ic_charge_station_anchor = 2131231207;
  public static int ic_charge_station_anchor_disable = 2131231208;
  public static int ic_charge_station_legend_group = 2131231209;
  public static int ic_charge_station_select_anchor = 2131231211;
  public static int ic_chevron_up = 2131231237;
  public static int ic_concierge_list_empty = 2131231246;
  public static int ic_concierge_order = 2131231247;
  public static int ic_concierge_search = 2131231249;
  public static int ic_default_avatar = 2131231255;
  public static int ic_departure_plan_add = 2131231261;
  public static int ic_departure_plan_info = 2131231265;
  public static int ic_gallery_chevron_down = 2131231291;
  public static int ic_gift_no_activated_error = 2131231293;
  public static int ic_home_home_page_default = 2131231306;
  public static int ic_home_page_selected = 2131231307;
  public static int ic_info_normal = 2131231314;
  public static int ic_invitation_expired = 2131231318;
  public static int ic_invitation_invalid = 2131231319;
  public static int ic_invitation_unknown = 2131231320;
  public static int ic_invitation_with_drawn = 2131231322;
  public static int ic_loading_spinner = 2131231333;
  public static int ic_order_cancel = 2131231358;
  public static int ic_order_close = 2131231359;
  public static int ic_order_done = 2131231360;
  public static int ic_order_sent = 2131231362;
  public static int ic_order_service = 2131231363;
  public static int ic_order_type_close = 2131231364;
  public static int ic_order_type_done = 2131231365;
  public static int ic_order_type_send = 2131231366;
  public static int ic_order_type_service = 2131231367;
  public static int ic_password_rules_sub_state = 2131231371;
  public static int ic_password_rules_sub_state_enable = 2131231372;
  public static int ic_phone = 2131231377;
  public static int ic_reminder = 2131231402;
  public static int ic_time_stroke = 2131231449;
  public static int ic_user_draw_status_detail_not_win = 2131231455;
  public static int ic_user_draw_status_detail_win = 2131231456;
  public static int ic_user_draw_status_list_not_win = 2131231457;
  public static int ic_user_draw_status_list_win = 2131231458;
  public static int icon_event_registration_status_cancel = 2131231515;
  public static int icon_event_registration_status_registered = 2131231516;
  public static int icon_event_registration_status_submit = 2131231517;
  public static int image_chat_frame = 2131231523;
  public static int image_chat_soe = 2131231524;
  public static int password_match_disable_icon = 2131231609;
  public static int password_match_icon = 2131231610;
  public static int password_not_match_icon = 2131231611;
  public static int reactangle_line_red = 2131231686;
  public static int selector_home_icon_concierge = 2131231809;
  public static int selector_home_icon_garage = 2131231810;
  public static int selector_home_icon_homepage = 2131231811;
  public static int selector_home_icon_profile = 2131231812;
  public static int shape_gray_circle_point = 2131231815;
  public static int shape_warning_oval_60_alpha = 2131231818;
  public static int shape_white_oval_60_alpha = 2131231821;
}
