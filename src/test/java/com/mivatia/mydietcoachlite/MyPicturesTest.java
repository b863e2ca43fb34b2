/*
 * Drives the pictures screen through its camera and gallery routes, with Robolectric shadows
 * answering for the other apps. Helpers make real JPEG bytes and answer the camera by writing to
 * its EXTRA_OUTPUT Uri. They answer the gallery with a Uri backed by a registered stream and poll
 * until the thumbnail strip holds the expected count. The pager and strip are checked together: a
 * thumbnail click moves the pager, and the page shown is found by its picture path tag. NATIVE
 * graphics mode gives real bitmap encoding and decoding, so sizes and pixel colours can be
 * asserted.
 */
package com.mivatia.mydietcoachlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.inspiredapp.imagegallery.GalleryUtils;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.activities.MyPicturesStart;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** My pictures: photos from the camera and the gallery apps, stepped through by their thumbnails. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyPicturesTest {

	@Before
	public void forgetFileRoots() throws Exception {
		// Runs before every test, so each test starts from the state
		// MyPicturesStart.forgetFileRoots leaves.
		MyPicturesStart.forgetFileRoots();
	}

	/**
	 * Fills a width × height bitmap with one colour and returns it as JPEG at quality 90; the
	 * lossy encoding is why colour checks later use thresholds.
	 */
	private static byte[] jpeg(int width, int height, int color) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		return out.toByteArray();
	}

	private static void waitFor(MyPicturesPreview preview, int pictures) throws Exception {
		ViewGroup strip = (ViewGroup) preview.findViewById(R.id.gallery);
		// Polls up to 500 times with 10 ms sleeps, about 5 seconds, until the strip has the wanted
		// count and the progress dialog is gone. Idling the main looper each round delivers work
		// posted back to it. On timeout the assertion below fails with the count it saw.
		for (int i = 0; i < 500 && (strip.getChildCount() != pictures || preview.progressDialog.isShowing()); i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(pictures, strip.getChildCount());
	}

	/** The camera app writes its photo at EXTRA_OUTPUT and answers OK. */
	private static void takePhoto(MyPicturesPreview preview, byte[] photo) throws Exception {
		preview.findViewById(R.id.cameraBtnID).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(preview).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The screen must hand the camera a content Uri, which the test then writes into through
		// the content resolver.
		assertEquals("content", output.getScheme());
		OutputStream out = preview.getContentResolver().openOutputStream(output);
		out.write(photo);
		out.close();
		// The result is RESULT_OK with no data intent, since the photo is already at the
		// EXTRA_OUTPUT Uri.
		shadowOf(preview).receiveResult(camera.intent, Activity.RESULT_OK, null);
	}

	/** The gallery app answers OK with the picked picture's Uri, which gives only a stream. */
	private static void pickFromGallery(MyPicturesPreview preview, Uri picked, byte[] picture) {
		preview.findViewById(R.id.galleryBtnID).performClick();
		ShadowActivity.IntentForResult gallery = shadowOf(preview).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
		// With null bytes no stream is registered, so the picked Uri has nothing behind it.
		if (picture != null) {
			shadowOf(preview.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(picture));
		}
		shadowOf(preview).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
	}

	private static Bitmap shownPicture(MyPicturesPreview preview) {
		ViewPager pager = (ViewPager) preview.findViewById(R.id.pagerID);
		// The current pager index selects a path in preview.pictures, and the page is found by
		// that path as its view tag, so each page must be tagged with its path.
		String path = preview.pictures.get(pager.getCurrentItem());
		View page = pager.findViewWithTag(path);
		return ((BitmapDrawable) ((ImageView) page.findViewById(R.id.imageview)).getDrawable()).getBitmap();
	}

	@Test
	public void addTwoPicturesAndStepBetweenThem() throws Exception {
		MyPicturesPreview preview = MyPicturesStart.fromHome();
		// With no pictures, the add-photo hint is shown and the delete button is gone.
		assertTrue(preview.findViewById(R.id.add_photo_hint).isShown());
		assertEquals(View.GONE, preview.findViewById(R.id.bt_delete_photo_id).getVisibility());

		takePhoto(preview, jpeg(60, 40, Color.RED));
		waitFor(preview, 1);
		pickFromGallery(preview, Uri.parse("content://media/external/images/media/77"), jpeg(30, 50, Color.BLUE));
		waitFor(preview, 2);

		assertEquals(View.GONE, preview.findViewById(R.id.add_photo_hint).getVisibility());
		ViewPager pager = (ViewPager) preview.findViewById(R.id.pagerID);
		ViewGroup strip = (ViewGroup) preview.findViewById(R.id.gallery);
		// After the second picture the pager is on index 1, the 30-pixel-wide gallery pick.
		assertEquals(1, pager.getCurrentItem());
		assertEquals(30, shownPicture(preview).getWidth());
		strip.getChildAt(0).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(0, pager.getCurrentItem());
		assertTrue(strip.getChildAt(0).isSelected());
		Bitmap first = shownPicture(preview);
		assertEquals(60, first.getWidth());
		// Pixel (30, 20) is the centre of the 60 × 40 red photo; JPEG loss is allowed for by
		// requiring red above 200 and blue below 50.
		assertTrue(Color.red(first.getPixel(30, 20)) > 200 && Color.blue(first.getPixel(30, 20)) < 50);

		// Both stay in the gallery: the drawer's route opens them again.
		MyPicturesPreview again = MyPicturesStart.fromDrawer(preview);
		// Reopened by the drawer route, both thumbnails come back and the pager again starts on
		// the last item, index 1.
		assertEquals(2, ((ViewGroup) again.findViewById(R.id.gallery)).getChildCount());
		assertEquals(1, ((ViewPager) again.findViewById(R.id.pagerID)).getCurrentItem());
		strip = (ViewGroup) again.findViewById(R.id.gallery);
		strip.getChildAt(0).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(60, shownPicture(again).getWidth());
	}

	@Test
	public void anUnreadablePickIsToldACancelledCameraAddsNothingAndDeleteRemovesThePicture() throws Exception {
		MyPicturesPreview preview = MyPicturesStart.fromHome();
		// Text bytes under an image Uri cannot be decoded, so a toast is expected and no thumbnail
		// is added.
		pickFromGallery(preview, Uri.parse("content://media/external/images/media/78"), "not a picture".getBytes());
		// Polls like waitFor, but until any toast text appears.
		for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		assertEquals("The picture could not be read. Please try another one.", ShadowToast.getTextOfLatestToast());
		waitFor(preview, 0);

		preview.findViewById(R.id.cameraBtnID).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(preview).getNextStartedActivityForResult();
		shadowOf(preview).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
		waitFor(preview, 0);
		// The cancelled camera result stores nothing in GalleryUtils either.
		assertTrue(GalleryUtils.getPictures(preview).isEmpty());

		takePhoto(preview, jpeg(20, 20, Color.GREEN));
		waitFor(preview, 1);
		String path = GalleryUtils.getPictures(preview).get(0);
		// Delete asks for confirmation first.
		preview.findViewById(R.id.bt_delete_photo_id).performClick();
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Confirming removes the thumbnail, brings the hint back and deletes the file at the
		// stored path.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(0, ((ViewGroup) preview.findViewById(R.id.gallery)).getChildCount());
		assertTrue(preview.findViewById(R.id.add_photo_hint).isShown());
		assertTrue(!new java.io.File(path).exists());
	}
}
