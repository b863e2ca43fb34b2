package com.inspiredapss.utils;

/**
 * The navigation library's resources, with the numbers the app's other R classes give the same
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
        public static final int nav_drawer_icon = 2130838384;
        public static final int slide_menu_row_selector = 2130838536;
    }

    public static final class id {
        public static final int divider = 2131493576;
        public static final int drawer_layout = 2131492991;
        public static final int first_row = 2131493776;
        public static final int nav_drawer_title = 2131493778;
        public static final int nav_icon = 2131493781;
        public static final int nav_title = 2131493782;
        public static final int root = 2131493775;
        public static final int second_row = 2131493779;
        public static final int selected_marker = 2131493780;
    }

    public static final class layout {
        public static final int slide_menu_row = 2130968749;
    }

    public static final class string {
        public static final int app_name = 2131230825;
    }
}
