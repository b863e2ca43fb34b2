package com.mivatia.mydietcoachpro.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.inspiredapp.imagegallery.GalleryUtils;
import com.mivatia.mydietcoachlite.MyPicturesPreview;

/**
 * Both branches open MyPicturesPreview. The only difference is an extra flag.
 */
class MyPicturesClickListener implements OnClickListener {

	final MainCategories activity;

	MyPicturesClickListener(MainCategories owner) {
		this.activity = owner;
	}

	@Override
	public void onClick(View view) {
		// open preview if picture exist otherwise open picture explanation
		// activity
		if (GalleryUtils.getPictures(activity.getApplicationContext()).size() > 0) {
			// there is at least one picture. find preview
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setClassName(view.getContext(),
					MyPicturesPreview.class.getName());
			this.activity.launch(view.getContext(), intent);
		}

		else {
			// need to use - middle activity
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setClassName(view.getContext(),
					MyPicturesPreview.class.getName());

			Bundle bundle = new Bundle();
			// Set only when no pictures are stored. It tells the preview that it was not opened
			// for existing pictures.
			bundle.putBoolean("caller_activity_not_preview", true);
			intent.putExtras(bundle);

			this.activity.launch(view.getContext(),
					intent);
		}

	}
}
