package com.mivatia.mydietcoachlite;

import android.content.Context;

import com.mivatia.mydietcoachpro.infra.DatabaseStatus;
import com.mivatia.utils.AppUtils;

/**
 * Told when an entry of the journal is marked done.
 */
public class EntryLogNotifier {
	/**
	 * The widget's calories left change with it.
	 */
	public static void onEntryLogged(Context context) {
		AppUtils.logEvent("Entry logged", context);
		DatabaseStatus.update(context, null);
	}
}
