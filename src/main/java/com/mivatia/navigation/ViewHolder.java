package com.mivatia.navigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one drawer row, kept in the row's tag.
 */
class ViewHolder {

	final NavigationDrawerAdapter adapter;
	ImageView icon;
	TextView title;
	View selectedMarker;
	View root;
	View divider;
	View firstRow;
	View secondRow;
	TextView drawerTitle;

	ViewHolder(NavigationDrawerAdapter adapter) {
		this.adapter = adapter;
	}
}
