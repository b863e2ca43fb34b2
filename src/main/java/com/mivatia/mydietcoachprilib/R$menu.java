package com.mivatia.mydietcoachprilib;

/**
 * There are 26 fields with values from 2131755008 to 2131755033, each one more than the field
 * declared before it.
 */
public final class R$menu {
	public static final int activity_main = 2131755008;
	public static final int add_challenge = 2131755009;
	public static final int coaching_menu = 2131755010;
	/**
	 * This field gets its value in the static block below. That value must be 2131755011 to keep
	 * the sequence unbroken.
	 */
	public static final int context_delete;
	public static final int context_undo = 2131755012;
	public static final int customization_menu;
	public static final int customize_avatar_delete;
	public static final int edit_challenges = 2131755015;
	public static final int edit_goal_context_menu;
	public static final int edit_reminder_menu;
	public static final int edit_repetitions_menu;
	public static final int edit_weight_context_menu;
	public static final int home_screen = 2131755020;
	public static final int home_screen_new_users;
	public static final int menu;
	public static final int my_reminders_menu;
	public static final int panic_menu;
	public static final int quick_meal_menu;
	public static final int replace_chart_context_menu;
	public static final int rewards = 2131755027;
	public static final int rewards_menu = 2131755028;
	public static final int sos_menu = 2131755029;
	public static final int track_challenges = 2131755030;
	public static final int track_popup_context_menu;
	public static final int tracking_screen;
	public static final int wardrobe = 2131755033;
	static {
		context_delete = 2131755011;
		customization_menu = 2131755013;
		customize_avatar_delete = 2131755014;
		edit_goal_context_menu = 2131755016;
		edit_reminder_menu = 2131755017;
		edit_repetitions_menu = 2131755018;
		edit_weight_context_menu = 2131755019;
		home_screen_new_users = 2131755021;
		menu = 2131755022;
		my_reminders_menu = 2131755023;
		panic_menu = 2131755024;
		quick_meal_menu = 2131755025;
		replace_chart_context_menu = 2131755026;
		track_popup_context_menu = 2131755031;
		tracking_screen = 2131755032;
	}
	public R$menu() {}
}
