/*
 * Opens the measurements activity's context menu for the clicked view on a plain tap.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.view.View.OnClickListener;

class OpenContextMenuClickListener implements OnClickListener {

	final MeasurmentsActivity activity;
	
	OpenContextMenuClickListener(MeasurmentsActivity owner) {
		this.activity= owner;
	}

	public void onClick(View view) {
		activity.openContextMenu(view);
	}
}
