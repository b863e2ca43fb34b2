/*
 * Handles the two buttons of a confirm dialog for CustomizeAvatarActivity. Each button stores the
 * show_on_home preference, false for negative and true for positive, then dismisses the dialog. It
 * then resets and refreshes the activity's avatar adapter and sets homeScreenChanged so the
 * activity knows the choice changed.
 */
package com.mivatia.mydietcoachpro.activities;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.ConfirmDialog;
import com.mivatia.utils.MeasurementListener;

class AvatarHomeScreenDialogListener implements MeasurementListener {

	final CustomizeAvatarActivity activity;

	AvatarHomeScreenDialogListener(CustomizeAvatarActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public void onNegativeButtonClicked(Object object, int position, ConfirmDialog dlg) {
		AppUtils.putBoolean(activity.appContext, activity.getResources().getString(R.string.show_on_home), false);
		dlg.dismiss();
		activity.avatarAdapter.reset();
		activity.avatarAdapter.refresh(true, false);
		activity.homeScreenChanged = true;
	}

	@Override
	public void onPositiveButtonClicked(Object object, int position, ConfirmDialog dlg) {
		AppUtils.putBoolean(activity.appContext, activity.getResources().getString(R.string.show_on_home), true);
		dlg.dismiss();
		activity.avatarAdapter.reset();
		activity.avatarAdapter.refresh(true, false);
		activity.homeScreenChanged = true;
		// Only the positive path sets this flag, and it uses the activity itself as context, while
		// the preference above uses appContext.
		AppUtils.putBoolean(activity, "change_home_screen_avatars", true);
	}
}
