package com.mivatia.mydietcoachlite;

import android.app.Activity;

import com.calvitor.listeners.GamificationListener;
import com.calvitor.managers.PointsManager;
import com.mivatia.challenges.Challenge;
import com.mivatia.challenges.ChallengesBridge;

/**
 * A done challenge earns its points, with the reward popup on the screen where it was done.
 */
public class ProChallengesBridge implements ChallengesBridge {

	@Override
	public void onChallengeDone(Activity activity, Challenge challenge) {
		PointsManager.getInstance(activity).addPoints(challenge.getPoints(),
				activity instanceof GamificationListener ? (GamificationListener) activity : null, true);
	}
}
