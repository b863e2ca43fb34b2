package com.mivatia.mydietcoachpro.activities;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.infra.FoodItem;
import com.mivatia.mydietcoachpro.interfaces.DialogCallbacks;
import com.mivatia.mydietcoachpro.interfaces.SharingMode;

/**
 * Asks whether a food the user typed is to be shared. The buttons answer for this food; a ticked
 * box also becomes the stored sharing mode, else the current mode is kept.
 */
class FoodItemOverlay extends Dialog implements View.OnClickListener {

	final DialogCallbacks callbacks;
	final FoodItem food;
	final SharingMode currentMode;

	FoodItemOverlay(Activity activity, DialogCallbacks callbacks, FoodItem food, SharingMode currentMode) {
		super(activity);
		this.callbacks = callbacks;
		this.food = food;
		this.currentMode = currentMode;
		setUp(this, R.layout.share_food_dialog);
	}

	/** Shows the layout without a title, not cancelable, its buttons and boxes answered by the dialog. */
	static <T extends Dialog & View.OnClickListener> void setUp(T dialog, int layout) {
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(layout);
		dialog.setCancelable(false);
		dialog.findViewById(R.id.bt_ok).setOnClickListener(dialog);
		dialog.findViewById(R.id.overlay_cancel).setOnClickListener(dialog);
		dialog.findViewById(R.id.cb_always_share).setOnClickListener(dialog);
		dialog.findViewById(R.id.cb_never_share).setOnClickListener(dialog);
	}

	/** The mode the boxes choose; the two boxes exclude each other. */
	static SharingMode chosenMode(Dialog dialog, SharingMode currentMode) {
		if (((CheckBox) dialog.findViewById(R.id.cb_always_share)).isChecked()) {
			return SharingMode.eAlways;
		}
		if (((CheckBox) dialog.findViewById(R.id.cb_never_share)).isChecked()) {
			return SharingMode.eNever;
		}
		return currentMode;
	}

	static void untickOther(Dialog dialog, View box) {
		if (((CheckBox) box).isChecked()) {
			int other = box.getId() == R.id.cb_always_share ? R.id.cb_never_share : R.id.cb_always_share;
			((CheckBox) dialog.findViewById(other)).setChecked(false);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bt_ok) {
			callbacks.onItemSelectedWithContext(chosenMode(this, currentMode), food, getContext());
			dismiss();
		} else if (v.getId() == R.id.overlay_cancel) {
			callbacks.onItemDismissedWithContext(chosenMode(this, currentMode), food, getContext());
			dismiss();
		} else {
			untickOther(this, v);
		}
	}
}
