package com.mivatia.mydietcoachpro.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.infra.FoodItem;
import com.mivatia.mydietcoachpro.interfaces.DialogCallbacks;
import com.mivatia.mydietcoachpro.interfaces.SharingMode;

/**
 * Asks whether a food the user typed in is shared with other users; the answer goes to the
 * callbacks. (Minimal for the meal editor; issue 8 owns the sharing screens.)
 */
public class FoodItemOverlay {
	final Activity activity;
	final DialogCallbacks callbacks;
	final FoodItem item;
	final SharingMode mode;

	public FoodItemOverlay(Activity activity, DialogCallbacks callbacks, FoodItem item, SharingMode mode) {
		this.activity = activity;
		this.callbacks = callbacks;
		this.item = item;
		this.mode = mode;
	}

	public void show() {
		new AlertDialog.Builder(activity).setTitle(R.string.share_food_title)
				.setMessage(R.string.share_food_question)
				.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callbacks.onItemSelectedWithContext(SharingMode.eAlways, item, activity.getApplicationContext());
					}
				}).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callbacks.onItemDismissedWithContext(SharingMode.eNever, item, activity.getApplicationContext());
					}
				}).show();
	}
}
