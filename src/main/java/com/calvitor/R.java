package com.calvitor;

/**
 * The gamification package's resources, with the numbers the app's other R classes give the same
 * names.
 */
public final class R {
    public static final class array {
        public static final int nav_drawer_items = 0x7f0b0300;
        public static final int nav_drawer_icons = 0x7f0b0301;
        public static final int nav_drawer_active_icons = 0x7f0b0302;
    }

    public static final class color {
        public static final int colorPrimaryDark = 2131361901;
    }

    public static final class dimen {
        public static final int drawer_tablet_width = 0x7f090300;
    }

    public static final class drawable {
        public static final int ic_logo_purple = 2130838207;
        public static final int nav_drawer_icon = 2130838384;
        public static final int star_points = 2130838581;
    }

    public static final class id {
        public static final int drawer_layout = 2131492991;
        public static final int tv_morePoints = 2131493585;
        public static final int tv_level = 2131493577;
        public static final int tv_latestPoints = 2131493575;
        public static final int tv_Points = 2131493606;
        public static final int pb_cloth = 2131493579;
        public static final int lv_events = 2131493586;
        public static final int bt_ok = 2131493316;
        public static final int btn_visit_wardrobe = 2131493757;
        public static final int fbshare_main = 2131493450;
        public static final int iv_award = 2131493750;
        public static final int iv_reward_icon = 2131493758;
        public static final int tv_current_target = 2131493754;
        public static final int tv_reward_desc = 2131493759;
        public static final int tv_target_txt = 2131493751;
    }

    public static final class layout {
        public static final int facebook_share = 2130968671;
        public static final int new_target_list_rowitem = 2130968711;
        public static final int activity_rewards = 2130968608;
        public static final int reward_dialog = 2130968730;
        public static final int reward_view = 2130968732;
    }

    public static final class raw {
        public static final int events_data = 2131165186;
    }

    public static final class string {
        public static final int x_points_to_reach_your_current_target = 2131231433;
        public static final int my_rewards = 2131231412;
        public static final int _points_so_far_ = 2131231424;
        public static final int _points = 2131231427;
        public static final int an_error_occurred_please_try_again_later = 2131231348;
        public static final int earned_x_points_formatted = 2131231366;
        public static final int fb_share_body_short = 2131231310;
        public static final int great_thanks_ = 2131231454;
        public static final int level_x_target_x_points = 2131231420;
        public static final int visit_my_wardrobe_ = 2131231456;
        public static final int you_are_not_online = 2131231493;
        public static final int you_ve_reached_level_x = 2131231553;
    }
}
