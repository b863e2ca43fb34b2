package com.calvitor.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.mivatia.utils.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveImageTask extends AsyncTask<Object, Void, Void> {

	/**
	 * 0 - ByteArrayOutputStream 1 - Bitmap 2 - File Name 3 - Directory 4 -
	 * Folder Name 5 - Context
	 */
	protected Void saveImage(Object... params) {

		try {

			ByteArrayOutputStream ostream = (ByteArrayOutputStream) params[0];
			Bitmap bitmap = (Bitmap) params[1];
			String fileName = (String) params[2];
			File dir = (File) params[3];
			String folderName = (String) params[4];
			Context context = (Context) params[5];

			if (ostream != null) {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
				// first try saving to the app's external files folder
				String sdCardDir = context.getExternalFilesDir(null)
						+ "/myDiectCoachFiles/Gamification/";
				// params[3] is only the fallback: the external files folder is used whenever it
				// exists or can be created.
				dir = new File(sdCardDir);
				if (!dir.exists()) {
					if (!dir.mkdirs()) {
						// if first attempt didn't succeed, use the folder
						// inside the given directory
						dir = new File((File) params[3], folderName);
						if (!dir.exists()) {
							dir.mkdirs();
						}
					}

				}
				File file = new File(dir, fileName);
				try {
					file.createNewFile();
					FileOutputStream fos;
					fos = new FileOutputStream(file);
					try {
						fos.write(ostream.toByteArray());
					} finally {
						fos.close();
					}
					// Cleared so the close below runs only when the write failed.
					ostream = null;
				} catch (IOException e) {
					AppUtils.logException(e, "CreateFileTask saveImageToDisk failed");
				}
			}

			if (bitmap != null) {
				// dispose of bitmap
				bitmap.recycle();
				System.gc();
			}

			if (ostream != null) { // was not consumed due to error to save the
									// file
				try {
					ostream.close();
				} catch (IOException e) {
					// ignored
				}
			}
		} catch (Exception e) {
			AppUtils.logException(e,
					"CreateFileTask - doInBackground failed");
		} catch (OutOfMemoryError e) {
			AppUtils.logException(e,
					"CreateFileTask - doInBackground failed - memory");
		}
		return null;
	}

	@Override
	protected Void doInBackground(Object... params) {
		return saveImage(params);

	}
}
