package com.syrato.sos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each screen's intro overlay shows on every n-th attempt until it was seen its number of times. */
@RunWith(RobolectricTestRunner.class)
public class OverlayManagerTest {

	private Activity activity;

	@Before
	public void setUp() {
		OverlayManager.overlays.clear();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private ArrayList<Integer> attemptsShown(String screen, int attempts) {
		ArrayList<Integer> shown = new ArrayList<Integer>();
		for (int i = 1; i <= attempts; i++) {
			if (OverlayManager.shouldShowOverlay(screen, activity)) {
				OverlayManager.incrementWatched(screen, activity);
				shown.add(i);
			}
		}
		return shown;
	}

	@Test
	public void showsOnEveryIntervalUntilSeenEnoughTimesOnceEachScreen() {
		assertEquals("[5, 10]", attemptsShown(CoachingStatements.class.getName(), 20).toString());
		assertEquals("[1, 2]", attemptsShown(SOS.class.getName(), 6).toString());
		// Defaults and loaded entries are one list: one entry per screen.
		assertEquals(5, OverlayManager.overlays.size());

		// The counters live in the preferences: a new process goes on from them.
		OverlayManager.overlays.clear();
		assertEquals("[]", attemptsShown(SOS.class.getName(), 3).toString());
		assertEquals("[1]", attemptsShown("com.mivatia.mydietcoachlite.EditReminder", 1).toString());
	}

	@Test
	public void doNotShowAgainHoldsAndAScreenWithoutDefaultShowsNothing() {
		OverlayManager.disableOverlay(SOS.class.getName(), activity);
		OverlayManager.overlays.clear();
		assertEquals("[]", attemptsShown(SOS.class.getName(), 3).toString());
		assertEquals("[]", attemptsShown("com.mivatia.mydietcoachlite.MyGoalEditView", 3).toString());
		assertFalse(OverlayManager.shouldShowOverlay("no.such.Screen", activity));
	}
}
