/*
 * Holds a flat table of named int values and nothing else: it has no methods, no explicit
 * constructor, and no code that reads one field to compute another. Each value is set by its
 * initializer when the class is first initialized, and callers read it through the class name.
 * None of the fields is final, so each is a single writable static per loaded class, and any code
 * can reassign it for every other reader. Names run in ASCII string order, with uppercase first,
 * then underscore, then lowercase. The values rise strictly with the names, so no two fields hold
 * the same number.
 */
package unnamed;

/**
 * The class is abstract but declares no abstract members, so its only effect is that new
 * ResourceIds3() does not compile. A subclass can still be created, and it reaches these statics
 * through its own name as well.
 */
public abstract class ResourceIds3 {
    /**
     * This first field holds the smallest value, 2131361794. Because the field is not final, it is
     * not a constant expression: Java will not let it serve as a switch case label, and other
     * classes read the current value at run time instead of a copy fixed at compile time. The
     * headroom to Integer.MAX_VALUE is 2147483647 − 2131361794 = 16121853, so adding a larger
     * offset wraps to a negative int.
     */
    public static int BOTTOM_END = 2131361794;

    /**
     * BOTTOM_START is exactly one above BOTTOM_END because "END" sorts before "START". The order
     * of the numbers follows the spelling of the names, not any pairing of their meanings.
     */
    public static int BOTTOM_START = 2131361795;

    /**
     * The values are not consecutive. After BOTTOM_START (2131361795), the eleven values
     * 2131361796 through 2131361806 belong to no field here, so stepping through fields with value
     * + 1 would land on unused numbers.
     */
    public static int NO_DEBUG = 2131361807;

    public static int SHOW_ALL = 2131361811;

    public static int SHOW_PATH = 2131361812;

    public static int SHOW_PROGRESS = 2131361813;

    public static int TOP_END = 2131361815;

    public static int TOP_START = 2131361816;

    /**
     * accelerate is the first lowercase name. It follows TOP_START (2131361816) with a gap of 3,
     * because every uppercase name sorts ahead of every lowercase one in ASCII.
     */
    public static int accelerate = 2131361819;

    public static int accessibility_action_clickable_span = 2131361821;

    /**
     * The numbered action fields follow string order, not numeric order. _0 is 2131361822 and _1
     * is 2131361823, then _10 through _19 take 2131361824 to 2131361833 before _2 appears.
     */
    public static int accessibility_custom_action_0 = 2131361822;

    public static int accessibility_custom_action_1 = 2131361823;

    public static int accessibility_custom_action_10 = 2131361824;

    public static int accessibility_custom_action_11 = 2131361825;

    public static int accessibility_custom_action_12 = 2131361826;

    public static int accessibility_custom_action_13 = 2131361827;

    public static int accessibility_custom_action_14 = 2131361828;

    public static int accessibility_custom_action_15 = 2131361829;

    public static int accessibility_custom_action_16 = 2131361830;

    public static int accessibility_custom_action_17 = 2131361831;

    public static int accessibility_custom_action_18 = 2131361832;

    public static int accessibility_custom_action_19 = 2131361833;

    /**
     * Subtracting accessibility_custom_action_0 from this field gives 2131361834 − 2131361822 =
     * 12, not 2. Code that turns a value back into its action number by offset from _0 gets the
     * wrong index for every suffix from 2 to 9.
     */
    public static int accessibility_custom_action_2 = 2131361834;

    public static int accessibility_custom_action_20 = 2131361835;

    public static int accessibility_custom_action_21 = 2131361836;

    public static int accessibility_custom_action_22 = 2131361837;

    public static int accessibility_custom_action_23 = 2131361838;

    public static int accessibility_custom_action_24 = 2131361839;

    public static int accessibility_custom_action_25 = 2131361840;

    public static int accessibility_custom_action_26 = 2131361841;

    public static int accessibility_custom_action_27 = 2131361842;

    public static int accessibility_custom_action_28 = 2131361843;

    public static int accessibility_custom_action_29 = 2131361844;

    /**
     * _3 lands at 2131361845, after _29 (2131361844), for the same string-order reason: "29" sorts
     * before "3".
     */
    public static int accessibility_custom_action_3 = 2131361845;

    public static int accessibility_custom_action_30 = 2131361846;

    public static int accessibility_custom_action_31 = 2131361847;

    public static int accessibility_custom_action_4 = 2131361848;

    public static int accessibility_custom_action_5 = 2131361849;

    public static int accessibility_custom_action_6 = 2131361850;

    public static int accessibility_custom_action_7 = 2131361851;

    public static int accessibility_custom_action_8 = 2131361852;

    /**
     * The 32 fields _0 through _31 fill the unbroken run 2131361822 to 2131361853, ending at _9. A
     * range test from _0's value to _9's value therefore matches exactly these 32 fields and no
     * other.
     */
    public static int accessibility_custom_action_9 = 2131361853;

    /**
     * actionDown sorts before action_bar because 'D' (68) is below '_' (95) in ASCII. That gives
     * 2131361857 here against 2131361864 for action_bar.
     */
    public static int actionDown = 2131361857;

    public static int actionDownUp = 2131361858;

    public static int actionUp = 2131361859;

    /**
     * action_bar through action_bar_title occupy the seven consecutive values 2131361864 to
     * 2131361870. After that run, action_container jumps 18 to 2131361888.
     */
    public static int action_bar = 2131361864;

    public static int action_bar_activity_content = 2131361865;

    public static int action_bar_container = 2131361866;

    public static int action_bar_root = 2131361867;

    public static int action_bar_spinner = 2131361868;

    public static int action_bar_subtitle = 2131361869;

    public static int action_bar_title = 2131361870;

    public static int action_container = 2131361888;

    public static int action_context_bar = 2131361889;

    public static int action_divider = 2131361891;

    public static int action_image = 2131361912;

    public static int action_menu_divider = 2131361918;

    public static int action_menu_presenter = 2131361919;

    public static int action_mode_bar = 2131361920;

    public static int action_mode_bar_stub = 2131361921;

    public static int action_mode_close_button = 2131361922;

    public static int action_text = 2131361950;

    /**
     * actions (2131361960) comes after action_text (2131361950) because 's' sorts above '_'. It
     * therefore does not sit next to the other action names.
     */
    public static int actions = 2131361960;

    public static int activity_chooser_view_content = 2131361963;

    public static int add = 2131361964;

    public static int advance = 2131361981;

    public static int alertTitle = 2131361990;

    public static int aligned = 2131361991;

    public static int allStates = 2131361994;

    public static int always = 2131361996;

    public static int androidx_compose_ui_view_composition_context = 2131362001;

    public static int animateToEnd = 2131362003;

    public static int animateToStart = 2131362004;

    public static int antiClockwise = 2131362007;

    public static int anticipate = 2131362008;

    public static int arc = 2131362016;

    public static int arrow = 2131362019;

    public static int asConfigured = 2131362020;

    public static int async = 2131362021;

    public static int auto = 2131362024;

    /**
     * auto (2131362024) precedes its longer variants because a prefix sorts first. autoComplete,
     * autoCompleteToEnd, autoCompleteToStart, autoHide and autoLimit then run from 2131362025 to
     * 2131362029 without a gap.
     */
    public static int autoComplete = 2131362025;

    public static int autoCompleteToEnd = 2131362026;

    public static int autoCompleteToStart = 2131362027;

    public static int autoHide = 2131362028;

    public static int autoLimit = 2131362029;

    public static int automatic = 2131362032;

    public static int availableSpace = 2131362033;

    public static int baseline = 2131362051;

    public static int bestChoice = 2131362059;

    public static int blackBadge = 2131362078;

    public static int blackBadgeLayout = 2131362079;

    public static int blocking = 2131362080;

    public static int blur = 2131362081;

    public static int blur_back = 2131362085;

    /**
     * bottom is a separate field from BOTTOM_END and BOTTOM_START, since Java identifiers are
     * case-sensitive. Its value, 2131362096, is 301 above BOTTOM_START.
     */
    public static int bottom = 2131362096;

    public static int bottomBtn = 2131362098;

    public static int bottom_layout = 2131362111;

    public static int bounce = 2131362117;

    /**
     * btn_confirm (2131362135), confirmBtn (2131362351) and confirm_button (2131362353) are three
     * distinct values. A check against one of them never matches the others.
     */
    public static int btn_confirm = 2131362135;

    public static int btn_detail = 2131362139;

    public static int bullet = 2131362167;

    public static int buttonPanel = 2131362171;

    public static int button_back = 2131362174;

    public static int button_category = 2131362180;

    public static int button_reload = 2131362199;

    public static int button_start_draw = 2131362209;

    /**
     * cancelBtn (2131362225), cancel_action (2131362226) and cancel_button (2131362228) are near
     * neighbours but not equal. cancelBtn and cancel_button differ by 3.
     */
    public static int cancelBtn = 2131362225;

    public static int cancel_action = 2131362226;

    public static int cancel_button = 2131362228;

    public static int carryVelocity = 2131362238;

    /**
     * center, centerCrop and centerInside take 2131362255 to 2131362257 in name order. The shorter
     * name comes first.
     */
    public static int center = 2131362255;

    public static int centerCrop = 2131362256;

    public static int centerInside = 2131362257;

    public static int chain = 2131362260;

    /**
     * checkbox (2131362297) and checked (2131362299) sit together here. unchecked is far away at
     * 2131364375, because it sorts under 'u'.
     */
    public static int checkbox = 2131362297;

    public static int checked = 2131362299;

    public static int chronometer = 2131362302;

    public static int circle_center = 2131362303;

    public static int cityView = 2131362308;

    public static int clear_text = 2131362318;

    public static int clockwise = 2131362322;

    public static int closeBtn = 2131362323;

    public static int closest = 2131362324;

    public static int coil_request_manager = 2131362326;

    public static int colon = 2131362330;

    public static int column = 2131362331;

    public static int column_reverse = 2131362332;

    public static int compose_view_saveable_id_tag = 2131362340;

    public static int compress = 2131362341;

    public static int confirmBtn = 2131362351;

    public static int confirm_button = 2131362353;

    public static int constraint = 2131362358;

    public static int consume_window_insets_tag = 2131362359;

    public static int contain_layout = 2131362370;

    public static int container = 2131362371;

    /**
     * content (2131362372) and contentContainer (2131362373) are adjacent. contentPanel
     * (2131362377) and content_dialog (2131362384) follow after gaps, so the content-prefixed
     * names do not form one unbroken run.
     */
    public static int content = 2131362372;

    public static int contentContainer = 2131362373;

    public static int contentPanel = 2131362377;

    public static int content_dialog = 2131362384;

    public static int contiguous = 2131362392;

    public static int continuousVelocity = 2131362394;

    public static int coordinator = 2131362397;

    public static int cos = 2131362398;

    public static int counterclockwise = 2131362400;

    public static int cradle = 2131362404;

    public static int currentState = 2131362412;

    public static int custom = 2131362413;

    public static int customPanel = 2131362414;

    public static int cut = 2131362416;

    public static int date_picker_actions = 2131362422;

    public static int decelerate = 2131362438;

    public static int decelerateAndComplete = 2131362439;

    public static int decor_content_parent = 2131362440;

    public static int default_activity_button = 2131362446;

    /**
     * The ten delivery_ fields fill 2131362450 to 2131362459, and deltaRelative continues the run
     * at 2131362460. A range test that spans the delivery_ names must stop at delivery_user_name's
     * value, or it also accepts deltaRelative.
     */
    public static int delivery_address = 2131362450;

    public static int delivery_area = 2131362451;

    public static int delivery_header = 2131362452;

    public static int delivery_phone_no = 2131362453;

    public static int delivery_prize_count = 2131362454;

    public static int delivery_prize_info = 2131362455;

    public static int delivery_prize_name = 2131362456;

    public static int delivery_remark = 2131362457;

    public static int delivery_user_info = 2131362458;

    public static int delivery_user_name = 2131362459;

    public static int deltaRelative = 2131362460;

    public static int desc = 2131362466;

    public static int descContainer = 2131362467;

    public static int description = 2131362468;

    public static int design_bottom_sheet = 2131362469;

    public static int design_menu_item_action_area = 2131362470;

    public static int design_menu_item_action_area_stub = 2131362471;

    public static int design_menu_item_text = 2131362472;

    public static int design_navigation_view = 2131362473;

    public static int detail_bottom = 2131362477;

    public static int detail_user_info = 2131362478;

    /**
     * dialogContainer (2131362479) and dialog_container (2131362483) differ only by camel case
     * versus underscore. They are still distinct values, 4 apart.
     */
    public static int dialogContainer = 2131362479;

    public static int dialogFrame = 2131362480;

    public static int dialog_button = 2131362482;

    public static int dialog_container = 2131362483;

    public static int disabled = 2131362496;

    public static int disjoint = 2131362500;

    public static int divider = 2131362501;

    /**
     * The eight drag fields take 2131362511 to 2131362518 in alphabetical order: Anticlockwise,
     * Clockwise, Down, End, Left, Right, Start, Up. Their offsets from dragAnticlockwise follow
     * that spelling, not any pairing of directions.
     */
    public static int dragAnticlockwise = 2131362511;

    public static int dragClockwise = 2131362512;

    public static int dragDown = 2131362513;

    public static int dragEnd = 2131362514;

    public static int dragLeft = 2131362515;

    public static int dragRight = 2131362516;

    public static int dragStart = 2131362517;

    public static int dragUp = 2131362518;

    public static int dropdown_menu = 2131362520;

    /**
     * easeIn, easeInOut, easeOut and east take 2131362525 to 2131362528. east falls in the same
     * run only because it shares the "eas" prefix.
     */
    public static int easeIn = 2131362525;

    public static int easeInOut = 2131362526;

    public static int easeOut = 2131362527;

    public static int east = 2131362528;

    public static int edge = 2131362534;

    public static int edit_query = 2131362551;

    public static int edit_text_id = 2131362552;

    public static int edittext = 2131362553;

    public static int elastic = 2131362555;

    public static int embed = 2131362557;

    public static int enabled = 2131362566;

    /**
     * end (2131362567) and endToStart (2131362572) are 5 apart. The mirror name startToEnd sits
     * much later, at 2131363929.
     */
    public static int end = 2131362567;

    public static int endToStart = 2131362572;

    public static int entireSpace = 2131362578;

    public static int errorView = 2131362581;

    public static int escape = 2131362585;

    public static int et_street = 2131362590;

    public static int et_username = 2131362591;

    /**
     * The exo_ names from exo_ad_overlay to exo_fullscreen fill 19 consecutive values, 2131362609
     * to 2131362627.
     */
    public static int exo_ad_overlay = 2131362609;

    public static int exo_artwork = 2131362610;

    public static int exo_audio_track = 2131362611;

    public static int exo_basic_controls = 2131362612;

    public static int exo_bottom_bar = 2131362613;

    public static int exo_buffering = 2131362614;

    public static int exo_center_controls = 2131362615;

    public static int exo_check = 2131362616;

    public static int exo_content_frame = 2131362617;

    public static int exo_controller = 2131362618;

    public static int exo_controller_placeholder = 2131362619;

    public static int exo_controls_background = 2131362620;

    public static int exo_duration = 2131362621;

    public static int exo_error_message = 2131362622;

    public static int exo_extra_controls = 2131362623;

    public static int exo_extra_controls_scroll_view = 2131362624;

    public static int exo_ffwd = 2131362625;

    public static int exo_ffwd_with_amount = 2131362626;

    public static int exo_fullscreen = 2131362627;

    /**
     * exo_icon resumes at 2131362630, so 2131362628 and 2131362629 belong to no field. The run
     * from exo_icon to exo_vr is 31 consecutive values up to 2131362660. A range test from
     * exo_ad_overlay to exo_vr therefore spans 52 numbers but only 50 fields.
     */
    public static int exo_icon = 2131362630;

    public static int exo_image = 2131362631;

    public static int exo_main_text = 2131362632;

    public static int exo_minimal_controls = 2131362633;

    public static int exo_minimal_fullscreen = 2131362634;

    public static int exo_next = 2131362635;

    public static int exo_overflow_hide = 2131362636;

    public static int exo_overflow_show = 2131362637;

    public static int exo_overlay = 2131362638;

    public static int exo_pause = 2131362639;

    /**
     * exo_pause (2131362639), exo_play (2131362640) and exo_play_pause (2131362641) are three
     * separate values. Matching exo_play does not also match the combined name.
     */
    public static int exo_play = 2131362640;

    public static int exo_play_pause = 2131362641;

    public static int exo_playback_speed = 2131362642;

    public static int exo_position = 2131362643;

    public static int exo_prev = 2131362644;

    public static int exo_progress = 2131362645;

    public static int exo_progress_placeholder = 2131362646;

    public static int exo_repeat_toggle = 2131362647;

    public static int exo_rew = 2131362648;

    public static int exo_rew_with_amount = 2131362649;

    public static int exo_settings = 2131362650;

    public static int exo_settings_listview = 2131362651;

    public static int exo_shuffle = 2131362652;

    public static int exo_shutter = 2131362653;

    public static int exo_sub_text = 2131362654;

    /**
     * exo_subtitle (2131362655) and exo_subtitles (2131362656) differ by one trailing letter and
     * by one in value. Using one in place of the other quietly selects a different number.
     */
    public static int exo_subtitle = 2131362655;

    public static int exo_subtitles = 2131362656;

    public static int exo_text = 2131362657;

    public static int exo_time = 2131362658;

    public static int exo_track_selection_view = 2131362659;

    public static int exo_vr = 2131362660;

    public static int expand_activities_button = 2131362661;

    public static int expanded_menu = 2131362663;

    public static int fade = 2131362672;

    public static int fill = 2131362677;

    public static int filled = 2131362683;

    /**
     * fit through fitStart take 2131362701 to 2131362704. fitXY is at 2131362706, so 2131362705 is
     * unused inside this group.
     */
    public static int fit = 2131362701;

    public static int fitCenter = 2131362702;

    public static int fitEnd = 2131362703;

    public static int fitStart = 2131362704;

    public static int fitXY = 2131362706;

    /**
     * fixed, fixed_height and fixed_width take 2131362707 to 2131362709. The bare name sorts first
     * as a prefix.
     */
    public static int fixed = 2131362707;

    public static int fixed_height = 2131362708;

    public static int fixed_width = 2131362709;

    public static int flex_end = 2131362712;

    public static int flex_start = 2131362713;

    public static int flip = 2131362714;

    public static int floating = 2131362717;

    public static int followButton = 2131362719;

    public static int followed = 2131362721;

    public static int forever = 2131362722;

    public static int fragmentContainer = 2131362723;

    public static int fragment_container_view_tag = 2131362725;

    public static int frame = 2131362726;

    public static int frame_container = 2131362730;

    public static int frost = 2131362735;

    public static int fullscreen_header = 2131362737;

    public static int ghost_view = 2131362754;

    public static int ghost_view_holder = 2131362755;

    public static int glide_custom_view_target_tag = 2131362758;

    /**
     * gone (2131362761), invisible (2131362894) and visible (2131364494) are unrelated numbers
     * scattered by spelling. Nothing in their values orders or groups them.
     */
    public static int gone = 2131362761;

    public static int group_divider = 2131362772;

    public static int guide1 = 2131362779;

    public static int hardware = 2131362783;

    public static int header = 2131362785;

    public static int header_title = 2131362786;

    public static int hidden = 2131362791;

    public static int hide_graphics_layer_in_inspector_tag = 2131362792;

    public static int hide_ime_id = 2131362793;

    public static int hide_in_inspector_tag = 2131362794;

    public static int home = 2131362804;

    public static int honorRequest = 2131362813;

    /**
     * horizontal1 (2131362816) and horizontal2 (2131362817) come before horizontal_only
     * (2131362824) because digits sort below '_'.
     */
    public static int horizontal1 = 2131362816;

    public static int horizontal2 = 2131362817;

    public static int horizontal_only = 2131362824;

    public static int hourView = 2131362827;

    public static int ic_filter = 2131362830;

    public static int icon = 2131362837;

    public static int icon_group = 2131362840;

    public static int ignore = 2131362846;

    public static int ignoreRequest = 2131362847;

    public static int image = 2131362848;

    public static int image_close = 2131362853;

    public static int image_error_tip = 2131362855;

    public static int immediateStop = 2131362871;

    public static int included = 2131362873;

    public static int indeterminate = 2131362875;

    public static int infinitySymbol = 2131362876;

    public static int info = 2131362877;

    public static int inspection_slot_table_set = 2131362888;

    public static int invisible = 2131362894;

    public static int inward = 2131362897;

    public static int italic = 2131362900;

    /**
     * The item_ names are not contiguous: 2131362902, 2131362903, 2131362909, 2131362910 and
     * 2131362913. item_touch_helper_previous_elevation (2131362911) falls inside that span, so a
     * range test over item_ values would also accept it.
     */
    public static int item_address = 2131362902;

    public static int item_area = 2131362903;

    public static int item_phone_no = 2131362909;

    public static int item_remark = 2131362910;

    public static int item_touch_helper_previous_elevation = 2131362911;

    public static int item_user_name = 2131362913;

    /**
     * The iv_ names run from 2131362932 to 2131363011 with many unused numbers between them. Their
     * order here is only alphabetical.
     */
    public static int iv_arrow = 2131362932;

    public static int iv_close = 2131362945;

    public static int iv_cover = 2131362949;

    public static int iv_detail = 2131362953;

    public static int iv_download = 2131362955;

    public static int iv_eye = 2131362958;

    public static int iv_history = 2131362963;

    public static int iv_overlay = 2131362972;

    public static int iv_right_arrow = 2131362982;

    public static int iv_stroke = 2131362985;

    public static int iv_wallpaper = 2131363010;

    public static int iv_wallpaper_line = 2131363011;

    public static int jumpToEnd = 2131363023;

    public static int jumpToStart = 2131363024;

    public static int labeled = 2131363026;

    public static int large = 2131363028;

    public static int layout = 2131363036;

    public static int layout_close = 2131363047;

    public static int layout_container = 2131363053;

    /**
     * left (2131363113) comes 60 above layout_container (2131363053), one of the wider gaps in the
     * table. leftToRight follows at 2131363117.
     */
    public static int left = 2131363113;

    public static int leftToRight = 2131363117;

    public static int legacy = 2131363119;

    public static int line1 = 2131363145;

    public static int line3 = 2131363147;

    public static int linear = 2131363154;

    public static int linkText = 2131363157;

    public static int listMode = 2131363160;

    public static int list_item = 2131363162;

    public static int ll_bottom = 2131363165;

    public static int ll_delivery_container = 2131363172;

    public static int ll_detail_container = 2131363173;

    public static int ll_load_more_container = 2131363176;

    public static int ll_view_more = 2131363191;

    public static int loadingIcon = 2131363195;

    public static int logo = 2131363210;

    public static int lottie_layer_name = 2131363214;

    public static int lucky_draw_lottie_whats_new = 2131363219;

    public static int lucky_draw_toolbar = 2131363220;

    public static int lucky_draw_tooltip = 2131363221;

    public static int m3_side_sheet = 2131363222;

    public static int marquee = 2131363237;

    public static int masked = 2131363239;

    public static int match_constraint = 2131363240;

    /**
     * match_constraint and match_parent (2131363240, 2131363241) lead into the material_ fields,
     * which fill 2131363242 to 2131363261 without a gap. matrix follows at 2131363262, so 23
     * fields share one unbroken stretch.
     */
    public static int match_parent = 2131363241;

    public static int material_clock_display = 2131363242;

    public static int material_clock_display_and_toggle = 2131363243;

    public static int material_clock_face = 2131363244;

    public static int material_clock_hand = 2131363245;

    public static int material_clock_level = 2131363246;

    public static int material_clock_period_am_button = 2131363247;

    public static int material_clock_period_pm_button = 2131363248;

    public static int material_clock_period_toggle = 2131363249;

    public static int material_hour_text_input = 2131363250;

    public static int material_hour_tv = 2131363251;

    public static int material_label = 2131363252;

    public static int material_minute_text_input = 2131363253;

    public static int material_minute_tv = 2131363254;

    public static int material_textinput_timepicker = 2131363255;

    public static int material_timepicker_cancel_button = 2131363256;

    public static int material_timepicker_container = 2131363257;

    public static int material_timepicker_mode_button = 2131363258;

    public static int material_timepicker_ok_button = 2131363259;

    public static int material_timepicker_view = 2131363260;

    public static int material_value_index = 2131363261;

    public static int matrix = 2131363262;

    public static int message = 2131363272;

    public static int message_input_title = 2131363275;

    public static int middle = 2131363276;

    public static int mini = 2131363282;

    public static int minuteView = 2131363283;

    public static int modelName = 2131363289;

    public static int month_grid = 2131363295;

    public static int month_navigation_bar = 2131363296;

    public static int month_navigation_fragment_toggle = 2131363297;

    public static int month_navigation_next = 2131363298;

    public static int month_navigation_previous = 2131363299;

    public static int month_title = 2131363300;

    /**
     * motion_base (2131363303) directly precedes the mtrl_ names, which occupy 2131363304 to
     * 2131363325 consecutively. multiply follows at 2131363326.
     */
    public static int motion_base = 2131363303;

    public static int mtrl_calendar_day_selector_frame = 2131363304;

    public static int mtrl_calendar_days_of_week = 2131363305;

    public static int mtrl_calendar_frame = 2131363306;

    public static int mtrl_calendar_main_pane = 2131363307;

    public static int mtrl_calendar_months = 2131363308;

    public static int mtrl_calendar_selection_frame = 2131363309;

    public static int mtrl_calendar_text_input_frame = 2131363310;

    public static int mtrl_calendar_year_selector_frame = 2131363311;

    public static int mtrl_card_checked_layer_id = 2131363312;

    public static int mtrl_child_content_container = 2131363313;

    public static int mtrl_internal_children_alpha_tag = 2131363314;

    public static int mtrl_motion_snapshot_view = 2131363315;

    public static int mtrl_picker_fullscreen = 2131363316;

    public static int mtrl_picker_header = 2131363317;

    public static int mtrl_picker_header_selection_text = 2131363318;

    public static int mtrl_picker_header_title_and_selection = 2131363319;

    public static int mtrl_picker_header_toggle = 2131363320;

    public static int mtrl_picker_text_input_date = 2131363321;

    public static int mtrl_picker_text_input_range_end = 2131363322;

    public static int mtrl_picker_text_input_range_start = 2131363323;

    public static int mtrl_picker_title_text = 2131363324;

    public static int mtrl_view_tag_bottom_padding = 2131363325;

    public static int multiply = 2131363326;

    public static int nav_controller_view_tag = 2131363351;

    public static int nav_host_fragment_container = 2131363363;

    /**
     * The eight navigation_bar_item_ fields fill 2131363376 to 2131363383.
     * navigation_header_container and navigation_menu_subheader_label continue at 2131363384 and
     * 2131363385, so a prefix range must stop at the small-label value.
     */
    public static int navigation_bar_item_active_indicator_view = 2131363376;

    public static int navigation_bar_item_content_container = 2131363377;

    public static int navigation_bar_item_icon_container = 2131363378;

    public static int navigation_bar_item_icon_view = 2131363379;

    public static int navigation_bar_item_inner_content_container = 2131363380;

    public static int navigation_bar_item_labels_group = 2131363381;

    public static int navigation_bar_item_large_label_view = 2131363382;

    public static int navigation_bar_item_small_label_view = 2131363383;

    public static int navigation_header_container = 2131363384;

    public static int navigation_menu_subheader_label = 2131363385;

    /**
     * never, neverCompleteToEnd and neverCompleteToStart are 2131363387 to 2131363389.
     * neverShowNextTimeCheckBox follows at 2131363393, after a gap of three.
     */
    public static int never = 2131363387;

    public static int neverCompleteToEnd = 2131363388;

    public static int neverCompleteToStart = 2131363389;

    public static int neverShowNextTimeCheckBox = 2131363393;

    public static int noState = 2131363399;

    public static int none = 2131363402;

    public static int normal = 2131363403;

    public static int north = 2131363404;

    public static int notification_background = 2131363410;

    public static int notification_main_column = 2131363411;

    public static int notification_main_column_container = 2131363412;

    public static int nowrap = 2131363414;

    /**
     * off (2131363417) and on (2131363420) are independent values. Neither is derived from the
     * other.
     */
    public static int off = 2131363417;

    public static int on = 2131363420;

    /**
     * The open_search_ fields form one run of 17 consecutive values, 2131363429 to 2131363445.
     */
    public static int open_search_bar_placeholder_text_view = 2131363429;

    public static int open_search_bar_text_view = 2131363430;

    public static int open_search_bar_text_view_container = 2131363431;

    public static int open_search_view_background = 2131363432;

    public static int open_search_view_clear_button = 2131363433;

    public static int open_search_view_content_container = 2131363434;

    public static int open_search_view_divider = 2131363435;

    public static int open_search_view_dummy_toolbar = 2131363436;

    public static int open_search_view_edit_text = 2131363437;

    public static int open_search_view_header_container = 2131363438;

    public static int open_search_view_root = 2131363439;

    public static int open_search_view_scrim = 2131363440;

    public static int open_search_view_search_prefix = 2131363441;

    public static int open_search_view_status_bar_spacer = 2131363442;

    public static int open_search_view_text_container = 2131363443;

    public static int open_search_view_toolbar = 2131363444;

    public static int open_search_view_toolbar_container = 2131363445;

    public static int outline = 2131363464;

    public static int outward = 2131363465;

    public static int overshoot = 2131363470;

    public static int packed = 2131363472;

    public static int parallax = 2131363476;

    /**
     * parent, parentPanel, parentRelative and parent_matrix take 2131363477 to 2131363480. Here
     * 'P' and 'R' sort before '_'.
     */
    public static int parent = 2131363477;

    public static int parentPanel = 2131363478;

    public static int parentRelative = 2131363479;

    public static int parent_matrix = 2131363480;

    public static int password_toggle = 2131363482;

    public static int path = 2131363483;

    public static int pathRelative = 2131363484;

    public static int percent = 2131363490;

    public static int phone_edittext = 2131363497;

    public static int phone_toolbar = 2131363498;

    public static int picker = 2131363501;

    public static int pin = 2131363503;

    public static int position = 2131363518;

    public static int postLayout = 2131363520;

    public static int pressed = 2131363522;

    public static int prize_header = 2131363530;

    public static int prize_info = 2131363531;

    public static int progress_circular = 2131363549;

    public static int progress_horizontal = 2131363550;

    public static int provinceView = 2131363551;

    public static int radio = 2131363578;

    public static int ratingBar = 2131363594;

    public static int rectangles = 2131363629;

    public static int recycler_view = 2131363633;

    public static int refresh_description = 2131363637;

    public static int refresh_icon = 2131363638;

    public static int refresh_layout = 2131363639;

    public static int remark_input = 2131363649;

    public static int report_drawn = 2131363653;

    public static int restart = 2131363658;

    public static int retreat = 2131363662;

    public static int reverse = 2131363663;

    public static int reverseSawtooth = 2131363664;

    /**
     * right (2131363667) and rightToLeft (2131363674) mirror left and leftToRight only in name.
     * Their values are 554 and 557 above those fields.
     */
    public static int right = 2131363667;

    public static int rightToLeft = 2131363674;

    public static int right_icon = 2131363677;

    public static int right_side = 2131363678;

    public static int rl_load_more = 2131363692;

    public static int rl_timeslot_setting = 2131363722;

    public static int rounded = 2131363738;

    public static int row = 2131363739;

    public static int row_index_key = 2131363741;

    public static int row_reverse = 2131363742;

    public static int save_non_transition_alpha = 2131363770;

    public static int save_overlay_view = 2131363771;

    public static int sawtooth = 2131363772;

    public static int scale = 2131363773;

    public static int screen = 2131363781;

    /**
     * scrollView (2131363788) and scrollview (2131363793) differ only in the case of one letter.
     * They are distinct fields with values 5 apart, and scrollable (2131363792) sorts between
     * them.
     */
    public static int scrollIndicatorDown = 2131363785;

    public static int scrollIndicatorUp = 2131363786;

    public static int scrollView = 2131363788;

    public static int scrollable = 2131363792;

    public static int scrollview = 2131363793;

    /**
     * The search_ fields span 2131363795 to 2131363807. 2131363797, 2131363798 and 2131363802 are
     * unused inside that span.
     */
    public static int search_badge = 2131363795;

    public static int search_bar = 2131363796;

    public static int search_button = 2131363799;

    public static int search_close_btn = 2131363800;

    public static int search_edit_frame = 2131363801;

    public static int search_go_btn = 2131363803;

    public static int search_mag_icon = 2131363804;

    public static int search_plate = 2131363805;

    public static int search_src_text = 2131363806;

    public static int search_voice_btn = 2131363807;

    public static int secondaryName = 2131363808;

    public static int select_dialog_listview = 2131363817;

    public static int selected = 2131363819;

    public static int selection_type = 2131363821;

    /**
     * sharedValueSet and sharedValueUnset are adjacent, at 2131363863 and 2131363864. That is 42
     * above selection_type.
     */
    public static int sharedValueSet = 2131363863;

    public static int sharedValueUnset = 2131363864;

    public static int shortcut = 2131363867;

    public static int sin = 2131363873;

    public static int skipped = 2131363881;

    public static int slide = 2131363882;

    public static int sliding_pane_detail_container = 2131363889;

    public static int sliding_pane_layout = 2131363890;

    public static int small = 2131363891;

    public static int snackbar_action = 2131363893;

    public static int snackbar_text = 2131363894;

    public static int software = 2131363897;

    public static int south = 2131363898;

    public static int space = 2131363899;

    /**
     * space is 2131363899, while space_around, space_between and space_evenly take 2131363903 to
     * 2131363905. Three unused numbers sit between the bare name and its variants.
     */
    public static int space_around = 2131363903;

    public static int space_between = 2131363904;

    public static int space_evenly = 2131363905;

    public static int spacer = 2131363906;

    public static int special_effects_controller_view_tag = 2131363910;

    public static int spherical_gl_surface_view = 2131363914;

    public static int spline = 2131363915;

    public static int split_action_bar = 2131363916;

    public static int spread = 2131363917;

    public static int spread_inside = 2131363918;

    public static int spring = 2131363919;

    public static int square = 2131363920;

    /**
     * src_atop, src_in and src_over take 2131363921 to 2131363923 in alphabetical order.
     */
    public static int src_atop = 2131363921;

    public static int src_in = 2131363922;

    public static int src_over = 2131363923;

    public static int standard = 2131363925;

    /**
     * start (2131363926) and startHorizontal (2131363927) are followed by startToEnd (2131363929)
     * and startVertical (2131363930). start_center (2131363932) comes after them because '_' sorts
     * above the uppercase letters.
     */
    public static int start = 2131363926;

    public static int startHorizontal = 2131363927;

    public static int startToEnd = 2131363929;

    public static int startVertical = 2131363930;

    public static int start_center = 2131363932;

    public static int staticLayout = 2131363939;

    public static int staticPostLayout = 2131363940;

    /**
     * status is 2131363941, but the camel-case status names start at 2131363946. status_view lands
     * at 2131363952, so these do not form one block.
     */
    public static int status = 2131363941;

    public static int statusDot = 2131363946;

    public static int statusImg = 2131363947;

    public static int statusLayout = 2131363948;

    public static int statusSubLine = 2131363949;

    public static int statusText = 2131363950;

    public static int status_view = 2131363952;

    public static int stop = 2131363960;

    public static int street_toolbar = 2131363966;

    public static int stretch = 2131363967;

    public static int submenuarrow = 2131363970;

    public static int submit_area = 2131363974;

    public static int surface_view = 2131363987;

    public static int tabMode = 2131363999;

    public static int tab_layout = 2131364000;

    /**
     * tag is 2131364003, and the 15 tag_ fields spread over 2131364004 to 2131364019. 2131364009
     * is left unused between tag_compat_insets_dispatch and tag_on_apply_window_listener.
     */
    public static int tag = 2131364003;

    public static int tag_accessibility_actions = 2131364004;

    public static int tag_accessibility_clickable_spans = 2131364005;

    public static int tag_accessibility_heading = 2131364006;

    public static int tag_accessibility_pane_title = 2131364007;

    public static int tag_compat_insets_dispatch = 2131364008;

    public static int tag_on_apply_window_listener = 2131364010;

    public static int tag_on_receive_content_listener = 2131364011;

    public static int tag_on_receive_content_mime_types = 2131364012;

    public static int tag_screen_reader_focusable = 2131364013;

    public static int tag_state_description = 2131364014;

    public static int tag_system_bar_state_monitor = 2131364015;

    public static int tag_transition_group = 2131364016;

    public static int tag_unhandled_key_event_manager = 2131364017;

    public static int tag_unhandled_key_listeners = 2131364018;

    public static int tag_window_insets_animation_callback = 2131364019;

    /**
     * text is 2131364035 and text2 is 2131364037, leaving 2131364036 unused. text2 also sorts
     * before textSpacerNoButtons, because digits come before uppercase letters.
     */
    public static int text = 2131364035;

    public static int text2 = 2131364037;

    public static int textSpacerNoButtons = 2131364043;

    public static int textSpacerNoTitle = 2131364044;

    public static int text_content = 2131364049;

    public static int text_content_default = 2131364050;

    public static int text_content_selected = 2131364051;

    public static int text_input_end_icon = 2131364055;

    public static int text_input_error_icon = 2131364056;

    public static int text_input_start_icon = 2131364057;

    public static int text_item = 2131364058;

    public static int text_title = 2131364061;

    /**
     * The six textinput_ fields are consecutive from 2131364066 to 2131364071, and texture_view
     * follows at 2131364072.
     */
    public static int textinput_counter = 2131364066;

    public static int textinput_error = 2131364067;

    public static int textinput_helper_text = 2131364068;

    public static int textinput_placeholder = 2131364069;

    public static int textinput_prefix_text = 2131364070;

    public static int textinput_suffix_text = 2131364071;

    public static int texture_view = 2131364072;

    public static int time = 2131364078;

    public static int time_layout = 2131364080;

    /**
     * title, titleBlur and titleDividerNoCustom take 2131364090 to 2131364092, and title_template
     * is 2131364095. Other title-like names elsewhere hold unrelated values, such as text_title at
     * 2131364061 and header_title at 2131362786.
     */
    public static int title = 2131364090;

    public static int titleBlur = 2131364091;

    public static int titleDividerNoCustom = 2131364092;

    public static int title_template = 2131364095;

    public static int toggleButton = 2131364101;

    public static int toolbar = 2131364105;

    public static int toolbar_container = 2131364114;

    public static int top = 2131364117;

    public static int topPanel = 2131364119;

    public static int top_center = 2131364122;

    public static int touch_outside = 2131364127;

    /**
     * The eight transition_ fields are consecutive from 2131364130 to 2131364137, and triangle
     * follows at 2131364138.
     */
    public static int transition_clip = 2131364130;

    public static int transition_current_scene = 2131364131;

    public static int transition_image_transform = 2131364132;

    public static int transition_layout_save = 2131364133;

    public static int transition_pause_alpha = 2131364134;

    public static int transition_position = 2131364135;

    public static int transition_scene_layoutid_cache = 2131364136;

    public static int transition_transform = 2131364137;

    public static int triangle = 2131364138;

    /**
     * tvTitle (2131364161) and tv_title (2131364311) differ only in camel case versus underscore.
     * Their values are 150 apart.
     */
    public static int tvTitle = 2131364161;

    public static int tv_all_count = 2131364171;

    public static int tv_bottom_desc = 2131364182;

    public static int tv_count = 2131364200;

    public static int tv_create_time = 2131364201;

    public static int tv_date = 2131364206;

    public static int tv_delivery_prize_desc = 2131364210;

    public static int tv_delivery_prize_desc_title = 2131364211;

    public static int tv_delivery_title = 2131364212;

    public static int tv_delivery_type = 2131364213;

    public static int tv_item_key_name = 2131364246;

    public static int tv_name = 2131364256;

    public static int tv_phone_format_tip = 2131364269;

    /**
     * tv_time_end, tv_time_end_title, tv_time_start and tv_time_start_title take 2131364306 to
     * 2131364309. Each title name sits one above its partner.
     */
    public static int tv_time_end = 2131364306;

    public static int tv_time_end_title = 2131364307;

    public static int tv_time_start = 2131364308;

    public static int tv_time_start_title = 2131364309;

    public static int tv_title = 2131364311;

    public static int tv_toolbar = 2131364313;

    public static int tv_update_time = 2131364321;

    public static int tv_value_name = 2131364327;

    public static int tv_wallpaper_desc = 2131364341;

    public static int tv_wallpaper_title = 2131364342;

    public static int tv_words_number = 2131364343;

    /**
     * unchecked is 2131364375, 32 above tv_words_number (2131364343). The numbers in that gap
     * belong to no field.
     */
    public static int unchecked = 2131364375;

    public static int unfollowed = 2131364377;

    public static int uniform = 2131364378;

    public static int unlabeled = 2131364381;

    public static int up = 2131364382;

    public static int username_toolbar = 2131364386;

    public static int v_bottom_line = 2131364388;

    public static int v_left_line = 2131364389;

    public static int v_right_line = 2131364392;

    public static int vertical_only = 2131364429;

    public static int video_decoder_gl_surface_view = 2131364440;

    public static int view_divider = 2131364464;

    public static int view_offset_helper = 2131364468;

    public static int view_transition = 2131364478;

    /**
     * view_transition (2131364478) leads into the five view_tree_ fields at 2131364479 to
     * 2131364483.
     */
    public static int view_tree_disjoint_parent = 2131364479;

    public static int view_tree_lifecycle_owner = 2131364480;

    public static int view_tree_on_back_pressed_dispatcher_owner = 2131364481;

    public static int view_tree_saved_state_registry_owner = 2131364482;

    public static int view_tree_view_model_store_owner = 2131364483;

    public static int visible = 2131364494;

    public static int visible_removing_fragment_view_tag = 2131364495;

    public static int wallpaper_toolbar = 2131364517;

    public static int webView = 2131364518;

    public static int west = 2131364528;

    public static int when_playing = 2131364531;

    public static int whispers_icon = 2131364534;

    public static int with_icon = 2131364537;

    public static int withinBounds = 2131364538;

    /**
     * wrap, wrap_content, wrap_content_constrained and wrap_reverse take 2131364541 to 2131364544.
     * wrapped_composition_tag follows at 2131364545, since 'p' sorts above '_'.
     */
    public static int wrap = 2131364541;

    public static int wrap_content = 2131364542;

    public static int wrap_content_constrained = 2131364543;

    public static int wrap_reverse = 2131364544;

    public static int wrapped_composition_tag = 2131364545;

    public static int x_left = 2131364550;

    public static int x_right = 2131364551;

    /**
     * zoom holds the largest value, 2131364555, so every value lies within 2761 of BOTTOM_END. The
     * headroom to Integer.MAX_VALUE here is 16119092. Because no field is volatile or final, a
     * write to any of them from one thread is not guaranteed to be seen by another without
     * separate synchronization.
     */
    public static int zoom = 2131364555;
}
