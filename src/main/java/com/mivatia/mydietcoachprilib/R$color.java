package com.mivatia.mydietcoachprilib;

/**
 * Holds an int id for each color entry, one public static final field per name. The values are
 * distinct and cover 2131361792 through 2131361939 with no gaps: 148 fields and 148 values. They
 * do not follow the alphabetical field order, so neighbouring fields give no hint of the next free
 * value. A new entry must take a value no other field here uses.
 */
public final class R$color {
	/**
	 * A field with an initializer is a compile-time constant, so javac copies its number into
	 * every class that uses it. After changing a value, recompile every class that uses it, or it
	 * keeps the old number.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 2131361920;
	public static final int abc_background_cache_hint_selector_material_light = 2131361921;
	public static final int abc_input_method_navigation_guard = 2131361835;
	public static final int abc_primary_text_disable_only_material_dark = 2131361922;
	public static final int abc_primary_text_disable_only_material_light = 2131361923;
	public static final int abc_primary_text_material_dark = 2131361924;
	public static final int abc_primary_text_material_light = 2131361925;
	public static final int abc_search_url_text = 2131361926;
	public static final int abc_search_url_text_normal = 2131361832;
	public static final int abc_search_url_text_pressed = 2131361834;
	public static final int abc_search_url_text_selected = 2131361833;
	public static final int abc_secondary_text_material_dark = 2131361927;
	public static final int abc_secondary_text_material_light = 2131361928;
	public static final int ab_mdc_color = 2131361909;
	public static final int accent_color = 2131361898;
	public static final int accent_material_dark = 2131361847;
	public static final int accent_material_light = 2131361846;
	/**
	 * This field has no initializer. Its value comes only from the static block below, and javac
	 * rejects the class unless that block assigns it exactly once.
	 */
	public static final int backgroundColor;
	public static final int background_floating_material_dark = 2131361838;
	public static final int background_floating_material_light = 2131361839;
	public static final int background_material_dark = 2131361836;
	public static final int background_material_light = 2131361837;
	public static final int background_tab_pressed = 2131361907;
	public static final int bright_foreground_disabled_material_dark = 2131361856;
	public static final int bright_foreground_disabled_material_light = 2131361857;
	public static final int bright_foreground_inverse_material_dark = 2131361858;
	public static final int bright_foreground_inverse_material_light = 2131361859;
	public static final int bright_foreground_material_dark = 2131361854;
	public static final int bright_foreground_material_light = 2131361855;
	public static final int button_material_dark = 2131361848;
	public static final int button_material_light = 2131361849;
	public static final int cardview_dark_background = 2131361806;
	public static final int cardview_light_background = 2131361805;
	public static final int cardview_shadow_end_color = 2131361808;
	public static final int cardview_shadow_start_color = 2131361807;
	public static final int class_zero_background = 2131361884;
	public static final int colorAccent = 2131361902;
	public static final int colorPrimary = 2131361900;
	public static final int colorPrimaryDark;
	/**
	 * These ids take the lowest values in the class, 2131361792 to 2131361804, even though they
	 * sit in the middle of the alphabetical list.
	 */
	public static final int com_facebook_blue = 2131361792;
	public static final int com_facebook_button_background_color = 2131361797;
	public static final int com_facebook_button_background_color_disabled = 2131361798;
	public static final int com_facebook_button_background_color_pressed = 2131361799;
	public static final int com_facebook_button_like_background_color_selected = 2131361800;
	public static final int com_facebook_button_login_silver_background_color = 2131361801;
	public static final int com_facebook_button_login_silver_background_color_pressed = 2131361802;
	public static final int com_facebook_button_send_background_color = 2131361803;
	public static final int com_facebook_button_send_background_color_pressed = 2131361804;
	public static final int com_facebook_likeboxcountview_border_color = 2131361794;
	public static final int com_facebook_likeboxcountview_text_color = 2131361795;
	public static final int com_facebook_likeview_text_color = 2131361793;
	public static final int com_facebook_share_button_text_color = 2131361796;
	public static final int common_action_bar_splitter = 2131361818;
	public static final int common_signin_btn_dark_text_default = 2131361809;
	public static final int common_signin_btn_dark_text_disabled = 2131361811;
	public static final int common_signin_btn_dark_text_focused = 2131361812;
	public static final int common_signin_btn_dark_text_pressed = 2131361810;
	public static final int common_signin_btn_default_background = 2131361817;
	public static final int common_signin_btn_light_text_default = 2131361813;
	public static final int common_signin_btn_light_text_disabled = 2131361815;
	public static final int common_signin_btn_light_text_focused = 2131361816;
	public static final int common_signin_btn_light_text_pressed = 2131361814;
	public static final int common_signin_btn_text_dark = 2131361929;
	public static final int common_signin_btn_text_light = 2131361930;
	public static final int dark_green = 2131361891;
	public static final int diary_bg = 2131361919;
	public static final int dim_foreground_disabled_material_dark = 2131361862;
	public static final int dim_foreground_disabled_material_light = 2131361863;
	public static final int dim_foreground_material_dark = 2131361860;
	public static final int dim_foreground_material_light = 2131361861;
	public static final int disclaimer_green = 2131361914;
	public static final int fb_blue = 2131361903;
	public static final int focused_state = 2131361916;
	public static final int footer_background = 2131361915;
	public static final int general_brown = 2131361888;
	public static final int general_green;
	public static final int general_white_background = 2131361887;
	public static final int general_white_background_transparent = 2131361904;
	public static final int grey_white = 2131361892;
	public static final int highlighted_text_material_dark = 2131361866;
	public static final int highlighted_text_material_light = 2131361867;
	public static final int hint_foreground_material_dark = 2131361864;
	public static final int hint_foreground_material_light = 2131361865;
	public static final int link_text_material_dark = 2131361868;
	public static final int link_text_material_light = 2131361869;
	public static final int list_view_selector = 2131361931;
	public static final int material_blue_grey_800 = 2131361880;
	public static final int material_blue_grey_900 = 2131361881;
	public static final int material_blue_grey_950 = 2131361882;
	public static final int material_deep_teal_200 = 2131361878;
	public static final int material_deep_teal_500 = 2131361879;
	public static final int notification_template_icon_bg = 2131361917;
	public static final int pale_offwhite = 2131361906;
	public static final int positive_button_green = 2131361894;
	public static final int pressed_ab_mdc = 2131361899;
	public static final int primary_dark_material_dark = 2131361842;
	public static final int primary_dark_material_light = 2131361843;
	public static final int primary_material_dark;
	public static final int primary_material_light = 2131361841;
	public static final int primary_text_default_material_dark = 2131361872;
	public static final int primary_text_default_material_light = 2131361870;
	public static final int primary_text_disabled_material_dark = 2131361876;
	public static final int primary_text_disabled_material_light = 2131361874;
	public static final int purple;
	public static final int purple_transparent = 2131361896;
	public static final int rewards_dialog_green = 2131361895;
	public static final int ripple_material_dark = 2131361844;
	public static final int ripple_material_light = 2131361845;
	public static final int screenBackground;
	public static final int secondary_text_default_material_dark = 2131361873;
	public static final int secondary_text_default_material_light = 2131361871;
	public static final int secondary_text_disabled_material_dark = 2131361877;
	public static final int secondary_text_disabled_material_light = 2131361875;
	public static final int shared_tips_tab_bg_selector = 2131361932;
	public static final int slide_menu_selected_row = 2131361897;
	public static final int switch_thumb_disabled_material_dark = 2131361852;
	public static final int switch_thumb_disabled_material_light = 2131361853;
	public static final int switch_thumb_material_dark = 2131361933;
	public static final int switch_thumb_material_light = 2131361934;
	public static final int switch_thumb_normal_material_dark = 2131361850;
	public static final int switch_thumb_normal_material_light = 2131361851;
	public static final int tab_bg_selector = 2131361935;
	public static final int tab_line_bg_selector = 2131361936;
	public static final int tab_text_selector = 2131361937;
	public static final int text_grey = 2131361905;
	public static final int tips_overlay_image_background = 2131361913;
	public static final int transparent = 2131361885;
	public static final int transparent_black = 2131361911;
	public static final int transparent_black_dark = 2131361912;
	public static final int very_dark_green = 2131361918;
	public static final int very_light_green;
	public static final int wallet_bright_foreground_disabled_holo_light = 2131361824;
	public static final int wallet_bright_foreground_holo_dark = 2131361819;
	public static final int wallet_bright_foreground_holo_light = 2131361825;
	public static final int wallet_dim_foreground_disabled_holo_dark = 2131361821;
	public static final int wallet_dim_foreground_holo_dark = 2131361820;
	public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131361823;
	public static final int wallet_dim_foreground_inverse_holo_dark = 2131361822;
	public static final int wallet_highlighted_text_holo_dark = 2131361829;
	public static final int wallet_highlighted_text_holo_light = 2131361828;
	public static final int wallet_hint_foreground_holo_dark = 2131361827;
	public static final int wallet_hint_foreground_holo_light = 2131361826;
	public static final int wallet_holo_blue_light = 2131361830;
	public static final int wallet_link_text_light = 2131361831;
	public static final int wallet_primary_text_holo_light = 2131361938;
	public static final int wallet_secondary_text_holo_dark = 2131361939;
	public static final int white_color = 2131361910;
	public static final int white_slightly_transparent = 2131361886;
	static {
		backgroundColor = 2131361908;
		colorPrimaryDark = 2131361901;
		general_green = 2131361890;
		primary_material_dark = 2131361840;
		purple = 2131361893;
		screenBackground = 2131361883;
		very_light_green = 2131361889;
	}
	/**
	 * Every member is static, so an instance carries no state.
	 */
	public R$color() {}
}
