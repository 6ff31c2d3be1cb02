/*
 * Holds view and menu item resource ids as int compile-time constants that javac inlines into
 * callers, so a changed number reaches only classes compiled afterwards. The class has no behavior
 * or mutable state. Several names here also occur in other id classes with different numbers, so
 * the class qualifier decides which resource is meant: IdRes.terrain differs from
 * LayoutRes.terrain, and IdRes.action_settings and IdRes.menu_settings differ from their StringRes
 * namesakes.
 */
package be.solririx.voetbal.engine;

/**
 * View and menu item resource ids.
 */
public final class IdRes {
       public static final int matchRoot = 2131296355;
       public static final int content = 2131296367;
       public static final int container = 2131296342;
       public static final int img_field = 2131296363;
       public static final int lbl_field = 2131296361;
       public static final int fieldnr = 2131296362;
       public static final int last_update = 2131296364;
       public static final int lblLastUpdate = 2131296365;
       /**
        * img and img_field, and lbl_field and lblField, are four distinct ids; using the wrong one
        * of a look-alike pair makes findViewById return a different view, or null if the layout
        * has none with that id.
        */
       public static final int img = 2131296369;
       public static final int phone1 = 2131296374;
       public static final int phone2 = 2131296375;
       public static final int name = 2131296354;
       public static final int address = 2131296373;
       public static final int status = 2131296357;
       public static final int date = 2131296358;
       public static final int time = 2131296346;
       /**
        * team_home/team_away and result_home/result_away are separate pairs; swapping a home id
        * for an away id compiles without complaint, since each is just an int.
        */
       public static final int team_home = 2131296347;
       public static final int team_away = 2131296348;
       public static final int result_home = 2131296350;
       public static final int result_away = 2131296352;
       public static final int text1 = 2131296344;
       public static final int card = 2131296345;
       public static final int wrapper_terrain = 2131296360;
       /**
        * This terrain is a view id; LayoutRes.terrain is a different number and is the one an
        * inflater expects.
        */
       public static final int terrain = 2131296280;
       public static final int img_status = 2131296349;
       public static final int scroller = 2131296356;
       public static final int progressBar1 = 2131296340;
       public static final int root = 2131296336;
       public static final int star = 2131296353;
       public static final int pager = 2131296337;
       public static final int textWrapper = 2131296343;
       public static final int drawer_layout = 2131296366;
       public static final int left_drawer = 2131296368;
       /**
        * menu_download, menu_settings, menu_share, menu_agenda and menu_nav are item ids of the
        * kind MenuItem.getItemId() returns; because they are constants they can be case labels
        * when dispatching on that value.
        */
       public static final int menu_download = 2131296376;
       public static final int menu_settings = 2131296378;
       public static final int menu_share = 2131296379;
       public static final int menu_agenda = 2131296380;
       public static final int accent1 = 2131296359;
    public static final int dash = 2131296351;
    /**
     * This action_settings is 2131296382, not StringRes.action_settings (2131427345); use this one
     * when matching a menu item or view.
     */
    public static final int action_settings = 2131296382;
    public static final int lblField = 2131296371;
    public static final int info_field = 2131296370;

    /**
     * LinearLayout1 is only an id name; it holds no reference to a view or widget class.
     */
    public static final int LinearLayout1 = 2131296372;
    public static final int menu_nav = 2131296381;

    public static final int action_bar = 2131296322;
    public static final int action_bar_activity_content = 2131296256;
    public static final int action_bar_container = 2131296321;
    public static final int action_bar_root = 2131296317;
    public static final int action_bar_spinner = 2131296257;
    public static final int action_bar_subtitle = 2131296304;
    public static final int action_bar_title = 2131296303;
    public static final int action_context_bar = 2131296323;
    public static final int action_menu_divider = 2131296258;
    public static final int action_menu_presenter = 2131296259;
    public static final int action_mode_bar = 2131296319;
    public static final int action_mode_bar_stub = 2131296318;
    public static final int action_mode_close_button = 2131296305;
    public static final int activity_chooser_view_content = 2131296306;
    /**
     * always, never, ifRoom, withText and collapseActionView, like beginning, middle and end, are
     * plain int ids in this class; despite their names they carry no behavior here.
     */
    public static final int always = 2131296281;
    public static final int beginning = 2131296275;
    public static final int book_now = 2131296297;
    public static final int buyButton = 2131296294;
    public static final int buy_now = 2131296298;
    public static final int buy_with_google = 2131296299;
    public static final int checkbox = 2131296314;
    public static final int classic = 2131296300;
    public static final int collapseActionView = 2131296282;
    public static final int decor_content_parent = 2131296320;
    public static final int default_activity_button = 2131296309;
    public static final int dialog = 2131296286;
    public static final int disableHome = 2131296268;
    public static final int dropdown = 2131296287;
    public static final int edit_query = 2131296324;
    public static final int end = 2131296276;
    public static final int expand_activities_button = 2131296307;
    public static final int expanded_menu = 2131296313;
    public static final int grayscale = 2131296301;
    public static final int holo_dark = 2131296289;
    public static final int holo_light = 2131296290;
    public static final int home = 2131296260;
    public static final int homeAsUp = 2131296269;
    public static final int hybrid = 2131296278;
    public static final int icon = 2131296311;
    public static final int ifRoom = 2131296283;
    public static final int image = 2131296308;
    public static final int listMode = 2131296265;
    public static final int list_item = 2131296310;
    /**
     * match_parent and wrap_content here are resource ids, not the ViewGroup.LayoutParams size
     * constants (-1 and -2); passed as a width or height, 2131296296 would be taken as a pixel
     * size.
     */
    public static final int match_parent = 2131296296;
    public static final int middle = 2131296277;
    public static final int monochrome = 2131296302;
    public static final int never = 2131296284;
    public static final int none = 2131296270;
    public static final int normal = 2131296266;
    public static final int production = 2131296291;
    public static final int progress_circular = 2131296261;
    public static final int progress_horizontal = 2131296262;
    public static final int radio = 2131296316;
    public static final int sandbox = 2131296292;
    public static final int satellite = 2131296279;
    public static final int search_badge = 2131296326;
    public static final int search_bar = 2131296325;
    public static final int search_button = 2131296327;
    public static final int search_close_btn = 2131296332;
    public static final int search_edit_frame = 2131296328;
    public static final int search_go_btn = 2131296334;
    public static final int search_mag_icon = 2131296329;
    public static final int search_plate = 2131296330;
    public static final int search_src_text = 2131296331;
    public static final int search_voice_btn = 2131296335;
    public static final int selectionDetails = 2131296295;
    public static final int shortcut = 2131296315;
    public static final int showCustom = 2131296271;
    public static final int showHome = 2131296272;
    public static final int showTitle = 2131296273;
    public static final int split_action_bar = 2131296263;
    public static final int strict_sandbox = 2131296293;
    public static final int submit_area = 2131296333;
    public static final int tabMode = 2131296267;
    public static final int title = 2131296312;
    public static final int up = 2131296264;
    public static final int useLogo = 2131296274;
    public static final int withText = 2131296285;
    public static final int wrap_content = 2131296288;
}
