package com.mivatia.navigation;

import android.content.Context;

/**
 * The app's routes that the navigation drawer opens. The context of every route is the host
 * activity that getContext returns.
 */
public interface Navigator {

	Context getContext();

	void openDefault(Context context);

	void openMainCategories(Context context);

	void openProfileOrDiary(Context context);

	void openDiary(Context context);

	void openTracking(Context context);

	void openAvatarCustomization(Context context);

	void openReminders(Context context);

	void openPictures(Context context);

	void openSOS(Context context);

	void openChallenges(Context context);

	void openRewards(Context context);

	void openPanicButton(Context context);

	void openUpgradePrompt(Context context);

	void openSettings(Context context);

	void openFeedback(Context context);
}
