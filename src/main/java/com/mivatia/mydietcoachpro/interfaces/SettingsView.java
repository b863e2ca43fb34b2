/*
 * What the settings screen exposes to its controller: paired setters and getters for each
 * preference's control, calls that hide sections or open the profile and ringtone picker, and the
 * two sharing policies chosen.
 */
package com.mivatia.mydietcoachpro.interfaces;

/**
 * The settings screen as its controller (SettingsController) loads and saves it.
 */
public interface SettingsView {
	void setStartWeight(float weight);
	/**
	 * The start weight comes back as raw text, for the caller to parse.
	 */
	String getStartWeightText();
	void setHomeScreenIndex(int index);
	int getHomeScreenIndex();
	void openRingtonePicker(String sUri);
	void setGenderSelection(boolean isMale);
	boolean isMaleSelected();
	void setPlaySoundsChecked(boolean check);
	boolean isPlaySoundsChecked();
	void setVibrateChecked(boolean check);
	boolean isVibrateChecked();
	void setDisplayAvatarChecked(boolean check);
	boolean isDisplayAvatarChecked();
	void hideProfileEditing();
	void openProfile();
	void hideFoodDbSettings();
	void hideHomeScreenRow();
	SharingMode getAddSharedFoodsPolicy();
	SharingMode getViewSharedFoodsPolicy();
	void closeSettings();
}
