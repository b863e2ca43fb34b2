/*
 * Own tips are kept as one JSON array string in app storage under OWN_TIPS, each entry holding a
 * situation index and a text. Saving reads the array, appends an entry and writes it back;
 * getOwnTips filters the same array for one situation.
 */
package com.syrato.sos;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.mivatia.utils.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Adds a tip to the user's own tips of a situation, pre-filled when a shared one is adopted
 * (extras category_id, tip_text, shared_tip).
 */
public class AddTipActivity extends Activity {

	static final String OWN_TIPS = "own_coaching_tips";

	private EditText text;
	private Spinner category;
	private boolean sharedTip;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_tip);

		text = (EditText) findViewById(R.id.et_tip_text_box);
		category = (Spinner) findViewById(R.id.sp_tips_category);
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this,
				android.R.layout.simple_spinner_item, getResources().getTextArray(R.array.situations));
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		category.setAdapter(adapter);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			text.setText(extras.getString("tip_text", ""));
			// category_id is a spinner position into the situations array; without extras the
			// first situation and an empty text stay.
			category.setSelection(extras.getInt("category_id", 0));
			sharedTip = extras.getBoolean("shared_tip", false);
		}

		findViewById(R.id.bt_tip_save_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveTip();
			}
		});
	}

	void saveTip() {
		// Trimmed so a tip of only spaces counts as empty and is refused with a toast, leaving the
		// screen open.
		String tip = text.getText().toString().trim();
		if (tip.length() == 0) {
			Toast.makeText(this, R.string.you_are_trying_to_add_an_empty_tip, Toast.LENGTH_LONG).show();
			return;
		}
		int situation = category.getSelectedItemPosition();
		try {
			// Read-modify-write of the whole array: a missing value starts from an empty array,
			// and on a JSON error nothing is stored and the screen stays open.
			JSONArray all = new JSONArray(AppUtils.getString(this, OWN_TIPS, "[]"));
			all.put(new JSONObject().put("category", situation).put("text", tip));
			AppUtils.putString(this, OWN_TIPS, all.toString());
		} catch (Exception e) {
			AppUtils.logError(e, "saving tip failed");
			return;
		}
		AppUtils.logEvent(sharedTip ? "Shared tip adopted" : "Tip added", this);
		Toast.makeText(this, R.string.your_tip_will_be_added_to_the_chosen_category, Toast.LENGTH_LONG).show();
		// RESULT_OK tells the calling screen that a tip was stored.
		setResult(RESULT_OK);
		finish();
	}

	/** The texts of the user's own tips for a situation. */
	static ArrayList<String> getOwnTips(Context ctx, int situation) {
		ArrayList<String> tips = new ArrayList<String>();
		try {
			JSONArray all = new JSONArray(AppUtils.getString(ctx, OWN_TIPS, "[]"));
			for (int i = 0; i < all.length(); i++) {
				// A malformed entry jumps to the catch and ends the loop, so only the tips found
				// before it are returned.
				if (all.getJSONObject(i).getInt("category") == situation) {
					tips.add(all.getJSONObject(i).getString("text"));
				}
			}
		} catch (Exception e) {
			AppUtils.logError(e, "reading tips failed");
		}
		return tips;
	}
}
