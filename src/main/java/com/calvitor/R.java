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
    }

    public static final class id {
        public static final int drawer_layout = 2131492991;
    }
}
