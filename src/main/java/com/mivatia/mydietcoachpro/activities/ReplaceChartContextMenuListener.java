/*
 * Fills the measurements screen's context menu with the replace-chart options by inflating its
 * menu resource. An inflation failure is logged rather than thrown.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.MenuInflater;
import android.view.View;
import android.view.View.OnCreateContextMenuListener;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;

class ReplaceChartContextMenuListener implements
		OnCreateContextMenuListener {

	final MeasurmentsActivity activity;
	
	ReplaceChartContextMenuListener(MeasurmentsActivity owner) {
		this.activity =owner;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenuInfo menuInfo) {

		try {
			// Inflate available chart menu
			MenuInflater inflater = activity.getMenuInflater();
			// The menu is built anew each time, because Android calls this listener on every
			// opening of the context menu.
			inflater.inflate(R.menu.replace_chart_context_menu, menu);
		} catch (Exception e) {
			AppUtils.logError(e,
					"replace chart context menu failed");
		}
	}
}
