/*
 * Feeds a ViewPager with one inflated page per path in the preview's pictures list. Each page is
 * tagged with its path, so after the list changes getItemPosition can find where the page's
 * picture now sits, or tell the pager to drop it.
 */
package com.mivatia.mydietcoachlite;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;

/**
 * The gallery's pictures one to a page, each page tagged with its picture's path.
 */
class PicturesPagerAdapter extends PagerAdapter {
	final MyPicturesPreview preview;

	PicturesPagerAdapter(MyPicturesPreview preview) {
		this.preview = preview;
	}

	@Override
	public int getCount() {
		return preview.pictures.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		String path = preview.pictures.get(position);
		View page = LayoutInflater.from(preview).inflate(R.layout.photos_main_image, container, false);
		page.setTag(path);
		// A picture too big for memory is logged, and its page is still added without an image, so
		// pages stay in step with the list.
		try {
			Bitmap bitmap = preview.getPicture(path);
			if (bitmap != null) {
				((ImageView) page.findViewById(R.id.imageview)).setImageBitmap(bitmap);
			}
		} catch (OutOfMemoryError e) {
			AppUtils.logError(e, "my pictures - no memory for the picture");
		}
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object page) {
		container.removeView((View) page);
	}

	@Override
	public boolean isViewFromObject(View view, Object page) {
		return view == page;
	}

	@Override
	public int getItemPosition(Object page) {
		// Looks up the page's path tag. A page whose path was removed gets POSITION_NONE, so the
		// pager destroys it.
		int position = preview.pictures.indexOf(((View) page).getTag());
		return position < 0 ? POSITION_NONE : position;
	}
}
