/*
 * On click, installs a new ProChallengesBridge on the shared challenges manager and then opens the
 * challenges tracking screen through the owner's launch method.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.mivatia.challenges.ChallengesManager;
import com.mivatia.challenges.TrackChallengesActivity;
import com.mivatia.mydietcoachlite.ProChallengesBridge;

class ChallengesClickListener implements OnClickListener {

	final MainCategories categories;
	
	ChallengesClickListener(MainCategories owner) {
		this.categories = owner;
	}

	@Override
	public void onClick(View view) {
		// set the challenges bridge
		ChallengesManager cm = ChallengesManager
				.getInstance(categories);
		// The bridge is set before the launch, so it is already in place when the tracking screen
		// starts.
		cm.setBridge(new ProChallengesBridge());

		// open challenges tracking activity
		Intent intent = new Intent(categories, TrackChallengesActivity.class);

		categories.launch(categories, intent);
	}
}
