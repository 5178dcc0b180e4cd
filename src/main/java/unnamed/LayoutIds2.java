/*
 * Holds a flat table of named int constants with no behaviour, readable from anywhere as
 * LayoutIds2.name.
 */
package unnamed;

/**
 * Being abstract stops the class from being instantiated, though nothing stops it from being
 * subclassed.
 */
public abstract class LayoutIds2 {
   /**
    * The fields are static but not final, so any code can reassign one at runtime, and every later
    * reader then sees the new value.
    */
   public static int abc_action_bar_title_item = 2131558400;
   public static int abc_action_bar_up_container = 2131558401;
   public static int abc_action_menu_item_layout = 2131558402;
   public static int abc_action_menu_layout = 2131558403;
   public static int abc_action_mode_bar = 2131558404;
   public static int abc_action_mode_close_item_material = 2131558405;
   public static int abc_activity_chooser_view = 2131558406;
   public static int abc_activity_chooser_view_list_item = 2131558407;
   public static int abc_alert_dialog_button_bar_material = 2131558408;
   public static int abc_alert_dialog_material = 2131558409;
   public static int abc_alert_dialog_title_material = 2131558410;
   public static int abc_cascading_menu_item_layout = 2131558411;
   public static int abc_dialog_title_material = 2131558412;
   public static int abc_expanded_menu_layout = 2131558413;
   public static int abc_list_menu_item_checkbox = 2131558414;
   public static int abc_list_menu_item_icon = 2131558415;
   public static int abc_list_menu_item_layout = 2131558416;
   public static int abc_list_menu_item_radio = 2131558417;
   public static int abc_popup_menu_header_item_layout = 2131558418;
   public static int abc_popup_menu_item_layout = 2131558419;
   public static int abc_screen_content_include = 2131558420;
   public static int abc_screen_simple = 2131558421;
   public static int abc_screen_simple_overlay_action_mode = 2131558422;
   public static int abc_screen_toolbar = 2131558423;
   public static int abc_search_dropdown_item_icons_2line = 2131558424;
   public static int abc_search_view = 2131558425;
   public static int abc_select_dialog_material = 2131558426;
   public static int abc_tooltip = 2131558427;
   /**
    * Values rise strictly from the first field to the last, so no two names share a number; within
    * a run they step by one, and between runs there are gaps, such as from 2131558427 to
    * 2131558434.
    */
   public static int base_footer_home_page_list = 2131558434;
   public static int bottom_popup = 2131558435;
   public static int custom_dialog = 2131558468;
   public static int design_bottom_navigation_item = 2131558471;
   public static int design_bottom_sheet_dialog = 2131558472;
   public static int design_layout_snackbar = 2131558473;
   public static int design_layout_snackbar_include = 2131558474;
   public static int design_layout_tab_icon = 2131558475;
   public static int design_layout_tab_text = 2131558476;
   public static int design_menu_item_action_area = 2131558477;
   public static int design_navigation_item = 2131558478;
   public static int design_navigation_item_header = 2131558479;
   public static int design_navigation_item_separator = 2131558480;
   public static int design_navigation_item_subheader = 2131558481;
   public static int design_navigation_menu = 2131558482;
   public static int design_navigation_menu_item = 2131558483;
   public static int design_text_input_end_icon = 2131558484;
   public static int design_text_input_start_icon = 2131558485;
   public static int dialog_active_popup = 2131558486;
   public static int dialog_bottom_tip_contain = 2131558490;
   public static int dialog_common_active_layout = 2131558494;
   public static int dialog_fragment_bottom = 2131558501;
   public static int dialog_select_city = 2131558534;
   /**
    * A caller that compares against these values must use the exact field, because neighbouring
    * runs are not contiguous.
    */
   public static int exo_legacy_player_control_view = 2131558560;
   public static int exo_list_divider = 2131558561;
   public static int exo_player_control_ffwd_button = 2131558562;
   public static int exo_player_control_rewind_button = 2131558563;
   public static int exo_player_control_view = 2131558564;
   public static int exo_player_view = 2131558566;
   public static int exo_styled_settings_list = 2131558567;
   public static int exo_styled_settings_list_item = 2131558568;
   public static int exo_styled_sub_settings_list_item = 2131558569;
   public static int exo_track_selection_dialog = 2131558570;
   public static int fragment_time_range_picker = 2131558688;
   public static int ime_base_split_test_activity = 2131558719;
   public static int ime_secondary_split_test_activity = 2131558720;
   public static int layout_page_toast = 2131558865;
   public static int layout_time_picker = 2131558879;
   public static int m3_alert_dialog = 2131558912;
   public static int m3_alert_dialog_actions = 2131558913;
   public static int m3_alert_dialog_title = 2131558914;
   public static int m3_auto_complete_simple_item = 2131558915;
   public static int m3_navigation_menu_divider = 2131558916;
   public static int m3_navigation_menu_subheader = 2131558917;
   public static int m3_side_sheet_dialog = 2131558918;
   public static int material_chip_input_combo = 2131558920;
   public static int material_clock_display = 2131558921;
   public static int material_clock_display_divider = 2131558922;
   public static int material_clock_period_toggle = 2131558923;
   public static int material_clock_period_toggle_land = 2131558924;
   public static int material_clockface_textview = 2131558925;
   public static int material_clockface_view = 2131558926;
   public static int material_radial_view_group = 2131558927;
   public static int material_textinput_timepicker = 2131558928;
   public static int material_time_chip = 2131558929;
   public static int material_time_input = 2131558930;
   public static int material_timepicker = 2131558931;
   public static int material_timepicker_dialog = 2131558932;
   public static int material_timepicker_textinput_display = 2131558933;
   public static int mtrl_alert_dialog = 2131558934;
   public static int mtrl_alert_dialog_actions = 2131558935;
   public static int mtrl_alert_dialog_title = 2131558936;
   public static int mtrl_alert_select_dialog_item = 2131558937;
   public static int mtrl_alert_select_dialog_multichoice = 2131558938;
   public static int mtrl_alert_select_dialog_singlechoice = 2131558939;
   public static int mtrl_auto_complete_simple_item = 2131558940;
   public static int mtrl_calendar_day = 2131558941;
   public static int mtrl_calendar_day_of_week = 2131558942;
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
   public static int normal_popup = 2131558966;
   public static int normal_popup_description_bullet_point = 2131558967;
   public static int normal_popup_description_normal = 2131558968;
   public static int notification_action = 2131558969;
   public static int notification_action_tombstone = 2131558970;
   public static int notification_template_custom_big = 2131558977;
   public static int notification_template_icon_group = 2131558978;
   public static int notification_template_part_chronometer = 2131558982;
   public static int notification_template_part_time = 2131558983;
   public static int pulldown_refresh_layout = 2131559010;
   public static int rr_button_border_with_radius = 2131559015;
   public static int rr_collapsible_arrow = 2131559016;
   public static int rr_layout_edittext_with_count = 2131559017;
   public static int rr_layout_filter = 2131559018;
   public static int rr_layout_filter_item = 2131559019;
   public static int rr_layout_float = 2131559020;
   public static int rr_layout_follow_button = 2131559021;
   public static int rr_layout_key_value_item = 2131559022;
   public static int rr_layout_primary_button = 2131559023;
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
   public static int select_dialog_item_material = 2131559039;
   public static int select_dialog_multichoice_material = 2131559040;
   public static int select_dialog_singlechoice_material = 2131559041;
   public static int star_rating_layout = 2131559046;
   public static int support_simple_spinner_dropdown_item = 2131559047;
   public static int vehicle_name_view_large = 2131559071;
   public static int vehicle_name_view_small = 2131559072;
   public static int view_error_no_net_common = 2131559083;
   /**
    * This last field holds the largest value in the table.
    */
   public static int view_no_data_common = 2131559090;
}
