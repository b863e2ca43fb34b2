/*
 * Runs the panic button screen: it shows one random tip from TipsLoader at start and again on each
 * tap of the tip, and opens SOS for the full list. commit reads the typed food, adds one to the
 * count stored under SUCCESSES, logs the event, and shows a success message together with the new
 * total.
 */
package com.mivatia.mydietcoachpro.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;
import com.syrato.sos.SOS;
import com.syrato.sos.TipsLoader;

import java.util.ArrayList;
import java.util.Random;

/**
 * The panic button: commit not to eat the food that tempts now, with a panic tip at hand (tap it
 * for another) and the way to all the tips.
 */
public class PanicButtonActivity extends Activity {

	/**
	 * Key under which commit keeps the running count of commitments between visits.
	 */
	static final String SUCCESSES = "panic_button_successes";

	/**
	 * One Random is reused for every draw instead of being made per tap.
	 */
	private final Random random = new Random();
	private TextView randomTip;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.panic_button);
		AppUtils.trackScreen(this, "Panic button");

		randomTip = (TextView) findViewById(R.id.tv_random_tip);
		randomTip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showRandomTip();
			}
		});
		// Called here as well so a tip is already shown before any tap.
		showRandomTip();

		findViewById(R.id.bt_commit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				commit();
			}
		});
		findViewById(R.id.bt_all_tips).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(PanicButtonActivity.this, SOS.class));
			}
		});
	}

	void showRandomTip() {
		ArrayList<CharSequence> tips = TipsLoader.getInstance(this).getContents();
		// An empty list leaves the text as it was and avoids nextInt(0), which would throw.
		if (!tips.isEmpty()) {
			// nextInt(size) picks 0..size-1, e.g. size 3 gives 0, 1 or 2, so the same tip can come
			// up twice in a row.
			randomTip.setText(tips.get(random.nextInt(tips.size())));
		}
	}

	void commit() {
		String food = ((EditText) findViewById(R.id.et_food)).getText().toString().trim();
		// A missing key counts as 0, so the first commit stores 1; each press adds one even when
		// no food was typed.
		int successes = AppUtils.getInt(this, SUCCESSES, 0) + 1;
		AppUtils.putInt(this, SUCCESSES, successes);
		AppUtils.logEvent("Panic button commitment", this);
		TextView success = (TextView) findViewById(R.id.tv_success);
		// A blank food after trimming gives success_1; otherwise the trimmed text, e.g. "  cake "
		// becomes "cake", fills success_2_formatted.
		success.setText(food.length() == 0 ? getString(R.string.success_1)
				: getString(R.string.success_2_formatted, food));
		success.setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.tv_badges)).setText(getString(R.string.previous_successes, successes));
	}
}
