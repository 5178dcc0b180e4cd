/*
 * Holds a flat table of named int values, one public static field per name, with no methods and no
 * logic of its own. Other code reads a value by name, such as ViewResourceIds.title, and can
 * compare it with an int it holds. The fields are listed in ASCII name order: upper-case names
 * come first, and an underscore sorts after upper-case letters but before lower-case ones. Going
 * down that list, each value is larger than the one above it, so no two fields share a value and
 * each value maps back to a single name. Each field gets its listed value when the class is
 * initialized and keeps it unless some code assigns to it, since none is final.
 */
package unnamed;

/**
 * The class has only static members, so callers reach them through the class name, and abstract
 * stops a direct new of it. Because the fields are not final, none is a constant variable. None of
 * them can serve as a switch case label or an annotation element value, so comparisons against
 * them have to be written as if tests on ==. Every read fetches the field at run time, and the
 * first such read triggers the class initialization that assigns all the listed values.
 */
public abstract class ViewResourceIds {
    /**
     * The underscores are Java digit separators and the compiler ignores them, so 2_131361_794 is
     * 2131361794. The grouping is one, six, then three digits, so the groups are not thousands.
     * Only the digits matter when comparing two entries. The eight upper-case names sit here at
     * the top because 'A' to 'Z' (65 to 90) sort before 'a' to 'z' (97 to 122). Their values,
     * 2131361794 to 2131361816, are also below every lower-case field's value.
     */
    public static int BOTTOM_END= 2_131361_794;
    public static int BOTTOM_START= 2_131361_795;
    /**
     * Values are not consecutive. BOTTOM_START is 2131361795 and NO_DEBUG is 2131361807, so the
     * eleven ints from 2131361796 to 2131361806 belong to no field here. Subtracting the first
     * value from a field therefore does not give a dense index into the table.
     */
    public static int NO_DEBUG= 2_131361_807;
    public static int SHOW_ALL= 2_131361_811;
    public static int SHOW_PATH= 2_131361_812;
    public static int SHOW_PROGRESS= 2_131361_813;
    /**
     * TOP_END (2131361815) sorts before TOP_START (2131361816) because 'E' comes before 'S'. The
     * same rule puts BOTTOM_END before BOTTOM_START, and each pair differs by exactly one.
     */
    public static int TOP_END= 2_131361_815;
    public static int TOP_START= 2_131361_816;
    public static int accelerate= 2_131361_819;
    public static int accessibility_action_clickable_span= 2_131361_821;
    /**
     * The 32 fields from _0 to _31 fill one unbroken run, 2131361822 to 2131361853. They are
     * ordered by name as text, not by the number in the suffix, so _10 follows _1. Worked example:
     * accessibility_custom_action_0 + 2 = 2131361824, which is _10, not _2 (2131361834). Getting
     * the field for a given number means naming it, not adding to _0.
     */
    public static int accessibility_custom_action_0= 2_131361_822;
    public static int accessibility_custom_action_1= 2_131361_823;
    public static int accessibility_custom_action_10= 2_131361_824;
    public static int accessibility_custom_action_11= 2_131361_825;
    public static int accessibility_custom_action_12= 2_131361_826;
    public static int accessibility_custom_action_13= 2_131361_827;
    public static int accessibility_custom_action_14= 2_131361_828;
    public static int accessibility_custom_action_15= 2_131361_829;
    public static int accessibility_custom_action_16= 2_131361_830;
    public static int accessibility_custom_action_17= 2_131361_831;
    public static int accessibility_custom_action_18= 2_131361_832;
    public static int accessibility_custom_action_19= 2_131361_833;
    /**
     * _2 lands at 2131361834, eleven above _1 (2131361823), because the ten names _10 to _19 sort
     * between them. _3 is likewise pushed to 2131361845, after _20 to _29.
     */
    public static int accessibility_custom_action_2= 2_131361_834;
    public static int accessibility_custom_action_20= 2_131361_835;
    public static int accessibility_custom_action_21= 2_131361_836;
    public static int accessibility_custom_action_22= 2_131361_837;
    public static int accessibility_custom_action_23= 2_131361_838;
    public static int accessibility_custom_action_24= 2_131361_839;
    public static int accessibility_custom_action_25= 2_131361_840;
    public static int accessibility_custom_action_26= 2_131361_841;
    public static int accessibility_custom_action_27= 2_131361_842;
    public static int accessibility_custom_action_28= 2_131361_843;
    public static int accessibility_custom_action_29= 2_131361_844;
    public static int accessibility_custom_action_3= 2_131361_845;
    public static int accessibility_custom_action_30= 2_131361_846;
    public static int accessibility_custom_action_31= 2_131361_847;
    public static int accessibility_custom_action_4= 2_131361_848;
    public static int accessibility_custom_action_5= 2_131361_849;
    public static int accessibility_custom_action_6= 2_131361_850;
    public static int accessibility_custom_action_7= 2_131361_851;
    public static int accessibility_custom_action_8= 2_131361_852;
    public static int accessibility_custom_action_9= 2_131361_853;
    /**
     * actionDown (2131361857), actionDownUp (2131361858) and actionUp (2131361859) all come before
     * action_bar (2131361864). In the name the next character after "action" is 'D' or 'U' (68,
     * 85), which sorts before '_' (95).
     */
    public static int actionDown= 2_131361_857;
    public static int actionDownUp= 2_131361_858;
    public static int actionUp= 2_131361_859;
    public static int action_bar= 2_131361_864;
    public static int action_bar_activity_content= 2_131361_865;
    public static int action_bar_container= 2_131361_866;
    public static int action_bar_root= 2_131361_867;
    public static int action_bar_spinner= 2_131361_868;
    public static int action_bar_subtitle= 2_131361_869;
    public static int action_bar_title= 2_131361_870;
    public static int action_container= 2_131361_888;
    public static int action_context_bar= 2_131361_889;
    public static int action_divider= 2_131361_891;
    public static int action_image= 2_131361_912;
    public static int action_menu_divider= 2_131361_918;
    public static int action_menu_presenter= 2_131361_919;
    public static int action_mode_bar= 2_131361_920;
    public static int action_mode_bar_stub= 2_131361_921;
    public static int action_mode_close_button= 2_131361_922;
    public static int action_text= 2_131361_950;
    public static int actions= 2_131361_960;
    public static int activity_chooser_view_content= 2_131361_963;
    public static int add= 2_131361_964;
    public static int advance= 2_131361_981;
    public static int alertTitle= 2_131361_990;
    public static int aligned= 2_131361_991;
    public static int allStates= 2_131361_994;
    public static int always= 2_131361_996;
    /**
     * This is the first value past 2131361999, so the literal's middle group turns from 131361 to
     * 131362. To the compiler it is still a plain step up: always is 2131361996 and this is
     * 2131362001, five more.
     */
    public static int androidx_compose_ui_view_composition_context= 2_131362_001;
    public static int animateToEnd= 2_131362_003;
    public static int animateToStart= 2_131362_004;
    public static int antiClockwise= 2_131362_007;
    public static int anticipate= 2_131362_008;
    public static int app_icon= 2_131362_012;
    public static int app_name= 2_131362_013;
    public static int app_version= 2_131362_014;
    public static int arc= 2_131362_016;
    public static int arrow= 2_131362_019;
    public static int asConfigured= 2_131362_020;
    public static int async= 2_131362_021;
    public static int auto= 2_131362_024;
    public static int autoComplete= 2_131362_025;
    public static int autoCompleteToEnd= 2_131362_026;
    public static int autoCompleteToStart= 2_131362_027;
    public static int autoHide= 2_131362_028;
    public static int autoLimit= 2_131362_029;
    public static int automatic= 2_131362_032;
    public static int availableSpace= 2_131362_033;
    /**
     * baseline (2131362051) follows availableSpace (2131362033) with seventeen unheld ints between
     * them. Gaps like this vary in size all through the table, so no fixed stride links
     * neighbours.
     */
    public static int baseline= 2_131362_051;
    public static int bestChoice= 2_131362_059;
    public static int blackBadge= 2_131362_078;
    public static int blackBadgeLayout= 2_131362_079;
    public static int blocking= 2_131362_080;
    public static int blur= 2_131362_081;
    public static int blur_back= 2_131362_085;
    public static int bottom= 2_131362_096;
    public static int bottomBtn= 2_131362_098;
    public static int bounce= 2_131362_117;
    public static int bullet= 2_131362_167;
    public static int buttonPanel= 2_131362_171;
    public static int button_category= 2_131362_180;
    public static int button_reload= 2_131362_199;
    public static int cancelBtn= 2_131362_225;
    public static int cancel_action= 2_131362_226;
    public static int cancel_button= 2_131362_228;
    public static int carryVelocity= 2_131362_238;
    public static int center= 2_131362_255;
    public static int centerCrop= 2_131362_256;
    public static int centerInside= 2_131362_257;
    public static int chain= 2_131362_260;
    public static int checkbox= 2_131362_297;
    public static int checked= 2_131362_299;
    public static int chronometer= 2_131362_302;
    public static int circle_center= 2_131362_303;
    public static int clear_text= 2_131362_318;
    public static int clockwise= 2_131362_322;
    public static int closeBtn= 2_131362_323;
    public static int closest= 2_131362_324;
    public static int coil_request_manager= 2_131362_326;
    public static int colon= 2_131362_330;
    public static int column= 2_131362_331;
    public static int column_reverse= 2_131362_332;
    public static int compose_view_saveable_id_tag= 2_131362_340;
    public static int compress= 2_131362_341;
    public static int confirmBtn= 2_131362_351;
    public static int confirm_button= 2_131362_353;
    public static int constraint= 2_131362_358;
    public static int consume_window_insets_tag= 2_131362_359;
    public static int contain_layout= 2_131362_370;
    public static int container= 2_131362_371;
    /**
     * content (2131362372), contentContainer (373), contentPanel (377) and content_dialog (384)
     * show the ordering rule on one stem. The shorter name comes first. Upper-case 'C' (67) and
     * 'P' (80) come next, and '_' (95) comes last.
     */
    public static int content= 2_131362_372;
    public static int contentContainer= 2_131362_373;
    public static int contentPanel= 2_131362_377;
    public static int content_dialog= 2_131362_384;
    public static int contiguous= 2_131362_392;
    public static int continuousVelocity= 2_131362_394;
    public static int coordinator= 2_131362_397;
    public static int cos= 2_131362_398;
    public static int counterclockwise= 2_131362_400;
    public static int cradle= 2_131362_404;
    public static int currentState= 2_131362_412;
    public static int custom= 2_131362_413;
    public static int customPanel= 2_131362_414;
    public static int cut= 2_131362_416;
    public static int date_picker_actions= 2_131362_422;
    public static int decelerate= 2_131362_438;
    public static int decelerateAndComplete= 2_131362_439;
    public static int decor_content_parent= 2_131362_440;
    public static int default_activity_button= 2_131362_446;
    public static int deltaRelative= 2_131362_460;
    public static int desc= 2_131362_466;
    public static int descContainer= 2_131362_467;
    public static int description= 2_131362_468;
    public static int design_bottom_sheet= 2_131362_469;
    public static int design_menu_item_action_area= 2_131362_470;
    public static int design_menu_item_action_area_stub= 2_131362_471;
    public static int design_menu_item_text= 2_131362_472;
    public static int design_navigation_view= 2_131362_473;
    public static int dialogContainer= 2_131362_479;
    public static int dialog_button= 2_131362_482;
    public static int dialog_container= 2_131362_483;
    public static int disabled= 2_131362_496;
    public static int disjoint= 2_131362_500;
    public static int divider= 2_131362_501;
    public static int dragAnticlockwise= 2_131362_511;
    public static int dragClockwise= 2_131362_512;
    public static int dragDown= 2_131362_513;
    public static int dragEnd= 2_131362_514;
    public static int dragLeft= 2_131362_515;
    public static int dragRight= 2_131362_516;
    public static int dragStart= 2_131362_517;
    public static int dragUp= 2_131362_518;
    public static int dropdown_menu= 2_131362_520;
    public static int easeIn= 2_131362_525;
    public static int easeInOut= 2_131362_526;
    public static int easeOut= 2_131362_527;
    public static int east= 2_131362_528;
    public static int edge= 2_131362_534;
    public static int edit_query= 2_131362_551;
    public static int edit_text_id= 2_131362_552;
    public static int edittext= 2_131362_553;
    public static int elastic= 2_131362_555;
    public static int embed= 2_131362_557;
    public static int enabled= 2_131362_566;
    public static int end= 2_131362_567;
    public static int endToStart= 2_131362_572;
    public static int entireSpace= 2_131362_578;
    public static int errorView= 2_131362_581;
    public static int escape= 2_131362_585;
    /**
     * The names with this prefix run unbroken from 2131362609 to exo_fullscreen at 2131362627,
     * nineteen values. Then exo_icon jumps to 2131362630. A range test from exo_ad_overlay to
     * exo_vr (2131362660) would therefore also accept 2131362628 and 2131362629, which no field
     * here holds.
     */
    public static int exo_ad_overlay= 2_131362_609;
    public static int exo_artwork= 2_131362_610;
    public static int exo_audio_track= 2_131362_611;
    public static int exo_basic_controls= 2_131362_612;
    public static int exo_bottom_bar= 2_131362_613;
    public static int exo_buffering= 2_131362_614;
    public static int exo_center_controls= 2_131362_615;
    public static int exo_check= 2_131362_616;
    public static int exo_content_frame= 2_131362_617;
    public static int exo_controller= 2_131362_618;
    public static int exo_controller_placeholder= 2_131362_619;
    public static int exo_controls_background= 2_131362_620;
    public static int exo_duration= 2_131362_621;
    public static int exo_error_message= 2_131362_622;
    public static int exo_extra_controls= 2_131362_623;
    public static int exo_extra_controls_scroll_view= 2_131362_624;
    public static int exo_ffwd= 2_131362_625;
    public static int exo_ffwd_with_amount= 2_131362_626;
    public static int exo_fullscreen= 2_131362_627;
    /**
     * From exo_icon (2131362630) through exo_vr (2131362660) the run is unbroken again: 31 values
     * for the 31 names that follow in order.
     */
    public static int exo_icon= 2_131362_630;
    public static int exo_image= 2_131362_631;
    public static int exo_main_text= 2_131362_632;
    public static int exo_minimal_controls= 2_131362_633;
    public static int exo_minimal_fullscreen= 2_131362_634;
    public static int exo_next= 2_131362_635;
    public static int exo_overflow_hide= 2_131362_636;
    public static int exo_overflow_show= 2_131362_637;
    public static int exo_overlay= 2_131362_638;
    public static int exo_pause= 2_131362_639;
    public static int exo_play= 2_131362_640;
    public static int exo_play_pause= 2_131362_641;
    public static int exo_playback_speed= 2_131362_642;
    public static int exo_position= 2_131362_643;
    public static int exo_prev= 2_131362_644;
    public static int exo_progress= 2_131362_645;
    public static int exo_progress_placeholder= 2_131362_646;
    public static int exo_repeat_toggle= 2_131362_647;
    public static int exo_rew= 2_131362_648;
    public static int exo_rew_with_amount= 2_131362_649;
    public static int exo_settings= 2_131362_650;
    public static int exo_settings_listview= 2_131362_651;
    public static int exo_shuffle= 2_131362_652;
    public static int exo_shutter= 2_131362_653;
    public static int exo_sub_text= 2_131362_654;
    public static int exo_subtitle= 2_131362_655;
    public static int exo_subtitles= 2_131362_656;
    public static int exo_text= 2_131362_657;
    public static int exo_time= 2_131362_658;
    public static int exo_track_selection_view= 2_131362_659;
    public static int exo_vr= 2_131362_660;
    public static int expand_activities_button= 2_131362_661;
    public static int expanded_menu= 2_131362_663;
    public static int fade= 2_131362_672;
    public static int fill= 2_131362_677;
    public static int filled= 2_131362_683;
    public static int fit= 2_131362_701;
    public static int fitCenter= 2_131362_702;
    public static int fitEnd= 2_131362_703;
    public static int fitStart= 2_131362_704;
    /**
     * fitXY is 2131362706 while fitStart is 2131362704, so 2131362705 sits between them with no
     * field. fitCenter, fitEnd and fitStart before it are consecutive, 702 to 704 in the last
     * three digits.
     */
    public static int fitXY= 2_131362_706;
    public static int fixed= 2_131362_707;
    public static int fixed_height= 2_131362_708;
    public static int fixed_width= 2_131362_709;
    public static int flex_end= 2_131362_712;
    public static int flex_start= 2_131362_713;
    public static int flip= 2_131362_714;
    public static int floating= 2_131362_717;
    /**
     * followButton (2131362719) precedes followed (2131362721) because 'B' (66) sorts before 'e'
     * (101), even though "followed" reads as the shorter word.
     */
    public static int followButton= 2_131362_719;
    public static int followed= 2_131362_721;
    public static int forever= 2_131362_722;
    public static int fragment_container_view_tag= 2_131362_725;
    public static int frame= 2_131362_726;
    public static int frame_container= 2_131362_730;
    public static int frost= 2_131362_735;
    public static int fullscreen_header= 2_131362_737;
    public static int ghost_view= 2_131362_754;
    public static int ghost_view_holder= 2_131362_755;
    public static int glide_custom_view_target_tag= 2_131362_758;
    public static int gone= 2_131362_761;
    public static int group_divider= 2_131362_772;
    public static int guide1= 2_131362_779;
    public static int hardware= 2_131362_783;
    public static int header= 2_131362_785;
    public static int header_title= 2_131362_786;
    public static int hidden= 2_131362_791;
    public static int hide_graphics_layer_in_inspector_tag= 2_131362_792;
    public static int hide_ime_id= 2_131362_793;
    public static int hide_in_inspector_tag= 2_131362_794;
    public static int home= 2_131362_804;
    public static int honorRequest= 2_131362_813;
    public static int horizontal_only= 2_131362_824;
    public static int hourView= 2_131362_827;
    public static int ic_filter= 2_131362_830;
    public static int icon= 2_131362_837;
    public static int icon_group= 2_131362_840;
    public static int icp_entry_icon= 2_131362_843;
    public static int icp_num= 2_131362_844;
    public static int ignore= 2_131362_846;
    public static int ignoreRequest= 2_131362_847;
    public static int image= 2_131362_848;
    public static int image_close= 2_131362_853;
    public static int image_error_tip= 2_131362_855;
    public static int immediateStop= 2_131362_871;
    public static int included= 2_131362_873;
    public static int indeterminate= 2_131362_875;
    public static int infinitySymbol= 2_131362_876;
    public static int info= 2_131362_877;
    public static int inspection_slot_table_set= 2_131362_888;
    public static int invisible= 2_131362_894;
    public static int inward= 2_131362_897;
    public static int italic= 2_131362_900;
    public static int item_touch_helper_previous_elevation= 2_131362_911;
    public static int iv_arrow= 2_131362_932;
    public static int iv_eye= 2_131362_958;
    public static int iv_right_arrow= 2_131362_982;
    /**
     * Here the middle group of the literal turns from 131362 to 131363. iv_right_arrow is
     * 2131362982 and jumpToEnd is 2131363023, a gap of 41.
     */
    public static int jumpToEnd= 2_131363_023;
    public static int jumpToStart= 2_131363_024;
    public static int labeled= 2_131363_026;
    public static int large= 2_131363_028;
    public static int layout= 2_131363_036;
    public static int layout_close= 2_131363_047;
    public static int layout_icp= 2_131363_072;
    public static int layout_personal_items= 2_131363_089;
    public static int left= 2_131363_113;
    public static int leftToRight= 2_131363_117;
    public static int legacy= 2_131363_119;
    /**
     * line1 is 2131363145 and line3 is 2131363147, with 2131363146 held by no field here. The
     * digit in a name says nothing about its value: line3 equals line1 + 2 only because of these
     * two literals.
     */
    public static int line1= 2_131363_145;
    public static int line3= 2_131363_147;
    public static int linear= 2_131363_154;
    public static int linkText= 2_131363_157;
    public static int listMode= 2_131363_160;
    public static int list_item= 2_131363_162;
    public static int ll_load_more_container= 2_131363_176;
    public static int loadingIcon= 2_131363_195;
    public static int logo= 2_131363_210;
    public static int lottie_layer_name= 2_131363_214;
    public static int m3_side_sheet= 2_131363_222;
    public static int marquee= 2_131363_237;
    public static int masked= 2_131363_239;
    public static int match_constraint= 2_131363_240;
    public static int match_parent= 2_131363_241;
    /**
     * The material_ names fill 2131363242 to 2131363261 without a break, twenty values for twenty
     * fields. matrix follows at 2131363262. A range test on this prefix must stop at
     * material_value_index, or it will also catch matrix.
     */
    public static int material_clock_display= 2_131363_242;
    public static int material_clock_display_and_toggle= 2_131363_243;
    public static int material_clock_face= 2_131363_244;
    public static int material_clock_hand= 2_131363_245;
    public static int material_clock_level= 2_131363_246;
    public static int material_clock_period_am_button= 2_131363_247;
    public static int material_clock_period_pm_button= 2_131363_248;
    public static int material_clock_period_toggle= 2_131363_249;
    public static int material_hour_text_input= 2_131363_250;
    public static int material_hour_tv= 2_131363_251;
    public static int material_label= 2_131363_252;
    public static int material_minute_text_input= 2_131363_253;
    public static int material_minute_tv= 2_131363_254;
    public static int material_textinput_timepicker= 2_131363_255;
    public static int material_timepicker_cancel_button= 2_131363_256;
    public static int material_timepicker_container= 2_131363_257;
    public static int material_timepicker_mode_button= 2_131363_258;
    public static int material_timepicker_ok_button= 2_131363_259;
    public static int material_timepicker_view= 2_131363_260;
    public static int material_value_index= 2_131363_261;
    public static int matrix= 2_131363_262;
    public static int message= 2_131363_272;
    public static int middle= 2_131363_276;
    public static int mini= 2_131363_282;
    public static int minuteView= 2_131363_283;
    public static int modelName= 2_131363_289;
    public static int month_grid= 2_131363_295;
    public static int month_navigation_bar= 2_131363_296;
    public static int month_navigation_fragment_toggle= 2_131363_297;
    public static int month_navigation_next= 2_131363_298;
    public static int month_navigation_previous= 2_131363_299;
    public static int month_title= 2_131363_300;
    public static int motion_base= 2_131363_303;
    /**
     * The mtrl_ names fill 2131363304 to 2131363325, twenty-two values for twenty-two fields.
     * motion_base (2131363303) sits directly below and multiply (2131363326) directly above, so no
     * spare ints lie at either end of the run.
     */
    public static int mtrl_calendar_day_selector_frame= 2_131363_304;
    public static int mtrl_calendar_days_of_week= 2_131363_305;
    public static int mtrl_calendar_frame= 2_131363_306;
    public static int mtrl_calendar_main_pane= 2_131363_307;
    public static int mtrl_calendar_months= 2_131363_308;
    public static int mtrl_calendar_selection_frame= 2_131363_309;
    public static int mtrl_calendar_text_input_frame= 2_131363_310;
    public static int mtrl_calendar_year_selector_frame= 2_131363_311;
    public static int mtrl_card_checked_layer_id= 2_131363_312;
    public static int mtrl_child_content_container= 2_131363_313;
    public static int mtrl_internal_children_alpha_tag= 2_131363_314;
    public static int mtrl_motion_snapshot_view= 2_131363_315;
    public static int mtrl_picker_fullscreen= 2_131363_316;
    public static int mtrl_picker_header= 2_131363_317;
    public static int mtrl_picker_header_selection_text= 2_131363_318;
    public static int mtrl_picker_header_title_and_selection= 2_131363_319;
    public static int mtrl_picker_header_toggle= 2_131363_320;
    public static int mtrl_picker_text_input_date= 2_131363_321;
    public static int mtrl_picker_text_input_range_end= 2_131363_322;
    public static int mtrl_picker_text_input_range_start= 2_131363_323;
    public static int mtrl_picker_title_text= 2_131363_324;
    public static int mtrl_view_tag_bottom_padding= 2_131363_325;
    public static int multiply= 2_131363_326;
    public static int nav_controller_view_tag= 2_131363_351;
    public static int nav_host_fragment_container= 2_131363_363;
    /**
     * The eight navigation_bar_item_ names run from 2131363376 to 2131363383.
     * navigation_header_container (384) and navigation_menu_subheader_label (385) follow with no
     * gap, so the wider navigation_ stem covers ten consecutive values.
     */
    public static int navigation_bar_item_active_indicator_view= 2_131363_376;
    public static int navigation_bar_item_content_container= 2_131363_377;
    public static int navigation_bar_item_icon_container= 2_131363_378;
    public static int navigation_bar_item_icon_view= 2_131363_379;
    public static int navigation_bar_item_inner_content_container= 2_131363_380;
    public static int navigation_bar_item_labels_group= 2_131363_381;
    public static int navigation_bar_item_large_label_view= 2_131363_382;
    public static int navigation_bar_item_small_label_view= 2_131363_383;
    public static int navigation_header_container= 2_131363_384;
    public static int navigation_menu_subheader_label= 2_131363_385;
    /**
     * never (2131363387), neverCompleteToEnd (388) and neverCompleteToStart (389) are consecutive.
     * neverShowNextTimeCheckBox jumps to 393, leaving three unheld ints.
     */
    public static int never= 2_131363_387;
    public static int neverCompleteToEnd= 2_131363_388;
    public static int neverCompleteToStart= 2_131363_389;
    public static int neverShowNextTimeCheckBox= 2_131363_393;
    public static int noState= 2_131363_399;
    public static int none= 2_131363_402;
    public static int normal= 2_131363_403;
    public static int north= 2_131363_404;
    public static int notification_background= 2_131363_410;
    public static int notification_main_column= 2_131363_411;
    public static int notification_main_column_container= 2_131363_412;
    public static int nowrap= 2_131363_414;
    public static int off= 2_131363_417;
    public static int on= 2_131363_420;
    /**
     * open_search_bar_ takes 2131363429 to 2131363431 and open_search_view_ goes straight on from
     * 432 to 445. The whole open_search_ stem is one unbroken run of seventeen values.
     */
    public static int open_search_bar_placeholder_text_view= 2_131363_429;
    public static int open_search_bar_text_view= 2_131363_430;
    public static int open_search_bar_text_view_container= 2_131363_431;
    public static int open_search_view_background= 2_131363_432;
    public static int open_search_view_clear_button= 2_131363_433;
    public static int open_search_view_content_container= 2_131363_434;
    public static int open_search_view_divider= 2_131363_435;
    public static int open_search_view_dummy_toolbar= 2_131363_436;
    public static int open_search_view_edit_text= 2_131363_437;
    public static int open_search_view_header_container= 2_131363_438;
    public static int open_search_view_root= 2_131363_439;
    public static int open_search_view_scrim= 2_131363_440;
    public static int open_search_view_search_prefix= 2_131363_441;
    public static int open_search_view_status_bar_spacer= 2_131363_442;
    public static int open_search_view_text_container= 2_131363_443;
    public static int open_search_view_toolbar= 2_131363_444;
    public static int open_search_view_toolbar_container= 2_131363_445;
    public static int outline= 2_131363_464;
    public static int outward= 2_131363_465;
    public static int overshoot= 2_131363_470;
    public static int packed= 2_131363_472;
    public static int parallax= 2_131363_476;
    public static int parent= 2_131363_477;
    public static int parentPanel= 2_131363_478;
    public static int parentRelative= 2_131363_479;
    public static int parent_matrix= 2_131363_480;
    public static int password_toggle= 2_131363_482;
    public static int path= 2_131363_483;
    public static int pathRelative= 2_131363_484;
    public static int percent= 2_131363_490;
    public static int picker= 2_131363_501;
    public static int pin= 2_131363_503;
    public static int position= 2_131363_518;
    public static int postLayout= 2_131363_520;
    public static int pressed= 2_131363_522;
    public static int progress_circular= 2_131363_549;
    public static int progress_horizontal= 2_131363_550;
    public static int radio= 2_131363_578;
    public static int ratingBar= 2_131363_594;
    public static int rectangles= 2_131363_629;
    public static int recycler_view= 2_131363_633;
    public static int refresh_description= 2_131363_637;
    public static int refresh_icon= 2_131363_638;
    public static int refresh_layout= 2_131363_639;
    public static int report_drawn= 2_131363_653;
    public static int restart= 2_131363_658;
    public static int retreat= 2_131363_662;
    public static int reverse= 2_131363_663;
    public static int reverseSawtooth= 2_131363_664;
    public static int right= 2_131363_667;
    public static int rightToLeft= 2_131363_674;
    public static int right_icon= 2_131363_677;
    public static int right_side= 2_131363_678;
    public static int rl_load_more= 2_131363_692;
    public static int rl_setting_license= 2_131363_711;
    public static int rl_setting_operator_qalification= 2_131363_716;
    public static int rl_setting_term_condition= 2_131363_718;
    public static int rl_timeslot_setting= 2_131363_722;
    public static int rounded= 2_131363_738;
    public static int row= 2_131363_739;
    public static int row_index_key= 2_131363_741;
    public static int row_reverse= 2_131363_742;
    public static int save_non_transition_alpha= 2_131363_770;
    public static int save_overlay_view= 2_131363_771;
    public static int sawtooth= 2_131363_772;
    public static int scale= 2_131363_773;
    public static int screen= 2_131363_781;
    /**
     * scrollView (2131363788) sorts ahead of scrollable (2131363792) because 'V' (86) comes before
     * 'a' (97). Sorting without regard to case would reverse this pair.
     */
    public static int scrollIndicatorDown= 2_131363_785;
    public static int scrollIndicatorUp= 2_131363_786;
    public static int scrollView= 2_131363_788;
    public static int scrollable= 2_131363_792;
    public static int search_badge= 2_131363_795;
    public static int search_bar= 2_131363_796;
    public static int search_button= 2_131363_799;
    public static int search_close_btn= 2_131363_800;
    public static int search_edit_frame= 2_131363_801;
    public static int search_go_btn= 2_131363_803;
    public static int search_mag_icon= 2_131363_804;
    public static int search_plate= 2_131363_805;
    public static int search_src_text= 2_131363_806;
    public static int search_voice_btn= 2_131363_807;
    public static int secondaryName= 2_131363_808;
    public static int select_dialog_listview= 2_131363_817;
    public static int selected= 2_131363_819;
    public static int selection_type= 2_131363_821;
    public static int sharedValueSet= 2_131363_863;
    public static int sharedValueUnset= 2_131363_864;
    public static int shortcut= 2_131363_867;
    public static int sin= 2_131363_873;
    public static int skipped= 2_131363_881;
    public static int slide= 2_131363_882;
    public static int sliding_pane_detail_container= 2_131363_889;
    public static int sliding_pane_layout= 2_131363_890;
    public static int small= 2_131363_891;
    public static int snackbar_action= 2_131363_893;
    public static int snackbar_text= 2_131363_894;
    public static int software= 2_131363_897;
    public static int south= 2_131363_898;
    public static int space= 2_131363_899;
    public static int space_around= 2_131363_903;
    public static int space_between= 2_131363_904;
    public static int space_evenly= 2_131363_905;
    public static int spacer= 2_131363_906;
    public static int special_effects_controller_view_tag= 2_131363_910;
    public static int spherical_gl_surface_view= 2_131363_914;
    public static int spline= 2_131363_915;
    public static int split_action_bar= 2_131363_916;
    public static int spread= 2_131363_917;
    public static int spread_inside= 2_131363_918;
    public static int spring= 2_131363_919;
    public static int square= 2_131363_920;
    public static int src_atop= 2_131363_921;
    public static int src_in= 2_131363_922;
    public static int src_over= 2_131363_923;
    public static int standard= 2_131363_925;
    public static int start= 2_131363_926;
    public static int startHorizontal= 2_131363_927;
    public static int startToEnd= 2_131363_929;
    public static int startVertical= 2_131363_930;
    public static int start_center= 2_131363_932;
    public static int staticLayout= 2_131363_939;
    public static int staticPostLayout= 2_131363_940;
    public static int statusDot= 2_131363_946;
    public static int statusText= 2_131363_950;
    public static int stop= 2_131363_960;
    public static int stretch= 2_131363_967;
    public static int submenuarrow= 2_131363_970;
    public static int submit_area= 2_131363_974;
    public static int surface_view= 2_131363_987;
    public static int tabMode= 2_131363_999;
    /**
     * The literal ends in _000 but is simply tabMode + 1: 2131363999 + 1 = 2131364000. The middle
     * group turns from 131363 to 131364 here, and that change carries no meaning for the compiler.
     */
    public static int tab_layout= 2_131364_000;
    public static int tag= 2_131364_003;
    /**
     * The tag_ names start at tag (2131364003) and run to tag_compat_insets_dispatch (008).
     * tag_on_apply_window_listener follows at 010. A range test from 2131364003 to
     * tag_window_insets_animation_callback (2131364019) would accept 2131364009, which no field
     * holds.
     */
    public static int tag_accessibility_actions= 2_131364_004;
    public static int tag_accessibility_clickable_spans= 2_131364_005;
    public static int tag_accessibility_heading= 2_131364_006;
    public static int tag_accessibility_pane_title= 2_131364_007;
    public static int tag_compat_insets_dispatch= 2_131364_008;
    public static int tag_on_apply_window_listener= 2_131364_010;
    public static int tag_on_receive_content_listener= 2_131364_011;
    public static int tag_on_receive_content_mime_types= 2_131364_012;
    public static int tag_screen_reader_focusable= 2_131364_013;
    public static int tag_state_description= 2_131364_014;
    public static int tag_system_bar_state_monitor= 2_131364_015;
    public static int tag_transition_group= 2_131364_016;
    public static int tag_unhandled_key_event_manager= 2_131364_017;
    public static int tag_unhandled_key_listeners= 2_131364_018;
    public static int tag_window_insets_animation_callback= 2_131364_019;
    /**
     * text (2131364035), text2 (037), textSpacerNoButtons (043) and text_content (049) follow
     * ASCII order. The shorter name comes first, then '2' (50), 'S' (83) and '_' (95).
     */
    public static int text= 2_131364_035;
    public static int text2= 2_131364_037;
    public static int textSpacerNoButtons= 2_131364_043;
    public static int textSpacerNoTitle= 2_131364_044;
    public static int text_content= 2_131364_049;
    public static int text_content_default= 2_131364_050;
    public static int text_content_selected= 2_131364_051;
    public static int text_input_end_icon= 2_131364_055;
    public static int text_input_error_icon= 2_131364_056;
    public static int text_input_start_icon= 2_131364_057;
    public static int text_item= 2_131364_058;
    public static int text_title= 2_131364_061;
    /**
     * The textinput_ names follow every text_ name because '_' (95) sorts before 'i' (105). They
     * run unbroken from 2131364066 to 2131364071.
     */
    public static int textinput_counter= 2_131364_066;
    public static int textinput_error= 2_131364_067;
    public static int textinput_helper_text= 2_131364_068;
    public static int textinput_placeholder= 2_131364_069;
    public static int textinput_prefix_text= 2_131364_070;
    public static int textinput_suffix_text= 2_131364_071;
    public static int texture_view= 2_131364_072;
    public static int time= 2_131364_078;
    public static int time_layout= 2_131364_080;
    /**
     * A read of title, or of any field here, returns whatever the field holds at that moment. An
     * assignment such as ViewResourceIds.title = other changes what every later read in the
     * program returns, because the value is never copied into callers at compile time.
     */
    public static int title= 2_131364_090;
    public static int titleDividerNoCustom= 2_131364_092;
    public static int title_template= 2_131364_095;
    public static int toggleButton= 2_131364_101;
    public static int toolbar= 2_131364_105;
    public static int top= 2_131364_117;
    public static int topPanel= 2_131364_119;
    public static int top_center= 2_131364_122;
    public static int touch_outside= 2_131364_127;
    /**
     * The eight transition_ names fill 2131364130 to 2131364137, and triangle follows at 138. Like
     * matrix after the material_ names, that neighbour sits right at the end of the run.
     */
    public static int transition_clip= 2_131364_130;
    public static int transition_current_scene= 2_131364_131;
    public static int transition_image_transform= 2_131364_132;
    public static int transition_layout_save= 2_131364_133;
    public static int transition_pause_alpha= 2_131364_134;
    public static int transition_position= 2_131364_135;
    public static int transition_scene_layoutid_cache= 2_131364_136;
    public static int transition_transform= 2_131364_137;
    public static int triangle= 2_131364_138;
    /**
     * The nine tv_ fields are spread from 2131364171 to 2131364327. They hold nine of the 157 ints
     * in that span, so these names are far from contiguous.
     */
    public static int tv_all_count= 2_131364_171;
    public static int tv_count= 2_131364_200;
    public static int tv_item_key_name= 2_131364_246;
    public static int tv_name= 2_131364_256;
    public static int tv_time_end= 2_131364_306;
    public static int tv_time_end_title= 2_131364_307;
    public static int tv_time_start= 2_131364_308;
    public static int tv_time_start_title= 2_131364_309;
    public static int tv_value_name= 2_131364_327;
    public static int unchecked= 2_131364_375;
    public static int unfollowed= 2_131364_377;
    public static int uniform= 2_131364_378;
    public static int unlabeled= 2_131364_381;
    public static int up= 2_131364_382;
    /**
     * v_bottom_line (2131364388) and v_left_line (389) are adjacent, but v_right_line is 392. The
     * spacing inside one prefix can differ from pair to pair.
     */
    public static int v_bottom_line= 2_131364_388;
    public static int v_left_line= 2_131364_389;
    public static int v_right_line= 2_131364_392;
    public static int vertical_only= 2_131364_429;
    public static int video_decoder_gl_surface_view= 2_131364_440;
    public static int view_offset_helper= 2_131364_468;
    public static int view_transition= 2_131364_478;
    /**
     * The view_tree_ names fill 2131364479 to 2131364483. view_transition (478) sits right below
     * them because "view_tra" sorts before "view_tre".
     */
    public static int view_tree_disjoint_parent= 2_131364_479;
    public static int view_tree_lifecycle_owner= 2_131364_480;
    public static int view_tree_on_back_pressed_dispatcher_owner= 2_131364_481;
    public static int view_tree_saved_state_registry_owner= 2_131364_482;
    public static int view_tree_view_model_store_owner= 2_131364_483;
    public static int visible= 2_131364_494;
    public static int visible_removing_fragment_view_tag= 2_131364_495;
    public static int west= 2_131364_528;
    public static int when_playing= 2_131364_531;
    public static int whispers_icon= 2_131364_534;
    public static int with_icon= 2_131364_537;
    public static int withinBounds= 2_131364_538;
    /**
     * The wrap names fill 2131364541 to 2131364545: wrap, wrap_content, wrap_content_constrained,
     * wrap_reverse, then wrapped_composition_tag. The shorter name comes first, and '_' (95) sorts
     * before 'p' (112).
     */
    public static int wrap= 2_131364_541;
    public static int wrap_content= 2_131364_542;
    public static int wrap_content_constrained= 2_131364_543;
    public static int wrap_reverse= 2_131364_544;
    public static int wrapped_composition_tag= 2_131364_545;
    public static int x_left= 2_131364_550;
    public static int x_right= 2_131364_551;
    /**
     * zoom holds the largest value here, 2131364555. That is 16,119,092 below Integer.MAX_VALUE
     * (2147483647), so every value fits in an int. The smallest value is BOTTOM_END, 2131361794.
     * All 641 fields therefore lie in a span of 2762 ints (2131364555 - 2131361794 + 1), and most
     * ints in that span belong to no field.
     */
    public static int zoom= 2_131364_555;
}
