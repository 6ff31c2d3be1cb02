/*
 * Holds layout resource ids as int compile-time constants for inflating views; with no methods or
 * state, each field is inlined by javac into the classes that read it.
 * TerrainCursorAdapter.newView inflates list_item_terrain from here, so changing that value
 * changes which layout every terrain row gets.
 */
package be.solririx.voetbal.engine;

/**
 * Layout resource ids.
 */
public final class LayoutRes {
    public static final int actionbar_tabs = 2130903063;
    public static final int activity_team_select = 2130903066;
    public static final int grouphead = 2130903067;
    public static final int list_item_match = 2130903068;
    public static final int list_item_match_result = 2130903069;
    public static final int list_item_match_teamcalendar = 2130903070;
    public static final int list_item_team = 2130903071;
    public static final int list_item_terrain = 2130903072;
    /**
     * This match is not MainLayoutRes.match, and the terrain field below is not IdRes.terrain; the
     * numbers differ, so the class prefix must fit the call the id is handed to.
     */
    public static final int match = 2130903073;
    public static final int sidebar = 2130903074;
    public static final int support_simple_spinner_dropdown_item = 2130903076;
    public static final int team = 2130903077;
    public static final int wait = 2130903079;

	/**
	 * The tab-indented fields are constants like the rest; neither order nor indentation carries
	 * meaning, so a new layout id can be added in any group.
	 */
	public static final int abc_action_bar_title_item = 2130903040;
	public static final int abc_action_bar_up_container = 2130903041;
	public static final int abc_action_bar_view_list_nav_layout = 2130903042;
	public static final int abc_action_menu_item_layout = 2130903043;
	public static final int abc_action_menu_layout = 2130903044;
	public static final int abc_action_mode_bar = 2130903045;
	public static final int abc_action_mode_close_item_material = 2130903046;
	public static final int abc_activity_chooser_view = 2130903047;
	public static final int abc_activity_chooser_view_include = 2130903048;
	public static final int abc_activity_chooser_view_list_item = 2130903049;
	public static final int abc_expanded_menu_layout = 2130903050;
	public static final int abc_list_menu_item_checkbox = 2130903051;
	public static final int abc_list_menu_item_icon = 2130903052;
	public static final int abc_list_menu_item_layout = 2130903053;
	public static final int abc_list_menu_item_radio = 2130903054;
	public static final int abc_popup_menu_item_layout = 2130903055;
	public static final int abc_screen_content_include = 2130903056;
	public static final int abc_screen_simple = 2130903057;
	public static final int abc_screen_simple_overlay_action_mode = 2130903058;
	public static final int abc_screen_toolbar = 2130903059;
	public static final int abc_search_dropdown_item_icons_2line = 2130903060;
	public static final int abc_search_view = 2130903061;
	public static final int abc_simple_dropdown_hint = 2130903062;

	/**
	 * sidebar_item and sidebar are two separate layouts with their own ids.
	 */
	public static final int sidebar_item = 2130903075;
	public static final int terrain = 2130903078;


}
