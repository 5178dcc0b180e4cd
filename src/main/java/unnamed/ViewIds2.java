/*
 * Holds a table of 634 named int values and nothing else: there are no methods and no instance
 * state, so callers can only read, or overwrite, static fields. Every value shares the high half
 * 0x7f0a. The fields run in ASCII order of their names, and each value is strictly larger than the
 * one before it, so name order and numeric order agree. The values are spread out with gaps rather
 * than packed, so a field's position in the list does not give its exact number. All fields
 * receive their values together when the class is first initialized, which happens on the first
 * read of any of them.
 */
package unnamed;

/**
 * Being abstract, the class cannot be created with new. The fields are static, so callers read
 * them through the class name, for example ViewIds2.zoom, without needing any instance.
 */
public abstract class ViewIds2 {

    /**
     * These fields are static but not final, so none of them is a compile-time constant. Each
     * reader loads the current value at run time instead of having the number copied into its own
     * code. For the same reason these names cannot be used as case labels in a switch statement,
     * which requires constant expressions. Assigning to a field changes what every later reader
     * sees.
     */
    public static int BOTTOM_END = 0x7f0a0002;
    /**
     * Read as a signed int, the lowest value here, BOTTOM_END at 0x7f0a0002, is 2131361794, and
     * the highest, zoom at 0x7f0a0acb, is 2131364555. Both are positive because the top byte 0x7f
     * is below 0x80. The difference between any two values is at most 2761, so subtracting them
     * cannot overflow.
     */
    public static int BOTTOM_START = 0x7f0a0003;
    /**
     * Uppercase names sort before lowercase ones in ASCII, which is why the names from BOTTOM_END
     * to TOP_START come first. The jump from BOTTOM_START at 0x7f0a0003 to NO_DEBUG at 0x7f0a000f
     * is 12, even though the two fields are neighbours. So the difference between two values does
     * not count the fields that lie between them.
     */
    public static int NO_DEBUG = 0x7f0a000f;
    public static int SHOW_ALL = 0x7f0a0013;
    public static int SHOW_PATH = 0x7f0a0014;
    public static int SHOW_PROGRESS = 0x7f0a0015;
    public static int TOP_END = 0x7f0a0017;
    public static int TOP_START = 0x7f0a0018;
    /**
     * accelerate is 0x7f0a001b and the next field is 0x7f0a001d, so no field in this class holds
     * 0x7f0a001c. A lookup by value can therefore find no field for a number that falls inside the
     * overall range.
     */
    public static int accelerate = 0x7f0a001b;
    public static int accessibility_action_clickable_span = 0x7f0a001d;
    /**
     * The 32 fields from accessibility_custom_action_0 to _31 fill 0x7f0a001e through 0x7f0a003d
     * with no gap. They are numbered in string order of their suffixes, not in numeric order: _0,
     * _1, _10 to _19, _2, _20 to _29, _3, _30, _31, then _4 to _9. Adding N to the _0 value does
     * not give _N. For N = 2, 0x7f0a001e + 2 = 0x7f0a0020, which is _10.
     */
    public static int accessibility_custom_action_0 = 0x7f0a001e;
    public static int accessibility_custom_action_1 = 0x7f0a001f;
    public static int accessibility_custom_action_10 = 0x7f0a0020;
    public static int accessibility_custom_action_11 = 0x7f0a0021;
    public static int accessibility_custom_action_12 = 0x7f0a0022;
    public static int accessibility_custom_action_13 = 0x7f0a0023;
    public static int accessibility_custom_action_14 = 0x7f0a0024;
    public static int accessibility_custom_action_15 = 0x7f0a0025;
    public static int accessibility_custom_action_16 = 0x7f0a0026;
    public static int accessibility_custom_action_17 = 0x7f0a0027;
    public static int accessibility_custom_action_18 = 0x7f0a0028;
    public static int accessibility_custom_action_19 = 0x7f0a0029;
    /**
     * _2 comes after _19 because string comparison stops at the first differing character, and '2'
     * is greater than '1'. Its value, 0x7f0a002a, is 12 above _0, not 2.
     */
    public static int accessibility_custom_action_2 = 0x7f0a002a;
    public static int accessibility_custom_action_20 = 0x7f0a002b;
    public static int accessibility_custom_action_21 = 0x7f0a002c;
    public static int accessibility_custom_action_22 = 0x7f0a002d;
    public static int accessibility_custom_action_23 = 0x7f0a002e;
    public static int accessibility_custom_action_24 = 0x7f0a002f;
    public static int accessibility_custom_action_25 = 0x7f0a0030;
    public static int accessibility_custom_action_26 = 0x7f0a0031;
    public static int accessibility_custom_action_27 = 0x7f0a0032;
    public static int accessibility_custom_action_28 = 0x7f0a0033;
    public static int accessibility_custom_action_29 = 0x7f0a0034;
    public static int accessibility_custom_action_3 = 0x7f0a0035;
    public static int accessibility_custom_action_30 = 0x7f0a0036;
    public static int accessibility_custom_action_31 = 0x7f0a0037;
    /**
     * _4 to _9 close the run at 0x7f0a0038 through 0x7f0a003d, directly after _31 at 0x7f0a0037.
     * Mapping an index i to one of these fields therefore needs a lookup, such as an array filled
     * from the fields, rather than arithmetic on the _0 value.
     */
    public static int accessibility_custom_action_4 = 0x7f0a0038;
    public static int accessibility_custom_action_5 = 0x7f0a0039;
    public static int accessibility_custom_action_6 = 0x7f0a003a;
    public static int accessibility_custom_action_7 = 0x7f0a003b;
    public static int accessibility_custom_action_8 = 0x7f0a003c;
    public static int accessibility_custom_action_9 = 0x7f0a003d;
    /**
     * actionDown, actionDownUp and actionUp come before action_bar because D and U (0x44, 0x55)
     * sort below the underscore (0x5f). The same rule places bottomBtn before bottom_layout and
     * contentPanel before content_dialog.
     */
    public static int actionDown = 0x7f0a0041;
    public static int actionDownUp = 0x7f0a0042;
    public static int actionUp = 0x7f0a0043;
    /**
     * The seven action_bar fields take the consecutive values 0x7f0a0048 to 0x7f0a004e.
     * action_container then jumps to 0x7f0a0060. A shared prefix often means a consecutive run,
     * but not always.
     */
    public static int action_bar = 0x7f0a0048;
    public static int action_bar_activity_content = 0x7f0a0049;
    public static int action_bar_container = 0x7f0a004a;
    public static int action_bar_root = 0x7f0a004b;
    public static int action_bar_spinner = 0x7f0a004c;
    public static int action_bar_subtitle = 0x7f0a004d;
    public static int action_bar_title = 0x7f0a004e;
    public static int action_container = 0x7f0a0060;
    public static int action_context_bar = 0x7f0a0061;
    public static int action_divider = 0x7f0a0063;
    public static int action_image = 0x7f0a0078;
    public static int action_menu_divider = 0x7f0a007e;
    public static int action_menu_presenter = 0x7f0a007f;
    public static int action_mode_bar = 0x7f0a0080;
    public static int action_mode_bar_stub = 0x7f0a0081;
    public static int action_mode_close_button = 0x7f0a0082;
    public static int action_text = 0x7f0a009e;
    public static int actions = 0x7f0a00a8;
    public static int activity_chooser_view_content = 0x7f0a00ab;
    /**
     * add is 0x7f0a00ac and advance is 0x7f0a00bd, a gap of 17. Each value is written out as its
     * own literal, so removing or renaming a field does not shift any other field's value.
     */
    public static int add = 0x7f0a00ac;
    public static int advance = 0x7f0a00bd;
    public static int alertTitle = 0x7f0a00c6;
    public static int aligned = 0x7f0a00c7;
    public static int allStates = 0x7f0a00ca;
    public static int always = 0x7f0a00cc;
    public static int androidx_compose_ui_view_composition_context = 0x7f0a00d1;
    public static int animateToEnd = 0x7f0a00d3;
    public static int animateToStart = 0x7f0a00d4;
    public static int antiClockwise = 0x7f0a00d7;
    public static int anticipate = 0x7f0a00d8;
    public static int arc = 0x7f0a00e0;
    public static int arrow = 0x7f0a00e3;
    public static int asConfigured = 0x7f0a00e4;
    public static int async = 0x7f0a00e5;
    public static int auto = 0x7f0a00e8;
    public static int autoComplete = 0x7f0a00e9;
    public static int autoCompleteToEnd = 0x7f0a00ea;
    public static int autoCompleteToStart = 0x7f0a00eb;
    public static int autoHide = 0x7f0a00ec;
    public static int autoLimit = 0x7f0a00ed;
    public static int automatic = 0x7f0a00f0;
    public static int availableSpace = 0x7f0a00f1;
    public static int baseline = 0x7f0a0103;
    public static int bestChoice = 0x7f0a010b;
    public static int blackBadge = 0x7f0a011e;
    public static int blackBadgeLayout = 0x7f0a011f;
    public static int blocking = 0x7f0a0120;
    public static int blur = 0x7f0a0121;
    public static int blur_back = 0x7f0a0125;
    /**
     * bottom, bottomBtn and bottom_layout (0x7f0a0130, 0x7f0a0132, 0x7f0a013f) differ from each
     * other and from BOTTOM_END and BOTTOM_START, because Java names are case-sensitive. A table
     * keyed on lowercased names would merge bottom with the other two.
     */
    public static int bottom = 0x7f0a0130;
    public static int bottomBtn = 0x7f0a0132;
    public static int bottom_layout = 0x7f0a013f;
    public static int bounce = 0x7f0a0145;
    public static int bullet = 0x7f0a0177;
    public static int buttonPanel = 0x7f0a017b;
    public static int button_category = 0x7f0a0184;
    public static int button_reload = 0x7f0a0197;
    /**
     * cancelBtn, cancel_action and cancel_button are three separate values: 0x7f0a01b1, 0x7f0a01b2
     * and 0x7f0a01b4. A comparison against one of them does not match the others.
     */
    public static int cancelBtn = 0x7f0a01b1;
    public static int cancel_action = 0x7f0a01b2;
    public static int cancel_button = 0x7f0a01b4;
    public static int carryVelocity = 0x7f0a01be;
    public static int center = 0x7f0a01cf;
    public static int centerCrop = 0x7f0a01d0;
    public static int centerInside = 0x7f0a01d1;
    public static int chain = 0x7f0a01d4;
    public static int checkbox = 0x7f0a01f9;
    public static int checked = 0x7f0a01fb;
    public static int chronometer = 0x7f0a01fe;
    public static int circle_center = 0x7f0a01ff;
    public static int cityView = 0x7f0a0204;
    public static int clear_text = 0x7f0a020e;
    public static int clockwise = 0x7f0a0212;
    public static int closeBtn = 0x7f0a0213;
    public static int closest = 0x7f0a0214;
    public static int coil_request_manager = 0x7f0a0216;
    public static int colon = 0x7f0a021a;
    public static int column = 0x7f0a021b;
    public static int column_reverse = 0x7f0a021c;
    public static int compose_view_saveable_id_tag = 0x7f0a0224;
    public static int compress = 0x7f0a0225;
    /**
     * confirmBtn at 0x7f0a022f and confirm_button at 0x7f0a0231 are likewise separate. Similar
     * names never share a value here, because every value is strictly larger than the one before
     * it.
     */
    public static int confirmBtn = 0x7f0a022f;
    public static int confirm_button = 0x7f0a0231;
    public static int constraint = 0x7f0a0236;
    public static int consume_window_insets_tag = 0x7f0a0237;
    public static int contain_layout = 0x7f0a0242;
    public static int container = 0x7f0a0243;
    /**
     * container, content and contentContainer hold three adjacent values, 0x7f0a0243 to
     * 0x7f0a0245, while content_dialog sits further on at 0x7f0a0250. Adjacency follows the sorted
     * spelling of the names, not any grouping of the fields.
     */
    public static int content = 0x7f0a0244;
    public static int contentContainer = 0x7f0a0245;
    public static int contentPanel = 0x7f0a0249;
    public static int content_dialog = 0x7f0a0250;
    public static int contiguous = 0x7f0a0258;
    public static int continuousVelocity = 0x7f0a025a;
    public static int coordinator = 0x7f0a025d;
    public static int cos = 0x7f0a025e;
    public static int counterclockwise = 0x7f0a0260;
    public static int cradle = 0x7f0a0264;
    public static int currentState = 0x7f0a026c;
    public static int custom = 0x7f0a026d;
    public static int customPanel = 0x7f0a026e;
    public static int cut = 0x7f0a0270;
    public static int date_picker_actions = 0x7f0a0276;
    public static int decelerate = 0x7f0a0286;
    public static int decelerateAndComplete = 0x7f0a0287;
    public static int decor_content_parent = 0x7f0a0288;
    public static int default_activity_button = 0x7f0a028e;
    public static int deltaRelative = 0x7f0a029c;
    /**
     * desc, descContainer, description and the five design_ fields fill the eight consecutive
     * values 0x7f0a02a2 to 0x7f0a02a9. A run of consecutive values can cross from one prefix into
     * another.
     */
    public static int desc = 0x7f0a02a2;
    public static int descContainer = 0x7f0a02a3;
    public static int description = 0x7f0a02a4;
    public static int design_bottom_sheet = 0x7f0a02a5;
    public static int design_menu_item_action_area = 0x7f0a02a6;
    public static int design_menu_item_action_area_stub = 0x7f0a02a7;
    public static int design_menu_item_text = 0x7f0a02a8;
    public static int design_navigation_view = 0x7f0a02a9;
    public static int dialogContainer = 0x7f0a02af;
    public static int dialogFrame = 0x7f0a02b0;
    public static int dialog_button = 0x7f0a02b2;
    public static int dialog_container = 0x7f0a02b3;
    public static int disabled = 0x7f0a02c0;
    public static int disjoint = 0x7f0a02c4;
    public static int divider = 0x7f0a02c5;
    /**
     * The eight drag fields take 0x7f0a02cf through 0x7f0a02d6 with no gap, ordered by name. So
     * dragDown (0x7f0a02d1) comes before dragEnd, dragLeft, dragRight, dragStart and dragUp, and
     * opposite directions are not stored next to each other.
     */
    public static int dragAnticlockwise = 0x7f0a02cf;
    public static int dragClockwise = 0x7f0a02d0;
    public static int dragDown = 0x7f0a02d1;
    public static int dragEnd = 0x7f0a02d2;
    public static int dragLeft = 0x7f0a02d3;
    public static int dragRight = 0x7f0a02d4;
    public static int dragStart = 0x7f0a02d5;
    public static int dragUp = 0x7f0a02d6;
    public static int dropdown_menu = 0x7f0a02d8;
    /**
     * easeIn, easeInOut and easeOut hold 0x7f0a02dd to 0x7f0a02df. east follows at 0x7f0a02e0,
     * simply because its spelling sorts next.
     */
    public static int easeIn = 0x7f0a02dd;
    public static int easeInOut = 0x7f0a02de;
    public static int easeOut = 0x7f0a02df;
    public static int east = 0x7f0a02e0;
    public static int edge = 0x7f0a02e6;
    public static int edit_query = 0x7f0a02f7;
    public static int edit_text_id = 0x7f0a02f8;
    public static int edittext = 0x7f0a02f9;
    public static int elastic = 0x7f0a02fb;
    public static int embed = 0x7f0a02fd;
    public static int enabled = 0x7f0a0306;
    public static int end = 0x7f0a0307;
    public static int endToStart = 0x7f0a030c;
    public static int entireSpace = 0x7f0a0312;
    public static int errorView = 0x7f0a0315;
    public static int escape = 0x7f0a0319;
    /**
     * The 50 exo_ fields span 0x7f0a0331 to 0x7f0a0364. The first 19, up to exo_fullscreen at
     * 0x7f0a0343, are consecutive. No field holds 0x7f0a0344 or 0x7f0a0345.
     */
    public static int exo_ad_overlay = 0x7f0a0331;
    public static int exo_artwork = 0x7f0a0332;
    public static int exo_audio_track = 0x7f0a0333;
    public static int exo_basic_controls = 0x7f0a0334;
    public static int exo_bottom_bar = 0x7f0a0335;
    public static int exo_buffering = 0x7f0a0336;
    public static int exo_center_controls = 0x7f0a0337;
    public static int exo_check = 0x7f0a0338;
    public static int exo_content_frame = 0x7f0a0339;
    public static int exo_controller = 0x7f0a033a;
    public static int exo_controller_placeholder = 0x7f0a033b;
    public static int exo_controls_background = 0x7f0a033c;
    public static int exo_duration = 0x7f0a033d;
    public static int exo_error_message = 0x7f0a033e;
    public static int exo_extra_controls = 0x7f0a033f;
    public static int exo_extra_controls_scroll_view = 0x7f0a0340;
    public static int exo_ffwd = 0x7f0a0341;
    public static int exo_ffwd_with_amount = 0x7f0a0342;
    public static int exo_fullscreen = 0x7f0a0343;
    /**
     * exo_icon resumes the run at 0x7f0a0346, and the remaining 31 exo_ fields are consecutive up
     * to exo_vr at 0x7f0a0364.
     */
    public static int exo_icon = 0x7f0a0346;
    public static int exo_image = 0x7f0a0347;
    public static int exo_main_text = 0x7f0a0348;
    public static int exo_minimal_controls = 0x7f0a0349;
    public static int exo_minimal_fullscreen = 0x7f0a034a;
    public static int exo_next = 0x7f0a034b;
    public static int exo_overflow_hide = 0x7f0a034c;
    public static int exo_overflow_show = 0x7f0a034d;
    public static int exo_overlay = 0x7f0a034e;
    /**
     * exo_pause, exo_play and exo_play_pause are three separate values (0x7f0a034f, 0x7f0a0350,
     * 0x7f0a0351). Code that compares against exo_play_pause does not match either of the other
     * two.
     */
    public static int exo_pause = 0x7f0a034f;
    public static int exo_play = 0x7f0a0350;
    public static int exo_play_pause = 0x7f0a0351;
    public static int exo_playback_speed = 0x7f0a0352;
    public static int exo_position = 0x7f0a0353;
    public static int exo_prev = 0x7f0a0354;
    public static int exo_progress = 0x7f0a0355;
    public static int exo_progress_placeholder = 0x7f0a0356;
    public static int exo_repeat_toggle = 0x7f0a0357;
    public static int exo_rew = 0x7f0a0358;
    public static int exo_rew_with_amount = 0x7f0a0359;
    public static int exo_settings = 0x7f0a035a;
    public static int exo_settings_listview = 0x7f0a035b;
    public static int exo_shuffle = 0x7f0a035c;
    public static int exo_shutter = 0x7f0a035d;
    public static int exo_sub_text = 0x7f0a035e;
    public static int exo_subtitle = 0x7f0a035f;
    public static int exo_subtitles = 0x7f0a0360;
    public static int exo_text = 0x7f0a0361;
    public static int exo_time = 0x7f0a0362;
    public static int exo_track_selection_view = 0x7f0a0363;
    public static int exo_vr = 0x7f0a0364;
    public static int expand_activities_button = 0x7f0a0365;
    public static int expanded_menu = 0x7f0a0367;
    public static int fade = 0x7f0a0370;
    public static int fill = 0x7f0a0375;
    public static int filled = 0x7f0a037b;
    /**
     * fit, fitCenter, fitEnd and fitStart are consecutive from 0x7f0a038d to 0x7f0a0390. fitXY
     * then skips to 0x7f0a0392, so no field holds 0x7f0a0391.
     */
    public static int fit = 0x7f0a038d;
    public static int fitCenter = 0x7f0a038e;
    public static int fitEnd = 0x7f0a038f;
    public static int fitStart = 0x7f0a0390;
    public static int fitXY = 0x7f0a0392;
    public static int fixed = 0x7f0a0393;
    public static int fixed_height = 0x7f0a0394;
    public static int fixed_width = 0x7f0a0395;
    public static int flex_end = 0x7f0a0398;
    public static int flex_start = 0x7f0a0399;
    public static int flip = 0x7f0a039a;
    public static int floating = 0x7f0a039d;
    public static int followButton = 0x7f0a039f;
    public static int followed = 0x7f0a03a1;
    public static int forever = 0x7f0a03a2;
    public static int fragment_container_view_tag = 0x7f0a03a5;
    public static int frame = 0x7f0a03a6;
    public static int frame_container = 0x7f0a03aa;
    public static int frost = 0x7f0a03af;
    public static int fullscreen_header = 0x7f0a03b1;
    public static int ghost_view = 0x7f0a03c2;
    public static int ghost_view_holder = 0x7f0a03c3;
    public static int glide_custom_view_target_tag = 0x7f0a03c6;
    /**
     * gone at 0x7f0a03c9, hidden at 0x7f0a03e7, invisible at 0x7f0a044e and visible at 0x7f0a0a8e
     * rise only because of their spelling. Comparing these values with < or > says nothing about
     * how the names relate in meaning.
     */
    public static int gone = 0x7f0a03c9;
    public static int group_divider = 0x7f0a03d4;
    public static int guide1 = 0x7f0a03db;
    public static int hardware = 0x7f0a03df;
    public static int header = 0x7f0a03e1;
    public static int header_title = 0x7f0a03e2;
    public static int hidden = 0x7f0a03e7;
    public static int hide_graphics_layer_in_inspector_tag = 0x7f0a03e8;
    public static int hide_ime_id = 0x7f0a03e9;
    public static int hide_in_inspector_tag = 0x7f0a03ea;
    public static int home = 0x7f0a03f4;
    public static int honorRequest = 0x7f0a03fd;
    public static int horizontal_only = 0x7f0a0408;
    public static int hourView = 0x7f0a040b;
    public static int ic_filter = 0x7f0a040e;
    public static int icon = 0x7f0a0415;
    public static int icon_group = 0x7f0a0418;
    public static int ignore = 0x7f0a041e;
    public static int ignoreRequest = 0x7f0a041f;
    public static int image = 0x7f0a0420;
    public static int image_close = 0x7f0a0425;
    public static int image_error_tip = 0x7f0a0427;
    public static int immediateStop = 0x7f0a0437;
    public static int included = 0x7f0a0439;
    public static int indeterminate = 0x7f0a043b;
    public static int infinitySymbol = 0x7f0a043c;
    public static int info = 0x7f0a043d;
    public static int inspection_slot_table_set = 0x7f0a0448;
    public static int invisible = 0x7f0a044e;
    public static int inward = 0x7f0a0451;
    public static int italic = 0x7f0a0454;
    public static int item_touch_helper_previous_elevation = 0x7f0a045f;
    public static int iv_arrow = 0x7f0a0474;
    public static int iv_eye = 0x7f0a048e;
    public static int iv_right_arrow = 0x7f0a04a6;
    public static int jumpToEnd = 0x7f0a04cf;
    public static int jumpToStart = 0x7f0a04d0;
    public static int labeled = 0x7f0a04d2;
    public static int large = 0x7f0a04d4;
    public static int layout = 0x7f0a04dc;
    public static int layout_close = 0x7f0a04e7;
    /**
     * left is 0x7f0a0529 and right is 0x7f0a0753, a difference of 0x22a. start minus end is
     * 0x7f0a0856 - 0x7f0a0307 = 0x54f. Because the two differences do not match, no formula turns
     * one member of such a pair into the other.
     */
    public static int left = 0x7f0a0529;
    public static int leftToRight = 0x7f0a052d;
    public static int legacy = 0x7f0a052f;
    /**
     * line1 is 0x7f0a0549 and line3 is 0x7f0a054b. 0x7f0a054a is the only number between them, so
     * it is the only value a new field sorting between these two names could take without breaking
     * the rising order.
     */
    public static int line1 = 0x7f0a0549;
    public static int line3 = 0x7f0a054b;
    public static int linear = 0x7f0a0552;
    public static int linkText = 0x7f0a0555;
    public static int listMode = 0x7f0a0558;
    public static int list_item = 0x7f0a055a;
    public static int ll_load_more_container = 0x7f0a0568;
    public static int loadingIcon = 0x7f0a057b;
    public static int logo = 0x7f0a058a;
    public static int lottie_layer_name = 0x7f0a058e;
    public static int m3_side_sheet = 0x7f0a0596;
    public static int marquee = 0x7f0a05a5;
    /**
     * masked, match_constraint, match_parent, the twenty material_ fields and matrix fill the 24
     * consecutive values 0x7f0a05a7 to 0x7f0a05be.
     */
    public static int masked = 0x7f0a05a7;
    public static int match_constraint = 0x7f0a05a8;
    public static int match_parent = 0x7f0a05a9;
    public static int material_clock_display = 0x7f0a05aa;
    public static int material_clock_display_and_toggle = 0x7f0a05ab;
    public static int material_clock_face = 0x7f0a05ac;
    public static int material_clock_hand = 0x7f0a05ad;
    public static int material_clock_level = 0x7f0a05ae;
    public static int material_clock_period_am_button = 0x7f0a05af;
    public static int material_clock_period_pm_button = 0x7f0a05b0;
    public static int material_clock_period_toggle = 0x7f0a05b1;
    public static int material_hour_text_input = 0x7f0a05b2;
    public static int material_hour_tv = 0x7f0a05b3;
    public static int material_label = 0x7f0a05b4;
    public static int material_minute_text_input = 0x7f0a05b5;
    public static int material_minute_tv = 0x7f0a05b6;
    public static int material_textinput_timepicker = 0x7f0a05b7;
    public static int material_timepicker_cancel_button = 0x7f0a05b8;
    public static int material_timepicker_container = 0x7f0a05b9;
    public static int material_timepicker_mode_button = 0x7f0a05ba;
    public static int material_timepicker_ok_button = 0x7f0a05bb;
    public static int material_timepicker_view = 0x7f0a05bc;
    public static int material_value_index = 0x7f0a05bd;
    public static int matrix = 0x7f0a05be;
    public static int message = 0x7f0a05c8;
    public static int middle = 0x7f0a05cc;
    public static int mini = 0x7f0a05d2;
    public static int minuteView = 0x7f0a05d3;
    public static int modelName = 0x7f0a05d9;
    /**
     * The six month_ fields run from 0x7f0a05df to 0x7f0a05e4. motion_base follows at 0x7f0a05e7,
     * so no field holds 0x7f0a05e5 or 0x7f0a05e6.
     */
    public static int month_grid = 0x7f0a05df;
    public static int month_navigation_bar = 0x7f0a05e0;
    public static int month_navigation_fragment_toggle = 0x7f0a05e1;
    public static int month_navigation_next = 0x7f0a05e2;
    public static int month_navigation_previous = 0x7f0a05e3;
    public static int month_title = 0x7f0a05e4;
    public static int motion_base = 0x7f0a05e7;
    /**
     * The 22 mtrl_ fields are consecutive from 0x7f0a05e8 to 0x7f0a05fd, and multiply continues
     * the run at 0x7f0a05fe.
     */
    public static int mtrl_calendar_day_selector_frame = 0x7f0a05e8;
    public static int mtrl_calendar_days_of_week = 0x7f0a05e9;
    public static int mtrl_calendar_frame = 0x7f0a05ea;
    public static int mtrl_calendar_main_pane = 0x7f0a05eb;
    public static int mtrl_calendar_months = 0x7f0a05ec;
    public static int mtrl_calendar_selection_frame = 0x7f0a05ed;
    public static int mtrl_calendar_text_input_frame = 0x7f0a05ee;
    public static int mtrl_calendar_year_selector_frame = 0x7f0a05ef;
    public static int mtrl_card_checked_layer_id = 0x7f0a05f0;
    public static int mtrl_child_content_container = 0x7f0a05f1;
    public static int mtrl_internal_children_alpha_tag = 0x7f0a05f2;
    public static int mtrl_motion_snapshot_view = 0x7f0a05f3;
    public static int mtrl_picker_fullscreen = 0x7f0a05f4;
    public static int mtrl_picker_header = 0x7f0a05f5;
    public static int mtrl_picker_header_selection_text = 0x7f0a05f6;
    public static int mtrl_picker_header_title_and_selection = 0x7f0a05f7;
    public static int mtrl_picker_header_toggle = 0x7f0a05f8;
    public static int mtrl_picker_text_input_date = 0x7f0a05f9;
    public static int mtrl_picker_text_input_range_end = 0x7f0a05fa;
    public static int mtrl_picker_text_input_range_start = 0x7f0a05fb;
    public static int mtrl_picker_title_text = 0x7f0a05fc;
    public static int mtrl_view_tag_bottom_padding = 0x7f0a05fd;
    public static int multiply = 0x7f0a05fe;
    /**
     * nav_controller_view_tag at 0x7f0a0617 and nav_host_fragment_container at 0x7f0a0623 are 12
     * apart. The eight navigation_bar_item_ fields then fill 0x7f0a0630 to 0x7f0a0637.
     */
    public static int nav_controller_view_tag = 0x7f0a0617;
    public static int nav_host_fragment_container = 0x7f0a0623;
    public static int navigation_bar_item_active_indicator_view = 0x7f0a0630;
    public static int navigation_bar_item_content_container = 0x7f0a0631;
    public static int navigation_bar_item_icon_container = 0x7f0a0632;
    public static int navigation_bar_item_icon_view = 0x7f0a0633;
    public static int navigation_bar_item_inner_content_container = 0x7f0a0634;
    public static int navigation_bar_item_labels_group = 0x7f0a0635;
    public static int navigation_bar_item_large_label_view = 0x7f0a0636;
    public static int navigation_bar_item_small_label_view = 0x7f0a0637;
    public static int navigation_header_container = 0x7f0a0638;
    public static int navigation_menu_subheader_label = 0x7f0a0639;
    /**
     * never, neverCompleteToEnd and neverCompleteToStart hold 0x7f0a063b to 0x7f0a063d, and
     * neverShowNextTimeCheckBox skips ahead to 0x7f0a0641. Sharing a prefix does not guarantee
     * neighbouring values.
     */
    public static int never = 0x7f0a063b;
    public static int neverCompleteToEnd = 0x7f0a063c;
    public static int neverCompleteToStart = 0x7f0a063d;
    public static int neverShowNextTimeCheckBox = 0x7f0a0641;
    public static int noState = 0x7f0a0647;
    public static int none = 0x7f0a064a;
    public static int normal = 0x7f0a064b;
    public static int north = 0x7f0a064c;
    public static int notification_background = 0x7f0a0652;
    public static int notification_main_column = 0x7f0a0653;
    public static int notification_main_column_container = 0x7f0a0654;
    public static int nowrap = 0x7f0a0656;
    /**
     * off at 0x7f0a0659 and on at 0x7f0a065c are three apart. Neither is 0 or 1, so their values
     * cannot stand in for a boolean.
     */
    public static int off = 0x7f0a0659;
    public static int on = 0x7f0a065c;
    /**
     * The 17 open_search_ fields are consecutive from 0x7f0a0665 to 0x7f0a0675.
     */
    public static int open_search_bar_placeholder_text_view = 0x7f0a0665;
    public static int open_search_bar_text_view = 0x7f0a0666;
    public static int open_search_bar_text_view_container = 0x7f0a0667;
    public static int open_search_view_background = 0x7f0a0668;
    public static int open_search_view_clear_button = 0x7f0a0669;
    public static int open_search_view_content_container = 0x7f0a066a;
    public static int open_search_view_divider = 0x7f0a066b;
    public static int open_search_view_dummy_toolbar = 0x7f0a066c;
    public static int open_search_view_edit_text = 0x7f0a066d;
    public static int open_search_view_header_container = 0x7f0a066e;
    public static int open_search_view_root = 0x7f0a066f;
    public static int open_search_view_scrim = 0x7f0a0670;
    public static int open_search_view_search_prefix = 0x7f0a0671;
    public static int open_search_view_status_bar_spacer = 0x7f0a0672;
    public static int open_search_view_text_container = 0x7f0a0673;
    public static int open_search_view_toolbar = 0x7f0a0674;
    public static int open_search_view_toolbar_container = 0x7f0a0675;
    public static int outline = 0x7f0a0688;
    public static int outward = 0x7f0a0689;
    public static int overshoot = 0x7f0a068e;
    public static int packed = 0x7f0a0690;
    public static int parallax = 0x7f0a0694;
    /**
     * parallax, parent, parentPanel, parentRelative and parent_matrix occupy 0x7f0a0694 to
     * 0x7f0a0698 in name order. Here camelCase names again precede the underscore name that shares
     * their prefix.
     */
    public static int parent = 0x7f0a0695;
    public static int parentPanel = 0x7f0a0696;
    public static int parentRelative = 0x7f0a0697;
    public static int parent_matrix = 0x7f0a0698;
    public static int password_toggle = 0x7f0a069a;
    public static int path = 0x7f0a069b;
    public static int pathRelative = 0x7f0a069c;
    public static int percent = 0x7f0a06a2;
    public static int picker = 0x7f0a06ad;
    public static int pin = 0x7f0a06af;
    public static int position = 0x7f0a06be;
    public static int postLayout = 0x7f0a06c0;
    public static int pressed = 0x7f0a06c2;
    public static int progress_circular = 0x7f0a06dd;
    public static int progress_horizontal = 0x7f0a06de;
    public static int provinceView = 0x7f0a06df;
    public static int radio = 0x7f0a06fa;
    public static int ratingBar = 0x7f0a070a;
    public static int rectangles = 0x7f0a072d;
    public static int recycler_view = 0x7f0a0731;
    public static int refresh_description = 0x7f0a0735;
    public static int refresh_icon = 0x7f0a0736;
    public static int refresh_layout = 0x7f0a0737;
    public static int report_drawn = 0x7f0a0745;
    public static int restart = 0x7f0a074a;
    public static int retreat = 0x7f0a074e;
    public static int reverse = 0x7f0a074f;
    public static int reverseSawtooth = 0x7f0a0750;
    public static int right = 0x7f0a0753;
    public static int rightToLeft = 0x7f0a075a;
    public static int right_icon = 0x7f0a075d;
    public static int right_side = 0x7f0a075e;
    public static int rl_load_more = 0x7f0a076c;
    public static int rl_timeslot_setting = 0x7f0a078a;
    public static int rounded = 0x7f0a079a;
    public static int row = 0x7f0a079b;
    public static int row_index_key = 0x7f0a079d;
    public static int row_reverse = 0x7f0a079e;
    public static int save_non_transition_alpha = 0x7f0a07ba;
    public static int save_overlay_view = 0x7f0a07bb;
    /**
     * sawtooth at 0x7f0a07bc and reverseSawtooth at 0x7f0a0750 sit far apart, as do sin at
     * 0x7f0a0821 and cos at 0x7f0a025e. Names that look related are not grouped by value.
     */
    public static int sawtooth = 0x7f0a07bc;
    public static int scale = 0x7f0a07bd;
    public static int screen = 0x7f0a07c5;
    public static int scrollIndicatorDown = 0x7f0a07c9;
    public static int scrollIndicatorUp = 0x7f0a07ca;
    public static int scrollView = 0x7f0a07cc;
    public static int scrollable = 0x7f0a07d0;
    /**
     * search_badge and search_bar hold 0x7f0a07d3 and 0x7f0a07d4. search_button resumes at
     * 0x7f0a07d7, and the run continues to secondaryName at 0x7f0a07e0.
     */
    public static int search_badge = 0x7f0a07d3;
    public static int search_bar = 0x7f0a07d4;
    public static int search_button = 0x7f0a07d7;
    public static int search_close_btn = 0x7f0a07d8;
    public static int search_edit_frame = 0x7f0a07d9;
    public static int search_go_btn = 0x7f0a07db;
    public static int search_mag_icon = 0x7f0a07dc;
    public static int search_plate = 0x7f0a07dd;
    public static int search_src_text = 0x7f0a07de;
    public static int search_voice_btn = 0x7f0a07df;
    public static int secondaryName = 0x7f0a07e0;
    public static int select_dialog_listview = 0x7f0a07e9;
    public static int selected = 0x7f0a07eb;
    public static int selection_type = 0x7f0a07ed;
    /**
     * sharedValueSet at 0x7f0a0817 and sharedValueUnset at 0x7f0a0818 are adjacent only because
     * Set sorts directly before Unset.
     */
    public static int sharedValueSet = 0x7f0a0817;
    public static int sharedValueUnset = 0x7f0a0818;
    public static int shortcut = 0x7f0a081b;
    public static int sin = 0x7f0a0821;
    public static int skipped = 0x7f0a0829;
    public static int slide = 0x7f0a082a;
    public static int sliding_pane_detail_container = 0x7f0a0831;
    public static int sliding_pane_layout = 0x7f0a0832;
    public static int small = 0x7f0a0833;
    public static int snackbar_action = 0x7f0a0835;
    public static int snackbar_text = 0x7f0a0836;
    public static int software = 0x7f0a0839;
    public static int south = 0x7f0a083a;
    public static int space = 0x7f0a083b;
    /**
     * space_around, space_between and space_evenly hold 0x7f0a083f to 0x7f0a0841. space itself is
     * 0x7f0a083b, four below space_around.
     */
    public static int space_around = 0x7f0a083f;
    public static int space_between = 0x7f0a0840;
    public static int space_evenly = 0x7f0a0841;
    public static int spacer = 0x7f0a0842;
    public static int special_effects_controller_view_tag = 0x7f0a0846;
    public static int spherical_gl_surface_view = 0x7f0a084a;
    public static int spline = 0x7f0a084b;
    public static int split_action_bar = 0x7f0a084c;
    public static int spread = 0x7f0a084d;
    public static int spread_inside = 0x7f0a084e;
    public static int spring = 0x7f0a084f;
    public static int square = 0x7f0a0850;
    public static int src_atop = 0x7f0a0851;
    public static int src_in = 0x7f0a0852;
    public static int src_over = 0x7f0a0853;
    public static int standard = 0x7f0a0855;
    public static int start = 0x7f0a0856;
    public static int startHorizontal = 0x7f0a0857;
    public static int startToEnd = 0x7f0a0859;
    public static int startVertical = 0x7f0a085a;
    public static int start_center = 0x7f0a085c;
    public static int staticLayout = 0x7f0a0863;
    public static int staticPostLayout = 0x7f0a0864;
    public static int statusDot = 0x7f0a086a;
    public static int statusText = 0x7f0a086e;
    public static int stop = 0x7f0a0878;
    public static int stretch = 0x7f0a087f;
    public static int submenuarrow = 0x7f0a0882;
    public static int submit_area = 0x7f0a0886;
    public static int surface_view = 0x7f0a0893;
    public static int tabMode = 0x7f0a089f;
    public static int tab_layout = 0x7f0a08a0;
    /**
     * tag and the fifteen tag_ fields span 0x7f0a08a3 to 0x7f0a08b3. That is 17 numbers for 16
     * fields, because no field holds 0x7f0a08a9.
     */
    public static int tag = 0x7f0a08a3;
    public static int tag_accessibility_actions = 0x7f0a08a4;
    public static int tag_accessibility_clickable_spans = 0x7f0a08a5;
    public static int tag_accessibility_heading = 0x7f0a08a6;
    public static int tag_accessibility_pane_title = 0x7f0a08a7;
    public static int tag_compat_insets_dispatch = 0x7f0a08a8;
    public static int tag_on_apply_window_listener = 0x7f0a08aa;
    public static int tag_on_receive_content_listener = 0x7f0a08ab;
    public static int tag_on_receive_content_mime_types = 0x7f0a08ac;
    public static int tag_screen_reader_focusable = 0x7f0a08ad;
    public static int tag_state_description = 0x7f0a08ae;
    public static int tag_system_bar_state_monitor = 0x7f0a08af;
    public static int tag_transition_group = 0x7f0a08b0;
    public static int tag_unhandled_key_event_manager = 0x7f0a08b1;
    public static int tag_unhandled_key_listeners = 0x7f0a08b2;
    public static int tag_window_insets_animation_callback = 0x7f0a08b3;
    /**
     * text is 0x7f0a08c3 and text2 is 0x7f0a08c5. No field in this class holds 0x7f0a08c4.
     */
    public static int text = 0x7f0a08c3;
    public static int text2 = 0x7f0a08c5;
    public static int textSpacerNoButtons = 0x7f0a08cb;
    public static int textSpacerNoTitle = 0x7f0a08cc;
    public static int text_content = 0x7f0a08d1;
    public static int text_content_default = 0x7f0a08d2;
    public static int text_content_selected = 0x7f0a08d3;
    public static int text_input_end_icon = 0x7f0a08d7;
    public static int text_input_error_icon = 0x7f0a08d8;
    public static int text_input_start_icon = 0x7f0a08d9;
    public static int text_item = 0x7f0a08da;
    public static int text_title = 0x7f0a08dd;
    /**
     * The six textinput_ fields run from 0x7f0a08e2 to 0x7f0a08e7, and texture_view continues at
     * 0x7f0a08e8.
     */
    public static int textinput_counter = 0x7f0a08e2;
    public static int textinput_error = 0x7f0a08e3;
    public static int textinput_helper_text = 0x7f0a08e4;
    public static int textinput_placeholder = 0x7f0a08e5;
    public static int textinput_prefix_text = 0x7f0a08e6;
    public static int textinput_suffix_text = 0x7f0a08e7;
    public static int texture_view = 0x7f0a08e8;
    public static int time = 0x7f0a08ee;
    public static int time_layout = 0x7f0a08f0;
    public static int title = 0x7f0a08fa;
    public static int titleDividerNoCustom = 0x7f0a08fc;
    public static int title_template = 0x7f0a08ff;
    public static int toggleButton = 0x7f0a0905;
    public static int top = 0x7f0a0915;
    public static int topPanel = 0x7f0a0917;
    public static int top_center = 0x7f0a091a;
    public static int touch_outside = 0x7f0a091f;
    /**
     * The eight transition_ fields fill 0x7f0a0922 to 0x7f0a0929, and triangle follows at
     * 0x7f0a092a.
     */
    public static int transition_clip = 0x7f0a0922;
    public static int transition_current_scene = 0x7f0a0923;
    public static int transition_image_transform = 0x7f0a0924;
    public static int transition_layout_save = 0x7f0a0925;
    public static int transition_pause_alpha = 0x7f0a0926;
    public static int transition_position = 0x7f0a0927;
    public static int transition_scene_layoutid_cache = 0x7f0a0928;
    public static int transition_transform = 0x7f0a0929;
    public static int triangle = 0x7f0a092a;
    /**
     * The tv_ fields are sparse: tv_all_count at 0x7f0a094b and tv_count at 0x7f0a0968 are 29
     * apart. Four tv_time_ fields then sit together at 0x7f0a09d2 to 0x7f0a09d5.
     */
    public static int tv_all_count = 0x7f0a094b;
    public static int tv_count = 0x7f0a0968;
    public static int tv_item_key_name = 0x7f0a0996;
    public static int tv_name = 0x7f0a09a0;
    public static int tv_time_end = 0x7f0a09d2;
    public static int tv_time_end_title = 0x7f0a09d3;
    public static int tv_time_start = 0x7f0a09d4;
    public static int tv_time_start_title = 0x7f0a09d5;
    public static int tv_value_name = 0x7f0a09e7;
    /**
     * checked at 0x7f0a01fb and unchecked at 0x7f0a0a17 are far apart. So are followed and
     * unfollowed (0x7f0a03a1, 0x7f0a0a19) and labeled and unlabeled (0x7f0a04d2, 0x7f0a0a1d). The
     * un prefix moves a name late in the sort order, which places its value far from its pair.
     */
    public static int unchecked = 0x7f0a0a17;
    public static int unfollowed = 0x7f0a0a19;
    public static int uniform = 0x7f0a0a1a;
    public static int unlabeled = 0x7f0a0a1d;
    public static int up = 0x7f0a0a1e;
    public static int v_bottom_line = 0x7f0a0a24;
    public static int v_left_line = 0x7f0a0a25;
    public static int v_right_line = 0x7f0a0a28;
    public static int vertical_only = 0x7f0a0a4d;
    public static int video_decoder_gl_surface_view = 0x7f0a0a58;
    public static int view_offset_helper = 0x7f0a0a74;
    public static int view_transition = 0x7f0a0a7e;
    public static int view_tree_disjoint_parent = 0x7f0a0a7f;
    /**
     * view_transition at 0x7f0a0a7e and the five view_tree_ fields form a consecutive run up to
     * 0x7f0a0a83.
     */
    public static int view_tree_lifecycle_owner = 0x7f0a0a80;
    public static int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0a81;
    public static int view_tree_saved_state_registry_owner = 0x7f0a0a82;
    public static int view_tree_view_model_store_owner = 0x7f0a0a83;
    public static int visible = 0x7f0a0a8e;
    public static int visible_removing_fragment_view_tag = 0x7f0a0a8f;
    public static int west = 0x7f0a0ab0;
    public static int when_playing = 0x7f0a0ab3;
    public static int whispers_icon = 0x7f0a0ab6;
    public static int with_icon = 0x7f0a0ab9;
    public static int withinBounds = 0x7f0a0aba;
    /**
     * wrap, wrap_content, wrap_content_constrained, wrap_reverse and wrapped_composition_tag hold
     * 0x7f0a0abd to 0x7f0a0ac1. wrapped follows the wrap_ names because '_' (0x5f) sorts below 'p'
     * (0x70).
     */
    public static int wrap = 0x7f0a0abd;
    public static int wrap_content = 0x7f0a0abe;
    public static int wrap_content_constrained = 0x7f0a0abf;
    public static int wrap_reverse = 0x7f0a0ac0;
    public static int wrapped_composition_tag = 0x7f0a0ac1;
    public static int x_left = 0x7f0a0ac6;
    public static int x_right = 0x7f0a0ac7;
    /**
     * zoom is last in name order and holds the largest value, 0x7f0a0acb. It lies 2761 above
     * BOTTOM_END, a span that leaves many numbers held by no field here.
     */
    public static int zoom = 0x7f0a0acb;
}
