package com.mivatia.mydietcoachlite;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

/**
 * Returns the checked repetition as chosen_repeat_pattern, in RepeatReminder's codes: 0 none,
 * 1 day, 2 week, 3 month, 4 hourly, 5 two hours, 6 three hours, 7 four hours.
 */
class RepeatSelectClickListener implements View.OnClickListener {

	final RepeatReminder activity;

	RepeatSelectClickListener(RepeatReminder activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		RadioButton[] radios = { activity.noneRadio, activity.everyDayRadio, activity.everyWeekRadio,
				activity.everyMonthRadio, activity.everyHourRadio, activity.everyTwoHoursRadio,
				activity.everyThreeHoursRadio, activity.everyFourHoursRadio };
		int pattern = 0;
		for (int i = 0; i < radios.length; i++) {
			if (radios[i].isChecked())
				pattern = i;
		}
		activity.setResult(Activity.RESULT_OK, new Intent().putExtra("chosen_repeat_pattern", pattern));
		activity.finish();
	}
}
