package com.mivatia.mydietcoachpro.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.infra.Prefs;
import com.mivatia.utils.AppUtils;

/**
 * The user's profile (layout profile): gender, age, height in cm, current and goal weight in kg,
 * activity level and weekly goal, with the BMI and daily calories they give. Opened from Settings,
 * or as the diary's Profile tab with profile_in_tab, where saving keeps the tab open.
 */
public class ProfileActivity extends AppCompatActivity implements View.OnClickListener {

	/** Multipliers of the resting calories, in the order of the activity_levels array. */
	static final float[] ACTIVITY_FACTORS = { 1.2f, 1.375f, 1.55f, 1.725f };

	boolean inTab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profile);
		inTab = getIntent().getBooleanExtra("profile_in_tab", false);
		setTitle(R.string.profile);
		if (inTab && getSupportActionBar() != null)
			getSupportActionBar().hide();
		setSpinner(R.id.sp_gender_id, R.array.gender_entries, Prefs.isMale(this) ? 0 : 1);
		setSpinner(R.id.sp_activity_level_id, R.array.activity_levels, Prefs.getActivityLevel(this));
		setNumber(R.id.et_age_id, Prefs.getAge(this));
		setNumber(R.id.et_height_id, Prefs.getHeight(this));
		setNumber(R.id.et_current_weight_id, Prefs.getCurrentWeight(this));
		setNumber(R.id.et_goal_weight_id, Prefs.getGoalWeight(this));
		setNumber(R.id.et_weekly_goal_id, Prefs.getWeeklyGoal(this));
		findViewById(R.id.bt_save_event_id).setOnClickListener(this);
		showCalculations();
	}

	private void setSpinner(int id, int entries, int selection) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.myspinner_layout,
				getResources().getStringArray(entries));
		adapter.setDropDownViewResource(R.layout.multiline_spinner_dropdown_item);
		Spinner spinner = (Spinner) findViewById(id);
		spinner.setAdapter(adapter);
		spinner.setSelection(selection);
	}

	private void setNumber(int id, float value) {
		if (value > 0)
			((EditText) findViewById(id)).setText(AppUtils.formatFloat(value));
	}

	/** The field's number, 0 if it is empty, or -1 if it holds no number or one outside min..max. */
	private float readNumber(int id, float min, float max, int error) {
		EditText field = (EditText) findViewById(id);
		String text = field.getText().toString().trim();
		if (text.length() == 0)
			return 0;
		try {
			float value = Float.parseFloat(text);
			if (value >= min && value <= max)
				return value;
		} catch (NumberFormatException e) {
		}
		field.setError(getString(error));
		return -1;
	}

	/** Stores the profile when every filled field is valid; empty fields are stored as not set. */
	@Override
	public void onClick(View v) {
		float age = readNumber(R.id.et_age_id, 1, 120, R.string.age_is_not_valid);
		float height = readNumber(R.id.et_height_id, 50, 272, R.string.height_is_not_valid);
		float weight = readNumber(R.id.et_current_weight_id, 20, 500, R.string.weight_is_not_valid);
		float goal = readNumber(R.id.et_goal_weight_id, 20, 500, R.string.weight_is_not_valid);
		float weekly = readNumber(R.id.et_weekly_goal_id, 0.1f, 2, R.string.weight_is_not_valid);
		if (age < 0 || height < 0 || weight < 0 || goal < 0 || weekly < 0)
			return;
		Prefs.setMale(this, ((Spinner) findViewById(R.id.sp_gender_id)).getSelectedItemPosition() == 0);
		Prefs.setActivityLevel(this, ((Spinner) findViewById(R.id.sp_activity_level_id)).getSelectedItemPosition());
		Prefs.setAge(this, (int) age);
		Prefs.setHeight(this, height);
		Prefs.setCurrentWeight(this, weight);
		Prefs.setGoalWeight(goal, this);
		Prefs.setWeeklyGoal(this, weekly);
		int dailyCalories = showCalculations();
		if (dailyCalories > 0)
			Prefs.setCaloriesGoal(this, dailyCalories);
		AppUtils.logEvent("Profile saved", this);
		Toast.makeText(this, R.string.your_profile_had_been_saved, Toast.LENGTH_SHORT).show();
		if (!inTab)
			finish();
	}

	/** BMI from weight and height; daily calories from the resting calories (Mifflin-St Jeor) times
	 * the activity factor, less the daily share of the weekly goal (7700 kcal a kg), or -1. Saved,
	 * it is the diary's daily calories goal. */
	int showCalculations() {
		float weight = Prefs.getCurrentWeight(this);
		float height = Prefs.getHeight(this);
		int age = Prefs.getAge(this);
		String bmi = "-";
		String calories = "-";
		int dailyCalories = -1;
		if (weight > 0 && height > 0) {
			float meters = height / 100;
			bmi = String.format(java.util.Locale.US, "%.1f", weight / (meters * meters));
			if (age > 0) {
				float rest = 10 * weight + 6.25f * height - 5 * age + (Prefs.isMale(this) ? 5 : -161);
				float daily = rest * ACTIVITY_FACTORS[Prefs.getActivityLevel(this)] - Prefs.getWeeklyGoal(this) * 7700 / 7;
				dailyCalories = Math.round(daily);
				calories = String.valueOf(dailyCalories);
			}
		}
		((TextView) findViewById(R.id.tv_bmi_calc_id)).setText(bmi);
		((TextView) findViewById(R.id.tv_daily_calories_calc_id)).setText(calories);
		return dailyCalories;
	}
}
