package com.syrato.sos;

public final class R {
    /**
     * Each value is an Android resource ID of the form 0xPPTTEEEE: package byte, type byte, entry
     * index. For example, 2131361909 is 0x7F0A0075, meaning package 0x7F, type 0x0A and entry 0x75
     * (117). Every constant in this class shares type 0x0A. Java inlines static final int fields with
     * constant initializers into every class that reads them. A changed value therefore reaches other
     * classes only after they are recompiled, and until then they keep the old ID.
     */
    public static final class color {
        public static final int ab_mdc_color = 2131361909;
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
        public static final int accent_color = 2131361898;
        public static final int accent_material_dark = 2131361847;
        public static final int accent_material_light = 2131361846;
        public static final int backgroundColor = 2131361908;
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
        public static final int colorPrimaryDark = 2131361901;
        /**
         * 2131361792 is 0x7F0A0000, entry 0, the lowest value here. The highest, 2131361939 on
         * wallet_secondary_text_holo_dark, is entry 0x93 (147). The 148 constants cover entries 0 to
         * 147 with no gap and no repeat. Values do not follow name order, so the order of lines says
         * nothing about the order of entries.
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
        public static final int general_brown = 2131361888;
        public static final int general_green = 2131361890;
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
        public static final int primary_material_dark = 2131361840;
        public static final int primary_material_light = 2131361841;
        public static final int primary_text_default_material_dark = 2131361872;
        public static final int primary_text_default_material_light = 2131361870;
        public static final int primary_text_disabled_material_dark = 2131361876;
        public static final int primary_text_disabled_material_light = 2131361874;
        public static final int purple = 2131361893;
        public static final int purple_transparent = 2131361896;
        public static final int rewards_dialog_green = 2131361895;
        public static final int ripple_material_dark = 2131361844;
        public static final int ripple_material_light = 2131361845;
        public static final int screenBackground = 2131361883;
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
        public static final int white_color = 2131361910;
        public static final int white_slightly_transparent = 2131361886;
        /**
         * Lookups use only the value, never the position of the line, so these four entries may sit
         * anywhere in the class.
         */
        public static final int very_dark_green    = 2131361918;
        public static final int very_light_green   = 2131361889;
        public static final int footer_background  =  2131361915;
        public static final int focused_state      = 2131361916;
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
    }
    /**
     * Resource id constants, one public static final int per name. Because each is a compile-time
     * constant, javac copies the value into every class that reads it and allows it as a switch case
     * label. Changing a value here therefore has no effect on already-compiled callers until they are
     * recompiled. Entries are sorted by name in ASCII order, which has two consequences. Capitalised
     * names such as CancelButton come before all lower-case ones. Numeric suffixes sort as text, so
     * _10 and _11 sit between _1 and _2. Values do not follow that order: the smallest shown is
     * cast_notification_id (2131492864) and the largest is menu_chart (2131494092), 1228 apart. All
     * 1229 values are positive and below Integer.MAX_VALUE.
     */
    public static final class id {
        /**
         * Capitalised names sort ahead of every lower-case name, so a new capitalised entry belongs in
         * this leading block rather than beside its lower-case look-alike.
         */
        public static final int CancelButton = 2131492984;
        public static final int LaterButton = 2131493214;
        public static final int LinearLayout01 = 2131493205;
        public static final int MyReminderIcon = 2131493595;
        /**
         * Java names are case-sensitive, so None (2131493740) and none (2131492894) are two separate
         * constants with different values. Typing the wrong case still compiles but refers to the
         * other id.
         */
        public static final int None = 2131493740;
        /**
         * Ok (2131493210) and OkButton (2131492985) are unrelated values despite the shared prefix.
         */
        public static final int Ok = 2131493210;
        public static final int OkButton = 2131492985;
        public static final int QueGroup1 = 2131493739;
        public static final int TextView01 = 2131493207;
        public static final int TextView02 = 2131493208;
        public static final int acknowledgement_text = 2131492990;
        public static final int acknowledgementrow = 2131492989;
        public static final int action_bar = 2131492968;
        public static final int action_bar_activity_content = 2131492868;
        public static final int action_bar_container = 2131492967;
        public static final int action_bar_root = 2131492963;
        public static final int action_bar_spinner = 2131492867;
        public static final int action_bar_subtitle = 2131492940;
        public static final int action_bar_title = 2131492939;
        public static final int action_context_bar = 2131492969;
        public static final int action_menu_divider = 2131492870;
        public static final int action_menu_presenter = 2131492871;
        public static final int action_mode_bar = 2131492965;
        public static final int action_mode_bar_stub = 2131492964;
        public static final int action_mode_close_button = 2131492941;
        public static final int action_settings = 2131494089;
        public static final int activity_chooser_view_content = 2131492942;
        public static final int actv_exercise_name_id = 2131493325;
        public static final int actv_food_description_id = 2131493332;
        public static final int actv_meal_name_id = 2131493355;
        public static final int add = 2131494044;
        public static final int addPictureBtnID = 2131493570;
        public static final int add_btns_wrapper = 2131493569;
        public static final int add_photo_hint = 2131493573;
        public static final int add_reminder = 2131494080;
        public static final int add_reminder_btn = 2131493563;
        public static final int add_tip = 2131494091;
        public static final int adjust_height = 2131492892;
        public static final int adjust_width = 2131492893;
        public static final int ads_stub = 2131493106;
        public static final int ads_wrapper = 2131493095;
        public static final int alertTitle = 2131492952;
        /**
         * always (2131492929) and display_always (2131492875) are distinct ids. The same holds for
         * never and never_display further down.
         */
        public static final int always = 2131492929;
        /**
         * animation_helper_n steps by 6 for n from 0 to 11. So animation_helper_n = 2131493872 + 6n;
         * for example, animation_helper_10 = 2131493872 + 60 = 2131493932. The ids in between belong
         * to the matching gestures_n, viewflipper_n, iv_checkmark_n, iv_checkmark_done_n and
         * iv_arrow_up_n.
         */
        public static final int animation_helper_0 = 2131493872;
        public static final int animation_helper_1 = 2131493878;
        public static final int animation_helper_10 = 2131493932;
        public static final int animation_helper_11 = 2131493938;
        public static final int animation_helper_2 = 2131493884;
        public static final int animation_helper_3 = 2131493890;
        public static final int animation_helper_4 = 2131493896;
        public static final int animation_helper_5 = 2131493902;
        public static final int animation_helper_6 = 2131493908;
        public static final int animation_helper_7 = 2131493914;
        public static final int animation_helper_8 = 2131493920;
        public static final int animation_helper_9 = 2131493926;
        public static final int app_title = 2131493815;
        public static final int automatic = 2131492874;
        public static final int avatar = 2131493011;
        public static final int avatarAnimation = 2131493012;
        public static final int avatar_customization = 2131492997;
        public static final int avatar_wrapper = 2131493010;
        public static final int background_scroll_wrapper = 2131493499;
        public static final int because_i_want_to_tv = 2131493977;
        public static final int beginning = 2131492936;
        public static final int bmi_and_dcg_wrapper = 2131493691;
        public static final int bmi_tv = 2131493694;
        public static final int book_now = 2131492908;
        public static final int bottom = 2131492886;
        public static final int bottom_buttons_wrapper = 2131493103;
        public static final int bottom_divider = 2131493954;
        public static final int box_count = 2131492883;
        public static final int bt_add = 2131493806;
        public static final int bt_add_exercise_id = 2131493083;
        /**
         * bt_add_food_item_id (2131493338) and bt_add_food_item__hidden_id (2131493339) are adjacent
         * values. The second name has a double underscore and must be written exactly that way.
         */
        public static final int bt_add_food_item__hidden_id = 2131493339;
        public static final int bt_add_food_item_id = 2131493338;
        public static final int bt_add_general_event_id = 2131493084;
        public static final int bt_add_meal_id = 2131493082;
        public static final int bt_add_reminder_id = 2131493378;
        public static final int bt_add_shared_tip = 2131493771;
        public static final int bt_add_water_event_id = 2131493086;
        public static final int bt_all_id = 2131493268;
        public static final int bt_all_tips = 2131493665;
        public static final int bt_cancel_event_id = 2131493049;
        public static final int bt_challenges_on = 2131493837;
        public static final int bt_chart = 2131493673;
        public static final int bt_chose_sound_id = 2131493137;
        public static final int bt_close = 2131493482;
        public static final int bt_commit = 2131493647;
        public static final int bt_configure_google_fit = 2131493483;
        public static final int bt_countdown = 2131493656;
        public static final int bt_delete_event_id = 2131493105;
        public static final int bt_delete_photo_id = 2131493567;
        public static final int bt_disable_googleshare = 2131493150;
        public static final int bt_edit_event_id = 2131493237;
        public static final int bt_edit_food_item_id = 2131493393;
        public static final int bt_edit_profile_id = 2131493126;
        public static final int bt_edit_reminder_id = 2131493399;
        public static final int bt_expand_footer = 2131493248;
        public static final int bt_fb_share = 2131493449;
        public static final int bt_fb_share_tip = 2131493772;
        public static final int bt_get_pro_version_id = 2131493538;
        public static final int bt_local_search_language = 2131493130;
        public static final int bt_more = 2131494039;
        public static final int bt_next_day_id = 2131493291;
        public static final int bt_ok = 2131493316;
        public static final int bt_open_app_id = 2131494026;
        public static final int bt_panic_id = 2131493789;
        public static final int bt_photos = 2131493674;
        public static final int bt_prev_day_id = 2131493292;
        public static final int bt_pro_info_id = 2131494028;
        public static final int bt_pro_version_title_id = 2131494029;
        public static final int bt_pull = 2131493330;
        public static final int bt_quick_add_meal_id = 2131493081;
        public static final int bt_quick_meal_picture_id = 2131493340;
        public static final int bt_reminders_info = 2131493385;
        public static final int bt_save = 2131493204;
        public static final int bt_save_event_id = 2131493048;
        public static final int bt_save_quick_meal_id = 2131493090;
        public static final int bt_save_weight_id = 2131493112;
        public static final int bt_scan = 2131493331;
        public static final int bt_set_event_done_id = 2131493233;
        public static final int bt_set_main_screen_id = 2131493146;
        /**
         * bt_set_night_hour (2131493415) and bt_set_night_hours (2131493139) differ only by a trailing
         * s but are unrelated values.
         */
        public static final int bt_set_night_hour = 2131493415;
        public static final int bt_set_night_hours = 2131493139;
        public static final int bt_set_time_id = 2131493426;
        public static final int bt_shared_tips = 2131493790;
        public static final int bt_sharing_food = 2131493132;
        public static final int bt_show_add_food_item_view_id = 2131493357;
        public static final int bt_show_add_reminder_view_id = 2131493387;
        public static final int bt_show_added_food_items_view_id = 2131493360;
        public static final int bt_show_copy_meal_view_id = 2131493429;
        public static final int bt_show_nutrients = 2131493367;
        public static final int bt_stop_countdown = 2131493659;
        public static final int bt_take_meal_picture_id = 2131493354;
        public static final int bt_tip_save_button = 2131493104;
        public static final int bt_view_shared_foods = 2131493134;
        public static final int btn_DoBtn = 2131493422;
        public static final int btn_challenges = 2131493513;
        public static final int btn_diary = 2131493501;
        public static final int btn_dress_avatar = 2131493169;
        public static final int btn_edit_history = 2131494082;
        public static final int btn_great_thanks = 2131493168;
        public static final int btn_panic = 2131493508;
        public static final int btn_photos = 2131493503;
        public static final int btn_refresh = 2131493166;
        public static final int btn_reminder = 2131493502;
        public static final int btn_reward = 2131493515;
        public static final int btn_share = 2131493155;
        public static final int btn_tips = 2131493504;
        public static final int btn_upgrade = 2131493505;
        public static final int btn_visit_wardrobe = 2131493757;
        public static final int bust = 2131494088;
        public static final int button = 2131492884;
        public static final int buttonPanel = 2131492958;
        public static final int button_text = 2131493226;
        public static final int buttons_divider = 2131493788;
        public static final int buttons_layout = 2131493723;
        public static final int buyButton = 2131492904;
        public static final int buy_now = 2131492909;
        public static final int buy_with_google = 2131492910;
        public static final int cameraBtnID = 2131493572;
        public static final int cancel_id = 2131493541;
        public static final int cast_notification_id = 2131492864;
        /**
         * The sixteen category_ ids fill 2131493025 to 2131493040 without gaps, but in a different
         * order from the names. category_all is the lowest, followed by bag, dress, pants, blouse,
         * glass, hat, skirt, shoes, haering, scarf, necklace, bracelet, swimsuit and accessories, with
         * socks the highest. Any arithmetic over this range has to follow value order, not name order.
         */
        public static final int category_accessories = 2131493039;
        public static final int category_all = 2131493025;
        public static final int category_bag = 2131493026;
        public static final int category_blouse = 2131493029;
        public static final int category_bracelet = 2131493037;
        public static final int category_dress = 2131493027;
        public static final int category_glass = 2131493030;
        public static final int category_haering = 2131493034;
        public static final int category_hat = 2131493031;
        public static final int category_necklace = 2131493036;
        public static final int category_pants = 2131493028;
        public static final int category_scarf = 2131493035;
        public static final int category_shoes = 2131493033;
        public static final int category_skirt = 2131493032;
        public static final int category_socks = 2131493040;
        public static final int category_swimsuit = 2131493038;
        public static final int cb_always_ask = 2131492988;
        public static final int cb_always_get = 2131492986;
        public static final int cb_always_share = 2131493764;
        public static final int cb_display_avatar_home_id = 2131493148;
        /**
         * The weekday check boxes are not one contiguous range. Monday to Wednesday are 2131493439 to
         * 2131493441, and Thursday to Sunday are 2131493443 to 2131493446. The gap at 2131493442 is
         * ll_days_of_week_2_id, and 2131493438 just before Monday is ll_days_of_week_1_id.
         */
        public static final int cb_friday_id = 2131493444;
        public static final int cb_monday_id = 2131493439;
        public static final int cb_never_get = 2131492987;
        public static final int cb_never_share = 2131493765;
        public static final int cb_play_sounds_id = 2131493141;
        public static final int cb_reminder_not_at_night = 2131493416;
        public static final int cb_saturday_id = 2131493445;
        public static final int cb_share_tip = 2131493101;
        public static final int cb_share_tip_fb = 2131493102;
        public static final int cb_sunday_id = 2131493446;
        public static final int cb_terms = 2131493051;
        public static final int cb_thursday_id = 2131493443;
        public static final int cb_tuesday_id = 2131493440;
        public static final int cb_vibrate_id = 2131493143;
        public static final int cb_wednesday_id = 2131493441;
        public static final int center = 2131492889;
        public static final int changePictureButton = 2131493528;
        public static final int chart = 2131494036;
        public static final int checkbox = 2131492960;
        public static final int classic = 2131492912;
        public static final int close_banner_img_btn = 2131493151;
        public static final int close_button = 2131493687;
        public static final int coach_main_content = 2131493177;
        /**
         * coach_menu_share, coach_menu_like, coach_menu_not_like and coach_menu_reminder run
         * consecutively from 2131494053 to 2131494056 in that value order.
         */
        public static final int coach_menu_like = 2131494054;
        public static final int coach_menu_not_like = 2131494055;
        public static final int coach_menu_reminder = 2131494056;
        public static final int coach_menu_share = 2131494053;
        public static final int coaching_image_from_url = 2131493187;
        public static final int coachinggroup = 2131493178;
        public static final int coachingimage = 2131493185;
        public static final int coachingimage_vertical = 2131493186;
        public static final int coachingimgae_bg = 2131493188;
        public static final int coachingimgae_vertical_bg = 2131493189;
        public static final int coachingtext = 2131493180;
        public static final int collapseActionView = 2131492930;
        /**
         * color_pick_n steps by 3: color_pick_n = 2131492998 + 3(n - 1) for n from 1 to 4. The
         * matching icon_color_pick_n is always color_pick_n + 1. The third id in each step is
         * skin_color, hair_color, hair_style or eye_color respectively.
         */
        public static final int color_pick_1 = 2131492998;
        public static final int color_pick_2 = 2131493001;
        public static final int color_pick_3 = 2131493004;
        public static final int color_pick_4 = 2131493007;
        public static final int com_facebook_body_frame = 2131493197;
        public static final int com_facebook_button_xout = 2131493199;
        public static final int com_facebook_fragment_container = 2131493195;
        public static final int com_facebook_login_activity_progress_bar = 2131493196;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131493201;
        public static final int com_facebook_tooltip_bubble_view_text_body = 2131493200;
        public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131493198;
        public static final int contentPanel = 2131492953;
        public static final int countdown_layout_wrapper = 2131493655;
        public static final int current_weight_tv = 2131493966;
        public static final int custom = 2131492957;
        public static final int customPanel = 2131492956;
        public static final int customization_hint = 2131493510;
        public static final int date_popup = 2131493943;
        public static final int dcg_tv = 2131493692;
        public static final int decor_content_parent = 2131492966;
        public static final int default_activity_button = 2131492945;
        public static final int deletePostButton = 2131493477;
        public static final int delete_photo_hint = 2131493568;
        public static final int delete_reminder = 2131494064;
        public static final int delete_wardrobe = 2131494090;
        public static final int dialog = 2131492934;
        public static final int dialog_logo = 2131493720;
        public static final int dietcoachpro_checkbox = 2131493542;
        public static final int disableHome = 2131492918;
        public static final int display_always = 2131492875;
        public static final int displaycancelbtn = 2131493170;
        public static final int displayimageview = 2131493115;
        public static final int displayreselectbtn = 2131493117;
        public static final int displayretakebtn = 2131493171;
        public static final int displayusebtn = 2131493116;
        public static final int distance = 2131493805;
        public static final int divider = 2131493576;
        public static final int divider2 = 2131493583;
        public static final int donate_with_google = 2131492911;
        public static final int done_hint_wrapper = 2131493017;
        public static final int drawer = 2131493835;
        public static final int drawer_layout = 2131492991;
        public static final int dress_icons = 2131493023;
        public static final int dropdown = 2131492935;
        public static final int dummy = 2131492983;
        public static final int duration = 2131493804;
        public static final int edit = 2131494041;
        public static final int edit_btn = 2131493069;
        public static final int edit_disclaimer = 2131493845;
        public static final int edit_number_of_operations = 2131493068;
        public static final int edit_profile_wrapper = 2131493125;
        public static final int edit_query = 2131492970;
        public static final int edit_reminder_header = 2131493402;
        public static final int edit_text = 2131493097;
        public static final int empty_track_top_part = 2131493963;
        public static final int end = 2131492937;
        public static final int enjoing_diet_coach = 2131493218;
        public static final int enjoying_diet_coach_text = 2131493724;
        public static final int et_add_challenge = 2131493203;
        public static final int et_add_weight_id = 2131493110;
        public static final int et_age_id = 2131493702;
        public static final int et_amount_id = 2131493337;
        public static final int et_amount_to_lose = 2131493976;
        public static final int et_calories_id = 2131493329;
        public static final int et_countdown_minutes = 2131493661;
        public static final int et_counts_in_event = 2131493311;
        public static final int et_current_weight_id = 2131493711;
        public static final int et_duration_id = 2131493326;
        public static final int et_enter_own_title_id = 2131493352;
        public static final int et_feet_id = 2131493708;
        public static final int et_food = 2131493652;
        public static final int et_goal_weight_id = 2131493713;
        public static final int et_height_id = 2131493705;
        public static final int et_inches_id = 2131493709;
        public static final int et_last_activation_date = 2131493175;
        public static final int et_last_offer_date = 2131493176;
        public static final int et_minutes_id = 2131493376;
        public static final int et_start_weight_id = 2131493124;
        public static final int et_tip_text_box = 2131493098;
        public static final int et_total_calories_id = 2131493363;
        public static final int et_weekly_goal_id = 2131493717;
        /**
         * everyHour to everyMonth are consecutive in value: hour 2131493741, two hours, three hours,
         * four hours, day, week, month 2131493747. Their alphabetical positions are scattered. The
         * snake_case every_ set further down keeps the same value order, each 324 higher. For example,
         * every_day = 2131493745 + 324 = 2131494069.
         */
        public static final int everyDay = 2131493745;
        public static final int everyFourHours = 2131493744;
        public static final int everyHour = 2131493741;
        public static final int everyMonth = 2131493747;
        public static final int everyThreeHours = 2131493743;
        public static final int everyTwoHours = 2131493742;
        public static final int everyWeek = 2131493746;
        /**
         * every_hour to every_month run from 2131494065 to 2131494071, each exactly 324 above its
         * camel-case counterpart (everyHour etc.). The two sets are separate ids, so a value from one
         * set never equals a value from the other.
         */
        public static final int every_day = 2131494069;
        public static final int every_four_hours = 2131494068;
        public static final int every_hour = 2131494065;
        public static final int every_month = 2131494071;
        public static final int every_three_hours = 2131494067;
        public static final int every_two_hours = 2131494066;
        public static final int every_week = 2131494070;
        public static final int expand_activities_button = 2131492943;
        public static final int expanded_menu = 2131492959;
        public static final int eye_color = 2131493009;
        /**
         * fashion_item_vi_overlay2 is fashion_item_vi_overlay + 8 (2131493461 to 2131493469). That is
         * the same offset that links the thumbnail_ ids to their 1-suffixed copies, but this one
         * carries the suffix 2 instead of 1.
         */
        public static final int fashion_item_vi_overlay = 2131493461;
        public static final int fashion_item_vi_overlay2 = 2131493469;
        public static final int fashion_items_list = 2131492994;
        public static final int fb_page_title = 2131493448;
        public static final int fbshare_main = 2131493450;
        public static final int fg_google_fit_hint = 2131493322;
        public static final int finger_animation = 2131493971;
        public static final int finished_button = 2131493812;
        /**
         * The grey and green weight markers are not one block. Top grey first is 2131493979, then
         * weights_container_id at 2131493980, then top grey second and third at 2131493981 and
         * 2131493982. Bottom grey first and second follow at 2131493983 and 2131493984. Green runs
         * without a gap: top first, second, third, then bottom first and second, from 2131493985 to
         * 2131493989. Each green entry therefore sits at a different offset from its grey counterpart.
         */
        public static final int first_bottom_gray_weight = 2131493983;
        public static final int first_bottom_green_weight = 2131493988;
        public static final int first_divider = 2131493653;
        public static final int first_row = 2131493776;
        public static final int first_top_gray_weight = 2131493979;
        public static final int first_top_green_weight = 2131493985;
        public static final int fl_1 = 2131493179;
        public static final int fl_2 = 2131493183;
        public static final int fl_3 = 2131493190;
        public static final int fl_add_reminder = 2131493485;
        public static final int fl_anim = 2131493856;
        public static final int fl_bottom_image = 2131493184;
        public static final int fl_progress = 2131493946;
        public static final int fl_progress_anim = 2131493948;
        public static final int footer = 2131492995;
        public static final int footer_arrow = 2131494035;
        public static final int fr_add_photo_id = 2131493527;
        public static final int fr_challenges = 2131493826;
        public static final int fragment_container = 2131493455;
        public static final int gallery = 2131493683;
        public static final int galleryBtnID = 2131493571;
        public static final int gestures = 2131493858;
        /**
         * gestures_n = 2131493867 + 6n for n from 0 to 11; for example, gestures_3 = 2131493867 + 18 =
         * 2131493885. Each gestures_n opens a run of six ids that continues with viewflipper_n,
         * iv_checkmark_n, iv_checkmark_done_n, iv_arrow_up_n and animation_helper_n.
         */
        public static final int gestures_0 = 2131493867;
        public static final int gestures_1 = 2131493873;
        public static final int gestures_10 = 2131493927;
        public static final int gestures_11 = 2131493933;
        public static final int gestures_2 = 2131493879;
        public static final int gestures_3 = 2131493885;
        public static final int gestures_4 = 2131493891;
        public static final int gestures_5 = 2131493897;
        public static final int gestures_6 = 2131493903;
        public static final int gestures_7 = 2131493909;
        public static final int gestures_8 = 2131493915;
        public static final int gestures_9 = 2131493921;
        public static final int goal_add_reminder_button = 2131493486;
        public static final int goal_because_text = 2131493556;
        public static final int goal_display_id = 2131493558;
        public static final int goal_duration_box = 2131493554;
        public static final int goal_duration_text = 2131493555;
        public static final int goal_lose_box = 2131493551;
        public static final int goal_method_spinner = 2131493552;
        public static final int goal_monthes_text = 2131493553;
        public static final int goal_phablets_tablets_area = 2131494016;
        public static final int goal_popup_arrow = 2131493973;
        public static final int goal_popup_save = 2131493978;
        public static final int goal_reason_spinner = 2131493557;
        public static final int goal_tv = 2131493958;
        public static final int goal_weight_lose_text = 2131493549;
        public static final int goal_weight_lose_text2 = 2131493550;
        public static final int grayscale = 2131492913;
        public static final int green_dialog = 2131493992;
        public static final int green_dialog_thumb_up = 2131493996;
        public static final int green_dialog_you_lost_tv = 2131493997;
        public static final int green_divider = 2131493602;
        public static final int grey_divider = 2131493603;
        public static final int grey_divider2 = 2131493601;
        public static final int hair_color = 2131493003;
        public static final int hair_style = 2131493006;
        public static final int handle = 2131493838;
        public static final int hang = 2131493013;
        public static final int hang_close_hint_wrapper = 2131493020;
        public static final int hang_hint = 2131493016;
        public static final int hang_hint_wrapper = 2131493014;
        public static final int header_layout = 2131493215;
        public static final int header_lost_part = 2131493488;
        public static final int helpers_gridview = 2131493562;
        public static final int hidden_id = 2131493530;
        public static final int hips = 2131494085;
        public static final int holo_dark = 2131492898;
        public static final int holo_light = 2131492899;
        public static final int home = 2131492865;
        public static final int homeAsUp = 2131492919;
        public static final int home_wrapper = 2131493518;
        public static final int hybrid = 2131492895;
        /**
         * i_will_loose_tv and the other phone goal popup ids (2131493975 to 2131493978) are separate
         * from their phablets_tablets_ counterparts (2131494017 to 2131494022). An id from one set
         * does not find an element tagged with the other.
         */
        public static final int i_will_loose_tv = 2131493975;
        public static final int i_will_not_eat_wrapper = 2131493644;
        public static final int ib_close_big_view = 2131494031;
        public static final int ib_close_dialog = 2131493211;
        public static final int ib_fatsecret_search = 2131493333;
        public static final int ib_fb_share = 2131493648;
        public static final int ib_panic = 2131493681;
        public static final int ib_take_photo = 2131493645;
        public static final int ib_title_action_button1 = 2131493819;
        public static final int ib_title_action_button2 = 2131493821;
        public static final int ib_up_button = 2131493816;
        public static final int icon = 2131492947;
        public static final int icon_color_pick_1 = 2131492999;
        public static final int icon_color_pick_2 = 2131493002;
        public static final int icon_color_pick_3 = 2131493005;
        public static final int icon_color_pick_4 = 2131493008;
        public static final int icon_imageview = 2131493777;
        public static final int ifRoom = 2131492931;
        public static final int im_list_row_icon_id = 2131493234;
        public static final int image = 2131492944;
        public static final int imageWrapper = 2131493685;
        public static final int imageview = 2131493684;
        public static final int imgDisplay = 2131493686;
        public static final int imgID = 2131493689;
        public static final int info_days_passed = 2131494002;
        public static final int info_lost_message = 2131493995;
        public static final int info_weight_lost = 2131494000;
        public static final int info_weight_lost_container = 2131493999;
        public static final int info_weight_lost_unit = 2131494001;
        public static final int initial_text_last_checkin = 2131494013;
        public static final int initial_text_wrapper = 2131494012;
        public static final int inline = 2131492887;
        public static final int items_so_far = 2131494034;
        public static final int iv_after = 2131493509;
        /**
         * iv_animation_helper_1 (2131493864) is unrelated to animation_helper_1 (2131493878) and is
         * not part of the stride-6 animation_helper_n sequence.
         */
        public static final int iv_animation_helper_1 = 2131493864;
        public static final int iv_ar1 = 2131493321;
        public static final int iv_ar2 = 2131493319;
        public static final int iv_ar3 = 2131493847;
        public static final int iv_ar4 = 2131493840;
        public static final int iv_arrow = 2131493015;
        public static final int iv_arrow_2 = 2131493018;
        public static final int iv_arrow_right = 2131493021;
        public static final int iv_arrow_small_id = 2131494027;
        public static final int iv_arrow_up = 2131494046;
        /**
         * iv_arrow_up_n = 2131493871 + 6n for n from 0 to 11; for example, iv_arrow_up_4 = 2131493871
         * + 24 = 2131493895. Each is the fifth id in its gestures_n run.
         */
        public static final int iv_arrow_up_0 = 2131493871;
        public static final int iv_arrow_up_1 = 2131493877;
        public static final int iv_arrow_up_10 = 2131493931;
        public static final int iv_arrow_up_11 = 2131493937;
        public static final int iv_arrow_up_2 = 2131493883;
        public static final int iv_arrow_up_3 = 2131493889;
        public static final int iv_arrow_up_4 = 2131493895;
        public static final int iv_arrow_up_5 = 2131493901;
        public static final int iv_arrow_up_6 = 2131493907;
        public static final int iv_arrow_up_7 = 2131493913;
        public static final int iv_arrow_up_8 = 2131493919;
        public static final int iv_arrow_up_9 = 2131493925;
        public static final int iv_award = 2131493750;
        public static final int iv_before = 2131493507;
        public static final int iv_bonusCloth = 2131493516;
        public static final int iv_challenge_icon = 2131493074;
        /**
         * iv_checkmark_n = 2131493869 + 6n for n from 0 to 11; for example, iv_checkmark_9 =
         * 2131493869 + 54 = 2131493923. Each is the third id in its gestures_n run.
         */
        public static final int iv_checkmark_0 = 2131493869;
        public static final int iv_checkmark_1 = 2131493875;
        public static final int iv_checkmark_10 = 2131493929;
        public static final int iv_checkmark_11 = 2131493935;
        public static final int iv_checkmark_2 = 2131493881;
        public static final int iv_checkmark_3 = 2131493887;
        public static final int iv_checkmark_4 = 2131493893;
        public static final int iv_checkmark_5 = 2131493899;
        public static final int iv_checkmark_6 = 2131493905;
        public static final int iv_checkmark_7 = 2131493911;
        public static final int iv_checkmark_8 = 2131493917;
        public static final int iv_checkmark_9 = 2131493923;
        /**
         * iv_checkmark_done_n = iv_checkmark_n + 1 = 2131493870 + 6n for n from 0 to 11; for example,
         * iv_checkmark_done_2 = 2131493882.
         */
        public static final int iv_checkmark_done_0 = 2131493870;
        public static final int iv_checkmark_done_1 = 2131493876;
        public static final int iv_checkmark_done_10 = 2131493930;
        public static final int iv_checkmark_done_11 = 2131493936;
        public static final int iv_checkmark_done_2 = 2131493882;
        public static final int iv_checkmark_done_3 = 2131493888;
        public static final int iv_checkmark_done_4 = 2131493894;
        public static final int iv_checkmark_done_5 = 2131493900;
        public static final int iv_checkmark_done_6 = 2131493906;
        public static final int iv_checkmark_done_7 = 2131493912;
        public static final int iv_checkmark_done_8 = 2131493918;
        public static final int iv_checkmark_done_9 = 2131493924;
        public static final int iv_continuous_checkmark = 2131493860;
        public static final int iv_continuous_drawable_girl = 2131493859;
        public static final int iv_countdown_disclaimer = 2131493680;
        public static final int iv_curved_arrow = 2131493677;
        public static final int iv_curved_arrow_two = 2131493679;
        public static final int iv_daily_note = 2131493293;
        public static final int iv_diary_left_border_id = 2131493289;
        public static final int iv_diary_top_border_id = 2131493288;
        public static final int iv_fb_photo = 2131493452;
        public static final int iv_food_to_avoid = 2131493862;
        public static final int iv_girl = 2131493213;
        public static final int iv_icon = 2131493447;
        public static final int iv_icon_id = 2131493536;
        public static final int iv_info_button_id = 2131493823;
        public static final int iv_line = 2131493157;
        public static final int iv_meal_picture_id = 2131493529;
        public static final int iv_newItemImage = 2131493162;
        public static final int iv_popup_icon = 2131493206;
        public static final int iv_pro_version_slogan_id = 2131493546;
        public static final int iv_profile_arrow = 2131493127;
        public static final int iv_reminder = 2131493236;
        public static final int iv_rewardStar = 2131493517;
        public static final int iv_reward_icon = 2131493758;
        public static final int iv_ribbon_bottom = 2131493850;
        public static final int iv_sign = 2131493863;
        public static final int iv_small_disclaimer = 2131493678;
        public static final int iv_star = 2131493212;
        public static final int iv_stopwatch = 2131493657;
        public static final int iv_swipe_anim = 2131493843;
        public static final int iv_thin_girl_id = 2131493545;
        public static final int iv_upgrade_pro_id = 2131493537;
        public static final int l_daily_events_control_id = 2131493262;
        public static final int label_footer = 2131493041;
        public static final int large = 2131492877;
        public static final int layout_root = 2131493607;
        public static final int left = 2131492890;
        public static final int listMode = 2131492916;
        public static final int list_item = 2131492946;
        public static final int list_slidermenu = 2131493044;
        public static final int ll = 2131493605;
        public static final int ll_1 = 2131493768;
        public static final int ll_ScrollRoot = 2131493500;
        public static final int ll_actions = 2131493119;
        public static final int ll_actions_wrapper = 2131493654;
        public static final int ll_add_challenge_container = 2131493070;
        public static final int ll_add_disclaimer = 2131494048;
        public static final int ll_add_food_wrapper = 2131493088;
        public static final int ll_add_meal_disclaimer = 2131493299;
        public static final int ll_add_water = 2131493085;
        public static final int ll_add_weight = 2131494043;
        public static final int ll_add_weight_wrapper = 2131493107;
        public static final int ll_added_food_items_id = 2131493361;
        public static final int ll_added_reminders_id = 2131493390;
        public static final int ll_blankLeft = 2131493493;
        public static final int ll_blankLeft2 = 2131493489;
        public static final int ll_blankRight = 2131493496;
        public static final int ll_blankRight2 = 2131493492;
        public static final int ll_body = 2131493584;
        public static final int ll_bonus_cloth_wrapper = 2131493153;
        public static final int ll_bottomBar = 2131493588;
        public static final int ll_challenge_dynamic_text = 2131493076;
        public static final int ll_copy_meal_view_id = 2131493430;
        public static final int ll_create_challenge_container = 2131493202;
        public static final int ll_curPoint = 2131493749;
        public static final int ll_daily_event_row_id = 2131493231;
        public static final int ll_daily_events_wrapper = 2131493294;
        public static final int ll_days_of_week_1_id = 2131493438;
        public static final int ll_days_of_week_2_id = 2131493442;
        public static final int ll_diary_top_border_id = 2131493287;
        public static final int ll_diet_coach_prom_wrapper = 2131493539;
        public static final int ll_diet_diary_disclaimers = 2131493302;
        public static final int ll_diet_diary_disclaimers2 = 2131493303;
        public static final int ll_disclaimers = 2131493073;
        public static final int ll_dress_icons = 2131493024;
        public static final int ll_edit_disclaimer = 2131494045;
        public static final int ll_edit_exercise_wrapper_id = 2131493323;
        public static final int ll_edit_food_item_dialog_id = 2131493341;
        public static final int ll_edit_food_item_id = 2131493358;
        public static final int ll_edit_general_wrapper_id = 2131493345;
        public static final int ll_edit_meal_wrapper_id = 2131493353;
        public static final int ll_edit_reminder_container = 2131493374;
        public static final int ll_edit_reminder_dialog_id = 2131493381;
        public static final int ll_edit_reminder_view_id = 2131493388;
        public static final int ll_edit_reminders_wrapper_id = 2131493384;
        public static final int ll_edit_weight = 2131494040;
        public static final int ll_edited_food_item_row_id = 2131493392;
        public static final int ll_events_actions_wrapper = 2131493046;
        public static final int ll_exercise_disclaimer = 2131493300;
        public static final int ll_fbHolder = 2131493589;
        public static final int ll_fit_big_bubble = 2131493481;
        public static final int ll_footer_id = 2131493269;
        public static final int ll_googlefit_shared_hint = 2131493479;
        public static final int ll_header = 2131493487;
        public static final int ll_holder = 2131493578;
        public static final int ll_imageBody = 2131493159;
        public static final int ll_info_tab_id = 2131493800;
        public static final int ll_leftPanel = 2131493160;
        public static final int ll_local_search_language = 2131493129;
        public static final int ll_log_extended_footer_id = 2131493270;
        public static final int ll_marketing_prompt_id = 2131494025;
        public static final int ll_masterBtnHolder = 2131493511;
        public static final int ll_mid_disclaimer = 2131493094;
        public static final int ll_middlePanel = 2131493164;
        public static final int ll_more = 2131494038;
        public static final int ll_more_measurements = 2131494047;
        public static final int ll_my_goal_dit_container = 2131493560;
        public static final int ll_note_container = 2131493372;
        public static final int ll_nutrients = 2131493368;
        public static final int ll_nutrients_id = 2131493259;
        public static final int ll_plan_footer_id = 2131493296;
        public static final int ll_quick_meal_disclaimer = 2131493298;
        public static final int ll_quick_meal_id = 2131493080;
        public static final int ll_quick_meal_wrapper = 2131493087;
        public static final int ll_reward_dialog_wrapper = 2131493748;
        public static final int ll_ribbon_bottom = 2131493849;
        public static final int ll_rightPanel = 2131493165;
        public static final int ll_save = 2131493089;
        public static final int ll_scan_disclaimer = 2131493092;
        public static final int ll_search_disclaimer = 2131493369;
        public static final int ll_self_control_bubble = 2131493865;
        public static final int ll_settings_id = 2131493120;
        public static final int ll_sharing_foods = 2131493131;
        public static final int ll_socialLinks = 2131493587;
        public static final int ll_suggestionHolder = 2131493590;
        public static final int ll_take_photo_disclaimer = 2131493093;
        public static final int ll_task_disclaimer = 2131493301;
        public static final int ll_textContainer = 2131493494;
        public static final int ll_textContainer2 = 2131493490;
        public static final int ll_top = 2131493773;
        /**
         * ll_track_challenge_0 to ll_track_challenge_5 are consecutive, so ll_track_challenge_n =
         * 2131493829 + n for n from 0 to 5. Index 6 would be 2131493835, which is drawer, not a
         * seventh track row.
         */
        public static final int ll_track_challenge_0 = 2131493829;
        public static final int ll_track_challenge_1 = 2131493830;
        public static final int ll_track_challenge_2 = 2131493831;
        public static final int ll_track_challenge_3 = 2131493832;
        public static final int ll_track_challenge_4 = 2131493833;
        public static final int ll_track_challenge_5 = 2131493834;
        public static final int ll_track_challenges_internal = 2131493855;
        public static final int ll_track_challenges_wrapper = 2131493828;
        public static final int ll_track_continuous = 2131493857;
        public static final int ll_track_progress = 2131493947;
        public static final int ll_trgtPoint = 2131493752;
        public static final int ll_twitterHolder = 2131493591;
        public static final int ll_view_reminder_wrapper_id = 2131494023;
        public static final int ll_view_shared_foods = 2131493133;
        public static final int ll_water_id = 2131493258;
        public static final int ll_weight_info_container = 2131493056;
        public static final int ll_wrapper = 2131493643;
        public static final int lo_screen_wrapper_id = 2131493526;
        public static final int lo_stopwatch_wrpper_id = 2131493807;
        public static final int login = 2131493472;
        public static final int login_button = 2131493454;
        public static final int logo = 2131493763;
        public static final int lost_info = 2131493491;
        public static final int lost_popup = 2131493944;
        public static final int lv_added_reminders_id = 2131493391;
        public static final int lv_challenges = 2131493072;
        public static final int lv_events = 2131493586;
        public static final int lv_meals_history = 2131493371;
        public static final int lv_planned_events_id = 2131493247;
        public static final int lv_reminders = 2131493734;
        public static final int lv_shared_tips = 2131493774;
        public static final int lv_suggested_challenges = 2131493317;
        public static final int main_content = 2131493217;
        public static final int main_image = 2131493519;
        public static final int main_menu = 2131494078;
        public static final int main_relative = 2131493953;
        /**
         * main_text_switcher, main_text_switcher_2, _3 and _4 are consecutive values, 2131493520 to
         * 2131493523. The first has no suffix.
         */
        public static final int main_text_switcher = 2131493520;
        public static final int main_text_switcher_2 = 2131493521;
        public static final int main_text_switcher_3 = 2131493522;
        public static final int main_text_switcher_4 = 2131493523;
        public static final int marketing_messages_stub = 2131493525;
        public static final int marketing_prompt_stub_id = 2131493524;
        public static final int match_parent = 2131492906;
        public static final int menu_ack = 2131494076;
        public static final int menu_add = 2131494062;
        public static final int menu_answer_survey = 2131494075;
        public static final int menu_chart = 2131494092;
        public static final int menu_contact_us = 2131494074;
        public static final int menu_delete = 2131494057;
        public static final int menu_done = 2131494061;
        public static final int menu_edit = 2131494063;
        public static final int menu_follow_twitter = 2131494073;
        public static final int menu_like = 2131494072;
        public static final int menu_popup = 2131493941;
        public static final int menu_reset = 2131494060;
        public static final int menu_settings = 2131494050;
        public static final int menu_share = 2131494059;
        public static final int menu_stopwatch = 2131494077;
        public static final int menu_undo = 2131494058;
        public static final int menu_write = 2131494051;
        public static final int message_cancel_id = 2131493531;
        public static final int message_content_id = 2131493532;
        public static final int message_submit_button = 2131493533;
        public static final int messenger_send_button = 2131493534;
        public static final int middle = 2131492938;
        public static final int monochrome = 2131492914;
        public static final int multiply = 2131492924;
        public static final int my_goal_text = 2131493559;
        public static final int my_goal_text_box = 2131493561;
        public static final int my_goal_wrapper = 2131493548;
        public static final int my_reminder_image = 2131493730;
        public static final int my_reminder_text = 2131493731;
        public static final int myreminderrow = 2131493594;
        public static final int nav_arrow_up = 2131494011;
        public static final int nav_drawer_title = 2131493778;
        public static final int nav_icon = 2131493781;
        public static final int nav_title = 2131493782;
        public static final int neck = 2131494086;
        /**
         * never (2131492932) and never_display (2131492876) are distinct ids.
         */
        public static final int never = 2131492932;
        public static final int never_display = 2131492876;
        public static final int night_time_cancel = 2131493617;
        public static final int night_time_done = 2131493616;
        public static final int night_time_from = 2131493610;
        public static final int night_time_header = 2131493608;
        public static final int night_time_header_divider = 2131493609;
        public static final int night_time_to = 2131493613;
        public static final int no_list_view = 2131492996;
        /**
         * Lower-case none differs from None above only in case and has a different value.
         */
        public static final int none = 2131492894;
        public static final int normal = 2131492878;
        public static final int note_text_box = 2131493373;
        public static final int notification_button = 2131493225;
        public static final int notification_image = 2131493222;
        public static final int notification_text = 2131493224;
        public static final int notification_time = 2131493223;
        public static final int nutrients_layout = 2131493618;
        public static final int open_graph = 2131492880;
        public static final int overlay_cancel = 2131493383;
        public static final int overlay_checkbox = 2131493642;
        public static final int overlay_close = 2131493636;
        public static final int overlay_content = 2131493641;
        public static final int overlay_title = 2131493382;
        public static final int overlay_title_wrapper = 2131493637;
        public static final int overlay_top_left_icon = 2131493638;
        public static final int overlay_wrapper = 2131493635;
        public static final int page = 2131492881;
        public static final int pager = 2131493063;
        public static final int pagerID = 2131493566;
        public static final int pagerId_wrapper = 2131493565;
        public static final int panic_refresh_button = 2131494081;
        public static final int parentPanel = 2131492949;
        public static final int pb_cloth = 2131493579;
        /**
         * The phablets_tablets_ set runs from 2131494017 to 2131494022. It includes its own method and
         * reason spinners, which are distinct from goal_method_spinner (2131493552) and
         * goal_reason_spinner (2131493557).
         */
        public static final int phablets_tablets_because_i_want_to_tv = 2131494020;
        public static final int phablets_tablets_et_amount_to_lose = 2131494018;
        public static final int phablets_tablets_goal_method_spinner = 2131494019;
        public static final int phablets_tablets_goal_popup_save = 2131494022;
        public static final int phablets_tablets_goal_reason_spinner = 2131494021;
        public static final int phablets_tablets_i_will_loose_tv = 2131494017;
        public static final int pickDate = 2131493407;
        public static final int pickDateRow = 2131493406;
        public static final int pickEndTimeRow = 2131493614;
        public static final int pickStartTimeRow = 2131493611;
        public static final int pickTime = 2131493409;
        public static final int pickTimeEndText = 2131493615;
        public static final int pickTimeRow = 2131493408;
        public static final int pickTimeStartText = 2131493612;
        public static final int pin_info_popup = 2131493940;
        public static final int please_take_moment = 2131493219;
        public static final int popup_arrow = 2131493945;
        public static final int postButton = 2131493476;
        public static final int predefined_reminders_text = 2131493593;
        public static final int preview_view = 2131493172;
        public static final int previous_measurements_ll = 2131494008;
        public static final int previous_measurements_recycler_view = 2131494010;
        public static final int previous_measurments = 2131494009;
        public static final int production = 2131492900;
        public static final int progress = 2131493458;
        public static final int progress1 = 2131493466;
        public static final int progressBar = 2131493163;
        public static final int progress_circular = 2131492872;
        public static final int progress_drawable_image_view = 2131493761;
        public static final int progress_horizontal = 2131492873;
        public static final int radio = 2131492962;
        public static final int rate_us_5 = 2131493152;
        public static final int rate_us_image = 2131493722;
        public static final int rate_us_star = 2131493727;
        /**
         * rate_your_exerience_text (2131493725) and rate_your_experience_text (2131493721) are two
         * different ids whose names differ by one letter. Using one in place of the other compiles but
         * targets a different element.
         */
        public static final int rate_your_exerience_text = 2131493725;
        public static final int rate_your_experience_text = 2131493721;
        /**
         * The repeat radio buttons are consecutive in this value order: rb_repeat_none_id 2131493432,
         * every day 2131493433, every week 2131493434, every month 2131493435, then rb_at_days_id
         * 2131493436.
         */
        public static final int rb_at_days_id = 2131493436;
        public static final int rb_repeat_every_day_id = 2131493433;
        public static final int rb_repeat_every_month = 2131493435;
        public static final int rb_repeat_every_week_id = 2131493434;
        public static final int rb_repeat_none_id = 2131493432;
        public static final int recycler_view = 2131493791;
        /**
         * remiderEditingCanceled and remiderEditingDone must be referenced with exactly this spelling.
         * They sit at 2131493419 and 2131493418, with Done the lower value.
         */
        public static final int remiderEditingCanceled = 2131493419;
        public static final int remiderEditingDone = 2131493418;
        public static final int remider_text = 2131493403;
        public static final int reminderHintText = 2131493420;
        public static final int reminder_from = 2131493404;
        public static final int reminder_from_wrapper = 2131493405;
        public static final int reminder_not_at_night = 2131493414;
        public static final int reminder_repeat_wrapper = 2131493597;
        public static final int reminder_screen = 2131493729;
        public static final int reminder_to = 2131493410;
        public static final int reminder_to_wrapper = 2131493411;
        public static final int reminderrowalarm = 2131493600;
        public static final int reminderrowrepeatpattern = 2131493598;
        public static final int reminderrowtext = 2131493596;
        public static final int reminderrowtime = 2131493599;
        public static final int reminders_header_id = 2131493732;
        public static final int reminders_overlay_title = 2131493640;
        public static final int reminders_overlay_title_wrapper = 2131493639;
        public static final int rep_title = 2131493762;
        public static final int repeatReminderRow = 2131493412;
        public static final int repeatReminderText = 2131493413;
        public static final int repeat_cancel = 2131493738;
        public static final int requestButton = 2131493475;
        public static final int rg_copy_to_id = 2131493431;
        public static final int ribbon_gesture = 2131493852;
        public static final int right = 2131492891;
        public static final int right_column_item = 2131493463;
        public static final int rl1 = 2131493462;
        public static final int rl_Parent = 2131493061;
        public static final int rl_activate_challenges = 2131493848;
        public static final int rl_activity_initial_wrapper = 2131493045;
        public static final int rl_add_tip_wrapper = 2131493096;
        public static final int rl_badges_wrapper = 2131493669;
        public static final int rl_beforeHolder = 2131493506;
        public static final int rl_botmBtns = 2131493167;
        public static final int rl_bottom_button = 2131493315;
        public static final int rl_challengesBtnHolder = 2131493512;
        public static final int rl_copy_to_other_days_id = 2131493427;
        public static final int rl_daily_events_header_id = 2131493263;
        public static final int rl_daily_events_wrapper_id = 2131493261;
        public static final int rl_delete_disclaimer = 2131493320;
        public static final int rl_diet_coach_pro_prom_header_id = 2131493540;
        public static final int rl_diet_diary_disclaimers = 2131493297;
        public static final int rl_disable_google_share = 2131493149;
        public static final int rl_disclaimers = 2131493841;
        public static final int rl_disclaimers_wrapper = 2131493675;
        public static final int rl_edit_challenges_container = 2131493312;
        public static final int rl_fast_add_meal = 2131493346;
        public static final int rl_fit_hint_wrapper = 2131493478;
        public static final int rl_footer = 2131493498;
        public static final int rl_imageHolder = 2131493161;
        public static final int rl_main_wrapper = 2131492993;
        public static final int rl_nutrients = 2131493365;
        public static final int rl_pane_content = 2131493836;
        public static final int rl_pro_version_ad_id = 2131493535;
        public static final int rl_quick_meal_disclaimer = 2131493091;
        public static final int rl_reminders_wrapper = 2131493733;
        public static final int rl_repetitions_container = 2131493735;
        public static final int rl_rewardsBtnHolder = 2131493514;
        public static final int rl_ribbon_top = 2131493851;
        public static final int rl_save_cancel = 2131493736;
        public static final int rl_set_home_screen = 2131493145;
        public static final int rl_set_time_id = 2131493423;
        public static final int rl_settings = 2131493118;
        public static final int rl_shared_tip = 2131493770;
        public static final int rl_sign = 2131493861;
        public static final int rl_star_wrapper = 2131493726;
        public static final int rl_suggestions_row_container = 2131493604;
        public static final int rl_table_header = 2131493313;
        public static final int rl_target_disclaimer = 2131493318;
        public static final int rl_terms_container = 2131493050;
        public static final int rl_title_id = 2131493290;
        public static final int rl_topBar = 2131493154;
        public static final int rl_widget_diary_title = 2131493264;
        public static final int root = 2131493775;
        public static final int root_menu = 2131494052;
        public static final int row_wrapper = 2131493690;
        public static final int sandbox = 2131492901;
        public static final int satellite = 2131492896;
        public static final int sb_progress = 2131493951;
        public static final int screen = 2131492925;
        public static final int scrimInsetsFrameLayout = 2131493043;
        public static final int scrollView = 2131492954;
        public static final int scroll_divider = 2131494006;
        public static final int search_badge = 2131492972;
        public static final int search_bar = 2131492971;
        public static final int search_button = 2131492973;
        public static final int search_close_btn = 2131492978;
        public static final int search_edit_frame = 2131492974;
        public static final int search_go_btn = 2131492980;
        public static final int search_mag_icon = 2131492975;
        public static final int search_plate = 2131492976;
        public static final int search_src_text = 2131492977;
        public static final int search_voice_btn = 2131492981;
        public static final int second_bottom_gray_weight = 2131493984;
        public static final int second_bottom_green_weight = 2131493989;
        public static final int second_divider = 2131493663;
        public static final int second_row = 2131493779;
        public static final int second_top_gray_weight = 2131493981;
        public static final int second_top_green_weight = 2131493986;
        public static final int select_dialog_listview = 2131492982;
        public static final int selected = 2131493737;
        public static final int selected_marker = 2131493780;
        public static final int selectionDetails = 2131492905;
        public static final int set_goal_id = 2131493955;
        public static final int settings = 2131494079;
        public static final int settings_avatar_row = 2131493147;
        public static final int settings_gender_row = 2131493122;
        public static final int settings_night_row = 2131493138;
        public static final int settings_notifications = 2131493135;
        public static final int settings_notifications_sound_row = 2131493140;
        public static final int settings_other_row = 2131493144;
        public static final int settings_sound_row = 2131493136;
        public static final int settings_vibrate_row = 2131493142;
        public static final int shared_tip_list_row = 2131493766;
        public static final int shortcut = 2131492961;
        public static final int showCustom = 2131492920;
        public static final int showHome = 2131492921;
        public static final int showTitle = 2131492922;
        public static final int show_dialog = 2131493067;
        public static final int skin_color = 2131493000;
        public static final int slide = 2131492915;
        public static final int small = 2131492879;
        public static final int social_cancel_id = 2131493783;
        public static final int social_content_id = 2131493784;
        public static final int social_submit_button = 2131493785;
        public static final int sone_hint = 2131493019;
        public static final int sos_id = 2131493787;
        public static final int sp_activity_level_id = 2131493715;
        public static final int sp_activity_types = 2131493803;
        public static final int sp_add_reminder_id = 2131493375;
        public static final int sp_challenges_categories = 2131493071;
        public static final int sp_current_weight = 2131493057;
        public static final int sp_dialogs_types = 2131493065;
        public static final int sp_enter_difficulty_id = 2131493348;
        public static final int sp_enter_routine_id = 2131493350;
        public static final int sp_event_relation_id = 2131493379;
        public static final int sp_event_times = 2131493305;
        public static final int sp_gender_id = 2131493700;
        public static final int sp_gender_info = 2131493060;
        public static final int sp_locals = 2131493066;
        public static final int sp_measure_method_id = 2131493719;
        public static final int sp_row = 2131493227;
        public static final int sp_row2 = 2131493228;
        public static final int sp_servings_id = 2131493334;
        public static final int sp_tips_category = 2131493100;
        public static final int sp_weight_method_id = 2131493698;
        public static final int sp_weight_type = 2131493058;
        public static final int split_action_bar = 2131492869;
        public static final int src_atop = 2131492926;
        public static final int src_in = 2131492927;
        public static final int src_over = 2131492928;
        public static final int standard = 2131492885;
        public static final int start_image = 2131493216;
        public static final int start_weight_text = 2131494015;
        public static final int state = 2131493460;
        public static final int state1 = 2131493468;
        public static final int status_view = 2131493174;
        public static final int stopwatcher_text1 = 2131493809;
        public static final int stopwatcher_text2 = 2131493810;
        public static final int stopwatcher_title = 2131493808;
        public static final int strict_sandbox = 2131492902;
        public static final int submit_area = 2131492979;
        public static final int sv_buttonList = 2131493497;
        public static final int sv_challenges = 2131493827;
        public static final int swipe_disclaimer = 2131493842;
        public static final int swipe_left = 2131493191;
        public static final int swipe_right = 2131493192;
        public static final int switch_handle = 2131494004;
        public static final int switch_hint = 2131494005;
        public static final int switch_off = 2131494003;
        public static final int tabMode = 2131492917;
        public static final int tab_name = 2131493797;
        public static final int tab_strip = 2131493062;
        public static final int tabsLayout = 2131493798;
        public static final int tabsText = 2131493799;
        public static final int target_image = 2131493993;
        public static final int target_wrapper = 2131493580;
        public static final int teaser_before_post_id = 2131493792;
        public static final int teaser_cancel_id = 2131493793;
        public static final int teaser_edit_text = 2131493796;
        public static final int teaser_layout_thanks = 2131493801;
        public static final int teaser_layout_thanks_text = 2131493114;
        public static final int teaser_submit_button = 2131493794;
        public static final int teaser_text_id = 2131493795;
        public static final int terrain = 2131492897;
        public static final int test = 2131492903;
        public static final int test_scroll = 2131493064;
        public static final int test_wrapper = 2131493802;
        public static final int text1 = 2131493470;
        public static final int textSpacerNoButtons = 2131492955;
        public static final int text_set_night_hour = 2131493417;
        public static final int thank_you_layout = 2131493220;
        public static final int thank_you_text = 2131493221;
        public static final int third_divider = 2131493668;
        public static final int third_top_gray_weight = 2131493982;
        public static final int third_top_green_weight = 2131493987;
        public static final int thumbnailID = 2131493564;
        /**
         * Each 1-suffixed thumbnail id is its unsuffixed partner + 8: background 2131493456 to
         * 2131493464, image 457 to 465, shadow 459 to 467. The same offset links progress to progress1
         * and state to state1. The two blocks interleave with rl1 and right_column_item at 2131493462
         * and 2131493463.
         */
        public static final int thumbnail_background = 2131493456;
        public static final int thumbnail_background1 = 2131493464;
        public static final int thumbnail_image = 2131493457;
        public static final int thumbnail_image1 = 2131493465;
        public static final int thumbnail_shadow = 2131493459;
        public static final int thumbnail_shadow1 = 2131493467;
        public static final int thumbnail_wrapper = 2131493688;
        public static final int tip_action_button = 2131493194;
        public static final int tip_action_frame = 2131493193;
        public static final int tips_category_image = 2131493181;
        public static final int tips_image = 2131493813;
        public static final int tips_small_title = 2131493182;
        public static final int tips_text = 2131493814;
        public static final int tips_wrapper = 2131493664;
        public static final int title = 2131492948;
        public static final int title_image = 2131493817;
        public static final int title_lite_disclamier = 2131493818;
        public static final int title_template = 2131492951;
        public static final int tl_profile_fields_id = 2131493696;
        public static final int tl_sos_wrapper = 2131493786;
        public static final int tl_track_discrete_challenge = 2131493866;
        public static final int toast_layout_root = 2131493229;
        public static final int toolbar = 2131492992;
        public static final int top = 2131492888;
        public static final int topPanel = 2131492950;
        public static final int total_time_remaining = 2131493811;
        public static final int tr_cms_id = 2131493703;
        public static final int tr_inches_id = 2131493706;
        public static final int track_arrow_down = 2131493969;
        public static final int track_arrow_up = 2131493970;
        public static final int track_image_id = 2131493962;
        public static final int track_image_view = 2131493760;
        public static final int track_weight_container = 2131493965;
        public static final int track_weight_edittext_large = 2131493968;
        public static final int track_weight_text_large = 2131493967;
        public static final int track_white_lines = 2131493964;
        public static final int track_white_lines_anim = 2131494049;
        public static final int tracker_weight = 2131493960;
        public static final int turn_off_disclaimer = 2131493846;
        public static final int tv_EventText = 2131493421;
        public static final int tv_Points = 2131493606;
        public static final int tv_activity_level_id = 2131493714;
        public static final int tv_add_food_item_id = 2131493356;
        public static final int tv_add_meal_name_title_id = 2131493359;
        public static final int tv_add_reminder_hidden_id = 2131493380;
        public static final int tv_add_reminder_title_id = 2131493386;
        public static final int tv_add_weight_measurement_id = 2131493109;
        public static final int tv_add_weight_small_title_id = 2131493111;
        public static final int tv_add_weight_title = 2131493108;
        public static final int tv_added_reminders_title_id = 2131493389;
        public static final int tv_age_id = 2131493701;
        public static final int tv_amount_title = 2131493336;
        public static final int tv_badges = 2131493670;
        public static final int tv_bmi_calc_id = 2131493695;
        /**
         * For calories burned, calories consumed, calories left and last weight, each _text_id is its
         * _title_id + 5. For example, tv_calories_consumed_text_id = 2131493249 + 5 = 2131493254.
         * tv_water_drank_id (2131493253) sits between the titles and the texts. The to_burn and
         * to_consume pairs instead differ by 2.
         */
        public static final int tv_calcium = 2131493633;
        public static final int tv_calories_burned_text_id = 2131493255;
        public static final int tv_calories_burned_title_id = 2131493250;
        public static final int tv_calories_consumed_text_id = 2131493254;
        public static final int tv_calories_consumed_title_id = 2131493249;
        public static final int tv_calories_left_text_id = 2131493256;
        public static final int tv_calories_left_title_id = 2131493251;
        public static final int tv_calories_to_burn_text_id = 2131493246;
        public static final int tv_calories_to_burn_title_id = 2131493244;
        public static final int tv_calories_to_consume_text_id = 2131493245;
        public static final int tv_calories_to_consume_title_id = 2131493243;
        public static final int tv_cancel_filtering = 2131493022;
        /**
         * The sixteen nutrient text views fill 2131493619 to 2131493634 without gaps, right after
         * nutrients_layout (2131493618). The value order is carbs, proteins, sugar, fat, saturated,
         * polyunsaturated, monounsaturated, trans fat, cholesterol, sodium, potassium, fiber, vitamin
         * A, vitamin C, calcium, iron. This differs from name order, so iterating by value gives that
         * sequence.
         */
        public static final int tv_carbs = 2131493619;
        public static final int tv_challenge_description = 2131493824;
        public static final int tv_challenge_status = 2131493825;
        public static final int tv_challenge_text = 2131493075;
        public static final int tv_challenge_text_dynamic = 2131493078;
        public static final int tv_challenge_text_pref = 2131493077;
        public static final int tv_challenge_text_prefix = 2131493310;
        public static final int tv_challenge_text_suff = 2131493079;
        public static final int tv_chart_title = 2131494037;
        public static final int tv_cholesterol = 2131493627;
        public static final int tv_choose_category = 2131493099;
        public static final int tv_clothStatus = 2131493582;
        public static final int tv_congratulations = 2131493158;
        public static final int tv_copy_title_id = 2131493428;
        public static final int tv_count = 2131493306;
        public static final int tv_countdown = 2131493658;
        public static final int tv_counter = 2131493949;
        public static final int tv_cur_wgt_id = 2131493123;
        public static final int tv_current_points = 2131493156;
        public static final int tv_current_target = 2131493754;
        public static final int tv_current_targetUnit = 2131493755;
        public static final int tv_current_weight = 2131493055;
        public static final int tv_daily_calories_calc_id = 2131493693;
        public static final int tv_days_of_week_title_id = 2131493437;
        public static final int tv_dialog_disclaimer = 2131493209;
        public static final int tv_dialog_title = 2131493342;
        public static final int tv_diet_plan_date = 2131493266;
        public static final int tv_diet_plan_list_title_id = 2131493265;
        public static final int tv_disclaimer_title = 2131493676;
        public static final int tv_edit_weight = 2131494042;
        public static final int tv_enter_difficulty_id = 2131493347;
        public static final int tv_enter_own_title_id = 2131493351;
        public static final int tv_enter_routine_title_id = 2131493349;
        public static final int tv_event_id = 2131493242;
        public static final int tv_fat = 2131493622;
        public static final int tv_fb_txt = 2131493451;
        public static final int tv_fiber = 2131493630;
        public static final int tv_food = 2131493651;
        public static final int tv_food_commitment = 2131493649;
        public static final int tv_food_db_settings = 2131493128;
        public static final int tv_food_description = 2131493471;
        /**
         * tv_food_item_db_id (2131493398) and tv_food_item_db_id_id (2131493344) are separate ids. So
         * are tv_food_item_id (2131493397) and tv_food_item_id_id (2131493343). In each pair the
         * _id_id form is 54 lower.
         */
        public static final int tv_food_item_db_id = 2131493398;
        public static final int tv_food_item_db_id_id = 2131493344;
        public static final int tv_food_item_id = 2131493397;
        public static final int tv_food_item_id_id = 2131493343;
        public static final int tv_footerText = 2131493592;
        public static final int tv_gender_id = 2131493699;
        public static final int tv_gender_info = 2131493059;
        public static final int tv_goal_wgt_id = 2131493712;
        public static final int tv_googlefit_shared_button = 2131493480;
        public static final int tv_header = 2131493574;
        public static final int tv_height_text_2_id = 2131493707;
        public static final int tv_height_text_id = 2131493704;
        public static final int tv_in_addition = 2131493756;
        public static final int tv_inches_id = 2131493710;
        public static final int tv_info = 2131493495;
        public static final int tv_initializing = 2131493753;
        public static final int tv_iron = 2131493634;
        public static final int tv_itemCount = 2131494033;
        public static final int tv_journal = 2131493267;
        public static final int tv_last_weight_text_id = 2131493257;
        public static final int tv_last_weight_title_id = 2131493252;
        public static final int tv_latestPoints = 2131493575;
        public static final int tv_level = 2131493577;
        public static final int tv_list_row_amount = 2131493394;
        public static final int tv_list_row_calories = 2131493241;
        public static final int tv_list_row_evaporation = 2131493240;
        public static final int tv_list_row_item_description = 2131493396;
        public static final int tv_list_row_reminder_text = 2131493400;
        public static final int tv_list_row_serving = 2131493395;
        public static final int tv_list_row_time = 2131493235;
        public static final int tv_list_row_title = 2131493239;
        public static final int tv_login_hint = 2131493453;
        public static final int tv_lost_weight = 2131493672;
        public static final int tv_mintues = 2131493662;
        public static final int tv_minutes_title = 2131493377;
        public static final int tv_monounsaturated_fat = 2131493625;
        public static final int tv_morePoints = 2131493585;
        public static final int tv_my_target = 2131493314;
        public static final int tv_nutrients = 2131493366;
        public static final int tv_points = 2131493308;
        public static final int tv_polyunsaturated_fat = 2131493624;
        public static final int tv_pop_up_text = 2131493543;
        public static final int tv_potassium = 2131493629;
        public static final int tv_press_me = 2131493682;
        public static final int tv_pro_prom_title = 2131493544;
        public static final int tv_profile = 2131493121;
        public static final int tv_proteins = 2131493620;
        public static final int tv_pull_to_log = 2131493972;
        public static final int tv_random_tip = 2131493667;
        public static final int tv_reminder_id = 2131493401;
        public static final int tv_reminder_text_id = 2131494024;
        public static final int tv_reward_desc = 2131493759;
        public static final int tv_saturated_fat = 2131493623;
        public static final int tv_serving_title = 2131493335;
        public static final int tv_shared_tip_category = 2131493767;
        public static final int tv_shared_tip_content = 2131493769;
        public static final int tv_slogan_id = 2131493547;
        public static final int tv_sodium = 2131493628;
        public static final int tv_start_countdown = 2131493660;
        public static final int tv_statusPercentage = 2131493581;
        public static final int tv_success = 2131493646;
        public static final int tv_sugar = 2131493621;
        public static final int tv_swipe_disclaimer = 2131493844;
        public static final int tv_target_txt = 2131493751;
        public static final int tv_target_units = 2131493304;
        public static final int tv_terms_linked_text = 2131493053;
        public static final int tv_terms_text = 2131493052;
        public static final int tv_text1 = 2131493854;
        public static final int tv_text2 = 2131493853;
        public static final int tv_text_1 = 2131493324;
        public static final int tv_text_2 = 2131493327;
        public static final int tv_text_3 = 2131493328;
        public static final int tv_that = 2131493650;
        public static final int tv_time_text_id = 2131493425;
        public static final int tv_time_title_id = 2131493424;
        public static final int tv_tip_title = 2131493666;
        public static final int tv_toast = 2131493230;
        public static final int tv_total_calories = 2131493362;
        public static final int tv_trans_fat = 2131493626;
        public static final int tv_units_id = 2131493697;
        public static final int tv_uom_id = 2131493718;
        public static final int tv_vitamin_a = 2131493631;
        public static final int tv_vitamin_c = 2131493632;
        public static final int tv_water_drank_id = 2131493253;
        public static final int tv_weekly_goal_text_id = 2131493716;
        public static final int tv_welcome_id = 2131493054;
        public static final int txt = 2131493473;
        public static final int undo_disclaimer = 2131493839;
        public static final int undo_snackbar = 2131493042;
        public static final int unknown = 2131492882;
        public static final int up = 2131492866;
        public static final int uploadButton = 2131493474;
        public static final int upper_arm = 2131494087;
        public static final int useLogo = 2131492923;
        public static final int v_badges = 2131493671;
        public static final int v_center = 2131493047;
        public static final int v_div_1 = 2131493307;
        public static final int v_divider = 2131493309;
        public static final int v_horizontal_divider_id = 2131493238;
        public static final int v_sep = 2131493370;
        public static final int v_sep_above_footer = 2131493295;
        public static final int v_sep_nutrients = 2131493364;
        public static final int v_set_event_done_id = 2131493232;
        public static final int v_splitter = 2131493820;
        public static final int v_splitter2 = 2131493822;
        public static final int v_top_divider = 2131493260;
        public static final int view_root = 2131493952;
        public static final int viewfinder_view = 2131493173;
        public static final int viewflipper = 2131493950;
        /**
         * viewflipper_n = 2131493868 + 6n for n from 0 to 11; for example, viewflipper_7 = 2131493868
         * + 42 = 2131493910. Each is the second id in its gestures_n run. The unsuffixed viewflipper
         * (2131493950) lies outside this sequence.
         */
        public static final int viewflipper_0 = 2131493868;
        public static final int viewflipper_1 = 2131493874;
        public static final int viewflipper_10 = 2131493928;
        public static final int viewflipper_11 = 2131493934;
        public static final int viewflipper_2 = 2131493880;
        public static final int viewflipper_3 = 2131493886;
        public static final int viewflipper_4 = 2131493892;
        public static final int viewflipper_5 = 2131493898;
        public static final int viewflipper_6 = 2131493904;
        public static final int viewflipper_7 = 2131493910;
        public static final int viewflipper_8 = 2131493916;
        public static final int viewflipper_9 = 2131493922;
        public static final int waist = 2131494084;
        /**
         * water_0 to water_15 are consecutive, so water_n = 2131493271 + n for n from 0 to 15; for
         * example, water_12 = 2131493283. In this file they appear in text order 0, 1, 10 to 15, then
         * 2 to 9. The next value after water_15, 2131493287, is ll_diary_top_border_id, not another
         * water slot.
         */
        public static final int water_0 = 2131493271;
        public static final int water_1 = 2131493272;
        public static final int water_10 = 2131493281;
        public static final int water_11 = 2131493282;
        public static final int water_12 = 2131493283;
        public static final int water_13 = 2131493284;
        public static final int water_14 = 2131493285;
        public static final int water_15 = 2131493286;
        public static final int water_2 = 2131493273;
        public static final int water_3 = 2131493274;
        public static final int water_4 = 2131493275;
        public static final int water_5 = 2131493276;
        public static final int water_6 = 2131493277;
        public static final int water_7 = 2131493278;
        public static final int water_8 = 2131493279;
        public static final int water_9 = 2131493280;
        public static final int webkit = 2131493113;
        public static final int webview = 2131493484;
        /**
         * weight, waist, hips, neck, upper_arm and bust are consecutive in that value order,
         * 2131494083 to 2131494088, even though their names are spread across the alphabet.
         */
        public static final int weight = 2131494083;
        public static final int weight_container_aligner = 2131493990;
        public static final int weight_goal_popup = 2131493974;
        public static final int weight_lost_separator = 2131493998;
        public static final int weight_popup = 2131493942;
        public static final int weights_container_id = 2131493980;
        public static final int what_if_container = 2131493991;
        public static final int what_if_text = 2131493994;
        public static final int wheel_arrow_down = 2131493961;
        public static final int wheel_image_id = 2131493957;
        public static final int wheel_wrapper = 2131493956;
        public static final int wheele_weight_text = 2131493959;
        public static final int white = 2131494007;
        public static final int whiteBackground = 2131494014;
        public static final int withText = 2131492933;
        public static final int would_you_rate_us = 2131493728;
        public static final int wrap_content = 2131492907;
        public static final int wrapper = 2131493939;
        public static final int wv_wardrobe = 2131494030;
        public static final int you_ve_collected = 2131494032;
    }
    /**
     * Layout IDs carry type byte 0x04. For example, 2130968576 is 0x7F040000. Each value must match
     * its entry in the packaged resource table. An ID that matches a different entry resolves to that
     * other layout, and one that matches no entry fails the lookup at run time.
     */
    public static final class layout {
        /**
         * This is entry 0. Values rise by one per line in name order up to 2130968780 (0x7F0400CC,
         * entry 204) on weight_chart, so the 205 constants fill entries 0 to 204 with no gap.
         */
        public static final int abc_action_bar_title_item = 2130968576;
        public static final int abc_action_bar_up_container = 2130968577;
        public static final int abc_action_bar_view_list_nav_layout = 2130968578;
        public static final int abc_action_menu_item_layout = 2130968579;
        public static final int abc_action_menu_layout = 2130968580;
        public static final int abc_action_mode_bar = 2130968581;
        public static final int abc_action_mode_close_item_material = 2130968582;
        public static final int abc_activity_chooser_view = 2130968583;
        public static final int abc_activity_chooser_view_list_item = 2130968584;
        public static final int abc_alert_dialog_material = 2130968585;
        public static final int abc_dialog_title_material = 2130968586;
        public static final int abc_expanded_menu_layout = 2130968587;
        public static final int abc_list_menu_item_checkbox = 2130968588;
        public static final int abc_list_menu_item_icon = 2130968589;
        public static final int abc_list_menu_item_layout = 2130968590;
        public static final int abc_list_menu_item_radio = 2130968591;
        public static final int abc_popup_menu_item_layout = 2130968592;
        public static final int abc_screen_content_include = 2130968593;
        public static final int abc_screen_simple = 2130968594;
        public static final int abc_screen_simple_overlay_action_mode = 2130968595;
        public static final int abc_screen_toolbar = 2130968596;
        public static final int abc_search_dropdown_item_icons_2line = 2130968597;
        public static final int abc_search_view = 2130968598;
        public static final int abc_select_dialog_material = 2130968599;
        public static final int abc_simple_dropdown_hint = 2130968600;
        public static final int accept_shared_results = 2130968601;
        public static final int acknowledement_header = 2130968602;
        public static final int acknowledgement_row = 2130968603;
        public static final int activity_customize = 2130968604;
        public static final int activity_initial = 2130968605;
        public static final int activity_initial_updating_users = 2130968606;
        /**
         * The same name also appears in the menu class as 2131755008 (0x7F100000). The two IDs differ
         * in the type byte, 0x04 here and 0x10 there, so code that refers to them must name the class.
         * add_challenge, edit_challenges and track_challenges also appear under both classes in the
         * same way.
         */
        public static final int activity_main = 2130968607;
        public static final int activity_rewards = 2130968608;
        public static final int activity_test = 2130968609;
        public static final int add_challenge = 2130968610;
        public static final int add_challenge_row = 2130968611;
        public static final int add_daily_events_control = 2130968612;
        public static final int add_quick_meal_enhanced = 2130968613;
        public static final int add_tip = 2130968614;
        public static final int add_weight = 2130968615;
        public static final int affiliates_webview_layout = 2130968616;
        public static final int after_post_layout = 2130968617;
        public static final int album_display_image = 2130968618;
        public static final int app_settings = 2130968619;
        public static final int banner = 2130968620;
        public static final int bonus_cloth_dialog = 2130968621;
        public static final int camera_display_image = 2130968622;
        public static final int capture = 2130968623;
        public static final int challenges_tester = 2130968624;
        public static final int coachingstatements = 2130968625;
        public static final int colors = 2130968626;
        public static final int com_facebook_activity_layout = 2130968627;
        public static final int com_facebook_login_fragment = 2130968628;
        public static final int com_facebook_tooltip_bubble = 2130968629;
        public static final int create_challenge = 2130968630;
        public static final int custom_2_buttons_alert = 2130968631;
        public static final int custom_alert = 2130968632;
        public static final int custom_alert_2 = 2130968633;
        public static final int custom_alert_with_x = 2130968634;
        public static final int custom_appirater = 2130968635;
        public static final int custom_appirater_2 = 2130968636;
        public static final int custom_notification_layout = 2130968637;
        public static final int custom_spinner_row = 2130968638;
        public static final int custom_toast = 2130968639;
        public static final int custom_toast_what_if = 2130968640;
        public static final int daily_event_row = 2130968641;
        public static final int daily_events_footer = 2130968642;
        public static final int daily_events_list = 2130968643;
        public static final int daily_log_extended_footer = 2130968644;
        public static final int daily_tip_alert = 2130968645;
        public static final int diary_widget = 2130968646;
        public static final int diet_plan = 2130968647;
        public static final int do_you_love_dialog = 2130968648;
        public static final int drank_water_list = 2130968649;
        public static final int dumb_drawer = 2130968650;
        public static final int dummy_footer = 2130968651;
        public static final int edit_challenge_row = 2130968652;
        public static final int edit_challenges = 2130968653;
        public static final int edit_exercise = 2130968654;
        public static final int edit_food_item = 2130968655;
        public static final int edit_food_item_dialog = 2130968656;
        public static final int edit_general_event = 2130968657;
        public static final int edit_meal = 2130968658;
        public static final int edit_meals_history = 2130968659;
        public static final int edit_note = 2130968660;
        public static final int edit_reminder = 2130968661;
        public static final int edit_reminder_dialog = 2130968662;
        public static final int edit_reminder_overlay_activity = 2130968663;
        public static final int edit_reminders = 2130968664;
        public static final int edited_food_item_row = 2130968665;
        public static final int edited_reminder_row = 2130968666;
        public static final int editreminder2 = 2130968667;
        public static final int event_actions = 2130968668;
        public static final int event_list_row_item = 2130968669;
        public static final int event_time = 2130968670;
        public static final int facebook_share = 2130968671;
        public static final int fashion_item_single_row = 2130968672;
        public static final int fashion_items_overlay_activity = 2130968673;
        public static final int fatsecret_search_results = 2130968674;
        public static final int fbmain = 2130968675;
        public static final int fit_inetgrated_fragement = 2130968676;
        public static final int fit_integration_control = 2130968677;
        public static final int food_items_list = 2130968678;
        public static final int general_web_view = 2130968679;
        public static final int goal_add_reminder_button = 2130968680;
        public static final int home_screen_layout = 2130968681;
        public static final int hurdles_overlay_activity = 2130968682;
        public static final int main = 2130968683;
        public static final int main_tester = 2130968684;
        public static final int marketing_prompt_stub = 2130968685;
        public static final int meal_picture_preview = 2130968686;
        public static final int message_layout = 2130968687;
        public static final int messenger_button_send_blue_large = 2130968688;
        public static final int messenger_button_send_blue_round = 2130968689;
        public static final int messenger_button_send_blue_small = 2130968690;
        public static final int messenger_button_send_white_large = 2130968691;
        public static final int messenger_button_send_white_round = 2130968692;
        public static final int messenger_button_send_white_small = 2130968693;
        public static final int multiline_spinner_dropdown_item = 2130968694;
        public static final int mutiline_autocomplete = 2130968695;
        public static final int my_diet_coach_pro_ad = 2130968696;
        public static final int my_diet_coach_pro_ad_b = 2130968697;
        public static final int my_diet_coach_pro_pop_up = 2130968698;
        public static final int my_diet_coach_pro_promotion = 2130968699;
        public static final int my_diet_coach_pro_promotion_b = 2130968700;
        public static final int my_diet_coach_pro_promotion_b_internal = 2130968701;
        public static final int my_diet_coach_pro_promotion_internal = 2130968702;
        public static final int my_goal = 2130968703;
        public static final int my_goal_display = 2130968704;
        public static final int my_goal_edit_dit = 2130968705;
        public static final int my_motivational_helpers = 2130968706;
        public static final int my_pictures_preview = 2130968707;
        public static final int my_points = 2130968708;
        public static final int myreminderrow = 2130968709;
        public static final int myspinner_layout = 2130968710;
        public static final int new_target_list_rowitem = 2130968711;
        public static final int night_time_definition = 2130968712;
        public static final int nutritional_pane = 2130968713;
        public static final int overlay_activity = 2130968714;
        public static final int panic_button = 2130968715;
        public static final int panic_widget = 2130968716;
        public static final int photos_gallery = 2130968717;
        public static final int photos_main_image = 2130968718;
        public static final int photos_overlay_popup = 2130968719;
        public static final int photos_thumbnail_item = 2130968720;
        public static final int previous_weight_row = 2130968721;
        public static final int profile = 2130968722;
        public static final int rate_your_experience = 2130968723;
        public static final int reminder_explain_overlay = 2130968724;
        public static final int reminder_screen = 2130968725;
        public static final int reminders_header = 2130968726;
        public static final int reminders_overlay_activity = 2130968727;
        public static final int reminders_screen = 2130968728;
        public static final int repeatreminder = 2130968729;
        public static final int reward_dialog = 2130968730;
        public static final int reward_dialog_man = 2130968731;
        public static final int reward_view = 2130968732;
        public static final int rewards_overlay_activity = 2130968733;
        public static final int rewards_start_dialog = 2130968734;
        public static final int round_progress = 2130968735;
        public static final int select_dialog_item_material = 2130968736;
        public static final int select_dialog_multichoice_material = 2130968737;
        public static final int select_dialog_singlechoice_material = 2130968738;
        public static final int set_search_local_language = 2130968739;
        public static final int share_adapter_row = 2130968740;
        public static final int share_food_dialog = 2130968741;
        public static final int shared_search_results = 2130968742;
        public static final int shared_tip_list_row = 2130968743;
        public static final int shared_tips_footer = 2130968744;
        public static final int shared_tips_header = 2130968745;
        public static final int shared_tips_list = 2130968746;
        public static final int shared_tips_tab_view = 2130968747;
        public static final int singleline_autocomplete = 2130968748;
        public static final int slide_menu_row = 2130968749;
        public static final int social_layout = 2130968750;
        public static final int sos = 2130968751;
        public static final int spinner_dropdown = 2130968752;
        public static final int spinner_multi_line_row = 2130968753;
        public static final int spinner_row = 2130968754;
        public static final int suggest_to_friends = 2130968755;
        public static final int support_simple_spinner_dropdown_item = 2130968756;
        public static final int tab_indicator = 2130968757;
        public static final int tabbed_title = 2130968758;
        public static final int tabs_bg = 2130968759;
        public static final int tabs_info = 2130968760;
        public static final int teaser_layout = 2130968761;
        public static final int test_fit = 2130968762;
        public static final int timer = 2130968763;
        public static final int tips_overlay_activity = 2130968764;
        public static final int tips_row_item = 2130968765;
        public static final int tipspro_promotion_benefits = 2130968766;
        public static final int title = 2130968767;
        public static final int title_above_tabs = 2130968768;
        public static final int track_challenge = 2130968769;
        public static final int track_challenges = 2130968770;
        public static final int track_challenges_internal = 2130968771;
        public static final int track_continuous_challenge = 2130968772;
        public static final int track_discrete_challenge = 2130968773;
        public static final int track_popup_dialog = 2130968774;
        public static final int track_progress_challenge = 2130968775;
        public static final int tracking = 2130968776;
        public static final int two_lines_spinner_dropdown_item = 2130968777;
        public static final int view_reminder = 2130968778;
        public static final int wardrobe_layout = 2130968779;
        public static final int weight_chart = 2130968780;
    }
    /**
     * Menu IDs carry type byte 0x10. For example, 2131755008 is 0x7F100000. Values rise by one per
     * line in name order, from entry 0 to entry 25, giving 26 constants.
     */
    public static final class menu {
        public static final int activity_main = 2131755008;
        public static final int add_challenge = 2131755009;
        public static final int coaching_menu = 2131755010;
        public static final int context_delete = 2131755011;
        public static final int context_undo = 2131755012;
        public static final int customization_menu = 2131755013;
        public static final int customize_avatar_delete = 2131755014;
        public static final int edit_challenges = 2131755015;
        public static final int edit_goal_context_menu = 2131755016;
        public static final int edit_reminder_menu = 2131755017;
        public static final int edit_repetitions_menu = 2131755018;
        public static final int edit_weight_context_menu = 2131755019;
        public static final int home_screen = 2131755020;
        public static final int home_screen_new_users = 2131755021;
        public static final int menu = 2131755022;
        public static final int my_reminders_menu = 2131755023;
        public static final int panic_menu = 2131755024;
        public static final int quick_meal_menu = 2131755025;
        public static final int replace_chart_context_menu = 2131755026;
        public static final int rewards = 2131755027;
        public static final int rewards_menu = 2131755028;
        public static final int sos_menu = 2131755029;
        public static final int track_challenges = 2131755030;
        public static final int track_popup_context_menu = 2131755031;
        public static final int tracking_screen = 2131755032;
        public static final int wardrobe = 2131755033;
    }
    /**
     * Raw IDs carry type byte 0x07. For example, 2131165184 is 0x7F070000. The 13 constants fill
     * entries 0 to 12 in name order.
     */
    public static final class raw {
        public static final int challenges = 2131165184;
        public static final int config = 2131165185;
        public static final int events_data = 2131165186;
        public static final int exercise_db = 2131165187;
        public static final int exercise_reminders = 2131165188;
        public static final int general_reminders = 2131165189;
        public static final int gtm_analytics = 2131165190;
        public static final int meal_reminders = 2131165191;
        public static final int nice_alarm = 2131165192;
        public static final int panic_tips = 2131165193;
        public static final int reminders = 2131165194;
        public static final int sad = 2131165195;
        public static final int success = 2131165196;
    }
    /**
     * XML IDs carry type byte 0x06. For example, 2131099648 is 0x7F060000. The three entries are 0 to
     * 2.
     */
    public static final class xml {
        public static final int diary_widget_meta_data = 2131099648;
        public static final int global_tracker = 2131099649;
        public static final int panic_widget_meta_data = 2131099650;
    }
    /**
     * Strings that the panic and tips screens read; the same numbers as in the prilib R.
     */
    public static final class string {
        public static final int a_problem_occured_please_try_again_later = 2131231349;
        public static final int loading_ = 2131231299;
        public static final int shared_tips = 2131231145;
        public static final int you_are_trying_to_add_an_empty_tip = 2131231172;
        public static final int your_tip_will_be_added_to_the_chosen_category = 2131231173;
    }
    /**
     * Arrays carry type byte 0x0B (a type that no other R piece holds).
     */
    public static final class array {
        public static final int situations = 0x7f0b0130;
        public static final int serving_types = 0x7f0b0700;
    }
}
