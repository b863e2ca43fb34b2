/*
 * Opens SettingsActivity through AppNavigator's settings route, changes its fields and dialogs,
 * saves, and builds a new screen to check what Prefs stored and what is shown again. pick taps an
 * item in a choice dialog's list and idles the main looper so the dialog's handlers run. Other
 * tests follow the settings rows to the ringtone picker, the local search language list, the night
 * time screen and the profile screen. The last test covers guest mode and a refused start weight.
 */
package com.mivatia.mydietcoachpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.mivatia.mydietcoachlite.SetNightTimeActivity;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.controllers.AppNavigator;
import com.mivatia.mydietcoachpro.infra.Prefs;
import com.mivatia.mydietcoachpro.interfaces.SharingMode;
import com.mivatia.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/** Opens Settings from the home screen through the drawer's settings route. */
	static SettingsActivity openSettings(Activity from) {
		AppNavigator.getInstance().openSettings(from);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
		// Idling lets work the screen posts while starting finish before a test reads it.
		ShadowLooper.idleMainLooper();
		return settings;
	}

	static void pick(AlertDialog dialog, int position) {
		ListView list = dialog.getListView();
		// The click goes through the dialog's list as a tap would, and the idle lets the dialog
		// close.
		shadowOf(list).performItemClick(position);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void changedSettingsAreSavedAndShownAgainAndTheFoodFlowReadsThePolicy() {
		MainCategories home = StartTest.startApp();
		SettingsActivity settings = openSettings(home);
		((Spinner) settings.findViewById(R.id.sp_gender_info)).setSelection(1);
		((EditText) settings.findViewById(R.id.et_start_weight_id)).setText("82");
		((SwitchCompat) settings.findViewById(R.id.cb_play_sounds_id)).performClick();
		settings.findViewById(R.id.ll_sharing_foods).performClick();
		AlertDialog policy = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(policy.isShowing());
		// The sharing dialog opens with item 2 checked. Picking item 1 closes it.
		assertEquals(2, policy.getListView().getCheckedItemPosition());
		pick(policy, 1);
		assertFalse(policy.isShowing());
		settings.findViewById(R.id.bt_save_event_id).performClick();
		// The sound switch started on, so the click stores it off. Vibration is left untouched and
		// reads back as on.
		assertTrue(settings.isFinishing());

		SettingsActivity again = openSettings(home);
		assertEquals(1, ((Spinner) again.findViewById(R.id.sp_gender_info)).getSelectedItemPosition());
		assertEquals("82", ((EditText) again.findViewById(R.id.et_start_weight_id)).getText().toString());
		assertFalse(((SwitchCompat) again.findViewById(R.id.cb_play_sounds_id)).isChecked());
		assertTrue(((SwitchCompat) again.findViewById(R.id.cb_vibrate_id)).isChecked());
		again.findViewById(R.id.ll_sharing_foods).performClick();
		assertEquals(1, ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().getCheckedItemPosition());
		// The food flow reads the same stored value: never share, never ask.
		assertEquals(SharingMode.eNever, Prefs.getSharingMode(again));
	}

	@Test
	public void savingUntouchedSettingsKeepsTheAvatarOnTheHomeScreen() {
		// Home is built directly as an ActivityController, so it can be paused and resumed after
		// Settings saves.
		ActivityController<MainCategories> home = Robolectric.buildActivity(MainCategories.class).setup();
		openSettings(home.get()).findViewById(R.id.bt_save_event_id).performClick();
		// Home goes through pause and resume, as when returning from Settings. The avatar must
		// still show after an untouched save.
		home.pause().resume();
		assertTrue(home.get().findViewById(R.id.avatar).isShown());
	}

	@Test
	public void theHomeScreenDialogShowsTheStoredChoiceAndTheViewPolicyIsSavedWhenOnlyItChanged() {
		MainCategories home = StartTest.startApp();
		SettingsActivity settings = openSettings(home);
		settings.findViewById(R.id.rl_set_home_screen).performClick();
		// Item 2 of the home screen dialog and item 0 of the view policy dialog are stored as
		// index 2 and SharingMode.eAlways.
		pick((AlertDialog) ShadowAlertDialog.getLatestDialog(), 2);
		settings.findViewById(R.id.ll_view_shared_foods).performClick();
		pick((AlertDialog) ShadowAlertDialog.getLatestDialog(), 0);
		settings.findViewById(R.id.bt_save_event_id).performClick();
		assertEquals(2, Prefs.getHomeScreenIndex(settings));
		assertEquals(SharingMode.eAlways, Prefs.getSharingMode(settings));

		SettingsActivity again = openSettings(home);
		again.findViewById(R.id.rl_set_home_screen).performClick();
		// The reopened dialog has the stored index checked.
		assertEquals(2, ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().getCheckedItemPosition());
	}

	@Test
	public void thePickedToneIsStoredAndThePickerOpensOnIt() {
		SettingsActivity settings = openSettings(StartTest.startApp());
		settings.findViewById(R.id.settings_sound_row).performClick();
		Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;
		assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
		// Any content URI serves as the picked tone. It is stored in its string form.
		Uri tone = Uri.parse("content://media/internal/audio/media/7");
		shadowOf(settings).receiveResult(picker, Activity.RESULT_OK,
				new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone));
		assertEquals(tone.toString(), Prefs.getNotificationTone(settings));

		settings.findViewById(R.id.settings_sound_row).performClick();
		// The next picker receives the stored tone as its existing URI, so it opens on that tone.
		assertEquals(tone, shadowOf(settings).getNextStartedActivityForResult().intent
				.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI));
	}

	@Test
	public void theLocalSearchLanguageIsPickedOverTheSettingsAndShownOnItsRow() {
		SettingsActivity settings = openSettings(StartTest.startApp());
		settings.findViewById(R.id.ll_local_search_language).performClick();
		ShadowLooper.idleMainLooper();
		// The language row shows a settings fragment with a list, not a dialog.
		assertTrue(settings.settingsFragment.isVisible());
		ListView languages = (ListView) settings.settingsFragment.getView().findViewById(android.R.id.list);
		// Item 1 is German, stored as "de". Picking it hides the fragment and updates the row's
		// label.
		shadowOf(languages).performItemClick(1);
		ShadowLooper.idleMainLooper();
		assertEquals("de", Prefs.getLocalSearchLanguage(settings));
		assertTrue(settings.settingsFragment.isHidden());
		assertEquals("Local search language: German",
				((TextView) settings.findViewById(R.id.bt_local_search_language)).getText().toString());
	}

	@Test
	public void theNightRowOpensTheNightTime() {
		SettingsActivity settings = openSettings(StartTest.startApp());
		settings.findViewById(R.id.settings_night_row).performClick();
		assertEquals(SetNightTimeActivity.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theEditedProfileGenderIsReadBackBySettings() {
		MainCategories home = StartTest.startApp();
		SettingsActivity settings = openSettings(home);
		settings.findViewById(R.id.bt_edit_profile_id).performClick();
		Intent intent = shadowOf(settings).getNextStartedActivity();
		ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
		((Spinner) profile.findViewById(R.id.sp_gender_id)).setSelection(1);
		((EditText) profile.findViewById(R.id.et_goal_weight_id)).setText("70");
		profile.findViewById(R.id.bt_save_event_id).performClick();
		// Opened from Settings, the profile screen finishes on save, unlike in tab mode.
		assertTrue(profile.isFinishing());

		SettingsActivity again = openSettings(home);
		assertEquals(1, ((Spinner) again.findViewById(R.id.sp_gender_info)).getSelectedItemPosition());
	}

	@Test
	public void guestsCannotEditTheProfileAndAnInvalidStartWeightIsMarkedAndNotSaved() {
		MainCategories home = StartTest.startApp();
		// The guest flag is set before Settings opens, so the screen hides the profile button when
		// it is built.
		AppUtils.putBoolean(home, "is_guest", true);
		SettingsActivity settings = openSettings(home);
		assertFalse(settings.findViewById(R.id.bt_edit_profile_id).isShown());
		EditText start = (EditText) settings.findViewById(R.id.et_start_weight_id);
		start.setText("-3");
		// The error appears while typing, before any save.
		assertNotNull(start.getError());
		settings.findViewById(R.id.bt_save_event_id).performClick();
		// The save leaves the start weight unstored at 0, and clearing the field removes the
		// error.
		assertEquals(0f, Prefs.getStartWeight(settings), 0);
		start.setText("");
		assertNull(start.getError());
	}
}
