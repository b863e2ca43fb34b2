/*
 * Exercises the test screen's operation-count field and its rating-dialog preview. The first test
 * saves a number through the edit button, then checks the stored count and the home screen
 * started. It then checks that text which is not a number keeps the old count. The second test
 * picks a language and a dialog type in the two spinners, shows the dialog and reads its texts.
 */
package com.mivatia.mydietcoachpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.DefaultRateDialog;
import com.mivatia.utils.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TestScreenTest {

	private TestActivity open() {
		Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), TestActivity.class.getName());
		// setup runs create, start and resume, so the returned screen's views can be filled and
		// clicked at once.
		return Robolectric.buildActivity(TestActivity.class, intent).setup().get();
	}

	@Test
	public void storesTheOperationCountAndOpensHome() {
		TestActivity screen = open();
		((EditText) screen.findViewById(R.id.edit_number_of_operations)).setText("42");
		screen.findViewById(R.id.edit_btn).performClick();

		assertEquals(42, PrefsHelper.getOperationCount(screen));
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(MainCategories.class.getName(), next.getComponent().getClassName());

		((EditText) screen.findViewById(R.id.edit_number_of_operations)).setText("lots");
		screen.findViewById(R.id.edit_btn).performClick();
		assertEquals(42, PrefsHelper.getOperationCount(screen));
		assertEquals(MainCategories.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void previewsTheRatingDialogsInTheChosenLanguage() {
		TestActivity screen = open();
		((Spinner) screen.findViewById(R.id.sp_locals)).setSelection(1);
		((Spinner) screen.findViewById(R.id.sp_dialogs_types)).setSelection(0);
		// The dialog follows the current spinner choices: locale position 1 must be the language
		// of the expected strings and type position 0 the default dialog.
		screen.findViewById(R.id.show_dialog).performClick();

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof DefaultRateDialog);
		assertTrue(dialog.isShowing());
		// The title is found in the decor view's whole text, since no view id is used for it here.
		assertTrue(shadowOf(dialog.getWindow().getDecorView()).innerText().contains("Gefällt dir Diet Coach?"));
		assertEquals("Später erinnern", ((TextView) dialog.findViewById(R.id.LaterButton)).getText().toString());

		((Spinner) screen.findViewById(R.id.sp_dialogs_types)).setSelection(2);
		// Type position 2 gives the custom layout, whose heading is read through its own view id.
		screen.findViewById(R.id.show_dialog).performClick();
		Dialog custom = ShadowDialog.getLatestDialog();
		assertEquals("Bewerte deine Erfahrung",
				((TextView) custom.findViewById(R.id.rate_your_experience_text)).getText().toString());
	}
}
