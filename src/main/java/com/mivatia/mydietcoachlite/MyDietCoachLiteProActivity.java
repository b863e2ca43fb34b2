package com.mivatia.mydietcoachlite;

import android.content.Context;
import android.content.Intent;

/**
 * Tells the app's open diary screens that the diary changed.
 */
public class MyDietCoachLiteProActivity {
	public static final String REFRESH = "com.mivatia.mydietcoachprolib.broadcast.REFRESH";

	public static void syncChanges(Context context) {
		context.sendBroadcast(new Intent(REFRESH).setPackage(context.getPackageName()));
	}
}
