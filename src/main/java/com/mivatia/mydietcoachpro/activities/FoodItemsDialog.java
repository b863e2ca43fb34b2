package com.mivatia.mydietcoachpro.activities;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.db.FoodItem;
import com.mivatia.mydietcoachpro.infra.Prefs;
import com.mivatia.mydietcoachpro.interfaces.DialogCallbacks;

import java.util.ArrayList;

/**
 * Asks whether the foods other users shared, found by an online search, are to be shown. A ticked
 * box also becomes the stored mode, else the current mode is kept.
 */
class FoodItemsDialog extends Dialog implements View.OnClickListener {

	final Activity activity;
	final DialogCallbacks callbacks;
	final ArrayList<FoodItem> items;

	FoodItemsDialog(Activity activity, DialogCallbacks callbacks, ArrayList<FoodItem> items) {
		super(activity);
		this.activity = activity;
		this.callbacks = callbacks;
		this.items = items;
		FoodItemOverlay.setUp(this, R.layout.accept_shared_results);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bt_ok) {
			dismiss();
			callbacks.onItemsSelectedWithActivity(FoodItemOverlay.chosenMode(this, Prefs.getSharingMode(activity)), items, activity);
		} else if (v.getId() == R.id.overlay_cancel) {
			dismiss();
			callbacks.onItemsDismissedWithActivity(FoodItemOverlay.chosenMode(this, Prefs.getSharingMode(activity)), items, activity);
		} else {
			FoodItemOverlay.untickOther(this, v);
		}
	}
}
