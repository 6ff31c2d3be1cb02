/*
 * Holds color resource ids as public static final int fields set from literals, which makes each
 * one a compile-time constant that javac copies into every class that reads it; a changed number
 * reaches a caller only after that caller is recompiled. The class has no methods and no state
 * beyond these constants, and being final it can't be extended. Because every field is a plain
 * int, the compiler can't tell a color id from a layout or string id, so passing the wrong kind
 * compiles and shows up only at runtime, when Android's Resources is asked for it, if at all.
 */
package be.solririx.voetbal.engine;

/**
 * Color resource ids.
 */
public final class ColorRes {

    /**
     * clubcolor and match_cancelled sit apart from the larger block below but are constants like
     * every other field, so either can serve as a case label in a switch over an int color id.
     */
    public static final int clubcolor = 2131165265;
    public static final int match_cancelled = 2131165268;

    /**
     * From here on, a field name must stay a valid Java identifier, so a resource name containing
     * a dot or dash can't be copied over unchanged; the number on the right is the only part that
     * identifies the resource.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131165256;
    public static final int abc_background_cache_hint_selector_material_light = 2131165257;
    public static final int abc_input_method_navigation_guard = 2131165184;
    public static final int abc_primary_text_disable_only_material_dark = 2131165258;
    public static final int abc_primary_text_disable_only_material_light = 2131165259;
    public static final int abc_primary_text_material_dark = 2131165260;
    public static final int abc_primary_text_material_light = 2131165261;
    public static final int abc_search_url_text = 2131165262;
    public static final int abc_search_url_text_normal = 2131165185;
    public static final int abc_search_url_text_pressed = 2131165186;
    public static final int abc_search_url_text_selected = 2131165187;
    public static final int abc_secondary_text_material_dark = 2131165263;
    public static final int abc_secondary_text_material_light = 2131165264;
    public static final int accent_material_dark = 2131165188;
    public static final int accent_material_light = 2131165189;
    public static final int background_floating_material_dark = 2131165190;
    public static final int background_floating_material_light = 2131165191;
    public static final int background_material_dark = 2131165192;
    public static final int background_material_light = 2131165193;
    public static final int bright_foreground_disabled_material_dark = 2131165194;
    public static final int bright_foreground_disabled_material_light = 2131165195;
    public static final int bright_foreground_inverse_material_dark = 2131165196;
    public static final int bright_foreground_inverse_material_light = 2131165197;
    public static final int bright_foreground_material_dark = 2131165198;
    public static final int bright_foreground_material_light = 2131165199;
    public static final int button_material_dark = 2131165200;
    public static final int button_material_light = 2131165201;
    public static final int common_action_bar_splitter = 2131165202;
    /**
     * The common_signin_btn_ text fields come as a dark set and a light set, each with default,
     * disabled, focused and pressed entries, plus one default_background; keep the two sets
     * parallel when adding or removing a state.
     */
    public static final int common_signin_btn_dark_text_default = 2131165203;
    public static final int common_signin_btn_dark_text_disabled = 2131165204;
    public static final int common_signin_btn_dark_text_focused = 2131165205;
    public static final int common_signin_btn_dark_text_pressed = 2131165206;
    public static final int common_signin_btn_default_background = 2131165207;
    public static final int common_signin_btn_light_text_default = 2131165208;
    public static final int common_signin_btn_light_text_disabled = 2131165209;
    public static final int common_signin_btn_light_text_focused = 2131165210;
    public static final int common_signin_btn_light_text_pressed = 2131165211;
    /**
     * common_signin_btn_text_dark and common_signin_btn_text_light are ids of their own, with
     * numbers distinct from the per-state dark and light text fields above.
     */
    public static final int common_signin_btn_text_dark = 2131165266;
    public static final int common_signin_btn_text_light = 2131165267;
    public static final int dim_foreground_disabled_material_dark = 2131165212;
    public static final int dim_foreground_disabled_material_light = 2131165213;
    public static final int dim_foreground_material_dark = 2131165214;
    public static final int dim_foreground_material_light = 2131165215;
    public static final int highlighted_text_material_dark = 2131165216;
    public static final int highlighted_text_material_light = 2131165217;
    public static final int hint_foreground_material_dark = 2131165218;
    public static final int hint_foreground_material_light = 2131165219;
    public static final int link_text_material_dark = 2131165220;
    public static final int link_text_material_light = 2131165221;
    /**
     * The digits in material_blue_grey_ and material_deep_teal_ names are part of the identifier,
     * not values; the resource id is only the number assigned on the right.
     */
    public static final int material_blue_grey_800 = 2131165222;
    public static final int material_blue_grey_900 = 2131165223;
    public static final int material_blue_grey_950 = 2131165224;
    public static final int material_deep_teal_200 = 2131165225;
    public static final int material_deep_teal_500 = 2131165226;
    public static final int primary_dark_material_dark = 2131165227;
    public static final int primary_dark_material_light = 2131165228;
    public static final int primary_material_dark = 2131165229;
    public static final int primary_material_light = 2131165230;
    public static final int primary_text_default_material_dark = 2131165231;
    public static final int primary_text_default_material_light = 2131165232;
    public static final int primary_text_disabled_material_dark = 2131165233;
    public static final int primary_text_disabled_material_light = 2131165234;
    public static final int ripple_material_dark = 2131165235;
    public static final int ripple_material_light = 2131165236;
    public static final int secondary_text_default_material_dark = 2131165237;
    public static final int secondary_text_default_material_light = 2131165238;
    public static final int secondary_text_disabled_material_dark = 2131165239;
    public static final int secondary_text_disabled_material_light = 2131165240;
    public static final int switch_thumb_normal_material_dark = 2131165241;
    public static final int switch_thumb_normal_material_light = 2131165242;
    /**
     * The wallet_ fields do not come in full dark and light pairs: several exist only for
     * holo_dark or only for holo_light, so a counterpart can't be assumed.
     */
    public static final int wallet_bright_foreground_disabled_holo_light = 2131165243;
    public static final int wallet_bright_foreground_holo_dark = 2131165244;
    public static final int wallet_bright_foreground_holo_light = 2131165245;
    public static final int wallet_dim_foreground_disabled_holo_dark = 2131165246;
    public static final int wallet_dim_foreground_holo_dark = 2131165247;
    public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131165248;
    public static final int wallet_dim_foreground_inverse_holo_dark = 2131165249;
    public static final int wallet_highlighted_text_holo_dark = 2131165250;
    public static final int wallet_highlighted_text_holo_light = 2131165251;
    public static final int wallet_hint_foreground_holo_dark = 2131165252;
    public static final int wallet_hint_foreground_holo_light = 2131165253;
    public static final int wallet_holo_blue_light = 2131165254;
    public static final int wallet_link_text_light = 2131165255;
    /**
     * These two close the class, but field order has no effect on constant values, so a new
     * constant may go anywhere in the body.
     */
    public static final int wallet_primary_text_holo_light = 2131165269;
    public static final int wallet_secondary_text_holo_dark = 2131165270;

}
