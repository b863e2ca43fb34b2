/*
 * Opens the pro-promotion screen with a flag marking it as opened from a pro feature. On API 21
 * and above, it uses a scene transition.
 */
package com.syrato.sos;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

/**
 * Opens pro-promotion activity
 */
class ProPromClickListener implements View.OnClickListener {

	final SOS sos;

	ProPromClickListener(SOS sos) {
		this.sos = sos;
	}

	protected void openProPromotion() {

		final Intent intent = new Intent(Intent.ACTION_VIEW);
		// The target is looked up by this class name within the package of the SOS screen's
		// application context.
		intent.setClassName(sos.getApplicationContext(),
				"com.mivatia.mydietcoachpro.activities.MyDietCoachProPromActivity");

		final Bundle b = new Bundle();
		
		b.putBoolean("pro_feature_prom", true);
		
		intent.putExtras(b);

		// makeSceneTransitionAnimation needs API 21, so older devices start the activity plainly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			sos.startActivity(
					intent,
					ActivityOptions.makeSceneTransitionAnimation(sos)
							.toBundle());
		} else {
			sos.startActivity(intent);
		}

	}

	@Override
	public void onClick(View arg0) {
		openProPromotion();

	}

}
