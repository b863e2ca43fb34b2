/*
 * Activity that lists the user's reminders in a ListView backed by ReminderAdapter, with a
 * navigation drawer, an overlay, and gamification popups. onCreate builds the list and can
 * preselect a reminder from the "reminder_id" extra. The add menu item starts EditReminder with
 * request code 1256. onActivityResult for that code rebuilds the adapter, updates a few stored
 * flags, may show a one-time alert, and awards points for reminders that are new rather than
 * edited.
 */
package com.mivatia.mydietcoachlite;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import com.syrato.sos.OverlayManager;
import com.flurry.android.FlurryAgent;
import com.calvitor.AndroidCompatibleActivityBase;
import com.calvitor.GamifiedActivity;
import com.calvitor.listeners.GamificationListener;
import com.calvitor.managers.PointsManager;
import com.calvitor.views.LevelDialog;
import com.calvitor.views.RewardDialog;
import com.mivatia.mdcutils.SessionTracker;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.controllers.AppNavigator;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.OverlayConfig;

public class MyReminders extends AndroidCompatibleActivityBase implements GamificationListener {
	private boolean initialized = false;

	private void initNavigationDrawer() {
		AppNavigator.getInstance().openDefault(this);
		setNavigationDrawerListener(AppNavigator.getInstance());
		// The drawer highlights item 6 for the non-pro build and item 4 for pro.
		int selected = !AppUtils.isPro(this) ? 6 : 4;
		setupMenuSlider(selected, R.string.my_reminders_title, R.string.my_reminders_title,
				findViewById(R.id.drawer_layout), findViewById(R.id.list_slidermenu), findViewById(R.id.scrimInsetsFrameLayout));
	}

	private Object transitionListener;

	private void awardReminderPoints() {
		try {
			// Adds 8 points. A failure is only logged, so the result handling that called this
			// still completes.
			PointsManager.getInstance(this).addPoints(8,
					this, true);
		}
		catch (Exception e) {
			AppUtils.logError(e, "MyReminders - addPoints failed");
		}
	}

	/**
	 * Fills the shared OverlayConfig instance with this screen's layout, class name and title.
	 * onCreate calls it before OverlayManager.tryShowOverlay.
	 */
	public void setupReminderOverlay() {
		OverlayConfig
		.getInstance().
		setLayout(R.layout.reminders_overlay_activity);

		OverlayConfig.getInstance().setActivityName(
				this.getClass().getName()
				);
		OverlayConfig
		.getInstance().setTitle(
				getString(R.string.my_reminders)
				);
	}

	@Override
	public void addGotRewardHeader(View rightView) {
		GamifiedActivity.addGotRewardHeader(this, rightView, getRewardHeaderView());
	}

	protected ViewGroup getRewardHeaderView() {
		return (ViewGroup) findViewById(R.id.reminders_header_id);
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful return from the EditReminder launch, which uses request code 1256, is
		// handled.
		if (resultCode == RESULT_OK && requestCode == 1256) {
			Bundle extras = data.getExtras();
			if (extras != null) {
				boolean changed = extras.getBoolean("REMINDER_LIST_CHANGED");
				// -1 means no reminder to highlight; setSelectedId is called only for values of 0
				// or more.
				long displayedItemID = extras.getLong("reminder_id", -1);
				boolean edited = extras.getBoolean("reminder_edited", false);
				if (changed) {
					try {
						// A fresh adapter is built and set on the list rather than the existing
						// one being refreshed.
						ReminderAdapter adapter = new ReminderAdapter(this.getApplicationContext());
						if (displayedItemID >= 0) {
							adapter.setSelectedId(displayedItemID);
						}
						((ListView) findViewById(R.id.lv_reminders)).setAdapter(adapter);

						adapter.notifyDataSetChanged();
						try {
							// Once a returned reminder has type 43 the flag is stored as true, and
							// after that this check is skipped.
							if (!AppUtils.getBoolean(this.getApplicationContext(), "DailyTipDialogPresented", false)) {
								Reminder r = ReminderList.getReminder(this.getApplicationContext(), displayedItemID);
								if (r != null && 
										r.reminderType == 43) {
									AppUtils.putBoolean(this.getApplicationContext(), "DailyTipDialogPresented", true);
								}
							}
							// Example: REMINDERS_COUNT of 4 with the flag unset shows the alert
							// once and then sets the flag, so it never shows again. A count of 3
							// shows nothing.
							boolean didShow = AppUtils.getInt(this, "REMINDERS_COUNT", 0) >= 4 && !AppUtils.getBoolean(this, "too_many_reminders", false);
							if (didShow) {
								AppUtils.showAlert(this, "", getString(R.string.too_many_reminders_alert));
								AppUtils.putBoolean(this, "too_many_reminders", true);
							}
						}
						catch (Exception e) {
							AppUtils.logError(e, "Could not set DailyTipDialogPresented val");
						}
						// Points are given only when "reminder_edited" is false or missing, so
						// editing an existing reminder earns nothing.
						if (!edited) {
							awardReminderPoints();
						}
					}
					catch (Exception e) {
						AppUtils.logError(e, "refreshing my reminders failed");
					}
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		try {
			if (isDrawerOpened()) {
				closeDrawer();
			}
			else {
				// On Lollipop and later, finishAfterTransition lets the scene transition play in
				// reverse before the activity closes.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					MyReminders.this.finishAfterTransition();
				}
				else {
					super.onBackPressed();
				}
			}
		}
		catch (Exception e) {
			AppUtils.logError(e, "error 71");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		try {
			long displayedReminderID =  -1;

			// Window features must be requested before content is set, so this comes ahead of
			// super.onCreate and setContentView.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
			}
			getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
			super.onCreate(savedInstanceState);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				startExplodeAnim();
			}
			setContentView(R.layout.reminders_screen);
			initActionBar(getString(R.string.my_reminders_title));

			setupReminderOverlay();

			ListView lv = (ListView) findViewById(R.id.lv_reminders);
			lv.setHeaderDividersEnabled(false);
			lv.setTextFilterEnabled(true);

			Bundle b = this.getIntent().getExtras();
			if (b != null) {
				// When opened from the engagement notification, any "reminder_id" extra is ignored
				// and no item is preselected.
				boolean startedFromEngagementNotification = b.getBoolean("started_from_engagement_notification", false);
				if (startedFromEngagementNotification) {
					AppUtils.logEvent("Edit Photos Opened", this.getApplicationContext());
				}
				else {
					displayedReminderID = b.getLong("reminder_id", -1);
				}
			}
			lv.setOnItemClickListener(new ReminderItemClickListener(MyReminders.this));

			setListScrollListener(lv);

			ReminderAdapter adapter = new ReminderAdapter(this.getApplicationContext());
			if (displayedReminderID >= 0) {
				adapter.setSelectedId(displayedReminderID);
			}
			lv.setAdapter(adapter);
			OverlayManager.tryShowOverlay(MyReminders.class.getName(), this);

			if (!AppUtils.isPro(this.getApplicationContext())) {
				AppUtils.logEvent("My Reminders Opened", this.getApplicationContext());
			}
			initialized = true;
			initNavigationDrawer();


			FlurryAgent.onPageView();
		}

		catch (Exception e) {
			AppUtils.logError(e, "myreminders - oncreate failed");
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.my_reminders_menu, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				if (getWindow() != null && getWindow().getEnterTransition() != null)
					getWindow().getEnterTransition().removeListener((Transition.TransitionListener) transitionListener);
			}
		}
		catch (Exception e) {
			AppUtils.logError(e, "error 27");
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// If the base class handles the item, nothing else runs here.
		if (super.onOptionsItemSelected(item)) {
			return true;
		}

		int menuID = item.getItemId();
		if (menuID == R.id.add_reminder) {
			try {
				Intent newReminderIntcnt = new Intent(android.content.Intent.ACTION_VIEW);
				newReminderIntcnt.setClassName(this.getApplicationContext(), EditReminder.class.getName());

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					ActivityOptions options = ActivityOptions
							.makeSceneTransitionAnimation(MyReminders.this);
					// Request code 1256 must match the check in onActivityResult, or the list is
					// not refreshed when the user comes back.
					startActivityForResult(newReminderIntcnt, 1256, options.toBundle());
				}
				else {
					startActivityForResult(newReminderIntcnt, 1256);
				}
			}
			catch (Exception e) {
				AppUtils.logError(e, "adding reminder failed");
			}
		}

		// Returns true for every item, including ones not handled here.
		return true;
	}

	@Override
	protected void onStart() {
	    // The session starts before super.onStart, and onStop ends the Flurry session.
	    SessionTracker.startSession(this);
		AppUtils.trackScreen(this, this.getClass().getSimpleName());
		super.onStart();
	}

	@Override
	protected void onStop() {
		FlurryAgent.onEndSession(this);
		super.onStop();
	}

	@Override
	public void updatePoints() {

	}

	@Override
	public void showPopup(RewardDialog popup) {
		GamifiedActivity.showPopup(this, popup);

	}

	@Override
	public void showPopup(LevelDialog lvlUpPopup) {
		GamifiedActivity.showPopup(this, lvlUpPopup);

	}
}
