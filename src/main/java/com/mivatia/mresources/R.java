package com.mivatia.mresources;

public final class R {
    /**
     * Each constant is a drawable resource ID for the Android resource APIs. An ID packs three fields:
     * the top byte is the package (0x7F), the next byte is the resource type (0x02 for every entry
     * here), and the low 16 bits are the entry index. For example, 0x7F020339 is package 0x7F, type
     * 0x02, entry 0x0339. The top byte is below 0x80, so every value is a positive int. None is zero,
     * which the resource APIs treat as no resource.
     */
    public static final class drawable {
        /**
         * These are compile-time constants, so javac copies the literal into every class that reads
         * them. A class compiled against older values keeps those values until it is rebuilt. The
         * resource build assigns the numbers, and they can change when resources are added, removed or
         * renamed. Anything that outlives one build (preferences, databases, saved state, network
         * payloads) should store the resource name, not the number.
         */
        public static final int ab_bottom_solid_ab_mdc = 0x7F020001;
        public static final int ab_mdc_progress_bg_holo_light = 0x7F020002;
        /**
         * Entry indexes in this class are not contiguous. The entry before this one is 0x0002 and this
         * one is 0x0005. Never derive an ID by adding an offset to a neighbour.
         */
        public static final int ab_mdc_progress_primary_holo_light = 0x7F020005;
        public static final int ab_mdc_progress_secondary_holo_light = 0x7F020006;
        /**
         * The eight indeterminate frames holo1 to holo8 sit at consecutive entries 0x0007 to 0x000E.
         * Referencing each constant by name keeps the frame order right even if the build renumbers
         * them.
         */
        public static final int ab_mdc_progressbar_indeterminate_holo1 = 0x7F020007;
        public static final int ab_mdc_progressbar_indeterminate_holo2 = 0x7F020008;
        public static final int ab_mdc_progressbar_indeterminate_holo3 = 0x7F020009;
        public static final int ab_mdc_progressbar_indeterminate_holo4 = 0x7F02000A;
        public static final int ab_mdc_progressbar_indeterminate_holo5 = 0x7F02000B;
        public static final int ab_mdc_progressbar_indeterminate_holo6 = 0x7F02000C;
        public static final int ab_mdc_progressbar_indeterminate_holo7 = 0x7F02000D;
        public static final int ab_mdc_progressbar_indeterminate_holo8 = 0x7F02000E;
        public static final int ab_mdc_scrubber_control_disabled_holo = 0x7F02000F;
        public static final int ab_mdc_scrubber_control_focused_holo = 0x7F020010;
        public static final int ab_mdc_scrubber_control_normal_holo = 0x7F020011;
        public static final int ab_mdc_scrubber_control_pressed_holo = 0x7F020012;
        public static final int ab_mdc_scrubber_primary_holo = 0x7F020014;
        public static final int ab_mdc_scrubber_secondary_holo = 0x7F020016;
        public static final int ab_mdc_scrubber_track_holo_light = 0x7F020017;
        public static final int ab_solid_ab_mdc = 0x7F020018;
        public static final int ab_stacked_solid_ab_mdc = 0x7F020019;
        /**
         * Names sort as text, and '_' sorts before 's', so every ab_ entry comes before abs__. The
         * index jumps here from 0x0019 to 0x0056.
         */
        public static final int abs__ab_bottom_solid_dark_holo = 0x7F020056;
        public static final int abs__ic_ab_back_holo_dark = 0x7F020057;
        public static final int abs__list_focused_holo = 0x7F020058;
        public static final int add_green = 0x7F020060;
        public static final int add_icon = 0x7F020061;
        public static final int add_icon_old = 0x7F020062;
        public static final int add_icon_small = 0x7F020063;
        public static final int apptheme_btn_check_off_disabled_focused_holo_light = 0x7F02006B;
        public static final int apptheme_btn_check_off_disabled_holo_light = 0x7F02006C;
        public static final int apptheme_btn_check_off_focused_holo_light = 0x7F02006D;
        public static final int apptheme_btn_check_off_holo_light = 0x7F02006E;
        public static final int apptheme_btn_check_off_pressed_holo_light = 0x7F02006F;
        public static final int apptheme_btn_check_on_disabled_focused_holo_light = 0x7F020070;
        public static final int apptheme_btn_check_on_disabled_holo_light = 0x7F020071;
        public static final int apptheme_btn_check_on_focused_holo_light = 0x7F020072;
        public static final int apptheme_btn_check_on_holo_light = 0x7F020073;
        public static final int apptheme_btn_check_on_pressed_holo_light = 0x7F020074;
        public static final int apptheme_btn_radio_off_disabled_focused_holo_light = 0x7F020076;
        public static final int apptheme_btn_radio_off_disabled_holo_light = 0x7F020077;
        public static final int apptheme_btn_radio_off_focused_holo_light = 0x7F020078;
        public static final int apptheme_btn_radio_off_holo_light = 0x7F020079;
        public static final int apptheme_btn_radio_off_pressed_holo_light = 0x7F02007A;
        public static final int apptheme_btn_radio_on_disabled_focused_holo_light = 0x7F02007B;
        public static final int apptheme_btn_radio_on_disabled_holo_light = 0x7F02007C;
        public static final int apptheme_btn_radio_on_focused_holo_light = 0x7F02007D;
        public static final int apptheme_btn_radio_on_holo_light = 0x7F02007E;
        public static final int apptheme_btn_radio_on_pressed_holo_light = 0x7F02007F;
        public static final int arrow_down_spinner = 0x7F020080;
        public static final int arrow_head_up = 0x7F020081;
        public static final int arrow_right_brown = 0x7F020084;
        public static final int arrow_right_small = 0x7F020086;
        public static final int arrow_up_p = 0x7F020088;
        /**
         * Variants 1 to 4 run from 0x008A to 0x008D. Code that picks a variant by number should map 1
         * to avatar_color1, and so on, through an explicit array rather than arithmetic on the first
         * ID.
         */
        public static final int avatar_color1 = 0x7F02008A;
        public static final int avatar_color2 = 0x7F02008B;
        public static final int avatar_color3 = 0x7F02008C;
        public static final int avatar_color4 = 0x7F02008D;
        public static final int avatar_underw = 0x7F02008E;
        public static final int avoid_girl_after = 0x7F02008F;
        public static final int avoid_girl_beneath = 0x7F020090;
        public static final int avoid_girl_shadow = 0x7F020091;
        public static final int banner_small = 0x7F020099;
        public static final int bg_progress_bar_points = 0x7F0200A5;
        public static final int big_green_weight = 0x7F0200AF;
        public static final int big_green_weight_empty = 0x7F0200B0;
        public static final int blank_image = 0x7F0200B4;
        public static final int bonus_cloth = 0x7F0200BA;
        public static final int bottom_icons_eye_color = 0x7F0200BC;
        public static final int bottom_icons_eye_color_chosen = 0x7F0200BD;
        public static final int bottom_icons_hair_color = 0x7F0200BE;
        public static final int bottom_icons_hair_color_chosen = 0x7F0200BF;
        public static final int bottom_icons_hair_style = 0x7F0200C0;
        public static final int bottom_icons_hair_style_chosen = 0x7F0200C1;
        public static final int bottom_icons_skin_color = 0x7F0200C2;
        public static final int bottom_icons_skin_color_chosen = 0x7F0200C3;
        public static final int bottom_nav_more_btn = 0x7F0200C4;
        public static final int bottom_statement_bg = 0x7F0200C5;
        public static final int bottom_statement_vertical_bg = 0x7F0200C6;
        public static final int btn_bg_main = 0x7F0200D7;
        public static final int btn_cab_done_default_ab_mdc = 0x7F0200D9;
        public static final int btn_cab_done_focused_ab_mdc = 0x7F0200DA;
        public static final int btn_cab_done_pressed_ab_mdc = 0x7F0200DB;
        public static final int btn_challenges = 0x7F0200DE;
        public static final int btn_close_overlay = 0x7F0200E1;
        public static final int btn_down_arrow = 0x7F0200E5;
        public static final int btn_hanger = 0x7F0200E6;
        public static final int btn_hanger_pressed = 0x7F0200E7;
        public static final int btn_like_points_updated = 0x7F0200E9;
        public static final int btn_points_holder = 0x7F0200F8;
        public static final int btn_refresh = 0x7F0200FB;
        public static final int btn_scroll_down = 0x7F0200FC;
        public static final int btn_share = 0x7F0200FE;
        public static final int btn_share_dark = 0x7F0200FF;
        public static final int btn_share_points_updated = 0x7F020101;
        public static final int btn_twitt_points_updated = 0x7F020108;
        public static final int btn_up_arrow = 0x7F020109;
        public static final int cab_background_bottom_ab_mdc = 0x7F02010D;
        public static final int cab_background_top_ab_mdc = 0x7F02010E;
        /**
         * Frames b1 to b9 are consecutive, from 0x011C to 0x0124, and challenge_water_full follows at
         * 0x0125. So b1 + 9 lands on the full image, not a tenth frame.
         */
        public static final int challenge_water_b1 = 0x7F02011C;
        public static final int challenge_water_b2 = 0x7F02011D;
        public static final int challenge_water_b3 = 0x7F02011E;
        public static final int challenge_water_b4 = 0x7F02011F;
        public static final int challenge_water_b5 = 0x7F020120;
        public static final int challenge_water_b6 = 0x7F020121;
        public static final int challenge_water_b7 = 0x7F020122;
        public static final int challenge_water_b8 = 0x7F020123;
        public static final int challenge_water_b9 = 0x7F020124;
        public static final int challenge_water_full = 0x7F020125;
        public static final int challenges_car1 = 0x7F020126;
        public static final int challenges_car_sh = 0x7F020127;
        public static final int challenges_eat_fruits_sh = 0x7F020128;
        public static final int challenges_fill_plate_helper = 0x7F020129;
        public static final int challenges_fruit_1 = 0x7F02012A;
        public static final int challenges_fruit_2 = 0x7F02012B;
        public static final int challenges_general_after = 0x7F02012C;
        public static final int challenges_general_animation_helper_2 = 0x7F02012D;
        public static final int challenges_general_before = 0x7F02012E;
        public static final int challenges_general_dark = 0x7F02012F;
        public static final int challenges_gym1 = 0x7F020130;
        public static final int challenges_gym2 = 0x7F020131;
        public static final int challenges_gym_shape_sh = 0x7F020132;
        public static final int challenges_half_vegs_after = 0x7F020133;
        public static final int challenges_half_vegs_before = 0x7F020134;
        public static final int challenges_half_vegs_dark = 0x7F020135;
        public static final int challenges_half_vegs_helper = 0x7F020136;
        public static final int challenges_jacks1 = 0x7F020137;
        public static final int challenges_jacks2 = 0x7F020138;
        public static final int challenges_jacks_shape = 0x7F020139;
        public static final int challenges_lungs1 = 0x7F02013A;
        public static final int challenges_lungs2 = 0x7F02013B;
        public static final int challenges_lungs_shapes = 0x7F02013C;
        public static final int challenges_portion1 = 0x7F02013D;
        public static final int challenges_portion2 = 0x7F02013E;
        public static final int challenges_portion_sh = 0x7F02013F;
        public static final int challenges_pushups01_sh = 0x7F020140;
        public static final int challenges_pushups02_sh = 0x7F020141;
        public static final int challenges_pushups_shape_sh = 0x7F020142;
        public static final int challenges_run1 = 0x7F020143;
        public static final int challenges_run2 = 0x7F020144;
        public static final int challenges_run_sh = 0x7F020145;
        public static final int challenges_situps_after = 0x7F020146;
        public static final int challenges_situps_before = 0x7F020147;
        public static final int challenges_situps_darkened = 0x7F020148;
        public static final int challenges_squats1 = 0x7F020149;
        public static final int challenges_squats2 = 0x7F02014A;
        public static final int challenges_squats_sh = 0x7F02014B;
        public static final int challenges_stairs_after = 0x7F02014C;
        public static final int challenges_stairs_before = 0x7F02014D;
        public static final int challenges_stairs_dark = 0x7F02014E;
        /**
         * The six sweets animation frames occupy 0x0153 to 0x0158, directly after challenges_sweets1
         * at 0x0152. A loop that starts at the base image instead of anim1 is off by one frame.
         */
        public static final int challenges_sweets1 = 0x7F020152;
        public static final int challenges_sweets1_anim1 = 0x7F020153;
        public static final int challenges_sweets1_anim2 = 0x7F020154;
        public static final int challenges_sweets1_anim3 = 0x7F020155;
        public static final int challenges_sweets1_anim4 = 0x7F020156;
        public static final int challenges_sweets1_anim5 = 0x7F020157;
        public static final int challenges_sweets1_anim6 = 0x7F020158;
        public static final int challenges_sweets3 = 0x7F020159;
        public static final int challenges_sweets_sh = 0x7F02015A;
        public static final int challenges_table1 = 0x7F02015B;
        public static final int challenges_table2 = 0x7F02015C;
        public static final int challenges_table_plate = 0x7F02015D;
        public static final int challenges_table_sh = 0x7F02015E;
        public static final int challenges_veg_1 = 0x7F02015F;
        public static final int challenges_veg_2 = 0x7F020160;
        public static final int challenges_vegs_dark = 0x7F020161;
        public static final int challenges_walk1_sh = 0x7F020162;
        public static final int challenges_walk2_sh = 0x7F020163;
        public static final int challenges_walk_shape_sh = 0x7F020164;
        public static final int challenges_water_dark = 0x7F020165;
        public static final int challenges_water_empty = 0x7F020166;
        public static final int check_sign_upgrade = 0x7F020167;
        public static final int chocolate = 0x7F02016A;
        public static final int close_dialog_button = 0x7F02016B;
        public static final int close_icon_l = 0x7F02016D;
        public static final int craving_sweets_l = 0x7F0201A1;
        public static final int diary_icon_l = 0x7F0201B4;
        public static final int down_arrow = 0x7F0201C2;
        public static final int drawe_top_bg = 0x7F0201C4;
        public static final int drawer_icon_with_shadow = 0x7F0201C5;
        /**
         * The six fruit animation frames are consecutive, from 0x01C8 to 0x01CD. The next entry,
         * eating_out_tip_l at 0x01CE, is an unrelated image, so a frame loop must stop after frame 6.
         */
        public static final int eat_fruits_anim_1 = 0x7F0201C8;
        public static final int eat_fruits_anim_2 = 0x7F0201C9;
        public static final int eat_fruits_anim_3 = 0x7F0201CA;
        public static final int eat_fruits_anim_4 = 0x7F0201CB;
        public static final int eat_fruits_anim_5 = 0x7F0201CC;
        public static final int eat_fruits_anim_6 = 0x7F0201CD;
        public static final int eating_out_tip_l = 0x7F0201CE;
        public static final int edit_icon = 0x7F0201D2;
        public static final int exercise_tip_l = 0x7F0201D9;
        public static final int eye_color_pick_blue = 0x7F0201DE;
        public static final int eye_color_pick_brown = 0x7F0201DF;
        public static final int eye_color_pick_gray = 0x7F0201E0;
        public static final int eye_color_pick_green = 0x7F0201E1;
        public static final int eyes_blue = 0x7F0201E2;
        public static final int eyes_brown = 0x7F0201E3;
        public static final int eyes_gray = 0x7F0201E4;
        public static final int f_btn_bg = 0x7F0201E5;
        public static final int f_btn_bg_over = 0x7F0201E6;
        public static final int family_meal_tip_l = 0x7F0201EB;
        public static final int fat_avatar_color1 = 0x7F0201ED;
        public static final int fat_avatar_color2 = 0x7F0201EE;
        public static final int fat_avatar_color3 = 0x7F0201EF;
        public static final int fat_avatar_color4 = 0x7F0201F0;
        public static final int fat_avatar_hair1 = 0x7F0201F1;
        public static final int fat_avatar_hair2 = 0x7F0201F2;
        public static final int fat_avatar_hair3 = 0x7F0201F3;
        public static final int fat_avatar_hair4 = 0x7F0201F4;
        public static final int feedbacks_bubble = 0x7F0201F8;
        public static final int food_cravings_l = 0x7F020205;
        public static final int food_temptation_l = 0x7F020206;
        public static final int footer = 0x7F020207;
        public static final int gallery_image_bg = 0x7F02020F;
        public static final int gallery_image_bg_shadow = 0x7F020210;
        public static final int general_challenge_animation_helper_1 = 0x7F020212;
        public static final int goal_dialog_bg = 0x7F020216;
        public static final int goal_notif = 0x7F020217;
        public static final int goal_popup_arrow = 0x7F020218;
        public static final int green_thumb_up = 0x7F020227;
        /**
         * Hair colours come in groups of four per shade. IDs are consecutive within a group, but
         * groups are not back to back. hair_color_durk4 is 0x022F and the next entry is
         * hair_color_pick_brown at 0x0230, while hair_color_red1 is 0x0234 because the four pick
         * entries sort between them.
         */
        public static final int hair_color_brown1 = 0x7F020228;
        public static final int hair_color_brown2 = 0x7F020229;
        public static final int hair_color_brown3 = 0x7F02022A;
        public static final int hair_color_brown4 = 0x7F02022B;
        public static final int hair_color_durk1 = 0x7F02022C;
        public static final int hair_color_durk2 = 0x7F02022D;
        public static final int hair_color_durk3 = 0x7F02022E;
        public static final int hair_color_durk4 = 0x7F02022F;
        public static final int hair_color_pick_brown = 0x7F020230;
        public static final int hair_color_pick_durk = 0x7F020231;
        public static final int hair_color_pick_red = 0x7F020232;
        public static final int hair_color_pick_yellow = 0x7F020233;
        public static final int hair_color_red1 = 0x7F020234;
        public static final int hair_color_red2 = 0x7F020235;
        public static final int hair_color_red3 = 0x7F020236;
        public static final int hair_color_red4 = 0x7F020237;
        public static final int hair_color_yellow1 = 0x7F020238;
        public static final int hair_color_yellow2 = 0x7F020239;
        public static final int hair_color_yellow3 = 0x7F02023A;
        public static final int hair_color_yellow4 = 0x7F02023B;
        /**
         * The four hair style picks run from 0x023C to 0x023F. That order comes from the names alone,
         * so a selection index should map to these constants explicitly.
         */
        public static final int hair_style_pick_1 = 0x7F02023C;
        public static final int hair_style_pick_2 = 0x7F02023D;
        public static final int hair_style_pick_3 = 0x7F02023E;
        public static final int hair_style_pick_4 = 0x7F02023F;
        public static final int header_target = 0x7F020245;
        public static final int hint_arrow_down = 0x7F020249;
        public static final int hint_arrow_right = 0x7F02024A;
        public static final int hint_arrow_rotated_sideway = 0x7F02024B;
        public static final int hint_arrow_up = 0x7F02024C;
        public static final int hint_left = 0x7F020251;
        public static final int home_screen_header_shadow = 0x7F020262;
        public static final int home_screen_header_white_corner = 0x7F020263;
        public static final int hunger_tip_l = 0x7F020273;
        public static final int ic_ab_back_holo_dark = 0x7F020274;
        /**
         * A _chosen variant usually follows its plain icon directly, as here: 0x0275 then 0x0276. That
         * is only a side effect of name sorting, not a pairing rule, so look up both names.
         */
        public static final int ic_accessories = 0x7F020275;
        public static final int ic_accessories_chosen = 0x7F020276;
        public static final int ic_add_from_gallery = 0x7F020279;
        public static final int ic_add_l = 0x7F02027A;
        public static final int ic_add_white = 0x7F02027C;
        public static final int ic_arrow_more = 0x7F02027D;
        public static final int ic_avatar_costume_overlay = 0x7F02027E;
        /**
         * This drawer icon and its pressed form are adjacent, at 0x027F and 0x0280. Other pairs in
         * this class are not.
         */
        public static final int ic_avater_drawer = 0x7F02027F;
        public static final int ic_avater_pressed_drawer = 0x7F020280;
        public static final int ic_bag = 0x7F020281;
        public static final int ic_bag_chosen = 0x7F020282;
        public static final int ic_blouse = 0x7F020283;
        public static final int ic_blouse_chosen = 0x7F020284;
        public static final int ic_bracelet = 0x7F020285;
        public static final int ic_bracelet_chosen = 0x7F020286;
        public static final int ic_cab_done_holo = 0x7F020288;
        public static final int ic_camera_l = 0x7F020289;
        public static final int ic_challenge_white = 0x7F02028A;
        public static final int ic_challenges_drawer = 0x7F02028B;
        public static final int ic_challenges_pressed_drawer = 0x7F02028C;
        public static final int ic_chart_drawer = 0x7F02028D;
        public static final int ic_chart_pressed_drawer = 0x7F02028E;
        public static final int ic_close_brown = 0x7F020290;
        public static final int ic_contact_drawer = 0x7F020291;
        public static final int ic_contact_pressed_drawer = 0x7F020292;
        public static final int ic_cravings_tips = 0x7F020293;
        public static final int ic_delete_big = 0x7F020294;
        public static final int ic_delete_l_style = 0x7F020295;
        public static final int ic_delete_white = 0x7F020296;
        public static final int ic_dialog_email = 0x7F020297;
        public static final int ic_diary_drawer = 0x7F020298;
        public static final int ic_diary_pressed_drawer = 0x7F020299;
        public static final int ic_dislike_white = 0x7F02029A;
        public static final int ic_dress = 0x7F02029C;
        public static final int ic_dress_chosen = 0x7F02029D;
        public static final int ic_eating_out_tips = 0x7F02029E;
        public static final int ic_edit = 0x7F02029F;
        public static final int ic_edit_green = 0x7F0202A0;
        public static final int ic_edit_tracking = 0x7F0202A3;
        public static final int ic_emotional_tips = 0x7F0202A4;
        public static final int ic_fades_tips = 0x7F0202A5;
        public static final int ic_family_meal_tips = 0x7F0202A6;
        public static final int ic_fashion_items_overlay = 0x7F0202A7;
        public static final int ic_fit = 0x7F0202A8;
        public static final int ic_form_white = 0x7F0202AA;
        public static final int ic_gallery_l = 0x7F0202AB;
        public static final int ic_gallery_white = 0x7F0202AC;
        public static final int ic_glass = 0x7F0202AD;
        public static final int ic_glass_chosen = 0x7F0202AE;
        public static final int ic_goal_white = 0x7F0202B0;
        public static final int ic_haering = 0x7F0202B1;
        public static final int ic_hat = 0x7F0202B2;
        public static final int ic_hat_chosen = 0x7F0202B3;
        public static final int ic_hearing_chosen = 0x7F0202B4;
        public static final int ic_home_drawer = 0x7F0202B5;
        public static final int ic_home_pressed_drawer = 0x7F0202B6;
        public static final int ic_hunger_tips = 0x7F0202B7;
        public static final int ic_jacket = 0x7F0202B9;
        public static final int ic_jacket_chosen = 0x7F0202BA;
        public static final int ic_launcher = 0x7F0202BB;
        public static final int ic_laziness_tips = 0x7F0202BC;
        public static final int ic_like_white = 0x7F0202BD;
        public static final int ic_lock_silent_mode_off = 0x7F0202BE;
        public static final int ic_logo_purple = 0x7F0202BF;
        public static final int ic_logo_white = 0x7F0202C0;
        public static final int ic_logo_white_notif = 0x7F0202C1;
        public static final int ic_menu_share = 0x7F0202C5;
        public static final int ic_nav_chart = 0x7F0202C7;
        public static final int ic_nav_menu = 0x7F0202C8;
        public static final int ic_necklace = 0x7F0202CA;
        public static final int ic_necklace_chosen = 0x7F0202CB;
        public static final int ic_notif_challenges = 0x7F0202D0;
        public static final int ic_notif_quote = 0x7F0202D1;
        public static final int ic_open_brown = 0x7F0202D3;
        public static final int ic_overflow_menu_contact = 0x7F0202D5;
        public static final int ic_overflow_menu_dislike = 0x7F0202D6;
        public static final int ic_overflow_menu_follow = 0x7F0202D7;
        public static final int ic_overflow_menu_like = 0x7F0202D8;
        public static final int ic_overflow_menu_recomended = 0x7F0202D9;
        public static final int ic_overflow_menu_reminder = 0x7F0202DA;
        public static final int ic_overflow_menu_share = 0x7F0202DB;
        public static final int ic_overflow_menu_survey = 0x7F0202DC;
        public static final int ic_panic_drawer = 0x7F0202DD;
        public static final int ic_panic_pressed_drawer = 0x7F0202DE;
        public static final int ic_pants = 0x7F0202DF;
        public static final int ic_pants_chosen = 0x7F0202E0;
        public static final int ic_photos_drawer = 0x7F0202E1;
        public static final int ic_photos_pressed_drawer = 0x7F0202E2;
        public static final int ic_qoute_white = 0x7F0202E7;
        public static final int ic_refresh_nav_avatar = 0x7F0202E9;
        public static final int ic_reminder_overlay = 0x7F0202ED;
        public static final int ic_reminders_drawer = 0x7F0202EE;
        public static final int ic_reminders_pressed_drawer = 0x7F0202EF;
        public static final int ic_rewards_drawer = 0x7F0202F0;
        public static final int ic_rewards_pressed_drawer = 0x7F0202F1;
        public static final int ic_rprofile_drawer = 0x7F0202F3;
        public static final int ic_rprofile_pressed_drawer = 0x7F0202F4;
        public static final int ic_scarf = 0x7F0202F5;
        public static final int ic_scarf_chosen = 0x7F0202F6;
        public static final int ic_settings_drawer = 0x7F0202F7;
        public static final int ic_settings_pressed_drawer = 0x7F0202F8;
        public static final int ic_share_l_style = 0x7F0202FA;
        public static final int ic_shoes = 0x7F0202FB;
        public static final int ic_shoes_chosen = 0x7F0202FC;
        public static final int ic_shopping_tips = 0x7F0202FD;
        public static final int ic_skirt = 0x7F0202FE;
        public static final int ic_skirt_chosen = 0x7F0202FF;
        public static final int ic_slip_ups_tips = 0x7F020300;
        public static final int ic_socks = 0x7F020304;
        public static final int ic_socks_chosen = 0x7F020305;
        public static final int ic_status = 0x7F020306;
        public static final int ic_stoper_white = 0x7F020307;
        public static final int ic_sweets_tips = 0x7F020308;
        public static final int ic_swimsuit = 0x7F020309;
        public static final int ic_swimsuit_chosen = 0x7F02030A;
        public static final int ic_temptation_tips = 0x7F02030B;
        public static final int ic_tips_drawer = 0x7F02030C;
        public static final int ic_tips_overlay = 0x7F02030D;
        public static final int ic_tips_pressed_drawer = 0x7F02030E;
        public static final int ic_twitter_white = 0x7F02030F;
        /**
         * This is 0x0310 and ic_upgrade_pressed_drawer is 0x0312. A pressed ID is not always the plain
         * ID plus one.
         */
        public static final int ic_upgrade_drawer = 0x7F020310;
        public static final int ic_upgrade_pressed_drawer = 0x7F020312;
        public static final int ic_vacation_tips = 0x7F020313;
        public static final int ic_vi = 0x7F020314;
        public static final int ic_vi_white = 0x7F020315;
        public static final int ic_weight_tracker_drawer = 0x7F020317;
        public static final int ic_weight_tracker_pressed_drawer = 0x7F020318;
        public static final int icon = 0x7F020319;
        public static final int icon_color_pick = 0x7F02031B;
        public static final int icon_status = 0x7F02031C;
        public static final int icon_undo = 0x7F02031D;
        public static final int icons_slide_btn_close = 0x7F02031E;
        public static final int icons_slide_btn_open = 0x7F02031F;
        public static final int icons_slide_clean_all_btn = 0x7F020320;
        public static final int img_challenges = 0x7F020323;
        public static final int img_fat_avatar = 0x7F020324;
        public static final int img_fat_avatar_male = 0x7F020325;
        public static final int img_gift = 0x7F020326;
        public static final int img_prize = 0x7F020327;
        public static final int img_slim_avatar = 0x7F020328;
        public static final int img_slim_avatar_male = 0x7F020329;
        public static final int junk_food_avoid = 0x7F02032D;
        public static final int left_panel = 0x7F020334;
        public static final int list_focused_ab_mdc = 0x7F020337;
        /**
         * R$mipmap also declares lite_icon, as 0x7F030000. The two share a name but differ in the type
         * byte (0x02 and 0x03), so they are distinct resources and cannot be swapped.
         */
        public static final int lite_icon = 0x7F020339;
        public static final int menu_dropdown_panel_ab_mdc = 0x7F020348;
        public static final int menu_popup_icon = 0x7F020349;
        public static final int menu_share = 0x7F02034A;
        public static final int middle_buttons_background_l = 0x7F020358;
        public static final int middle_panel = 0x7F020359;
        public static final int mirror_bg = 0x7F02035B;
        public static final int myspinner_normal = 0x7F020367;
        public static final int myspinner_press = 0x7F020368;
        public static final int nav_btn_back = 0x7F02036C;
        public static final int nav_btn_refresh = 0x7F02036D;
        public static final int nav_close = 0x7F02036E;
        public static final int nav_colapse = 0x7F02036F;
        public static final int nav_drawer_icon = 0x7F020370;
        public static final int photos_icon = 0x7F02038F;
        public static final int photos_icon_l = 0x7F020390;
        public static final int photos_no_images = 0x7F020391;
        public static final int photos_wrapper_shadow = 0x7F020393;
        public static final int pin = 0x7F020394;
        public static final int pin_btn = 0x7F020395;
        public static final int pin_btn_chosen = 0x7F020396;
        public static final int pin_dark = 0x7F020397;
        public static final int pin_dialog = 0x7F020398;
        public static final int pin_dialog_flip = 0x7F020399;
        public static final int pink_purple = 0x7F02039E;
        public static final int popup_star = 0x7F0203A4;
        public static final int progress_bg_ab_mdc = 0x7F0203BE;
        public static final int progress_primary_ab_mdc = 0x7F0203C0;
        public static final int progress_secondary_ab_mdc = 0x7F0203C1;
        public static final int refined_food = 0x7F0203DB;
        public static final int reminder_icon_l = 0x7F0203E3;
        public static final int reward_button_shadow = 0x7F0203EA;
        public static final int ribbon_bottom = 0x7F0203F2;
        public static final int ribbon_top = 0x7F0203F3;
        public static final int right_panel = 0x7F0203F5;
        public static final int share_dark = 0x7F0203F9;
        public static final int share_icon = 0x7F0203FA;
        /**
         * The four skin picks run from 0x0404 to 0x0407. Choose between them with an explicit mapping,
         * as with the other four-way pickers in this class.
         */
        public static final int skin_color_pick_1 = 0x7F020404;
        public static final int skin_color_pick_2 = 0x7F020405;
        public static final int skin_color_pick_3 = 0x7F020406;
        public static final int skin_color_pick_4 = 0x7F020407;
        public static final int snack = 0x7F02040C;
        public static final int snack_tv = 0x7F02040D;
        public static final int snapshot_white = 0x7F02040F;
        public static final int sos_main_screen = 0x7F020410;
        public static final int spinner_ab_default_ab_mdc = 0x7F020413;
        public static final int spinner_ab_disabled_ab_mdc = 0x7F020414;
        public static final int spinner_ab_focused_ab_mdc = 0x7F020415;
        public static final int spinner_ab_pressed_ab_mdc = 0x7F020416;
        public static final int spinner_background_holo_light = 0x7F02041C;
        public static final int spinner_black_arrow = 0x7F020429;
        public static final int spinner_default_holo_light_am = 0x7F02042A;
        public static final int spinner_default_holo_light_mdc = 0x7F02042B;
        public static final int spinner_disabled_holo_light = 0x7F02042C;
        public static final int spinner_dropdown_arrow = 0x7F02042D;
        public static final int spinner_focused_holo_light_mdc = 0x7F02042E;
        public static final int spinner_pressed_holo_light_mdc = 0x7F02042F;
        public static final int star_points = 0x7F020435;
        public static final int star_points_rewards = 0x7F020436;
        public static final int statement_top_arrow_2 = 0x7F020439;
        public static final int statement_top_bg = 0x7F02043A;
        public static final int status_icon = 0x7F02043B;
        public static final int stopper_icon = 0x7F02043D;
        public static final int stopwatch = 0x7F02043E;
        public static final int sugray_drink = 0x7F020444;
        public static final int swipe_animation = 0x7F020445;
        public static final int switch_off = 0x7F020446;
        public static final int target_image = 0x7F020457;
        public static final int textfield_activated_holo_light_mdc = 0x7F02045D;
        public static final int textfield_default_holo_light_mdc = 0x7F02045E;
        public static final int textfield_disabled_focused_holo_light = 0x7F020461;
        public static final int textfield_disabled_focused_holo_light_mdc = 0x7F020463;
        public static final int textfield_disabled_holo_light = 0x7F020464;
        public static final int textfield_focused_holo_light_mdc = 0x7F020465;
        public static final int textfield_longpress_holo = 0x7F020466;
        public static final int textfield_multiline_activated_holo_light_mdc = 0x7F020467;
        public static final int textfield_multiline_disabled_focused_holo_light = 0x7F020468;
        public static final int textfield_multiline_disabled_holo_light = 0x7F020469;
        public static final int textfield_pressed_holo = 0x7F02046A;
        public static final int thumbs_up = 0x7F02046F;
        public static final int tip_icon_l = 0x7F020470;
        public static final int top_arrow = 0x7F02047C;
        /**
         * Entries follow text order, not numeric suffix order. track_animation_1 is 0x047D, _10 is
         * 0x047E, _11 is 0x047F and _2 is 0x0480. Stepping up from _1 by one plays frames 1, 10, 11,
         * 2, 3 … 9, so build the frame list by name in numeric order.
         */
        public static final int track_animation_1 = 0x7F02047D;
        public static final int track_animation_10 = 0x7F02047E;
        public static final int track_animation_11 = 0x7F02047F;
        public static final int track_animation_2 = 0x7F020480;
        public static final int track_animation_3 = 0x7F020481;
        public static final int track_animation_4 = 0x7F020482;
        public static final int track_animation_5 = 0x7F020483;
        public static final int track_animation_6 = 0x7F020484;
        public static final int track_animation_7 = 0x7F020485;
        public static final int track_animation_8 = 0x7F020486;
        public static final int track_animation_9 = 0x7F020487;
        public static final int track_empty = 0x7F020493;
        public static final int track_empty_top_part = 0x7F020494;
        public static final int track_weight_container = 0x7F020495;
        public static final int tracking_handle = 0x7F020497;
        public static final int tracking_scroll_divider = 0x7F020498;
        public static final int trash_icon_photos = 0x7F020499;
        public static final int undo = 0x7F02049D;
        public static final int upgrade_icon_l = 0x7F02049E;
        public static final int vacation_tip_l = 0x7F02049F;
        public static final int vi_sign_brown = 0x7F0204A7;
        public static final int vi_sign_overlay = 0x7F0204A8;
        public static final int victory_sign = 0x7F0204A9;
        public static final int view_small = 0x7F0204AA;
        public static final int weight_green = 0x7F0204AF;
        public static final int weight_green_empty = 0x7F0204B0;
        public static final int weight_green_half = 0x7F0204B1;
        public static final int weight_small = 0x7F0204B2;
        public static final int weight_wheel = 0x7F0204B3;
        public static final int weights_container = 0x7F0204B4;
        public static final int what_if_container = 0x7F0204B5;
        public static final int what_if_toast_container = 0x7F0204B6;
        public static final int white_bottom_arrow_tracking_popup = 0x7F0204B9;
        public static final int white_box = 0x7F0204BA;
        public static final int white_circle = 0x7F0204BD;
        public static final int write = 0x7F0204C4;
        public static final int write_more = 0x7F0204C5;
        public static final int xh_right = 0x7F0204C7;
        public static final int yes_check_small = 0x7F0204C9;

        /**
         * The class holds only static constants, and an instance carries no state, so read the fields
         * through the class.
         */
        public drawable()
        {
        }
    }

    /**
     * Mipmap IDs use type byte 0x03, so this is entry 0.
     */
    public static final class mipmap {
        public static final int lite_icon = 0x7F030000;

        public mipmap()
        {
        }
    }
}
