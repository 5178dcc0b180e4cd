/*
 * Holds a table of Android ID resource values as public static int fields, each marked @IdRes so
 * that lint can check that these numbers are passed only where an ID resource is expected. No code
 * here reads or writes them; callers reach a field through the class name, and every reader shares
 * the one static slot. The values rise strictly from the first field to the last, and the names
 * follow ordinal character order, so no two fields hold the same number. The fields are not final,
 * so they are not compile-time constants: javac reads them at run time instead of inlining them
 * into callers, and they cannot serve as switch case labels.
 */
package unnamed;

import androidx.annotation.IdRes;

/**
 * Declared abstract, so it cannot be created with new. With no constructor written, the implicit
 * one serves only subclasses. Every member is static, so there is no instance state, and a read
 * through a subclass name reaches the same storage as a read through ResourceIds4.
 */
public abstract class ResourceIds4 {
    @IdRes
    public static int BOTTOM_END = 2131361794;
    /**
     * BOTTOM_END and BOTTOM_START differ by one, 2131361794 and 2131361795, because END sorts
     * before START. The next field, NO_DEBUG, jumps to 2131361807, so adjacent declarations do not
     * imply adjacent values.
     */
    @IdRes
    public static int BOTTOM_START = 2131361795;
    @IdRes
    public static int NO_DEBUG = 2131361807;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS form a run of three adjacent values, 2131361811 to
     * 2131361813. They are ordered by the text after SHOW_: A comes before PA, which comes before
     * PR.
     */
    @IdRes
    public static int SHOW_ALL = 2131361811;
    @IdRes
    public static int SHOW_PATH = 2131361812;
    @IdRes
    public static int SHOW_PROGRESS = 2131361813;
    /**
     * TOP_END at 2131361815 and TOP_START at 2131361816 close the upper-case names. In ordinal
     * order every capital (65 to 90) precedes every lower-case letter (97 to 122), so all the
     * upper-case names come first.
     */
    @IdRes
    public static int TOP_END = 2131361815;
    @IdRes
    public static int TOP_START = 2131361816;
    /**
     * The first lower-case name takes 2131361819, three above TOP_START. From here on, values keep
     * rising with the names, so a field's position in the listing matches its numeric rank.
     */
    @IdRes
    public static int accelerate = 2131361819;
    @IdRes
    public static int accessibility_action_clickable_span = 2131361821;
    /**
     * Begins 32 fields whose suffixes, 0 to 31, are ordered as text and not as numbers. _0 is
     * 2131361822 and _1 is 2131361823, then _10 through _19 take 2131361824 to 2131361833. Index 2
     * therefore does not equal _0 plus 2 (2131361824 is _10); _2 sits at 2131361834.
     */
    @IdRes
    public static int accessibility_custom_action_0 = 2131361822;
    @IdRes
    public static int accessibility_custom_action_1 = 2131361823;
    @IdRes
    public static int accessibility_custom_action_10 = 2131361824;
    @IdRes
    public static int accessibility_custom_action_11 = 2131361825;
    @IdRes
    public static int accessibility_custom_action_12 = 2131361826;
    @IdRes
    public static int accessibility_custom_action_13 = 2131361827;
    @IdRes
    public static int accessibility_custom_action_14 = 2131361828;
    @IdRes
    public static int accessibility_custom_action_15 = 2131361829;
    @IdRes
    public static int accessibility_custom_action_16 = 2131361830;
    @IdRes
    public static int accessibility_custom_action_17 = 2131361831;
    @IdRes
    public static int accessibility_custom_action_18 = 2131361832;
    @IdRes
    public static int accessibility_custom_action_19 = 2131361833;
    /**
     * _2 at 2131361834 is followed by _20 through _29 at 2131361835 to 2131361844. Only then do _3
     * and the remaining single-digit suffixes appear.
     */
    @IdRes
    public static int accessibility_custom_action_2 = 2131361834;
    @IdRes
    public static int accessibility_custom_action_20 = 2131361835;
    @IdRes
    public static int accessibility_custom_action_21 = 2131361836;
    @IdRes
    public static int accessibility_custom_action_22 = 2131361837;
    @IdRes
    public static int accessibility_custom_action_23 = 2131361838;
    @IdRes
    public static int accessibility_custom_action_24 = 2131361839;
    @IdRes
    public static int accessibility_custom_action_25 = 2131361840;
    @IdRes
    public static int accessibility_custom_action_26 = 2131361841;
    @IdRes
    public static int accessibility_custom_action_27 = 2131361842;
    @IdRes
    public static int accessibility_custom_action_28 = 2131361843;
    @IdRes
    public static int accessibility_custom_action_29 = 2131361844;
    /**
     * _3 at 2131361845 is followed by _30 and _31 at 2131361846 and 2131361847. _4 to _9 then run
     * from 2131361848 to 2131361853, so the whole group spans exactly 32 adjacent values with no
     * gap.
     */
    @IdRes
    public static int accessibility_custom_action_3 = 2131361845;
    @IdRes
    public static int accessibility_custom_action_30 = 2131361846;
    @IdRes
    public static int accessibility_custom_action_31 = 2131361847;
    @IdRes
    public static int accessibility_custom_action_4 = 2131361848;
    @IdRes
    public static int accessibility_custom_action_5 = 2131361849;
    @IdRes
    public static int accessibility_custom_action_6 = 2131361850;
    @IdRes
    public static int accessibility_custom_action_7 = 2131361851;
    @IdRes
    public static int accessibility_custom_action_8 = 2131361852;
    @IdRes
    public static int accessibility_custom_action_9 = 2131361853;
    /**
     * action0, actionDown, actionDownUp and actionUp take 2131361856 to 2131361859 in a row. The
     * digit 0 (48) sorts before any capital, and actionDown precedes actionDownUp because a name
     * that is a prefix of another sorts first.
     */
    @IdRes
    public static int action0 = 2131361856;
    @IdRes
    public static int actionDown = 2131361857;
    @IdRes
    public static int actionDownUp = 2131361858;
    @IdRes
    public static int actionUp = 2131361859;
    /**
     * action_bar follows actionUp because the underscore (95) sorts after every capital letter.
     * The seven action_bar names then run without a gap from 2131361864 to 2131361870.
     */
    @IdRes
    public static int action_bar = 2131361864;
    @IdRes
    public static int action_bar_activity_content = 2131361865;
    @IdRes
    public static int action_bar_container = 2131361866;
    @IdRes
    public static int action_bar_root = 2131361867;
    @IdRes
    public static int action_bar_spinner = 2131361868;
    @IdRes
    public static int action_bar_subtitle = 2131361869;
    @IdRes
    public static int action_bar_title = 2131361870;
    /**
     * Sits at 2131361888, 18 above action_bar_title's 2131361870; the listing does not fill every
     * integer between its neighbours.
     */
    @IdRes
    public static int action_container = 2131361888;
    @IdRes
    public static int action_context_bar = 2131361889;
    @IdRes
    public static int action_divider = 2131361891;
    @IdRes
    public static int action_image = 2131361912;
    @IdRes
    public static int action_menu_divider = 2131361918;
    @IdRes
    public static int action_menu_presenter = 2131361919;
    @IdRes
    public static int action_mode_bar = 2131361920;
    @IdRes
    public static int action_mode_bar_stub = 2131361921;
    @IdRes
    public static int action_mode_close_button = 2131361922;
    @IdRes
    public static int action_text = 2131361950;
    @IdRes
    public static int actions = 2131361960;
    @IdRes
    public static int activity_chooser_view_content = 2131361963;
    @IdRes
    public static int add = 2131361964;
    /**
     * address at 2131361969 and addressTitle at 2131361974 show the prefix rule again: the shorter
     * name comes first, and the gap between them is five.
     */
    @IdRes
    public static int address = 2131361969;
    @IdRes
    public static int addressTitle = 2131361974;
    @IdRes
    public static int advance = 2131361981;
    @IdRes
    public static int alertTitle = 2131361990;
    @IdRes
    public static int aligned = 2131361991;
    @IdRes
    public static int allStates = 2131361994;
    @IdRes
    public static int always = 2131361996;
    @IdRes
    public static int amu_text = 2131362000;
    @IdRes
    public static int androidx_compose_ui_view_composition_context = 2131362001;
    @IdRes
    public static int animateToEnd = 2131362003;
    @IdRes
    public static int animateToStart = 2131362004;
    @IdRes
    public static int antiClockwise = 2131362007;
    @IdRes
    public static int anticipate = 2131362008;
    @IdRes
    public static int arc = 2131362016;
    @IdRes
    public static int arrow = 2131362019;
    @IdRes
    public static int asConfigured = 2131362020;
    @IdRes
    public static int async = 2131362021;
    /**
     * auto, autoComplete, autoCompleteToEnd, autoCompleteToStart, autoHide and autoLimit occupy
     * six adjacent values, 2131362024 to 2131362029. autoComplete precedes its longer forms as a
     * prefix.
     */
    @IdRes
    public static int auto = 2131362024;
    @IdRes
    public static int autoComplete = 2131362025;
    @IdRes
    public static int autoCompleteToEnd = 2131362026;
    @IdRes
    public static int autoCompleteToStart = 2131362027;
    @IdRes
    public static int autoHide = 2131362028;
    @IdRes
    public static int autoLimit = 2131362029;
    @IdRes
    public static int automatic = 2131362032;
    @IdRes
    public static int availableSpace = 2131362033;
    @IdRes
    public static int baseline = 2131362051;
    @IdRes
    public static int bestChoice = 2131362059;
    /**
     * blackBadge, blackBadgeLayout, blocking and blur take 2131362078 to 2131362081 in a row.
     * blur_back follows at 2131362085, after blur, because a shorter prefix sorts first.
     */
    @IdRes
    public static int blackBadge = 2131362078;
    @IdRes
    public static int blackBadgeLayout = 2131362079;
    @IdRes
    public static int blocking = 2131362080;
    @IdRes
    public static int blur = 2131362081;
    @IdRes
    public static int blur_back = 2131362085;
    @IdRes
    public static int bottom = 2131362096;
    @IdRes
    public static int bottomBtn = 2131362098;
    @IdRes
    public static int bounce = 2131362117;
    @IdRes
    public static int bullet = 2131362167;
    @IdRes
    public static int buttonPanel = 2131362171;
    @IdRes
    public static int button_category = 2131362180;
    @IdRes
    public static int button_reload = 2131362199;
    @IdRes
    public static int cancelBtn = 2131362225;
    @IdRes
    public static int cancel_action = 2131362226;
    @IdRes
    public static int cancel_button = 2131362228;
    @IdRes
    public static int carryVelocity = 2131362238;
    /**
     * center, centerCrop and centerInside hold 2131362255, 2131362256 and 2131362257. C (67) sorts
     * before I (73), which fixes the order of the two longer names.
     */
    @IdRes
    public static int center = 2131362255;
    @IdRes
    public static int centerCrop = 2131362256;
    @IdRes
    public static int centerInside = 2131362257;
    @IdRes
    public static int chain = 2131362260;
    @IdRes
    public static int checkbox = 2131362297;
    @IdRes
    public static int checked = 2131362299;
    @IdRes
    public static int chronometer = 2131362302;
    @IdRes
    public static int circle_center = 2131362303;
    @IdRes
    public static int clear_text = 2131362318;
    @IdRes
    public static int clockwise = 2131362322;
    @IdRes
    public static int closeBtn = 2131362323;
    @IdRes
    public static int closest = 2131362324;
    @IdRes
    public static int coil_request_manager = 2131362326;
    /**
     * colon, column and column_reverse take 2131362330 to 2131362332. colon precedes column
     * because o (111) sorts before u (117) at the fourth letter.
     */
    @IdRes
    public static int colon = 2131362330;
    @IdRes
    public static int column = 2131362331;
    @IdRes
    public static int column_reverse = 2131362332;
    @IdRes
    public static int compose_view_saveable_id_tag = 2131362340;
    @IdRes
    public static int compress = 2131362341;
    @IdRes
    public static int confirmBtn = 2131362351;
    @IdRes
    public static int confirm_button = 2131362353;
    @IdRes
    public static int constraint = 2131362358;
    @IdRes
    public static int consume_window_insets_tag = 2131362359;
    /**
     * contain_layout at 2131362370 comes before container at 2131362371 because the underscore
     * (95) sorts before e (101). content and contentContainer follow at 2131362372 and 2131362373.
     */
    @IdRes
    public static int contain_layout = 2131362370;
    @IdRes
    public static int container = 2131362371;
    @IdRes
    public static int content = 2131362372;
    @IdRes
    public static int contentContainer = 2131362373;
    @IdRes
    public static int contentPanel = 2131362377;
    @IdRes
    public static int content_dialog = 2131362384;
    @IdRes
    public static int contiguous = 2131362392;
    @IdRes
    public static int continuousVelocity = 2131362394;
    @IdRes
    public static int coordinator = 2131362397;
    @IdRes
    public static int cos = 2131362398;
    @IdRes
    public static int counterclockwise = 2131362400;
    @IdRes
    public static int cradle = 2131362404;
    @IdRes
    public static int currentState = 2131362412;
    @IdRes
    public static int custom = 2131362413;
    @IdRes
    public static int customPanel = 2131362414;
    @IdRes
    public static int cut = 2131362416;
    @IdRes
    public static int date_picker_actions = 2131362422;
    @IdRes
    public static int decelerate = 2131362438;
    @IdRes
    public static int decelerateAndComplete = 2131362439;
    @IdRes
    public static int decor_content_parent = 2131362440;
    @IdRes
    public static int defaultVehicle = 2131362445;
    @IdRes
    public static int default_activity_button = 2131362446;
    @IdRes
    public static int deltaRelative = 2131362460;
    /**
     * desc, descContainer, description and the five design_ names fill eight adjacent values,
     * 2131362466 to 2131362473. descContainer precedes description because C (67) sorts before r
     * (114).
     */
    @IdRes
    public static int desc = 2131362466;
    @IdRes
    public static int descContainer = 2131362467;
    @IdRes
    public static int description = 2131362468;
    @IdRes
    public static int design_bottom_sheet = 2131362469;
    @IdRes
    public static int design_menu_item_action_area = 2131362470;
    @IdRes
    public static int design_menu_item_action_area_stub = 2131362471;
    @IdRes
    public static int design_menu_item_text = 2131362472;
    @IdRes
    public static int design_navigation_view = 2131362473;
    /**
     * dialogContainer at 2131362479 precedes dialog_button at 2131362482 and dialog_container at
     * 2131362483, since a capital sorts before the underscore.
     */
    @IdRes
    public static int dialogContainer = 2131362479;
    @IdRes
    public static int dialog_button = 2131362482;
    @IdRes
    public static int dialog_container = 2131362483;
    @IdRes
    public static int disabled = 2131362496;
    @IdRes
    public static int disjoint = 2131362500;
    @IdRes
    public static int divider = 2131362501;
    /**
     * The eight drag names run without a gap from 2131362511 (dragAnticlockwise) to 2131362518
     * (dragUp). Each is ordered by the capital letter that follows drag: A, C, D, E, L, R, S, U.
     */
    @IdRes
    public static int dragAnticlockwise = 2131362511;
    @IdRes
    public static int dragClockwise = 2131362512;
    @IdRes
    public static int dragDown = 2131362513;
    @IdRes
    public static int dragEnd = 2131362514;
    @IdRes
    public static int dragLeft = 2131362515;
    @IdRes
    public static int dragRight = 2131362516;
    @IdRes
    public static int dragStart = 2131362517;
    @IdRes
    public static int dragUp = 2131362518;
    @IdRes
    public static int dropdown_menu = 2131362520;
    /**
     * easeIn, easeInOut, easeOut and east take 2131362525 to 2131362528. east comes last because t
     * (116) follows e (101) at the fourth letter.
     */
    @IdRes
    public static int easeIn = 2131362525;
    @IdRes
    public static int easeInOut = 2131362526;
    @IdRes
    public static int easeOut = 2131362527;
    @IdRes
    public static int east = 2131362528;
    @IdRes
    public static int edge = 2131362534;
    @IdRes
    public static int edit_query = 2131362551;
    @IdRes
    public static int edit_text_id = 2131362552;
    @IdRes
    public static int edittext = 2131362553;
    @IdRes
    public static int elastic = 2131362555;
    @IdRes
    public static int embed = 2131362557;
    @IdRes
    public static int enabled = 2131362566;
    @IdRes
    public static int end = 2131362567;
    @IdRes
    public static int endToStart = 2131362572;
    @IdRes
    public static int end_padder = 2131362575;
    @IdRes
    public static int entireSpace = 2131362578;
    @IdRes
    public static int errorView = 2131362581;
    @IdRes
    public static int escape = 2131362585;
    /**
     * Starts the first exo_ run, 19 adjacent values from 2131362609 (exo_ad_overlay) to 2131362627
     * (exo_fullscreen). The next exo_ name skips to 2131362630.
     */
    @IdRes
    public static int exo_ad_overlay = 2131362609;
    @IdRes
    public static int exo_artwork = 2131362610;
    @IdRes
    public static int exo_audio_track = 2131362611;
    @IdRes
    public static int exo_basic_controls = 2131362612;
    @IdRes
    public static int exo_bottom_bar = 2131362613;
    @IdRes
    public static int exo_buffering = 2131362614;
    @IdRes
    public static int exo_center_controls = 2131362615;
    @IdRes
    public static int exo_check = 2131362616;
    @IdRes
    public static int exo_content_frame = 2131362617;
    @IdRes
    public static int exo_controller = 2131362618;
    @IdRes
    public static int exo_controller_placeholder = 2131362619;
    @IdRes
    public static int exo_controls_background = 2131362620;
    @IdRes
    public static int exo_duration = 2131362621;
    @IdRes
    public static int exo_error_message = 2131362622;
    @IdRes
    public static int exo_extra_controls = 2131362623;
    @IdRes
    public static int exo_extra_controls_scroll_view = 2131362624;
    @IdRes
    public static int exo_ffwd = 2131362625;
    @IdRes
    public static int exo_ffwd_with_amount = 2131362626;
    @IdRes
    public static int exo_fullscreen = 2131362627;
    /**
     * exo_icon at 2131362630 opens a second unbroken exo_ run of 31 values, ending at exo_vr with
     * 2131362660. expand_activities_button then takes 2131362661 because exo sorts before exp.
     */
    @IdRes
    public static int exo_icon = 2131362630;
    @IdRes
    public static int exo_image = 2131362631;
    @IdRes
    public static int exo_main_text = 2131362632;
    @IdRes
    public static int exo_minimal_controls = 2131362633;
    @IdRes
    public static int exo_minimal_fullscreen = 2131362634;
    @IdRes
    public static int exo_next = 2131362635;
    @IdRes
    public static int exo_overflow_hide = 2131362636;
    @IdRes
    public static int exo_overflow_show = 2131362637;
    @IdRes
    public static int exo_overlay = 2131362638;
    @IdRes
    public static int exo_pause = 2131362639;
    @IdRes
    public static int exo_play = 2131362640;
    /**
     * exo_play (2131362640), exo_play_pause (2131362641) and exo_playback_speed (2131362642) show
     * that the underscore (95) sorts before b (98). The longer name with the underscore therefore
     * comes first.
     */
    @IdRes
    public static int exo_play_pause = 2131362641;
    @IdRes
    public static int exo_playback_speed = 2131362642;
    @IdRes
    public static int exo_position = 2131362643;
    @IdRes
    public static int exo_prev = 2131362644;
    @IdRes
    public static int exo_progress = 2131362645;
    @IdRes
    public static int exo_progress_placeholder = 2131362646;
    @IdRes
    public static int exo_repeat_toggle = 2131362647;
    @IdRes
    public static int exo_rew = 2131362648;
    @IdRes
    public static int exo_rew_with_amount = 2131362649;
    @IdRes
    public static int exo_settings = 2131362650;
    @IdRes
    public static int exo_settings_listview = 2131362651;
    @IdRes
    public static int exo_shuffle = 2131362652;
    @IdRes
    public static int exo_shutter = 2131362653;
    @IdRes
    public static int exo_sub_text = 2131362654;
    /**
     * exo_subtitle at 2131362655 and exo_subtitles at 2131362656 differ only by a trailing s, so
     * the shorter prefix holds the lower value.
     */
    @IdRes
    public static int exo_subtitle = 2131362655;
    @IdRes
    public static int exo_subtitles = 2131362656;
    @IdRes
    public static int exo_text = 2131362657;
    @IdRes
    public static int exo_time = 2131362658;
    @IdRes
    public static int exo_track_selection_view = 2131362659;
    @IdRes
    public static int exo_vr = 2131362660;
    @IdRes
    public static int expand_activities_button = 2131362661;
    @IdRes
    public static int expanded_menu = 2131362663;
    @IdRes
    public static int fade = 2131362672;
    @IdRes
    public static int fill = 2131362677;
    @IdRes
    public static int filled = 2131362683;
    @IdRes
    public static int findAddressInCar = 2131362686;
    @IdRes
    public static int fit = 2131362701;
    /**
     * fitCenter, fitEnd and fitStart take 2131362702 to 2131362704. fitXY skips to 2131362706, and
     * fixed, fixed_height and fixed_width follow at 2131362707 to 2131362709.
     */
    @IdRes
    public static int fitCenter = 2131362702;
    @IdRes
    public static int fitEnd = 2131362703;
    @IdRes
    public static int fitStart = 2131362704;
    @IdRes
    public static int fitXY = 2131362706;
    @IdRes
    public static int fixed = 2131362707;
    @IdRes
    public static int fixed_height = 2131362708;
    @IdRes
    public static int fixed_width = 2131362709;
    @IdRes
    public static int flex_end = 2131362712;
    @IdRes
    public static int flex_start = 2131362713;
    @IdRes
    public static int flip = 2131362714;
    @IdRes
    public static int floating = 2131362717;
    @IdRes
    public static int followButton = 2131362719;
    @IdRes
    public static int followed = 2131362721;
    @IdRes
    public static int forever = 2131362722;
    @IdRes
    public static int fragment_container_view_tag = 2131362725;
    @IdRes
    public static int frame = 2131362726;
    @IdRes
    public static int frame_container = 2131362730;
    @IdRes
    public static int frost = 2131362735;
    @IdRes
    public static int fullscreen_header = 2131362737;
    @IdRes
    public static int ghost_view = 2131362754;
    @IdRes
    public static int ghost_view_holder = 2131362755;
    @IdRes
    public static int glide_custom_view_target_tag = 2131362758;
    @IdRes
    public static int gone = 2131362761;
    @IdRes
    public static int group_divider = 2131362772;
    @IdRes
    public static int guide1 = 2131362779;
    @IdRes
    public static int hardware = 2131362783;
    @IdRes
    public static int header = 2131362785;
    @IdRes
    public static int header_title = 2131362786;
    @IdRes
    public static int hidden = 2131362791;
    @IdRes
    public static int hide_graphics_layer_in_inspector_tag = 2131362792;
    @IdRes
    public static int hide_ime_id = 2131362793;
    @IdRes
    public static int hide_in_inspector_tag = 2131362794;
    @IdRes
    public static int home = 2131362804;
    @IdRes
    public static int honorRequest = 2131362813;
    @IdRes
    public static int horizontal_only = 2131362824;
    @IdRes
    public static int hourView = 2131362827;
    @IdRes
    public static int ic_filter = 2131362830;
    @IdRes
    public static int icon = 2131362837;
    @IdRes
    public static int icon_group = 2131362840;
    @IdRes
    public static int ignore = 2131362846;
    @IdRes
    public static int ignoreRequest = 2131362847;
    @IdRes
    public static int image = 2131362848;
    @IdRes
    public static int image_close = 2131362853;
    @IdRes
    public static int image_error_tip = 2131362855;
    @IdRes
    public static int immediateStop = 2131362871;
    @IdRes
    public static int included = 2131362873;
    @IdRes
    public static int indeterminate = 2131362875;
    @IdRes
    public static int infinitySymbol = 2131362876;
    @IdRes
    public static int info = 2131362877;
    @IdRes
    public static int inspection_slot_table_set = 2131362888;
    @IdRes
    public static int invisible = 2131362894;
    @IdRes
    public static int inward = 2131362897;
    @IdRes
    public static int italic = 2131362900;
    @IdRes
    public static int item_touch_helper_previous_elevation = 2131362911;
    @IdRes
    public static int iv_arrow = 2131362932;
    @IdRes
    public static int iv_eye = 2131362958;
    @IdRes
    public static int iv_right_arrow = 2131362982;
    @IdRes
    public static int jumpToEnd = 2131363023;
    @IdRes
    public static int jumpToStart = 2131363024;
    @IdRes
    public static int labeled = 2131363026;
    @IdRes
    public static int large = 2131363028;
    @IdRes
    public static int layout = 2131363036;
    @IdRes
    public static int layout_close = 2131363047;
    @IdRes
    public static int left = 2131363113;
    @IdRes
    public static int leftToRight = 2131363117;
    @IdRes
    public static int legacy = 2131363119;
    /**
     * line1 at 2131363145 and line3 at 2131363147 are two apart. linear follows at 2131363154,
     * since digits (48 to 57) sort before lower-case letters.
     */
    @IdRes
    public static int line1 = 2131363145;
    @IdRes
    public static int line3 = 2131363147;
    @IdRes
    public static int linear = 2131363154;
    @IdRes
    public static int linkText = 2131363157;
    @IdRes
    public static int listMode = 2131363160;
    @IdRes
    public static int list_item = 2131363162;
    @IdRes
    public static int ll_load_more_container = 2131363176;
    @IdRes
    public static int loadingIcon = 2131363195;
    @IdRes
    public static int locationIcon = 2131363201;
    @IdRes
    public static int locationLayout = 2131363203;
    @IdRes
    public static int logo = 2131363210;
    @IdRes
    public static int lottie_layer_name = 2131363214;
    /**
     * m3_side_sheet at 2131363222 falls between lottie_layer_name at 2131363214 and mapEvent at
     * 2131363233. The digit 3 sorts before a, so m3 precedes ma.
     */
    @IdRes
    public static int m3_side_sheet = 2131363222;
    @IdRes
    public static int mapEvent = 2131363233;
    @IdRes
    public static int mapViewContainer = 2131363236;
    @IdRes
    public static int marquee = 2131363237;
    @IdRes
    public static int masked = 2131363239;
    /**
     * match_constraint starts 23 adjacent values, 2131363240 to 2131363262. The run covers
     * match_parent, all the material_ names and matrix; matrix comes after material_value_index
     * because e (101) sorts before r (114).
     */
    @IdRes
    public static int match_constraint = 2131363240;
    @IdRes
    public static int match_parent = 2131363241;
    @IdRes
    public static int material_clock_display = 2131363242;
    @IdRes
    public static int material_clock_display_and_toggle = 2131363243;
    @IdRes
    public static int material_clock_face = 2131363244;
    @IdRes
    public static int material_clock_hand = 2131363245;
    @IdRes
    public static int material_clock_level = 2131363246;
    @IdRes
    public static int material_clock_period_am_button = 2131363247;
    @IdRes
    public static int material_clock_period_pm_button = 2131363248;
    @IdRes
    public static int material_clock_period_toggle = 2131363249;
    @IdRes
    public static int material_hour_text_input = 2131363250;
    @IdRes
    public static int material_hour_tv = 2131363251;
    @IdRes
    public static int material_label = 2131363252;
    @IdRes
    public static int material_minute_text_input = 2131363253;
    @IdRes
    public static int material_minute_tv = 2131363254;
    @IdRes
    public static int material_textinput_timepicker = 2131363255;
    @IdRes
    public static int material_timepicker_cancel_button = 2131363256;
    @IdRes
    public static int material_timepicker_container = 2131363257;
    @IdRes
    public static int material_timepicker_mode_button = 2131363258;
    @IdRes
    public static int material_timepicker_ok_button = 2131363259;
    @IdRes
    public static int material_timepicker_view = 2131363260;
    @IdRes
    public static int material_value_index = 2131363261;
    @IdRes
    public static int matrix = 2131363262;
    @IdRes
    public static int media_actions = 2131363264;
    @IdRes
    public static int message = 2131363272;
    @IdRes
    public static int middle = 2131363276;
    @IdRes
    public static int mini = 2131363282;
    @IdRes
    public static int minuteView = 2131363283;
    @IdRes
    public static int modelName = 2131363289;
    @IdRes
    public static int month_grid = 2131363295;
    @IdRes
    public static int month_navigation_bar = 2131363296;
    @IdRes
    public static int month_navigation_fragment_toggle = 2131363297;
    @IdRes
    public static int month_navigation_next = 2131363298;
    @IdRes
    public static int month_navigation_previous = 2131363299;
    @IdRes
    public static int month_title = 2131363300;
    /**
     * motion_base at 2131363303 begins 24 adjacent values through multiply at 2131363326. The
     * mtrl_ names fill 2131363304 to 2131363325 in between, since o sorts before t in the second
     * letter.
     */
    @IdRes
    public static int motion_base = 2131363303;
    @IdRes
    public static int mtrl_calendar_day_selector_frame = 2131363304;
    @IdRes
    public static int mtrl_calendar_days_of_week = 2131363305;
    @IdRes
    public static int mtrl_calendar_frame = 2131363306;
    @IdRes
    public static int mtrl_calendar_main_pane = 2131363307;
    @IdRes
    public static int mtrl_calendar_months = 2131363308;
    @IdRes
    public static int mtrl_calendar_selection_frame = 2131363309;
    @IdRes
    public static int mtrl_calendar_text_input_frame = 2131363310;
    @IdRes
    public static int mtrl_calendar_year_selector_frame = 2131363311;
    @IdRes
    public static int mtrl_card_checked_layer_id = 2131363312;
    @IdRes
    public static int mtrl_child_content_container = 2131363313;
    @IdRes
    public static int mtrl_internal_children_alpha_tag = 2131363314;
    @IdRes
    public static int mtrl_motion_snapshot_view = 2131363315;
    @IdRes
    public static int mtrl_picker_fullscreen = 2131363316;
    @IdRes
    public static int mtrl_picker_header = 2131363317;
    @IdRes
    public static int mtrl_picker_header_selection_text = 2131363318;
    @IdRes
    public static int mtrl_picker_header_title_and_selection = 2131363319;
    @IdRes
    public static int mtrl_picker_header_toggle = 2131363320;
    @IdRes
    public static int mtrl_picker_text_input_date = 2131363321;
    @IdRes
    public static int mtrl_picker_text_input_range_end = 2131363322;
    @IdRes
    public static int mtrl_picker_text_input_range_start = 2131363323;
    @IdRes
    public static int mtrl_picker_title_text = 2131363324;
    @IdRes
    public static int mtrl_view_tag_bottom_padding = 2131363325;
    @IdRes
    public static int multiply = 2131363326;
    @IdRes
    public static int name = 2131363333;
    @IdRes
    public static int nav_controller_view_tag = 2131363351;
    @IdRes
    public static int nav_host_fragment_container = 2131363363;
    /**
     * The eight navigation_bar_item names take 2131363376 to 2131363383.
     * navigation_header_container and navigation_menu_subheader_label continue at 2131363384 and
     * 2131363385, keeping ten values in a row.
     */
    @IdRes
    public static int navigation_bar_item_active_indicator_view = 2131363376;
    @IdRes
    public static int navigation_bar_item_content_container = 2131363377;
    @IdRes
    public static int navigation_bar_item_icon_container = 2131363378;
    @IdRes
    public static int navigation_bar_item_icon_view = 2131363379;
    @IdRes
    public static int navigation_bar_item_inner_content_container = 2131363380;
    @IdRes
    public static int navigation_bar_item_labels_group = 2131363381;
    @IdRes
    public static int navigation_bar_item_large_label_view = 2131363382;
    @IdRes
    public static int navigation_bar_item_small_label_view = 2131363383;
    @IdRes
    public static int navigation_header_container = 2131363384;
    @IdRes
    public static int navigation_menu_subheader_label = 2131363385;
    /**
     * never, neverCompleteToEnd and neverCompleteToStart take 2131363387 to 2131363389.
     * neverShowNextTimeCheckBox jumps to 2131363393, so a shared prefix does not guarantee
     * adjacent values.
     */
    @IdRes
    public static int never = 2131363387;
    @IdRes
    public static int neverCompleteToEnd = 2131363388;
    @IdRes
    public static int neverCompleteToStart = 2131363389;
    @IdRes
    public static int neverShowNextTimeCheckBox = 2131363393;
    @IdRes
    public static int noState = 2131363399;
    @IdRes
    public static int none = 2131363402;
    @IdRes
    public static int normal = 2131363403;
    @IdRes
    public static int north = 2131363404;
    @IdRes
    public static int notification_background = 2131363410;
    @IdRes
    public static int notification_main_column = 2131363411;
    @IdRes
    public static int notification_main_column_container = 2131363412;
    @IdRes
    public static int nowrap = 2131363414;
    @IdRes
    public static int off = 2131363417;
    @IdRes
    public static int on = 2131363420;
    /**
     * The 17 open_search_ names form one unbroken run from 2131363429 to 2131363445. The three
     * open_search_bar_ names come before the fourteen open_search_view_ names because b sorts
     * before v.
     */
    @IdRes
    public static int open_search_bar_placeholder_text_view = 2131363429;
    @IdRes
    public static int open_search_bar_text_view = 2131363430;
    @IdRes
    public static int open_search_bar_text_view_container = 2131363431;
    @IdRes
    public static int open_search_view_background = 2131363432;
    @IdRes
    public static int open_search_view_clear_button = 2131363433;
    @IdRes
    public static int open_search_view_content_container = 2131363434;
    @IdRes
    public static int open_search_view_divider = 2131363435;
    @IdRes
    public static int open_search_view_dummy_toolbar = 2131363436;
    @IdRes
    public static int open_search_view_edit_text = 2131363437;
    @IdRes
    public static int open_search_view_header_container = 2131363438;
    @IdRes
    public static int open_search_view_root = 2131363439;
    @IdRes
    public static int open_search_view_scrim = 2131363440;
    @IdRes
    public static int open_search_view_search_prefix = 2131363441;
    @IdRes
    public static int open_search_view_status_bar_spacer = 2131363442;
    @IdRes
    public static int open_search_view_text_container = 2131363443;
    @IdRes
    public static int open_search_view_toolbar = 2131363444;
    @IdRes
    public static int open_search_view_toolbar_container = 2131363445;
    @IdRes
    public static int outline = 2131363464;
    @IdRes
    public static int outward = 2131363465;
    @IdRes
    public static int overshoot = 2131363470;
    @IdRes
    public static int packed = 2131363472;
    @IdRes
    public static int parallax = 2131363476;
    /**
     * parent, parentPanel, parentRelative and parent_matrix take 2131363477 to 2131363480.
     * parent_matrix comes last because the underscore (95) follows the capitals P (80) and R (82).
     */
    @IdRes
    public static int parent = 2131363477;
    @IdRes
    public static int parentPanel = 2131363478;
    @IdRes
    public static int parentRelative = 2131363479;
    @IdRes
    public static int parent_matrix = 2131363480;
    @IdRes
    public static int password_toggle = 2131363482;
    @IdRes
    public static int path = 2131363483;
    @IdRes
    public static int pathRelative = 2131363484;
    @IdRes
    public static int percent = 2131363490;
    @IdRes
    public static int personalizedSideImage = 2131363493;
    @IdRes
    public static int personalizedVehicle = 2131363494;
    @IdRes
    public static int picker = 2131363501;
    @IdRes
    public static int pin = 2131363503;
    @IdRes
    public static int position = 2131363518;
    @IdRes
    public static int postLayout = 2131363520;
    @IdRes
    public static int pressed = 2131363522;
    @IdRes
    public static int progress_circular = 2131363549;
    @IdRes
    public static int progress_horizontal = 2131363550;
    @IdRes
    public static int radio = 2131363578;
    @IdRes
    public static int ratingBar = 2131363594;
    @IdRes
    public static int rectangles = 2131363629;
    @IdRes
    public static int recycler_view = 2131363633;
    @IdRes
    public static int refresh_description = 2131363637;
    @IdRes
    public static int refresh_icon = 2131363638;
    @IdRes
    public static int refresh_layout = 2131363639;
    @IdRes
    public static int report_drawn = 2131363653;
    @IdRes
    public static int restart = 2131363658;
    @IdRes
    public static int retreat = 2131363662;
    /**
     * reverse at 2131363663 and reverseSawtooth at 2131363664 are adjacent. The prefix rule puts
     * the bare name first here as well.
     */
    @IdRes
    public static int reverse = 2131363663;
    @IdRes
    public static int reverseSawtooth = 2131363664;
    @IdRes
    public static int right = 2131363667;
    @IdRes
    public static int rightToLeft = 2131363674;
    @IdRes
    public static int right_icon = 2131363677;
    @IdRes
    public static int right_side = 2131363678;
    @IdRes
    public static int rl_load_more = 2131363692;
    @IdRes
    public static int rl_timeslot_setting = 2131363722;
    @IdRes
    public static int rounded = 2131363738;
    @IdRes
    public static int row = 2131363739;
    @IdRes
    public static int row_index_key = 2131363741;
    @IdRes
    public static int row_reverse = 2131363742;
    /**
     * save_non_transition_alpha, save_overlay_view, sawtooth and scale hold 2131363770 to
     * 2131363773. The save_ names come before sawtooth because v (118) sorts before w (119).
     */
    @IdRes
    public static int save_non_transition_alpha = 2131363770;
    @IdRes
    public static int save_overlay_view = 2131363771;
    @IdRes
    public static int sawtooth = 2131363772;
    @IdRes
    public static int scale = 2131363773;
    @IdRes
    public static int screen = 2131363781;
    @IdRes
    public static int scrollIndicatorDown = 2131363785;
    @IdRes
    public static int scrollIndicatorUp = 2131363786;
    @IdRes
    public static int scrollView = 2131363788;
    @IdRes
    public static int scrollable = 2131363792;
    /**
     * The search_ names do not form a single run: search_badge and search_bar are 2131363795 and
     * 2131363796, then search_button resumes at 2131363799. search_go_btn through search_voice_btn
     * fill 2131363803 to 2131363807.
     */
    @IdRes
    public static int search_badge = 2131363795;
    @IdRes
    public static int search_bar = 2131363796;
    @IdRes
    public static int search_button = 2131363799;
    @IdRes
    public static int search_close_btn = 2131363800;
    @IdRes
    public static int search_edit_frame = 2131363801;
    @IdRes
    public static int search_go_btn = 2131363803;
    @IdRes
    public static int search_mag_icon = 2131363804;
    @IdRes
    public static int search_plate = 2131363805;
    @IdRes
    public static int search_src_text = 2131363806;
    @IdRes
    public static int search_voice_btn = 2131363807;
    @IdRes
    public static int secondaryName = 2131363808;
    @IdRes
    public static int select_dialog_listview = 2131363817;
    @IdRes
    public static int selected = 2131363819;
    @IdRes
    public static int selection_type = 2131363821;
    @IdRes
    public static int sendBtn = 2131363822;
    @IdRes
    public static int sendToCarBtn = 2131363824;
    @IdRes
    public static int sendToCarLayout = 2131363825;
    @IdRes
    public static int shadow = 2131363861;
    @IdRes
    public static int sharedValueSet = 2131363863;
    @IdRes
    public static int sharedValueUnset = 2131363864;
    @IdRes
    public static int shortcut = 2131363867;
    @IdRes
    public static int sideImage = 2131363871;
    @IdRes
    public static int sin = 2131363873;
    @IdRes
    public static int skipped = 2131363881;
    @IdRes
    public static int slide = 2131363882;
    @IdRes
    public static int sliding_pane_detail_container = 2131363889;
    @IdRes
    public static int sliding_pane_layout = 2131363890;
    @IdRes
    public static int small = 2131363891;
    @IdRes
    public static int smoke = 2131363892;
    @IdRes
    public static int snackbar_action = 2131363893;
    @IdRes
    public static int snackbar_text = 2131363894;
    @IdRes
    public static int software = 2131363897;
    @IdRes
    public static int south = 2131363898;
    @IdRes
    public static int space = 2131363899;
    @IdRes
    public static int space_around = 2131363903;
    @IdRes
    public static int space_between = 2131363904;
    @IdRes
    public static int space_evenly = 2131363905;
    @IdRes
    public static int spacer = 2131363906;
    @IdRes
    public static int special_effects_controller_view_tag = 2131363910;
    /**
     * spherical_gl_surface_view through src_over form ten adjacent values, 2131363914 to
     * 2131363923. spread precedes spread_inside, which precedes spring, since a prefix sorts first
     * and the underscore (95) comes before i (105).
     */
    @IdRes
    public static int spherical_gl_surface_view = 2131363914;
    @IdRes
    public static int spline = 2131363915;
    @IdRes
    public static int split_action_bar = 2131363916;
    @IdRes
    public static int spread = 2131363917;
    @IdRes
    public static int spread_inside = 2131363918;
    @IdRes
    public static int spring = 2131363919;
    @IdRes
    public static int square = 2131363920;
    @IdRes
    public static int src_atop = 2131363921;
    @IdRes
    public static int src_in = 2131363922;
    @IdRes
    public static int src_over = 2131363923;
    @IdRes
    public static int standard = 2131363925;
    @IdRes
    public static int start = 2131363926;
    @IdRes
    public static int startHorizontal = 2131363927;
    @IdRes
    public static int startToEnd = 2131363929;
    @IdRes
    public static int startVertical = 2131363930;
    @IdRes
    public static int start_center = 2131363932;
    @IdRes
    public static int staticLayout = 2131363939;
    @IdRes
    public static int staticPostLayout = 2131363940;
    @IdRes
    public static int statusDot = 2131363946;
    @IdRes
    public static int statusText = 2131363950;
    @IdRes
    public static int status_bar_latest_event_content = 2131363951;
    @IdRes
    public static int stop = 2131363960;
    @IdRes
    public static int stretch = 2131363967;
    @IdRes
    public static int submenuarrow = 2131363970;
    @IdRes
    public static int submit_area = 2131363974;
    @IdRes
    public static int surface_view = 2131363987;
    @IdRes
    public static int tabMode = 2131363999;
    @IdRes
    public static int tab_layout = 2131364000;
    @IdRes
    public static int tabs = 2131364002;
    /**
     * tag at 2131364003 and the four tag_accessibility_ names fill 2131364004 to 2131364007, and
     * tag_compat_insets_dispatch takes 2131364008. The value 2131364009 is skipped, so
     * tag_on_apply_window_listener starts at 2131364010.
     */
    @IdRes
    public static int tag = 2131364003;
    @IdRes
    public static int tag_accessibility_actions = 2131364004;
    @IdRes
    public static int tag_accessibility_clickable_spans = 2131364005;
    @IdRes
    public static int tag_accessibility_heading = 2131364006;
    @IdRes
    public static int tag_accessibility_pane_title = 2131364007;
    @IdRes
    public static int tag_compat_insets_dispatch = 2131364008;
    @IdRes
    public static int tag_on_apply_window_listener = 2131364010;
    @IdRes
    public static int tag_on_receive_content_listener = 2131364011;
    @IdRes
    public static int tag_on_receive_content_mime_types = 2131364012;
    @IdRes
    public static int tag_screen_reader_focusable = 2131364013;
    @IdRes
    public static int tag_state_description = 2131364014;
    @IdRes
    public static int tag_system_bar_state_monitor = 2131364015;
    @IdRes
    public static int tag_transition_group = 2131364016;
    @IdRes
    public static int tag_unhandled_key_event_manager = 2131364017;
    /**
     * tag_unhandled_key_listeners at 2131364018 and tag_window_insets_animation_callback at
     * 2131364019 end the tag_ names. The ten values from tag_on_apply_window_listener onward run
     * without a gap.
     */
    @IdRes
    public static int tag_unhandled_key_listeners = 2131364018;
    @IdRes
    public static int tag_window_insets_animation_callback = 2131364019;
    /**
     * text at 2131364035 precedes text2 at 2131364037, then textSpacerNoButtons at 2131364043,
     * then text_content at 2131364049. A digit sorts before a capital, and a capital before the
     * underscore.
     */
    @IdRes
    public static int text = 2131364035;
    @IdRes
    public static int text2 = 2131364037;
    @IdRes
    public static int textSpacerNoButtons = 2131364043;
    @IdRes
    public static int textSpacerNoTitle = 2131364044;
    @IdRes
    public static int text_content = 2131364049;
    @IdRes
    public static int text_content_default = 2131364050;
    @IdRes
    public static int text_content_selected = 2131364051;
    @IdRes
    public static int text_input_end_icon = 2131364055;
    @IdRes
    public static int text_input_error_icon = 2131364056;
    @IdRes
    public static int text_input_start_icon = 2131364057;
    @IdRes
    public static int text_item = 2131364058;
    @IdRes
    public static int text_title = 2131364061;
    /**
     * textinput_counter through textinput_suffix_text take 2131364066 to 2131364071, and
     * texture_view follows at 2131364072. textinput precedes texture because i (105) sorts before
     * u (117).
     */
    @IdRes
    public static int textinput_counter = 2131364066;
    @IdRes
    public static int textinput_error = 2131364067;
    @IdRes
    public static int textinput_helper_text = 2131364068;
    @IdRes
    public static int textinput_placeholder = 2131364069;
    @IdRes
    public static int textinput_prefix_text = 2131364070;
    @IdRes
    public static int textinput_suffix_text = 2131364071;
    @IdRes
    public static int texture_view = 2131364072;
    @IdRes
    public static int time = 2131364078;
    @IdRes
    public static int time_layout = 2131364080;
    /**
     * Like every field here, title is one shared static slot. An assignment to ResourceIds4.title
     * from anywhere changes what every later reader sees, and code already compiled keeps reading
     * the field, not a copied literal.
     */
    @IdRes
    public static int title = 2131364090;
    @IdRes
    public static int titleDividerNoCustom = 2131364092;
    @IdRes
    public static int title_template = 2131364095;
    @IdRes
    public static int toggleButton = 2131364101;
    @IdRes
    public static int top = 2131364117;
    @IdRes
    public static int topPanel = 2131364119;
    @IdRes
    public static int top_center = 2131364122;
    @IdRes
    public static int touch_outside = 2131364127;
    /**
     * The eight transition_ names occupy 2131364130 to 2131364137, and triangle continues at
     * 2131364138, since a (97) sorts before i (105) in the third letter.
     */
    @IdRes
    public static int transition_clip = 2131364130;
    @IdRes
    public static int transition_current_scene = 2131364131;
    @IdRes
    public static int transition_image_transform = 2131364132;
    @IdRes
    public static int transition_layout_save = 2131364133;
    @IdRes
    public static int transition_pause_alpha = 2131364134;
    @IdRes
    public static int transition_position = 2131364135;
    @IdRes
    public static int transition_scene_layoutid_cache = 2131364136;
    @IdRes
    public static int transition_transform = 2131364137;
    @IdRes
    public static int triangle = 2131364138;
    /**
     * tv_all_count at 2131364171 and tv_count at 2131364200 are 29 apart, and tv_item_key_name
     * jumps 46 further to 2131364246. The tv_ names are spread thinly, unlike the runs above.
     */
    @IdRes
    public static int tv_all_count = 2131364171;
    @IdRes
    public static int tv_count = 2131364200;
    @IdRes
    public static int tv_item_key_name = 2131364246;
    @IdRes
    public static int tv_name = 2131364256;
    /**
     * tv_time_end, tv_time_end_title, tv_time_start and tv_time_start_title take 2131364306 to
     * 2131364309. Each bare name precedes its _title form as a prefix.
     */
    @IdRes
    public static int tv_time_end = 2131364306;
    @IdRes
    public static int tv_time_end_title = 2131364307;
    @IdRes
    public static int tv_time_start = 2131364308;
    @IdRes
    public static int tv_time_start_title = 2131364309;
    @IdRes
    public static int tv_value_name = 2131364327;
    @IdRes
    public static int unchecked = 2131364375;
    @IdRes
    public static int unfollowed = 2131364377;
    @IdRes
    public static int uniform = 2131364378;
    @IdRes
    public static int unlabeled = 2131364381;
    @IdRes
    public static int up = 2131364382;
    @IdRes
    public static int v_bottom_line = 2131364388;
    @IdRes
    public static int v_left_line = 2131364389;
    @IdRes
    public static int v_right_line = 2131364392;
    @IdRes
    public static int vehicleListContainer = 2131364400;
    @IdRes
    public static int vehicleTabLayout = 2131364410;
    @IdRes
    public static int vehicles = 2131364415;
    @IdRes
    public static int vertical_only = 2131364429;
    @IdRes
    public static int video_decoder_gl_surface_view = 2131364440;
    @IdRes
    public static int view_offset_helper = 2131364468;
    /**
     * view_transition at 2131364478 is followed by the five view_tree_ names at 2131364479 to
     * 2131364483. transition sorts before tree because a (97) comes before e (101).
     */
    @IdRes
    public static int view_transition = 2131364478;
    @IdRes
    public static int view_tree_disjoint_parent = 2131364479;
    @IdRes
    public static int view_tree_lifecycle_owner = 2131364480;
    @IdRes
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131364481;
    @IdRes
    public static int view_tree_saved_state_registry_owner = 2131364482;
    @IdRes
    public static int view_tree_view_model_store_owner = 2131364483;
    @IdRes
    public static int visible = 2131364494;
    @IdRes
    public static int visible_removing_fragment_view_tag = 2131364495;
    @IdRes
    public static int west = 2131364528;
    @IdRes
    public static int when_playing = 2131364531;
    @IdRes
    public static int whispers_icon = 2131364534;
    @IdRes
    public static int with_icon = 2131364537;
    @IdRes
    public static int withinBounds = 2131364538;
    /**
     * wrap, wrap_content, wrap_content_constrained, wrap_reverse and wrapped_composition_tag take
     * 2131364541 to 2131364545. wrap_reverse precedes wrapped because the underscore (95) sorts
     * before p (112).
     */
    @IdRes
    public static int wrap = 2131364541;
    @IdRes
    public static int wrap_content = 2131364542;
    @IdRes
    public static int wrap_content_constrained = 2131364543;
    @IdRes
    public static int wrap_reverse = 2131364544;
    @IdRes
    public static int wrapped_composition_tag = 2131364545;
    @IdRes
    public static int x_left = 2131364550;
    @IdRes
    public static int x_right = 2131364551;
    /**
     * Holds the largest value, 2131364555, which is 2761 above BOTTOM_END's 2131361794. The 656
     * fields therefore fall within 2762 integers. zoom is 16119092 below Integer.MAX_VALUE, so int
     * arithmetic that adds more than that to it wraps to a negative number.
     */
    @IdRes
    public static int zoom = 2131364555;
}
