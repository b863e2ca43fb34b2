package com.mivatia.challenges;

import android.app.Activity;

/**
 * What the app does when a challenge is done on the challenges screen.
 */
public interface ChallengesBridge {
	void onChallengeDone(Activity activity, Challenge challenge);
}
