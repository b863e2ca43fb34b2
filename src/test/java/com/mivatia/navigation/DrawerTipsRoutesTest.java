/*
 * On a tablet-sized configuration, builds the drawer host with the app's own navigator and taps
 * rows 9 and 10 directly through the adapter. The test checks that these taps start the
 * coaching-tips screen and the panic-button screen.
 */
package com.mivatia.navigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.activities.PanicButtonActivity;
import com.syrato.sos.SOS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The drawer's coaching tips and panic button rows open their screens. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTipsRoutesTest {

	@Test
	@Config(qualifiers = "sw720dp-w720dp-h1100dp")
	public void coachingTipsAndPanicButtonRowsOpenTheirScreens() {
		// The qualifiers give a 720dp-wide screen, where the drawer lists the extended rows; on a
		// phone these positions hold other rows.
		DrawerHostActivity host = Robolectric.buildActivity(DrawerHostActivity.class).setup().get();
		ListView list = (ListView) host.findViewById(R.id.list_slidermenu);
		NavigationDrawerAdapter adapter = (NavigationDrawerAdapter) list.getAdapter();

		// Position and id 9 are the coaching tips row in the tablet order, counted from the Home
		// row at 1.
		adapter.onItemClick(list, null, 9, 9);
		Intent sos = shadowOf(host).getNextStartedActivity();
		assertEquals(SOS.class.getName(), sos.getComponent().getClassName());

		adapter.onItemClick(list, null, 10, 10);
		Intent panic = shadowOf(host).getNextStartedActivity();
		assertEquals(PanicButtonActivity.class.getName(), panic.getComponent().getClassName());
	}
}
