/*
 * Drives the meal editor under Robolectric with native graphics. It opens a new logged meal, adds
 * a food from the autocomplete list, takes a photo through a simulated camera result, saves, and
 * reopens the saved meal by the id it returned. It then checks the thumbnail, the large preview
 * and replacing the photo with a second one. open builds the editor from an intent carrying the
 * meal id and mode, cameraAnswers writes a JPEG where the capture intent asks and answers OK, and
 * shownPicture polls the button until the 64-pixel-wide photo appears. Pictures load off the main
 * thread, so waiting mixes real sleeps with looper idles.
 */
package com.mivatia.mydietcoachpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.infra.PlanType;

import java.io.OutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A meal's photo from the camera app: it shows on the meal's picture button, also when the meal is reopened. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MealPhotoTest {
	/**
	 * Application context, used to reach the package manager shadow and to address the editor
	 * class in intents.
	 */
	final Context ctx = RuntimeEnvironment.getApplication();

	/**
	 * Runs before each test so the FileProvider rebuilds its roots from this test's files folder
	 * rather than keeping the previous test's.
	 */
	@Before
	public void forgetFileRoots() throws Exception {
		MyPicturesStart.forgetFileRoots();
	}

	/**
	 * Advances the paused main looper by 50 ms of virtual time, running posted tasks and delayed
	 * ones due within that window.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/**
	 * Builds the editor as an ACTION_VIEW intent would; the camera feature is declared before
	 * setup so it is already present when the activity is created.
	 */
	EditMealActivity open(long id) {
		shadowOf(ctx.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setClassName(ctx, EditMealActivity.class.getName());
		// The id travels as a string extra, and the mode as the ordinal of PlanType.Logged.
		i.putExtra("event_id", String.valueOf(id));
		i.putExtra("event_mode", PlanType.Logged.ordinal());
		EditMealActivity a = Robolectric.buildActivity(EditMealActivity.class, i).setup().get();
		idle();
		return a;
	}

	/** The picture the button shows once the load task is done, or null. */
	static Bitmap shownPicture(ImageView button) throws Exception {
		// Up to 300 rounds of a 10 ms real sleep plus a looper idle, about 3 s; a width of 64 is
		// what sets the camera's bitmap apart from any drawable the button held before it.
		for (int i = 0; i < 300; i++) {
			Drawable d = button.getDrawable();
			if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 64)
				return ((BitmapDrawable) d).getBitmap();
			Thread.sleep(10);
			idle();
		}
		// Reached when the photo never loaded; callers then fail on the null bitmap.
		return null;
	}

	/** The camera app writes a 64x48 photo of this colour at EXTRA_OUTPUT and answers OK with no data. */
	static void cameraAnswers(Activity screen, ShadowActivity.IntentForResult camera, int color) throws Exception {
		// Fails unless the screen launched an image-capture intent.
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// The result carries no data intent, so the photo must be written to the URI the screen
		// put in EXTRA_OUTPUT, where the screen reads it back.
		Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		photo.eraseColor(color);
		OutputStream out = screen.getContentResolver().openOutputStream(output);
		// JPEG at quality 90 only approximates the flat colour, which is why pixel checks later
		// use thresholds rather than exact values.
		photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		// Passing the original request intent lets the shadow match the request code the screen
		// started the camera with.
		shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
	}

	@Test
	public void addAPhotoToAMealAndSeeItWhenReopened() throws Exception {
		// -1 opens a new meal.
		EditMealActivity meal = open(-1);
		AutoCompleteTextView food = (AutoCompleteTextView) meal.findViewById(R.id.actv_food_description_id);
		food.requestFocus();
		// Typing "app" fills the autocomplete adapter; clicking its first item as the popup would
		// selects that food, and the add button puts it in the meal before saving.
		food.setText("app");
		idle();
		ListAdapter foods = food.getAdapter();
		food.getOnItemClickListener().onItemClick(new ListView(meal), null, 0, foods.getItemId(0));
		idle();
		meal.findViewById(R.id.bt_add_food_item_id).performClick();
		idle();

		ImageButton button = (ImageButton) meal.findViewById(R.id.bt_take_meal_picture_id);
		button.performClick();
		ShadowActivity.IntentForResult camera = shadowOf(meal).getNextStartedActivityForResult();
		// The editor starts the camera for a result with this request code; the preview launch
		// below uses the same code.
		assertEquals(8210, camera.requestCode);
		cameraAnswers(meal, camera, Color.GREEN);
		Bitmap shown = shownPicture(button);
		// Height 48 together with the polled width 64 shows the whole 64x48 photo reached the
		// button.
		assertEquals(48, shown.getHeight());
		assertEquals("Press the thumbnail to view the large photo or to replace it", ShadowToast.getTextOfLatestToast());

		meal.findViewById(R.id.bt_save_event_id).performClick();
		idle();
		// Saving may ask for confirmation; only when such a dialog is showing is its positive
		// button pressed.
		if (ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()) {
			ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
		}
		assertTrue(meal.isFinishing());
		// The saved meal's id comes back as a long under "event_id_string"; -1 means the extra was
		// missing.
		long id = shadowOf(meal).getResultIntent().getLongExtra("event_id_string", -1);

		EditMealActivity again = open(id);
		ImageButton reopened = (ImageButton) again.findViewById(R.id.bt_take_meal_picture_id);
		Bitmap picture = shownPicture(reopened);
		assertEquals(48, picture.getHeight());
		// The centre pixel (32, 24) must be strongly green with little red, proving the stored
		// photo was loaded from the saved meal.
		assertTrue(Color.green(picture.getPixel(32, 24)) > 200 && Color.red(picture.getPixel(32, 24)) < 50);

		// The picture now opens large in the preview, where the camera replaces it.
		reopened.performClick();
		// With a photo present, pressing the thumbnail starts the preview for a result instead of
		// the camera.
		ShadowActivity.IntentForResult opened = shadowOf(again).getNextStartedActivityForResult();
		assertEquals(8210, opened.requestCode);
		MealPicturePreview preview = Robolectric.buildActivity(MealPicturePreview.class, opened.intent).setup().get();
		Drawable large = ((ImageView) preview.findViewById(R.id.iv_meal_picture_id)).getDrawable();
		assertEquals(64, ((BitmapDrawable) large).getBitmap().getWidth());

		// Registers an activity that answers ACTION_IMAGE_CAPTURE in the default category, so the
		// preview's change button finds a camera to start.
		ComponentName cameraApp = new ComponentName("com.example.camera", "com.example.camera.Capture");
		shadowOf(ctx.getPackageManager()).addActivityIfNotPresent(cameraApp);
		IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
		capture.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(ctx.getPackageManager()).addIntentFilterForActivity(cameraApp, capture);
		preview.findViewById(R.id.changePictureButton).performClick();
		cameraAnswers(preview, shadowOf(preview).getNextStartedActivityForResult(), Color.BLUE);
		// The preview finishes after the second photo; its result code and intent are relayed to
		// the editor as the system would deliver them.
		assertTrue(preview.isFinishing());
		shadowOf(again).receiveResult(opened.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
		ShadowLooper.idleMainLooper();
		// The editor reloads the thumbnail asynchronously, so this polls until the centre pixel
		// turns blue; the assertion after it fails if that never happens.
		for (int i = 0; i < 300 && Color.blue(shownPicture(reopened).getPixel(32, 24)) < 200; i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue(Color.blue(shownPicture(reopened).getPixel(32, 24)) > 200);
	}
}
