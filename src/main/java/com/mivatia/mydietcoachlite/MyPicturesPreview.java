/*
 * Shows the gallery's pictures in a ViewPager, with a row of thumbnails that follows the page.
 * showPictures rereads the list from GalleryUtils and rebuilds both, and it runs after each add or
 * delete; bitmaps added through setImage are kept by path and used before reading the file. The
 * camera writes to a path made beforehand and saved across recreation, the gallery returns a Uri,
 * and each result is read by an AsyncTask behind a progress dialog. Delete removes the current
 * picture after a confirm dialog.
 */
package com.mivatia.mydietcoachlite;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.calvitor.AndroidCompatibleActivityBase;
import com.inspiredapp.imagegallery.GalleryUtils;
import com.inspiredapp.imagegallery.ImageFileUtils;
import com.inspiredapp.imagegallery.ImageGalleryManager;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.BitmapLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * "My pictures": the user's motivating pictures, one large at a time with a strip of thumbnails to
 * step between them. New ones come from the camera (CameraImageTask) or the gallery
 * (GalleryImageTask).
 */
public class MyPicturesPreview extends AndroidCompatibleActivityBase implements View.OnClickListener,
		ViewPager.OnPageChangeListener, DialogInterface.OnClickListener {
	/**
	 * Request codes that let onActivityResult tell camera from gallery results.
	 */
	static final int CAMERA_REQUEST = 4101;
	static final int GALLERY_REQUEST = 4102;

	/**
	 * Dismissed in onDestroy if set.
	 */
	ProgressDialog progressDialog;
	/**
	 * Paths in page order; index i is page i and thumbnail i's tag.
	 */
	List<String> pictures = new ArrayList<String>();
	/**
	 * Bitmaps added here, by path, so they skip the file read; a deleted path is removed.
	 */
	private final Map<String, Bitmap> addedPictures = new HashMap<String, Bitmap>();
	private ViewPager pager;
	private ViewGroup thumbnails;
	/**
	 * Where the camera writes; kept in the saved state because the activity can be recreated
	 * before the result arrives.
	 */
	private String cameraPath;
	/**
	 * From caller_activity_not_preview; keeps the add hint shown even with pictures, until a
	 * picture is added here.
	 */
	private boolean notOpenedForPictures;
	/**
	 * Cancelled in onDestroy.
	 */
	private AsyncTask<Object, Void, Bitmap> imageTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_pictures_preview);
		initActionBar(getString(R.string.photos));
		if (savedInstanceState != null) {
			cameraPath = savedInstanceState.getString("camera_path");
		}
		notOpenedForPictures = getIntent().getBooleanExtra("caller_activity_not_preview", false);
		pager = (ViewPager) findViewById(R.id.pagerID);
		pager.setAdapter(new PicturesPagerAdapter(this));
		pager.addOnPageChangeListener(this);
		thumbnails = (ViewGroup) findViewById(R.id.gallery);
		findViewById(R.id.cameraBtnID).setOnClickListener(this);
		findViewById(R.id.galleryBtnID).setOnClickListener(this);
		findViewById(R.id.bt_delete_photo_id).setOnClickListener(this);
		initCommonLayouts();
		showPictures();
		// Opens on the last picture.
		pager.setCurrentItem(pictures.size() - 1, false);
		AppUtils.trackScreen(this, "My pictures");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("camera_path", cameraPath);
	}

	/** Reads the gallery anew into the pages and the thumbnail strip. */
	void showPictures() {
		pictures = GalleryUtils.getPictures(this);
		// The adapter is told first so the page count follows the new list.
		pager.getAdapter().notifyDataSetChanged();
		thumbnails.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(this);
		for (int i = 0; i < pictures.size(); i++) {
			View item = inflater.inflate(R.layout.photos_thumbnail_item, thumbnails, false);
			// The index tag is what onClick uses to jump to that page.
			item.setTag(i);
			item.setOnClickListener(this);
			Bitmap picture = getPicture(pictures.get(i));
			// An unreadable picture still gets its thumbnail slot, so indexes stay in line with
			// pages.
			if (picture != null) {
				((ImageView) item.findViewById(R.id.thumbnailID))
						.setImageBitmap(ThumbnailUtils.extractThumbnail(picture, 160, 160));
			}
			thumbnails.addView(item);
		}
		markThumbnail(pager.getCurrentItem());
		// The hint shows when there are no pictures, or when the screen was opened from elsewhere
		// until a picture is added; delete shows whenever there is a picture.
		updateButtons(notOpenedForPictures || pictures.isEmpty(), !pictures.isEmpty());
	}

	/** The picture at the path: the one just added, or read from its file. */
	Bitmap getPicture(String path) {
		Bitmap picture = addedPictures.get(path);
		return picture != null ? picture : BitmapLoader.loadBitmap(this, path, true);
	}

	/** Shows the picture just added to the gallery, large. */
	void setImage(Bitmap bitmap, String path) {
		addedPictures.put(path, bitmap);
		notOpenedForPictures = false;
		showPictures();
		// Moves to the new picture's page.
		pager.setCurrentItem(pictures.indexOf(path), false);
	}

	/** hint: the explanation over the empty pager; delete: the delete button. */
	void updateButtons(boolean hint, boolean delete) {
		findViewById(R.id.add_photo_hint).setVisibility(hint ? View.VISIBLE : View.GONE);
		findViewById(R.id.bt_delete_photo_id).setVisibility(delete ? View.VISIBLE : View.GONE);
	}

	/** The file path the media store gives for a picture's Uri; null when it gives none. */
	String getRealPathFromUri(Uri uri) {
		// File Uris carry the path directly; any other Uri is asked of the media store for the
		// DATA column of the first row.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = null;
		try {
			cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(0);
			}
		} catch (Exception e) {
			AppUtils.logError(e, "my pictures - no path for the picture");
		} finally {
			// The cursor is closed on every path, including after an exception.
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	private void markThumbnail(int position) {
		for (int i = 0; i < thumbnails.getChildCount(); i++) {
			// The selected state marks only the current page's thumbnail.
			thumbnails.getChildAt(i).setSelected(i == position);
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.cameraBtnID) {
			takePhoto();
		} else if (id == R.id.galleryBtnID) {
			Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startForResult(pick, GALLERY_REQUEST);
		} else if (id == R.id.bt_delete_photo_id) {
			new AlertDialog.Builder(this).setMessage(R.string.delete_photo__)
					.setPositiveButton(R.string.delete_photo, this).setNegativeButton(R.string.cancel, null).show();
		} else if (view.getTag() instanceof Integer) {
			pager.setCurrentItem((Integer) view.getTag());
		}
	}

	private void takePhoto() {
		// The path is made before capture so the camera app can write there.
		cameraPath = ImageFileUtils.createImagePath(this);
		Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		capture.putExtra(MediaStore.EXTRA_OUTPUT, ImageFileUtils.getOutputUri(this, cameraPath));
		startForResult(capture, CAMERA_REQUEST);
	}

	/**
	 * With no app to handle the intent, a toast shows instead of a crash.
	 */
	private void startForResult(Intent intent, int requestCode) {
		try {
			startActivityForResult(intent, requestCode);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, R.string.app_is_not_available, Toast.LENGTH_LONG).show();
		}
	}

	/** The delete confirmation: removes the picture shown from the gallery and its file. */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Guards the list lookup when no picture is left.
		if (pictures.isEmpty()) {
			return;
		}
		int position = pager.getCurrentItem();
		String path = pictures.get(position);
		ImageGalleryManager.removeImage(getApplicationContext(), path);
		new File(path).delete();
		addedPictures.remove(path);
		showPictures();
		// Keeps the same index so the next picture shows, or the new last one; e.g. deleting the
		// 3rd of 3 shows index 1.
		pager.setCurrentItem(Math.min(position, pictures.size() - 1), false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored.
		if (resultCode != RESULT_OK) {
			return;
		}
		try {
			// A null path, e.g. a lost saved state, skips the camera result.
			if (requestCode == CAMERA_REQUEST && cameraPath != null) {
				showProgress();
				imageTask = new CameraImageTask(this).execute(cameraPath);
			} else if (requestCode == GALLERY_REQUEST && data != null && data.getData() != null) {
				// A new picture file path is made first; the task gets it together with the picked
				// Uri.
				String path = GalleryUtils.createPictureFile(getApplicationContext());
				showProgress();
				imageTask = new GalleryImageTask(this).execute(path, data.getData());
			}
		} catch (Exception e) {
			// Covers failures before the task starts, such as making the file path.
			AppUtils.logError(e, "my pictures - adding the picture failed");
			Toast.makeText(this, R.string.error_getting_image_from_gallery, Toast.LENGTH_LONG).show();
		}
	}

	private void showProgress() {
		progressDialog = ProgressDialog.show(this, null, getString(R.string.loading_), true);
	}

	@Override
	public void onPageSelected(int position) {
		markThumbnail(position);
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	protected void onDestroy() {
		if (imageTask != null) {
			// cancel(false) lets work in progress end, but AsyncTask then skips onPostExecute, so
			// no result reaches this destroyed screen.
			imageTask.cancel(false);
		}
		if (progressDialog != null) {
			// Dismissed so the dialog does not outlive its window.
			progressDialog.dismiss();
		}
		super.onDestroy();
	}
}
