/*
 * Holds string resource ids as int compile-time constants, read by passing them to
 * Context.getString or Resources.getString; javac inlines each value into callers, so edits need
 * those callers rebuilt. The class has no methods or state. Every field is an id, not text, so
 * even ga_trackingId is a number naming a string resource rather than the identifier itself. Some
 * names repeat across classes with other numbers: action_settings and menu_settings here differ
 * from the IdRes fields of the same names.
 */
package be.solririx.voetbal.engine;

/**
 * String resource ids.
 */
public final class StringRes {
    public static final int accept = 2131427344;
    public static final int decline = 2131427379;
    /**
     * This action_settings (2131427345) names display text; compared with MenuItem.getItemId() or
     * handed to findViewById, it won't match IdRes.action_settings (2131296382).
     */
    public static final int action_settings = 2131427345;
    public static final int title_activity_main = 2131427433;
    public static final int title_activity_team_select = 2131427436;
    public static final int title_activity_team_detail = 2131427435;
    public static final int navigatie = 2131427394;
    /**
     * The tab_title_ ids are separate strings; field order in a class means nothing to Java, so
     * any code that picks one per tab position has to keep its own order.
     */
    public static final int tab_title_kalender = 2131427426;
    public static final int tab_title_uitslagen = 2131427430;
    public static final int tab_title_mijn_kalender = 2131427427;
    public static final int tab_title_team = 2131427428;
    public static final int tab_title_adressen = 2131427424;
    public static final int tab_title_clubkalender = 2131427425;
    public static final int tab_title_vorige_keer = 2131427431;
    public static final int tab_title_teams = 2131427429;
    public static final int veld_ = 2131427437;
    public static final int vriendschappelijk = 2131427438;
    public static final int download = 2131427382;
    public static final int delen_met = 2131427381;
    public static final int retry = 2131427412;
    public static final int empty = 2131427384;
    public static final int geen_terrein_bij_thuiswedstrijden = 2131427386;
    public static final int terrein_bij_thuiswedstrijden = 2131427432;
    public static final int laatste_aanpassing = 2131427387;
    public static final int wallet_buy_button_place_holder = 2131427439;
    public static final int delen = 2131427380;
    public static final int naar_agenda = 2131427393;
    public static final int store_picture_title = 2131427423;
    public static final int store_picture_message = 2131427422;
    public static final int create_calendar_title = 2131427378;
    public static final int create_calendar_message = 2131427377;
    /**
     * The eight status_ ids share a prefix only by name; an int gives no way back to its suffix,
     * so any mapping from a status code to one of these has to be written out in code.
     */
    public static final int status_f1 = 2131427417;
    public static final int status_chp = 2131427415;
    public static final int status_f2 = 2131427418;
    public static final int status_cup = 2131427416;
    public static final int status_frg = 2131427419;
    public static final int status_pp = 2131427420;
    public static final int status_st = 2131427421;
    public static final int status_amc = 2131427414;
    /**
     * Each pref_ id except the seven pref_day_ ones has a _sum partner (pref_ext with
     * pref_ext_sum, pref_wifi with pref_wifi_sum, and so on); a new setting of that kind needs
     * both ids to keep the pairing.
     */
    public static final int pref_ext = 2131427404;
    public static final int pref_ext_sum = 2131427405;
    public static final int pref_days = 2131427402;
    public static final int pref_days_sum = 2131427403;
    public static final int pref_day_mon = 2131427396;
    public static final int pref_day_tue = 2131427400;
    public static final int pref_day_wed = 2131427401;
    public static final int pref_day_thu = 2131427399;
    public static final int pref_day_fri = 2131427395;
    public static final int pref_day_sat = 2131427397;
    public static final int pref_day_sun = 2131427398;
    public static final int pref_sync_act_sum = 2131427408;
    public static final int pref_sync_act = 2131427407;
    public static final int pref_wifi_sum = 2131427411;
    public static final int pref_wifi = 2131427410;
    public static final int pref_sync_sum = 2131427409;
    public static final int pref_sync = 2131427406;

    public static final int ga_trackingId = 2131427385;

    public static final int mijn_teams = 2131427389;
    public static final int app_name = 2131427347;

    public static final int abc_action_bar_home_description = 2131427328;
    public static final int abc_action_bar_up_description = 2131427331;
    public static final int abc_action_menu_overflow_description = 2131427332;
    public static final int abc_action_mode_done = 2131427333;
    public static final int abc_activity_chooser_view_see_all = 2131427334;
    public static final int abc_activitychooserview_choose_application = 2131427335;
    public static final int abc_searchview_description_clear = 2131427336;
    public static final int abc_searchview_description_query = 2131427337;
    public static final int abc_searchview_description_search = 2131427338;
    public static final int abc_searchview_description_submit = 2131427339;
    public static final int abc_searchview_description_voice = 2131427340;
    public static final int abc_shareactionprovider_share_with = 2131427341;
    public static final int abc_shareactionprovider_share_with_application = 2131427342;
    public static final int abc_toolbar_collapse_description = 2131427343;
	public static final int common_android_wear_notification_needs_update_text = 2131427349;
	public static final int common_android_wear_update_text = 2131427350;
	public static final int common_android_wear_update_title = 2131427351;
	public static final int common_google_play_services_enable_button = 2131427352;
	public static final int common_google_play_services_enable_text = 2131427353;
	public static final int common_google_play_services_enable_title = 2131427354;
	public static final int common_google_play_services_error_notification_requested_by_msg = 2131427355;
	public static final int common_google_play_services_install_button = 2131427356;
	public static final int common_google_play_services_install_text_phone = 2131427357;
	public static final int common_google_play_services_install_text_tablet = 2131427358;
	public static final int common_google_play_services_install_title = 2131427359;
	public static final int common_google_play_services_invalid_account_text = 2131427360;
	public static final int common_google_play_services_invalid_account_title = 2131427361;
	public static final int common_google_play_services_needs_enabling_title = 2131427362;
	public static final int common_google_play_services_network_error_text = 2131427363;
	public static final int common_google_play_services_network_error_title = 2131427364;
	public static final int common_google_play_services_notification_needs_installation_title = 2131427365;
	public static final int common_google_play_services_notification_needs_update_title = 2131427366;
	public static final int common_google_play_services_notification_ticker = 2131427367;
	public static final int common_google_play_services_unknown_issue = 2131427368;
	public static final int common_google_play_services_unsupported_text = 2131427369;
	public static final int common_google_play_services_unsupported_title = 2131427370;
	public static final int common_google_play_services_update_button = 2131427371;
	public static final int common_google_play_services_update_text = 2131427372;
	public static final int common_google_play_services_update_title = 2131427373;
	public static final int common_open_on_phone = 2131427374;
	public static final int common_signin_button_text = 2131427375;
	public static final int common_signin_button_text_long = 2131427376;

    /**
     * An int says nothing about whether its string has placeholders; when an id is passed to
     * getString(int, Object...), the arguments must fit the text stored under it.
     */
    public static final int abc_action_bar_home_description_format = 2131427329;
    public static final int abc_action_bar_home_subtitle_description_format = 2131427330;
    /**
     * This menu_settings is 2131427388, unlike IdRes.menu_settings (2131296378); this one is for
     * display text.
     */
    public static final int menu_settings = 2131427388;

}
