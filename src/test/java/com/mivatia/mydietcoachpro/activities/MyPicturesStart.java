package com.mivatia.mydietcoachpro.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.mivatia.mydietcoachlite.MyPicturesPreview;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.controllers.AppNavigator;

import org.robolectric.Robolectric;

/** Opens My pictures the two ways the app does: the home screen's button and the drawer's route. */
public class MyPicturesStart {

	public static MyPicturesPreview fromHome() {
		MainCategories home = StartTest.startApp();
		home.findViewById(R.id.btn_photos).performClick();
		return open(shadowOf(home).getNextStartedActivity());
	}

	public static MyPicturesPreview fromDrawer(Activity screen) {
		AppNavigator.getInstance().openPictures(screen);
		return open(shadowOf(screen).getNextStartedActivity());
	}

	/**
	 * The FileProvider keeps its roots (the app's files folder) for the life of the process, while
	 * each test gets a folder of its own: a test that shares pictures forgets the last test's.
	 */
	public static void forgetFileRoots() throws Exception {
		java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
		cache.setAccessible(true);
		((java.util.Map<?, ?>) cache.get(null)).clear();
	}

	private static MyPicturesPreview open(Intent intent) {
		assertEquals(MyPicturesPreview.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(MyPicturesPreview.class, intent).setup().visible().get();
	}
}
