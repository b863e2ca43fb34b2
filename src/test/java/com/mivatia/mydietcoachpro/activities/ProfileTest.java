/*
 * Fills the profile form of ProfileActivity opened as a tab, saves it, and builds a new screen to
 * check that the stored values, the BMI and the daily calorie goal come back. openInTab always
 * passes the profile_in_tab extra. In that mode a save keeps the screen open, while the same
 * screen opened from Settings finishes on save. The second test covers a refused save and the dash
 * shown when the fields a calculation needs are empty.
 */
package com.mivatia.mydietcoachpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.infra.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	static ProfileActivity openInTab() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class);
		// The extra selects tab mode, in which saving does not finish the activity.
		intent.putExtra("profile_in_tab", true);
		return Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
	}

	static void type(ProfileActivity profile, int id, String text) {
		((EditText) profile.findViewById(id)).setText(text);
	}

	@Test
	public void profileInTabIsStoredShownAgainWithBmiAndCalories() {
		ProfileActivity profile = openInTab();
		((Spinner) profile.findViewById(R.id.sp_gender_id)).setSelection(1);
		type(profile, R.id.et_age_id, "40");
		type(profile, R.id.et_height_id, "165");
		type(profile, R.id.et_current_weight_id, "80");
		type(profile, R.id.et_goal_weight_id, "65");
		((Spinner) profile.findViewById(R.id.sp_activity_level_id)).setSelection(1);
		type(profile, R.id.et_weekly_goal_id, "0.5");
		profile.findViewById(R.id.bt_save_event_id).performClick();
		assertFalse(profile.isFinishing());
		// The goal weight is read back through Prefs, which shows the save wrote preferences and
		// not only the form.
		assertEquals(65f, Prefs.getGoalWeight(profile), 0);

		ProfileActivity again = openInTab();
		assertEquals(1, ((Spinner) again.findViewById(R.id.sp_gender_id)).getSelectedItemPosition());
		assertEquals("165", ((EditText) again.findViewById(R.id.et_height_id)).getText().toString());
		assertEquals("0.5", ((EditText) again.findViewById(R.id.et_weekly_goal_id)).getText().toString());
		// BMI is 80 / 1.65² ≈ 29.38, shown with one decimal as 29.4.
		assertEquals("29.4", ((TextView) again.findViewById(R.id.tv_bmi_calc_id)).getText().toString());
		// (800 + 1031.25 - 200 - 161) * 1.375 - 550 = 1471.5
		assertEquals("1472", ((TextView) again.findViewById(R.id.tv_daily_calories_calc_id)).getText().toString());
		// The calorie figure is also stored as the int daily_calories_goal. 2000 is only the
		// default used when nothing was stored.
		assertEquals(1472, com.mivatia.utils.AppUtils.getInt(again, "daily_calories_goal", 2000));
	}

	@Test
	public void anInvalidFieldStoresNothingAndEmptyFieldsShowNoCalculation() {
		ProfileActivity profile = openInTab();
		// A new form has no height or weight yet, so the BMI shows a dash.
		assertEquals("-", ((TextView) profile.findViewById(R.id.tv_bmi_calc_id)).getText().toString());
		type(profile, R.id.et_current_weight_id, "80");
		type(profile, R.id.et_age_id, "400");
		// Age 400 is refused: the field gets an error and nothing is saved. The weight typed
		// before it therefore stays unstored at 0.
		profile.findViewById(R.id.bt_save_event_id).performClick();
		assertNotNull(((EditText) profile.findViewById(R.id.et_age_id)).getError());
		assertEquals(0f, Prefs.getCurrentWeight(profile), 0);

		type(profile, R.id.et_age_id, "");
		// An empty age no longer blocks the save, so the weight is stored. The BMI stays a dash
		// because height is still empty.
		profile.findViewById(R.id.bt_save_event_id).performClick();
		assertEquals(80f, Prefs.getCurrentWeight(profile), 0);
		assertEquals("-", ((TextView) profile.findViewById(R.id.tv_bmi_calc_id)).getText().toString());
	}
}
