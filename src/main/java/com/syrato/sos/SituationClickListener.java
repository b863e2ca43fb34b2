package com.syrato.sos;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

/**
 * Opens new activity of coaching statements with a specific danger situation in
 * mind
 */
class SituationClickListener implements View.OnClickListener {

	final SOS sos;

	SituationClickListener(SOS sos) {
		this.sos = sos;
	}

	@Override
	public void onClick(View view) {
		final Intent intent = new Intent(Intent.ACTION_VIEW);

		final Bundle b = new Bundle();
		// The clicked row's tag is its situation. Sent as a String, so the receiver must read it
		// with getString.
		b.putString("situationPos", String.valueOf(view.getTag()));
		intent.putExtras(b);
		intent.setClassName(view.getContext(),
				CoachingStatements.class.getName());
		// Scene transitions exist only from API 21 (Lollipop). Older devices get a plain start.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			sos.startActivity(
					intent,
					ActivityOptions.makeSceneTransitionAnimation(sos)
							.toBundle());
		} else {
			sos.startActivity(intent);
		}
	}
}
