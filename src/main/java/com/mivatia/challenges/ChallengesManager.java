package com.mivatia.challenges;

import android.content.Context;

import com.mivatia.utils.AppUtils;
import com.syrato.sos.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The challenges of raw challenges, which of them are done (kept in the app's preferences), and
 * the bridge the app sets to act on a done challenge.
 */
public class ChallengesManager {
	private static ChallengesManager instance;

	private Context context;
	private ChallengesBridge bridge;

	public static synchronized ChallengesManager getInstance(Context context) {
		if (instance == null) {
			instance = new ChallengesManager();
		}
		instance.context = context.getApplicationContext();
		return instance;
	}

	public void setBridge(ChallengesBridge bridge) {
		this.bridge = bridge;
	}

	public ArrayList<Challenge> getChallenges() {
		ArrayList<Challenge> challenges = new ArrayList<Challenge>();
		try {
			JSONArray list = new JSONObject(AppUtils.readRawResource(context, R.raw.challenges))
					.getJSONArray("challenges");
			for (int i = 0; i < list.length(); i++) {
				JSONObject c = list.getJSONObject(i);
				challenges.add(new Challenge(c.getInt("id"), c.getString("text"), c.getInt("points")));
			}
		} catch (Exception e) {
			AppUtils.logError(e, "ChallengesManager - reading challenges failed");
		}
		return challenges;
	}

	public boolean isDone(Challenge challenge) {
		return AppUtils.getBoolean(context, "CHALLENGE_DONE_" + challenge.getId(), false);
	}

	/** Marks the challenge done once and tells the bridge; a done challenge stays done. */
	public void markDone(android.app.Activity activity, Challenge challenge) {
		if (isDone(challenge)) {
			return;
		}
		AppUtils.putBoolean(context, "CHALLENGE_DONE_" + challenge.getId(), true);
		if (bridge != null) {
			bridge.onChallengeDone(activity, challenge);
		}
	}
}
