/*
 * Shows one situation's coaching list: the user's own tips for it without images, then every tip
 * from TipsLoader with its image, each inflated from a row layout into one group, and finally
 * offers the screen's intro overlay.
 */
package com.syrato.sos;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivatia.utils.AppUtils;

import java.util.ArrayList;

/**
 * Coaching statements for one situation (extra situationPos): the tips the user adopted for it,
 * then the panic tips.
 */
public class CoachingStatements extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coachingstatements);

		// Stays -1 when the extra is missing or not a number (parseInt of null throws); then no
		// title is set and no own tips match, but the loader's tips still show.
		int situation = -1;
		try {
			situation = Integer.parseInt(getIntent().getStringExtra("situationPos"));
		} catch (Exception e) {
			AppUtils.logError(e, "no situation");
		}
		CharSequence[] names = getResources().getTextArray(R.array.situations);
		if (situation >= 0 && situation < names.length) {
			((TextView) findViewById(R.id.tips_small_title)).setText(names[situation]);
			AppUtils.trackScreen(this, "Coaching " + names[situation]);
		}

		ViewGroup group = (ViewGroup) findViewById(R.id.coachinggroup);
		for (String own : AddTipActivity.getOwnTips(this, situation)) {
			addTip(group, own, -1);
		}
		TipsLoader tips = TipsLoader.getInstance(this);
		ArrayList<CharSequence> contents = tips.getContents();
		ArrayList<Integer> images = tips.getImageIds();
		// contents and images are parallel lists; images must hold at least as many entries as
		// contents.
		for (int i = 0; i < contents.size(); i++) {
			addTip(group, contents.get(i), images.get(i));
		}
		OverlayManager.tryShowOverlay(CoachingStatements.class.getName(), this);
	}

	private void addTip(ViewGroup group, CharSequence text, int imageId) {
		View row = LayoutInflater.from(this).inflate(R.layout.tips_row_item, group, false);
		((TextView) row.findViewById(R.id.tips_text)).setText(text);
		ImageView image = (ImageView) row.findViewById(R.id.tips_image);
		// Own tips pass -1, and any id of 0 or below hides the image view rather than leaving it
		// empty.
		if (imageId > 0) {
			image.setImageResource(imageId);
		} else {
			image.setVisibility(View.GONE);
		}
		group.addView(row);
	}
}
