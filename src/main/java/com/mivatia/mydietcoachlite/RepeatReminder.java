/*
 * Screen where the user picks how a reminder repeats, from eight radio buttons. onCreate checks
 * the button that matches the integer "chosen_repeat_pattern" extra. It wires cancel and done to
 * RepeatCancelClickListener and RepeatSelectClickListener, which receive this activity, and
 * applies the app font. onResume sets the action bar title, in a custom typeface unless the
 * default font is in use, and sets up the navigation drawer.
 */
package com.mivatia.mydietcoachlite;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.RadioButton;

import com.calvitor.AndroidCompatibleActivityBase;
import com.mivatia.challenges.CustomTypefaceSpan;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.navigation.NavigatorBase;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.FontUtils;

public class RepeatReminder extends AndroidCompatibleActivityBase {

	/**
	 * These fields are package-private, so classes in this package, such as the click listeners
	 * that receive this activity, can read them.
	 */
	RadioButton noneRadio;
	RadioButton everyDayRadio;
	RadioButton everyWeekRadio;
	RadioButton everyMonthRadio;
	RadioButton everyHourRadio;
	RadioButton everyTwoHoursRadio;
	RadioButton everyThreeHoursRadio;
	RadioButton everyFourHoursRadio;
	private Button doneButton;


	private void setupNavigationMenu() {
		NavigatorBase.initialize(this);
		setNavigationDrawerListener(NavigatorBase.getInstance());
		setupMenuSlider(-1, R.string.choose_repetition, R.string.choose_repetition,
				findViewById(R.id.drawer_layout), findViewById(R.id.list_slidermenu), findViewById(R.id.scrimInsetsFrameLayout));
	}

	/**
	 * Results from any started activity are ignored.
	 */
	@Override 
	protected void onActivityResult (int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.repeatreminder);
			initActionBar(getString(R.string.choose_repetition));

			noneRadio = (RadioButton) findViewById(R.id.None);
			everyHourRadio = (RadioButton) findViewById(R.id.everyHour);
			everyDayRadio = (RadioButton) findViewById(R.id.everyDay);
			everyWeekRadio = (RadioButton) findViewById(R.id.everyWeek);
			everyMonthRadio = (RadioButton) findViewById(R.id.everyMonth);

			everyTwoHoursRadio = (RadioButton) findViewById(R.id.everyTwoHours);
			everyThreeHoursRadio = (RadioButton) findViewById(R.id.everyThreeHours);
			everyFourHoursRadio = (RadioButton) findViewById(R.id.everyFourHours);


			Bundle bundle = getIntent().getExtras();
			// Codes map as 0 none, 1 day, 2 week, 3 month, 4 hour, 5 two hours, 6 three hours and
			// 7 four hours. Any other value leaves all buttons unchecked, and a missing extra
			// gives 0. If there are no extras at all, this throws inside the try, so the error is
			// logged and the rest of setup is skipped.
			int selectedPattern = bundle.getInt("chosen_repeat_pattern");
			bundle.getBoolean("do_not_ring_at_night_time",
					false);

			switch (selectedPattern) {
			case 0:
				noneRadio.setChecked(true);
				break;
			case 1:
				everyDayRadio.setChecked(true);
				break;
			case 2:
				everyWeekRadio.setChecked(true);
				break;
			case 3:
				everyMonthRadio.setChecked(true);
				break;
			case 4:
				everyHourRadio.setChecked(true);
				break;
			case 5:
				everyTwoHoursRadio.setChecked(true);
				break;
			case 6:
				everyThreeHoursRadio.setChecked(true);
				break;
			case 7:
				everyFourHoursRadio.setChecked(true);
				break;
			}	     


			Button cancel = (Button) findViewById(R.id.repeat_cancel);
			// The cancel button is optional in the layout, but the done button below is used
			// without a null check.
			if (cancel != null) {
				cancel.setOnClickListener(new RepeatCancelClickListener(this));
			}
			doneButton = (Button) findViewById(R.id.selected);
			doneButton.setOnClickListener(new RepeatSelectClickListener(this));

			Typeface thin = FontUtils.getTypeface(this);
			setAppFont(findViewById(R.id.rl_repetitions_container), thin);
		}
		catch (Exception e) {
			AppUtils.logError(e, "failed to open repeat reminder");
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only Home finishes the screen; every item returns true.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return true;
	}

	@Override
	protected void onResume() {
		try {
			// The title gets a typeface span across its whole length unless the default font is in
			// use.
			if (!AppUtils.useDefaultFont()) {
				SpannableString s = new SpannableString(getString(R.string.choose_repetition));
				s.setSpan(new CustomTypefaceSpan(this, "fonts/MuseoSansRounded-300.otf"), 0, s.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				getSupportActionBar().setTitle(s);

			}
			else {
				getSupportActionBar().setTitle(getString(R.string.choose_repetition));
			}
			// The drawer is set up again on every resume, not only once in onCreate.
			setupNavigationMenu();
		}
		catch (Exception e) {
			AppUtils.logError(e, "RepeatReminder - Failed to set title");
		}
		super.onResume();
	}    
}
