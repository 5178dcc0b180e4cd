/*
 * Gathers integer view identifiers as public static int fields of an abstract class, so other code
 * can name an id, such as ViewIdConstants.toolbar, instead of writing out its hex literal. No
 * method computes or changes anything here. Each field takes its literal when the class is
 * initialized, and the first read of any field triggers that. The fields are static but not final,
 * so readers fetch the current value from this class at run time, none of them is a constant
 * expression, and any code that assigns one changes the id every later reader sees. Every value
 * shares the upper half 0x7f0a and differs only in its low 16 bits.
 */
package unnamed;

// View ID constants
public abstract class ViewIdConstants {

    // View ID constant fields
    public static int SHOW_ALL = 0x7f0a0013;  // R.id.show_all
    /**
     * The eight uppercase fields that open the class hold the smallest low halves, 0x0002 through
     * 0x0018. Sorted by value they run BOTTOM_END, BOTTOM_START, NO_DEBUG, SHOW_ALL, SHOW_PATH,
     * SHOW_PROGRESS, TOP_END, TOP_START, which is alphabetical order; the declarations are not in
     * that order, so a field's position is not its rank. Ids often appear in logs in decimal:
     * 0x7f0a0000 is 2131361792, so NO_DEBUG (low half 15) is 2131361807.
     */
    public static int NO_DEBUG = 0x7f0a000f;  // R.id.no_debug
    /**
     * TOP_START (0x7f0a0018) and TOP_END (0x7f0a0017) are plain ints with no link to start
     * (0x7f0a0856), end (0x7f0a0307) or top (0x7f0a0915). Comparing a view's id with one of them
     * using == matches only that exact value; it carries no idea of direction or grouping.
     */
    public static int TOP_START = 0x7f0a0018;  // R.id.top_start
    public static int BOTTOM_START = 0x7f0a0003;  // R.id.bottom_start
    /**
     * None of these fields is final, so none is a constant expression, and the Java compiler
     * rejects TOP_END or any other field here as a switch case label. Code that branches on these
     * ids needs an if/else chain with ==, and each comparison reads the field's value at that
     * moment.
     */
    public static int TOP_END = 0x7f0a0017;  // R.id.top_end
    /**
     * SHOW_ALL (0x0013), SHOW_PATH (0x0014) and SHOW_PROGRESS (0x0015) form a run of three
     * consecutive low halves. The run exists only because the literals are written that way;
     * nothing in the class keeps related ids adjacent.
     */
    public static int SHOW_PATH = 0x7f0a0014;  // R.id.show_path
    public static int SHOW_PROGRESS = 0x7f0a0015;  // R.id.show_progress
    /**
     * BOTTOM_END has the smallest value in the class, low half 0x0002, which is 2131361794 in
     * decimal. BOTTOM_START is one above it at 0x0003.
     */
    public static int BOTTOM_END = 0x7f0a0002;  // R.id.bottom_end
    /**
     * The lowercase fields start here at 0x001b. From this point the values mostly rise with each
     * declaration, by one or by several steps. That is why neighbours such as accelerate and
     * accessibility_action_clickable_span (0x001d) have close but unequal values.
     */
    public static int accelerate = 0x7f0a001b;  // R.id.accelerate
    /**
     * anticipate breaks the rising order. It is declared between 0x001b and 0x001d, yet its value
     * 0x00d8 sits one above antiClockwise (0x00d7), which is declared much further down. To find
     * which field owns a given value, search for the literal rather than guessing its place from
     * nearby declarations.
     */
    public static int anticipate = 0x7f0a00d8;  // R.id.anticipate
    /**
     * accessibility_action_clickable_span (0x001d) and the 32 numbered accessibility_custom_action
     * fields below fill 0x001d through 0x003d with no value skipped: 33 consecutive ids for 33
     * fields.
     */
    public static int accessibility_action_clickable_span = 0x7f0a001d;  // R.id.accessibility_action_clickable_span
    /**
     * The numbered fields do not rise in numeric order. Their values follow the order the names
     * take when compared as text, so _1 is followed by _10 through _19 before _2. For example,
     * accessibility_custom_action_0 is 0x001e, and adding 3 gives 0x0021, which is
     * accessibility_custom_action_11, not _3 (0x0035). Code that computes the id for action n as
     * action_0 plus n therefore lands on a different field.
     */
    public static int accessibility_custom_action_0 = 0x7f0a001e;  // R.id.accessibility_custom_action_0
    public static int accessibility_custom_action_1 = 0x7f0a001f;  // R.id.accessibility_custom_action_1
    /**
     * accessibility_custom_action_2 jumps to 0x002a because the ten values between _1 (0x001f) and
     * it, 0x0020 to 0x0029, belong to _10 through _19.
     */
    public static int accessibility_custom_action_2 = 0x7f0a002a;  // R.id.accessibility_custom_action_2
    /**
     * _3 sits at 0x0035, after _20 through _29 have taken 0x002b to 0x0034. _30 and _31 then take
     * 0x0036 and 0x0037, so _4 lands at 0x0038 rather than one above _3.
     */
    public static int accessibility_custom_action_3 = 0x7f0a0035;  // R.id.accessibility_custom_action_3
    public static int accessibility_custom_action_4 = 0x7f0a0038;  // R.id.accessibility_custom_action_4
    public static int accessibility_custom_action_5 = 0x7f0a0039;  // R.id.accessibility_custom_action_5
    public static int accessibility_custom_action_6 = 0x7f0a003a;  // R.id.accessibility_custom_action_6
    public static int accessibility_custom_action_7 = 0x7f0a003b;  // R.id.accessibility_custom_action_7
    public static int accessibility_custom_action_8 = 0x7f0a003c;  // R.id.accessibility_custom_action_8
    public static int accessibility_custom_action_9 = 0x7f0a003d;  // R.id.accessibility_custom_action_9
    /**
     * From _10 the values rise by one per declaration up to _19 at 0x0029. These names look
     * consecutive here even though, by value, they sit between _1 and _2.
     */
    public static int accessibility_custom_action_10 = 0x7f0a0020;  // R.id.accessibility_custom_action_10
    public static int accessibility_custom_action_11 = 0x7f0a0021;  // R.id.accessibility_custom_action_11
    public static int accessibility_custom_action_12 = 0x7f0a0022;  // R.id.accessibility_custom_action_12
    public static int accessibility_custom_action_13 = 0x7f0a0023;  // R.id.accessibility_custom_action_13
    public static int accessibility_custom_action_14 = 0x7f0a0024;  // R.id.accessibility_custom_action_14
    public static int accessibility_custom_action_15 = 0x7f0a0025;  // R.id.accessibility_custom_action_15
    public static int accessibility_custom_action_16 = 0x7f0a0026;  // R.id.accessibility_custom_action_16
    public static int accessibility_custom_action_17 = 0x7f0a0027;  // R.id.accessibility_custom_action_17
    public static int accessibility_custom_action_18 = 0x7f0a0028;  // R.id.accessibility_custom_action_18
    public static int accessibility_custom_action_19 = 0x7f0a0029;  // R.id.accessibility_custom_action_19
    /**
     * _20 through _29 take 0x002b to 0x0034, the ten values between _2 (0x002a) and _3 (0x0035).
     */
    public static int accessibility_custom_action_20 = 0x7f0a002b;  // R.id.accessibility_custom_action_20
    public static int accessibility_custom_action_21 = 0x7f0a002c;  // R.id.accessibility_custom_action_21
    public static int accessibility_custom_action_22 = 0x7f0a002d;  // R.id.accessibility_custom_action_22
    public static int accessibility_custom_action_23 = 0x7f0a002e;  // R.id.accessibility_custom_action_23
    public static int accessibility_custom_action_24 = 0x7f0a002f;  // R.id.accessibility_custom_action_24
    public static int accessibility_custom_action_25 = 0x7f0a0030;  // R.id.accessibility_custom_action_25
    public static int accessibility_custom_action_26 = 0x7f0a0031;  // R.id.accessibility_custom_action_26
    public static int accessibility_custom_action_27 = 0x7f0a0032;  // R.id.accessibility_custom_action_27
    public static int accessibility_custom_action_28 = 0x7f0a0033;  // R.id.accessibility_custom_action_28
    public static int accessibility_custom_action_29 = 0x7f0a0034;  // R.id.accessibility_custom_action_29
    /**
     * _30 (0x0036) and _31 (0x0037) are the last two-digit names and sit between _3 and _4. From
     * _4 to _9 the values rise by one up to 0x003d, which closes the block.
     */
    public static int accessibility_custom_action_30 = 0x7f0a0036;  // R.id.accessibility_custom_action_30
    public static int accessibility_custom_action_31 = 0x7f0a0037;  // R.id.accessibility_custom_action_31
    /**
     * actionDown, actionDownUp and actionUp take 0x0041 to 0x0043 in a row, all below action_bar
     * (0x0048). Their values follow character-code order, where uppercase 'D' (0x44) and 'U'
     * (0x55) come before '_' (0x5f). The same rule puts actionDownUp between actionDown and
     * actionUp.
     */
    public static int actionDown = 0x7f0a0041;  // R.id.actionDown
    public static int actionDownUp = 0x7f0a0042;  // R.id.actionDownUp
    public static int actionUp = 0x7f0a0043;  // R.id.actionUp
    /**
     * The seven action_bar fields are consecutive, 0x0048 through 0x004e. action_bar itself is the
     * lowest because a name that is a prefix of another sorts first.
     */
    public static int action_bar = 0x7f0a0048;  // R.id.action_bar
    public static int action_bar_activity_content = 0x7f0a0049;  // R.id.action_bar_activity_content
    public static int action_bar_container = 0x7f0a004a;  // R.id.action_bar_container
    public static int action_bar_root = 0x7f0a004b;  // R.id.action_bar_root
    public static int action_bar_spinner = 0x7f0a004c;  // R.id.action_bar_spinner
    public static int action_bar_subtitle = 0x7f0a004d;  // R.id.action_bar_subtitle
    public static int action_bar_title = 0x7f0a004e;  // R.id.action_bar_title
    /**
     * action_container (0x0060) and action_context_bar (0x0061) are adjacent. action_divider
     * follows at 0x0063, so the value one step past a field is not always its next declaration.
     */
    public static int action_container = 0x7f0a0060;  // R.id.action_container
    public static int action_context_bar = 0x7f0a0061;  // R.id.action_context_bar
    public static int action_divider = 0x7f0a0063;  // R.id.action_divider
    /**
     * action_image (0x0078), action_text (0x009e) and actions (0x00a8) are close in name but far
     * apart in value. actions sorts after every action_ name because 's' (0x73) comes after '_'
     * (0x5f).
     */
    public static int action_image = 0x7f0a0078;  // R.id.action_image
    public static int action_menu_divider = 0x7f0a007e;  // R.id.action_menu_divider
    /**
     * action_menu_presenter (0x007f) and the three action_mode fields (0x0080 to 0x0082) run on
     * without a gap, even though the menu and mode names belong to different prefixes.
     */
    public static int action_menu_presenter = 0x7f0a007f;  // R.id.action_menu_presenter
    public static int action_mode_bar = 0x7f0a0080;  // R.id.action_mode_bar
    public static int action_mode_bar_stub = 0x7f0a0081;  // R.id.action_mode_bar_stub
    public static int action_mode_close_button = 0x7f0a0082;  // R.id.action_mode_close_button
    public static int action_text = 0x7f0a009e;  // R.id.action_text
    public static int actions = 0x7f0a00a8;  // R.id.actions
    public static int activity_chooser_view_content = 0x7f0a00ab;  // R.id.activity_chooser_view_content
    public static int add = 0x7f0a00ac;  // R.id.add
    public static int advance = 0x7f0a00bd;  // R.id.advance
    public static int alertTitle = 0x7f0a00c6;  // R.id.alertTitle
    public static int aligned = 0x7f0a00c7;  // R.id.aligned
    /**
     * allStates (0x00ca) and always (0x00cc) differ by two, and the uppercase 'S' puts allStates
     * before always.
     */
    public static int allStates = 0x7f0a00ca;  // R.id.allStates
    public static int always = 0x7f0a00cc;  // R.id.always
    public static int androidx_compose_ui_view_composition_context = 0x7f0a00d1;  // R.id.androidx_compose_ui_view_composition_context
    /**
     * animateToEnd (0x00d3) and animateToStart (0x00d4) are adjacent, and antiClockwise follows at
     * 0x00d7, directly below the anticipate value declared near the top.
     */
    public static int animateToEnd = 0x7f0a00d3;  // R.id.animateToEnd
    public static int animateToStart = 0x7f0a00d4;  // R.id.animateToStart
    public static int antiClockwise = 0x7f0a00d7;  // R.id.antiClockwise
    public static int arc = 0x7f0a00e0;  // R.id.arc
    public static int arrow = 0x7f0a00e3;  // R.id.arrow
    public static int asConfigured = 0x7f0a00e4;  // R.id.asConfigured
    public static int async = 0x7f0a00e5;  // R.id.async
    public static int auto = 0x7f0a00e8;  // R.id.auto
    /**
     * From auto (0x00e8) through autoLimit (0x00ed) the six auto-prefixed fields are consecutive.
     * autoComplete, autoCompleteToEnd and autoCompleteToStart take 0x00e9 to 0x00eb.
     */
    public static int autoComplete = 0x7f0a00e9;  // R.id.autoComplete
    public static int autoCompleteToEnd = 0x7f0a00ea;  // R.id.autoCompleteToEnd
    public static int autoCompleteToStart = 0x7f0a00eb;  // R.id.autoCompleteToStart
    public static int autoHide = 0x7f0a00ec;  // R.id.autoHide
    public static int autoLimit = 0x7f0a00ed;  // R.id.autoLimit
    public static int automatic = 0x7f0a00f0;  // R.id.automatic
    public static int availableSpace = 0x7f0a00f1;  // R.id.availableSpace
    public static int baseline = 0x7f0a0103;  // R.id.baseline
    public static int bestChoice = 0x7f0a010b;  // R.id.bestChoice
    /**
     * blackBadge, blackBadgeLayout, blocking and blur take 0x011e through 0x0121 in a row.
     * blur_back at 0x0125 is not adjacent to blur.
     */
    public static int blackBadge = 0x7f0a011e;  // R.id.blackBadge
    public static int blackBadgeLayout = 0x7f0a011f;  // R.id.blackBadgeLayout
    public static int blocking = 0x7f0a0120;  // R.id.blocking
    public static int blur = 0x7f0a0121;  // R.id.blur
    public static int blur_back = 0x7f0a0125;  // R.id.blur_back
    /**
     * bottom (0x0130), bottomBtn (0x0132) and bottom_layout (0x013f) are three separate ids, also
     * distinct from BOTTOM_END, BOTTOM_START and ll_bottom (0x055d). Matching a view against the
     * wrong one fails silently, because == on different ints is just false.
     */
    public static int bottom = 0x7f0a0130;  // R.id.bottom
    public static int bottomBtn = 0x7f0a0132;  // R.id.bottomBtn
    public static int bottom_layout = 0x7f0a013f;  // R.id.bottom_layout
    public static int bounce = 0x7f0a0145;  // R.id.bounce
    /**
     * btn_confirm (0x0157), confirmBtn (0x022f) and confirm_button (0x0231) name similar things
     * but hold three different values, so a check against one never matches a view whose id is one
     * of the others.
     */
    public static int btn_confirm = 0x7f0a0157;  // R.id.btn_confirm
    public static int btn_detail = 0x7f0a015b;  // R.id.btn_detail
    public static int bullet = 0x7f0a0177;  // R.id.bullet
    public static int buttonPanel = 0x7f0a017b;  // R.id.buttonPanel
    /**
     * The button_ fields are spread out: button_back 0x017e, button_category 0x0184, button_reload
     * 0x0197 and button_start_draw 0x01a1.
     */
    public static int button_back = 0x7f0a017e;  // R.id.button_back
    public static int button_category = 0x7f0a0184;  // R.id.button_category
    public static int button_reload = 0x7f0a0197;  // R.id.button_reload
    public static int button_start_draw = 0x7f0a01a1;  // R.id.button_start_draw
    /**
     * cancelBtn (0x01b1), cancel_action (0x01b2) and cancel_button (0x01b4) are three distinct ids
     * that differ only in how the name is spelled.
     */
    public static int cancelBtn = 0x7f0a01b1;  // R.id.cancelBtn
    public static int cancel_action = 0x7f0a01b2;  // R.id.cancel_action
    public static int cancel_button = 0x7f0a01b4;  // R.id.cancel_button
    public static int carryVelocity = 0x7f0a01be;  // R.id.carryVelocity
    /**
     * center, centerCrop and centerInside take 0x01cf to 0x01d1 in a row. circle_center (0x01ff),
     * start_center (0x085c) and top_center (0x091a) are unrelated values.
     */
    public static int center = 0x7f0a01cf;  // R.id.center
    public static int centerCrop = 0x7f0a01d0;  // R.id.centerCrop
    public static int centerInside = 0x7f0a01d1;  // R.id.centerInside
    public static int chain = 0x7f0a01d4;  // R.id.chain
    public static int checkbox = 0x7f0a01f9;  // R.id.checkbox
    /**
     * checked is 0x01fb and unchecked is 0x0a17. No fixed offset links a name to its un- form;
     * followed (0x03a1) and unfollowed (0x0a19) are a different distance apart.
     */
    public static int checked = 0x7f0a01fb;  // R.id.checked
    public static int chronometer = 0x7f0a01fe;  // R.id.chronometer
    public static int circle_center = 0x7f0a01ff;  // R.id.circle_center
    public static int cityView = 0x7f0a0204;  // R.id.cityView
    public static int clear_text = 0x7f0a020e;  // R.id.clear_text
    public static int clockwise = 0x7f0a0212;  // R.id.clockwise
    /**
     * closeBtn (0x0213), image_close (0x0425), iv_close (0x0481), layout_close (0x04e7) and
     * search_close_btn (0x07d8) are five separate close-related ids.
     */
    public static int closeBtn = 0x7f0a0213;  // R.id.closeBtn
    public static int closest = 0x7f0a0214;  // R.id.closest
    public static int coil_request_manager = 0x7f0a0216;  // R.id.coil_request_manager
    public static int colon = 0x7f0a021a;  // R.id.colon
    /**
     * column (0x021b) and column_reverse (0x021c) are adjacent, but row (0x079b) and row_reverse
     * (0x079e) are not, because row_index_key (0x079d) sits between them. A reverse variant is
     * therefore not reliably its base id plus one.
     */
    public static int column = 0x7f0a021b;  // R.id.column
    public static int column_reverse = 0x7f0a021c;  // R.id.column_reverse
    public static int compose_view_saveable_id_tag = 0x7f0a0224;  // R.id.compose_view_saveable_id_tag
    public static int compress = 0x7f0a0225;  // R.id.compress
    public static int confirmBtn = 0x7f0a022f;  // R.id.confirmBtn
    public static int confirm_button = 0x7f0a0231;  // R.id.confirm_button
    public static int constraint = 0x7f0a0236;  // R.id.constraint
    public static int consume_window_insets_tag = 0x7f0a0237;  // R.id.consume_window_insets_tag
    public static int contain_layout = 0x7f0a0242;  // R.id.contain_layout
    /**
     * container, content and contentContainer take 0x0243 to 0x0245 in a row. contentPanel
     * (0x0249) and content_dialog (0x0250) follow with gaps.
     */
    public static int container = 0x7f0a0243;  // R.id.container
    public static int content = 0x7f0a0244;  // R.id.content
    public static int contentContainer = 0x7f0a0245;  // R.id.contentContainer
    public static int contentPanel = 0x7f0a0249;  // R.id.contentPanel
    public static int content_dialog = 0x7f0a0250;  // R.id.content_dialog
    public static int contiguous = 0x7f0a0258;  // R.id.contiguous
    public static int continuousVelocity = 0x7f0a025a;  // R.id.continuousVelocity
    public static int coordinator = 0x7f0a025d;  // R.id.coordinator
    public static int cos = 0x7f0a025e;  // R.id.cos
    /**
     * counterclockwise (0x0260), antiClockwise (0x00d7) and dragAnticlockwise (0x02cf) are three
     * distinct ids despite their similar names. clockwise (0x0212) and dragClockwise (0x02d0) are
     * likewise separate.
     */
    public static int counterclockwise = 0x7f0a0260;  // R.id.counterclockwise
    public static int cradle = 0x7f0a0264;  // R.id.cradle
    public static int currentState = 0x7f0a026c;  // R.id.currentState
    public static int custom = 0x7f0a026d;  // R.id.custom
    public static int customPanel = 0x7f0a026e;  // R.id.customPanel
    public static int cut = 0x7f0a0270;  // R.id.cut
    public static int date_picker_actions = 0x7f0a0276;  // R.id.date_picker_actions
    public static int decelerate = 0x7f0a0286;  // R.id.decelerate
    public static int decelerateAndComplete = 0x7f0a0287;  // R.id.decelerateAndComplete
    public static int decor_content_parent = 0x7f0a0288;  // R.id.decor_content_parent
    public static int default_activity_button = 0x7f0a028e;  // R.id.default_activity_button
    /**
     * The ten delivery_ fields are consecutive, 0x0292 through 0x029b. deltaRelative continues the
     * run at 0x029c.
     */
    public static int delivery_address = 0x7f0a0292;  // R.id.delivery_address
    public static int delivery_area = 0x7f0a0293;  // R.id.delivery_area
    public static int delivery_header = 0x7f0a0294;  // R.id.delivery_header
    public static int delivery_phone_no = 0x7f0a0295;  // R.id.delivery_phone_no
    public static int delivery_prize_count = 0x7f0a0296;  // R.id.delivery_prize_count
    public static int delivery_prize_info = 0x7f0a0297;  // R.id.delivery_prize_info
    public static int delivery_prize_name = 0x7f0a0298;  // R.id.delivery_prize_name
    public static int delivery_remark = 0x7f0a0299;  // R.id.delivery_remark
    public static int delivery_user_info = 0x7f0a029a;  // R.id.delivery_user_info
    public static int delivery_user_name = 0x7f0a029b;  // R.id.delivery_user_name
    public static int deltaRelative = 0x7f0a029c;  // R.id.deltaRelative
    /**
     * desc, descContainer and description take 0x02a2 to 0x02a4, and the five design_ fields
     * continue straight on to 0x02a9, giving eight consecutive values. The uppercase 'C' puts
     * descContainer before description.
     */
    public static int desc = 0x7f0a02a2;  // R.id.desc
    public static int descContainer = 0x7f0a02a3;  // R.id.descContainer
    public static int description = 0x7f0a02a4;  // R.id.description
    public static int design_bottom_sheet = 0x7f0a02a5;  // R.id.design_bottom_sheet
    public static int design_menu_item_action_area = 0x7f0a02a6;  // R.id.design_menu_item_action_area
    public static int design_menu_item_action_area_stub = 0x7f0a02a7;  // R.id.design_menu_item_action_area_stub
    public static int design_menu_item_text = 0x7f0a02a8;  // R.id.design_menu_item_text
    public static int design_navigation_view = 0x7f0a02a9;  // R.id.design_navigation_view
    public static int detail_user_info = 0x7f0a02ae;  // R.id.detail_user_info
    /**
     * dialogContainer (0x02af) and dialog_container (0x02b3) differ only in naming style, yet they
     * hold different values. dialogFrame (0x02b0) falls between them.
     */
    public static int dialogContainer = 0x7f0a02af;  // R.id.dialogContainer
    public static int dialogFrame = 0x7f0a02b0;  // R.id.dialogFrame
    public static int dialog_button = 0x7f0a02b2;  // R.id.dialog_button
    public static int dialog_container = 0x7f0a02b3;  // R.id.dialog_container
    public static int disabled = 0x7f0a02c0;  // R.id.disabled
    public static int disjoint = 0x7f0a02c4;  // R.id.disjoint
    public static int divider = 0x7f0a02c5;  // R.id.divider
    /**
     * The eight drag fields take 0x02cf through 0x02d6 without a gap, in alphabetical order:
     * Anticlockwise, Clockwise, Down, End, Left, Right, Start, Up.
     */
    public static int dragAnticlockwise = 0x7f0a02cf;  // R.id.dragAnticlockwise
    public static int dragClockwise = 0x7f0a02d0;  // R.id.dragClockwise
    public static int dragDown = 0x7f0a02d1;  // R.id.dragDown
    public static int dragEnd = 0x7f0a02d2;  // R.id.dragEnd
    public static int dragLeft = 0x7f0a02d3;  // R.id.dragLeft
    public static int dragRight = 0x7f0a02d4;  // R.id.dragRight
    public static int dragStart = 0x7f0a02d5;  // R.id.dragStart
    public static int dragUp = 0x7f0a02d6;  // R.id.dragUp
    public static int dropdown_menu = 0x7f0a02d8;  // R.id.dropdown_menu
    /**
     * easeIn (0x02dd), easeInOut (0x02de) and easeOut (0x02df) are consecutive. east follows at
     * 0x02e0.
     */
    public static int easeIn = 0x7f0a02dd;  // R.id.easeIn
    public static int easeInOut = 0x7f0a02de;  // R.id.easeInOut
    public static int easeOut = 0x7f0a02df;  // R.id.easeOut
    public static int east = 0x7f0a02e0;  // R.id.east
    public static int edge = 0x7f0a02e6;  // R.id.edge
    /**
     * edit_query (0x02f7), edit_text_id (0x02f8) and edittext (0x02f9) are adjacent but distinct.
     * edit_text_id comes before edittext because '_' (0x5f) sorts before 't' (0x74).
     */
    public static int edit_query = 0x7f0a02f7;  // R.id.edit_query
    public static int edit_text_id = 0x7f0a02f8;  // R.id.edit_text_id
    public static int edittext = 0x7f0a02f9;  // R.id.edittext
    public static int elastic = 0x7f0a02fb;  // R.id.elastic
    public static int embed = 0x7f0a02fd;  // R.id.embed
    public static int enabled = 0x7f0a0306;  // R.id.enabled
    public static int end = 0x7f0a0307;  // R.id.end
    public static int endToStart = 0x7f0a030c;  // R.id.endToStart
    public static int entireSpace = 0x7f0a0312;  // R.id.entireSpace
    public static int errorView = 0x7f0a0315;  // R.id.errorView
    public static int escape = 0x7f0a0319;  // R.id.escape
    /**
     * et_street (0x031e) and et_username (0x031f) are adjacent. street_toolbar (0x087e) and
     * username_toolbar (0x0a22) are far from them and from each other.
     */
    public static int et_street = 0x7f0a031e;  // R.id.et_street
    public static int et_username = 0x7f0a031f;  // R.id.et_username
    /**
     * The exo_ fields span low halves 0x0331 through 0x0364, and their values rise with each
     * declaration.
     */
    public static int exo_ad_overlay = 0x7f0a0331;  // R.id.exo_ad_overlay
    public static int exo_artwork = 0x7f0a0332;  // R.id.exo_artwork
    public static int exo_audio_track = 0x7f0a0333;  // R.id.exo_audio_track
    public static int exo_basic_controls = 0x7f0a0334;  // R.id.exo_basic_controls
    public static int exo_bottom_bar = 0x7f0a0335;  // R.id.exo_bottom_bar
    public static int exo_buffering = 0x7f0a0336;  // R.id.exo_buffering
    public static int exo_center_controls = 0x7f0a0337;  // R.id.exo_center_controls
    public static int exo_check = 0x7f0a0338;  // R.id.exo_check
    public static int exo_content_frame = 0x7f0a0339;  // R.id.exo_content_frame
    public static int exo_controller = 0x7f0a033a;  // R.id.exo_controller
    public static int exo_controller_placeholder = 0x7f0a033b;  // R.id.exo_controller_placeholder
    public static int exo_controls_background = 0x7f0a033c;  // R.id.exo_controls_background
    public static int exo_duration = 0x7f0a033d;  // R.id.exo_duration
    public static int exo_error_message = 0x7f0a033e;  // R.id.exo_error_message
    public static int exo_extra_controls = 0x7f0a033f;  // R.id.exo_extra_controls
    public static int exo_extra_controls_scroll_view = 0x7f0a0340;  // R.id.exo_extra_controls_scroll_view
    /**
     * exo_ffwd (0x0341) and exo_ffwd_with_amount (0x0342) are adjacent, as are exo_rew (0x0358)
     * and exo_rew_with_amount (0x0359). Code that handles both forms must test both ids.
     */
    public static int exo_ffwd = 0x7f0a0341;  // R.id.exo_ffwd
    public static int exo_ffwd_with_amount = 0x7f0a0342;  // R.id.exo_ffwd_with_amount
    public static int exo_fullscreen = 0x7f0a0343;  // R.id.exo_fullscreen
    public static int exo_icon = 0x7f0a0346;  // R.id.exo_icon
    public static int exo_image = 0x7f0a0347;  // R.id.exo_image
    public static int exo_main_text = 0x7f0a0348;  // R.id.exo_main_text
    public static int exo_minimal_controls = 0x7f0a0349;  // R.id.exo_minimal_controls
    public static int exo_minimal_fullscreen = 0x7f0a034a;  // R.id.exo_minimal_fullscreen
    public static int exo_next = 0x7f0a034b;  // R.id.exo_next
    public static int exo_overflow_hide = 0x7f0a034c;  // R.id.exo_overflow_hide
    public static int exo_overflow_show = 0x7f0a034d;  // R.id.exo_overflow_show
    public static int exo_overlay = 0x7f0a034e;  // R.id.exo_overlay
    /**
     * exo_pause (0x034f), exo_play (0x0350) and exo_play_pause (0x0351) are three separate ids, so
     * a combined play/pause view is not matched by either single one.
     */
    public static int exo_pause = 0x7f0a034f;  // R.id.exo_pause
    public static int exo_play = 0x7f0a0350;  // R.id.exo_play
    public static int exo_play_pause = 0x7f0a0351;  // R.id.exo_play_pause
    public static int exo_playback_speed = 0x7f0a0352;  // R.id.exo_playback_speed
    public static int exo_position = 0x7f0a0353;  // R.id.exo_position
    public static int exo_prev = 0x7f0a0354;  // R.id.exo_prev
    public static int exo_progress = 0x7f0a0355;  // R.id.exo_progress
    public static int exo_progress_placeholder = 0x7f0a0356;  // R.id.exo_progress_placeholder
    public static int exo_repeat_toggle = 0x7f0a0357;  // R.id.exo_repeat_toggle
    public static int exo_rew = 0x7f0a0358;  // R.id.exo_rew
    public static int exo_rew_with_amount = 0x7f0a0359;  // R.id.exo_rew_with_amount
    public static int exo_settings = 0x7f0a035a;  // R.id.exo_settings
    public static int exo_settings_listview = 0x7f0a035b;  // R.id.exo_settings_listview
    public static int exo_shuffle = 0x7f0a035c;  // R.id.exo_shuffle
    public static int exo_shutter = 0x7f0a035d;  // R.id.exo_shutter
    public static int exo_sub_text = 0x7f0a035e;  // R.id.exo_sub_text
    /**
     * exo_subtitle (0x035f) and exo_subtitles (0x0360) differ by one letter and by one in value,
     * which makes them easy to mix up.
     */
    public static int exo_subtitle = 0x7f0a035f;  // R.id.exo_subtitle
    public static int exo_subtitles = 0x7f0a0360;  // R.id.exo_subtitles
    public static int exo_text = 0x7f0a0361;  // R.id.exo_text
    public static int exo_time = 0x7f0a0362;  // R.id.exo_time
    public static int exo_track_selection_view = 0x7f0a0363;  // R.id.exo_track_selection_view
    public static int exo_vr = 0x7f0a0364;  // R.id.exo_vr
    public static int expand_activities_button = 0x7f0a0365;  // R.id.expand_activities_button
    public static int expanded_menu = 0x7f0a0367;  // R.id.expanded_menu
    public static int fade = 0x7f0a0370;  // R.id.fade
    public static int fill = 0x7f0a0375;  // R.id.fill
    public static int filled = 0x7f0a037b;  // R.id.filled
    /**
     * fit, fitCenter, fitEnd and fitStart take 0x038d to 0x0390 in a row, and fitXY sits at
     * 0x0392. fixed, fixed_height and fixed_width then run from 0x0393 to 0x0395.
     */
    public static int fit = 0x7f0a038d;  // R.id.fit
    public static int fitCenter = 0x7f0a038e;  // R.id.fitCenter
    public static int fitEnd = 0x7f0a038f;  // R.id.fitEnd
    public static int fitStart = 0x7f0a0390;  // R.id.fitStart
    public static int fitXY = 0x7f0a0392;  // R.id.fitXY
    public static int fixed = 0x7f0a0393;  // R.id.fixed
    public static int fixed_height = 0x7f0a0394;  // R.id.fixed_height
    public static int fixed_width = 0x7f0a0395;  // R.id.fixed_width
    public static int flex_end = 0x7f0a0398;  // R.id.flex_end
    public static int flex_start = 0x7f0a0399;  // R.id.flex_start
    public static int flip = 0x7f0a039a;  // R.id.flip
    public static int floating = 0x7f0a039d;  // R.id.floating
    public static int followButton = 0x7f0a039f;  // R.id.followButton
    public static int followed = 0x7f0a03a1;  // R.id.followed
    public static int forever = 0x7f0a03a2;  // R.id.forever
    public static int fragment_container_view_tag = 0x7f0a03a5;  // R.id.fragment_container_view_tag
    /**
     * frame (0x03a6), frame_container (0x03aa) and dialogFrame (0x02b0) are three distinct ids.
     */
    public static int frame = 0x7f0a03a6;  // R.id.frame
    public static int frame_container = 0x7f0a03aa;  // R.id.frame_container
    public static int frost = 0x7f0a03af;  // R.id.frost
    public static int fullscreen_header = 0x7f0a03b1;  // R.id.fullscreen_header
    public static int ghost_view = 0x7f0a03c2;  // R.id.ghost_view
    public static int ghost_view_holder = 0x7f0a03c3;  // R.id.ghost_view_holder
    public static int glide_custom_view_target_tag = 0x7f0a03c6;  // R.id.glide_custom_view_target_tag
    public static int gone = 0x7f0a03c9;  // R.id.gone
    public static int group_divider = 0x7f0a03d4;  // R.id.group_divider
    public static int guide1 = 0x7f0a03db;  // R.id.guide1
    public static int hardware = 0x7f0a03df;  // R.id.hardware
    /**
     * header (0x03e1) and header_title (0x03e2) are adjacent. fullscreen_header (0x03b1),
     * delivery_header (0x0294) and prize_header (0x06ca) are unrelated values.
     */
    public static int header = 0x7f0a03e1;  // R.id.header
    public static int header_title = 0x7f0a03e2;  // R.id.header_title
    public static int hidden = 0x7f0a03e7;  // R.id.hidden
    public static int hide_graphics_layer_in_inspector_tag = 0x7f0a03e8;  // R.id.hide_graphics_layer_in_inspector_tag
    public static int hide_ime_id = 0x7f0a03e9;  // R.id.hide_ime_id
    public static int hide_in_inspector_tag = 0x7f0a03ea;  // R.id.hide_in_inspector_tag
    public static int home = 0x7f0a03f4;  // R.id.home
    public static int honorRequest = 0x7f0a03fd;  // R.id.honorRequest
    /**
     * horizontal1 (0x0400) and horizontal2 (0x0401) are adjacent. horizontal_only is at 0x0408 and
     * its counterpart vertical_only at 0x0a4d.
     */
    public static int horizontal1 = 0x7f0a0400;  // R.id.horizontal1
    public static int horizontal2 = 0x7f0a0401;  // R.id.horizontal2
    public static int horizontal_only = 0x7f0a0408;  // R.id.horizontal_only
    public static int hourView = 0x7f0a040b;  // R.id.hourView
    public static int ic_filter = 0x7f0a040e;  // R.id.ic_filter
    public static int icon = 0x7f0a0415;  // R.id.icon
    public static int icon_group = 0x7f0a0418;  // R.id.icon_group
    public static int ignore = 0x7f0a041e;  // R.id.ignore
    public static int ignoreRequest = 0x7f0a041f;  // R.id.ignoreRequest
    public static int image = 0x7f0a0420;  // R.id.image
    public static int image_close = 0x7f0a0425;  // R.id.image_close
    public static int image_error_tip = 0x7f0a0427;  // R.id.image_error_tip
    public static int immediateStop = 0x7f0a0437;  // R.id.immediateStop
    public static int included = 0x7f0a0439;  // R.id.included
    public static int indeterminate = 0x7f0a043b;  // R.id.indeterminate
    public static int infinitySymbol = 0x7f0a043c;  // R.id.infinitySymbol
    public static int info = 0x7f0a043d;  // R.id.info
    public static int inspection_slot_table_set = 0x7f0a0448;  // R.id.inspection_slot_table_set
    public static int invisible = 0x7f0a044e;  // R.id.invisible
    public static int inward = 0x7f0a0451;  // R.id.inward
    public static int italic = 0x7f0a0454;  // R.id.italic
    /**
     * The item_ fields share suffixes with the delivery_ fields, but no single offset maps one
     * onto the other. item_address minus delivery_address is 0x0456 - 0x0292 = 0x01c4, while
     * item_phone_no minus delivery_phone_no is 0x045d - 0x0295 = 0x01c8, so each pair has to be
     * looked up by name.
     */
    public static int item_address = 0x7f0a0456;  // R.id.item_address
    public static int item_area = 0x7f0a0457;  // R.id.item_area
    public static int item_phone_no = 0x7f0a045d;  // R.id.item_phone_no
    public static int item_remark = 0x7f0a045e;  // R.id.item_remark
    public static int item_touch_helper_previous_elevation = 0x7f0a045f;  // R.id.item_touch_helper_previous_elevation
    public static int item_user_name = 0x7f0a0461;  // R.id.item_user_name
    /**
     * iv_arrow (0x0474), arrow (0x00e3) and iv_right_arrow (0x04a6) are three separate ids.
     */
    public static int iv_arrow = 0x7f0a0474;  // R.id.iv_arrow
    public static int iv_close = 0x7f0a0481;  // R.id.iv_close
    public static int iv_cover = 0x7f0a0485;  // R.id.iv_cover
    public static int iv_detail = 0x7f0a0489;  // R.id.iv_detail
    public static int iv_download = 0x7f0a048b;  // R.id.iv_download
    public static int iv_eye = 0x7f0a048e;  // R.id.iv_eye
    public static int iv_history = 0x7f0a0493;  // R.id.iv_history
    public static int iv_overlay = 0x7f0a049c;  // R.id.iv_overlay
    public static int iv_right_arrow = 0x7f0a04a6;  // R.id.iv_right_arrow
    public static int iv_stroke = 0x7f0a04a9;  // R.id.iv_stroke
    /**
     * iv_wallpaper (0x04c2) and iv_wallpaper_line (0x04c3) are adjacent. tv_wallpaper_desc,
     * tv_wallpaper_title (0x09f5, 0x09f6) and wallpaper_toolbar (0x0aa5) are far away.
     */
    public static int iv_wallpaper = 0x7f0a04c2;  // R.id.iv_wallpaper
    public static int iv_wallpaper_line = 0x7f0a04c3;  // R.id.iv_wallpaper_line
    public static int jumpToEnd = 0x7f0a04cf;  // R.id.jumpToEnd
    public static int jumpToStart = 0x7f0a04d0;  // R.id.jumpToStart
    public static int labeled = 0x7f0a04d2;  // R.id.labeled
    public static int large = 0x7f0a04d4;  // R.id.large
    public static int layout = 0x7f0a04dc;  // R.id.layout
    public static int layout_close = 0x7f0a04e7;  // R.id.layout_close
    public static int layout_container = 0x7f0a04ed;  // R.id.layout_container
    public static int left = 0x7f0a0529;  // R.id.left
    public static int leftToRight = 0x7f0a052d;  // R.id.leftToRight
    public static int legacy = 0x7f0a052f;  // R.id.legacy
    public static int line1 = 0x7f0a0549;  // R.id.line1
    public static int line3 = 0x7f0a054b;  // R.id.line3
    public static int linear = 0x7f0a0552;  // R.id.linear
    public static int linkText = 0x7f0a0555;  // R.id.linkText
    public static int listMode = 0x7f0a0558;  // R.id.listMode
    public static int list_item = 0x7f0a055a;  // R.id.list_item
    /**
     * The ll_ fields are spaced apart: ll_bottom 0x055d, ll_delivery_container 0x0564,
     * ll_load_more_container 0x0568 and ll_view_more 0x0577. ll_load_more_container is distinct
     * from rl_load_more (0x076c).
     */
    public static int ll_bottom = 0x7f0a055d;  // R.id.ll_bottom
    public static int ll_delivery_container = 0x7f0a0564;  // R.id.ll_delivery_container
    public static int ll_load_more_container = 0x7f0a0568;  // R.id.ll_load_more_container
    public static int ll_view_more = 0x7f0a0577;  // R.id.ll_view_more
    public static int loadingIcon = 0x7f0a057b;  // R.id.loadingIcon
    public static int logo = 0x7f0a058a;  // R.id.logo
    public static int lottie_layer_name = 0x7f0a058e;  // R.id.lottie_layer_name
    /**
     * The three lucky_draw_ fields take 0x0593 through 0x0595 in a row. m3_side_sheet continues at
     * 0x0596.
     */
    public static int lucky_draw_lottie_whats_new = 0x7f0a0593;  // R.id.lucky_draw_lottie_whats_new
    public static int lucky_draw_toolbar = 0x7f0a0594;  // R.id.lucky_draw_toolbar
    public static int lucky_draw_tooltip = 0x7f0a0595;  // R.id.lucky_draw_tooltip
    public static int m3_side_sheet = 0x7f0a0596;  // R.id.m3_side_sheet
    public static int marquee = 0x7f0a05a5;  // R.id.marquee
    public static int masked = 0x7f0a05a7;  // R.id.masked
    public static int match_constraint = 0x7f0a05a8;  // R.id.match_constraint
    public static int match_parent = 0x7f0a05a9;  // R.id.match_parent
    /**
     * The twenty material_ fields are consecutive, 0x05aa through 0x05bd, and matrix extends the
     * run at 0x05be.
     */
    public static int material_clock_display = 0x7f0a05aa;  // R.id.material_clock_display
    public static int material_clock_display_and_toggle = 0x7f0a05ab;  // R.id.material_clock_display_and_toggle
    public static int material_clock_face = 0x7f0a05ac;  // R.id.material_clock_face
    public static int material_clock_hand = 0x7f0a05ad;  // R.id.material_clock_hand
    public static int material_clock_level = 0x7f0a05ae;  // R.id.material_clock_level
    public static int material_clock_period_am_button = 0x7f0a05af;  // R.id.material_clock_period_am_button
    public static int material_clock_period_pm_button = 0x7f0a05b0;  // R.id.material_clock_period_pm_button
    public static int material_clock_period_toggle = 0x7f0a05b1;  // R.id.material_clock_period_toggle
    public static int material_hour_text_input = 0x7f0a05b2;  // R.id.material_hour_text_input
    public static int material_hour_tv = 0x7f0a05b3;  // R.id.material_hour_tv
    public static int material_label = 0x7f0a05b4;  // R.id.material_label
    public static int material_minute_text_input = 0x7f0a05b5;  // R.id.material_minute_text_input
    public static int material_minute_tv = 0x7f0a05b6;  // R.id.material_minute_tv
    public static int material_textinput_timepicker = 0x7f0a05b7;  // R.id.material_textinput_timepicker
    public static int material_timepicker_cancel_button = 0x7f0a05b8;  // R.id.material_timepicker_cancel_button
    public static int material_timepicker_container = 0x7f0a05b9;  // R.id.material_timepicker_container
    public static int material_timepicker_mode_button = 0x7f0a05ba;  // R.id.material_timepicker_mode_button
    public static int material_timepicker_ok_button = 0x7f0a05bb;  // R.id.material_timepicker_ok_button
    public static int material_timepicker_view = 0x7f0a05bc;  // R.id.material_timepicker_view
    public static int material_value_index = 0x7f0a05bd;  // R.id.material_value_index
    public static int matrix = 0x7f0a05be;  // R.id.matrix
    public static int message = 0x7f0a05c8;  // R.id.message
    public static int message_input_title = 0x7f0a05cb;  // R.id.message_input_title
    public static int middle = 0x7f0a05cc;  // R.id.middle
    public static int mini = 0x7f0a05d2;  // R.id.mini
    public static int minuteView = 0x7f0a05d3;  // R.id.minuteView
    public static int modelName = 0x7f0a05d9;  // R.id.modelName
    public static int month_grid = 0x7f0a05df;  // R.id.month_grid
    public static int month_navigation_bar = 0x7f0a05e0;  // R.id.month_navigation_bar
    public static int month_navigation_fragment_toggle = 0x7f0a05e1;  // R.id.month_navigation_fragment_toggle
    public static int month_navigation_next = 0x7f0a05e2;  // R.id.month_navigation_next
    public static int month_navigation_previous = 0x7f0a05e3;  // R.id.month_navigation_previous
    public static int month_title = 0x7f0a05e4;  // R.id.month_title
    public static int motion_base = 0x7f0a05e7;  // R.id.motion_base
    /**
     * The twenty-two mtrl_ fields are consecutive, 0x05e8 through 0x05fd, and multiply extends the
     * run at 0x05fe.
     */
    public static int mtrl_calendar_day_selector_frame = 0x7f0a05e8;  // R.id.mtrl_calendar_day_selector_frame
    public static int mtrl_calendar_days_of_week = 0x7f0a05e9;  // R.id.mtrl_calendar_days_of_week
    public static int mtrl_calendar_frame = 0x7f0a05ea;  // R.id.mtrl_calendar_frame
    public static int mtrl_calendar_main_pane = 0x7f0a05eb;  // R.id.mtrl_calendar_main_pane
    public static int mtrl_calendar_months = 0x7f0a05ec;  // R.id.mtrl_calendar_months
    public static int mtrl_calendar_selection_frame = 0x7f0a05ed;  // R.id.mtrl_calendar_selection_frame
    public static int mtrl_calendar_text_input_frame = 0x7f0a05ee;  // R.id.mtrl_calendar_text_input_frame
    public static int mtrl_calendar_year_selector_frame = 0x7f0a05ef;  // R.id.mtrl_calendar_year_selector_frame
    public static int mtrl_card_checked_layer_id = 0x7f0a05f0;  // R.id.mtrl_card_checked_layer_id
    public static int mtrl_child_content_container = 0x7f0a05f1;  // R.id.mtrl_child_content_container
    public static int mtrl_internal_children_alpha_tag = 0x7f0a05f2;  // R.id.mtrl_internal_children_alpha_tag
    public static int mtrl_motion_snapshot_view = 0x7f0a05f3;  // R.id.mtrl_motion_snapshot_view
    public static int mtrl_picker_fullscreen = 0x7f0a05f4;  // R.id.mtrl_picker_fullscreen
    public static int mtrl_picker_header = 0x7f0a05f5;  // R.id.mtrl_picker_header
    public static int mtrl_picker_header_selection_text = 0x7f0a05f6;  // R.id.mtrl_picker_header_selection_text
    public static int mtrl_picker_header_title_and_selection = 0x7f0a05f7;  // R.id.mtrl_picker_header_title_and_selection
    public static int mtrl_picker_header_toggle = 0x7f0a05f8;  // R.id.mtrl_picker_header_toggle
    public static int mtrl_picker_text_input_date = 0x7f0a05f9;  // R.id.mtrl_picker_text_input_date
    public static int mtrl_picker_text_input_range_end = 0x7f0a05fa;  // R.id.mtrl_picker_text_input_range_end
    public static int mtrl_picker_text_input_range_start = 0x7f0a05fb;  // R.id.mtrl_picker_text_input_range_start
    public static int mtrl_picker_title_text = 0x7f0a05fc;  // R.id.mtrl_picker_title_text
    public static int mtrl_view_tag_bottom_padding = 0x7f0a05fd;  // R.id.mtrl_view_tag_bottom_padding
    public static int multiply = 0x7f0a05fe;  // R.id.multiply
    public static int nav_controller_view_tag = 0x7f0a0617;  // R.id.nav_controller_view_tag
    public static int nav_host_fragment_container = 0x7f0a0623;  // R.id.nav_host_fragment_container
    /**
     * The eight navigation_bar_item fields take 0x0630 through 0x0637. navigation_header_container
     * (0x0638) and navigation_menu_subheader_label (0x0639) continue the run to ten.
     */
    public static int navigation_bar_item_active_indicator_view = 0x7f0a0630;  // R.id.navigation_bar_item_active_indicator_view
    public static int navigation_bar_item_content_container = 0x7f0a0631;  // R.id.navigation_bar_item_content_container
    public static int navigation_bar_item_icon_container = 0x7f0a0632;  // R.id.navigation_bar_item_icon_container
    public static int navigation_bar_item_icon_view = 0x7f0a0633;  // R.id.navigation_bar_item_icon_view
    public static int navigation_bar_item_inner_content_container = 0x7f0a0634;  // R.id.navigation_bar_item_inner_content_container
    public static int navigation_bar_item_labels_group = 0x7f0a0635;  // R.id.navigation_bar_item_labels_group
    public static int navigation_bar_item_large_label_view = 0x7f0a0636;  // R.id.navigation_bar_item_large_label_view
    public static int navigation_bar_item_small_label_view = 0x7f0a0637;  // R.id.navigation_bar_item_small_label_view
    public static int navigation_header_container = 0x7f0a0638;  // R.id.navigation_header_container
    public static int navigation_menu_subheader_label = 0x7f0a0639;  // R.id.navigation_menu_subheader_label
    /**
     * never, neverCompleteToEnd and neverCompleteToStart take 0x063b to 0x063d.
     * neverShowNextTimeCheckBox sits apart at 0x0641.
     */
    public static int never = 0x7f0a063b;  // R.id.never
    public static int neverCompleteToEnd = 0x7f0a063c;  // R.id.neverCompleteToEnd
    public static int neverCompleteToStart = 0x7f0a063d;  // R.id.neverCompleteToStart
    public static int neverShowNextTimeCheckBox = 0x7f0a0641;  // R.id.neverShowNextTimeCheckBox
    public static int noState = 0x7f0a0647;  // R.id.noState
    public static int none = 0x7f0a064a;  // R.id.none
    public static int normal = 0x7f0a064b;  // R.id.normal
    public static int north = 0x7f0a064c;  // R.id.north
    public static int notification_background = 0x7f0a0652;  // R.id.notification_background
    public static int notification_main_column = 0x7f0a0653;  // R.id.notification_main_column
    public static int notification_main_column_container = 0x7f0a0654;  // R.id.notification_main_column_container
    public static int nowrap = 0x7f0a0656;  // R.id.nowrap
    /**
     * off (0x0659) and on (0x065c) are not adjacent. Like every pair here, they are separate ints
     * with no built-in relation.
     */
    public static int off = 0x7f0a0659;  // R.id.off
    public static int on = 0x7f0a065c;  // R.id.on
    /**
     * The seventeen open_search_ fields are consecutive, 0x0665 through 0x0675. They share no
     * values with the search_ fields further down, which start at 0x07d3.
     */
    public static int open_search_bar_placeholder_text_view = 0x7f0a0665;  // R.id.open_search_bar_placeholder_text_view
    public static int open_search_bar_text_view = 0x7f0a0666;  // R.id.open_search_bar_text_view
    public static int open_search_bar_text_view_container = 0x7f0a0667;  // R.id.open_search_bar_text_view_container
    public static int open_search_view_background = 0x7f0a0668;  // R.id.open_search_view_background
    public static int open_search_view_clear_button = 0x7f0a0669;  // R.id.open_search_view_clear_button
    public static int open_search_view_content_container = 0x7f0a066a;  // R.id.open_search_view_content_container
    public static int open_search_view_divider = 0x7f0a066b;  // R.id.open_search_view_divider
    public static int open_search_view_dummy_toolbar = 0x7f0a066c;  // R.id.open_search_view_dummy_toolbar
    public static int open_search_view_edit_text = 0x7f0a066d;  // R.id.open_search_view_edit_text
    public static int open_search_view_header_container = 0x7f0a066e;  // R.id.open_search_view_header_container
    public static int open_search_view_root = 0x7f0a066f;  // R.id.open_search_view_root
    public static int open_search_view_scrim = 0x7f0a0670;  // R.id.open_search_view_scrim
    public static int open_search_view_search_prefix = 0x7f0a0671;  // R.id.open_search_view_search_prefix
    public static int open_search_view_status_bar_spacer = 0x7f0a0672;  // R.id.open_search_view_status_bar_spacer
    public static int open_search_view_text_container = 0x7f0a0673;  // R.id.open_search_view_text_container
    public static int open_search_view_toolbar = 0x7f0a0674;  // R.id.open_search_view_toolbar
    public static int open_search_view_toolbar_container = 0x7f0a0675;  // R.id.open_search_view_toolbar_container
    public static int outline = 0x7f0a0688;  // R.id.outline
    public static int outward = 0x7f0a0689;  // R.id.outward
    public static int overshoot = 0x7f0a068e;  // R.id.overshoot
    public static int packed = 0x7f0a0690;  // R.id.packed
    public static int parallax = 0x7f0a0694;  // R.id.parallax
    /**
     * parent, parentPanel, parentRelative and parent_matrix take 0x0695 to 0x0698 in a row.
     */
    public static int parent = 0x7f0a0695;  // R.id.parent
    public static int parentPanel = 0x7f0a0696;  // R.id.parentPanel
    public static int parentRelative = 0x7f0a0697;  // R.id.parentRelative
    public static int parent_matrix = 0x7f0a0698;  // R.id.parent_matrix
    public static int password_toggle = 0x7f0a069a;  // R.id.password_toggle
    public static int path = 0x7f0a069b;  // R.id.path
    public static int pathRelative = 0x7f0a069c;  // R.id.pathRelative
    public static int percent = 0x7f0a06a2;  // R.id.percent
    public static int phone_edittext = 0x7f0a06a9;  // R.id.phone_edittext
    public static int phone_toolbar = 0x7f0a06aa;  // R.id.phone_toolbar
    public static int picker = 0x7f0a06ad;  // R.id.picker
    public static int pin = 0x7f0a06af;  // R.id.pin
    public static int position = 0x7f0a06be;  // R.id.position
    public static int postLayout = 0x7f0a06c0;  // R.id.postLayout
    public static int pressed = 0x7f0a06c2;  // R.id.pressed
    public static int prize_header = 0x7f0a06ca;  // R.id.prize_header
    public static int prize_info = 0x7f0a06cb;  // R.id.prize_info
    /**
     * progress_circular (0x06dd) and progress_horizontal (0x06de) are adjacent, and both are
     * distinct from SHOW_PROGRESS (0x0015) and exo_progress (0x0355).
     */
    public static int progress_circular = 0x7f0a06dd;  // R.id.progress_circular
    public static int progress_horizontal = 0x7f0a06de;  // R.id.progress_horizontal
    public static int provinceView = 0x7f0a06df;  // R.id.provinceView
    public static int radio = 0x7f0a06fa;  // R.id.radio
    public static int ratingBar = 0x7f0a070a;  // R.id.ratingBar
    public static int rectangles = 0x7f0a072d;  // R.id.rectangles
    public static int recycler_view = 0x7f0a0731;  // R.id.recycler_view
    /**
     * refresh_description, refresh_icon and refresh_layout take 0x0735 to 0x0737 in a row.
     */
    public static int refresh_description = 0x7f0a0735;  // R.id.refresh_description
    public static int refresh_icon = 0x7f0a0736;  // R.id.refresh_icon
    public static int refresh_layout = 0x7f0a0737;  // R.id.refresh_layout
    public static int remark_input = 0x7f0a0741;  // R.id.remark_input
    public static int report_drawn = 0x7f0a0745;  // R.id.report_drawn
    public static int restart = 0x7f0a074a;  // R.id.restart
    public static int retreat = 0x7f0a074e;  // R.id.retreat
    public static int reverse = 0x7f0a074f;  // R.id.reverse
    /**
     * reverseSawtooth (0x0750) directly follows reverse (0x074f), while sawtooth sits at 0x07bc.
     * The names share a stem, but the values do not.
     */
    public static int reverseSawtooth = 0x7f0a0750;  // R.id.reverseSawtooth
    public static int right = 0x7f0a0753;  // R.id.right
    public static int rightToLeft = 0x7f0a075a;  // R.id.rightToLeft
    public static int right_icon = 0x7f0a075d;  // R.id.right_icon
    public static int right_side = 0x7f0a075e;  // R.id.right_side
    public static int rl_load_more = 0x7f0a076c;  // R.id.rl_load_more
    public static int rl_timeslot_setting = 0x7f0a078a;  // R.id.rl_timeslot_setting
    public static int rounded = 0x7f0a079a;  // R.id.rounded
    public static int row = 0x7f0a079b;  // R.id.row
    public static int row_index_key = 0x7f0a079d;  // R.id.row_index_key
    public static int row_reverse = 0x7f0a079e;  // R.id.row_reverse
    public static int save_non_transition_alpha = 0x7f0a07ba;  // R.id.save_non_transition_alpha
    public static int save_overlay_view = 0x7f0a07bb;  // R.id.save_overlay_view
    public static int sawtooth = 0x7f0a07bc;  // R.id.sawtooth
    public static int scale = 0x7f0a07bd;  // R.id.scale
    public static int screen = 0x7f0a07c5;  // R.id.screen
    /**
     * scrollIndicatorDown (0x07c9), scrollView (0x07cc), scrollable (0x07d0) and scrollview
     * (0x07d1) rise in character-code order: 'I' before 'V' before 'a' before 'v'.
     */
    public static int scrollIndicatorDown = 0x7f0a07c9;  // R.id.scrollIndicatorDown
    public static int scrollIndicatorUp = 0x7f0a07ca;  // R.id.scrollIndicatorUp
    public static int scrollView = 0x7f0a07cc;  // R.id.scrollView
    public static int scrollable = 0x7f0a07d0;  // R.id.scrollable
    /**
     * scrollview and scrollView differ only in letter case. Java treats them as separate fields,
     * and they hold different values (0x07d1 and 0x07cc), so a one-letter slip silently picks the
     * other id.
     */
    public static int scrollview = 0x7f0a07d1;  // R.id.scrollview
    public static int search_badge = 0x7f0a07d3;  // R.id.search_badge
    public static int search_bar = 0x7f0a07d4;  // R.id.search_bar
    public static int search_button = 0x7f0a07d7;  // R.id.search_button
    public static int search_close_btn = 0x7f0a07d8;  // R.id.search_close_btn
    public static int search_edit_frame = 0x7f0a07d9;  // R.id.search_edit_frame
    public static int search_go_btn = 0x7f0a07db;  // R.id.search_go_btn
    public static int search_mag_icon = 0x7f0a07dc;  // R.id.search_mag_icon
    public static int search_plate = 0x7f0a07dd;  // R.id.search_plate
    public static int search_src_text = 0x7f0a07de;  // R.id.search_src_text
    public static int search_voice_btn = 0x7f0a07df;  // R.id.search_voice_btn
    public static int secondaryName = 0x7f0a07e0;  // R.id.secondaryName
    public static int select_dialog_listview = 0x7f0a07e9;  // R.id.select_dialog_listview
    public static int selected = 0x7f0a07eb;  // R.id.selected
    public static int selection_type = 0x7f0a07ed;  // R.id.selection_type
    /**
     * sharedValueSet (0x0817) and sharedValueUnset (0x0818) are adjacent, distinct ids.
     */
    public static int sharedValueSet = 0x7f0a0817;  // R.id.sharedValueSet
    public static int sharedValueUnset = 0x7f0a0818;  // R.id.sharedValueUnset
    public static int shortcut = 0x7f0a081b;  // R.id.shortcut
    public static int sin = 0x7f0a0821;  // R.id.sin
    public static int skipped = 0x7f0a0829;  // R.id.skipped
    public static int slide = 0x7f0a082a;  // R.id.slide
    public static int sliding_pane_detail_container = 0x7f0a0831;  // R.id.sliding_pane_detail_container
    public static int sliding_pane_layout = 0x7f0a0832;  // R.id.sliding_pane_layout
    public static int small = 0x7f0a0833;  // R.id.small
    public static int snackbar_action = 0x7f0a0835;  // R.id.snackbar_action
    public static int snackbar_text = 0x7f0a0836;  // R.id.snackbar_text
    public static int software = 0x7f0a0839;  // R.id.software
    public static int south = 0x7f0a083a;  // R.id.south
    public static int space = 0x7f0a083b;  // R.id.space
    /**
     * space (0x083b) is followed, after a gap, by space_around, space_between, space_evenly and
     * spacer at 0x083f to 0x0842.
     */
    public static int space_around = 0x7f0a083f;  // R.id.space_around
    public static int space_between = 0x7f0a0840;  // R.id.space_between
    public static int space_evenly = 0x7f0a0841;  // R.id.space_evenly
    public static int spacer = 0x7f0a0842;  // R.id.spacer
    public static int special_effects_controller_view_tag = 0x7f0a0846;  // R.id.special_effects_controller_view_tag
    public static int spherical_gl_surface_view = 0x7f0a084a;  // R.id.spherical_gl_surface_view
    public static int spline = 0x7f0a084b;  // R.id.spline
    public static int split_action_bar = 0x7f0a084c;  // R.id.split_action_bar
    /**
     * spread, spread_inside, spring and square take 0x084d to 0x0850, and the three src_ fields
     * continue to 0x0853, giving seven consecutive values.
     */
    public static int spread = 0x7f0a084d;  // R.id.spread
    public static int spread_inside = 0x7f0a084e;  // R.id.spread_inside
    public static int spring = 0x7f0a084f;  // R.id.spring
    public static int square = 0x7f0a0850;  // R.id.square
    public static int src_atop = 0x7f0a0851;  // R.id.src_atop
    public static int src_in = 0x7f0a0852;  // R.id.src_in
    public static int src_over = 0x7f0a0853;  // R.id.src_over
    public static int standard = 0x7f0a0855;  // R.id.standard
    /**
     * start (0x0856), startHorizontal (0x0857), startToEnd (0x0859), startVertical (0x085a) and
     * start_center (0x085c) leave gaps between them. endToStart (0x030c) is unrelated to
     * startToEnd.
     */
    public static int start = 0x7f0a0856;  // R.id.start
    public static int startHorizontal = 0x7f0a0857;  // R.id.startHorizontal
    public static int startToEnd = 0x7f0a0859;  // R.id.startToEnd
    public static int startVertical = 0x7f0a085a;  // R.id.startVertical
    public static int start_center = 0x7f0a085c;  // R.id.start_center
    public static int staticLayout = 0x7f0a0863;  // R.id.staticLayout
    public static int staticPostLayout = 0x7f0a0864;  // R.id.staticPostLayout
    /**
     * status (0x0865) and status_view (0x0870) bracket statusDot, statusImg, statusLayout,
     * statusSubLine and statusText, which run consecutively from 0x086a to 0x086e.
     */
    public static int status = 0x7f0a0865;  // R.id.status
    public static int statusDot = 0x7f0a086a;  // R.id.statusDot
    public static int statusImg = 0x7f0a086b;  // R.id.statusImg
    public static int statusLayout = 0x7f0a086c;  // R.id.statusLayout
    public static int statusSubLine = 0x7f0a086d;  // R.id.statusSubLine
    public static int statusText = 0x7f0a086e;  // R.id.statusText
    public static int status_view = 0x7f0a0870;  // R.id.status_view
    public static int stop = 0x7f0a0878;  // R.id.stop
    public static int street_toolbar = 0x7f0a087e;  // R.id.street_toolbar
    public static int stretch = 0x7f0a087f;  // R.id.stretch
    public static int submenuarrow = 0x7f0a0882;  // R.id.submenuarrow
    public static int submit_area = 0x7f0a0886;  // R.id.submit_area
    public static int surface_view = 0x7f0a0893;  // R.id.surface_view
    public static int tabMode = 0x7f0a089f;  // R.id.tabMode
    public static int tab_layout = 0x7f0a08a0;  // R.id.tab_layout
    /**
     * The tag_ fields take values from 0x08a4 to 0x08b3, just above tag itself at 0x08a3, and
     * their values rise with each declaration.
     */
    public static int tag = 0x7f0a08a3;  // R.id.tag
    public static int tag_accessibility_actions = 0x7f0a08a4;  // R.id.tag_accessibility_actions
    public static int tag_accessibility_clickable_spans = 0x7f0a08a5;  // R.id.tag_accessibility_clickable_spans
    public static int tag_accessibility_heading = 0x7f0a08a6;  // R.id.tag_accessibility_heading
    public static int tag_accessibility_pane_title = 0x7f0a08a7;  // R.id.tag_accessibility_pane_title
    public static int tag_compat_insets_dispatch = 0x7f0a08a8;  // R.id.tag_compat_insets_dispatch
    public static int tag_on_apply_window_listener = 0x7f0a08aa;  // R.id.tag_on_apply_window_listener
    public static int tag_on_receive_content_listener = 0x7f0a08ab;  // R.id.tag_on_receive_content_listener
    public static int tag_on_receive_content_mime_types = 0x7f0a08ac;  // R.id.tag_on_receive_content_mime_types
    public static int tag_screen_reader_focusable = 0x7f0a08ad;  // R.id.tag_screen_reader_focusable
    public static int tag_state_description = 0x7f0a08ae;  // R.id.tag_state_description
    public static int tag_system_bar_state_monitor = 0x7f0a08af;  // R.id.tag_system_bar_state_monitor
    public static int tag_transition_group = 0x7f0a08b0;  // R.id.tag_transition_group
    public static int tag_unhandled_key_event_manager = 0x7f0a08b1;  // R.id.tag_unhandled_key_event_manager
    public static int tag_unhandled_key_listeners = 0x7f0a08b2;  // R.id.tag_unhandled_key_listeners
    public static int tag_window_insets_animation_callback = 0x7f0a08b3;  // R.id.tag_window_insets_animation_callback
    /**
     * text (0x08c3) and text2 (0x08c5) are two apart. text_content, text_content_default and
     * text_content_selected take 0x08d1 to 0x08d3.
     */
    public static int text = 0x7f0a08c3;  // R.id.text
    public static int text2 = 0x7f0a08c5;  // R.id.text2
    public static int textSpacerNoButtons = 0x7f0a08cb;  // R.id.textSpacerNoButtons
    public static int textSpacerNoTitle = 0x7f0a08cc;  // R.id.textSpacerNoTitle
    public static int text_content = 0x7f0a08d1;  // R.id.text_content
    public static int text_content_default = 0x7f0a08d2;  // R.id.text_content_default
    public static int text_content_selected = 0x7f0a08d3;  // R.id.text_content_selected
    public static int text_input_end_icon = 0x7f0a08d7;  // R.id.text_input_end_icon
    public static int text_input_error_icon = 0x7f0a08d8;  // R.id.text_input_error_icon
    public static int text_input_start_icon = 0x7f0a08d9;  // R.id.text_input_start_icon
    public static int text_item = 0x7f0a08da;  // R.id.text_item
    public static int text_title = 0x7f0a08dd;  // R.id.text_title
    /**
     * The six textinput_ fields are consecutive, 0x08e2 through 0x08e7. They are distinct from the
     * text_input_ icon fields at 0x08d7 to 0x08d9, which differ from them only by an underscore.
     */
    public static int textinput_counter = 0x7f0a08e2;  // R.id.textinput_counter
    public static int textinput_error = 0x7f0a08e3;  // R.id.textinput_error
    public static int textinput_helper_text = 0x7f0a08e4;  // R.id.textinput_helper_text
    public static int textinput_placeholder = 0x7f0a08e5;  // R.id.textinput_placeholder
    public static int textinput_prefix_text = 0x7f0a08e6;  // R.id.textinput_prefix_text
    public static int textinput_suffix_text = 0x7f0a08e7;  // R.id.textinput_suffix_text
    public static int texture_view = 0x7f0a08e8;  // R.id.texture_view
    public static int time = 0x7f0a08ee;  // R.id.time
    public static int time_layout = 0x7f0a08f0;  // R.id.time_layout
    public static int title = 0x7f0a08fa;  // R.id.title
    public static int titleBlur = 0x7f0a08fb;  // R.id.titleBlur
    public static int titleDividerNoCustom = 0x7f0a08fc;  // R.id.titleDividerNoCustom
    public static int title_template = 0x7f0a08ff;  // R.id.title_template
    public static int toggleButton = 0x7f0a0905;  // R.id.toggleButton
    /**
     * Every name ending in toolbar holds its own value: toolbar 0x0909, lucky_draw_toolbar 0x0594,
     * phone_toolbar 0x06aa, street_toolbar 0x087e, tv_toolbar 0x09d9, username_toolbar 0x0a22 and
     * wallpaper_toolbar 0x0aa5.
     */
    public static int toolbar = 0x7f0a0909;  // R.id.toolbar
    public static int toolbar_container = 0x7f0a0912;  // R.id.toolbar_container
    public static int top = 0x7f0a0915;  // R.id.top
    public static int topPanel = 0x7f0a0917;  // R.id.topPanel
    public static int top_center = 0x7f0a091a;  // R.id.top_center
    public static int touch_outside = 0x7f0a091f;  // R.id.touch_outside
    /**
     * The eight transition_ fields are consecutive, 0x0922 through 0x0929, and triangle follows at
     * 0x092a.
     */
    public static int transition_clip = 0x7f0a0922;  // R.id.transition_clip
    public static int transition_current_scene = 0x7f0a0923;  // R.id.transition_current_scene
    public static int transition_image_transform = 0x7f0a0924;  // R.id.transition_image_transform
    public static int transition_layout_save = 0x7f0a0925;  // R.id.transition_layout_save
    public static int transition_pause_alpha = 0x7f0a0926;  // R.id.transition_pause_alpha
    public static int transition_position = 0x7f0a0927;  // R.id.transition_position
    public static int transition_scene_layoutid_cache = 0x7f0a0928;  // R.id.transition_scene_layoutid_cache
    public static int transition_transform = 0x7f0a0929;  // R.id.transition_transform
    public static int triangle = 0x7f0a092a;  // R.id.triangle
    /**
     * tvTitle (0x0941), tv_title (0x09d7), text_title (0x08dd) and title (0x08fa) are four
     * distinct title ids. Which one a view carries decides which comparison matches.
     */
    public static int tvTitle = 0x7f0a0941;  // R.id.tvTitle
    public static int tv_all_count = 0x7f0a094b;  // R.id.tv_all_count
    public static int tv_bottom_desc = 0x7f0a0956;  // R.id.tv_bottom_desc
    public static int tv_count = 0x7f0a0968;  // R.id.tv_count
    public static int tv_create_time = 0x7f0a0969;  // R.id.tv_create_time
    public static int tv_date = 0x7f0a096e;  // R.id.tv_date
    public static int tv_delivery_prize_desc = 0x7f0a0972;  // R.id.tv_delivery_prize_desc
    public static int tv_delivery_prize_desc_title = 0x7f0a0973;  // R.id.tv_delivery_prize_desc_title
    public static int tv_delivery_title = 0x7f0a0974;  // R.id.tv_delivery_title
    public static int tv_delivery_type = 0x7f0a0975;  // R.id.tv_delivery_type
    public static int tv_item_key_name = 0x7f0a0996;  // R.id.tv_item_key_name
    public static int tv_name = 0x7f0a09a0;  // R.id.tv_name
    public static int tv_phone_format_tip = 0x7f0a09ad;  // R.id.tv_phone_format_tip
    /**
     * tv_time_end, tv_time_end_title, tv_time_start and tv_time_start_title take 0x09d2 to 0x09d5
     * in a row. end sorts before start here, as it does throughout.
     */
    public static int tv_time_end = 0x7f0a09d2;  // R.id.tv_time_end
    public static int tv_time_end_title = 0x7f0a09d3;  // R.id.tv_time_end_title
    public static int tv_time_start = 0x7f0a09d4;  // R.id.tv_time_start
    public static int tv_time_start_title = 0x7f0a09d5;  // R.id.tv_time_start_title
    public static int tv_title = 0x7f0a09d7;  // R.id.tv_title
    public static int tv_toolbar = 0x7f0a09d9;  // R.id.tv_toolbar
    public static int tv_update_time = 0x7f0a09e1;  // R.id.tv_update_time
    public static int tv_value_name = 0x7f0a09e7;  // R.id.tv_value_name
    public static int tv_wallpaper_desc = 0x7f0a09f5;  // R.id.tv_wallpaper_desc
    public static int tv_wallpaper_title = 0x7f0a09f6;  // R.id.tv_wallpaper_title
    public static int tv_words_number = 0x7f0a09f7;  // R.id.tv_words_number
    public static int unchecked = 0x7f0a0a17;  // R.id.unchecked
    public static int unfollowed = 0x7f0a0a19;  // R.id.unfollowed
    public static int uniform = 0x7f0a0a1a;  // R.id.uniform
    public static int unlabeled = 0x7f0a0a1d;  // R.id.unlabeled
    public static int up = 0x7f0a0a1e;  // R.id.up
    public static int username_toolbar = 0x7f0a0a22;  // R.id.username_toolbar
    /**
     * v_bottom_line (0x0a24) and v_left_line (0x0a25) are adjacent, and v_right_line sits at
     * 0x0a28.
     */
    public static int v_bottom_line = 0x7f0a0a24;  // R.id.v_bottom_line
    public static int v_left_line = 0x7f0a0a25;  // R.id.v_left_line
    public static int v_right_line = 0x7f0a0a28;  // R.id.v_right_line
    public static int vertical_only = 0x7f0a0a4d;  // R.id.vertical_only
    public static int video_decoder_gl_surface_view = 0x7f0a0a58;  // R.id.video_decoder_gl_surface_view
    public static int view_divider = 0x7f0a0a70;  // R.id.view_divider
    public static int view_offset_helper = 0x7f0a0a74;  // R.id.view_offset_helper
    public static int view_transition = 0x7f0a0a7e;  // R.id.view_transition
    public static int view_tree_disjoint_parent = 0x7f0a0a7f;  // R.id.view_tree_disjoint_parent
    /**
     * The five view_tree_ fields are consecutive, 0x0a7f through 0x0a83.
     */
    public static int view_tree_lifecycle_owner = 0x7f0a0a80;  // R.id.view_tree_lifecycle_owner
    public static int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0a81;  // R.id.view_tree_on_back_pressed_dispatcher_owner
    public static int view_tree_saved_state_registry_owner = 0x7f0a0a82;  // R.id.view_tree_saved_state_registry_owner
    public static int view_tree_view_model_store_owner = 0x7f0a0a83;  // R.id.view_tree_view_model_store_owner
    /**
     * visible (0x0a8e), invisible (0x044e), gone (0x03c9) and hidden (0x03e7) are unrelated ints.
     */
    public static int visible = 0x7f0a0a8e;  // R.id.visible
    public static int visible_removing_fragment_view_tag = 0x7f0a0a8f;  // R.id.visible_removing_fragment_view_tag
    public static int wallpaper_toolbar = 0x7f0a0aa5;  // R.id.wallpaper_toolbar
    public static int webView = 0x7f0a0aa6;  // R.id.webView
    public static int west = 0x7f0a0ab0;  // R.id.west
    public static int when_playing = 0x7f0a0ab3;  // R.id.when_playing
    public static int whispers_icon = 0x7f0a0ab6;  // R.id.whispers_icon
    public static int with_icon = 0x7f0a0ab9;  // R.id.with_icon
    public static int withinBounds = 0x7f0a0aba;  // R.id.withinBounds
    /**
     * wrap, wrap_content, wrap_content_constrained, wrap_reverse and wrapped_composition_tag take
     * 0x0abd to 0x0ac1 in a row. nowrap is at 0x0656.
     */
    public static int wrap = 0x7f0a0abd;  // R.id.wrap
    public static int wrap_content = 0x7f0a0abe;  // R.id.wrap_content
    public static int wrap_content_constrained = 0x7f0a0abf;  // R.id.wrap_content_constrained
    public static int wrap_reverse = 0x7f0a0ac0;  // R.id.wrap_reverse
    public static int wrapped_composition_tag = 0x7f0a0ac1;  // R.id.wrapped_composition_tag
    /**
     * x_left (0x0ac6) and x_right (0x0ac7) are adjacent.
     */
    public static int x_left = 0x7f0a0ac6;  // R.id.x_left
    public static int x_right = 0x7f0a0ac7;  // R.id.x_right
    /**
     * zoom holds the largest value in the class, low half 0x0acb (2763), which is 2131364555 in
     * decimal. Every value here therefore lies between 0x7f0a0002 and 0x7f0a0acb, and all are
     * positive ints.
     */
    public static int zoom = 0x7f0a0acb;  // R.id.zoom
}
