package com.mivatia.utils;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public class ViewUtils {
	/**
	 * Empties a text field or moves a list or spinner back to its first item.
	 */
	public static void resetView(View view) {
		if (view instanceof TextView)
			((TextView) view).setText("");
		else if (view instanceof AdapterView && ((AdapterView<?>) view).getCount() > 0)
			((AdapterView<?>) view).setSelection(0);
	}
}
