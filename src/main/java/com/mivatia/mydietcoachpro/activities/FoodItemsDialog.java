package com.mivatia.mydietcoachpro.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.db.FoodItem;
import com.mivatia.mydietcoachpro.interfaces.DialogCallbacks;
import com.mivatia.mydietcoachpro.interfaces.SharingMode;

import java.util.ArrayList;

/**
 * Asks whether search results shared by users are shown; the answer goes to the callbacks.
 * (Minimal for the meal editor; issue 8 owns the online search.)
 */
public class FoodItemsDialog {
	final Activity activity;
	final DialogCallbacks callbacks;
	final ArrayList<FoodItem> items;

	public FoodItemsDialog(Activity activity, DialogCallbacks callbacks, ArrayList<FoodItem> items) {
		this.activity = activity;
		this.callbacks = callbacks;
		this.items = items;
	}

	public void show() {
		new AlertDialog.Builder(activity).setTitle(R.string.shared_results_dialog_title)
				.setMessage(R.string.shared_results_dialog_explanation)
				.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callbacks.onItemsSelectedWithActivity(SharingMode.eAlways, items, activity);
					}
				}).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callbacks.onItemsDismissedWithActivity(SharingMode.eNever, items, activity);
					}
				}).show();
	}
}
